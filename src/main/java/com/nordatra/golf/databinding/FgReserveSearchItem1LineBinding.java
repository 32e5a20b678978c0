/*
 * Wraps the fg_reserve_search_item_1_line layout, which binds no child views and exposes only its
 * RelativeLayout root. inflate inflates the layout and passes it to bind, which checks for null
 * and casts.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordatra.golf.R;

public final class FgReserveSearchItem1LineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FgReserveSearchItem1LineBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgReserveSearchItem1LineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgReserveSearchItem1LineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fg_reserve_search_item_1_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgReserveSearchItem1LineBinding bind(@NonNull View rootView) {
    // The null check is the only guard, since there are no id lookups. A non-null root of another
    // type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FgReserveSearchItem1LineBinding((RelativeLayout) rootView);
  }
}

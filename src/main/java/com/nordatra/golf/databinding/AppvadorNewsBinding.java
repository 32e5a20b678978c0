/*
 * Wraps the appvador_news layout, which has a LinearLayout root and exposes no child views, so the
 * binding holds only its root. inflate inflates the layout and hands it to bind.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordatra.golf.R;

public final class AppvadorNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AppvadorNewsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppvadorNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppvadorNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appvador_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppvadorNewsBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check fails at once with a named message
    // instead of yielding a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are looked up. The cast throws ClassCastException if the root is not a LinearLayout.
    return new AppvadorNewsBinding((LinearLayout) rootView);
  }
}

/*
 * Binds the item_footer_view_ave_score layout, which has no required children: the LinearLayout
 * root is the only view and is exposed both by getRoot() and as llFooterView.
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

@SuppressWarnings("all")
public final class ItemFooterViewAveScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFooterView;

  private ItemFooterViewAveScoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFooterView) {
    this.rootView = rootView;
    this.llFooterView = llFooterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterViewAveScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterViewAveScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the manual addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_footer_view_ave_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterViewAveScoreBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only missing-view error bind can raise; it
    // reports the argument name rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast.
    LinearLayout llFooterView = (LinearLayout) rootView;

    return new ItemFooterViewAveScoreBinding((LinearLayout) rootView, llFooterView);
  }
}

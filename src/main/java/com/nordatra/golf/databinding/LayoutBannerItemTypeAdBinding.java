/*
 * Inflates or wraps the layout_banner_item_type_ad layout, a FrameLayout root holding two text
 * views, tvPage and tvType, and a ResizableImageView. bind looks up the three children in that
 * order, so a missing tvPage is reported before the others are tried, and it builds the holder
 * only when all three are present. The inflate overloads differ only in whether a parent is given
 * and whether the root is added to it.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.ResizableImageView;

public final class LayoutBannerItemTypeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvType;

  /**
   * Declared as ResizableImageView, so the view under type1_imageView must be of that class or a
   * subclass. Otherwise the assignment from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final ResizableImageView type1ImageView;

  private LayoutBannerItemTypeAdBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPage,
      @NonNull TextView tvType, @NonNull ResizableImageView type1ImageView) {
    this.rootView = rootView;
    this.tvPage = tvPage;
    this.tvType = tvType;
    this.type1ImageView = type1ImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerItemTypeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerItemTypeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_item_type_ad, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException, even
    // though the parameter is marked nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerItemTypeAdBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.type1_imageView;
      ResizableImageView type1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (type1ImageView == null) {
        break missingId;
      }

      return new LayoutBannerItemTypeAdBinding((FrameLayout) rootView, tvPage, tvType,
          type1ImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

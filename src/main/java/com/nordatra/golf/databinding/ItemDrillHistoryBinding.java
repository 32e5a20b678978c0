/*
 * Binds the item_drill_history layout, a RelativeLayout root that contains an ImageView, a
 * LinearLayout and a TextView. Callers reach bind either through inflate, which creates the tree
 * from the layout resource, or directly with a tree they already hold. bind looks the children up
 * one by one and returns a fully populated binding, or throws a NullPointerException naming the
 * first required child that is absent.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

@SuppressWarnings("all")
public final class ItemDrillHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDrillDisplayDetail;

  @NonNull
  public final LinearLayout lnDrillItemDisplayDetail;

  @NonNull
  public final TextView tvDrillDisplayDetail;

  private ItemDrillHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDrillDisplayDetail, @NonNull LinearLayout lnDrillItemDisplayDetail,
      @NonNull TextView tvDrillDisplayDetail) {
    this.rootView = rootView;
    this.imgDrillDisplayDetail = imgDrillDisplayDetail;
    this.lnDrillItemDisplayDetail = lnDrillItemDisplayDetail;
    this.tvDrillDisplayDetail = tvDrillDisplayDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrillHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view; the optional parent only shapes the
    // layout params, and the attach happens by hand just below, so true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.item_drill_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrillHistoryBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id set.
    int id;
    missingId: {
      id = R.id.img_drill_display_detail;
      ImageView imgDrillDisplayDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgDrillDisplayDetail == null) {
        break missingId;
      }

      // Each lookup overwrites id before checking, so if both this view and the TextView were
      // absent, the message names only this one.
      id = R.id.ln_drill_item_display_detail;
      LinearLayout lnDrillItemDisplayDetail = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillItemDisplayDetail == null) {
        break missingId;
      }

      id = R.id.tv_drill_display_detail;
      TextView tvDrillDisplayDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillDisplayDetail == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new ItemDrillHistoryBinding((RelativeLayout) rootView, imgDrillDisplayDetail,
          lnDrillItemDisplayDetail, tvDrillDisplayDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

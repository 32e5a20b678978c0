/*
 * Wraps the item_pickup_list layout: a LinearLayout root with an ImageView and two TextViews.
 * inflate builds the tree and calls bind, which finds the three children under the root and
 * returns a binding holding them, or throws a NullPointerException naming the first one it could
 * not find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemPickupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDrillList;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ItemPickupListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDrillList,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgDrillList = imgDrillList;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind needs. Attaching
    // happens next if requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pickup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.img_drill_list;
      ImageView imgDrillList = ViewBindings.findChildViewById(rootView, id);
      if (imgDrillList == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new ItemPickupListBinding((LinearLayout) rootView, imgDrillList, tvDate, tvTitle);
    }
    // For instance, if tv_date is absent, the lookup for tv_title never runs and the message names
    // tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

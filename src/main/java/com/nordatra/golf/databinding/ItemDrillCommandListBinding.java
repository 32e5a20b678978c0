/*
 * Binds one row of the item_drill_command_list layout: a LinearLayout root holding a divider, an
 * ImageView and a TextView. bind resolves the three children by id in a fixed order and stops at
 * the first one missing, so the thrown NullPointerException always names that first gap. The root
 * is exposed twice, through getRoot() and through the lnItemRecommendClick field, and both refer
 * to the same object.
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

@SuppressWarnings("all")
public final class ItemDrillCommandListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgDrillItemCommand;

  @NonNull
  public final LinearLayout lnItemRecommendClick;

  @NonNull
  public final TextView tvDrillItemCommand;

  private ItemDrillCommandListBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imgDrillItemCommand, @NonNull LinearLayout lnItemRecommendClick,
      @NonNull TextView tvDrillItemCommand) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgDrillItemCommand = imgDrillItemCommand;
    this.lnItemRecommendClick = lnItemRecommendClick;
    this.tvDrillItemCommand = tvDrillItemCommand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrillCommandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrillCommandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent can only lend layout params; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_drill_command_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrillCommandListBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id set.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_drill_item_command;
      ImageView imgDrillItemCommand = ViewBindings.findChildViewById(rootView, id);
      if (imgDrillItemCommand == null) {
        break missingId;
      }

      // No lookup here: findChildViewById only searches below the root, so this field is the root
      // itself, taken by cast, and can never be the missing view.
      LinearLayout lnItemRecommendClick = (LinearLayout) rootView;

      id = R.id.tv_drill_item_command;
      TextView tvDrillItemCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillItemCommand == null) {
        break missingId;
      }

      return new ItemDrillCommandListBinding((LinearLayout) rootView, divider, imgDrillItemCommand,
          lnItemRecommendClick, tvDrillItemCommand);
    }
    // id still holds the resource that failed; getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

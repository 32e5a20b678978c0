/*
 * Binds the item_drill_detail_recommend row layout, whose LinearLayout root contains an ImageView,
 * an inner LinearLayout and a TextView. inflate always goes through bind, and bind checks the
 * three children in declaration order, returning a binding only when every one is present. A
 * failed lookup breaks out of the labelled block with id still pointing at that child, and the
 * code after the block turns that id into an error.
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
public final class ItemDrillDetailRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LinearLayout lnItemDrillDetailRecommand;

  @NonNull
  public final TextView tvItemDrillDetailRecommendProgramName;

  private ItemDrillDetailRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView8, @NonNull LinearLayout lnItemDrillDetailRecommand,
      @NonNull TextView tvItemDrillDetailRecommendProgramName) {
    this.rootView = rootView;
    this.imageView8 = imageView8;
    this.lnItemDrillDetailRecommand = lnItemDrillDetailRecommand;
    this.tvItemDrillDetailRecommendProgramName = tvItemDrillDetailRecommendProgramName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrillDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrillDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drill_detail_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrillDetailRecommendBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id set.
    int id;
    missingId: {
      id = R.id.imageView8;
      // findChildViewById returns a type inferred from the assignment, so a view with this id but
      // of another class fails with ClassCastException rather than the missing-view error.
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.ln_item_drill_detail_recommand;
      // Unlike the root, this LinearLayout is a descendant and must be found by lookup; it is a
      // separate object from getRoot().
      LinearLayout lnItemDrillDetailRecommand = ViewBindings.findChildViewById(rootView, id);
      if (lnItemDrillDetailRecommand == null) {
        break missingId;
      }

      id = R.id.tv_item_drill_detail_recommend_program_name;
      TextView tvItemDrillDetailRecommendProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDrillDetailRecommendProgramName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view is of
      // another type.
      return new ItemDrillDetailRecommendBinding((LinearLayout) rootView, imageView8,
          lnItemDrillDetailRecommand, tvItemDrillDetailRecommendProgramName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

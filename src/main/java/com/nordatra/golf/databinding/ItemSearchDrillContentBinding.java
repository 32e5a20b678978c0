/*
 * Binds the inflated drill list row: a LinearLayout root holding two ImageViews, an inner
 * LinearLayout and two TextViews, each found by id. Both inflate overloads inflate the same layout
 * and pass the root to bind, which checks the five children one by one and only then calls the
 * private constructor. If any child is absent, bind throws a NullPointerException naming the first
 * one missing in lookup order, so callers never get a half-filled binding.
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

public final class ItemSearchDrillContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDrillList;

  @NonNull
  public final ImageView imgDrillListNew;

  @NonNull
  public final LinearLayout lnDrillListMain;

  @NonNull
  public final TextView tvDrillListEnd;

  @NonNull
  public final TextView tvDrillListRight;

  /**
   * Stores the references unchanged; all are final, so a binding stays tied to the one view tree
   * it was built from.
   */
  private ItemSearchDrillContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDrillList, @NonNull ImageView imgDrillListNew,
      @NonNull LinearLayout lnDrillListMain, @NonNull TextView tvDrillListEnd,
      @NonNull TextView tvDrillListRight) {
    this.rootView = rootView;
    this.imgDrillList = imgDrillList;
    this.imgDrillListNew = imgDrillListNew;
    this.lnDrillListMain = lnDrillListMain;
    this.tvDrillListEnd = tvDrillListEnd;
    this.tvDrillListRight = tvDrillListRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDrillContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDrillContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attachToParent is true; the root is attached by
    // addView only after inflation, and bind then runs on that same root view.
    View root = inflater.inflate(R.layout.item_search_drill_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDrillContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_drill_list;
      ImageView imgDrillList = ViewBindings.findChildViewById(rootView, id);
      if (imgDrillList == null) {
        break missingId;
      }

      id = R.id.img_drill_list_new;
      ImageView imgDrillListNew = ViewBindings.findChildViewById(rootView, id);
      if (imgDrillListNew == null) {
        break missingId;
      }

      id = R.id.lnDrillListMain;
      LinearLayout lnDrillListMain = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillListMain == null) {
        break missingId;
      }

      id = R.id.tv_drill_list_end;
      TextView tvDrillListEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillListEnd == null) {
        break missingId;
      }

      // Last lookup; e.g. if only tv_drill_list_right is missing, the first four succeed and id is
      // left at R.id.tv_drill_list_right for the message below.
      id = R.id.tv_drill_list_right;
      TextView tvDrillListRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillListRight == null) {
        break missingId;
      }

      return new ItemSearchDrillContentBinding((LinearLayout) rootView, imgDrillList,
          imgDrillListNew, lnDrillListMain, tvDrillListEnd, tvDrillListRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

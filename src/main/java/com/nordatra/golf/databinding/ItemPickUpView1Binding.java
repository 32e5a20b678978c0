/*
 * Wraps the item_pick_up_view1 layout, holding one ImageView, two TextViews and a LinearLayout
 * found under a LinearLayout root. inflate creates the tree, attaches it to the parent only on
 * request, and hands the root to bind. bind checks the four children in order and returns a
 * binding only when all exist, so callers can use every field without null checks.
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

public final class ItemPickUpView1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPickUpView1;

  @NonNull
  public final TextView tvPickUpDateView1;

  @NonNull
  public final TextView tvPickUpTitleView1;

  @NonNull
  public final LinearLayout viewContain;

  /**
   * Reachable only through bind, after all four lookups have succeeded.
   */
  private ItemPickUpView1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPickUpView1, @NonNull TextView tvPickUpDateView1,
      @NonNull TextView tvPickUpTitleView1, @NonNull LinearLayout viewContain) {
    this.rootView = rootView;
    this.imgPickUpView1 = imgPickUpView1;
    this.tvPickUpDateView1 = tvPickUpDateView1;
    this.tvPickUpTitleView1 = tvPickUpTitleView1;
    this.viewContain = viewContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickUpView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickUpView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; the parent, when
    // given, still supplies its layout params.
    View root = inflater.inflate(R.layout.item_pick_up_view1, parent, false);
    // Attaching by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickUpView1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.img_pick_up_view1;
      ImageView imgPickUpView1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPickUpView1 == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_date_view1;
      TextView tvPickUpDateView1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpDateView1 == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_title_view1;
      TextView tvPickUpTitleView1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpTitleView1 == null) {
        break missingId;
      }

      id = R.id.view_contain;
      LinearLayout viewContain = ViewBindings.findChildViewById(rootView, id);
      if (viewContain == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new ItemPickUpView1Binding((LinearLayout) rootView, imgPickUpView1, tvPickUpDateView1,
          tvPickUpTitleView1, viewContain);
    }
    // For example, with view_contain the only absent child, the three earlier lookups succeed and
    // id ends as R.id.view_contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

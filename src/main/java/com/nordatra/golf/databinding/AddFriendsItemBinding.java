/*
 * Binds the add_friends_item layout, whose root LinearLayout also fills layoutAddFrienfsItem. The
 * root holds a RelativeLayout, a LinearLayout, two ImageViews, a plain View and a TextView.
 * inflate passes the inflated root to bind, which checks the six child ids in field order. The
 * root alias is taken between the checks without a lookup. The first missing child ends binding
 * with a NullPointerException naming its id.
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

public final class AddFriendsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout innerLayoutCheck;

  @NonNull
  public final LinearLayout innerLayoutRight;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDubId;

  /**
   * Same object as rootView; bind assigns the root here.
   */
  @NonNull
  public final LinearLayout layoutAddFrienfsItem;

  /**
   * Typed only as View, so bind accepts any view class under layout_imgCheck without a
   * ClassCastException.
   */
  @NonNull
  public final View layoutImgCheck;

  @NonNull
  public final TextView tvName;

  private AddFriendsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout innerLayoutCheck, @NonNull LinearLayout innerLayoutRight,
      @NonNull ImageView ivCheck, @NonNull ImageView ivDubId,
      @NonNull LinearLayout layoutAddFrienfsItem, @NonNull View layoutImgCheck,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.innerLayoutCheck = innerLayoutCheck;
    this.innerLayoutRight = innerLayoutRight;
    this.ivCheck = ivCheck;
    this.ivDubId = ivDubId;
    this.layoutAddFrienfsItem = layoutAddFrienfsItem;
    this.layoutImgCheck = layoutImgCheck;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFriendsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; the manual addView below keeps the inflated root as what
    // bind receives.
    View root = inflater.inflate(R.layout.add_friends_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root must be a LinearLayout, or the casts in bind throw ClassCastException.
    return bind(root);
  }

  @NonNull
  public static AddFriendsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.inner_layout_check;
      RelativeLayout innerLayoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (innerLayoutCheck == null) {
        break missingId;
      }

      id = R.id.inner_layout_right;
      LinearLayout innerLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (innerLayoutRight == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivDubId;
      ImageView ivDubId = ViewBindings.findChildViewById(rootView, id);
      if (ivDubId == null) {
        break missingId;
      }

      // Root alias taken between lookups without touching id, so the next reported name is still
      // layout_imgCheck or tvName.
      LinearLayout layoutAddFrienfsItem = (LinearLayout) rootView;

      id = R.id.layout_imgCheck;
      View layoutImgCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgCheck == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all six child lookups return non-null views.
      return new AddFriendsItemBinding((LinearLayout) rootView, innerLayoutCheck, innerLayoutRight,
          ivCheck, ivDubId, layoutAddFrienfsItem, layoutImgCheck, tvName);
    }
    // For example, if ivCheck and tvName are both absent, the ivCheck check breaks first, so the
    // message names ivCheck and tvName is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

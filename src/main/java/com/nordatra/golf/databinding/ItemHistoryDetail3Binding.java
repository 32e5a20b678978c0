/*
 * Binds the views of the item_history_detail_3 layout to typed final fields, so callers reach them
 * without repeated lookups. An instance comes either from inflate, which inflates the layout and
 * passes the new root to bind, or from calling bind on a tree inflated elsewhere. bind resolves 22
 * child IDs, uses the root itself as both rootView and layoutRoundDetail3, and passes everything
 * to the private constructor. If any lookup fails it throws instead of returning a partial
 * binding.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.SizeAdjustingTextView;

/**
 * Each public field is final and set once by the constructor, so none is null after bind returns;
 * nothing here re-reads the tree if views are later removed or replaced.
 */
public final class ItemHistoryDetail3Binding implements ViewBinding {
  /**
   * This is the same object as layoutRoundDetail3, because bind passes the cast root for both
   * parameters; it is exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHdFairwayKeep;

  @NonNull
  public final View centerLine;

  @NonNull
  public final RelativeLayout fairwayCircleLayout;

  @NonNull
  public final ImageView icHdFairwayCenter;

  @NonNull
  public final ImageView icHdFairwayLeft;

  @NonNull
  public final ImageView icHdFairwayOver;

  @NonNull
  public final ImageView icHdFairwayRight;

  @NonNull
  public final ImageView icHdFairwayShort;

  @NonNull
  public final ImageView imgHdFairway;

  @NonNull
  public final RelativeLayout layoutRoundDetail3;

  @NonNull
  public final RelativeLayout leftCircleLayout;

  @NonNull
  public final RelativeLayout overCircleLayout;

  @NonNull
  public final RelativeLayout rightCircleLayout;

  @NonNull
  public final RelativeLayout scoreFairwayShort;

  @NonNull
  public final RelativeLayout shortCircleLayout;

  @NonNull
  public final SizeAdjustingTextView tvCenterFairwayOver;

  @NonNull
  public final SizeAdjustingTextView tvCenterFairwayPercent;

  @NonNull
  public final SizeAdjustingTextView tvCenterFairwayShort;

  @NonNull
  public final TextView tvHdFairwayCenter;

  @NonNull
  public final TextView tvHdFairwayOver;

  @NonNull
  public final TextView tvHdFairwayShort;

  @NonNull
  public final SizeAdjustingTextView tvLeftFairwayPercent;

  @NonNull
  public final SizeAdjustingTextView tvRightFairwayPercent;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores references.
   */
  private ItemHistoryDetail3Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnHdFairwayKeep, @NonNull View centerLine,
      @NonNull RelativeLayout fairwayCircleLayout, @NonNull ImageView icHdFairwayCenter,
      @NonNull ImageView icHdFairwayLeft, @NonNull ImageView icHdFairwayOver,
      @NonNull ImageView icHdFairwayRight, @NonNull ImageView icHdFairwayShort,
      @NonNull ImageView imgHdFairway, @NonNull RelativeLayout layoutRoundDetail3,
      @NonNull RelativeLayout leftCircleLayout, @NonNull RelativeLayout overCircleLayout,
      @NonNull RelativeLayout rightCircleLayout, @NonNull RelativeLayout scoreFairwayShort,
      @NonNull RelativeLayout shortCircleLayout, @NonNull SizeAdjustingTextView tvCenterFairwayOver,
      @NonNull SizeAdjustingTextView tvCenterFairwayPercent,
      @NonNull SizeAdjustingTextView tvCenterFairwayShort, @NonNull TextView tvHdFairwayCenter,
      @NonNull TextView tvHdFairwayOver, @NonNull TextView tvHdFairwayShort,
      @NonNull SizeAdjustingTextView tvLeftFairwayPercent,
      @NonNull SizeAdjustingTextView tvRightFairwayPercent) {
    this.rootView = rootView;
    this.btnHdFairwayKeep = btnHdFairwayKeep;
    this.centerLine = centerLine;
    this.fairwayCircleLayout = fairwayCircleLayout;
    this.icHdFairwayCenter = icHdFairwayCenter;
    this.icHdFairwayLeft = icHdFairwayLeft;
    this.icHdFairwayOver = icHdFairwayOver;
    this.icHdFairwayRight = icHdFairwayRight;
    this.icHdFairwayShort = icHdFairwayShort;
    this.imgHdFairway = imgHdFairway;
    this.layoutRoundDetail3 = layoutRoundDetail3;
    this.leftCircleLayout = leftCircleLayout;
    this.overCircleLayout = overCircleLayout;
    this.rightCircleLayout = rightCircleLayout;
    this.scoreFairwayShort = scoreFairwayShort;
    this.shortCircleLayout = shortCircleLayout;
    this.tvCenterFairwayOver = tvCenterFairwayOver;
    this.tvCenterFairwayPercent = tvCenterFairwayPercent;
    this.tvCenterFairwayShort = tvCenterFairwayShort;
    this.tvHdFairwayCenter = tvHdFairwayCenter;
    this.tvHdFairwayOver = tvHdFairwayOver;
    this.tvHdFairwayShort = tvHdFairwayShort;
    this.tvLeftFairwayPercent = tvLeftFairwayPercent;
    this.tvRightFairwayPercent = tvRightFairwayPercent;
  }

  /**
   * Returns the view given to bind; for an instance from inflate, this is the freshly inflated
   * root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_*
   * attributes are dropped; use the three-argument form when the target container is known.
   */
  @NonNull
  public static ItemHistoryDetail3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the method calls
   * parent.addView directly.
   */
  @NonNull
  public static ItemHistoryDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater create LayoutParams for the
    // parent's type without attaching, and it returns the layout's own root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_history_detail_3, parent, false);
    // Attaching here instead of inside inflate keeps root pointing at the RelativeLayout, and
    // addView reuses the LayoutParams set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree shaped like this layout, fresh or reused. The root must be a RelativeLayout,
   * or the cast throws ClassCastException, and every required ID must occur below it.
   */
  @NonNull
  public static ItemHistoryDetail3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding exactly the ID that
    // failed. Lookups run in a fixed order and only the first missing one is reported: if both
    // btn_hd_fairway_keep and center_line are absent, the message names btn_hd_fairway_keep.
    missingId: {
      id = R.id.btn_hd_fairway_keep;
      // findChildViewById searches the root's descendants but skips the root itself.
      Button btnHdFairwayKeep = ViewBindings.findChildViewById(rootView, id);
      if (btnHdFairwayKeep == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.fairway_circle_layout;
      RelativeLayout fairwayCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (fairwayCircleLayout == null) {
        break missingId;
      }

      id = R.id.ic_hd_fairway_center;
      ImageView icHdFairwayCenter = ViewBindings.findChildViewById(rootView, id);
      if (icHdFairwayCenter == null) {
        break missingId;
      }

      id = R.id.ic_hd_fairway_left;
      ImageView icHdFairwayLeft = ViewBindings.findChildViewById(rootView, id);
      if (icHdFairwayLeft == null) {
        break missingId;
      }

      id = R.id.ic_hd_fairway_over;
      ImageView icHdFairwayOver = ViewBindings.findChildViewById(rootView, id);
      if (icHdFairwayOver == null) {
        break missingId;
      }

      id = R.id.ic_hd_fairway_right;
      ImageView icHdFairwayRight = ViewBindings.findChildViewById(rootView, id);
      if (icHdFairwayRight == null) {
        break missingId;
      }

      id = R.id.ic_hd_fairway_short;
      ImageView icHdFairwayShort = ViewBindings.findChildViewById(rootView, id);
      if (icHdFairwayShort == null) {
        break missingId;
      }

      id = R.id.img_hd_fairway;
      ImageView imgHdFairway = ViewBindings.findChildViewById(rootView, id);
      if (imgHdFairway == null) {
        break missingId;
      }

      // The root gets no lookup because findChildViewById would not match it. The cast runs only
      // after the nine lookups above succeed, so a missing earlier view is reported before a wrong
      // root type is noticed.
      RelativeLayout layoutRoundDetail3 = (RelativeLayout) rootView;

      id = R.id.left_circle_layout;
      RelativeLayout leftCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftCircleLayout == null) {
        break missingId;
      }

      id = R.id.over_circle_layout;
      RelativeLayout overCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (overCircleLayout == null) {
        break missingId;
      }

      id = R.id.right_circle_layout;
      RelativeLayout rightCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightCircleLayout == null) {
        break missingId;
      }

      id = R.id.score_fairway_short;
      RelativeLayout scoreFairwayShort = ViewBindings.findChildViewById(rootView, id);
      if (scoreFairwayShort == null) {
        break missingId;
      }

      id = R.id.short_circle_layout;
      RelativeLayout shortCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortCircleLayout == null) {
        break missingId;
      }

      id = R.id.tv_center_fairway_over;
      SizeAdjustingTextView tvCenterFairwayOver = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterFairwayOver == null) {
        break missingId;
      }

      id = R.id.tv_center_fairway_percent;
      SizeAdjustingTextView tvCenterFairwayPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterFairwayPercent == null) {
        break missingId;
      }

      id = R.id.tv_center_fairway_short;
      SizeAdjustingTextView tvCenterFairwayShort = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterFairwayShort == null) {
        break missingId;
      }

      id = R.id.tv_hd_fairway_center;
      TextView tvHdFairwayCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvHdFairwayCenter == null) {
        break missingId;
      }

      id = R.id.tv_hd_fairway_over;
      TextView tvHdFairwayOver = ViewBindings.findChildViewById(rootView, id);
      if (tvHdFairwayOver == null) {
        break missingId;
      }

      id = R.id.tv_hd_fairway_short;
      TextView tvHdFairwayShort = ViewBindings.findChildViewById(rootView, id);
      if (tvHdFairwayShort == null) {
        break missingId;
      }

      id = R.id.tv_left_fairway_percent;
      SizeAdjustingTextView tvLeftFairwayPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftFairwayPercent == null) {
        break missingId;
      }

      id = R.id.tv_right_fairway_percent;
      SizeAdjustingTextView tvRightFairwayPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvRightFairwayPercent == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned views.
      return new ItemHistoryDetail3Binding((RelativeLayout) rootView, btnHdFairwayKeep, centerLine,
          fairwayCircleLayout, icHdFairwayCenter, icHdFairwayLeft, icHdFairwayOver,
          icHdFairwayRight, icHdFairwayShort, imgHdFairway, layoutRoundDetail3, leftCircleLayout,
          overCircleLayout, rightCircleLayout, scoreFairwayShort, shortCircleLayout,
          tvCenterFairwayOver, tvCenterFairwayPercent, tvCenterFairwayShort, tvHdFairwayCenter,
          tvHdFairwayOver, tvHdFairwayShort, tvLeftFairwayPercent, tvRightFairwayPercent);
    }
    // getResourceName turns the numeric ID into its resource name for the message; it throws
    // Resources.NotFoundException if these Resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames a required ID therefore fails at bind time rather than
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

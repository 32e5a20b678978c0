/*
 * Binds the views of the item_history_detail_3_par3 layout to typed final fields. It mirrors the
 * item_history_detail_3 binding, with par3 IDs and without the centerLine and scoreFairwayShort
 * views. An instance comes from inflate, which inflates the layout and hands the root to bind, or
 * from bind directly. bind resolves 20 child IDs, reuses the root as layoutRoundDetail3, and
 * throws on the first ID it cannot find. The binding only references views that stay owned by
 * their hierarchy.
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
 * Holds one final reference per bound view; all are non-null once bind returns and are never
 * reassigned.
 */
public final class ItemHistoryDetail3Par3Binding implements ViewBinding {
  /**
   * Identical to layoutRoundDetail3, because bind passes the cast root for both; getRoot returns
   * it to meet the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHdFairwayPar3Keep;

  @NonNull
  public final RelativeLayout fairwayPar3CircleLayout;

  @NonNull
  public final ImageView icHdFairwayPar3Center;

  @NonNull
  public final ImageView icHdFairwayPar3Left;

  @NonNull
  public final ImageView icHdFairwayPar3Over;

  @NonNull
  public final ImageView icHdFairwayPar3Right;

  @NonNull
  public final ImageView icHdFairwayPar3Short;

  @NonNull
  public final ImageView imgHdFairwayPar3;

  /**
   * Not looked up by ID: bind fills it with the root view cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutRoundDetail3;

  @NonNull
  public final RelativeLayout leftPar3CircleLayout;

  @NonNull
  public final RelativeLayout overPar3CircleLayout;

  @NonNull
  public final RelativeLayout rightPar3CircleLayout;

  @NonNull
  public final RelativeLayout shortPar3CircleLayout;

  @NonNull
  public final SizeAdjustingTextView tvCenterFairwayPar3Over;

  @NonNull
  public final SizeAdjustingTextView tvCenterFairwayPar3Percent;

  @NonNull
  public final SizeAdjustingTextView tvCenterFairwayPar3Short;

  @NonNull
  public final TextView tvHdFairwayPar3Center;

  @NonNull
  public final TextView tvHdFairwayPar3Over;

  @NonNull
  public final TextView tvHdFairwayPar3Short;

  @NonNull
  public final SizeAdjustingTextView tvLeftFairwayPar3Percent;

  @NonNull
  public final SizeAdjustingTextView tvRightFairwayPar3Percent;

  /**
   * Private, so only bind creates instances, after confirming each view exists; the constructor
   * only copies references and checks nothing itself.
   */
  private ItemHistoryDetail3Par3Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnHdFairwayPar3Keep, @NonNull RelativeLayout fairwayPar3CircleLayout,
      @NonNull ImageView icHdFairwayPar3Center, @NonNull ImageView icHdFairwayPar3Left,
      @NonNull ImageView icHdFairwayPar3Over, @NonNull ImageView icHdFairwayPar3Right,
      @NonNull ImageView icHdFairwayPar3Short, @NonNull ImageView imgHdFairwayPar3,
      @NonNull RelativeLayout layoutRoundDetail3, @NonNull RelativeLayout leftPar3CircleLayout,
      @NonNull RelativeLayout overPar3CircleLayout, @NonNull RelativeLayout rightPar3CircleLayout,
      @NonNull RelativeLayout shortPar3CircleLayout,
      @NonNull SizeAdjustingTextView tvCenterFairwayPar3Over,
      @NonNull SizeAdjustingTextView tvCenterFairwayPar3Percent,
      @NonNull SizeAdjustingTextView tvCenterFairwayPar3Short, @NonNull TextView tvHdFairwayPar3Center,
      @NonNull TextView tvHdFairwayPar3Over, @NonNull TextView tvHdFairwayPar3Short,
      @NonNull SizeAdjustingTextView tvLeftFairwayPar3Percent,
      @NonNull SizeAdjustingTextView tvRightFairwayPar3Percent) {
    this.rootView = rootView;
    this.btnHdFairwayPar3Keep = btnHdFairwayPar3Keep;
    this.fairwayPar3CircleLayout = fairwayPar3CircleLayout;
    this.icHdFairwayPar3Center = icHdFairwayPar3Center;
    this.icHdFairwayPar3Left = icHdFairwayPar3Left;
    this.icHdFairwayPar3Over = icHdFairwayPar3Over;
    this.icHdFairwayPar3Right = icHdFairwayPar3Right;
    this.icHdFairwayPar3Short = icHdFairwayPar3Short;
    this.imgHdFairwayPar3 = imgHdFairwayPar3;
    this.layoutRoundDetail3 = layoutRoundDetail3;
    this.leftPar3CircleLayout = leftPar3CircleLayout;
    this.overPar3CircleLayout = overPar3CircleLayout;
    this.rightPar3CircleLayout = rightPar3CircleLayout;
    this.shortPar3CircleLayout = shortPar3CircleLayout;
    this.tvCenterFairwayPar3Over = tvCenterFairwayPar3Over;
    this.tvCenterFairwayPar3Percent = tvCenterFairwayPar3Percent;
    this.tvCenterFairwayPar3Short = tvCenterFairwayPar3Short;
    this.tvHdFairwayPar3Center = tvHdFairwayPar3Center;
    this.tvHdFairwayPar3Over = tvHdFairwayPar3Over;
    this.tvHdFairwayPar3Short = tvHdFairwayPar3Short;
    this.tvLeftFairwayPar3Percent = tvLeftFairwayPar3Percent;
    this.tvRightFairwayPar3Percent = tvRightFairwayPar3Percent;
  }

  /**
   * Returns the root passed to bind, which for inflate is the newly inflated RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root's layout_* attributes are not turned into
   * LayoutParams; prefer the three-argument form when the container is known.
   */
  @NonNull
  public static ItemHistoryDetail3Par3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called without a
   * check.
   */
  @NonNull
  public static ItemHistoryDetail3Par3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams for that parent type,
    // and it returns the layout's root itself, which bind requires.
    View root = inflater.inflate(R.layout.item_history_detail_3_par3, parent, false);
    // Attaching by hand keeps root as the inflated RelativeLayout instead of the parent, and
    // addView keeps the LayoutParams from inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree matching this layout. A root that is not a RelativeLayout makes the cast
   * throw ClassCastException, and any absent required ID makes the method throw
   * NullPointerException.
   */
  @NonNull
  public static ItemHistoryDetail3Par3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so breaking out of this block leaves it holding the
    // failing ID. Because checks run in the listed order, the error names only the first absent
    // view: with both btn_hd_fairway_par3_keep and img_hd_fairway_par3 missing, the message names
    // the button.
    missingId: {
      id = R.id.btn_hd_fairway_par3_keep;
      // findChildViewById looks only below the root and never matches the root itself.
      Button btnHdFairwayPar3Keep = ViewBindings.findChildViewById(rootView, id);
      if (btnHdFairwayPar3Keep == null) {
        break missingId;
      }

      id = R.id.fairway_par3_circle_layout;
      RelativeLayout fairwayPar3CircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (fairwayPar3CircleLayout == null) {
        break missingId;
      }

      id = R.id.ic_hd_fairway_par3_center;
      ImageView icHdFairwayPar3Center = ViewBindings.findChildViewById(rootView, id);
      if (icHdFairwayPar3Center == null) {
        break missingId;
      }

      id = R.id.ic_hd_fairway_par3_left;
      ImageView icHdFairwayPar3Left = ViewBindings.findChildViewById(rootView, id);
      if (icHdFairwayPar3Left == null) {
        break missingId;
      }

      id = R.id.ic_hd_fairway_par3_over;
      ImageView icHdFairwayPar3Over = ViewBindings.findChildViewById(rootView, id);
      if (icHdFairwayPar3Over == null) {
        break missingId;
      }

      id = R.id.ic_hd_fairway_par3_right;
      ImageView icHdFairwayPar3Right = ViewBindings.findChildViewById(rootView, id);
      if (icHdFairwayPar3Right == null) {
        break missingId;
      }

      id = R.id.ic_hd_fairway_par3_short;
      ImageView icHdFairwayPar3Short = ViewBindings.findChildViewById(rootView, id);
      if (icHdFairwayPar3Short == null) {
        break missingId;
      }

      id = R.id.img_hd_fairway_par3;
      ImageView imgHdFairwayPar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgHdFairwayPar3 == null) {
        break missingId;
      }

      // The root needs no lookup since findChildViewById could not return it. This cast follows
      // the first eight lookups, so a missing earlier view is reported ahead of a wrong root type.
      RelativeLayout layoutRoundDetail3 = (RelativeLayout) rootView;

      id = R.id.left_par3_circle_layout;
      RelativeLayout leftPar3CircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftPar3CircleLayout == null) {
        break missingId;
      }

      id = R.id.over_par3_circle_layout;
      RelativeLayout overPar3CircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (overPar3CircleLayout == null) {
        break missingId;
      }

      id = R.id.right_par3_circle_layout;
      RelativeLayout rightPar3CircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightPar3CircleLayout == null) {
        break missingId;
      }

      id = R.id.short_par3_circle_layout;
      RelativeLayout shortPar3CircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortPar3CircleLayout == null) {
        break missingId;
      }

      id = R.id.tv_center_fairway_par3_over;
      SizeAdjustingTextView tvCenterFairwayPar3Over = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterFairwayPar3Over == null) {
        break missingId;
      }

      id = R.id.tv_center_fairway_par3_percent;
      SizeAdjustingTextView tvCenterFairwayPar3Percent = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterFairwayPar3Percent == null) {
        break missingId;
      }

      id = R.id.tv_center_fairway_par3_short;
      SizeAdjustingTextView tvCenterFairwayPar3Short = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterFairwayPar3Short == null) {
        break missingId;
      }

      id = R.id.tv_hd_fairway_par3_center;
      TextView tvHdFairwayPar3Center = ViewBindings.findChildViewById(rootView, id);
      if (tvHdFairwayPar3Center == null) {
        break missingId;
      }

      id = R.id.tv_hd_fairway_par3_over;
      TextView tvHdFairwayPar3Over = ViewBindings.findChildViewById(rootView, id);
      if (tvHdFairwayPar3Over == null) {
        break missingId;
      }

      id = R.id.tv_hd_fairway_par3_short;
      TextView tvHdFairwayPar3Short = ViewBindings.findChildViewById(rootView, id);
      if (tvHdFairwayPar3Short == null) {
        break missingId;
      }

      id = R.id.tv_left_fairway_par3_percent;
      SizeAdjustingTextView tvLeftFairwayPar3Percent = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftFairwayPar3Percent == null) {
        break missingId;
      }

      id = R.id.tv_right_fairway_par3_percent;
      SizeAdjustingTextView tvRightFairwayPar3Percent = ViewBindings.findChildViewById(rootView, id);
      if (tvRightFairwayPar3Percent == null) {
        break missingId;
      }

      // All 20 lookups succeeded; the root is passed twice, once as rootView and once as
      // layoutRoundDetail3.
      return new ItemHistoryDetail3Par3Binding((RelativeLayout) rootView, btnHdFairwayPar3Keep,
          fairwayPar3CircleLayout, icHdFairwayPar3Center, icHdFairwayPar3Left, icHdFairwayPar3Over,
          icHdFairwayPar3Right, icHdFairwayPar3Short, imgHdFairwayPar3, layoutRoundDetail3,
          leftPar3CircleLayout, overPar3CircleLayout, rightPar3CircleLayout,
          shortPar3CircleLayout, tvCenterFairwayPar3Over, tvCenterFairwayPar3Percent,
          tvCenterFairwayPar3Short, tvHdFairwayPar3Center, tvHdFairwayPar3Over,
          tvHdFairwayPar3Short, tvLeftFairwayPar3Percent, tvRightFairwayPar3Percent);
    }
    // Converts the failing numeric ID into its resource name for a readable message;
    // getResourceName throws Resources.NotFoundException for an ID these Resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here surfaces a removed or renamed layout ID at bind time rather than leaving a
    // field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

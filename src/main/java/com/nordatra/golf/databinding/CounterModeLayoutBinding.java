/*
 * Wraps an inflated counter_mode_layout view tree and keeps final references to its root and
 * twenty-two descendants, so callers read fields instead of repeating findViewById. Both inflate
 * overloads build the tree and pass it to bind. bind looks up each required view by id in a fixed
 * order, then builds the instance through the private constructor. If any id is not found, bind
 * throws a NullPointerException naming the first missing one, so a returned binding never has an
 * empty field.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class CounterModeLayoutBinding implements ViewBinding {
  /**
   * The root that getRoot returns; it is the same object as rlCounterModeLayout, because bind
   * casts the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView holeNumber2;

  @NonNull
  public final ImageButton ibHelp;

  @NonNull
  public final ImageButton ibMinusScore;

  @NonNull
  public final ImageButton ibPlusScore;

  @NonNull
  public final LinearLayout llButtonScore;

  @NonNull
  public final RelativeLayout llGoal;

  @NonNull
  public final LinearLayout llMode;

  /**
   * Not found by id lookup: bind casts the root view into it, so it always refers to the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout rlCounterModeLayout;

  @NonNull
  public final RelativeLayout rlTotalInfo;

  @NonNull
  public final RelativeLayout rlTotalScore2;

  /**
   * Typed as a GridView, and bind's lookup casts to this type, so the layout must declare a
   * GridView or a subclass under rvBall or binding fails with ClassCastException.
   */
  @NonNull
  public final GridView rvBall;

  @NonNull
  public final ImageView tempIcon2;

  @NonNull
  public final TextView tempText2;

  @NonNull
  public final TextView tvDistance2;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvGolfDay2;

  @NonNull
  public final TextView tvHCP2;

  @NonNull
  public final TextView tvNormalMode;

  @NonNull
  public final TextView tvOverPar;

  @NonNull
  public final TextView tvPar2;

  @NonNull
  public final TextView tvRemainOverPar;

  @NonNull
  public final TextView tvTotalScore2;

  @NonNull
  public final TextView tvUnitDistance2;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument.
   */
  private CounterModeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView holeNumber2,
      @NonNull ImageButton ibHelp, @NonNull ImageButton ibMinusScore,
      @NonNull ImageButton ibPlusScore, @NonNull LinearLayout llButtonScore,
      @NonNull RelativeLayout llGoal, @NonNull LinearLayout llMode,
      @NonNull RelativeLayout rlCounterModeLayout, @NonNull RelativeLayout rlTotalInfo,
      @NonNull RelativeLayout rlTotalScore2, @NonNull GridView rvBall, @NonNull ImageView tempIcon2,
      @NonNull TextView tempText2, @NonNull TextView tvDistance2, @NonNull TextView tvGoal,
      @NonNull TextView tvGolfDay2, @NonNull TextView tvHCP2, @NonNull TextView tvNormalMode,
      @NonNull TextView tvOverPar, @NonNull TextView tvPar2, @NonNull TextView tvRemainOverPar,
      @NonNull TextView tvTotalScore2, @NonNull TextView tvUnitDistance2) {
    this.rootView = rootView;
    this.holeNumber2 = holeNumber2;
    this.ibHelp = ibHelp;
    this.ibMinusScore = ibMinusScore;
    this.ibPlusScore = ibPlusScore;
    this.llButtonScore = llButtonScore;
    this.llGoal = llGoal;
    this.llMode = llMode;
    this.rlCounterModeLayout = rlCounterModeLayout;
    this.rlTotalInfo = rlTotalInfo;
    this.rlTotalScore2 = rlTotalScore2;
    this.rvBall = rvBall;
    this.tempIcon2 = tempIcon2;
    this.tempText2 = tempText2;
    this.tvDistance2 = tvDistance2;
    this.tvGoal = tvGoal;
    this.tvGolfDay2 = tvGolfDay2;
    this.tvHCP2 = tvHCP2;
    this.tvNormalMode = tvNormalMode;
    this.tvOverPar = tvOverPar;
    this.tvPar2 = tvPar2;
    this.tvRemainOverPar = tvRemainOverPar;
    this.tvTotalScore2 = tvTotalScore2;
    this.tvUnitDistance2 = tvUnitDistance2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached; the
   * caller must add it to a container.
   */
  @NonNull
  public static CounterModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach; the root is added by hand only when attachToParent is
   * true. Passing parent still lets the inflater build layout params that fit it. With
   * attachToParent true the parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static CounterModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.counter_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes its id into id before the lookup, so when a lookup returns null and the break
   * leaves the labeled block, id still holds the missing view's id for the message below. Lookups
   * stop at the first miss, so only that one id is reported even if later views are also absent.
   */
  @NonNull
  public static CounterModeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.hole_number_2;
      // ViewBindings.findChildViewById searches only the descendants of rootView, never rootView
      // itself. The result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException rather than returning null.
      TextView holeNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (holeNumber2 == null) {
        break missingId;
      }

      id = R.id.ibHelp;
      ImageButton ibHelp = ViewBindings.findChildViewById(rootView, id);
      if (ibHelp == null) {
        break missingId;
      }

      id = R.id.ibMinusScore;
      ImageButton ibMinusScore = ViewBindings.findChildViewById(rootView, id);
      if (ibMinusScore == null) {
        break missingId;
      }

      id = R.id.ibPlusScore;
      ImageButton ibPlusScore = ViewBindings.findChildViewById(rootView, id);
      if (ibPlusScore == null) {
        break missingId;
      }

      id = R.id.ll_button_score;
      LinearLayout llButtonScore = ViewBindings.findChildViewById(rootView, id);
      if (llButtonScore == null) {
        break missingId;
      }

      id = R.id.ll_goal;
      RelativeLayout llGoal = ViewBindings.findChildViewById(rootView, id);
      if (llGoal == null) {
        break missingId;
      }

      id = R.id.ll_mode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup because the child search never matches the
      // root; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlCounterModeLayout = (RelativeLayout) rootView;

      id = R.id.rl_total_info;
      RelativeLayout rlTotalInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalInfo == null) {
        break missingId;
      }

      id = R.id.rl_total_score_2;
      RelativeLayout rlTotalScore2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalScore2 == null) {
        break missingId;
      }

      id = R.id.rvBall;
      GridView rvBall = ViewBindings.findChildViewById(rootView, id);
      if (rvBall == null) {
        break missingId;
      }

      id = R.id.tempIcon_2;
      ImageView tempIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (tempIcon2 == null) {
        break missingId;
      }

      id = R.id.tempText_2;
      TextView tempText2 = ViewBindings.findChildViewById(rootView, id);
      if (tempText2 == null) {
        break missingId;
      }

      id = R.id.tvDistance_2;
      TextView tvDistance2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance2 == null) {
        break missingId;
      }

      id = R.id.tvGoal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tvGolfDay_2;
      TextView tvGolfDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGolfDay2 == null) {
        break missingId;
      }

      id = R.id.tvHCP_2;
      TextView tvHCP2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHCP2 == null) {
        break missingId;
      }

      id = R.id.tvNormalMode;
      TextView tvNormalMode = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalMode == null) {
        break missingId;
      }

      id = R.id.tvOverPar;
      TextView tvOverPar = ViewBindings.findChildViewById(rootView, id);
      if (tvOverPar == null) {
        break missingId;
      }

      id = R.id.tvPar_2;
      TextView tvPar2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPar2 == null) {
        break missingId;
      }

      id = R.id.tvRemainOverPar;
      TextView tvRemainOverPar = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainOverPar == null) {
        break missingId;
      }

      id = R.id.tvTotalScore_2;
      TextView tvTotalScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore2 == null) {
        break missingId;
      }

      id = R.id.tvUnitDistance_2;
      TextView tvUnitDistance2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitDistance2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field.
      return new CounterModeLayoutBinding((RelativeLayout) rootView, holeNumber2, ibHelp,
          ibMinusScore, ibPlusScore, llButtonScore, llGoal, llMode, rlCounterModeLayout,
          rlTotalInfo, rlTotalScore2, rvBall, tempIcon2, tempText2, tvDistance2, tvGoal,
          tvGolfDay2, tvHCP2, tvNormalMode, tvOverPar, tvPar2, tvRemainOverPar, tvTotalScore2,
          tvUnitDistance2);
    }
    // getResourceName gives the package:type/entry form, so a missing ibHelp produces "Missing
    // required view with ID: com.nordatra.golf:id/ibHelp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

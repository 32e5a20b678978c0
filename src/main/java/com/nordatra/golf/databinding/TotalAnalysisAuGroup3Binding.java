/*
 * Binds the views of the total_analysis_au_group_3 layout, whose root is a RelativeLayout, to
 * typed fields. As in the group 2 binding, the two inflate methods build the view tree and pass it
 * to bind, and bind is also the entry point for a tree inflated elsewhere. bind checks every
 * required child id in order and calls the private constructor only once all of them are found.
 * Twenty-eight views are looked up by id, and the root itself fills both rootView and
 * analysisGroup3. Every field is final and non-null after construction, and a missing id makes
 * bind throw, naming the resource of the first one that is absent.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.SizeAdjustingTextView;

public final class TotalAnalysisAuGroup3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView analysisGirPercentTv;

  @NonNull
  public final TextView analysisGirPlus1PercentTv;

  @NonNull
  public final TextView analysisGirPlus1Tv;

  @NonNull
  public final TextView analysisGirTv;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for an id.
   */
  @NonNull
  public final RelativeLayout analysisGroup3;

  @NonNull
  public final RelativeLayout auAnalysisGroup3AllHoleLeftLl;

  @NonNull
  public final RelativeLayout auAnalysisGroup3AllHoleLl;

  @NonNull
  public final RelativeLayout auAnalysisGroup3AllHoleMiddleLl;

  @NonNull
  public final RelativeLayout auAnalysisGroup3AllHoleOverLl;

  @NonNull
  public final RelativeLayout auAnalysisGroup3AllHoleRightLl;

  @NonNull
  public final RelativeLayout auAnalysisGroup3AllHoleShortLl;

  /**
   * Stored as the SizeAdjustingTextView subclass, so its own methods can be called without a cast;
   * bind therefore requires the view with this id to be of that class.
   */
  @NonNull
  public final SizeAdjustingTextView auAnalysisRatFairwayCenter;

  @NonNull
  public final SizeAdjustingTextView auAnalysisRatFairwayLeft;

  @NonNull
  public final SizeAdjustingTextView auAnalysisRatFairwayOver;

  @NonNull
  public final TextView auAnalysisRatFairwayOverText;

  @NonNull
  public final SizeAdjustingTextView auAnalysisRatFairwayRight;

  @NonNull
  public final SizeAdjustingTextView auAnalysisRatFairwayShort;

  @NonNull
  public final Button btnHdFairwayKeep;

  /**
   * Declared as plain View, so the layout may use any View subclass for center_line, but callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View centerLine;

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
  public final RelativeLayout scoreFairwayShort;

  @NonNull
  public final LinearLayout scoreMiddle;

  @NonNull
  public final TextView tvHdFairwayCenter;

  @NonNull
  public final TextView tvHdFairwayShort;

  /**
   * Private, so only bind creates instances, and only after all twenty-eight lookups have passed
   * their null checks; no field can therefore hold null.
   */
  private TotalAnalysisAuGroup3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView analysisGirPercentTv, @NonNull TextView analysisGirPlus1PercentTv,
      @NonNull TextView analysisGirPlus1Tv, @NonNull TextView analysisGirTv,
      @NonNull RelativeLayout analysisGroup3, @NonNull RelativeLayout auAnalysisGroup3AllHoleLeftLl,
      @NonNull RelativeLayout auAnalysisGroup3AllHoleLl,
      @NonNull RelativeLayout auAnalysisGroup3AllHoleMiddleLl,
      @NonNull RelativeLayout auAnalysisGroup3AllHoleOverLl,
      @NonNull RelativeLayout auAnalysisGroup3AllHoleRightLl,
      @NonNull RelativeLayout auAnalysisGroup3AllHoleShortLl,
      @NonNull SizeAdjustingTextView auAnalysisRatFairwayCenter,
      @NonNull SizeAdjustingTextView auAnalysisRatFairwayLeft,
      @NonNull SizeAdjustingTextView auAnalysisRatFairwayOver,
      @NonNull TextView auAnalysisRatFairwayOverText,
      @NonNull SizeAdjustingTextView auAnalysisRatFairwayRight,
      @NonNull SizeAdjustingTextView auAnalysisRatFairwayShort, @NonNull Button btnHdFairwayKeep,
      @NonNull View centerLine, @NonNull ImageView icHdFairwayCenter,
      @NonNull ImageView icHdFairwayLeft, @NonNull ImageView icHdFairwayOver,
      @NonNull ImageView icHdFairwayRight, @NonNull ImageView icHdFairwayShort,
      @NonNull ImageView imgHdFairway, @NonNull RelativeLayout scoreFairwayShort,
      @NonNull LinearLayout scoreMiddle, @NonNull TextView tvHdFairwayCenter,
      @NonNull TextView tvHdFairwayShort) {
    this.rootView = rootView;
    this.analysisGirPercentTv = analysisGirPercentTv;
    this.analysisGirPlus1PercentTv = analysisGirPlus1PercentTv;
    this.analysisGirPlus1Tv = analysisGirPlus1Tv;
    this.analysisGirTv = analysisGirTv;
    this.analysisGroup3 = analysisGroup3;
    this.auAnalysisGroup3AllHoleLeftLl = auAnalysisGroup3AllHoleLeftLl;
    this.auAnalysisGroup3AllHoleLl = auAnalysisGroup3AllHoleLl;
    this.auAnalysisGroup3AllHoleMiddleLl = auAnalysisGroup3AllHoleMiddleLl;
    this.auAnalysisGroup3AllHoleOverLl = auAnalysisGroup3AllHoleOverLl;
    this.auAnalysisGroup3AllHoleRightLl = auAnalysisGroup3AllHoleRightLl;
    this.auAnalysisGroup3AllHoleShortLl = auAnalysisGroup3AllHoleShortLl;
    this.auAnalysisRatFairwayCenter = auAnalysisRatFairwayCenter;
    this.auAnalysisRatFairwayLeft = auAnalysisRatFairwayLeft;
    this.auAnalysisRatFairwayOver = auAnalysisRatFairwayOver;
    this.auAnalysisRatFairwayOverText = auAnalysisRatFairwayOverText;
    this.auAnalysisRatFairwayRight = auAnalysisRatFairwayRight;
    this.auAnalysisRatFairwayShort = auAnalysisRatFairwayShort;
    this.btnHdFairwayKeep = btnHdFairwayKeep;
    this.centerLine = centerLine;
    this.icHdFairwayCenter = icHdFairwayCenter;
    this.icHdFairwayLeft = icHdFairwayLeft;
    this.icHdFairwayOver = icHdFairwayOver;
    this.icHdFairwayRight = icHdFairwayRight;
    this.icHdFairwayShort = icHdFairwayShort;
    this.imgHdFairway = imgHdFairway;
    this.scoreFairwayShort = scoreFairwayShort;
    this.scoreMiddle = scoreMiddle;
    this.tvHdFairwayCenter = tvHdFairwayCenter;
    this.tvHdFairwayShort = tvHdFairwayShort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to the constructor, which is also the object stored in
    // analysisGroup3.
    return rootView;
  }

  @NonNull
  public static TotalAnalysisAuGroup3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root has no container layout params and no attach is possible.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalAnalysisAuGroup3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from the parent, while leaving the actual adding to the branch below.
    View root = inflater.inflate(R.layout.total_analysis_au_group_3, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when attachToParent is true a missing view still throws even
    // though the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static TotalAnalysisAuGroup3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block past the constructor call, leaving id set to the
    // id that was not found so the code after the block can name it.
    missingId: {
      // Lookups run in the listed order, and the first missing id ends the search; later ids are
      // not checked, and the error names only that first one.
      id = R.id.analysis_gir_percent_tv;
      // The view's type comes from the variable it is assigned to, so a view with this id that is
      // not a TextView throws ClassCastException instead of the missing-id exception.
      TextView analysisGirPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisGirPercentTv == null) {
        break missingId;
      }

      id = R.id.analysis_gir_plus1_percent_tv;
      TextView analysisGirPlus1PercentTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisGirPlus1PercentTv == null) {
        break missingId;
      }

      id = R.id.analysis_gir_plus1_tv;
      TextView analysisGirPlus1Tv = ViewBindings.findChildViewById(rootView, id);
      if (analysisGirPlus1Tv == null) {
        break missingId;
      }

      id = R.id.analysis_gir_tv;
      TextView analysisGirTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisGirTv == null) {
        break missingId;
      }

      // The root is cast only after the four GIR text views are found. If one of those four is
      // missing, the missing-id exception is thrown before the root's type is checked; otherwise a
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout analysisGroup3 = (RelativeLayout) rootView;

      id = R.id.au_analysis_group_3_all_hole_left_ll;
      RelativeLayout auAnalysisGroup3AllHoleLeftLl = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisGroup3AllHoleLeftLl == null) {
        break missingId;
      }

      id = R.id.au_analysis_group_3_all_hole_ll;
      RelativeLayout auAnalysisGroup3AllHoleLl = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisGroup3AllHoleLl == null) {
        break missingId;
      }

      id = R.id.au_analysis_group_3_all_hole_middle_ll;
      RelativeLayout auAnalysisGroup3AllHoleMiddleLl = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisGroup3AllHoleMiddleLl == null) {
        break missingId;
      }

      id = R.id.au_analysis_group_3_all_hole_over_ll;
      RelativeLayout auAnalysisGroup3AllHoleOverLl = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisGroup3AllHoleOverLl == null) {
        break missingId;
      }

      id = R.id.au_analysis_group_3_all_hole_right_ll;
      RelativeLayout auAnalysisGroup3AllHoleRightLl = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisGroup3AllHoleRightLl == null) {
        break missingId;
      }

      id = R.id.au_analysis_group_3_all_hole_short_ll;
      RelativeLayout auAnalysisGroup3AllHoleShortLl = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisGroup3AllHoleShortLl == null) {
        break missingId;
      }

      id = R.id.au_analysis_rat_fairway_center;
      SizeAdjustingTextView auAnalysisRatFairwayCenter = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisRatFairwayCenter == null) {
        break missingId;
      }

      id = R.id.au_analysis_rat_fairway_left;
      SizeAdjustingTextView auAnalysisRatFairwayLeft = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisRatFairwayLeft == null) {
        break missingId;
      }

      id = R.id.au_analysis_rat_fairway_over;
      SizeAdjustingTextView auAnalysisRatFairwayOver = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisRatFairwayOver == null) {
        break missingId;
      }

      id = R.id.au_analysis_rat_fairway_over_text;
      TextView auAnalysisRatFairwayOverText = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisRatFairwayOverText == null) {
        break missingId;
      }

      id = R.id.au_analysis_rat_fairway_right;
      SizeAdjustingTextView auAnalysisRatFairwayRight = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisRatFairwayRight == null) {
        break missingId;
      }

      id = R.id.au_analysis_rat_fairway_short;
      SizeAdjustingTextView auAnalysisRatFairwayShort = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisRatFairwayShort == null) {
        break missingId;
      }

      id = R.id.btn_hd_fairway_keep;
      Button btnHdFairwayKeep = ViewBindings.findChildViewById(rootView, id);
      if (btnHdFairwayKeep == null) {
        break missingId;
      }

      id = R.id.center_line;
      // The target type is View, so any kind of view with this id satisfies the lookup; only its
      // absence fails.
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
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

      id = R.id.score_fairway_short;
      RelativeLayout scoreFairwayShort = ViewBindings.findChildViewById(rootView, id);
      if (scoreFairwayShort == null) {
        break missingId;
      }

      id = R.id.score_middle;
      LinearLayout scoreMiddle = ViewBindings.findChildViewById(rootView, id);
      if (scoreMiddle == null) {
        break missingId;
      }

      id = R.id.tv_hd_fairway_center;
      TextView tvHdFairwayCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvHdFairwayCenter == null) {
        break missingId;
      }

      id = R.id.tv_hd_fairway_short;
      TextView tvHdFairwayShort = ViewBindings.findChildViewById(rootView, id);
      if (tvHdFairwayShort == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail here, because the same cast already succeeded when
      // analysisGroup3 was assigned.
      return new TotalAnalysisAuGroup3Binding((RelativeLayout) rootView, analysisGirPercentTv,
          analysisGirPlus1PercentTv, analysisGirPlus1Tv, analysisGirTv, analysisGroup3,
          auAnalysisGroup3AllHoleLeftLl, auAnalysisGroup3AllHoleLl, auAnalysisGroup3AllHoleMiddleLl,
          auAnalysisGroup3AllHoleOverLl, auAnalysisGroup3AllHoleRightLl,
          auAnalysisGroup3AllHoleShortLl, auAnalysisRatFairwayCenter, auAnalysisRatFairwayLeft,
          auAnalysisRatFairwayOver, auAnalysisRatFairwayOverText, auAnalysisRatFairwayRight,
          auAnalysisRatFairwayShort, btnHdFairwayKeep, centerLine, icHdFairwayCenter,
          icHdFairwayLeft, icHdFairwayOver, icHdFairwayRight, icHdFairwayShort, imgHdFairway,
          scoreFairwayShort, scoreMiddle, tvHdFairwayCenter, tvHdFairwayShort);
    }
    // For example, if btn_hd_fairway_keep is absent, the sixteen lookups before it succeed and id
    // holds R.id.btn_hd_fairway_keep when the block breaks. getResourceName then returns a name of
    // the form package:id/btn_hd_fairway_keep.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because a complete set of views returns from inside the block;
    // this NullPointerException is the single failure path for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the vertical score-card menu layout, so callers reach
 * each child without repeated lookups. A caller gets an instance from one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or calls bind on a root that is
 * already inflated. bind resolves every child by ID and only then runs the private constructor, so
 * an instance exists only when each public field is set and non-null. All fields are final, and
 * getRoot returns the same RelativeLayout that bind received.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

/**
 * Each public field refers to one view in the layout and is named after its ID in camel case; the
 * root is private and reachable only through getRoot.
 */
public final class ScoreCardMenuVerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeScorecard;

  @NonNull
  public final TextView clubNameTxt;

  @NonNull
  public final TextView courseNameTxt;

  @NonNull
  public final ImageView imgWeather;

  @NonNull
  public final RelativeLayout lnButton;

  @NonNull
  public final RelativeLayout lnClose;

  @NonNull
  public final LinearLayout lntop;

  @NonNull
  public final TextView playDateTxt;

  @NonNull
  public final LinearLayout portraitBtn;

  @NonNull
  public final ImageView portraitIcoLayout;

  @NonNull
  public final ImageView scImgExtrasNew;

  @NonNull
  public final ImageView scImgGolf;

  @NonNull
  public final RelativeLayout scPortraitMenuRight;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final ImageView shareIcoLayout;

  @NonNull
  public final SwitchCompat stableFordBtn;

  @NonNull
  public final LinearLayout stableFordLayout;

  @NonNull
  public final View vLine1;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found; the references are stored without further checks.
   */
  private ScoreCardMenuVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeScorecard, @NonNull TextView clubNameTxt,
      @NonNull TextView courseNameTxt, @NonNull ImageView imgWeather,
      @NonNull RelativeLayout lnButton, @NonNull RelativeLayout lnClose,
      @NonNull LinearLayout lntop, @NonNull TextView playDateTxt, @NonNull LinearLayout portraitBtn,
      @NonNull ImageView portraitIcoLayout, @NonNull ImageView scImgExtrasNew,
      @NonNull ImageView scImgGolf, @NonNull RelativeLayout scPortraitMenuRight,
      @NonNull LinearLayout shareBtn, @NonNull ImageView shareIcoLayout,
      @NonNull SwitchCompat stableFordBtn, @NonNull LinearLayout stableFordLayout,
      @NonNull View vLine1) {
    this.rootView = rootView;
    this.closeScorecard = closeScorecard;
    this.clubNameTxt = clubNameTxt;
    this.courseNameTxt = courseNameTxt;
    this.imgWeather = imgWeather;
    this.lnButton = lnButton;
    this.lnClose = lnClose;
    this.lntop = lntop;
    this.playDateTxt = playDateTxt;
    this.portraitBtn = portraitBtn;
    this.portraitIcoLayout = portraitIcoLayout;
    this.scImgExtrasNew = scImgExtrasNew;
    this.scImgGolf = scImgGolf;
    this.scPortraitMenuRight = scPortraitMenuRight;
    this.shareBtn = shareBtn;
    this.shareIcoLayout = shareIcoLayout;
    this.stableFordBtn = stableFordBtn;
    this.stableFordLayout = stableFordLayout;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is attached nowhere, so the
   * caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static ScoreCardMenuVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreCardMenuVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent's type but leaves attaching to the step below; with true, inflate would return the
    // parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.score_card_menu_vertical, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first absent view. Each step assigns id before its lookup, so when a lookup
   * returns null the break leaves id holding that view's ID. Lookups run in a fixed order: if
   * close_scorecard and vLine1 are both missing, only close_scorecard is reported.
   */
  @NonNull
  public static ScoreCardMenuVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, so rootView itself never matches one
      // of these IDs.
      id = R.id.close_scorecard;
      ImageView closeScorecard = ViewBindings.findChildViewById(rootView, id);
      if (closeScorecard == null) {
        break missingId;
      }

      id = R.id.club_name_txt;
      TextView clubNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (clubNameTxt == null) {
        break missingId;
      }

      id = R.id.course_name_txt;
      TextView courseNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTxt == null) {
        break missingId;
      }

      id = R.id.imgWeather;
      ImageView imgWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.ln_button;
      RelativeLayout lnButton = ViewBindings.findChildViewById(rootView, id);
      if (lnButton == null) {
        break missingId;
      }

      id = R.id.ln_close;
      RelativeLayout lnClose = ViewBindings.findChildViewById(rootView, id);
      if (lnClose == null) {
        break missingId;
      }

      id = R.id.lntop;
      LinearLayout lntop = ViewBindings.findChildViewById(rootView, id);
      if (lntop == null) {
        break missingId;
      }

      id = R.id.play_date_txt;
      TextView playDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (playDateTxt == null) {
        break missingId;
      }

      id = R.id.portrait_btn;
      LinearLayout portraitBtn = ViewBindings.findChildViewById(rootView, id);
      if (portraitBtn == null) {
        break missingId;
      }

      id = R.id.portrait_ico_layout;
      ImageView portraitIcoLayout = ViewBindings.findChildViewById(rootView, id);
      if (portraitIcoLayout == null) {
        break missingId;
      }

      id = R.id.sc_img_extras_new;
      ImageView scImgExtrasNew = ViewBindings.findChildViewById(rootView, id);
      if (scImgExtrasNew == null) {
        break missingId;
      }

      id = R.id.sc_img_golf;
      ImageView scImgGolf = ViewBindings.findChildViewById(rootView, id);
      if (scImgGolf == null) {
        break missingId;
      }

      id = R.id.sc_portrait_menu_right;
      RelativeLayout scPortraitMenuRight = ViewBindings.findChildViewById(rootView, id);
      if (scPortraitMenuRight == null) {
        break missingId;
      }

      id = R.id.share_btn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_ico_layout;
      ImageView shareIcoLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareIcoLayout == null) {
        break missingId;
      }

      id = R.id.stable_ford_btn;
      SwitchCompat stableFordBtn = ViewBindings.findChildViewById(rootView, id);
      if (stableFordBtn == null) {
        break missingId;
      }

      id = R.id.stable_ford_layout;
      LinearLayout stableFordLayout = ViewBindings.findChildViewById(rootView, id);
      if (stableFordLayout == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ScoreCardMenuVerticalBinding((RelativeLayout) rootView, closeScorecard,
          clubNameTxt, courseNameTxt, imgWeather, lnButton, lnClose, lntop, playDateTxt,
          portraitBtn, portraitIcoLayout, scImgExtrasNew, scImgGolf, scPortraitMenuRight, shareBtn,
          shareIcoLayout, stableFordBtn, stableFordLayout, vLine1);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // resource name and throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise that bind makes to its
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

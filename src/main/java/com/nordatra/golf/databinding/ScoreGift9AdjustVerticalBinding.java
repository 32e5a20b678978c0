/*
 * Binds the score_gift_9_adjust_vertical layout: a LinearLayout root with two buttons, club,
 * course and play-date text, weather and logo images, an info header, a divider line and a
 * HorizontalTableView score table. Callers get an instance either through inflate, which ends in
 * bind, or by handing an inflated root to bind directly. bind resolves fourteen required children
 * in a fixed order and builds the object only when all are present, so every public field is
 * non-null. rootView and scoreCard9 hold the same root object.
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
import com.nordatra.golf.activity.score_card.view.HorizontalTableView;

public final class ScoreGift9AdjustVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changeSfBtn;

  @NonNull
  public final Button closeScorecard;

  @NonNull
  public final TextView clubNameTxt;

  @NonNull
  public final TextView courseNameTxt;

  @NonNull
  public final ImageView imgWeather;

  @NonNull
  public final LinearLayout lnLeft;

  @NonNull
  public final ImageView logo;

  /**
   * Declared as View, so the lookup accepts any widget type with the menu_btn_linear id.
   */
  @NonNull
  public final View menuBtnLinear;

  @NonNull
  public final TextView playDateTxt;

  @NonNull
  public final ImageView pumaIconImageview;

  /**
   * Not searched for: bind assigns the root view here, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout scoreCard9;

  @NonNull
  public final RelativeLayout scoreCardInfoLayout;

  @NonNull
  public final LinearLayout scoreCardInfoLbl;

  /**
   * The HorizontalTableView instance is exposed as found; bind only verifies that it is present.
   */
  @NonNull
  public final HorizontalTableView scoreTable;

  @NonNull
  public final View vLine1;

  /**
   * Private, reached only from bind after every lookup succeeded.
   */
  private ScoreGift9AdjustVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull Button changeSfBtn, @NonNull Button closeScorecard,
      @NonNull TextView clubNameTxt, @NonNull TextView courseNameTxt, @NonNull ImageView imgWeather,
      @NonNull LinearLayout lnLeft, @NonNull ImageView logo, @NonNull View menuBtnLinear,
      @NonNull TextView playDateTxt, @NonNull ImageView pumaIconImageview,
      @NonNull LinearLayout scoreCard9, @NonNull RelativeLayout scoreCardInfoLayout,
      @NonNull LinearLayout scoreCardInfoLbl, @NonNull HorizontalTableView scoreTable,
      @NonNull View vLine1) {
    this.rootView = rootView;
    this.changeSfBtn = changeSfBtn;
    this.closeScorecard = closeScorecard;
    this.clubNameTxt = clubNameTxt;
    this.courseNameTxt = courseNameTxt;
    this.imgWeather = imgWeather;
    this.lnLeft = lnLeft;
    this.logo = logo;
    this.menuBtnLinear = menuBtnLinear;
    this.playDateTxt = playDateTxt;
    this.pumaIconImageview = pumaIconImageview;
    this.scoreCard9 = scoreCard9;
    this.scoreCardInfoLayout = scoreCardInfoLayout;
    this.scoreCardInfoLbl = scoreCardInfoLbl;
    this.scoreTable = scoreTable;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreGift9AdjustVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because addView is then called on
   * it without a check.
   */
  @NonNull
  public static ScoreGift9AdjustVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root suitable layout params while forcing no
    // attachment, which is left to the addView below.
    View root = inflater.inflate(R.layout.score_gift_9_adjust_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException for a root that is not a LinearLayout and NullPointerException for
   * the first missing id; if both imgWeather and vLine1 are missing, the message names imgWeather
   * because it is checked earlier.
   */
  @NonNull
  public static ScoreGift9AdjustVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and landing on the throw
    // with id unchanged.
    missingId: {
      id = R.id.change_sf_btn;
      Button changeSfBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeSfBtn == null) {
        break missingId;
      }

      id = R.id.close_scorecard;
      Button closeScorecard = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.lnLeft;
      LinearLayout lnLeft = ViewBindings.findChildViewById(rootView, id);
      if (lnLeft == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Setting id inside the call argument still records menu_btn_linear before the search runs.
      View menuBtnLinear = ViewBindings.findChildViewById(rootView, id = R.id.menu_btn_linear);
      if (menuBtnLinear == null) {
        break missingId;
      }

      id = R.id.play_date_txt;
      TextView playDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (playDateTxt == null) {
        break missingId;
      }

      id = R.id.puma_icon_imageview;
      ImageView pumaIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (pumaIconImageview == null) {
        break missingId;
      }

      // The root is the card itself, so it is cast and needs no null check.
      LinearLayout scoreCard9 = (LinearLayout) rootView;

      id = R.id.score_card_info_layout;
      RelativeLayout scoreCardInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreCardInfoLayout == null) {
        break missingId;
      }

      id = R.id.score_card_info_lbl;
      LinearLayout scoreCardInfoLbl = ViewBindings.findChildViewById(rootView, id);
      if (scoreCardInfoLbl == null) {
        break missingId;
      }

      id = R.id.score_table;
      HorizontalTableView scoreTable = ViewBindings.findChildViewById(rootView, id);
      if (scoreTable == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // Runs only once all fourteen lookups succeeded; rootView is passed both as the root and as
      // scoreCard9.
      return new ScoreGift9AdjustVerticalBinding((LinearLayout) rootView, changeSfBtn,
          closeScorecard, clubNameTxt, courseNameTxt, imgWeather, lnLeft, logo, menuBtnLinear,
          playDateTxt, pumaIconImageview, scoreCard9, scoreCardInfoLayout, scoreCardInfoLbl,
          scoreTable, vLine1);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the missing
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps callers from ever seeing a half-bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

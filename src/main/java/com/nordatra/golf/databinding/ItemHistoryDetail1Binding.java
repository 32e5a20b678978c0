/*
 * Wraps one inflated history-detail item layout whose root is a LinearLayout, and holds a typed
 * reference to each child view so callers can reach them without repeated lookups. Both inflate
 * overloads lead into bind. bind looks up every child by resource id and stops with an exception
 * at the first required one that is absent. Only after all lookups succeed does it call the
 * private constructor, so an instance never holds a null required field. The one exception is
 * linearLayout, which may be null. Instances keep no other state; getRoot hands back the root so
 * it can be placed in a parent.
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
import com.nordatra.golf.view.SizeAdjustingTextView;
import com.nordatra.golf.view.TypefaceTextView;
import com.nordatra.graph.CircleGraphView;

public final class ItemHistoryDetail1Binding implements ViewBinding {
  /**
   * The inflated root itself; it is private and reachable only through getRoot, while the child
   * views below are public final fields fixed at construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnHdCheckScoreUserGn;

  @NonNull
  public final LinearLayout clubItem;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final CircleGraphView crlLeftView;

  @NonNull
  public final CircleGraphView crlRightView;

  @NonNull
  public final LinearLayout doubleCircle;

  @NonNull
  public final LinearLayout historyScoreLayout;

  @NonNull
  public final ImageView imgAvgGnScoreHint;

  @NonNull
  public final ImageView imgAvgScoreHint;

  @NonNull
  public final ImageView imgBestScoreHint;

  @NonNull
  public final CircleGraphView imgBgScore;

  @NonNull
  public final ImageView imgRoundType;

  @NonNull
  public final LinearLayout layoutButtonScoreRoundDetail;

  /**
   * The only nullable field: bind stores whatever its lookup returns without a null check, so any
   * code that touches it must handle null.
   */
  @Nullable
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lnHdAnalytics;

  @NonNull
  public final LinearLayout lnHdLeftItem1;

  @NonNull
  public final ImageView menuLayoutCategory;

  @NonNull
  public final ImageView menuLayoutWeather;

  @NonNull
  public final TextView playDate;

  @NonNull
  public final RelativeLayout rlAvgGnScoreHint;

  @NonNull
  public final RelativeLayout rlAvgScoreHint;

  @NonNull
  public final RelativeLayout rlBestScoreHint;

  @NonNull
  public final LinearLayout rlHdScoreCard;

  @NonNull
  public final LinearLayout rlHdScoreEdit;

  @NonNull
  public final TextView tvAgv;

  @NonNull
  public final SizeAdjustingTextView tvGnAvg;

  @NonNull
  public final SizeAdjustingTextView tvHdAvgPut;

  @NonNull
  public final SizeAdjustingTextView tvHdAvgScore;

  @NonNull
  public final SizeAdjustingTextView tvHdBestScore;

  @NonNull
  public final SizeAdjustingTextView tvHdTotalPut;

  @NonNull
  public final TypefaceTextView tvHdTotalScore;

  @NonNull
  public final TextView tvPut;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final View viewLineHistoryDetail;

  /**
   * Private so that instances come only from bind, which has already verified every required
   * argument; the constructor just stores references and does no checks of its own.
   */
  private ItemHistoryDetail1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnHdCheckScoreUserGn, @NonNull LinearLayout clubItem,
      @NonNull TextView clubName, @NonNull CircleGraphView crlLeftView,
      @NonNull CircleGraphView crlRightView, @NonNull LinearLayout doubleCircle,
      @NonNull LinearLayout historyScoreLayout, @NonNull ImageView imgAvgGnScoreHint,
      @NonNull ImageView imgAvgScoreHint, @NonNull ImageView imgBestScoreHint,
      @NonNull CircleGraphView imgBgScore, @NonNull ImageView imgRoundType,
      @NonNull LinearLayout layoutButtonScoreRoundDetail, @Nullable LinearLayout linearLayout,
      @NonNull LinearLayout lnHdAnalytics, @NonNull LinearLayout lnHdLeftItem1,
      @NonNull ImageView menuLayoutCategory, @NonNull ImageView menuLayoutWeather,
      @NonNull TextView playDate, @NonNull RelativeLayout rlAvgGnScoreHint,
      @NonNull RelativeLayout rlAvgScoreHint, @NonNull RelativeLayout rlBestScoreHint,
      @NonNull LinearLayout rlHdScoreCard, @NonNull LinearLayout rlHdScoreEdit,
      @NonNull TextView tvAgv, @NonNull SizeAdjustingTextView tvGnAvg,
      @NonNull SizeAdjustingTextView tvHdAvgPut, @NonNull SizeAdjustingTextView tvHdAvgScore,
      @NonNull SizeAdjustingTextView tvHdBestScore, @NonNull SizeAdjustingTextView tvHdTotalPut,
      @NonNull TypefaceTextView tvHdTotalScore, @NonNull TextView tvPut, @NonNull TextView tvScore,
      @NonNull View viewLineHistoryDetail) {
    this.rootView = rootView;
    this.btnHdCheckScoreUserGn = btnHdCheckScoreUserGn;
    this.clubItem = clubItem;
    this.clubName = clubName;
    this.crlLeftView = crlLeftView;
    this.crlRightView = crlRightView;
    this.doubleCircle = doubleCircle;
    this.historyScoreLayout = historyScoreLayout;
    this.imgAvgGnScoreHint = imgAvgGnScoreHint;
    this.imgAvgScoreHint = imgAvgScoreHint;
    this.imgBestScoreHint = imgBestScoreHint;
    this.imgBgScore = imgBgScore;
    this.imgRoundType = imgRoundType;
    this.layoutButtonScoreRoundDetail = layoutButtonScoreRoundDetail;
    this.linearLayout = linearLayout;
    this.lnHdAnalytics = lnHdAnalytics;
    this.lnHdLeftItem1 = lnHdLeftItem1;
    this.menuLayoutCategory = menuLayoutCategory;
    this.menuLayoutWeather = menuLayoutWeather;
    this.playDate = playDate;
    this.rlAvgGnScoreHint = rlAvgGnScoreHint;
    this.rlAvgScoreHint = rlAvgScoreHint;
    this.rlBestScoreHint = rlBestScoreHint;
    this.rlHdScoreCard = rlHdScoreCard;
    this.rlHdScoreEdit = rlHdScoreEdit;
    this.tvAgv = tvAgv;
    this.tvGnAvg = tvGnAvg;
    this.tvHdAvgPut = tvHdAvgPut;
    this.tvHdAvgScore = tvHdAvgScore;
    this.tvHdBestScore = tvHdBestScore;
    this.tvHdTotalPut = tvHdTotalPut;
    this.tvHdTotalScore = tvHdTotalScore;
    this.tvPut = tvPut;
    this.tvScore = tvScore;
    this.viewLineHistoryDetail = viewLineHistoryDetail;
  }

  /**
   * Returns the same root LinearLayout that bind received, typed more narrowly than the View that
   * the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * parent; use the three-argument form when the parent is known.
   */
  @NonNull
  public static ItemHistoryDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. The
    // false keeps the inflater from attaching the view, since attaching there would make inflate
    // return the parent instead of the item root that bind needs; attachment is done below
    // instead.
    View root = inflater.inflate(R.layout.item_history_detail_1, parent, false);
    // Attaching needs a non-null parent: calling with attachToParent true and a null parent ends
    // in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not it was attached, the freshly inflated view goes through the same checks as a
    // view supplied directly to bind.
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated view, which must be a LinearLayout containing
   * every required id. Lookups run in a fixed order and stop at the first missing view, so the
   * views after it are never searched for. A root of another type fails at the final cast with a
   * ClassCastException, even when every child is found.
   */
  @NonNull
  public static ItemHistoryDetail1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When every lookup succeeds, control reaches the return at the end of this block. Any break
    // skips that return and lands on the exception below, carrying whichever id was assigned last.
    missingId: {
      // id is assigned before each lookup rather than after, so that when the following null check
      // breaks out, id names exactly the view that was missing.
      id = R.id.btn_hd_check_score_user_gn;
      LinearLayout btnHdCheckScoreUserGn = ViewBindings.findChildViewById(rootView, id);
      if (btnHdCheckScoreUserGn == null) {
        break missingId;
      }

      id = R.id.clubItem;
      LinearLayout clubItem = ViewBindings.findChildViewById(rootView, id);
      if (clubItem == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.crlLeftView;
      CircleGraphView crlLeftView = ViewBindings.findChildViewById(rootView, id);
      if (crlLeftView == null) {
        break missingId;
      }

      id = R.id.crlRightView;
      CircleGraphView crlRightView = ViewBindings.findChildViewById(rootView, id);
      if (crlRightView == null) {
        break missingId;
      }

      id = R.id.double_circle;
      LinearLayout doubleCircle = ViewBindings.findChildViewById(rootView, id);
      if (doubleCircle == null) {
        break missingId;
      }

      id = R.id.history_score_layout;
      LinearLayout historyScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyScoreLayout == null) {
        break missingId;
      }

      id = R.id.img_avg_gn_score_hint;
      ImageView imgAvgGnScoreHint = ViewBindings.findChildViewById(rootView, id);
      if (imgAvgGnScoreHint == null) {
        break missingId;
      }

      id = R.id.img_avg_score_hint;
      ImageView imgAvgScoreHint = ViewBindings.findChildViewById(rootView, id);
      if (imgAvgScoreHint == null) {
        break missingId;
      }

      id = R.id.img_best_score_hint;
      ImageView imgBestScoreHint = ViewBindings.findChildViewById(rootView, id);
      if (imgBestScoreHint == null) {
        break missingId;
      }

      id = R.id.img_bg_score;
      CircleGraphView imgBgScore = ViewBindings.findChildViewById(rootView, id);
      if (imgBgScore == null) {
        break missingId;
      }

      id = R.id.img_round_type;
      ImageView imgRoundType = ViewBindings.findChildViewById(rootView, id);
      if (imgRoundType == null) {
        break missingId;
      }

      id = R.id.layout_button_score_round_detail;
      LinearLayout layoutButtonScoreRoundDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonScoreRoundDetail == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);

      // The optional lookup above left id untouched, which is harmless because it never breaks;
      // from here on id again tracks each required lookup.
      id = R.id.ln_hd_analytics;
      LinearLayout lnHdAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (lnHdAnalytics == null) {
        break missingId;
      }

      id = R.id.ln_hd_left_item_1;
      LinearLayout lnHdLeftItem1 = ViewBindings.findChildViewById(rootView, id);
      if (lnHdLeftItem1 == null) {
        break missingId;
      }

      id = R.id.menu_layout_category;
      ImageView menuLayoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (menuLayoutCategory == null) {
        break missingId;
      }

      id = R.id.menu_layout_weather;
      ImageView menuLayoutWeather = ViewBindings.findChildViewById(rootView, id);
      if (menuLayoutWeather == null) {
        break missingId;
      }

      id = R.id.play_date;
      TextView playDate = ViewBindings.findChildViewById(rootView, id);
      if (playDate == null) {
        break missingId;
      }

      id = R.id.rl_avg_gn_score_hint;
      RelativeLayout rlAvgGnScoreHint = ViewBindings.findChildViewById(rootView, id);
      if (rlAvgGnScoreHint == null) {
        break missingId;
      }

      id = R.id.rl_avg_score_hint;
      RelativeLayout rlAvgScoreHint = ViewBindings.findChildViewById(rootView, id);
      if (rlAvgScoreHint == null) {
        break missingId;
      }

      id = R.id.rl_best_score_hint;
      RelativeLayout rlBestScoreHint = ViewBindings.findChildViewById(rootView, id);
      if (rlBestScoreHint == null) {
        break missingId;
      }

      id = R.id.rl_hd_score_card;
      LinearLayout rlHdScoreCard = ViewBindings.findChildViewById(rootView, id);
      if (rlHdScoreCard == null) {
        break missingId;
      }

      id = R.id.rl_hd_score_edit;
      LinearLayout rlHdScoreEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlHdScoreEdit == null) {
        break missingId;
      }

      id = R.id.tv_agv;
      TextView tvAgv = ViewBindings.findChildViewById(rootView, id);
      if (tvAgv == null) {
        break missingId;
      }

      id = R.id.tv_gn_avg;
      SizeAdjustingTextView tvGnAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvGnAvg == null) {
        break missingId;
      }

      id = R.id.tv_hd_avg_put;
      SizeAdjustingTextView tvHdAvgPut = ViewBindings.findChildViewById(rootView, id);
      if (tvHdAvgPut == null) {
        break missingId;
      }

      id = R.id.tv_hd_avg_score;
      SizeAdjustingTextView tvHdAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHdAvgScore == null) {
        break missingId;
      }

      id = R.id.tv_hd_best_score;
      SizeAdjustingTextView tvHdBestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHdBestScore == null) {
        break missingId;
      }

      id = R.id.tv_hd_total_put;
      SizeAdjustingTextView tvHdTotalPut = ViewBindings.findChildViewById(rootView, id);
      if (tvHdTotalPut == null) {
        break missingId;
      }

      id = R.id.tv_hd_total_score;
      TypefaceTextView tvHdTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHdTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_put;
      TextView tvPut = ViewBindings.findChildViewById(rootView, id);
      if (tvPut == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.view_line_history_detail;
      View viewLineHistoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewLineHistoryDetail == null) {
        break missingId;
      }

      // Reached only when all required views were found; the cast requires the root to be a
      // LinearLayout, matching the type of the rootView field.
      return new ItemHistoryDetail1Binding((LinearLayout) rootView, btnHdCheckScoreUserGn,
          clubItem, clubName, crlLeftView, crlRightView, doubleCircle, historyScoreLayout,
          imgAvgGnScoreHint, imgAvgScoreHint, imgBestScoreHint, imgBgScore, imgRoundType,
          layoutButtonScoreRoundDetail, linearLayout, lnHdAnalytics, lnHdLeftItem1,
          menuLayoutCategory, menuLayoutWeather, playDate, rlAvgGnScoreHint, rlAvgScoreHint,
          rlBestScoreHint, rlHdScoreCard, rlHdScoreEdit, tvAgv, tvGnAvg, tvHdAvgPut, tvHdAvgScore,
          tvHdBestScore, tvHdTotalPut, tvHdTotalScore, tvPut, tvScore, viewLineHistoryDetail);
    }
    // This is reached only through a break. getResourceName returns the full name, so a missing
    // club_name gives "Missing required view with ID: com.nordatra.golf:id/club_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

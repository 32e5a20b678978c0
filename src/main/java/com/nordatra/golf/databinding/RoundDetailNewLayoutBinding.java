/*
 * Holds typed references to the views of the round_detail_new_layout layout, so callers can reach
 * them through fields instead of looking up ids. A caller either calls inflate, which builds the
 * view tree and hands its root to bind, or calls bind directly on a tree that is already built.
 * bind looks up each required view by id in a fixed order and stops at the first one that is
 * absent, throwing an exception that names that view's resource. Only when every view is present
 * does bind build the binding, whose final fields never change afterwards.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.google.android.gms.ads.AdView;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null on any instance a caller can hold.
 */
public final class RoundDetailNewLayoutBinding implements ViewBinding {
  /**
   * The root RelativeLayout passed to bind; playHistoryDetail refers to the same object, because
   * bind fills both from the root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Google Mobile Ads banner view found under R.id.adView1; this class only holds the reference
   * and never loads an ad into it.
   */
  @NonNull
  public final AdView adView1;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final Button btnCancelAgency;

  @NonNull
  public final LinearLayout clubItem;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView golfDaySubtitle;

  @NonNull
  public final LinearLayout historyScoreCenter;

  @NonNull
  public final RelativeLayout historyScoreLayout;

  @NonNull
  public final LinearLayout historyScoreLeft;

  @NonNull
  public final LinearLayout historyScoreRight;

  @NonNull
  public final ImageView ivRequestImage;

  @NonNull
  public final LinearLayout llBtnCancel;

  @NonNull
  public final RelativeLayout lnDate;

  @NonNull
  public final LinearLayout mainDetailLayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout menuLayoutAnalysis;

  @NonNull
  public final Button menuLayoutDelete;

  @NonNull
  public final TextView menuLayoutEditScore;

  @NonNull
  public final LinearLayout menuLayoutLeaderBoard;

  @NonNull
  public final TextView menuLayoutMemo;

  @NonNull
  public final TextView menuLayoutScoreCard;

  @NonNull
  public final TextView menuLayoutSendGift;

  @NonNull
  public final LinearLayout menuLayoutShare;

  @NonNull
  public final ImageView menuLayoutWeather;

  @NonNull
  public final TextView playDate;

  /**
   * Not found by id: bind casts the root view itself, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final RelativeLayout playHistoryDetail;

  @NonNull
  public final LinearLayout roundDetailGolfDayItem;

  @NonNull
  public final LinearLayout roundDetailRakutenItem;

  @NonNull
  public final LinearLayout roundRequestDetail;

  @NonNull
  public final ImageView spaceView;

  /**
   * A nested binding for the header, built in bind from the view with id top_menu_layout rather
   * than stored as a raw view.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView tvAvgPar3;

  @NonNull
  public final TextView tvAvgPar4;

  @NonNull
  public final TextView tvAvgPar5;

  @NonNull
  public final TextView tvAvgPut;

  @NonNull
  public final TextView tvAvgScore;

  @NonNull
  public final TextView tvBestScore;

  @NonNull
  public final TextView tvMemoDetail;

  @NonNull
  public final TextView tvPut;

  @NonNull
  public final TextView tvRequestDate;

  @NonNull
  public final TextView tvScoreSum;

  @NonNull
  public final TextView tvTextSumBar;

  @NonNull
  public final TextView tvTextSumPut;

  @NonNull
  public final TextView tvTextSumScore;

  @NonNull
  public final TextView tvTotalRound;

  /**
   * Private so that bind is the only caller, which ensures every argument has already passed its
   * null check before it is stored.
   */
  private RoundDetailNewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView1,
      @NonNull FrameLayout adsView, @NonNull Button btnCancelAgency,
      @NonNull LinearLayout clubItem, @NonNull TextView clubName, @NonNull TextView courseName,
      @NonNull TextView golfDaySubtitle, @NonNull LinearLayout historyScoreCenter,
      @NonNull RelativeLayout historyScoreLayout, @NonNull LinearLayout historyScoreLeft,
      @NonNull LinearLayout historyScoreRight, @NonNull ImageView ivRequestImage,
      @NonNull LinearLayout llBtnCancel, @NonNull RelativeLayout lnDate,
      @NonNull LinearLayout mainDetailLayout, @NonNull LinearLayout menuLayout,
      @NonNull LinearLayout menuLayoutAnalysis, @NonNull Button menuLayoutDelete,
      @NonNull TextView menuLayoutEditScore, @NonNull LinearLayout menuLayoutLeaderBoard,
      @NonNull TextView menuLayoutMemo, @NonNull TextView menuLayoutScoreCard,
      @NonNull TextView menuLayoutSendGift, @NonNull LinearLayout menuLayoutShare,
      @NonNull ImageView menuLayoutWeather, @NonNull TextView playDate,
      @NonNull RelativeLayout playHistoryDetail, @NonNull LinearLayout roundDetailGolfDayItem,
      @NonNull LinearLayout roundDetailRakutenItem, @NonNull LinearLayout roundRequestDetail,
      @NonNull ImageView spaceView, @NonNull HeaderLayoutBinding topMenuLayout,
      @NonNull TextView tvAvgPar3, @NonNull TextView tvAvgPar4, @NonNull TextView tvAvgPar5,
      @NonNull TextView tvAvgPut, @NonNull TextView tvAvgScore, @NonNull TextView tvBestScore,
      @NonNull TextView tvMemoDetail, @NonNull TextView tvPut, @NonNull TextView tvRequestDate,
      @NonNull TextView tvScoreSum, @NonNull TextView tvTextSumBar, @NonNull TextView tvTextSumPut,
      @NonNull TextView tvTextSumScore, @NonNull TextView tvTotalRound) {
    this.rootView = rootView;
    this.adView1 = adView1;
    this.adsView = adsView;
    this.btnCancelAgency = btnCancelAgency;
    this.clubItem = clubItem;
    this.clubName = clubName;
    this.courseName = courseName;
    this.golfDaySubtitle = golfDaySubtitle;
    this.historyScoreCenter = historyScoreCenter;
    this.historyScoreLayout = historyScoreLayout;
    this.historyScoreLeft = historyScoreLeft;
    this.historyScoreRight = historyScoreRight;
    this.ivRequestImage = ivRequestImage;
    this.llBtnCancel = llBtnCancel;
    this.lnDate = lnDate;
    this.mainDetailLayout = mainDetailLayout;
    this.menuLayout = menuLayout;
    this.menuLayoutAnalysis = menuLayoutAnalysis;
    this.menuLayoutDelete = menuLayoutDelete;
    this.menuLayoutEditScore = menuLayoutEditScore;
    this.menuLayoutLeaderBoard = menuLayoutLeaderBoard;
    this.menuLayoutMemo = menuLayoutMemo;
    this.menuLayoutScoreCard = menuLayoutScoreCard;
    this.menuLayoutSendGift = menuLayoutSendGift;
    this.menuLayoutShare = menuLayoutShare;
    this.menuLayoutWeather = menuLayoutWeather;
    this.playDate = playDate;
    this.playHistoryDetail = playHistoryDetail;
    this.roundDetailGolfDayItem = roundDetailGolfDayItem;
    this.roundDetailRakutenItem = roundDetailRakutenItem;
    this.roundRequestDetail = roundRequestDetail;
    this.spaceView = spaceView;
    this.topMenuLayout = topMenuLayout;
    this.tvAvgPar3 = tvAvgPar3;
    this.tvAvgPar4 = tvAvgPar4;
    this.tvAvgPar5 = tvAvgPar5;
    this.tvAvgPut = tvAvgPut;
    this.tvAvgScore = tvAvgScore;
    this.tvBestScore = tvBestScore;
    this.tvMemoDetail = tvMemoDetail;
    this.tvPut = tvPut;
    this.tvRequestDate = tvRequestDate;
    this.tvScoreSum = tvScoreSum;
    this.tvTextSumBar = tvTextSumBar;
    this.tvTextSumPut = tvTextSumPut;
    this.tvTextSumScore = tvTextSumScore;
    this.tvTotalRound = tvTotalRound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns whatever root was given to bind; after inflate this is the newly inflated view,
    // whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static RoundDetailNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so LayoutInflater ignores the layout_ attributes on the root
    // element and the caller must place the returned root into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundDetailNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // for the root, and attaching happens separately through addView. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.round_detail_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown while the
    // root is already added to parent.
    return bind(root);
  }

  @NonNull
  public static RoundDetailNewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Each break leaves this block with id still holding the id of the view just found missing,
    // and control falls through to the throw below. The return inside is reached only when every
    // lookup has succeeded. For example, if adView1 and ads_view are found but btnCancelAgency is
    // null, the break happens with id equal to R.id.btnCancelAgency, and the exception names that
    // resource.
    missingId: {
      id = R.id.adView1;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view with this id but of another
      // class throws ClassCastException instead of taking the break.
      AdView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = R.id.ads_view;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnCancelAgency;
      Button btnCancelAgency = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAgency == null) {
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

      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.golf_day_subtitle;
      TextView golfDaySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (golfDaySubtitle == null) {
        break missingId;
      }

      id = R.id.history_score_center;
      LinearLayout historyScoreCenter = ViewBindings.findChildViewById(rootView, id);
      if (historyScoreCenter == null) {
        break missingId;
      }

      id = R.id.history_score_layout;
      RelativeLayout historyScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyScoreLayout == null) {
        break missingId;
      }

      id = R.id.history_score_left;
      LinearLayout historyScoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (historyScoreLeft == null) {
        break missingId;
      }

      id = R.id.history_score_right;
      LinearLayout historyScoreRight = ViewBindings.findChildViewById(rootView, id);
      if (historyScoreRight == null) {
        break missingId;
      }

      id = R.id.ivRequestImage;
      ImageView ivRequestImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRequestImage == null) {
        break missingId;
      }

      id = R.id.llBtnCancel;
      LinearLayout llBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (llBtnCancel == null) {
        break missingId;
      }

      id = R.id.lnDate;
      RelativeLayout lnDate = ViewBindings.findChildViewById(rootView, id);
      if (lnDate == null) {
        break missingId;
      }

      id = R.id.main_detail_layout;
      LinearLayout mainDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainDetailLayout == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menu_layout_analysis;
      LinearLayout menuLayoutAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (menuLayoutAnalysis == null) {
        break missingId;
      }

      id = R.id.menu_layout_delete;
      Button menuLayoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (menuLayoutDelete == null) {
        break missingId;
      }

      id = R.id.menu_layout_edit_score;
      TextView menuLayoutEditScore = ViewBindings.findChildViewById(rootView, id);
      if (menuLayoutEditScore == null) {
        break missingId;
      }

      id = R.id.menu_layout_leader_board;
      LinearLayout menuLayoutLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (menuLayoutLeaderBoard == null) {
        break missingId;
      }

      id = R.id.menu_layout_memo;
      TextView menuLayoutMemo = ViewBindings.findChildViewById(rootView, id);
      if (menuLayoutMemo == null) {
        break missingId;
      }

      id = R.id.menu_layout_score_card;
      TextView menuLayoutScoreCard = ViewBindings.findChildViewById(rootView, id);
      if (menuLayoutScoreCard == null) {
        break missingId;
      }

      id = R.id.menu_layout_send_gift;
      TextView menuLayoutSendGift = ViewBindings.findChildViewById(rootView, id);
      if (menuLayoutSendGift == null) {
        break missingId;
      }

      id = R.id.menu_layout_share;
      LinearLayout menuLayoutShare = ViewBindings.findChildViewById(rootView, id);
      if (menuLayoutShare == null) {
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

      // The root itself is this container, so it is taken by a cast with no id lookup and can
      // never trigger a break. A root that is not a RelativeLayout throws ClassCastException here,
      // before the remaining lookups run.
      RelativeLayout playHistoryDetail = (RelativeLayout) rootView;

      id = R.id.round_detail_golf_day_item;
      LinearLayout roundDetailGolfDayItem = ViewBindings.findChildViewById(rootView, id);
      if (roundDetailGolfDayItem == null) {
        break missingId;
      }

      id = R.id.round_detail_rakuten_item;
      LinearLayout roundDetailRakutenItem = ViewBindings.findChildViewById(rootView, id);
      if (roundDetailRakutenItem == null) {
        break missingId;
      }

      id = R.id.round_request_detail;
      LinearLayout roundRequestDetail = ViewBindings.findChildViewById(rootView, id);
      if (roundRequestDetail == null) {
        break missingId;
      }

      id = R.id.space_view;
      ImageView spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      // Looked up as a plain View because only its children are typed, and they are bound on the
      // next step.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Hands the header view to the header binding's own bind; anything that call throws
      // propagates straight out, skipping the missingId message below.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.tvAvgPar3;
      TextView tvAvgPar3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPar3 == null) {
        break missingId;
      }

      id = R.id.tvAvgPar4;
      TextView tvAvgPar4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPar4 == null) {
        break missingId;
      }

      id = R.id.tvAvgPar5;
      TextView tvAvgPar5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPar5 == null) {
        break missingId;
      }

      id = R.id.tvAvgPut;
      TextView tvAvgPut = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPut == null) {
        break missingId;
      }

      id = R.id.tvAvgScore;
      TextView tvAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgScore == null) {
        break missingId;
      }

      id = R.id.tvBestScore;
      TextView tvBestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBestScore == null) {
        break missingId;
      }

      id = R.id.tvMemoDetail;
      TextView tvMemoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoDetail == null) {
        break missingId;
      }

      id = R.id.tvPut;
      TextView tvPut = ViewBindings.findChildViewById(rootView, id);
      if (tvPut == null) {
        break missingId;
      }

      id = R.id.tvRequestDate;
      TextView tvRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDate == null) {
        break missingId;
      }

      id = R.id.tvScoreSum;
      TextView tvScoreSum = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreSum == null) {
        break missingId;
      }

      id = R.id.tvTextSumBar;
      TextView tvTextSumBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSumBar == null) {
        break missingId;
      }

      id = R.id.tvTextSumPut;
      TextView tvTextSumPut = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSumPut == null) {
        break missingId;
      }

      id = R.id.tvTextSumScore;
      TextView tvTextSumScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSumScore == null) {
        break missingId;
      }

      id = R.id.tvTotalRound;
      TextView tvTotalRound = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRound == null) {
        break missingId;
      }

      // Reached only when every lookup above has found its view; rootView is cast again for the
      // root field, matching the cast used for playHistoryDetail.
      return new RoundDetailNewLayoutBinding((RelativeLayout) rootView, adView1, adsView,
          btnCancelAgency, clubItem, clubName, courseName, golfDaySubtitle, historyScoreCenter,
          historyScoreLayout, historyScoreLeft, historyScoreRight, ivRequestImage, llBtnCancel,
          lnDate, mainDetailLayout, menuLayout, menuLayoutAnalysis, menuLayoutDelete,
          menuLayoutEditScore, menuLayoutLeaderBoard, menuLayoutMemo, menuLayoutScoreCard,
          menuLayoutSendGift, menuLayoutShare, menuLayoutWeather, playDate, playHistoryDetail,
          roundDetailGolfDayItem, roundDetailRakutenItem, roundRequestDetail, spaceView,
          binding_topMenuLayout, tvAvgPar3, tvAvgPar4, tvAvgPar5, tvAvgPut, tvAvgScore,
          tvBestScore, tvMemoDetail, tvPut, tvRequestDate, tvScoreSum, tvTextSumBar, tvTextSumPut,
          tvTextSumScore, tvTotalRound);
    }
    // Runs only after a break, and turns the numeric id it recorded into its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a binding with an
    // absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

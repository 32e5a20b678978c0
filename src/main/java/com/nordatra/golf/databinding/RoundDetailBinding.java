/*
 * Wraps the round_detail layout so callers reach its views through typed final fields instead of
 * repeated id lookups. A caller either inflates the layout through one of the inflate methods,
 * which both end in bind, or passes an existing view tree to bind directly. bind looks up each
 * required view beneath the root in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Otherwise it passes every view to the private constructor. The
 * resulting object holds nothing but those references, and getRoot returns the same root view that
 * bind received.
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

/**
 * The constructor is private, so instances come only from bind; every field is final and set once
 * there, so one binding always refers to one view tree.
 */
public final class RoundDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree; the same object is also exposed as playHistoryDetail, because bind
   * fills that field from the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final Button btnCancelAgency;

  @NonNull
  public final LinearLayout historyScoreCenter;

  @NonNull
  public final LinearLayout historyScoreLayout;

  @NonNull
  public final LinearLayout historyScoreLeft;

  @NonNull
  public final LinearLayout historyScoreRight;

  @NonNull
  public final ImageView ivRequestImage;

  @NonNull
  public final LinearLayout mainDetailLayout;

  /**
   * menu1Layout through menu9Layout are separate required views, looked up one by one in numeric
   * order in bind.
   */
  @NonNull
  public final RelativeLayout menu1Layout;

  @NonNull
  public final RelativeLayout menu2Layout;

  @NonNull
  public final RelativeLayout menu3Layout;

  @NonNull
  public final RelativeLayout menu4Layout;

  @NonNull
  public final RelativeLayout menu5Layout;

  @NonNull
  public final RelativeLayout menu6Layout;

  @NonNull
  public final RelativeLayout menu7Layout;

  @NonNull
  public final RelativeLayout menu8Layout;

  @NonNull
  public final RelativeLayout menu9Layout;

  @NonNull
  public final RelativeLayout menuHideLayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout menuLine1Layout;

  @NonNull
  public final LinearLayout menuLine2Layout;

  @NonNull
  public final LinearLayout menuLine3Layout;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so it
   * never refers to a separate child view.
   */
  @NonNull
  public final RelativeLayout playHistoryDetail;

  @NonNull
  public final LinearLayout roundRequestDetail;

  /**
   * Holds a nested binding, not a view: bind finds the top_menu_layout view and wraps it with
   * HeaderLayoutBinding.bind, so the header's own views are reached through this field.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView tvAvgPut;

  @NonNull
  public final TextView tvAvgScore;

  @NonNull
  public final TextView tvBestScore;

  @NonNull
  public final TextView tvChangeRoundDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEditScore;

  @NonNull
  public final TextView tvLeaderboard;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvRequestDate;

  @NonNull
  public final TextView tvScoreGift;

  @NonNull
  public final TextView tvTextSumBar;

  @NonNull
  public final TextView tvTextSumPut;

  @NonNull
  public final TextView tvTextSumScore;

  @NonNull
  public final TextView tvTotalRound;

  @NonNull
  public final TextView tvViewAnalysis;

  @NonNull
  public final TextView tvViewScorecard;

  @NonNull
  public final TextView tvWeather;

  /**
   * Only stores references and does no lookups or checks of its own, relying on bind to have found
   * every argument. Many parameters share a type, so swapping two TextView or RelativeLayout
   * arguments in the call from bind would still compile but bind the wrong views; keep that call
   * in the same order as this list.
   */
  private RoundDetailBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adsView,
      @NonNull Button btnCancelAgency, @NonNull LinearLayout historyScoreCenter,
      @NonNull LinearLayout historyScoreLayout, @NonNull LinearLayout historyScoreLeft,
      @NonNull LinearLayout historyScoreRight, @NonNull ImageView ivRequestImage,
      @NonNull LinearLayout mainDetailLayout, @NonNull RelativeLayout menu1Layout,
      @NonNull RelativeLayout menu2Layout, @NonNull RelativeLayout menu3Layout,
      @NonNull RelativeLayout menu4Layout, @NonNull RelativeLayout menu5Layout,
      @NonNull RelativeLayout menu6Layout, @NonNull RelativeLayout menu7Layout,
      @NonNull RelativeLayout menu8Layout, @NonNull RelativeLayout menu9Layout,
      @NonNull RelativeLayout menuHideLayout, @NonNull LinearLayout menuLayout,
      @NonNull LinearLayout menuLine1Layout, @NonNull LinearLayout menuLine2Layout,
      @NonNull LinearLayout menuLine3Layout, @NonNull RelativeLayout playHistoryDetail,
      @NonNull LinearLayout roundRequestDetail, @NonNull HeaderLayoutBinding topMenuLayout,
      @NonNull TextView tvAvgPut, @NonNull TextView tvAvgScore, @NonNull TextView tvBestScore,
      @NonNull TextView tvChangeRoundDate, @NonNull TextView tvDelete,
      @NonNull TextView tvEditScore, @NonNull TextView tvLeaderboard, @NonNull TextView tvLogout,
      @NonNull TextView tvMemo, @NonNull TextView tvRequestDate, @NonNull TextView tvScoreGift,
      @NonNull TextView tvTextSumBar, @NonNull TextView tvTextSumPut,
      @NonNull TextView tvTextSumScore, @NonNull TextView tvTotalRound,
      @NonNull TextView tvViewAnalysis, @NonNull TextView tvViewScorecard,
      @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnCancelAgency = btnCancelAgency;
    this.historyScoreCenter = historyScoreCenter;
    this.historyScoreLayout = historyScoreLayout;
    this.historyScoreLeft = historyScoreLeft;
    this.historyScoreRight = historyScoreRight;
    this.ivRequestImage = ivRequestImage;
    this.mainDetailLayout = mainDetailLayout;
    this.menu1Layout = menu1Layout;
    this.menu2Layout = menu2Layout;
    this.menu3Layout = menu3Layout;
    this.menu4Layout = menu4Layout;
    this.menu5Layout = menu5Layout;
    this.menu6Layout = menu6Layout;
    this.menu7Layout = menu7Layout;
    this.menu8Layout = menu8Layout;
    this.menu9Layout = menu9Layout;
    this.menuHideLayout = menuHideLayout;
    this.menuLayout = menuLayout;
    this.menuLine1Layout = menuLine1Layout;
    this.menuLine2Layout = menuLine2Layout;
    this.menuLine3Layout = menuLine3Layout;
    this.playHistoryDetail = playHistoryDetail;
    this.roundRequestDetail = roundRequestDetail;
    this.topMenuLayout = topMenuLayout;
    this.tvAvgPut = tvAvgPut;
    this.tvAvgScore = tvAvgScore;
    this.tvBestScore = tvBestScore;
    this.tvChangeRoundDate = tvChangeRoundDate;
    this.tvDelete = tvDelete;
    this.tvEditScore = tvEditScore;
    this.tvLeaderboard = tvLeaderboard;
    this.tvLogout = tvLogout;
    this.tvMemo = tvMemo;
    this.tvRequestDate = tvRequestDate;
    this.tvScoreGift = tvScoreGift;
    this.tvTextSumBar = tvTextSumBar;
    this.tvTextSumPut = tvTextSumPut;
    this.tvTextSumScore = tvTextSumScore;
    this.tvTotalRound = tvTotalRound;
    this.tvViewAnalysis = tvViewAnalysis;
    this.tvViewScorecard = tvViewScorecard;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, which for the inflate methods is the freshly inflated layout
    // root, whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static RoundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and is left detached;
    // the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout parameters
    // while still returning the layout's own root; with true, LayoutInflater would return the
    // parent instead, which is not the view bind expects.
    View root = inflater.inflate(R.layout.round_detail, parent, false);
    // attachToParent true needs a non-null parent; with parent null, addView below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already inflated and, if requested, added to the parent before bind runs, so if
    // bind throws for a missing view, the attached view stays in the parent.
    return bind(root);
  }

  @NonNull
  public static RoundDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so when the block is left early it still holds the id that
    // failed, and the lookup order decides which id is reported. For example, if both tv_memo and
    // tv_weather are absent, only tv_memo is named, because its check comes first and the block
    // exits there.
    missingId: {
      id = R.id.ads_view;
      // findChildViewById searches the views below rootView; a null result for any required id
      // stops binding at once, and no later lookups run.
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnCancelAgency;
      Button btnCancelAgency = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAgency == null) {
        break missingId;
      }

      id = R.id.history_score_center;
      LinearLayout historyScoreCenter = ViewBindings.findChildViewById(rootView, id);
      if (historyScoreCenter == null) {
        break missingId;
      }

      id = R.id.history_score_layout;
      LinearLayout historyScoreLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.main_detail_layout;
      LinearLayout mainDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainDetailLayout == null) {
        break missingId;
      }

      id = R.id.menu_1_layout;
      RelativeLayout menu1Layout = ViewBindings.findChildViewById(rootView, id);
      if (menu1Layout == null) {
        break missingId;
      }

      id = R.id.menu_2_layout;
      RelativeLayout menu2Layout = ViewBindings.findChildViewById(rootView, id);
      if (menu2Layout == null) {
        break missingId;
      }

      id = R.id.menu_3_layout;
      RelativeLayout menu3Layout = ViewBindings.findChildViewById(rootView, id);
      if (menu3Layout == null) {
        break missingId;
      }

      id = R.id.menu_4_layout;
      RelativeLayout menu4Layout = ViewBindings.findChildViewById(rootView, id);
      if (menu4Layout == null) {
        break missingId;
      }

      id = R.id.menu_5_layout;
      RelativeLayout menu5Layout = ViewBindings.findChildViewById(rootView, id);
      if (menu5Layout == null) {
        break missingId;
      }

      id = R.id.menu_6_layout;
      RelativeLayout menu6Layout = ViewBindings.findChildViewById(rootView, id);
      if (menu6Layout == null) {
        break missingId;
      }

      id = R.id.menu_7_layout;
      RelativeLayout menu7Layout = ViewBindings.findChildViewById(rootView, id);
      if (menu7Layout == null) {
        break missingId;
      }

      id = R.id.menu_8_layout;
      RelativeLayout menu8Layout = ViewBindings.findChildViewById(rootView, id);
      if (menu8Layout == null) {
        break missingId;
      }

      id = R.id.menu_9_layout;
      RelativeLayout menu9Layout = ViewBindings.findChildViewById(rootView, id);
      if (menu9Layout == null) {
        break missingId;
      }

      id = R.id.menu_hide_layout;
      RelativeLayout menuHideLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuHideLayout == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menu_line1_layout;
      LinearLayout menuLine1Layout = ViewBindings.findChildViewById(rootView, id);
      if (menuLine1Layout == null) {
        break missingId;
      }

      id = R.id.menu_line2_layout;
      LinearLayout menuLine2Layout = ViewBindings.findChildViewById(rootView, id);
      if (menuLine2Layout == null) {
        break missingId;
      }

      id = R.id.menu_line3_layout;
      LinearLayout menuLine3Layout = ViewBindings.findChildViewById(rootView, id);
      if (menuLine3Layout == null) {
        break missingId;
      }

      // The root needs no lookup: it is cast straight to RelativeLayout. Binding a tree whose root
      // is another view type therefore throws ClassCastException here, after the first nineteen
      // lookups have succeeded, rather than reporting a missing id.
      RelativeLayout playHistoryDetail = (RelativeLayout) rootView;

      id = R.id.round_request_detail;
      LinearLayout roundRequestDetail = ViewBindings.findChildViewById(rootView, id);
      if (roundRequestDetail == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // The header view must be found before it is wrapped; any exception thrown by
      // HeaderLayoutBinding.bind leaves this method directly instead of going through the
      // missing-id path below.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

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

      id = R.id.tv_change_round_date;
      TextView tvChangeRoundDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRoundDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit_score;
      TextView tvEditScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEditScore == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard;
      TextView tvLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboard == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tvRequestDate;
      TextView tvRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDate == null) {
        break missingId;
      }

      id = R.id.tv_score_gift;
      TextView tvScoreGift = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreGift == null) {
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

      id = R.id.tv_view_analysis;
      TextView tvViewAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_view_scorecard;
      TextView tvViewScorecard = ViewBindings.findChildViewById(rootView, id);
      if (tvViewScorecard == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter and was also passed as playHistoryDetail, so both fields point at one object.
      return new RoundDetailBinding((RelativeLayout) rootView, adsView, btnCancelAgency,
          historyScoreCenter, historyScoreLayout, historyScoreLeft, historyScoreRight,
          ivRequestImage, mainDetailLayout, menu1Layout, menu2Layout, menu3Layout, menu4Layout,
          menu5Layout, menu6Layout, menu7Layout, menu8Layout, menu9Layout, menuHideLayout,
          menuLayout, menuLine1Layout, menuLine2Layout, menuLine3Layout, playHistoryDetail,
          roundRequestDetail, binding_topMenuLayout, tvAvgPut, tvAvgScore, tvBestScore,
          tvChangeRoundDate, tvDelete, tvEditScore, tvLeaderboard, tvLogout, tvMemo, tvRequestDate,
          tvScoreGift, tvTextSumBar, tvTextSumPut, tvTextSumScore, tvTotalRound, tvViewAnalysis,
          tvViewScorecard, tvWeather);
    }
    // getResourceName turns the numeric id into its full resource name of package, type and entry,
    // so a missing tv_memo yields a message ending in id/tv_memo rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is the failure for any absent view; callers that want to recover must
    // catch it around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

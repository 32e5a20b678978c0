/*
 * Binds the views of the activity_input_score layout to typed public fields so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up every required child by id in a fixed order, stops at the first one that is
 * absent, and throws with that id's resource name; only when all are found does it call the
 * private constructor. The root view itself fills scoreEntryWithMap, so the layout's root must be
 * a RelativeLayout. After construction the instance holds only references and does no further
 * work.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

/**
 * Every public field is final and non-null once bind returns, so callers can use them without null
 * checks; the binding itself adds no listeners and changes no view.
 */
public final class ActivityInputScoreBinding implements ViewBinding {
  /**
   * Backs getRoot and refers to the same RelativeLayout object as scoreEntryWithMap.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btMenu;

  @NonNull
  public final LinearLayout clubLayout;

  @NonNull
  public final TextView holeHandicap;

  @NonNull
  public final TextView holeHandicapLabel;

  @NonNull
  public final LinearLayout holeMainLayout;

  @NonNull
  public final TextView holeNumber;

  @NonNull
  public final TextView holePar;

  @NonNull
  public final TextView holeParLabel;

  @NonNull
  public final TextView holeYard;

  @NonNull
  public final TextView holeYardLabel;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgGpsScore;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imvComeBack;

  @NonNull
  public final ImageView imvComeBackFull;

  @NonNull
  public final ImageView imvCompus;

  @NonNull
  public final ImageView imvGps;

  @NonNull
  public final ImageView imvZoomIn;

  @NonNull
  public final ImageView imvZoomOut;

  /**
   * Declared as a plain View, so bind accepts whatever view type sits under R.id.line_bottom
   * without a cast failing.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final Button liveLeaderboardBtn;

  @NonNull
  public final LinearLayout lnBottom;

  @NonNull
  public final LinearLayout middleBottomLayout;

  @NonNull
  public final LinearLayout middleGpsLayout;

  @NonNull
  public final RelativeLayout middleHoleoutLayout;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final LinearLayout middlePlayerLayout;

  @NonNull
  public final LinearLayout middlePlayerLayout1;

  @NonNull
  public final RelativeLayout middleTopLayout;

  @NonNull
  public final LinearLayout middleTopMeLayout;

  @NonNull
  public final Button nextHoleBtn;

  @NonNull
  public final Button prevHoleBtn;

  @NonNull
  public final RelativeLayout rlMainPoint;

  /**
   * Not looked up by id; bind fills it with the root view, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout scoreEntryWithMap;

  /**
   * Typed as ScrollView, so the view under R.id.scrMainPoint must be a ScrollView or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView scrMainPoint;

  @NonNull
  public final LinearLayout tabButtons;

  @NonNull
  public final Button tabFacebookBtn;

  @NonNull
  public final Button tabGpsBtn;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final Button tabScoreBtn;

  @NonNull
  public final Button tabTwitterBtn;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final Button topScorecardBtn;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final LinearLayout viewSwitchMode;

  /**
   * Private, so bind is the only caller. Many parameters share a type, so swapping two same-typed
   * arguments in bind's call still compiles and silently binds the wrong views to fields.
   */
  private ActivityInputScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btMenu, @NonNull LinearLayout clubLayout,
      @NonNull TextView holeHandicap, @NonNull TextView holeHandicapLabel,
      @NonNull LinearLayout holeMainLayout, @NonNull TextView holeNumber, @NonNull TextView holePar,
      @NonNull TextView holeParLabel, @NonNull TextView holeYard, @NonNull TextView holeYardLabel,
      @NonNull ImageView imageView9, @NonNull ImageView imgGpsScore, @NonNull ImageView imgShare,
      @NonNull ImageView imvComeBack, @NonNull ImageView imvComeBackFull,
      @NonNull ImageView imvCompus, @NonNull ImageView imvGps, @NonNull ImageView imvZoomIn,
      @NonNull ImageView imvZoomOut, @NonNull View lineBottom, @NonNull Button liveLeaderboardBtn,
      @NonNull LinearLayout lnBottom, @NonNull LinearLayout middleBottomLayout,
      @NonNull LinearLayout middleGpsLayout, @NonNull RelativeLayout middleHoleoutLayout,
      @NonNull RelativeLayout middleLayout, @NonNull LinearLayout middlePlayerLayout,
      @NonNull LinearLayout middlePlayerLayout1, @NonNull RelativeLayout middleTopLayout,
      @NonNull LinearLayout middleTopMeLayout, @NonNull Button nextHoleBtn,
      @NonNull Button prevHoleBtn, @NonNull RelativeLayout rlMainPoint,
      @NonNull RelativeLayout scoreEntryWithMap, @NonNull ScrollView scrMainPoint,
      @NonNull LinearLayout tabButtons, @NonNull Button tabFacebookBtn, @NonNull Button tabGpsBtn,
      @NonNull RelativeLayout tabLayout, @NonNull Button tabScoreBtn, @NonNull Button tabTwitterBtn,
      @NonNull TextView textView24, @NonNull RelativeLayout topLayout,
      @NonNull Button topScorecardBtn, @NonNull TextView topTitle,
      @NonNull LinearLayout viewSwitchMode) {
    // Stores each reference without checks; non-nullness rests on bind having verified every
    // lookup before calling.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btMenu = btMenu;
    this.clubLayout = clubLayout;
    this.holeHandicap = holeHandicap;
    this.holeHandicapLabel = holeHandicapLabel;
    this.holeMainLayout = holeMainLayout;
    this.holeNumber = holeNumber;
    this.holePar = holePar;
    this.holeParLabel = holeParLabel;
    this.holeYard = holeYard;
    this.holeYardLabel = holeYardLabel;
    this.imageView9 = imageView9;
    this.imgGpsScore = imgGpsScore;
    this.imgShare = imgShare;
    this.imvComeBack = imvComeBack;
    this.imvComeBackFull = imvComeBackFull;
    this.imvCompus = imvCompus;
    this.imvGps = imvGps;
    this.imvZoomIn = imvZoomIn;
    this.imvZoomOut = imvZoomOut;
    this.lineBottom = lineBottom;
    this.liveLeaderboardBtn = liveLeaderboardBtn;
    this.lnBottom = lnBottom;
    this.middleBottomLayout = middleBottomLayout;
    this.middleGpsLayout = middleGpsLayout;
    this.middleHoleoutLayout = middleHoleoutLayout;
    this.middleLayout = middleLayout;
    this.middlePlayerLayout = middlePlayerLayout;
    this.middlePlayerLayout1 = middlePlayerLayout1;
    this.middleTopLayout = middleTopLayout;
    this.middleTopMeLayout = middleTopMeLayout;
    this.nextHoleBtn = nextHoleBtn;
    this.prevHoleBtn = prevHoleBtn;
    this.rlMainPoint = rlMainPoint;
    this.scoreEntryWithMap = scoreEntryWithMap;
    this.scrMainPoint = scrMainPoint;
    this.tabButtons = tabButtons;
    this.tabFacebookBtn = tabFacebookBtn;
    this.tabGpsBtn = tabGpsBtn;
    this.tabLayout = tabLayout;
    this.tabScoreBtn = tabScoreBtn;
    this.tabTwitterBtn = tabTwitterBtn;
    this.textView24 = textView24;
    this.topLayout = topLayout;
    this.topScorecardBtn = topScorecardBtn;
    this.topTitle = topTitle;
    this.viewSwitchMode = viewSwitchMode;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no layout params are generated for the root
   * from its layout attributes.
   */
  @NonNull
  public static ActivityInputScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than
    // parent, which is the view bind must search; a non-null parent still lets the inflater build
    // layout params from the root's attributes.
    View root = inflater.inflate(R.layout.activity_input_score, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true a null parent makes
    // addView throw NullPointerException, so parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view, not only one made by inflate. It succeeds only if every required id is
   * found beneath the root with a compatible type and the root is a RelativeLayout; otherwise it
   * throws rather than returning a partial binding.
   */
  @NonNull
  public static ActivityInputScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed. The lookups follow the field declaration order, and that order decides which id
    // is reported when several are missing.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view of another class under that id raises ClassCastException here instead of the
      // missing-id NullPointerException.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btMenu;
      Button btMenu = ViewBindings.findChildViewById(rootView, id);
      if (btMenu == null) {
        break missingId;
      }

      id = R.id.club_layout;
      LinearLayout clubLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubLayout == null) {
        break missingId;
      }

      id = R.id.hole_handicap;
      TextView holeHandicap = ViewBindings.findChildViewById(rootView, id);
      if (holeHandicap == null) {
        break missingId;
      }

      id = R.id.hole_handicap_label;
      TextView holeHandicapLabel = ViewBindings.findChildViewById(rootView, id);
      if (holeHandicapLabel == null) {
        break missingId;
      }

      id = R.id.hole_main_layout;
      LinearLayout holeMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (holeMainLayout == null) {
        break missingId;
      }

      id = R.id.hole_number;
      TextView holeNumber = ViewBindings.findChildViewById(rootView, id);
      if (holeNumber == null) {
        break missingId;
      }

      // Worked trace: if the layout lacks hole_par but has the seven views checked before it, id
      // is set to R.id.hole_par, the lookup returns null, the break skips every later lookup, and
      // the thrown message ends in id/hole_par.
      id = R.id.hole_par;
      TextView holePar = ViewBindings.findChildViewById(rootView, id);
      if (holePar == null) {
        break missingId;
      }

      id = R.id.hole_par_label;
      TextView holeParLabel = ViewBindings.findChildViewById(rootView, id);
      if (holeParLabel == null) {
        break missingId;
      }

      id = R.id.hole_yard;
      TextView holeYard = ViewBindings.findChildViewById(rootView, id);
      if (holeYard == null) {
        break missingId;
      }

      id = R.id.hole_yard_label;
      TextView holeYardLabel = ViewBindings.findChildViewById(rootView, id);
      if (holeYardLabel == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imgGpsScore;
      ImageView imgGpsScore = ViewBindings.findChildViewById(rootView, id);
      if (imgGpsScore == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imvComeBack;
      ImageView imvComeBack = ViewBindings.findChildViewById(rootView, id);
      if (imvComeBack == null) {
        break missingId;
      }

      id = R.id.imvComeBackFull;
      ImageView imvComeBackFull = ViewBindings.findChildViewById(rootView, id);
      if (imvComeBackFull == null) {
        break missingId;
      }

      id = R.id.imvCompus;
      ImageView imvCompus = ViewBindings.findChildViewById(rootView, id);
      if (imvCompus == null) {
        break missingId;
      }

      id = R.id.imvGps;
      ImageView imvGps = ViewBindings.findChildViewById(rootView, id);
      if (imvGps == null) {
        break missingId;
      }

      id = R.id.imvZoomIn;
      ImageView imvZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (imvZoomIn == null) {
        break missingId;
      }

      id = R.id.imvZoomOut;
      ImageView imvZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (imvZoomOut == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      // The target type is View, so any view class found under this id is accepted and only its
      // absence can fail this step.
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.live_leaderboard_btn;
      Button liveLeaderboardBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveLeaderboardBtn == null) {
        break missingId;
      }

      id = R.id.lnBottom;
      LinearLayout lnBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnBottom == null) {
        break missingId;
      }

      id = R.id.middle_bottom_layout;
      LinearLayout middleBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleBottomLayout == null) {
        break missingId;
      }

      id = R.id.middle_gps_layout;
      LinearLayout middleGpsLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleGpsLayout == null) {
        break missingId;
      }

      id = R.id.middle_holeout_layout;
      RelativeLayout middleHoleoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleHoleoutLayout == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      RelativeLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.middle_player_layout;
      LinearLayout middlePlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (middlePlayerLayout == null) {
        break missingId;
      }

      id = R.id.middle_player_layout1;
      LinearLayout middlePlayerLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (middlePlayerLayout1 == null) {
        break missingId;
      }

      id = R.id.middle_top_layout;
      RelativeLayout middleTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleTopLayout == null) {
        break missingId;
      }

      id = R.id.middle_top_me_layout;
      LinearLayout middleTopMeLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleTopMeLayout == null) {
        break missingId;
      }

      // next_hole_btn and prev_hole_btn are bound only as Buttons; enabling, listeners and labels
      // are left to callers.
      id = R.id.next_hole_btn;
      Button nextHoleBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextHoleBtn == null) {
        break missingId;
      }

      id = R.id.prev_hole_btn;
      Button prevHoleBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevHoleBtn == null) {
        break missingId;
      }

      id = R.id.rl_main_point;
      RelativeLayout rlMainPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlMainPoint == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById looks only below the root, so the root's own view is taken
      // by casting. This cast sits between the rl_main_point and scrMainPoint lookups, so a root
      // that is not a RelativeLayout throws ClassCastException only after the 34 earlier lookups
      // succeed, and the later lookups never run.
      RelativeLayout scoreEntryWithMap = (RelativeLayout) rootView;

      // Lookups resume after the root cast and keep the field declaration order.
      id = R.id.scrMainPoint;
      ScrollView scrMainPoint = ViewBindings.findChildViewById(rootView, id);
      if (scrMainPoint == null) {
        break missingId;
      }

      id = R.id.tab_buttons;
      LinearLayout tabButtons = ViewBindings.findChildViewById(rootView, id);
      if (tabButtons == null) {
        break missingId;
      }

      id = R.id.tab_facebook_btn;
      Button tabFacebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (tabFacebookBtn == null) {
        break missingId;
      }

      id = R.id.tab_gps_btn;
      Button tabGpsBtn = ViewBindings.findChildViewById(rootView, id);
      if (tabGpsBtn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RelativeLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_score_btn;
      Button tabScoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (tabScoreBtn == null) {
        break missingId;
      }

      id = R.id.tab_twitter_btn;
      Button tabTwitterBtn = ViewBindings.findChildViewById(rootView, id);
      if (tabTwitterBtn == null) {
        break missingId;
      }

      // Checked only for presence and for being a TextView; bind neither reads nor verifies its
      // text or any other property.
      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_scorecard_btn;
      Button topScorecardBtn = ViewBindings.findChildViewById(rootView, id);
      if (topScorecardBtn == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Last required lookup; passing it means every view the constructor needs is present and
      // correctly typed.
      id = R.id.viewSwitchMode;
      LinearLayout viewSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchMode == null) {
        break missingId;
      }

      // The root is cast again here for rootView; the arguments must stay in the constructor's
      // parameter order, which matches the field declaration order.
      return new ActivityInputScoreBinding((RelativeLayout) rootView, bottomLayout, btMenu,
          clubLayout, holeHandicap, holeHandicapLabel, holeMainLayout, holeNumber, holePar,
          holeParLabel, holeYard, holeYardLabel, imageView9, imgGpsScore, imgShare, imvComeBack,
          imvComeBackFull, imvCompus, imvGps, imvZoomIn, imvZoomOut, lineBottom, liveLeaderboardBtn,
          lnBottom, middleBottomLayout, middleGpsLayout, middleHoleoutLayout, middleLayout,
          middlePlayerLayout, middlePlayerLayout1, middleTopLayout, middleTopMeLayout, nextHoleBtn,
          prevHoleBtn, rlMainPoint, scoreEntryWithMap, scrMainPoint, tabButtons, tabFacebookBtn,
          tabGpsBtn, tabLayout, tabScoreBtn, tabTwitterBtn, textView24, topLayout, topScorecardBtn,
          topTitle, viewSwitchMode);
    }
    // Maps the numeric id back to a name such as "com.nordatra.golf:id/top_title", so the message
    // points at the layout entry that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Any layout that lacks one of these ids, or carries it only on the root view, fails here with
    // this NullPointerException rather than yielding a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

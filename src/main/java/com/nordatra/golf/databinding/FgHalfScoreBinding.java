/*
 * Gives typed access to the views of the fg_half_score layout, whose root must be a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated root to bind, and both paths end in bind. bind looks up every required id
 * under the root in a fixed order and stops at the first one it cannot find, throwing an exception
 * that names that id. When every lookup succeeds, the private constructor stores each view in a
 * public final field, and the binding exposes the root through getRoot.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.activity.score_input.YgoClubView;
import com.nordatra.golf.activity.score_input.YgoFairwayView;
import com.nordatra.golf.activity.score_input.YgoInputScoreView;
import com.nordatra.golf.activity.score_input.YgoPlayerTab;
import com.nordatra.golf.view.SizeAdjustingTextView;
import com.nordatra.golf.view.TypefaceTextView;
import com.daasuu.bl.BubbleLayout;

/**
 * Each instance is built only through bind, so every public field holds a non-null view found
 * under the same root, and none of them can be reassigned after construction.
 */
public final class FgHalfScoreBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the ViewBinding contract; its
   * RelativeLayout type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHolePart;

  @NonNull
  public final LinearLayout inputScoreLayout;

  @NonNull
  public final ImageView ivFairwayCenter;

  @NonNull
  public final ImageView ivSand;

  /**
   * The four partner avatars are numbered 0 to 3, while the honor inputs below are numbered 1 to
   * 4, so code that pairs them by index has to shift by one.
   */
  @NonNull
  public final AvatarImageLayout partnerPlayerImage0;

  @NonNull
  public final AvatarImageLayout partnerPlayerImage1;

  @NonNull
  public final AvatarImageLayout partnerPlayerImage2;

  @NonNull
  public final AvatarImageLayout partnerPlayerImage3;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final TextView tvBackClub;

  /**
   * Despite the tv prefix, this field is a LinearLayout bound to R.id.tvHolePart; it is a
   * different view from tvHolePart1.
   */
  @NonNull
  public final LinearLayout tvHolePart;

  /**
   * Bound to R.id.tv_hole_part, a separate id from R.id.tvHolePart; the trailing 1 only keeps the
   * two field names apart and does not mean it is the first of a series.
   */
  @NonNull
  public final SizeAdjustingTextView tvHolePart1;

  /**
   * The four honor inputs share one type and differ only by id, so code that walks them in order
   * has to list all four fields by hand.
   */
  @NonNull
  public final TypefaceTextView tvHonorInput1;

  @NonNull
  public final TypefaceTextView tvHonorInput2;

  @NonNull
  public final TypefaceTextView tvHonorInput3;

  @NonNull
  public final TypefaceTextView tvHonorInput4;

  @NonNull
  public final SizeAdjustingTextView tvInputScoreFw;

  /**
   * Key 0 is the only numbered key that has no matching Par text view; keys 1 to 9 each come with
   * a Key and a KeyPar field.
   */
  @NonNull
  public final SizeAdjustingTextView tvKey0;

  @NonNull
  public final SizeAdjustingTextView tvKey1;

  /**
   * Each KeyNPar view is an AppCompatTextView, while its KeyN partner is a SizeAdjustingTextView,
   * so code that treats a key and its Par label alike can only rely on the TextView type they
   * share.
   */
  @NonNull
  public final AppCompatTextView tvKey1Par;

  @NonNull
  public final SizeAdjustingTextView tvKey2;

  @NonNull
  public final AppCompatTextView tvKey2Par;

  @NonNull
  public final SizeAdjustingTextView tvKey3;

  @NonNull
  public final AppCompatTextView tvKey3Par;

  @NonNull
  public final SizeAdjustingTextView tvKey4;

  @NonNull
  public final AppCompatTextView tvKey4Par;

  @NonNull
  public final SizeAdjustingTextView tvKey5;

  @NonNull
  public final AppCompatTextView tvKey5Par;

  @NonNull
  public final SizeAdjustingTextView tvKey6;

  @NonNull
  public final AppCompatTextView tvKey6Par;

  @NonNull
  public final SizeAdjustingTextView tvKey7;

  @NonNull
  public final AppCompatTextView tvKey7Par;

  @NonNull
  public final SizeAdjustingTextView tvKey8;

  @NonNull
  public final AppCompatTextView tvKey8Par;

  @NonNull
  public final SizeAdjustingTextView tvKey9;

  @NonNull
  public final AppCompatTextView tvKey9Par;

  /**
   * tvOBInput and tvWaterInput are both SizeAdjustingTextViews and sit beside the v_plus and v_sub
   * frames for the same ids further down.
   */
  @NonNull
  public final SizeAdjustingTextView tvOBInput;

  /**
   * The three score shot texts mirror the three viewShots layouts at the end of the field list,
   * numbered with no suffix, 2 and 3.
   */
  @NonNull
  public final SizeAdjustingTextView tvScoreShots;

  @NonNull
  public final SizeAdjustingTextView tvScoreShots2;

  @NonNull
  public final SizeAdjustingTextView tvScoreShots3;

  @NonNull
  public final SizeAdjustingTextView tvWaterInput;

  @NonNull
  public final FrameLayout vBackClub;

  /**
   * vFairway, vNumericPutt and vNumericShot use BubbleLayout from the com.daasuu.bl library, so
   * code that reads them needs that library's API, not a plain FrameLayout's.
   */
  @NonNull
  public final BubbleLayout vFairway;

  @NonNull
  public final LinearLayout vFairway1;

  /**
   * vNumeric is a FrameLayout bound to R.id.v_numeric, while vNumeric1 is a LinearLayout bound to
   * R.id.v_numeric_1; the two names point at different views of different types.
   */
  @NonNull
  public final FrameLayout vNumeric;

  @NonNull
  public final LinearLayout vNumeric1;

  @NonNull
  public final BubbleLayout vNumericPutt;

  @NonNull
  public final BubbleLayout vNumericShot;

  /**
   * The plus and sub frames come in pairs for ob and water; each of the four is looked up and
   * required on its own, with no link between them in this class.
   */
  @NonNull
  public final FrameLayout vPlusOb;

  @NonNull
  public final FrameLayout vPlusWater;

  /**
   * The sand on and sand off frames are two separate required views; nothing here decides which
   * one is visible.
   */
  @NonNull
  public final FrameLayout vSandOff;

  @NonNull
  public final FrameLayout vSandOn;

  @NonNull
  public final FrameLayout vSubOb;

  @NonNull
  public final FrameLayout vSubWater;

  @NonNull
  public final LinearLayout viewBunker;

  @NonNull
  public final LinearLayout viewClub1;

  @NonNull
  public final LinearLayout viewClub2;

  @NonNull
  public final LinearLayout viewClub3;

  @NonNull
  public final FrameLayout viewClubContainer;

  /**
   * viewClubs, viewFairwayContainer, viewInputScore and viewPlayerTab are custom view classes from
   * the score_input package; if the layout declares a different class for any of these ids, bind
   * fails when the found view is assigned to the typed local.
   */
  @NonNull
  public final YgoClubView viewClubs;

  @NonNull
  public final YgoFairwayView viewFairwayContainer;

  @NonNull
  public final YgoInputScoreView viewInputScore;

  @NonNull
  public final YgoPlayerTab viewPlayerTab;

  @NonNull
  public final LinearLayout viewShots;

  @NonNull
  public final LinearLayout viewShots2;

  @NonNull
  public final LinearLayout viewShots3;

  /**
   * Private so that only bind can create a binding, which keeps every field non-null. The
   * parameter order must match the argument list of the call in bind, because many parameters
   * share a type and a swapped pair would still compile.
   */
  private FgHalfScoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHolePart,
      @NonNull LinearLayout inputScoreLayout, @NonNull ImageView ivFairwayCenter,
      @NonNull ImageView ivSand, @NonNull AvatarImageLayout partnerPlayerImage0,
      @NonNull AvatarImageLayout partnerPlayerImage1, @NonNull AvatarImageLayout partnerPlayerImage2,
      @NonNull AvatarImageLayout partnerPlayerImage3, @NonNull LinearLayout scoreContainer,
      @NonNull TextView tvBackClub, @NonNull LinearLayout tvHolePart,
      @NonNull SizeAdjustingTextView tvHolePart1, @NonNull TypefaceTextView tvHonorInput1,
      @NonNull TypefaceTextView tvHonorInput2, @NonNull TypefaceTextView tvHonorInput3,
      @NonNull TypefaceTextView tvHonorInput4, @NonNull SizeAdjustingTextView tvInputScoreFw,
      @NonNull SizeAdjustingTextView tvKey0, @NonNull SizeAdjustingTextView tvKey1,
      @NonNull AppCompatTextView tvKey1Par, @NonNull SizeAdjustingTextView tvKey2,
      @NonNull AppCompatTextView tvKey2Par, @NonNull SizeAdjustingTextView tvKey3,
      @NonNull AppCompatTextView tvKey3Par, @NonNull SizeAdjustingTextView tvKey4,
      @NonNull AppCompatTextView tvKey4Par, @NonNull SizeAdjustingTextView tvKey5,
      @NonNull AppCompatTextView tvKey5Par, @NonNull SizeAdjustingTextView tvKey6,
      @NonNull AppCompatTextView tvKey6Par, @NonNull SizeAdjustingTextView tvKey7,
      @NonNull AppCompatTextView tvKey7Par, @NonNull SizeAdjustingTextView tvKey8,
      @NonNull AppCompatTextView tvKey8Par, @NonNull SizeAdjustingTextView tvKey9,
      @NonNull AppCompatTextView tvKey9Par, @NonNull SizeAdjustingTextView tvOBInput,
      @NonNull SizeAdjustingTextView tvScoreShots, @NonNull SizeAdjustingTextView tvScoreShots2,
      @NonNull SizeAdjustingTextView tvScoreShots3, @NonNull SizeAdjustingTextView tvWaterInput,
      @NonNull FrameLayout vBackClub, @NonNull BubbleLayout vFairway,
      @NonNull LinearLayout vFairway1, @NonNull FrameLayout vNumeric,
      @NonNull LinearLayout vNumeric1, @NonNull BubbleLayout vNumericPutt,
      @NonNull BubbleLayout vNumericShot, @NonNull FrameLayout vPlusOb,
      @NonNull FrameLayout vPlusWater, @NonNull FrameLayout vSandOff,
      @NonNull FrameLayout vSandOn, @NonNull FrameLayout vSubOb, @NonNull FrameLayout vSubWater,
      @NonNull LinearLayout viewBunker, @NonNull LinearLayout viewClub1,
      @NonNull LinearLayout viewClub2, @NonNull LinearLayout viewClub3,
      @NonNull FrameLayout viewClubContainer, @NonNull YgoClubView viewClubs,
      @NonNull YgoFairwayView viewFairwayContainer, @NonNull YgoInputScoreView viewInputScore,
      @NonNull YgoPlayerTab viewPlayerTab, @NonNull LinearLayout viewShots,
      @NonNull LinearLayout viewShots2, @NonNull LinearLayout viewShots3) {
    // Each assignment copies one parameter into the field of the same name; the root is kept whole
    // and stays reachable only through getRoot.
    this.rootView = rootView;
    this.imgHolePart = imgHolePart;
    this.inputScoreLayout = inputScoreLayout;
    this.ivFairwayCenter = ivFairwayCenter;
    this.ivSand = ivSand;
    this.partnerPlayerImage0 = partnerPlayerImage0;
    this.partnerPlayerImage1 = partnerPlayerImage1;
    this.partnerPlayerImage2 = partnerPlayerImage2;
    this.partnerPlayerImage3 = partnerPlayerImage3;
    this.scoreContainer = scoreContainer;
    this.tvBackClub = tvBackClub;
    this.tvHolePart = tvHolePart;
    this.tvHolePart1 = tvHolePart1;
    this.tvHonorInput1 = tvHonorInput1;
    this.tvHonorInput2 = tvHonorInput2;
    this.tvHonorInput3 = tvHonorInput3;
    this.tvHonorInput4 = tvHonorInput4;
    this.tvInputScoreFw = tvInputScoreFw;
    this.tvKey0 = tvKey0;
    this.tvKey1 = tvKey1;
    this.tvKey1Par = tvKey1Par;
    this.tvKey2 = tvKey2;
    this.tvKey2Par = tvKey2Par;
    this.tvKey3 = tvKey3;
    this.tvKey3Par = tvKey3Par;
    this.tvKey4 = tvKey4;
    this.tvKey4Par = tvKey4Par;
    this.tvKey5 = tvKey5;
    this.tvKey5Par = tvKey5Par;
    this.tvKey6 = tvKey6;
    this.tvKey6Par = tvKey6Par;
    this.tvKey7 = tvKey7;
    this.tvKey7Par = tvKey7Par;
    this.tvKey8 = tvKey8;
    this.tvKey8Par = tvKey8Par;
    this.tvKey9 = tvKey9;
    this.tvKey9Par = tvKey9Par;
    this.tvOBInput = tvOBInput;
    this.tvScoreShots = tvScoreShots;
    this.tvScoreShots2 = tvScoreShots2;
    this.tvScoreShots3 = tvScoreShots3;
    this.tvWaterInput = tvWaterInput;
    this.vBackClub = vBackClub;
    this.vFairway = vFairway;
    this.vFairway1 = vFairway1;
    this.vNumeric = vNumeric;
    this.vNumeric1 = vNumeric1;
    this.vNumericPutt = vNumericPutt;
    this.vNumericShot = vNumericShot;
    this.vPlusOb = vPlusOb;
    this.vPlusWater = vPlusWater;
    this.vSandOff = vSandOff;
    this.vSandOn = vSandOn;
    this.vSubOb = vSubOb;
    this.vSubWater = vSubWater;
    this.viewBunker = viewBunker;
    this.viewClub1 = viewClub1;
    this.viewClub2 = viewClub2;
    this.viewClub3 = viewClub3;
    this.viewClubContainer = viewClubContainer;
    this.viewClubs = viewClubs;
    this.viewFairwayContainer = viewFairwayContainer;
    this.viewInputScore = viewInputScore;
    this.viewPlayerTab = viewPlayerTab;
    this.viewShots = viewShots;
    this.viewShots2 = viewShots2;
    this.viewShots3 = viewShots3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, so code that removes or re-parents
    // the screen uses this view.
    return rootView;
  }

  @NonNull
  public static FgHalfScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's own layout parameters from the XML are
    // not resolved against any container; callers that need those parameters should use the
    // three-argument overload with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgHalfScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so LayoutInflater returns the layout's own root
    // and not the parent; bind needs that root, because it casts it to RelativeLayout and searches
    // under it. The parent, when given, is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fg_half_score, parent, false);
    // Attaching is done here by hand instead of by LayoutInflater. A precondition follows: when
    // attachToParent is true, parent must be non-null, or addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing view is reported only after the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FgHalfScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, and no null reference ever reaches a field.
    missingId: {
      id = R.id.img_hole_part;
      // findChildViewById searches the views under rootView, and its generic return is assigned to
      // the typed local; if a view with this id exists but has an incompatible class, the
      // assignment throws ClassCastException instead of taking the null path.
      ImageView imgHolePart = ViewBindings.findChildViewById(rootView, id);
      if (imgHolePart == null) {
        // Leaving the block here skips every remaining lookup, so only the first missing id is
        // reported even when several are absent.
        break missingId;
      }

      id = R.id.inputScoreLayout;
      LinearLayout inputScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputScoreLayout == null) {
        break missingId;
      }

      id = R.id.ivFairwayCenter;
      ImageView ivFairwayCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivFairwayCenter == null) {
        break missingId;
      }

      // Example trace: if the layout has img_hole_part, inputScoreLayout and ivFairwayCenter but
      // no ivSand, id is set to R.id.ivSand, the lookup returns null, the break leaves the block,
      // and the exception message ends with that id's resource name.
      id = R.id.ivSand;
      ImageView ivSand = ViewBindings.findChildViewById(rootView, id);
      if (ivSand == null) {
        break missingId;
      }

      id = R.id.partner_player_image0;
      AvatarImageLayout partnerPlayerImage0 = ViewBindings.findChildViewById(rootView, id);
      if (partnerPlayerImage0 == null) {
        break missingId;
      }

      id = R.id.partner_player_image1;
      AvatarImageLayout partnerPlayerImage1 = ViewBindings.findChildViewById(rootView, id);
      if (partnerPlayerImage1 == null) {
        break missingId;
      }

      id = R.id.partner_player_image2;
      AvatarImageLayout partnerPlayerImage2 = ViewBindings.findChildViewById(rootView, id);
      if (partnerPlayerImage2 == null) {
        break missingId;
      }

      id = R.id.partner_player_image3;
      AvatarImageLayout partnerPlayerImage3 = ViewBindings.findChildViewById(rootView, id);
      if (partnerPlayerImage3 == null) {
        break missingId;
      }

      id = R.id.scoreContainer;
      LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.tvBackClub;
      TextView tvBackClub = ViewBindings.findChildViewById(rootView, id);
      if (tvBackClub == null) {
        break missingId;
      }

      id = R.id.tvHolePart;
      LinearLayout tvHolePart = ViewBindings.findChildViewById(rootView, id);
      if (tvHolePart == null) {
        break missingId;
      }

      // R.id.tv_hole_part and R.id.tvHolePart above are two different ids; changing either in the
      // layout affects only its own field.
      id = R.id.tv_hole_part;
      SizeAdjustingTextView tvHolePart1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHolePart1 == null) {
        break missingId;
      }

      id = R.id.tv_honor_input_1;
      TypefaceTextView tvHonorInput1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorInput1 == null) {
        break missingId;
      }

      id = R.id.tv_honor_input_2;
      TypefaceTextView tvHonorInput2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorInput2 == null) {
        break missingId;
      }

      id = R.id.tv_honor_input_3;
      TypefaceTextView tvHonorInput3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorInput3 == null) {
        break missingId;
      }

      id = R.id.tv_honor_input_4;
      TypefaceTextView tvHonorInput4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorInput4 == null) {
        break missingId;
      }

      id = R.id.tvInputScoreFw;
      SizeAdjustingTextView tvInputScoreFw = ViewBindings.findChildViewById(rootView, id);
      if (tvInputScoreFw == null) {
        break missingId;
      }

      // Key 0 is checked alone, and then each key from 1 to 9 is checked right before its Par
      // view, so a layout with tvKey3 but without tvKey3Par fails at tvKey3Par before tvKey4 is
      // looked up.
      id = R.id.tvKey0;
      SizeAdjustingTextView tvKey0 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey0 == null) {
        break missingId;
      }

      id = R.id.tvKey1;
      SizeAdjustingTextView tvKey1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey1 == null) {
        break missingId;
      }

      id = R.id.tvKey1Par;
      AppCompatTextView tvKey1Par = ViewBindings.findChildViewById(rootView, id);
      if (tvKey1Par == null) {
        break missingId;
      }

      id = R.id.tvKey2;
      SizeAdjustingTextView tvKey2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey2 == null) {
        break missingId;
      }

      id = R.id.tvKey2Par;
      AppCompatTextView tvKey2Par = ViewBindings.findChildViewById(rootView, id);
      if (tvKey2Par == null) {
        break missingId;
      }

      id = R.id.tvKey3;
      SizeAdjustingTextView tvKey3 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey3 == null) {
        break missingId;
      }

      id = R.id.tvKey3Par;
      AppCompatTextView tvKey3Par = ViewBindings.findChildViewById(rootView, id);
      if (tvKey3Par == null) {
        break missingId;
      }

      id = R.id.tvKey4;
      SizeAdjustingTextView tvKey4 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey4 == null) {
        break missingId;
      }

      id = R.id.tvKey4Par;
      AppCompatTextView tvKey4Par = ViewBindings.findChildViewById(rootView, id);
      if (tvKey4Par == null) {
        break missingId;
      }

      id = R.id.tvKey5;
      SizeAdjustingTextView tvKey5 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey5 == null) {
        break missingId;
      }

      id = R.id.tvKey5Par;
      AppCompatTextView tvKey5Par = ViewBindings.findChildViewById(rootView, id);
      if (tvKey5Par == null) {
        break missingId;
      }

      id = R.id.tvKey6;
      SizeAdjustingTextView tvKey6 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey6 == null) {
        break missingId;
      }

      id = R.id.tvKey6Par;
      AppCompatTextView tvKey6Par = ViewBindings.findChildViewById(rootView, id);
      if (tvKey6Par == null) {
        break missingId;
      }

      id = R.id.tvKey7;
      SizeAdjustingTextView tvKey7 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey7 == null) {
        break missingId;
      }

      id = R.id.tvKey7Par;
      AppCompatTextView tvKey7Par = ViewBindings.findChildViewById(rootView, id);
      if (tvKey7Par == null) {
        break missingId;
      }

      id = R.id.tvKey8;
      SizeAdjustingTextView tvKey8 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey8 == null) {
        break missingId;
      }

      id = R.id.tvKey8Par;
      AppCompatTextView tvKey8Par = ViewBindings.findChildViewById(rootView, id);
      if (tvKey8Par == null) {
        break missingId;
      }

      id = R.id.tvKey9;
      SizeAdjustingTextView tvKey9 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey9 == null) {
        break missingId;
      }

      id = R.id.tvKey9Par;
      AppCompatTextView tvKey9Par = ViewBindings.findChildViewById(rootView, id);
      if (tvKey9Par == null) {
        break missingId;
      }

      id = R.id.tvOBInput;
      SizeAdjustingTextView tvOBInput = ViewBindings.findChildViewById(rootView, id);
      if (tvOBInput == null) {
        break missingId;
      }

      id = R.id.tvScoreShots;
      SizeAdjustingTextView tvScoreShots = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreShots == null) {
        break missingId;
      }

      id = R.id.tvScoreShots2;
      SizeAdjustingTextView tvScoreShots2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreShots2 == null) {
        break missingId;
      }

      id = R.id.tvScoreShots3;
      SizeAdjustingTextView tvScoreShots3 = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreShots3 == null) {
        break missingId;
      }

      id = R.id.tvWaterInput;
      SizeAdjustingTextView tvWaterInput = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterInput == null) {
        break missingId;
      }

      id = R.id.v_back_club;
      FrameLayout vBackClub = ViewBindings.findChildViewById(rootView, id);
      if (vBackClub == null) {
        break missingId;
      }

      // BubbleLayout lookups follow the same rule as the rest: the view must exist under the root
      // and be assignable to the library's BubbleLayout class.
      id = R.id.v_fairway;
      BubbleLayout vFairway = ViewBindings.findChildViewById(rootView, id);
      if (vFairway == null) {
        break missingId;
      }

      id = R.id.v_fairway_1;
      LinearLayout vFairway1 = ViewBindings.findChildViewById(rootView, id);
      if (vFairway1 == null) {
        break missingId;
      }

      id = R.id.v_numeric;
      FrameLayout vNumeric = ViewBindings.findChildViewById(rootView, id);
      if (vNumeric == null) {
        break missingId;
      }

      id = R.id.v_numeric_1;
      LinearLayout vNumeric1 = ViewBindings.findChildViewById(rootView, id);
      if (vNumeric1 == null) {
        break missingId;
      }

      id = R.id.v_numeric_putt;
      BubbleLayout vNumericPutt = ViewBindings.findChildViewById(rootView, id);
      if (vNumericPutt == null) {
        break missingId;
      }

      id = R.id.v_numeric_shot;
      BubbleLayout vNumericShot = ViewBindings.findChildViewById(rootView, id);
      if (vNumericShot == null) {
        break missingId;
      }

      id = R.id.v_plus_ob;
      FrameLayout vPlusOb = ViewBindings.findChildViewById(rootView, id);
      if (vPlusOb == null) {
        break missingId;
      }

      id = R.id.v_plus_water;
      FrameLayout vPlusWater = ViewBindings.findChildViewById(rootView, id);
      if (vPlusWater == null) {
        break missingId;
      }

      id = R.id.v_sand_off;
      FrameLayout vSandOff = ViewBindings.findChildViewById(rootView, id);
      if (vSandOff == null) {
        break missingId;
      }

      id = R.id.v_sand_on;
      FrameLayout vSandOn = ViewBindings.findChildViewById(rootView, id);
      if (vSandOn == null) {
        break missingId;
      }

      id = R.id.v_sub_ob;
      FrameLayout vSubOb = ViewBindings.findChildViewById(rootView, id);
      if (vSubOb == null) {
        break missingId;
      }

      id = R.id.v_sub_water;
      FrameLayout vSubWater = ViewBindings.findChildViewById(rootView, id);
      if (vSubWater == null) {
        break missingId;
      }

      id = R.id.viewBunker;
      LinearLayout viewBunker = ViewBindings.findChildViewById(rootView, id);
      if (viewBunker == null) {
        break missingId;
      }

      id = R.id.viewClub1;
      LinearLayout viewClub1 = ViewBindings.findChildViewById(rootView, id);
      if (viewClub1 == null) {
        break missingId;
      }

      id = R.id.viewClub2;
      LinearLayout viewClub2 = ViewBindings.findChildViewById(rootView, id);
      if (viewClub2 == null) {
        break missingId;
      }

      id = R.id.viewClub3;
      LinearLayout viewClub3 = ViewBindings.findChildViewById(rootView, id);
      if (viewClub3 == null) {
        break missingId;
      }

      id = R.id.viewClubContainer;
      FrameLayout viewClubContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewClubContainer == null) {
        break missingId;
      }

      // The custom score_input views are required like the plain layouts; a layout variant that
      // leaves any of them out cannot be bound by this class at all.
      id = R.id.viewClubs;
      YgoClubView viewClubs = ViewBindings.findChildViewById(rootView, id);
      if (viewClubs == null) {
        break missingId;
      }

      id = R.id.viewFairwayContainer;
      YgoFairwayView viewFairwayContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFairwayContainer == null) {
        break missingId;
      }

      id = R.id.viewInputScore;
      YgoInputScoreView viewInputScore = ViewBindings.findChildViewById(rootView, id);
      if (viewInputScore == null) {
        break missingId;
      }

      id = R.id.viewPlayerTab;
      YgoPlayerTab viewPlayerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerTab == null) {
        break missingId;
      }

      id = R.id.viewShots;
      LinearLayout viewShots = ViewBindings.findChildViewById(rootView, id);
      if (viewShots == null) {
        break missingId;
      }

      id = R.id.viewShots2;
      LinearLayout viewShots2 = ViewBindings.findChildViewById(rootView, id);
      if (viewShots2 == null) {
        break missingId;
      }

      // viewShots3 is the last required id; once it is found, every local is non-null and control
      // reaches the constructor call.
      id = R.id.viewShots3;
      LinearLayout viewShots3 = ViewBindings.findChildViewById(rootView, id);
      if (viewShots3 == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; any other root throws
      // ClassCastException here, after all the child lookups have already passed.
      return new FgHalfScoreBinding((RelativeLayout) rootView, imgHolePart, inputScoreLayout,
          ivFairwayCenter, ivSand, partnerPlayerImage0, partnerPlayerImage1, partnerPlayerImage2,
          partnerPlayerImage3, scoreContainer, tvBackClub, tvHolePart, tvHolePart1, tvHonorInput1,
          tvHonorInput2, tvHonorInput3, tvHonorInput4, tvInputScoreFw, tvKey0, tvKey1, tvKey1Par,
          tvKey2, tvKey2Par, tvKey3, tvKey3Par, tvKey4, tvKey4Par, tvKey5, tvKey5Par, tvKey6,
          tvKey6Par, tvKey7, tvKey7Par, tvKey8, tvKey8Par, tvKey9, tvKey9Par, tvOBInput,
          tvScoreShots, tvScoreShots2, tvScoreShots3, tvWaterInput, vBackClub, vFairway, vFairway1,
          vNumeric, vNumeric1, vNumericPutt, vNumericShot, vPlusOb, vPlusWater, vSandOff, vSandOn,
          vSubOb, vSubWater, viewBunker, viewClub1, viewClub2, viewClub3, viewClubContainer,
          viewClubs, viewFairwayContainer, viewInputScore, viewPlayerTab, viewShots, viewShots2,
          viewShots3);
    }
    // Only reached through a break. getResourceName turns the failed id into its full resource
    // name of the form package:type/entry, so the message names the view instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended to a fixed prefix; callers
    // that inflate a layout variant lacking any required id get this exception, never a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

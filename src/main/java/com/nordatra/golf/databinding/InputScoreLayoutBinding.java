/*
 * Binds the input_score_layout views, mostly LinearLayout groups paired with ImageView and
 * TextView children, to public final fields for score entry screens. The static inflate methods
 * create the view tree and route it through bind. bind is also the entry point for a root that
 * already exists. It looks up twenty-seven children in sequence, casts the root for relScoreEntry,
 * and only after every lookup passes calls the private constructor, which copies each reference
 * into its field. A missing id ends the sequence at once with a NullPointerException naming that
 * id, so later ids are not checked.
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

public final class InputScoreLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fairwayCenter;

  @NonNull
  public final LinearLayout fairwayCenterPar3;

  @NonNull
  public final LinearLayout fairwayLeft;

  @NonNull
  public final LinearLayout fairwayRight;

  /**
   * Bound to R.id.gb; the fields gb, ob and wh are LinearLayouts, and ivgb, tvob and tvwh are the
   * ImageView and TextViews bound to ids of the same names.
   */
  @NonNull
  public final LinearLayout gb;

  @NonNull
  public final TextView groupEntryPlayer;

  @NonNull
  public final LinearLayout groupFairway;

  @NonNull
  public final LinearLayout groupFairwayLeft;

  @NonNull
  public final LinearLayout groupFairwayRight;

  @NonNull
  public final LinearLayout groupPlayerHole;

  @NonNull
  public final RelativeLayout groupStroke;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivgb;

  /**
   * This container and lnFairwayLeftPar3 are both required children, so the layout has to contain
   * both at once for bind to succeed.
   */
  @NonNull
  public final LinearLayout lnFairwayLeftNotPar3;

  @NonNull
  public final LinearLayout lnFairwayLeftPar3;

  @NonNull
  public final LinearLayout ob;

  /**
   * Refers to the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout relScoreEntry;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvCenterPar3;

  @NonNull
  public final TextView tvFairwayTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvob;

  @NonNull
  public final TextView tvwh;

  @NonNull
  public final LinearLayout wh;

  /**
   * Many parameters share a type, so an argument swapped in the call from bind would still compile
   * but wire a field to the wrong view; the order here must match that call.
   */
  private InputScoreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fairwayCenter, @NonNull LinearLayout fairwayCenterPar3,
      @NonNull LinearLayout fairwayLeft, @NonNull LinearLayout fairwayRight,
      @NonNull LinearLayout gb, @NonNull TextView groupEntryPlayer,
      @NonNull LinearLayout groupFairway, @NonNull LinearLayout groupFairwayLeft,
      @NonNull LinearLayout groupFairwayRight, @NonNull LinearLayout groupPlayerHole,
      @NonNull RelativeLayout groupStroke, @NonNull ImageView ivCenter,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ImageView ivgb,
      @NonNull LinearLayout lnFairwayLeftNotPar3, @NonNull LinearLayout lnFairwayLeftPar3,
      @NonNull LinearLayout ob, @NonNull RelativeLayout relScoreEntry, @NonNull TextView tvCenter,
      @NonNull TextView tvCenterPar3, @NonNull TextView tvFairwayTitle, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvob, @NonNull TextView tvwh,
      @NonNull LinearLayout wh) {
    this.rootView = rootView;
    this.fairwayCenter = fairwayCenter;
    this.fairwayCenterPar3 = fairwayCenterPar3;
    this.fairwayLeft = fairwayLeft;
    this.fairwayRight = fairwayRight;
    this.gb = gb;
    this.groupEntryPlayer = groupEntryPlayer;
    this.groupFairway = groupFairway;
    this.groupFairwayLeft = groupFairwayLeft;
    this.groupFairwayRight = groupFairwayRight;
    this.groupPlayerHole = groupPlayerHole;
    this.groupStroke = groupStroke;
    this.ivCenter = ivCenter;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivgb = ivgb;
    this.lnFairwayLeftNotPar3 = lnFairwayLeftNotPar3;
    this.lnFairwayLeftPar3 = lnFairwayLeftPar3;
    this.ob = ob;
    this.relScoreEntry = relScoreEntry;
    this.tvCenter = tvCenter;
    this.tvCenterPar3 = tvCenterPar3;
    this.tvFairwayTitle = tvFairwayTitle;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvob = tvob;
    this.tvwh = tvwh;
    this.wh = wh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to the constructor, the same RelativeLayout held in relScoreEntry.
    return rootView;
  }

  @NonNull
  public static InputScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. The manual addView then
    // attaches it only on request, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.input_score_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputScoreLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break leaves id holding exactly the view
      // that was not found. With fairway_center absent, for instance, the loop stops here and the
      // message names fairway_center.
      id = R.id.fairway_center;
      LinearLayout fairwayCenter = ViewBindings.findChildViewById(rootView, id);
      if (fairwayCenter == null) {
        break missingId;
      }

      // The id uses snake_case while the field is camelCase, so fairway_center_par_3 maps to
      // fairwayCenterPar3. Search for the snake_case form when tracing this view in the layout.
      id = R.id.fairway_center_par_3;
      LinearLayout fairwayCenterPar3 = ViewBindings.findChildViewById(rootView, id);
      if (fairwayCenterPar3 == null) {
        break missingId;
      }

      id = R.id.fairway_left;
      LinearLayout fairwayLeft = ViewBindings.findChildViewById(rootView, id);
      if (fairwayLeft == null) {
        break missingId;
      }

      id = R.id.fairway_right;
      LinearLayout fairwayRight = ViewBindings.findChildViewById(rootView, id);
      if (fairwayRight == null) {
        break missingId;
      }

      id = R.id.gb;
      LinearLayout gb = ViewBindings.findChildViewById(rootView, id);
      if (gb == null) {
        break missingId;
      }

      id = R.id.group_entry_player;
      TextView groupEntryPlayer = ViewBindings.findChildViewById(rootView, id);
      if (groupEntryPlayer == null) {
        break missingId;
      }

      id = R.id.group_fairway;
      LinearLayout groupFairway = ViewBindings.findChildViewById(rootView, id);
      if (groupFairway == null) {
        break missingId;
      }

      id = R.id.group_fairway_left;
      LinearLayout groupFairwayLeft = ViewBindings.findChildViewById(rootView, id);
      if (groupFairwayLeft == null) {
        break missingId;
      }

      id = R.id.group_fairway_right;
      LinearLayout groupFairwayRight = ViewBindings.findChildViewById(rootView, id);
      if (groupFairwayRight == null) {
        break missingId;
      }

      id = R.id.group_player_hole;
      LinearLayout groupPlayerHole = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayerHole == null) {
        break missingId;
      }

      id = R.id.group_stroke;
      RelativeLayout groupStroke = ViewBindings.findChildViewById(rootView, id);
      if (groupStroke == null) {
        break missingId;
      }

      // From here the ids are written in camelCase and keep the same names as the fields, unlike
      // the snake_case ids above.
      id = R.id.ivCenter;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivgb;
      ImageView ivgb = ViewBindings.findChildViewById(rootView, id);
      if (ivgb == null) {
        break missingId;
      }

      id = R.id.lnFairwayLeftNotPar3;
      LinearLayout lnFairwayLeftNotPar3 = ViewBindings.findChildViewById(rootView, id);
      if (lnFairwayLeftNotPar3 == null) {
        break missingId;
      }

      id = R.id.lnFairwayLeftPar3;
      LinearLayout lnFairwayLeftPar3 = ViewBindings.findChildViewById(rootView, id);
      if (lnFairwayLeftPar3 == null) {
        break missingId;
      }

      id = R.id.ob;
      LinearLayout ob = ViewBindings.findChildViewById(rootView, id);
      if (ob == null) {
        break missingId;
      }

      // The root becomes relScoreEntry by cast, not by lookup, so no id check or break occurs for
      // it. A non-RelativeLayout root throws ClassCastException here.
      RelativeLayout relScoreEntry = (RelativeLayout) rootView;

      id = R.id.tvCenter;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      // The id mixes styles as tvCenter_par_3, while the field drops the underscores.
      id = R.id.tvCenter_par_3;
      TextView tvCenterPar3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterPar3 == null) {
        break missingId;
      }

      id = R.id.tvFairwayTitle;
      TextView tvFairwayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFairwayTitle == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvob;
      TextView tvob = ViewBindings.findChildViewById(rootView, id);
      if (tvob == null) {
        break missingId;
      }

      id = R.id.tvwh;
      TextView tvwh = ViewBindings.findChildViewById(rootView, id);
      if (tvwh == null) {
        break missingId;
      }

      id = R.id.wh;
      LinearLayout wh = ViewBindings.findChildViewById(rootView, id);
      if (wh == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so rootView and relScoreEntry refer to
      // one object. The arguments follow the constructor's parameter order.
      return new InputScoreLayoutBinding((RelativeLayout) rootView, fairwayCenter,
          fairwayCenterPar3, fairwayLeft, fairwayRight, gb, groupEntryPlayer, groupFairway,
          groupFairwayLeft, groupFairwayRight, groupPlayerHole, groupStroke, ivCenter, ivLeft,
          ivRight, ivgb, lnFairwayLeftNotPar3, lnFairwayLeftPar3, ob, relScoreEntry, tvCenter,
          tvCenterPar3, tvFairwayTitle, tvLeft, tvRight, tvob, tvwh, wh);
    }
    // Resolves the saved id to its full resource name. For a missing wh, the message ends with
    // ":id/wh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

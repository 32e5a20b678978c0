/*
 * Holds direct references to the views of the select_club_alert layout, so callers reach them
 * without their own findViewById calls. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated tree straight to bind.
 * bind looks up each required child by ID in a fixed order and builds the instance only when every
 * one is found; otherwise it throws, naming the first ID it could not find. All fields are final
 * and set once in the private constructor, so an instance never points at a different tree after
 * creation.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_input.YgoClubViewGps;

public final class SelectClubAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, not a child: bind fills it by casting the root view, so it and
   * getRoot() return one and the same LinearLayout.
   */
  @NonNull
  public final LinearLayout alertDialogSelectClubLayout;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final Button btnPuttIcon;

  /**
   * Typed as plain View, so callers must cast it before using any API of a more specific view
   * type.
   */
  @NonNull
  public final View club4iBtn;

  @NonNull
  public final TextView holePlayerPuttsClub;

  @NonNull
  public final TextView holePlayerStrokesClub;

  @NonNull
  public final ImageView meClubIconBtn;

  @NonNull
  public final LinearLayout penaltyLn;

  @NonNull
  public final LinearLayout playerClub;

  @NonNull
  public final TextView playerNameClub;

  @NonNull
  public final ImageView playerNameLine;

  @NonNull
  public final TextView playerNetScoreClub;

  @NonNull
  public final TextView playerNetScoreClubLabel;

  @NonNull
  public final TextView playerTotalScoreClub;

  @NonNull
  public final TextView playerTotalScoreClubLabel;

  @NonNull
  public final LinearLayout puttLn;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final TextView titleSelectClubTv;

  @NonNull
  public final TextView tvPuttText;

  /**
   * bind assigns the result of findChildViewById to this custom type without an explicit cast, so
   * the element with this ID must be a YgoClubViewGps or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final YgoClubViewGps viewClubs;

  private SelectClubAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertDialogSelectClubLayout, @NonNull Button backBtn,
      @NonNull Button btnPuttIcon, @NonNull View club4iBtn, @NonNull TextView holePlayerPuttsClub,
      @NonNull TextView holePlayerStrokesClub, @NonNull ImageView meClubIconBtn,
      @NonNull LinearLayout penaltyLn, @NonNull LinearLayout playerClub,
      @NonNull TextView playerNameClub, @NonNull ImageView playerNameLine,
      @NonNull TextView playerNetScoreClub, @NonNull TextView playerNetScoreClubLabel,
      @NonNull TextView playerTotalScoreClub, @NonNull TextView playerTotalScoreClubLabel,
      @NonNull LinearLayout puttLn, @NonNull LinearLayout rightView,
      @NonNull TextView titleSelectClubTv, @NonNull TextView tvPuttText,
      @NonNull YgoClubViewGps viewClubs) {
    // The constructor only stores references and checks nothing, so bind is the only place that
    // verifies the views exist.
    this.rootView = rootView;
    this.alertDialogSelectClubLayout = alertDialogSelectClubLayout;
    this.backBtn = backBtn;
    this.btnPuttIcon = btnPuttIcon;
    this.club4iBtn = club4iBtn;
    this.holePlayerPuttsClub = holePlayerPuttsClub;
    this.holePlayerStrokesClub = holePlayerStrokesClub;
    this.meClubIconBtn = meClubIconBtn;
    this.penaltyLn = penaltyLn;
    this.playerClub = playerClub;
    this.playerNameClub = playerNameClub;
    this.playerNameLine = playerNameLine;
    this.playerNetScoreClub = playerNetScoreClub;
    this.playerNetScoreClubLabel = playerNetScoreClubLabel;
    this.playerTotalScoreClub = playerTotalScoreClub;
    this.playerTotalScoreClubLabel = playerTotalScoreClubLabel;
    this.puttLn = puttLn;
    this.rightView = rightView;
    this.titleSelectClubTv = titleSelectClubTv;
    this.tvPuttText = tvPuttText;
    this.viewClubs = viewClubs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static SelectClubAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectClubAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and applied by hand below. Attaching
    // during inflation would return the parent instead of the layout's own top element, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.select_club_alert, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the root is added as the parent's
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectClubAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw after it, which skips the
    // constructor. A successful pass never falls through, because the block ends in a return.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any ID is checked.
      LinearLayout alertDialogSelectClubLayout = (LinearLayout) rootView;

      id = R.id.back_btn;
      // findChildViewById searches below the root. The lookups run in this fixed order, so when
      // several views are missing, only the first in order is reported; with both back_btn and
      // btnPuttIcon absent, the message names back_btn.
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnPuttIcon;
      Button btnPuttIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnPuttIcon == null) {
        break missingId;
      }

      id = R.id.club_4i_btn;
      View club4iBtn = ViewBindings.findChildViewById(rootView, id);
      if (club4iBtn == null) {
        break missingId;
      }

      id = R.id.hole_player_putts_club;
      TextView holePlayerPuttsClub = ViewBindings.findChildViewById(rootView, id);
      if (holePlayerPuttsClub == null) {
        break missingId;
      }

      id = R.id.hole_player_strokes_club;
      TextView holePlayerStrokesClub = ViewBindings.findChildViewById(rootView, id);
      if (holePlayerStrokesClub == null) {
        break missingId;
      }

      id = R.id.me_club_icon_btn;
      ImageView meClubIconBtn = ViewBindings.findChildViewById(rootView, id);
      if (meClubIconBtn == null) {
        break missingId;
      }

      id = R.id.penalty_ln;
      LinearLayout penaltyLn = ViewBindings.findChildViewById(rootView, id);
      if (penaltyLn == null) {
        break missingId;
      }

      id = R.id.player_club;
      LinearLayout playerClub = ViewBindings.findChildViewById(rootView, id);
      if (playerClub == null) {
        break missingId;
      }

      id = R.id.player_name_club;
      TextView playerNameClub = ViewBindings.findChildViewById(rootView, id);
      if (playerNameClub == null) {
        break missingId;
      }

      id = R.id.player_name_line;
      ImageView playerNameLine = ViewBindings.findChildViewById(rootView, id);
      if (playerNameLine == null) {
        break missingId;
      }

      id = R.id.player_net_score_club;
      TextView playerNetScoreClub = ViewBindings.findChildViewById(rootView, id);
      if (playerNetScoreClub == null) {
        break missingId;
      }

      id = R.id.player_net_score_club_label;
      TextView playerNetScoreClubLabel = ViewBindings.findChildViewById(rootView, id);
      if (playerNetScoreClubLabel == null) {
        break missingId;
      }

      id = R.id.player_total_score_club;
      TextView playerTotalScoreClub = ViewBindings.findChildViewById(rootView, id);
      if (playerTotalScoreClub == null) {
        break missingId;
      }

      id = R.id.player_total_score_club_label;
      TextView playerTotalScoreClubLabel = ViewBindings.findChildViewById(rootView, id);
      if (playerTotalScoreClubLabel == null) {
        break missingId;
      }

      id = R.id.putt_ln;
      LinearLayout puttLn = ViewBindings.findChildViewById(rootView, id);
      if (puttLn == null) {
        break missingId;
      }

      id = R.id.right_view;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.title_select_club_tv;
      TextView titleSelectClubTv = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectClubTv == null) {
        break missingId;
      }

      id = R.id.tvPuttText;
      TextView tvPuttText = ViewBindings.findChildViewById(rootView, id);
      if (tvPuttText == null) {
        break missingId;
      }

      id = R.id.viewClubs;
      YgoClubViewGps viewClubs = ViewBindings.findChildViewById(rootView, id);
      if (viewClubs == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null. The root is passed twice, once
      // as the root and once as alertDialogSelectClubLayout.
      return new SelectClubAlertBinding((LinearLayout) rootView, alertDialogSelectClubLayout,
          backBtn, btnPuttIcon, club4iBtn, holePlayerPuttsClub, holePlayerStrokesClub, meClubIconBtn,
          penaltyLn, playerClub, playerNameClub, playerNameLine, playerNetScoreClub,
          playerNetScoreClubLabel, playerTotalScoreClub, playerTotalScoreClubLabel, puttLn, rightView,
          titleSelectClubTv, tvPuttText, viewClubs);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a handler that catches only other exception types will
    // not intercept a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

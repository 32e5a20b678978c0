/*
 * Holds typed references to the children of the holeout_items layout so callers reach them as
 * fields instead of through id lookups. Both inflate overloads inflate the layout and pass the new
 * root to bind, which finds each required child by id in a fixed order and calls the private
 * constructor only once all of them are found. The root must be a RelativeLayout, and it is stored
 * twice, as rootView and as holeoutItem. If a child is missing, binding stops with a
 * NullPointerException that names the first id not found.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;

public final class HoleoutItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View holeLeft;

  @NonNull
  public final TextView holePlayerPutts;

  @NonNull
  public final TextView holePlayerStrokes;

  @NonNull
  public final LinearLayout holeScore;

  @NonNull
  public final RelativeLayout holeoutItem;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final ImageView playerNameLine;

  @NonNull
  public final AppCompatTextView playerTotalScore;

  @NonNull
  public final AvatarImageLayout userImage;

  private HoleoutItemsBinding(@NonNull RelativeLayout rootView, @NonNull View holeLeft,
      @NonNull TextView holePlayerPutts, @NonNull TextView holePlayerStrokes,
      @NonNull LinearLayout holeScore, @NonNull RelativeLayout holeoutItem,
      @NonNull TextView playerName, @NonNull ImageView playerNameLine,
      @NonNull AppCompatTextView playerTotalScore, @NonNull AvatarImageLayout userImage) {
    this.rootView = rootView;
    this.holeLeft = holeLeft;
    this.holePlayerPutts = holePlayerPutts;
    this.holePlayerStrokes = holePlayerStrokes;
    this.holeScore = holeScore;
    this.holeoutItem = holeoutItem;
    this.playerName = playerName;
    this.playerNameLine = playerNameLine;
    this.playerTotalScore = playerTotalScore;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object that holeoutItem refers to.
    return rootView;
  }

  @NonNull
  public static HoleoutItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the layout_
    // attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoleoutItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, while the
    // parent still supplies the root's layout params. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.holeout_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoleoutItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.hole_left;
      View holeLeft = ViewBindings.findChildViewById(rootView, id);
      if (holeLeft == null) {
        break missingId;
      }

      id = R.id.hole_player_putts;
      TextView holePlayerPutts = ViewBindings.findChildViewById(rootView, id);
      if (holePlayerPutts == null) {
        break missingId;
      }

      id = R.id.hole_player_strokes;
      TextView holePlayerStrokes = ViewBindings.findChildViewById(rootView, id);
      if (holePlayerStrokes == null) {
        break missingId;
      }

      id = R.id.hole_score;
      LinearLayout holeScore = ViewBindings.findChildViewById(rootView, id);
      if (holeScore == null) {
        break missingId;
      }

      // This view is the root itself, so it is cast rather than looked up by id. A root of any
      // other type throws ClassCastException here.
      RelativeLayout holeoutItem = (RelativeLayout) rootView;

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_name_line;
      ImageView playerNameLine = ViewBindings.findChildViewById(rootView, id);
      if (playerNameLine == null) {
        break missingId;
      }

      id = R.id.player_total_score;
      AppCompatTextView playerTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (playerTotalScore == null) {
        break missingId;
      }

      id = R.id.userImage;
      AvatarImageLayout userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      return new HoleoutItemsBinding((RelativeLayout) rootView, holeLeft, holePlayerPutts,
          holePlayerStrokes, holeScore, holeoutItem, playerName, playerNameLine, playerTotalScore,
          userImage);
    }
    // Reached only through a break, with id still holding the lookup that failed; for hole_left,
    // getResourceName gives a name ending in ":id/hole_left", and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

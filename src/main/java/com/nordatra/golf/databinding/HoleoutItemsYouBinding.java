/*
 * Binds the children of the holeout_items_you layout to public final fields, mirroring
 * HoleoutItemsBinding except that hole_left must be a LinearLayout. Callers either inflate, which
 * creates the root and forwards it to bind, or call bind on a view they already have. bind
 * resolves eight children by id one after another and builds the instance only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the id that failed first, and the
 * root must be a RelativeLayout for the casts to succeed.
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

public final class HoleoutItemsYouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout holeLeft;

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

  private HoleoutItemsYouBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout holeLeft,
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
    return rootView;
  }

  @NonNull
  public static HoleoutItemsYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach, so the returned
    // root is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoleoutItemsYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so the value handed to bind is the
    // new root and not the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.holeout_items_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoleoutItemsYouBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.hole_left;
      // findChildViewById returns the result typed to the assignment target, so a view with this
      // id of another class fails here rather than returning null.
      LinearLayout holeLeft = ViewBindings.findChildViewById(rootView, id);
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

      // The root doubles as the holeoutItem field; both fields point at one object.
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

      return new HoleoutItemsYouBinding((RelativeLayout) rootView, holeLeft, holePlayerPutts,
          holePlayerStrokes, holeScore, holeoutItem, playerName, playerNameLine, playerTotalScore,
          userImage);
    }
    // For a lookup that failed on player_name, for example, the exception text ends with that
    // resource's full name, such as "package:id/player_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

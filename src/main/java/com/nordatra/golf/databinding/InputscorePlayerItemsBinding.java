/*
 * Holds typed references to the views of the inputscore_player_items layout, so callers can reach
 * them without repeated lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each child by id, checks the required ones, and builds the instance through
 * the private constructor. Instances never change after construction, and inflate or bind is the
 * only way to get one. Two children, linearLayout3 and rightView, may be null; bind checks every
 * other field before construction.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;

public final class InputscorePlayerItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgForcusLn;

  @NonNull
  public final LinearLayout bgMainLn;

  @NonNull
  public final AppCompatTextView holePlayerPutts;

  @NonNull
  public final AppCompatTextView holePlayerStrokes;

  /**
   * bind stores this lookup result without a null check, so it may be null and callers must test
   * it before use.
   */
  @Nullable
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView meIconBtn;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final LinearLayout playerNameLayout;

  @NonNull
  public final ImageView playerNameLine;

  @NonNull
  public final AppCompatTextView playerTotalScore;

  /**
   * Like linearLayout3, this is null when the inflated tree has no right_view child, so check it
   * before use.
   */
  @Nullable
  public final LinearLayout rightView;

  @NonNull
  public final AvatarImageLayout userImage;

  private InputscorePlayerItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgForcusLn, @NonNull LinearLayout bgMainLn,
      @NonNull AppCompatTextView holePlayerPutts, @NonNull AppCompatTextView holePlayerStrokes,
      @Nullable LinearLayout linearLayout3, @NonNull ImageView meIconBtn,
      @NonNull TextView playerName, @NonNull LinearLayout playerNameLayout,
      @NonNull ImageView playerNameLine, @NonNull AppCompatTextView playerTotalScore,
      @Nullable LinearLayout rightView, @NonNull AvatarImageLayout userImage) {
    this.rootView = rootView;
    this.bgForcusLn = bgForcusLn;
    this.bgMainLn = bgMainLn;
    this.holePlayerPutts = holePlayerPutts;
    this.holePlayerStrokes = holePlayerStrokes;
    this.linearLayout3 = linearLayout3;
    this.meIconBtn = meIconBtn;
    this.playerName = playerName;
    this.playerNameLayout = playerNameLayout;
    this.playerNameLine = playerNameLine;
    this.playerTotalScore = playerTotalScore;
    this.rightView = rightView;
    this.userImage = userImage;
  }

  /**
   * Returns the same LinearLayout given to the constructor, and the narrowed return type spares
   * callers a cast from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputscorePlayerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputscorePlayerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the layout params in the XML be resolved, but attach is always false
    // here. If attaching is asked for, addView does it, so bind receives the inflated root rather
    // than the parent that inflate returns when attach is true.
    View root = inflater.inflate(R.layout.inputscore_player_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputscorePlayerItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed required lookup jump past the constructor to the error
    // path, with id still holding the id that failed. Lookups run in field order, so only the
    // first missing view is reported: with bg_main_ln and player_name both absent, the message
    // names bg_main_ln.
    missingId: {
      id = R.id.bg_forcus_ln;
      LinearLayout bgForcusLn = ViewBindings.findChildViewById(rootView, id);
      if (bgForcusLn == null) {
        break missingId;
      }

      id = R.id.bg_main_ln;
      LinearLayout bgMainLn = ViewBindings.findChildViewById(rootView, id);
      if (bgMainLn == null) {
        break missingId;
      }

      id = R.id.hole_player_putts;
      AppCompatTextView holePlayerPutts = ViewBindings.findChildViewById(rootView, id);
      if (holePlayerPutts == null) {
        break missingId;
      }

      id = R.id.hole_player_strokes;
      AppCompatTextView holePlayerStrokes = ViewBindings.findChildViewById(rootView, id);
      if (holePlayerStrokes == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      id = R.id.linearLayout3;
      // The result is stored as found, possibly null. The next assignment to id replaces this one
      // before any break, so a missing linearLayout3 can never be named in the error.
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.me_icon_btn;
      ImageView meIconBtn = ViewBindings.findChildViewById(rootView, id);
      if (meIconBtn == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_name_layout;
      LinearLayout playerNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerNameLayout == null) {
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

      // Optional view: may be absent in some layout variants
      id = R.id.right_view;
      // As with linearLayout3, id moves on to userImage before the next check, so this lookup
      // never decides the error message.
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.userImage;
      AvatarImageLayout userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new InputscorePlayerItemsBinding((LinearLayout) rootView, bgForcusLn, bgMainLn,
          holePlayerPutts, holePlayerStrokes, linearLayout3, meIconBtn, playerName, playerNameLayout,
          playerNameLine, playerTotalScore, rightView, userImage);
    }
    // Runs only after a break, and turns the numeric id left by the failed lookup into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

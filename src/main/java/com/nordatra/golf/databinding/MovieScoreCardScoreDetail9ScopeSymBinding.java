/*
 * Holds direct references to the children of one inflated layout: a LinearLayout root with nine
 * circle views, nine hole-score text views and one OUT text view. Callers get an instance from
 * inflate, which inflates the layout resource and hands its root to bind, or from bind on a view
 * that is already inflated. The private constructor only stores what bind found. bind looks up
 * every child by resource ID and throws a NullPointerException naming the first absent ID, so a
 * returned binding has all nineteen child fields set. Every field is final, so a binding keeps the
 * views it found at bind time.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

/**
 * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout or bind
 * throws ClassCastException.
 */
public final class MovieScoreCardScoreDetail9ScopeSymBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which fulfils the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The circle fields are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View pi9HoleCircle1;

  @NonNull
  public final View pi9HoleCircle2;

  @NonNull
  public final View pi9HoleCircle3;

  @NonNull
  public final View pi9HoleCircle4;

  @NonNull
  public final View pi9HoleCircle5;

  @NonNull
  public final View pi9HoleCircle6;

  @NonNull
  public final View pi9HoleCircle7;

  @NonNull
  public final View pi9HoleCircle8;

  @NonNull
  public final View pi9HoleCircle9;

  /**
   * Each score field comes from the pi_9_hole_score_N ID with the same number N.
   */
  @NonNull
  public final TextView pi9HoleScore1;

  @NonNull
  public final TextView pi9HoleScore2;

  @NonNull
  public final TextView pi9HoleScore3;

  @NonNull
  public final TextView pi9HoleScore4;

  @NonNull
  public final TextView pi9HoleScore5;

  @NonNull
  public final TextView pi9HoleScore6;

  @NonNull
  public final TextView pi9HoleScore7;

  @NonNull
  public final TextView pi9HoleScore8;

  @NonNull
  public final TextView pi9HoleScore9;

  /**
   * Looked up last in bind, by R.id.pi_OUT_9.
   */
  @NonNull
  public final TextView piOUT9;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so the constructor does
   * no checks of its own.
   */
  private MovieScoreCardScoreDetail9ScopeSymBinding(@NonNull LinearLayout rootView,
      @NonNull View pi9HoleCircle1, @NonNull View pi9HoleCircle2, @NonNull View pi9HoleCircle3,
      @NonNull View pi9HoleCircle4, @NonNull View pi9HoleCircle5, @NonNull View pi9HoleCircle6,
      @NonNull View pi9HoleCircle7, @NonNull View pi9HoleCircle8, @NonNull View pi9HoleCircle9,
      @NonNull TextView pi9HoleScore1, @NonNull TextView pi9HoleScore2,
      @NonNull TextView pi9HoleScore3, @NonNull TextView pi9HoleScore4,
      @NonNull TextView pi9HoleScore5, @NonNull TextView pi9HoleScore6,
      @NonNull TextView pi9HoleScore7, @NonNull TextView pi9HoleScore8,
      @NonNull TextView pi9HoleScore9, @NonNull TextView piOUT9) {
    this.rootView = rootView;
    this.pi9HoleCircle1 = pi9HoleCircle1;
    this.pi9HoleCircle2 = pi9HoleCircle2;
    this.pi9HoleCircle3 = pi9HoleCircle3;
    this.pi9HoleCircle4 = pi9HoleCircle4;
    this.pi9HoleCircle5 = pi9HoleCircle5;
    this.pi9HoleCircle6 = pi9HoleCircle6;
    this.pi9HoleCircle7 = pi9HoleCircle7;
    this.pi9HoleCircle8 = pi9HoleCircle8;
    this.pi9HoleCircle9 = pi9HoleCircle9;
    this.pi9HoleScore1 = pi9HoleScore1;
    this.pi9HoleScore2 = pi9HoleScore2;
    this.pi9HoleScore3 = pi9HoleScore3;
    this.pi9HoleScore4 = pi9HoleScore4;
    this.pi9HoleScore5 = pi9HoleScore5;
    this.pi9HoleScore6 = pi9HoleScore6;
    this.pi9HoleScore7 = pi9HoleScore7;
    this.pi9HoleScore8 = pi9HoleScore8;
    this.pi9HoleScore9 = pi9HoleScore9;
    this.piOUT9 = piOUT9;
  }

  /**
   * Returns the LinearLayout passed to bind, the view to add to a hierarchy or set as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieScoreCardScoreDetail9ScopeSymBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any parent and the
    // view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieScoreCardScoreDetail9ScopeSymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies matching layout params for that root.
    View root = inflater.inflate(R.layout.movie_score_card_score_detail_9_scope_sym, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieScoreCardScoreDetail9ScopeSymBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported below.
    int id;
    // The label lets each failed lookup jump to the shared error path with id still set to the ID
    // that failed; for example, if pi_9_hole_circle_3 is absent, id holds R.id.pi_9_hole_circle_3
    // when getResourceName runs.
    missingId: {
      id = R.id.pi_9_hole_circle_1;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries the ID.
      View pi9HoleCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (pi9HoleCircle1 == null) {
        break missingId;
      }

      id = R.id.pi_9_hole_circle_2;
      View pi9HoleCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (pi9HoleCircle2 == null) {
        break missingId;
      }

      id = R.id.pi_9_hole_circle_3;
      View pi9HoleCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (pi9HoleCircle3 == null) {
        break missingId;
      }

      id = R.id.pi_9_hole_circle_4;
      View pi9HoleCircle4 = ViewBindings.findChildViewById(rootView, id);
      if (pi9HoleCircle4 == null) {
        break missingId;
      }

      id = R.id.pi_9_hole_circle_5;
      View pi9HoleCircle5 = ViewBindings.findChildViewById(rootView, id);
      if (pi9HoleCircle5 == null) {
        break missingId;
      }

      id = R.id.pi_9_hole_circle_6;
      View pi9HoleCircle6 = ViewBindings.findChildViewById(rootView, id);
      if (pi9HoleCircle6 == null) {
        break missingId;
      }

      id = R.id.pi_9_hole_circle_7;
      View pi9HoleCircle7 = ViewBindings.findChildViewById(rootView, id);
      if (pi9HoleCircle7 == null) {
        break missingId;
      }

      id = R.id.pi_9_hole_circle_8;
      View pi9HoleCircle8 = ViewBindings.findChildViewById(rootView, id);
      if (pi9HoleCircle8 == null) {
        break missingId;
      }

      id = R.id.pi_9_hole_circle_9;
      View pi9HoleCircle9 = ViewBindings.findChildViewById(rootView, id);
      if (pi9HoleCircle9 == null) {
        break missingId;
      }

      id = R.id.pi_9_hole_score_1;
      // The target type comes from the generic return of findChildViewById, so a view with this ID
      // that is not a TextView raises ClassCastException here rather than the missing-ID error.
      TextView pi9HoleScore1 = ViewBindings.findChildViewById(rootView, id);
      if (pi9HoleScore1 == null) {
        break missingId;
      }

      id = R.id.pi_9_hole_score_2;
      TextView pi9HoleScore2 = ViewBindings.findChildViewById(rootView, id);
      if (pi9HoleScore2 == null) {
        break missingId;
      }

      id = R.id.pi_9_hole_score_3;
      TextView pi9HoleScore3 = ViewBindings.findChildViewById(rootView, id);
      if (pi9HoleScore3 == null) {
        break missingId;
      }

      id = R.id.pi_9_hole_score_4;
      TextView pi9HoleScore4 = ViewBindings.findChildViewById(rootView, id);
      if (pi9HoleScore4 == null) {
        break missingId;
      }

      id = R.id.pi_9_hole_score_5;
      TextView pi9HoleScore5 = ViewBindings.findChildViewById(rootView, id);
      if (pi9HoleScore5 == null) {
        break missingId;
      }

      id = R.id.pi_9_hole_score_6;
      TextView pi9HoleScore6 = ViewBindings.findChildViewById(rootView, id);
      if (pi9HoleScore6 == null) {
        break missingId;
      }

      id = R.id.pi_9_hole_score_7;
      TextView pi9HoleScore7 = ViewBindings.findChildViewById(rootView, id);
      if (pi9HoleScore7 == null) {
        break missingId;
      }

      id = R.id.pi_9_hole_score_8;
      TextView pi9HoleScore8 = ViewBindings.findChildViewById(rootView, id);
      if (pi9HoleScore8 == null) {
        break missingId;
      }

      id = R.id.pi_9_hole_score_9;
      TextView pi9HoleScore9 = ViewBindings.findChildViewById(rootView, id);
      if (pi9HoleScore9 == null) {
        break missingId;
      }

      id = R.id.pi_OUT_9;
      TextView piOUT9 = ViewBindings.findChildViewById(rootView, id);
      if (piOUT9 == null) {
        break missingId;
      }

      // Reaching this line means all nineteen lookups returned non-null.
      return new MovieScoreCardScoreDetail9ScopeSymBinding((LinearLayout) rootView, pi9HoleCircle1,
          pi9HoleCircle2, pi9HoleCircle3, pi9HoleCircle4, pi9HoleCircle5, pi9HoleCircle6,
          pi9HoleCircle7, pi9HoleCircle8, pi9HoleCircle9, pi9HoleScore1, pi9HoleScore2,
          pi9HoleScore3, pi9HoleScore4, pi9HoleScore5, pi9HoleScore6, pi9HoleScore7, pi9HoleScore8,
          pi9HoleScore9, piOUT9);
    }
    // Only reached through a break, so id is the first missing ID; getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

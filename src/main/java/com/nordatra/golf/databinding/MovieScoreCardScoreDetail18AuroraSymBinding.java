/*
 * Binds the movie_score_card_score_detail_18_aurora_sym layout to 40 final view references: two
 * LinearLayout containers, eighteen circle fields typed as plain View, eighteen score TextViews
 * numbered 1 to 18, and two more TextViews, piIN and piOUT. Both inflate overloads lead to bind,
 * which looks each child up under the root in one fixed sequence and either hands all 40 to the
 * private constructor or throws a NullPointerException naming the first ID it could not find.
 * Fields, constructor parameters and lookups all follow the text order of the names, so 10 through
 * 18 come before 2.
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
 * Instances come only from bind, since the constructor is private, so no field is null on a
 * returned binding.
 */
public final class MovieScoreCardScoreDetail18AuroraSymBinding implements ViewBinding {
  /**
   * The root LinearLayout of the inflated layout, returned by getRoot; every other field is a view
   * found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * lnScoreData18 and lnScoreData9 are the two container layouts; bind requires both and looks
   * them up before any circle or score view.
   */
  @NonNull
  public final LinearLayout lnScoreData18;

  @NonNull
  public final LinearLayout lnScoreData9;

  /**
   * First of eighteen circle fields declared as plain View, so callers must cast to use any
   * subclass API; bind checks each of circles 1 through 18 for presence.
   */
  @NonNull
  public final View pi18HoleCircle1;

  @NonNull
  public final View pi18HoleCircle10;

  @NonNull
  public final View pi18HoleCircle11;

  @NonNull
  public final View pi18HoleCircle12;

  @NonNull
  public final View pi18HoleCircle13;

  @NonNull
  public final View pi18HoleCircle14;

  @NonNull
  public final View pi18HoleCircle15;

  @NonNull
  public final View pi18HoleCircle16;

  @NonNull
  public final View pi18HoleCircle17;

  @NonNull
  public final View pi18HoleCircle18;

  @NonNull
  public final View pi18HoleCircle2;

  @NonNull
  public final View pi18HoleCircle3;

  @NonNull
  public final View pi18HoleCircle4;

  @NonNull
  public final View pi18HoleCircle5;

  @NonNull
  public final View pi18HoleCircle6;

  @NonNull
  public final View pi18HoleCircle7;

  @NonNull
  public final View pi18HoleCircle8;

  @NonNull
  public final View pi18HoleCircle9;

  /**
   * Eighteen score TextViews follow, numbered 1 to 18 with the same suffixes as the circle fields;
   * bind fails if any one of them is absent.
   */
  @NonNull
  public final TextView pi18HoleScore1;

  @NonNull
  public final TextView pi18HoleScore10;

  @NonNull
  public final TextView pi18HoleScore11;

  @NonNull
  public final TextView pi18HoleScore12;

  @NonNull
  public final TextView pi18HoleScore13;

  @NonNull
  public final TextView pi18HoleScore14;

  @NonNull
  public final TextView pi18HoleScore15;

  @NonNull
  public final TextView pi18HoleScore16;

  @NonNull
  public final TextView pi18HoleScore17;

  @NonNull
  public final TextView pi18HoleScore18;

  @NonNull
  public final TextView pi18HoleScore2;

  @NonNull
  public final TextView pi18HoleScore3;

  @NonNull
  public final TextView pi18HoleScore4;

  @NonNull
  public final TextView pi18HoleScore5;

  @NonNull
  public final TextView pi18HoleScore6;

  @NonNull
  public final TextView pi18HoleScore7;

  @NonNull
  public final TextView pi18HoleScore8;

  @NonNull
  public final TextView pi18HoleScore9;

  /**
   * piIN and piOUT are the last two required views and the last two looked up in bind, so a layout
   * lacking only one of them still runs all 38 earlier lookups (2 + 18 + 18) before failing.
   */
  @NonNull
  public final TextView piIN;

  @NonNull
  public final TextView piOUT;

  /**
   * The constructor only stores its 41 arguments; their order must match the argument list in bind
   * position by position, and since neighbouring parameters mostly share a type, swapping two
   * would still compile but bind views to the wrong fields.
   */
  private MovieScoreCardScoreDetail18AuroraSymBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnScoreData18, @NonNull LinearLayout lnScoreData9,
      @NonNull View pi18HoleCircle1, @NonNull View pi18HoleCircle10, @NonNull View pi18HoleCircle11,
      @NonNull View pi18HoleCircle12, @NonNull View pi18HoleCircle13,
      @NonNull View pi18HoleCircle14, @NonNull View pi18HoleCircle15,
      @NonNull View pi18HoleCircle16, @NonNull View pi18HoleCircle17,
      @NonNull View pi18HoleCircle18, @NonNull View pi18HoleCircle2, @NonNull View pi18HoleCircle3,
      @NonNull View pi18HoleCircle4, @NonNull View pi18HoleCircle5, @NonNull View pi18HoleCircle6,
      @NonNull View pi18HoleCircle7, @NonNull View pi18HoleCircle8, @NonNull View pi18HoleCircle9,
      @NonNull TextView pi18HoleScore1, @NonNull TextView pi18HoleScore10,
      @NonNull TextView pi18HoleScore11, @NonNull TextView pi18HoleScore12,
      @NonNull TextView pi18HoleScore13, @NonNull TextView pi18HoleScore14,
      @NonNull TextView pi18HoleScore15, @NonNull TextView pi18HoleScore16,
      @NonNull TextView pi18HoleScore17, @NonNull TextView pi18HoleScore18,
      @NonNull TextView pi18HoleScore2, @NonNull TextView pi18HoleScore3,
      @NonNull TextView pi18HoleScore4, @NonNull TextView pi18HoleScore5,
      @NonNull TextView pi18HoleScore6, @NonNull TextView pi18HoleScore7,
      @NonNull TextView pi18HoleScore8, @NonNull TextView pi18HoleScore9, @NonNull TextView piIN,
      @NonNull TextView piOUT) {
    this.rootView = rootView;
    this.lnScoreData18 = lnScoreData18;
    this.lnScoreData9 = lnScoreData9;
    this.pi18HoleCircle1 = pi18HoleCircle1;
    this.pi18HoleCircle10 = pi18HoleCircle10;
    this.pi18HoleCircle11 = pi18HoleCircle11;
    this.pi18HoleCircle12 = pi18HoleCircle12;
    this.pi18HoleCircle13 = pi18HoleCircle13;
    this.pi18HoleCircle14 = pi18HoleCircle14;
    this.pi18HoleCircle15 = pi18HoleCircle15;
    this.pi18HoleCircle16 = pi18HoleCircle16;
    this.pi18HoleCircle17 = pi18HoleCircle17;
    this.pi18HoleCircle18 = pi18HoleCircle18;
    this.pi18HoleCircle2 = pi18HoleCircle2;
    this.pi18HoleCircle3 = pi18HoleCircle3;
    this.pi18HoleCircle4 = pi18HoleCircle4;
    this.pi18HoleCircle5 = pi18HoleCircle5;
    this.pi18HoleCircle6 = pi18HoleCircle6;
    this.pi18HoleCircle7 = pi18HoleCircle7;
    this.pi18HoleCircle8 = pi18HoleCircle8;
    this.pi18HoleCircle9 = pi18HoleCircle9;
    this.pi18HoleScore1 = pi18HoleScore1;
    this.pi18HoleScore10 = pi18HoleScore10;
    this.pi18HoleScore11 = pi18HoleScore11;
    this.pi18HoleScore12 = pi18HoleScore12;
    this.pi18HoleScore13 = pi18HoleScore13;
    this.pi18HoleScore14 = pi18HoleScore14;
    this.pi18HoleScore15 = pi18HoleScore15;
    this.pi18HoleScore16 = pi18HoleScore16;
    this.pi18HoleScore17 = pi18HoleScore17;
    this.pi18HoleScore18 = pi18HoleScore18;
    this.pi18HoleScore2 = pi18HoleScore2;
    this.pi18HoleScore3 = pi18HoleScore3;
    this.pi18HoleScore4 = pi18HoleScore4;
    this.pi18HoleScore5 = pi18HoleScore5;
    this.pi18HoleScore6 = pi18HoleScore6;
    this.pi18HoleScore7 = pi18HoleScore7;
    this.pi18HoleScore8 = pi18HoleScore8;
    this.pi18HoleScore9 = pi18HoleScore9;
    this.piIN = piIN;
    this.piOUT = piOUT;
  }

  /**
   * Returns the root narrowed from the View type that ViewBinding declares, so callers can use it
   * as a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no parent-derived layout params and stays unattached until the
   * caller adds it to a hierarchy.
   */
  @NonNull
  public static MovieScoreCardScoreDetail18AuroraSymBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieScoreCardScoreDetail18AuroraSymBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if given, only lets it build layout params for the
    // root, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.movie_score_card_score_detail_18_aurora_sym, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly;
    // the root is then added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when attachToParent is true a missing child throws only once
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any View whose root is a LinearLayout holding all 40 required IDs, so it can wrap a
   * view that was inflated elsewhere.
   */
  @NonNull
  public static MovieScoreCardScoreDetail18AuroraSymBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block with id holding the ID just tried; only
    // a run where all 40 succeed reaches the return inside it.
    missingId: {
      // Lookups start with the two containers; if both are absent, ln_score_data_18 is the one
      // reported because it is tried first.
      id = R.id.ln_score_data_18;
      LinearLayout lnScoreData18 = ViewBindings.findChildViewById(rootView, id);
      if (lnScoreData18 == null) {
        break missingId;
      }

      id = R.id.ln_score_data_9;
      LinearLayout lnScoreData9 = ViewBindings.findChildViewById(rootView, id);
      if (lnScoreData9 == null) {
        break missingId;
      }

      // Circle lookups run in text order of their IDs: 1, then 10 to 18, then 2 to 9.
      id = R.id.pi_18_hole_circle_1;
      View pi18HoleCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleCircle1 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_circle_10;
      View pi18HoleCircle10 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleCircle10 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_circle_11;
      View pi18HoleCircle11 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleCircle11 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_circle_12;
      View pi18HoleCircle12 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleCircle12 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_circle_13;
      View pi18HoleCircle13 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleCircle13 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_circle_14;
      View pi18HoleCircle14 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleCircle14 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_circle_15;
      View pi18HoleCircle15 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleCircle15 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_circle_16;
      View pi18HoleCircle16 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleCircle16 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_circle_17;
      View pi18HoleCircle17 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleCircle17 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_circle_18;
      View pi18HoleCircle18 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleCircle18 == null) {
        break missingId;
      }

      // Circle 2 is looked up only after circles 10 through 18, so if circles 2 and 10 are both
      // absent the exception names circle 10.
      id = R.id.pi_18_hole_circle_2;
      View pi18HoleCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleCircle2 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_circle_3;
      View pi18HoleCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleCircle3 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_circle_4;
      View pi18HoleCircle4 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleCircle4 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_circle_5;
      View pi18HoleCircle5 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleCircle5 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_circle_6;
      View pi18HoleCircle6 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleCircle6 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_circle_7;
      View pi18HoleCircle7 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleCircle7 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_circle_8;
      View pi18HoleCircle8 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleCircle8 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_circle_9;
      View pi18HoleCircle9 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleCircle9 == null) {
        break missingId;
      }

      // Score lookups begin only after all eighteen circles are found, so a layout lacking one
      // circle and one score reports the circle.
      id = R.id.pi_18_hole_score_1;
      TextView pi18HoleScore1 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleScore1 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_score_10;
      TextView pi18HoleScore10 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleScore10 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_score_11;
      TextView pi18HoleScore11 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleScore11 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_score_12;
      TextView pi18HoleScore12 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleScore12 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_score_13;
      TextView pi18HoleScore13 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleScore13 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_score_14;
      TextView pi18HoleScore14 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleScore14 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_score_15;
      TextView pi18HoleScore15 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleScore15 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_score_16;
      TextView pi18HoleScore16 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleScore16 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_score_17;
      TextView pi18HoleScore17 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleScore17 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_score_18;
      TextView pi18HoleScore18 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleScore18 == null) {
        break missingId;
      }

      // As with the circles, score 2 comes after score 18: it is the eleventh score lookup and the
      // 31st lookup overall (2 + 18 + 11).
      id = R.id.pi_18_hole_score_2;
      TextView pi18HoleScore2 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleScore2 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_score_3;
      TextView pi18HoleScore3 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleScore3 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_score_4;
      TextView pi18HoleScore4 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleScore4 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_score_5;
      TextView pi18HoleScore5 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleScore5 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_score_6;
      TextView pi18HoleScore6 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleScore6 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_score_7;
      TextView pi18HoleScore7 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleScore7 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_score_8;
      TextView pi18HoleScore8 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleScore8 == null) {
        break missingId;
      }

      id = R.id.pi_18_hole_score_9;
      TextView pi18HoleScore9 = ViewBindings.findChildViewById(rootView, id);
      if (pi18HoleScore9 == null) {
        break missingId;
      }

      // piIN is the 39th lookup and piOUT the 40th; if the view with either ID is not a TextView,
      // the assignment throws ClassCastException instead of breaking out.
      id = R.id.pi_IN;
      TextView piIN = ViewBindings.findChildViewById(rootView, id);
      if (piIN == null) {
        break missingId;
      }

      id = R.id.pi_OUT;
      TextView piOUT = ViewBindings.findChildViewById(rootView, id);
      if (piOUT == null) {
        break missingId;
      }

      // Reached only when all 40 lookups succeeded; the cast requires the root itself to be a
      // LinearLayout, and the arguments must stay in the constructor's parameter order.
      return new MovieScoreCardScoreDetail18AuroraSymBinding((LinearLayout) rootView,
          lnScoreData18, lnScoreData9, pi18HoleCircle1, pi18HoleCircle10, pi18HoleCircle11,
          pi18HoleCircle12, pi18HoleCircle13, pi18HoleCircle14, pi18HoleCircle15, pi18HoleCircle16,
          pi18HoleCircle17, pi18HoleCircle18, pi18HoleCircle2, pi18HoleCircle3, pi18HoleCircle4,
          pi18HoleCircle5, pi18HoleCircle6, pi18HoleCircle7, pi18HoleCircle8, pi18HoleCircle9,
          pi18HoleScore1, pi18HoleScore10, pi18HoleScore11, pi18HoleScore12, pi18HoleScore13,
          pi18HoleScore14, pi18HoleScore15, pi18HoleScore16, pi18HoleScore17, pi18HoleScore18,
          pi18HoleScore2, pi18HoleScore3, pi18HoleScore4, pi18HoleScore5, pi18HoleScore6,
          pi18HoleScore7, pi18HoleScore8, pi18HoleScore9, piIN, piOUT);
    }
    // id still holds the ID of the first lookup that failed; getResourceName turns it into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that one name, so a single call reports only the
    // first absent view even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

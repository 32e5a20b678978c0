/*
 * Wraps the movie_score_preview_simple_sym layout so callers reach its views through typed fields
 * instead of repeated lookups. inflate builds the view tree and hands it to bind. bind finds each
 * required child by id, wraps the two included score-detail views in their own bindings, and
 * passes everything to the private constructor. A missing child stops binding with an exception
 * naming that id, so a returned instance always has every field set. All fields are final, so the
 * instance does not change after construction.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class MovieScorePreviewSimpleSymBinding implements ViewBinding {
  /**
   * The outer LinearLayout of the layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout inOutScore;

  @NonNull
  public final RelativeLayout infoAndScore;

  @NonNull
  public final TextView piClubName;

  @NonNull
  public final TextView piDateTime;

  @NonNull
  public final TextView piIN;

  @NonNull
  public final TextView piOUT;

  /**
   * Fields piScoreData18 and piScoreData9 are nested bindings built from the views with ids
   * pi_score_data_18 and pi_score_data_9, so those views' children are reached through these
   * objects rather than by new lookups.
   */
  @NonNull
  public final MovieScoreCardScoreDetail18Binding piScoreData18;

  @NonNull
  public final MovieScoreCardScoreDetail9Binding piScoreData9;

  @NonNull
  public final TextView piTotalScore;

  @NonNull
  public final TextView putIN;

  @NonNull
  public final TextView putOUT;

  @NonNull
  public final RelativeLayout rlIn;

  @NonNull
  public final View seperator1;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private MovieScorePreviewSimpleSymBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout inOutScore, @NonNull RelativeLayout infoAndScore,
      @NonNull TextView piClubName, @NonNull TextView piDateTime, @NonNull TextView piIN,
      @NonNull TextView piOUT, @NonNull MovieScoreCardScoreDetail18Binding piScoreData18,
      @NonNull MovieScoreCardScoreDetail9Binding piScoreData9, @NonNull TextView piTotalScore,
      @NonNull TextView putIN, @NonNull TextView putOUT, @NonNull RelativeLayout rlIn,
      @NonNull View seperator1) {
    this.rootView = rootView;
    this.inOutScore = inOutScore;
    this.infoAndScore = infoAndScore;
    this.piClubName = piClubName;
    this.piDateTime = piDateTime;
    this.piIN = piIN;
    this.piOUT = piOUT;
    this.piScoreData18 = piScoreData18;
    this.piScoreData9 = piScoreData9;
    this.piTotalScore = piTotalScore;
    this.putIN = putIN;
    this.putOUT = putOUT;
    this.rlIn = rlIn;
    this.seperator1 = seperator1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieScorePreviewSimpleSymBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieScorePreviewSimpleSymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params while this method handles
    // attachment itself; when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.movie_score_preview_simple_sym, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same view the parent now holds, so the binding and the attached tree refer
    // to one set of views.
    return bind(root);
  }

  @NonNull
  public static MovieScorePreviewSimpleSymBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed; for
    // example, if pi_OUT is missing, the five lookups before it succeed and the message names the
    // pi_OUT resource.
    missingId: {
      id = R.id.in_out_score;
      LinearLayout inOutScore = ViewBindings.findChildViewById(rootView, id);
      if (inOutScore == null) {
        break missingId;
      }

      id = R.id.info_and_score;
      RelativeLayout infoAndScore = ViewBindings.findChildViewById(rootView, id);
      if (infoAndScore == null) {
        break missingId;
      }

      id = R.id.pi_club_name;
      TextView piClubName = ViewBindings.findChildViewById(rootView, id);
      if (piClubName == null) {
        break missingId;
      }

      id = R.id.pi_date_time;
      TextView piDateTime = ViewBindings.findChildViewById(rootView, id);
      if (piDateTime == null) {
        break missingId;
      }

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

      id = R.id.pi_score_data_18;
      View piScoreData18 = ViewBindings.findChildViewById(rootView, id);
      if (piScoreData18 == null) {
        break missingId;
      }
      // The included view is null-checked first and only then wrapped in its nested binding,
      // before the next lookup starts.
      MovieScoreCardScoreDetail18Binding binding_piScoreData18 = MovieScoreCardScoreDetail18Binding.bind(piScoreData18);

      id = R.id.pi_score_data_9;
      View piScoreData9 = ViewBindings.findChildViewById(rootView, id);
      if (piScoreData9 == null) {
        break missingId;
      }
      MovieScoreCardScoreDetail9Binding binding_piScoreData9 = MovieScoreCardScoreDetail9Binding.bind(piScoreData9);

      id = R.id.pi_total_score;
      TextView piTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (piTotalScore == null) {
        break missingId;
      }

      id = R.id.put_IN;
      TextView putIN = ViewBindings.findChildViewById(rootView, id);
      if (putIN == null) {
        break missingId;
      }

      id = R.id.put_OUT;
      TextView putOUT = ViewBindings.findChildViewById(rootView, id);
      if (putOUT == null) {
        break missingId;
      }

      id = R.id.rl_in;
      RelativeLayout rlIn = ViewBindings.findChildViewById(rootView, id);
      if (rlIn == null) {
        break missingId;
      }

      id = R.id.seperator_1;
      View seperator1 = ViewBindings.findChildViewById(rootView, id);
      if (seperator1 == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here rather than the missing-view exception.
      return new MovieScorePreviewSimpleSymBinding((LinearLayout) rootView, inOutScore,
          infoAndScore, piClubName, piDateTime, piIN, piOUT, binding_piScoreData18,
          binding_piScoreData9, piTotalScore, putIN, putOUT, rlIn, seperator1);
    }
    // Reached only through a break, and turns the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

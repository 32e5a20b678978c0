/*
 * Gives typed access to the views of the score_card_image_capture_layout resource. Callers either
 * inflate the layout through one of the two inflate methods, or pass an already inflated tree to
 * bind; both inflate methods end in bind. bind looks up each required id below the root and wraps
 * the two included score sections in their own bindings. It then passes everything to the private
 * constructor, or stops at the first id it cannot find and throws a NullPointerException naming
 * it.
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

/**
 * All fields are final and set once by the private constructor, so a binding keeps pointing at the
 * tree it was built from.
 */
public final class ScoreCardImageCaptureLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind casts rootView for this field instead of searching for it.
   */
  @NonNull
  public final LinearLayout imageLayout;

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
   * A nested binding over the included pi_score_data_18 subtree rather than a plain view;
   * piScoreData9 works the same way.
   */
  @NonNull
  public final ScoreCardImageScoreDetail18Binding piScoreData18;

  @NonNull
  public final ScoreCardImageScoreDetail9Binding piScoreData9;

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

  private ScoreCardImageCaptureLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imageLayout, @NonNull LinearLayout inOutScore,
      @NonNull RelativeLayout infoAndScore, @NonNull TextView piClubName,
      @NonNull TextView piDateTime, @NonNull TextView piIN, @NonNull TextView piOUT,
      @NonNull ScoreCardImageScoreDetail18Binding piScoreData18,
      @NonNull ScoreCardImageScoreDetail9Binding piScoreData9, @NonNull TextView piTotalScore,
      @NonNull TextView putIN, @NonNull TextView putOUT, @NonNull RelativeLayout rlIn,
      @NonNull View seperator1) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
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
    // Returns the root LinearLayout, which is also what imageLayout holds.
    return rootView;
  }

  @NonNull
  public static ScoreCardImageCaptureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreCardImageCaptureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Inflating
    // with attach set to true would return the parent instead of the layout root, which bind
    // cannot use, so attaching is done separately below.
    View root = inflater.inflate(R.layout.score_card_image_capture_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCardImageCaptureLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is updated before every lookup so that, after a break, it still holds the id of the
    // missing view; lookups run in a fixed order and stop at the first failure.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any lookup
      // runs.
      LinearLayout imageLayout = (LinearLayout) rootView;

      id = R.id.in_out_score;
      // findChildViewById searches beneath rootView and returns null when no view carries the id,
      // which takes the break.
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
      // Only reached once the view exists, so the nested bind always gets a non-null root.
      ScoreCardImageScoreDetail18Binding binding_piScoreData18 = ScoreCardImageScoreDetail18Binding.bind(piScoreData18);

      id = R.id.pi_score_data_9;
      View piScoreData9 = ViewBindings.findChildViewById(rootView, id);
      if (piScoreData9 == null) {
        break missingId;
      }
      ScoreCardImageScoreDetail9Binding binding_piScoreData9 = ScoreCardImageScoreDetail9Binding.bind(piScoreData9);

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

      return new ScoreCardImageCaptureLayoutBinding((LinearLayout) rootView, imageLayout,
          inOutScore, infoAndScore, piClubName, piDateTime, piIN, piOUT, binding_piScoreData18,
          binding_piScoreData9, piTotalScore, putIN, putOUT, rlIn, seperator1);
    }
    // Only reached through a break; getResourceName turns the numeric id into a readable name such
    // as package:id/pi_IN, so the message names the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

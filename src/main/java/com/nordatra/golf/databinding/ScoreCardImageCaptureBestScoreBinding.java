/*
 * Binds the views of the score_card_image_capture_best_score layout into one object of typed,
 * final references. Both inflate overloads end in bind, which looks up each required child by id
 * under the root, wraps the two included score-detail views in their own bindings, and passes
 * everything to the private constructor. Fields are assigned once there, so a binding keeps
 * pointing at the tree it was built from.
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
import com.nordatra.golf.view.SizeAdjustingTextView;

public final class ScoreCardImageCaptureBestScoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so a root of another type ends
   * in ClassCastException once the first two lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RelativeLayout circleFrame;

  /**
   * Same object as rootView, because bind takes it from the root itself instead of from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final TextView piClubName;

  @NonNull
  public final TextView piDateTime;

  @NonNull
  public final ScoreCardImageScoreDetail18Break100Binding piScoreData18;

  @NonNull
  public final ScoreCardImageScoreDetail9Break100Binding piScoreData9;

  @NonNull
  public final SizeAdjustingTextView piTotalScore;

  @NonNull
  public final LinearLayout scoreBar;

  private ScoreCardImageCaptureBestScoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull RelativeLayout circleFrame,
      @NonNull LinearLayout imageLayout, @NonNull ImageView imageView16,
      @NonNull TextView piClubName, @NonNull TextView piDateTime,
      @NonNull ScoreCardImageScoreDetail18Break100Binding piScoreData18,
      @NonNull ScoreCardImageScoreDetail9Break100Binding piScoreData9,
      @NonNull SizeAdjustingTextView piTotalScore, @NonNull LinearLayout scoreBar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.circleFrame = circleFrame;
    this.imageLayout = imageLayout;
    this.imageView16 = imageView16;
    this.piClubName = piClubName;
    this.piDateTime = piDateTime;
    this.piScoreData18 = piScoreData18;
    this.piScoreData9 = piScoreData9;
    this.piTotalScore = piTotalScore;
    this.scoreBar = scoreBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreCardImageCaptureBestScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreCardImageCaptureBestScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; a given parent only supplies layout params,
    // and the attach happens by hand below.
    View root = inflater.inflate(R.layout.score_card_image_capture_best_score, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCardImageCaptureBestScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block to the throw, with id still holding the failed
    // lookup; only a full pass reaches the return.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.circle_frame;
      RelativeLayout circleFrame = ViewBindings.findChildViewById(rootView, id);
      if (circleFrame == null) {
        break missingId;
      }

      LinearLayout imageLayout = (LinearLayout) rootView;

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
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

      id = R.id.pi_score_data_18;
      View piScoreData18 = ViewBindings.findChildViewById(rootView, id);
      if (piScoreData18 == null) {
        break missingId;
      }
      // The included view is wrapped before the next lookup starts, so later lookups run only if
      // this call returns.
      ScoreCardImageScoreDetail18Break100Binding binding_piScoreData18 = ScoreCardImageScoreDetail18Break100Binding.bind(piScoreData18);

      id = R.id.pi_score_data_9;
      View piScoreData9 = ViewBindings.findChildViewById(rootView, id);
      if (piScoreData9 == null) {
        break missingId;
      }
      ScoreCardImageScoreDetail9Break100Binding binding_piScoreData9 = ScoreCardImageScoreDetail9Break100Binding.bind(piScoreData9);

      id = R.id.pi_total_score;
      SizeAdjustingTextView piTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (piTotalScore == null) {
        break missingId;
      }

      id = R.id.score_bar;
      LinearLayout scoreBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreBar == null) {
        break missingId;
      }

      return new ScoreCardImageCaptureBestScoreBinding((LinearLayout) rootView, bottomView,
          circleFrame, imageLayout, imageView16, piClubName, piDateTime,
          binding_piScoreData18, binding_piScoreData9, piTotalScore, scoreBar);
    }
    // Lookups run in field order and stop at the first gap: if circle_frame and score_bar are both
    // absent, id holds R.id.circle_frame and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the score_card_image_capture_gj_simple layout into typed final references; it
 * has a date_place row where the sibling layouts have bottomView, and uses the Gj detail bindings.
 * inflate produces the root and passes it to bind, which checks each required id under the root in
 * declaration order, wraps the two included detail views, and constructs the instance privately.
 * The first missing id aborts the whole bind.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.SizeAdjustingTextView;

public final class ScoreCardImageCaptureGjSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout circleFrame;

  /**
   * Found by the date_place id; the second lookup in bind, right after circle_frame.
   */
  @NonNull
  public final LinearLayout datePlace;

  /**
   * Set from the root in bind, so it is the same view that getRoot returns.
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
  public final ScoreCardImageScoreDetail18GjBinding piScoreData18;

  @NonNull
  public final ScoreCardImageScoreDetail9GjBinding piScoreData9;

  @NonNull
  public final SizeAdjustingTextView piTotalScore;

  @NonNull
  public final LinearLayout scoreBar;

  private ScoreCardImageCaptureGjSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout circleFrame, @NonNull LinearLayout datePlace,
      @NonNull LinearLayout imageLayout, @NonNull ImageView imageView16,
      @NonNull TextView piClubName, @NonNull TextView piDateTime,
      @NonNull ScoreCardImageScoreDetail18GjBinding piScoreData18,
      @NonNull ScoreCardImageScoreDetail9GjBinding piScoreData9,
      @NonNull SizeAdjustingTextView piTotalScore, @NonNull LinearLayout scoreBar) {
    this.rootView = rootView;
    this.circleFrame = circleFrame;
    this.datePlace = datePlace;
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
  public static ScoreCardImageCaptureGjSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreCardImageCaptureGjSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the check below; passing parent here only sets layout
    // params.
    View root = inflater.inflate(R.layout.score_card_image_capture_gj_simple, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCardImageCaptureGjSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every null lookup leaves this block by break with id still naming it; the block itself can
    // only end in the return.
    missingId: {
      id = R.id.circle_frame;
      FrameLayout circleFrame = ViewBindings.findChildViewById(rootView, id);
      if (circleFrame == null) {
        break missingId;
      }

      id = R.id.date_place;
      LinearLayout datePlace = ViewBindings.findChildViewById(rootView, id);
      if (datePlace == null) {
        break missingId;
      }

      // Cast after the first two lookups: a non-LinearLayout root with both of them present fails
      // here with ClassCastException.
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
      // id still holds R.id.pi_score_data_18 while this nested binding is built.
      ScoreCardImageScoreDetail18GjBinding binding_piScoreData18 = ScoreCardImageScoreDetail18GjBinding.bind(piScoreData18);

      id = R.id.pi_score_data_9;
      View piScoreData9 = ViewBindings.findChildViewById(rootView, id);
      if (piScoreData9 == null) {
        break missingId;
      }
      // Built before the pi_total_score lookup, so that lookup runs only after this call returns.
      ScoreCardImageScoreDetail9GjBinding binding_piScoreData9 = ScoreCardImageScoreDetail9GjBinding.bind(piScoreData9);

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

      return new ScoreCardImageCaptureGjSimpleBinding((LinearLayout) rootView, circleFrame,
          datePlace, imageLayout, imageView16, piClubName, piDateTime, binding_piScoreData18,
          binding_piScoreData9, piTotalScore, scoreBar);
    }
    // For example, if only pi_date_time is absent, the block stops there and this resolves
    // R.id.pi_date_time to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A returned binding therefore never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

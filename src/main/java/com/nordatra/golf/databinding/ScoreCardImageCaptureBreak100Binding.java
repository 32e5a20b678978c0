/*
 * Binds the views of the score_card_image_capture_break_100 layout into typed final references,
 * with circle_frame held as a FrameLayout. inflate creates the layout detached, attaches it only
 * on request, and hands the root to bind; bind resolves each required id under the root, turns the
 * two included score-detail views into nested bindings, and builds the instance through the
 * private constructor. Nothing is reassigned after construction.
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

public final class ScoreCardImageCaptureBreak100Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * Typed as FrameLayout; the generic lookup in bind casts to that type on assignment, so a
   * circle_frame of another class fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout circleFrame;

  /**
   * Not a child: bind fills it with the root, so it and getRoot return the same view.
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

  private ScoreCardImageCaptureBreak100Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull FrameLayout circleFrame,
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
  public static ScoreCardImageCaptureBreak100Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreCardImageCaptureBreak100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.score_card_image_capture_break_100, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCardImageCaptureBreak100Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the code after this block, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.circle_frame;
      FrameLayout circleFrame = ViewBindings.findChildViewById(rootView, id);
      if (circleFrame == null) {
        break missingId;
      }

      // The cast on the root comes after the bottomView and circle_frame checks, so a missing
      // child there is reported before a wrong root type.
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
      // The nested binding is built right away, before pi_score_data_9 is searched.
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

      return new ScoreCardImageCaptureBreak100Binding((LinearLayout) rootView, bottomView,
          circleFrame, imageLayout, imageView16, piClubName, piDateTime,
          binding_piScoreData18, binding_piScoreData9, piTotalScore, scoreBar);
    }
    // getResourceName turns the recorded id into its full package:type/entry name for the message;
    // for a missing score_bar that name ends in id/score_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a returned binding has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

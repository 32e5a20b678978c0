/*
 * Binds the views of the score_card_image_capture_golf_friend layout into typed final references,
 * using the GolfFriend score-detail bindings for the two included views. inflate creates the
 * layout detached, optionally adds it to the parent, and passes the root to bind. bind resolves
 * each required id under the root in a fixed order, keeps the root itself as imageLayout, and
 * either returns a fully populated instance or throws naming the first id it could not find.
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

public final class ScoreCardImageCaptureGolfFriendBinding implements ViewBinding {
  /**
   * Exposed via getRoot; bind requires the root to be a LinearLayout and casts it twice, once for
   * imageLayout and once for this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * Typed as RelativeLayout; the generic lookup casts on assignment, so a circle_frame of another
   * view class fails in bind.
   */
  @NonNull
  public final RelativeLayout circleFrame;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final TextView piClubName;

  @NonNull
  public final TextView piDateTime;

  /**
   * Wraps the view found as pi_score_data_18; that subtree is reached through this object.
   */
  @NonNull
  public final ScoreCardImageScoreDetail18GolfFriendBinding piScoreData18;

  @NonNull
  public final ScoreCardImageScoreDetail9GolfFriendBinding piScoreData9;

  @NonNull
  public final SizeAdjustingTextView piTotalScore;

  @NonNull
  public final LinearLayout scoreBar;

  private ScoreCardImageCaptureGolfFriendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull RelativeLayout circleFrame,
      @NonNull LinearLayout imageLayout, @NonNull ImageView imageView16,
      @NonNull TextView piClubName, @NonNull TextView piDateTime,
      @NonNull ScoreCardImageScoreDetail18GolfFriendBinding piScoreData18,
      @NonNull ScoreCardImageScoreDetail9GolfFriendBinding piScoreData9,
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
  public static ScoreCardImageCaptureGolfFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreCardImageCaptureGolfFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the add below is controlled only by attachToParent.
    View root = inflater.inflate(R.layout.score_card_image_capture_golf_friend, parent, false);
    if (attachToParent) {
      // parent must be non-null in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCardImageCaptureGolfFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving by break skips the return and lands on the throw; id then names the lookup that
    // failed.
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

      // No lookup for imageLayout: the root itself fills that field.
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
      ScoreCardImageScoreDetail18GolfFriendBinding binding_piScoreData18 = ScoreCardImageScoreDetail18GolfFriendBinding.bind(piScoreData18);

      id = R.id.pi_score_data_9;
      View piScoreData9 = ViewBindings.findChildViewById(rootView, id);
      if (piScoreData9 == null) {
        break missingId;
      }
      // Wrapped before pi_total_score is searched, so a failing call here stops bind before the
      // last two lookups.
      ScoreCardImageScoreDetail9GolfFriendBinding binding_piScoreData9 = ScoreCardImageScoreDetail9GolfFriendBinding.bind(piScoreData9);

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

      return new ScoreCardImageCaptureGolfFriendBinding((LinearLayout) rootView, bottomView,
          circleFrame, imageLayout, imageView16, piClubName, piDateTime, binding_piScoreData18,
          binding_piScoreData9, piTotalScore, scoreBar);
    }
    // For a layout lacking bottomView, the first lookup fails and this yields the full resource
    // name of R.id.bottomView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

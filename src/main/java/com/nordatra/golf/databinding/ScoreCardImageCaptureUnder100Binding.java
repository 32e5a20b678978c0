/*
 * Gives typed access to the views of the score_card_image_capture_under_100 resource, whose root
 * is a LinearLayout. inflate creates the tree and then calls bind, and bind can also be used on a
 * tree inflated elsewhere. bind resolves each required id in a fixed order, wraps the two included
 * score sections in their own bindings and builds the instance. The first missing id aborts the
 * call with a NullPointerException that names it.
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

/**
 * Instances come only from inflate or bind, since the constructor is private and every field is
 * final.
 */
public final class ScoreCardImageCaptureUnder100Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final FrameLayout circleFrame;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final TextView piClubName;

  @NonNull
  public final TextView piDateTime;

  @NonNull
  public final ScoreCardImageScoreDetail18Under100Binding piScoreData18;

  @NonNull
  public final ScoreCardImageScoreDetail9Under100Binding piScoreData9;

  /**
   * Typed as SizeAdjustingTextView, so the view with id pi_total_score must be that class; any
   * other type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final SizeAdjustingTextView piTotalScore;

  @NonNull
  public final LinearLayout scoreBar;

  private ScoreCardImageCaptureUnder100Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull FrameLayout circleFrame,
      @NonNull LinearLayout imageLayout, @NonNull ImageView imageView16,
      @NonNull TextView piClubName, @NonNull TextView piDateTime,
      @NonNull ScoreCardImageScoreDetail18Under100Binding piScoreData18,
      @NonNull ScoreCardImageScoreDetail9Under100Binding piScoreData9,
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
  public static ScoreCardImageCaptureUnder100Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreCardImageCaptureUnder100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the returned view is the layout root; adding it to parent
    // afterwards keeps bind working on that root.
    View root = inflater.inflate(R.layout.score_card_image_capture_under_100, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCardImageCaptureUnder100Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Every break leaves id holding the id that was just looked up, which the code after the block
    // reports.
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

      // The root doubles as imageLayout. This cast comes after the bottomView and circle_frame
      // lookups, so if one of those is missing, that is reported before a wrong root type would
      // raise ClassCastException.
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
      // The included subtree gets its own binding, and the same pattern follows for
      // pi_score_data_9.
      ScoreCardImageScoreDetail18Under100Binding binding_piScoreData18 = ScoreCardImageScoreDetail18Under100Binding.bind(piScoreData18);

      id = R.id.pi_score_data_9;
      View piScoreData9 = ViewBindings.findChildViewById(rootView, id);
      if (piScoreData9 == null) {
        break missingId;
      }
      ScoreCardImageScoreDetail9Under100Binding binding_piScoreData9 = ScoreCardImageScoreDetail9Under100Binding.bind(piScoreData9);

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

      // rootView is cast again for the root field, so the root and imageLayout are one object.
      return new ScoreCardImageCaptureUnder100Binding((LinearLayout) rootView, bottomView,
          circleFrame, imageLayout, imageView16, piClubName, piDateTime, binding_piScoreData18,
          binding_piScoreData9, piTotalScore, scoreBar);
    }
    // Reached only after a break; the id is turned into its resource name, of the form
    // package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

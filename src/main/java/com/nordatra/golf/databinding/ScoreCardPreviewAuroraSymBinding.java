/*
 * Binds the Aurora-style score-card preview: a LinearLayout root holding the club name, date, a
 * size-adjusting total score and two included score-detail sections for 18 and 9, each wrapped in
 * its own nested binding. inflate passes the inflated root to bind. bind resolves the children by
 * ID in a fixed order and throws on the first one that is absent. The root also serves as
 * imageLayout, so getRoot and imageLayout return the same object.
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

public final class ScoreCardPreviewAuroraSymBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout circleFrame;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final LinearLayout lnViewContainText;

  @NonNull
  public final TextView piClubName;

  @NonNull
  public final TextView piDateTime;

  @NonNull
  public final ScoreCardImageScoreDetail18AuroraBinding piScoreData18;

  @NonNull
  public final ScoreCardImageScoreDetail9AuroraBinding piScoreData9;

  @NonNull
  public final SizeAdjustingTextView piTotalScore;

  /**
   * Private, so every instance comes from bind with both nested bindings already built.
   */
  private ScoreCardPreviewAuroraSymBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout circleFrame, @NonNull LinearLayout imageLayout,
      @NonNull ImageView imageView16, @NonNull LinearLayout lnViewContainText,
      @NonNull TextView piClubName, @NonNull TextView piDateTime,
      @NonNull ScoreCardImageScoreDetail18AuroraBinding piScoreData18,
      @NonNull ScoreCardImageScoreDetail9AuroraBinding piScoreData9,
      @NonNull SizeAdjustingTextView piTotalScore) {
    this.rootView = rootView;
    this.circleFrame = circleFrame;
    this.imageLayout = imageLayout;
    this.imageView16 = imageView16;
    this.lnViewContainText = lnViewContainText;
    this.piClubName = piClubName;
    this.piDateTime = piDateTime;
    this.piScoreData18 = piScoreData18;
    this.piScoreData9 = piScoreData9;
    this.piTotalScore = piTotalScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreCardPreviewAuroraSymBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreCardPreviewAuroraSymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params fitted to the parent
    // while still returning the layout root, which bind needs.
    View root = inflater.inflate(R.layout.score_card_preview_aurora_sym, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCardPreviewAuroraSymBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id before it searches, so a break out of this block leaves id naming
    // the first view that was missing.
    missingId: {
      id = R.id.circle_frame;
      FrameLayout circleFrame = ViewBindings.findChildViewById(rootView, id);
      if (circleFrame == null) {
        break missingId;
      }

      // imageLayout is not looked up, because it is the root itself; this cast throws
      // ClassCastException if the root is not a LinearLayout, even though circle_frame was already
      // found.
      LinearLayout imageLayout = (LinearLayout) rootView;

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.ln_view_contain_text;
      LinearLayout lnViewContainText = ViewBindings.findChildViewById(rootView, id);
      if (lnViewContainText == null) {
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
      // Resolved as a plain View because it is the root of an included layout; the nested bind
      // below wraps it.
      View piScoreData18 = ViewBindings.findChildViewById(rootView, id);
      if (piScoreData18 == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out, before pi_score_data_9 and
      // pi_total_score are checked.
      ScoreCardImageScoreDetail18AuroraBinding binding_piScoreData18 = ScoreCardImageScoreDetail18AuroraBinding.bind(piScoreData18);

      id = R.id.pi_score_data_9;
      View piScoreData9 = ViewBindings.findChildViewById(rootView, id);
      if (piScoreData9 == null) {
        break missingId;
      }
      ScoreCardImageScoreDetail9AuroraBinding binding_piScoreData9 = ScoreCardImageScoreDetail9AuroraBinding.bind(piScoreData9);

      id = R.id.pi_total_score;
      // SizeAdjustingTextView belongs to the app, so the layout must declare this type or a
      // subclass at this ID; any other view type makes the assignment throw ClassCastException.
      SizeAdjustingTextView piTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (piTotalScore == null) {
        break missingId;
      }

      return new ScoreCardPreviewAuroraSymBinding((LinearLayout) rootView, circleFrame, imageLayout,
          imageView16, lnViewContainText, piClubName, piDateTime, binding_piScoreData18,
          binding_piScoreData9, piTotalScore);
    }
    // Reached only by a break; the numeric ID becomes its resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

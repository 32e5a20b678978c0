/*
 * Binds the Botanical-style score-card preview: a LinearLayout root that also serves as
 * imageLayout and holds text views for the club name, date, in and out scores, and a
 * size-adjusting total score. Callers use inflate, which inflates the layout and passes the root
 * to bind, or call bind on a root they already have. bind builds the instance only after it has
 * found every required child; otherwise it throws, naming the first ID it could not find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.SizeAdjustingTextView;

public final class ScoreCardPreviewBotanicalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final TextView inScore;

  @NonNull
  public final LinearLayout lnViewContainText;

  @NonNull
  public final TextView outScore;

  @NonNull
  public final TextView piClubName;

  @NonNull
  public final TextView piDateTime;

  @NonNull
  public final SizeAdjustingTextView piTotalScore;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private ScoreCardPreviewBotanicalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imageLayout, @NonNull ImageView imageView16, @NonNull TextView inScore,
      @NonNull LinearLayout lnViewContainText, @NonNull TextView outScore,
      @NonNull TextView piClubName, @NonNull TextView piDateTime,
      @NonNull SizeAdjustingTextView piTotalScore) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.imageView16 = imageView16;
    this.inScore = inScore;
    this.lnViewContainText = lnViewContainText;
    this.outScore = outScore;
    this.piClubName = piClubName;
    this.piDateTime = piDateTime;
    this.piTotalScore = piTotalScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreCardPreviewBotanicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreCardPreviewBotanicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params fitted to the parent,
    // and inflate still returns the layout root itself.
    View root = inflater.inflate(R.layout.score_card_preview_botanical, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCardPreviewBotanicalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup and no break: the root is cast directly, so a root that is not a LinearLayout
      // throws ClassCastException before any child is searched.
      LinearLayout imageLayout = (LinearLayout) rootView;

      // From here each step sets id before its lookup, so a break leaves id holding the ID of the
      // view that was not found.
      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.in_score;
      TextView inScore = ViewBindings.findChildViewById(rootView, id);
      if (inScore == null) {
        break missingId;
      }

      id = R.id.ln_view_contain_text;
      LinearLayout lnViewContainText = ViewBindings.findChildViewById(rootView, id);
      if (lnViewContainText == null) {
        break missingId;
      }

      id = R.id.out_score;
      TextView outScore = ViewBindings.findChildViewById(rootView, id);
      if (outScore == null) {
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

      id = R.id.pi_total_score;
      // SizeAdjustingTextView belongs to the app, so the view at this ID must be of that type or a
      // subclass, or the assignment throws ClassCastException.
      SizeAdjustingTextView piTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (piTotalScore == null) {
        break missingId;
      }

      // imageLayout and the root argument are the same object, so getRoot and imageLayout refer to
      // one view.
      return new ScoreCardPreviewBotanicalBinding((LinearLayout) rootView, imageLayout, imageView16,
          inScore, lnViewContainText, outScore, piClubName, piDateTime, piTotalScore);
    }
    // Reached only through a break; getResourceName gives the readable name of the missing ID and
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a preview layout whose LinearLayout root holds a text container, club name and date text
 * views, a size-adjusting total score view, a RelativeLayout and two included score-card sections.
 * bind finds each child by ID. For the two included sections it passes the found view to the
 * nested binding's own bind, which applies that binding's required-view checks. A missing direct
 * child ends bind with a NullPointerException naming that ID, while a view missing inside an
 * included section makes the nested bind throw instead.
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
import com.nordatra.golf.view.SizeAdjustingTextView;

public final class MovieScorePreviewAuroraSymBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root, not to a child view.
   */
  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final LinearLayout lnViewContainText;

  @NonNull
  public final TextView piClubName;

  @NonNull
  public final TextView piDateTime;

  /**
   * Nested binding built in bind from the view with ID pi_score_data_18.
   */
  @NonNull
  public final MovieScoreCardScoreDetail18AuroraSymBinding piScoreData18;

  @NonNull
  public final MovieScoreCardScoreDetail9AuroraSymBinding piScoreData9;

  /**
   * Typed as the app's own SizeAdjustingTextView, so the layout must declare that class for this
   * ID.
   */
  @NonNull
  public final SizeAdjustingTextView piTotalScore;

  @NonNull
  public final RelativeLayout rlScoreData;

  private MovieScorePreviewAuroraSymBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imageLayout, @NonNull LinearLayout lnViewContainText,
      @NonNull TextView piClubName, @NonNull TextView piDateTime,
      @NonNull MovieScoreCardScoreDetail18AuroraSymBinding piScoreData18,
      @NonNull MovieScoreCardScoreDetail9AuroraSymBinding piScoreData9,
      @NonNull SizeAdjustingTextView piTotalScore, @NonNull RelativeLayout rlScoreData) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.lnViewContainText = lnViewContainText;
    this.piClubName = piClubName;
    this.piDateTime = piDateTime;
    this.piScoreData18 = piScoreData18;
    this.piScoreData9 = piScoreData9;
    this.piTotalScore = piTotalScore;
    this.rlScoreData = rlScoreData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieScorePreviewAuroraSymBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieScorePreviewAuroraSymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.movie_score_preview_aurora_sym, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieScorePreviewAuroraSymBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported below.
    int id;
    missingId: {
      // The root is cast directly without a lookup, so no missing-ID check applies here and id is
      // not yet assigned.
      LinearLayout imageLayout = (LinearLayout) rootView;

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
      View piScoreData18 = ViewBindings.findChildViewById(rootView, id);
      if (piScoreData18 == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; if it throws, its message names an ID
      // inside the included section and every lookup after this point is skipped.
      MovieScoreCardScoreDetail18AuroraSymBinding binding_piScoreData18 = MovieScoreCardScoreDetail18AuroraSymBinding.bind(piScoreData18);

      id = R.id.pi_score_data_9;
      View piScoreData9 = ViewBindings.findChildViewById(rootView, id);
      if (piScoreData9 == null) {
        break missingId;
      }
      // The view found by pi_score_data_9 must itself contain every view the nested 9 binding
      // requires.
      MovieScoreCardScoreDetail9AuroraSymBinding binding_piScoreData9 = MovieScoreCardScoreDetail9AuroraSymBinding.bind(piScoreData9);

      id = R.id.pi_total_score;
      SizeAdjustingTextView piTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (piTotalScore == null) {
        break missingId;
      }

      id = R.id.rl_score_data;
      RelativeLayout rlScoreData = ViewBindings.findChildViewById(rootView, id);
      if (rlScoreData == null) {
        break missingId;
      }

      // imageLayout and rootView are the same LinearLayout, so getRoot() and imageLayout return
      // one object.
      return new MovieScorePreviewAuroraSymBinding((LinearLayout) rootView, imageLayout,
          lnViewContainText, piClubName, piDateTime, binding_piScoreData18, binding_piScoreData9,
          piTotalScore, rlScoreData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

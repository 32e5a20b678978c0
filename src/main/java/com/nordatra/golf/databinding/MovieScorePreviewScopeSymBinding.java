/*
 * Binds a preview layout with a LinearLayout root, date and score bar containers, club name, date
 * and total score text views, and two included score-card sections, one bound by
 * MovieScoreCardScoreDetail9ScopeSymBinding. bind resolves the children by ID in a fixed order and
 * hands each included section to its nested binding's bind, so those sections must hold all of
 * their own required views. A missing direct child makes bind throw a NullPointerException naming
 * that ID.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class MovieScorePreviewScopeSymBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout datePlace;

  /**
   * Same object as the root; it is not looked up by ID.
   */
  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView piClubName;

  @NonNull
  public final TextView piDateTime;

  @NonNull
  public final MovieScoreCardScoreDetail18ScopeSymBinding piScoreData18;

  @NonNull
  public final MovieScoreCardScoreDetail9ScopeSymBinding piScoreData9;

  @NonNull
  public final TextView piTotalScore;

  @NonNull
  public final LinearLayout scoreBar;

  private MovieScorePreviewScopeSymBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout datePlace, @NonNull LinearLayout imageLayout,
      @NonNull TextView piClubName, @NonNull TextView piDateTime,
      @NonNull MovieScoreCardScoreDetail18ScopeSymBinding piScoreData18,
      @NonNull MovieScoreCardScoreDetail9ScopeSymBinding piScoreData9,
      @NonNull TextView piTotalScore, @NonNull LinearLayout scoreBar) {
    this.rootView = rootView;
    this.datePlace = datePlace;
    this.imageLayout = imageLayout;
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
  public static MovieScorePreviewScopeSymBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieScorePreviewScopeSymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.movie_score_preview_scope_sym, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieScorePreviewScopeSymBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported below.
    int id;
    missingId: {
      id = R.id.date_place;
      LinearLayout datePlace = ViewBindings.findChildViewById(rootView, id);
      if (datePlace == null) {
        break missingId;
      }

      // This needs no ID, so id still holds R.id.date_place here, and no break can report it
      // because id is reassigned before the next check.
      LinearLayout imageLayout = (LinearLayout) rootView;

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
      // If the nested bind throws, the lookups of pi_score_data_9, pi_total_score and score_bar
      // never run.
      MovieScoreCardScoreDetail18ScopeSymBinding binding_piScoreData18 = MovieScoreCardScoreDetail18ScopeSymBinding.bind(piScoreData18);

      id = R.id.pi_score_data_9;
      View piScoreData9 = ViewBindings.findChildViewById(rootView, id);
      if (piScoreData9 == null) {
        break missingId;
      }
      // The nested binding requires nine circle views, nine score text views and the OUT text view
      // inside this included view, and it throws on the first one absent.
      MovieScoreCardScoreDetail9ScopeSymBinding binding_piScoreData9 = MovieScoreCardScoreDetail9ScopeSymBinding.bind(piScoreData9);

      id = R.id.pi_total_score;
      TextView piTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (piTotalScore == null) {
        break missingId;
      }

      id = R.id.score_bar;
      LinearLayout scoreBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreBar == null) {
        break missingId;
      }

      // datePlace is passed before imageLayout to match the constructor's parameter order, and
      // imageLayout is the same view as rootView.
      return new MovieScorePreviewScopeSymBinding((LinearLayout) rootView, datePlace, imageLayout,
          piClubName, piDateTime, binding_piScoreData18, binding_piScoreData9, piTotalScore,
          scoreBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the movie-score guide-line layout. inflate loads R.layout.guide_line_movie_score and hands
 * the root to bind, which finds the guideline image and an inner LinearLayout by ID. The root is
 * exposed twice, through getRoot and through lnGuideLineMovScore, and both refer to the same
 * object. A child that cannot be found ends in a NullPointerException naming its ID.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class GuideLineMovieScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMovieScoreGuideline;

  @NonNull
  public final LinearLayout lnGuideLineMovScore;

  @NonNull
  public final LinearLayout lnGuideLineMovieScore;

  private GuideLineMovieScoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMovieScoreGuideline, @NonNull LinearLayout lnGuideLineMovScore,
      @NonNull LinearLayout lnGuideLineMovieScore) {
    this.rootView = rootView;
    this.imgMovieScoreGuideline = imgMovieScoreGuideline;
    this.lnGuideLineMovScore = lnGuideLineMovScore;
    this.lnGuideLineMovieScore = lnGuideLineMovieScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLineMovieScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLineMovieScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.guide_line_movie_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLineMovieScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The image is looked up first, so if both children are absent, its ID is the one reported.
      id = R.id.img_movie_score_guideline;
      ImageView imgMovieScoreGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imgMovieScoreGuideline == null) {
        break missingId;
      }

      // This field is the root view itself, taken by a cast rather than a lookup, so it never
      // triggers the missing-ID error. A root that is not a LinearLayout fails here with a
      // ClassCastException.
      LinearLayout lnGuideLineMovScore = (LinearLayout) rootView;

      id = R.id.ln_guide_line_movie_score;
      LinearLayout lnGuideLineMovieScore = ViewBindings.findChildViewById(rootView, id);
      if (lnGuideLineMovieScore == null) {
        break missingId;
      }

      return new GuideLineMovieScoreBinding((LinearLayout) rootView, imgMovieScoreGuideline,
          lnGuideLineMovScore, lnGuideLineMovieScore);
    }
    // id holds the last ID tried. For example, it is R.id.ln_guide_line_movie_score when only that
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

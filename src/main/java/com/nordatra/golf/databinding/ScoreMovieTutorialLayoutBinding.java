/*
 * Binds the score_movie_tutorial_layout layout, whose RelativeLayout root holds a back-button
 * area, a share-tutorial menu, close, share and upload guide containers, and share-content and
 * upload-score areas. inflate creates the tree and hands it to bind, which resolves seven required
 * LinearLayout children in order and throws on the first one missing. The root appears twice, as
 * rootView and as photoScoreGuideline.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ScoreMovieTutorialLayoutBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, unlike the LinearLayout roots of the score-card bindings, so
   * getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backButtonLayout;

  @NonNull
  public final LinearLayout menuShareTutorial;

  @NonNull
  public final LinearLayout photoScoreCloseGuide;

  /**
   * bind assigns the root view itself to this field; it is never looked up as a child.
   */
  @NonNull
  public final RelativeLayout photoScoreGuideline;

  @NonNull
  public final LinearLayout photoScoreShareGuide;

  @NonNull
  public final LinearLayout photoScoreUploadGuide;

  @NonNull
  public final LinearLayout shareContentLayout;

  @NonNull
  public final LinearLayout uploadScoresLayout;

  /**
   * Only bind calls this, after all seven child lookups succeeded.
   */
  private ScoreMovieTutorialLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backButtonLayout, @NonNull LinearLayout menuShareTutorial,
      @NonNull LinearLayout photoScoreCloseGuide, @NonNull RelativeLayout photoScoreGuideline,
      @NonNull LinearLayout photoScoreShareGuide, @NonNull LinearLayout photoScoreUploadGuide,
      @NonNull LinearLayout shareContentLayout, @NonNull LinearLayout uploadScoresLayout) {
    this.rootView = rootView;
    this.backButtonLayout = backButtonLayout;
    this.menuShareTutorial = menuShareTutorial;
    this.photoScoreCloseGuide = photoScoreCloseGuide;
    this.photoScoreGuideline = photoScoreGuideline;
    this.photoScoreShareGuide = photoScoreShareGuide;
    this.photoScoreUploadGuide = photoScoreUploadGuide;
    this.shareContentLayout = shareContentLayout;
    this.uploadScoresLayout = uploadScoresLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreMovieTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the attach branch calls
   * parent.addView on it directly.
   */
  @NonNull
  public static ScoreMovieTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the parent only shapes layout params; the explicit addView below is
    // the single attachment.
    View root = inflater.inflate(R.layout.score_movie_tutorial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout, and NullPointerException naming
   * the first absent id; with only upload_scores_layout missing, the first six lookups pass and
   * the message names upload_scores_layout.
   */
  @NonNull
  public static ScoreMovieTutorialLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any check exits this block and falls to the throw, with id still holding the
    // failed lookup.
    missingId: {
      id = R.id.back_button_layout;
      LinearLayout backButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (backButtonLayout == null) {
        break missingId;
      }

      id = R.id.menu_share_tutorial;
      LinearLayout menuShareTutorial = ViewBindings.findChildViewById(rootView, id);
      if (menuShareTutorial == null) {
        break missingId;
      }

      id = R.id.photo_score_close_guide;
      LinearLayout photoScoreCloseGuide = ViewBindings.findChildViewById(rootView, id);
      if (photoScoreCloseGuide == null) {
        break missingId;
      }

      // The guideline container is the root, so it is cast rather than searched for, and no id is
      // recorded for it.
      RelativeLayout photoScoreGuideline = (RelativeLayout) rootView;

      id = R.id.photo_score_share_guide;
      LinearLayout photoScoreShareGuide = ViewBindings.findChildViewById(rootView, id);
      if (photoScoreShareGuide == null) {
        break missingId;
      }

      id = R.id.photo_score_upload_guide;
      LinearLayout photoScoreUploadGuide = ViewBindings.findChildViewById(rootView, id);
      if (photoScoreUploadGuide == null) {
        break missingId;
      }

      id = R.id.share_content_layout;
      LinearLayout shareContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareContentLayout == null) {
        break missingId;
      }

      id = R.id.upload_scores_layout;
      LinearLayout uploadScoresLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadScoresLayout == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as photoScoreGuideline.
      return new ScoreMovieTutorialLayoutBinding((RelativeLayout) rootView, backButtonLayout,
          menuShareTutorial, photoScoreCloseGuide, photoScoreGuideline, photoScoreShareGuide,
          photoScoreUploadGuide, shareContentLayout, uploadScoresLayout);
    }
    // Converts the failed id into its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

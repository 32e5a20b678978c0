/*
 * Binds the score card tutorial layout to typed fields, so callers reach its views without doing
 * their own lookups. Both inflate overloads create the layout, optionally add it to a parent, and
 * pass its root to bind. bind finds each required child by id and throws a NullPointerException
 * naming the first id it cannot find. The root must be a RelativeLayout: bind casts it and also
 * stores it as photoScoreGuideline, so that field and getRoot return the same view.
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

/**
 * Holds direct references to views looked up once in bind. Instances come only from the static
 * factories, because the constructor is private.
 */
public final class ScoreCardTutorialLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backButtonLayout;

  @NonNull
  public final LinearLayout menuShareTutorial;

  @NonNull
  public final LinearLayout photoScoreCloseGuide;

  /**
   * Not a child lookup: bind fills this with the cast root view, so it is the same object that
   * getRoot returns.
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
   * Only stores references. Every required lookup has already succeeded in bind by the time it
   * runs, so no field is left null.
   */
  private ScoreCardTutorialLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static ScoreCardTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied to the root and nothing is attached; the
    // caller places the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreCardTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Attaching is always false here and
    // done by hand below, because with true LayoutInflater returns the parent instead of the
    // layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.score_card_tutorial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCardTutorialLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    // Any break leaves this block with id still set to the failed lookup, skipping the return and
    // reaching the error below.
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

      // The root is cast, not looked up, so it can never trigger the missing-id error; a root of
      // another type fails here with a ClassCastException instead.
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

      return new ScoreCardTutorialLayoutBinding((RelativeLayout) rootView, backButtonLayout,
          menuShareTutorial, photoScoreCloseGuide, photoScoreGuideline, photoScoreShareGuide,
          photoScoreUploadGuide, shareContentLayout, uploadScoresLayout);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

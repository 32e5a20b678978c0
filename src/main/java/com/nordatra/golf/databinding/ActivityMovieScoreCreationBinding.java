/*
 * Binds the activity_movie_score_creation layout: plain views are looked up by id and stored as
 * fields, while four included sub-layouts are first found as container views and then passed to
 * their own binding classes' bind methods. The inflate overloads create the layout and pass its
 * root to bind, which checks views in a fixed order and throws on the first one absent, naming it
 * by resource name. Because of the nested binds, an exception can also come out of an included
 * layout's own bind call.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ActivityMovieScoreCreationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePlayPause;

  @NonNull
  public final ImageView ivFrameBg;

  @NonNull
  public final LinearLayout lvListMovie;

  /**
   * A nested binding built from the view found under movie_header_layout, giving typed access to
   * that included layout's views.
   */
  @NonNull
  public final HeaderLayoutBinding movieHeaderLayout;

  @NonNull
  public final MovieScorePreviewAuroraSymBinding movieScoreAuroraSymFrame;

  @NonNull
  public final MovieScorePreviewScopeSymBinding movieScoreScopeSymFrame;

  @NonNull
  public final MovieScorePreviewSimpleSymBinding movieScoreSimpleSymFrame;

  @NonNull
  public final RelativeLayout rlMovieScoreFrame;

  @NonNull
  public final VideoView videoView;

  private ActivityMovieScoreCreationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imagePlayPause, @NonNull ImageView ivFrameBg,
      @NonNull LinearLayout lvListMovie, @NonNull HeaderLayoutBinding movieHeaderLayout,
      @NonNull MovieScorePreviewAuroraSymBinding movieScoreAuroraSymFrame,
      @NonNull MovieScorePreviewScopeSymBinding movieScoreScopeSymFrame,
      @NonNull MovieScorePreviewSimpleSymBinding movieScoreSimpleSymFrame,
      @NonNull RelativeLayout rlMovieScoreFrame, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.imagePlayPause = imagePlayPause;
    this.ivFrameBg = ivFrameBg;
    this.lvListMovie = lvListMovie;
    this.movieHeaderLayout = movieHeaderLayout;
    this.movieScoreAuroraSymFrame = movieScoreAuroraSymFrame;
    this.movieScoreScopeSymFrame = movieScoreScopeSymFrame;
    this.movieScoreSimpleSymFrame = movieScoreSimpleSymFrame;
    this.rlMovieScoreFrame = rlMovieScoreFrame;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieScoreCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieScoreCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent only supplies layout
    // params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_movie_score_creation, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieScoreCreationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in a fixed order, each storing its id first, so a break leaves id set to the
    // first view that could not be found.
    missingId: {
      id = R.id.image_play_pause;
      ImageView imagePlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayPause == null) {
        break missingId;
      }

      id = R.id.iv_frame_bg;
      ImageView ivFrameBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameBg == null) {
        break missingId;
      }

      id = R.id.lv_list_movie;
      LinearLayout lvListMovie = ViewBindings.findChildViewById(rootView, id);
      if (lvListMovie == null) {
        break missingId;
      }

      id = R.id.movie_header_layout;
      // Looked up as a plain View because its only use is as the root handed to the nested binding
      // below.
      View movieHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieHeaderLayout == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates out of this method, so the remaining
      // lookups then never run.
      HeaderLayoutBinding binding_movieHeaderLayout = HeaderLayoutBinding.bind(movieHeaderLayout);

      id = R.id.movie_score_aurora_sym_frame;
      View movieScoreAuroraSymFrame = ViewBindings.findChildViewById(rootView, id);
      if (movieScoreAuroraSymFrame == null) {
        break missingId;
      }
      // Each of the three preview frames is bound the same way, producing one nested binding per
      // included layout.
      MovieScorePreviewAuroraSymBinding binding_movieScoreAuroraSymFrame = MovieScorePreviewAuroraSymBinding.bind(movieScoreAuroraSymFrame);

      id = R.id.movie_score_scope_sym_frame;
      View movieScoreScopeSymFrame = ViewBindings.findChildViewById(rootView, id);
      if (movieScoreScopeSymFrame == null) {
        break missingId;
      }
      MovieScorePreviewScopeSymBinding binding_movieScoreScopeSymFrame = MovieScorePreviewScopeSymBinding.bind(movieScoreScopeSymFrame);

      id = R.id.movie_score_simple_sym_frame;
      View movieScoreSimpleSymFrame = ViewBindings.findChildViewById(rootView, id);
      if (movieScoreSimpleSymFrame == null) {
        break missingId;
      }
      MovieScorePreviewSimpleSymBinding binding_movieScoreSimpleSymFrame = MovieScorePreviewSimpleSymBinding.bind(movieScoreSimpleSymFrame);

      id = R.id.rlMovieScoreFrame;
      RelativeLayout rlMovieScoreFrame = ViewBindings.findChildViewById(rootView, id);
      if (rlMovieScoreFrame == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Only reached after every lookup and nested bind succeeded; a root that is not a
      // RelativeLayout makes the cast throw ClassCastException.
      return new ActivityMovieScoreCreationBinding((RelativeLayout) rootView, imagePlayPause,
          ivFrameBg, lvListMovie, binding_movieHeaderLayout, binding_movieScoreAuroraSymFrame,
          binding_movieScoreScopeSymFrame, binding_movieScoreSimpleSymFrame, rlMovieScoreFrame,
          videoView);
    }
    // Turns the numeric id into its package:type/entry resource name, so a missing videoView is
    // reported by a name ending in id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_movie_detail layout, whose RelativeLayout root holds ten required children: three
 * ImageViews, two LinearLayouts, a ProgressBar, three TextViews and a VideoView. Callers either
 * use inflate, which builds the tree and passes its root to bind, or call bind directly on an
 * already inflated view. bind looks up each child in a fixed order and constructs the binding only
 * when all ten are present. Every public field is therefore non-null for the life of the object.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemMovieDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as RelativeLayout; it is the same object bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePlayPauseMovie;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final ImageView imgWeather;

  @NonNull
  public final LinearLayout linearMovie;

  @NonNull
  public final LinearLayout movieInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDatePhotoDetail;

  @NonNull
  public final VideoView videoViewDetail;

  /**
   * Private, so instances come only from bind, after each argument has been found.
   */
  private ItemMovieDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imagePlayPauseMovie, @NonNull ImageView imgUpload,
      @NonNull ImageView imgWeather, @NonNull LinearLayout linearMovie,
      @NonNull LinearLayout movieInfo, @NonNull ProgressBar progressBar,
      @NonNull TextView tvClubName, @NonNull TextView tvCourseName,
      @NonNull TextView tvDatePhotoDetail, @NonNull VideoView videoViewDetail) {
    this.rootView = rootView;
    this.imagePlayPauseMovie = imagePlayPauseMovie;
    this.imgUpload = imgUpload;
    this.imgWeather = imgWeather;
    this.linearMovie = linearMovie;
    this.movieInfo = movieInfo;
    this.progressBar = progressBar;
    this.tvClubName = tvClubName;
    this.tvCourseName = tvCourseName;
    this.tvDatePhotoDetail = tvDatePhotoDetail;
    this.videoViewDetail = videoViewDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is built without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind expects;
    // attaching happens below only when requested.
    View root = inflater.inflate(R.layout.item_movie_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.image_play_pause_movie;
      ImageView imagePlayPauseMovie = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayPauseMovie == null) {
        break missingId;
      }

      id = R.id.img_upload;
      ImageView imgUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgUpload == null) {
        break missingId;
      }

      id = R.id.img_weather;
      ImageView imgWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.linear_movie;
      LinearLayout linearMovie = ViewBindings.findChildViewById(rootView, id);
      if (linearMovie == null) {
        break missingId;
      }

      id = R.id.movie_info;
      LinearLayout movieInfo = ViewBindings.findChildViewById(rootView, id);
      if (movieInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_date_photo_detail;
      TextView tvDatePhotoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePhotoDetail == null) {
        break missingId;
      }

      id = R.id.video_view_detail;
      VideoView videoViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (videoViewDetail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ItemMovieDetailBinding((RelativeLayout) rootView, imagePlayPauseMovie, imgUpload,
          imgWeather, linearMovie, movieInfo, progressBar, tvClubName, tvCourseName,
          tvDatePhotoDetail, videoViewDetail);
    }
    // Only reached by a break. With several children absent, only the first in lookup order is
    // reported. For example, missing both img_weather and video_view_detail yields img_weather.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

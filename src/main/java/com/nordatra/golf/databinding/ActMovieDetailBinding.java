/*
 * Binds the act_movie_detail layout, whose root is a RelativeLayout, to typed fields: delete,
 * share and upload image views, two line image views, a ViewPager2, a RelativeLayout and an
 * included header. The inflate overloads build the tree and pass it to bind. bind looks up eight
 * children in a fixed order, wraps the header view in a HeaderLayoutBinding and stores everything
 * through the private constructor. If any child is absent, bind throws a NullPointerException
 * naming the first missing ID.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.nordatra.golf.R;

public final class ActMovieDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDeleteMovie;

  @NonNull
  public final ImageView imgShareMovie;

  @NonNull
  public final ImageView imgUploadMovie;

  @NonNull
  public final ImageView lineMovieBottom;

  @NonNull
  public final ImageView lineMovieTop;

  @NonNull
  public final ViewPager2 pagerMovieDetail;

  @NonNull
  public final RelativeLayout rlBottomMovie;

  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set once and
   * never holds null.
   */
  private ActMovieDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDeleteMovie, @NonNull ImageView imgShareMovie,
      @NonNull ImageView imgUploadMovie, @NonNull ImageView lineMovieBottom,
      @NonNull ImageView lineMovieTop, @NonNull ViewPager2 pagerMovieDetail,
      @NonNull RelativeLayout rlBottomMovie, @NonNull HeaderLayoutBinding topMenuLayout) {
    this.rootView = rootView;
    this.imgDeleteMovie = imgDeleteMovie;
    this.imgShareMovie = imgShareMovie;
    this.imgUploadMovie = imgUploadMovie;
    this.lineMovieBottom = lineMovieBottom;
    this.lineMovieTop = lineMovieTop;
    this.pagerMovieDetail = pagerMovieDetail;
    this.rlBottomMovie = rlBottomMovie;
    this.topMenuLayout = topMenuLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and stays detached;
    // placing getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_movie_detail, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMovieDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_delete_movie;
      ImageView imgDeleteMovie = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteMovie == null) {
        break missingId;
      }

      id = R.id.img_share_movie;
      ImageView imgShareMovie = ViewBindings.findChildViewById(rootView, id);
      if (imgShareMovie == null) {
        break missingId;
      }

      id = R.id.img_upload_movie;
      ImageView imgUploadMovie = ViewBindings.findChildViewById(rootView, id);
      if (imgUploadMovie == null) {
        break missingId;
      }

      id = R.id.line_movie_bottom;
      ImageView lineMovieBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineMovieBottom == null) {
        break missingId;
      }

      id = R.id.line_movie_top;
      ImageView lineMovieTop = ViewBindings.findChildViewById(rootView, id);
      if (lineMovieTop == null) {
        break missingId;
      }

      id = R.id.pager_movie_detail;
      // Declared as ViewPager2, unlike the photo screen's ViewPager; the layout's view at this ID
      // must be of that class or the generic lookup's result fails its cast.
      ViewPager2 pagerMovieDetail = ViewBindings.findChildViewById(rootView, id);
      if (pagerMovieDetail == null) {
        break missingId;
      }

      id = R.id.rl_bottom_movie;
      RelativeLayout rlBottomMovie = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomMovie == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Only the header's root is found here; its inner views are resolved by
      // HeaderLayoutBinding.bind, not by this method.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      // Arguments are positional and five are ImageView, so swapping two of them would still
      // compile but put views in the wrong fields.
      return new ActMovieDetailBinding((RelativeLayout) rootView, imgDeleteMovie, imgShareMovie,
          imgUploadMovie, lineMovieBottom, lineMovieTop, pagerMovieDetail, rlBottomMovie,
          binding_topMenuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

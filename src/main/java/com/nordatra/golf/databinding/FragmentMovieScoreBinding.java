/*
 * Holds typed references to the views of the fragment_movie_score layout so callers need no
 * lookups of their own. Both inflate overloads end in bind. bind finds each required child by id
 * in a fixed order and only then calls the private constructor. A missing child ends in a
 * NullPointerException that names its resource. The root is a RelativeLayout, reachable through
 * getRoot and through viewMainFgMovieScore, which hold the same object.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.EndlessScrollView;
import com.nordatra.golf.view.LoadMoreRecycleView;

public final class FragmentMovieScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout albumContent;

  @NonNull
  public final RecyclerView contentLayout;

  @NonNull
  public final LinearLayout lnLoadingRequestMain;

  @NonNull
  public final LoadMoreRecycleView loadMoreMovies;

  @NonNull
  public final FrameLayout loadingRequestMovieAlbum;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshMovies;

  @NonNull
  public final EndlessScrollView scrollViewMovies;

  @NonNull
  public final TextView tvLoadingError;

  /**
   * Not a child found by id: bind assigns the root view itself here, so this and rootView refer to
   * one object.
   */
  @NonNull
  public final RelativeLayout viewMainFgMovieScore;

  private FragmentMovieScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout albumContent, @NonNull RecyclerView contentLayout,
      @NonNull LinearLayout lnLoadingRequestMain, @NonNull LoadMoreRecycleView loadMoreMovies,
      @NonNull FrameLayout loadingRequestMovieAlbum, @NonNull ProgressBar prgLoading,
      @NonNull SwipeRefreshLayout pullToRefreshMovies, @NonNull EndlessScrollView scrollViewMovies,
      @NonNull TextView tvLoadingError, @NonNull RelativeLayout viewMainFgMovieScore) {
    this.rootView = rootView;
    this.albumContent = albumContent;
    this.contentLayout = contentLayout;
    this.lnLoadingRequestMain = lnLoadingRequestMain;
    this.loadMoreMovies = loadMoreMovies;
    this.loadingRequestMovieAlbum = loadingRequestMovieAlbum;
    this.prgLoading = prgLoading;
    this.pullToRefreshMovies = pullToRefreshMovies;
    this.scrollViewMovies = scrollViewMovies;
    this.tvLoadingError = tvLoadingError;
    this.viewMainFgMovieScore = viewMainFgMovieScore;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but always false for attach, so it can build layout params from
    // parent without adding the view; any attaching happens just below. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_movie_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieScoreBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break id still names the view that
      // was not found; only the first missing view in this order is reported.
      id = R.id.album_content;
      RelativeLayout albumContent = ViewBindings.findChildViewById(rootView, id);
      if (albumContent == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RecyclerView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ln_loading_request_main;
      LinearLayout lnLoadingRequestMain = ViewBindings.findChildViewById(rootView, id);
      if (lnLoadingRequestMain == null) {
        break missingId;
      }

      id = R.id.load_more_movies;
      LoadMoreRecycleView loadMoreMovies = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreMovies == null) {
        break missingId;
      }

      id = R.id.loading_request_movie_album;
      FrameLayout loadingRequestMovieAlbum = ViewBindings.findChildViewById(rootView, id);
      if (loadingRequestMovieAlbum == null) {
        break missingId;
      }

      id = R.id.prg_loading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.pullToRefresh_movies;
      SwipeRefreshLayout pullToRefreshMovies = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshMovies == null) {
        break missingId;
      }

      id = R.id.scroll_view_movies;
      EndlessScrollView scrollViewMovies = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMovies == null) {
        break missingId;
      }

      id = R.id.tv_loading_error;
      TextView tvLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingError == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById searches only below the root; a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout viewMainFgMovieScore = (RelativeLayout) rootView;

      return new FragmentMovieScoreBinding((RelativeLayout) rootView, albumContent, contentLayout,
          lnLoadingRequestMain, loadMoreMovies, loadingRequestMovieAlbum, prgLoading,
          pullToRefreshMovies, scrollViewMovies, tvLoadingError, viewMainFgMovieScore);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

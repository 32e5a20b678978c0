/*
 * Holds typed references to the views of the fragment_photo_score layout: a RelativeLayout root
 * plus nine required children. The two inflate overloads lead to bind, which resolves the children
 * by id one after another. bind passes them to the private constructor only when none is missing,
 * and otherwise throws a NullPointerException carrying the missing view's resource name.
 * viewMainFgPhotoScore is not a separate child but the root itself, so it and getRoot return the
 * same view.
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

public final class FragmentPhotoScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout albumContent;

  @NonNull
  public final RecyclerView contentLayout;

  @NonNull
  public final LinearLayout lnLoadingRequestMain;

  @NonNull
  public final LoadMoreRecycleView loadMorePhotos;

  @NonNull
  public final FrameLayout loadingRequestAlbum;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshPhotosAlbum;

  @NonNull
  public final EndlessScrollView scrollViewPhotos;

  @NonNull
  public final TextView tvLoadingError;

  /**
   * Set by bind to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout viewMainFgPhotoScore;

  private FragmentPhotoScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout albumContent, @NonNull RecyclerView contentLayout,
      @NonNull LinearLayout lnLoadingRequestMain, @NonNull LoadMoreRecycleView loadMorePhotos,
      @NonNull FrameLayout loadingRequestAlbum, @NonNull ProgressBar prgLoading,
      @NonNull SwipeRefreshLayout pullToRefreshPhotosAlbum,
      @NonNull EndlessScrollView scrollViewPhotos, @NonNull TextView tvLoadingError,
      @NonNull RelativeLayout viewMainFgPhotoScore) {
    this.rootView = rootView;
    this.albumContent = albumContent;
    this.contentLayout = contentLayout;
    this.lnLoadingRequestMain = lnLoadingRequestMain;
    this.loadMorePhotos = loadMorePhotos;
    this.loadingRequestAlbum = loadingRequestAlbum;
    this.prgLoading = prgLoading;
    this.pullToRefreshPhotosAlbum = pullToRefreshPhotosAlbum;
    this.scrollViewPhotos = scrollViewPhotos;
    this.tvLoadingError = tvLoadingError;
    this.viewMainFgPhotoScore = viewMainFgPhotoScore;
  }

  /**
   * Covariant override: the root comes back as a RelativeLayout instead of a plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no parent-derived layout params, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater only uses parent for layout params; the flag is
    // applied by addView below, which throws NullPointerException if the flag is true and parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_photo_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoScoreBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // Because id is assigned before each lookup, a break leaves it naming the view that failed.
      // Lookups run in this order and stop at the first missing one, so later absences go
      // unreported.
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

      id = R.id.load_more_photos;
      LoadMoreRecycleView loadMorePhotos = ViewBindings.findChildViewById(rootView, id);
      if (loadMorePhotos == null) {
        break missingId;
      }

      id = R.id.loading_request_album;
      FrameLayout loadingRequestAlbum = ViewBindings.findChildViewById(rootView, id);
      if (loadingRequestAlbum == null) {
        break missingId;
      }

      id = R.id.prg_loading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.pullToRefresh_photos_album;
      SwipeRefreshLayout pullToRefreshPhotosAlbum = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshPhotosAlbum == null) {
        break missingId;
      }

      id = R.id.scroll_view_photos;
      EndlessScrollView scrollViewPhotos = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewPhotos == null) {
        break missingId;
      }

      id = R.id.tv_loading_error;
      TextView tvLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingError == null) {
        break missingId;
      }

      // Taken from the root by cast, since findChildViewById does not match the root; a root of
      // another type throws ClassCastException.
      RelativeLayout viewMainFgPhotoScore = (RelativeLayout) rootView;

      return new FragmentPhotoScoreBinding((RelativeLayout) rootView, albumContent, contentLayout,
          lnLoadingRequestMain, loadMorePhotos, loadingRequestAlbum, prgLoading,
          pullToRefreshPhotosAlbum, scrollViewPhotos, tvLoadingError, viewMainFgPhotoScore);
    }
    // Turns the integer id into its resource name so the exception identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

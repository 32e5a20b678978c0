/*
 * Binds the fragment_golf_movie_replace layout to eleven required child views and its
 * RelativeLayout root. Either inflate overload loads the layout and passes the root to bind. bind
 * resolves each child by resource ID and hands them, with the root, to the private constructor,
 * which stores them in public final fields. Because the constructor is private and called only
 * from bind, every instance comes from a lookup in which all eleven views were found.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.nordatra.golf.view.EndlessStickyScrollView;
import com.nordatra.golf.view.LoadMoreRecycleView;

public final class FragmentGolfMovieReplaceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind requires it to be
   * a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView appvadorMoviesNew;

  @NonNull
  public final RecyclerView contentLayout;

  @NonNull
  public final LinearLayout lnLoadingRequestMain;

  @NonNull
  public final LinearLayout lnRotateMovie;

  @NonNull
  public final FrameLayout loadingRequestPickup;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshGolfMovie;

  @NonNull
  public final RelativeLayout rotateMovieLayout;

  @NonNull
  public final LoadMoreRecycleView rvGolfMovie;

  /**
   * Typed as EndlessStickyScrollView, so the view with scroll_view_movie in this layout must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EndlessStickyScrollView scrollViewMovie;

  @NonNull
  public final TextView tvLoadingError;

  private FragmentGolfMovieReplaceBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView appvadorMoviesNew, @NonNull RecyclerView contentLayout,
      @NonNull LinearLayout lnLoadingRequestMain, @NonNull LinearLayout lnRotateMovie,
      @NonNull FrameLayout loadingRequestPickup, @NonNull ProgressBar prgLoading,
      @NonNull SwipeRefreshLayout pullToRefreshGolfMovie, @NonNull RelativeLayout rotateMovieLayout,
      @NonNull LoadMoreRecycleView rvGolfMovie, @NonNull EndlessStickyScrollView scrollViewMovie,
      @NonNull TextView tvLoadingError) {
    this.rootView = rootView;
    this.appvadorMoviesNew = appvadorMoviesNew;
    this.contentLayout = contentLayout;
    this.lnLoadingRequestMain = lnLoadingRequestMain;
    this.lnRotateMovie = lnRotateMovie;
    this.loadingRequestPickup = loadingRequestPickup;
    this.prgLoading = prgLoading;
    this.pullToRefreshGolfMovie = pullToRefreshGolfMovie;
    this.rotateMovieLayout = rotateMovieLayout;
    this.rvGolfMovie = rvGolfMovie;
    this.scrollViewMovie = scrollViewMovie;
    this.tvLoadingError = tvLoadingError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes produce no LayoutParams
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentGolfMovieReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGolfMovieReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // parent, which is the view bind casts; the addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_golf_movie_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGolfMovieReplaceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId:
    {
      id = R.id.appvador_movies_new;
      // findChildViewById searches below the root and returns null when nothing matches; its
      // generic return type means a view of the wrong class throws ClassCastException on this
      // assignment before the null check is reached.
      WebView appvadorMoviesNew = ViewBindings.findChildViewById(rootView, id);
      if (appvadorMoviesNew == null) {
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

      id = R.id.ln_rotate_movie;
      LinearLayout lnRotateMovie = ViewBindings.findChildViewById(rootView, id);
      if (lnRotateMovie == null) {
        break missingId;
      }

      id = R.id.loading_request_pickup;
      FrameLayout loadingRequestPickup = ViewBindings.findChildViewById(rootView, id);
      if (loadingRequestPickup == null) {
        break missingId;
      }

      id = R.id.prg_loading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.pullToRefresh_golfMovie;
      SwipeRefreshLayout pullToRefreshGolfMovie = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshGolfMovie == null) {
        break missingId;
      }

      id = R.id.rotate_movie_layout;
      RelativeLayout rotateMovieLayout = ViewBindings.findChildViewById(rootView, id);
      if (rotateMovieLayout == null) {
        break missingId;
      }

      id = R.id.rv_golf_movie;
      LoadMoreRecycleView rvGolfMovie = ViewBindings.findChildViewById(rootView, id);
      if (rvGolfMovie == null) {
        break missingId;
      }

      id = R.id.scroll_view_movie;
      EndlessStickyScrollView scrollViewMovie = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMovie == null) {
        break missingId;
      }

      id = R.id.tv_loading_error;
      TextView tvLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingError == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentGolfMovieReplaceBinding((RelativeLayout) rootView, appvadorMoviesNew,
          contentLayout, lnLoadingRequestMain, lnRotateMovie, loadingRequestPickup, prgLoading,
          pullToRefreshGolfMovie, rotateMovieLayout, rvGolfMovie, scrollViewMovie, tvLoadingError);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null, so the
    // message names that view; a layout lacking both prg_loading and tv_loading_error reports only
    // prg_loading, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

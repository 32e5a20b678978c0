/*
 * Binds the fragment_live layout, a RelativeLayout root with fifteen required children, among them
 * several LinearLayouts, a WebView, text and image views, a ProgressBar, a SwipeRefreshLayout and
 * an EndlessScrollView. inflate loads the layout detached, optionally adds it to a parent and
 * passes the root to bind. bind resolves each child by ID in declaration order. It then either
 * builds the binding through the private constructor or throws NullPointerException naming the
 * first absent ID. Unlike the history layout, the pull-to-refresh view here is a child found by
 * lookup, not the root.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.EndlessScrollView;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayoutLive1;

  @NonNull
  public final LinearLayout adsLayoutLive2;

  @NonNull
  public final WebView appvadorMovies;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final LinearLayout lnLiveTabWebPage;

  @NonNull
  public final LinearLayout lnLoadingRequestMain;

  @NonNull
  public final LinearLayout lnRotateMovie;

  @NonNull
  public final FrameLayout loadingRequestLive;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final TextView programName;

  @NonNull
  public final RelativeLayout programNameContainer;

  /**
   * A descendant located by pullToRefresh_live, not the root; the root of this layout is the
   * RelativeLayout held in rootView.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefreshLive;

  /**
   * Shares the scroll_view_movie ID with the golf movie replace layout but is typed
   * EndlessScrollView here, so each layout must supply the class its own binding expects at that
   * ID.
   */
  @NonNull
  public final EndlessScrollView scrollViewMovie;

  @NonNull
  public final TextView tvLiveBanner;

  @NonNull
  public final TextView tvLoadingError;

  /**
   * Private, so instances come only from bind after all fifteen lookups succeed; every field is
   * therefore non-null.
   */
  private FragmentLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLayoutLive1, @NonNull LinearLayout adsLayoutLive2,
      @NonNull WebView appvadorMovies, @NonNull ImageView liveIcon,
      @NonNull LinearLayout lnLiveTabWebPage, @NonNull LinearLayout lnLoadingRequestMain,
      @NonNull LinearLayout lnRotateMovie, @NonNull FrameLayout loadingRequestLive,
      @NonNull ProgressBar prgLoading, @NonNull TextView programName,
      @NonNull RelativeLayout programNameContainer, @NonNull SwipeRefreshLayout pullToRefreshLive,
      @NonNull EndlessScrollView scrollViewMovie, @NonNull TextView tvLiveBanner,
      @NonNull TextView tvLoadingError) {
    this.rootView = rootView;
    this.adsLayoutLive1 = adsLayoutLive1;
    this.adsLayoutLive2 = adsLayoutLive2;
    this.appvadorMovies = appvadorMovies;
    this.liveIcon = liveIcon;
    this.lnLiveTabWebPage = lnLiveTabWebPage;
    this.lnLoadingRequestMain = lnLoadingRequestMain;
    this.lnRotateMovie = lnRotateMovie;
    this.loadingRequestLive = loadingRequestLive;
    this.prgLoading = prgLoading;
    this.programName = programName;
    this.programNameContainer = programNameContainer;
    this.pullToRefreshLive = pullToRefreshLive;
    this.scrollViewMovie = scrollViewMovie;
    this.tvLiveBanner = tvLiveBanner;
    this.tvLoadingError = tvLoadingError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes yield no LayoutParams until the
    // caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, so bind gets the
    // RelativeLayout it casts; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId:
    {
      // Each step assigns id before its lookup so that, on a break, id still names the view that
      // failed.
      id = R.id.ads_layout_live_1;
      LinearLayout adsLayoutLive1 = ViewBindings.findChildViewById(rootView, id);
      if (adsLayoutLive1 == null) {
        break missingId;
      }

      id = R.id.ads_layout_live_2;
      LinearLayout adsLayoutLive2 = ViewBindings.findChildViewById(rootView, id);
      if (adsLayoutLive2 == null) {
        break missingId;
      }

      id = R.id.appvador_movies;
      WebView appvadorMovies = ViewBindings.findChildViewById(rootView, id);
      if (appvadorMovies == null) {
        break missingId;
      }

      id = R.id.live_icon;
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.ln_live_tab_web_page;
      LinearLayout lnLiveTabWebPage = ViewBindings.findChildViewById(rootView, id);
      if (lnLiveTabWebPage == null) {
        break missingId;
      }

      // ln_loading_request_main, ln_rotate_movie, prg_loading and tv_loading_error are also
      // required by the golf movie replace binding, with the same view types there.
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

      id = R.id.loading_request_live;
      FrameLayout loadingRequestLive = ViewBindings.findChildViewById(rootView, id);
      if (loadingRequestLive == null) {
        break missingId;
      }

      id = R.id.prg_loading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.program_name;
      TextView programName = ViewBindings.findChildViewById(rootView, id);
      if (programName == null) {
        break missingId;
      }

      id = R.id.program_name_container;
      RelativeLayout programNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (programNameContainer == null) {
        break missingId;
      }

      id = R.id.pullToRefresh_live;
      SwipeRefreshLayout pullToRefreshLive = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshLive == null) {
        break missingId;
      }

      id = R.id.scroll_view_movie;
      EndlessScrollView scrollViewMovie = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMovie == null) {
        break missingId;
      }

      id = R.id.tvLiveBanner;
      TextView tvLiveBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBanner == null) {
        break missingId;
      }

      id = R.id.tv_loading_error;
      TextView tvLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingError == null) {
        break missingId;
      }

      // Arguments follow constructor order exactly; swapping two of the same type, such as the
      // LinearLayouts or the TextViews, would compile and bind the wrong views.
      return new FragmentLiveBinding((RelativeLayout) rootView, adsLayoutLive1, adsLayoutLive2,
          appvadorMovies, liveIcon, lnLiveTabWebPage, lnLoadingRequestMain, lnRotateMovie,
          loadingRequestLive, prgLoading, programName, programNameContainer, pullToRefreshLive,
          scrollViewMovie, tvLiveBanner, tvLoadingError);
    }
    // Throws NullPointerException rather than returning null, so callers never receive a partial
    // binding; a layout without tvLiveBanner, for instance, fails here with that resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_pick_up layout: a CoordinatorLayout root and
 * thirteen required children. Both inflate overloads delegate to bind. bind resolves each child by
 * id in a fixed order, and only when all are present does it hand them to the private constructor.
 * The first child it cannot find stops the process with a NullPointerException naming that view's
 * resource.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.CircleIndicator;
import com.nordatra.golf.view.WrapContentHeightViewPager;

public final class FragmentPickUpBinding implements ViewBinding {
  /**
   * Root of the layout; unlike the other fields it is a CoordinatorLayout, taken by cast in bind
   * rather than found by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout appVador;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout lnLoadingRequestMain;

  @NonNull
  public final FrameLayout loadingRequestPickup;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshPickup;

  @NonNull
  public final RecyclerView rcDataPickUp;

  @NonNull
  public final ImageView scoreArrowLeft;

  @NonNull
  public final ImageView scoreArrowRight;

  @NonNull
  public final RelativeLayout scoreFrameLayout;

  @NonNull
  public final ImageView scoreHeader;

  @NonNull
  public final WrapContentHeightViewPager scoreViewpager;

  @NonNull
  public final TextView tvLoadingError;

  private FragmentPickUpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout appVador, @NonNull CircleIndicator indicator,
      @NonNull LinearLayout lnLoadingRequestMain, @NonNull FrameLayout loadingRequestPickup,
      @NonNull ProgressBar prgLoading, @NonNull SwipeRefreshLayout pullToRefreshPickup,
      @NonNull RecyclerView rcDataPickUp, @NonNull ImageView scoreArrowLeft,
      @NonNull ImageView scoreArrowRight, @NonNull RelativeLayout scoreFrameLayout,
      @NonNull ImageView scoreHeader, @NonNull WrapContentHeightViewPager scoreViewpager,
      @NonNull TextView tvLoadingError) {
    this.rootView = rootView;
    this.appVador = appVador;
    this.indicator = indicator;
    this.lnLoadingRequestMain = lnLoadingRequestMain;
    this.loadingRequestPickup = loadingRequestPickup;
    this.prgLoading = prgLoading;
    this.pullToRefreshPickup = pullToRefreshPickup;
    this.rcDataPickUp = rcDataPickUp;
    this.scoreArrowLeft = scoreArrowLeft;
    this.scoreArrowRight = scoreArrowRight;
    this.scoreFrameLayout = scoreFrameLayout;
    this.scoreHeader = scoreHeader;
    this.scoreViewpager = scoreViewpager;
    this.tvLoadingError = tvLoadingError;
  }

  /**
   * Narrows the declared View return type of ViewBinding to CoordinatorLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent yields a detached view without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed at false, using parent only to build layout params; attaching is
    // done separately below. attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pick_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickUpBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the code after the block report which view
      // was missing. Because the checks stop at the first failure, only that one view is named
      // even if several are absent.
      id = R.id.appVador;
      FrameLayout appVador = ViewBindings.findChildViewById(rootView, id);
      if (appVador == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ln_loading_request_main;
      LinearLayout lnLoadingRequestMain = ViewBindings.findChildViewById(rootView, id);
      if (lnLoadingRequestMain == null) {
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

      id = R.id.pullToRefresh_pickup;
      SwipeRefreshLayout pullToRefreshPickup = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshPickup == null) {
        break missingId;
      }

      id = R.id.rc_data_pick_up;
      RecyclerView rcDataPickUp = ViewBindings.findChildViewById(rootView, id);
      if (rcDataPickUp == null) {
        break missingId;
      }

      id = R.id.score_arrow_left;
      ImageView scoreArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (scoreArrowLeft == null) {
        break missingId;
      }

      id = R.id.score_arrow_right;
      ImageView scoreArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (scoreArrowRight == null) {
        break missingId;
      }

      id = R.id.scoreFrameLayout;
      RelativeLayout scoreFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreFrameLayout == null) {
        break missingId;
      }

      id = R.id.score_header;
      ImageView scoreHeader = ViewBindings.findChildViewById(rootView, id);
      if (scoreHeader == null) {
        break missingId;
      }

      id = R.id.score_viewpager;
      WrapContentHeightViewPager scoreViewpager = ViewBindings.findChildViewById(rootView, id);
      if (scoreViewpager == null) {
        break missingId;
      }

      id = R.id.tv_loading_error;
      TextView tvLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingError == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if the inflated root is not a CoordinatorLayout
      // this throws ClassCastException.
      return new FragmentPickUpBinding((CoordinatorLayout) rootView, appVador, indicator,
          lnLoadingRequestMain, loadingRequestPickup, prgLoading, pullToRefreshPickup, rcDataPickUp,
          scoreArrowLeft, scoreArrowRight, scoreFrameLayout, scoreHeader, scoreViewpager,
          tvLoadingError);
    }
    // getResourceName maps the numeric id back to its resource name so the message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

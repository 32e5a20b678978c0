/*
 * Binds the fragment_history layout, whose root is a SwipeRefreshLayout, to six required child
 * views plus the root itself. bind looks up the six children by ID in a fixed order. It stops at
 * the first one absent and throws NullPointerException with its resource name; otherwise it builds
 * the binding. The pull-to-refresh field is not looked up at all: it is the root view, cast a
 * second time.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.CustomDFPNativeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Same object as pullToRefreshHistory; both fields are filled from the one root view passed to
   * bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout fiveAds;

  @NonNull
  public final FrameLayout framLoading;

  /**
   * Typed as CustomDFPNativeView, so the gamAdView entry in the layout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomDFPNativeView gamAdView;

  @NonNull
  public final RecyclerView lstHistoryFragment;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshHistory;

  private FragmentHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout fiveAds, @NonNull FrameLayout framLoading,
      @NonNull CustomDFPNativeView gamAdView, @NonNull RecyclerView lstHistoryFragment,
      @NonNull SwipeRefreshLayout pullToRefreshHistory) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.fiveAds = fiveAds;
    this.framLoading = framLoading;
    this.gamAdView = gamAdView;
    this.lstHistoryFragment = lstHistoryFragment;
    this.pullToRefreshHistory = pullToRefreshHistory;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the SwipeRefreshLayout root instead of parent, which
    // bind needs for its casts; the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId:
    {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fiveAds;
      FrameLayout fiveAds = ViewBindings.findChildViewById(rootView, id);
      if (fiveAds == null) {
        break missingId;
      }

      id = R.id.fram_loading;
      FrameLayout framLoading = ViewBindings.findChildViewById(rootView, id);
      if (framLoading == null) {
        break missingId;
      }

      id = R.id.gamAdView;
      CustomDFPNativeView gamAdView = ViewBindings.findChildViewById(rootView, id);
      if (gamAdView == null) {
        break missingId;
      }

      id = R.id.lst_history_fragment;
      RecyclerView lstHistoryFragment = ViewBindings.findChildViewById(rootView, id);
      if (lstHistoryFragment == null) {
        break missingId;
      }

      // No findChildViewById here: that helper searches only below the root, so it would never
      // match the root's own ID; the root is cast instead and throws ClassCastException if it is
      // not a SwipeRefreshLayout.
      SwipeRefreshLayout pullToRefreshHistory = (SwipeRefreshLayout) rootView;

      return new FragmentHistoryBinding((SwipeRefreshLayout) rootView, appBarLayout,
          collapsingToolbar, fiveAds, framLoading, gamAdView, lstHistoryFragment,
          pullToRefreshHistory);
    }
    // Only the six child lookups can jump here, so the reported ID is always one of them, never
    // the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

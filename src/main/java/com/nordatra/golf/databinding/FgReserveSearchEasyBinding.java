/*
 * Inflates the fg_reserve_search_easy layout, or wraps a tree that is already inflated, and
 * exposes its views as public final fields. Both inflate overloads end in bind. bind looks up five
 * views by id under the root and throws with the name of the first id it cannot find. The root
 * itself must be a SwipeRefreshLayout; it is exposed twice, once through getRoot and once through
 * the pull-to-refresh field. The private constructor means an instance exists only after every
 * lookup in bind has succeeded.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FgReserveSearchEasyBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fiveAds;

  @NonNull
  public final LinearLayout lnHeaderRoundReserver;

  /**
   * This is the same object as rootView, because bind fills it by casting the root, so a refresh
   * listener set here acts on the view that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefreshReserveSearchE;

  private FgReserveSearchEasyBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout fiveAds,
      @NonNull LinearLayout lnHeaderRoundReserver,
      @NonNull SwipeRefreshLayout pullToRefreshReserveSearchE) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.fiveAds = fiveAds;
    this.lnHeaderRoundReserver = lnHeaderRoundReserver;
    this.pullToRefreshReserveSearchE = pullToRefreshReserveSearchE;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgReserveSearchEasyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgReserveSearchEasyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so here the parent only
    // supplies layout params. Attaching happens through addView below, so the returned root is the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fg_reserve_search_easy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgReserveSearchEasyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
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

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fiveAds;
      FrameLayout fiveAds = ViewBindings.findChildViewById(rootView, id);
      if (fiveAds == null) {
        break missingId;
      }

      id = R.id.ln_header_round_reserver;
      LinearLayout lnHeaderRoundReserver = ViewBindings.findChildViewById(rootView, id);
      if (lnHeaderRoundReserver == null) {
        break missingId;
      }

      // This field needs no lookup because it is the root itself. A root of another type ends in a
      // ClassCastException rather than the missing-id error.
      SwipeRefreshLayout pullToRefreshReserveSearchE = (SwipeRefreshLayout) rootView;

      return new FgReserveSearchEasyBinding((SwipeRefreshLayout) rootView, appBarLayout,
          collapsingToolbar, coordinatorLayout, fiveAds, lnHeaderRoundReserver,
          pullToRefreshReserveSearchE);
    }
    // Reached only through a break, with id still set to the lookup that failed. For example, if
    // app_bar_layout is present but collapsing_toolbar is not, the message names
    // collapsing_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

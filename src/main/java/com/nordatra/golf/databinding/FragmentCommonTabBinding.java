/*
 * Binds fragment_common_tab, a FrameLayout root holding an AppBarLayout, a FrameLayout, a
 * NestedScrollWebView, a ProgressBar and a child at R.id.foot that is wrapped in its own
 * FooterBrowserLayoutBinding. bind looks each child up in order and builds the footer's binding
 * from the view it finds, so this binding nests another binding rather than holding a plain view.
 * An instance exists only after every lookup, including the footer's bind call, has completed.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.NestedScrollWebView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Backing class for file fragment_common_tab.xml
 *
 */
public final class FragmentCommonTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout commonTabAdsView;

  @NonNull
  public final NestedScrollWebView commonTabWebview;

  /**
   * A second binding over the view found at R.id.foot, not a view; the footer's own views are
   * reached through its fields.
   */
  @NonNull
  public final FooterBrowserLayoutBinding foot;

  @NonNull
  public final ProgressBar progress;

  private FragmentCommonTabBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout commonTabAdsView,
      @NonNull NestedScrollWebView commonTabWebview, @NonNull FooterBrowserLayoutBinding foot,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.commonTabAdsView = commonTabAdsView;
    this.commonTabWebview = commonTabWebview;
    this.foot = foot;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so bind always runs on the inflated root; attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_common_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.common_tab_ads_view;
      FrameLayout commonTabAdsView = ViewBindings.findChildViewById(rootView, id);
      if (commonTabAdsView == null) {
        break missingId;
      }

      id = R.id.common_tab_webview;
      NestedScrollWebView commonTabWebview = ViewBindings.findChildViewById(rootView, id);
      if (commonTabWebview == null) {
        break missingId;
      }

      id = R.id.foot;
      // Fetched as a plain View because only its presence is checked here; its contents are
      // resolved by the footer binding's own bind.
      View foot = ViewBindings.findChildViewById(rootView, id);
      if (foot == null) {
        break missingId;
      }
      // Runs before progress is looked up, so any exception thrown by this call propagates
      // straight out of bind, skipping the missing-id message below and leaving progress
      // unchecked.
      FooterBrowserLayoutBinding binding_foot = FooterBrowserLayoutBinding.bind(foot);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException after
      // all lookups succeeded.
      return new FragmentCommonTabBinding((FrameLayout) rootView, appBarLayout, commonTabAdsView,
          commonTabWebview, binding_foot, progress);
    }
    // Example: with the footer bound but progress absent, id equals R.id.progress at the break and
    // the message ends with id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

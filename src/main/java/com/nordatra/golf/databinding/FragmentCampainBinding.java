/*
 * Binds fragment_campain, a LinearLayout root with four required children: a WebView, two
 * FrameLayouts and a SwipeRefreshLayout. Either inflate method creates the tree and passes it to
 * bind, which fetches the children in a fixed order and returns a binding only when all four
 * exist, otherwise throwing with the first missing id.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

/**
 * Backing class for file fragment_campain.xml
 *
 */
public final class FragmentCampainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView descriptionWeb;

  @NonNull
  public final FrameLayout fiveAds;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshCampaign;

  private FragmentCampainBinding(@NonNull LinearLayout rootView, @NonNull WebView descriptionWeb,
      @NonNull FrameLayout fiveAds, @NonNull FrameLayout progress,
      @NonNull SwipeRefreshLayout pullToRefreshCampaign) {
    this.rootView = rootView;
    this.descriptionWeb = descriptionWeb;
    this.fiveAds = fiveAds;
    this.progress = progress;
    this.pullToRefreshCampaign = pullToRefreshCampaign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the view comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters here; attaching is done by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_campain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups stop at the first absent view, so at most one missing id is ever reported.
    missingId: {
      id = R.id.description_web;
      WebView descriptionWeb = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWeb == null) {
        break missingId;
      }

      id = R.id.fiveAds;
      FrameLayout fiveAds = ViewBindings.findChildViewById(rootView, id);
      if (fiveAds == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Resource ids need not match field names: this id is pullToRefresh_campaign while the field
      // is pullToRefreshCampaign.
      id = R.id.pullToRefresh_campaign;
      SwipeRefreshLayout pullToRefreshCampaign = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshCampaign == null) {
        break missingId;
      }

      return new FragmentCampainBinding((LinearLayout) rootView, descriptionWeb, fiveAds, progress,
          pullToRefreshCampaign);
    }
    // Example: a missing SwipeRefreshLayout gives a message ending with id/pullToRefresh_campaign,
    // the resource name rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

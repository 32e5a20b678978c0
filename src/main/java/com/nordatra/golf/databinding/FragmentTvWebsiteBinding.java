/*
 * Binds the fragment_tv_website layout: a relative-layout root holding a web view and an included
 * footer, which is exposed as a nested FooterBrowserLayoutBinding. Inflation hands the new tree to
 * bind. bind looks up each required child, wraps the footer, and throws naming the first id it
 * cannot find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class FragmentTvWebsiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FooterBrowserLayoutBinding foot;

  @NonNull
  public final RelativeLayout webViewRoot;

  @NonNull
  public final WebView webview;

  private FragmentTvWebsiteBinding(@NonNull RelativeLayout rootView,
      @NonNull FooterBrowserLayoutBinding foot, @NonNull RelativeLayout webViewRoot,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.foot = foot;
    this.webViewRoot = webViewRoot;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so attachToParent true with a null parent
    // fails on addView.
    View root = inflater.inflate(R.layout.fragment_tv_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvWebsiteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.foot;
      View foot = ViewBindings.findChildViewById(rootView, id);
      if (foot == null) {
        break missingId;
      }
      // The footer view is wrapped in its own binding right after it is found, and this call runs
      // before the web view is checked.
      FooterBrowserLayoutBinding binding_foot = FooterBrowserLayoutBinding.bind(foot);

      // webViewRoot is the root view itself, not a child, so it needs no lookup and never triggers
      // the missing-id path. It and rootView refer to one object.
      RelativeLayout webViewRoot = (RelativeLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentTvWebsiteBinding((RelativeLayout) rootView, binding_foot, webViewRoot,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

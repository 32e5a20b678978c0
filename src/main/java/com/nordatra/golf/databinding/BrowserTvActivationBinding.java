/*
 * Binds R.layout.browser_tv_activation to typed fields under a RelativeLayout root: a header
 * wrapped in HeaderBrowserTvActivationLayoutBinding, a progress bar and a web view. Callers either
 * inflate, which creates the tree and then runs bind, or call bind on a tree they already hold.
 * bind checks header, progress and webview in that order and constructs the binding only when all
 * three exist. Otherwise it throws a NullPointerException naming the first one missing.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class BrowserTvActivationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderBrowserTvActivationLayoutBinding header;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webview;

  private BrowserTvActivationBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderBrowserTvActivationLayoutBinding header, @NonNull ProgressBar progress,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.header = header;
    this.progress = progress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserTvActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserTvActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.browser_tv_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserTvActivationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // findChildViewById searches the root's children and their descendants, not the root itself,
    // so an id placed on the root would not satisfy any of these lookups.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the nested header before the other lookups means its own required views are
      // verified first, and any gap there throws from its bind.
      HeaderBrowserTvActivationLayoutBinding headerBinding = HeaderBrowserTvActivationLayoutBinding.bind(header);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new BrowserTvActivationBinding((RelativeLayout) rootView, headerBinding, progress,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

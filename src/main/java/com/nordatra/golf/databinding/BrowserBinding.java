/*
 * Wraps the browser layout's view tree so callers reach its header, progress bar and web view as
 * typed fields. inflate builds the tree from R.layout.browser and hands the root to bind. bind
 * finds each child by id, stops at the first one absent, and only a complete set reaches the
 * private constructor. The header is wrapped in its own HeaderBrowserLayoutBinding, so that
 * layout's required views are checked in the same pass.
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

public final class BrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderBrowserLayoutBinding header;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webview;

  private BrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderBrowserLayoutBinding header, @NonNull ProgressBar progress,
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
  public static BrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; a given parent only lends its layout params.
    // attachToParent true needs a non-null parent, since addView is then called on it.
    @NonNull View root = inflater.inflate(R.layout.browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the header here, before progress is looked up, means a gap inside the header
      // layout throws from HeaderBrowserLayoutBinding.bind first.
      HeaderBrowserLayoutBinding headerBinding = HeaderBrowserLayoutBinding.bind(header);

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

      return new BrowserBinding((RelativeLayout) rootView, headerBinding, progress, webview);
    }
    // id still holds the failed lookup, so the message names it, e.g.
    // com.nordatra.golf:id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

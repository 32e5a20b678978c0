/*
 * Binds R.layout.browser_topscreen into typed fields for its header, progress bar, web view and
 * root. The inflate overloads create the tree and defer to bind. bind looks up each required child
 * by id in a fixed order and throws naming the first one missing. The header field holds a
 * FooterBrowserLayoutBinding, and webViewRoot is not looked up at all but taken from the root view
 * itself.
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

public final class BrowserTopscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FooterBrowserLayoutBinding header;

  @NonNull
  public final ProgressBar progress;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child, so getRoot()
   * and webViewRoot refer to one view.
   */
  @NonNull
  public final RelativeLayout webViewRoot;

  @NonNull
  public final WebView webview;

  private BrowserTopscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull FooterBrowserLayoutBinding header, @NonNull ProgressBar progress,
      @NonNull RelativeLayout webViewRoot, @NonNull WebView webview) {
    this.rootView = rootView;
    this.header = header;
    this.progress = progress;
    this.webViewRoot = webViewRoot;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserTopscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserTopscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; the parent only supplies layout params, and
    // the explicit addView below runs only when asked.
    @NonNull View root = inflater.inflate(R.layout.browser_topscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserTopscreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      FooterBrowserLayoutBinding headerBinding = FooterBrowserLayoutBinding.bind(header);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // No id is set and no null check is made, because the root passed in is used directly; a
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout webViewRoot = (RelativeLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new BrowserTopscreenBinding((RelativeLayout) rootView, headerBinding, progress,
          webViewRoot, webview);
    }
    // Reached only by a break, so id is the first missing of header, progress or webview in that
    // order. If header and progress are both absent, only com.nordatra.golf:id/header is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

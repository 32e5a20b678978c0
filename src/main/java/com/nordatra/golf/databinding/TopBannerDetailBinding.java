/*
 * Binds the top-banner detail screen: a RelativeLayout root holding a menu button, a progress bar,
 * a header layout, a refresh button, a title and a WebView. bind looks up the children in a fixed
 * order and stops at the first absent one, reporting its ID. topBannerDetail is not looked up;
 * bind sets it to the root, so getRoot() and topBannerDetail return the same object.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class TopBannerDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btMenu;

  @NonNull
  public final ProgressBar progress;

  /**
   * This is the same instance as rootView; see bind.
   */
  @NonNull
  public final RelativeLayout topBannerDetail;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final Button topRefresh;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final WebView webview;

  private TopBannerDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btMenu,
      @NonNull ProgressBar progress, @NonNull RelativeLayout topBannerDetail,
      @NonNull RelativeLayout topLayout, @NonNull Button topRefresh, @NonNull TextView topTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btMenu = btMenu;
    this.progress = progress;
    this.topBannerDetail = topBannerDetail;
    this.topLayout = topLayout;
    this.topRefresh = topRefresh;
    this.topTitle = topTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBannerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBannerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view becomes rootView in bind, so the layout's top element must be a
    // RelativeLayout.
    View root = inflater.inflate(R.layout.top_banner_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBannerDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if both btMenu and webview are absent, the
      // exception names btMenu, because it is checked first.
      id = R.id.btMenu;
      Button btMenu = ViewBindings.findChildViewById(rootView, id);
      if (btMenu == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // There is no ID lookup here: the root is reused under this field name, so this step can
      // never break out.
      RelativeLayout topBannerDetail = (RelativeLayout) rootView;

      // The resource ID uses the underscore name top_layout, while the field uses camelCase; a
      // lookup failure reports the resource name.
      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_refresh;
      Button topRefresh = ViewBindings.findChildViewById(rootView, id);
      if (topRefresh == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all six children exist.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast again and passed as the first argument; it is the same object as
      // topBannerDetail.
      return new TopBannerDetailBinding((RelativeLayout) rootView, btMenu, progress,
          topBannerDetail, topLayout, topRefresh, topTitle, webview);
    }
    // id still holds the ID assigned just before the failed lookup, which is the first absent view
    // in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

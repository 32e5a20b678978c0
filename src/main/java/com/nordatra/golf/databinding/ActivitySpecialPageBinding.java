/*
 * Binds activity_special_page: a RelativeLayout root holding a WebView, a ProgressBar, three
 * TextViews, two LinearLayouts and an included view wrapped as a FooterBrowserLayoutBinding.
 * inflate builds the tree and passes it to bind. bind checks eight required views in order and
 * builds the nested binding as soon as the included view is found. Construction succeeds only when
 * all eight are present; otherwise the first missing id is reported in a NullPointerException. The
 * field named header holds a FooterBrowserLayoutBinding, so the field name and the binding type
 * differ.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ActivitySpecialPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnSpecialPage;

  /**
   * The view found under R.id.header is wrapped, so its children are reached through this nested
   * object rather than as fields here.
   */
  @NonNull
  public final FooterBrowserLayoutBinding header;

  @NonNull
  public final LinearLayout lnBottom;

  @NonNull
  public final ProgressBar progressSpecialPage;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvSpecialPage1;

  @NonNull
  public final TextView tvSpecialPage2;

  @NonNull
  public final WebView webViewSpecialPage;

  private ActivitySpecialPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnSpecialPage, @NonNull FooterBrowserLayoutBinding header,
      @NonNull LinearLayout lnBottom, @NonNull ProgressBar progressSpecialPage,
      @NonNull TextView tvIcon, @NonNull TextView tvSpecialPage1, @NonNull TextView tvSpecialPage2,
      @NonNull WebView webViewSpecialPage) {
    this.rootView = rootView;
    this.btnSpecialPage = btnSpecialPage;
    this.header = header;
    this.lnBottom = lnBottom;
    this.progressSpecialPage = progressSpecialPage;
    this.tvIcon = tvIcon;
    this.tvSpecialPage1 = tvSpecialPage1;
    this.tvSpecialPage2 = tvSpecialPage2;
    this.webViewSpecialPage = webViewSpecialPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivitySpecialPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately gives bind the same root either way, while
    // parent still supplies layout params; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_special_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before it searches, so a break always reports the view just missed. The
   * final cast needs a RelativeLayout root, or a ClassCastException follows.
   */
  @NonNull
  public static ActivitySpecialPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error message below.
    int id;
    missingId: {
      id = R.id.btn_special_page;
      LinearLayout btnSpecialPage = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecialPage == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the included view is confirmed non-null, and before ln_bottom is checked,
      // so a later missing view still leaves this nested bind already done.
      FooterBrowserLayoutBinding binding_header = FooterBrowserLayoutBinding.bind(header);

      id = R.id.ln_bottom;
      LinearLayout lnBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnBottom == null) {
        break missingId;
      }

      id = R.id.progress_special_page;
      ProgressBar progressSpecialPage = ViewBindings.findChildViewById(rootView, id);
      if (progressSpecialPage == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_special_page_1;
      TextView tvSpecialPage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialPage1 == null) {
        break missingId;
      }

      id = R.id.tv_special_page_2;
      TextView tvSpecialPage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialPage2 == null) {
        break missingId;
      }

      id = R.id.webView_special_page;
      WebView webViewSpecialPage = ViewBindings.findChildViewById(rootView, id);
      if (webViewSpecialPage == null) {
        break missingId;
      }

      return new ActivitySpecialPageBinding((RelativeLayout) rootView, btnSpecialPage,
          binding_header, lnBottom, progressSpecialPage, tvIcon, tvSpecialPage1, tvSpecialPage2,
          webViewSpecialPage);
    }
    // For example, if only the WebView is absent, all seven earlier lookups and the footer binding
    // succeed first. The message then names package:id/webView_special_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

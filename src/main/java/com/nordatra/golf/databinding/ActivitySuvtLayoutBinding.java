/*
 * Binds activity_suvt_layout: a RelativeLayout root with a WebView, a LinearLayout named progress,
 * and two included views wrapped as a FooterSuvtLayoutBinding and a HeaderSuvtLayoutBinding.
 * inflate builds the tree and hands it to bind. bind checks bottom_layout, header, progress and
 * webview in that order. Each nested binding is created right after its included view is found, so
 * a missing header is reported only after the footer binding has been built.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ActivitySuvtLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FooterSuvtLayoutBinding bottomLayout;

  @NonNull
  public final HeaderSuvtLayoutBinding header;

  /**
   * Typed as a LinearLayout rather than a ProgressBar, so the lookup needs the view under
   * R.id.progress to be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final WebView webview;

  private ActivitySuvtLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FooterSuvtLayoutBinding bottomLayout, @NonNull HeaderSuvtLayoutBinding header,
      @NonNull LinearLayout progress, @NonNull WebView webview) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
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
  public static ActivitySuvtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuvtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately gives bind the same root either way; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_suvt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only below rootView, and the final cast needs the root to be a RelativeLayout,
   * or a ClassCastException follows.
   */
  @NonNull
  public static ActivitySuvtLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error message below.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      FooterSuvtLayoutBinding binding_bottomLayout = FooterSuvtLayoutBinding.bind(bottomLayout);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built only once the header view is known to be non-null, so the nested bind never receives
      // null.
      HeaderSuvtLayoutBinding binding_header = HeaderSuvtLayoutBinding.bind(header);

      id = R.id.progress;
      LinearLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivitySuvtLayoutBinding((RelativeLayout) rootView, binding_bottomLayout,
          binding_header, progress, webview);
    }
    // For example, if the footer and header are found but progress is not, id holds R.id.progress.
    // The message then ends with package:id/progress, and webview is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds browser_agency, a RelativeLayout root with a nested header layout, a ProgressBar and a
 * WebView. bind finds the header view by id and wraps it in its own HeaderAgencyLayoutBinding,
 * then finds the other two children. The header is exposed as that nested binding rather than as a
 * plain view. A missing id stops bind with a NullPointerException naming it.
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

public final class BrowserAgencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderAgencyLayoutBinding header;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webview;

  private BrowserAgencyBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderAgencyLayoutBinding header, @NonNull ProgressBar progress,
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
  public static BrowserAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the root and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.browser_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserAgencyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    missingId: {
      id = R.id.header;
      // Fetched as a plain View and handed to HeaderAgencyLayoutBinding.bind. The nested binding
      // is built before progress and webview are checked, so anything it throws surfaces before
      // their lookups run.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderAgencyLayoutBinding binding_header = HeaderAgencyLayoutBinding.bind(header);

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

      // The nested header binding is stored in place of the raw header view. The root cast
      // requires a RelativeLayout.
      return new BrowserAgencyBinding((RelativeLayout) rootView, binding_header, progress, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

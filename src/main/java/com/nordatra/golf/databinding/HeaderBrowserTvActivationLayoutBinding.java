/*
 * Binds the TV activation browser header layout. It looks up the same three IDs as the plain
 * browser header (top_close, top_refresh, top_title), but inflate loads
 * R.layout.header_browser_tv_activation_layout. bind either builds a holder of final references to
 * the close and refresh buttons and the title, or throws a NullPointerException naming the first
 * ID it cannot find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class HeaderBrowserTvActivationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button topClose;

  @NonNull
  public final Button topRefresh;

  @NonNull
  public final TextView topTitle;

  private HeaderBrowserTvActivationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button topClose, @NonNull Button topRefresh, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.topClose = topClose;
    this.topRefresh = topRefresh;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBrowserTvActivationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBrowserTvActivationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The root is then attached by
    // hand when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.header_browser_tv_activation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBrowserTvActivationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The check order (close, refresh, title) fixes which ID is reported when several views are
      // absent.
      id = R.id.top_close;
      Button topClose = ViewBindings.findChildViewById(rootView, id);
      if (topClose == null) {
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

      // The root must be a RelativeLayout for this cast; otherwise a ClassCastException is thrown
      // after all lookups succeed.
      return new HeaderBrowserTvActivationLayoutBinding((RelativeLayout) rootView, topClose,
          topRefresh, topTitle);
    }
    // For example, a layout lacking top_close stops at the first check, so the message ends in
    // id/top_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

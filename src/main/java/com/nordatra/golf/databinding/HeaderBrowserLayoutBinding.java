/*
 * Binds the browser header layout, a RelativeLayout root with close and refresh buttons and a
 * title TextView. inflate loads R.layout.header_browser_layout and then calls bind. bind looks up
 * the three children by ID and either builds the holder or throws a NullPointerException naming
 * the first absent ID.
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

public final class HeaderBrowserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button topClose;

  @NonNull
  public final Button topRefresh;

  @NonNull
  public final TextView topTitle;

  private HeaderBrowserLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button topClose,
      @NonNull Button topRefresh, @NonNull TextView topTitle) {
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
  public static HeaderBrowserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBrowserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the inflated root is returned; it
    // is added to parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.header_browser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBrowserLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup so that the failure path below can name whichever
      // lookup returned null.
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

      // This cast requires a RelativeLayout root; another type throws a ClassCastException.
      return new HeaderBrowserLayoutBinding((RelativeLayout) rootView, topClose, topRefresh,
          topTitle);
    }
    // If the refresh button is the first absent child, id holds R.id.top_refresh and the message
    // ends in id/top_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

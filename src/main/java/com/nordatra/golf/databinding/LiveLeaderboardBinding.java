/*
 * Holds typed references to the views of the live_leaderboard layout: a top bar with menu, refresh
 * and title controls, a progress bar and a WebView. inflate builds the tree and passes it to bind,
 * which finds each child by id. bind returns a binding only when every child is found, and
 * otherwise throws a NullPointerException naming the first missing id.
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

public final class LiveLeaderboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btMenu;

  @NonNull
  public final RelativeLayout liveLeaderboardLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final Button topRefresh;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is the sole creator. Arguments are stored unchecked, and bind guarantees each
   * is non-null.
   */
  private LiveLeaderboardBinding(@NonNull RelativeLayout rootView, @NonNull Button btMenu,
      @NonNull RelativeLayout liveLeaderboardLayout, @NonNull ProgressBar progress,
      @NonNull RelativeLayout topLayout, @NonNull Button topRefresh, @NonNull TextView topTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btMenu = btMenu;
    this.liveLeaderboardLayout = liveLeaderboardLayout;
    this.progress = progress;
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
  public static LiveLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the layout root, not the parent, is returned. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.live_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLeaderboardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btMenu;
      Button btMenu = ViewBindings.findChildViewById(rootView, id);
      if (btMenu == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only descendants, so it is
      // cast instead. This cast runs after the btMenu lookup, so a non-RelativeLayout root fails
      // with ClassCastException only once btMenu exists.
      RelativeLayout liveLeaderboardLayout = (RelativeLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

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

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Two Buttons and two
      // RelativeLayouts could be swapped without a compile error.
      return new LiveLeaderboardBinding((RelativeLayout) rootView, btMenu, liveLeaderboardLayout,
          progress, topLayout, topRefresh, topTitle, webview);
    }
    // Reached only on a miss. For example, a tree with every other child but no webview yields a
    // message ending in id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout that holds a FrameLayout container and a Space placeholder under a LinearLayout
 * root, exposing both as final fields. The inflate overloads build the view tree and pass its root
 * to bind. bind resolves each child by id in a fixed order and aborts with a NullPointerException
 * naming the first id not found, so an instance exists only when both views were found.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ParallaxHeaderPlayHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout appVadorPlayhistory;

  @NonNull
  public final Space stickyViewPlaceholder;

  private ParallaxHeaderPlayHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appVadorPlayhistory, @NonNull Space stickyViewPlaceholder) {
    this.rootView = rootView;
    this.appVadorPlayhistory = appVadorPlayhistory;
    this.stickyViewPlaceholder = stickyViewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root takes no layout parameters from any container and is
   * returned unattached.
   */
  @NonNull
  public static ParallaxHeaderPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParallaxHeaderPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.parallax_header_play_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParallaxHeaderPlayHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // and is reported by the exception below.
    int id;
    missingId: {
      // The FrameLayout is checked first, so if both children were absent the message would name
      // appVador_playhistory, not stickyViewPlaceholder.
      id = R.id.appVador_playhistory;
      FrameLayout appVadorPlayhistory = ViewBindings.findChildViewById(rootView, id);
      if (appVadorPlayhistory == null) {
        break missingId;
      }

      id = R.id.stickyViewPlaceholder;
      Space stickyViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (stickyViewPlaceholder == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // LinearLayout.
      return new ParallaxHeaderPlayHistoryBinding((LinearLayout) rootView, appVadorPlayhistory,
          stickyViewPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

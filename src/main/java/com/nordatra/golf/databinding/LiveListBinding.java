/*
 * Wraps the live_list layout so callers reach its header, menu button, list and ad container as
 * typed fields instead of repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated view straight to bind.
 * bind resolves every required view once and throws if any is absent, so a constructed instance
 * holds all six non-null references plus the root.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class LiveListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final Button btMenu;

  @NonNull
  public final RelativeLayout liveListLayout;

  @NonNull
  public final ListView lstLive;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView topTitle;

  private LiveListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adsView,
      @NonNull Button btMenu, @NonNull RelativeLayout liveListLayout, @NonNull ListView lstLive,
      @NonNull RelativeLayout topLayout, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btMenu = btMenu;
    this.liveListLayout = liveListLayout;
    this.lstLive = lstLive;
    this.topLayout = topLayout;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params can be built; attaching is done separately below, and
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before testing, so the first missing view leaves the block
    // with that id and later views are never searched; e.g. with both btMenu and top_title absent,
    // only btMenu is reported.
    missingId: {
      id = R.id.ads_view;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btMenu;
      Button btMenu = ViewBindings.findChildViewById(rootView, id);
      if (btMenu == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a RelativeLayout fails
      // here with ClassCastException instead of the missing-id error.
      RelativeLayout liveListLayout = (RelativeLayout) rootView;

      id = R.id.lstLive;
      ListView lstLive = ViewBindings.findChildViewById(rootView, id);
      if (lstLive == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      return new LiveListBinding((RelativeLayout) rootView, adsView, btMenu, liveListLayout,
          lstLive, topLayout, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

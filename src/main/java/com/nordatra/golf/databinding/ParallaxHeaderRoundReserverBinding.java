/*
 * Binds a layout whose only required child is a Space placeholder under a LinearLayout root. The
 * tree is inflated unattached and optionally added to a parent. bind then looks the child up and
 * either returns an instance or throws NullPointerException naming the missing id.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ParallaxHeaderRoundReserverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space stickyViewPlaceholder;

  /**
   * Private so that instances come only from bind, after the placeholder lookup has succeeded.
   */
  private ParallaxHeaderRoundReserverBinding(@NonNull LinearLayout rootView,
      @NonNull Space stickyViewPlaceholder) {
    this.rootView = rootView;
    this.stickyViewPlaceholder = stickyViewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParallaxHeaderRoundReserverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParallaxHeaderRoundReserverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.parallax_header_round_reserver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParallaxHeaderRoundReserverBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and is reported by the exception below.
    int id;
    missingId: {
      id = R.id.stickyViewPlaceholder;
      Space stickyViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (stickyViewPlaceholder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ParallaxHeaderRoundReserverBinding((LinearLayout) rootView, stickyViewPlaceholder);
    }
    // Reached only when the lookup returned null, so id holds the placeholder's id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds balloon_overlay. inflate builds the LinearLayout hierarchy, and bind finds four children
 * in a fixed order: two image views, an inner layout and a title. balloonMainLayout is the root
 * itself rather than a found child. The first absent id ends bind with a NullPointerException
 * carrying its resource name, so no instance exists with a missing view.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class BalloonOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView balloonClose;

  @NonNull
  public final ImageView balloonDisclosure;

  @NonNull
  public final LinearLayout balloonInnerLayout;

  @NonNull
  public final TextView balloonItemTitle;

  @NonNull
  public final LinearLayout balloonMainLayout;

  /**
   * Private, and each field is final and set once here, so a binding's views cannot be swapped
   * after bind returns.
   */
  private BalloonOverlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView balloonClose,
      @NonNull ImageView balloonDisclosure, @NonNull LinearLayout balloonInnerLayout,
      @NonNull TextView balloonItemTitle, @NonNull LinearLayout balloonMainLayout) {
    this.rootView = rootView;
    this.balloonClose = balloonClose;
    this.balloonDisclosure = balloonDisclosure;
    this.balloonInnerLayout = balloonInnerLayout;
    this.balloonItemTitle = balloonItemTitle;
    this.balloonMainLayout = balloonMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalloonOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params; the
    // explicit addView that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.balloon_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonOverlayBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    missingId: {
      id = R.id.balloon_close;
      ImageView balloonClose = ViewBindings.findChildViewById(rootView, id);
      if (balloonClose == null) {
        break missingId;
      }

      id = R.id.balloon_disclosure;
      ImageView balloonDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (balloonDisclosure == null) {
        break missingId;
      }

      id = R.id.balloon_inner_layout;
      LinearLayout balloonInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (balloonInnerLayout == null) {
        break missingId;
      }

      // Example: if only balloon_item_title is absent, the three earlier lookups succeed, id holds
      // R.id.balloon_item_title at the break, and the message names that id.
      id = R.id.balloon_item_title;
      TextView balloonItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (balloonItemTitle == null) {
        break missingId;
      }

      // balloonMainLayout and getRoot() return the same object. A root that is not a LinearLayout
      // throws ClassCastException at this cast, before the constructor runs.
      LinearLayout balloonMainLayout = (LinearLayout) rootView;

      return new BalloonOverlayBinding((LinearLayout) rootView, balloonClose, balloonDisclosure,
          balloonInnerLayout, balloonItemTitle, balloonMainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

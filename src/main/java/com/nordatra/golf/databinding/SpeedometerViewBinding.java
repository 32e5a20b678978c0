/*
 * Binds the speedometer_view layout, whose RelativeLayout root is also stored as clock, together
 * with two ImageViews found by ID. inflate creates the tree and hands its root to bind. bind
 * returns the binding once both images are found and otherwise throws naming the first missing
 * one.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class SpeedometerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root, so clock and getRoot return one reference.
   */
  @NonNull
  public final RelativeLayout clock;

  @NonNull
  public final ImageView clockBg;

  @NonNull
  public final ImageView clockIndicator;

  private SpeedometerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clock, @NonNull ImageView clockBg,
      @NonNull ImageView clockIndicator) {
    this.rootView = rootView;
    this.clock = clock;
    this.clockBg = clockBg;
    this.clockIndicator = clockIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedometerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedometerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's own root for bind; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.speedometer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast first, outside the lookup block, so a root that is not a RelativeLayout
   * throws ClassCastException before either image is searched for.
   */
  @NonNull
  public static SpeedometerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout clock = (RelativeLayout) rootView;

    int id;
    missingId: {
      // clock_bg is searched before clock_indicator, so when both are absent the message names
      // clock_bg.
      id = R.id.clock_bg;
      ImageView clockBg = ViewBindings.findChildViewById(rootView, id);
      if (clockBg == null) {
        break missingId;
      }

      id = R.id.clock_indicator;
      ImageView clockIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clockIndicator == null) {
        break missingId;
      }

      return new SpeedometerViewBinding((RelativeLayout) rootView, clock, clockBg, clockIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the select_weather layout, exposing its root LinearLayout, one RelativeLayout and one
 * TextView. bind requires both children and throws with the name of the first one that is missing.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class SelectWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout sunnyItem;

  @NonNull
  public final TextView tvWeatherName;

  private SelectWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout sunnyItem, @NonNull TextView tvWeatherName) {
    this.rootView = rootView;
    this.sunnyItem = sunnyItem;
    this.tvWeatherName = tvWeatherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectWeatherBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.sunnyItem;
      RelativeLayout sunnyItem = ViewBindings.findChildViewById(rootView, id);
      if (sunnyItem == null) {
        break missingId;
      }

      id = R.id.tvWeatherName;
      TextView tvWeatherName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherName == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a LinearLayout fails
      // with ClassCastException only once both children have been found.
      return new SelectWeatherBinding((LinearLayout) rootView, sunnyItem, tvWeatherName);
    }
    // sunnyItem is checked first, so if both children are missing the message names sunnyItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the v_player_stroke layout as its FrameLayout root and the TextView tvShots, the same
 * shape as the putt binding. Every inflate call ends in bind, so a missing tvShots surfaces as an
 * exception when the binding is created rather than as a null field later.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class VPlayerStrokeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvShots;

  private VPlayerStrokeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvShots) {
    this.rootView = rootView;
    this.tvShots = tvShots;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VPlayerStrokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPlayerStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater; attaching happens
    // only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.v_player_stroke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPlayerStrokeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvShots;
      TextView tvShots = ViewBindings.findChildViewById(rootView, id);
      if (tvShots == null) {
        break missingId;
      }

      return new VPlayerStrokeBinding((FrameLayout) rootView, tvShots);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

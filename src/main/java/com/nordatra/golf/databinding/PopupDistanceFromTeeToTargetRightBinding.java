/*
 * Binds the popup_distance_from_tee_to_target_right layout, a LinearLayout root with a distance
 * text view and a club text view. It uses the same ids and field names as
 * PopupDistanceFromTeeToTargetBinding but inflates a different layout resource. inflate creates
 * the tree and hands the root to bind, which resolves both views once into final fields.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class PopupDistanceFromTeeToTargetRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDistanceTeeToTarget;

  @NonNull
  public final TextView tvTeeToTargetUseClub;

  private PopupDistanceFromTeeToTargetRightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDistanceTeeToTarget, @NonNull TextView tvTeeToTargetUseClub) {
    this.rootView = rootView;
    this.tvDistanceTeeToTarget = tvDistanceTeeToTarget;
    this.tvTeeToTargetUseClub = tvTeeToTargetUseClub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDistanceFromTeeToTargetRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDistanceFromTeeToTargetRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this popup's root rather than the parent. When
    // attaching, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.popup_distance_from_tee_to_target_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDistanceFromTeeToTargetRightBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, and a null result breaks out with its id already set. If
    // tvDistanceTeeToTarget is missing, tvTeeToTargetUseClub is never searched.
    missingId: {
      id = R.id.tvDistanceTeeToTarget;
      TextView tvDistanceTeeToTarget = ViewBindings.findChildViewById(rootView, R.id.tvDistanceTeeToTarget);
      if (tvDistanceTeeToTarget == null) {
        break missingId;
      }

      id = R.id.tvTeeToTargetUseClub;
      TextView tvTeeToTargetUseClub = ViewBindings.findChildViewById(rootView, R.id.tvTeeToTargetUseClub);
      if (tvTeeToTargetUseClub == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new PopupDistanceFromTeeToTargetRightBinding((LinearLayout) rootView,
          tvDistanceTeeToTarget, tvTeeToTargetUseClub);
    }
    // getResourceName makes the error name the view, for example ending in
    // id/tvDistanceTeeToTarget, instead of printing its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

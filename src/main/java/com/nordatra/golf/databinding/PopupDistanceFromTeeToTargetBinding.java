/*
 * Gives typed access to the popup_distance_from_tee_to_target layout, a LinearLayout root with two
 * text views: a tee-to-target distance and a club. inflate builds the tree and passes the root to
 * bind. bind finds both views in order and stores them in final fields, or throws naming the first
 * one that is missing.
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

public final class PopupDistanceFromTeeToTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDistanceTeeToTarget;

  @NonNull
  public final TextView tvTeeToTargetUseClub;

  private PopupDistanceFromTeeToTargetBinding(@NonNull LinearLayout rootView,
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
  public static PopupDistanceFromTeeToTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDistanceFromTeeToTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the popup root, not the parent, is returned and bound. The manual
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_distance_from_tee_to_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDistanceFromTeeToTargetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes every failed lookup to one exception. id is set before each search,
    // so the break always carries the id of the view that returned null.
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

      // The cast to LinearLayout comes after both lookups, so a wrong root type throws
      // ClassCastException only once both text views are found.
      return new PopupDistanceFromTeeToTargetBinding((LinearLayout) rootView, tvDistanceTeeToTarget,
          tvTeeToTargetUseClub);
    }
    // With tvTeeToTargetUseClub missing, the message ends in id/tvTeeToTargetUseClub, because
    // getResourceName turns the id into its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

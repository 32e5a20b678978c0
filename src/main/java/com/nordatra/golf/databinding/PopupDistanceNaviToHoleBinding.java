/*
 * Gives typed access to the popup_distance_navi_to_hole layout, a FrameLayout root holding one
 * text view. inflate creates the tree and passes its root to bind. bind finds the single text view
 * once and stores it in a final field, or throws naming it if absent.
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

public final class PopupDistanceNaviToHoleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDistanceNaviToTee;

  private PopupDistanceNaviToHoleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDistanceNaviToTee) {
    this.rootView = rootView;
    this.tvDistanceNaviToTee = tvDistanceNaviToTee;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDistanceNaviToHoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDistanceNaviToHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root is returned and bound. If attachToParent is
    // true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.popup_distance_navi_to_hole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDistanceNaviToHoleBinding bind(@NonNull View rootView) {
    int id;
    // id is set only in the failure branch, which is enough with a single lookup. The break skips
    // the return and reaches the exception below.
    missingId: {
      TextView tvDistanceNaviToTee = ViewBindings.findChildViewById(rootView, R.id.tvDistanceNaviToTee);
      if (tvDistanceNaviToTee == null) {
        id = R.id.tvDistanceNaviToTee;
        break missingId;
      }
      // rootView must be a FrameLayout, or this cast throws ClassCastException after the text view
      // has been found.
      return new PopupDistanceNaviToHoleBinding((FrameLayout) rootView, tvDistanceNaviToTee);
    }
    // The message ends in id/tvDistanceNaviToTee because getResourceName converts the id into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

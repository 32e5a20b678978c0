/*
 * Wraps the v_fairway_group layout, whose only exposed view is its LinearLayout root. No child is
 * looked up by id, so binding cannot fail on a missing view, only on a null root or a root that is
 * not a LinearLayout.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordatra.golf.R;

/**
 * A view binding class for the layout file v_fairway_group.xml.
 */
public final class VFairwayGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VFairwayGroupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VFairwayGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VFairwayGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so that bind receives the LinearLayout root and not the
    // parent.
    View root = inflater.inflate(R.layout.v_fairway_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VFairwayGroupBinding bind(@NonNull View rootView) {
    // With no child ids to check, this test is the only thing that rejects a null root. Without
    // it, the cast would let a binding be built around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VFairwayGroupBinding((LinearLayout) rootView);
  }
}

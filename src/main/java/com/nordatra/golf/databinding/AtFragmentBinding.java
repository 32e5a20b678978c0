/*
 * Wraps the at_fragment layout, whose root is a single FrameLayout: inflate builds it and bind
 * casts that root without any child lookups.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordatra.golf.R;

public final class AtFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fgContainer;

  private AtFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fgContainer) {
    this.rootView = rootView;
    this.fgContainer = fgContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.at_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtFragmentBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fgContainer is the root itself, so fgContainer and getRoot() return the same FrameLayout. A
    // root of any other type throws ClassCastException.
    FrameLayout fgContainer = (FrameLayout) rootView;

    return new AtFragmentBinding((FrameLayout) rootView, fgContainer);
  }
}

/*
 * Wraps the item_admob_round_reserve layout, whose root FrameLayout is itself the adsView field.
 * bind does no child lookup, so it can fail only on a null root or a root that is not a
 * FrameLayout.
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

public final class ItemAdmobRoundReserveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adsView;

  private ItemAdmobRoundReserveBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adsView) {
    this.rootView = rootView;
    this.adsView = adsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdmobRoundReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdmobRoundReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_admob_round_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdmobRoundReserveBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null and produce a binding whose root and
    // adsView are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // adsView and rootView end up as the same object; a root of any other type throws
    // ClassCastException here.
    FrameLayout adsView = (FrameLayout) rootView;

    return new ItemAdmobRoundReserveBinding((FrameLayout) rootView, adsView);
  }
}

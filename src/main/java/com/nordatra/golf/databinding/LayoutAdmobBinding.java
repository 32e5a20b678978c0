/*
 * Inflates or wraps the layout_admob layout and exposes its LinearLayout root twice, as rootView
 * and admobLayout, plus the adViewContainer FrameLayout and two divider views. bind resolves
 * adViewContainer, divider1 and divider2 in that order and throws, naming the first one missing.
 * admobLayout is not looked up but taken from the root.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class LayoutAdmobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Same object as rootView and getRoot, set in bind by casting the root.
   */
  @NonNull
  public final LinearLayout admobLayout;

  /**
   * Both dividers are typed as plain View, so any widget that carries those ids satisfies the
   * lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  private LayoutAdmobBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LinearLayout admobLayout,
      @NonNull View divider1, @NonNull View divider2) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.admobLayout = admobLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdmobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_admob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdmobBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // This cast sits between the first and second lookups, so a root that is not a LinearLayout
      // but has adViewContainer present throws ClassCastException before the dividers are checked.
      LinearLayout admobLayout = (LinearLayout) rootView;

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      return new LayoutAdmobBinding((LinearLayout) rootView, adViewContainer, admobLayout, divider1,
          divider2);
    }
    // Example: if adViewContainer and divider1 are present and divider2 is absent, id stays at
    // R.id.divider2, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

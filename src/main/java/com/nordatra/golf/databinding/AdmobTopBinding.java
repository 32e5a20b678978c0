/*
 * Binds the admob_top layout: a FrameLayout root with a Google Mobile Ads AdView child whose id is
 * adView. inflate inflates the layout and passes its root to bind. bind requires that single
 * child, throws a NullPointerException carrying the id's resource name if it is missing, and
 * otherwise returns a binding in which admobLayout and getRoot give the same root.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.google.android.gms.ads.AdView;

public final class AdmobTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout admobLayout;

  private AdmobTopBinding(@NonNull FrameLayout rootView, @NonNull AdView adView,
      @NonNull FrameLayout admobLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.admobLayout = admobLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent only controls the manual addView below; when it is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.admob_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Not looked up: admobLayout is the root, cast here, so only a root of the wrong type can
      // fail at this step.
      FrameLayout admobLayout = (FrameLayout) rootView;

      return new AdmobTopBinding((FrameLayout) rootView, adView, admobLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

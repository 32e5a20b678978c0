/*
 * Binds the admob layout, a FrameLayout root holding a CustomDFPView with id adView, to typed
 * fields. inflate hands the inflated root to bind. bind requires the adView child and throws a
 * NullPointerException naming its id when it is absent. admobLayout is the root itself, so that
 * field and getRoot return the same FrameLayout.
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
import com.nordatra.golf.view.CustomDFPView;

public final class AdmobBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomDFPView adView;

  @NonNull
  public final FrameLayout admobLayout;

  private AdmobBinding(@NonNull FrameLayout rootView, @NonNull CustomDFPView adView,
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
  public static AdmobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent by hand, and only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.admob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      CustomDFPView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Cast rather than looked up, since the root is this layout; a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout admobLayout = (FrameLayout) rootView;

      return new AdmobBinding((FrameLayout) rootView, adView, admobLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

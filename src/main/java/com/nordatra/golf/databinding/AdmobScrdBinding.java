/*
 * Binds the admob_scrd layout, whose FrameLayout root contains a Google Mobile Ads AdView with id
 * adView. inflate feeds the inflated root to bind. bind fails with a NullPointerException naming
 * adView when that child is absent, and otherwise returns a binding whose admobLayout field is the
 * root itself.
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

public final class AdmobScrdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout admobLayout;

  private AdmobScrdBinding(@NonNull FrameLayout rootView, @NonNull AdView adView,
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
  public static AdmobScrdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobScrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the root itself; attaching afterwards requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.admob_scrd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobScrdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The root doubles as admobLayout, so no id check applies; a root of another type fails this
      // cast with ClassCastException.
      FrameLayout admobLayout = (FrameLayout) rootView;

      return new AdmobScrdBinding((FrameLayout) rootView, adView, admobLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

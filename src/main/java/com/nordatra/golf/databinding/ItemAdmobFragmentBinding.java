/*
 * Wraps the item_admob_fragment layout, whose root is a HorizontalScrollView containing a
 * FrameLayout with id ads_view_golf_movie. bind needs no lookup for the scroll view because it is
 * the root itself, so adScrollview and getRoot return the same object. Only the FrameLayout is
 * searched for and checked.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemAdmobFragmentBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * This is the same object as rootView, taken in bind from the root itself rather than found by
   * id.
   */
  @NonNull
  public final HorizontalScrollView adScrollview;

  @NonNull
  public final FrameLayout adsViewGolfMovie;

  private ItemAdmobFragmentBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView adScrollview, @NonNull FrameLayout adsViewGolfMovie) {
    this.rootView = rootView;
    this.adScrollview = adScrollview;
    this.adsViewGolfMovie = adsViewGolfMovie;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdmobFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdmobFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_admob_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdmobFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a HorizontalScrollView throws
      // ClassCastException here, before id is assigned, so the missing-id path below is never
      // reached in that case.
      HorizontalScrollView adScrollview = (HorizontalScrollView) rootView;

      id = R.id.ads_view_golf_movie;
      FrameLayout adsViewGolfMovie = ViewBindings.findChildViewById(rootView, id);
      if (adsViewGolfMovie == null) {
        break missingId;
      }

      return new ItemAdmobFragmentBinding((HorizontalScrollView) rootView, adScrollview,
          adsViewGolfMovie);
    }
    // Reached only when ads_view_golf_movie is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

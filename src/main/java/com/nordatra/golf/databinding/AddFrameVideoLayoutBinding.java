/*
 * Exposes the views of the add_frame_video_layout layout, whose root LinearLayout is also stored
 * as addFrameVideoLayout. inflate inflates the layout and passes its root to bind. bind requires
 * the gallery_image and hr_list_image children and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class AddFrameVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind stores the root under both names.
   */
  @NonNull
  public final LinearLayout addFrameVideoLayout;

  @NonNull
  public final LinearLayout galleryImage;

  @NonNull
  public final HorizontalScrollView hrListImage;

  private AddFrameVideoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addFrameVideoLayout, @NonNull LinearLayout galleryImage,
      @NonNull HorizontalScrollView hrListImage) {
    this.rootView = rootView;
    this.addFrameVideoLayout = addFrameVideoLayout;
    this.galleryImage = galleryImage;
    this.hrListImage = hrListImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFrameVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFrameVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so the view handed to bind
    // is the layout root and not the parent.
    View root = inflater.inflate(R.layout.add_frame_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFrameVideoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is taken as this view with no lookup, so it can never be reported missing. A root
      // of another type throws ClassCastException here, before any child check.
      LinearLayout addFrameVideoLayout = (LinearLayout) rootView;

      id = R.id.gallery_image;
      LinearLayout galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R.id.hr_list_image;
      HorizontalScrollView hrListImage = ViewBindings.findChildViewById(rootView, id);
      if (hrListImage == null) {
        break missingId;
      }

      return new AddFrameVideoLayoutBinding((LinearLayout) rootView, addFrameVideoLayout,
          galleryImage, hrListImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with gallery_image present but hr_list_image absent, id holds
    // R.id.hr_list_image and the message carries its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the single-view layout for one recent photo item. In that layout the root is the
 * SquareImageView itself, so there are no child lookups and nothing that can go missing.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordatra.golf.R;
import com.nordatra.golf.view.SquareImageView;

public final class ProfileEditRecentPhotoItemBinding implements ViewBinding {
  @NonNull
  private final SquareImageView rootView;

  @NonNull
  public final SquareImageView imgRecentPhoto;

  private ProfileEditRecentPhotoItemBinding(@NonNull SquareImageView rootView,
      @NonNull SquareImageView imgRecentPhoto) {
    this.rootView = rootView;
    this.imgRecentPhoto = imgRecentPhoto;
  }

  @Override
  @NonNull
  public SquareImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditRecentPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditRecentPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_edit_recent_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditRecentPhotoItemBinding bind(@NonNull View rootView) {
    // The explicit null check stands in for the missing-ID error path of the other bindings, since
    // no child lookup happens here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the image, so the same object fills both rootView and imgRecentPhoto. The
    // cast throws ClassCastException if the layout's root is any other view type.
    SquareImageView imgRecentPhoto = (SquareImageView) rootView;

    return new ProfileEditRecentPhotoItemBinding((SquareImageView) rootView, imgRecentPhoto);
  }
}

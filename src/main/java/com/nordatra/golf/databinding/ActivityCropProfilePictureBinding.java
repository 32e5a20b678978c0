/*
 * Binds the profile-picture cropping layout: a FixedCropImageView, a loading-indicator include and
 * a header include, all within a RelativeLayout root. bind resolves each view by id and wraps the
 * two included layouts in their own binding classes. It stops at the first required view it cannot
 * find, throwing a NullPointerException with that view's resource name. The root is exposed twice,
 * through getRoot and as newLiveLayout.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.FixedCropImageView;

public final class ActivityCropProfilePictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FixedCropImageView cropProfilePictureView;

  /**
   * Wraps an included layout, so its inner views are reached through this binding rather than
   * directly.
   */
  @NonNull
  public final LoadingRequestBinding loadingRequestDrillDetail;

  /**
   * Refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout newLiveLayout;

  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  private ActivityCropProfilePictureBinding(@NonNull RelativeLayout rootView,
      @NonNull FixedCropImageView cropProfilePictureView,
      @NonNull LoadingRequestBinding loadingRequestDrillDetail,
      @NonNull RelativeLayout newLiveLayout, @NonNull HeaderLayoutBinding topMenuLayout) {
    this.rootView = rootView;
    this.cropProfilePictureView = cropProfilePictureView;
    this.loadingRequestDrillDetail = loadingRequestDrillDetail;
    this.newLiveLayout = newLiveLayout;
    this.topMenuLayout = topMenuLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so that bind sees the layout root; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_crop_profile_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropProfilePictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the first missing view.
    int id;
    missingId: {
      id = R.id.cropProfilePictureView;
      FixedCropImageView cropProfilePictureView = ViewBindings.findChildViewById(rootView, id);
      if (cropProfilePictureView == null) {
        break missingId;
      }

      id = R.id.loading_request_drill_detail;
      View loadingRequestDrillDetail = ViewBindings.findChildViewById(rootView, id);
      if (loadingRequestDrillDetail == null) {
        break missingId;
      }
      // The include is resolved as a plain View first, so a missing include is reported by its own
      // id before LoadingRequestBinding.bind looks inside it.
      LoadingRequestBinding loadingRequestDrillDetailBinding =
          LoadingRequestBinding.bind(loadingRequestDrillDetail);

      // Set from the root without a lookup and without changing id, so it can never trigger the
      // exception.
      RelativeLayout newLiveLayout = (RelativeLayout) rootView;

      // Lookup order is crop view, loading include, then header; if both includes are missing, the
      // message names loading_request_drill_detail.
      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      HeaderLayoutBinding topMenuLayoutBinding = HeaderLayoutBinding.bind(topMenuLayout);

      return new ActivityCropProfilePictureBinding((RelativeLayout) rootView,
          cropProfilePictureView, loadingRequestDrillDetailBinding, newLiveLayout,
          topMenuLayoutBinding);
    }
    // id holds the id of the lookup that failed and never refers to the root, since the root is
    // taken without a lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds crop_image_score_card and holds its RelativeLayout root, a FixedCropImageView, and two
 * nested bindings: a LoadingRequestBinding for the view under loading_request_drill_detail and a
 * HeaderLayoutBinding for top_menu_layout. bind resolves cropImageScoreCardView, then
 * loading_request_drill_detail, then top_menu_layout, wrapping each subtree in its binding as soon
 * as it is found. If an id is not found, bind throws a NullPointerException naming the first
 * missing one.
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

public final class CropImageScoreCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FixedCropImageView cropImageScoreCardView;

  @NonNull
  public final LoadingRequestBinding loadingRequestDrillDetail;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout newLiveLayout;

  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  private CropImageScoreCardBinding(@NonNull RelativeLayout rootView,
      @NonNull FixedCropImageView cropImageScoreCardView,
      @NonNull LoadingRequestBinding loadingRequestDrillDetail,
      @NonNull RelativeLayout newLiveLayout, @NonNull HeaderLayoutBinding topMenuLayout) {
    this.rootView = rootView;
    this.cropImageScoreCardView = cropImageScoreCardView;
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
  public static CropImageScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached by hand only when attachToParent is true, which requires a non-null
   * parent; the parent is still passed so it can supply layout params.
   */
  @NonNull
  public static CropImageScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crop_image_score_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageScoreCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cropImageScoreCardView;
      FixedCropImageView cropImageScoreCardView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageScoreCardView == null) {
        break missingId;
      }

      id = R.id.loading_request_drill_detail;
      // Looked up as a plain View and wrapped by LoadingRequestBinding.bind before the next
      // lookup, so any failure inside that subtree surfaces before top_menu_layout is checked.
      View loadingRequestDrillDetail = ViewBindings.findChildViewById(rootView, id);
      if (loadingRequestDrillDetail == null) {
        break missingId;
      }
      LoadingRequestBinding binding_loadingRequestDrillDetail =
          LoadingRequestBinding.bind(loadingRequestDrillDetail);

      // Cast, not looked up, since the child search skips the root; a root of another class throws
      // ClassCastException here.
      RelativeLayout newLiveLayout = (RelativeLayout) rootView;

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      return new CropImageScoreCardBinding((RelativeLayout) rootView, cropImageScoreCardView,
          binding_loadingRequestDrillDetail, newLiveLayout, binding_topMenuLayout);
    }
    // For example, a missing cropImageScoreCardView gives "Missing required view with ID:
    // com.nordatra.golf:id/cropImageScoreCardView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

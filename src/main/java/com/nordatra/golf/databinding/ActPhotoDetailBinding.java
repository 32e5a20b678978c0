/*
 * Binds the act_photo_detail layout to typed fields: a RelativeLayout root with delete, share and
 * upload image views, a ViewPager, a RelativeLayout and an included header. inflate builds the
 * tree and hands its root to bind. bind checks six children in turn and either builds the binding
 * or throws a NullPointerException naming the first ID not found.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.nordatra.golf.R;

public final class ActPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDeletePhoto;

  @NonNull
  public final ImageView imgSharePhoto;

  @NonNull
  public final ImageView imgUploadPhoto;

  /**
   * The androidx.viewpager ViewPager, whereas the movie screen binds a ViewPager2; the type must
   * match the view in act_photo_detail.
   */
  @NonNull
  public final ViewPager pagerPhotoDetail;

  @NonNull
  public final RelativeLayout rlBottomPhoto;

  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  private ActPhotoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDeletePhoto, @NonNull ImageView imgSharePhoto,
      @NonNull ImageView imgUploadPhoto, @NonNull ViewPager pagerPhotoDetail,
      @NonNull RelativeLayout rlBottomPhoto, @NonNull HeaderLayoutBinding topMenuLayout) {
    this.rootView = rootView;
    this.imgDeletePhoto = imgDeletePhoto;
    this.imgSharePhoto = imgSharePhoto;
    this.imgUploadPhoto = imgUploadPhoto;
    this.pagerPhotoDetail = pagerPhotoDetail;
    this.rlBottomPhoto = rlBottomPhoto;
    this.topMenuLayout = topMenuLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the same bind path runs in both cases; a non-null parent
    // still sets the root's layout parameters.
    View root = inflater.inflate(R.layout.act_photo_detail, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPhotoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names the
      // earliest, img_delete_photo ahead of img_share_photo.
      id = R.id.img_delete_photo;
      ImageView imgDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgDeletePhoto == null) {
        break missingId;
      }

      id = R.id.img_share_photo;
      ImageView imgSharePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgSharePhoto == null) {
        break missingId;
      }

      id = R.id.img_upload_photo;
      ImageView imgUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgUploadPhoto == null) {
        break missingId;
      }

      id = R.id.pager_photo_detail;
      ViewPager pagerPhotoDetail = ViewBindings.findChildViewById(rootView, id);
      if (pagerPhotoDetail == null) {
        break missingId;
      }

      id = R.id.rl_bottom_photo;
      RelativeLayout rlBottomPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomPhoto == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // The header is found as a plain View and then wrapped; any exception from
      // HeaderLayoutBinding.bind propagates out of this method.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      return new ActPhotoDetailBinding((RelativeLayout) rootView, imgDeletePhoto, imgSharePhoto,
          imgUploadPhoto, pagerPhotoDetail, rlBottomPhoto, binding_topMenuLayout);
    }
    // id holds the ID of the lookup that failed, since each break comes right after its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_photo_detail layout, whose RelativeLayout root holds eight required children:
 * three ImageViews, a LinearLayout, a ProgressBar and three TextViews. inflate builds the tree and
 * passes its root to bind. bind resolves each child in a fixed order and constructs the binding
 * only when all eight are present; otherwise it throws a NullPointerException with the first
 * absent resource name. Several IDs match those used by the movie detail binding, but each class
 * searches only under the root it is given.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemPhotoDetailBinding implements ViewBinding {
  /**
   * Private root, returned typed as RelativeLayout by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPhotoDetail;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final ImageView imgWeather;

  @NonNull
  public final LinearLayout photoInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDatePhotoDetail;

  /**
   * Private; bind is the single caller and passes only views it has found.
   */
  private ItemPhotoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPhotoDetail, @NonNull ImageView imgUpload,
      @NonNull ImageView imgWeather, @NonNull LinearLayout photoInfo,
      @NonNull ProgressBar progressBar, @NonNull TextView tvClubName, @NonNull TextView tvCourseName,
      @NonNull TextView tvDatePhotoDetail) {
    this.rootView = rootView;
    this.imgPhotoDetail = imgPhotoDetail;
    this.imgUpload = imgUpload;
    this.imgWeather = imgWeather;
    this.photoInfo = photoInfo;
    this.progressBar = progressBar;
    this.tvClubName = tvClubName;
    this.tvCourseName = tvCourseName;
    this.tvDatePhotoDetail = tvDatePhotoDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the layout root; with true it would
    // return parent, which bind cannot use.
    View root = inflater.inflate(R.layout.item_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.img_photo_detail;
      ImageView imgPhotoDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoDetail == null) {
        break missingId;
      }

      id = R.id.img_upload;
      ImageView imgUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgUpload == null) {
        break missingId;
      }

      id = R.id.img_weather;
      ImageView imgWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.photo_info;
      LinearLayout photoInfo = ViewBindings.findChildViewById(rootView, id);
      if (photoInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_date_photo_detail;
      TextView tvDatePhotoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePhotoDetail == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a RelativeLayout.
      return new ItemPhotoDetailBinding((RelativeLayout) rootView, imgPhotoDetail, imgUpload,
          imgWeather, photoInfo, progressBar, tvClubName, tvCourseName, tvDatePhotoDetail);
    }
    // Example: if img_photo_detail is present but img_upload is absent, id holds R.id.img_upload
    // and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the grid_item_album_photo layout in typed references to its seven child views. The inflate
 * methods and bind share one path: inflate produces the LinearLayout root, and bind finds each
 * child by id and fails fast on the first one absent. The resulting object only holds the
 * references, with getRoot giving the view to place in a grid or list.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class GridItemAlbumPhotoBinding implements ViewBinding {
  /**
   * Exposed through getRoot; unlike the search layouts, the root is not also published under a
   * field of its own.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCloudUploaded;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final LinearLayout photoInfo;

  @NonNull
  public final ImageView selectedOverlay;

  /**
   * Found by the tv_course id, which GolfTeaSearchBinding also looks up.
   */
  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView weatherImg;

  /**
   * Only bind calls this, once every lookup has returned a view, so each argument is non-null.
   */
  private GridItemAlbumPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCloudUploaded, @NonNull ImageView imgThumb,
      @NonNull LinearLayout photoInfo, @NonNull ImageView selectedOverlay,
      @NonNull TextView tvCourse, @NonNull TextView tvDate, @NonNull ImageView weatherImg) {
    this.rootView = rootView;
    this.imgCloudUploaded = imgCloudUploaded;
    this.imgThumb = imgThumb;
    this.photoInfo = photoInfo;
    this.selectedOverlay = selectedOverlay;
    this.tvCourse = tvCourse;
    this.tvDate = tvDate;
    this.weatherImg = weatherImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting parent supply layout parameters;
    // a true attachToParent then adds the root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.grid_item_album_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view, or ClassCastException if the root is
   * not a LinearLayout.
   */
  @NonNull
  public static GridItemAlbumPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it on the failed view; lookups run in
      // this order, so with img_thumb and tv_date both absent, img_thumb is reported.
      id = R.id.img_cloud_uploaded;
      ImageView imgCloudUploaded = ViewBindings.findChildViewById(rootView, id);
      if (imgCloudUploaded == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.photo_info;
      LinearLayout photoInfo = ViewBindings.findChildViewById(rootView, id);
      if (photoInfo == null) {
        break missingId;
      }

      id = R.id.selected_overlay;
      ImageView selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.weather_img;
      ImageView weatherImg = ViewBindings.findChildViewById(rootView, id);
      if (weatherImg == null) {
        break missingId;
      }

      // The root cast happens here, after all seven lookups, so a missing child is reported before
      // a wrong root type is noticed.
      return new GridItemAlbumPhotoBinding((LinearLayout) rootView, imgCloudUploaded, imgThumb,
          photoInfo, selectedOverlay, tvCourse, tvDate, weatherImg);
    }
    // Turns the leftover int id into its full resource name, such as one ending in id/weather_img,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

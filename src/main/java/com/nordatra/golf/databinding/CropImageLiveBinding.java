/*
 * Binds the crop_image_live layout and holds its LinearLayout root, a CropImageView, a ProgressBar
 * and a nested HeaderLayoutBinding for the top menu subtree. inflate creates the tree and passes
 * it to bind. bind finds each view by id, wraps the header subtree with HeaderLayoutBinding.bind,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.simplecropview.CropImageView;

public final class CropImageLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout newLiveLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A binding for the view under top_menu_layout rather than a plain view, so callers reach that
   * subtree's children through its fields.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  private CropImageLiveBinding(@NonNull LinearLayout rootView, @NonNull CropImageView cropImageView,
      @NonNull LinearLayout newLiveLayout, @NonNull ProgressBar progressBar,
      @NonNull HeaderLayoutBinding topMenuLayout) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.newLiveLayout = newLiveLayout;
    this.progressBar = progressBar;
    this.topMenuLayout = topMenuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the root is added by hand only when attachToParent is true, and
   * that case needs a non-null parent.
   */
  @NonNull
  public static CropImageLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crop_image_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      LinearLayout newLiveLayout = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      // Found as a plain View because only its subtree is needed. HeaderLayoutBinding.bind then
      // wraps it, and a failure inside that call is not reported through this method's missing-id
      // message.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      return new CropImageLiveBinding((LinearLayout) rootView, cropImageView, newLiveLayout,
          progressBar, binding_topMenuLayout);
    }
    // For example, a missing progressBar gives "Missing required view with ID:
    // com.nordatra.golf:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the recent photo section of the profile editor: a WrapContentGridView, a
 * TogglePermissionView and a title TextView under a RelativeLayout root. Either inflate overload
 * inflates the layout detached, attaches it to the parent only when asked, then calls bind. bind
 * finds the three children in order and throws on the first one that is missing.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.TogglePermissionView;
import com.nordatra.golf.view.WrapContentGridView;

public final class ProfileEditRecentPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WrapContentGridView gvPhotoScore;

  @NonNull
  public final TogglePermissionView toggleRecentPhoto;

  @NonNull
  public final TextView tvPhotoscoreProfile;

  /**
   * Private; bind is the only caller and passes views it has already checked against null.
   */
  private ProfileEditRecentPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull WrapContentGridView gvPhotoScore,
      @NonNull TogglePermissionView toggleRecentPhoto, @NonNull TextView tvPhotoscoreProfile) {
    this.rootView = rootView;
    this.gvPhotoScore = gvPhotoScore;
    this.toggleRecentPhoto = toggleRecentPhoto;
    this.tvPhotoscoreProfile = tvPhotoscoreProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditRecentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditRecentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root, which bind needs. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.profile_edit_recent_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditRecentPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so when a break jumps out, the exception message
    // names the view that was not found.
    missingId: {
      id = R.id.gvPhotoScore;
      WrapContentGridView gvPhotoScore = ViewBindings.findChildViewById(rootView, id);
      if (gvPhotoScore == null) {
        break missingId;
      }

      id = R.id.toggleRecentPhoto;
      TogglePermissionView toggleRecentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (toggleRecentPhoto == null) {
        break missingId;
      }

      id = R.id.tv_photoscore_profile;
      TextView tvPhotoscoreProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoscoreProfile == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ProfileEditRecentPhotoBinding((RelativeLayout) rootView, gvPhotoScore,
          toggleRecentPhoto, tvPhotoscoreProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

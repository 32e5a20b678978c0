/*
 * Binds the toggle permission layout: a background ImageView and two SizeAdjustingTextView labels,
 * one for the enabled state and one for the disabled state, under a RelativeLayout root. inflate
 * creates the tree detached, optionally adds it to a parent, then passes it to bind. bind finds
 * each child by ID in order and, if one is missing, throws a NullPointerException naming it
 * instead of building the binding.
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

import com.nordatra.golf.R;
import com.nordatra.golf.view.SizeAdjustingTextView;

public final class ProfileEditTogglePermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final SizeAdjustingTextView tvPermissionDisable;

  @NonNull
  public final SizeAdjustingTextView tvPermissionEnable;

  /**
   * Private, so every instance comes from bind with three child views that were checked against
   * null.
   */
  private ProfileEditTogglePermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBackground, @NonNull SizeAdjustingTextView tvPermissionDisable,
      @NonNull SizeAdjustingTextView tvPermissionEnable) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.tvPermissionDisable = tvPermissionDisable;
    this.tvPermissionEnable = tvPermissionEnable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditTogglePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditTogglePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false means inflate returns the layout root, not the parent, and bind needs
    // the root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.profile_edit_toggle_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditTogglePermissionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imgBackground, tvPermissionDisable, tvPermissionEnable. When more
    // than one view is missing, the exception names only the first of them in this order.
    missingId: {
      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.tvPermissionDisable;
      SizeAdjustingTextView tvPermissionDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDisable == null) {
        break missingId;
      }

      id = R.id.tvPermissionEnable;
      SizeAdjustingTextView tvPermissionEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionEnable == null) {
        break missingId;
      }

      // Assumes the layout's root element is a RelativeLayout; otherwise this cast throws
      // ClassCastException.
      return new ProfileEditTogglePermissionBinding((RelativeLayout) rootView, imgBackground,
          tvPermissionDisable, tvPermissionEnable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

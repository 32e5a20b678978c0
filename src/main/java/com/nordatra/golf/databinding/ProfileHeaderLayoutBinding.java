/*
 * Binds the profile header layout: an AvatarImageLayout and a name text view inside a LinearLayout
 * root, with the root also exposed as profileHeaderLayoutId. inflate builds the tree detached,
 * attaches it to a parent only when asked, and passes it to bind. bind resolves the two children
 * by ID and throws a NullPointerException naming the first missing one.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;

public final class ProfileHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout profileHeaderLayoutId;

  @NonNull
  public final AvatarImageLayout profileImg;

  @NonNull
  public final AppCompatTextView profileName;

  /**
   * profileHeaderLayoutId and rootView receive the same object from bind, so getRoot and the
   * public field refer to one view.
   */
  private ProfileHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout profileHeaderLayoutId, @NonNull AvatarImageLayout profileImg,
      @NonNull AppCompatTextView profileName) {
    this.rootView = rootView;
    this.profileHeaderLayoutId = profileHeaderLayoutId;
    this.profileImg = profileImg;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind expects; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.profile_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the view with this ID, so it is taken by casting instead of by lookup
      // and can never be reported missing. The cast runs before any lookup, so a root that is not
      // a LinearLayout throws ClassCastException before either child is checked.
      LinearLayout profileHeaderLayoutId = (LinearLayout) rootView;

      // profile_img is searched below the root; for example, if both children are missing, the
      // exception names profile_img.
      id = R.id.profile_img;
      AvatarImageLayout profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.profile_name;
      AppCompatTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      return new ProfileHeaderLayoutBinding((LinearLayout) rootView, profileHeaderLayoutId,
          profileImg, profileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the profile_edit_info_view layout, whose root is a LinearLayout, to an AvatarImageLayout,
 * a SizeAdjustingTextView and two AppCompatTextViews. inflate produces the view tree and bind
 * turns it into this binding. bind looks up all four children by id and stops with a
 * NullPointerException at the first one it cannot find. A returned binding therefore always has
 * every field set.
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
import com.nordatra.golf.view.SizeAdjustingTextView;

/**
 * Instances are created only through bind, and each child field is final, so the references always
 * belong to the same inflated tree as getRoot.
 */
public final class ProfileEditInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageLayout avatarLayout;

  @NonNull
  public final SizeAdjustingTextView tvChangeAvatar;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ProfileEditInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImageLayout avatarLayout, @NonNull SizeAdjustingTextView tvChangeAvatar,
      @NonNull AppCompatTextView tvNickName, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.tvChangeAvatar = tvChangeAvatar;
    this.tvNickName = tvNickName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never left to the inflater; when attachToParent is true, the root is appended to
   * parent with addView, then bound.
   */
  @NonNull
  public static ProfileEditInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_edit_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss, and the id variable then identifies that view in the
      // exception message.
      id = R.id.avatarLayout;
      AvatarImageLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.tvChangeAvatar;
      // The view under R.id.tvChangeAvatar must be a SizeAdjustingTextView or one of its
      // subclasses, or the assignment throws ClassCastException.
      SizeAdjustingTextView tvChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      // Both name fields are typed as AppCompatTextView, so the layout must declare that class or
      // one derived from it under these ids.
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All four children are non-null at this point; the root must be a LinearLayout for the cast
      // to succeed.
      return new ProfileEditInfoViewBinding((LinearLayout) rootView, avatarLayout, tvChangeAvatar,
          tvNickName, tvUserName);
    }
    // For example, if avatarLayout is absent, the message ends with <package>:id/avatarLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

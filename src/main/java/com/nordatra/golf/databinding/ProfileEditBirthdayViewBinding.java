/*
 * Binds the profile_edit_birthday_view layout, whose root is a RelativeLayout, to four fields: a
 * LinearLayout container, a TogglePermissionView and two TextViews. The inflate overloads create
 * the view tree and hand it to bind. bind checks each child in a fixed order and throws on the
 * first one that is missing, so an instance exists only when every child was found.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.TogglePermissionView;

/**
 * All four child references are final and set once by the private constructor, so they stay tied
 * to the root this binding was created from.
 */
public final class ProfileEditBirthdayViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBirthdayContainer;

  @NonNull
  public final TogglePermissionView toggleBirthday;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayProfile;

  private ProfileEditBirthdayViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBirthdayContainer, @NonNull TogglePermissionView toggleBirthday,
      @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayProfile) {
    this.rootView = rootView;
    this.llBirthdayContainer = llBirthdayContainer;
    this.toggleBirthday = toggleBirthday;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayProfile = tvBirthdayProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditBirthdayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the view is added at the end of parent through addView after
   * inflation, not by the inflater itself.
   */
  @NonNull
  public static ProfileEditBirthdayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_edit_birthday_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditBirthdayViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null, so only the first missing id is ever reported, even if
      // several are absent.
      id = R.id.llBirthdayContainer;
      LinearLayout llBirthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBirthdayContainer == null) {
        break missingId;
      }

      id = R.id.toggleBirthday;
      TogglePermissionView toggleBirthday = ViewBindings.findChildViewById(rootView, id);
      if (toggleBirthday == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      // The field tvBirthdayProfile is looked up under R.id.tv_birthday_profile, so renaming the
      // id in the layout means changing this line as well as the field name.
      id = R.id.tv_birthday_profile;
      TextView tvBirthdayProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayProfile == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ProfileEditBirthdayViewBinding((RelativeLayout) rootView, llBirthdayContainer,
          toggleBirthday, tvBirthday, tvBirthdayProfile);
    }
    // If tvBirthday is absent, for example, the message ends with <package>:id/tvBirthday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

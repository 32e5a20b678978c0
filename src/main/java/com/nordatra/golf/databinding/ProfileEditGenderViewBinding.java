/*
 * Binds the profile_edit_gender_view layout, a RelativeLayout root holding two RadioButtons, a
 * RadioGroup, a TogglePermissionView and three TextViews, to final fields. The inflate overloads
 * create the tree and delegate to bind. bind resolves all seven children by id in a fixed order
 * and constructs the binding only when none is missing. Otherwise it throws with the missing
 * view's resource name. bind only finds and casts views; it does not check how the buttons and
 * group are nested.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.TogglePermissionView;

/**
 * Child fields are public and final, so code holding a binding can reach them directly but cannot
 * swap them.
 */
public final class ProfileEditGenderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgGenderGroup;

  @NonNull
  public final TogglePermissionView toggleGender;

  @NonNull
  public final TextView tvFeMale;

  @NonNull
  public final TextView tvGenderProfile;

  @NonNull
  public final TextView tvMale;

  /**
   * Private constructor fed only by bind, in the declaration order of the fields.
   */
  private ProfileEditGenderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioGroup rgGenderGroup,
      @NonNull TogglePermissionView toggleGender, @NonNull TextView tvFeMale,
      @NonNull TextView tvGenderProfile, @NonNull TextView tvMale) {
    this.rootView = rootView;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgGenderGroup = rgGenderGroup;
    this.toggleGender = toggleGender;
    this.tvFeMale = tvFeMale;
    this.tvGenderProfile = tvGenderProfile;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditGenderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only for LayoutParams, then adds the root by hand when attachToParent is
   * true before binding it.
   */
  @NonNull
  public static ProfileEditGenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_edit_gender_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditGenderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rbFemale and rbMale are looked up before rgGenderGroup, so if both a button and the group
      // are missing, the button's id is the one reported.
      id = R.id.rbFemale;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rgGenderGroup;
      // The result must be a RadioGroup; a view of another class under this id throws
      // ClassCastException rather than breaking out of the block.
      RadioGroup rgGenderGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGenderGroup == null) {
        break missingId;
      }

      id = R.id.toggleGender;
      TogglePermissionView toggleGender = ViewBindings.findChildViewById(rootView, id);
      if (toggleGender == null) {
        break missingId;
      }

      id = R.id.tvFeMale;
      TextView tvFeMale = ViewBindings.findChildViewById(rootView, id);
      if (tvFeMale == null) {
        break missingId;
      }

      // The snake-case id R.id.tv_gender_profile feeds the camel-case field tvGenderProfile, so a
      // rename in the layout must be mirrored here.
      id = R.id.tv_gender_profile;
      TextView tvGenderProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderProfile == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      // Reached only with all seven children found; the root must be a RelativeLayout or the cast
      // throws.
      return new ProfileEditGenderViewBinding((RelativeLayout) rootView, rbFemale, rbMale,
          rgGenderGroup, toggleGender, tvFeMale, tvGenderProfile, tvMale);
    }
    // For example, if rbMale is absent, the message ends with <package>:id/rbMale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the profile name editor layout to typed fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up six required child views by
 * resource ID and hands them, with the root, to the private constructor. The fields are final and
 * set once, so one instance always refers to the tree it was built from, and a second tree needs a
 * new binding. If any required child is absent, bind throws rather than returning a partly filled
 * binding.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.TogglePermissionView;

public final class ProfileEditNameViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final LinearLayout llGroupName;

  @NonNull
  public final AppCompatTextView textOverCharacterName;

  @NonNull
  public final TogglePermissionView toggleName;

  @NonNull
  public final TextView tvNameProfile;

  /**
   * Private, so instances come only from bind, which has already rejected a null for each child
   * view it found.
   */
  private ProfileEditNameViewBinding(@NonNull RelativeLayout rootView, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull LinearLayout llGroupName,
      @NonNull AppCompatTextView textOverCharacterName, @NonNull TogglePermissionView toggleName,
      @NonNull TextView tvNameProfile) {
    this.rootView = rootView;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.llGroupName = llGroupName;
    this.textOverCharacterName = textOverCharacterName;
    this.toggleName = toggleName;
    this.tvNameProfile = tvNameProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only supplies layout parameters for the root.
    // Attaching by hand below makes bind always get the layout root; with attach true, inflate
    // would return the parent instead. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.profile_edit_name_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditNameViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first null lookup breaks out with id still naming that
    // view. For example, if etLastName is missing, the exception names etLastName's resource and
    // not etFirstName's.
    missingId: {
      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.llGroupName;
      LinearLayout llGroupName = ViewBindings.findChildViewById(rootView, id);
      if (llGroupName == null) {
        break missingId;
      }

      id = R.id.text_over_character_name;
      AppCompatTextView textOverCharacterName = ViewBindings.findChildViewById(rootView, id);
      if (textOverCharacterName == null) {
        break missingId;
      }

      id = R.id.toggleName;
      TogglePermissionView toggleName = ViewBindings.findChildViewById(rootView, id);
      if (toggleName == null) {
        break missingId;
      }

      id = R.id.tv_name_profile;
      TextView tvNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvNameProfile == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ProfileEditNameViewBinding((RelativeLayout) rootView, etFirstName, etLastName,
          llGroupName, textOverCharacterName, toggleName, tvNameProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

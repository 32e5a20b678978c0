/*
 * Binds the nickname editor layout to seven typed view fields, including a nested RelativeLayout,
 * a toggle and three AppCompatTextView labels. Either inflate overload creates the tree from the
 * layout resource without attaching it, attaches it to the parent only on request, then calls
 * bind. bind resolves each child by ID in a fixed order and stops at the first one it cannot find.
 * A missing view ends in a NullPointerException naming its resource, so a caller never gets a
 * binding with a null field. The root is kept privately and exposed through getRoot as a
 * RelativeLayout.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.TogglePermissionView;

public final class ProfileEditNickNameViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final RelativeLayout layoutBound;

  @NonNull
  public final AppCompatTextView textNickenameDisplay;

  @NonNull
  public final AppCompatTextView textOverCharacterNickName;

  @NonNull
  public final AppCompatTextView textSurnameNicknameRequired;

  @NonNull
  public final TogglePermissionView toggleNickName;

  @NonNull
  public final TextView tvNickNameProfile;

  /**
   * Reached only from bind, after each child view has been found and checked against null.
   */
  private ProfileEditNickNameViewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etNickName, @NonNull RelativeLayout layoutBound,
      @NonNull AppCompatTextView textNickenameDisplay,
      @NonNull AppCompatTextView textOverCharacterNickName,
      @NonNull AppCompatTextView textSurnameNicknameRequired,
      @NonNull TogglePermissionView toggleNickName, @NonNull TextView tvNickNameProfile) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.layoutBound = layoutBound;
    // The field name textNickenameDisplay and its ID text_nickename_display must keep matching
    // each other; bind looks the view up by that ID.
    this.textNickenameDisplay = textNickenameDisplay;
    this.textOverCharacterNickName = textOverCharacterNickName;
    this.textSurnameNicknameRequired = textSurnameNicknameRequired;
    this.toggleNickName = toggleNickName;
    this.tvNickNameProfile = tvNickNameProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditNickNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditNickNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent; the parent
    // still provides layout parameters. parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.profile_edit_nick_name_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditNickNameViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as an early exit. Each break skips the constructor call and lands
    // on the error path with id holding the ID that was just tried.
    missingId: {
      id = R.id.etNickName;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      // layoutBound is looked up among the children of rootView, so it is a separate
      // RelativeLayout from the root even though both have the same type.
      id = R.id.layout_bound;
      RelativeLayout layoutBound = ViewBindings.findChildViewById(rootView, id);
      if (layoutBound == null) {
        break missingId;
      }

      id = R.id.text_nickename_display;
      AppCompatTextView textNickenameDisplay = ViewBindings.findChildViewById(rootView, id);
      if (textNickenameDisplay == null) {
        break missingId;
      }

      id = R.id.text_over_character_nick_name;
      AppCompatTextView textOverCharacterNickName = ViewBindings.findChildViewById(rootView, id);
      if (textOverCharacterNickName == null) {
        break missingId;
      }

      id = R.id.text_surname_nickname_required;
      AppCompatTextView textSurnameNicknameRequired = ViewBindings.findChildViewById(rootView, id);
      if (textSurnameNicknameRequired == null) {
        break missingId;
      }

      id = R.id.toggleNickName;
      TogglePermissionView toggleNickName = ViewBindings.findChildViewById(rootView, id);
      if (toggleNickName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_profile;
      TextView tvNickNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameProfile == null) {
        break missingId;
      }

      // The cast fixes the layout's root as a RelativeLayout; changing the root element type in
      // the layout breaks binding with ClassCastException.
      return new ProfileEditNickNameViewBinding((RelativeLayout) rootView, etNickName, layoutBound,
          textNickenameDisplay, textOverCharacterNickName, textSurnameNicknameRequired,
          toggleNickName, tvNickNameProfile);
    }
    // Turns the numeric ID into its package:type/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

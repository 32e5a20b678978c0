/*
 * Binds the dialog_add_friends layout, a LinearLayout root holding two buttons. inflate produces
 * the view tree and bind resolves the buttons. bind also exposes the root itself as a named field,
 * and it aborts with the name of the first button it cannot find. Callers use the returned
 * binding's fields to attach listeners without searching the tree again.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class DialogAddFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnListFriend;

  /**
   * Same object as rootView; bind casts the root for this field rather than searching for a child.
   */
  @NonNull
  public final LinearLayout dialogAddFriends;

  @NonNull
  public final Button directInput;

  private DialogAddFriendsBinding(@NonNull LinearLayout rootView, @NonNull Button btnListFriend,
      @NonNull LinearLayout dialogAddFriends, @NonNull Button directInput) {
    this.rootView = rootView;
    this.btnListFriend = btnListFriend;
    this.dialogAddFriends = dialogAddFriends;
    this.directInput = directInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only provides layout params; when attachToParent is
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_add_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFriendsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnListFriend;
      Button btnListFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnListFriend == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a LinearLayout fails with
      // ClassCastException after btnListFriend is found but before directInput is checked.
      LinearLayout dialogAddFriends = (LinearLayout) rootView;

      id = R.id.directInput;
      Button directInput = ViewBindings.findChildViewById(rootView, id);
      if (directInput == null) {
        break missingId;
      }

      return new DialogAddFriendsBinding((LinearLayout) rootView, btnListFriend, dialogAddFriends,
          directInput);
    }
    // id holds btnListFriend or directInput, whichever lookup broke out; e.g. both buttons missing
    // reports only btnListFriend because the search stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

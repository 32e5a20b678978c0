/*
 * Holds typed references to the dialog_input_friends layout: a LinearLayout root, a save button,
 * two EditTexts and an inner LinearLayout. inflate builds the tree and passes its root to bind.
 * bind looks up four child IDs, reuses the root itself as dialogInputFriend, and constructs the
 * binding only when all the lookups succeed.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class DialogInputFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Points to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final LinearLayout dialogInputFriend;

  @NonNull
  public final EditText eFriendHDCP;

  @NonNull
  public final EditText eFriendName;

  @NonNull
  public final LinearLayout inputFriendLayout;

  private DialogInputFriendsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull LinearLayout dialogInputFriend, @NonNull EditText eFriendHDCP,
      @NonNull EditText eFriendName, @NonNull LinearLayout inputFriendLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.dialogInputFriend = dialogInputFriend;
    this.eFriendHDCP = eFriendHDCP;
    this.eFriendName = eFriendName;
    this.inputFriendLayout = inputFriendLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached below only when asked, and
    // that step requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputFriendsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Taken from the root itself instead of looked up, so it can never be the missing view; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout dialogInputFriend = (LinearLayout) rootView;

      id = R.id.eFriendHDCP;
      EditText eFriendHDCP = ViewBindings.findChildViewById(rootView, id);
      if (eFriendHDCP == null) {
        break missingId;
      }

      id = R.id.eFriendName;
      EditText eFriendName = ViewBindings.findChildViewById(rootView, id);
      if (eFriendName == null) {
        break missingId;
      }

      id = R.id.inputFriendLayout;
      LinearLayout inputFriendLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputFriendLayout == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as dialogInputFriend.
      return new DialogInputFriendsBinding((LinearLayout) rootView, btnSave, dialogInputFriend,
          eFriendHDCP, eFriendName, inputFriendLayout);
    }
    // id holds the last ID tried, e.g. R.id.eFriendName when that lookup failed, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

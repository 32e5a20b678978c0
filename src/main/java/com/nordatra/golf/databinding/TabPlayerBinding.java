/*
 * Binds a view inflated from tab_player and gives fields for four player slots, each with a
 * LinearLayout container, a name TextView and an AvatarImageLayout. inflate builds the tree and
 * hands its root to bind. bind checks twelve ids in a fixed order, names first, then containers,
 * then images, and throws a NullPointerException naming the first one missing. The root
 * LinearLayout doubles as layoutTabPlayer, so getRoot and that field return the same object.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;

public final class TabPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutTabPlayer;

  @NonNull
  public final TextView namePlayer1;

  @NonNull
  public final TextView namePlayer2;

  @NonNull
  public final TextView namePlayer3;

  @NonNull
  public final TextView namePlayer4;

  @NonNull
  public final LinearLayout player1;

  @NonNull
  public final LinearLayout player2;

  @NonNull
  public final LinearLayout player3;

  @NonNull
  public final LinearLayout player4;

  /**
   * Slot images use the AvatarImageLayout type, so a view under this id that is of another class
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final AvatarImageLayout userImage1;

  @NonNull
  public final AvatarImageLayout userImage2;

  @NonNull
  public final AvatarImageLayout userImage3;

  @NonNull
  public final AvatarImageLayout userImage4;

  /**
   * Private; bind is the only caller, and it passes every reference already null-checked, with
   * rootView and layoutTabPlayer being one object.
   */
  private TabPlayerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTabPlayer,
      @NonNull TextView namePlayer1, @NonNull TextView namePlayer2, @NonNull TextView namePlayer3,
      @NonNull TextView namePlayer4, @NonNull LinearLayout player1, @NonNull LinearLayout player2,
      @NonNull LinearLayout player3, @NonNull LinearLayout player4,
      @NonNull AvatarImageLayout userImage1, @NonNull AvatarImageLayout userImage2,
      @NonNull AvatarImageLayout userImage3, @NonNull AvatarImageLayout userImage4) {
    this.rootView = rootView;
    this.layoutTabPlayer = layoutTabPlayer;
    this.namePlayer1 = namePlayer1;
    this.namePlayer2 = namePlayer2;
    this.namePlayer3 = namePlayer3;
    this.namePlayer4 = namePlayer4;
    this.player1 = player1;
    this.player2 = player2;
    this.player3 = player3;
    this.player4 = player4;
    this.userImage1 = userImage1;
    this.userImage2 = userImage2;
    this.userImage3 = userImage3;
    this.userImage4 = userImage4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root, not the parent.
    // When attachToParent is true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.tab_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast first, with no id recorded and no null check; a root that is not a LinearLayout
      // throws ClassCastException here before any child lookup runs.
      LinearLayout layoutTabPlayer = (LinearLayout) rootView;

      // Slots are checked names first, then containers, then images. With name_player2 and
      // userImage1 both absent, the error names name_player2.
      id = R.id.name_player1;
      TextView namePlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (namePlayer1 == null) {
        break missingId;
      }

      id = R.id.name_player2;
      TextView namePlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (namePlayer2 == null) {
        break missingId;
      }

      id = R.id.name_player3;
      TextView namePlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (namePlayer3 == null) {
        break missingId;
      }

      id = R.id.name_player4;
      TextView namePlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (namePlayer4 == null) {
        break missingId;
      }

      id = R.id.player1;
      LinearLayout player1 = ViewBindings.findChildViewById(rootView, id);
      if (player1 == null) {
        break missingId;
      }

      id = R.id.player2;
      LinearLayout player2 = ViewBindings.findChildViewById(rootView, id);
      if (player2 == null) {
        break missingId;
      }

      id = R.id.player3;
      LinearLayout player3 = ViewBindings.findChildViewById(rootView, id);
      if (player3 == null) {
        break missingId;
      }

      id = R.id.player4;
      LinearLayout player4 = ViewBindings.findChildViewById(rootView, id);
      if (player4 == null) {
        break missingId;
      }

      id = R.id.userImage1;
      AvatarImageLayout userImage1 = ViewBindings.findChildViewById(rootView, id);
      if (userImage1 == null) {
        break missingId;
      }

      id = R.id.userImage2;
      AvatarImageLayout userImage2 = ViewBindings.findChildViewById(rootView, id);
      if (userImage2 == null) {
        break missingId;
      }

      id = R.id.userImage3;
      AvatarImageLayout userImage3 = ViewBindings.findChildViewById(rootView, id);
      if (userImage3 == null) {
        break missingId;
      }

      id = R.id.userImage4;
      AvatarImageLayout userImage4 = ViewBindings.findChildViewById(rootView, id);
      if (userImage4 == null) {
        break missingId;
      }

      return new TabPlayerBinding((LinearLayout) rootView, layoutTabPlayer, namePlayer1, namePlayer2,
          namePlayer3, namePlayer4, player1, player2, player3, player4, userImage1, userImage2,
          userImage3, userImage4);
    }
    // Only a break reaches here, with id holding the failed lookup; getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the friend_item_st2 layout: a checkbox, a name label, two
 * avatar views and a RelativeLayout around the icons, all under a RelativeLayout root. Callers
 * either inflate the layout, which hands the new root to bind, or call bind on a view they already
 * have. bind looks up every child by id before it runs the private constructor, so a binding is
 * never built with a missing view.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;

public final class FriendItemSt2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxSelected;

  @NonNull
  public final TextView historyPlayerName;

  @NonNull
  public final AvatarImageLayout iconFriend;

  @NonNull
  public final AvatarImageLayout iconFriend2;

  @NonNull
  public final RelativeLayout iconFriendLayout;

  private FriendItemSt2Binding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxSelected, @NonNull TextView historyPlayerName,
      @NonNull AvatarImageLayout iconFriend, @NonNull AvatarImageLayout iconFriend2,
      @NonNull RelativeLayout iconFriendLayout) {
    this.rootView = rootView;
    this.checkboxSelected = checkboxSelected;
    this.historyPlayerName = historyPlayerName;
    this.iconFriend = iconFriend;
    this.iconFriend2 = iconFriend2;
    this.iconFriendLayout = iconFriendLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendItemSt2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendItemSt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so that only its layout params apply to the root. The
    // root is added by hand when attachToParent is true, and then parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.friend_item_st2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendItemSt2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and the first missing one stops the rest. For example, if
    // checkboxSelected exists but history_player_name does not, the message names
    // history_player_name and the three icon ids are never checked.
    missingId: {
      id = R.id.checkboxSelected;
      CheckBox checkboxSelected = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelected == null) {
        break missingId;
      }

      id = R.id.history_player_name;
      TextView historyPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (historyPlayerName == null) {
        break missingId;
      }

      id = R.id.icon_friend;
      AvatarImageLayout iconFriend = ViewBindings.findChildViewById(rootView, id);
      if (iconFriend == null) {
        break missingId;
      }

      id = R.id.icon_friend2;
      AvatarImageLayout iconFriend2 = ViewBindings.findChildViewById(rootView, id);
      if (iconFriend2 == null) {
        break missingId;
      }

      id = R.id.icon_friend_Layout;
      RelativeLayout iconFriendLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconFriendLayout == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout. A view of another type throws ClassCastException
      // here, after all five lookups have succeeded.
      return new FriendItemSt2Binding((RelativeLayout) rootView, checkboxSelected,
          historyPlayerName, iconFriend, iconFriend2, iconFriendLayout);
    }
    // Reached only through a break, with id still holding the lookup that failed, so
    // getResourceName turns it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

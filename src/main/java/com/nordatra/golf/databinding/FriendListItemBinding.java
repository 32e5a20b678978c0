/*
 * Declares the data-binding base for the friend_list_item layout and exposes nine child views as
 * final fields that the protected constructor sets once. The static inflate and bind methods do no
 * lookups themselves. They forward to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the friend_list_item layout id, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract, a subclass supplies the
 * views and the rebind logic.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;

public abstract class FriendListItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxSelected;

  @NonNull
  public final RelativeLayout checkboxSelectedLayout;

  @NonNull
  public final RelativeLayout friendListItem;

  @NonNull
  public final AvatarImageLayout iconFriend;

  @NonNull
  public final RelativeLayout iconFriendLayout;

  @NonNull
  public final AvatarImageLayout iconFriendList;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView playerName;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and goes straight to
   * ViewDataBinding. The view arguments are stored as given, with no null checks.
   */
  protected FriendListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxSelected, RelativeLayout checkboxSelectedLayout,
      RelativeLayout friendListItem, AvatarImageLayout iconFriend,
      RelativeLayout iconFriendLayout, AvatarImageLayout iconFriendList,
      LinearLayout itemContainer, ImageView logo, TextView playerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxSelected = checkboxSelected;
    this.checkboxSelectedLayout = checkboxSelectedLayout;
    this.friendListItem = friendListItem;
    this.iconFriend = iconFriend;
    this.iconFriendLayout = iconFriendLayout;
    this.iconFriendList = iconFriendList;
    this.itemContainer = itemContainer;
    this.logo = logo;
    this.playerName = playerName;
  }

  @NonNull
  public static FriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root. This overload and the deprecated
    // one give the same result when the default component is passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FriendListItemBinding>inflateInternal(inflater, R.layout.friend_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FriendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with a null parent and attach
    // false, so the root comes back detached and without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FriendListItemBinding>inflateInternal(inflater, R.layout.friend_list_item, null, false, component);
  }

  public static FriendListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FriendListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view came from, and the returned
    // binding is cast down to this type.
    return (FriendListItemBinding)bind(component, view, R.layout.friend_list_item);
  }
}

/*
 * Gives typed access to the nine views of the history_friend_list_item layout through the
 * data-binding framework, so callers do not look them up by ID. The static inflate and bind
 * methods pick a binding component, which is the default one unless a component is passed in. They
 * then hand the layout ID to ViewDataBinding, which builds the concrete binding and passes the
 * located views to the protected constructor. Every field is final and set once there, so a
 * binding points at the same view instances for its whole life.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class HistoryFriendListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout checkboxSelectedLayout;

  @NonNull
  public final RelativeLayout friendListItem;

  @NonNull
  public final ImageView iconCheckbox;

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
   * Called by the concrete subclass with views it has already found in the inflated tree;
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected HistoryFriendListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout checkboxSelectedLayout, RelativeLayout friendListItem,
      ImageView iconCheckbox, AvatarImageLayout iconFriend, RelativeLayout iconFriendLayout,
      AvatarImageLayout iconFriendList, LinearLayout itemContainer, ImageView logo,
      TextView playerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxSelectedLayout = checkboxSelectedLayout;
    this.friendListItem = friendListItem;
    this.iconCheckbox = iconCheckbox;
    this.iconFriend = iconFriend;
    this.iconFriendLayout = iconFriendLayout;
    this.iconFriendList = iconFriendList;
    this.itemContainer = itemContainer;
    this.logo = logo;
    this.playerName = playerName;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the inflated view is added to
   * root, which must then be non-null.
   */
  @NonNull
  public static HistoryFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout ID and returns the binding for that layout, typed through
    // the explicit type argument.
    return ViewDataBinding.<HistoryFriendListItemBinding>inflateInternal(inflater, R.layout.history_friend_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryFriendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HistoryFriendListItemBinding>inflateInternal(inflater, R.layout.history_friend_list_item, null, false, component);
  }

  public static HistoryFriendListItemBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it uses the default component like the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryFriendListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout ID lets the framework choose the binding class for
    // history_friend_list_item; the result is cast to this type.
    return (HistoryFriendListItemBinding)bind(component, view, R.layout.history_friend_list_item);
  }
}

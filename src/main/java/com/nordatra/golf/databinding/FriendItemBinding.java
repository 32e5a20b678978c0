/*
 * Data-binding base for the friend_item row layout: an avatar, an image container, a name label, a
 * delete image button and the row's relative layout. Each inflate or bind overload funnels into
 * ViewDataBinding with the friend_item layout id, using DataBindingUtil's default component unless
 * one is passed. The object returned is a subclass that fills these final fields.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;

public abstract class FriendItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final AvatarImageLayout iconFriend;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final RelativeLayout selectedItemLayout;

  /**
   * Only subclasses call this. The first three arguments go unchanged to ViewDataBinding, and the
   * five views become the public fields.
   */
  protected FriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDelete, AvatarImageLayout iconFriend, LinearLayout imageLayout,
      TextView playerName, RelativeLayout selectedItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.iconFriend = iconFriend;
    this.imageLayout = imageLayout;
    this.playerName = playerName;
    this.selectedItemLayout = selectedItemLayout;
  }

  @NonNull
  public static FriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component so callers need not supply one; parent and
    // attachToParent pass through unchanged to inflateInternal.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FriendItemBinding>inflateInternal(inflater, R.layout.friend_item, parent, attachToParent, component);
  }

  @NonNull
  public static FriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FriendItemBinding>inflateInternal(inflater, R.layout.friend_item, null, false, component);
  }

  public static FriendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FriendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the friend_item binding on an already inflated view, and the cast narrows the
    // ViewDataBinding it returns to this type.
    return (FriendItemBinding)bind(component, view, R.layout.friend_item);
  }
}

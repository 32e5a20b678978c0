/*
 * Data-binding base for the friend_history_item layout, giving typed access to an arrow image, two
 * text views and the item's relative layout. The abstract class only declares these fields and the
 * factory methods. ViewDataBinding's inflateInternal and bind produce the actual instance for the
 * layout id, and the overloads without a component fall back to DataBindingUtil's default
 * component.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordatra.golf.R;

public abstract class FriendHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout friendHistoryItem;

  /**
   * Only subclasses can call this. The binding component, root and local field count go straight
   * to ViewDataBinding, and the four views are stored as given.
   */
  protected FriendHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView courseName, TextView date, RelativeLayout friendHistoryItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.courseName = courseName;
    this.date = date;
    this.friendHistoryItem = friendHistoryItem;
  }

  @NonNull
  public static FriendHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The non-deprecated three-argument overload routes here with the default component, and
    // attaching is left to inflateInternal.
    return ViewDataBinding.<FriendHistoryItemBinding>inflateInternal(inflater, R.layout.friend_history_item, parent, attachToParent, component);
  }

  @NonNull
  public static FriendHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attachment.
    return ViewDataBinding.<FriendHistoryItemBinding>inflateInternal(inflater, R.layout.friend_history_item, null, false, component);
  }

  public static FriendHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FriendHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps an already inflated view to the binding for friend_history_item,
    // and the cast narrows the result to this type.
    return (FriendHistoryItemBinding)bind(component, view, R.layout.friend_history_item);
  }
}

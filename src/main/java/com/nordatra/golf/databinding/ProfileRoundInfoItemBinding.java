/*
 * Gives the profile_round_info_item layout's four text views typed, non-null references on top of
 * ViewDataBinding, with no bindable variables. Instances come only through the static factories:
 * inflate asks the base helper to build the tree from this layout id, and bind wraps an existing
 * view. Both cast the returned binding to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), so the deprecated ones exist only to pass a specific
 * component.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordatra.golf.R;
import com.nordatra.golf.view.SizeAdjustingTextView;

public abstract class ProfileRoundInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final SizeAdjustingTextView tvRoundInfoNo;

  @NonNull
  public final TextView tvRoundInfoText;

  @NonNull
  public final TextView tvScore;

  protected ProfileRoundInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDateText, SizeAdjustingTextView tvRoundInfoNo, TextView tvRoundInfoText,
      TextView tvScore) {
    // The local field count goes straight to the base class, which uses it to size its tracking of
    // observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDateText = tvDateText;
    this.tvRoundInfoNo = tvRoundInfoNo;
    this.tvRoundInfoText = tvRoundInfoText;
    this.tvScore = tvScore;
  }

  @NonNull
  public static ProfileRoundInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileRoundInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileRoundInfoItemBinding>inflateInternal(inflater, R.layout.profile_round_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileRoundInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileRoundInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the root gets no layout params from a container.
    return ViewDataBinding.<ProfileRoundInfoItemBinding>inflateInternal(inflater, R.layout.profile_round_info_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from profile_round_info_item; nothing new is inflated.
   */
  public static ProfileRoundInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileRoundInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileRoundInfoItemBinding)bind(component, view, R.layout.profile_round_info_item);
  }
}

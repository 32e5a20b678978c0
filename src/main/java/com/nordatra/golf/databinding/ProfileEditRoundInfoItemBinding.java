/*
 * Declares the abstract data-binding class for the round info item layout, with four text fields
 * for the date, round number, round text and score. Each inflate and bind overload delegates to
 * ViewDataBinding or DataBindingUtil with this layout's resource ID. The instance they return is
 * the implementation that the data binding library maps to that layout. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent; the deprecated ones take it
 * explicitly.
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

public abstract class ProfileEditRoundInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final SizeAdjustingTextView tvRoundInfoNo;

  @NonNull
  public final TextView tvRoundInfoText;

  @NonNull
  public final TextView tvScore;

  /**
   * Protected because only a subclass builds the binding. _localFieldCount tells ViewDataBinding
   * how many observable fields to track for this layout.
   */
  protected ProfileEditRoundInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDateText, SizeAdjustingTextView tvRoundInfoNo,
      TextView tvRoundInfoText, TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDateText = tvDateText;
    this.tvRoundInfoNo = tvRoundInfoNo;
    this.tvRoundInfoText = tvRoundInfoText;
    this.tvScore = tvScore;
  }

  @NonNull
  public static ProfileEditRoundInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so callers that have not set one get null here,
    // which the library accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileEditRoundInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it together; unlike the view bindings in this
    // package, it attaches through the inflater when attachToRoot is true.
    return ViewDataBinding.<ProfileEditRoundInfoItemBinding>inflateInternal(inflater, R.layout.profile_edit_round_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileEditRoundInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileEditRoundInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, so the root's layout parameters come from the layout
    // alone.
    return ViewDataBinding.<ProfileEditRoundInfoItemBinding>inflateInternal(inflater, R.layout.profile_edit_round_info_item, null, false, component);
  }

  @NonNull
  public static ProfileEditRoundInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileEditRoundInfoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's ID; the cast holds as long as the
    // view was inflated from this layout.
    return (ProfileEditRoundInfoItemBinding)bind(component, view, R.layout.profile_edit_round_info_item);
  }
}

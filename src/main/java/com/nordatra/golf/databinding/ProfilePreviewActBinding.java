/*
 * Declares the binding for the profile_preview_act layout on top of ViewDataBinding: five typed
 * view references plus a bindable ProfilePreviewModel slot. The static inflate and bind factories
 * pass this layout's id to the base class helpers. Those helpers build or take the view tree and
 * return the binding registered for that layout, which is then cast to this type. The overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent(), so the deprecated
 * overloads are only needed to supply a specific component.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.ProfilePreviewModel;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;

public abstract class ProfilePreviewActBinding extends ViewDataBinding {
  @NonNull
  public final TextView actCancelProfilePreview;

  @NonNull
  public final TextView actSaveProfilePreivew;

  @NonNull
  public final AvatarImageLayout avatarLayout;

  @NonNull
  public final LinearLayout lnTopProfilePreview;

  @NonNull
  public final LinearLayout rlBottomProfilePreview;

  /**
   * Holds whatever setViewModel last stored. getViewModel reads it back and returns null before
   * any model is set.
   */
  @Bindable
  protected ProfilePreviewModel mViewModel;

  protected ProfilePreviewActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actCancelProfilePreview, TextView actSaveProfilePreivew,
      AvatarImageLayout avatarLayout, LinearLayout lnTopProfilePreview,
      LinearLayout rlBottomProfilePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actCancelProfilePreview = actCancelProfilePreview;
    this.actSaveProfilePreivew = actSaveProfilePreivew;
    this.avatarLayout = avatarLayout;
    this.lnTopProfilePreview = lnTopProfilePreview;
    this.rlBottomProfilePreview = rlBottomProfilePreview;
  }

  /**
   * Left to the concrete subclass, which decides whether setting the model also schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable ProfilePreviewModel viewModel);

  @Nullable
  public ProfilePreviewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfilePreviewActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfilePreviewActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are handed on together with this layout's id, so attaching is
    // decided by the caller's flag.
    return ViewDataBinding.<ProfilePreviewActBinding>inflateInternal(inflater, R.layout.profile_preview_act, root, attachToRoot, component);
  }

  @NonNull
  public static ProfilePreviewActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfilePreviewActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfilePreviewActBinding>inflateInternal(inflater, R.layout.profile_preview_act, null, false, component);
  }

  public static ProfilePreviewActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfilePreviewActBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, choosing the binding class by this layout's id rather than
    // inflating anything.
    return (ProfilePreviewActBinding)bind(component, view, R.layout.profile_preview_act);
  }
}

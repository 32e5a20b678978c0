/*
 * Declares the data-binding holder for the item_upload_score_card layout, with two
 * AppCompatTextView fields. It extends ViewDataBinding, so inflating and binding go through that
 * class's static helpers with the layout id, and the instance they return is cast to this type.
 * Overloads without a component fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads that take it as an Object.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordatra.golf.R;

public abstract class ItemUploadScoreCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvNumberScoreUpload;

  @NonNull
  public final AppCompatTextView tvValueScoreUpload;

  /**
   * Subclasses pass the binding component, the root view and the count of local fields straight to
   * ViewDataBinding, then store the two text views.
   */
  protected ItemUploadScoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvNumberScoreUpload, AppCompatTextView tvValueScoreUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNumberScoreUpload = tvNumberScoreUpload;
    this.tvValueScoreUpload = tvValueScoreUpload;
  }

  @NonNull
  public static ItemUploadScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching, if requested, is left to inflateInternal, which receives the root and the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given DataBindingComponent, passed as an Object.
   */
  @Deprecated
  @NonNull
  public static ItemUploadScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemUploadScoreCardBinding)ViewDataBinding.<ItemUploadScoreCardBinding>inflateInternal(inflater, R.layout.item_upload_score_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUploadScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given DataBindingComponent, passed as an Object.
   */
  @Deprecated
  @NonNull
  public static ItemUploadScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemUploadScoreCardBinding)ViewDataBinding.<ItemUploadScoreCardBinding>inflateInternal(inflater, R.layout.item_upload_score_card, null, false, component);
  }

  @NonNull
  public static ItemUploadScoreCardBinding bind(@NonNull View view) {
    // No per-id check happens here, unlike in the view bindings; finding the children is left to
    // ViewDataBinding's bind with this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view with the given DataBindingComponent, passed as an Object.
   */
  @Deprecated
  @NonNull
  public static ItemUploadScoreCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemUploadScoreCardBinding)bind(component, view, R.layout.item_upload_score_card);
  }
}

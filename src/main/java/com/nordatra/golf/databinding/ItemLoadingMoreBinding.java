/*
 * Typed data-binding holder for the item_loading_more layout, exposing an error TextView and a
 * ProgressBar. The inflate and bind overloads without a component fetch the default binding
 * component from DataBindingUtil. They pass it to the deprecated overloads, which delegate to
 * ViewDataBinding's inflateInternal or bind with this layout's resource ID. The class is abstract,
 * and each delegated result is returned as this type.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordatra.golf.R;

public abstract class ItemLoadingMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView vErrorLoadMore;

  @NonNull
  public final ProgressBar vLoading;

  /**
   * Protected, so only a concrete subclass calls it. _localFieldCount is passed unchanged to the
   * ViewDataBinding constructor together with the component and root.
   */
  protected ItemLoadingMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vErrorLoadMore, ProgressBar vLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vErrorLoadMore = vErrorLoadMore;
    this.vLoading = vLoading;
  }

  @NonNull
  public static ItemLoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLoadingMoreBinding>inflateInternal(inflater, R.layout.item_loading_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLoadingMoreBinding>inflateInternal(inflater, R.layout.item_loading_more, null, false, component);
  }

  public static ItemLoadingMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoadingMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's ID so ViewDataBinding can produce the binding for item_loading_more;
    // the result is cast to this type.
    return (ItemLoadingMoreBinding)bind(component, view, R.layout.item_loading_more);
  }
}

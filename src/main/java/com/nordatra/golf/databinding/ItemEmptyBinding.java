/*
 * Declares the data-binding variant for the item_empty layout, exposing a TextView and a
 * ProgressBar. The class is abstract, so instances are subclasses returned by ViewDataBinding's
 * factory methods. Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.item_empty, and the bind overloads into ViewDataBinding.bind, each supplying
 * DataBindingUtil's default component when the caller gives none.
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

@SuppressWarnings("all")
public abstract class ItemEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final ProgressBar vLoading;

  /**
   * Subclasses pass the binding component, root view and local field count straight to
   * ViewDataBinding, then the two child views are stored as given, without null checks.
   */
  protected ItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInfo, ProgressBar vLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInfo = tvInfo;
    this.vLoading = vLoading;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, this path reports no missing ids itself; inflation and
    // binding are delegated entirely to ViewDataBinding.
    return ViewDataBinding.<ItemEmptyBinding>inflateInternal(inflater, R.layout.item_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEmptyBinding>inflateInternal(inflater, R.layout.item_empty, null, false, component);
  }

  public static ItemEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to ItemEmptyBinding; the layout id tells ViewDataBinding which binding to
    // build for view.
    return (ItemEmptyBinding)bind(component, view, R.layout.item_empty);
  }
}

/*
 * Declares the data-binding contract for the item_purchase_history layout: five text views and a
 * bindable PurchaseHistoryItemViewModel variable. Every inflate overload routes through
 * ViewDataBinding.inflateInternal with the layout id. The plain overloads pass DataBindingUtil's
 * default component, and bind does the same for an already-inflated view. The concrete subclass
 * implements setViewModel and turns model values into view text.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.purchase_history.history.PurchaseHistoryItemViewModel;

public abstract class ItemPurchaseHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDateExpired;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrial;

  /**
   * Written only by the subclass's setViewModel and read by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected PurchaseHistoryItemViewModel mViewModel;

  protected ItemPurchaseHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAction, TextView tvDateExpired, TextView tvPrice, TextView tvTitle,
      TextView tvTrial) {
    // The field count tells the base class how many observable fields this binding may register
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAction = tvAction;
    this.tvDateExpired = tvDateExpired;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTrial = tvTrial;
  }

  /**
   * Implemented by the subclass, which also records the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PurchaseHistoryItemViewModel viewModel);

  @Nullable
  public PurchaseHistoryItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_purchase_history and returns the binding matched to
    // that layout, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ItemPurchaseHistoryBinding>inflateInternal(inflater, R.layout.item_purchase_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemPurchaseHistoryBinding>inflateInternal(inflater, R.layout.item_purchase_history, null, false, component);
  }

  public static ItemPurchaseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPurchaseHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the binding built for this layout id, which the cast narrows to
    // this type.
    return (ItemPurchaseHistoryBinding)bind(component, view, R.layout.item_purchase_history);
  }
}

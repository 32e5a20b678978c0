/*
 * Declares the data-binding contract for the purchase history screen: typed references to the
 * views the layout gives ids, plus a bindable view model that drives the record list. The actual
 * rebinding is left to a subclass, which implements setViewModel. The static inflate and bind
 * methods go through ViewDataBinding, which returns the concrete binding tied to
 * R.layout.activity_purchase_history.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.purchase_history.history.PurchaseHistoryViewModel;

public abstract class ActivityPurchaseHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btMenu;

  @NonNull
  public final RecyclerView rvPurchaseRecord;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout topMenuLayout;

  @NonNull
  public final TextView topTitle;

  @Bindable
  protected PurchaseHistoryViewModel mViewModel;

  protected ActivityPurchaseHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btMenu, RecyclerView rvPurchaseRecord, SwipeRefreshLayout swipeRefresh,
      RelativeLayout topMenuLayout, TextView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btMenu = btMenu;
    this.rvPurchaseRecord = rvPurchaseRecord;
    this.swipeRefresh = swipeRefresh;
    this.topMenuLayout = topMenuLayout;
    this.topTitle = topTitle;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted, and the list is then
   * bound with no items.
   */
  public abstract void setViewModel(@Nullable PurchaseHistoryViewModel viewModel);

  @Nullable
  public PurchaseHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true and returns the binding that data
    // binding associates with that layout.
    return ViewDataBinding.<ActivityPurchaseHistoryBinding>inflateInternal(inflater, R.layout.activity_purchase_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPurchaseHistoryBinding>inflateInternal(inflater, R.layout.activity_purchase_history, null, false, component);
  }

  @NonNull
  public static ActivityPurchaseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated; the cast assumes the view came from
    // activity_purchase_history.
    return (ActivityPurchaseHistoryBinding)bind(component, view, R.layout.activity_purchase_history);
  }
}

/*
 * Declares the typed view fields and the inflate and bind entry points for the
 * dialog_score_upload_layout_3 layout, which holds twelve views and a
 * DialogUploadScoreFinishViewModel. Every factory method ends in inflateInternal or bind with that
 * layout id and returns the result as this abstract type. The concrete subclass that result
 * belongs to does the view lookup and implements setViewModel.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordatra.golf.R;
import com.nordatra.golf.dialog_upload_score_finish.DialogUploadScoreFinishViewModel;
import com.nordatra.golf.view.NonScrollExpandableListView;

public abstract class DialogScoreUploadLayout3Binding extends ViewDataBinding {
  @NonNull
  public final TextView actGoToHistory;

  @NonNull
  public final RelativeLayout actMemoEachHole;

  @NonNull
  public final TextView actSaveMemoDialog;

  @NonNull
  public final FrameLayout dfpAdDialogUpload2;

  @NonNull
  public final AppCompatEditText edtMemnoDialog;

  @NonNull
  public final NonScrollExpandableListView exHoleMemoList;

  @NonNull
  public final FrameLayout fiveAds;

  @NonNull
  public final LinearLayout holeMemoContainer;

  @NonNull
  public final ImageView imgGroupHoleMemo;

  @NonNull
  public final View lineAdDialogUpload;

  @NonNull
  public final TextView tvGroupHoleMemo;

  @NonNull
  public final AppCompatTextView tvOvermemo;

  /**
   * Holds the view model that getViewModel returns; it is null until a subclass's setViewModel
   * stores one.
   */
  @Bindable
  protected DialogUploadScoreFinishViewModel mViewModel;

  /**
   * Stores the views handed in by a subclass that has already located them. _localFieldCount goes
   * to the base class as the number of observed fields.
   */
  protected DialogScoreUploadLayout3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actGoToHistory, RelativeLayout actMemoEachHole,
      TextView actSaveMemoDialog, FrameLayout dfpAdDialogUpload2, AppCompatEditText edtMemnoDialog,
      NonScrollExpandableListView exHoleMemoList, FrameLayout fiveAds,
      LinearLayout holeMemoContainer, ImageView imgGroupHoleMemo, View lineAdDialogUpload,
      TextView tvGroupHoleMemo, AppCompatTextView tvOvermemo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actGoToHistory = actGoToHistory;
    this.actMemoEachHole = actMemoEachHole;
    this.actSaveMemoDialog = actSaveMemoDialog;
    this.dfpAdDialogUpload2 = dfpAdDialogUpload2;
    this.edtMemnoDialog = edtMemnoDialog;
    this.exHoleMemoList = exHoleMemoList;
    this.fiveAds = fiveAds;
    this.holeMemoContainer = holeMemoContainer;
    this.imgGroupHoleMemo = imgGroupHoleMemo;
    this.lineAdDialogUpload = lineAdDialogUpload;
    this.tvGroupHoleMemo = tvGroupHoleMemo;
    this.tvOvermemo = tvOvermemo;
  }

  public abstract void setViewModel(@Nullable DialogUploadScoreFinishViewModel viewModel);

  @Nullable
  public DialogUploadScoreFinishViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogScoreUploadLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and inflates without a parent, so the returned
    // hierarchy is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScoreUploadLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false gives a detached hierarchy, and no parent layout
    // params are applied to its root.
    return ViewDataBinding.<DialogScoreUploadLayout3Binding>inflateInternal(inflater, R.layout.dialog_score_upload_layout_3, null, false, component);
  }

  @NonNull
  public static DialogScoreUploadLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component; with attachToRoot true the
    // inflated views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScoreUploadLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScoreUploadLayout3Binding>inflateInternal(inflater, R.layout.dialog_score_upload_layout_3, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScoreUploadLayout3Binding bind(@NonNull View view) {
    // Binds to an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScoreUploadLayout3Binding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a hierarchy inflated from dialog_score_upload_layout_3, and
    // the result is cast to this type.
    return (DialogScoreUploadLayout3Binding)bind(component, view, R.layout.dialog_score_upload_layout_3);
  }
}

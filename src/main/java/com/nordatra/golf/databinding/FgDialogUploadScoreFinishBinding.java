/*
 * Base type for binding the upload-score-finish dialog layout. It holds bindings for four included
 * sections, a progress-bar container, and a bindable view model that subclasses set through the
 * abstract setViewModel. The static inflate and bind methods pass
 * R.layout.fg_dialog_upload_score_finish to ViewDataBinding, which creates the binding for that
 * layout and returns it cast to this type. The overloads without a component use DataBindingUtil's
 * default component; the overloads that take one are deprecated.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordatra.golf.R;
import com.nordatra.golf.dialog_upload_score_finish.DialogUploadScoreFinishViewModel;

public abstract class FgDialogUploadScoreFinishBinding extends ViewDataBinding {
  @NonNull
  public final DialogScoreUploadFinishLayout1Binding dialogScoreUploadFinishLayout1;

  @NonNull
  public final DialogScoreUploadFinishLayout2Binding dialogScoreUploadFinishLayout2;

  @NonNull
  public final DialogScoreUploadLayout3Binding dialogScoreUploadLayout3;

  @NonNull
  public final LinearLayout lnProgressBar;

  @NonNull
  public final TitleDialogUploadScoreFinishBinding titleDialogUploadScoreFinish;

  @Bindable
  protected DialogUploadScoreFinishViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   * The included bindings and the progress layout are supplied by the caller and kept as they are.
   */
  protected FgDialogUploadScoreFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialogScoreUploadFinishLayout1Binding dialogScoreUploadFinishLayout1,
      DialogScoreUploadFinishLayout2Binding dialogScoreUploadFinishLayout2,
      DialogScoreUploadLayout3Binding dialogScoreUploadLayout3, LinearLayout lnProgressBar,
      TitleDialogUploadScoreFinishBinding titleDialogUploadScoreFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogScoreUploadFinishLayout1 = dialogScoreUploadFinishLayout1;
    this.dialogScoreUploadFinishLayout2 = dialogScoreUploadFinishLayout2;
    this.dialogScoreUploadLayout3 = dialogScoreUploadLayout3;
    this.lnProgressBar = lnProgressBar;
    this.titleDialogUploadScoreFinish = titleDialogUploadScoreFinish;
  }

  /**
   * Implementations store the view model and request a rebind so that views reading from it are
   * refreshed.
   */
  public abstract void setViewModel(@Nullable DialogUploadScoreFinishViewModel viewModel);

  @Nullable
  public DialogUploadScoreFinishViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FgDialogUploadScoreFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgDialogUploadScoreFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it. The type
    // argument casts that result to this class.
    return ViewDataBinding.<FgDialogUploadScoreFinishBinding>inflateInternal(inflater, R.layout.fg_dialog_upload_score_finish, root, attachToRoot, component);
  }

  @NonNull
  public static FgDialogUploadScoreFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgDialogUploadScoreFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<FgDialogUploadScoreFinishBinding>inflateInternal(inflater, R.layout.fg_dialog_upload_score_finish, null, false, component);
  }

  public static FgDialogUploadScoreFinishBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgDialogUploadScoreFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the given view; the result
    // is cast to this type.
    return (FgDialogUploadScoreFinishBinding)bind(component, view, R.layout.fg_dialog_upload_score_finish);
  }
}

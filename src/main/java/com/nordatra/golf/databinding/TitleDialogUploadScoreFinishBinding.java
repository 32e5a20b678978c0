/*
 * Abstract data-binding type for the upload-score-finish dialog title: it exposes the actClose
 * TextView and a bindable DialogUploadScoreFinishViewModel. Every inflate and bind factory routes
 * into ViewDataBinding's inflateInternal or bind with the title_dialog_upload_score_finish layout,
 * and the result is cast to this type. The overloads without a component substitute
 * DataBindingUtil's default component.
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
import com.nordatra.golf.dialog_upload_score_finish.DialogUploadScoreFinishViewModel;

public abstract class TitleDialogUploadScoreFinishBinding extends ViewDataBinding {
  @NonNull
  public final TextView actClose;

  /**
   * Returned by getViewModel and assigned only by the subclass's setViewModel.
   */
  @Bindable
  protected DialogUploadScoreFinishViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass in this
   * document passes 0.
   */
  protected TitleDialogUploadScoreFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actClose = actClose;
  }

  /**
   * Subclasses store the view model here; the abstract declaration lets callers set it without
   * knowing the concrete class.
   */
  public abstract void setViewModel(@Nullable DialogUploadScoreFinishViewModel viewModel);

  @Nullable
  public DialogUploadScoreFinishViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TitleDialogUploadScoreFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleDialogUploadScoreFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached to anything.
    return ViewDataBinding.<TitleDialogUploadScoreFinishBinding>inflateInternal(inflater, R.layout.title_dialog_upload_score_finish, null, false, component);
  }

  @NonNull
  public static TitleDialogUploadScoreFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleDialogUploadScoreFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleDialogUploadScoreFinishBinding>inflateInternal(inflater, R.layout.title_dialog_upload_score_finish, root, attachToRoot, component);
  }

  public static TitleDialogUploadScoreFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleDialogUploadScoreFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout ID to this type.
    return (TitleDialogUploadScoreFinishBinding)bind(component, view, R.layout.title_dialog_upload_score_finish);
  }
}

/*
 * Declares the typed binding for the dialog_score_upload_finish_layout_2 layout. It holds the four
 * activity rows, each with its image and label, as public final view fields, along with the
 * bindable view model. The static inflate and bind methods create or attach a binding through the
 * androidx data binding library, and a subclass implements setViewModel.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordatra.golf.R;
import com.nordatra.golf.dialog_upload_score_finish.DialogUploadScoreFinishViewModel;

/**
 * Each view field is set once in the constructor from the mapped view tree and never changes
 * afterwards.
 */
public abstract class DialogScoreUploadFinishLayout2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actBusiness;

  @NonNull
  public final LinearLayout actEarnest;

  @NonNull
  public final LinearLayout actEnjoy;

  @NonNull
  public final ImageView actImgBusiness;

  @NonNull
  public final ImageView actImgEarnest;

  @NonNull
  public final ImageView actImgEnjoy;

  @NonNull
  public final ImageView actImgPractice;

  @NonNull
  public final LinearLayout actPractice;

  @NonNull
  public final TextView actTvBusiness;

  @NonNull
  public final TextView actTvEarnest;

  @NonNull
  public final TextView actTvEnjoy;

  @NonNull
  public final TextView actTvPractice;

  @Bindable
  protected DialogUploadScoreFinishViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register. The views arrive
   * already found in the inflated tree, and this constructor only stores them.
   */
  protected DialogScoreUploadFinishLayout2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actBusiness, LinearLayout actEarnest,
      LinearLayout actEnjoy, ImageView actImgBusiness, ImageView actImgEarnest,
      ImageView actImgEnjoy, ImageView actImgPractice, LinearLayout actPractice,
      TextView actTvBusiness, TextView actTvEarnest, TextView actTvEnjoy, TextView actTvPractice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actBusiness = actBusiness;
    this.actEarnest = actEarnest;
    this.actEnjoy = actEnjoy;
    this.actImgBusiness = actImgBusiness;
    this.actImgEarnest = actImgEarnest;
    this.actImgEnjoy = actImgEnjoy;
    this.actImgPractice = actImgPractice;
    this.actPractice = actPractice;
    this.actTvBusiness = actTvBusiness;
    this.actTvEarnest = actTvEarnest;
    this.actTvEnjoy = actTvEnjoy;
    this.actTvPractice = actTvPractice;
  }

  /**
   * An implementation is expected to store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable DialogUploadScoreFinishViewModel viewModel);

  @Nullable
  public DialogUploadScoreFinishViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogScoreUploadFinishLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScoreUploadFinishLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true, and
    // returns the binding created for the new tree.
    return ViewDataBinding.<DialogScoreUploadFinishLayout2Binding>inflateInternal(inflater, R.layout.dialog_score_upload_finish_layout_2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScoreUploadFinishLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScoreUploadFinishLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root's layout_ attributes are not resolved against any
    // container and the view is not attached.
    return ViewDataBinding.<DialogScoreUploadFinishLayout2Binding>inflateInternal(inflater, R.layout.dialog_score_upload_finish_layout_2, null, false, component);
  }

  public static DialogScoreUploadFinishLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScoreUploadFinishLayout2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a tree that was already inflated from dialog_score_upload_finish_layout_2; the cast
    // holds only for a view from that layout.
    return (DialogScoreUploadFinishLayout2Binding)bind(component, view, R.layout.dialog_score_upload_finish_layout_2);
  }
}

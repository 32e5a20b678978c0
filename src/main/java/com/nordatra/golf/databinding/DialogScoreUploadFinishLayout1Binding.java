/*
 * Declares the data-binding holder for the upload score finish dialog layout, exposing eight child
 * views and a bindable DialogUploadScoreFinishViewModel. The class is abstract and leaves
 * setViewModel to a concrete subclass. The static inflate and bind overloads delegate to
 * ViewDataBinding's inflateInternal and bind helpers with this layout's id, then cast the result
 * to this type. Overloads without a component argument pass DataBindingUtil.getDefaultComponent();
 * those that take one are deprecated.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.R;
import com.nordatra.golf.dialog_upload_score_finish.DialogUploadScoreFinishViewModel;

public abstract class DialogScoreUploadFinishLayout1Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnRankingApi;

  @NonNull
  public final ImageView btnRankingDialogUploadScore;

  @NonNull
  public final FrameLayout dfpAdDialogUpload1;

  @NonNull
  public final ImageView imgNewRecord;

  @NonNull
  public final LinearLayout layoutRankingContainer;

  @NonNull
  public final LinearLayout lnViewDialogUpload1;

  @NonNull
  public final RecyclerView rcOutScore;

  @NonNull
  public final TextView titleRankingDialogUploadScore;

  @Bindable
  protected DialogUploadScoreFinishViewModel mViewModel;

  /**
   * Protected, so only a subclass can construct it. The binding component, root view and local
   * field count go straight to ViewDataBinding before the view fields are stored.
   */
  protected DialogScoreUploadFinishLayout1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnRankingApi, ImageView btnRankingDialogUploadScore,
      FrameLayout dfpAdDialogUpload1, ImageView imgNewRecord, LinearLayout layoutRankingContainer,
      LinearLayout lnViewDialogUpload1, RecyclerView rcOutScore,
      TextView titleRankingDialogUploadScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRankingApi = btnRankingApi;
    this.btnRankingDialogUploadScore = btnRankingDialogUploadScore;
    this.dfpAdDialogUpload1 = dfpAdDialogUpload1;
    this.imgNewRecord = imgNewRecord;
    this.layoutRankingContainer = layoutRankingContainer;
    this.lnViewDialogUpload1 = lnViewDialogUpload1;
    this.rcOutScore = rcOutScore;
    this.titleRankingDialogUploadScore = titleRankingDialogUploadScore;
  }

  /**
   * Implemented by the concrete binding class; the annotation allows null to be passed.
   */
  public abstract void setViewModel(@Nullable DialogUploadScoreFinishViewModel viewModel);

  @Nullable
  public DialogUploadScoreFinishViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogScoreUploadFinishLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot is passed through to the inflation itself rather
    // than being handled with a separate addView call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScoreUploadFinishLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogScoreUploadFinishLayout1Binding)inflateInternal(inflater, R.layout.dialog_score_upload_finish_layout_1, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScoreUploadFinishLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScoreUploadFinishLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogScoreUploadFinishLayout1Binding)inflateInternal(inflater, R.layout.dialog_score_upload_finish_layout_1, null, false, component);
  }

  public static DialogScoreUploadFinishLayout1Binding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScoreUploadFinishLayout1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the matching binding can be resolved for the view; the result is
    // then cast to this type.
    return (DialogScoreUploadFinishLayout1Binding)bind(component, view, R.layout.dialog_score_upload_finish_layout_1);
  }
}

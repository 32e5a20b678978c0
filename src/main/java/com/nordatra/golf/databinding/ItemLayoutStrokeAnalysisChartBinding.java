/*
 * Binds the views of the item_layout_stroke_analysis_chart layout, whose root is a
 * ConstraintLayout, to 12 typed final fields. Both inflate overloads build the tree and hand it to
 * bind, which looks up each child by ID in a fixed order. bind returns a binding only when all are
 * present; otherwise it throws, naming the first ID that was not found.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.ArcProgress;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * after construction.
 */
public final class ItemLayoutStrokeAnalysisChartBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout, matching the cast in bind, so getRoot can return that type directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArcProgress arcProgress1;

  @NonNull
  public final ArcProgress arcProgress2;

  @NonNull
  public final ArcProgress arcProgress3;

  @NonNull
  public final LinearLayout layoutContentC;

  @NonNull
  public final LinearLayout layoutContentStrokeAnalysis;

  @NonNull
  public final TextView tvLabelPar3;

  @NonNull
  public final TextView tvLabelPar4;

  @NonNull
  public final TextView tvLabelPar5;

  @NonNull
  public final TextView tvTitlePar4;

  @NonNull
  public final TextView tvTitlePar5;

  @NonNull
  public final TextView tvTitlePart3;

  @NonNull
  public final TextView tvTitleStrokeAnalysis;

  private ItemLayoutStrokeAnalysisChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArcProgress arcProgress1, @NonNull ArcProgress arcProgress2,
      @NonNull ArcProgress arcProgress3, @NonNull LinearLayout layoutContentC,
      @NonNull LinearLayout layoutContentStrokeAnalysis, @NonNull TextView tvLabelPar3,
      @NonNull TextView tvLabelPar4, @NonNull TextView tvLabelPar5, @NonNull TextView tvTitlePar4,
      @NonNull TextView tvTitlePar5, @NonNull TextView tvTitlePart3,
      @NonNull TextView tvTitleStrokeAnalysis) {
    this.rootView = rootView;
    this.arcProgress1 = arcProgress1;
    this.arcProgress2 = arcProgress2;
    this.arcProgress3 = arcProgress3;
    this.layoutContentC = layoutContentC;
    this.layoutContentStrokeAnalysis = layoutContentStrokeAnalysis;
    this.tvLabelPar3 = tvLabelPar3;
    this.tvLabelPar4 = tvLabelPar4;
    this.tvLabelPar5 = tvLabelPar5;
    this.tvTitlePar4 = tvTitlePar4;
    this.tvTitlePar5 = tvTitlePar5;
    this.tvTitlePart3 = tvTitlePart3;
    this.tvTitleStrokeAnalysis = tvTitleStrokeAnalysis;
  }

  /**
   * Overrides ViewBinding's View-typed getRoot with the narrower ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutStrokeAnalysisChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment; the caller adds the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutStrokeAnalysisChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call so the root view itself comes back; when requested,
    // the root is added to parent on the next lines instead.
    View root = inflater.inflate(R.layout.item_layout_stroke_analysis_chart, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutStrokeAnalysisChartBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still names the lookup that
    // failed.
    int id;
    // Lookups run in this order and stop at the first null, so only that one ID is reported even
    // if several views are missing.
    missingId: {
      id = R.id.arc_progress1;
      ArcProgress arcProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress1 == null) {
        break missingId;
      }

      id = R.id.arc_progress2;
      ArcProgress arcProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress2 == null) {
        break missingId;
      }

      id = R.id.arc_progress3;
      ArcProgress arcProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress3 == null) {
        break missingId;
      }

      id = R.id.layout_content_C;
      LinearLayout layoutContentC = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentC == null) {
        break missingId;
      }

      id = R.id.layout_content_stroke_analysis;
      LinearLayout layoutContentStrokeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentStrokeAnalysis == null) {
        break missingId;
      }

      id = R.id.tvLabelPar3;
      TextView tvLabelPar3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPar3 == null) {
        break missingId;
      }

      id = R.id.tvLabelPar4;
      TextView tvLabelPar4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPar4 == null) {
        break missingId;
      }

      id = R.id.tvLabelPar5;
      TextView tvLabelPar5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPar5 == null) {
        break missingId;
      }

      id = R.id.tvTitlePar4;
      TextView tvTitlePar4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePar4 == null) {
        break missingId;
      }

      id = R.id.tvTitlePar5;
      TextView tvTitlePar5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePar5 == null) {
        break missingId;
      }

      id = R.id.tvTitlePart3;
      TextView tvTitlePart3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePart3 == null) {
        break missingId;
      }

      id = R.id.tvTitleStrokeAnalysis;
      TextView tvTitleStrokeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStrokeAnalysis == null) {
        break missingId;
      }

      // All 12 references are known non-null here. The cast requires the layout root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new ItemLayoutStrokeAnalysisChartBinding((ConstraintLayout) rootView, arcProgress1,
          arcProgress2, arcProgress3, layoutContentC, layoutContentStrokeAnalysis, tvLabelPar3,
          tvLabelPar4, tvLabelPar5, tvTitlePar4, tvTitlePar5, tvTitlePart3, tvTitleStrokeAnalysis);
    }
    // For example, if tvLabelPar4 is missing, the message ends in
    // "com.nordatra.golf:id/tvLabelPar4".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always refers to a view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

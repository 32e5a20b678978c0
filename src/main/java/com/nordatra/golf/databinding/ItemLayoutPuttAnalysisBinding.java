/*
 * Binds the views of the item_layout_putt_analysis layout to typed final fields, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up 23 child views by ID in a fixed order and creates the instance only when
 * every lookup succeeds; otherwise it throws an exception naming the first missing ID. Callers
 * place the tree using getRoot, then fill the arc progress views, the PieChart and the text views
 * through the public fields, which each instance holds as unchanging references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.ArcProgress;

import org.eazegraph.lib.charts.PieChart;

/**
 * The constructor is private, so instances come only from bind, and every field is therefore
 * non-null once an instance exists.
 */
public final class ItemLayoutPuttAnalysisBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept as a LinearLayout so getRoot can return it with that
   * narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArcProgress arcProgressGir1;

  @NonNull
  public final ArcProgress arcProgressPutt1;

  @NonNull
  public final ArcProgress arcProgressPutt2;

  @NonNull
  public final ArcProgress arcProgressPutt3;

  @NonNull
  public final ArcProgress arcProgressPuttGir1;

  @NonNull
  public final ArcProgress arcProgressPuttOther;

  @NonNull
  public final ImageView imgExpandD;

  @NonNull
  public final LinearLayout layoutContentPutAnalysis;

  @NonNull
  public final ConstraintLayout layoutExpandD;

  @NonNull
  public final LinearLayout layoutPuttAnalysis;

  @NonNull
  public final PieChart piechart;

  @NonNull
  public final TextView tvPercentPutt0;

  @NonNull
  public final TextView tvPercentPutt1;

  @NonNull
  public final TextView tvPercentPutt2;

  @NonNull
  public final TextView tvPercentPutt3;

  @NonNull
  public final TextView tvPercentPutt4;

  @NonNull
  public final TextView tvTitlePuttGir;

  @NonNull
  public final TextView tvTitlePuttGir1;

  @NonNull
  public final TextView tvTitlePuttOther;

  @NonNull
  public final TextView tvTitlePuttPar3;

  @NonNull
  public final TextView tvTitlePuttPar4;

  @NonNull
  public final TextView tvTitlePuttPar5;

  @NonNull
  public final TextView tvTitleStrokeAnalysis;

  /**
   * Only stores references; all null checks have already happened in bind before this runs.
   */
  private ItemLayoutPuttAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull ArcProgress arcProgressGir1, @NonNull ArcProgress arcProgressPutt1,
      @NonNull ArcProgress arcProgressPutt2, @NonNull ArcProgress arcProgressPutt3,
      @NonNull ArcProgress arcProgressPuttGir1, @NonNull ArcProgress arcProgressPuttOther,
      @NonNull ImageView imgExpandD, @NonNull LinearLayout layoutContentPutAnalysis,
      @NonNull ConstraintLayout layoutExpandD, @NonNull LinearLayout layoutPuttAnalysis,
      @NonNull PieChart piechart, @NonNull TextView tvPercentPutt0, @NonNull TextView tvPercentPutt1,
      @NonNull TextView tvPercentPutt2, @NonNull TextView tvPercentPutt3,
      @NonNull TextView tvPercentPutt4, @NonNull TextView tvTitlePuttGir,
      @NonNull TextView tvTitlePuttGir1, @NonNull TextView tvTitlePuttOther,
      @NonNull TextView tvTitlePuttPar3, @NonNull TextView tvTitlePuttPar4,
      @NonNull TextView tvTitlePuttPar5, @NonNull TextView tvTitleStrokeAnalysis) {
    this.rootView = rootView;
    this.arcProgressGir1 = arcProgressGir1;
    this.arcProgressPutt1 = arcProgressPutt1;
    this.arcProgressPutt2 = arcProgressPutt2;
    this.arcProgressPutt3 = arcProgressPutt3;
    this.arcProgressPuttGir1 = arcProgressPuttGir1;
    this.arcProgressPuttOther = arcProgressPuttOther;
    this.imgExpandD = imgExpandD;
    this.layoutContentPutAnalysis = layoutContentPutAnalysis;
    this.layoutExpandD = layoutExpandD;
    this.layoutPuttAnalysis = layoutPuttAnalysis;
    this.piechart = piechart;
    this.tvPercentPutt0 = tvPercentPutt0;
    this.tvPercentPutt1 = tvPercentPutt1;
    this.tvPercentPutt2 = tvPercentPutt2;
    this.tvPercentPutt3 = tvPercentPutt3;
    this.tvPercentPutt4 = tvPercentPutt4;
    this.tvTitlePuttGir = tvTitlePuttGir;
    this.tvTitlePuttGir1 = tvTitlePuttGir1;
    this.tvTitlePuttOther = tvTitlePuttOther;
    this.tvTitlePuttPar3 = tvTitlePuttPar3;
    this.tvTitlePuttPar4 = tvTitlePuttPar4;
    this.tvTitlePuttPar5 = tvTitlePuttPar5;
    this.tvTitleStrokeAnalysis = tvTitleStrokeAnalysis;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, the same type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPuttAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPuttAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attachment is always false
    // here and handled below, so the returned View is the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.item_layout_putt_analysis, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPuttAnalysisBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the exception then names.
    int id;
    // Each step sets id before its lookup and breaks on null. The block therefore either returns a
    // complete binding or exits with id naming the first missing view in this order. For example,
    // if both piechart and tvPercentPutt3 are absent, only piechart is reported.
    missingId: {
      id = R.id.arc_progress_gir_1;
      // The generic result is cast to the declared variable type on assignment. A view found with
      // this ID but of another class fails with ClassCastException rather than taking the null
      // path.
      ArcProgress arcProgressGir1 = ViewBindings.findChildViewById(rootView, id);
      if (arcProgressGir1 == null) {
        break missingId;
      }

      id = R.id.arc_progress_putt_1;
      ArcProgress arcProgressPutt1 = ViewBindings.findChildViewById(rootView, id);
      if (arcProgressPutt1 == null) {
        break missingId;
      }

      id = R.id.arc_progress_putt_2;
      ArcProgress arcProgressPutt2 = ViewBindings.findChildViewById(rootView, id);
      if (arcProgressPutt2 == null) {
        break missingId;
      }

      id = R.id.arc_progress_putt_3;
      ArcProgress arcProgressPutt3 = ViewBindings.findChildViewById(rootView, id);
      if (arcProgressPutt3 == null) {
        break missingId;
      }

      id = R.id.arc_progress_putt_gir1;
      ArcProgress arcProgressPuttGir1 = ViewBindings.findChildViewById(rootView, id);
      if (arcProgressPuttGir1 == null) {
        break missingId;
      }

      id = R.id.arc_progress_putt_Other;
      ArcProgress arcProgressPuttOther = ViewBindings.findChildViewById(rootView, id);
      if (arcProgressPuttOther == null) {
        break missingId;
      }

      id = R.id.imgExpandD;
      ImageView imgExpandD = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandD == null) {
        break missingId;
      }

      id = R.id.layout_content_put_analysis;
      LinearLayout layoutContentPutAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentPutAnalysis == null) {
        break missingId;
      }

      id = R.id.layout_expand_D;
      ConstraintLayout layoutExpandD = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandD == null) {
        break missingId;
      }

      id = R.id.layout_putt_analysis;
      LinearLayout layoutPuttAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (layoutPuttAnalysis == null) {
        break missingId;
      }

      id = R.id.piechart;
      PieChart piechart = ViewBindings.findChildViewById(rootView, id);
      if (piechart == null) {
        break missingId;
      }

      id = R.id.tvPercentPutt0;
      TextView tvPercentPutt0 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentPutt0 == null) {
        break missingId;
      }

      id = R.id.tvPercentPutt1;
      TextView tvPercentPutt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentPutt1 == null) {
        break missingId;
      }

      id = R.id.tvPercentPutt2;
      TextView tvPercentPutt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentPutt2 == null) {
        break missingId;
      }

      id = R.id.tvPercentPutt3;
      TextView tvPercentPutt3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentPutt3 == null) {
        break missingId;
      }

      id = R.id.tvPercentPutt4;
      TextView tvPercentPutt4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentPutt4 == null) {
        break missingId;
      }

      id = R.id.tvTitlePuttGir;
      TextView tvTitlePuttGir = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePuttGir == null) {
        break missingId;
      }

      id = R.id.tvTitlePuttGir1;
      TextView tvTitlePuttGir1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePuttGir1 == null) {
        break missingId;
      }

      id = R.id.tvTitlePuttOther;
      TextView tvTitlePuttOther = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePuttOther == null) {
        break missingId;
      }

      id = R.id.tvTitlePuttPar3;
      TextView tvTitlePuttPar3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePuttPar3 == null) {
        break missingId;
      }

      id = R.id.tvTitlePuttPar4;
      TextView tvTitlePuttPar4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePuttPar4 == null) {
        break missingId;
      }

      id = R.id.tvTitlePuttPar5;
      TextView tvTitlePuttPar5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePuttPar5 == null) {
        break missingId;
      }

      id = R.id.tvTitleStrokeAnalysis;
      TextView tvTitleStrokeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStrokeAnalysis == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new ItemLayoutPuttAnalysisBinding((LinearLayout) rootView, arcProgressGir1,
          arcProgressPutt1, arcProgressPutt2, arcProgressPutt3, arcProgressPuttGir1,
          arcProgressPuttOther, imgExpandD, layoutContentPutAnalysis, layoutExpandD,
          layoutPuttAnalysis, piechart, tvPercentPutt0, tvPercentPutt1, tvPercentPutt2,
          tvPercentPutt3, tvPercentPutt4, tvTitlePuttGir, tvTitlePuttGir1, tvTitlePuttOther,
          tvTitlePuttPar3, tvTitlePuttPar4, tvTitlePuttPar5, tvTitleStrokeAnalysis);
    }
    // getResourceName yields package:type/entry, so a missing arc_progress_putt_2 reports "Missing
    // required view with ID: com.nordatra.golf:id/arc_progress_putt_2".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always the ID of a lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

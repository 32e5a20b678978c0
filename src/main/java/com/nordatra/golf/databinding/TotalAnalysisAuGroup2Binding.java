/*
 * Binds the views of the total_analysis_au_group_2 layout to typed fields, so callers can reach
 * them without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated tree to bind. Both routes end in bind, which looks
 * up each child view by id in a fixed order and only then calls the private constructor. The
 * result holds the root LinearLayout plus twelve views found by id, all set once and never
 * changed. A layout that lacks any of those ids makes bind throw instead of returning a partly
 * filled binding.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.SizeAdjustingTextView;
import com.nordatra.golf.view.TypefaceTextView;
import com.nordatra.graph.CircleGraphView;

public final class TotalAnalysisAuGroup2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind stores the root itself here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout analysisGroup2;

  @NonNull
  public final LinearLayout doubleCircle;

  @NonNull
  public final SizeAdjustingTextView group2AnalysisAvgPutTv;

  @NonNull
  public final SizeAdjustingTextView group2AnalysisAvgScoreTv;

  @NonNull
  public final SizeAdjustingTextView group2AnalysisBestScoreTv;

  @NonNull
  public final SizeAdjustingTextView group2AnalysisGnAvgTv;

  @NonNull
  public final SizeAdjustingTextView group2AnalysisTotalPutTv;

  @NonNull
  public final TypefaceTextView group2AnalysisTotalScoreTv;

  @NonNull
  public final CircleGraphView imgBgScore;

  @NonNull
  public final LinearLayout lnHdLeftItem1;

  @NonNull
  public final TextView tvAgv;

  @NonNull
  public final TextView tvPut;

  @NonNull
  public final TextView tvScore;

  /**
   * Private so that bind is the only way to build an instance, which means every field has passed
   * its null check before it is stored.
   */
  private TotalAnalysisAuGroup2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout analysisGroup2, @NonNull LinearLayout doubleCircle,
      @NonNull SizeAdjustingTextView group2AnalysisAvgPutTv,
      @NonNull SizeAdjustingTextView group2AnalysisAvgScoreTv,
      @NonNull SizeAdjustingTextView group2AnalysisBestScoreTv,
      @NonNull SizeAdjustingTextView group2AnalysisGnAvgTv,
      @NonNull SizeAdjustingTextView group2AnalysisTotalPutTv,
      @NonNull TypefaceTextView group2AnalysisTotalScoreTv, @NonNull CircleGraphView imgBgScore,
      @NonNull LinearLayout lnHdLeftItem1, @NonNull TextView tvAgv, @NonNull TextView tvPut,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.analysisGroup2 = analysisGroup2;
    this.doubleCircle = doubleCircle;
    this.group2AnalysisAvgPutTv = group2AnalysisAvgPutTv;
    this.group2AnalysisAvgScoreTv = group2AnalysisAvgScoreTv;
    this.group2AnalysisBestScoreTv = group2AnalysisBestScoreTv;
    this.group2AnalysisGnAvgTv = group2AnalysisGnAvgTv;
    this.group2AnalysisTotalPutTv = group2AnalysisTotalPutTv;
    this.group2AnalysisTotalScoreTv = group2AnalysisTotalScoreTv;
    this.imgBgScore = imgBgScore;
    this.lnHdLeftItem1 = lnHdLeftItem1;
    this.tvAgv = tvAgv;
    this.tvPut = tvPut;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalAnalysisAuGroup2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalAnalysisAuGroup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params; the view is added
    // by hand below, and bind then runs on the root whichever attach choice was made.
    View root = inflater.inflate(R.layout.total_analysis_au_group_2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalAnalysisAuGroup2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and jump to the error
    // path, with id still holding the id that was not found.
    missingId: {
      // Casts the root itself, so a root that is not a LinearLayout throws ClassCastException
      // here, before any lookup runs.
      LinearLayout analysisGroup2 = (LinearLayout) rootView;

      id = R.id.double_circle;
      // The generic lookup takes its type from the variable, so a view with this id that is not a
      // LinearLayout fails with ClassCastException rather than the missing-id error.
      LinearLayout doubleCircle = ViewBindings.findChildViewById(rootView, id);
      if (doubleCircle == null) {
        break missingId;
      }

      id = R.id.group_2_analysis_avg_put_tv;
      SizeAdjustingTextView group2AnalysisAvgPutTv = ViewBindings.findChildViewById(rootView, id);
      if (group2AnalysisAvgPutTv == null) {
        break missingId;
      }

      id = R.id.group_2_analysis_avg_score_tv;
      SizeAdjustingTextView group2AnalysisAvgScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (group2AnalysisAvgScoreTv == null) {
        break missingId;
      }

      id = R.id.group_2_analysis_best_score_tv;
      SizeAdjustingTextView group2AnalysisBestScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (group2AnalysisBestScoreTv == null) {
        break missingId;
      }

      id = R.id.group_2_analysis_gn_avg_tv;
      SizeAdjustingTextView group2AnalysisGnAvgTv = ViewBindings.findChildViewById(rootView, id);
      if (group2AnalysisGnAvgTv == null) {
        break missingId;
      }

      id = R.id.group_2_analysis_total_put_tv;
      SizeAdjustingTextView group2AnalysisTotalPutTv = ViewBindings.findChildViewById(rootView, id);
      if (group2AnalysisTotalPutTv == null) {
        break missingId;
      }

      id = R.id.group_2_analysis_total_score_tv;
      TypefaceTextView group2AnalysisTotalScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (group2AnalysisTotalScoreTv == null) {
        break missingId;
      }

      id = R.id.img_bg_score;
      CircleGraphView imgBgScore = ViewBindings.findChildViewById(rootView, id);
      if (imgBgScore == null) {
        break missingId;
      }

      id = R.id.ln_hd_left_item_1;
      LinearLayout lnHdLeftItem1 = ViewBindings.findChildViewById(rootView, id);
      if (lnHdLeftItem1 == null) {
        break missingId;
      }

      id = R.id.tv_agv;
      TextView tvAgv = ViewBindings.findChildViewById(rootView, id);
      if (tvAgv == null) {
        break missingId;
      }

      id = R.id.tv_put;
      TextView tvPut = ViewBindings.findChildViewById(rootView, id);
      if (tvPut == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new TotalAnalysisAuGroup2Binding((LinearLayout) rootView, analysisGroup2, doubleCircle,
          group2AnalysisAvgPutTv, group2AnalysisAvgScoreTv, group2AnalysisBestScoreTv,
          group2AnalysisGnAvgTv, group2AnalysisTotalPutTv, group2AnalysisTotalScoreTv, imgBgScore,
          lnHdLeftItem1, tvAgv, tvPut, tvScore);
    }
    // For example, if every view up to tv_agv is found but tv_put is not, id holds R.id.tv_put
    // when the block breaks, getResourceName returns a name of the form package:id/tv_put, and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Control reaches here only by a break, because a complete set of views returns from inside
    // the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

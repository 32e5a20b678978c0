/*
 * Binds the first group of the total-analysis layout: a LinearLayout root that also serves as
 * analysisGroup1, an AdView, several score and putt TextViews, some plain Views and a nested
 * LinearLayout item. bind resolves thirteen children by ID in a fixed order and breaks out at the
 * first absent one, so the NullPointerException names that ID. Only when all are found does it
 * construct the binding, whose fourteen public view fields are then all non-null.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.google.android.gms.ads.AdView;

public final class TotalAnalysisAuGroup1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AdView from the Google Mobile Ads library; this class only holds the reference and does not
   * load or configure it.
   */
  @NonNull
  public final AdView adView1;

  /**
   * Typed only as View, so any widget with this ID binds without a cast failure; the same holds
   * for analysisBelowGroup1 and analysisGroup1Line.
   */
  @NonNull
  public final View analysisAboveGroup1;

  @NonNull
  public final TextView analysisAvgPuttTv;

  @NonNull
  public final TextView analysisAvgTotalScore1Tv;

  /**
   * Unlike its sibling text fields, this one is typed AppCompatTextView. The assignment in bind
   * therefore throws ClassCastException if the view at this ID is a plain TextView.
   */
  @NonNull
  public final AppCompatTextView analysisAvgTotalScore2Tv;

  @NonNull
  public final TextView analysisAvgTotalScoreTitle1Tv;

  @NonNull
  public final View analysisBelowGroup1;

  @NonNull
  public final TextView analysisGirAvgPuttsTv;

  /**
   * Not a child: bind sets it to the root, so it is the same object as getRoot().
   */
  @NonNull
  public final LinearLayout analysisGroup1;

  @NonNull
  public final TextView analysisGroup1BestScore;

  @NonNull
  public final View analysisGroup1Line;

  @NonNull
  public final TextView analysisOnlyCompleted18hTv;

  @NonNull
  public final TextView auAnalysisTextTv;

  @NonNull
  public final LinearLayout averageTotalScoreItem;

  private TotalAnalysisAuGroup1Binding(@NonNull LinearLayout rootView, @NonNull AdView adView1,
      @NonNull View analysisAboveGroup1, @NonNull TextView analysisAvgPuttTv,
      @NonNull TextView analysisAvgTotalScore1Tv, @NonNull AppCompatTextView analysisAvgTotalScore2Tv,
      @NonNull TextView analysisAvgTotalScoreTitle1Tv, @NonNull View analysisBelowGroup1,
      @NonNull TextView analysisGirAvgPuttsTv, @NonNull LinearLayout analysisGroup1,
      @NonNull TextView analysisGroup1BestScore, @NonNull View analysisGroup1Line,
      @NonNull TextView analysisOnlyCompleted18hTv, @NonNull TextView auAnalysisTextTv,
      @NonNull LinearLayout averageTotalScoreItem) {
    this.rootView = rootView;
    this.adView1 = adView1;
    this.analysisAboveGroup1 = analysisAboveGroup1;
    this.analysisAvgPuttTv = analysisAvgPuttTv;
    this.analysisAvgTotalScore1Tv = analysisAvgTotalScore1Tv;
    this.analysisAvgTotalScore2Tv = analysisAvgTotalScore2Tv;
    this.analysisAvgTotalScoreTitle1Tv = analysisAvgTotalScoreTitle1Tv;
    this.analysisBelowGroup1 = analysisBelowGroup1;
    this.analysisGirAvgPuttsTv = analysisGirAvgPuttsTv;
    this.analysisGroup1 = analysisGroup1;
    this.analysisGroup1BestScore = analysisGroup1BestScore;
    this.analysisGroup1Line = analysisGroup1Line;
    this.analysisOnlyCompleted18hTv = analysisOnlyCompleted18hTv;
    this.auAnalysisTextTv = auAnalysisTextTv;
    this.averageTotalScoreItem = averageTotalScoreItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given a container's layout
   * parameters.
   */
  @NonNull
  public static TotalAnalysisAuGroup1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalAnalysisAuGroup1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.total_analysis_au_group_1, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalAnalysisAuGroup1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      // The order of lookups decides the reported ID. For example, if both analysis_avg_putt_tv
      // and average_total_score_item are absent, the message names analysis_avg_putt_tv, because
      // it is checked first.
      id = R.id.adView1;
      AdView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = R.id.analysis_above_group_1;
      View analysisAboveGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (analysisAboveGroup1 == null) {
        break missingId;
      }

      id = R.id.analysis_avg_putt_tv;
      TextView analysisAvgPuttTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisAvgPuttTv == null) {
        break missingId;
      }

      id = R.id.analysis_avg_total_score_1_tv;
      TextView analysisAvgTotalScore1Tv = ViewBindings.findChildViewById(rootView, id);
      if (analysisAvgTotalScore1Tv == null) {
        break missingId;
      }

      id = R.id.analysis_avg_total_score_2_tv;
      // A view of the wrong class here fails with ClassCastException instead of going to the
      // missingId path.
      AppCompatTextView analysisAvgTotalScore2Tv = ViewBindings.findChildViewById(rootView, id);
      if (analysisAvgTotalScore2Tv == null) {
        break missingId;
      }

      id = R.id.analysis_avg_total_score_title_1_tv;
      TextView analysisAvgTotalScoreTitle1Tv = ViewBindings.findChildViewById(rootView, id);
      if (analysisAvgTotalScoreTitle1Tv == null) {
        break missingId;
      }

      id = R.id.analysis_below_group_1;
      View analysisBelowGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (analysisBelowGroup1 == null) {
        break missingId;
      }

      id = R.id.analysis_gir_avg_putts_tv;
      TextView analysisGirAvgPuttsTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisGirAvgPuttsTv == null) {
        break missingId;
      }

      // Taken from the root without a lookup and placed between the lookups, so this step can
      // never break out.
      LinearLayout analysisGroup1 = (LinearLayout) rootView;

      id = R.id.analysis_group_1_best_score;
      TextView analysisGroup1BestScore = ViewBindings.findChildViewById(rootView, id);
      if (analysisGroup1BestScore == null) {
        break missingId;
      }

      id = R.id.analysis_group_1_line;
      View analysisGroup1Line = ViewBindings.findChildViewById(rootView, id);
      if (analysisGroup1Line == null) {
        break missingId;
      }

      id = R.id.analysis_only_completed_18h_tv;
      TextView analysisOnlyCompleted18hTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisOnlyCompleted18hTv == null) {
        break missingId;
      }

      id = R.id.au_analysis_text_tv;
      TextView auAnalysisTextTv = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisTextTv == null) {
        break missingId;
      }

      // This is the thirteenth and last lookup; passing it means every required child exists.
      id = R.id.average_total_score_item;
      LinearLayout averageTotalScoreItem = ViewBindings.findChildViewById(rootView, id);
      if (averageTotalScoreItem == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The root is cast a second
      // time here and is the same object as analysisGroup1.
      return new TotalAnalysisAuGroup1Binding((LinearLayout) rootView, adView1,
          analysisAboveGroup1, analysisAvgPuttTv, analysisAvgTotalScore1Tv,
          analysisAvgTotalScore2Tv, analysisAvgTotalScoreTitle1Tv, analysisBelowGroup1,
          analysisGirAvgPuttsTv, analysisGroup1, analysisGroup1BestScore, analysisGroup1Line,
          analysisOnlyCompleted18hTv, auAnalysisTextTv, averageTotalScoreItem);
    }
    // id holds the ID set just before the failed lookup, so the message names only the first
    // absent view, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_history_detail_4 layout. That layout is a
 * LinearLayout with six plain graph views, image and text views for score categories from eagle to
 * triple bogey and over, and recovery and sand-save text views. Both inflate methods end in bind,
 * and a caller may also call bind directly on a view that already holds the layout. bind looks up
 * twenty children in a fixed order and builds the object only when all of them are found;
 * otherwise it throws. Every field is final and points into the one view tree that getRoot
 * returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemHistoryDetail4Binding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; layoutRoundDetail4 refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six graph fields are typed as plain View, so only View methods are available on them
   * without a further cast.
   */
  @NonNull
  public final View analysisScoreGraphBirdieView;

  @NonNull
  public final View analysisScoreGraphBogeyView;

  @NonNull
  public final View analysisScoreGraphDoubleBogeyView;

  @NonNull
  public final View analysisScoreGraphEagleAndUnderView;

  @NonNull
  public final View analysisScoreGraphParView;

  @NonNull
  public final View analysisScoreGraphTripleBogeyAndOverView;

  /**
   * Unlike the other five image ids, this one has no score_analysis part, so bind looks it up as
   * au_analysis_birdie_iv.
   */
  @NonNull
  public final ImageView auAnalysisBirdieIv;

  /**
   * The recovery and sand-save text views have no matching image view, unlike the score-category
   * text views.
   */
  @NonNull
  public final TextView auAnalysisRecoveryTv;

  @NonNull
  public final TextView auAnalysisSandSaveTv;

  @NonNull
  public final TextView auAnalysisScoreAnalysisBirdieTv;

  @NonNull
  public final ImageView auAnalysisScoreAnalysisBogeyIv;

  @NonNull
  public final TextView auAnalysisScoreAnalysisBogeyTv;

  @NonNull
  public final ImageView auAnalysisScoreAnalysisDoubleBogeyIv;

  @NonNull
  public final TextView auAnalysisScoreAnalysisDoubleBogeyTv;

  @NonNull
  public final ImageView auAnalysisScoreAnalysisEagleIv;

  @NonNull
  public final TextView auAnalysisScoreAnalysisEagleTv;

  @NonNull
  public final ImageView auAnalysisScoreAnalysisParIv;

  @NonNull
  public final TextView auAnalysisScoreAnalysisParTv;

  @NonNull
  public final ImageView auAnalysisScoreAnalysisTripleBogeyAndOverIv;

  @NonNull
  public final TextView auAnalysisScoreAnalysisTripleBogeyAndOverTv;

  /**
   * bind does not look this up as a child; it is the root cast to LinearLayout, so this field and
   * getRoot return the same view, and a change made through either one affects both.
   */
  @NonNull
  public final LinearLayout layoutRoundDetail4;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor stores the references without checking them again.
   */
  private ItemHistoryDetail4Binding(@NonNull LinearLayout rootView,
      @NonNull View analysisScoreGraphBirdieView, @NonNull View analysisScoreGraphBogeyView,
      @NonNull View analysisScoreGraphDoubleBogeyView,
      @NonNull View analysisScoreGraphEagleAndUnderView, @NonNull View analysisScoreGraphParView,
      @NonNull View analysisScoreGraphTripleBogeyAndOverView, @NonNull ImageView auAnalysisBirdieIv,
      @NonNull TextView auAnalysisRecoveryTv, @NonNull TextView auAnalysisSandSaveTv,
      @NonNull TextView auAnalysisScoreAnalysisBirdieTv,
      @NonNull ImageView auAnalysisScoreAnalysisBogeyIv,
      @NonNull TextView auAnalysisScoreAnalysisBogeyTv,
      @NonNull ImageView auAnalysisScoreAnalysisDoubleBogeyIv,
      @NonNull TextView auAnalysisScoreAnalysisDoubleBogeyTv,
      @NonNull ImageView auAnalysisScoreAnalysisEagleIv,
      @NonNull TextView auAnalysisScoreAnalysisEagleTv,
      @NonNull ImageView auAnalysisScoreAnalysisParIv,
      @NonNull TextView auAnalysisScoreAnalysisParTv,
      @NonNull ImageView auAnalysisScoreAnalysisTripleBogeyAndOverIv,
      @NonNull TextView auAnalysisScoreAnalysisTripleBogeyAndOverTv,
      @NonNull LinearLayout layoutRoundDetail4) {
    this.rootView = rootView;
    this.analysisScoreGraphBirdieView = analysisScoreGraphBirdieView;
    this.analysisScoreGraphBogeyView = analysisScoreGraphBogeyView;
    this.analysisScoreGraphDoubleBogeyView = analysisScoreGraphDoubleBogeyView;
    this.analysisScoreGraphEagleAndUnderView = analysisScoreGraphEagleAndUnderView;
    this.analysisScoreGraphParView = analysisScoreGraphParView;
    this.analysisScoreGraphTripleBogeyAndOverView = analysisScoreGraphTripleBogeyAndOverView;
    this.auAnalysisBirdieIv = auAnalysisBirdieIv;
    this.auAnalysisRecoveryTv = auAnalysisRecoveryTv;
    this.auAnalysisSandSaveTv = auAnalysisSandSaveTv;
    this.auAnalysisScoreAnalysisBirdieTv = auAnalysisScoreAnalysisBirdieTv;
    this.auAnalysisScoreAnalysisBogeyIv = auAnalysisScoreAnalysisBogeyIv;
    this.auAnalysisScoreAnalysisBogeyTv = auAnalysisScoreAnalysisBogeyTv;
    this.auAnalysisScoreAnalysisDoubleBogeyIv = auAnalysisScoreAnalysisDoubleBogeyIv;
    this.auAnalysisScoreAnalysisDoubleBogeyTv = auAnalysisScoreAnalysisDoubleBogeyTv;
    this.auAnalysisScoreAnalysisEagleIv = auAnalysisScoreAnalysisEagleIv;
    this.auAnalysisScoreAnalysisEagleTv = auAnalysisScoreAnalysisEagleTv;
    this.auAnalysisScoreAnalysisParIv = auAnalysisScoreAnalysisParIv;
    this.auAnalysisScoreAnalysisParTv = auAnalysisScoreAnalysisParTv;
    this.auAnalysisScoreAnalysisTripleBogeyAndOverIv = auAnalysisScoreAnalysisTripleBogeyAndOverIv;
    this.auAnalysisScoreAnalysisTripleBogeyAndOverTv = auAnalysisScoreAnalysisTripleBogeyAndOverTv;
    this.layoutRoundDetail4 = layoutRoundDetail4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout attributes on the XML root are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ItemHistoryDetail4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDetail4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent, and bind always receives the layout root. When a parent is given, it still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.item_history_detail_4, parent, false);
    // If attachToParent is true, parent must be non-null; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block ends at the first lookup that returns null, with id still holding that
   * lookup's id. The exception therefore names only the first missing view in this order, even if
   * later views are also absent.
   */
  @NonNull
  public static ItemHistoryDetail4Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.analysis_score_graph_birdie_view;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of the wrong class under this id throws ClassCastException rather than returning null
      // and breaking out.
      View analysisScoreGraphBirdieView = ViewBindings.findChildViewById(rootView, id);
      if (analysisScoreGraphBirdieView == null) {
        break missingId;
      }

      id = R.id.analysis_score_graph_bogey_view;
      View analysisScoreGraphBogeyView = ViewBindings.findChildViewById(rootView, id);
      if (analysisScoreGraphBogeyView == null) {
        break missingId;
      }

      id = R.id.analysis_score_graph_double_bogey_view;
      View analysisScoreGraphDoubleBogeyView = ViewBindings.findChildViewById(rootView, id);
      if (analysisScoreGraphDoubleBogeyView == null) {
        break missingId;
      }

      id = R.id.analysis_score_graph_eagle_and_under_view;
      View analysisScoreGraphEagleAndUnderView = ViewBindings.findChildViewById(rootView, id);
      if (analysisScoreGraphEagleAndUnderView == null) {
        break missingId;
      }

      id = R.id.analysis_score_graph_par_view;
      View analysisScoreGraphParView = ViewBindings.findChildViewById(rootView, id);
      if (analysisScoreGraphParView == null) {
        break missingId;
      }

      id = R.id.analysis_score_graph_triple_bogey_and_over_view;
      View analysisScoreGraphTripleBogeyAndOverView = ViewBindings.findChildViewById(rootView, id);
      if (analysisScoreGraphTripleBogeyAndOverView == null) {
        break missingId;
      }

      id = R.id.au_analysis_birdie_iv;
      ImageView auAnalysisBirdieIv = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisBirdieIv == null) {
        break missingId;
      }

      id = R.id.au_analysis_recovery_tv;
      TextView auAnalysisRecoveryTv = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisRecoveryTv == null) {
        break missingId;
      }

      id = R.id.au_analysis_sand_save_tv;
      TextView auAnalysisSandSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisSandSaveTv == null) {
        break missingId;
      }

      id = R.id.au_analysis_score_analysis_birdie_tv;
      TextView auAnalysisScoreAnalysisBirdieTv = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisScoreAnalysisBirdieTv == null) {
        break missingId;
      }

      id = R.id.au_analysis_score_analysis_bogey_iv;
      ImageView auAnalysisScoreAnalysisBogeyIv = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisScoreAnalysisBogeyIv == null) {
        break missingId;
      }

      id = R.id.au_analysis_score_analysis_bogey_tv;
      TextView auAnalysisScoreAnalysisBogeyTv = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisScoreAnalysisBogeyTv == null) {
        break missingId;
      }

      id = R.id.au_analysis_score_analysis_double_bogey_iv;
      ImageView auAnalysisScoreAnalysisDoubleBogeyIv = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisScoreAnalysisDoubleBogeyIv == null) {
        break missingId;
      }

      id = R.id.au_analysis_score_analysis_double_bogey_tv;
      TextView auAnalysisScoreAnalysisDoubleBogeyTv = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisScoreAnalysisDoubleBogeyTv == null) {
        break missingId;
      }

      id = R.id.au_analysis_score_analysis_eagle_iv;
      ImageView auAnalysisScoreAnalysisEagleIv = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisScoreAnalysisEagleIv == null) {
        break missingId;
      }

      id = R.id.au_analysis_score_analysis_eagle_tv;
      TextView auAnalysisScoreAnalysisEagleTv = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisScoreAnalysisEagleTv == null) {
        break missingId;
      }

      id = R.id.au_analysis_score_analysis_par_iv;
      ImageView auAnalysisScoreAnalysisParIv = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisScoreAnalysisParIv == null) {
        break missingId;
      }

      id = R.id.au_analysis_score_analysis_par_tv;
      TextView auAnalysisScoreAnalysisParTv = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisScoreAnalysisParTv == null) {
        break missingId;
      }

      id = R.id.au_analysis_score_analysis_triple_bogey_and_over_iv;
      ImageView auAnalysisScoreAnalysisTripleBogeyAndOverIv = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisScoreAnalysisTripleBogeyAndOverIv == null) {
        break missingId;
      }

      id = R.id.au_analysis_score_analysis_triple_bogey_and_over_tv;
      TextView auAnalysisScoreAnalysisTripleBogeyAndOverTv = ViewBindings.findChildViewById(rootView, id);
      if (auAnalysisScoreAnalysisTripleBogeyAndOverTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, after all twenty lookups have succeeded.
      LinearLayout layoutRoundDetail4 = (LinearLayout) rootView;

      // The root is cast a second time for the rootView argument, so rootView and
      // layoutRoundDetail4 receive the same object. This return is the only normal exit from bind.
      return new ItemHistoryDetail4Binding((LinearLayout) rootView, analysisScoreGraphBirdieView,
          analysisScoreGraphBogeyView, analysisScoreGraphDoubleBogeyView,
          analysisScoreGraphEagleAndUnderView, analysisScoreGraphParView,
          analysisScoreGraphTripleBogeyAndOverView, auAnalysisBirdieIv, auAnalysisRecoveryTv,
          auAnalysisSandSaveTv, auAnalysisScoreAnalysisBirdieTv, auAnalysisScoreAnalysisBogeyIv,
          auAnalysisScoreAnalysisBogeyTv, auAnalysisScoreAnalysisDoubleBogeyIv,
          auAnalysisScoreAnalysisDoubleBogeyTv, auAnalysisScoreAnalysisEagleIv,
          auAnalysisScoreAnalysisEagleTv, auAnalysisScoreAnalysisParIv, auAnalysisScoreAnalysisParTv,
          auAnalysisScoreAnalysisTripleBogeyAndOverIv, auAnalysisScoreAnalysisTripleBogeyAndOverTv,
          layoutRoundDetail4);
    }
    // Turns the recorded int id into its full resource name for the message, for example
    // com.nordatra.golf:id/au_analysis_recovery_tv if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no catch clause; it is raised whenever
    // the layout file lacks a view that these lookups require.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the score_analysis_tab_layout layout, a LinearLayout holding three tab
 * texts for data, graph and transition. The container field is not searched for: bind uses the
 * root itself, so getRoot and analysisTabContainer return the same object. The three texts are
 * looked up once each, in order, and a missing one ends binding with an exception naming its ID.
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

public final class ScoreAnalysisTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to it.
   */
  @NonNull
  public final LinearLayout analysisTabContainer;

  @NonNull
  public final TextView analysisTabData;

  @NonNull
  public final TextView analysisTabGraph;

  @NonNull
  public final TextView analysisTabTransition;

  private ScoreAnalysisTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout analysisTabContainer, @NonNull TextView analysisTabData,
      @NonNull TextView analysisTabGraph, @NonNull TextView analysisTabTransition) {
    this.rootView = rootView;
    this.analysisTabContainer = analysisTabContainer;
    this.analysisTabData = analysisTabData;
    this.analysisTabGraph = analysisTabGraph;
    this.analysisTabTransition = analysisTabTransition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreAnalysisTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds to parent only when attachToParent is true, which
   * requires parent to be non-null.
   */
  @NonNull
  public static ScoreAnalysisTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.score_analysis_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreAnalysisTabLayoutBinding bind(@NonNull View rootView) {
    // Each required lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // No ID check is needed because the container is the root. A root that is not a LinearLayout
      // throws ClassCastException here, before any lookup.
      LinearLayout analysisTabContainer = (LinearLayout) rootView;

      // From here the first missing tab wins. If analysis_tab_data is found and analysis_tab_graph
      // is not, the message names analysis_tab_graph and the transition tab is never searched.
      id = R.id.analysis_tab_data;
      TextView analysisTabData = ViewBindings.findChildViewById(rootView, id);
      if (analysisTabData == null) {
        break missingId;
      }

      id = R.id.analysis_tab_graph;
      TextView analysisTabGraph = ViewBindings.findChildViewById(rootView, id);
      if (analysisTabGraph == null) {
        break missingId;
      }

      id = R.id.analysis_tab_transition;
      TextView analysisTabTransition = ViewBindings.findChildViewById(rootView, id);
      if (analysisTabTransition == null) {
        break missingId;
      }

      return new ScoreAnalysisTabLayoutBinding((LinearLayout) rootView, analysisTabContainer,
          analysisTabData, analysisTabGraph, analysisTabTransition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds final references to the views of the analysis_transition_content_layout tree, so callers
 * reach its charts, text views and containers without doing their own lookups. inflate builds the
 * tree from that layout and passes the root to bind. bind can also be called directly on a tree
 * inflated elsewhere. bind looks up each required id under the root in a fixed order. It either
 * hands every view to the private constructor or throws on the first one it cannot find. Once
 * built, a binding never changes, since every field is final and set once.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amar.library.ui.StickyScrollView;
import com.nordatra.golf.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot.
 * Instances come only from the static factories, because the constructor is private.
 */
public final class AnalysisTransitionContentLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as scoreAnalysis, since bind
   * casts the one root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields, constructor parameters and bind's lookups all follow the same alphabetical order of
   * field names. None of these fields is null once bind returns, because bind throws rather than
   * build a binding with a gap.
   */
  @NonNull
  public final LinearLayout analysisContainer;

  @NonNull
  public final LinearLayout changeFairE;

  @NonNull
  public final LinearLayout changeFairF;

  /**
   * Views A to C are MPAndroidChart BarChart views and D to F are CombinedChart views. bind's
   * generic lookup takes its type from the variable it is assigned to, so a different view class
   * under one of these ids fails with a ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final BarChart graphTransitionA;

  @NonNull
  public final BarChart graphTransitionB;

  @NonNull
  public final BarChart graphTransitionC;

  @NonNull
  public final CombinedChart graphTransitionD;

  @NonNull
  public final CombinedChart graphTransitionE;

  @NonNull
  public final CombinedChart graphTransitionF;

  @NonNull
  public final LinearLayout iconE;

  @NonNull
  public final LinearLayout iconF;

  /**
   * The A to F lettering repeats across the content layouts, containers, charts, markers and
   * transition texts. This class stores each view on its own and enforces no link between views
   * that share a letter.
   */
  @NonNull
  public final LinearLayout layoutContentA;

  @NonNull
  public final LinearLayout layoutContentB;

  @NonNull
  public final LinearLayout layoutContentC;

  @NonNull
  public final LinearLayout layoutContentD;

  @NonNull
  public final LinearLayout layoutContentE;

  @NonNull
  public final LinearLayout layoutContentF;

  @NonNull
  public final LinearLayout saTransitionAContainer;

  @NonNull
  public final LinearLayout saTransitionBContainer;

  @NonNull
  public final LinearLayout saTransitionCContainer;

  @NonNull
  public final LinearLayout saTransitionDContainer;

  @NonNull
  public final LinearLayout saTransitionEContainer;

  @NonNull
  public final LinearLayout saTransitionFContainer;

  /**
   * The four period text views are separate required lookups. A layout lacking any one of them
   * makes bind throw, even if the other three are present.
   */
  @NonNull
  public final TextView saTransitionPeriodHalfTxt;

  @NonNull
  public final TextView saTransitionPeriodMonthTxt;

  @NonNull
  public final TextView saTransitionPeriodQuarterTxt;

  @NonNull
  public final TextView saTransitionPeriodYearTxt;

  /**
   * Not found by id: bind sets it to the root itself, cast to RelativeLayout, so this field and
   * getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout scoreAnalysis;

  /**
   * StickyScrollView comes from com.amar.library.ui. bind requires it under R.id.scrollView like
   * any other view.
   */
  @NonNull
  public final StickyScrollView scrollView;

  @NonNull
  public final LinearLayout transitionPeriodLayout;

  /**
   * Markers come in triples per letter: a TextView, a date TextView and a LinearLayout. Each of
   * the three is its own required lookup.
   */
  @NonNull
  public final TextView tvMarkerA;

  @NonNull
  public final TextView tvMarkerADate;

  @NonNull
  public final LinearLayout tvMarkerALayout;

  @NonNull
  public final TextView tvMarkerB;

  @NonNull
  public final TextView tvMarkerBDate;

  @NonNull
  public final LinearLayout tvMarkerBLayout;

  @NonNull
  public final TextView tvMarkerC;

  @NonNull
  public final TextView tvMarkerCDate;

  @NonNull
  public final LinearLayout tvMarkerCLayout;

  @NonNull
  public final TextView tvMarkerD;

  @NonNull
  public final TextView tvMarkerDDate;

  @NonNull
  public final LinearLayout tvMarkerDLayout;

  @NonNull
  public final TextView tvMarkerE;

  @NonNull
  public final TextView tvMarkerEDate;

  @NonNull
  public final LinearLayout tvMarkerELayout;

  @NonNull
  public final TextView tvMarkerF;

  @NonNull
  public final TextView tvMarkerFDate;

  @NonNull
  public final LinearLayout tvMarkerFLayout;

  /**
   * Last group in the alphabetical order. Their ids are camelCase (R.id.txtTransitionA), unlike
   * the snake_case ids of most other views.
   */
  @NonNull
  public final TextView txtTransitionA;

  @NonNull
  public final TextView txtTransitionB;

  @NonNull
  public final TextView txtTransitionC;

  @NonNull
  public final TextView txtTransitionD;

  @NonNull
  public final TextView txtTransitionE;

  @NonNull
  public final TextView txtTransitionF;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument for
   * null. The constructor itself only assigns. Most parameters share a type, so swapping two
   * positional arguments would compile and silently bind the wrong view.
   */
  private AnalysisTransitionContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout analysisContainer, @NonNull LinearLayout changeFairE,
      @NonNull LinearLayout changeFairF, @NonNull BarChart graphTransitionA,
      @NonNull BarChart graphTransitionB, @NonNull BarChart graphTransitionC,
      @NonNull CombinedChart graphTransitionD, @NonNull CombinedChart graphTransitionE,
      @NonNull CombinedChart graphTransitionF, @NonNull LinearLayout iconE,
      @NonNull LinearLayout iconF, @NonNull LinearLayout layoutContentA,
      @NonNull LinearLayout layoutContentB, @NonNull LinearLayout layoutContentC,
      @NonNull LinearLayout layoutContentD, @NonNull LinearLayout layoutContentE,
      @NonNull LinearLayout layoutContentF, @NonNull LinearLayout saTransitionAContainer,
      @NonNull LinearLayout saTransitionBContainer, @NonNull LinearLayout saTransitionCContainer,
      @NonNull LinearLayout saTransitionDContainer, @NonNull LinearLayout saTransitionEContainer,
      @NonNull LinearLayout saTransitionFContainer, @NonNull TextView saTransitionPeriodHalfTxt,
      @NonNull TextView saTransitionPeriodMonthTxt,
      @NonNull TextView saTransitionPeriodQuarterTxt,
      @NonNull TextView saTransitionPeriodYearTxt, @NonNull RelativeLayout scoreAnalysis,
      @NonNull StickyScrollView scrollView, @NonNull LinearLayout transitionPeriodLayout,
      @NonNull TextView tvMarkerA, @NonNull TextView tvMarkerADate,
      @NonNull LinearLayout tvMarkerALayout, @NonNull TextView tvMarkerB,
      @NonNull TextView tvMarkerBDate, @NonNull LinearLayout tvMarkerBLayout,
      @NonNull TextView tvMarkerC, @NonNull TextView tvMarkerCDate,
      @NonNull LinearLayout tvMarkerCLayout, @NonNull TextView tvMarkerD,
      @NonNull TextView tvMarkerDDate, @NonNull LinearLayout tvMarkerDLayout,
      @NonNull TextView tvMarkerE, @NonNull TextView tvMarkerEDate,
      @NonNull LinearLayout tvMarkerELayout, @NonNull TextView tvMarkerF,
      @NonNull TextView tvMarkerFDate, @NonNull LinearLayout tvMarkerFLayout,
      @NonNull TextView txtTransitionA, @NonNull TextView txtTransitionB,
      @NonNull TextView txtTransitionC, @NonNull TextView txtTransitionD,
      @NonNull TextView txtTransitionE, @NonNull TextView txtTransitionF) {
    this.rootView = rootView;
    this.analysisContainer = analysisContainer;
    this.changeFairE = changeFairE;
    this.changeFairF = changeFairF;
    this.graphTransitionA = graphTransitionA;
    this.graphTransitionB = graphTransitionB;
    this.graphTransitionC = graphTransitionC;
    this.graphTransitionD = graphTransitionD;
    this.graphTransitionE = graphTransitionE;
    this.graphTransitionF = graphTransitionF;
    this.iconE = iconE;
    this.iconF = iconF;
    this.layoutContentA = layoutContentA;
    this.layoutContentB = layoutContentB;
    this.layoutContentC = layoutContentC;
    this.layoutContentD = layoutContentD;
    this.layoutContentE = layoutContentE;
    this.layoutContentF = layoutContentF;
    this.saTransitionAContainer = saTransitionAContainer;
    this.saTransitionBContainer = saTransitionBContainer;
    this.saTransitionCContainer = saTransitionCContainer;
    this.saTransitionDContainer = saTransitionDContainer;
    this.saTransitionEContainer = saTransitionEContainer;
    this.saTransitionFContainer = saTransitionFContainer;
    this.saTransitionPeriodHalfTxt = saTransitionPeriodHalfTxt;
    this.saTransitionPeriodMonthTxt = saTransitionPeriodMonthTxt;
    this.saTransitionPeriodQuarterTxt = saTransitionPeriodQuarterTxt;
    this.saTransitionPeriodYearTxt = saTransitionPeriodYearTxt;
    // Receives the same object as rootView, because bind passes the cast root for both.
    this.scoreAnalysis = scoreAnalysis;
    this.scrollView = scrollView;
    this.transitionPeriodLayout = transitionPeriodLayout;
    this.tvMarkerA = tvMarkerA;
    this.tvMarkerADate = tvMarkerADate;
    this.tvMarkerALayout = tvMarkerALayout;
    this.tvMarkerB = tvMarkerB;
    this.tvMarkerBDate = tvMarkerBDate;
    this.tvMarkerBLayout = tvMarkerBLayout;
    this.tvMarkerC = tvMarkerC;
    this.tvMarkerCDate = tvMarkerCDate;
    this.tvMarkerCLayout = tvMarkerCLayout;
    this.tvMarkerD = tvMarkerD;
    this.tvMarkerDDate = tvMarkerDDate;
    this.tvMarkerDLayout = tvMarkerDLayout;
    this.tvMarkerE = tvMarkerE;
    this.tvMarkerEDate = tvMarkerEDate;
    this.tvMarkerELayout = tvMarkerELayout;
    this.tvMarkerF = tvMarkerF;
    this.tvMarkerFDate = tvMarkerFDate;
    this.tvMarkerFLayout = tvMarkerFLayout;
    this.txtTransitionA = txtTransitionA;
    this.txtTransitionB = txtTransitionB;
    this.txtTransitionC = txtTransitionC;
    this.txtTransitionD = txtTransitionD;
    this.txtTransitionE = txtTransitionE;
    this.txtTransitionF = txtTransitionF;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisTransitionContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from a container and the root is left
    // detached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, since the parent is dereferenced to
   * add the view.
   */
  @NonNull
  public static AnalysisTransitionContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets it build layout params suited
    // to that parent. The view is then attached by hand below, so this call always returns the
    // inflated root rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.analysis_transition_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the tree has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, for example one inflated elsewhere.
   * The root must be a RelativeLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static AnalysisTransitionContentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this labeled block skips the return, so the lines after the block run only
    // when a lookup came back null. For example, if analysis_container is found but change_fair_e
    // is not, the break happens at the second check and no later view is searched. id still holds
    // R.id.change_fair_e for the message.
    missingId: {
      id = R.id.analysis_container;
      // findChildViewById searches the root's child subtrees, not the root itself, so the root's
      // own id cannot satisfy any of these lookups. If the root is not a ViewGroup, every lookup
      // returns null and the first id is reported.
      LinearLayout analysisContainer = ViewBindings.findChildViewById(rootView, id);
      if (analysisContainer == null) {
        break missingId;
      }

      id = R.id.change_fair_e;
      LinearLayout changeFairE = ViewBindings.findChildViewById(rootView, id);
      if (changeFairE == null) {
        break missingId;
      }

      id = R.id.change_fair_f;
      LinearLayout changeFairF = ViewBindings.findChildViewById(rootView, id);
      if (changeFairF == null) {
        break missingId;
      }

      id = R.id.graph_transition_a;
      BarChart graphTransitionA = ViewBindings.findChildViewById(rootView, id);
      if (graphTransitionA == null) {
        break missingId;
      }

      id = R.id.graph_transition_b;
      BarChart graphTransitionB = ViewBindings.findChildViewById(rootView, id);
      if (graphTransitionB == null) {
        break missingId;
      }

      id = R.id.graph_transition_c;
      BarChart graphTransitionC = ViewBindings.findChildViewById(rootView, id);
      if (graphTransitionC == null) {
        break missingId;
      }

      id = R.id.graph_transition_d;
      CombinedChart graphTransitionD = ViewBindings.findChildViewById(rootView, id);
      if (graphTransitionD == null) {
        break missingId;
      }

      id = R.id.graph_transition_e;
      CombinedChart graphTransitionE = ViewBindings.findChildViewById(rootView, id);
      if (graphTransitionE == null) {
        break missingId;
      }

      id = R.id.graph_transition_f;
      CombinedChart graphTransitionF = ViewBindings.findChildViewById(rootView, id);
      if (graphTransitionF == null) {
        break missingId;
      }

      id = R.id.icon_e;
      LinearLayout iconE = ViewBindings.findChildViewById(rootView, id);
      if (iconE == null) {
        break missingId;
      }

      id = R.id.icon_f;
      LinearLayout iconF = ViewBindings.findChildViewById(rootView, id);
      if (iconF == null) {
        break missingId;
      }

      id = R.id.layout_content_a;
      LinearLayout layoutContentA = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentA == null) {
        break missingId;
      }

      id = R.id.layout_content_b;
      LinearLayout layoutContentB = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentB == null) {
        break missingId;
      }

      id = R.id.layout_content_c;
      LinearLayout layoutContentC = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentC == null) {
        break missingId;
      }

      id = R.id.layout_content_d;
      LinearLayout layoutContentD = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentD == null) {
        break missingId;
      }

      id = R.id.layout_content_e;
      LinearLayout layoutContentE = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentE == null) {
        break missingId;
      }

      id = R.id.layout_content_f;
      LinearLayout layoutContentF = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentF == null) {
        break missingId;
      }

      id = R.id.sa_transition_a_container;
      LinearLayout saTransitionAContainer = ViewBindings.findChildViewById(rootView, id);
      if (saTransitionAContainer == null) {
        break missingId;
      }

      id = R.id.sa_transition_b_container;
      LinearLayout saTransitionBContainer = ViewBindings.findChildViewById(rootView, id);
      if (saTransitionBContainer == null) {
        break missingId;
      }

      id = R.id.sa_transition_c_container;
      LinearLayout saTransitionCContainer = ViewBindings.findChildViewById(rootView, id);
      if (saTransitionCContainer == null) {
        break missingId;
      }

      id = R.id.sa_transition_d_container;
      LinearLayout saTransitionDContainer = ViewBindings.findChildViewById(rootView, id);
      if (saTransitionDContainer == null) {
        break missingId;
      }

      id = R.id.sa_transition_e_container;
      LinearLayout saTransitionEContainer = ViewBindings.findChildViewById(rootView, id);
      if (saTransitionEContainer == null) {
        break missingId;
      }

      id = R.id.sa_transition_f_container;
      LinearLayout saTransitionFContainer = ViewBindings.findChildViewById(rootView, id);
      if (saTransitionFContainer == null) {
        break missingId;
      }

      id = R.id.sa_transition_period_half_txt;
      TextView saTransitionPeriodHalfTxt = ViewBindings.findChildViewById(rootView, id);
      if (saTransitionPeriodHalfTxt == null) {
        break missingId;
      }

      id = R.id.sa_transition_period_month_txt;
      TextView saTransitionPeriodMonthTxt = ViewBindings.findChildViewById(rootView, id);
      if (saTransitionPeriodMonthTxt == null) {
        break missingId;
      }

      id = R.id.sa_transition_period_quarter_txt;
      TextView saTransitionPeriodQuarterTxt = ViewBindings.findChildViewById(rootView, id);
      if (saTransitionPeriodQuarterTxt == null) {
        break missingId;
      }

      id = R.id.sa_transition_period_year_txt;
      TextView saTransitionPeriodYearTxt = ViewBindings.findChildViewById(rootView, id);
      if (saTransitionPeriodYearTxt == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, because findChildViewById never
      // matches the root. id is not updated here, so this step can never be the one reported as
      // missing.
      RelativeLayout scoreAnalysis = (RelativeLayout) rootView;

      // The cast above sits between the saTransition lookups and this one only because
      // scoreAnalysis sorts there alphabetically. A new view should be inserted at its sorted
      // place in the fields, the constructor and here alike.
      id = R.id.scrollView;
      StickyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.transition_period_layout;
      LinearLayout transitionPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (transitionPeriodLayout == null) {
        break missingId;
      }

      id = R.id.tv_marker_A;
      TextView tvMarkerA = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerA == null) {
        break missingId;
      }

      id = R.id.tv_marker_A_date;
      TextView tvMarkerADate = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerADate == null) {
        break missingId;
      }

      id = R.id.tv_marker_A_layout;
      LinearLayout tvMarkerALayout = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerALayout == null) {
        break missingId;
      }

      id = R.id.tv_marker_B;
      TextView tvMarkerB = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerB == null) {
        break missingId;
      }

      id = R.id.tv_marker_B_date;
      TextView tvMarkerBDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerBDate == null) {
        break missingId;
      }

      id = R.id.tv_marker_B_layout;
      LinearLayout tvMarkerBLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerBLayout == null) {
        break missingId;
      }

      id = R.id.tv_marker_C;
      TextView tvMarkerC = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerC == null) {
        break missingId;
      }

      id = R.id.tv_marker_C_date;
      TextView tvMarkerCDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerCDate == null) {
        break missingId;
      }

      id = R.id.tv_marker_C_layout;
      LinearLayout tvMarkerCLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerCLayout == null) {
        break missingId;
      }

      id = R.id.tv_marker_D;
      TextView tvMarkerD = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerD == null) {
        break missingId;
      }

      id = R.id.tv_marker_D_date;
      TextView tvMarkerDDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerDDate == null) {
        break missingId;
      }

      id = R.id.tv_marker_D_layout;
      LinearLayout tvMarkerDLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerDLayout == null) {
        break missingId;
      }

      id = R.id.tv_marker_E;
      TextView tvMarkerE = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerE == null) {
        break missingId;
      }

      id = R.id.tv_marker_E_date;
      TextView tvMarkerEDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerEDate == null) {
        break missingId;
      }

      id = R.id.tv_marker_E_layout;
      LinearLayout tvMarkerELayout = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerELayout == null) {
        break missingId;
      }

      id = R.id.tv_marker_F;
      TextView tvMarkerF = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerF == null) {
        break missingId;
      }

      id = R.id.tv_marker_F_date;
      TextView tvMarkerFDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerFDate == null) {
        break missingId;
      }

      id = R.id.tv_marker_F_layout;
      LinearLayout tvMarkerFLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerFLayout == null) {
        break missingId;
      }

      id = R.id.txtTransitionA;
      TextView txtTransitionA = ViewBindings.findChildViewById(rootView, id);
      if (txtTransitionA == null) {
        break missingId;
      }

      id = R.id.txtTransitionB;
      TextView txtTransitionB = ViewBindings.findChildViewById(rootView, id);
      if (txtTransitionB == null) {
        break missingId;
      }

      id = R.id.txtTransitionC;
      TextView txtTransitionC = ViewBindings.findChildViewById(rootView, id);
      if (txtTransitionC == null) {
        break missingId;
      }

      id = R.id.txtTransitionD;
      TextView txtTransitionD = ViewBindings.findChildViewById(rootView, id);
      if (txtTransitionD == null) {
        break missingId;
      }

      id = R.id.txtTransitionE;
      TextView txtTransitionE = ViewBindings.findChildViewById(rootView, id);
      if (txtTransitionE == null) {
        break missingId;
      }

      id = R.id.txtTransitionF;
      TextView txtTransitionF = ViewBindings.findChildViewById(rootView, id);
      if (txtTransitionF == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is passed twice: once as rootView and
      // once as scoreAnalysis.
      return new AnalysisTransitionContentLayoutBinding((RelativeLayout) rootView,
          analysisContainer, changeFairE, changeFairF, graphTransitionA, graphTransitionB,
          graphTransitionC, graphTransitionD, graphTransitionE, graphTransitionF, iconE, iconF,
          layoutContentA, layoutContentB, layoutContentC, layoutContentD, layoutContentE,
          layoutContentF, saTransitionAContainer, saTransitionBContainer, saTransitionCContainer,
          saTransitionDContainer, saTransitionEContainer, saTransitionFContainer,
          saTransitionPeriodHalfTxt, saTransitionPeriodMonthTxt, saTransitionPeriodQuarterTxt,
          saTransitionPeriodYearTxt, scoreAnalysis, scrollView, transitionPeriodLayout, tvMarkerA,
          tvMarkerADate, tvMarkerALayout, tvMarkerB, tvMarkerBDate, tvMarkerBLayout, tvMarkerC,
          tvMarkerCDate, tvMarkerCLayout, tvMarkerD, tvMarkerDDate, tvMarkerDLayout, tvMarkerE,
          tvMarkerEDate, tvMarkerELayout, tvMarkerF, tvMarkerFDate, tvMarkerFLayout, txtTransitionA,
          txtTransitionB, txtTransitionC, txtTransitionD, txtTransitionE, txtTransitionF);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as
    // com.nordatra.golf:id/change_fair_e, so the message points at the layout id rather than a
    // number. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

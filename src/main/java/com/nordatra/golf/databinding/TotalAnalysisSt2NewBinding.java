/*
 * Gives typed references to the views of the total analysis screen, including two custom view
 * classes and an included score header. inflate builds the tree from the layout resource and
 * passes the root to bind. bind searches each child by id, then binds the included header through
 * ScoreAnalysisHeaderLayoutBinding, and takes the root itself as totalAnalysis. If a child is
 * missing, bind throws naming the first id not found; otherwise it returns a holder of final
 * references.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.ProfileHeaderLayout;
import com.nordatra.golf.view.AnalysisTabLayout;

public final class TotalAnalysisSt2NewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final RelativeLayout analysisContentLayout;

  @NonNull
  public final LinearLayout analysisFilterItem;

  @NonNull
  public final LinearLayout analysisListLayout;

  @NonNull
  public final AnalysisTabLayout analysisTabLayout;

  @NonNull
  public final RelativeLayout analysisTermBg;

  @NonNull
  public final Button analysisTermBtn;

  @NonNull
  public final ProfileHeaderLayout profileHeaderLayout;

  /**
   * Holds a typed binding for the included header, not the raw view, so its children are reached
   * through this object's fields.
   */
  @NonNull
  public final ScoreAnalysisHeaderLayoutBinding topMenuLayout;

  /**
   * Holds the same object as the private rootView field, because bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout totalAnalysis;

  private TotalAnalysisSt2NewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsView, @NonNull RelativeLayout analysisContentLayout,
      @NonNull LinearLayout analysisFilterItem, @NonNull LinearLayout analysisListLayout,
      @NonNull AnalysisTabLayout analysisTabLayout, @NonNull RelativeLayout analysisTermBg,
      @NonNull Button analysisTermBtn, @NonNull ProfileHeaderLayout profileHeaderLayout,
      @NonNull ScoreAnalysisHeaderLayoutBinding topMenuLayout,
      @NonNull RelativeLayout totalAnalysis) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.analysisContentLayout = analysisContentLayout;
    this.analysisFilterItem = analysisFilterItem;
    this.analysisListLayout = analysisListLayout;
    this.analysisTabLayout = analysisTabLayout;
    this.analysisTermBg = analysisTermBg;
    this.analysisTermBtn = analysisTermBtn;
    this.profileHeaderLayout = profileHeaderLayout;
    this.topMenuLayout = topMenuLayout;
    this.totalAnalysis = totalAnalysis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalAnalysisSt2NewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalAnalysisSt2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so whether the root is added to parent is decided only by the
    // flag below.
    View root = inflater.inflate(R.layout.total_analysis_st2_new, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalAnalysisSt2NewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ads_view;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.analysis_content_layout;
      RelativeLayout analysisContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisContentLayout == null) {
        break missingId;
      }

      id = R.id.analysis_filter_item;
      // In this layout analysisFilterItem is a child found by id, not the root, so its absence
      // does raise the missing-view error.
      LinearLayout analysisFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (analysisFilterItem == null) {
        break missingId;
      }

      id = R.id.analysis_list_layout;
      LinearLayout analysisListLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisListLayout == null) {
        break missingId;
      }

      id = R.id.analysis_tab_layout;
      // A child with this id that is not an AnalysisTabLayout fails with ClassCastException here,
      // not through the null check.
      AnalysisTabLayout analysisTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisTabLayout == null) {
        break missingId;
      }

      id = R.id.analysis_term_bg;
      RelativeLayout analysisTermBg = ViewBindings.findChildViewById(rootView, id);
      if (analysisTermBg == null) {
        break missingId;
      }

      id = R.id.analysis_term_btn;
      Button analysisTermBtn = ViewBindings.findChildViewById(rootView, id);
      if (analysisTermBtn == null) {
        break missingId;
      }

      id = R.id.profile_header_layout;
      ProfileHeaderLayout profileHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderLayout == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Binds the header's children from the included root, only after the null check above has
      // shown that the root exists.
      ScoreAnalysisHeaderLayoutBinding binding_topMenuLayout = ScoreAnalysisHeaderLayoutBinding.bind(topMenuLayout);

      // Done after all lookups because it is a cast, not a search: it cannot be missing, and it
      // fails only if the root is not a RelativeLayout.
      RelativeLayout totalAnalysis = (RelativeLayout) rootView;

      return new TotalAnalysisSt2NewBinding((RelativeLayout) rootView, adsView, analysisContentLayout,
          analysisFilterItem, analysisListLayout, analysisTabLayout, analysisTermBg,
          analysisTermBtn, profileHeaderLayout, binding_topMenuLayout, totalAnalysis);
    }
    // id keeps the last value set before the break, so only the first missing view in lookup order
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

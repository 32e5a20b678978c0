/*
 * Binds the analysis_transition_container_layout, whose root is a RelativeLayout, to typed fields.
 * These cover the content and filter containers, a custom tab layout, a term button with its
 * background, a profile header, and a nested header that gets its own binding object. Inflation
 * always goes through bind, which checks the seven child ids in a fixed order and stops at the
 * first one that is absent. The root view is stored twice, once as rootView and once as
 * totalAnalysis.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.ProfileHeaderLayout;
import com.nordatra.golf.view.AnalysisTabLayout;

public final class AnalysisTransitionContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout analysisContentLayout;

  @NonNull
  public final LinearLayout analysisFilterItem;

  @NonNull
  public final AnalysisTabLayout analysisTabLayout;

  @NonNull
  public final RelativeLayout analysisTermBg;

  @NonNull
  public final Button analysisTermBtn;

  @NonNull
  public final ProfileHeaderLayout profileHeaderLayout;

  /**
   * This is not a view but the binding of the included header layout, so the header's child views
   * are reached through this object.
   */
  @NonNull
  public final ScoreAnalysisHeaderLayoutBinding topMenuLayout;

  /**
   * Refers to the same object as rootView; no child lookup is done for it.
   */
  @NonNull
  public final RelativeLayout totalAnalysis;

  private AnalysisTransitionContainerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout analysisContentLayout, @NonNull LinearLayout analysisFilterItem,
      @NonNull AnalysisTabLayout analysisTabLayout, @NonNull RelativeLayout analysisTermBg,
      @NonNull Button analysisTermBtn, @NonNull ProfileHeaderLayout profileHeaderLayout,
      @NonNull ScoreAnalysisHeaderLayoutBinding topMenuLayout,
      @NonNull RelativeLayout totalAnalysis) {
    this.rootView = rootView;
    this.analysisContentLayout = analysisContentLayout;
    this.analysisFilterItem = analysisFilterItem;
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
  public static AnalysisTransitionContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisTransitionContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.analysis_transition_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisTransitionContainerLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.analysis_content_layout;
      RelativeLayout analysisContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisContentLayout == null) {
        break missingId;
      }

      id = R.id.analysis_filter_item;
      LinearLayout analysisFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (analysisFilterItem == null) {
        break missingId;
      }

      id = R.id.analysis_tab_layout;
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
      // Looked up as a plain View because only its root is needed here; the typed views beneath it
      // come from the nested binding.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a view that exists.
      ScoreAnalysisHeaderLayoutBinding binding_topMenuLayout =
          ScoreAnalysisHeaderLayoutBinding.bind(topMenuLayout);

      // Taken from the root itself rather than searched for, so it needs no null check; a root
      // that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout totalAnalysis = (RelativeLayout) rootView;

      return new AnalysisTransitionContainerLayoutBinding((RelativeLayout) rootView,
          analysisContentLayout, analysisFilterItem, analysisTabLayout, analysisTermBg,
          analysisTermBtn, profileHeaderLayout, binding_topMenuLayout, totalAnalysis);
    }
    // For example, if analysis_term_btn is absent, the block is left with id still set to
    // R.id.analysis_term_btn, and that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

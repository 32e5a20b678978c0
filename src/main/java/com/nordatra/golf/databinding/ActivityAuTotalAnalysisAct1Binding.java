/*
 * Binds the activity_au_total_analysis_act1 layout, whose RelativeLayout root holds an ad
 * container, two views of the app's own classes and a header subtree. bind checks the four ids in
 * order and throws on the first absent one. It turns the header view into its own
 * ScoreAnalysisHeaderLayoutBinding, so callers reach the header's children through topMenuLayout
 * rather than through this class. The nested binding is built during bind, before this binding
 * exists.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.ProfileHeaderLayout;
import com.nordatra.golf.view.AnalysisTabLayout;

public final class ActivityAuTotalAnalysisAct1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final AnalysisTabLayout analysisTabLayout;

  @NonNull
  public final ProfileHeaderLayout profileHeaderLayout;

  /**
   * A nested binding rather than a view, built from the view found under top_menu_layout.
   */
  @NonNull
  public final ScoreAnalysisHeaderLayoutBinding topMenuLayout;

  private ActivityAuTotalAnalysisAct1Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsView, @NonNull AnalysisTabLayout analysisTabLayout,
      @NonNull ProfileHeaderLayout profileHeaderLayout,
      @NonNull ScoreAnalysisHeaderLayoutBinding topMenuLayout) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.analysisTabLayout = analysisTabLayout;
    this.profileHeaderLayout = profileHeaderLayout;
    this.topMenuLayout = topMenuLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuTotalAnalysisAct1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuTotalAnalysisAct1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_au_total_analysis_act1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuTotalAnalysisAct1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ads_view;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.analysis_tab_layout;
      AnalysisTabLayout analysisTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisTabLayout == null) {
        break missingId;
      }

      id = R.id.profile_header_layout;
      ProfileHeaderLayout profileHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderLayout == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      // Looked up as a plain View because only the nested binding below needs a concrete type;
      // this step only checks that the id is present.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Delegates to the header's binding class, which looks up the header's own children inside
      // topMenuLayout; this runs only after the other three ids were found.
      ScoreAnalysisHeaderLayoutBinding binding_topMenuLayout = ScoreAnalysisHeaderLayoutBinding.bind(topMenuLayout);

      return new ActivityAuTotalAnalysisAct1Binding((RelativeLayout) rootView, adsView,
          analysisTabLayout, profileHeaderLayout, binding_topMenuLayout);
    }
    // Reached only from the four checks above; an exception thrown inside the nested bind
    // propagates past this block instead of producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

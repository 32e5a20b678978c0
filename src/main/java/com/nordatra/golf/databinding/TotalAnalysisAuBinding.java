/*
 * Binds the total-analysis screen: a RelativeLayout root holding an ads FrameLayout and a header
 * view. The header is found by ID as a plain View and then wrapped by
 * ScoreAnalysisHeaderLayoutOldBinding.bind. That nested binding, not this class, resolves the
 * views inside that subtree, and this binding holds it as topMenuLayout.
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

public final class TotalAnalysisAuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsView;

  /**
   * A nested binding object rather than a view; its own root is the view found at
   * R.id.top_menu_layout.
   */
  @NonNull
  public final ScoreAnalysisHeaderLayoutOldBinding topMenuLayout;

  private TotalAnalysisAuBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adsView,
      @NonNull ScoreAnalysisHeaderLayoutOldBinding topMenuLayout) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.topMenuLayout = topMenuLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalAnalysisAuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalAnalysisAuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.total_analysis_au, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalAnalysisAuBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ads_view;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      // Looked up as a plain View because the whole subtree is handed to the nested binding.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method instead of
      // passing through the missingId block below.
      ScoreAnalysisHeaderLayoutOldBinding binding_topMenuLayout = ScoreAnalysisHeaderLayoutOldBinding.bind(topMenuLayout);

      // The cast requires the layout's top element to be a RelativeLayout.
      return new TotalAnalysisAuBinding((RelativeLayout) rootView, adsView, binding_topMenuLayout);
    }
    // Only ads_view or top_menu_layout can be reported here, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the score_analysis_transparent_view layout, whose root RelativeLayout is its only bound
 * view. bind does no child lookups, so it cannot fail for a missing ID; it only rejects a null
 * root and casts it.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordatra.golf.R;

public final class ScoreAnalysisTransparentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlAnalysisTransparent;

  private ScoreAnalysisTransparentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAnalysisTransparent) {
    this.rootView = rootView;
    this.rlAnalysisTransparent = rlAnalysisTransparent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreAnalysisTransparentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreAnalysisTransparentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.score_analysis_transparent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreAnalysisTransparentViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout's root is not a RelativeLayout.
    RelativeLayout rlAnalysisTransparent = (RelativeLayout) rootView;

    return new ScoreAnalysisTransparentViewBinding((RelativeLayout) rootView,
        rlAnalysisTransparent);
  }
}

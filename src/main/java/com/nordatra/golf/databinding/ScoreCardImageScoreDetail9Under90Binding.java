/*
 * Wraps the root LinearLayout of score_card_image_score_detail_9_under_90 as a ViewBinding.
 * inflate builds the view tree and passes it to bind, which casts the root and stores it for
 * getRoot.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordatra.golf.R;

/**
 * Binding for score_card_image_score_detail_9_under_90, included as piScoreData by the score card frames. No caller
 * reads its children through the binding, so it holds only the root LinearLayout.
 */
public final class ScoreCardImageScoreDetail9Under90Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ScoreCardImageScoreDetail9Under90Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreCardImageScoreDetail9Under90Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached still lets a non-null parent supply layout params, and addView then
    // attaches the view on request. If attachToParent is true, parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.score_card_image_score_detail_9_under_90, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** rootView must be the layout's LinearLayout root, or ClassCastException is thrown. */
  @NonNull
  public static ScoreCardImageScoreDetail9Under90Binding bind(@NonNull View rootView) {
    return new ScoreCardImageScoreDetail9Under90Binding((LinearLayout) rootView);
  }
}

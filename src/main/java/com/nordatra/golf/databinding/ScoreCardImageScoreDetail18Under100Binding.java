/*
 * Wraps the root LinearLayout of score_card_image_score_detail_18_under_100 as a ViewBinding.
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
 * Binding for score_card_image_score_detail_18_under_100, included as piScoreData by the score card frames. No caller
 * reads its children through the binding, so it holds only the root LinearLayout.
 */
public final class ScoreCardImageScoreDetail18Under100Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ScoreCardImageScoreDetail18Under100Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreCardImageScoreDetail18Under100Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached still lets a non-null parent supply layout params, and addView then
    // attaches the view on request. If attachToParent is true, parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.score_card_image_score_detail_18_under_100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** rootView must be the layout's LinearLayout root, or ClassCastException is thrown. */
  @NonNull
  public static ScoreCardImageScoreDetail18Under100Binding bind(@NonNull View rootView) {
    return new ScoreCardImageScoreDetail18Under100Binding((LinearLayout) rootView);
  }
}

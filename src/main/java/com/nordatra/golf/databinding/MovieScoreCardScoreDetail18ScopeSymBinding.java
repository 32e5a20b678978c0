/*
 * Holds the inflated root of this scope score detail layout and exposes it through getRoot.
 * inflate creates the view tree and passes it to bind, which callers also use directly on a view
 * inflated elsewhere.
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
 * Binding for movie_score_card_score_detail_18_scope_sym, included as piScoreData by the score card frames. No caller
 * reads its children through the binding, so it holds only the root LinearLayout.
 */
public final class MovieScoreCardScoreDetail18ScopeSymBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MovieScoreCardScoreDetail18ScopeSymBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieScoreCardScoreDetail18ScopeSymBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent, so the cast
    // in bind holds.
    View root = inflater.inflate(R.layout.movie_score_card_score_detail_18_scope_sym, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here, whatever the
      // @Nullable mark says.
      parent.addView(root);
    }
    return bind(root);
  }

  /** rootView must be the layout's LinearLayout root, or ClassCastException is thrown. */
  @NonNull
  public static MovieScoreCardScoreDetail18ScopeSymBinding bind(@NonNull View rootView) {
    return new MovieScoreCardScoreDetail18ScopeSymBinding((LinearLayout) rootView);
  }
}

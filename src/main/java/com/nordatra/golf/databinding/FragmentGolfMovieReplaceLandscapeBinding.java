/*
 * Binds fragment_golf_movie_replace_landscape, whose only bound view is the RelativeLayout root
 * itself, so bind does no child lookup and has no missing-ID failure.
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

public final class FragmentGolfMovieReplaceLandscapeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind passes the one root view for both constructor
   * arguments.
   */
  @NonNull
  public final RelativeLayout main;

  private FragmentGolfMovieReplaceLandscapeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGolfMovieReplaceLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGolfMovieReplaceLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_golf_movie_replace_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGolfMovieReplaceLandscapeBinding bind(@NonNull View rootView) {
    // With no child lookups, this guard and the cast below are the only checks; the cast throws
    // ClassCastException if the root is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout main = (RelativeLayout) rootView;

    return new FragmentGolfMovieReplaceLandscapeBinding((RelativeLayout) rootView, main);
  }
}

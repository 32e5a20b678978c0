/*
 * Wraps the movie_setting_layout layout, a LinearLayout root holding four checkboxes and the
 * score_notation_layout container. inflate builds the tree and calls bind, which looks up each
 * required child by id. bind fails with an exception naming the first child it cannot find. The
 * root is stored twice, as rootView for getRoot and as the public movieSettingLayout field.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class MovieSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root cast, not from an id lookup.
   */
  @NonNull
  public final LinearLayout movieSettingLayout;

  @NonNull
  public final RelativeLayout scoreNotationLayout;

  @NonNull
  public final CheckBox toggleCourseName;

  @NonNull
  public final CheckBox toggleDate;

  @NonNull
  public final CheckBox toggleScoreNumber;

  @NonNull
  public final CheckBox toggleScoreSymbol;

  private MovieSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout movieSettingLayout, @NonNull RelativeLayout scoreNotationLayout,
      @NonNull CheckBox toggleCourseName, @NonNull CheckBox toggleDate,
      @NonNull CheckBox toggleScoreNumber, @NonNull CheckBox toggleScoreSymbol) {
    this.rootView = rootView;
    this.movieSettingLayout = movieSettingLayout;
    this.scoreNotationLayout = scoreNotationLayout;
    this.toggleCourseName = toggleCourseName;
    this.toggleDate = toggleDate;
    this.toggleScoreNumber = toggleScoreNumber;
    this.toggleScoreSymbol = toggleScoreSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.movie_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieSettingLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    missingId: {
      // The root fills this field, so no id is set for it; a root that is not a LinearLayout
      // throws ClassCastException here before any lookup runs.
      LinearLayout movieSettingLayout = (LinearLayout) rootView;

      // Lookups run in field order; if toggle_date is missing, score_notation_layout and
      // toggle_course_name have already been found, id holds toggle_date, and the exception names
      // that resource.
      id = R.id.score_notation_layout;
      RelativeLayout scoreNotationLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreNotationLayout == null) {
        break missingId;
      }

      id = R.id.toggle_course_name;
      CheckBox toggleCourseName = ViewBindings.findChildViewById(rootView, id);
      if (toggleCourseName == null) {
        break missingId;
      }

      id = R.id.toggle_date;
      CheckBox toggleDate = ViewBindings.findChildViewById(rootView, id);
      if (toggleDate == null) {
        break missingId;
      }

      id = R.id.toggle_score_number;
      CheckBox toggleScoreNumber = ViewBindings.findChildViewById(rootView, id);
      if (toggleScoreNumber == null) {
        break missingId;
      }

      id = R.id.toggle_score_symbol;
      CheckBox toggleScoreSymbol = ViewBindings.findChildViewById(rootView, id);
      if (toggleScoreSymbol == null) {
        break missingId;
      }

      return new MovieSettingLayoutBinding((LinearLayout) rootView, movieSettingLayout,
          scoreNotationLayout, toggleCourseName, toggleDate, toggleScoreNumber, toggleScoreSymbol);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a photo settings panel: a LinearLayout root with a RelativeLayout and four CheckBoxes
 * found by id. bind casts the root, finds the children in a fixed order and hands them all to the
 * private constructor. The inflate overloads build the tree and then call bind.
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

public final class PhotoSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout photoSettingLayout;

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

  private PhotoSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout photoSettingLayout, @NonNull RelativeLayout scoreNotationLayout,
      @NonNull CheckBox toggleCourseName, @NonNull CheckBox toggleDate,
      @NonNull CheckBox toggleScoreNumber, @NonNull CheckBox toggleScoreSymbol) {
    this.rootView = rootView;
    this.photoSettingLayout = photoSettingLayout;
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
  public static PhotoSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without adding the view. A true
    // attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSettingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast is the first step, so a root of another class throws ClassCastException before
      // any id is checked. No break can happen before the first lookup assigns id, which keeps id
      // definitely assigned for the code after the block.
      LinearLayout photoSettingLayout = (LinearLayout) rootView;

      // score_notation_layout is looked up before the toggles. If it and any toggle are both
      // missing, the message names score_notation_layout.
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

      // Every lookup succeeded at this point. The root is passed twice, as rootView and as
      // photoSettingLayout.
      return new PhotoSettingLayoutBinding((LinearLayout) rootView, photoSettingLayout,
          scoreNotationLayout, toggleCourseName, toggleDate, toggleScoreNumber, toggleScoreSymbol);
    }
    // Example: with only toggle_date absent, score_notation_layout and toggle_course_name are
    // found, id then holds toggle_date's id, and the break skips both score toggles. The message
    // ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

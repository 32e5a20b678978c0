/*
 * Gives typed access to the search_course_list layout: a RelativeLayout root holding a course-name
 * TextView and a RelativeLayout with ID linearLayout1. bind finds both children by ID and throws a
 * NullPointerException naming the first one missing.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class SearchCourseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView courseNameItem;

  /**
   * Unlike the same-named field in SearchCourseHistoryItemBinding, this one is a child found by
   * ID, not the root.
   */
  @NonNull
  public final RelativeLayout linearLayout1;

  private SearchCourseListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView courseNameItem, @NonNull RelativeLayout linearLayout1) {
    this.rootView = rootView;
    this.courseNameItem = courseNameItem;
    this.linearLayout1 = linearLayout1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; it is added to parent only when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.search_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCourseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.course_name_item;
      TextView courseNameItem = ViewBindings.findChildViewById(rootView, id);
      if (courseNameItem == null) {
        break missingId;
      }

      // Looked up only after course_name_item is found, so a layout missing both reports
      // course_name_item.
      id = R.id.linearLayout1;
      RelativeLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SearchCourseListBinding((RelativeLayout) rootView, courseNameItem, linearLayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

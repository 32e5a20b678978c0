/*
 * Gives typed access to the played_course layout: a course ListView, the tvSelectedAllCourse text
 * view and an included header. The header's views are wrapped in a nested HeaderLayoutBinding.
 * bind checks the children in order, builds the header binding from the view it finds, and creates
 * this binding only when every lookup succeeds.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class PlayedCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView courseList;

  /**
   * Same object as rootView; bind stores the cast root in both fields.
   */
  @NonNull
  public final LinearLayout playedCourses;

  /**
   * Holds the included header's own binding, so its views are reached through this object rather
   * than through fields of this class.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView tvSelectedAllCourse;

  private PlayedCourseBinding(@NonNull LinearLayout rootView, @NonNull ListView courseList,
      @NonNull LinearLayout playedCourses, @NonNull HeaderLayoutBinding topMenuLayout,
      @NonNull TextView tvSelectedAllCourse) {
    this.rootView = rootView;
    this.courseList = courseList;
    this.playedCourses = playedCourses;
    this.topMenuLayout = topMenuLayout;
    this.tvSelectedAllCourse = tvSelectedAllCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.played_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayedCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // As in each lookup here, id is recorded first so that a break reports the id of the view
      // that was not found.
      id = R.id.course_list;
      ListView courseList = ViewBindings.findChildViewById(rootView, R.id.course_list);
      if (courseList == null) {
        break missingId;
      }

      // Taken from the root itself, so this step has no lookup and no failure id. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout playedCourses = (LinearLayout) rootView;

      id = R.id.top_menu_layout;
      // Fetched as a plain View because the include is represented by its own binding, which is
      // built from this view on the next step.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, R.id.top_menu_layout);
      if (topMenuLayout == null) {
        break missingId;
      }
      // The included view's inner lookups are delegated to HeaderLayoutBinding.bind. This runs
      // before tvSelectedAllCourse is checked.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.tvSelectedAllCourse;
      TextView tvSelectedAllCourse = ViewBindings.findChildViewById(rootView, R.id.tvSelectedAllCourse);
      if (tvSelectedAllCourse == null) {
        break missingId;
      }

      return new PlayedCourseBinding((LinearLayout) rootView, courseList, playedCourses,
          binding_topMenuLayout, tvSelectedAllCourse);
    }
    // A missing course_list, for example, produces a message ending in id/course_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

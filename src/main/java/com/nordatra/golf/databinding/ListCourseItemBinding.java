/*
 * Binds the list_course_item layout: a LinearLayout root holding a nested ListView, lstCourse, and
 * a TextView, tvCourseName. inflate builds the tree from that resource, optionally attaches it,
 * then calls bind. bind finds lstCourse before tvCourseName and constructs the holder only when
 * both exist.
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

public final class ListCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lstCourse;

  @NonNull
  public final TextView tvCourseName;

  private ListCourseItemBinding(@NonNull LinearLayout rootView, @NonNull ListView lstCourse,
      @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.lstCourse = lstCourse;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root here without taking it as a child. The add
    // happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCourseItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the exception below reports.
    int id;
    // Lookups stop at the first miss: if both ids are absent, only lstCourse is reported.
    missingId: {
      View lstCourse;
      lstCourse = ViewBindings.findChildViewById(rootView, R.id.lstCourse);
      if (lstCourse == null) {
        id = R.id.lstCourse;
        break missingId;
      }

      View tvCourseName;
      tvCourseName = ViewBindings.findChildViewById(rootView, R.id.tvCourseName);
      if (tvCourseName == null) {
        id = R.id.tvCourseName;
        break missingId;
      }

      // The root must be a LinearLayout, lstCourse a ListView and tvCourseName a TextView; a
      // mismatch throws ClassCastException rather than the missing-view error.
      return new ListCourseItemBinding((LinearLayout) rootView, (ListView) lstCourse,
          (TextView) tvCourseName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Holds the three text views of one played_course_item row inside a LinearLayout root: a club
 * name, a course name and a score-card count. inflate creates the row and passes its root to bind,
 * and bind can also wrap a row that is already inflated. Each lookup runs once, and the references
 * stay fixed in final fields.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class PlayedCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvScoreCardCount;

  private PlayedCourseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClubName,
      @NonNull TextView tvCourseName, @NonNull TextView tvScoreCardCount) {
    this.rootView = rootView;
    this.tvClubName = tvClubName;
    this.tvCourseName = tvCourseName;
    this.tvScoreCardCount = tvScoreCardCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayedCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayedCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row root, not the parent, is returned and bound. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.played_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayedCourseItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order club name, course name, score-card count. The first null breaks out
    // with its id still set, so later views are not checked.
    missingId: {
      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, R.id.tvClubName);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, R.id.tvCourseName);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvScoreCardCount;
      TextView tvScoreCardCount = ViewBindings.findChildViewById(rootView, R.id.tvScoreCardCount);
      if (tvScoreCardCount == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new PlayedCourseItemBinding((LinearLayout) rootView, tvClubName, tvCourseName,
          tvScoreCardCount);
    }
    // The resource name makes the error readable, for example ending in id/tvScoreCardCount when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed references to the views of the filter layout variant that has no header and no
 * buttons. inflate builds the view tree and hands the root to bind. bind checks each required
 * child in a fixed order, assigns the root itself to analysisFilterItem, and either returns a
 * holder of final references or throws naming the first id it could not find.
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

public final class TotalAnalysisFilterLayoutNewDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView analysisCategoryTextTv;

  @NonNull
  public final TextView analysisCourseTextTv;

  @NonNull
  public final LinearLayout analysisFilterItem;

  @NonNull
  public final LinearLayout analysisFilterItemCategory;

  @NonNull
  public final LinearLayout analysisFilterItemCourse;

  @NonNull
  public final LinearLayout analysisFilterItemPeriod;

  @NonNull
  public final TextView analysisPeriodTextTv;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  private TotalAnalysisFilterLayoutNewDesignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView analysisCategoryTextTv, @NonNull TextView analysisCourseTextTv,
      @NonNull LinearLayout analysisFilterItem, @NonNull LinearLayout analysisFilterItemCategory,
      @NonNull LinearLayout analysisFilterItemCourse, @NonNull LinearLayout analysisFilterItemPeriod,
      @NonNull TextView analysisPeriodTextTv, @NonNull TextView t1, @NonNull TextView t2) {
    this.rootView = rootView;
    this.analysisCategoryTextTv = analysisCategoryTextTv;
    this.analysisCourseTextTv = analysisCourseTextTv;
    // Holds the same object as the private rootView field, because bind fills both from the root.
    this.analysisFilterItem = analysisFilterItem;
    this.analysisFilterItemCategory = analysisFilterItemCategory;
    this.analysisFilterItemCourse = analysisFilterItemCourse;
    this.analysisFilterItemPeriod = analysisFilterItemPeriod;
    this.analysisPeriodTextTv = analysisPeriodTextTv;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalAnalysisFilterLayoutNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and the caller must place getRoot in
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalAnalysisFilterLayoutNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates this variant's own layout resource; the inflater never attaches, so attaching is
    // decided only by the flag below.
    View root = inflater.inflate(R.layout.total_analysis_filter_layout_new_design, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalAnalysisFilterLayoutNewDesignBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.analysis_category_text_tv;
      // The child search skips the root and returns the requested type by an unchecked generic
      // cast, so a view of the wrong class fails at this assignment.
      TextView analysisCategoryTextTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisCategoryTextTv == null) {
        break missingId;
      }

      id = R.id.analysis_course_text_tv;
      TextView analysisCourseTextTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisCourseTextTv == null) {
        break missingId;
      }

      // Takes the root by cast rather than by search, so this step cannot take the missing-view
      // branch, but it fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout analysisFilterItem = (LinearLayout) rootView;

      id = R.id.analysis_filter_item_category;
      LinearLayout analysisFilterItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (analysisFilterItemCategory == null) {
        break missingId;
      }

      id = R.id.analysis_filter_item_course;
      LinearLayout analysisFilterItemCourse = ViewBindings.findChildViewById(rootView, id);
      if (analysisFilterItemCourse == null) {
        break missingId;
      }

      id = R.id.analysis_filter_item_period;
      LinearLayout analysisFilterItemPeriod = ViewBindings.findChildViewById(rootView, id);
      if (analysisFilterItemPeriod == null) {
        break missingId;
      }

      id = R.id.analysis_period_text_tv;
      TextView analysisPeriodTextTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisPeriodTextTv == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      // Reached only after all eight child lookups succeed.
      return new TotalAnalysisFilterLayoutNewDesignBinding((LinearLayout) rootView,
          analysisCategoryTextTv, analysisCourseTextTv, analysisFilterItem,
          analysisFilterItemCategory, analysisFilterItemCourse, analysisFilterItemPeriod,
          analysisPeriodTextTv, t1, t2);
    }
    // Reports only the first missing id in lookup order, since the break happens as soon as one
    // lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives callers typed references to the views of the filter layout, so they never look views up by
 * id themselves. Each inflate overload builds the view tree from the layout resource and passes
 * the root to bind. bind finds each required child, binds the embedded header through
 * HeaderLayoutBinding, and builds the holder. If a view is missing it throws, naming the first
 * missing view it met. All references are final and set once, and getRoot returns the same root
 * that was inflated or passed to bind.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class TotalAnalysisFilterLayoutFragmentBinding implements ViewBinding {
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
  public final Button filterClear;

  @NonNull
  public final Button filterDone;

  /**
   * Holds a typed binding for the included header rather than the raw view, so the header's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final HeaderLayoutBinding filterMenuLayout;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  private TotalAnalysisFilterLayoutFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView analysisCategoryTextTv, @NonNull TextView analysisCourseTextTv,
      @NonNull LinearLayout analysisFilterItem, @NonNull LinearLayout analysisFilterItemCategory,
      @NonNull LinearLayout analysisFilterItemCourse, @NonNull LinearLayout analysisFilterItemPeriod,
      @NonNull TextView analysisPeriodTextTv, @NonNull Button filterClear,
      @NonNull Button filterDone, @NonNull HeaderLayoutBinding filterMenuLayout,
      @NonNull TextView t1, @NonNull TextView t2) {
    this.rootView = rootView;
    this.analysisCategoryTextTv = analysisCategoryTextTv;
    this.analysisCourseTextTv = analysisCourseTextTv;
    // Holds the same object as rootView: bind assigns the root here instead of searching for it.
    this.analysisFilterItem = analysisFilterItem;
    this.analysisFilterItemCategory = analysisFilterItemCategory;
    this.analysisFilterItemCourse = analysisFilterItemCourse;
    this.analysisFilterItemPeriod = analysisFilterItemPeriod;
    this.analysisPeriodTextTv = analysisPeriodTextTv;
    this.filterClear = filterClear;
    this.filterDone = filterDone;
    this.filterMenuLayout = filterMenuLayout;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalAnalysisFilterLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is attached nowhere, and the caller must add
    // getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalAnalysisFilterLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root can be sized against parent without
    // being added; attaching is done separately below so both cases share one path.
    View root = inflater.inflate(R.layout.total_analysis_filter_layout_fragment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a caller asking to attach must supply a non-null
      // parent.
      parent.addView(root);
    }
    // Checks every required child at inflate time, so a layout lacking one of these ids fails here
    // rather than at first use of the field.
    return bind(root);
  }

  @NonNull
  public static TotalAnalysisFilterLayoutFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.analysis_category_text_tv;
      // findChildViewById searches the root's descendants, not the root itself. Its generic return
      // type means a view of the wrong class fails with ClassCastException at this assignment, not
      // at the null check.
      TextView analysisCategoryTextTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisCategoryTextTv == null) {
        break missingId;
      }

      id = R.id.analysis_course_text_tv;
      TextView analysisCourseTextTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisCourseTextTv == null) {
        break missingId;
      }

      // Fills this field with the root itself by a cast, because the child search never returns
      // the root. This step can never take the missing-view branch, and a root that is not a
      // LinearLayout fails here instead.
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

      id = R.id.filter_clear;
      Button filterClear = ViewBindings.findChildViewById(rootView, id);
      if (filterClear == null) {
        break missingId;
      }

      id = R.id.filter_done;
      Button filterDone = ViewBindings.findChildViewById(rootView, id);
      if (filterDone == null) {
        break missingId;
      }

      id = R.id.filter_menu_layout;
      // Kept as a plain View because the whole included layout is handed to the header binding
      // below.
      View filterMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterMenuLayout == null) {
        break missingId;
      }
      // Resolves the header's own children from the included root, only after the null check above
      // has shown that the root exists.
      HeaderLayoutBinding binding_filterMenuLayout = HeaderLayoutBinding.bind(filterMenuLayout);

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

      // Reached only when every lookup succeeded. rootView is cast again for the private root
      // field, so that field and analysisFilterItem refer to one object.
      return new TotalAnalysisFilterLayoutFragmentBinding((LinearLayout) rootView,
          analysisCategoryTextTv, analysisCourseTextTv, analysisFilterItem,
          analysisFilterItemCategory, analysisFilterItemCourse, analysisFilterItemPeriod,
          analysisPeriodTextTv, filterClear, filterDone, binding_filterMenuLayout, t1, t2);
    }
    // id still holds the last value set before the break, so the message names only the first
    // missing view in lookup order. If both analysis_course_text_tv and t1 are absent, only
    // analysis_course_text_tv is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

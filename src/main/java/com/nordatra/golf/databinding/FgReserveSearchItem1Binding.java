/*
 * Binds the fg_reserve_search_item_1 layout, a NestedScrollView root holding an ImageView, an
 * EditText, four RecyclerViews, three TextViews, three RelativeLayouts and a LinearLayout. inflate
 * passes the new tree to bind, which looks up thirteen views by id in field-name order and throws
 * on the first id it cannot find. The scroll view field is the root itself rather than a looked-up
 * child. After a successful bind, callers reach the views through the public final fields, which
 * never change afterwards.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class FgReserveSearchItem1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView icCalendar;

  @NonNull
  public final RelativeLayout lnCourseSearchEasy;

  @NonNull
  public final LinearLayout lnFrequently;

  @NonNull
  public final RelativeLayout lnTimePlanSearchEasy;

  @NonNull
  public final RelativeLayout rcBtnSearchEasy;

  @NonNull
  public final RecyclerView rcPrefectureArea;

  @NonNull
  public final RecyclerView rcPrefectureFrequently;

  @NonNull
  public final RecyclerView rcPrice;

  @NonNull
  public final RecyclerView rcTimeZone;

  /**
   * This is the same object as rootView, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final NestedScrollView scItemSearchReserve;

  @NonNull
  public final EditText tvCourseSearchEasy;

  @NonNull
  public final TextView tvPrefectureFrequently;

  @NonNull
  public final TextView tvPrefectureSearchEasy;

  @NonNull
  public final TextView tvTimeSearchEasy;

  private FgReserveSearchItem1Binding(@NonNull NestedScrollView rootView,
      @NonNull ImageView icCalendar, @NonNull RelativeLayout lnCourseSearchEasy,
      @NonNull LinearLayout lnFrequently, @NonNull RelativeLayout lnTimePlanSearchEasy,
      @NonNull RelativeLayout rcBtnSearchEasy, @NonNull RecyclerView rcPrefectureArea,
      @NonNull RecyclerView rcPrefectureFrequently, @NonNull RecyclerView rcPrice,
      @NonNull RecyclerView rcTimeZone, @NonNull NestedScrollView scItemSearchReserve,
      @NonNull EditText tvCourseSearchEasy, @NonNull TextView tvPrefectureFrequently,
      @NonNull TextView tvPrefectureSearchEasy, @NonNull TextView tvTimeSearchEasy) {
    this.rootView = rootView;
    this.icCalendar = icCalendar;
    this.lnCourseSearchEasy = lnCourseSearchEasy;
    this.lnFrequently = lnFrequently;
    this.lnTimePlanSearchEasy = lnTimePlanSearchEasy;
    this.rcBtnSearchEasy = rcBtnSearchEasy;
    this.rcPrefectureArea = rcPrefectureArea;
    this.rcPrefectureFrequently = rcPrefectureFrequently;
    this.rcPrice = rcPrice;
    this.rcTimeZone = rcTimeZone;
    this.scItemSearchReserve = scItemSearchReserve;
    this.tvCourseSearchEasy = tvCourseSearchEasy;
    this.tvPrefectureFrequently = tvPrefectureFrequently;
    this.tvPrefectureSearchEasy = tvPrefectureSearchEasy;
    this.tvTimeSearchEasy = tvTimeSearchEasy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FgReserveSearchItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgReserveSearchItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to the parent afterwards only when asked, so a given
    // parent only shapes layout params. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.fg_reserve_search_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgReserveSearchItem1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      // Each lookup assigns id first, so a break leaves id holding the view that was not found.
      // The checks run in this fixed order and stop at the first gap, so if both ic_calendar and
      // rc_price are missing, only ic_calendar is reported.
      id = R.id.ic_calendar;
      // findChildViewById searches the views beneath rootView, and its result is cast to the
      // declared type on assignment. A view of another class at this id therefore throws
      // ClassCastException instead of reaching the missing-id message.
      ImageView icCalendar = ViewBindings.findChildViewById(rootView, id);
      if (icCalendar == null) {
        break missingId;
      }

      id = R.id.ln_course_search_easy;
      RelativeLayout lnCourseSearchEasy = ViewBindings.findChildViewById(rootView, id);
      if (lnCourseSearchEasy == null) {
        break missingId;
      }

      id = R.id.ln_frequently;
      LinearLayout lnFrequently = ViewBindings.findChildViewById(rootView, id);
      if (lnFrequently == null) {
        break missingId;
      }

      id = R.id.ln_time_plan_search_easy;
      RelativeLayout lnTimePlanSearchEasy = ViewBindings.findChildViewById(rootView, id);
      if (lnTimePlanSearchEasy == null) {
        break missingId;
      }

      id = R.id.rc_btn_search_easy;
      RelativeLayout rcBtnSearchEasy = ViewBindings.findChildViewById(rootView, id);
      if (rcBtnSearchEasy == null) {
        break missingId;
      }

      id = R.id.rc_prefecture_area;
      RecyclerView rcPrefectureArea = ViewBindings.findChildViewById(rootView, id);
      if (rcPrefectureArea == null) {
        break missingId;
      }

      id = R.id.rc_prefecture_frequently;
      RecyclerView rcPrefectureFrequently = ViewBindings.findChildViewById(rootView, id);
      if (rcPrefectureFrequently == null) {
        break missingId;
      }

      id = R.id.rc_price;
      RecyclerView rcPrice = ViewBindings.findChildViewById(rootView, id);
      if (rcPrice == null) {
        break missingId;
      }

      id = R.id.rc_time_zone;
      RecyclerView rcTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (rcTimeZone == null) {
        break missingId;
      }

      // Placed between lookups so the field order is kept. Because it is the root cast, it cannot
      // be missing and never sets id.
      NestedScrollView scItemSearchReserve = (NestedScrollView) rootView;

      id = R.id.tv_course_search_easy;
      EditText tvCourseSearchEasy = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSearchEasy == null) {
        break missingId;
      }

      id = R.id.tv_prefecture_frequently;
      TextView tvPrefectureFrequently = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefectureFrequently == null) {
        break missingId;
      }

      id = R.id.tv_prefecture_search_easy;
      TextView tvPrefectureSearchEasy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefectureSearchEasy == null) {
        break missingId;
      }

      id = R.id.tv_time_search_easy;
      TextView tvTimeSearchEasy = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSearchEasy == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The argument order must match the
      // private constructor, where several RecyclerView and TextView arguments share a type and
      // would still compile if swapped.
      return new FgReserveSearchItem1Binding((NestedScrollView) rootView, icCalendar,
          lnCourseSearchEasy, lnFrequently, lnTimePlanSearchEasy, rcBtnSearchEasy, rcPrefectureArea,
          rcPrefectureFrequently, rcPrice, rcTimeZone, scItemSearchReserve, tvCourseSearchEasy,
          tvPrefectureFrequently, tvPrefectureSearchEasy, tvTimeSearchEasy);
    }
    // getResourceName turns the stored id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

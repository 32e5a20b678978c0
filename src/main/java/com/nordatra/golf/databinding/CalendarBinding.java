/*
 * Binds R.layout.calendar, whose RelativeLayout root holds cancel and OK buttons, a
 * MaterialCalendarView, a LinearLayout menu and month and year text views. inflate creates the
 * tree and passes its root to bind. bind looks up six children by id in a fixed order, keeps the
 * id of each attempt, and throws at the first that is absent, so the private constructor only ever
 * sees a complete set. getRoot returns the same root that was bound.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class CalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelDialog;

  @NonNull
  public final Button btnOKDialog;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final LinearLayout requestScoreLayoutMenu;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  private CalendarBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancelDialog,
      @NonNull Button btnOKDialog, @NonNull MaterialCalendarView calendarView,
      @NonNull LinearLayout requestScoreLayoutMenu, @NonNull TextView tvMonth,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnCancelDialog = btnCancelDialog;
    this.btnOKDialog = btnOKDialog;
    this.calendarView = calendarView;
    this.requestScoreLayoutMenu = requestScoreLayoutMenu;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflation cannot add the view twice; addView below is the
    // only attach, and it needs parent to be non-null.
    @NonNull View root = inflater.inflate(R.layout.calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order. With both tv_month and tv_year absent, id is R.id.tv_month when
    // the block breaks, so only the month view is reported.
    missingId: {
      id = R.id.btn_cancel_dialog;
      Button btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialog == null) {
        break missingId;
      }

      id = R.id.btn_OK_dialog;
      Button btnOKDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnOKDialog == null) {
        break missingId;
      }

      id = R.id.calendarView;
      // The generic lookup casts to the declared type at assignment, so a view of another class
      // under calendarView throws ClassCastException rather than breaking out.
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.request_score_layoutMenu;
      LinearLayout requestScoreLayoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (requestScoreLayoutMenu == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new CalendarBinding((RelativeLayout) rootView, btnCancelDialog, btnOKDialog,
          calendarView, requestScoreLayoutMenu, tvMonth, tvYear);
    }
    // Turns the numeric id into a readable name such as com.nordatra.golf:id/btn_OK_dialog for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

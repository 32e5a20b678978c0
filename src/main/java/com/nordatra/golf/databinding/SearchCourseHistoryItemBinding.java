/*
 * Gives typed access to the search_course_history_item layout, whose root is a ConstraintLayout.
 * inflate builds the view and hands it to bind, which finds the barrier, delete button, two text
 * views and the purchased LinearLayout by ID. The first missing ID stops bind with a
 * NullPointerException that names it. The root is exposed both through getRoot and as
 * linearLayout1.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class SearchCourseHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView historyCourseDownloadedDate;

  @NonNull
  public final TextView historyCourseName;

  /**
   * The same object as rootView, not a separate child; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout linearLayout1;

  @NonNull
  public final LinearLayout lnPurchased;

  private SearchCourseHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Button btnDelete,
      @NonNull TextView historyCourseDownloadedDate, @NonNull TextView historyCourseName,
      @NonNull ConstraintLayout linearLayout1, @NonNull LinearLayout lnPurchased) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnDelete = btnDelete;
    this.historyCourseDownloadedDate = historyCourseDownloadedDate;
    this.historyCourseName = historyCourseName;
    this.linearLayout1 = linearLayout1;
    this.lnPurchased = lnPurchased;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCourseHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCourseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_course_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCourseHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: barrier, btn_delete, history_course_downloaded_date,
    // history_course_name, ln_purchased. The first one that returns null breaks out with id still
    // set to it.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.history_course_downloaded_date;
      TextView historyCourseDownloadedDate = ViewBindings.findChildViewById(rootView, id);
      if (historyCourseDownloadedDate == null) {
        break missingId;
      }

      id = R.id.history_course_name;
      TextView historyCourseName = ViewBindings.findChildViewById(rootView, id);
      if (historyCourseName == null) {
        break missingId;
      }

      // This cast sits between lookups and does not change id. It throws ClassCastException, not
      // the missing-view exception, if the root is not a ConstraintLayout.
      ConstraintLayout linearLayout1 = (ConstraintLayout) rootView;

      id = R.id.ln_purchased;
      LinearLayout lnPurchased = ViewBindings.findChildViewById(rootView, id);
      if (lnPurchased == null) {
        break missingId;
      }

      return new SearchCourseHistoryItemBinding((ConstraintLayout) rootView, barrier, btnDelete,
          historyCourseDownloadedDate, historyCourseName, linearLayout1, lnPurchased);
    }
    // For example, if every view except ln_purchased is present, id is R.id.ln_purchased here, and
    // the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

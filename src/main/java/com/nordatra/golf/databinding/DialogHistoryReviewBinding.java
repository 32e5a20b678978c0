/*
 * Inflates or wraps the dialog_history_review layout, whose root must be a LinearLayout, and
 * exposes three required Buttons. The inflate overloads build the tree and pass it to bind, which
 * finds btnReview1, btnReview2 and btnReview3 in that order and throws on the first one missing.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class DialogHistoryReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReview1;

  @NonNull
  public final Button btnReview2;

  @NonNull
  public final Button btnReview3;

  private DialogHistoryReviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnReview1,
      @NonNull Button btnReview2, @NonNull Button btnReview3) {
    this.rootView = rootView;
    this.btnReview1 = btnReview1;
    this.btnReview2 = btnReview2;
    this.btnReview3 = btnReview3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned unattached so that bind wraps it. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_history_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryReviewBinding bind(@NonNull View rootView) {
    int id;
    // If btnReview2 is missing, the break leaves id set to R.id.btnReview2, btnReview3 is never
    // searched, and the exception names btnReview2.
    missingId: {
      id = R.id.btnReview1;
      Button btnReview1 = ViewBindings.findChildViewById(rootView, id);
      if (btnReview1 == null) {
        break missingId;
      }

      id = R.id.btnReview2;
      Button btnReview2 = ViewBindings.findChildViewById(rootView, id);
      if (btnReview2 == null) {
        break missingId;
      }

      id = R.id.btnReview3;
      Button btnReview3 = ViewBindings.findChildViewById(rootView, id);
      if (btnReview3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new DialogHistoryReviewBinding((LinearLayout) rootView, btnReview1, btnReview2,
          btnReview3);
    }
    // The ID's resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

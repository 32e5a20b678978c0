/*
 * Binds the dialog_extra_9_course layout: a RelativeLayout root holding a close button, a bottom
 * container, a RecyclerView list and a top text. inflate builds the tree and bind resolves the
 * four children in a fixed order, stopping at the first missing one with an error that names it.
 * The resulting binding hands out the list and controls as final fields. The RecyclerView still
 * needs an adapter and layout manager from the code holding this binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class DialogExtra9CourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCloseDialogExtra;

  @NonNull
  public final LinearLayout lnExtraBottom;

  /**
   * Only located here; bind sets no adapter or layout manager, so the list shows nothing until the
   * caller configures it.
   */
  @NonNull
  public final RecyclerView rcListExtra9;

  @NonNull
  public final TextView tvTop;

  private DialogExtra9CourseBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCloseDialogExtra, @NonNull LinearLayout lnExtraBottom,
      @NonNull RecyclerView rcListExtra9, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.btnCloseDialogExtra = btnCloseDialogExtra;
    this.lnExtraBottom = lnExtraBottom;
    this.rcListExtra9 = rcListExtra9;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExtra9CourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtra9CourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true the parent must be
    // non-null, since it receives the addView call.
    View root = inflater.inflate(R.layout.dialog_extra_9_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtra9CourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order button, bottom container, list, top text, and a null at any step
      // skips the rest.
      id = R.id.btn_close_dialog_extra;
      Button btnCloseDialogExtra = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialogExtra == null) {
        break missingId;
      }

      id = R.id.ln_extra_bottom;
      LinearLayout lnExtraBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnExtraBottom == null) {
        break missingId;
      }

      id = R.id.rc_list_extra_9;
      RecyclerView rcListExtra9 = ViewBindings.findChildViewById(rootView, id);
      if (rcListExtra9 == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type yields
      // ClassCastException rather than the missing-view error.
      return new DialogExtra9CourseBinding((RelativeLayout) rootView, btnCloseDialogExtra,
          lnExtraBottom, rcListExtra9, tvTop);
    }
    // id was last set by the failing lookup; e.g. with rc_list_extra_9 missing, both it and tv_top
    // are absent from the result, but only rc_list_extra_9 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

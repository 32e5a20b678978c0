/*
 * Ties the nine views of the item_dialog_extra_9_course layout to typed fields. The tree comes
 * from inflate or from a caller's view. bind looks up each child by id in a fixed order. If all
 * nine exist, it returns them with the root in one binding. Otherwise it stops at the first one
 * missing and throws a NullPointerException with its resource name.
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

public final class ItemDialogExtra9CourseBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it receives, so that view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExtra9In;

  @NonNull
  public final Button btnExtra9Out;

  @NonNull
  public final LinearLayout inExtra9;

  @NonNull
  public final TextView lableInExtra;

  @NonNull
  public final TextView lableOutExtra;

  @NonNull
  public final LinearLayout lnExtraIn;

  @NonNull
  public final LinearLayout lnExtraOut;

  @NonNull
  public final LinearLayout outExtra9;

  @NonNull
  public final TextView tvExtra9NameCourse;

  /**
   * Private; the single caller is bind, which passes nine views it has already checked for null.
   */
  private ItemDialogExtra9CourseBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnExtra9In, @NonNull Button btnExtra9Out, @NonNull LinearLayout inExtra9,
      @NonNull TextView lableInExtra, @NonNull TextView lableOutExtra,
      @NonNull LinearLayout lnExtraIn, @NonNull LinearLayout lnExtraOut,
      @NonNull LinearLayout outExtra9, @NonNull TextView tvExtra9NameCourse) {
    this.rootView = rootView;
    this.btnExtra9In = btnExtra9In;
    this.btnExtra9Out = btnExtra9Out;
    this.inExtra9 = inExtra9;
    this.lableInExtra = lableInExtra;
    this.lableOutExtra = lableOutExtra;
    this.lnExtraIn = lnExtraIn;
    this.lnExtraOut = lnExtraOut;
    this.outExtra9 = outExtra9;
    this.tvExtra9NameCourse = tvExtra9NameCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogExtra9CourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the view detached and drops the layout_* attributes on its
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogExtra9CourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item root instead of the parent. The parent, if any, only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.item_dialog_extra_9_course, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogExtra9CourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The nine lookups share one id variable, so a break leaves it on the failing view. For
    // example, if lable_out_extra is absent, the first four lookups succeed, id is left at
    // R.id.lable_out_extra, and ln_extra_in through tv_extra9_name_course are never looked up.
    missingId: {
      id = R.id.btn_extra_9_in;
      // Each typed lookup casts by assignment, so a view with this id but the wrong class throws
      // ClassCastException rather than being reported as missing.
      Button btnExtra9In = ViewBindings.findChildViewById(rootView, id);
      if (btnExtra9In == null) {
        break missingId;
      }

      id = R.id.btn_extra_9_out;
      Button btnExtra9Out = ViewBindings.findChildViewById(rootView, id);
      if (btnExtra9Out == null) {
        break missingId;
      }

      id = R.id.in_extra_9;
      LinearLayout inExtra9 = ViewBindings.findChildViewById(rootView, id);
      if (inExtra9 == null) {
        break missingId;
      }

      id = R.id.lable_in_extra;
      TextView lableInExtra = ViewBindings.findChildViewById(rootView, id);
      if (lableInExtra == null) {
        break missingId;
      }

      id = R.id.lable_out_extra;
      TextView lableOutExtra = ViewBindings.findChildViewById(rootView, id);
      if (lableOutExtra == null) {
        break missingId;
      }

      id = R.id.ln_extra_in;
      LinearLayout lnExtraIn = ViewBindings.findChildViewById(rootView, id);
      if (lnExtraIn == null) {
        break missingId;
      }

      id = R.id.ln_extra_out;
      LinearLayout lnExtraOut = ViewBindings.findChildViewById(rootView, id);
      if (lnExtraOut == null) {
        break missingId;
      }

      id = R.id.out_extra_9;
      LinearLayout outExtra9 = ViewBindings.findChildViewById(rootView, id);
      if (outExtra9 == null) {
        break missingId;
      }

      id = R.id.tv_extra9_name_course;
      TextView tvExtra9NameCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra9NameCourse == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned views.
      return new ItemDialogExtra9CourseBinding((LinearLayout) rootView, btnExtra9In, btnExtra9Out,
          inExtra9, lableInExtra, lableOutExtra, lnExtraIn, lnExtraOut, outExtra9,
          tvExtra9NameCourse);
    }
    // getResourceName turns the stored id into a name, so the message ends with, for example,
    // ":id/lable_out_extra".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

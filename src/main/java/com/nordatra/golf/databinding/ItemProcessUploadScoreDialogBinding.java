/*
 * Binds the item_process_upload_score_dialog layout, whose ConstraintLayout root holds two
 * guidelines and an image. inflate builds the tree from that layout and hands it to bind. bind
 * finds the three children by id, reuses the root as the layoutHonorDialog field, and throws with
 * the resource name of the first child it cannot find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemProcessUploadScoreDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are bound like any other view, so each must be present under the root or bind
   * fails.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView img;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout layoutHonorDialog;

  private ItemProcessUploadScoreDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull ImageView img,
      @NonNull ConstraintLayout layoutHonorDialog) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.img = img;
    this.layoutHonorDialog = layoutHonorDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessUploadScoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessUploadScoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; it gains the view only through the addView below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_process_upload_score_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessUploadScoreDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Not looked up: the root is reused for this field, so it can never take the missing-id
      // path, and a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutHonorDialog = (ConstraintLayout) rootView;

      return new ItemProcessUploadScoreDialogBinding((ConstraintLayout) rootView, guideline3,
          guideline4, img, layoutHonorDialog);
    }
    // Names the child that was not found, such as R.id.guideline4 when guideline3 was found but
    // the next lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

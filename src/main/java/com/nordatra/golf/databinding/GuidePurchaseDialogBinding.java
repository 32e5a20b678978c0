/*
 * Binds the purchase guide dialog layout. inflate loads R.layout.guide_purchase_dialog and passes
 * the root to bind, which finds an inner ConstraintLayout, a hint image and a close TextView by
 * ID. The root ConstraintLayout is held twice, as rootView and as layoutHonorDialog. The holder is
 * built only when all three lookups succeed; otherwise bind throws a NullPointerException naming
 * the first ID it could not find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class GuidePurchaseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgPurchaseTrialHint;

  @NonNull
  public final ConstraintLayout layoutHonorDialog;

  @NonNull
  public final TextView tvClose;

  private GuidePurchaseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imgPurchaseTrialHint,
      @NonNull ConstraintLayout layoutHonorDialog, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imgPurchaseTrialHint = imgPurchaseTrialHint;
    this.layoutHonorDialog = layoutHonorDialog;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePurchaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is always false here, inflate returns the dialog's own root. When
    // attachToParent is true, that root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.guide_purchase_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePurchaseDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order decides which absent ID is reported: constraintLayout first, then the hint
      // image, then tvClose.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.img_purchase_trial_hint;
      ImageView imgPurchaseTrialHint = ViewBindings.findChildViewById(rootView, id);
      if (imgPurchaseTrialHint == null) {
        break missingId;
      }

      // layoutHonorDialog is the root itself, obtained by a cast rather than a lookup, so it
      // cannot cause the missing-ID error. It throws a ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout layoutHonorDialog = (ConstraintLayout) rootView;

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new GuidePurchaseDialogBinding((ConstraintLayout) rootView, constraintLayout,
          imgPurchaseTrialHint, layoutHonorDialog, tvClose);
    }
    // For example, with only tvClose absent, id still holds R.id.tvClose and the message ends in
    // id/tvClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

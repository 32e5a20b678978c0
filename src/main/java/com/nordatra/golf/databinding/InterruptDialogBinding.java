/*
 * Binds the four buttons of the interrupt_dialog layout to typed fields on a LinearLayout root.
 * Callers get an instance from inflate, which inflates the layout and passes its root to bind, or
 * by calling bind on a view that is already inflated. bind looks up every button and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class InterruptDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackTop;

  @NonNull
  public final Button btnInterruptCancel;

  @NonNull
  public final Button btnNotSaveBack;

  @NonNull
  public final Button btnSaveBack;

  private InterruptDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackTop,
      @NonNull Button btnInterruptCancel, @NonNull Button btnNotSaveBack,
      @NonNull Button btnSaveBack) {
    this.rootView = rootView;
    this.btnBackTop = btnBackTop;
    this.btnInterruptCancel = btnInterruptCancel;
    this.btnNotSaveBack = btnNotSaveBack;
    this.btnSaveBack = btnSaveBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterruptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterruptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching is done separately by addView,
    // so bind gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.interrupt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterruptDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Buttons are checked in the order btnBackTop, btnInterruptCancel, btnNotSaveBack,
    // btnSaveBack, and a break leaves id at the failing one. For example, a missing btnNotSaveBack
    // is reported even when btnSaveBack is also missing, because btnSaveBack is never looked up.
    missingId: {
      id = R.id.btnBackTop;
      Button btnBackTop = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTop == null) {
        break missingId;
      }

      id = R.id.btnInterruptCancel;
      Button btnInterruptCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnInterruptCancel == null) {
        break missingId;
      }

      id = R.id.btnNotSaveBack;
      Button btnNotSaveBack = ViewBindings.findChildViewById(rootView, id);
      if (btnNotSaveBack == null) {
        break missingId;
      }

      id = R.id.btnSaveBack;
      Button btnSaveBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveBack == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new InterruptDialogBinding((LinearLayout) rootView, btnBackTop, btnInterruptCancel,
          btnNotSaveBack, btnSaveBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the guest request dialog layout, whose root is a RelativeLayout, to three typed child
 * views. inflate inflates the layout without attaching, adds it to the parent only when asked, and
 * passes the root to bind. bind looks up btn_request_singin, ln_cancel_popup_signin and rlmain in
 * that order and throws, naming the first one not found, so a binding never holds a null field.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class DialogRequestGuestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRequestSingin;

  @NonNull
  public final LinearLayout lnCancelPopupSignin;

  @NonNull
  public final ImageView rlmain;

  private DialogRequestGuestBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnRequestSingin, @NonNull LinearLayout lnCancelPopupSignin,
      @NonNull ImageView rlmain) {
    this.rootView = rootView;
    this.btnRequestSingin = btnRequestSingin;
    this.lnCancelPopupSignin = lnCancelPopupSignin;
    this.rlmain = rlmain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_request_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestGuestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    // id is assigned before each lookup so that, after a break, it still names the view that was
    // missing.
    missingId: {
      id = R.id.btn_request_singin;
      ImageView btnRequestSingin = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestSingin == null) {
        break missingId;
      }

      id = R.id.ln_cancel_popup_signin;
      LinearLayout lnCancelPopupSignin = ViewBindings.findChildViewById(rootView, id);
      if (lnCancelPopupSignin == null) {
        break missingId;
      }

      id = R.id.rlmain;
      // findChildViewById is generic, so if a view with this id exists but is not an ImageView,
      // the assignment fails with a ClassCastException rather than the missing-view error.
      ImageView rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; otherwise it throws a
      // ClassCastException.
      return new DialogRequestGuestBinding((RelativeLayout) rootView, btnRequestSingin,
          lnCancelPopupSignin, rlmain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

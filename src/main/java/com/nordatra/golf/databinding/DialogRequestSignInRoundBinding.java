/*
 * Binds the round sign-in request dialog layout, a RelativeLayout root, to its sign-in image
 * button, its cancel container and the rlmain image. inflate inflates the layout unattached,
 * optionally adds it to the parent, then calls bind. bind looks up the three ids in order and
 * builds the binding only when all are found. A missing id stops the lookups and raises a
 * NullPointerException naming that id.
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

public final class DialogRequestSignInRoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRequestSinginRound;

  @NonNull
  public final LinearLayout lnCancelPopupSigninRound;

  @NonNull
  public final ImageView rlmain;

  /**
   * Private, so bind is the only way to build an instance, and every field it receives is already
   * known to be non-null.
   */
  private DialogRequestSignInRoundBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnRequestSinginRound, @NonNull LinearLayout lnCancelPopupSigninRound,
      @NonNull ImageView rlmain) {
    this.rootView = rootView;
    this.btnRequestSinginRound = btnRequestSinginRound;
    this.lnCancelPopupSigninRound = lnCancelPopupSigninRound;
    this.rlmain = rlmain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestSignInRoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, which leaves the root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestSignInRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_request_sign_in_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestSignInRoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    // id always holds the id currently being looked up, so after any break it identifies the
    // lookup that failed.
    missingId: {
      id = R.id.btn_request_singin_round;
      ImageView btnRequestSinginRound = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestSinginRound == null) {
        break missingId;
      }

      id = R.id.ln_cancel_popup_signin_round;
      LinearLayout lnCancelPopupSigninRound = ViewBindings.findChildViewById(rootView, id);
      if (lnCancelPopupSigninRound == null) {
        break missingId;
      }

      // DialogRequestGuestBinding also looks up R.id.rlmain. Each search is limited to its own
      // root's descendants, so the two layouts do not pick up each other's view.
      id = R.id.rlmain;
      ImageView rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws a
      // ClassCastException here.
      return new DialogRequestSignInRoundBinding((RelativeLayout) rootView, btnRequestSinginRound,
          lnCancelPopupSigninRound, rlmain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of act_choose_account: two Buttons, an ImageButton, a
 * RelativeLayout, a LinearLayout and a ProgressBar under a RelativeLayout root. inflate creates
 * the tree and hands it to bind, which searches for each required child by ID in a fixed order and
 * throws on the first one that is absent, so a returned binding always has all six fields set.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ActChooseAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChooseSignIn;

  @NonNull
  public final ImageButton btnChooseSignUp;

  @NonNull
  public final Button btnChooseTrial;

  @NonNull
  public final RelativeLayout framLoading;

  @NonNull
  public final LinearLayout lnChooseBottom;

  @NonNull
  public final ProgressBar prgLoading;

  private ActChooseAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChooseSignIn, @NonNull ImageButton btnChooseSignUp,
      @NonNull Button btnChooseTrial, @NonNull RelativeLayout framLoading,
      @NonNull LinearLayout lnChooseBottom, @NonNull ProgressBar prgLoading) {
    this.rootView = rootView;
    this.btnChooseSignIn = btnChooseSignIn;
    this.btnChooseSignUp = btnChooseSignUp;
    this.btnChooseTrial = btnChooseTrial;
    this.framLoading = framLoading;
    this.lnChooseBottom = lnChooseBottom;
    this.prgLoading = prgLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChooseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attaching is requested, the root is added
    // below, so bind gets the layout root either way.
    View root = inflater.inflate(R.layout.act_choose_account, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChooseAccountBinding bind(@NonNull View rootView) {
    int id;
    // This is the single exit point for all six null checks; id is reassigned before each search
    // so the code after the block can report which view was missing.
    missingId: {
      id = R.id.btn_choose_sign_in;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none has this id.
      Button btnChooseSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseSignIn == null) {
        break missingId;
      }

      id = R.id.btn_choose_sign_up;
      ImageButton btnChooseSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseSignUp == null) {
        break missingId;
      }

      id = R.id.btn_choose_trial;
      Button btnChooseTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseTrial == null) {
        break missingId;
      }

      id = R.id.fram_loading;
      RelativeLayout framLoading = ViewBindings.findChildViewById(rootView, id);
      if (framLoading == null) {
        break missingId;
      }

      id = R.id.ln_choose_bottom;
      LinearLayout lnChooseBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnChooseBottom == null) {
        break missingId;
      }

      id = R.id.prg_loading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      // Reached only when all six searches succeeded; the root must be a RelativeLayout for the
      // cast to succeed.
      return new ActChooseAccountBinding((RelativeLayout) rootView, btnChooseSignIn, btnChooseSignUp,
          btnChooseTrial, framLoading, lnChooseBottom, prgLoading);
    }
    // For example, a missing progress bar leaves id at R.id.prg_loading, and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

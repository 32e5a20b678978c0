/*
 * Binds the login_yourgolf layout: email and password fields, login and signup buttons, a
 * forgot-password text, a logo, several grouping layouts and a nested header bound through
 * HeaderLayoutBinding. Callers inflate through either inflate method or pass an existing view to
 * bind, and both paths end in bind. bind walks the twelve looked-up children in a fixed order,
 * keeping the current id so the first missing one can be named in the thrown exception, while the
 * root is cast rather than looked up. An instance is therefore built only when every field can be
 * filled.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class LoginYourgolfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRequestSignup;

  @NonNull
  public final LinearLayout emailLayout;

  /**
   * Declared as ConstraintLayout; a view of another class under hole_summary_layout would fail the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout holeSummaryLayout;

  @NonNull
  public final ImageView imageViewlogo;

  /**
   * Same view as rootView; bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout loginYourgolfLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final LinearLayout signupLayout;

  @NonNull
  public final LinearLayout signupLink;

  /**
   * Nested binding for the header, built in bind from the view found under top_menu_layout.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView tvForgotPass;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtPassword;

  /**
   * Private, so instances come only from bind, which passes every argument after its null checks.
   */
  private LoginYourgolfBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnRequestSignup, @NonNull LinearLayout emailLayout,
      @NonNull ConstraintLayout holeSummaryLayout, @NonNull ImageView imageViewlogo,
      @NonNull RelativeLayout loginYourgolfLayout, @NonNull LinearLayout passwordLayout,
      @NonNull LinearLayout signupLayout, @NonNull LinearLayout signupLink,
      @NonNull HeaderLayoutBinding topMenuLayout, @NonNull TextView tvForgotPass,
      @NonNull EditText txtEmail, @NonNull EditText txtPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRequestSignup = btnRequestSignup;
    this.emailLayout = emailLayout;
    this.holeSummaryLayout = holeSummaryLayout;
    this.imageViewlogo = imageViewlogo;
    this.loginYourgolfLayout = loginYourgolfLayout;
    this.passwordLayout = passwordLayout;
    this.signupLayout = signupLayout;
    this.signupLink = signupLink;
    this.topMenuLayout = topMenuLayout;
    this.tvForgotPass = tvForgotPass;
    this.txtEmail = txtEmail;
    this.txtPassword = txtPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginYourgolfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginYourgolfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; attaching happens below and requires parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.login_yourgolf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginYourgolfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // For example, if emailLayout and txtPassword are both missing, the block is left at
      // emailLayout and that is the name reported; txtPassword is never searched.
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRequestSignup;
      Button btnRequestSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestSignup == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.hole_summary_layout;
      ConstraintLayout holeSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (holeSummaryLayout == null) {
        break missingId;
      }

      id = R.id.imageViewlogo;
      ImageView imageViewlogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewlogo == null) {
        break missingId;
      }

      // Taken from the root by cast between lookups; a root that is not a RelativeLayout throws
      // ClassCastException here, before passwordLayout and the later views are checked.
      RelativeLayout loginYourgolfLayout = (RelativeLayout) rootView;

      id = R.id.passwordLayout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.signupLayout;
      LinearLayout signupLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupLayout == null) {
        break missingId;
      }

      id = R.id.signup_link;
      LinearLayout signupLink = ViewBindings.findChildViewById(rootView, id);
      if (signupLink == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      // Kept as a plain View and handed to HeaderLayoutBinding.bind only after the null check, so
      // the nested binding never receives null.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.tvForgotPass;
      TextView tvForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPass == null) {
        break missingId;
      }

      // txtEmail and txtPassword are checked last, so their absence is reported only when every
      // earlier view exists.
      id = R.id.txtEmail;
      EditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      EditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      return new LoginYourgolfBinding((RelativeLayout) rootView, btnLogin, btnRequestSignup,
          emailLayout, holeSummaryLayout, imageViewlogo, loginYourgolfLayout, passwordLayout,
          signupLayout, signupLink, binding_topMenuLayout, tvForgotPass, txtEmail, txtPassword);
    }
    // E.g. an absent signup_link gives "Missing required view with ID:
    // com.nordatra.golf:id/signup_link".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

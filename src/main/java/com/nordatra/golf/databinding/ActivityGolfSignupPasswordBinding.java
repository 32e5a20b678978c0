/*
 * Binds the sign-up password screen: two EditText inputs, two error TextViews, their container
 * blocks, a Button and an included header, all under a RelativeLayout root. inflate creates the
 * tree and passes it to bind. bind checks the ids in field order and takes signupYourgolfLayout
 * from the root itself without a lookup. It throws a NullPointerException naming the first absent
 * id, so once construction completes every field is non-null.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ActivityGolfSignupPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout holeSummaryLayout;

  @NonNull
  public final LinearLayout passwordConfirmLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final EditText signupConfirmPassword;

  @NonNull
  public final TextView signupNoMatchError;

  @NonNull
  public final EditText signupPassword;

  @NonNull
  public final TextView signupValidationError;

  /**
   * The same object as rootView, taken from the root by cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout signupYourgolfLayout;

  /**
   * A nested binding for the header include, built in bind from the include's root view.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final Button updatePasswordBtn;

  /**
   * Arguments are assigned by position. signupConfirmPassword and signupPassword share a type, as
   * do the two error TextViews, so swapping them in bind's call would still compile while crossing
   * the fields.
   */
  private ActivityGolfSignupPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout holeSummaryLayout, @NonNull LinearLayout passwordConfirmLayout,
      @NonNull LinearLayout passwordLayout, @NonNull EditText signupConfirmPassword,
      @NonNull TextView signupNoMatchError, @NonNull EditText signupPassword,
      @NonNull TextView signupValidationError, @NonNull RelativeLayout signupYourgolfLayout,
      @NonNull HeaderLayoutBinding topMenuLayout, @NonNull Button updatePasswordBtn) {
    this.rootView = rootView;
    this.holeSummaryLayout = holeSummaryLayout;
    this.passwordConfirmLayout = passwordConfirmLayout;
    this.passwordLayout = passwordLayout;
    this.signupConfirmPassword = signupConfirmPassword;
    this.signupNoMatchError = signupNoMatchError;
    this.signupPassword = signupPassword;
    this.signupValidationError = signupValidationError;
    this.signupYourgolfLayout = signupYourgolfLayout;
    this.topMenuLayout = topMenuLayout;
    this.updatePasswordBtn = updatePasswordBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGolfSignupPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGolfSignupPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done below on request and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_golf_signup_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGolfSignupPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hole_summary_layout;
      LinearLayout holeSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (holeSummaryLayout == null) {
        break missingId;
      }

      id = R.id.passwordConfirmLayout;
      LinearLayout passwordConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // The confirm field is looked up before the main password field. If both are missing, the
      // confirm id is reported.
      id = R.id.signup_confirm_password;
      EditText signupConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (signupConfirmPassword == null) {
        break missingId;
      }

      id = R.id.signup_no_match_error;
      TextView signupNoMatchError = ViewBindings.findChildViewById(rootView, id);
      if (signupNoMatchError == null) {
        break missingId;
      }

      id = R.id.signup_password;
      EditText signupPassword = ViewBindings.findChildViewById(rootView, id);
      if (signupPassword == null) {
        break missingId;
      }

      id = R.id.signup_validation_error;
      TextView signupValidationError = ViewBindings.findChildViewById(rootView, id);
      if (signupValidationError == null) {
        break missingId;
      }

      // Cast from the root with no id check. A root of another type throws a ClassCastException
      // here, before the header and button lookups run.
      RelativeLayout signupYourgolfLayout = (RelativeLayout) rootView;

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // The header include is wrapped before the button is checked, so this nested bind runs even
      // if the button turns out to be missing.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.update_password_btn;
      Button updatePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordBtn == null) {
        break missingId;
      }

      // The root reaches the constructor twice, as rootView and as signupYourgolfLayout, so
      // getRoot and that field return one view.
      return new ActivityGolfSignupPasswordBinding((RelativeLayout) rootView, holeSummaryLayout,
          passwordConfirmLayout, passwordLayout, signupConfirmPassword, signupNoMatchError,
          signupPassword, signupValidationError, signupYourgolfLayout, binding_topMenuLayout,
          updatePasswordBtn);
    }
    // The id left by the last assignment before the break is converted to its resource name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

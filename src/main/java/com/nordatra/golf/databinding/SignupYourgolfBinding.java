/*
 * Binds the signup_yourgolf layout to typed fields: six views found by ID, a HeaderLayoutBinding
 * for the included header, two more TextViews, and the RelativeLayout root stored again as
 * signupYourgolfLayout. inflate creates the tree and passes its root to bind. bind runs the
 * lookups in order and either builds the binding or throws with the name of the first ID it could
 * not find.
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

public final class SignupYourgolfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout holeSummaryLayout;

  @NonNull
  public final EditText loginUser;

  @NonNull
  public final TextView regisId;

  @NonNull
  public final Button registerOk;

  @NonNull
  public final LinearLayout signupLink;

  @NonNull
  public final RelativeLayout signupYourgolfLayout;

  /**
   * Holds a nested binding object rather than a view, built from the view found under
   * top_menu_layout.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView txtSignupInfoFirst;

  @NonNull
  public final TextView txtSignupInquiries;

  private SignupYourgolfBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emailLayout, @NonNull LinearLayout holeSummaryLayout,
      @NonNull EditText loginUser, @NonNull TextView regisId, @NonNull Button registerOk,
      @NonNull LinearLayout signupLink, @NonNull RelativeLayout signupYourgolfLayout,
      @NonNull HeaderLayoutBinding topMenuLayout, @NonNull TextView txtSignupInfoFirst,
      @NonNull TextView txtSignupInquiries) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.holeSummaryLayout = holeSummaryLayout;
    this.loginUser = loginUser;
    this.regisId = regisId;
    this.registerOk = registerOk;
    this.signupLink = signupLink;
    this.signupYourgolfLayout = signupYourgolfLayout;
    this.topMenuLayout = topMenuLayout;
    this.txtSignupInfoFirst = txtSignupInfoFirst;
    this.txtSignupInquiries = txtSignupInquiries;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupYourgolfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupYourgolfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not the parent, and
    // bind can cast it to RelativeLayout; attaching happens in the next step and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.signup_yourgolf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupYourgolfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the ID that failed; a layout
    // missing both loginUser and registerOk reports loginUser, because it is searched first.
    missingId: {
      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.hole_summary_layout;
      LinearLayout holeSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (holeSummaryLayout == null) {
        break missingId;
      }

      id = R.id.loginUser;
      EditText loginUser = ViewBindings.findChildViewById(rootView, id);
      if (loginUser == null) {
        break missingId;
      }

      id = R.id.regisId;
      TextView regisId = ViewBindings.findChildViewById(rootView, id);
      if (regisId == null) {
        break missingId;
      }

      id = R.id.registerOk;
      Button registerOk = ViewBindings.findChildViewById(rootView, id);
      if (registerOk == null) {
        break missingId;
      }

      id = R.id.signup_link;
      LinearLayout signupLink = ViewBindings.findChildViewById(rootView, id);
      if (signupLink == null) {
        break missingId;
      }

      // Needs no lookup and sets no id because the root itself is this view; a root of another
      // type throws ClassCastException here, partway through the lookups, rather than a
      // missing-view error.
      RelativeLayout signupYourgolfLayout = (RelativeLayout) rootView;

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // The header view is only checked for presence; its contents are left to
      // HeaderLayoutBinding.bind, which runs before the last two TextViews are looked up.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.txt_signup_info_first;
      TextView txtSignupInfoFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtSignupInfoFirst == null) {
        break missingId;
      }

      id = R.id.txt_signup_inquiries;
      TextView txtSignupInquiries = ViewBindings.findChildViewById(rootView, id);
      if (txtSignupInquiries == null) {
        break missingId;
      }

      return new SignupYourgolfBinding((RelativeLayout) rootView, emailLayout, holeSummaryLayout,
          loginUser, regisId, registerOk, signupLink, signupYourgolfLayout, binding_topMenuLayout,
          txtSignupInfoFirst, txtSignupInquiries);
    }
    // getResourceName turns the saved ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the login_google layout, giving typed access to a sign-in button, an accounts spinner and
 * a title under a LinearLayout root. Both inflate overloads funnel into bind, and bind resolves
 * the three children in a fixed order, stopping at the first missing one and throwing with its
 * resource name.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class LoginGoogleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Spinner spnAccounts;

  @NonNull
  public final TextView topTitle;

  private LoginGoogleBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignIn,
      @NonNull Spinner spnAccounts, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.spnAccounts = spnAccounts;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true the view is added
    // afterwards, so a null parent then fails at addView.
    View root = inflater.inflate(R.layout.login_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginGoogleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides what is reported: with spnAccounts and top_title both absent,
    // id still holds spnAccounts when the break happens.
    missingId: {
      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.spnAccounts;
      Spinner spnAccounts = ViewBindings.findChildViewById(rootView, id);
      if (spnAccounts == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The root is cast here, after all three lookups, so a wrong root type surfaces as
      // ClassCastException only when every child was found.
      return new LoginGoogleBinding((LinearLayout) rootView, btnSignIn, spnAccounts, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

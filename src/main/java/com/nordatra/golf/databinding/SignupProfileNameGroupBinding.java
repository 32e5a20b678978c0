/*
 * Gives typed access to the two EditText fields of the signup_profile_name_group layout, whose
 * root must be a LinearLayout. inflate builds the view tree and passes its root to bind, which
 * finds both fields by ID and either returns a binding holding them or throws naming the first one
 * absent.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class SignupProfileNameGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText signupFristname;

  @NonNull
  public final EditText signupLastname;

  private SignupProfileNameGroupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText signupFristname, @NonNull EditText signupLastname) {
    this.rootView = rootView;
    this.signupFristname = signupFristname;
    this.signupLastname = signupLastname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupProfileNameGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupProfileNameGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; the
    // parent, when given, only supplies layout params and is attached explicitly afterwards, and a
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.signup_profile_name_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupProfileNameGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // signup_fristname is looked up before signup_lastname, so if both are absent the exception
      // names signup_fristname.
      id = R.id.signup_fristname;
      EditText signupFristname = ViewBindings.findChildViewById(rootView, id);
      if (signupFristname == null) {
        break missingId;
      }

      id = R.id.signup_lastname;
      EditText signupLastname = ViewBindings.findChildViewById(rootView, id);
      if (signupLastname == null) {
        break missingId;
      }

      return new SignupProfileNameGroupBinding((LinearLayout) rootView, signupFristname,
          signupLastname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mail_request_search layout, a LinearLayout root holding a request button and a text
 * view. inflate builds the view tree and hands it to bind, which looks up both children and names
 * the first missing one in the exception it throws.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class MailRequestSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRequestMail;

  @NonNull
  public final TextView tvRequestMail;

  private MailRequestSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRequestMail, @NonNull TextView tvRequestMail) {
    this.rootView = rootView;
    this.btnRequestMail = btnRequestMail;
    this.tvRequestMail = tvRequestMail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailRequestSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailRequestSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params but does not adopt the view unless attachToParent is true, in
    // which case parent must not be null.
    View root = inflater.inflate(R.layout.mail_request_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailRequestSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // btnRequestMail is checked first, so with both children missing the reported id is
      // btnRequestMail.
      id = R.id.btnRequestMail;
      Button btnRequestMail = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestMail == null) {
        break missingId;
      }

      id = R.id.tvRequestMail;
      TextView tvRequestMail = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestMail == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type throws ClassCastException after both
      // lookups pass.
      return new MailRequestSearchBinding((LinearLayout) rootView, btnRequestMail, tvRequestMail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

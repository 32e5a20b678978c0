/*
 * Binds one row of the top 5 list: a SizeAdjustingTextView for the number and a TextView for the
 * text, inside a LinearLayout root. Either inflate overload inflates the row and passes it to
 * bind, which resolves both children and throws if either is absent.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.SizeAdjustingTextView;

public final class ProfileEditTop5ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SizeAdjustingTextView tvTop5No;

  @NonNull
  public final TextView tvTop5Text;

  /**
   * Private; bind supplies both children only after a non-null check on each.
   */
  private ProfileEditTop5ItemBinding(@NonNull LinearLayout rootView,
      @NonNull SizeAdjustingTextView tvTop5No, @NonNull TextView tvTop5Text) {
    this.rootView = rootView;
    this.tvTop5No = tvTop5No;
    this.tvTop5Text = tvTop5Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditTop5ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditTop5ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the row root as the returned view, while a given parent still
    // provides its layout parameters; attaching happens only when attachToParent is true and
    // parent is non-null.
    View root = inflater.inflate(R.layout.profile_edit_top_5_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditTop5ItemBinding bind(@NonNull View rootView) {
    int id;
    // The number view is looked up first, so if both views are missing, the error names tvTop5No.
    missingId: {
      id = R.id.tvTop5No;
      SizeAdjustingTextView tvTop5No = ViewBindings.findChildViewById(rootView, id);
      if (tvTop5No == null) {
        break missingId;
      }

      id = R.id.tvTop5Text;
      TextView tvTop5Text = ViewBindings.findChildViewById(rootView, id);
      if (tvTop5Text == null) {
        break missingId;
      }

      // The row root must be a LinearLayout for this cast.
      return new ProfileEditTop5ItemBinding((LinearLayout) rootView, tvTop5No, tvTop5Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

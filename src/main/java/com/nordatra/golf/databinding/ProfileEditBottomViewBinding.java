/*
 * Binds the profile_edit_bottom_view layout, a LinearLayout root holding two Buttons and one
 * TextView, to final fields. Both inflate paths end in bind, which finds each child by id and
 * builds the binding only when all three are present. Otherwise it throws a NullPointerException
 * naming the first id that was not found.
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

public final class ProfileEditBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView tvResetPasss;

  private ProfileEditBottomViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull TextView tvResetPasss) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.tvResetPasss = tvResetPasss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to create the root's LayoutParams, and attaching is left to the
   * explicit addView call below.
   */
  @NonNull
  public static ProfileEditBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_edit_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditBottomViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run btnCancel, btnSave, then tvResetPasss, and the first failure ends the block
      // with id still set to that view's id.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The field keeps the exact spelling of the id R.id.tvResetPasss, so both must change
      // together.
      id = R.id.tvResetPasss;
      TextView tvResetPasss = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPasss == null) {
        break missingId;
      }

      // Reached only with all three children non-null; the root is cast to LinearLayout.
      return new ProfileEditBottomViewBinding((LinearLayout) rootView, btnCancel, btnSave,
          tvResetPasss);
    }
    // getResourceName yields the package:type/entry form, for example <package>:id/btnSave when
    // the save button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

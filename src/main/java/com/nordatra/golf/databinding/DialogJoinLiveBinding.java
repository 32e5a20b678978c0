/*
 * Holds typed references to the dialog_join_live layout: a LinearLayout root, two Buttons and an
 * EditText. The inflate overloads build the view tree and hand its root to bind. bind looks up the
 * three children in order and throws on the first one missing, so a returned binding always has
 * all three set.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class DialogJoinLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final EditText edtEnterCode;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private DialogJoinLiveBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnJoin, @NonNull EditText edtEnterCode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnJoin = btnJoin;
    this.edtEnterCode = edtEnterCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; adding it to parent happens in the next
    // step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_join_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinLiveBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Order matters for the report: if btnJoin and edtEnterCode are both absent, the break at
    // btnJoin leaves id as R.id.btnJoin and edtEnterCode is never queried.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.edtEnterCode;
      EditText edtEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterCode == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new DialogJoinLiveBinding((LinearLayout) rootView, btnCancel, btnJoin, edtEnterCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

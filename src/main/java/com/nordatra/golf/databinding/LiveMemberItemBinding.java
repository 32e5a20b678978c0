/*
 * Binds one row of the live member list: the row's RelativeLayout root, a delete button and a name
 * text. inflate builds the row from live_member_item and bind resolves the two children, throwing
 * with the resource name of the first one missing; the root is only cast, never looked up.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class LiveMemberItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView tvMembersName;

  private LiveMemberItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDelete,
      @NonNull TextView tvMembersName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvMembersName = tvMembersName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent passed in, the row gets that parent's layout params but is added only if
    // attachToParent is true, which then needs parent non-null.
    View root = inflater.inflate(R.layout.live_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMemberItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // btn_delete is looked up first, so if both children are missing the message names
      // btn_delete.
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvMembersName;
      TextView tvMembersName = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after both lookups
      // succeed.
      return new LiveMemberItemBinding((RelativeLayout) rootView, btnDelete, tvMembersName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

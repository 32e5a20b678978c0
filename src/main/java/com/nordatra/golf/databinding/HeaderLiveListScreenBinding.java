/*
 * Gives typed, final references to the views of the header_live_list_screen layout, rooted at a
 * LinearLayout. The inflate overloads inflate it, optionally add the root to a parent, and pass it
 * to bind. bind looks up each required child by id and either builds the object through the
 * private constructor or throws naming the first id it could not find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class HeaderLiveListScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView banner;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final EditText edtEnterCode;

  @NonNull
  public final Button topAdd;

  @NonNull
  public final TextView tvIdNewListTitle;

  private HeaderLiveListScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView banner,
      @NonNull Button btnJoin, @NonNull EditText edtEnterCode, @NonNull Button topAdd,
      @NonNull TextView tvIdNewListTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnJoin = btnJoin;
    this.edtEnterCode = edtEnterCode;
    this.topAdd = topAdd;
    this.tvIdNewListTitle = tvIdNewListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLiveListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLiveListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns this layout's root for bind; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.header_live_list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLiveListScreenBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the exception below names its id.
    int id;
    missingId: {
      // Lookups stop at the first missing id; with banner and btnJoin both absent, only banner is
      // reported.
      id = R.id.banner;
      TextView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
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

      id = R.id.top_add;
      Button topAdd = ViewBindings.findChildViewById(rootView, id);
      if (topAdd == null) {
        break missingId;
      }

      id = R.id.tv_id_new_list_title;
      TextView tvIdNewListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNewListTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups succeed, so a root of
      // another type throws ClassCastException rather than the message below.
      return new HeaderLiveListScreenBinding((LinearLayout) rootView, banner, btnJoin, edtEnterCode,
          topAdd, tvIdNewListTitle);
    }
    // Maps the failed id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

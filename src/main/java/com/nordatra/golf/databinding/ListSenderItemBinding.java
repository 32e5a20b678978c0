/*
 * Binds list_sender_item, a LinearLayout row holding a Button, an ImageView and a TextView.
 * inflate reads the layout and passes its root to bind, which finds those three children by id in
 * order and stops at the first missing one. outnerLayoutMain is the root itself rather than a
 * child, so the binding holds the same LinearLayout twice.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ListSenderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final ImageView imgBtnOk;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout outnerLayoutMain;

  @NonNull
  public final TextView txtFriendName;

  private ListSenderItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnNotNow,
      @NonNull ImageView imgBtnOk, @NonNull LinearLayout outnerLayoutMain,
      @NonNull TextView txtFriendName) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.imgBtnOk = imgBtnOk;
    this.outnerLayoutMain = outnerLayoutMain;
    this.txtFriendName = txtFriendName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSenderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false then addView keeps the returned view as the row's root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_sender_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSenderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup; if btn_not_now and img_btn_ok exist but txt_friend_name
    // does not, the block exits with id equal to R.id.txt_friend_name.
    missingId: {
      id = R.id.btn_not_now;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.img_btn_ok;
      ImageView imgBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnOk == null) {
        break missingId;
      }

      // The root is reused with no lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException before txt_friend_name is checked.
      LinearLayout outnerLayoutMain = (LinearLayout) rootView;

      id = R.id.txt_friend_name;
      TextView txtFriendName = ViewBindings.findChildViewById(rootView, id);
      if (txtFriendName == null) {
        break missingId;
      }

      return new ListSenderItemBinding((LinearLayout) rootView, btnNotNow, imgBtnOk,
          outnerLayoutMain, txtFriendName);
    }
    // Resolves the id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

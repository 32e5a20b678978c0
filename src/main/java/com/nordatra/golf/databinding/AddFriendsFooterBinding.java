/*
 * Binds the add_friends_footer layout: a root LinearLayout, also exposed as addFriendsFooter,
 * holding one required button. inflate passes the inflated root to bind, which looks up
 * receive_btn and throws a NullPointerException naming it when absent.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class AddFriendsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; no lookup is made for it.
   */
  @NonNull
  public final LinearLayout addFriendsFooter;

  @NonNull
  public final Button receiveBtn;

  private AddFriendsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addFriendsFooter, @NonNull Button receiveBtn) {
    this.rootView = rootView;
    this.addFriendsFooter = addFriendsFooter;
    this.receiveBtn = receiveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFriendsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFriendsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params, so the inflated root itself reaches bind.
    View root = inflater.inflate(R.layout.add_friends_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFriendsFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root alias is taken before any check, and receive_btn is the only id assigned. A
      // failure message therefore always names receive_btn.
      LinearLayout addFriendsFooter = (LinearLayout) rootView;

      id = R.id.receive_btn;
      Button receiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (receiveBtn == null) {
        break missingId;
      }

      return new AddFriendsFooterBinding((LinearLayout) rootView, addFriendsFooter, receiveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

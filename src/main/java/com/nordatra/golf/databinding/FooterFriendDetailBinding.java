/*
 * Wraps the footer_friend_detail layout, whose LinearLayout root holds one required TextView,
 * loadMoreRound. Both inflate methods build the view tree and hand its root to bind, which looks
 * the TextView up and only then creates the binding, so an instance never holds a null view.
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

public final class FooterFriendDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadMoreRound;

  private FooterFriendDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadMoreRound) {
    this.rootView = rootView;
    this.loadMoreRound = loadMoreRound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so parent only supplies layout parameters; the manual
    // addView below does the attaching, and parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.footer_friend_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterFriendDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.loadMoreRound;
      TextView loadMoreRound = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreRound == null) {
        break missingId;
      }

      return new FooterFriendDetailBinding((LinearLayout) rootView, loadMoreRound);
    }
    // If loadMoreRound is absent, getResourceName returns package:type/entry, so the message ends
    // with id/loadMoreRound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

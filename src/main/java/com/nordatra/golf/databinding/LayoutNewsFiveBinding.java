/*
 * Binds the layout_news_five layout, whose LinearLayout root contains one FrameLayout, news_five.
 * inflate creates the tree from that resource, optionally attaches it, and passes the root to
 * bind. bind requires that single child and throws naming its id if it is absent.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class LayoutNewsFiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout newsFive;

  private LayoutNewsFiveBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout newsFive) {
    this.rootView = rootView;
    this.newsFive = newsFive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false applies the parent's layout params only.
    // The add below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_news_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsFiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the exception below reports.
    int id;
    missingId: {
      View newsFive;
      newsFive = ViewBindings.findChildViewById(rootView, R.id.news_five);
      if (newsFive == null) {
        id = R.id.news_five;
        break missingId;
      }

      // Both casts rely on the layout's types: the root must be a LinearLayout and news_five a
      // FrameLayout, or ClassCastException is thrown.
      return new LayoutNewsFiveBinding((LinearLayout) rootView, (FrameLayout) newsFive);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

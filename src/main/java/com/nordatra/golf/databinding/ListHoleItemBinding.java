/*
 * Binds the list_hole_item layout: a LinearLayout root with an ImageView ivSecret, a LinearLayout
 * linearLayout1, a RelativeLayout rlItem and a TextView tvHoleName. inflate creates the tree from
 * that resource, optionally attaches it, then hands the root to bind. bind looks up the four views
 * in field order and builds the holder only if all of them are present.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ListHoleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSecret;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvHoleName;

  private ListHoleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSecret,
      @NonNull LinearLayout linearLayout1, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvHoleName) {
    this.rootView = rootView;
    this.ivSecret = ivSecret;
    this.linearLayout1 = linearLayout1;
    this.rlItem = rlItem;
    this.tvHoleName = tvHoleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the parent only supplies layout params. The add below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_hole_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHoleItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the exception below reports.
    int id;
    // The four lookups run ivSecret, linearLayout1, rlItem, tvHoleName. For example, if rlItem and
    // tvHoleName are both missing, the exception names rlItem and tvHoleName is never searched.
    missingId: {
      View ivSecret;
      ivSecret = ViewBindings.findChildViewById(rootView, R.id.ivSecret);
      if (ivSecret == null) {
        id = R.id.ivSecret;
        break missingId;
      }

      View linearLayout1;
      linearLayout1 = ViewBindings.findChildViewById(rootView, R.id.linearLayout1);
      if (linearLayout1 == null) {
        id = R.id.linearLayout1;
        break missingId;
      }

      View rlItem;
      rlItem = ViewBindings.findChildViewById(rootView, R.id.rlItem);
      if (rlItem == null) {
        id = R.id.rlItem;
        break missingId;
      }

      View tvHoleName;
      tvHoleName = ViewBindings.findChildViewById(rootView, R.id.tvHoleName);
      if (tvHoleName == null) {
        id = R.id.tvHoleName;
        break missingId;
      }

      // Each cast assumes the type declared in the layout. A view with the right id but a
      // different class throws ClassCastException here.
      return new ListHoleItemBinding((LinearLayout) rootView, (ImageView) ivSecret,
          (LinearLayout) linearLayout1, (RelativeLayout) rlItem, (TextView) tvHoleName);
    }
    // Reached only through a break, so id always holds the first missing view. getResourceName
    // gives its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

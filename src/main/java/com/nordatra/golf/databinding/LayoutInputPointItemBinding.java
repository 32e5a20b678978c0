/*
 * Binds the layout_input_point_item layout to typed fields for its container view and three text
 * views. inflate creates the tree from that resource, optionally adds it to a parent, then calls
 * bind. bind looks up top, tvName, tvScore and tvTotal in that order and fails on the first one it
 * cannot find. The result only holds references to the views and changes none of them.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.SizeAdjustingTextView;

public final class LayoutInputPointItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final SizeAdjustingTextView tvName;

  @NonNull
  public final SizeAdjustingTextView tvScore;

  @NonNull
  public final SizeAdjustingTextView tvTotal;

  private LayoutInputPointItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout top,
      @NonNull SizeAdjustingTextView tvName, @NonNull SizeAdjustingTextView tvScore,
      @NonNull SizeAdjustingTextView tvTotal) {
    this.rootView = rootView;
    this.top = top;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. The add happens in the
    // next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_input_point_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputPointItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the exception below reports.
    int id;
    // Lookups run in field order, so if tvName and tvTotal are both absent, the exception names
    // tvName only.
    missingId: {
      View top;
      top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        id = R.id.top;
        break missingId;
      }

      View tvName;
      tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      View tvScore;
      tvScore = ViewBindings.findChildViewById(rootView, R.id.tvScore);
      if (tvScore == null) {
        id = R.id.tvScore;
        break missingId;
      }

      View tvTotal;
      tvTotal = ViewBindings.findChildViewById(rootView, R.id.tvTotal);
      if (tvTotal == null) {
        id = R.id.tvTotal;
        break missingId;
      }

      // Each cast assumes the view types declared in the layout. A view with the right id but
      // another class raises ClassCastException here instead of the missing-view exception.
      return new LayoutInputPointItemBinding((LinearLayout) rootView, (LinearLayout) top,
          (SizeAdjustingTextView) tvName, (SizeAdjustingTextView) tvScore,
          (SizeAdjustingTextView) tvTotal);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Binds the layout_input_point_header layout to typed fields. inflate builds the view tree from
 * that resource, optionally adds it to a parent, and hands the root to bind. bind looks up the one
 * required child and builds an immutable holder. The root LinearLayout also serves as llHeader, so
 * only tvPointHeader is searched for.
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

public final class LayoutInputPointHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child with
   * this id.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final SizeAdjustingTextView tvPointHeader;

  private LayoutInputPointHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull SizeAdjustingTextView tvPointHeader) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.tvPointHeader = tvPointHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputPointHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputPointHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params to the root
    // without adding it. The add happens separately below and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_input_point_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputPointHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the exception below reports.
    int id;
    missingId: {
      LinearLayout llHeader = (LinearLayout) rootView;

      View tvPointHeader;
      tvPointHeader = ViewBindings.findChildViewById(rootView, R.id.tvPointHeader);
      if (tvPointHeader == null) {
        id = R.id.tvPointHeader;
        break missingId;
      }

      return new LayoutInputPointHeaderBinding((LinearLayout) rootView, llHeader,
          (SizeAdjustingTextView) tvPointHeader);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. This line
    // runs only when the block above was left by a break.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Binds the more_result_item layout, a LinearLayout root holding a Button and a TextView, to typed
 * final fields. Inflating goes through bind, which finds both children in declared order and stops
 * at the first absent one with a NullPointerException that names its resource.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class MoreResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMoreResult;

  @NonNull
  public final TextView vLineMoreResult;

  private MoreResultItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnMoreResult,
      @NonNull TextView vLineMoreResult) {
    this.rootView = rootView;
    this.btnMoreResult = btnMoreResult;
    this.vLineMoreResult = vLineMoreResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this step; the view is attached by the addView call
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.more_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreResultItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id left at that view's ID; if both children
    // are absent, btnMoreResult is checked first and is the one reported.
    missingId: {
      id = R.id.btnMoreResult;
      Button btnMoreResult = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreResult == null) {
        break missingId;
      }

      id = R.id.vLineMoreResult;
      TextView vLineMoreResult = ViewBindings.findChildViewById(rootView, id);
      if (vLineMoreResult == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new MoreResultItemBinding((LinearLayout) rootView, btnMoreResult, vLineMoreResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

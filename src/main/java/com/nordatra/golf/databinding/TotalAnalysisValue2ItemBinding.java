/*
 * Gives typed references to the title and value text views of the second value item layout.
 * inflate builds the item from its own resource and passes the root to bind. bind looks up the two
 * views in order and either returns the holder or throws naming the first missing id.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class TotalAnalysisValue2ItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private TotalAnalysisValue2ItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalAnalysisValue2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and the caller must place getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalAnalysisValue2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is added to parent only through the flag below,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.total_analysis_value_2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalAnalysisValue2ItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.tvTitle;
      // The search covers only descendants of the root, and a view of another class fails here
      // through the generic return type.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, and fails with ClassCastException if the root is
      // not a RelativeLayout.
      return new TotalAnalysisValue2ItemBinding((RelativeLayout) rootView, tvTitle, tvValue);
    }
    // When both views are absent, only tvTitle is reported, because the block breaks at the first
    // null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

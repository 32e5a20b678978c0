/*
 * Gives typed access to the item_arrow_analysis_chart layout: a ConstraintLayout root holding an
 * ImageView, imgArrowUp, and a TextView, tvLabelPar3. Both children are required. bind looks them
 * up in that order and throws a NullPointerException naming the first missing id, so a constructed
 * instance never has null fields.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemArrowAnalysisChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrowUp;

  @NonNull
  public final TextView tvLabelPar3;

  private ItemArrowAnalysisChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrowUp, @NonNull TextView tvLabelPar3) {
    this.rootView = rootView;
    this.imgArrowUp = imgArrowUp;
    this.tvLabelPar3 = tvLabelPar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrowAnalysisChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrowAnalysisChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent resolves layout params, while attaching, if requested, is left
    // to addView so bind receives the layout root.
    View root = inflater.inflate(R.layout.item_arrow_analysis_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrowAnalysisChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup stops at the first break: if both children are missing, the message names imgArrowUp,
    // because tvLabelPar3 is never searched for.
    missingId: {
      id = R.id.imgArrowUp;
      ImageView imgArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowUp == null) {
        break missingId;
      }

      id = R.id.tvLabelPar3;
      TextView tvLabelPar3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPar3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new ItemArrowAnalysisChartBinding((ConstraintLayout) rootView, imgArrowUp, tvLabelPar3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

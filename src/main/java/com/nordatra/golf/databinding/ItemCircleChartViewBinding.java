/*
 * Binds the item_circle_chart_view layout, a ConstraintLayout holding a CircleProgress named chart
 * and two TextViews, tvChartDes and tvChartValue. inflate produces the view tree and bind resolves
 * the three children in that order, requiring each one. The resulting fields stay fixed for the
 * life of the instance.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.CircleProgress;

public final class ItemCircleChartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup in bind is generic, and the assignment gives the result its CircleProgress type; a
   * view with this id of another type throws ClassCastException in bind.
   */
  @NonNull
  public final CircleProgress chart;

  @NonNull
  public final TextView tvChartDes;

  @NonNull
  public final TextView tvChartValue;

  private ItemCircleChartViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgress chart, @NonNull TextView tvChartDes, @NonNull TextView tvChartValue) {
    this.rootView = rootView;
    this.chart = chart;
    this.tvChartDes = tvChartDes;
    this.tvChartValue = tvChartValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call and addView attaches when asked, so bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.item_circle_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleChartViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order chart, tvChartDes, tvChartValue decides what is reported: with tvChartDes and
    // tvChartValue both missing, the exception names tvChartDes.
    missingId: {
      id = R.id.chart;
      CircleProgress chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.tvChartDes;
      TextView tvChartDes = ViewBindings.findChildViewById(rootView, id);
      if (tvChartDes == null) {
        break missingId;
      }

      id = R.id.tvChartValue;
      TextView tvChartValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChartValue == null) {
        break missingId;
      }

      // Reached only with all three children found; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemCircleChartViewBinding((ConstraintLayout) rootView, chart, tvChartDes,
          tvChartValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the scorecard_me_table_left_vertical layout: a LinearLayout root and
 * six text view cells. This layout's cell ids match those of scorecard_me_table_left, and the
 * class exposes the same six field names. inflate produces the view tree, and bind turns it into
 * an instance only if every cell is present. Otherwise it throws and names the first absent id.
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

public final class ScorecardMeTableLeftVerticalBinding implements ViewBinding {
  /**
   * Top LinearLayout of the inflated layout, handed out by getRoot. It is the only view not
   * located by an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFaiway;

  @NonNull
  public final TextView tvGir;

  @NonNull
  public final TextView tvOb;

  @NonNull
  public final TextView tvSandShot;

  @NonNull
  public final TextView tvTeeOffClub;

  @NonNull
  public final TextView tvWaterHazard;

  private ScorecardMeTableLeftVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFaiway, @NonNull TextView tvGir, @NonNull TextView tvOb,
      @NonNull TextView tvSandShot, @NonNull TextView tvTeeOffClub,
      @NonNull TextView tvWaterHazard) {
    this.rootView = rootView;
    this.tvFaiway = tvFaiway;
    this.tvGir = tvGir;
    this.tvOb = tvOb;
    this.tvSandShot = tvSandShot;
    this.tvTeeOffClub = tvTeeOffClub;
    this.tvWaterHazard = tvWaterHazard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorecardMeTableLeftVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so no container layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardMeTableLeftVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as this layout's root even when parent is
    // given. The addView below attaches it when requested, which requires parent to be non-null in
    // that case.
    View root = inflater.inflate(R.layout.scorecard_me_table_left_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorecardMeTableLeftVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Cells are checked from tvFaiway to tvWaterHazard, and id is reassigned before each lookup.
    // Breaking out therefore carries the first missing id. If only tvWaterHazard is absent, the
    // other five are found and the message names tvWaterHazard.
    missingId: {
      id = R.id.tvFaiway;
      TextView tvFaiway = ViewBindings.findChildViewById(rootView, id);
      if (tvFaiway == null) {
        break missingId;
      }

      id = R.id.tvGir;
      TextView tvGir = ViewBindings.findChildViewById(rootView, id);
      if (tvGir == null) {
        break missingId;
      }

      id = R.id.tvOb;
      TextView tvOb = ViewBindings.findChildViewById(rootView, id);
      if (tvOb == null) {
        break missingId;
      }

      id = R.id.tvSandShot;
      TextView tvSandShot = ViewBindings.findChildViewById(rootView, id);
      if (tvSandShot == null) {
        break missingId;
      }

      id = R.id.tvTeeOffClub;
      TextView tvTeeOffClub = ViewBindings.findChildViewById(rootView, id);
      if (tvTeeOffClub == null) {
        break missingId;
      }

      id = R.id.tvWaterHazard;
      TextView tvWaterHazard = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterHazard == null) {
        break missingId;
      }

      // This cast to LinearLayout is reached only once all six cells are found. A differently
      // typed root then throws ClassCastException.
      return new ScorecardMeTableLeftVerticalBinding((LinearLayout) rootView, tvFaiway, tvGir, tvOb,
          tvSandShot, tvTeeOffClub, tvWaterHazard);
    }
    // Only reachable through a break; the integer id is converted to its resource name so the
    // NullPointerException message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

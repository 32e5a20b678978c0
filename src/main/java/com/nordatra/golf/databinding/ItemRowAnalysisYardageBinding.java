/*
 * Binds the inflated analysis-yardage row to its LinearLayout root and two TextViews looked up by
 * id. Callers reach bind either directly with an existing view or through inflate; bind checks
 * both children in order and builds the immutable instance only when both exist, otherwise
 * throwing a NullPointerException that names the missing id.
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

public final class ItemRowAnalysisYardageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnalysisScore;

  @NonNull
  public final TextView tvAnalysisYardage;

  private ItemRowAnalysisYardageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnalysisScore, @NonNull TextView tvAnalysisYardage) {
    this.rootView = rootView;
    this.tvAnalysisScore = tvAnalysisScore;
    this.tvAnalysisYardage = tvAnalysisYardage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowAnalysisYardageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: parent is null and attachToParent false, so the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowAnalysisYardageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_row_analysis_yardage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowAnalysisYardageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvAnalysisScore;
      TextView tvAnalysisScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisScore == null) {
        break missingId;
      }

      // Checked only after tvAnalysisScore is found, so if both are missing the error names
      // tvAnalysisScore, not this id.
      id = R.id.tvAnalysisYardage;
      TextView tvAnalysisYardage = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisYardage == null) {
        break missingId;
      }

      return new ItemRowAnalysisYardageBinding((LinearLayout) rootView, tvAnalysisScore,
          tvAnalysisYardage);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

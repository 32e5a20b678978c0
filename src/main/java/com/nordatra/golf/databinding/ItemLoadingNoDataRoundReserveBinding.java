/*
 * Wraps the item_loading_no_data_round_reserve layout, holding a FrameLayout, a LinearLayout and a
 * TextView found under a LinearLayout root. inflate creates the tree and always hands the root to
 * bind. bind resolves the three children in order and either returns a binding with all of them
 * non-null or throws a NullPointerException naming the first absent ID.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemLoadingNoDataRoundReserveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adsViewRound;

  @NonNull
  public final LinearLayout lnErrorLoad;

  @NonNull
  public final TextView tvErrorPlan;

  private ItemLoadingNoDataRoundReserveBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adsViewRound, @NonNull LinearLayout lnErrorLoad,
      @NonNull TextView tvErrorPlan) {
    this.rootView = rootView;
    this.adsViewRound = adsViewRound;
    this.lnErrorLoad = lnErrorLoad;
    this.tvErrorPlan = tvErrorPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingNoDataRoundReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingNoDataRoundReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches afterwards so bind gets the layout root, not the parent that
    // LayoutInflater returns when attaching. The parent, if any, still provides layout params.
    View root = inflater.inflate(R.layout.item_loading_no_data_round_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingNoDataRoundReserveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.ads_view_round;
      FrameLayout adsViewRound = ViewBindings.findChildViewById(rootView, id);
      if (adsViewRound == null) {
        break missingId;
      }

      id = R.id.ln_error_load;
      LinearLayout lnErrorLoad = ViewBindings.findChildViewById(rootView, id);
      if (lnErrorLoad == null) {
        break missingId;
      }

      id = R.id.tv_error_plan;
      TextView tvErrorPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPlan == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemLoadingNoDataRoundReserveBinding((LinearLayout) rootView, adsViewRound,
          lnErrorLoad, tvErrorPlan);
    }
    // For example, if ads_view_round and ln_error_load resolve but tv_error_plan does not, id
    // still holds R.id.tv_error_plan and the message reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

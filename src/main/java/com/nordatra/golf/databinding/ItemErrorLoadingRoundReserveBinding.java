/*
 * Binds the item_error_loading_round_reserve layout: a LinearLayout root holding a FrameLayout, an
 * inner LinearLayout and a TextView. inflate builds the tree and passes it to bind, and bind can
 * also wrap a tree inflated elsewhere. bind checks the three children in order and returns only a
 * complete binding, throwing a NullPointerException with the resource name of the first one it
 * cannot find.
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

@SuppressWarnings("all")
public final class ItemErrorLoadingRoundReserveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adsViewRound;

  @NonNull
  public final LinearLayout lnErrorLoad;

  @NonNull
  public final TextView tvErrorPlan;

  private ItemErrorLoadingRoundReserveBinding(@NonNull LinearLayout rootView,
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
  public static ItemErrorLoadingRoundReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorLoadingRoundReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_error_loading_round_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorLoadingRoundReserveBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id set.
    int id;
    missingId: {
      id = R.id.ads_view_round;
      // The FrameLayout is a descendant found by id, so the root's own type does not matter for
      // this field; only the final cast requires a LinearLayout root.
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

      return new ItemErrorLoadingRoundReserveBinding((LinearLayout) rootView, adsViewRound,
          lnErrorLoad, tvErrorPlan);
    }
    // Reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

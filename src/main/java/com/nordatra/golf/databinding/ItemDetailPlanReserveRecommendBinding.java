/*
 * Ties the four views of the item_detail_plan_reserve_recommend layout to typed fields. inflate
 * creates the tree from that layout and hands its root to bind. bind finds each child by id, and
 * builds the binding only when all are present. Otherwise it throws with the name of the first
 * child missing.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemDetailPlanReserveRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnRakute;

  @NonNull
  public final ImageView ivRakute;

  /**
   * Only a reference to the list view is held. No adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rcDetailPlanReserveCommend;

  @NonNull
  public final TextView textView19;

  /**
   * Called only by bind, after all four lookups have returned views.
   */
  private ItemDetailPlanReserveRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnRakute, @NonNull ImageView ivRakute,
      @NonNull RecyclerView rcDetailPlanReserveCommend, @NonNull TextView textView19) {
    this.rootView = rootView;
    this.btnRakute = btnRakute;
    this.ivRakute = ivRakute;
    this.rcDetailPlanReserveCommend = rcDetailPlanReserveCommend;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailPlanReserveRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailPlanReserveRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attachment is done by addView below, so inflate
    // returns the item root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_plan_reserve_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailPlanReserveRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run btn_rakute, iv_rakute, rc_detail_plan_reserve_commend, textView19. A null at any
    // step exits with id naming that view, and later views are not looked up.
    missingId: {
      id = R.id.btn_rakute;
      RelativeLayout btnRakute = ViewBindings.findChildViewById(rootView, id);
      if (btnRakute == null) {
        break missingId;
      }

      id = R.id.iv_rakute;
      ImageView ivRakute = ViewBindings.findChildViewById(rootView, id);
      if (ivRakute == null) {
        break missingId;
      }

      id = R.id.rc_detail_plan_reserve_commend;
      RecyclerView rcDetailPlanReserveCommend = ViewBindings.findChildViewById(rootView, id);
      if (rcDetailPlanReserveCommend == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemDetailPlanReserveRecommendBinding((LinearLayout) rootView, btnRakute, ivRakute,
          rcDetailPlanReserveCommend, textView19);
    }
    // Only a break reaches here; the id becomes a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one inflated recommendation row to typed references for its RelativeLayout root, a Button,
 * an ImageView and two TextViews. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing view to bind. Both paths end in bind, which resolves each child by
 * id and builds the single immutable instance. A missing child stops binding with a
 * NullPointerException naming the first absent id, and lnRakute is not looked up but is the root
 * view itself.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemRakutenDetailReserveRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStockCount;

  @NonNull
  public final ImageView imgButton;

  @NonNull
  public final RelativeLayout lnRakute;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind, after each reference has been checked non-null.
   */
  private ItemRakutenDetailReserveRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStockCount, @NonNull ImageView imgButton,
      @NonNull RelativeLayout lnRakute, @NonNull TextView tvPlanName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnStockCount = btnStockCount;
    this.imgButton = imgButton;
    this.lnRakute = lnRakute;
    this.tvPlanName = tvPlanName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRakutenDetailReserveRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRakutenDetailReserveRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply LayoutParams for the root, but attachment is left
    // false here and done by addView below, so bind always receives the inflated root itself; with
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_rakuten_detail_reserve_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRakutenDetailReserveRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_stockCount;
      Button btnStockCount = ViewBindings.findChildViewById(rootView, id);
      if (btnStockCount == null) {
        break missingId;
      }

      id = R.id.img_button;
      ImageView imgButton = ViewBindings.findChildViewById(rootView, id);
      if (imgButton == null) {
        break missingId;
      }

      // lnRakute comes from casting rootView rather than from an id lookup, so it is the same
      // object getRoot returns; a root of another type throws ClassCastException here, but only
      // after the first two lookups succeed.
      RelativeLayout lnRakute = (RelativeLayout) rootView;

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemRakutenDetailReserveRecommendBinding((RelativeLayout) rootView, btnStockCount,
          imgButton, lnRakute, tvPlanName, tvPrice);
    }
    // id still holds the last id tried, so the message names the first missing view; e.g. with
    // only tv_price absent, the text ends in the package:id/tv_price name of R.id.tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

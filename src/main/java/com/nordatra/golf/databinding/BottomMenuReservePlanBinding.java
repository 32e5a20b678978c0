/*
 * Binds bottom_menu_reserve_plan: a RelativeLayout root holding a TabLayout and three TabItem
 * entries. inflate builds the views and bind looks up all four ids in order, stopping at the first
 * absent one with a NullPointerException that names it.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class BottomMenuReservePlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabItem tabRecommadReserve;

  @NonNull
  public final TabLayout tabReserve;

  @NonNull
  public final TabItem tabSearchRakutenReserve;

  @NonNull
  public final TabItem tabSearchReserve;

  private BottomMenuReservePlanBinding(@NonNull RelativeLayout rootView,
      @NonNull TabItem tabRecommadReserve, @NonNull TabLayout tabReserve,
      @NonNull TabItem tabSearchRakutenReserve, @NonNull TabItem tabSearchReserve) {
    this.rootView = rootView;
    this.tabRecommadReserve = tabRecommadReserve;
    this.tabReserve = tabReserve;
    this.tabSearchRakutenReserve = tabSearchRakutenReserve;
    this.tabSearchReserve = tabSearchReserve;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuReservePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuReservePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_menu_reserve_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuReservePlanBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    missingId: {
      // Lookups run in the alphabetical order of the id names, and that order decides which id is
      // reported when several are absent. For example, with tab_reserve and tab_search_reserve
      // both missing, the break leaves id at R.id.tab_reserve and the message names only that one.
      id = R.id.tab_recommad_reserve;
      TabItem tabRecommadReserve = ViewBindings.findChildViewById(rootView, id);
      if (tabRecommadReserve == null) {
        break missingId;
      }

      id = R.id.tab_reserve;
      TabLayout tabReserve = ViewBindings.findChildViewById(rootView, id);
      if (tabReserve == null) {
        break missingId;
      }

      id = R.id.tab_search_rakuten_reserve;
      TabItem tabSearchRakutenReserve = ViewBindings.findChildViewById(rootView, id);
      if (tabSearchRakutenReserve == null) {
        break missingId;
      }

      id = R.id.tab_search_reserve;
      TabItem tabSearchReserve = ViewBindings.findChildViewById(rootView, id);
      if (tabSearchReserve == null) {
        break missingId;
      }

      // TabItem arguments share a type, so their order must match the constructor's parameters or
      // the fields would hold the wrong tabs without any error. The root cast requires a
      // RelativeLayout.
      return new BottomMenuReservePlanBinding((RelativeLayout) rootView, tabRecommadReserve,
          tabReserve, tabSearchRakutenReserve, tabSearchReserve);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

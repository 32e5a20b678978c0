/*
 * Binds the menu_reserve_plan layout, whose root is a ConstraintLayout, to its single required
 * child, a TabLayout. Both inflate overloads route through bind, which looks that child up and
 * either returns the binding or throws a NullPointerException naming the absent ID.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.google.android.material.tabs.TabLayout;

public final class MenuReservePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabsMenuReserve;

  private MenuReservePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabsMenuReserve) {
    this.rootView = rootView;
    this.tabsMenuReserve = tabsMenuReserve;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuReservePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuReservePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent still supplies layout params, and
    // the addView below does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.menu_reserve_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuReservePlanBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tabsMenuReserve;
      TabLayout tabsMenuReserve = ViewBindings.findChildViewById(rootView, id);
      if (tabsMenuReserve == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new MenuReservePlanBinding((ConstraintLayout) rootView, tabsMenuReserve);
    }
    // Reached only through the break above, so id is the TabLayout's ID; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

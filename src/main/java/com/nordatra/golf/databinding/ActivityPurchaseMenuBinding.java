/*
 * Holds typed references to the purchase menu layout's three buttons and its included header, each
 * found once by id in bind. inflate builds the layout and passes the new root to bind. bind checks
 * buttons 1, 2 and 3 in that order, then the header, and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ActivityPurchaseMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind fills it by casting the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout playerHistorySt2;

  @NonNull
  public final Button purchaseItem1;

  @NonNull
  public final Button purchaseItem2;

  @NonNull
  public final Button purchaseItem3;

  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  private ActivityPurchaseMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout playerHistorySt2, @NonNull Button purchaseItem1,
      @NonNull Button purchaseItem2, @NonNull Button purchaseItem3,
      @NonNull HeaderLayoutBinding topMenuLayout) {
    this.rootView = rootView;
    this.playerHistorySt2 = playerHistorySt2;
    this.purchaseItem1 = purchaseItem1;
    this.purchaseItem2 = purchaseItem2;
    this.purchaseItem3 = purchaseItem3;
    this.topMenuLayout = topMenuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root, not the parent;
    // attachment happens separately below, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_purchase_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseMenuBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // This cast cannot break out of the block; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout playerHistorySt2 = (LinearLayout) rootView;

      id = R.id.purchase_item_1;
      Button purchaseItem1 = ViewBindings.findChildViewById(rootView, id);
      if (purchaseItem1 == null) {
        break missingId;
      }

      id = R.id.purchase_item_2;
      Button purchaseItem2 = ViewBindings.findChildViewById(rootView, id);
      if (purchaseItem2 == null) {
        break missingId;
      }

      id = R.id.purchase_item_3;
      Button purchaseItem3 = ViewBindings.findChildViewById(rootView, id);
      if (purchaseItem3 == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Binds the header's own children; this call can throw for a view missing inside the header.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      return new ActivityPurchaseMenuBinding((LinearLayout) rootView, playerHistorySt2,
          purchaseItem1, purchaseItem2, purchaseItem3, binding_topMenuLayout);
    }
    // Reached only through a break, with id still holding the last id tried, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

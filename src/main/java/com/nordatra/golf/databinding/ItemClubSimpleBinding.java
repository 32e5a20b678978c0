/*
 * Ties the three views of the item_club_simple layout to typed fields. The view tree comes from
 * inflate or from a caller. bind looks up each child by id and builds the binding only if none is
 * missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemClubSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClubCheck;

  @NonNull
  public final RelativeLayout layoutClubItem;

  @NonNull
  public final TextView tvClubName;

  /**
   * Only bind calls this constructor, and only once all three views are found.
   */
  private ItemClubSimpleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClubCheck,
      @NonNull RelativeLayout layoutClubItem, @NonNull TextView tvClubName) {
    this.rootView = rootView;
    this.imgClubCheck = imgClubCheck;
    this.layoutClubItem = layoutClubItem;
    this.tvClubName = tvClubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, and false keeps inflate returning the item
    // root. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_club_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go in the order img_club_check, layout_club_item, tv_club_name. The first null exits
    // with id set to that view's id, and later views are not looked up.
    missingId: {
      id = R.id.img_club_check;
      ImageView imgClubCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgClubCheck == null) {
        break missingId;
      }

      id = R.id.layout_club_item;
      RelativeLayout layoutClubItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutClubItem == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other class throws
      // ClassCastException.
      return new ItemClubSimpleBinding((LinearLayout) rootView, imgClubCheck, layoutClubItem,
          tvClubName);
    }
    // Only reached after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

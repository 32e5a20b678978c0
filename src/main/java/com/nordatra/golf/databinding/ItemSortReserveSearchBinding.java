/*
 * Inflates or wraps the item_sort_reserve_search layout, whose root is a RelativeLayout, and
 * exposes that root as rlSort along with the ic_sort image and the sort text. Every entry point
 * ends in bind. bind resolves ic_sort, then sort_text, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemSortReserveSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icSort;

  /**
   * Refers to the root view itself, so this field and getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlSort;

  @NonNull
  public final TextView sortText;

  private ItemSortReserveSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icSort, @NonNull RelativeLayout rlSort, @NonNull TextView sortText) {
    this.rootView = rootView;
    this.icSort = icSort;
    this.rlSort = rlSort;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortReserveSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortReserveSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sort_reserve_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The holder is returned even when the root is attached, so callers reach the child views the
    // same way in both modes.
    return bind(root);
  }

  @NonNull
  public static ItemSortReserveSearchBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      id = R.id.ic_sort;
      ImageView icSort = ViewBindings.findChildViewById(rootView, id);
      if (icSort == null) {
        break missingId;
      }

      // There is no lookup here because the root doubles as rlSort, so only ic_sort and sort_text
      // can trigger the missing-view error.
      RelativeLayout rlSort = (RelativeLayout) rootView;

      id = R.id.sort_text;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      return new ItemSortReserveSearchBinding((RelativeLayout) rootView, icSort, rlSort, sortText);
    }
    // The order of the checks decides which id is reported: if both children are absent, the
    // message names ic_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

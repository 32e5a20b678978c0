/*
 * Inflates or wraps the item_sort_friend_search_drop_down layout and exposes its root
 * ConstraintLayout, the sort_selected image and the sort text as final fields. Both inflate
 * overloads end in bind. bind checks the two required children in order and either builds the
 * holder or throws with the resource name of the first one that is absent.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemSortFriendSearchDropDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for an id, so no
   * missing-view check applies to it.
   */
  @NonNull
  public final ConstraintLayout rlSortDropDown;

  @NonNull
  public final ImageView sortSelected;

  @NonNull
  public final TextView sortText;

  private ItemSortFriendSearchDropDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlSortDropDown, @NonNull ImageView sortSelected,
      @NonNull TextView sortText) {
    this.rootView = rootView;
    this.rlSortDropDown = rlSortDropDown;
    this.sortSelected = sortSelected;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortFriendSearchDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortFriendSearchDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_sort_friend_search_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortFriendSearchDropDownBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
      // even when both children exist.
      ConstraintLayout rlSortDropDown = (ConstraintLayout) rootView;

      id = R.id.sort_selected;
      ImageView sortSelected = ViewBindings.findChildViewById(rootView, id);
      if (sortSelected == null) {
        break missingId;
      }

      id = R.id.sort_text;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      return new ItemSortFriendSearchDropDownBinding((ConstraintLayout) rootView, rlSortDropDown,
          sortSelected, sortText);
    }
    // Example: if sort_selected is found but sort_text is absent, id stays at R.id.sort_text, and
    // getResourceName turns it into the full package:type/name string shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

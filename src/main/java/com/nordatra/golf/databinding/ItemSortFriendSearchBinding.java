/*
 * Inflates or wraps the item_sort_friend_search layout and exposes its arrow image, its sort text
 * and its root ConstraintLayout as final fields. Both inflate overloads pass the new view to bind.
 * bind looks up each required child by id and either builds the holder or throws, naming the first
 * id it could not find.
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

public final class ItemSortFriendSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Holds the same object as the root, because bind casts rootView itself instead of looking this
   * view up by id.
   */
  @NonNull
  public final ConstraintLayout clSortMain;

  @NonNull
  public final TextView sortText;

  private ItemSortFriendSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ConstraintLayout clSortMain,
      @NonNull TextView sortText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.clSortMain = clSortMain;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs, and the
    // parent only supplies layout params. With attachToParent true but a null parent, the addView
    // call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_sort_friend_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortFriendSearchBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The root itself serves as clSortMain, so a root that is not a ConstraintLayout fails here
      // with a ClassCastException, not with the missing-view error.
      ConstraintLayout clSortMain = (ConstraintLayout) rootView;

      id = R.id.sort_text;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      return new ItemSortFriendSearchBinding((ConstraintLayout) rootView, arrow, clSortMain,
          sortText);
    }
    // Reached only through a break. If arrow is absent, id still equals R.id.arrow, so the message
    // names that resource and sort_text is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

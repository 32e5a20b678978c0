/*
 * Binds the item_friend_request_header layout, whose RelativeLayout root is exposed both through
 * getRoot() and as container and holds one TextView child. bind takes a tree from either inflate
 * overload or from the caller, finds the TextView by id and builds the binding, or throws a
 * NullPointerException naming the missing id.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

@SuppressWarnings("all")
public final class ItemFriendRequestHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvSection;

  private ItemFriendRequestHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView tvSection) {
    this.rootView = rootView;
    this.container = container;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendRequestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendRequestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params without adding the view; the
    // explicit addView then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_friend_request_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendRequestHeaderBinding bind(@NonNull View rootView) {
    // container and rootView end up as the same object; the cast happens first, so a wrong root
    // type fails before the TextView lookup.
    RelativeLayout container = (RelativeLayout) rootView;

    // On the first missing child view, leave the block with its id set.
    int id;
    missingId: {
      id = R.id.tv_section;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      return new ItemFriendRequestHeaderBinding((RelativeLayout) rootView, container, tvSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

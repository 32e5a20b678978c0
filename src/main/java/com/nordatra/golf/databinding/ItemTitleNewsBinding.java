/*
 * Inflates or wraps the item_title_news layout, a LinearLayout root holding a divider view and the
 * text_pickup text. Both inflate overloads pass the new view to bind, which looks up the two
 * children in order and builds the holder only when both are present.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemTitleNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any widget that carries the divider id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView textPickup;

  private ItemTitleNewsBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView textPickup) {
    this.rootView = rootView;
    this.divider = divider;
    this.textPickup = textPickup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to build params from, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_title_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleNewsBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_pickup;
      TextView textPickup = ViewBindings.findChildViewById(rootView, id);
      if (textPickup == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, after both lookups succeed, so a wrong root type
      // shows up only once the children are known to exist.
      return new ItemTitleNewsBinding((LinearLayout) rootView, divider, textPickup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

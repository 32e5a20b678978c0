/*
 * Binds one entry of the item_drill_list layout: a LinearLayout root with two ImageViews, an inner
 * LinearLayout, two TextViews and a plain View at the bottom. bind resolves all six children by
 * id, in the order the fields are declared, and builds the binding only after every lookup has
 * succeeded. The first missing child ends the search; its id is reported in a
 * NullPointerException, and the later children are never looked up. The inflate overloads differ
 * only in whether a parent is supplied and whether the new view is added to it.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

@SuppressWarnings("all")
public final class ItemDrillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDrillList;

  @NonNull
  public final ImageView imgDrillListNew;

  @NonNull
  public final LinearLayout lnDrillListMain;

  @NonNull
  public final TextView tvDrillListEnd;

  @NonNull
  public final TextView tvDrillListRight;

  @NonNull
  public final View viewBottomDrillList;

  private ItemDrillListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDrillList,
      @NonNull ImageView imgDrillListNew, @NonNull LinearLayout lnDrillListMain,
      @NonNull TextView tvDrillListEnd, @NonNull TextView tvDrillListRight,
      @NonNull View viewBottomDrillList) {
    this.rootView = rootView;
    this.imgDrillList = imgDrillList;
    this.imgDrillListNew = imgDrillListNew;
    this.lnDrillListMain = lnDrillListMain;
    this.tvDrillListEnd = tvDrillListEnd;
    this.tvDrillListRight = tvDrillListRight;
    this.viewBottomDrillList = viewBottomDrillList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so layout params can come from parent without the inflater
    // attaching; attaching, if asked, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrillListBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id set.
    int id;
    missingId: {
      // Example: if img_drill_list_new and view_bottom_drill_list were both absent, the first
      // check passes, the second breaks out with id set to img_drill_list_new, and that name
      // appears in the message.
      id = R.id.img_drill_list;
      ImageView imgDrillList = ViewBindings.findChildViewById(rootView, id);
      if (imgDrillList == null) {
        break missingId;
      }

      id = R.id.img_drill_list_new;
      ImageView imgDrillListNew = ViewBindings.findChildViewById(rootView, id);
      if (imgDrillListNew == null) {
        break missingId;
      }

      id = R.id.lnDrillListMain;
      LinearLayout lnDrillListMain = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillListMain == null) {
        break missingId;
      }

      id = R.id.tv_drill_list_end;
      TextView tvDrillListEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillListEnd == null) {
        break missingId;
      }

      id = R.id.tv_drill_list_right;
      TextView tvDrillListRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillListRight == null) {
        break missingId;
      }

      id = R.id.view_bottom_drill_list;
      // A bare View needs no cast, but it must still be present; a null here aborts like the typed
      // lookups.
      View viewBottomDrillList = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDrillList == null) {
        break missingId;
      }

      return new ItemDrillListBinding((LinearLayout) rootView, imgDrillList, imgDrillListNew,
          lnDrillListMain, tvDrillListEnd, tvDrillListRight, viewBottomDrillList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_list_drill_home layout. inflate builds the view tree, and bind looks up seven
 * required children under the root and stores each in a final field, so callers reach them without
 * their own findViewById calls. Both inflate overloads end in bind, so every instance holds all
 * seven children non-null. A layout that lacks one fails at bind time with a NullPointerException
 * naming the resource, and a root that is not a LinearLayout fails on the cast.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemListDrillHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot as the LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout lnHomeDrillLinker;

  @NonNull
  public final LinearLayout lnViewItemDisplay;

  @NonNull
  public final RecyclerView rcDrillDisplayGroupDetail;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final RelativeLayout topDrillHome;

  @NonNull
  public final TextView tvTitleDrillDisplay;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * against null.
   */
  private ItemListDrillHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView6,
      @NonNull LinearLayout lnHomeDrillLinker, @NonNull LinearLayout lnViewItemDisplay,
      @NonNull RecyclerView rcDrillDisplayGroupDetail, @NonNull TextView textView13,
      @NonNull RelativeLayout topDrillHome, @NonNull TextView tvTitleDrillDisplay) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.lnHomeDrillLinker = lnHomeDrillLinker;
    this.lnViewItemDisplay = lnViewItemDisplay;
    this.rcDrillDisplayGroupDetail = rcDrillDisplayGroupDetail;
    this.textView13 = textView13;
    this.topDrillHome = topDrillHome;
    this.tvTitleDrillDisplay = tvTitleDrillDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListDrillHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDrillHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. With true,
    // LayoutInflater.inflate would return the parent rather than the layout root, and bind needs
    // the root. The parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_list_drill_home, parent, false);
    // A true attachToParent with a null parent throws at addView, so callers passing true must
    // give a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDrillHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.ln_home_drill_linker;
      LinearLayout lnHomeDrillLinker = ViewBindings.findChildViewById(rootView, id);
      if (lnHomeDrillLinker == null) {
        break missingId;
      }

      id = R.id.ln_view_item_display;
      LinearLayout lnViewItemDisplay = ViewBindings.findChildViewById(rootView, id);
      if (lnViewItemDisplay == null) {
        break missingId;
      }

      id = R.id.rc_drill_display_group_detail;
      RecyclerView rcDrillDisplayGroupDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcDrillDisplayGroupDetail == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.top_drill_home;
      RelativeLayout topDrillHome = ViewBindings.findChildViewById(rootView, id);
      if (topDrillHome == null) {
        break missingId;
      }

      id = R.id.tv_title_drill_display;
      TextView tvTitleDrillDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDrillDisplay == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ItemListDrillHomeBinding((LinearLayout) rootView, imageView6, lnHomeDrillLinker,
          lnViewItemDisplay, rcDrillDisplayGroupDetail, textView13, topDrillHome,
          tvTitleDrillDisplay);
    }
    // Reached only via a break, with id holding the first absent child. For example, if imageView6
    // is found but ln_home_drill_linker is not, the message names ln_home_drill_linker in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

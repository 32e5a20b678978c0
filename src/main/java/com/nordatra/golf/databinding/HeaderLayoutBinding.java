/*
 * Gives typed, final references to the views of the header_layout layout, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout, optionally add the root to a parent,
 * and pass it to bind. bind looks up each required child by id and builds the object through the
 * private constructor only when every one is found, otherwise throwing with the first missing id.
 * One field, topMenuLayout, is not looked up but is the root itself, so it and getRoot return the
 * same object.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.view.SizeAdjustingTextView;

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btMenu;

  @NonNull
  public final LinearLayout lnDrillHeaderFreeButton;

  @NonNull
  public final LinearLayout lnDrillHeaderSearch;

  @NonNull
  public final LinearLayout lnDrillHeaderShare;

  @NonNull
  public final LinearLayout lnTopRakute;

  @NonNull
  public final RelativeLayout rlDrillHeader;

  @NonNull
  public final TextView textTopRight;

  @NonNull
  public final Button topEdit;

  /**
   * Same object as rootView; bind takes it from the root without a lookup.
   */
  @NonNull
  public final RelativeLayout topMenuLayout;

  @NonNull
  public final RelativeLayout topShare;

  @NonNull
  public final SizeAdjustingTextView topTitle;

  @NonNull
  public final AvatarImageLayout userImage;

  private HeaderLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btMenu,
      @NonNull LinearLayout lnDrillHeaderFreeButton, @NonNull LinearLayout lnDrillHeaderSearch,
      @NonNull LinearLayout lnDrillHeaderShare, @NonNull LinearLayout lnTopRakute,
      @NonNull RelativeLayout rlDrillHeader, @NonNull TextView textTopRight,
      @NonNull Button topEdit, @NonNull RelativeLayout topMenuLayout,
      @NonNull RelativeLayout topShare, @NonNull SizeAdjustingTextView topTitle,
      @NonNull AvatarImageLayout userImage) {
    this.rootView = rootView;
    this.btMenu = btMenu;
    this.lnDrillHeaderFreeButton = lnDrillHeaderFreeButton;
    this.lnDrillHeaderSearch = lnDrillHeaderSearch;
    this.lnDrillHeaderShare = lnDrillHeaderShare;
    this.lnTopRakute = lnTopRakute;
    this.rlDrillHeader = rlDrillHeader;
    this.textTopRight = textTopRight;
    this.topEdit = topEdit;
    this.topMenuLayout = topMenuLayout;
    this.topShare = topShare;
    this.topTitle = topTitle;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns this layout's root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    // parent must be non-null when attachToParent is true; if bind then throws, the root stays
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout. Unlike a cast done at the end, the root's type is
   * checked partway through the lookups, at the topMenuLayout step.
   */
  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the exception below names its id.
    int id;
    missingId: {
      // Only the first missing id in this order is reported; with btMenu and top_edit both absent,
      // btMenu is named.
      id = R.id.btMenu;
      Button btMenu = ViewBindings.findChildViewById(rootView, id);
      if (btMenu == null) {
        break missingId;
      }

      id = R.id.ln_drill_header_free_button;
      LinearLayout lnDrillHeaderFreeButton = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillHeaderFreeButton == null) {
        break missingId;
      }

      id = R.id.ln_drill_header_search;
      LinearLayout lnDrillHeaderSearch = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillHeaderSearch == null) {
        break missingId;
      }

      id = R.id.ln_drill_header_share;
      LinearLayout lnDrillHeaderShare = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillHeaderShare == null) {
        break missingId;
      }

      id = R.id.ln_top_rakute;
      LinearLayout lnTopRakute = ViewBindings.findChildViewById(rootView, id);
      if (lnTopRakute == null) {
        break missingId;
      }

      id = R.id.rl_drill_header;
      RelativeLayout rlDrillHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlDrillHeader == null) {
        break missingId;
      }

      id = R.id.textTopRight;
      TextView textTopRight = ViewBindings.findChildViewById(rootView, id);
      if (textTopRight == null) {
        break missingId;
      }

      id = R.id.top_edit;
      Button topEdit = ViewBindings.findChildViewById(rootView, id);
      if (topEdit == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no null check. If the root is not a RelativeLayout,
      // this cast throws ClassCastException before top_share, top_title and userImage are
      // searched.
      RelativeLayout topMenuLayout = (RelativeLayout) rootView;

      id = R.id.top_share;
      RelativeLayout topShare = ViewBindings.findChildViewById(rootView, id);
      if (topShare == null) {
        break missingId;
      }

      id = R.id.top_title;
      SizeAdjustingTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.userImage;
      // The assignment casts the found view, so the view with this id must be an AvatarImageLayout
      // or a subclass.
      AvatarImageLayout userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; btMenu and topEdit are both Button,
      // and several others share RelativeLayout or LinearLayout, so a swap would still compile.
      return new HeaderLayoutBinding((RelativeLayout) rootView, btMenu, lnDrillHeaderFreeButton,
          lnDrillHeaderSearch, lnDrillHeaderShare, lnTopRakute, rlDrillHeader, textTopRight,
          topEdit, topMenuLayout, topShare, topTitle, userImage);
    }
    // id still holds the failed lookup's id, turned into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

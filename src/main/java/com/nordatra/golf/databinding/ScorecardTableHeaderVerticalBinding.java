/*
 * Holds typed references to the views of the scorecard_table_header_vertical layout, so callers
 * can reach them without their own id lookups. Either inflate method builds the view tree and
 * passes its root to bind. bind finds each required child by id, stops at the first one that is
 * absent, and otherwise hands all of them to the private constructor. The resulting object never
 * changes: every field is final and set once, and getRoot returns the same LinearLayout that bind
 * received.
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
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.view.SizeAdjustingTextView;

/**
 * Each public field is a view inside the bound tree, and none of them is null, because only bind
 * calls the constructor and it first rejects any lookup that returned null.
 */
public final class ScorecardTableHeaderVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SizeAdjustingTextView fairway;

  @NonNull
  public final TextView gir;

  @NonNull
  public final TextView hole;

  @NonNull
  public final TextView ob;

  @NonNull
  public final TextView par;

  /**
   * There are four avatar slots and bind requires all of them, so a layout with fewer avatar views
   * fails to bind.
   */
  @NonNull
  public final AvatarImageLayout player1Avatar;

  @NonNull
  public final AvatarImageLayout player2Avatar;

  @NonNull
  public final AvatarImageLayout player3Avatar;

  @NonNull
  public final AvatarImageLayout player4Avatar;

  @NonNull
  public final TextView sand;

  @NonNull
  public final LinearLayout scHeaderDetail;

  @NonNull
  public final LinearLayout scHeaderPlayers;

  @NonNull
  public final SizeAdjustingTextView tee;

  @NonNull
  public final SizeAdjustingTextView tvTeeName;

  @NonNull
  public final TextView water;

  /**
   * Stores references only and does no lookups or checks, so all validation lives in bind.
   */
  private ScorecardTableHeaderVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull SizeAdjustingTextView fairway, @NonNull TextView gir, @NonNull TextView hole,
      @NonNull TextView ob, @NonNull TextView par, @NonNull AvatarImageLayout player1Avatar,
      @NonNull AvatarImageLayout player2Avatar, @NonNull AvatarImageLayout player3Avatar,
      @NonNull AvatarImageLayout player4Avatar, @NonNull TextView sand,
      @NonNull LinearLayout scHeaderDetail, @NonNull LinearLayout scHeaderPlayers,
      @NonNull SizeAdjustingTextView tee, @NonNull SizeAdjustingTextView tvTeeName,
      @NonNull TextView water) {
    this.rootView = rootView;
    this.fairway = fairway;
    this.gir = gir;
    this.hole = hole;
    this.ob = ob;
    this.par = par;
    this.player1Avatar = player1Avatar;
    this.player2Avatar = player2Avatar;
    this.player3Avatar = player3Avatar;
    this.player4Avatar = player4Avatar;
    this.sand = sand;
    this.scHeaderDetail = scHeaderDetail;
    this.scHeaderPlayers = scHeaderPlayers;
    this.tee = tee;
    this.tvTeeName = tvTeeName;
    this.water = water;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorecardTableHeaderVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardTableHeaderVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // while a non-null parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.scorecard_table_header_vertical, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorecardTableHeaderVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order, fairway first and water last, and id always holds the id
    // being tried. If several views are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.fairway;
      SizeAdjustingTextView fairway = ViewBindings.findChildViewById(rootView, id);
      if (fairway == null) {
        break missingId;
      }

      id = R.id.gir;
      TextView gir = ViewBindings.findChildViewById(rootView, id);
      if (gir == null) {
        break missingId;
      }

      id = R.id.hole;
      TextView hole = ViewBindings.findChildViewById(rootView, id);
      if (hole == null) {
        break missingId;
      }

      id = R.id.ob;
      TextView ob = ViewBindings.findChildViewById(rootView, id);
      if (ob == null) {
        break missingId;
      }

      id = R.id.par;
      TextView par = ViewBindings.findChildViewById(rootView, id);
      if (par == null) {
        break missingId;
      }

      id = R.id.player1_avatar;
      AvatarImageLayout player1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (player1Avatar == null) {
        break missingId;
      }

      id = R.id.player2_avatar;
      AvatarImageLayout player2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (player2Avatar == null) {
        break missingId;
      }

      id = R.id.player3_avatar;
      AvatarImageLayout player3Avatar = ViewBindings.findChildViewById(rootView, id);
      if (player3Avatar == null) {
        break missingId;
      }

      id = R.id.player4_avatar;
      AvatarImageLayout player4Avatar = ViewBindings.findChildViewById(rootView, id);
      if (player4Avatar == null) {
        break missingId;
      }

      id = R.id.sand;
      TextView sand = ViewBindings.findChildViewById(rootView, id);
      if (sand == null) {
        break missingId;
      }

      id = R.id.sc_header_detail;
      LinearLayout scHeaderDetail = ViewBindings.findChildViewById(rootView, id);
      if (scHeaderDetail == null) {
        break missingId;
      }

      id = R.id.sc_header_players;
      LinearLayout scHeaderPlayers = ViewBindings.findChildViewById(rootView, id);
      if (scHeaderPlayers == null) {
        break missingId;
      }

      id = R.id.tee;
      SizeAdjustingTextView tee = ViewBindings.findChildViewById(rootView, id);
      if (tee == null) {
        break missingId;
      }

      id = R.id.tvTeeName;
      SizeAdjustingTextView tvTeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeeName == null) {
        break missingId;
      }

      id = R.id.water;
      TextView water = ViewBindings.findChildViewById(rootView, id);
      if (water == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups pass, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ScorecardTableHeaderVerticalBinding((LinearLayout) rootView, fairway, gir, hole,
          ob, par, player1Avatar, player2Avatar, player3Avatar, player4Avatar, sand,
          scHeaderDetail, scHeaderPlayers, tee, tvTeeName, water);
    }
    // Reached only through a break. getResourceName turns the int id into its full name of the
    // form package:id/entry, so a missing gir view yields a message ending in id/gir.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

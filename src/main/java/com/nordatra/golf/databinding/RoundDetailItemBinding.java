/*
 * Binds the round_detail_item layout: both inflate methods end in bind, which looks up twelve
 * required views beneath the root in declaration order. The first view not found ends binding with
 * a NullPointerException carrying its resource name. On success, the private constructor stores
 * those views together with the root cast to RelativeLayout, and getRoot hands that root back.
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

/**
 * Each field is final and is set only through bind, since the constructor is private.
 */
public final class RoundDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView agencyIcon;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView goraUpDetail;

  @NonNull
  public final ImageView imgWeather;

  @NonNull
  public final RelativeLayout itemLeft;

  @NonNull
  public final RelativeLayout itemRight;

  /**
   * Typed as plain View, so bind accepts a view of any class carrying the line_draw id, and
   * callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View lineDraw;

  @NonNull
  public final ImageView liveLabel;

  @NonNull
  public final LinearLayout lnDate;

  @NonNull
  public final TextView playDate;

  @NonNull
  public final TextView tvPut;

  @NonNull
  public final TextView tvScoreSum;

  private RoundDetailItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView agencyIcon,
      @NonNull TextView courseName, @NonNull ImageView goraUpDetail, @NonNull ImageView imgWeather,
      @NonNull RelativeLayout itemLeft, @NonNull RelativeLayout itemRight, @NonNull View lineDraw,
      @NonNull ImageView liveLabel, @NonNull LinearLayout lnDate, @NonNull TextView playDate,
      @NonNull TextView tvPut, @NonNull TextView tvScoreSum) {
    this.rootView = rootView;
    this.agencyIcon = agencyIcon;
    this.courseName = courseName;
    this.goraUpDetail = goraUpDetail;
    this.imgWeather = imgWeather;
    this.itemLeft = itemLeft;
    this.itemRight = itemRight;
    this.lineDraw = lineDraw;
    this.liveLabel = liveLabel;
    this.lnDate = lnDate;
    this.playDate = playDate;
    this.tvPut = tvPut;
    this.tvScoreSum = tvScoreSum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately below, so the
    // returned view is the item's own root. With attachToParent true and parent null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.round_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the inflated view has already been added to the parent when attachToParent
    // was true.
    return bind(root);
  }

  @NonNull
  public static RoundDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is set before each lookup, the order below decides what is reported: with both
    // imgWeather and tvPut absent, the message names imgWeather, since it is checked first.
    missingId: {
      id = R.id.agency_icon;
      ImageView agencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (agencyIcon == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.gora_up_detail;
      ImageView goraUpDetail = ViewBindings.findChildViewById(rootView, id);
      if (goraUpDetail == null) {
        break missingId;
      }

      id = R.id.imgWeather;
      ImageView imgWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.item_left;
      RelativeLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.item_right;
      RelativeLayout itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.line_draw;
      View lineDraw = ViewBindings.findChildViewById(rootView, id);
      if (lineDraw == null) {
        break missingId;
      }

      id = R.id.live_label;
      ImageView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.lnDate;
      LinearLayout lnDate = ViewBindings.findChildViewById(rootView, id);
      if (lnDate == null) {
        break missingId;
      }

      id = R.id.play_date;
      TextView playDate = ViewBindings.findChildViewById(rootView, id);
      if (playDate == null) {
        break missingId;
      }

      id = R.id.tvPut;
      TextView tvPut = ViewBindings.findChildViewById(rootView, id);
      if (tvPut == null) {
        break missingId;
      }

      id = R.id.tvScoreSum;
      TextView tvScoreSum = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreSum == null) {
        break missingId;
      }

      // Unlike in the detail binding, the root is cast only here, after all twelve lookups
      // succeed; a root that is not a RelativeLayout throws ClassCastException at this point
      // instead of a missing-id error.
      return new RoundDetailItemBinding((RelativeLayout) rootView, agencyIcon, courseName,
          goraUpDetail, imgWeather, itemLeft, itemRight, lineDraw, liveLabel, lnDate, playDate,
          tvPut, tvScoreSum);
    }
    // The numeric id is turned into its full resource name so that the exception message
    // identifies the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the score_card_27_adjust layout, where the menu container, the image view,
 * the main LinearLayout and the HorizontalTableView are all required. Either inflate overload
 * inflates the layout and passes its root to bind. bind searches for each child once in a fixed
 * order and throws at the first one missing. The scoreCard18 field is taken from the root, not
 * searched for, so it equals getRoot.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_card.view.HorizontalTableView;

public final class ScoreCard27AdjustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared non-null here, unlike the nullable fields of the same name in
   * ScoreCard18AdjustBinding and ScoreCard9AdjustBinding, because bind rejects a layout without
   * it.
   */
  @NonNull
  public final View menuBtnLinear;

  @NonNull
  public final ImageView pumaIconImageview;

  @NonNull
  public final LinearLayout scoreCard18;

  @NonNull
  public final LinearLayout scoreCardMain;

  @NonNull
  public final HorizontalTableView scoreTable;

  private ScoreCard27AdjustBinding(@NonNull LinearLayout rootView, @NonNull View menuBtnLinear,
      @NonNull ImageView pumaIconImageview, @NonNull LinearLayout scoreCard18,
      @NonNull LinearLayout scoreCardMain, @NonNull HorizontalTableView scoreTable) {
    this.rootView = rootView;
    this.menuBtnLinear = menuBtnLinear;
    this.pumaIconImageview = pumaIconImageview;
    this.scoreCard18 = scoreCard18;
    this.scoreCardMain = scoreCardMain;
    this.scoreTable = scoreTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreCard27AdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreCard27AdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.score_card_27_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCard27AdjustBinding bind(@NonNull View rootView) {
    // Each required lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order is menu_btn_linear, puma_icon_imageview, score_card_main, score_table. For a
      // tree that has only the last two, the message names menu_btn_linear.
      id = R.id.menu_btn_linear;
      View menuBtnLinear = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnLinear == null) {
        break missingId;
      }

      id = R.id.puma_icon_imageview;
      ImageView pumaIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (pumaIconImageview == null) {
        break missingId;
      }

      // Needs no check because it is the root. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout scoreCard18 = (LinearLayout) rootView;

      id = R.id.score_card_main;
      LinearLayout scoreCardMain = ViewBindings.findChildViewById(rootView, id);
      if (scoreCardMain == null) {
        break missingId;
      }

      id = R.id.score_table;
      HorizontalTableView scoreTable = ViewBindings.findChildViewById(rootView, id);
      if (scoreTable == null) {
        break missingId;
      }

      return new ScoreCard27AdjustBinding((LinearLayout) rootView, menuBtnLinear, pumaIconImageview,
          scoreCard18, scoreCardMain, scoreTable);
    }
    // id holds the ID of the view whose lookup just returned null, and getResourceName turns it
    // into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the score_card_18_adjust layout. It has a main LinearLayout and a
 * HorizontalTableView that must exist, plus a menu container and an image view that may be absent.
 * bind searches for every child once: the two optional results are stored even when null, while a
 * missing required view ends in an exception naming its ID. scoreCard18 is the root itself, so it
 * and getRoot return the same object.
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

public final class ScoreCard18AdjustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the inflated tree has no menu_btn_linear view, so callers must check before use.
   */
  @Nullable
  public final View menuBtnLinear;

  /**
   * Null when the tree has no puma_icon_imageview view; callers must check before use.
   */
  @Nullable
  public final ImageView pumaIconImageview;

  @NonNull
  public final LinearLayout scoreCard18;

  @NonNull
  public final LinearLayout scoreCardMain;

  @NonNull
  public final HorizontalTableView scoreTable;

  private ScoreCard18AdjustBinding(@NonNull LinearLayout rootView, @Nullable View menuBtnLinear,
      @Nullable ImageView pumaIconImageview, @NonNull LinearLayout scoreCard18,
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
  public static ScoreCard18AdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false gives the root layout parameters for parent. The root is
   * added only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ScoreCard18AdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.score_card_18_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCard18AdjustBinding bind(@NonNull View rootView) {
    // Optional views may be null; each required lookup sets id first so a missing one
    // can be named in the exception.
    int id;
    missingId: {
      // These two lookups never set id or break, because a null result is a valid value for their
      // fields.
      View menuBtnLinear = ViewBindings.findChildViewById(rootView, R.id.menu_btn_linear);

      ImageView pumaIconImageview = ViewBindings.findChildViewById(rootView,
          R.id.puma_icon_imageview);

      LinearLayout scoreCard18 = (LinearLayout) rootView;

      // Only score_card_main and score_table are required. If the first is missing, the second is
      // never searched and the message names score_card_main.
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

      return new ScoreCard18AdjustBinding((LinearLayout) rootView, menuBtnLinear, pumaIconImageview,
          scoreCard18, scoreCardMain, scoreTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

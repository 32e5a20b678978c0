/*
 * Binds a score card layout whose root is a LinearLayout and which holds a HorizontalTableView
 * score table, a main container, an icon image, and a menu view typed as a plain View. inflate
 * builds the layout and hands its root to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first id that is absent. The root is cast and stored both as
 * rootView and as scoreCard18.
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

/**
 * Typed holder for this layout, created only through inflate or bind.
 */
public final class ScoreGift18AdjustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so callers can use only View methods on it unless they cast it
   * themselves.
   */
  @NonNull
  public final View menuBtnLinear;

  @NonNull
  public final ImageView pumaIconImageview;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout scoreCard18;

  @NonNull
  public final LinearLayout scoreCardMain;

  /**
   * A custom table view type; the binding only holds the reference, and its contents are set
   * elsewhere.
   */
  @NonNull
  public final HorizontalTableView scoreTable;

  private ScoreGift18AdjustBinding(@NonNull LinearLayout rootView, @NonNull View menuBtnLinear,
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
  public static ScoreGift18AdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreGift18AdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that the inflated LinearLayout root, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.score_gift_18_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreGift18AdjustBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    // A break leaves id set to the view that was just missed, and control goes to the error after
    // the block.
    missingId: {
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

      // The root is cast, not looked up, so a root of another type fails here with a
      // ClassCastException rather than the missing-id error.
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

      return new ScoreGift18AdjustBinding((LinearLayout) rootView, menuBtnLinear, pumaIconImageview,
          scoreCard18, scoreCardMain, scoreTable);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

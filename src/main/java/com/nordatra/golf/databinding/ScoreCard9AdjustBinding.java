/*
 * Gives typed access to the score_card_9_adjust layout. Four children (an address text, a menu
 * view, a menu container and an image view) are optional and stored as null when absent; the main
 * LinearLayout and the HorizontalTableView are required. Both inflate overloads end in bind, which
 * searches for each child once and throws, naming the ID, only when a required view is missing.
 * scoreCard18 holds the root itself.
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
import com.nordatra.golf.activity.score_card.view.HorizontalTableView;

public final class ScoreCard9AdjustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the tree has no club_address_txt view.
   */
  @Nullable
  public final TextView clubAddressTxt;

  /**
   * Null when the tree has no menu_btn view. It is typed as a plain View, so callers cast if they
   * need a subtype.
   */
  @Nullable
  public final View menuBtn;

  @Nullable
  public final View menuBtnLinear;

  @Nullable
  public final ImageView pumaIconImageview;

  @NonNull
  public final LinearLayout scoreCard18;

  @NonNull
  public final LinearLayout scoreCardMain;

  @NonNull
  public final HorizontalTableView scoreTable;

  private ScoreCard9AdjustBinding(@NonNull LinearLayout rootView,
      @Nullable TextView clubAddressTxt, @Nullable View menuBtn, @Nullable View menuBtnLinear,
      @Nullable ImageView pumaIconImageview, @NonNull LinearLayout scoreCard18,
      @NonNull LinearLayout scoreCardMain, @NonNull HorizontalTableView scoreTable) {
    this.rootView = rootView;
    this.clubAddressTxt = clubAddressTxt;
    this.menuBtn = menuBtn;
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
  public static ScoreCard9AdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreCard9AdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.score_card_9_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCard9AdjustBinding bind(@NonNull View rootView) {
    // Optional views may be null; each required lookup sets id first so a missing one
    // can be named in the exception.
    int id;
    missingId: {
      // The four optional lookups neither set id nor break, so their absence never stops binding.
      TextView clubAddressTxt = ViewBindings.findChildViewById(rootView, R.id.club_address_txt);

      View menuBtn = ViewBindings.findChildViewById(rootView, R.id.menu_btn);

      View menuBtnLinear = ViewBindings.findChildViewById(rootView, R.id.menu_btn_linear);

      ImageView pumaIconImageview = ViewBindings.findChildViewById(rootView,
          R.id.puma_icon_imageview);

      // Taken from the root by cast, so a root that is not a LinearLayout throws
      // ClassCastException before the required lookups.
      LinearLayout scoreCard18 = (LinearLayout) rootView;

      // If score_card_main is missing, score_table is not searched and the message names
      // score_card_main.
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

      // Nullable arguments are passed through as found, so a binding can hold any mix of present
      // and absent optional views.
      return new ScoreCard9AdjustBinding((LinearLayout) rootView, clubAddressTxt, menuBtn,
          menuBtnLinear, pumaIconImageview, scoreCard18, scoreCardMain, scoreTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

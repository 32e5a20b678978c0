/*
 * Gives typed access to the score_card_9_adjust_vertical layout, which pairs a VerticalTableView
 * with portrait tabs: a tab container and two tab layouts whose IDs end in me and players. Every
 * child is required. bind searches for each once, in a fixed order, and either returns a binding
 * holding them all or throws naming the first missing ID. scoreCard18 is the root itself rather
 * than a searched child.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_card.view.VerticalTableView;

public final class ScoreCard9AdjustVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout scPorTabMe;

  @NonNull
  public final RelativeLayout scPorTabPlayers;

  @NonNull
  public final RelativeLayout scPortraitTabs;

  @NonNull
  public final LinearLayout scoreCard18;

  @NonNull
  public final LinearLayout scoreCardMain;

  /**
   * Typed as VerticalTableView here, where the other score card bindings in this package use
   * HorizontalTableView for the same field name.
   */
  @NonNull
  public final VerticalTableView scoreTable;

  private ScoreCard9AdjustVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout scPorTabMe, @NonNull RelativeLayout scPorTabPlayers,
      @NonNull RelativeLayout scPortraitTabs, @NonNull LinearLayout scoreCard18,
      @NonNull LinearLayout scoreCardMain, @NonNull VerticalTableView scoreTable) {
    this.rootView = rootView;
    this.scPorTabMe = scPorTabMe;
    this.scPorTabPlayers = scPorTabPlayers;
    this.scPortraitTabs = scPortraitTabs;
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
  public static ScoreCard9AdjustVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the root gets layout parameters from parent. It is added only
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ScoreCard9AdjustVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.score_card_9_adjust_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCard9AdjustVerticalBinding bind(@NonNull View rootView) {
    // Each required lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The three tab lookups come first. For a tree lacking both sc_por_tab_players and
      // score_table, the message names sc_por_tab_players because the search stops there.
      id = R.id.sc_por_tab_me;
      RelativeLayout scPorTabMe = ViewBindings.findChildViewById(rootView, id);
      if (scPorTabMe == null) {
        break missingId;
      }

      id = R.id.sc_por_tab_players;
      RelativeLayout scPorTabPlayers = ViewBindings.findChildViewById(rootView, id);
      if (scPorTabPlayers == null) {
        break missingId;
      }

      id = R.id.sc_portrait_tabs;
      RelativeLayout scPortraitTabs = ViewBindings.findChildViewById(rootView, id);
      if (scPortraitTabs == null) {
        break missingId;
      }

      // No lookup for this one: it is the root cast to LinearLayout, and a root of another type
      // throws ClassCastException here.
      LinearLayout scoreCard18 = (LinearLayout) rootView;

      id = R.id.score_card_main;
      LinearLayout scoreCardMain = ViewBindings.findChildViewById(rootView, id);
      if (scoreCardMain == null) {
        break missingId;
      }

      id = R.id.score_table;
      VerticalTableView scoreTable = ViewBindings.findChildViewById(rootView, id);
      if (scoreTable == null) {
        break missingId;
      }

      return new ScoreCard9AdjustVerticalBinding((LinearLayout) rootView, scPorTabMe,
          scPorTabPlayers, scPortraitTabs, scoreCard18, scoreCardMain, scoreTable);
    }
    // getResourceName turns the numeric id held at the break into the resource's full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

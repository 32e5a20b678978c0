/*
 * Binds the group score entry layout: close and save buttons, player, stroke and putt labels,
 * strokes and putts ListView pickers, and their containers. The inflate overloads build the layout
 * and pass its root to bind. bind fills each field through an id lookup and stops at the first one
 * that is absent, reporting it by resource name. The root is cast to RelativeLayout and held
 * twice, as rootView and as scoreEntryGroup.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

/**
 * Typed view holder for the group entry screen, created only by inflate or bind. Fields are final
 * and set once.
 */
public final class ScoreEntryGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button groupEntryClose;

  @NonNull
  public final TextView groupEntryPlayer;

  @NonNull
  public final TextView groupEntryPutt;

  @NonNull
  public final Button groupEntrySave;

  @NonNull
  public final TextView groupEntryStroke;

  @NonNull
  public final LinearLayout groupPlayerHole;

  @NonNull
  public final LinearLayout holeSummaryLayout;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final RelativeLayout playerLayout;

  /**
   * A ListView, so its rows come from an adapter set elsewhere; the binding only holds the
   * reference.
   */
  @NonNull
  public final ListView puttsPicker;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final RelativeLayout scoreEntryGroup;

  @NonNull
  public final ListView strokesPicker;

  /**
   * Parameters follow the same order as the return in bind; a new view needs a matching slot in
   * both places.
   */
  private ScoreEntryGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull Button groupEntryClose,
      @NonNull TextView groupEntryPlayer, @NonNull TextView groupEntryPutt,
      @NonNull Button groupEntrySave, @NonNull TextView groupEntryStroke,
      @NonNull LinearLayout groupPlayerHole, @NonNull LinearLayout holeSummaryLayout,
      @NonNull LinearLayout labelLayout, @NonNull RelativeLayout playerLayout,
      @NonNull ListView puttsPicker, @NonNull RelativeLayout scoreEntryGroup,
      @NonNull ListView strokesPicker) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.groupEntryClose = groupEntryClose;
    this.groupEntryPlayer = groupEntryPlayer;
    this.groupEntryPutt = groupEntryPutt;
    this.groupEntrySave = groupEntrySave;
    this.groupEntryStroke = groupEntryStroke;
    this.groupPlayerHole = groupPlayerHole;
    this.holeSummaryLayout = holeSummaryLayout;
    this.labelLayout = labelLayout;
    this.playerLayout = playerLayout;
    this.puttsPicker = puttsPicker;
    this.scoreEntryGroup = scoreEntryGroup;
    this.strokesPicker = strokesPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreEntryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreEntryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that the inflated root, not the parent, comes back for
    // bind; the manual addView below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.score_entry_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreEntryGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    // The lookups run in id-name order, so when several views are absent the error names the first
    // one in that order, not the first one in the screen layout.
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.group_entry_close;
      // The call is generic, so it returns the type of the variable; a view with this id but a
      // different class would fail with a ClassCastException, not the missing-id error.
      Button groupEntryClose = ViewBindings.findChildViewById(rootView, id);
      if (groupEntryClose == null) {
        break missingId;
      }

      id = R.id.group_entry_player;
      TextView groupEntryPlayer = ViewBindings.findChildViewById(rootView, id);
      if (groupEntryPlayer == null) {
        break missingId;
      }

      id = R.id.group_entry_putt;
      TextView groupEntryPutt = ViewBindings.findChildViewById(rootView, id);
      if (groupEntryPutt == null) {
        break missingId;
      }

      id = R.id.group_entry_save;
      Button groupEntrySave = ViewBindings.findChildViewById(rootView, id);
      if (groupEntrySave == null) {
        break missingId;
      }

      id = R.id.group_entry_stroke;
      TextView groupEntryStroke = ViewBindings.findChildViewById(rootView, id);
      if (groupEntryStroke == null) {
        break missingId;
      }

      id = R.id.group_player_hole;
      LinearLayout groupPlayerHole = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayerHole == null) {
        break missingId;
      }

      id = R.id.hole_summary_layout;
      LinearLayout holeSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (holeSummaryLayout == null) {
        break missingId;
      }

      id = R.id.label_layout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.player_layout;
      RelativeLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.putts_picker;
      ListView puttsPicker = ViewBindings.findChildViewById(rootView, id);
      if (puttsPicker == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no lookup, so this step cannot break out of the block.
      RelativeLayout scoreEntryGroup = (RelativeLayout) rootView;

      id = R.id.strokes_picker;
      ListView strokesPicker = ViewBindings.findChildViewById(rootView, id);
      if (strokesPicker == null) {
        break missingId;
      }

      return new ScoreEntryGroupBinding((RelativeLayout) rootView, btnLayout, groupEntryClose,
          groupEntryPlayer, groupEntryPutt, groupEntrySave, groupEntryStroke, groupPlayerHole,
          holeSummaryLayout, labelLayout, playerLayout, puttsPicker, scoreEntryGroup, strokesPicker);
    }
    // The id left from the failed step is turned into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

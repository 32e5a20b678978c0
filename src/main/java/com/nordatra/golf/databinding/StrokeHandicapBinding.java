/*
 * Wraps one inflated stroke_handicap layout tree in an object whose fields point at its named
 * views, so callers reach them without repeated id lookups. Both inflate entry points inflate the
 * layout and pass the root to bind. bind looks up every required id in a fixed order and stops at
 * the first absent one with a NullPointerException naming it. The header subtree is wrapped in its
 * own HeaderLayoutBinding, and the root RelativeLayout is exposed both through getRoot and the
 * strokeHandicapLayout field. All fields are final and set once by the private constructor, which
 * only bind calls.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class StrokeHandicapBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is kept private and reached through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final Button btnCancelHandicap;

  @NonNull
  public final Button btnStoreHandicap;

  @NonNull
  public final RelativeLayout curHandicap1Layout;

  @NonNull
  public final RelativeLayout handicap2Layout;

  @NonNull
  public final RelativeLayout handicap3Layout;

  @NonNull
  public final RelativeLayout handicap4Layout;

  @NonNull
  public final RelativeLayout handicapControlLayout;

  @NonNull
  public final LinearLayout listMenuLayout;

  @NonNull
  public final TextView player1;

  @NonNull
  public final RelativeLayout player1Layout;

  @NonNull
  public final TextView player2;

  @NonNull
  public final RelativeLayout player2Layout;

  @NonNull
  public final TextView player3;

  @NonNull
  public final RelativeLayout player3Layout;

  @NonNull
  public final TextView player4;

  @NonNull
  public final RelativeLayout player4Layout;

  @NonNull
  public final LinearLayout relGamePoint1;

  @NonNull
  public final RelativeLayout relPlayer1;

  @NonNull
  public final RelativeLayout relPlayer2;

  @NonNull
  public final RelativeLayout relPlayer3;

  @NonNull
  public final RelativeLayout relPlayer4;

  @NonNull
  public final RelativeLayout strokeHandicapEditLayout;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout strokeHandicapLayout;

  @NonNull
  public final ListView strokeHandicapLst1;

  @NonNull
  public final ListView strokeHandicapLst2;

  /**
   * A nested binding rather than a raw View, so the header's own children are reached as fields of
   * this object.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView tvCurPlayerHandicap;

  @NonNull
  public final TextView tvHDCP1;

  @NonNull
  public final TextView tvHDCP2;

  @NonNull
  public final TextView tvHDCP3;

  @NonNull
  public final TextView tvHDCP4;

  @NonNull
  public final TextView tvPlayer2Handicap;

  @NonNull
  public final TextView tvPlayer3Handicap;

  @NonNull
  public final TextView tvPlayer4Handicap;

  @NonNull
  public final LinearLayout wrappBodyDetail;

  /**
   * Private, so bind is the only path to an instance; it stores references without checking them
   * because bind has already rejected nulls, and the root arrives twice, as rootView and as
   * strokeHandicapLayout.
   */
  private StrokeHandicapBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adsView,
      @NonNull Button btnCancelHandicap, @NonNull Button btnStoreHandicap,
      @NonNull RelativeLayout curHandicap1Layout, @NonNull RelativeLayout handicap2Layout,
      @NonNull RelativeLayout handicap3Layout, @NonNull RelativeLayout handicap4Layout,
      @NonNull RelativeLayout handicapControlLayout, @NonNull LinearLayout listMenuLayout,
      @NonNull TextView player1, @NonNull RelativeLayout player1Layout, @NonNull TextView player2,
      @NonNull RelativeLayout player2Layout, @NonNull TextView player3,
      @NonNull RelativeLayout player3Layout, @NonNull TextView player4,
      @NonNull RelativeLayout player4Layout, @NonNull LinearLayout relGamePoint1,
      @NonNull RelativeLayout relPlayer1, @NonNull RelativeLayout relPlayer2,
      @NonNull RelativeLayout relPlayer3, @NonNull RelativeLayout relPlayer4,
      @NonNull RelativeLayout strokeHandicapEditLayout, @NonNull RelativeLayout strokeHandicapLayout,
      @NonNull ListView strokeHandicapLst1, @NonNull ListView strokeHandicapLst2,
      @NonNull HeaderLayoutBinding topMenuLayout, @NonNull TextView tvCurPlayerHandicap,
      @NonNull TextView tvHDCP1, @NonNull TextView tvHDCP2, @NonNull TextView tvHDCP3,
      @NonNull TextView tvHDCP4, @NonNull TextView tvPlayer2Handicap,
      @NonNull TextView tvPlayer3Handicap, @NonNull TextView tvPlayer4Handicap,
      @NonNull LinearLayout wrappBodyDetail) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnCancelHandicap = btnCancelHandicap;
    this.btnStoreHandicap = btnStoreHandicap;
    this.curHandicap1Layout = curHandicap1Layout;
    this.handicap2Layout = handicap2Layout;
    this.handicap3Layout = handicap3Layout;
    this.handicap4Layout = handicap4Layout;
    this.handicapControlLayout = handicapControlLayout;
    this.listMenuLayout = listMenuLayout;
    this.player1 = player1;
    this.player1Layout = player1Layout;
    this.player2 = player2;
    this.player2Layout = player2Layout;
    this.player3 = player3;
    this.player3Layout = player3Layout;
    this.player4 = player4;
    this.player4Layout = player4Layout;
    this.relGamePoint1 = relGamePoint1;
    this.relPlayer1 = relPlayer1;
    this.relPlayer2 = relPlayer2;
    this.relPlayer3 = relPlayer3;
    this.relPlayer4 = relPlayer4;
    this.strokeHandicapEditLayout = strokeHandicapEditLayout;
    this.strokeHandicapLayout = strokeHandicapLayout;
    this.strokeHandicapLst1 = strokeHandicapLst1;
    this.strokeHandicapLst2 = strokeHandicapLst2;
    this.topMenuLayout = topMenuLayout;
    this.tvCurPlayerHandicap = tvCurPlayerHandicap;
    this.tvHDCP1 = tvHDCP1;
    this.tvHDCP2 = tvHDCP2;
    this.tvHDCP3 = tvHDCP3;
    this.tvHDCP4 = tvHDCP4;
    this.tvPlayer2Handicap = tvPlayer2Handicap;
    this.tvPlayer3Handicap = tvPlayer3Handicap;
    this.tvPlayer4Handicap = tvPlayer4Handicap;
    this.wrappBodyDetail = wrappBodyDetail;
  }

  /**
   * Returns the RelativeLayout that bind passed in, which is the same object as
   * strokeHandicapLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no parent-derived layout params; the
   * three-argument form supplies a container for them.
   */
  @NonNull
  public static StrokeHandicapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, because the attach is done by calling
   * addView on it.
   */
  @NonNull
  public static StrokeHandicapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true LayoutInflater returns the parent instead of
    // the new root, and bind would then search the wrong tree. The parent, when given, still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.stroke_handicap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from stroke_handicap and returns a binding over it; nothing is
   * inflated here. The root must be a RelativeLayout, otherwise the casts fail with
   * ClassCastException.
   */
  @NonNull
  public static StrokeHandicapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id it is about to look up before the lookup, so when a check breaks
    // out, id still names the view that failed. Lookups run in the order listed: if both
    // btnCancelHandicap and player1 are absent, the message names btnCancelHandicap, because its
    // check runs first and ends the block.
    missingId: {
      id = R.id.ads_view;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent. Its generic return type assigns straight to FrameLayout, so a view of another
      // class under this id fails with ClassCastException instead.
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnCancelHandicap;
      Button btnCancelHandicap = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelHandicap == null) {
        break missingId;
      }

      id = R.id.btnStoreHandicap;
      Button btnStoreHandicap = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreHandicap == null) {
        break missingId;
      }

      id = R.id.curHandicap1Layout;
      RelativeLayout curHandicap1Layout = ViewBindings.findChildViewById(rootView, id);
      if (curHandicap1Layout == null) {
        break missingId;
      }

      id = R.id.handicap2Layout;
      RelativeLayout handicap2Layout = ViewBindings.findChildViewById(rootView, id);
      if (handicap2Layout == null) {
        break missingId;
      }

      id = R.id.handicap3Layout;
      RelativeLayout handicap3Layout = ViewBindings.findChildViewById(rootView, id);
      if (handicap3Layout == null) {
        break missingId;
      }

      id = R.id.handicap4Layout;
      RelativeLayout handicap4Layout = ViewBindings.findChildViewById(rootView, id);
      if (handicap4Layout == null) {
        break missingId;
      }

      id = R.id.handicap_control_layout;
      RelativeLayout handicapControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (handicapControlLayout == null) {
        break missingId;
      }

      id = R.id.list_menu_layout;
      LinearLayout listMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (listMenuLayout == null) {
        break missingId;
      }

      id = R.id.player1;
      TextView player1 = ViewBindings.findChildViewById(rootView, id);
      if (player1 == null) {
        break missingId;
      }

      id = R.id.player1Layout;
      RelativeLayout player1Layout = ViewBindings.findChildViewById(rootView, id);
      if (player1Layout == null) {
        break missingId;
      }

      id = R.id.player2;
      TextView player2 = ViewBindings.findChildViewById(rootView, id);
      if (player2 == null) {
        break missingId;
      }

      id = R.id.player2Layout;
      RelativeLayout player2Layout = ViewBindings.findChildViewById(rootView, id);
      if (player2Layout == null) {
        break missingId;
      }

      id = R.id.player3;
      TextView player3 = ViewBindings.findChildViewById(rootView, id);
      if (player3 == null) {
        break missingId;
      }

      id = R.id.player3Layout;
      RelativeLayout player3Layout = ViewBindings.findChildViewById(rootView, id);
      if (player3Layout == null) {
        break missingId;
      }

      id = R.id.player4;
      TextView player4 = ViewBindings.findChildViewById(rootView, id);
      if (player4 == null) {
        break missingId;
      }

      id = R.id.player4Layout;
      RelativeLayout player4Layout = ViewBindings.findChildViewById(rootView, id);
      if (player4Layout == null) {
        break missingId;
      }

      id = R.id.rel_game_point1;
      LinearLayout relGamePoint1 = ViewBindings.findChildViewById(rootView, id);
      if (relGamePoint1 == null) {
        break missingId;
      }

      id = R.id.rel_player1;
      RelativeLayout relPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (relPlayer1 == null) {
        break missingId;
      }

      id = R.id.rel_player2;
      RelativeLayout relPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (relPlayer2 == null) {
        break missingId;
      }

      id = R.id.rel_player3;
      RelativeLayout relPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (relPlayer3 == null) {
        break missingId;
      }

      id = R.id.rel_player4;
      RelativeLayout relPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (relPlayer4 == null) {
        break missingId;
      }

      id = R.id.stroke_handicap_edit_layout;
      RelativeLayout strokeHandicapEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (strokeHandicapEditLayout == null) {
        break missingId;
      }

      // The root itself serves as strokeHandicapLayout, so no id is recorded and there is no null
      // check. This cast runs before the list lookups, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      RelativeLayout strokeHandicapLayout = (RelativeLayout) rootView;

      id = R.id.stroke_handicap_lst1;
      ListView strokeHandicapLst1 = ViewBindings.findChildViewById(rootView, id);
      if (strokeHandicapLst1 == null) {
        break missingId;
      }

      id = R.id.stroke_handicap_lst2;
      ListView strokeHandicapLst2 = ViewBindings.findChildViewById(rootView, id);
      if (strokeHandicapLst2 == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      // Found as a plain View because its children are bound separately in the next step.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so HeaderLayoutBinding.bind always receives a real
      // view. Any exception it throws leaves this method directly instead of going through the
      // missing-view message below.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.tvCurPlayerHandicap;
      TextView tvCurPlayerHandicap = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPlayerHandicap == null) {
        break missingId;
      }

      id = R.id.tvHDCP1;
      TextView tvHDCP1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHDCP1 == null) {
        break missingId;
      }

      id = R.id.tvHDCP2;
      TextView tvHDCP2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHDCP2 == null) {
        break missingId;
      }

      id = R.id.tvHDCP3;
      TextView tvHDCP3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHDCP3 == null) {
        break missingId;
      }

      id = R.id.tvHDCP4;
      TextView tvHDCP4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHDCP4 == null) {
        break missingId;
      }

      id = R.id.tvPlayer2Handicap;
      TextView tvPlayer2Handicap = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer2Handicap == null) {
        break missingId;
      }

      id = R.id.tvPlayer3Handicap;
      TextView tvPlayer3Handicap = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer3Handicap == null) {
        break missingId;
      }

      id = R.id.tvPlayer4Handicap;
      TextView tvPlayer4Handicap = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer4Handicap == null) {
        break missingId;
      }

      id = R.id.wrapp_body_detail;
      LinearLayout wrappBodyDetail = ViewBindings.findChildViewById(rootView, id);
      if (wrappBodyDetail == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null. rootView is cast
      // again for the root field, giving it and strokeHandicapLayout the same object.
      return new StrokeHandicapBinding((RelativeLayout) rootView, adsView, btnCancelHandicap,
          btnStoreHandicap, curHandicap1Layout, handicap2Layout, handicap3Layout, handicap4Layout,
          handicapControlLayout, listMenuLayout, player1, player1Layout, player2, player2Layout,
          player3, player3Layout, player4, player4Layout, relGamePoint1, relPlayer1, relPlayer2,
          relPlayer3, relPlayer4, strokeHandicapEditLayout, strokeHandicapLayout, strokeHandicapLst1,
          strokeHandicapLst2, binding_topMenuLayout, tvCurPlayerHandicap, tvHDCP1, tvHDCP2, tvHDCP3,
          tvHDCP4, tvPlayer2Handicap, tvPlayer3Handicap, tvPlayer4Handicap, wrappBodyDetail);
    }
    // Reached only by a break. getResourceName turns the stored int id into a readable
    // package:type/entry name for the message, and throws Resources.NotFoundException instead if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure, so callers never receive a partly filled binding. A layout
    // variant lacking any of these views makes bind throw rather than return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

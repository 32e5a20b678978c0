/*
 * Gives typed, non-null access to the views of the selectplayers_edit_st2 layout. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated tree to
 * bind. Both routes end in bind, which looks up each child by its R.id, wraps the included
 * top_menu_layout view in a HeaderLayoutBinding, and only then calls the private constructor.
 * Construction happens only after every lookup has succeeded, so every public field of a returned
 * instance is set. A layout lacking any listed id makes bind throw instead of returning a partial
 * binding.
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

public final class SelectplayersEditSt2Binding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind passes the same object here and to
   * selectplayersEditSt2.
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
  public final Button clearCurplayer;

  @NonNull
  public final Button clearPlayer2;

  @NonNull
  public final Button clearPlayer3;

  @NonNull
  public final Button clearPlayer4;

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
  public final Button playHole;

  @NonNull
  public final RelativeLayout playHoleLayout;

  @NonNull
  public final TextView player1;

  @NonNull
  public final RelativeLayout player1Layout;

  @NonNull
  public final TextView player2;

  @NonNull
  public final TextView player2Hint;

  @NonNull
  public final RelativeLayout player2Layout;

  @NonNull
  public final TextView player3;

  @NonNull
  public final TextView player3Hint;

  @NonNull
  public final RelativeLayout player3Layout;

  @NonNull
  public final TextView player4;

  @NonNull
  public final TextView player4Hint;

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

  /**
   * Not found by id: bind fills it with the root view itself, cast to RelativeLayout, so it is the
   * same object as rootView.
   */
  @NonNull
  public final RelativeLayout selectplayersEditSt2;

  @NonNull
  public final LinearLayout stepBarLayout;

  @NonNull
  public final RelativeLayout strokeHandicapEditLayout;

  @NonNull
  public final ListView strokeHandicapLst1;

  @NonNull
  public final ListView strokeHandicapLst2;

  /**
   * A nested binding rather than a raw view: bind finds the top_menu_layout view and passes it to
   * HeaderLayoutBinding.bind, so that layout's children are reached through this object's own
   * fields.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView tvCurPlayerHandicap;

  @NonNull
  public final TextView tvDHCP2Hint;

  @NonNull
  public final TextView tvDHCP3Hint;

  @NonNull
  public final TextView tvDHCP4Hint;

  @NonNull
  public final TextView tvDHCPHint;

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
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * non-null view; the arguments are stored as given, with no checks of their own.
   */
  private SelectplayersEditSt2Binding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adsView,
      @NonNull Button btnCancelHandicap, @NonNull Button btnStoreHandicap,
      @NonNull Button clearCurplayer, @NonNull Button clearPlayer2, @NonNull Button clearPlayer3,
      @NonNull Button clearPlayer4, @NonNull RelativeLayout curHandicap1Layout,
      @NonNull RelativeLayout handicap2Layout, @NonNull RelativeLayout handicap3Layout,
      @NonNull RelativeLayout handicap4Layout, @NonNull RelativeLayout handicapControlLayout,
      @NonNull LinearLayout listMenuLayout, @NonNull Button playHole,
      @NonNull RelativeLayout playHoleLayout, @NonNull TextView player1,
      @NonNull RelativeLayout player1Layout, @NonNull TextView player2,
      @NonNull TextView player2Hint, @NonNull RelativeLayout player2Layout,
      @NonNull TextView player3, @NonNull TextView player3Hint,
      @NonNull RelativeLayout player3Layout, @NonNull TextView player4,
      @NonNull TextView player4Hint, @NonNull RelativeLayout player4Layout,
      @NonNull LinearLayout relGamePoint1, @NonNull RelativeLayout relPlayer1,
      @NonNull RelativeLayout relPlayer2, @NonNull RelativeLayout relPlayer3,
      @NonNull RelativeLayout relPlayer4, @NonNull RelativeLayout selectplayersEditSt2,
      @NonNull LinearLayout stepBarLayout, @NonNull RelativeLayout strokeHandicapEditLayout,
      @NonNull ListView strokeHandicapLst1, @NonNull ListView strokeHandicapLst2,
      @NonNull HeaderLayoutBinding topMenuLayout, @NonNull TextView tvCurPlayerHandicap,
      @NonNull TextView tvDHCP2Hint, @NonNull TextView tvDHCP3Hint, @NonNull TextView tvDHCP4Hint,
      @NonNull TextView tvDHCPHint, @NonNull TextView tvHDCP1, @NonNull TextView tvHDCP2,
      @NonNull TextView tvHDCP3, @NonNull TextView tvHDCP4, @NonNull TextView tvPlayer2Handicap,
      @NonNull TextView tvPlayer3Handicap, @NonNull TextView tvPlayer4Handicap,
      @NonNull LinearLayout wrappBodyDetail) {
    // Each field is assigned exactly once, and the parameter order must match the call at the end
    // of bind, so adding or removing a view means changing the field list, this constructor and
    // that call together.
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnCancelHandicap = btnCancelHandicap;
    this.btnStoreHandicap = btnStoreHandicap;
    this.clearCurplayer = clearCurplayer;
    this.clearPlayer2 = clearPlayer2;
    this.clearPlayer3 = clearPlayer3;
    this.clearPlayer4 = clearPlayer4;
    this.curHandicap1Layout = curHandicap1Layout;
    this.handicap2Layout = handicap2Layout;
    this.handicap3Layout = handicap3Layout;
    this.handicap4Layout = handicap4Layout;
    this.handicapControlLayout = handicapControlLayout;
    this.listMenuLayout = listMenuLayout;
    this.playHole = playHole;
    this.playHoleLayout = playHoleLayout;
    this.player1 = player1;
    this.player1Layout = player1Layout;
    this.player2 = player2;
    this.player2Hint = player2Hint;
    this.player2Layout = player2Layout;
    this.player3 = player3;
    this.player3Hint = player3Hint;
    this.player3Layout = player3Layout;
    this.player4 = player4;
    this.player4Hint = player4Hint;
    this.player4Layout = player4Layout;
    this.relGamePoint1 = relGamePoint1;
    this.relPlayer1 = relPlayer1;
    this.relPlayer2 = relPlayer2;
    this.relPlayer3 = relPlayer3;
    this.relPlayer4 = relPlayer4;
    this.selectplayersEditSt2 = selectplayersEditSt2;
    this.stepBarLayout = stepBarLayout;
    this.strokeHandicapEditLayout = strokeHandicapEditLayout;
    this.strokeHandicapLst1 = strokeHandicapLst1;
    this.strokeHandicapLst2 = strokeHandicapLst2;
    this.topMenuLayout = topMenuLayout;
    this.tvCurPlayerHandicap = tvCurPlayerHandicap;
    this.tvDHCP2Hint = tvDHCP2Hint;
    this.tvDHCP3Hint = tvDHCP3Hint;
    this.tvDHCP4Hint = tvDHCP4Hint;
    this.tvDHCPHint = tvDHCPHint;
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
   * Returns the same RelativeLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent LayoutInflater has no container
   * to build layout params from, so the root's layout_ attributes in the XML are not applied until
   * the view is added somewhere.
   */
  @NonNull
  public static SelectplayersEditSt2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectplayersEditSt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so inflate
    // returns the layout's own root rather than the parent; passing parent still lets
    // LayoutInflater create layout params suited to that parent.
    View root = inflater.inflate(R.layout.selectplayers_edit_st2, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly; bind then searches only below the inflated root, so the parent's other children
    // are never matched.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works through a labeled block: before each lookup it stores that view's R.id in id, and on a
   * null result it breaks out of the block, so the code after the block sees id still holding the
   * id that failed. The constructor call at the end of the block is reached only when every
   * lookup, plus the root cast, has succeeded.
   */
  @NonNull
  public static SelectplayersEditSt2Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ads_view;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when nothing has the id; the lookups run in the order written, so when several views
      // are missing only the earliest one here is named.
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      // Breaking at the first missing view means the later views are never looked up and no
      // partial binding is ever built.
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

      id = R.id.clear_curplayer;
      Button clearCurplayer = ViewBindings.findChildViewById(rootView, id);
      if (clearCurplayer == null) {
        break missingId;
      }

      id = R.id.clear_player2;
      Button clearPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (clearPlayer2 == null) {
        break missingId;
      }

      id = R.id.clear_player3;
      Button clearPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (clearPlayer3 == null) {
        break missingId;
      }

      id = R.id.clear_player4;
      Button clearPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (clearPlayer4 == null) {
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

      id = R.id.play_hole;
      Button playHole = ViewBindings.findChildViewById(rootView, id);
      if (playHole == null) {
        break missingId;
      }

      id = R.id.play_hole_layout;
      RelativeLayout playHoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (playHoleLayout == null) {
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

      id = R.id.player2_hint;
      TextView player2Hint = ViewBindings.findChildViewById(rootView, id);
      if (player2Hint == null) {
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

      id = R.id.player3_hint;
      TextView player3Hint = ViewBindings.findChildViewById(rootView, id);
      if (player3Hint == null) {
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

      id = R.id.player4_hint;
      TextView player4Hint = ViewBindings.findChildViewById(rootView, id);
      if (player4Hint == null) {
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

      // The root is used directly instead of being looked up, so id is not updated here; a root
      // that is not a RelativeLayout fails with ClassCastException rather than with the
      // missing-view exception.
      RelativeLayout selectplayersEditSt2 = (RelativeLayout) rootView;

      id = R.id.step_bar_layout;
      LinearLayout stepBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepBarLayout == null) {
        break missingId;
      }

      id = R.id.stroke_handicap_edit_layout;
      RelativeLayout strokeHandicapEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (strokeHandicapEditLayout == null) {
        break missingId;
      }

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
      // Fetched as a plain View because the included layout is wrapped by its own binding class
      // just below.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Runs only once the view is known to be non-null; if HeaderLayoutBinding.bind throws, that
      // exception leaves this method as it is, without the message built after the block.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.tvCurPlayerHandicap;
      TextView tvCurPlayerHandicap = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPlayerHandicap == null) {
        break missingId;
      }

      id = R.id.tvDHCP2_hint;
      TextView tvDHCP2Hint = ViewBindings.findChildViewById(rootView, id);
      if (tvDHCP2Hint == null) {
        break missingId;
      }

      id = R.id.tvDHCP3_hint;
      TextView tvDHCP3Hint = ViewBindings.findChildViewById(rootView, id);
      if (tvDHCP3Hint == null) {
        break missingId;
      }

      id = R.id.tvDHCP4_hint;
      TextView tvDHCP4Hint = ViewBindings.findChildViewById(rootView, id);
      if (tvDHCP4Hint == null) {
        break missingId;
      }

      id = R.id.tvDHCP_hint;
      TextView tvDHCPHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDHCPHint == null) {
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

      // Last lookup in the chain; a missing view here still takes the same break and message path,
      // and passing it is what makes the constructor call reachable.
      id = R.id.wrapp_body_detail;
      LinearLayout wrappBodyDetail = ViewBindings.findChildViewById(rootView, id);
      if (wrappBodyDetail == null) {
        break missingId;
      }

      // rootView is cast twice, once for the private root field and once through
      // selectplayersEditSt2 above, so both refer to one object.
      return new SelectplayersEditSt2Binding((RelativeLayout) rootView, adsView, btnCancelHandicap,
          btnStoreHandicap, clearCurplayer, clearPlayer2, clearPlayer3, clearPlayer4,
          curHandicap1Layout, handicap2Layout, handicap3Layout, handicap4Layout,
          handicapControlLayout, listMenuLayout, playHole, playHoleLayout, player1,
          player1Layout, player2, player2Hint, player2Layout, player3, player3Hint,
          player3Layout, player4, player4Hint, player4Layout, relGamePoint1, relPlayer1,
          relPlayer2, relPlayer3, relPlayer4, selectplayersEditSt2, stepBarLayout,
          strokeHandicapEditLayout, strokeHandicapLst1, strokeHandicapLst2, binding_topMenuLayout,
          tvCurPlayerHandicap, tvDHCP2Hint, tvDHCP3Hint, tvDHCP4Hint, tvDHCPHint, tvHDCP1, tvHDCP2,
          tvHDCP3, tvHDCP4, tvPlayer2Handicap, tvPlayer3Handicap, tvPlayer4Handicap,
          wrappBodyDetail);
    }
    // Turns the failed numeric id back into its full resource name in package:type/entry form; for
    // example, a layout without ads_view stops at the first check and the message ends in
    // :id/ads_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see a missing view the same way as a null
    // dereference; no binding object is created on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the add_new_player layout, so callers do not repeat id
 * lookups. Either inflate overload inflates that layout and passes its root to bind. bind finds
 * each required child by id, wraps the top_menu_layout child in a HeaderLayoutBinding, and builds
 * the instance through the private constructor. A missing child stops binding with a
 * NullPointerException that names the id, so a returned binding has every field set. All fields
 * are final, so the references never change after construction.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;

/**
 * Every view field is assigned once, in the constructor. addNewPlayer and rootView refer to the
 * same RelativeLayout, because bind passes the root for both.
 */
public final class AddNewPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it to the view it was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addNewPlayer;

  @NonNull
  public final Button btnAddPlayer;

  @NonNull
  public final Button btnCancelHandicap;

  @NonNull
  public final Button btnGetPhonebook;

  @NonNull
  public final Button btnStoreHandicap;

  @NonNull
  public final LinearLayout curHandicap1Layout;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final RelativeLayout handicapControlLayout;

  @NonNull
  public final LinearLayout holeSummaryLayout;

  @NonNull
  public final LinearLayout llAdview;

  @NonNull
  public final AvatarImageLayout playerAvatar;

  @NonNull
  public final LinearLayout relGamePoint1;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final RelativeLayout strokeHandicapEditLayout;

  @NonNull
  public final ListView strokeHandicapLst1;

  @NonNull
  public final ListView strokeHandicapLst2;

  /**
   * A nested binding rather than a view: bind runs HeaderLayoutBinding.bind on the top_menu_layout
   * child, so the header's own views are reached through this field.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final LinearLayout topview;

  @NonNull
  public final TextView tvCurPlayerHandicap;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * passes here.
   */
  private AddNewPlayerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addNewPlayer,
      @NonNull Button btnAddPlayer, @NonNull Button btnCancelHandicap,
      @NonNull Button btnGetPhonebook, @NonNull Button btnStoreHandicap,
      @NonNull LinearLayout curHandicap1Layout, @NonNull EditText edtEmail,
      @NonNull EditText edtName, @NonNull RelativeLayout handicapControlLayout,
      @NonNull LinearLayout holeSummaryLayout, @NonNull LinearLayout llAdview,
      @NonNull AvatarImageLayout playerAvatar, @NonNull LinearLayout relGamePoint1,
      @NonNull ScrollView scroll, @NonNull RelativeLayout strokeHandicapEditLayout,
      @NonNull ListView strokeHandicapLst1, @NonNull ListView strokeHandicapLst2,
      @NonNull HeaderLayoutBinding topMenuLayout, @NonNull LinearLayout topview,
      @NonNull TextView tvCurPlayerHandicap) {
    this.rootView = rootView;
    this.addNewPlayer = addNewPlayer;
    this.btnAddPlayer = btnAddPlayer;
    this.btnCancelHandicap = btnCancelHandicap;
    this.btnGetPhonebook = btnGetPhonebook;
    this.btnStoreHandicap = btnStoreHandicap;
    this.curHandicap1Layout = curHandicap1Layout;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.handicapControlLayout = handicapControlLayout;
    this.holeSummaryLayout = holeSummaryLayout;
    this.llAdview = llAdview;
    this.playerAvatar = playerAvatar;
    this.relGamePoint1 = relGamePoint1;
    this.scroll = scroll;
    this.strokeHandicapEditLayout = strokeHandicapEditLayout;
    this.strokeHandicapLst1 = strokeHandicapLst1;
    this.strokeHandicapLst2 = strokeHandicapLst2;
    this.topMenuLayout = topMenuLayout;
    this.topview = topview;
    this.tvCurPlayerHandicap = tvCurPlayerHandicap;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and then added by hand, so the value returned
    // here is the inflated root itself, which bind needs. Passing parent still lets the root's
    // layout params be built for that parent.
    View root = inflater.inflate(R.layout.add_new_player, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id first, so breaking out leaves id holding the first
    // absent view in the order below. For example, if btn_add_player and edt_name are both absent,
    // the error names btn_add_player.
    missingId: {
      // The root itself serves as addNewPlayer. The cast throws ClassCastException if the layout's
      // root is not a RelativeLayout, and that exception is not the missing-id error.
      RelativeLayout addNewPlayer = (RelativeLayout) rootView;
      id = R.id.btn_add_player;
      // findChildViewById searches beneath rootView and returns null when no view has this id,
      // which is what the break tests for.
      Button btnAddPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlayer == null) {
        break missingId;
      }

      id = R.id.btnCancelHandicap;
      Button btnCancelHandicap = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelHandicap == null) {
        break missingId;
      }

      id = R.id.btn_get_phonebook;
      Button btnGetPhonebook = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPhonebook == null) {
        break missingId;
      }

      id = R.id.btnStoreHandicap;
      Button btnStoreHandicap = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreHandicap == null) {
        break missingId;
      }

      id = R.id.curHandicap1Layout;
      LinearLayout curHandicap1Layout = ViewBindings.findChildViewById(rootView, id);
      if (curHandicap1Layout == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.handicap_control_layout;
      RelativeLayout handicapControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (handicapControlLayout == null) {
        break missingId;
      }

      id = R.id.hole_summary_layout;
      LinearLayout holeSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (holeSummaryLayout == null) {
        break missingId;
      }

      id = R.id.llAdview;
      LinearLayout llAdview = ViewBindings.findChildViewById(rootView, id);
      if (llAdview == null) {
        break missingId;
      }

      id = R.id.player_avatar;
      AvatarImageLayout playerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (playerAvatar == null) {
        break missingId;
      }

      id = R.id.rel_game_point1;
      LinearLayout relGamePoint1 = ViewBindings.findChildViewById(rootView, id);
      if (relGamePoint1 == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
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
      // Looked up as a plain View because it is wrapped in its own binding below, not stored
      // directly.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Runs right after the null check and before topview and tvCurPlayerHandicap are looked up,
      // so anything it throws comes out ahead of a missing-id error for those two.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.topview;
      LinearLayout topview = ViewBindings.findChildViewById(rootView, id);
      if (topview == null) {
        break missingId;
      }

      id = R.id.tvCurPlayerHandicap;
      TextView tvCurPlayerHandicap = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPlayerHandicap == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field.
      return new AddNewPlayerBinding((RelativeLayout) rootView, addNewPlayer, btnAddPlayer,
          btnCancelHandicap, btnGetPhonebook, btnStoreHandicap, curHandicap1Layout, edtEmail,
          edtName, handicapControlLayout, holeSummaryLayout, llAdview, playerAvatar, relGamePoint1,
          scroll, strokeHandicapEditLayout, strokeHandicapLst1, strokeHandicapLst2,
          binding_topMenuLayout, topview, tvCurPlayerHandicap);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout child surfaces as a NullPointerException whose message carries the id's
    // resource name, not as a null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

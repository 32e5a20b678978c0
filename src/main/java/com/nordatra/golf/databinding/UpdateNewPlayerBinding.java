/*
 * Gathers the views of the update_new_player layout into one object: the name and email fields,
 * the avatar, the add, delete, phonebook and handicap store/cancel buttons, the two
 * stroke-handicap lists, the scroll container, the ad holder and an included header. bind builds
 * the instance after locating each view by id in a fixed order, and it throws a
 * NullPointerException naming the first id it cannot find. The inflate overloads inflate the
 * layout and delegate to bind. The root view is used twice, as the private root and as the public
 * addNewPlayer field, and the header is kept as its own nested binding.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Every field is final and assigned once in the private constructor, so the references stay fixed
 * for the binding's life even if views are later removed from the hierarchy.
 */
public final class UpdateNewPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, not a child: bind casts rootView into this field, so addNewPlayer and
   * getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout addNewPlayer;

  @NonNull
  public final Button btnAddPlayer;

  @NonNull
  public final Button btnCancelHandicap;

  @NonNull
  public final Button btnDelete;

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
  public final ImageView gnLogo;

  @NonNull
  public final RelativeLayout handicapControlLayout;

  @NonNull
  public final LinearLayout holeSummaryLayout;

  /**
   * A custom AvatarImageLayout view. The lookup is generic, so the type declared here must match
   * the class the layout places at R.id.icon, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AvatarImageLayout icon;

  @NonNull
  public final LinearLayout llAdview;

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
   * Not a view but the binding of the included header. bind finds the header's root by
   * R.id.top_menu_layout and passes it to HeaderLayoutBinding.bind, so the header's children are
   * reached through this field.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final LinearLayout topview;

  @NonNull
  public final TextView tvCurPlayerHandicap;

  /**
   * Private so every instance comes from bind, which passes the root twice: once as rootView and
   * once as addNewPlayer.
   */
  private UpdateNewPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addNewPlayer, @NonNull Button btnAddPlayer,
      @NonNull Button btnCancelHandicap, @NonNull Button btnDelete, @NonNull Button btnGetPhonebook,
      @NonNull Button btnStoreHandicap, @NonNull LinearLayout curHandicap1Layout,
      @NonNull EditText edtEmail, @NonNull EditText edtName, @NonNull ImageView gnLogo,
      @NonNull RelativeLayout handicapControlLayout, @NonNull LinearLayout holeSummaryLayout,
      @NonNull AvatarImageLayout icon, @NonNull LinearLayout llAdview,
      @NonNull LinearLayout relGamePoint1, @NonNull ScrollView scroll,
      @NonNull RelativeLayout strokeHandicapEditLayout, @NonNull ListView strokeHandicapLst1,
      @NonNull ListView strokeHandicapLst2, @NonNull HeaderLayoutBinding topMenuLayout,
      @NonNull LinearLayout topview, @NonNull TextView tvCurPlayerHandicap) {
    this.rootView = rootView;
    this.addNewPlayer = addNewPlayer;
    this.btnAddPlayer = btnAddPlayer;
    this.btnCancelHandicap = btnCancelHandicap;
    this.btnDelete = btnDelete;
    this.btnGetPhonebook = btnGetPhonebook;
    this.btnStoreHandicap = btnStoreHandicap;
    this.curHandicap1Layout = curHandicap1Layout;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.gnLogo = gnLogo;
    this.handicapControlLayout = handicapControlLayout;
    this.holeSummaryLayout = holeSummaryLayout;
    this.icon = icon;
    this.llAdview = llAdview;
    this.relGamePoint1 = relGamePoint1;
    this.scroll = scroll;
    this.strokeHandicapEditLayout = strokeHandicapEditLayout;
    this.strokeHandicapLst1 = strokeHandicapLst1;
    this.strokeHandicapLst2 = strokeHandicapLst2;
    this.topMenuLayout = topMenuLayout;
    this.topview = topview;
    this.tvCurPlayerHandicap = tvCurPlayerHandicap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is left detached.
   */
  @NonNull
  public static UpdateNewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateNewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, which bind must cast
    // to RelativeLayout. The parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.update_new_player, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateNewPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Every lookup first writes its id into id, so on a null result the break carries out the id
    // of the view that was absent.
    missingId: {
      // This cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view error.
      RelativeLayout addNewPlayer = (RelativeLayout) rootView;

      id = R.id.btn_add_player;
      Button btnAddPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlayer == null) {
        break missingId;
      }

      id = R.id.btnCancelHandicap;
      Button btnCancelHandicap = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelHandicap == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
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

      id = R.id.gn_logo;
      ImageView gnLogo = ViewBindings.findChildViewById(rootView, id);
      if (gnLogo == null) {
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

      id = R.id.icon;
      AvatarImageLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.llAdview;
      LinearLayout llAdview = ViewBindings.findChildViewById(rootView, id);
      if (llAdview == null) {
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
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // The nested bind runs at this point, before topview and tvCurPlayerHandicap are looked up.
      // Any exception it throws therefore surfaces ahead of a missing-view error for those two.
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

      // Reached only when all lookups returned non-null; the constructor receives
      // binding_topMenuLayout in place of the raw header view.
      return new UpdateNewPlayerBinding((RelativeLayout) rootView, addNewPlayer, btnAddPlayer,
          btnCancelHandicap, btnDelete, btnGetPhonebook, btnStoreHandicap, curHandicap1Layout,
          edtEmail, edtName, gnLogo, handicapControlLayout, holeSummaryLayout, icon, llAdview,
          relGamePoint1, scroll, strokeHandicapEditLayout, strokeHandicapLst1, strokeHandicapLst2,
          binding_topMenuLayout, topview, tvCurPlayerHandicap);
    }
    // Example: if btn_add_player is found but btnCancelHandicap is not, id still equals
    // R.id.btnCancelHandicap, and the message ends with its resource name of the form
    // package:id/btnCancelHandicap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

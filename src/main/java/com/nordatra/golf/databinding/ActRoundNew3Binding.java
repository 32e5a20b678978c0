/*
 * Holds typed references to the views of the act_round_new_3 layout so callers reach them through
 * fields instead of repeated id lookups. Every instance comes from bind, either called directly on
 * an existing view tree or reached through inflate, which inflates the layout first and then hands
 * its root to bind. bind looks up forty descendant views by id in a fixed order. It either returns
 * a binding whose every field is non-null or throws on the first id it cannot find. Fields are
 * final and set once by the private constructor, so a binding keeps pointing at the tree it was
 * bound to, and a newly inflated tree needs a new binding.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;

public final class ActRoundNew3Binding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; it stays private and is reached through
   * getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout even though its name begins with btn, so any click listener attaches
   * to that container rather than to a Button.
   */
  @NonNull
  public final RelativeLayout btnNewRoundMoreGroup3;

  /**
   * Slots 2, 3 and 4 each have a LinearLayout and a Button under a clear_playerN id; slot 1 has
   * neither, so code that clears slots by index has no view to reach for slot 1.
   */
  @NonNull
  public final LinearLayout clearPlayer2;

  @NonNull
  public final Button clearPlayer2Btn;

  @NonNull
  public final LinearLayout clearPlayer3;

  @NonNull
  public final Button clearPlayer3Btn;

  @NonNull
  public final LinearLayout clearPlayer4;

  @NonNull
  public final Button clearPlayer4Btn;

  /**
   * Slot 1's handicap row uses the curHandicap1Layout id and pairs with tvCurPlayerHandicap, while
   * slots 2 to 4 use handicapNLayout and tvPlayerNHandicap; the naming differs, so building ids
   * from a single pattern would miss slot 1.
   */
  @NonNull
  public final LinearLayout curHandicap1Layout;

  @NonNull
  public final LinearLayout group3;

  @NonNull
  public final LinearLayout handicap2Layout;

  @NonNull
  public final LinearLayout handicap3Layout;

  @NonNull
  public final LinearLayout handicap4Layout;

  @NonNull
  public final RelativeLayout honorSetting;

  @NonNull
  public final ImageView iconAdd;

  /**
   * One AvatarImageLayout per slot, numbered 1 to 4 like the other per-slot fields; the layout
   * must declare that class, or a subclass, under these ids for bind to succeed.
   */
  @NonNull
  public final AvatarImageLayout imgAvatar1;

  @NonNull
  public final AvatarImageLayout imgAvatar2;

  @NonNull
  public final AvatarImageLayout imgAvatar3;

  @NonNull
  public final AvatarImageLayout imgAvatar4;

  /**
   * player1 to player4 are the TextViews of the four slots; each has a matching playerNLayout
   * RelativeLayout, and only slots 2 to 4 also have a playerNView.
   */
  @NonNull
  public final TextView player1;

  @NonNull
  public final RelativeLayout player1Layout;

  @NonNull
  public final TextView player2;

  @NonNull
  public final RelativeLayout player2Layout;

  @NonNull
  public final RelativeLayout player2View;

  @NonNull
  public final TextView player3;

  @NonNull
  public final RelativeLayout player3Layout;

  @NonNull
  public final RelativeLayout player3View;

  @NonNull
  public final TextView player4;

  @NonNull
  public final RelativeLayout player4Layout;

  @NonNull
  public final RelativeLayout player4View;

  @NonNull
  public final TextView textHandicap;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvCurPlayerHandicap;

  /**
   * Numbered 1 to 4 in parallel with the player slots; nothing in the binding ties tvHonorOderN to
   * playerN beyond the shared number.
   */
  @NonNull
  public final TextView tvHonorOder1;

  @NonNull
  public final TextView tvHonorOder2;

  @NonNull
  public final TextView tvHonorOder3;

  @NonNull
  public final TextView tvHonorOder4;

  @NonNull
  public final TextView tvHonorSettingStatus;

  @NonNull
  public final TextView tvPlayer2Handicap;

  @NonNull
  public final TextView tvPlayer3Handicap;

  @NonNull
  public final TextView tvPlayer4Handicap;

  private ActRoundNew3Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnNewRoundMoreGroup3, @NonNull LinearLayout clearPlayer2,
      @NonNull Button clearPlayer2Btn, @NonNull LinearLayout clearPlayer3,
      @NonNull Button clearPlayer3Btn, @NonNull LinearLayout clearPlayer4,
      @NonNull Button clearPlayer4Btn, @NonNull LinearLayout curHandicap1Layout,
      @NonNull LinearLayout group3, @NonNull LinearLayout handicap2Layout,
      @NonNull LinearLayout handicap3Layout, @NonNull LinearLayout handicap4Layout,
      @NonNull RelativeLayout honorSetting, @NonNull ImageView iconAdd,
      @NonNull AvatarImageLayout imgAvatar1, @NonNull AvatarImageLayout imgAvatar2,
      @NonNull AvatarImageLayout imgAvatar3, @NonNull AvatarImageLayout imgAvatar4,
      @NonNull TextView player1, @NonNull RelativeLayout player1Layout, @NonNull TextView player2,
      @NonNull RelativeLayout player2Layout, @NonNull RelativeLayout player2View,
      @NonNull TextView player3, @NonNull RelativeLayout player3Layout,
      @NonNull RelativeLayout player3View, @NonNull TextView player4,
      @NonNull RelativeLayout player4Layout, @NonNull RelativeLayout player4View,
      @NonNull TextView textHandicap, @NonNull TextView textView16,
      @NonNull TextView tvCurPlayerHandicap, @NonNull TextView tvHonorOder1,
      @NonNull TextView tvHonorOder2, @NonNull TextView tvHonorOder3,
      @NonNull TextView tvHonorOder4, @NonNull TextView tvHonorSettingStatus,
      @NonNull TextView tvPlayer2Handicap, @NonNull TextView tvPlayer3Handicap,
      @NonNull TextView tvPlayer4Handicap) {
    this.rootView = rootView;
    this.btnNewRoundMoreGroup3 = btnNewRoundMoreGroup3;
    this.clearPlayer2 = clearPlayer2;
    this.clearPlayer2Btn = clearPlayer2Btn;
    this.clearPlayer3 = clearPlayer3;
    this.clearPlayer3Btn = clearPlayer3Btn;
    this.clearPlayer4 = clearPlayer4;
    this.clearPlayer4Btn = clearPlayer4Btn;
    this.curHandicap1Layout = curHandicap1Layout;
    this.group3 = group3;
    this.handicap2Layout = handicap2Layout;
    this.handicap3Layout = handicap3Layout;
    this.handicap4Layout = handicap4Layout;
    this.honorSetting = honorSetting;
    this.iconAdd = iconAdd;
    this.imgAvatar1 = imgAvatar1;
    this.imgAvatar2 = imgAvatar2;
    this.imgAvatar3 = imgAvatar3;
    this.imgAvatar4 = imgAvatar4;
    this.player1 = player1;
    this.player1Layout = player1Layout;
    this.player2 = player2;
    this.player2Layout = player2Layout;
    this.player2View = player2View;
    this.player3 = player3;
    this.player3Layout = player3Layout;
    this.player3View = player3View;
    this.player4 = player4;
    this.player4Layout = player4Layout;
    this.player4View = player4View;
    this.textHandicap = textHandicap;
    this.textView16 = textView16;
    this.tvCurPlayerHandicap = tvCurPlayerHandicap;
    this.tvHonorOder1 = tvHonorOder1;
    this.tvHonorOder2 = tvHonorOder2;
    this.tvHonorOder3 = tvHonorOder3;
    this.tvHonorOder4 = tvHonorOder4;
    this.tvHonorSettingStatus = tvHonorSettingStatus;
    this.tvPlayer2Handicap = tvPlayer2Handicap;
    this.tvPlayer3Handicap = tvPlayer3Handicap;
    this.tvPlayer4Handicap = tvPlayer4Handicap;
  }

  /**
   * Returns the LinearLayout that bind received, the view a caller passes to setContentView or
   * adds to a container after using the one-argument inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach; without a parent the inflater has no container from
   * which to build LayoutParams for the root's layout_width and layout_height attributes.
   */
  @NonNull
  public static ActRoundNew3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater but always with false, so the parent supplies LayoutParams while
   * inflate still returns the layout's own root rather than the parent; attaching happens
   * separately below.
   */
  @NonNull
  public static ActRoundNew3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_round_new_3, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so the lookups search only
    // the new subtree, not the parent's other children.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids; the root itself must be a LinearLayout,
   * which only the cast at the end checks.
   */
  @NonNull
  public static ActRoundNew3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so breaking out of this labeled block leaves id
    // naming exactly the view that was missing. For example, if clear_player3 is absent, the first
    // three lookups succeed, id is R.id.clear_player3 at the break, and the message names that
    // entry; later ids are never checked.
    missingId: {
      id = R.id.btn_new_round_more_group3;
      // findChildViewById searches the descendants of rootView and returns a generic type, so the
      // cast to RelativeLayout happens at this assignment; a view of another class under this id
      // throws ClassCastException here instead of being reported as missing.
      RelativeLayout btnNewRoundMoreGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (btnNewRoundMoreGroup3 == null) {
        break missingId;
      }

      id = R.id.clear_player2;
      LinearLayout clearPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (clearPlayer2 == null) {
        break missingId;
      }

      id = R.id.clear_player2_btn;
      Button clearPlayer2Btn = ViewBindings.findChildViewById(rootView, id);
      if (clearPlayer2Btn == null) {
        break missingId;
      }

      id = R.id.clear_player3;
      LinearLayout clearPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (clearPlayer3 == null) {
        break missingId;
      }

      id = R.id.clear_player3_btn;
      Button clearPlayer3Btn = ViewBindings.findChildViewById(rootView, id);
      if (clearPlayer3Btn == null) {
        break missingId;
      }

      id = R.id.clear_player4;
      LinearLayout clearPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (clearPlayer4 == null) {
        break missingId;
      }

      id = R.id.clear_player4_btn;
      Button clearPlayer4Btn = ViewBindings.findChildViewById(rootView, id);
      if (clearPlayer4Btn == null) {
        break missingId;
      }

      id = R.id.curHandicap1Layout;
      LinearLayout curHandicap1Layout = ViewBindings.findChildViewById(rootView, id);
      if (curHandicap1Layout == null) {
        break missingId;
      }

      id = R.id.group3;
      LinearLayout group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.handicap2Layout;
      LinearLayout handicap2Layout = ViewBindings.findChildViewById(rootView, id);
      if (handicap2Layout == null) {
        break missingId;
      }

      id = R.id.handicap3Layout;
      LinearLayout handicap3Layout = ViewBindings.findChildViewById(rootView, id);
      if (handicap3Layout == null) {
        break missingId;
      }

      id = R.id.handicap4Layout;
      LinearLayout handicap4Layout = ViewBindings.findChildViewById(rootView, id);
      if (handicap4Layout == null) {
        break missingId;
      }

      id = R.id.honor_setting;
      RelativeLayout honorSetting = ViewBindings.findChildViewById(rootView, id);
      if (honorSetting == null) {
        break missingId;
      }

      id = R.id.iconAdd;
      ImageView iconAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconAdd == null) {
        break missingId;
      }

      id = R.id.imgAvatar1;
      AvatarImageLayout imgAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar1 == null) {
        break missingId;
      }

      id = R.id.imgAvatar2;
      AvatarImageLayout imgAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar2 == null) {
        break missingId;
      }

      id = R.id.imgAvatar3;
      AvatarImageLayout imgAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar3 == null) {
        break missingId;
      }

      id = R.id.imgAvatar4;
      AvatarImageLayout imgAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar4 == null) {
        break missingId;
      }

      // Slot 1 contributes two lookups, player1 and player1Layout, while slots 2 to 4 contribute
      // three each because of their playerNView.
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

      id = R.id.player2View;
      RelativeLayout player2View = ViewBindings.findChildViewById(rootView, id);
      if (player2View == null) {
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

      id = R.id.player3View;
      RelativeLayout player3View = ViewBindings.findChildViewById(rootView, id);
      if (player3View == null) {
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

      id = R.id.player4View;
      RelativeLayout player4View = ViewBindings.findChildViewById(rootView, id);
      if (player4View == null) {
        break missingId;
      }

      // The remaining lookups cover the handicap labels and the honor texts; their order here
      // decides which id gets reported when several are absent.
      id = R.id.text_handicap;
      TextView textHandicap = ViewBindings.findChildViewById(rootView, id);
      if (textHandicap == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvCurPlayerHandicap;
      TextView tvCurPlayerHandicap = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPlayerHandicap == null) {
        break missingId;
      }

      id = R.id.tv_honor_oder_1;
      TextView tvHonorOder1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorOder1 == null) {
        break missingId;
      }

      id = R.id.tv_honor_oder_2;
      TextView tvHonorOder2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorOder2 == null) {
        break missingId;
      }

      id = R.id.tv_honor_oder_3;
      TextView tvHonorOder3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorOder3 == null) {
        break missingId;
      }

      id = R.id.tv_honor_oder_4;
      TextView tvHonorOder4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorOder4 == null) {
        break missingId;
      }

      id = R.id.tv_honor_setting_status;
      TextView tvHonorSettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorSettingStatus == null) {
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

      // This is the last check, so reaching the return below means all forty views were found.
      id = R.id.tvPlayer4Handicap;
      TextView tvPlayer4Handicap = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer4Handicap == null) {
        break missingId;
      }

      // The LinearLayout cast on rootView runs only after every lookup succeeded, so a root of
      // another type fails with ClassCastException rather than with the missing-view exception.
      return new ActRoundNew3Binding((LinearLayout) rootView, btnNewRoundMoreGroup3, clearPlayer2,
          clearPlayer2Btn, clearPlayer3, clearPlayer3Btn, clearPlayer4, clearPlayer4Btn,
          curHandicap1Layout, group3, handicap2Layout, handicap3Layout, handicap4Layout, honorSetting,
          iconAdd, imgAvatar1, imgAvatar2, imgAvatar3, imgAvatar4, player1, player1Layout, player2,
          player2Layout, player2View, player3, player3Layout, player3View, player4, player4Layout,
          player4View, textHandicap, textView16, tvCurPlayerHandicap, tvHonorOder1, tvHonorOder2,
          tvHonorOder3, tvHonorOder4, tvHonorSettingStatus, tvPlayer2Handicap, tvPlayer3Handicap,
          tvPlayer4Handicap);
    }
    // The resource name has the form package:type/entry, for example "com.nordatra.golf:id/group3".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here at bind time as a NullPointerException carrying the resource
    // name, not later when a field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the scorecard_table_left layout, whose root is a
 * LinearLayout. It exposes four player sets (avatar, name and hdcp text each), four RelativeLayout
 * detail containers, a detail image, two further LinearLayouts and a yard_unit text. Both inflate
 * methods end in bind, which resolves every required view by id in a fixed order and throws on the
 * first one missing. Otherwise bind builds an immutable binding in which lnTableLeft and the
 * private root are the same object.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Every public field is non-null once constructed, because bind passes the constructor only views
 * it has already checked.
 */
public final class ScorecardTableLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDetail;

  @NonNull
  public final LinearLayout lnLeftLayoutForHidden;

  @NonNull
  public final LinearLayout lnLeftMeLayout;

  /**
   * Taken from the root itself rather than found by id, so changing it also changes the view
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout lnTableLeft;

  /**
   * Player fields come in groups of avatar, hdcp and name for players 1 to 4. bind requires all
   * twelve, so a layout with fewer player views fails to bind.
   */
  @NonNull
  public final AvatarImageLayout player1Avatar;

  @NonNull
  public final TextView player1Hdcp;

  @NonNull
  public final TextView player1Name;

  @NonNull
  public final AvatarImageLayout player2Avatar;

  @NonNull
  public final TextView player2Hdcp;

  @NonNull
  public final TextView player2Name;

  @NonNull
  public final AvatarImageLayout player3Avatar;

  @NonNull
  public final TextView player3Hdcp;

  @NonNull
  public final TextView player3Name;

  @NonNull
  public final AvatarImageLayout player4Avatar;

  @NonNull
  public final TextView player4Hdcp;

  @NonNull
  public final TextView player4Name;

  /**
   * Four RelativeLayouts, one named for the current user and three numbered 2 to 4; each is a
   * required lookup in bind.
   */
  @NonNull
  public final RelativeLayout rlDetailMe;

  @NonNull
  public final RelativeLayout rlDetailPlayer2;

  @NonNull
  public final RelativeLayout rlDetailPlayer3;

  @NonNull
  public final RelativeLayout rlDetailPlayer4;

  /**
   * Found under the id yard_unit; as with the other fields, binding fails if the layout lacks it.
   */
  @NonNull
  public final TextView yardUnit;

  /**
   * Only assigns fields and does no checks, so it must be reached through bind, which guarantees
   * the non-null arguments.
   */
  private ScorecardTableLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDetail,
      @NonNull LinearLayout lnLeftLayoutForHidden, @NonNull LinearLayout lnLeftMeLayout,
      @NonNull LinearLayout lnTableLeft, @NonNull AvatarImageLayout player1Avatar,
      @NonNull TextView player1Hdcp, @NonNull TextView player1Name,
      @NonNull AvatarImageLayout player2Avatar, @NonNull TextView player2Hdcp,
      @NonNull TextView player2Name, @NonNull AvatarImageLayout player3Avatar,
      @NonNull TextView player3Hdcp, @NonNull TextView player3Name,
      @NonNull AvatarImageLayout player4Avatar, @NonNull TextView player4Hdcp,
      @NonNull TextView player4Name, @NonNull RelativeLayout rlDetailMe,
      @NonNull RelativeLayout rlDetailPlayer2, @NonNull RelativeLayout rlDetailPlayer3,
      @NonNull RelativeLayout rlDetailPlayer4, @NonNull TextView yardUnit) {
    this.rootView = rootView;
    this.imgDetail = imgDetail;
    this.lnLeftLayoutForHidden = lnLeftLayoutForHidden;
    this.lnLeftMeLayout = lnLeftMeLayout;
    this.lnTableLeft = lnTableLeft;
    this.player1Avatar = player1Avatar;
    this.player1Hdcp = player1Hdcp;
    this.player1Name = player1Name;
    this.player2Avatar = player2Avatar;
    this.player2Hdcp = player2Hdcp;
    this.player2Name = player2Name;
    this.player3Avatar = player3Avatar;
    this.player3Hdcp = player3Hdcp;
    this.player3Name = player3Name;
    this.player4Avatar = player4Avatar;
    this.player4Hdcp = player4Hdcp;
    this.player4Name = player4Name;
    this.rlDetailMe = rlDetailMe;
    this.rlDetailPlayer2 = rlDetailPlayer2;
    this.rlDetailPlayer3 = rlDetailPlayer3;
    this.rlDetailPlayer4 = rlDetailPlayer4;
    this.yardUnit = yardUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorecardTableLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardTableLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout root
    // itself and bind receives that root rather than parent.
    View root = inflater.inflate(R.layout.scorecard_table_left, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorecardTableLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so after a break it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.imgDetail;
      ImageView imgDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgDetail == null) {
        break missingId;
      }

      id = R.id.lnLeftLayoutForHidden;
      LinearLayout lnLeftLayoutForHidden = ViewBindings.findChildViewById(rootView, id);
      if (lnLeftLayoutForHidden == null) {
        break missingId;
      }

      id = R.id.lnLeftMeLayout;
      LinearLayout lnLeftMeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnLeftMeLayout == null) {
        break missingId;
      }

      // This cast runs before any player lookup. A root that is not a LinearLayout therefore
      // throws ClassCastException here, even when a later view is also missing.
      LinearLayout lnTableLeft = (LinearLayout) rootView;

      // The remaining lookups go player 1 to 4, then the four detail containers, then yard_unit.
      // Whichever missing view comes first in that order is the one reported.
      id = R.id.player1_avatar;
      AvatarImageLayout player1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (player1Avatar == null) {
        break missingId;
      }

      id = R.id.player1_hdcp;
      TextView player1Hdcp = ViewBindings.findChildViewById(rootView, id);
      if (player1Hdcp == null) {
        break missingId;
      }

      id = R.id.player1_name;
      TextView player1Name = ViewBindings.findChildViewById(rootView, id);
      if (player1Name == null) {
        break missingId;
      }

      id = R.id.player2_avatar;
      AvatarImageLayout player2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (player2Avatar == null) {
        break missingId;
      }

      id = R.id.player2_hdcp;
      TextView player2Hdcp = ViewBindings.findChildViewById(rootView, id);
      if (player2Hdcp == null) {
        break missingId;
      }

      id = R.id.player2_name;
      TextView player2Name = ViewBindings.findChildViewById(rootView, id);
      if (player2Name == null) {
        break missingId;
      }

      id = R.id.player3_avatar;
      AvatarImageLayout player3Avatar = ViewBindings.findChildViewById(rootView, id);
      if (player3Avatar == null) {
        break missingId;
      }

      id = R.id.player3_hdcp;
      TextView player3Hdcp = ViewBindings.findChildViewById(rootView, id);
      if (player3Hdcp == null) {
        break missingId;
      }

      id = R.id.player3_name;
      TextView player3Name = ViewBindings.findChildViewById(rootView, id);
      if (player3Name == null) {
        break missingId;
      }

      id = R.id.player4_avatar;
      AvatarImageLayout player4Avatar = ViewBindings.findChildViewById(rootView, id);
      if (player4Avatar == null) {
        break missingId;
      }

      id = R.id.player4_hdcp;
      TextView player4Hdcp = ViewBindings.findChildViewById(rootView, id);
      if (player4Hdcp == null) {
        break missingId;
      }

      id = R.id.player4_name;
      TextView player4Name = ViewBindings.findChildViewById(rootView, id);
      if (player4Name == null) {
        break missingId;
      }

      id = R.id.rlDetailMe;
      RelativeLayout rlDetailMe = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailMe == null) {
        break missingId;
      }

      id = R.id.rlDetailPlayer2;
      RelativeLayout rlDetailPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailPlayer2 == null) {
        break missingId;
      }

      id = R.id.rlDetailPlayer3;
      RelativeLayout rlDetailPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailPlayer3 == null) {
        break missingId;
      }

      id = R.id.rlDetailPlayer4;
      RelativeLayout rlDetailPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailPlayer4 == null) {
        break missingId;
      }

      id = R.id.yard_unit;
      TextView yardUnit = ViewBindings.findChildViewById(rootView, id);
      if (yardUnit == null) {
        break missingId;
      }

      // The same root object goes in twice, as rootView and as lnTableLeft.
      return new ScorecardTableLeftBinding((LinearLayout) rootView, imgDetail,
          lnLeftLayoutForHidden, lnLeftMeLayout, lnTableLeft, player1Avatar, player1Hdcp,
          player1Name, player2Avatar, player2Hdcp, player2Name, player3Avatar, player3Hdcp,
          player3Name, player4Avatar, player4Hdcp, player4Name, rlDetailMe, rlDetailPlayer2,
          rlDetailPlayer3, rlDetailPlayer4, yardUnit);
    }
    // Reached only through a break. For example, if player3_name is absent, getResourceName gives
    // its full name of the form package:id/player3_name, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

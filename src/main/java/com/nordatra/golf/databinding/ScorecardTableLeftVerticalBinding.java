/*
 * Holds typed references to the views of the scorecard_table_left_vertical layout: a LinearLayout
 * root, name and hdcp texts for four players, four RelativeLayout detail containers, a detail
 * image, two further LinearLayouts and a yard_unit text. The inflate methods create the tree and
 * pass its root to bind. bind looks up each view by id in a fixed order and throws naming the
 * first one missing; otherwise it hands every view to the private constructor. The binding is
 * immutable after that.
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

/**
 * Every public field is non-null after construction, because the only caller of the constructor,
 * bind, rejects any null lookup.
 */
public final class ScorecardTableLeftVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDetail;

  @NonNull
  public final LinearLayout lnLeftLayoutForHidden;

  @NonNull
  public final LinearLayout lnLeftMeLayout;

  /**
   * Name and hdcp texts come in pairs for players 1 to 4; this layout binds no avatar views for
   * them.
   */
  @NonNull
  public final TextView player1Hdcp;

  @NonNull
  public final TextView player1Name;

  @NonNull
  public final TextView player2Hdcp;

  @NonNull
  public final TextView player2Name;

  @NonNull
  public final TextView player3Hdcp;

  @NonNull
  public final TextView player3Name;

  @NonNull
  public final TextView player4Hdcp;

  @NonNull
  public final TextView player4Name;

  /**
   * rlDetailMe and rlDetailPlayer2 to 4 are four required RelativeLayouts; lacking any one of them
   * fails bind.
   */
  @NonNull
  public final RelativeLayout rlDetailMe;

  @NonNull
  public final RelativeLayout rlDetailPlayer2;

  @NonNull
  public final RelativeLayout rlDetailPlayer3;

  @NonNull
  public final RelativeLayout rlDetailPlayer4;

  @NonNull
  public final TextView yardUnit;

  /**
   * Stores its arguments without checking them; bind is the only path that guarantees they are
   * non-null.
   */
  private ScorecardTableLeftVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDetail, @NonNull LinearLayout lnLeftLayoutForHidden,
      @NonNull LinearLayout lnLeftMeLayout, @NonNull TextView player1Hdcp,
      @NonNull TextView player1Name, @NonNull TextView player2Hdcp, @NonNull TextView player2Name,
      @NonNull TextView player3Hdcp, @NonNull TextView player3Name, @NonNull TextView player4Hdcp,
      @NonNull TextView player4Name, @NonNull RelativeLayout rlDetailMe,
      @NonNull RelativeLayout rlDetailPlayer2, @NonNull RelativeLayout rlDetailPlayer3,
      @NonNull RelativeLayout rlDetailPlayer4, @NonNull TextView yardUnit) {
    this.rootView = rootView;
    this.imgDetail = imgDetail;
    this.lnLeftLayoutForHidden = lnLeftLayoutForHidden;
    this.lnLeftMeLayout = lnLeftMeLayout;
    this.player1Hdcp = player1Hdcp;
    this.player1Name = player1Name;
    this.player2Hdcp = player2Hdcp;
    this.player2Name = player2Name;
    this.player3Hdcp = player3Hdcp;
    this.player3Name = player3Name;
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
  public static ScorecardTableLeftVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardTableLeftVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs; a given
    // parent still supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.scorecard_table_left_vertical, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorecardTableLeftVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go imgDetail first, then the two LinearLayouts, players 1 to 4, the detail
    // containers, and yard_unit last. If more than one view is absent, only the earliest in this
    // order is named.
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

      // The root is cast only after all sixteen lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ScorecardTableLeftVerticalBinding((LinearLayout) rootView, imgDetail,
          lnLeftLayoutForHidden, lnLeftMeLayout, player1Hdcp, player1Name, player2Hdcp, player2Name,
          player3Hdcp, player3Name, player4Hdcp, player4Name, rlDetailMe, rlDetailPlayer2,
          rlDetailPlayer3, rlDetailPlayer4, yardUnit);
    }
    // Reached only through a break. For example, if rlDetailPlayer4 is missing, id still holds its
    // value, and the message ends with its full name of the form package:id/rlDetailPlayer4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

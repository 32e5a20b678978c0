/*
 * Binds the score_gift_27_adjust layout, a LinearLayout root containing a menu view, an image, an
 * inner main container and a HorizontalTableView score table. The inflate overloads build the view
 * tree and pass it to bind, which resolves the four required children in order and either returns
 * a complete binding or throws. The root itself is exposed twice, as rootView and as scoreCard27.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_card.view.HorizontalTableView;

public final class ScoreGift27AdjustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View menuBtnLinear;

  @NonNull
  public final ImageView pumaIconImageview;

  /**
   * Set by bind to the root view itself, so it is identical to getRoot's result.
   */
  @NonNull
  public final LinearLayout scoreCard27;

  @NonNull
  public final LinearLayout scoreCardMain;

  @NonNull
  public final HorizontalTableView scoreTable;

  /**
   * Called only from bind after every required child was found.
   */
  private ScoreGift27AdjustBinding(@NonNull LinearLayout rootView, @NonNull View menuBtnLinear,
      @NonNull ImageView pumaIconImageview, @NonNull LinearLayout scoreCard27,
      @NonNull LinearLayout scoreCardMain, @NonNull HorizontalTableView scoreTable) {
    this.rootView = rootView;
    this.menuBtnLinear = menuBtnLinear;
    this.pumaIconImageview = pumaIconImageview;
    this.scoreCard27 = scoreCard27;
    this.scoreCardMain = scoreCardMain;
    this.scoreTable = scoreTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreGift27AdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since parent.addView is called directly.
   */
  @NonNull
  public static ScoreGift27AdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater only uses parent for layout params; attaching happens
    // once, in the branch below.
    View root = inflater.inflate(R.layout.score_gift_27_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreGift27AdjustBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Assigning id inside the call still records it before the lookup, so the error message
      // stays correct for this view.
      View menuBtnLinear = ViewBindings.findChildViewById(rootView, id = R.id.menu_btn_linear);
      if (menuBtnLinear == null) {
        break missingId;
      }

      id = R.id.puma_icon_imageview;
      ImageView pumaIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (pumaIconImageview == null) {
        break missingId;
      }

      // The root is the card, so it is cast rather than looked up.
      LinearLayout scoreCard27 = (LinearLayout) rootView;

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

      return new ScoreGift27AdjustBinding((LinearLayout) rootView, menuBtnLinear, pumaIconImageview,
          scoreCard27, scoreCardMain, scoreTable);
    }
    // Only reached through a break, with id holding the failed lookup; the resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

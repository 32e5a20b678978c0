/*
 * Binds the score_gift_9_adjust layout, a LinearLayout root with a menu view, an image and a
 * HorizontalTableView score table. inflate builds the view tree and delegates to bind, which
 * checks the three required children in order and throws on the first one missing. The root is
 * exposed both as rootView and as scoreCard9.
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

public final class ScoreGift9AdjustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View menuBtnLinear;

  @NonNull
  public final ImageView pumaIconImageview;

  /**
   * bind stores the root view itself here, so this field and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout scoreCard9;

  @NonNull
  public final HorizontalTableView scoreTable;

  /**
   * Only bind constructs instances, and only after every lookup returned non-null.
   */
  private ScoreGift9AdjustBinding(@NonNull LinearLayout rootView, @NonNull View menuBtnLinear,
      @NonNull ImageView pumaIconImageview, @NonNull LinearLayout scoreCard9,
      @NonNull HorizontalTableView scoreTable) {
    this.rootView = rootView;
    this.menuBtnLinear = menuBtnLinear;
    this.pumaIconImageview = pumaIconImageview;
    this.scoreCard9 = scoreCard9;
    this.scoreTable = scoreTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreGift9AdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView, so a parent is required in
   * that case.
   */
  @NonNull
  public static ScoreGift9AdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done separately below so it
    // happens exactly once.
    View root = inflater.inflate(R.layout.score_gift_9_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreGift9AdjustBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      View menuBtnLinear = ViewBindings.findChildViewById(rootView, id = R.id.menu_btn_linear);
      if (menuBtnLinear == null) {
        break missingId;
      }

      id = R.id.puma_icon_imageview;
      ImageView pumaIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (pumaIconImageview == null) {
        break missingId;
      }

      // Cast, not searched: the score card is the root view.
      LinearLayout scoreCard9 = (LinearLayout) rootView;

      id = R.id.score_table;
      HorizontalTableView scoreTable = ViewBindings.findChildViewById(rootView, id);
      if (scoreTable == null) {
        break missingId;
      }

      return new ScoreGift9AdjustBinding((LinearLayout) rootView, menuBtnLinear, pumaIconImageview,
          scoreCard9, scoreTable);
    }
    // The id left by the failed lookup is converted to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

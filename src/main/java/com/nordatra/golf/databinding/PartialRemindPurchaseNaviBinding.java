/*
 * Wraps the purchase-reminder layout and gives callers typed references to its root and nine named
 * children, so no id lookups are repeated later. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each child, checks that it is present and passes them all to the
 * private constructor. bind can also be called alone on a tree inflated elsewhere. The fields are
 * final and set once, so a binding keeps exactly the views found when bind ran.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class PartialRemindPurchaseNaviBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHintExpire;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout clPartialRedminPurchaseNavi;

  @NonNull
  public final Button partialRemindSubscribeNaviBtnHintNavi;

  @NonNull
  public final ImageView partialRemindSubscribeNaviBtnPurchase;

  @NonNull
  public final Group partialRemindSubscribeNaviGroupExpire;

  @NonNull
  public final TextView partialRemindSubscribeNaviTvExpire;

  @NonNull
  public final TextView partialRemindSubscribeNaviTvExpireTime;

  @NonNull
  public final TextView partialRemindSubscribeNaviTvTitle;

  @NonNull
  public final TextView partialRemindSubscribeNaviTxtPurchase;

  @NonNull
  public final View vBgTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PartialRemindPurchaseNaviBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHintExpire, @NonNull ConstraintLayout clPartialRedminPurchaseNavi,
      @NonNull Button partialRemindSubscribeNaviBtnHintNavi,
      @NonNull ImageView partialRemindSubscribeNaviBtnPurchase,
      @NonNull Group partialRemindSubscribeNaviGroupExpire,
      @NonNull TextView partialRemindSubscribeNaviTvExpire,
      @NonNull TextView partialRemindSubscribeNaviTvExpireTime,
      @NonNull TextView partialRemindSubscribeNaviTvTitle,
      @NonNull TextView partialRemindSubscribeNaviTxtPurchase, @NonNull View vBgTitle) {
    this.rootView = rootView;
    this.clHintExpire = clHintExpire;
    this.clPartialRedminPurchaseNavi = clPartialRedminPurchaseNavi;
    this.partialRemindSubscribeNaviBtnHintNavi = partialRemindSubscribeNaviBtnHintNavi;
    this.partialRemindSubscribeNaviBtnPurchase = partialRemindSubscribeNaviBtnPurchase;
    this.partialRemindSubscribeNaviGroupExpire = partialRemindSubscribeNaviGroupExpire;
    this.partialRemindSubscribeNaviTvExpire = partialRemindSubscribeNaviTvExpire;
    this.partialRemindSubscribeNaviTvExpireTime = partialRemindSubscribeNaviTvExpireTime;
    this.partialRemindSubscribeNaviTvTitle = partialRemindSubscribeNaviTvTitle;
    this.partialRemindSubscribeNaviTxtPurchase = partialRemindSubscribeNaviTxtPurchase;
    this.vBgTitle = vBgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialRemindPurchaseNaviBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialRemindPurchaseNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params while the code keeps control of when
    // the view is added. A true attachToParent then adds the view explicitly, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.partial_remind_purchase_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the root may
    // already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static PartialRemindPurchaseNaviBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so after a break leaves this labeled block, id still
    // names the view that was not found. Code after the block is reached only through a break,
    // because the success path returns.
    missingId: {
      id = R.id.cl_hint_expire;
      // The lookup searches below the root, and the result type is inferred from the variable. A
      // view with this id but another class therefore fails with ClassCastException instead of
      // returning null.
      ConstraintLayout clHintExpire = ViewBindings.findChildViewById(rootView, id);
      if (clHintExpire == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after cl_hint_expire has been found, since a missing
      // cl_hint_expire breaks out first.
      ConstraintLayout clPartialRedminPurchaseNavi = (ConstraintLayout) rootView;

      id = R.id.partial_remind_subscribe_navi_btn_hint_navi;
      Button partialRemindSubscribeNaviBtnHintNavi = ViewBindings.findChildViewById(rootView, id);
      if (partialRemindSubscribeNaviBtnHintNavi == null) {
        break missingId;
      }

      id = R.id.partial_remind_subscribe_navi_btn_purchase;
      ImageView partialRemindSubscribeNaviBtnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (partialRemindSubscribeNaviBtnPurchase == null) {
        break missingId;
      }

      id = R.id.partial_remind_subscribe_navi_group_expire;
      Group partialRemindSubscribeNaviGroupExpire = ViewBindings.findChildViewById(rootView, id);
      if (partialRemindSubscribeNaviGroupExpire == null) {
        break missingId;
      }

      id = R.id.partial_remind_subscribe_navi_tv_expire;
      TextView partialRemindSubscribeNaviTvExpire = ViewBindings.findChildViewById(rootView, id);
      if (partialRemindSubscribeNaviTvExpire == null) {
        break missingId;
      }

      id = R.id.partial_remind_subscribe_navi_tv_expire_time;
      TextView partialRemindSubscribeNaviTvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (partialRemindSubscribeNaviTvExpireTime == null) {
        break missingId;
      }

      id = R.id.partial_remind_subscribe_navi_tv_title;
      TextView partialRemindSubscribeNaviTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (partialRemindSubscribeNaviTvTitle == null) {
        break missingId;
      }

      id = R.id.partial_remind_subscribe_navi_txt_purchase;
      TextView partialRemindSubscribeNaviTxtPurchase = ViewBindings.findChildViewById(rootView, id);
      if (partialRemindSubscribeNaviTxtPurchase == null) {
        break missingId;
      }

      id = R.id.v_bg_title;
      View vBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (vBgTitle == null) {
        break missingId;
      }

      // Every lookup succeeded at this point, so no argument is null. The root is passed twice, as
      // rootView and as clPartialRedminPurchaseNavi.
      return new PartialRemindPurchaseNaviBinding((ConstraintLayout) rootView, clHintExpire,
          clPartialRedminPurchaseNavi, partialRemindSubscribeNaviBtnHintNavi,
          partialRemindSubscribeNaviBtnPurchase, partialRemindSubscribeNaviGroupExpire,
          partialRemindSubscribeNaviTvExpire, partialRemindSubscribeNaviTvExpireTime,
          partialRemindSubscribeNaviTvTitle, partialRemindSubscribeNaviTxtPurchase, vBgTitle);
    }
    // Turns the failed id into its full resource name for the message. Example: if only
    // partial_remind_subscribe_navi_tv_title is absent, the six earlier lookups pass, id then
    // holds the title's id, and the break skips the last two lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

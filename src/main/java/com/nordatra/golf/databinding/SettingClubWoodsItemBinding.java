/*
 * Wraps an inflated setting_club_woods_item layout in an object whose final fields point at its
 * child views, so callers reach them without repeated lookups. An instance comes either from
 * inflate, which creates the view tree and hands its root to bind, or from bind called directly on
 * a tree that already exists. bind looks up every required child by ID and throws if any is
 * absent, so each field of a returned instance is non-null. The root must be a LinearLayout.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class SettingClubWoodsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn11w;

  @NonNull
  public final Button btn1w;

  @NonNull
  public final Button btn3w;

  @NonNull
  public final Button btn4w;

  @NonNull
  public final Button btn5w;

  @NonNull
  public final Button btn7w;

  @NonNull
  public final Button btn9w;

  @NonNull
  public final RelativeLayout rl11w;

  @NonNull
  public final RelativeLayout rl1w;

  @NonNull
  public final RelativeLayout rl3w;

  @NonNull
  public final RelativeLayout rl4w;

  @NonNull
  public final RelativeLayout rl5w;

  @NonNull
  public final RelativeLayout rl7w;

  @NonNull
  public final RelativeLayout rl9w;

  @NonNull
  public final TextView tv11w;

  @NonNull
  public final TextView tv1w;

  @NonNull
  public final TextView tv3w;

  @NonNull
  public final TextView tv4w;

  @NonNull
  public final TextView tv5w;

  @NonNull
  public final TextView tv7w;

  @NonNull
  public final TextView tv9w;

  @NonNull
  public final TextView tvWoods;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so it
   * stores the references without checking them.
   */
  private SettingClubWoodsItemBinding(@NonNull LinearLayout rootView, @NonNull Button btn11w,
      @NonNull Button btn1w, @NonNull Button btn3w, @NonNull Button btn4w, @NonNull Button btn5w,
      @NonNull Button btn7w, @NonNull Button btn9w, @NonNull RelativeLayout rl11w,
      @NonNull RelativeLayout rl1w, @NonNull RelativeLayout rl3w, @NonNull RelativeLayout rl4w,
      @NonNull RelativeLayout rl5w, @NonNull RelativeLayout rl7w, @NonNull RelativeLayout rl9w,
      @NonNull TextView tv11w, @NonNull TextView tv1w, @NonNull TextView tv3w, @NonNull TextView tv4w,
      @NonNull TextView tv5w, @NonNull TextView tv7w, @NonNull TextView tv9w,
      @NonNull TextView tvWoods) {
    this.rootView = rootView;
    this.btn11w = btn11w;
    this.btn1w = btn1w;
    this.btn3w = btn3w;
    this.btn4w = btn4w;
    this.btn5w = btn5w;
    this.btn7w = btn7w;
    this.btn9w = btn9w;
    this.rl11w = rl11w;
    this.rl1w = rl1w;
    this.rl3w = rl3w;
    this.rl4w = rl4w;
    this.rl5w = rl5w;
    this.rl7w = rl7w;
    this.rl9w = rl9w;
    this.tv11w = tv11w;
    this.tv1w = tv1w;
    this.tv3w = tv3w;
    this.tv4w = tv4w;
    this.tv5w = tv5w;
    this.tv7w = tv7w;
    this.tv9w = tv9w;
    this.tvWoods = tvWoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingClubWoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree comes back detached and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingClubWoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // LayoutParams and returns the layout's own root, which bind needs; with true it would return
    // the parent instead, so attaching is done separately below.
    View root = inflater.inflate(R.layout.setting_club_woods_item, parent, false);
    // A true flag with a null parent throws NullPointerException on addView, so attaching requires
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingClubWoodsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so when a break leaves the block, id still
    // names the view that was not found; lookups run in field order, so with btn11w and tv9w both
    // absent the message names btn11w.
    missingId: {
      id = R.id.btn11w;
      // A null result means no view with this ID exists below rootView; a view that exists but is
      // of another class is not filtered out and fails with ClassCastException on this assignment.
      Button btn11w = ViewBindings.findChildViewById(rootView, id);
      if (btn11w == null) {
        break missingId;
      }

      id = R.id.btn1w;
      Button btn1w = ViewBindings.findChildViewById(rootView, id);
      if (btn1w == null) {
        break missingId;
      }

      id = R.id.btn3w;
      Button btn3w = ViewBindings.findChildViewById(rootView, id);
      if (btn3w == null) {
        break missingId;
      }

      id = R.id.btn4w;
      Button btn4w = ViewBindings.findChildViewById(rootView, id);
      if (btn4w == null) {
        break missingId;
      }

      id = R.id.btn5w;
      Button btn5w = ViewBindings.findChildViewById(rootView, id);
      if (btn5w == null) {
        break missingId;
      }

      id = R.id.btn7w;
      Button btn7w = ViewBindings.findChildViewById(rootView, id);
      if (btn7w == null) {
        break missingId;
      }

      id = R.id.btn9w;
      Button btn9w = ViewBindings.findChildViewById(rootView, id);
      if (btn9w == null) {
        break missingId;
      }

      id = R.id.rl11w;
      RelativeLayout rl11w = ViewBindings.findChildViewById(rootView, id);
      if (rl11w == null) {
        break missingId;
      }

      id = R.id.rl1w;
      RelativeLayout rl1w = ViewBindings.findChildViewById(rootView, id);
      if (rl1w == null) {
        break missingId;
      }

      id = R.id.rl3w;
      RelativeLayout rl3w = ViewBindings.findChildViewById(rootView, id);
      if (rl3w == null) {
        break missingId;
      }

      id = R.id.rl4w;
      RelativeLayout rl4w = ViewBindings.findChildViewById(rootView, id);
      if (rl4w == null) {
        break missingId;
      }

      id = R.id.rl5w;
      RelativeLayout rl5w = ViewBindings.findChildViewById(rootView, id);
      if (rl5w == null) {
        break missingId;
      }

      id = R.id.rl7w;
      RelativeLayout rl7w = ViewBindings.findChildViewById(rootView, id);
      if (rl7w == null) {
        break missingId;
      }

      id = R.id.rl9w;
      RelativeLayout rl9w = ViewBindings.findChildViewById(rootView, id);
      if (rl9w == null) {
        break missingId;
      }

      id = R.id.tv11w;
      TextView tv11w = ViewBindings.findChildViewById(rootView, id);
      if (tv11w == null) {
        break missingId;
      }

      id = R.id.tv1w;
      TextView tv1w = ViewBindings.findChildViewById(rootView, id);
      if (tv1w == null) {
        break missingId;
      }

      id = R.id.tv3w;
      TextView tv3w = ViewBindings.findChildViewById(rootView, id);
      if (tv3w == null) {
        break missingId;
      }

      id = R.id.tv4w;
      TextView tv4w = ViewBindings.findChildViewById(rootView, id);
      if (tv4w == null) {
        break missingId;
      }

      id = R.id.tv5w;
      TextView tv5w = ViewBindings.findChildViewById(rootView, id);
      if (tv5w == null) {
        break missingId;
      }

      id = R.id.tv7w;
      TextView tv7w = ViewBindings.findChildViewById(rootView, id);
      if (tv7w == null) {
        break missingId;
      }

      id = R.id.tv9w;
      TextView tv9w = ViewBindings.findChildViewById(rootView, id);
      if (tv9w == null) {
        break missingId;
      }

      id = R.id.tvWoods;
      TextView tvWoods = ViewBindings.findChildViewById(rootView, id);
      if (tvWoods == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type throws ClassCastException even after
      // all 22 lookups have succeeded.
      return new SettingClubWoodsItemBinding((LinearLayout) rootView, btn11w, btn1w, btn3w, btn4w,
          btn5w, btn7w, btn9w, rl11w, rl1w, rl3w, rl4w, rl5w, rl7w, rl9w, tv11w, tv1w, tv3w, tv4w,
          tv5w, tv7w, tv9w, tvWoods);
    }
    // getResourceName gives the full resource name of the saved ID, so a layout that loses or
    // renames one of these views fails here at bind time with that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the act_round_new_1 layout, a LinearLayout root with twenty required children, four each
 * of Button, ImageView, TextView, LinearLayout and RelativeLayout. inflate builds the tree and
 * passes its root to bind. bind looks up each child by ID in field order and, once all twenty are
 * found, passes them with the root to the private constructor. No included header is bound here,
 * so every field is a plain view. The first absent ID ends binding with a NullPointerException
 * naming it.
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

public final class ActRoundNew1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddress;

  @NonNull
  public final Button btnClubName;

  @NonNull
  public final Button btnPhoneDial;

  @NonNull
  public final Button btnRoundNewMoreGroup1;

  /**
   * Each field is named after its layout ID: snake_case IDs such as gora_reserve_menu_new turn
   * into camelCase, while IDs already in camelCase, such as group1, are kept unchanged.
   */
  @NonNull
  public final RelativeLayout goraReserveMenuNew;

  @NonNull
  public final LinearLayout group1;

  /**
   * imageView, imageView2 and imageView3 carry the layout's generic IDs, so only the ID each was
   * found by tells them apart.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivClubNew;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout lnCourseLayout;

  @NonNull
  public final LinearLayout lnNewRoundHide1;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClupName;

  @NonNull
  public final TextView tvPhoneDial;

  /**
   * Takes the root and twenty views positionally; many share a type, so a reordered argument would
   * compile yet land in the wrong field.
   */
  private ActRoundNew1Binding(@NonNull LinearLayout rootView, @NonNull Button btnAddress,
      @NonNull Button btnClubName, @NonNull Button btnPhoneDial,
      @NonNull Button btnRoundNewMoreGroup1, @NonNull RelativeLayout goraReserveMenuNew,
      @NonNull LinearLayout group1, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView ivClubNew, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout lnCourseLayout, @NonNull LinearLayout lnNewRoundHide1,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull TextView textView7,
      @NonNull TextView tvAddress, @NonNull TextView tvClupName, @NonNull TextView tvPhoneDial) {
    this.rootView = rootView;
    this.btnAddress = btnAddress;
    this.btnClubName = btnClubName;
    this.btnPhoneDial = btnPhoneDial;
    this.btnRoundNewMoreGroup1 = btnRoundNewMoreGroup1;
    this.goraReserveMenuNew = goraReserveMenuNew;
    this.group1 = group1;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ivClubNew = ivClubNew;
    this.layoutTop = layoutTop;
    this.lnCourseLayout = lnCourseLayout;
    this.lnNewRoundHide1 = lnNewRoundHide1;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.textView7 = textView7;
    this.tvAddress = tvAddress;
    this.tvClupName = tvClupName;
    this.tvPhoneDial = tvPhoneDial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRoundNew1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout parameters from a container and stays detached
    // until the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRoundNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, if any, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.act_round_new_1, parent, false);
    // Needs a non-null parent when true, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRoundNew1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The twenty lookups run in the same order as the fields and constructor parameters; if
      // several views are absent, only the earliest, starting with btn_address, is reported.
      id = R.id.btn_address;
      Button btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btn_club_name;
      Button btnClubName = ViewBindings.findChildViewById(rootView, id);
      if (btnClubName == null) {
        break missingId;
      }

      id = R.id.btn_phone_dial;
      Button btnPhoneDial = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneDial == null) {
        break missingId;
      }

      id = R.id.btn_round_new_more_group1;
      Button btnRoundNewMoreGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRoundNewMoreGroup1 == null) {
        break missingId;
      }

      id = R.id.gora_reserve_menu_new;
      RelativeLayout goraReserveMenuNew = ViewBindings.findChildViewById(rootView, id);
      if (goraReserveMenuNew == null) {
        break missingId;
      }

      id = R.id.group1;
      LinearLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      // The generic lookup is cast to the declared type, so the view at imageView must be an
      // ImageView or this line throws ClassCastException.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_club_new;
      ImageView ivClubNew = ViewBindings.findChildViewById(rootView, id);
      if (ivClubNew == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // lnCourseLayout keeps its camelCase ID, while the next ID, ln_new_round_hide_1, becomes
      // lnNewRoundHide1.
      id = R.id.lnCourseLayout;
      LinearLayout lnCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnCourseLayout == null) {
        break missingId;
      }

      id = R.id.ln_new_round_hide_1;
      LinearLayout lnNewRoundHide1 = ViewBindings.findChildViewById(rootView, id);
      if (lnNewRoundHide1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The ID spelling tv_clup_name is carried into the field name tvClupName.
      id = R.id.tv_clup_name;
      TextView tvClupName = ViewBindings.findChildViewById(rootView, id);
      if (tvClupName == null) {
        break missingId;
      }

      id = R.id.tv_phone_dial;
      TextView tvPhoneDial = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDial == null) {
        break missingId;
      }

      // Every lookup above succeeded here; the root is reused and cast to LinearLayout rather than
      // looked up, since findChildViewById only searches descendants.
      return new ActRoundNew1Binding((LinearLayout) rootView, btnAddress, btnClubName, btnPhoneDial,
          btnRoundNewMoreGroup1, goraReserveMenuNew, group1, imageView, imageView2, imageView3,
          ivClubNew, layoutTop, lnCourseLayout, lnNewRoundHide1, relativeLayout, relativeLayout2,
          relativeLayout3, textView7, tvAddress, tvClupName, tvPhoneDial);
    }
    // id still holds the failing lookup's ID, since each break follows right after its lookup;
    // with btn_phone_dial absent the message ends in the full resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

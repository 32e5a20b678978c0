/*
 * Holds typed references to sixteen required child views of footer_suvt_layout under a
 * LinearLayout root: five ImageViews, five TextViews, five RelativeLayouts and one more
 * LinearLayout. Both inflate methods create the view tree and pass its root to bind. bind resolves
 * every id in a fixed order and calls the private constructor only after all sixteen were found,
 * so every public field is non-null for the binding's whole life. getRoot returns the same root
 * view that bind received.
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
 * Backing class for file footer_suvt_layout.xml
 *
 */
public final class FooterSuvtLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnGolfGear;

  @NonNull
  public final ImageView button1;

  @NonNull
  public final ImageView button3;

  @NonNull
  public final ImageView button4;

  @NonNull
  public final ImageView button5;

  @NonNull
  public final TextView golfTvTxtGear;

  @NonNull
  public final TextView golfTvTxtHome;

  @NonNull
  public final TextView golfTvTxtLive;

  @NonNull
  public final TextView golfTvTxtRecommend;

  @NonNull
  public final TextView golfTvTxtVod;

  /**
   * Filled from R.id.item_gofl_gear in bind; the field keeps that spelling.
   */
  @NonNull
  public final RelativeLayout itemGoflGear;

  @NonNull
  public final RelativeLayout itemHome;

  @NonNull
  public final RelativeLayout itemLive;

  @NonNull
  public final RelativeLayout itemRecommend;

  @NonNull
  public final RelativeLayout itemVod;

  @NonNull
  public final LinearLayout lnVideoGolf;

  /**
   * Private so instances come only from bind, which has already checked each argument for null;
   * the constructor itself checks nothing.
   */
  private FooterSuvtLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnGolfGear,
      @NonNull ImageView button1, @NonNull ImageView button3, @NonNull ImageView button4,
      @NonNull ImageView button5, @NonNull TextView golfTvTxtGear, @NonNull TextView golfTvTxtHome,
      @NonNull TextView golfTvTxtLive, @NonNull TextView golfTvTxtRecommend,
      @NonNull TextView golfTvTxtVod, @NonNull RelativeLayout itemGoflGear,
      @NonNull RelativeLayout itemHome, @NonNull RelativeLayout itemLive,
      @NonNull RelativeLayout itemRecommend, @NonNull RelativeLayout itemVod,
      @NonNull LinearLayout lnVideoGolf) {
    this.rootView = rootView;
    this.btnGolfGear = btnGolfGear;
    this.button1 = button1;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.golfTvTxtGear = golfTvTxtGear;
    this.golfTvTxtHome = golfTvTxtHome;
    this.golfTvTxtLive = golfTvTxtLive;
    this.golfTvTxtRecommend = golfTvTxtRecommend;
    this.golfTvTxtVod = golfTvTxtVod;
    this.itemGoflGear = itemGoflGear;
    this.itemHome = itemHome;
    this.itemLive = itemLive;
    this.itemRecommend = itemRecommend;
    this.itemVod = itemVod;
    this.lnVideoGolf = lnVideoGolf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterSuvtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not resolved against any container,
    // and the returned root is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterSuvtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater, so the same bind call runs on
    // the inflated root either way; passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.footer_suvt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterSuvtLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id of the first
      // view that was not found; views later in this list are never searched for.
      id = R.id.btn_golf_gear;
      ImageView btnGolfGear = ViewBindings.findChildViewById(rootView, id);
      if (btnGolfGear == null) {
        break missingId;
      }

      id = R.id.button1;
      ImageView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button3;
      ImageView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      ImageView button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      ImageView button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.golf_tv_txt_gear;
      TextView golfTvTxtGear = ViewBindings.findChildViewById(rootView, id);
      if (golfTvTxtGear == null) {
        break missingId;
      }

      id = R.id.golf_tv_txt_home;
      TextView golfTvTxtHome = ViewBindings.findChildViewById(rootView, id);
      if (golfTvTxtHome == null) {
        break missingId;
      }

      id = R.id.golf_tv_txt_live;
      TextView golfTvTxtLive = ViewBindings.findChildViewById(rootView, id);
      if (golfTvTxtLive == null) {
        break missingId;
      }

      id = R.id.golf_tv_txt_recommend;
      TextView golfTvTxtRecommend = ViewBindings.findChildViewById(rootView, id);
      if (golfTvTxtRecommend == null) {
        break missingId;
      }

      id = R.id.golf_tv_txt_vod;
      TextView golfTvTxtVod = ViewBindings.findChildViewById(rootView, id);
      if (golfTvTxtVod == null) {
        break missingId;
      }

      id = R.id.item_gofl_gear;
      RelativeLayout itemGoflGear = ViewBindings.findChildViewById(rootView, id);
      if (itemGoflGear == null) {
        break missingId;
      }

      id = R.id.item_home;
      RelativeLayout itemHome = ViewBindings.findChildViewById(rootView, id);
      if (itemHome == null) {
        break missingId;
      }

      id = R.id.item_live;
      RelativeLayout itemLive = ViewBindings.findChildViewById(rootView, id);
      if (itemLive == null) {
        break missingId;
      }

      id = R.id.item_recommend;
      RelativeLayout itemRecommend = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommend == null) {
        break missingId;
      }

      id = R.id.item_vod;
      RelativeLayout itemVod = ViewBindings.findChildViewById(rootView, id);
      if (itemVod == null) {
        break missingId;
      }

      id = R.id.ln_video_golf;
      LinearLayout lnVideoGolf = ViewBindings.findChildViewById(rootView, id);
      if (lnVideoGolf == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all sixteen lookups have already succeeded.
      return new FooterSuvtLayoutBinding((LinearLayout) rootView, btnGolfGear, button1, button3,
          button4, button5, golfTvTxtGear, golfTvTxtHome, golfTvTxtLive, golfTvTxtRecommend,
          golfTvTxtVod, itemGoflGear, itemHome, itemLive, itemRecommend, itemVod, lnVideoGolf);
    }
    // Example: with btnGolfGear and button1 present but button3 absent, the third lookup breaks
    // with id equal to R.id.button3, and the message ends with id/button3; button4 onward are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the main_duplicate layout so callers need no findViewById
 * calls of their own. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up each required child by id in a fixed order and either returns a binding with every
 * field set or throws, naming the first id it could not find. The layout root must be a
 * RelativeLayout, because bind casts it both for the root field and for main. Every field is final
 * and points into the one tree that getRoot returns.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.loopviewpager.GNLoopViewPager;

public final class MainDuplicateBinding implements ViewBinding {
  /**
   * Top of the inflated tree. The same object is also stored in main, because bind reuses the cast
   * root for that field instead of searching for it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button analysis;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final Button campaign;

  @NonNull
  public final Button coupon;

  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final ImageView iconNewButton;

  @NonNull
  public final Button imgChangeTheme;

  @NonNull
  public final ImageView imgMark;

  @NonNull
  public final ImageButton imgWaitingPlay;

  /**
   * Not a searched child: bind assigns the root view here, so main and getRoot() are the same
   * object for every instance.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout play;

  @NonNull
  public final Button playHistories;

  @NonNull
  public final TextView pumaTextviewTemp1;

  @NonNull
  public final TextView pumaTextviewTemp2;

  @NonNull
  public final TextView pumaTextviewTemp3;

  @NonNull
  public final TextView pumaTextviewTemp4;

  @NonNull
  public final TextView pumaTextviewTemp5;

  @NonNull
  public final Button setting;

  @NonNull
  public final Button topLive;

  @NonNull
  public final RelativeLayout topMenuLayout;

  @NonNull
  public final LinearLayout topSuvt;

  @NonNull
  public final TextView tvPlayingHistory;

  @NonNull
  public final TextView tvTopTivi;

  @NonNull
  public final GNLoopViewPager viewpager;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * a null check before it gets here.
   */
  private MainDuplicateBinding(@NonNull RelativeLayout rootView, @NonNull Button analysis,
      @NonNull RelativeLayout banner, @NonNull Button campaign, @NonNull Button coupon,
      @NonNull LinearLayout group1, @NonNull ImageView iconNewButton,
      @NonNull Button imgChangeTheme, @NonNull ImageView imgMark,
      @NonNull ImageButton imgWaitingPlay, @NonNull RelativeLayout main,
      @NonNull RelativeLayout play, @NonNull Button playHistories,
      @NonNull TextView pumaTextviewTemp1, @NonNull TextView pumaTextviewTemp2,
      @NonNull TextView pumaTextviewTemp3, @NonNull TextView pumaTextviewTemp4,
      @NonNull TextView pumaTextviewTemp5, @NonNull Button setting, @NonNull Button topLive,
      @NonNull RelativeLayout topMenuLayout, @NonNull LinearLayout topSuvt,
      @NonNull TextView tvPlayingHistory, @NonNull TextView tvTopTivi,
      @NonNull GNLoopViewPager viewpager) {
    this.rootView = rootView;
    this.analysis = analysis;
    this.banner = banner;
    this.campaign = campaign;
    this.coupon = coupon;
    this.group1 = group1;
    this.iconNewButton = iconNewButton;
    this.imgChangeTheme = imgChangeTheme;
    this.imgMark = imgMark;
    this.imgWaitingPlay = imgWaitingPlay;
    this.main = main;
    this.play = play;
    this.playHistories = playHistories;
    this.pumaTextviewTemp1 = pumaTextviewTemp1;
    this.pumaTextviewTemp2 = pumaTextviewTemp2;
    this.pumaTextviewTemp3 = pumaTextviewTemp3;
    this.pumaTextviewTemp4 = pumaTextviewTemp4;
    this.pumaTextviewTemp5 = pumaTextviewTemp5;
    this.setting = setting;
    this.topLive = topLive;
    this.topMenuLayout = topMenuLayout;
    this.topSuvt = topSuvt;
    this.tvPlayingHistory = tvPlayingHistory;
    this.tvTopTivi = tvTopTivi;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout instead of View, so callers can use layout-specific methods on the
    // root without a cast.
    return rootView;
  }

  @NonNull
  public static MainDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return parent rather than
    // the layout's own root, and bind's cast of the root could fail. A non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.main_duplicate, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent reaches this call and throws NullPointerException,
      // so attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDuplicateBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each search so that, when a lookup returns null and breaks out, it still
      // names that view for the message below. Lookups run in this fixed order: if analysis and
      // banner are both absent, only analysis is reported.
      id = R.id.analysis;
      // findChildViewById searches the descendants of rootView, not rootView itself, and gives
      // null instead of throwing when nothing matches.
      Button analysis = ViewBindings.findChildViewById(rootView, id);
      if (analysis == null) {
        break missingId;
      }

      id = R.id.banner;
      RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.campaign;
      Button campaign = ViewBindings.findChildViewById(rootView, id);
      if (campaign == null) {
        break missingId;
      }

      id = R.id.coupon;
      Button coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.group1;
      LinearLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.icon_new_button;
      ImageView iconNewButton = ViewBindings.findChildViewById(rootView, id);
      if (iconNewButton == null) {
        break missingId;
      }

      id = R.id.imgChangeTheme;
      Button imgChangeTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeTheme == null) {
        break missingId;
      }

      id = R.id.imgMark;
      ImageView imgMark = ViewBindings.findChildViewById(rootView, id);
      if (imgMark == null) {
        break missingId;
      }

      id = R.id.imgWaitingPlay;
      ImageButton imgWaitingPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgWaitingPlay == null) {
        break missingId;
      }

      // Taken from the root without a search, so this step never breaks out. A root that is not a
      // RelativeLayout fails here with ClassCastException, but only after the earlier lookups have
      // passed.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.play;
      RelativeLayout play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_histories;
      Button playHistories = ViewBindings.findChildViewById(rootView, id);
      if (playHistories == null) {
        break missingId;
      }

      id = R.id.puma_textview_temp_1;
      TextView pumaTextviewTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (pumaTextviewTemp1 == null) {
        break missingId;
      }

      id = R.id.puma_textview_temp_2;
      TextView pumaTextviewTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (pumaTextviewTemp2 == null) {
        break missingId;
      }

      id = R.id.puma_textview_temp_3;
      TextView pumaTextviewTemp3 = ViewBindings.findChildViewById(rootView, id);
      if (pumaTextviewTemp3 == null) {
        break missingId;
      }

      id = R.id.puma_textview_temp_4;
      TextView pumaTextviewTemp4 = ViewBindings.findChildViewById(rootView, id);
      if (pumaTextviewTemp4 == null) {
        break missingId;
      }

      id = R.id.puma_textview_temp_5;
      TextView pumaTextviewTemp5 = ViewBindings.findChildViewById(rootView, id);
      if (pumaTextviewTemp5 == null) {
        break missingId;
      }

      id = R.id.setting;
      Button setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.top_live;
      Button topLive = ViewBindings.findChildViewById(rootView, id);
      if (topLive == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      RelativeLayout topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }

      id = R.id.top_suvt;
      LinearLayout topSuvt = ViewBindings.findChildViewById(rootView, id);
      if (topSuvt == null) {
        break missingId;
      }

      id = R.id.tvPlayingHistory;
      TextView tvPlayingHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingHistory == null) {
        break missingId;
      }

      id = R.id.tvTopTivi;
      TextView tvTopTivi = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTivi == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // viewpager is assigned to its concrete type, so a view with this id but of another class
      // fails with ClassCastException at the assignment rather than through the missing-id path.
      GNLoopViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast again and passed
      // twice, once as rootView and once as main.
      return new MainDuplicateBinding((RelativeLayout) rootView, analysis, banner, campaign, coupon,
          group1, iconNewButton, imgChangeTheme, imgMark, imgWaitingPlay, main, play, playHistories,
          pumaTextviewTemp1, pumaTextviewTemp2, pumaTextviewTemp3, pumaTextviewTemp4,
          pumaTextviewTemp5, setting, topLive, topMenuLayout, topSuvt, tvPlayingHistory, tvTopTivi,
          viewpager);
    }
    // Only a break reaches here. id still holds the value assigned just before the failing lookup.
    // For example, if setting is the first view absent, id is R.id.setting, and getResourceName
    // turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a binding that is returned never has a null field.
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

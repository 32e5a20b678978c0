/*
 * Turns the golf_details resource into typed view references. inflate builds the tree and passes
 * its root to bind. bind finds each child by ID in a fixed order and stops at the first one
 * missing, throwing with that ID's resource name. The top_menu_layout child is wrapped in its own
 * HeaderLayoutBinding, so the header's views are reached through that nested object. The root
 * RelativeLayout is exposed both through getRoot and as golfDetailLayout.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class GolfDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final RelativeLayout addressItem;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final TextView call;

  @NonNull
  public final RelativeLayout callItem;

  @NonNull
  public final ImageView clickAddress;

  @NonNull
  public final ImageView clickWeb;

  @NonNull
  public final RelativeLayout clubWebItem;

  @NonNull
  public final TextView clupname;

  /**
   * The same object as rootView: bind sets it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout golfDetailLayout;

  @NonNull
  public final ImageView goraLogo;

  @NonNull
  public final RelativeLayout goraReserveMenu;

  @NonNull
  public final ImageView imgLoadingMap;

  @NonNull
  public final ImageView lableAddress;

  @NonNull
  public final ImageView lableWeb;

  @NonNull
  public final LinearLayout listMenuLayout;

  @NonNull
  public final RelativeLayout mapDisplayLayout;

  @NonNull
  public final Button scoreInfo;

  @NonNull
  public final LinearLayout stepBarLayout;

  /**
   * Typed as plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View tempLine;

  /**
   * A nested binding over the header subtree rather than a raw view. It is built by
   * HeaderLayoutBinding.bind on the view found under top_menu_layout, so a header without its own
   * required views stops this binding too.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView web;

  @NonNull
  public final LinearLayout wrappBodyDetail;

  /**
   * Private, so instances come only from bind once every required view is in hand. The argument
   * order here must match the call in bind, because many neighbouring parameters share a type and
   * a swap would still compile.
   */
  private GolfDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull RelativeLayout addressItem, @NonNull FrameLayout adsView, @NonNull TextView call,
      @NonNull RelativeLayout callItem, @NonNull ImageView clickAddress,
      @NonNull ImageView clickWeb, @NonNull RelativeLayout clubWebItem, @NonNull TextView clupname,
      @NonNull RelativeLayout golfDetailLayout, @NonNull ImageView goraLogo,
      @NonNull RelativeLayout goraReserveMenu, @NonNull ImageView imgLoadingMap,
      @NonNull ImageView lableAddress, @NonNull ImageView lableWeb,
      @NonNull LinearLayout listMenuLayout, @NonNull RelativeLayout mapDisplayLayout,
      @NonNull Button scoreInfo, @NonNull LinearLayout stepBarLayout, @NonNull View tempLine,
      @NonNull HeaderLayoutBinding topMenuLayout, @NonNull TextView web,
      @NonNull LinearLayout wrappBodyDetail) {
    this.rootView = rootView;
    this.address = address;
    this.addressItem = addressItem;
    this.adsView = adsView;
    this.call = call;
    this.callItem = callItem;
    this.clickAddress = clickAddress;
    this.clickWeb = clickWeb;
    this.clubWebItem = clubWebItem;
    this.clupname = clupname;
    this.golfDetailLayout = golfDetailLayout;
    this.goraLogo = goraLogo;
    this.goraReserveMenu = goraReserveMenu;
    this.imgLoadingMap = imgLoadingMap;
    this.lableAddress = lableAddress;
    this.lableWeb = lableWeb;
    this.listMenuLayout = listMenuLayout;
    this.mapDisplayLayout = mapDisplayLayout;
    this.scoreInfo = scoreInfo;
    this.stepBarLayout = stepBarLayout;
    this.tempLine = tempLine;
    this.topMenuLayout = topMenuLayout;
    this.web = web;
    this.wrappBodyDetail = wrappBodyDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GolfDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GolfDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters, and addView
    // below does the attaching. attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.golf_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GolfDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. Lookups
    // run in source order, so if both address and web are missing, only address is reported.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressItem;
      RelativeLayout addressItem = ViewBindings.findChildViewById(rootView, id);
      if (addressItem == null) {
        break missingId;
      }

      id = R.id.ads_view;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.call;
      TextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.callItem;
      RelativeLayout callItem = ViewBindings.findChildViewById(rootView, id);
      if (callItem == null) {
        break missingId;
      }

      id = R.id.clickAddress;
      ImageView clickAddress = ViewBindings.findChildViewById(rootView, id);
      if (clickAddress == null) {
        break missingId;
      }

      id = R.id.clickWeb;
      ImageView clickWeb = ViewBindings.findChildViewById(rootView, id);
      if (clickWeb == null) {
        break missingId;
      }

      id = R.id.clubWebItem;
      RelativeLayout clubWebItem = ViewBindings.findChildViewById(rootView, id);
      if (clubWebItem == null) {
        break missingId;
      }

      id = R.id.clupname;
      TextView clupname = ViewBindings.findChildViewById(rootView, id);
      if (clupname == null) {
        break missingId;
      }

      // Taken by cast because ViewBindings.findChildViewById looks only at the root's children.
      // This cast and the one in the return statement throw ClassCastException if the layout's
      // root is not a RelativeLayout.
      RelativeLayout golfDetailLayout = (RelativeLayout) rootView;

      id = R.id.gora_logo;
      ImageView goraLogo = ViewBindings.findChildViewById(rootView, id);
      if (goraLogo == null) {
        break missingId;
      }

      id = R.id.gora_reserve_menu;
      RelativeLayout goraReserveMenu = ViewBindings.findChildViewById(rootView, id);
      if (goraReserveMenu == null) {
        break missingId;
      }

      id = R.id.imgLoadingMap;
      ImageView imgLoadingMap = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadingMap == null) {
        break missingId;
      }

      id = R.id.lableAddress;
      ImageView lableAddress = ViewBindings.findChildViewById(rootView, id);
      if (lableAddress == null) {
        break missingId;
      }

      id = R.id.lableWeb;
      ImageView lableWeb = ViewBindings.findChildViewById(rootView, id);
      if (lableWeb == null) {
        break missingId;
      }

      id = R.id.list_menu_layout;
      LinearLayout listMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (listMenuLayout == null) {
        break missingId;
      }

      id = R.id.map_display_layout;
      RelativeLayout mapDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapDisplayLayout == null) {
        break missingId;
      }

      id = R.id.score_Info;
      Button scoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (scoreInfo == null) {
        break missingId;
      }

      id = R.id.step_bar_layout;
      LinearLayout stepBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepBarLayout == null) {
        break missingId;
      }

      id = R.id.temp_line;
      View tempLine = ViewBindings.findChildViewById(rootView, id);
      if (tempLine == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      // Looked up as a plain View first, so a missing header is reported with the top_menu_layout
      // ID, the same way as any other missing child.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Any failure inside the nested bind comes from HeaderLayoutBinding and is not turned into
      // this method's missing-ID message.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.web;
      TextView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      id = R.id.wrapp_body_detail;
      LinearLayout wrappBodyDetail = ViewBindings.findChildViewById(rootView, id);
      if (wrappBodyDetail == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument is non-null,
      // matching the @NonNull fields.
      return new GolfDetailsBinding((RelativeLayout) rootView, address, addressItem, adsView, call,
          callItem, clickAddress, clickWeb, clubWebItem, clupname, golfDetailLayout, goraLogo,
          goraReserveMenu, imgLoadingMap, lableAddress, lableWeb, listMenuLayout, mapDisplayLayout,
          scoreInfo, stepBarLayout, tempLine, binding_topMenuLayout, web, wrappBodyDetail);
    }
    // Builds the message from the ID the failed step left in id; for a missing ads_view it ends
    // with a name of the form package:id/ads_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the drill home screen layout. It gets them either by
 * inflating that layout or by binding a view tree that is already inflated. The inflate methods
 * create the view tree and pass its root to bind. bind looks up each required child by id in a
 * fixed order and wraps the two included layouts in their own binding objects. Only then does it
 * call the private constructor. If any child is missing, the lookup stops and a
 * NullPointerException naming that child's resource is thrown, so a returned binding has every
 * field set.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ActivityDrillHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable from outside only through getRoot. bind casts the root to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout lnDrillListGroup;

  @NonNull
  public final LinearLayout lnDrillTvHistory;

  @NonNull
  public final LinearLayout lnDrillTvRecommand;

  @NonNull
  public final LinearLayout lnHomeDrillViewMore;

  @NonNull
  public final RelativeLayout lnLoadAppVador;

  @NonNull
  public final LinearLayout lnMainDrillHome;

  @NonNull
  public final LinearLayout lnViewItemHistory;

  @NonNull
  public final LinearLayout lnViewItemRecommand;

  /**
   * A nested binding for the included loading layout, not a plain view. Callers reach the views
   * inside that include through its own fields.
   */
  @NonNull
  public final LoadingRequestBinding loadingRequestDrillDetail;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rcDrillDisplayGroup;

  @NonNull
  public final RecyclerView rcDrillHistory;

  @NonNull
  public final RecyclerView rcDrillRecommand;

  @NonNull
  public final TextView textView13;

  /**
   * A nested binding for the included header layout. bind builds it from the include's root view,
   * in the same way as the loading wrapper.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  /**
   * Private, so instances come only from bind, after bind has found every argument non-null.
   * Arguments are assigned by position, so the call in bind must list them in this same order.
   */
  private ActivityDrillHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView6,
      @NonNull LinearLayout lnDrillListGroup, @NonNull LinearLayout lnDrillTvHistory,
      @NonNull LinearLayout lnDrillTvRecommand, @NonNull LinearLayout lnHomeDrillViewMore,
      @NonNull RelativeLayout lnLoadAppVador, @NonNull LinearLayout lnMainDrillHome,
      @NonNull LinearLayout lnViewItemHistory, @NonNull LinearLayout lnViewItemRecommand,
      @NonNull LoadingRequestBinding loadingRequestDrillDetail,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rcDrillDisplayGroup,
      @NonNull RecyclerView rcDrillHistory, @NonNull RecyclerView rcDrillRecommand,
      @NonNull TextView textView13, @NonNull HeaderLayoutBinding topMenuLayout) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.lnDrillListGroup = lnDrillListGroup;
    this.lnDrillTvHistory = lnDrillTvHistory;
    this.lnDrillTvRecommand = lnDrillTvRecommand;
    this.lnHomeDrillViewMore = lnHomeDrillViewMore;
    this.lnLoadAppVador = lnLoadAppVador;
    this.lnMainDrillHome = lnMainDrillHome;
    this.lnViewItemHistory = lnViewItemHistory;
    this.lnViewItemRecommand = lnViewItemRecommand;
    this.loadingRequestDrillDetail = loadingRequestDrillDetail;
    this.nestedScrollView = nestedScrollView;
    this.rcDrillDisplayGroup = rcDrillDisplayGroup;
    this.rcDrillHistory = rcDrillHistory;
    this.rcDrillRecommand = rcDrillRecommand;
    this.textView13 = textView13;
    this.topMenuLayout = topMenuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that bind received, without inflating again.
    return rootView;
  }

  @NonNull
  public static ActivityDrillHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrillHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below. A given parent still supplies layout
    // params during inflation, while attachment depends only on the caller's flag.
    View root = inflater.inflate(R.layout.activity_drill_home, parent, false);
    // If attachToParent is true and parent is null, this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree and throws if the layout file lacks any of the required ids.
    return bind(root);
  }

  @NonNull
  public static ActivityDrillHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. When several views are missing, only the first in this order
      // is reported.
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.ln_drill_list_group;
      LinearLayout lnDrillListGroup = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillListGroup == null) {
        break missingId;
      }

      id = R.id.ln_drill_tv_history;
      LinearLayout lnDrillTvHistory = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillTvHistory == null) {
        break missingId;
      }

      id = R.id.ln_drill_tv_recommand;
      LinearLayout lnDrillTvRecommand = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillTvRecommand == null) {
        break missingId;
      }

      id = R.id.ln_home_drill_view_more;
      LinearLayout lnHomeDrillViewMore = ViewBindings.findChildViewById(rootView, id);
      if (lnHomeDrillViewMore == null) {
        break missingId;
      }

      id = R.id.lnLoadAppVador;
      RelativeLayout lnLoadAppVador = ViewBindings.findChildViewById(rootView, id);
      if (lnLoadAppVador == null) {
        break missingId;
      }

      id = R.id.lnMainDrillHome;
      LinearLayout lnMainDrillHome = ViewBindings.findChildViewById(rootView, id);
      if (lnMainDrillHome == null) {
        break missingId;
      }

      id = R.id.ln_view_item_history;
      LinearLayout lnViewItemHistory = ViewBindings.findChildViewById(rootView, id);
      if (lnViewItemHistory == null) {
        break missingId;
      }

      id = R.id.ln_view_item_recommand;
      LinearLayout lnViewItemRecommand = ViewBindings.findChildViewById(rootView, id);
      if (lnViewItemRecommand == null) {
        break missingId;
      }

      id = R.id.loading_request_drill_detail;
      // The include is first fetched and checked as a plain View, then handed to its own binding
      // class, which resolves the views inside it.
      View loadingRequestDrillDetail = ViewBindings.findChildViewById(rootView, id);
      if (loadingRequestDrillDetail == null) {
        break missingId;
      }
      LoadingRequestBinding binding_loadingRequestDrillDetail = LoadingRequestBinding.bind(loadingRequestDrillDetail);

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rc_drill_display_group;
      RecyclerView rcDrillDisplayGroup = ViewBindings.findChildViewById(rootView, id);
      if (rcDrillDisplayGroup == null) {
        break missingId;
      }

      id = R.id.rc_drill_history;
      RecyclerView rcDrillHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcDrillHistory == null) {
        break missingId;
      }

      id = R.id.rc_drill_recommand;
      RecyclerView rcDrillRecommand = ViewBindings.findChildViewById(rootView, id);
      if (rcDrillRecommand == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      // The header include follows the same pattern as the loading include: null check first, then
      // wrapping in its own binding.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      // The cast succeeds only if the layout's root is a LinearLayout. Otherwise a
      // ClassCastException is thrown here, after every lookup has passed.
      return new ActivityDrillHomeBinding((LinearLayout) rootView, imageView6, lnDrillListGroup,
          lnDrillTvHistory, lnDrillTvRecommand, lnHomeDrillViewMore, lnLoadAppVador, lnMainDrillHome,
          lnViewItemHistory, lnViewItemRecommand, binding_loadingRequestDrillDetail,
          nestedScrollView, rcDrillDisplayGroup, rcDrillHistory, rcDrillRecommand, textView13,
          binding_topMenuLayout);
    }
    // getResourceName turns the numeric id left by the break into its readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate or bind need no throws clause. A broken
    // layout fails at binding time, not later at a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

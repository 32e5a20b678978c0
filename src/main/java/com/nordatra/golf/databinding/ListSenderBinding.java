/*
 * Binds list_sender, a RelativeLayout root holding a FrameLayout, two LinearLayouts, a ListView
 * and an included header. inflate reads the layout, and bind resolves each child by id, stopping
 * at the first absent one. The header's view goes to HeaderLayoutBinding.bind, so its own children
 * are checked too, and a failure there throws from that call. The finished binding stores
 * layoutReceiveGift as the same object as the root.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ListSenderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final LinearLayout giftLayout;

  /**
   * Same object as rootView; bind makes no id lookup for it.
   */
  @NonNull
  public final RelativeLayout layoutReceiveGift;

  @NonNull
  public final ListView listFriendSendGift;

  @NonNull
  public final LinearLayout modifyLayout;

  /**
   * Nested binding over the header view, giving access to the header's children through this one
   * field.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  private ListSenderBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adsView,
      @NonNull LinearLayout giftLayout, @NonNull RelativeLayout layoutReceiveGift,
      @NonNull ListView listFriendSendGift, @NonNull LinearLayout modifyLayout,
      @NonNull HeaderLayoutBinding topMenuLayout) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.giftLayout = giftLayout;
    this.layoutReceiveGift = layoutReceiveGift;
    this.listFriendSendGift = listFriendSendGift;
    this.modifyLayout = modifyLayout;
    this.topMenuLayout = topMenuLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false followed by addView gives bind the layout's root even when a parent is given;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSenderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so a break carries the missing view's id to the exception
    // below; for example, if ads_view is found but gift_layout is not, the block exits with id
    // equal to R.id.gift_layout.
    missingId: {
      id = R.id.ads_view;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.gift_layout;
      LinearLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      // Takes the root as layoutReceiveGift without a lookup, so id is left unchanged here until
      // the next lookup sets it.
      RelativeLayout layoutReceiveGift = (RelativeLayout) rootView;

      id = R.id.list_friend_send_gift;
      ListView listFriendSendGift = ViewBindings.findChildViewById(rootView, id);
      if (listFriendSendGift == null) {
        break missingId;
      }

      id = R.id.modify_layout;
      LinearLayout modifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyLayout == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      // Fetched as a plain View because only its subtree is needed to build the nested header
      // binding.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      return new ListSenderBinding((RelativeLayout) rootView, adsView, giftLayout,
          layoutReceiveGift, listFriendSendGift, modifyLayout, binding_topMenuLayout);
    }
    // Converts the id to its resource name for the message, so the failure points at the layout
    // entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the add_friends layout: an ads FrameLayout, a ListView and the shared header, all under a
 * RelativeLayout root that also fills layoutAddFriends. inflate passes the inflated root to bind.
 * bind checks ads_view, list_players and top_menu_layout in that order, wraps the header view in a
 * HeaderLayoutBinding, and throws a NullPointerException naming the first id it cannot find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class AddFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsView;

  /**
   * Same view as rootView; bind assigns the root here rather than finding a child.
   */
  @NonNull
  public final RelativeLayout layoutAddFriends;

  @NonNull
  public final ListView listPlayers;

  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  private AddFriendsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adsView,
      @NonNull RelativeLayout layoutAddFriends, @NonNull ListView listPlayers,
      @NonNull HeaderLayoutBinding topMenuLayout) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.layoutAddFriends = layoutAddFriends;
    this.listPlayers = listPlayers;
    this.topMenuLayout = topMenuLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done below, so bind searches from the
    // layout root.
    View root = inflater.inflate(R.layout.add_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ads_view;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      // The root alias sits between two checks but does not touch id, so a missing list_players is
      // still reported under its own name.
      RelativeLayout layoutAddFriends = (RelativeLayout) rootView;

      id = R.id.list_players;
      ListView listPlayers = ViewBindings.findChildViewById(rootView, id);
      if (listPlayers == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Any exception from HeaderLayoutBinding.bind leaves this method as is, without the
      // missing-view message.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      return new AddFriendsBinding((RelativeLayout) rootView, adsView, layoutAddFriends, listPlayers,
          binding_topMenuLayout);
    }
    // For example, if ads_view is present and list_players is absent, id holds R.id.list_players
    // when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

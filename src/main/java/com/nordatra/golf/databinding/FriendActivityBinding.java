/*
 * Gives typed access to the friend_activity screen: a relative-layout root holding three text
 * views, an avatar, a logo, a progress bar, a recycler view, a button, a linear layout and an
 * included header exposed as a nested HeaderLayoutBinding. The two inflate overloads build the
 * tree and pass it to bind. bind checks each of the ten children in order and either returns a
 * binding with every field set or throws with the name of the first id it could not find. The
 * header is checked and wrapped last, after all the plain views have been found.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;

/**
 * All fields are final and set once by the private constructor, so a binding's view references
 * never change; a new tree needs a new inflate or bind.
 */
public final class FriendActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final Button btnGotoFriendProfile;

  @NonNull
  public final TextView friendHDCP;

  @NonNull
  public final TextView friendMail;

  @NonNull
  public final TextView friendName;

  @NonNull
  public final AvatarImageLayout iconFriend;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final RecyclerView recyclerViewFriendList;

  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  private FriendActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomButton, @NonNull Button btnGotoFriendProfile,
      @NonNull TextView friendHDCP, @NonNull TextView friendMail, @NonNull TextView friendName,
      @NonNull AvatarImageLayout iconFriend, @NonNull ImageView logo,
      @NonNull ProgressBar prgLoading, @NonNull RecyclerView recyclerViewFriendList,
      @NonNull HeaderLayoutBinding topMenuLayout) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.btnGotoFriendProfile = btnGotoFriendProfile;
    this.friendHDCP = friendHDCP;
    this.friendMail = friendMail;
    this.friendName = friendName;
    this.iconFriend = iconFriend;
    this.logo = logo;
    this.prgLoading = prgLoading;
    this.recyclerViewFriendList = recyclerViewFriendList;
    this.topMenuLayout = topMenuLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The view is added afterwards only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.friend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each id is stored before its lookup so the shared throw after the block can report which
    // view was missing. When several views are missing, the order of lookups decides which one is
    // reported: with both logo and prg_loading absent, the message names logo.
    missingId: {
      id = R.id.bottomButton;
      LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.btnGotoFriendProfile;
      Button btnGotoFriendProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoFriendProfile == null) {
        break missingId;
      }

      id = R.id.friendHDCP;
      TextView friendHDCP = ViewBindings.findChildViewById(rootView, id);
      if (friendHDCP == null) {
        break missingId;
      }

      id = R.id.friendMail;
      TextView friendMail = ViewBindings.findChildViewById(rootView, id);
      if (friendMail == null) {
        break missingId;
      }

      id = R.id.friendName;
      TextView friendName = ViewBindings.findChildViewById(rootView, id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.iconFriend;
      AvatarImageLayout iconFriend = ViewBindings.findChildViewById(rootView, id);
      if (iconFriend == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.prg_loading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.recyclerViewFriendList;
      RecyclerView recyclerViewFriendList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFriendList == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // The included header is found as a plain View and then wrapped; its own children are
      // resolved by HeaderLayoutBinding.bind.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      return new FriendActivityBinding((RelativeLayout) rootView, bottomButton, btnGotoFriendProfile,
          friendHDCP, friendMail, friendName, iconFriend, logo, prgLoading, recyclerViewFriendList,
          binding_topMenuLayout);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // that id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the select_friend_activity layout, whose root LinearLayout holds a search EditText, a
 * ListView, two recycler views, a custom spinner, a loading RelativeLayout and an included header.
 * bind checks each required child in a fixed order and throws on the first one missing. The header
 * subtree is passed to HeaderLayoutBinding.bind and kept as a nested binding, not as a raw view.
 * The root is cast partway through the lookups, which decides which exception a malformed tree
 * produces.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.friendlist.SwipeLayoutExtend;
import com.nordatra.golf.view.CustomSpinner;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public final class SelectFriendActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvHistoryName;

  @NonNull
  public final EditText mEdtSearch;

  /**
   * Same object as the root; bind assigns it by a cast, not by a child lookup.
   */
  @NonNull
  public final LinearLayout playerHistorySt2;

  @NonNull
  public final RelativeLayout prgLoading;

  @NonNull
  public final SwipeLayoutExtend pullToRefreshFriendlist;

  @NonNull
  public final RecyclerView recyclerViewFriendChoosed;

  @NonNull
  public final IndexFastScrollRecyclerView recyclerViewHistoryName;

  @NonNull
  public final LinearLayout selectedFriendLayout;

  @NonNull
  public final CustomSpinner spSortFriend;

  /**
   * Holds a nested binding, so the header's own views are reached through this object's fields,
   * not through this class.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView tvNoPlayer;

  @NonNull
  public final TextView tvSubTittle;

  private SelectFriendActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvHistoryName, @NonNull EditText mEdtSearch,
      @NonNull LinearLayout playerHistorySt2, @NonNull RelativeLayout prgLoading,
      @NonNull SwipeLayoutExtend pullToRefreshFriendlist,
      @NonNull RecyclerView recyclerViewFriendChoosed,
      @NonNull IndexFastScrollRecyclerView recyclerViewHistoryName,
      @NonNull LinearLayout selectedFriendLayout, @NonNull CustomSpinner spSortFriend,
      @NonNull HeaderLayoutBinding topMenuLayout, @NonNull TextView tvNoPlayer,
      @NonNull TextView tvSubTittle) {
    // Only stores references; all checks happen in bind.
    this.rootView = rootView;
    this.lvHistoryName = lvHistoryName;
    this.mEdtSearch = mEdtSearch;
    this.playerHistorySt2 = playerHistorySt2;
    this.prgLoading = prgLoading;
    this.pullToRefreshFriendlist = pullToRefreshFriendlist;
    this.recyclerViewFriendChoosed = recyclerViewFriendChoosed;
    this.recyclerViewHistoryName = recyclerViewHistoryName;
    this.selectedFriendLayout = selectedFriendLayout;
    this.spSortFriend = spSortFriend;
    this.topMenuLayout = topMenuLayout;
    this.tvNoPlayer = tvNoPlayer;
    this.tvSubTittle = tvSubTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind always receives the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.select_friend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFriendActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // lvHistoryName and mEdtSearch are checked before the root cast below. With a root of
      // another type and lvHistoryName missing, the caller sees the NullPointerException naming
      // that ID, not a ClassCastException.
      id = R.id.lvHistoryName;
      ListView lvHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (lvHistoryName == null) {
        break missingId;
      }

      id = R.id.mEdtSearch;
      EditText mEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mEdtSearch == null) {
        break missingId;
      }

      // Once the two lookups above succeed, a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining IDs are checked.
      LinearLayout playerHistorySt2 = (LinearLayout) rootView;

      id = R.id.prgLoading;
      RelativeLayout prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.pullToRefreshFriendlist;
      SwipeLayoutExtend pullToRefreshFriendlist = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshFriendlist == null) {
        break missingId;
      }

      id = R.id.recyclerViewFriendChoosed;
      RecyclerView recyclerViewFriendChoosed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFriendChoosed == null) {
        break missingId;
      }

      id = R.id.recyclerViewHistoryName;
      IndexFastScrollRecyclerView recyclerViewHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistoryName == null) {
        break missingId;
      }

      id = R.id.selectedFriendLayout;
      LinearLayout selectedFriendLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedFriendLayout == null) {
        break missingId;
      }

      id = R.id.spSortFriend;
      CustomSpinner spSortFriend = ViewBindings.findChildViewById(rootView, id);
      if (spSortFriend == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      // Kept as a plain View because only its subtree is bound. This null check covers the ID in
      // this layout before the nested bind runs.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Lookups inside the header are handled by HeaderLayoutBinding.bind. Any exception it raises
      // propagates from that call and never reaches the throw at the end of this method.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.tvNoPlayer;
      TextView tvNoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPlayer == null) {
        break missingId;
      }

      id = R.id.tvSubTittle;
      TextView tvSubTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTittle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the header is passed as its binding, not as
      // the raw view.
      return new SelectFriendActivityBinding((LinearLayout) rootView, lvHistoryName, mEdtSearch,
          playerHistorySt2, prgLoading, pullToRefreshFriendlist, recyclerViewFriendChoosed,
          recyclerViewHistoryName, selectedFriendLayout, spSortFriend, binding_topMenuLayout,
          tvNoPlayer, tvSubTittle);
    }
    // id holds the last ID set before the break, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

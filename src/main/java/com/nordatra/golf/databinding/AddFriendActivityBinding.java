/*
 * Binds the add_friend_activity layout: a ListView, an EditText, a CustomSpinner, an
 * IndexFastScrollRecyclerView, a SwipeLayoutExtend, a RelativeLayout, two TextViews and the shared
 * header. inflate ends in bind, which checks the ids in field order and treats the root
 * LinearLayout itself as playerHistorySt2. bind also wraps top_menu_layout in a
 * HeaderLayoutBinding. Every child field is required, so a completed binding holds no null view.
 * The first missing id ends binding with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.friendlist.SwipeLayoutExtend;
import com.nordatra.golf.view.CustomSpinner;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public final class AddFriendActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvHistoryName;

  @NonNull
  public final EditText mEdtSearch;

  /**
   * Not a child: bind assigns the root view itself, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout playerHistorySt2;

  @NonNull
  public final RelativeLayout prgLoading;

  @NonNull
  public final SwipeLayoutExtend pullToRefreshFriendlist;

  @NonNull
  public final IndexFastScrollRecyclerView recyclerViewHistoryName;

  @NonNull
  public final CustomSpinner spSortFriend;

  /**
   * Nested binding over the top_menu_layout view; reach the header's children through it.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView tvNoPlayer;

  @NonNull
  public final TextView tvSubTittle;

  private AddFriendActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvHistoryName, @NonNull EditText mEdtSearch,
      @NonNull LinearLayout playerHistorySt2, @NonNull RelativeLayout prgLoading,
      @NonNull SwipeLayoutExtend pullToRefreshFriendlist,
      @NonNull IndexFastScrollRecyclerView recyclerViewHistoryName,
      @NonNull CustomSpinner spSortFriend, @NonNull HeaderLayoutBinding topMenuLayout,
      @NonNull TextView tvNoPlayer, @NonNull TextView tvSubTittle) {
    this.rootView = rootView;
    this.lvHistoryName = lvHistoryName;
    this.mEdtSearch = mEdtSearch;
    this.playerHistorySt2 = playerHistorySt2;
    this.prgLoading = prgLoading;
    this.pullToRefreshFriendlist = pullToRefreshFriendlist;
    this.recyclerViewHistoryName = recyclerViewHistoryName;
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
  public static AddFriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is done by hand below, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.add_friend_activity, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFriendActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lvHistoryName;
      // The lookup result is cast to the declared type at assignment, so a view with this id but
      // another class fails with ClassCastException, not with the missing-view error.
      ListView lvHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (lvHistoryName == null) {
        break missingId;
      }

      id = R.id.mEdtSearch;
      EditText mEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mEdtSearch == null) {
        break missingId;
      }

      // The root serves as this field with no lookup, and id is left unchanged, so it never
      // appears in the missing-view message.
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

      id = R.id.recyclerViewHistoryName;
      IndexFastScrollRecyclerView recyclerViewHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistoryName == null) {
        break missingId;
      }

      id = R.id.spSortFriend;
      CustomSpinner spSortFriend = ViewBindings.findChildViewById(rootView, id);
      if (spSortFriend == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Binding the header here means an exception from HeaderLayoutBinding.bind propagates before
      // the later checks run.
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

      // Reached only when all nine child lookups succeed.
      return new AddFriendActivityBinding((LinearLayout) rootView, lvHistoryName, mEdtSearch,
          playerHistorySt2, prgLoading, pullToRefreshFriendlist, recyclerViewHistoryName,
          spSortFriend, binding_topMenuLayout, tvNoPlayer, tvSubTittle);
    }
    // If both tvNoPlayer and tvSubTittle are absent, the tvNoPlayer check breaks first, so only it
    // is named. Once it is fixed, the next run reports tvSubTittle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

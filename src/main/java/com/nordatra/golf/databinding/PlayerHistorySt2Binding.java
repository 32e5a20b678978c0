/*
 * Gives typed access to the player_history_st2 screen: a LinearLayout root holding a name
 * ListView, an included header, two text views and a keyword EditText. inflate builds the tree and
 * passes the root to bind. bind checks the children in order and wraps the header view in a
 * HeaderLayoutBinding. It builds the binding only if every lookup succeeds, and otherwise throws
 * naming the first missing id.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class PlayerHistorySt2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvHistoryName;

  /**
   * Same object as rootView; it is assigned from the cast root in bind, not found by id.
   */
  @NonNull
  public final LinearLayout playerHistorySt2;

  /**
   * Nested binding for the included header. Its child views are reached through it, not through
   * fields here.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView tvNoPlayer;

  @NonNull
  public final TextView tvSubTittle;

  /**
   * Found under the yourgolf_keyword id; the field name follows that id.
   */
  @NonNull
  public final EditText yourgolfKeyword;

  private PlayerHistorySt2Binding(@NonNull LinearLayout rootView,
      @NonNull ListView lvHistoryName, @NonNull LinearLayout playerHistorySt2,
      @NonNull HeaderLayoutBinding topMenuLayout, @NonNull TextView tvNoPlayer,
      @NonNull TextView tvSubTittle, @NonNull EditText yourgolfKeyword) {
    this.rootView = rootView;
    this.lvHistoryName = lvHistoryName;
    this.playerHistorySt2 = playerHistorySt2;
    this.topMenuLayout = topMenuLayout;
    this.tvNoPlayer = tvNoPlayer;
    this.tvSubTittle = tvSubTittle;
    this.yourgolfKeyword = yourgolfKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerHistorySt2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerHistorySt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root rather than the parent. When
    // attachToParent is true, a non-null parent is required for the manual addView.
    View root = inflater.inflate(R.layout.player_history_st2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerHistorySt2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup in this block, so a break always reports the view that was
      // just searched for.
      id = R.id.lvHistoryName;
      ListView lvHistoryName = ViewBindings.findChildViewById(rootView, R.id.lvHistoryName);
      if (lvHistoryName == null) {
        break missingId;
      }

      // Cast from the root itself. A root of another type throws ClassCastException here, after
      // lvHistoryName has already been found.
      LinearLayout playerHistorySt2 = (LinearLayout) rootView;

      id = R.id.top_menu_layout;
      // Fetched as a plain View because the include is bound separately. Its inner lookups are
      // delegated to HeaderLayoutBinding.bind on the next step, before tvNoPlayer is checked.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, R.id.top_menu_layout);
      if (topMenuLayout == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.tvNoPlayer;
      TextView tvNoPlayer = ViewBindings.findChildViewById(rootView, R.id.tvNoPlayer);
      if (tvNoPlayer == null) {
        break missingId;
      }

      id = R.id.tvSubTittle;
      TextView tvSubTittle = ViewBindings.findChildViewById(rootView, R.id.tvSubTittle);
      if (tvSubTittle == null) {
        break missingId;
      }

      id = R.id.yourgolf_keyword;
      EditText yourgolfKeyword = ViewBindings.findChildViewById(rootView, R.id.yourgolf_keyword);
      if (yourgolfKeyword == null) {
        break missingId;
      }

      return new PlayerHistorySt2Binding((LinearLayout) rootView, lvHistoryName, playerHistorySt2,
          binding_topMenuLayout, tvNoPlayer, tvSubTittle, yourgolfKeyword);
    }
    // For example, if tvNoPlayer and yourgolf_keyword are both absent, the message ends in
    // id/tvNoPlayer, because the checks stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the player_history_item_st2 row, a RelativeLayout root holding a delete button, a
 * player-name text view, an AvatarImageLayout and an ImageView. inflate creates the row and
 * forwards its root to bind. bind resolves each child once in declaration order and stores the
 * references in final fields, or throws naming the first child that was not found.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;

public final class PlayerHistoryItemSt2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView historyPlayerName;

  /**
   * Looked up by the icon_friend id and typed as AvatarImageLayout. The binding only holds the
   * reference and calls nothing on it.
   */
  @NonNull
  public final AvatarImageLayout iconFriend;

  @NonNull
  public final ImageView ivYg;

  private PlayerHistoryItemSt2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnDelete,
      @NonNull TextView historyPlayerName, @NonNull AvatarImageLayout iconFriend,
      @NonNull ImageView ivYg) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.historyPlayerName = historyPlayerName;
    this.iconFriend = iconFriend;
    this.ivYg = ivYg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerHistoryItemSt2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerHistoryItemSt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated row root is what reaches bind. Attaching is done by
    // addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.player_history_item_st2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerHistoryItemSt2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a null result breaks here with the right id.
    // For example, a missing history_player_name stops the checks before icon_friend and iv_yg are
    // searched.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, R.id.btn_delete);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.history_player_name;
      TextView historyPlayerName = ViewBindings.findChildViewById(rootView, R.id.history_player_name);
      if (historyPlayerName == null) {
        break missingId;
      }

      id = R.id.icon_friend;
      AvatarImageLayout iconFriend = ViewBindings.findChildViewById(rootView, R.id.icon_friend);
      if (iconFriend == null) {
        break missingId;
      }

      id = R.id.iv_yg;
      ImageView ivYg = ViewBindings.findChildViewById(rootView, R.id.iv_yg);
      if (ivYg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a wrong root type
      // throws ClassCastException rather than the missing-view error.
      return new PlayerHistoryItemSt2Binding((RelativeLayout) rootView, btnDelete, historyPlayerName,
          iconFriend, ivYg);
    }
    // The message carries the resource name, such as one ending in id/btn_delete, instead of the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

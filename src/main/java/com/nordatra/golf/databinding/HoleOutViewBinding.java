/*
 * Binds the hole_out_view layout: a RelativeLayout root with seven children found by ID, including
 * two Buttons, a ScrollView and a LinearLayout. bind resolves them in declaration order and
 * returns a binding only when all are present; otherwise it throws, naming the first missing one.
 * inflate always ends in bind, so both entry points apply the same check. The binding holds only
 * final view references.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

/**
 * @noinspection ALL
 */
public final class HoleOutViewBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the view passed to bind itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomMenuLayout;

  /**
   * Typed as plain View, so any view class under btnBack passes bind; callers that need a narrower
   * type must cast it themselves.
   */
  @NonNull
  public final View btnBack;

  @NonNull
  public final Button btnSaveRound;

  @NonNull
  public final Button liveLeaderboardHoleoutBtn;

  @NonNull
  public final LinearLayout lnList;

  @NonNull
  public final ScrollView scrList;

  @NonNull
  public final TextView tvTitleTotal;

  /**
   * btnSaveRound and liveLeaderboardHoleoutBtn are both Buttons, so swapping them in the call from
   * bind would still compile; the argument order there must match these parameters.
   */
  private HoleOutViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomMenuLayout, @NonNull View btnBack,
      @NonNull Button btnSaveRound, @NonNull Button liveLeaderboardHoleoutBtn,
      @NonNull LinearLayout lnList, @NonNull ScrollView scrList, @NonNull TextView tvTitleTotal) {
    this.rootView = rootView;
    this.bottomMenuLayout = bottomMenuLayout;
    this.btnBack = btnBack;
    this.btnSaveRound = btnSaveRound;
    this.liveLeaderboardHoleoutBtn = liveLeaderboardHoleoutBtn;
    this.lnList = lnList;
    this.scrList = scrList;
    this.tvTitleTotal = tvTitleTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoleOutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoleOutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root; addView below attaches
    // it, and it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.hole_out_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoleOutViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_menu_layout;
      RelativeLayout bottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      // Because the declared type is View, any view found under this ID is accepted, and only a
      // missing view stops bind.
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSaveRound;
      // The result is cast to Button at the assignment, so a view of another class under this ID
      // throws ClassCastException instead of giving the missing-ID message.
      Button btnSaveRound = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveRound == null) {
        break missingId;
      }

      id = R.id.live_leaderboard_holeout_btn;
      Button liveLeaderboardHoleoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveLeaderboardHoleoutBtn == null) {
        break missingId;
      }

      id = R.id.lnList;
      LinearLayout lnList = ViewBindings.findChildViewById(rootView, id);
      if (lnList == null) {
        break missingId;
      }

      id = R.id.scrList;
      ScrollView scrList = ViewBindings.findChildViewById(rootView, id);
      if (scrList == null) {
        break missingId;
      }

      id = R.id.tvTitleTotal;
      TextView tvTitleTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotal == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all seven lookups have passed.
      return new HoleOutViewBinding((RelativeLayout) rootView, bottomMenuLayout, btnBack,
          btnSaveRound, liveLeaderboardHoleoutBtn, lnList, scrList, tvTitleTotal);
    }
    // Reached only by break: id still holds the ID that failed, and getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

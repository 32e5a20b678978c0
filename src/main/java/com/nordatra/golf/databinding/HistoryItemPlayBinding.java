/*
 * Holds typed, final references to the LinearLayout root and 21 child views of the
 * history_item_play layout, so callers reach them without repeated lookups. inflate builds the
 * view tree and always passes it to bind. bind resolves each child by ID in a fixed order and
 * builds the object only if all are found; otherwise it throws, naming the first absent ID. The
 * binding keeps no other state and does not change once built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

/**
 * @noinspection ALL
 */
public final class HistoryItemPlayBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the view passed to bind, not one of the looked-up
   * children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agencyIcon;

  @NonNull
  public final LinearLayout btnHistoryDetail;

  @NonNull
  public final RelativeLayout btnHistoryMovie;

  @NonNull
  public final RelativeLayout btnHistoryPhoto;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final ImageView gplusImg;

  @NonNull
  public final ImageView icCategory;

  @NonNull
  public final ImageView icHalfscore;

  @NonNull
  public final ImageView imgExtras9;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final LinearLayout itemLeft;

  @NonNull
  public final LinearLayout itemRight;

  @NonNull
  public final ImageView liveImg;

  @NonNull
  public final RelativeLayout liveLabel;

  @NonNull
  public final ImageView liveLabelInternal;

  @NonNull
  public final ImageView movieScore;

  @NonNull
  public final TextView playDate;

  @NonNull
  public final LinearLayout rlButtonHistory;

  @NonNull
  public final RelativeLayout rlIconHistory;

  @NonNull
  public final TextView tvPut;

  @NonNull
  public final TextView tvScoreSum;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private HistoryItemPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView agencyIcon,
      @NonNull LinearLayout btnHistoryDetail, @NonNull RelativeLayout btnHistoryMovie,
      @NonNull RelativeLayout btnHistoryPhoto, @NonNull TextView clubName,
      @NonNull ImageView gplusImg, @NonNull ImageView icCategory, @NonNull ImageView icHalfscore,
      @NonNull ImageView imgExtras9, @NonNull ImageView imgFlag, @NonNull LinearLayout itemLeft,
      @NonNull LinearLayout itemRight, @NonNull ImageView liveImg, @NonNull RelativeLayout liveLabel,
      @NonNull ImageView liveLabelInternal, @NonNull ImageView movieScore,
      @NonNull TextView playDate, @NonNull LinearLayout rlButtonHistory,
      @NonNull RelativeLayout rlIconHistory, @NonNull TextView tvPut,
      @NonNull TextView tvScoreSum) {
    this.rootView = rootView;
    this.agencyIcon = agencyIcon;
    this.btnHistoryDetail = btnHistoryDetail;
    this.btnHistoryMovie = btnHistoryMovie;
    this.btnHistoryPhoto = btnHistoryPhoto;
    this.clubName = clubName;
    this.gplusImg = gplusImg;
    this.icCategory = icCategory;
    this.icHalfscore = icHalfscore;
    this.imgExtras9 = imgExtras9;
    this.imgFlag = imgFlag;
    this.itemLeft = itemLeft;
    this.itemRight = itemRight;
    this.liveImg = liveImg;
    this.liveLabel = liveLabel;
    this.liveLabelInternal = liveLabelInternal;
    this.movieScore = movieScore;
    this.playDate = playDate;
    this.rlButtonHistory = rlButtonHistory;
    this.rlIconHistory = rlIconHistory;
    this.tvPut = tvPut;
    this.tvScoreSum = tvScoreSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, typed more narrowly than the View declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static HistoryItemPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than the
    // parent; attaching is done by addView just below.
    View root = inflater.inflate(R.layout.history_item_play, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemPlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // For example, if item_left is absent, the ten views before it are found and then discarded,
      // and the message names item_left.
      id = R.id.agency_icon;
      // The result is cast to ImageView at this assignment. A view of another class under this ID
      // throws ClassCastException here instead of taking the missing-ID path, and the same holds
      // for each lookup below.
      ImageView agencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (agencyIcon == null) {
        break missingId;
      }

      id = R.id.btn_history_detail;
      LinearLayout btnHistoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryDetail == null) {
        break missingId;
      }

      id = R.id.btn_history_movie;
      RelativeLayout btnHistoryMovie = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryMovie == null) {
        break missingId;
      }

      id = R.id.btn_history_photo;
      RelativeLayout btnHistoryPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryPhoto == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.gplus_img;
      ImageView gplusImg = ViewBindings.findChildViewById(rootView, id);
      if (gplusImg == null) {
        break missingId;
      }

      id = R.id.ic_category;
      ImageView icCategory = ViewBindings.findChildViewById(rootView, id);
      if (icCategory == null) {
        break missingId;
      }

      id = R.id.ic_halfscore;
      ImageView icHalfscore = ViewBindings.findChildViewById(rootView, id);
      if (icHalfscore == null) {
        break missingId;
      }

      id = R.id.img_extras9;
      ImageView imgExtras9 = ViewBindings.findChildViewById(rootView, id);
      if (imgExtras9 == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.item_left;
      LinearLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.item_right;
      LinearLayout itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.live_img;
      ImageView liveImg = ViewBindings.findChildViewById(rootView, id);
      if (liveImg == null) {
        break missingId;
      }

      id = R.id.live_label;
      RelativeLayout liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.live_label_internal;
      ImageView liveLabelInternal = ViewBindings.findChildViewById(rootView, id);
      if (liveLabelInternal == null) {
        break missingId;
      }

      id = R.id.movie_score;
      ImageView movieScore = ViewBindings.findChildViewById(rootView, id);
      if (movieScore == null) {
        break missingId;
      }

      id = R.id.play_date;
      TextView playDate = ViewBindings.findChildViewById(rootView, id);
      if (playDate == null) {
        break missingId;
      }

      id = R.id.rlButtonHistory;
      LinearLayout rlButtonHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlButtonHistory == null) {
        break missingId;
      }

      id = R.id.rlIconHistory;
      RelativeLayout rlIconHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlIconHistory == null) {
        break missingId;
      }

      id = R.id.tvPut;
      TextView tvPut = ViewBindings.findChildViewById(rootView, id);
      if (tvPut == null) {
        break missingId;
      }

      id = R.id.tvScoreSum;
      // This is the last of the 21 lookups; getting past it means every child was found.
      TextView tvScoreSum = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreSum == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Nine of them are ImageViews and
      // several share other types, so swapping two of the same type would still compile but point
      // fields at the wrong views. The root is cast to LinearLayout only here, after all lookups
      // succeed.
      return new HistoryItemPlayBinding((LinearLayout) rootView, agencyIcon, btnHistoryDetail,
          btnHistoryMovie, btnHistoryPhoto, clubName, gplusImg, icCategory, icHalfscore, imgExtras9,
          imgFlag, itemLeft, itemRight, liveImg, liveLabel, liveLabelInternal, movieScore, playDate,
          rlButtonHistory, rlIconHistory, tvPut, tvScoreSum);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message. This
    // line is reached only through break, because a full pass returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

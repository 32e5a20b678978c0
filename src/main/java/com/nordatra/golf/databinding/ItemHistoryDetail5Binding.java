/*
 * Holds typed references to the views of the item_history_detail_5 layout: two buttons, one image
 * view, three text views and ten LinearLayouts. The inflate methods create the layout and hand it
 * to bind. bind finds all sixteen children by id in a fixed order and throws on the first one
 * missing. Unlike the other two bindings here, no public field aliases the root, which is kept
 * only in rootView and returned by getRoot.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemHistoryDetail5Binding implements ViewBinding {
  /**
   * Set from the view that bind receives, cast to LinearLayout; no other field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelAgency;

  @NonNull
  public final Button btnHdDelete;

  @NonNull
  public final ImageView ivRequestImage;

  @NonNull
  public final LinearLayout llBtnCancel;

  @NonNull
  public final LinearLayout lnHdAnalysisRound;

  @NonNull
  public final LinearLayout lnHdMemo;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout menuLayoutLeaderBoard;

  /**
   * Although its id carries the menu_layout prefix, this field is a TextView, not a LinearLayout
   * like the fields around it.
   */
  @NonNull
  public final TextView menuLayoutMemo;

  @NonNull
  public final LinearLayout menuLayoutSendGift;

  @NonNull
  public final LinearLayout menuLayoutShare;

  @NonNull
  public final LinearLayout menuMovieScore;

  @NonNull
  public final LinearLayout roundDetailRakutenItem;

  @NonNull
  public final LinearLayout roundRequestDetail;

  @NonNull
  public final TextView tvMemoDetail;

  @NonNull
  public final TextView tvRequestDate;

  /**
   * Private, so every instance comes from bind after all sixteen lookups have returned non-null
   * views.
   */
  private ItemHistoryDetail5Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelAgency, @NonNull Button btnHdDelete, @NonNull ImageView ivRequestImage,
      @NonNull LinearLayout llBtnCancel, @NonNull LinearLayout lnHdAnalysisRound,
      @NonNull LinearLayout lnHdMemo, @NonNull LinearLayout menuLayout,
      @NonNull LinearLayout menuLayoutLeaderBoard, @NonNull TextView menuLayoutMemo,
      @NonNull LinearLayout menuLayoutSendGift, @NonNull LinearLayout menuLayoutShare,
      @NonNull LinearLayout menuMovieScore, @NonNull LinearLayout roundDetailRakutenItem,
      @NonNull LinearLayout roundRequestDetail, @NonNull TextView tvMemoDetail,
      @NonNull TextView tvRequestDate) {
    this.rootView = rootView;
    this.btnCancelAgency = btnCancelAgency;
    this.btnHdDelete = btnHdDelete;
    this.ivRequestImage = ivRequestImage;
    this.llBtnCancel = llBtnCancel;
    this.lnHdAnalysisRound = lnHdAnalysisRound;
    this.lnHdMemo = lnHdMemo;
    this.menuLayout = menuLayout;
    this.menuLayoutLeaderBoard = menuLayoutLeaderBoard;
    this.menuLayoutMemo = menuLayoutMemo;
    this.menuLayoutSendGift = menuLayoutSendGift;
    this.menuLayoutShare = menuLayoutShare;
    this.menuMovieScore = menuMovieScore;
    this.roundDetailRakutenItem = roundDetailRakutenItem;
    this.roundRequestDetail = roundRequestDetail;
    this.tvMemoDetail = tvMemoDetail;
    this.tvRequestDate = tvRequestDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDetail5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDetail5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root, and attaching happens by
    // hand just below. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_history_detail_5, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDetail5Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the throw below, with id still holding the id that failed.
    missingId: {
      // The id names mix camelCase and snake_case, for example btnCancelAgency next to
      // btn_hd_delete. Each R.id name must match the layout's id exactly as written, or the lookup
      // returns null.
      id = R.id.btnCancelAgency;
      Button btnCancelAgency = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAgency == null) {
        break missingId;
      }

      id = R.id.btn_hd_delete;
      Button btnHdDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnHdDelete == null) {
        break missingId;
      }

      id = R.id.ivRequestImage;
      ImageView ivRequestImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRequestImage == null) {
        break missingId;
      }

      id = R.id.llBtnCancel;
      LinearLayout llBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (llBtnCancel == null) {
        break missingId;
      }

      id = R.id.ln_hd_analysis_round;
      LinearLayout lnHdAnalysisRound = ViewBindings.findChildViewById(rootView, id);
      if (lnHdAnalysisRound == null) {
        break missingId;
      }

      id = R.id.ln_hd_memo;
      LinearLayout lnHdMemo = ViewBindings.findChildViewById(rootView, id);
      if (lnHdMemo == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menu_layout_leader_board;
      LinearLayout menuLayoutLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (menuLayoutLeaderBoard == null) {
        break missingId;
      }

      id = R.id.menu_layout_memo;
      // The assignment casts to TextView, so a view of another class under menu_layout_memo throws
      // ClassCastException instead of breaking out of the block.
      TextView menuLayoutMemo = ViewBindings.findChildViewById(rootView, id);
      if (menuLayoutMemo == null) {
        break missingId;
      }

      id = R.id.menu_layout_send_gift;
      LinearLayout menuLayoutSendGift = ViewBindings.findChildViewById(rootView, id);
      if (menuLayoutSendGift == null) {
        break missingId;
      }

      id = R.id.menu_layout_share;
      LinearLayout menuLayoutShare = ViewBindings.findChildViewById(rootView, id);
      if (menuLayoutShare == null) {
        break missingId;
      }

      id = R.id.menu_movie_score;
      LinearLayout menuMovieScore = ViewBindings.findChildViewById(rootView, id);
      if (menuMovieScore == null) {
        break missingId;
      }

      id = R.id.round_detail_rakuten_item;
      LinearLayout roundDetailRakutenItem = ViewBindings.findChildViewById(rootView, id);
      if (roundDetailRakutenItem == null) {
        break missingId;
      }

      id = R.id.round_request_detail;
      LinearLayout roundRequestDetail = ViewBindings.findChildViewById(rootView, id);
      if (roundRequestDetail == null) {
        break missingId;
      }

      id = R.id.tvMemoDetail;
      TextView tvMemoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoDetail == null) {
        break missingId;
      }

      id = R.id.tvRequestDate;
      TextView tvRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDate == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root that is not a LinearLayout fails
      // with ClassCastException at this point.
      return new ItemHistoryDetail5Binding((LinearLayout) rootView, btnCancelAgency, btnHdDelete,
          ivRequestImage, llBtnCancel, lnHdAnalysisRound, lnHdMemo, menuLayout,
          menuLayoutLeaderBoard, menuLayoutMemo, menuLayoutSendGift, menuLayoutShare, menuMovieScore,
          roundDetailRakutenItem, roundRequestDetail, tvMemoDetail, tvRequestDate);
    }
    // getResourceName gives the full name of the first id that failed, in package:id/name form,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

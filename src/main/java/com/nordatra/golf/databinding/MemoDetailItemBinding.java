/*
 * Gives typed access to the views of one memo_detail_item layout, a RelativeLayout-rooted tree of
 * image views, text views, nested layouts and one plain View. Callers either inflate it,
 * optionally into a parent, or pass an existing tree to bind. bind resolves eleven children by id
 * in a fixed order and throws, naming the first one it cannot find, so a returned binding has no
 * null field. Unlike some bindings, no field here is the root itself.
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

public final class MemoDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goraUpDetail;

  @NonNull
  public final ImageView imgWeather;

  @NonNull
  public final RelativeLayout itemLeft;

  @NonNull
  public final RelativeLayout itemRight;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View lineDraw;

  @NonNull
  public final ImageView liveLabel;

  @NonNull
  public final LinearLayout lnDate;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvPlayedDate;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScorePutt;

  private MemoDetailItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView goraUpDetail,
      @NonNull ImageView imgWeather, @NonNull RelativeLayout itemLeft,
      @NonNull RelativeLayout itemRight, @NonNull View lineDraw, @NonNull ImageView liveLabel,
      @NonNull LinearLayout lnDate, @NonNull TextView tvClubName, @NonNull TextView tvPlayedDate,
      @NonNull TextView tvScore, @NonNull TextView tvScorePutt) {
    this.rootView = rootView;
    this.goraUpDetail = goraUpDetail;
    this.imgWeather = imgWeather;
    this.itemLeft = itemLeft;
    this.itemRight = itemRight;
    this.lineDraw = lineDraw;
    this.liveLabel = liveLabel;
    this.lnDate = lnDate;
    this.tvClubName = tvClubName;
    this.tvPlayedDate = tvPlayedDate;
    this.tvScore = tvScore;
    this.tvScorePutt = tvScorePutt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item's own RelativeLayout. Passing a
    // parent with attachToParent false still lets the root take layout params from that parent
    // without adding it.
    View root = inflater.inflate(R.layout.memo_detail_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both gora_up_detail and tvScore are absent,
      // the block stops at gora_up_detail and tvScore is never checked.
      id = R.id.gora_up_detail;
      ImageView goraUpDetail = ViewBindings.findChildViewById(rootView, id);
      if (goraUpDetail == null) {
        break missingId;
      }

      id = R.id.imgWeather;
      ImageView imgWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.item_left;
      RelativeLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.item_right;
      RelativeLayout itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.line_draw;
      // findChildViewById only searches below rootView, so this id must belong to a descendant,
      // not to the root.
      View lineDraw = ViewBindings.findChildViewById(rootView, id);
      if (lineDraw == null) {
        break missingId;
      }

      id = R.id.live_label;
      ImageView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.lnDate;
      LinearLayout lnDate = ViewBindings.findChildViewById(rootView, id);
      if (lnDate == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvPlayedDate;
      TextView tvPlayedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayedDate == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScorePutt;
      TextView tvScorePutt = ViewBindings.findChildViewById(rootView, id);
      if (tvScorePutt == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass. A root that is not a RelativeLayout
      // therefore reports any missing child first, and only then fails with ClassCastException.
      return new MemoDetailItemBinding((RelativeLayout) rootView, goraUpDetail, imgWeather,
          itemLeft, itemRight, lineDraw, liveLabel, lnDate, tvClubName, tvPlayedDate, tvScore,
          tvScorePutt);
    }
    // id holds the value assigned just before the lookup that returned null; for example,
    // R.id.tvScorePutt if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

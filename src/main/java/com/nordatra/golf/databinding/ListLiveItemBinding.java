/*
 * Wraps an inflated list_live_item layout, whose root is a LinearLayout, in an object that holds
 * typed references to ten of its child views, so callers need no repeated lookups. Both inflate
 * overloads read the layout and hand its root to bind. bind looks up each child by id in a fixed
 * order and builds the binding only when every one is present. The fields are final, so each
 * binding stays tied to the one view tree it was made from.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ListLiveItemBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts it to LinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout lnText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rvItemLiveList;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvGolfClubList;

  @NonNull
  public final TextView tvPlayDateItemList;

  @NonNull
  public final TextView tvTitleItemList;

  private ListLiveItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull LinearLayout lnText, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rvItemLiveList, @NonNull TextView textView,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView tvGolfClubList,
      @NonNull TextView tvPlayDateItemList, @NonNull TextView tvTitleItemList) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.lnText = lnText;
    this.progressBar = progressBar;
    this.rvItemLiveList = rvItemLiveList;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvGolfClubList = tvGolfClubList;
    this.tvPlayDateItemList = tvPlayDateItemList;
    this.tvTitleItemList = tvTitleItemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while a
    // non-null parent still supplies layout params; the view is then added by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLiveItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so a break leaves it naming the absent view; for example, if
    // iv_bg and lnText are found but progressBar is not, the block exits with id equal to
    // R.id.progressBar and later ids are never tried.
    missingId: {
      id = R.id.iv_bg;
      // findChildViewById searches below rootView and returns null rather than throwing when no
      // view has the id.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lnText;
      LinearLayout lnText = ViewBindings.findChildViewById(rootView, id);
      if (lnText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_item_live_list;
      LinearLayout rvItemLiveList = ViewBindings.findChildViewById(rootView, id);
      if (rvItemLiveList == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_golf_club_list;
      TextView tvGolfClubList = ViewBindings.findChildViewById(rootView, id);
      if (tvGolfClubList == null) {
        break missingId;
      }

      id = R.id.tv_play_date_item_list;
      TextView tvPlayDateItemList = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayDateItemList == null) {
        break missingId;
      }

      id = R.id.tv_title_item_list;
      TextView tvTitleItemList = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItemList == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new ListLiveItemBinding((LinearLayout) rootView, ivBg, lnText, progressBar,
          rvItemLiveList, textView, textView3, textView4, tvGolfClubList, tvPlayDateItemList,
          tvTitleItemList);
    }
    // Turns the numeric id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

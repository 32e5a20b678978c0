/*
 * Wraps the purchase detail layout's view tree in one object with a typed field per child view, so
 * callers reach views without repeating id lookups. The inflate overloads build the tree and pass
 * its root to bind. bind finds each required view by id, binds the included header through its own
 * binding, and then either builds the object or throws an error naming the first missing id.
 * Fields never change after construction, and getRoot returns the top-level RelativeLayout that an
 * activity sets as its content.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ActivityPurchaseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPurchase;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Not looked up by id: bind assigns it the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout playerHistorySt2;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout purchase;

  @NonNull
  public final Button restore;

  @NonNull
  public final TextView textPurchase;

  /**
   * Binding for the included header layout rather than a plain view; the header's own child views
   * are reached through it.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final WebView webview;

  private ActivityPurchaseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPurchase, @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout playerHistorySt2, @NonNull ProgressBar progress,
      @NonNull RelativeLayout purchase, @NonNull Button restore, @NonNull TextView textPurchase,
      @NonNull HeaderLayoutBinding topMenuLayout, @NonNull TextView tvContent,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.imgPurchase = imgPurchase;
    this.llBtn = llBtn;
    this.playerHistorySt2 = playerHistorySt2;
    this.progress = progress;
    this.purchase = purchase;
    this.restore = restore;
    this.textPurchase = textPurchase;
    this.topMenuLayout = topMenuLayout;
    this.tvContent = tvContent;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true would
    // return the parent rather than the new root, and bind needs the new root. The parent is still
    // passed so the XML layout parameters are resolved against it.
    View root = inflater.inflate(R.layout.activity_purchase_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseDetailBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // Each step stores its id before searching, so when a check breaks out of this block the code
    // after it knows which view was absent; views are checked in this fixed order and only the
    // first absence is reported.
    missingId: {
      id = R.id.img_purchase;
      ImageView imgPurchase = ViewBindings.findChildViewById(rootView, id);
      if (imgPurchase == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // Casts the root instead of searching for it, so this step cannot break out; a root of
      // another type throws ClassCastException here.
      RelativeLayout playerHistorySt2 = (RelativeLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.purchase;
      RelativeLayout purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.restore;
      Button restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.text_purchase;
      TextView textPurchase = ViewBindings.findChildViewById(rootView, id);
      if (textPurchase == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // The header binding does its own lookups and may throw its own missing-view error before
      // the remaining views here are checked.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityPurchaseDetailBinding((RelativeLayout) rootView, imgPurchase, llBtn,
          playerHistorySt2, progress, purchase, restore, textPurchase, binding_topMenuLayout,
          tvContent, webview);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gathers the views of the activity_purchase_tv_detail layout into one object with fourteen public
 * typed fields, so an activity can wire them up after a single lookup pass. inflate builds the
 * view tree and hands its root to bind. bind checks thirteen ids in a fixed order, binds the
 * included header through its own binding, and then builds the object. The first id that yields no
 * view is turned into a resource name and thrown as a NullPointerException.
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

public final class ActivityPurchaseTvDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Always the root view itself, set by a cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout playerHistorySt2;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView purchaseMonthBtn;

  @NonNull
  public final ImageView purchaseYearBtn;

  /**
   * An ImageView here, unlike the Button of the same name in ActivityPurchaseDetailBinding, so
   * code shared by the two screens cannot treat restore as one type.
   */
  @NonNull
  public final ImageView restore;

  @NonNull
  public final Button restoreAll;

  @NonNull
  public final ImageView restoreYear;

  @NonNull
  public final RelativeLayout rlPurchaseMonthly;

  @NonNull
  public final RelativeLayout rlPurchaseYearly;

  /**
   * Binding for the included header; its children are reached through this object rather than
   * directly.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentYear;

  @NonNull
  public final WebView webview;

  private ActivityPurchaseTvDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBtn, @NonNull RelativeLayout playerHistorySt2,
      @NonNull ProgressBar progress, @NonNull ImageView purchaseMonthBtn,
      @NonNull ImageView purchaseYearBtn, @NonNull ImageView restore, @NonNull Button restoreAll,
      @NonNull ImageView restoreYear, @NonNull RelativeLayout rlPurchaseMonthly,
      @NonNull RelativeLayout rlPurchaseYearly, @NonNull HeaderLayoutBinding topMenuLayout,
      @NonNull TextView tvContent, @NonNull TextView tvContentYear, @NonNull WebView webview) {
    this.rootView = rootView;
    this.llBtn = llBtn;
    this.playerHistorySt2 = playerHistorySt2;
    this.progress = progress;
    this.purchaseMonthBtn = purchaseMonthBtn;
    this.purchaseYearBtn = purchaseYearBtn;
    this.restore = restore;
    this.restoreAll = restoreAll;
    this.restoreYear = restoreYear;
    this.rlPurchaseMonthly = rlPurchaseMonthly;
    this.rlPurchaseYearly = rlPurchaseYearly;
    this.topMenuLayout = topMenuLayout;
    this.tvContent = tvContent;
    this.tvContentYear = tvContentYear;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseTvDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseTvDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root rather than the parent; a null
    // parent with attachToParent true throws when addView is called.
    View root = inflater.inflate(R.layout.activity_purchase_tv_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseTvDetailBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // Each step stores the id before searching so the throw after the block can name it;
    // reordering the steps changes which id is reported when several are absent.
    missingId: {
      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // A cast, not a lookup: it never breaks out, but a root of another type throws
      // ClassCastException.
      RelativeLayout playerHistorySt2 = (RelativeLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.purchase_month_btn;
      ImageView purchaseMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMonthBtn == null) {
        break missingId;
      }

      id = R.id.purchase_year_btn;
      ImageView purchaseYearBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseYearBtn == null) {
        break missingId;
      }

      id = R.id.restore;
      ImageView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.restore_all;
      Button restoreAll = ViewBindings.findChildViewById(rootView, id);
      if (restoreAll == null) {
        break missingId;
      }

      id = R.id.restore_year;
      ImageView restoreYear = ViewBindings.findChildViewById(rootView, id);
      if (restoreYear == null) {
        break missingId;
      }

      id = R.id.rl_purchase_monthly;
      RelativeLayout rlPurchaseMonthly = ViewBindings.findChildViewById(rootView, id);
      if (rlPurchaseMonthly == null) {
        break missingId;
      }

      id = R.id.rl_purchase_yearly;
      RelativeLayout rlPurchaseYearly = ViewBindings.findChildViewById(rootView, id);
      if (rlPurchaseYearly == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Any view missing inside the header fails here, before tv_content, tv_content_year and
      // webview are checked.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_year;
      TextView tvContentYear = ViewBindings.findChildViewById(rootView, id);
      if (tvContentYear == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as playerHistorySt2, so both fields
      // name the same view.
      return new ActivityPurchaseTvDetailBinding((RelativeLayout) rootView, llBtn, playerHistorySt2,
          progress, purchaseMonthBtn, purchaseYearBtn, restore, restoreAll, restoreYear,
          rlPurchaseMonthly, rlPurchaseYearly, binding_topMenuLayout, tvContent, tvContentYear,
          webview);
    }
    // Reached only by a break; the stored id becomes a readable resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

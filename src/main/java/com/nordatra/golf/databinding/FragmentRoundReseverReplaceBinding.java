/*
 * Holds typed references to the views with IDs in the fragment_round_resever_replace layout, so
 * callers avoid repeated lookups. An instance comes either from inflate, which builds the layout
 * and delegates to bind, or from bind called on a root that is already inflated. bind resolves the
 * thirteen child views in a fixed order and passes them with the root to the private constructor,
 * so each public field is set once and is non-null afterwards. A missing view stops construction
 * with an exception naming its ID.
 */
package com.nordatra.golf.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

@SuppressLint("NonConstantResourceId")
public final class FragmentRoundReseverReplaceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as CoordinatorLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fiveAds;

  @NonNull
  public final RelativeLayout fragMenuRakuten;

  @NonNull
  public final ImageView icR;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final ImageView ivSortRound;

  @NonNull
  public final LinearLayout lnHeaderRoundReserver;

  @NonNull
  public final RelativeLayout lnSortRoundReserver;

  @NonNull
  public final LinearLayout lnTimePlan;

  @NonNull
  public final LinearLayout lnTimePlanClick;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RecyclerView lstItemPlan;

  @NonNull
  public final TextView tvSortType;

  @NonNull
  public final TextView tvTimePlan;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the references without checking them again.
   */
  private FragmentRoundReseverReplaceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fiveAds, @NonNull RelativeLayout fragMenuRakuten, @NonNull ImageView icR,
      @NonNull ImageView imgCalendar, @NonNull ImageView ivSortRound,
      @NonNull LinearLayout lnHeaderRoundReserver, @NonNull RelativeLayout lnSortRoundReserver,
      @NonNull LinearLayout lnTimePlan, @NonNull LinearLayout lnTimePlanClick,
      @NonNull FrameLayout loadingView, @NonNull RecyclerView lstItemPlan,
      @NonNull TextView tvSortType, @NonNull TextView tvTimePlan) {
    this.rootView = rootView;
    this.fiveAds = fiveAds;
    this.fragMenuRakuten = fragMenuRakuten;
    this.icR = icR;
    this.imgCalendar = imgCalendar;
    this.ivSortRound = ivSortRound;
    this.lnHeaderRoundReserver = lnHeaderRoundReserver;
    this.lnSortRoundReserver = lnSortRoundReserver;
    this.lnTimePlan = lnTimePlan;
    this.lnTimePlanClick = lnTimePlanClick;
    this.loadingView = loadingView;
    this.lstItemPlan = lstItemPlan;
    this.tvSortType = tvSortType;
    this.tvTimePlan = tvTimePlan;
  }

  /**
   * Returns the same root instance on each call: the object passed to bind, or the one that
   * inflate created.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no LayoutParams from the root's layout_
   * attributes and the view is not attached anywhere.
   */
  @NonNull
  public static FragmentRoundReseverReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentRoundReseverReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root and not the parent.
    // Passing parent still lets the inflater build LayoutParams for the root, and any attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.fragment_round_resever_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView.
   * If rootView is not a CoordinatorLayout, the final cast fails with ClassCastException, and this
   * happens only after every ID has been found.
   */
  @NonNull
  public static FragmentRoundReseverReplaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup and leaves this labelled block on null, so
    // after a break id holds the first ID, in this order, that was not found. Example: if fiveAds
    // exists but frag_menu_rakuten does not, the block is left at the second step, the later
    // eleven lookups never run, and the message names frag_menu_rakuten.
    missingId: {
      id = R.id.fiveAds;
      FrameLayout fiveAds = ViewBindings.findChildViewById(rootView, id);
      if (fiveAds == null) {
        break missingId;
      }

      id = R.id.frag_menu_rakuten;
      RelativeLayout fragMenuRakuten = ViewBindings.findChildViewById(rootView, id);
      if (fragMenuRakuten == null) {
        break missingId;
      }

      id = R.id.ic_r;
      ImageView icR = ViewBindings.findChildViewById(rootView, id);
      if (icR == null) {
        break missingId;
      }

      id = R.id.img_calendar;
      ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.iv_sort_round;
      ImageView ivSortRound = ViewBindings.findChildViewById(rootView, id);
      if (ivSortRound == null) {
        break missingId;
      }

      id = R.id.ln_header_round_reserver;
      LinearLayout lnHeaderRoundReserver = ViewBindings.findChildViewById(rootView, id);
      if (lnHeaderRoundReserver == null) {
        break missingId;
      }

      id = R.id.ln_sort_round_reserver;
      RelativeLayout lnSortRoundReserver = ViewBindings.findChildViewById(rootView, id);
      if (lnSortRoundReserver == null) {
        break missingId;
      }

      id = R.id.ln_time_plan;
      LinearLayout lnTimePlan = ViewBindings.findChildViewById(rootView, id);
      if (lnTimePlan == null) {
        break missingId;
      }

      id = R.id.ln_time_plan_click;
      LinearLayout lnTimePlanClick = ViewBindings.findChildViewById(rootView, id);
      if (lnTimePlanClick == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lst_item_plan;
      RecyclerView lstItemPlan = ViewBindings.findChildViewById(rootView, id);
      if (lstItemPlan == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      id = R.id.tv_time_plan;
      TextView tvTimePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePlan == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups succeeded.
      return new FragmentRoundReseverReplaceBinding((CoordinatorLayout) rootView, fiveAds,
          fragMenuRakuten, icR, imgCalendar, ivSortRound, lnHeaderRoundReserver,
          lnSortRoundReserver, lnTimePlan, lnTimePlanClick, loadingView, lstItemPlan, tvSortType,
          tvTimePlan);
    }
    // getResourceName gives "package:type/entry", e.g. "com.nordatra.golf:id/tv_sort_type" when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. getResourceName itself would throw
    // Resources.NotFoundException if id were unknown to the root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds a SwipeRefreshLayout-rooted layout that contains an app bar with a collapsing toolbar, a
 * coordinator layout, an ad container, calendar and time-plan views, and a LoadMoreRecycleView
 * list. Both inflate overloads delegate to bind. bind resolves each child by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. The refresh layout exposed
 * as pullToRefreshReserveRecommand is not looked up by id; it is the root view itself.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.LoadMoreRecycleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FgReserveCommendBinding implements ViewBinding {

    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout fiveAds;

    @NonNull
    public final ImageView imgCalendar;

    @NonNull
    public final LinearLayout lnHeaderRoundReserver;

    @NonNull
    public final LinearLayout lnTimePlan;

    @NonNull
    public final LoadMoreRecycleView lstItemPlan;

    /**
     * This field refers to the same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final SwipeRefreshLayout pullToRefreshReserveRecommand;

    @NonNull
    public final TextView tvTimePlan;

    private FgReserveCommendBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout fiveAds,
            @NonNull ImageView imgCalendar, @NonNull LinearLayout lnHeaderRoundReserver,
            @NonNull LinearLayout lnTimePlan, @NonNull LoadMoreRecycleView lstItemPlan,
            @NonNull SwipeRefreshLayout pullToRefreshReserveRecommand, @NonNull TextView tvTimePlan) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.fiveAds = fiveAds;
        this.imgCalendar = imgCalendar;
        this.lnHeaderRoundReserver = lnHeaderRoundReserver;
        this.lnTimePlan = lnTimePlan;
        this.lstItemPlan = lstItemPlan;
        this.pullToRefreshReserveRecommand = pullToRefreshReserveRecommand;
        this.tvTimePlan = tvTimePlan;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgReserveCommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgReserveCommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view afterwards keeps the layout root as the
        // argument to bind. A true attachToParent with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fg_reserve_commend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgReserveCommendBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked in field order, and a missing view jumps to the throw with id still
        // holding that view's id, so only the first missing view is reported.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.fiveAds;
            FrameLayout fiveAds = ViewBindings.findChildViewById(rootView, id);
            if (fiveAds == null) {
                break missingId;
            }

            id = R.id.img_calendar;
            ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
            if (imgCalendar == null) {
                break missingId;
            }

            id = R.id.ln_header_round_reserver;
            LinearLayout lnHeaderRoundReserver = ViewBindings.findChildViewById(rootView, id);
            if (lnHeaderRoundReserver == null) {
                break missingId;
            }

            id = R.id.ln_time_plan;
            LinearLayout lnTimePlan = ViewBindings.findChildViewById(rootView, id);
            if (lnTimePlan == null) {
                break missingId;
            }

            id = R.id.lst_item_plan;
            LoadMoreRecycleView lstItemPlan = ViewBindings.findChildViewById(rootView, id);
            if (lstItemPlan == null) {
                break missingId;
            }

            // No search is done here because the root is the refresh layout; a root of any other
            // type throws ClassCastException at this cast, before tv_time_plan is looked up.
            SwipeRefreshLayout pullToRefreshReserveRecommand = (SwipeRefreshLayout) rootView;

            id = R.id.tv_time_plan;
            TextView tvTimePlan = ViewBindings.findChildViewById(rootView, id);
            if (tvTimePlan == null) {
                break missingId;
            }

            // All nine searched children have been found at this point, and the root is passed
            // twice, once as rootView and once as pullToRefreshReserveRecommand.
            return new FgReserveCommendBinding((SwipeRefreshLayout) rootView, appBarLayout,
                    collapsingToolbar, coordinatorLayout, fiveAds, imgCalendar,
                    lnHeaderRoundReserver, lnTimePlan, lstItemPlan, pullToRefreshReserveRecommand,
                    tvTimePlan);
        }
        // The numeric id is turned into its resource name for the message, and getResourceName
        // throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

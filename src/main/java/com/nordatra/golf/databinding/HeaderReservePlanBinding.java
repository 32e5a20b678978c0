/*
 * Wraps the header_reserve_plan layout, whose root is a LinearLayout, so callers reach its views
 * through final fields instead of doing their own lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each required child by ID in a fixed order and either
 * returns a filled binding or throws, naming the first child it could not find. The field
 * lnHeaderRoundReserverHeader is not a child at all but the root view itself.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class HeaderReservePlanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lnHeaderReserveSearchEasyDetail;

    /**
     * Same object as rootView; bind takes it from the root instead of searching by ID, so it is
     * never null once bind returns.
     */
    @NonNull
    public final LinearLayout lnHeaderRoundReserverHeader;

    @NonNull
    public final RelativeLayout rlBackReserveSearchEasy;

    @NonNull
    public final Spinner spSortReserveSearchEasy;

    @NonNull
    public final TextView spTvSortSearchEasy;

    private HeaderReservePlanBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout lnHeaderReserveSearchEasyDetail,
            @NonNull LinearLayout lnHeaderRoundReserverHeader,
            @NonNull RelativeLayout rlBackReserveSearchEasy,
            @NonNull Spinner spSortReserveSearchEasy, @NonNull TextView spTvSortSearchEasy) {
        this.rootView = rootView;
        this.lnHeaderReserveSearchEasyDetail = lnHeaderReserveSearchEasyDetail;
        this.lnHeaderRoundReserverHeader = lnHeaderRoundReserverHeader;
        this.rlBackReserveSearchEasy = rlBackReserveSearchEasy;
        this.spSortReserveSearchEasy = spSortReserveSearchEasy;
        this.spTvSortSearchEasy = spTvSortSearchEasy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * detached.
     */
    @NonNull
    public static HeaderReservePlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderReservePlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that fit it. Attaching
        // is done by hand below, so the inflated root is returned whether or not it was attached.
        // A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.header_reserve_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderReservePlanBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its ID in id before the null test, so a break leaves id at the view
        // that was missing and the code after the block reports it. For example, if the spinner is
        // absent, the message names sp_sort_reserve_search_easy. Only the first missing view in
        // this order is reported.
        missingId: {
            id = R.id.ln_header_reserve_search_easy_detail;
            LinearLayout lnHeaderReserveSearchEasyDetail = ViewBindings.findChildViewById(rootView, id);
            if (lnHeaderReserveSearchEasyDetail == null) {
                break missingId;
            }

            // The root itself fills this field, with no lookup; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            LinearLayout lnHeaderRoundReserverHeader = (LinearLayout) rootView;

            id = R.id.rl_back_reserve_search_easy;
            RelativeLayout rlBackReserveSearchEasy = ViewBindings.findChildViewById(rootView, id);
            if (rlBackReserveSearchEasy == null) {
                break missingId;
            }

            id = R.id.sp_sort_reserve_search_easy;
            Spinner spSortReserveSearchEasy = ViewBindings.findChildViewById(rootView, id);
            if (spSortReserveSearchEasy == null) {
                break missingId;
            }

            id = R.id.sp_tv_sort_search_easy;
            TextView spTvSortSearchEasy = ViewBindings.findChildViewById(rootView, id);
            if (spTvSortSearchEasy == null) {
                break missingId;
            }

            return new HeaderReservePlanBinding((LinearLayout) rootView, lnHeaderReserveSearchEasyDetail, lnHeaderRoundReserverHeader, rlBackReserveSearchEasy, spSortReserveSearchEasy, spTvSortSearchEasy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

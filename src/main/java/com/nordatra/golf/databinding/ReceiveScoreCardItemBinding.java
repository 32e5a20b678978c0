/*
 * Binds the receive_score_card_item layout to typed fields: inflate builds the tree, and bind
 * looks up six required children by id in declaration order. It stops at the first absent one to
 * throw with its resource name, and otherwise returns a holder. One more field,
 * layoutReceiveScorecardItem, is the root itself rather than a child, so it and getRoot refer to
 * the same view.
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

public final class ReceiveScoreCardItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCheck2;

    /**
     * Declared as RelativeLayout, so a view of another class under inner_layout_check makes the
     * assignment from findChildViewById throw ClassCastException instead of breaking.
     */
    @NonNull
    public final RelativeLayout innerLayoutCheck;

    @NonNull
    public final LinearLayout innerLayoutRight;

    @NonNull
    public final LinearLayout layoutImgCheck;

    /**
     * Alias of rootView, so changes through either reference affect the same view.
     */
    @NonNull
    public final LinearLayout layoutReceiveScorecardItem;

    @NonNull
    public final TextView tvClubName;

    @NonNull
    public final TextView txtplaydate;

    private ReceiveScoreCardItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck2,
            @NonNull RelativeLayout innerLayoutCheck, @NonNull LinearLayout innerLayoutRight,
            @NonNull LinearLayout layoutImgCheck, @NonNull LinearLayout layoutReceiveScorecardItem,
            @NonNull TextView tvClubName, @NonNull TextView txtplaydate) {
        this.rootView = rootView;
        this.imgCheck2 = imgCheck2;
        this.innerLayoutCheck = innerLayoutCheck;
        this.innerLayoutRight = innerLayoutRight;
        this.layoutImgCheck = layoutImgCheck;
        this.layoutReceiveScorecardItem = layoutReceiveScorecardItem;
        this.tvClubName = tvClubName;
        this.txtplaydate = txtplaydate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiveScoreCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiveScoreCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent gives layout params only. Attaching is done by addView below, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.receive_score_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiveScoreCardItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The first absent id in this sequence decides the message. For example, with
            // imgCheck2 and inner_layout_check present but inner_layout_right missing, the error
            // names inner_layout_right.
            id = R.id.imgCheck2;
            ImageView imgCheck2 = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck2 == null) {
                break missingId;
            }

            id = R.id.inner_layout_check;
            RelativeLayout innerLayoutCheck = ViewBindings.findChildViewById(rootView, id);
            if (innerLayoutCheck == null) {
                break missingId;
            }

            id = R.id.inner_layout_right;
            LinearLayout innerLayoutRight = ViewBindings.findChildViewById(rootView, id);
            if (innerLayoutRight == null) {
                break missingId;
            }

            id = R.id.layout_imgCheck;
            LinearLayout layoutImgCheck = ViewBindings.findChildViewById(rootView, id);
            if (layoutImgCheck == null) {
                break missingId;
            }

            // Taken between lookups but involves no search, so it can never trigger the break. A
            // root that isn't a LinearLayout throws ClassCastException here.
            LinearLayout layoutReceiveScorecardItem = (LinearLayout) rootView;

            id = R.id.tvClubName;
            TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
            if (tvClubName == null) {
                break missingId;
            }

            id = R.id.txtplaydate;
            TextView txtplaydate = ViewBindings.findChildViewById(rootView, id);
            if (txtplaydate == null) {
                break missingId;
            }

            // The first and sixth arguments are the same root view.
            return new ReceiveScoreCardItemBinding((LinearLayout) rootView, imgCheck2, innerLayoutCheck,
                    innerLayoutRight, layoutImgCheck, layoutReceiveScorecardItem, tvClubName, txtplaydate);
        }
        // Runs only after a break, when id holds the resource id of the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

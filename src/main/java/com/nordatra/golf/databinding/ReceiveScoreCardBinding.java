/*
 * Binds the receive_score_card layout to typed view fields: inflate builds the view tree and
 * passes its root to bind, which looks up each required child by id in a fixed order. It either
 * throws naming the first absent id or returns a holder whose final fields stay tied to that one
 * tree.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ReceiveScoreCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adsView;

    /**
     * Same object as rootView, because bind casts the root itself rather than finding a child.
     */
    @NonNull
    public final RelativeLayout layoutReceiveScoreCard;

    @NonNull
    public final ListView listGift;

    @NonNull
    public final HeaderLayoutBinding topMenuLayout;

    private ReceiveScoreCardBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adsView,
            @NonNull RelativeLayout layoutReceiveScoreCard, @NonNull ListView listGift,
            @NonNull HeaderLayoutBinding topMenuLayout) {
        this.rootView = rootView;
        this.adsView = adsView;
        this.layoutReceiveScoreCard = layoutReceiveScoreCard;
        this.listGift = listGift;
        this.topMenuLayout = topMenuLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiveScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiveScoreCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the new root layout params for that
        // parent while still returning the new root. Parent must be non-null when attachToParent
        // is true, since addView is called on it.
        View root = inflater.inflate(R.layout.receive_score_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiveScoreCardBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.ads_view;
            FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
            if (adsView == null) {
                break missingId;
            }

            // A root that isn't a RelativeLayout fails here with ClassCastException, not with the
            // missing-view error.
            RelativeLayout layoutReceiveScoreCard = (RelativeLayout) rootView;

            id = R.id.list_gift;
            ListView listGift = ViewBindings.findChildViewById(rootView, id);
            if (listGift == null) {
                break missingId;
            }

            id = R.id.top_menu_layout;
            View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (topMenuLayout == null) {
                break missingId;
            }
            // Nested views of the included header are resolved by HeaderLayoutBinding, not by this
            // method.
            HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

            return new ReceiveScoreCardBinding((RelativeLayout) rootView, adsView, layoutReceiveScoreCard, listGift,
                    binding_topMenuLayout);
        }
        // With ads_view found but list_gift absent, id still holds R.id.list_gift, so the message
        // names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the header_score_gift_history layout, a LinearLayout root with an inner LinearLayout and a
 * message TextView, exposing them as final fields. inflate builds the tree and passes it to bind.
 * bind looks up the two children by ID and takes giftItemLayout from the root itself, so
 * giftItemLayout and getRoot() return the same view.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class HeaderScoreGiftHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout giftItemInnerLayout;

    /**
     * Same object as the root: a property set through either reference changes the one view.
     */
    @NonNull
    public final LinearLayout giftItemLayout;

    @NonNull
    public final TextView messageReceiveGiftTv;

    private HeaderScoreGiftHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout giftItemInnerLayout, @NonNull LinearLayout giftItemLayout,
            @NonNull TextView messageReceiveGiftTv) {
        this.rootView = rootView;
        this.giftItemInnerLayout = giftItemInnerLayout;
        this.giftItemLayout = giftItemLayout;
        this.messageReceiveGiftTv = messageReceiveGiftTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderScoreGiftHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderScoreGiftHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_score_gift_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderScoreGiftHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id holds the ID of the lookup in progress, so a break leaves it at the missing view. For
        // example, with the inner layout present but message_receive_gift_tv absent, the exception
        // names message_receive_gift_tv.
        missingId: {
            id = R.id.gift_item_inner_layout;
            LinearLayout giftItemInnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (giftItemInnerLayout == null) {
                break missingId;
            }

            // No ID lookup here: the root is cast and used directly, and a root that is not a
            // LinearLayout throws ClassCastException.
            LinearLayout giftItemLayout = (LinearLayout) rootView;

            id = R.id.message_receive_gift_tv;
            TextView messageReceiveGiftTv = ViewBindings.findChildViewById(rootView, id);
            if (messageReceiveGiftTv == null) {
                break missingId;
            }

            return new HeaderScoreGiftHistoryBinding((LinearLayout) rootView, giftItemInnerLayout, giftItemLayout, messageReceiveGiftTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

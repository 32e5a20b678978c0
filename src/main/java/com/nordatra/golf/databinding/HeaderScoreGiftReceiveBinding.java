/*
 * Wraps the header_score_gift_receive layout, whose only exposed view is its LinearLayout root,
 * published both through getRoot and through the giftItemLayout field. inflate builds the tree and
 * bind wraps it without any child lookups.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordatra.golf.R;

public final class HeaderScoreGiftReceiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout giftItemLayout;

    private HeaderScoreGiftReceiveBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout giftItemLayout) {
        this.rootView = rootView;
        this.giftItemLayout = giftItemLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderScoreGiftReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderScoreGiftReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_score_gift_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderScoreGiftReceiveBinding bind(@NonNull View rootView) {
        // An explicit null check, since no ID lookup would otherwise reject a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The one cast object fills both constructor arguments, so rootView and giftItemLayout
        // always refer to the same view.
        LinearLayout giftItemLayout = (LinearLayout) rootView;
        return new HeaderScoreGiftReceiveBinding(giftItemLayout, giftItemLayout);
    }
}

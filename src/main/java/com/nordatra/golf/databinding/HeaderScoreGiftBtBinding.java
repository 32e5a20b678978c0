/*
 * Wraps the header_score_gift_bt layout, which exposes no child views, only its LinearLayout root.
 * inflate creates the tree and bind wraps it, so the binding exists just to hand the root to
 * callers through getRoot.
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

public final class HeaderScoreGiftBtBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private HeaderScoreGiftBtBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderScoreGiftBtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderScoreGiftBtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_score_gift_bt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderScoreGiftBtBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this explicit check is what rejects a null root,
        // using the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the passed view is not a LinearLayout.
        return new HeaderScoreGiftBtBinding((LinearLayout) rootView);
    }
}

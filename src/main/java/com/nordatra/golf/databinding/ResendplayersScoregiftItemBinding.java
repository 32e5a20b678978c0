/*
 * Binds the resendplayers_scoregift_item layout, a LinearLayout root with two required TextViews.
 * Inflate builds the tree from the layout, and bind finds tvName then tvSentAtDate by id,
 * returning the holder or throwing with the first absent id's resource name.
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

public final class ResendplayersScoregiftItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSentAtDate;

    private ResendplayersScoregiftItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
            @NonNull TextView tvSentAtDate) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvSentAtDate = tvSentAtDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResendplayersScoregiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from one and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResendplayersScoregiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used for layout params but is not attached here. The addView below attaches it
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.resendplayers_scoregift_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResendplayersScoregiftItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // tvName is checked first, so if both ids are absent the message names tvName.
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSentAtDate;
            TextView tvSentAtDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSentAtDate == null) {
                break missingId;
            }

            // A root that isn't a LinearLayout throws ClassCastException even after both lookups
            // succeed.
            return new ResendplayersScoregiftItemBinding((LinearLayout) rootView, tvName, tvSentAtDate);
        }
        // Resolves the stored id to its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

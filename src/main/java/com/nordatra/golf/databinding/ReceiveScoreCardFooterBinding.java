/*
 * Binds the receive_score_card_footer layout, whose LinearLayout root holds one required Button:
 * inflate builds the tree and bind looks up that button by id, returning the holder or throwing
 * with the id's resource name.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ReceiveScoreCardFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button receiveBtn;

    private ReceiveScoreCardFooterBinding(@NonNull LinearLayout rootView, @NonNull Button receiveBtn) {
        this.rootView = rootView;
        this.receiveBtn = receiveBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiveScoreCardFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiveScoreCardFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true the root is
        // added to it explicitly below, so a null parent is then not allowed.
        View root = inflater.inflate(R.layout.receive_score_card_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiveScoreCardFooterBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // With a single lookup, any missing-view message names receive_btn.
            id = R.id.receive_btn;
            Button receiveBtn = ViewBindings.findChildViewById(rootView, id);
            if (receiveBtn == null) {
                break missingId;
            }

            // Casting the root means a root that isn't a LinearLayout throws ClassCastException
            // even when the button is found.
            return new ReceiveScoreCardFooterBinding((LinearLayout) rootView, receiveBtn);
        }
        // Reached only through the break, and id is always set before it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

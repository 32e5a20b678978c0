/*
 * Binds the receive_score_card_header layout to typed fields: inflate builds the tree from that
 * layout, and bind checks three required children by id in the order image, inner layout, text. It
 * returns a holder or throws with the first absent id's resource name. The root itself is exposed
 * only through getRoot.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ReceiveScoreCardHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgTitle;

    /**
     * A separate child LinearLayout found by id, not the root.
     */
    @NonNull
    public final LinearLayout layoutImgTitle;

    @NonNull
    public final TextView modifyTxt;

    private ReceiveScoreCardHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTitle,
            @NonNull LinearLayout layoutImgTitle, @NonNull TextView modifyTxt) {
        this.rootView = rootView;
        this.imgTitle = imgTitle;
        this.layoutImgTitle = layoutImgTitle;
        this.modifyTxt = modifyTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiveScoreCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiveScoreCardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent feeds layout params without attaching. A true attachToParent requires a non-null
        // parent for the addView call.
        View root = inflater.inflate(R.layout.receive_score_card_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiveScoreCardHeaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Checks run top to bottom, so if both img_title and modify_txt are missing, only
        // img_title is reported.
        missingId: {
            id = R.id.img_title;
            ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
            if (imgTitle == null) {
                break missingId;
            }

            id = R.id.layout_img_title;
            LinearLayout layoutImgTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutImgTitle == null) {
                break missingId;
            }

            id = R.id.modify_txt;
            TextView modifyTxt = ViewBindings.findChildViewById(rootView, id);
            if (modifyTxt == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ReceiveScoreCardHeaderBinding((LinearLayout) rootView, imgTitle, layoutImgTitle, modifyTxt);
        }
        // getResourceName returns the package:type/entry form, which is appended to the fixed
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

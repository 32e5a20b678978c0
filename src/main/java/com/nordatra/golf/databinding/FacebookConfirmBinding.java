/*
 * Gives typed access to the Facebook confirmation screen layout: three buttons, a content edit
 * text, an image, a scroll view, a header with its title, and the root. inflate loads
 * R.layout.facebook_confirm and passes the root to bind. bind looks up each child by id in a fixed
 * order and throws on the first one missing. Because facebookConfirmTop is the root itself rather
 * than a child, a returned binding holds every reference, two of them to the same RelativeLayout.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class FacebookConfirmBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btMenu;

    @NonNull
    public final Button btnChoose;

    @NonNull
    public final Button btnPost;

    @NonNull
    public final EditText edtContent;

    @NonNull
    public final RelativeLayout facebookConfirmTop;

    @NonNull
    public final ImageView imgFace;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final RelativeLayout topHeader;

    @NonNull
    public final TextView topTitle;

    /**
     * Private, so instances are built only by bind, which has already ensured that every argument
     * is non-null.
     */
    private FacebookConfirmBinding(@NonNull RelativeLayout rootView, @NonNull Button btMenu,
            @NonNull Button btnChoose, @NonNull Button btnPost, @NonNull EditText edtContent,
            @NonNull RelativeLayout facebookConfirmTop, @NonNull ImageView imgFace,
            @NonNull ScrollView scroll, @NonNull RelativeLayout topHeader,
            @NonNull TextView topTitle) {
        this.rootView = rootView;
        this.btMenu = btMenu;
        this.btnChoose = btnChoose;
        this.btnPost = btnPost;
        this.edtContent = edtContent;
        this.facebookConfirmTop = facebookConfirmTop;
        this.imgFace = imgFace;
        this.scroll = scroll;
        this.topHeader = topHeader;
        this.topTitle = topTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FacebookConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FacebookConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added by hand when requested, so bind receives
        // the layout root and not the parent. Attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.facebook_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FacebookConfirmBinding bind(@NonNull View rootView) {
        int id;
        // Inside this labelled block, each failed lookup breaks out with id still set to the
        // missing id.
        missingId: {
            id = R.id.btMenu;
            Button btMenu = ViewBindings.findChildViewById(rootView, id);
            if (btMenu == null) {
                break missingId;
            }

            id = R.id.btnChoose;
            Button btnChoose = ViewBindings.findChildViewById(rootView, id);
            if (btnChoose == null) {
                break missingId;
            }

            id = R.id.btnPost;
            Button btnPost = ViewBindings.findChildViewById(rootView, id);
            if (btnPost == null) {
                break missingId;
            }

            id = R.id.edtContent;
            EditText edtContent = ViewBindings.findChildViewById(rootView, id);
            if (edtContent == null) {
                break missingId;
            }

            // Not looked up: this id belongs to the root view, so the root is cast and used
            // directly. A non-RelativeLayout root throws ClassCastException here.
            RelativeLayout facebookConfirmTop = (RelativeLayout) rootView;

            id = R.id.imgFace;
            ImageView imgFace = ViewBindings.findChildViewById(rootView, id);
            if (imgFace == null) {
                break missingId;
            }

            id = R.id.scroll;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            // top_header and top_title are separate lookups. A layout that has the header but not
            // the title still fails, naming top_title.
            id = R.id.top_header;
            RelativeLayout topHeader = ViewBindings.findChildViewById(rootView, id);
            if (topHeader == null) {
                break missingId;
            }

            id = R.id.top_title;
            TextView topTitle = ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as facebookConfirmTop, so
            // getRoot() and facebookConfirmTop return the same view.
            return new FacebookConfirmBinding((RelativeLayout) rootView, btMenu, btnChoose, btnPost,
                    edtContent, facebookConfirmTop, imgFace, scroll, topHeader, topTitle);
        }
        // Resolves the id left by the failed lookup to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

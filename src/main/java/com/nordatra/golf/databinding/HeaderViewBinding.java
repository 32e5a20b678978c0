/*
 * Wraps the header_view layout, a LinearLayout root with a club image, a gift layout, two movie
 * layouts, a RecyclerView and a text view, exposing them as final fields. inflate creates the tree
 * and passes it to bind, which resolves all six children by ID in a fixed order. Every child is
 * required, and the first one not found ends bind with a NullPointerException naming it. A binding
 * that is returned therefore has no null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class HeaderViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClubNew;

    @NonNull
    public final LinearLayout layoutAddGift;

    @NonNull
    public final LinearLayout lvButtonMovie;

    @NonNull
    public final LinearLayout lvMovieShow;

    /**
     * An AndroidX RecyclerView, found by ID like the plain widgets; neither bind nor the
     * constructor sets its adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rvCyc;

    @NonNull
    public final TextView textView5;

    private HeaderViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClubNew,
            @NonNull LinearLayout layoutAddGift, @NonNull LinearLayout lvButtonMovie,
            @NonNull LinearLayout lvMovieShow, @NonNull RecyclerView rvCyc,
            @NonNull TextView textView5) {
        this.rootView = rootView;
        this.ivClubNew = ivClubNew;
        this.layoutAddGift = layoutAddGift;
        this.lvButtonMovie = lvButtonMovie;
        this.lvMovieShow = lvMovieShow;
        this.rvCyc = rvCyc;
        this.textView5 = textView5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done by the explicit addView
        // below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the ID before testing, so a break leaves id at the first missing child.
        // For example, if lv_movie_show is absent, the exception names lv_movie_show, and rvCyc
        // and textView5 are never looked up.
        missingId: {
            id = R.id.iv_club_new;
            ImageView ivClubNew = ViewBindings.findChildViewById(rootView, id);
            if (ivClubNew == null) {
                break missingId;
            }

            id = R.id.layout_add_gift;
            LinearLayout layoutAddGift = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddGift == null) {
                break missingId;
            }

            id = R.id.lv_button_movie;
            LinearLayout lvButtonMovie = ViewBindings.findChildViewById(rootView, id);
            if (lvButtonMovie == null) {
                break missingId;
            }

            id = R.id.lv_movie_show;
            LinearLayout lvMovieShow = ViewBindings.findChildViewById(rootView, id);
            if (lvMovieShow == null) {
                break missingId;
            }

            id = R.id.rvCyc;
            RecyclerView rvCyc = ViewBindings.findChildViewById(rootView, id);
            if (rvCyc == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            // Every child passed here was checked non-null above. The cast of the root throws
            // ClassCastException if it is not a LinearLayout.
            return new HeaderViewBinding((LinearLayout) rootView, ivClubNew, layoutAddGift,
                    lvButtonMovie, lvMovieShow, rvCyc, textView5);
        }
        // Reached only after a break. getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the score_card_table_view_vertical layout: a LinearLayout root holding a RecyclerView
 * under rvContacts and a NestedScrollView under scrTable. inflate builds the tree and passes the
 * root to bind. bind looks up both ids and either constructs the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ScoreCardTableViewVerticalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvContacts;

    @NonNull
    public final NestedScrollView scrTable;

    private ScoreCardTableViewVerticalBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvContacts, @NonNull NestedScrollView scrTable) {
        this.rootView = rootView;
        this.rvContacts = rvContacts;
        this.scrTable = scrTable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreCardTableViewVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is returned detached and without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScoreCardTableViewVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout's root; when attachToParent is true it is added
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.score_card_table_view_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreCardTableViewVerticalBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checked before scrTable, so if both views are missing, rvContacts is the id
            // reported.
            id = R.id.rvContacts;
            RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
            if (rvContacts == null) {
                break missingId;
            }

            id = R.id.scrTable;
            NestedScrollView scrTable = ViewBindings.findChildViewById(rootView, id);
            if (scrTable == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a root that is not a
            // LinearLayout throws a ClassCastException here.
            return new ScoreCardTableViewVerticalBinding((LinearLayout) rootView, rvContacts,
                    scrTable);
        }
        // Converts the id to a name such as "com.nordatra.golf:id/rvContacts" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

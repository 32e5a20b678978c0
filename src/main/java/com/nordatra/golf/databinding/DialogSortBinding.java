/*
 * Gives typed access to the sort dialog: its LinearLayout root, a cancel row, a menu container and
 * two sort option labels. Views are inflated from R.layout.dialog_sort and checked in bind. bind
 * requires all four children and fails on the first missing one, so every field of a returned
 * binding is non-null.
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

public final class DialogSortBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cancelSort;

    @NonNull
    public final LinearLayout requestScoreLayoutMenu;

    @NonNull
    public final TextView sort1;

    @NonNull
    public final TextView sort2;

    /**
     * Reached only from bind after all four lookups succeed.
     */
    private DialogSortBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cancelSort,
            @NonNull LinearLayout requestScoreLayoutMenu, @NonNull TextView sort1,
            @NonNull TextView sort2) {
        this.rootView = rootView;
        this.cancelSort = cancelSort;
        this.requestScoreLayoutMenu = requestScoreLayoutMenu;
        this.sort1 = sort1;
        this.sort2 = sort2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSortBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to the parent by hand after inflation, so bind still receives the
        // layout root itself. Attaching requires a parent.
        View root = inflater.inflate(R.layout.dialog_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSortBinding bind(@NonNull View rootView) {
        int id;
        // Order matters only for the error: if several ids are missing, the exception names the
        // first in this sequence, starting with cancel_sort.
        missingId: {
            id = R.id.cancel_sort;
            LinearLayout cancelSort = ViewBindings.findChildViewById(rootView, id);
            if (cancelSort == null) {
                break missingId;
            }

            id = R.id.request_score_layoutMenu;
            LinearLayout requestScoreLayoutMenu = ViewBindings.findChildViewById(rootView, id);
            if (requestScoreLayoutMenu == null) {
                break missingId;
            }

            id = R.id.sort_1;
            TextView sort1 = ViewBindings.findChildViewById(rootView, id);
            if (sort1 == null) {
                break missingId;
            }

            id = R.id.sort_2;
            TextView sort2 = ViewBindings.findChildViewById(rootView, id);
            if (sort2 == null) {
                break missingId;
            }

            // Casting the root to LinearLayout fails with ClassCastException if the view passed to
            // bind has another type.
            return new DialogSortBinding((LinearLayout) rootView, cancelSort, requestScoreLayoutMenu,
                    sort1, sort2);
        }
        // Resolves the failing id to its resource name for the message; the NullPointerException
        // then stops construction.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

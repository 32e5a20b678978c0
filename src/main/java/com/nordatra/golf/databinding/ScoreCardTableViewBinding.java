/*
 * Binds the score_card_table_view layout: a LinearLayout root holding a FrameLayout under
 * ads_view, a ViewStub under layout_stub and a HorizontalScrollView under scrTable. inflate passes
 * the root to bind. bind looks up these three ids in that order and either builds the binding or
 * throws a NullPointerException naming the first missing one.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ScoreCardTableViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adsView;

    /**
     * References the stub itself; once inflated, a ViewStub removes itself from its parent, so
     * this field then points at a view no longer in the tree.
     */
    @NonNull
    public final ViewStub layoutStub;

    @NonNull
    public final HorizontalScrollView scrTable;

    private ScoreCardTableViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adsView,
            @NonNull ViewStub layoutStub, @NonNull HorizontalScrollView scrTable) {
        this.rootView = rootView;
        this.adsView = adsView;
        this.layoutStub = layoutStub;
        this.scrTable = scrTable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreCardTableViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScoreCardTableViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout's root, not parent; when attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.score_card_table_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreCardTableViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ads_view;
            FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
            if (adsView == null) {
                break missingId;
            }

            id = R.id.layout_stub;
            ViewStub layoutStub = ViewBindings.findChildViewById(rootView, id);
            if (layoutStub == null) {
                break missingId;
            }

            id = R.id.scrTable;
            HorizontalScrollView scrTable = ViewBindings.findChildViewById(rootView, id);
            if (scrTable == null) {
                break missingId;
            }

            // The root is cast only here, after all three lookups succeed, so a root that is not a
            // LinearLayout throws a ClassCastException at this point.
            return new ScoreCardTableViewBinding((LinearLayout) rootView, adsView, layoutStub,
                    scrTable);
        }
        // id holds the last value assigned before the break, which is the first id whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

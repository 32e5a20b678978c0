/*
 * Holds a FrameLayout-rooted layout whose only child reference is a RecyclerView, obtained by
 * inflating fg_hole_list_recyle or by binding an existing root. Both inflate paths finish in bind,
 * which resolves the list by id and throws a NullPointerException with the resource name if it
 * cannot be found.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class FgHoleListRecyleBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView lvHole;

    private FgHoleListRecyleBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView lvHole) {
        this.rootView = rootView;
        this.lvHole = lvHole;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgHoleListRecyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgHoleListRecyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached and added by hand only when asked, so bind always
        // receives the layout root itself rather than the parent.
        View root = inflater.inflate(R.layout.fg_hole_list_recyle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgHoleListRecyleBinding bind(@NonNull View rootView) {
        int id;
        // On a null lookup, break leaves the block with id set, so the message after it names
        // exactly that id.
        missingId: {
            id = R.id.lvHole;
            RecyclerView lvHole = ViewBindings.findChildViewById(rootView, id);
            if (lvHole == null) {
                break missingId;
            }

            // Casting the root fails with ClassCastException if the layout's top view is not a
            // FrameLayout.
            return new FgHoleListRecyleBinding((FrameLayout) rootView, lvHole);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

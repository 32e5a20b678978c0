/*
 * Holds a FrameLayout-rooted layout and its single ListView, created either by inflating
 * fg_hole_list or by binding a root that has already been inflated. Both inflate overloads end in
 * bind, which finds the list by id and throws a NullPointerException naming the id when it is
 * absent.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class FgHoleListBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ListView lvHole;

    private FgHoleListBinding(@NonNull FrameLayout rootView, @NonNull ListView lvHole) {
        this.rootView = rootView;
        this.lvHole = lvHole;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgHoleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgHoleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then adding the root lets a non-null parent still
        // supply layout params. Passing attachToParent as true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fg_hole_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgHoleListBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block sends a failed lookup to the single error path below, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.lvHole;
            ListView lvHole = ViewBindings.findChildViewById(rootView, id);
            if (lvHole == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new FgHoleListBinding((FrameLayout) rootView, lvHole);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

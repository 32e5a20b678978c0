/*
 * Holds a LinearLayout-rooted memo layout and its single EditText, made by inflating fg_hole_memo
 * or by binding a root that has already been inflated. Both inflate overloads delegate to bind,
 * which looks up the text field by id and fails with a NullPointerException naming the id if it is
 * missing.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class FgHoleMemoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtContentHoleMemo;

    private FgHoleMemoBinding(@NonNull LinearLayout rootView, @NonNull EditText edtContentHoleMemo) {
        this.rootView = rootView;
        this.edtContentHoleMemo = edtContentHoleMemo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgHoleMemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgHoleMemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and calling addView afterwards gives the same tree as attaching,
        // but returns the layout root for bind. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fg_hole_memo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgHoleMemoBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives the one lookup a shared failure exit; on success the method
        // returns from inside the block and the throw is never reached.
        missingId: {
            id = R.id.edtContentHoleMemo;
            EditText edtContentHoleMemo = ViewBindings.findChildViewById(rootView, id);
            if (edtContentHoleMemo == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new FgHoleMemoBinding((LinearLayout) rootView, edtContentHoleMemo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

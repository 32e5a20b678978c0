/*
 * Wraps the failure layout: a LinearLayout root with one button and one text view. inflate loads
 * R.layout.failure_layout and calls bind, which finds both children by id. It returns a binding
 * only when both exist; otherwise it throws, naming the missing id.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class FailureLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView editText;

    /**
     * Called only by bind, once both lookups have returned non-null views.
     */
    private FailureLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull TextView editText) {
        this.rootView = rootView;
        this.button = button;
        this.editText = editText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FailureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FailureLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to the parent afterwards if requested, so bind gets the
        // layout root. A null parent with attachToParent true cannot be attached.
        View root = inflater.inflate(R.layout.failure_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FailureLayoutBinding bind(@NonNull View rootView) {
        int id;
        // If button is missing the block exits at once, and the error names button even when
        // editText is missing too.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.editText;
            // The field is typed as TextView, so any TextView subclass with this id binds, and
            // only TextView methods are available through it.
            TextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            return new FailureLayoutBinding((LinearLayout) rootView, button, editText);
        }
        // Reached only through a break; the id that failed is resolved to its name and reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

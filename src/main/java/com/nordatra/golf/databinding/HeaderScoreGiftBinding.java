/*
 * Wraps the header_score_gift layout, a LinearLayout root with one required TextView,
 * warning_text, exposed as warningText. inflate creates the tree and passes it to bind. bind
 * either returns the binding or throws a NullPointerException naming warning_text when that view
 * is not found.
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

public final class HeaderScoreGiftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView warningText;

    private HeaderScoreGiftBinding(@NonNull LinearLayout rootView, @NonNull TextView warningText) {
        this.rootView = rootView;
        this.warningText = warningText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderScoreGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderScoreGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView below, so the returned root is the inflated
        // layout itself; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.header_score_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderScoreGiftBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The only lookup sets id first, so a break always leads to a message naming warning_text.
        missingId: {
            id = R.id.warning_text;
            TextView warningText = ViewBindings.findChildViewById(rootView, id);
            if (warningText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new HeaderScoreGiftBinding((LinearLayout) rootView, warningText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

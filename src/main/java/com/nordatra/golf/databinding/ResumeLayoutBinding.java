/*
 * Binds the resume_layout layout, a LinearLayout root with two required ImageButtons. Inflate
 * builds the tree, and bind finds resumePlayButton then resumeReplayButton by id, returning the
 * holder or throwing with the first absent id's resource name.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ResumeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton resumePlayButton;

    @NonNull
    public final ImageButton resumeReplayButton;

    private ResumeLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton resumePlayButton,
            @NonNull ImageButton resumeReplayButton) {
        this.rootView = rootView;
        this.resumePlayButton = resumePlayButton;
        this.resumeReplayButton = resumeReplayButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResumeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so no parent layout params apply and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResumeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent only supplies layout params, and the addView below attaches the root. For that
        // reason attachToParent true with a null parent is not allowed.
        View root = inflater.inflate(R.layout.resume_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResumeLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // resumePlayButton is checked first, so it is the one named when both buttons are
            // missing.
            id = R.id.resumePlayButton;
            ImageButton resumePlayButton = ViewBindings.findChildViewById(rootView, id);
            if (resumePlayButton == null) {
                break missingId;
            }

            id = R.id.resumeReplayButton;
            ImageButton resumeReplayButton = ViewBindings.findChildViewById(rootView, id);
            if (resumeReplayButton == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here even though both
            // buttons were found.
            return new ResumeLayoutBinding((LinearLayout) rootView, resumePlayButton, resumeReplayButton);
        }
        // The stored id becomes a package:type/entry name appended to the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

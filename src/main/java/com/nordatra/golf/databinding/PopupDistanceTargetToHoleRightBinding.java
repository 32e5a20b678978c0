/*
 * Provides typed access to the popup_distance_target_to_hole_right layout, whose FrameLayout root
 * holds a text view with the same ID that PopupDistanceTargetToHoleBinding uses. Callers inflate
 * through either overload, which inflates unattached and delegates to bind; bind returns a holder
 * only when the text view is found.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class PopupDistanceTargetToHoleRightBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public final TextView tvDistanceTargetToTee;
    
    private PopupDistanceTargetToHoleRightBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvDistanceTargetToTee) {
        this.rootView = rootView;
        this.tvDistanceTargetToTee = tvDistanceTargetToTee;
    }
    
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static PopupDistanceTargetToHoleRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching, so the root gets no layout
        // parameters derived from a parent.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static PopupDistanceTargetToHoleRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater and done by addView, which throws if asked to
        // attach to a null parent.
        View root = inflater.inflate(R.layout.popup_distance_target_to_hole_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static PopupDistanceTargetToHoleRightBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvDistanceTargetToTee;
            TextView tvDistanceTargetToTee = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceTargetToTee == null) {
                break missingId;
            }
            
            return new PopupDistanceTargetToHoleRightBinding((FrameLayout) rootView, tvDistanceTargetToTee);
        }
        // Reached only through the break, with id naming the absent view; getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

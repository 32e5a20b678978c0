/*
 * Wraps the popup_distance_target_to_hole layout in a typed holder with a FrameLayout root and one
 * text view, tvDistanceTargetToTee. inflate builds the view tree without attaching it and passes
 * the root to bind, which either returns the holder or throws if the text view is absent.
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

public final class PopupDistanceTargetToHoleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public final TextView tvDistanceTargetToTee;
    
    private PopupDistanceTargetToHoleBinding(@NonNull FrameLayout rootView,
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
    public static PopupDistanceTargetToHoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static PopupDistanceTargetToHoleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's layout parameters here; the manual addView
        // then requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.popup_distance_target_to_hole, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static PopupDistanceTargetToHoleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvDistanceTargetToTee;
            // The search covers views under rootView; a missing view leaves id set so the thrown
            // message can name it.
            TextView tvDistanceTargetToTee = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceTargetToTee == null) {
                break missingId;
            }
            
            // A root that is not a FrameLayout makes this cast throw ClassCastException.
            return new PopupDistanceTargetToHoleBinding((FrameLayout) rootView, tvDistanceTargetToTee);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Turns the popup_distance_navi_to_hole_right layout into a typed holder: the inflate overloads
 * build the view tree and pass its root to bind, which finds the one required text view and stores
 * it with the root. Callers read tvDistanceNaviToTee and use getRoot to show the popup.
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

public final class PopupDistanceNaviToHoleRightBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public final TextView tvDistanceNaviToTee;
    
    private PopupDistanceNaviToHoleRightBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvDistanceNaviToTee) {
        this.rootView = rootView;
        this.tvDistanceNaviToTee = tvDistanceNaviToTee;
    }
    
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static PopupDistanceNaviToHoleRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static PopupDistanceNaviToHoleRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so parent only supplies layout parameters; attaching happens
        // through addView below, which throws if attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.popup_distance_navi_to_hole_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static PopupDistanceNaviToHoleRightBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvDistanceNaviToTee;
            TextView tvDistanceNaviToTee = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceNaviToTee == null) {
                // Leaving the block keeps id set to the missing view's ID, so the exception names
                // it, for example the tvDistanceNaviToTee resource.
                break missingId;
            }
            
            return new PopupDistanceNaviToHoleRightBinding((FrameLayout) rootView, tvDistanceNaviToTee);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Turns the popup_distance_navi_to_marker layout into a typed holder with a LinearLayout root and
 * two text views, tvDistanceToMarker and tvToMarkerUseClub. Both inflate overloads inflate
 * unattached and pass the root to bind, which looks up each view in turn and fails on the first
 * one that is absent.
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

public final class PopupDistanceNaviToMarkerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView tvDistanceToMarker;
    
    @NonNull
    public final TextView tvToMarkerUseClub;
    
    private PopupDistanceNaviToMarkerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDistanceToMarker, @NonNull TextView tvToMarkerUseClub) {
        this.rootView = rootView;
        this.tvDistanceToMarker = tvDistanceToMarker;
        this.tvToMarkerUseClub = tvToMarkerUseClub;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static PopupDistanceNaviToMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static PopupDistanceNaviToMarkerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false applies its layout parameters without attaching; the addView
        // call below attaches instead and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.popup_distance_navi_to_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static PopupDistanceNaviToMarkerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvDistanceToMarker;
            TextView tvDistanceToMarker = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceToMarker == null) {
                break missingId;
            }
            
            // id is reassigned before each lookup, so a break reports the view being searched; if
            // both are absent only tvDistanceToMarker is named, since the first break ends the
            // search.
            id = R.id.tvToMarkerUseClub;
            TextView tvToMarkerUseClub = ViewBindings.findChildViewById(rootView, id);
            if (tvToMarkerUseClub == null) {
                break missingId;
            }
            
            // The cast throws ClassCastException if bind is given a root that is not a
            // LinearLayout.
            return new PopupDistanceNaviToMarkerBinding((LinearLayout) rootView, tvDistanceToMarker,
                    tvToMarkerUseClub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Builds a typed holder for the popup_distance_navi_to_marker_right layout, which has the same two
 * text view IDs as the layout behind PopupDistanceNaviToMarkerBinding. Inflation goes through
 * inflate, which passes the unattached root to bind; bind resolves tvDistanceToMarker and then
 * tvToMarkerUseClub and returns the holder only if both exist.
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

public final class PopupDistanceNaviToMarkerRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView tvDistanceToMarker;
    
    @NonNull
    public final TextView tvToMarkerUseClub;
    
    private PopupDistanceNaviToMarkerRightBinding(@NonNull LinearLayout rootView,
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
    public static PopupDistanceNaviToMarkerRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static PopupDistanceNaviToMarkerRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach; when attachToParent is true the root is added by
        // hand below, and a null parent then fails with NullPointerException.
        View root = inflater.inflate(R.layout.popup_distance_navi_to_marker_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static PopupDistanceNaviToMarkerRightBinding bind(@NonNull View rootView) {
        int id;
        // Any missing view breaks out of this labelled block to the code after it, which turns the
        // current id into a resource name, such as the entry for tvToMarkerUseClub, and throws.
        missingId: {
            id = R.id.tvDistanceToMarker;
            TextView tvDistanceToMarker = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceToMarker == null) {
                break missingId;
            }
            
            id = R.id.tvToMarkerUseClub;
            TextView tvToMarkerUseClub = ViewBindings.findChildViewById(rootView, id);
            if (tvToMarkerUseClub == null) {
                break missingId;
            }
            
            // Casting to LinearLayout fails with ClassCastException for a root of another type.
            return new PopupDistanceNaviToMarkerRightBinding((LinearLayout) rootView, tvDistanceToMarker,
                    tvToMarkerUseClub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

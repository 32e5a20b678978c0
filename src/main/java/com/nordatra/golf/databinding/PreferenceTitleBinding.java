/*
 * Binds the preference_title layout, whose LinearLayout root contains adsView, a ListView and
 * totalAnalysis. inflate creates the tree unattached and passes it to bind, which resolves the
 * children in order and reuses the root itself as golfSettingLayout, so that field and getRoot
 * return the same object.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class PreferenceTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final FrameLayout adsView;
    
    @NonNull
    public final LinearLayout golfSettingLayout;
    
    @NonNull
    public final ListView list;
    
    @NonNull
    public final RelativeLayout totalAnalysis;
    
    private PreferenceTitleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adsView,
            @NonNull LinearLayout golfSettingLayout, @NonNull ListView list,
            @NonNull RelativeLayout totalAnalysis) {
        this.rootView = rootView;
        this.adsView = adsView;
        this.golfSettingLayout = golfSettingLayout;
        this.list = list;
        this.totalAnalysis = totalAnalysis;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static PreferenceTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static PreferenceTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater; the addView below does it and fails with
        // NullPointerException if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.preference_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static PreferenceTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first lookup to fail stops the search, so a layout lacking both ads_view and
            // total_analysis reports only ads_view.
            id = R.id.ads_view;
            FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
            if (adsView == null) {
                break missingId;
            }
            
            // The root layout itself serves as the setting layout.
            LinearLayout golfSettingLayout = (LinearLayout) rootView;
            
            // The list uses the platform android.R.id.list ID rather than one from the app's R
            // class, so the layout must declare it with the android namespace.
            id = android.R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            
            id = R.id.total_analysis;
            RelativeLayout totalAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (totalAnalysis == null) {
                break missingId;
            }
            
            // rootView is cast twice, for the holder's root and for golfSettingLayout above, so a
            // root that is not a LinearLayout fails at the earlier cast.
            return new PreferenceTitleBinding((LinearLayout) rootView, adsView, golfSettingLayout,
                    list, totalAnalysis);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

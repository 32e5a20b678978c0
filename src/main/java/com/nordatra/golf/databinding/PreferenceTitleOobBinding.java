/*
 * Binds the preference_title_oob layout, a LinearLayout root holding btnOk, a ListView,
 * totalAnalysis and tvTitle. Both inflate overloads inflate unattached and delegate to bind, which
 * checks the four children in order and exposes the root itself as golfSettingLayout, so getRoot
 * and that field refer to the same view. If any child is absent, bind throws instead of returning
 * a partial holder.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class PreferenceTitleOobBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final Button btnOk;
    
    @NonNull
    public final LinearLayout golfSettingLayout;
    
    @NonNull
    public final ListView list;
    
    @NonNull
    public final RelativeLayout totalAnalysis;
    
    @NonNull
    public final TextView tvTitle;
    
    private PreferenceTitleOobBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
            @NonNull LinearLayout golfSettingLayout, @NonNull ListView list,
            @NonNull RelativeLayout totalAnalysis, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.golfSettingLayout = golfSettingLayout;
        this.list = list;
        this.totalAnalysis = totalAnalysis;
        this.tvTitle = tvTitle;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static PreferenceTitleOobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static PreferenceTitleOobBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false, so parent contributes only layout parameters; the
        // explicit addView attaches and needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.preference_title_oob, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static PreferenceTitleOobBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // btnOk is looked up first, so its absence is reported ahead of any other missing
            // view.
            id = R.id.btnOk;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            
            // The root layout itself serves as the setting layout.
            LinearLayout golfSettingLayout = (LinearLayout) rootView;
            
            // This lookup uses the framework ID android.R.id.list, so the layout has to give its
            // list the android-namespace ID rather than an app ID.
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
            
            // tvTitle is checked last and is only reached once btnOk, the list and totalAnalysis
            // have all been found.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            
            return new PreferenceTitleOobBinding((LinearLayout) rootView, btnOk,
                    golfSettingLayout, list, totalAnalysis, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

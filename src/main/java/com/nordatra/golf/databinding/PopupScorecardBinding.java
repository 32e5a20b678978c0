/*
 * Binds the popup_scorecard layout, whose LinearLayout root contains chkPopStableford, lnPopMain,
 * rlPopStableford, tvPopShare and tvPopStableford. The inflate overloads create the tree
 * unattached and hand it to bind, which resolves the five views in a fixed order and builds the
 * holder only when every one is present. Callers then reach each view through its public final
 * field.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class PopupScorecardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final CheckBox chkPopStableford;
    
    @NonNull
    public final LinearLayout lnPopMain;
    
    @NonNull
    public final RelativeLayout rlPopStableford;
    
    @NonNull
    public final TextView tvPopShare;
    
    @NonNull
    public final TextView tvPopStableford;
    
    private PopupScorecardBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox chkPopStableford, @NonNull LinearLayout lnPopMain,
            @NonNull RelativeLayout rlPopStableford, @NonNull TextView tvPopShare,
            @NonNull TextView tvPopStableford) {
        this.rootView = rootView;
        this.chkPopStableford = chkPopStableford;
        this.lnPopMain = lnPopMain;
        this.rlPopStableford = rlPopStableford;
        this.tvPopShare = tvPopShare;
        this.tvPopStableford = tvPopStableford;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static PopupScorecardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static PopupScorecardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; with attachToParent true the root is added via addView, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.popup_scorecard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static PopupScorecardBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it holds the ID of the first view in
        // order that was not found.
        int id;
        missingId: {
            id = R.id.chkPopStableford;
            // findChildViewById is generic, so its result is assigned straight to the field type;
            // a view of another class under this ID would make the assignment throw
            // ClassCastException.
            CheckBox chkPopStableford = ViewBindings.findChildViewById(rootView, id);
            if (chkPopStableford == null) {
                break missingId;
            }
            
            id = R.id.lnPopMain;
            LinearLayout lnPopMain = ViewBindings.findChildViewById(rootView, id);
            if (lnPopMain == null) {
                break missingId;
            }
            
            id = R.id.rlPopStableford;
            RelativeLayout rlPopStableford = ViewBindings.findChildViewById(rootView, id);
            if (rlPopStableford == null) {
                break missingId;
            }
            
            id = R.id.tvPopShare;
            TextView tvPopShare = ViewBindings.findChildViewById(rootView, id);
            if (tvPopShare == null) {
                break missingId;
            }
            
            // Five lookups run in sequence; if several views are absent, only the earliest, such
            // as chkPopStableford ahead of tvPopShare, is named.
            id = R.id.tvPopStableford;
            TextView tvPopStableford = ViewBindings.findChildViewById(rootView, id);
            if (tvPopStableford == null) {
                break missingId;
            }
            
            return new PopupScorecardBinding((LinearLayout) rootView, chkPopStableford, lnPopMain,
                    rlPopStableford, tvPopShare, tvPopStableford);
        }
        // Only the break leads here; getResourceName converts the numeric ID into its
        // package-qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

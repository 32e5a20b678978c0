/*
 * Wraps the header_suvt_layout layout, a RelativeLayout root with a back Button and two
 * LinearLayouts, top_charge and top_refresh, exposing them as final fields. inflate builds the
 * tree and hands it to bind. bind looks the three children up by ID in that order and throws on
 * the first one missing, so a returned binding has every field set.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class HeaderSuvtLayoutBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout to match the layout's root; bind casts the passed view to it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button topBack;

    @NonNull
    public final LinearLayout topCharge;

    @NonNull
    public final LinearLayout topRefresh;

    private HeaderSuvtLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button topBack,
            @NonNull LinearLayout topCharge, @NonNull LinearLayout topRefresh) {
        this.rootView = rootView;
        this.topBack = topBack;
        this.topCharge = topCharge;
        this.topRefresh = topRefresh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderSuvtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderSuvtLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.header_suvt_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderSuvtLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so a break carries the missing view's ID to the message
        // below. For example, if top_charge is absent, id still equals R.id.top_charge at the
        // break, the exception names it, and top_refresh is never looked up.
        missingId: {
            id = R.id.top_back;
            Button topBack = ViewBindings.findChildViewById(rootView, id);
            if (topBack == null) {
                break missingId;
            }

            id = R.id.top_charge;
            LinearLayout topCharge = ViewBindings.findChildViewById(rootView, id);
            if (topCharge == null) {
                break missingId;
            }

            id = R.id.top_refresh;
            LinearLayout topRefresh = ViewBindings.findChildViewById(rootView, id);
            if (topRefresh == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new HeaderSuvtLayoutBinding((RelativeLayout) rootView, topBack, topCharge, topRefresh);
        }
        // getResourceName gives the package:type/entry form of the ID; it throws
        // Resources.NotFoundException for an ID these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

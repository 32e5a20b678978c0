/*
 * Binds the profile_edit_address_view layout, whose RelativeLayout root contains the
 * llCountryContainer and llPrefectureContainer containers, a TogglePermissionView named
 * toggleCountry and the tvCountry, tvCountryProfle and tvPrefecture text views. inflate creates
 * the tree without attaching and passes it to bind, which resolves the six views in declaration
 * order and throws on the first absent one. The returned holder exposes each view as a public
 * final field beside the root from getRoot.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.TogglePermissionView;

public final class ProfileEditAddressViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final LinearLayout llCountryContainer;
    
    @NonNull
    public final LinearLayout llPrefectureContainer;
    
    @NonNull
    public final TogglePermissionView toggleCountry;
    
    @NonNull
    public final TextView tvCountry;
    
    @NonNull
    public final TextView tvCountryProfle;
    
    @NonNull
    public final TextView tvPrefecture;
    
    private ProfileEditAddressViewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llCountryContainer, @NonNull LinearLayout llPrefectureContainer,
            @NonNull TogglePermissionView toggleCountry, @NonNull TextView tvCountry,
            @NonNull TextView tvCountryProfle, @NonNull TextView tvPrefecture) {
        this.rootView = rootView;
        this.llCountryContainer = llCountryContainer;
        this.llPrefectureContainer = llPrefectureContainer;
        this.toggleCountry = toggleCountry;
        this.tvCountry = tvCountry;
        this.tvCountryProfle = tvCountryProfle;
        this.tvPrefecture = tvPrefecture;
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ProfileEditAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ProfileEditAddressViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout parameters at inflation; the addView below does
        // the attaching and throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.profile_edit_address_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ProfileEditAddressViewBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it identifies exactly the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.llCountryContainer;
            LinearLayout llCountryContainer = ViewBindings.findChildViewById(rootView, id);
            if (llCountryContainer == null) {
                break missingId;
            }

            id = R.id.llPrefectureContainer;
            LinearLayout llPrefectureContainer = ViewBindings.findChildViewById(rootView, id);
            if (llPrefectureContainer == null) {
                break missingId;
            }

            id = R.id.toggleCountry;
            // The generic lookup is assigned to the app's TogglePermissionView type, so a view of
            // any other class under toggleCountry makes this assignment throw ClassCastException
            // rather than the missing-view exception.
            TogglePermissionView toggleCountry = ViewBindings.findChildViewById(rootView, id);
            if (toggleCountry == null) {
                break missingId;
            }

            id = R.id.tvCountry;
            TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            // The resource ID tv_country_profle is bound to the field tvCountryProfle; a missing
            // view here is reported by that resource name, not the field name.
            id = R.id.tv_country_profle;
            TextView tvCountryProfle = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryProfle == null) {
                break missingId;
            }

            id = R.id.tvPrefecture;
            TextView tvPrefecture = ViewBindings.findChildViewById(rootView, id);
            if (tvPrefecture == null) {
                break missingId;
            }

            // Construction happens only after all six lookups succeed, and the cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new ProfileEditAddressViewBinding((RelativeLayout) rootView, llCountryContainer,
                                                     llPrefectureContainer, toggleCountry, tvCountry, tvCountryProfle, tvPrefecture);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

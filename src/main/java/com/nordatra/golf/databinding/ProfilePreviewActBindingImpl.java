/*
 * Concrete binding for profile_preview_act: it sorts the views found in the inflated tree into the
 * base class fields and keeps a dirty-flag word that tracks whether a rebind is pending.
 * Construction maps seven slots, fills the fields, clears the binding tags and calls
 * invalidateAll. executeBindings later only clears the flags, since no view property here depends
 * on the model. setViewModel stores the model without raising a dirty bit or notifying observers.
 */
package com.nordatra.golf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordatra.golf.R;

public class ProfilePreviewActBindingImpl extends ProfilePreviewActBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps these four view ids to slots 3 to 6 of the seven-slot array that mapBindings
        // returns. The private constructor reads slots 0 to 2 as the root, lnTopProfilePreview and
        // the header view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarLayout, 3);
        sViewsWithIds.put(R.id.rlBottomProfilePreview, 4);
        sViewsWithIds.put(R.id.actCancelProfilePreview, 5);
        sViewsWithIds.put(R.id.actSaveProfilePreivew, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout boundRootLayout;
    // included header layout, if present
    @Nullable
    private final com.nordatra.golf.databinding.HeaderLayoutBinding boundHeaderBinding;

    public ProfilePreviewActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProfilePreviewActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.nordatra.golf.activity.profile.view.AvatarImageLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.lnTopProfilePreview.setTag(null);
        this.boundRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.boundRootLayout.setTag(null);
        // Slot 2 may be empty, in which case the header binding stays null and any use must check
        // for that first.
        this.boundHeaderBinding = bindings[2] != null ? com.nordatra.golf.databinding.HeaderLayoutBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit, so hasPendingBindings
                // reports true until executeBindings runs and clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (1 == variableId) {
            setViewModel((com.nordatra.golf.activity.profile.ProfilePreviewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordatra.golf.activity.profile.ProfilePreviewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the score card upload row to its number and value AppCompatTextViews, with no data
 * variables. The public constructor maps the root and the two id'd cells into a three-slot array;
 * the private one hands slots 1 and 2 to ItemUploadScoreCardBinding and keeps the root
 * LinearLayout as mboundView0. mDirtyFlags keeps one pending bit: invalidateAll sets it and asks
 * for a rebind, executeBindings resets it, hasPendingBindings checks it, all locked on this.
 */
package com.nordatra.golf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordatra.golf.R;

/**
 * This layout declares no variables; UploadScoreCardViewHolder writes the two cells itself, so a
 * rebind only clears the dirty flag.
 */
public class ItemUploadScoreCardBindingImpl extends ItemUploadScoreCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found through its "layout/..._0" tag; the others are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers feed the casts in the private constructor: 1 is the number cell, 2 the
        // value cell.
        sViewsWithIds.put(R.id.tvNumberScoreUpload, 1);
        sViewsWithIds.put(R.id.tvValueScoreUpload, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemUploadScoreCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemUploadScoreCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the 0x1 bit set so the first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts any variable id and ignores the value, as the layout has none.
        return variableSet;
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

    /**
     * Every bit starts set, so hasPendingBindings is true even before invalidateAll narrows it to
     * 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

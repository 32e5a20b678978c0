/*
 * Binds the friend list row layout to typed view fields with no data variables. The public
 * constructor collects the root and five id'd views into a six-slot array via mapBindings; the
 * private one hands slots 1 to 5 to FriendItemBinding and keeps the root LinearLayout here as
 * mboundView0. A single bit in mDirtyFlags marks a pending rebind: invalidateAll sets it and calls
 * requestRebind, executeBindings clears it, hasPendingBindings tests it, each under the object
 * lock.
 */
package com.nordatra.golf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordatra.golf.R;

/**
 * This layout declares no variables; the adapter sets the name, avatar and click listeners itself,
 * so a rebind only clears the dirty flag.
 */
public class FriendItemBindingImpl extends FriendItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found through its "layout/..._0" tag; the others are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are listed in name order; each slot number must equal the bindings index cast for
        // that view in the private constructor.
        sViewsWithIds.put(R.id.btnDelete, 1);
        sViewsWithIds.put(R.id.iconFriend, 2);
        sViewsWithIds.put(R.id.image_layout, 3);
        sViewsWithIds.put(R.id.playerName, 4);
        sViewsWithIds.put(R.id.selectedItemLayout, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FriendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FriendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (com.nordatra.golf.activity.profile.view.AvatarImageLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag has done its job in mapBindings, so it is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the one bit this
     * layout uses.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for history_friend_list_item. Its constructor has mapBindings walk the inflated
 * tree once, filling a nine-slot array by the indices in sViewsWithIds, and then passes each slot
 * to the parent's fields. The layout binds no expressions, so the only state is a long of dirty
 * flags: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, all
 * while synchronized on this object.
 */
package com.nordatra.golf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordatra.golf.R;

public class HistoryFriendListItemBindingImpl extends HistoryFriendListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root (itemContainer), so IDs start at 1, and the constructor's
        // casts must use the same indices; for example, slot 7 becomes checkboxSelectedLayout.
        sViewsWithIds.put(R.id.friendListItem, 1);
        sViewsWithIds.put(R.id.icon_friend_Layout, 2);
        sViewsWithIds.put(R.id.icon_friend, 3);
        sViewsWithIds.put(R.id.iconFriendList, 4);
        sViewsWithIds.put(R.id.playerName, 5);
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.checkboxSelectedLayout, 7);
        sViewsWithIds.put(R.id.iconCheckbox, 8);
    }

    public HistoryFriendListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots means the root plus the eight IDs above; sIncludes is null, so no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HistoryFriendListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.nordatra.golf.activity.profile.view.AvatarImageLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.nordatra.golf.activity.profile.view.AvatarImageLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The root's tag is cleared, and setRootTag then links this binding to the root view.
        this.itemContainer.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending, so executeBindings runs on the next pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used here; 0x1 means a full rebind is pending.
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
            // Nothing is stored, and the method returns true for any variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so executing bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

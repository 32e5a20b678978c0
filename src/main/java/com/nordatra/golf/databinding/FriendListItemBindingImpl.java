/*
 * Concrete binding for friend_list_item that fills the base-class fields from the inflated views
 * and tracks whether a rebind is pending. It declares no variables or observed fields, so its
 * rebind cycle only sets and clears a dirty flag. invalidateAll marks the binding dirty and asks
 * for a rebind, and executeBindings clears the flag.
 */
package com.nordatra.golf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordatra.golf.R;

public class FriendListItemBindingImpl extends FriendListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 has no id entry;
        // the constructor reads it as itemContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.friendListItem, 1);
        sViewsWithIds.put(R.id.icon_friend_Layout, 2);
        sViewsWithIds.put(R.id.icon_friend, 3);
        sViewsWithIds.put(R.id.iconFriendList, 4);
        sViewsWithIds.put(R.id.playerName, 5);
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.checkboxSelectedLayout, 7);
        sViewsWithIds.put(R.id.checkboxSelected, 8);
    }

    public FriendListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover slot 0 plus the eight ids in sViewsWithIds. Passing 0 to super matches
        // onFieldChange, which observes nothing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FriendListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.nordatra.golf.activity.profile.view.AvatarImageLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.nordatra.golf.activity.profile.view.AvatarImageLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's tag before setRootTag links the root to this binding.
        this.itemContainer.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags goes from all bits set to 0x1 and
        // a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags happen under the instance lock.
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
        // There are no variables, so every id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so executing only clears the flags. hasPendingBindings
            // then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}

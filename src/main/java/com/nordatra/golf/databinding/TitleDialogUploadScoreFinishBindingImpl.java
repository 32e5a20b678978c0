/*
 * Concrete binding for the upload-score-finish title layout. The constructor maps the view tree
 * into a two-slot array, with slot 0 the LinearLayout root and slot 1 actClose, then marks the
 * binding dirty and requests a rebind. executeBindings only clears the dirty flags, and
 * setViewModel only stores the field, so no view is changed from the view model here.
 * hasPendingBindings reports whether the flags are still nonzero.
 */
package com.nordatra.golf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordatra.golf.R;

public class TitleDialogUploadScoreFinishBindingImpl extends TitleDialogUploadScoreFinishBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Places the actClose view at index 1 of the bindings array; index 0 holds the root.
        sViewsWithIds.put(R.id.actClose, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TitleDialogUploadScoreFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the array mapBindings fills, which covers indices 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleDialogUploadScoreFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags.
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
        // Only variable id 1 is accepted; any other id returns false, telling the caller nothing
        // was set. A value of the wrong type throws ClassCastException in the cast.
        if (1 == variableId) {
            setViewModel((com.nordatra.golf.dialog_upload_score_finish.DialogUploadScoreFinishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nordatra.golf.dialog_upload_score_finish.DialogUploadScoreFinishViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this never reports
        // a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags start with every bit set, and invalidateAll lowers them to 0x2L; only this
            // reset brings them to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

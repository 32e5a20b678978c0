/*
 * Implements the purchase-history item binding by copying four strings from the view model into
 * text views. The constructor collects the views into a six-slot array, clears their binding tags
 * and calls invalidateAll to schedule a first pass. setViewModel and the model's change
 * notifications set bits in mDirtyFlags. executeBindings later takes and clears those bits under
 * the object's lock, reads remark, title, transactionName and dateExpired, and sets them on
 * tvTrial, tvTitle, tvAction and tvDateExpired.
 */
package com.nordatra.golf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordatra.golf.R;

public class ItemPurchaseHistoryBindingImpl extends ItemPurchaseHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Registers tv_price for lookup by id into slot 5; the other views reach slots 0 to 4
        // through their layout tags, which is why tvPrice is not among the setTag(null) calls
        // below.
        sViewsWithIds.put(R.id.tv_price, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPurchaseHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of six slots from the root's tags and the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPurchaseHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, the view model at local id 0; array slots 3, 2, 5, 1 and 4 become
        // tvAction, tvDateExpired, tvPrice, tvTitle and tvTrial.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Binding tags are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.tvAction.setTag(null);
        this.tvDateExpired.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTrial.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value with 0x2 so the
                // pending pass still falls inside the 0x3 mask used in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the viewModel variable
        if (1 == variableId) {
            // Variable id 1 maps to setViewModel; any other id returns false and changes nothing.
            setViewModel((com.nordatra.golf.activity.purchase_history.history.PurchaseHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordatra.golf.activity.purchase_history.history.PurchaseHistoryItemViewModel ViewModel) {
        // Registers the new model as observed local field 0, so its notifications arrive at
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model flag; after the constructor this makes the flags 0x2 | 0x1 =
            // 0x3 until the next pass clears them.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 1 changed, then schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model registered in setViewModel; other ids return
                // false.
                return onChangeViewModel((com.nordatra.golf.activity.purchase_history.history.PurchaseHistoryItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.nordatra.golf.activity.purchase_history.history.PurchaseHistoryItemViewModel ViewModel, int fieldId) {
        // 0 means every property of the view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A notification for a single property id marks nothing and returns false, so no rebind is
        // scheduled for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setter running during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRemark = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelTransactionName = null;
        com.nordatra.golf.activity.purchase_history.history.PurchaseHistoryItemViewModel viewModel = mViewModel;
        java.lang.String viewModelDateExpired = null;

        // Mask 0x3 covers both the view-model flag and the initial flag; with flags 0x2 from the
        // constructor, 0x2 & 0x3 is non-zero, so the first pass runs even with no model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the four strings stay null, and null is what gets set on the
                // text views below.
                if (viewModel != null) {
                    // read viewModel.remark
                    viewModelRemark = viewModel.getRemark();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.transactionName
                    viewModelTransactionName = viewModel.getTransactionName();
                    // read viewModel.dateExpired
                    viewModelDateExpired = viewModel.getDateExpired();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvPrice is never set in this method; only the four views listed here follow the
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, viewModelTransactionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateExpired, viewModelDateExpired);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrial, viewModelRemark);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

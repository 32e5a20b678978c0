/*
 * Keeps the record list in step with the view model's items LiveData. Setting the view model or
 * invalidating marks dirty bits and requests a rebind. The rebind then reads the items,
 * re-registers the observer on whichever LiveData the current model returns, and pushes the list
 * into the RecyclerView through bindItems. When that LiveData emits, onFieldChange sets the items
 * bit so the next rebind repeats the work. The dirty bits are only read or changed inside
 * synchronized(this).
 */
package com.nordatra.golf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.purchase_history.history.PurchaseHistoryViewModel;

public class ActivityPurchaseHistoryBindingImpl extends ActivityPurchaseHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array that mapBindings fills; slots 0
        // and 1 (the root LinearLayout and the RecyclerView) are absent here and are found through
        // the layout's binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_menu_layout, 2);
        sViewsWithIds.put(R.id.btMenu, 3);
        sViewsWithIds.put(R.id.top_title, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPurchaseHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; local field 0 is the items LiveData registered
        // in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvPurchaseRecord.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pushes items even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already matches the 0x7 mask in
                // executeBindings, so this one bit forces a full rebind.
                mDirtyFlags = 0x4L;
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
        // 1 is the variable id for viewModel; any other id leaves the binding unchanged and
        // returns false.
        if (1 == variableId) {
            setViewModel((com.nordatra.golf.activity.purchase_history.history.PurchaseHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PurchaseHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the viewModel bit so the next executeBindings calls getItems on the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<com.nordatra.golf.domain.PurchaseHistoryRecord>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<com.nordatra.golf.domain.PurchaseHistoryRecord>> ViewModelItems, int fieldId) {
        // Field id 0 means the LiveData value itself changed; other ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so changes that arrive during binding
            // set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordatra.golf.activity.purchase_history.history.PurchaseHistoryViewModel viewModel = mViewModel;
        java.util.List<com.nordatra.golf.domain.PurchaseHistoryRecord> viewModelItemsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.nordatra.golf.domain.PurchaseHistoryRecord>> viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Called even when viewModelItems is null, so the observer on a previous model's
                // LiveData is dropped when the model is removed or replaced.
                updateLiveDataRegistration(0, viewModelItems);


                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs when any of the three bits is set; with no view model, or no value posted yet,
            // bindItems receives null.
            com.nordatra.golf.utils.extensions.ExtensionsKt.bindItems(this.rvPurchaseRecord, viewModelItemsGetValue);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

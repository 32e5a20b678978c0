/*
 * Binds one section of the score-upload dialog. It holds references to the section's views under a
 * LinearLayout root and keeps one text field in step with the view model's edtMemo observable.
 * Setting the view model, or a change reported by edtMemo, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits, re-registers a listener on the
 * current edtMemo field and writes its string into edtMemnoDialog. After construction, every read
 * or write of the flags happens inside a synchronized block, so a change made during binding is
 * not lost.
 */
package com.nordatra.golf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordatra.golf.R;

public class DialogScoreUploadLayout3BindingImpl extends DialogScoreUploadLayout3Binding  {

    /**
     * Null because the layout has no included layouts whose bindings need slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1 are not
        // listed: the root and the memo edit text are found by their binding tags, which the
        // constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actSaveMemoDialog, 2);
        sViewsWithIds.put(R.id.tvOvermemo, 3);
        sViewsWithIds.put(R.id.line_ad_dialog_upload, 4);
        sViewsWithIds.put(R.id.hole_memo_container, 5);
        sViewsWithIds.put(R.id.actMemoEachHole, 6);
        sViewsWithIds.put(R.id.tvGroupHoleMemo, 7);
        sViewsWithIds.put(R.id.imgGroupHoleMemo, 8);
        sViewsWithIds.put(R.id.exHoleMemoList, 9);
        sViewsWithIds.put(R.id.dfp_ad_dialog_upload_2, 10);
        sViewsWithIds.put(R.id.fiveAds, 11);
        sViewsWithIds.put(R.id.actGoToHistory, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogScoreUploadLayout3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 through 12, which covers the highest slot
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogScoreUploadLayout3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is how many observable fields this binding can watch; only local field 0, the view
        // model's edtMemo, is used. Each cast must match the layout's view type, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.nordatra.golf.view.NonScrollExpandableListView) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that were only needed to find these views, so the views are not mistaken
        // for binding markers later.
        this.edtMemnoDialog.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pass writes the memo text even when no view model
        // has been set; the text is then set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, because executeBindings tests the 0x7 mask and
                // any one of the three bits triggers a full rebind.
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
        // Only variable id 1 is handled, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false so callers know the value was ignored.
        // A value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setViewModel((com.nordatra.golf.dialog_upload_score_finish.DialogUploadScoreFinishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordatra.golf.dialog_upload_score_finish.DialogUploadScoreFinishViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot filled by updateRegistration(0, ...) in
                // executeBindings, so the object here is the edtMemo observable.
                return onChangeViewModelEdtMemo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEdtMemo(androidx.databinding.ObservableField<java.lang.String> ViewModelEdtMemo, int fieldId) {
        // Field id 0 signals that the observable's whole value changed; other ids return false and
        // trigger no rebind.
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
            // Copying and zeroing the flags under the lock means a change that arrives while
            // binding runs sets fresh bits and schedules another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getEdtMemo()
        androidx.databinding.ObservableField<java.lang.String> viewModelEdtMemo = null;
        // viewModel.edtMemo.get()
        java.lang.String viewModelEdtMemoGet = null;
        // viewModel
        com.nordatra.golf.dialog_upload_score_finish.DialogUploadScoreFinishViewModel viewModel = mViewModel;

        // Example: after setViewModel the snapshot is 0x2, and 0x2 & 0x7 is nonzero, so the memo
        // is read and rebound. With a null view model both locals stay null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getEdtMemo()
                    viewModelEdtMemo = viewModel.getEdtMemo();
                }
                // Runs even when the field is null, so the listener on an earlier view model's
                // field is dropped. A non-null field gets a listener that sends its later changes
                // into onFieldChange.
                updateRegistration(0, viewModelEdtMemo);


                if (viewModelEdtMemo != null) {
                    // read viewModel.edtMemo.get()
                    viewModelEdtMemoGet = viewModelEdtMemo.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null string clears the edit text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtMemnoDialog, viewModelEdtMemoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.edtMemo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

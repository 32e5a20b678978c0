/*
 * Binds a RelativeLayout-rooted dialog layout to a DialogUploadScoreFinishViewModel and passes
 * that view model on to four included child bindings. The constructor maps the inflated views into
 * a slot array and hands the child bindings and the progress LinearLayout to the superclass. It
 * then marks everything dirty. Pending work is tracked in the mDirtyFlags bit mask under the
 * instance lock: setViewModel, invalidateAll and the child-change callbacks set bits, and
 * executeBindings reads and clears them. When the viewModel or invalidate-all bits are set,
 * executeBindings pushes the view model into the children, then runs each child's pending
 * bindings. Child-change callbacks set only their own bits, so they never cause a view model push.
 */
package com.nordatra.golf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FgDialogUploadScoreFinishBindingImpl extends FgDialogUploadScoreFinishBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts is sized 8 to match the eight slots that mapBindings fills. The view
        // at index 1 hosts the title include in slot 3, and the view at index 2 hosts three
        // content includes in slots 4 to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"title_dialog_upload_score_finish"},
            new int[] {3},
            new int[] {com.nordatra.golf.R.layout.title_dialog_upload_score_finish});
        sIncludes.setIncludes(2, 
            new String[] {"dialog_score_upload_finish_layout_1", "dialog_score_upload_finish_layout_2", "dialog_score_upload_layout_3"},
            new int[] {4, 5, 6},
            new int[] {com.nordatra.golf.R.layout.dialog_score_upload_finish_layout_1, com.nordatra.golf.R.layout.dialog_score_upload_finish_layout_2,
                com.nordatra.golf.R.layout.dialog_score_upload_layout_3});
        // lnProgressBar has an id but no binding expression, so it is only located and stored in
        // slot 7, which the constructor passes up as the LinearLayout argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nordatra.golf.R.id.lnProgressBar, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FgDialogUploadScoreFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an 8-element array indexed by the slot
        // numbers declared above; the private constructor then casts each slot to its expected
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FgDialogUploadScoreFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.nordatra.golf.databinding.DialogScoreUploadFinishLayout1Binding) bindings[4]
            , (com.nordatra.golf.databinding.DialogScoreUploadFinishLayout2Binding) bindings[5]
            , (com.nordatra.golf.databinding.DialogScoreUploadLayout3Binding) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.nordatra.golf.databinding.TitleDialogUploadScoreFinishBinding) bindings[3]
            );
        // setContainedBinding links each child to this binding so that the child's change
        // notifications are routed back here and end up in onFieldChange.
        setContainedBinding(this.dialogScoreUploadFinishLayout1);
        setContainedBinding(this.dialogScoreUploadFinishLayout2);
        setContainedBinding(this.dialogScoreUploadLayout3);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the layout tag strings that mapBindings used to locate these
        // views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.titleDialogUploadScoreFinish);
        setRootTag(root);
        // This schedules the first full bind, so a binding that is never given a view model still
        // binds once with null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 instead of OR-ing replaces any earlier bits. Since 0x20 falls
                // inside the 0x30 mask, the next executeBindings pushes the current view model,
                // possibly null, to every child.
                mDirtyFlags = 0x20L;
        }
        // Each child is invalidated outside this binding's lock and resets its own flags.
        titleDialogUploadScoreFinish.invalidateAll();
        dialogScoreUploadFinishLayout1.invalidateAll();
        dialogScoreUploadFinishLayout2.invalidateAll();
        dialogScoreUploadLayout3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones initial value; otherwise
            // the four children are asked in turn and the first true answer wins.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleDialogUploadScoreFinish.hasPendingBindings()) {
            return true;
        }
        if (dialogScoreUploadFinishLayout1.hasPendingBindings()) {
            return true;
        }
        if (dialogScoreUploadFinishLayout2.hasPendingBindings()) {
            return true;
        }
        if (dialogScoreUploadLayout3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of viewModel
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
            // Bit 0x10 is the viewModel flag; once it is set, the next executeBindings forwards
            // the new value, including null, to all four children.
            mDirtyFlags |= 0x10L;
        }
        // Property id 1 is the same id that setVariable maps to viewModel, so observers of this
        // binding are told the viewModel changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each child so that observable data used in the included
        // layouts follows the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleDialogUploadScoreFinish.setLifecycleOwner(lifecycleOwner);
        dialogScoreUploadFinishLayout1.setLifecycleOwner(lifecycleOwner);
        dialogScoreUploadFinishLayout2.setLifecycleOwner(lifecycleOwner);
        dialogScoreUploadLayout3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which child changed, and 0 to 3 map to flag bits 0x1, 0x2, 0x4 and
        // 0x8 as listed in the flag mapping; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogScoreUploadLayout3((com.nordatra.golf.databinding.DialogScoreUploadLayout3Binding) object, fieldId);
            case 1 :
                return onChangeDialogScoreUploadFinishLayout1((com.nordatra.golf.databinding.DialogScoreUploadFinishLayout1Binding) object, fieldId);
            case 2 :
                return onChangeTitleDialogUploadScoreFinish((com.nordatra.golf.databinding.TitleDialogUploadScoreFinishBinding) object, fieldId);
            case 3 :
                return onChangeDialogScoreUploadFinishLayout2((com.nordatra.golf.databinding.DialogScoreUploadFinishLayout2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogScoreUploadLayout3(com.nordatra.golf.databinding.DialogScoreUploadLayout3Binding DialogScoreUploadLayout3, int fieldId) {
        // Only fieldId 0 marks the child's bit and returns true; any other field id is ignored and
        // reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogScoreUploadFinishLayout1(com.nordatra.golf.databinding.DialogScoreUploadFinishLayout1Binding DialogScoreUploadFinishLayout1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleDialogUploadScoreFinish(com.nordatra.golf.databinding.TitleDialogUploadScoreFinishBinding TitleDialogUploadScoreFinish, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogScoreUploadFinishLayout2(com.nordatra.golf.databinding.DialogScoreUploadFinishLayout2Binding DialogScoreUploadFinishLayout2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags inside the lock means a change that arrives during
        // the bind sets fresh bits and is handled on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordatra.golf.dialog_upload_score_finish.DialogUploadScoreFinishViewModel viewModel = mViewModel;
        // 0x30 combines the viewModel bit 0x10 and the invalidate-all bit 0x20. After setViewModel
        // alone the flags are 0x10, and 0x10 & 0x30 = 0x10, so the children receive the model.
        // After a child change alone the flags are 0x1, and 0x1 & 0x30 = 0, so the push is
        // skipped.
        if ((dirtyFlags & 0x30L) != 0) {

            dialogScoreUploadFinishLayout1.setViewModel(viewModel);
            dialogScoreUploadFinishLayout2.setViewModel(viewModel);
            dialogScoreUploadLayout3.setViewModel(viewModel);
            titleDialogUploadScoreFinish.setViewModel(viewModel);
        }
        // The children run their own bindings after receiving the model, title first and then the
        // three content layouts.
        executeBindingsOn(titleDialogUploadScoreFinish);
        executeBindingsOn(dialogScoreUploadFinishLayout1);
        executeBindingsOn(dialogScoreUploadFinishLayout2);
        executeBindingsOn(dialogScoreUploadLayout3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogScoreUploadLayout3
        flag 1 (0x2L): dialogScoreUploadFinishLayout1
        flag 2 (0x4L): titleDialogUploadScoreFinish
        flag 3 (0x8L): dialogScoreUploadFinishLayout2
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Connects a DialogUploadScoreFinishViewModel to the views of the score-upload finish dialog, so
 * each view follows one observable field of the model. Each of the eight ObservableField
 * properties owns one bit of mDirtyFlags, and two more bits mean "view model replaced" (0x100) and
 * "refresh everything" (0x200). When a field changes, onFieldChange sets its bit and the base
 * class schedules a rebind. executeBindings then takes and clears the mask under the lock,
 * re-reads only the fields whose bit is set, and re-registers listeners on them. After that it
 * pushes the values into the views. The constructor maps the views, then calls invalidateAll so
 * the first pass writes every view.
 */
package com.nordatra.golf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordatra.golf.BR;
import com.nordatra.golf.R;

public class DialogScoreUploadFinishLayout1BindingImpl extends DialogScoreUploadFinishLayout1Binding  {

    /**
     * No include layouts take part in view mapping, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array. Slots 8 to 11 follow the slots 0 to 7 filled by the bound views, and mapBindings
        // finds these four by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dfp_ad_dialog_upload_1, 8);
        sViewsWithIds.put(R.id.layout_ranking_container, 9);
        sViewsWithIds.put(R.id.title_ranking_dialog_upload_score, 10);
        sViewsWithIds.put(R.id.btn_ranking_dialog_upload_score, 11);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the tree under root and fills an array of 12 slots: the eight bound views
     * plus the four ids listed in sViewsWithIds.
     */
    public DialogScoreUploadFinishLayout1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogScoreUploadFinishLayout1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 8 is the number of observable slots this binding can register. It matches local
        // field ids 0 to 7 used by updateRegistration and onFieldChange. Each view is cast from
        // the slot index that mapBindings gave it.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // mapBindings read the tags on the bound views to place each view in its slot; the tags
        // are cleared once the views are held in fields.
        this.btnRankingApi.setTag(null);
        this.imgNewRecord.setTag(null);
        this.lnViewDialogUpload1.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rcOutScore.setTag(null);
        // Attaches this binding to the root view so later binding lookups on that view return this
        // instance.
        setRootTag(root);
        // Schedules the first pass that fills every view from the current view model, which may
        // still be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones start value of
                // mDirtyFlags. Bit 0x200 is part of every mask that executeBindings tests (0x301
                // through 0x380), so every field is re-read and every view is rewritten.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged. Any other id returns false, so the caller learns this layout has
        // no such variable.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.nordatra.golf.dialog_upload_score_finish.DialogUploadScoreFinishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nordatra.golf.dialog_upload_score_finish.DialogUploadScoreFinishViewModel ViewModel) {
        // Bit 0x100 is in every section mask, so the next pass re-reads all eight fields from the
        // new model and moves each listener to the new model's fields. A null model is allowed:
        // all reads then stay null or 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, and each slot n sets bit
        // 1 << n. Returning true makes the base class schedule a rebind, while an unknown slot
        // returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdapterRcScoreCard((androidx.databinding.ObservableField<com.nordatra.golf.dialog_upload_score_finish.UploadScoreCardAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelTextRankScoreField((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelTextTotalScoreField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTextBestScoreField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTextRankVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelImgNewRecordVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelTextAvgScoreField((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelBtnRankVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notification for BR._all sets the bit, which is how an ObservableField reports that
     * its held value changed. Any other field id is ignored. The seven handlers below follow the
     * same rule for bits 0x2 through 0x80.
     */
    private boolean onChangeViewModelAdapterRcScoreCard(androidx.databinding.ObservableField<com.nordatra.golf.dialog_upload_score_finish.UploadScoreCardAdapter> ViewModelAdapterRcScoreCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextRankScoreField(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTextRankScoreField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextTotalScoreField(androidx.databinding.ObservableField<java.lang.String> ViewModelTextTotalScoreField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextBestScoreField(androidx.databinding.ObservableField<java.lang.String> ViewModelTextBestScoreField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextRankVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTextRankVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImgNewRecordVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelImgNewRecordVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextAvgScoreField(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTextAvgScoreField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Last of the eight handlers; it sets bit 0x80, the bit tested before btnRankingApi's
     * visibility is rewritten.
     */
    private boolean onChangeViewModelBtnRankVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBtnRankVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside the lock, so a field that changes while this pass
        // runs sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or a field is null: null text,
        // a null adapter, and visibility 0, which is View.VISIBLE.
        com.nordatra.golf.dialog_upload_score_finish.UploadScoreCardAdapter viewModelAdapterRcScoreCardGet = null;
        com.nordatra.golf.dialog_upload_score_finish.DialogUploadScoreFinishViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTextRankScoreField = null;
        java.lang.String viewModelTextTotalScoreFieldGet = null;
        java.lang.String viewModelTextBestScoreFieldGet = null;
        java.lang.CharSequence viewModelTextAvgScoreFieldGet = null;
        java.lang.CharSequence viewModelTextRankScoreFieldGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTextRankVisibility = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTextAvgScoreField = null;
        int viewModelImgNewRecordVisibilityGet = 0;
        androidx.databinding.ObservableField<com.nordatra.golf.dialog_upload_score_finish.UploadScoreCardAdapter> viewModelAdapterRcScoreCard = null;
        int viewModelTextRankVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBtnRankVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTextTotalScoreField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTextBestScoreField = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelImgNewRecordVisibility = null;
        int viewModelBtnRankVisibilityGet = 0;

        // 0x3ff covers all ten bits, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is the field's own bit 0x1 plus 0x100 and 0x200. For example, after only
            // textTotalScoreField changes, the mask is 0x4, so only the 0x304 sections run and the
            // adapter is neither re-read nor reset.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapterRcScoreCard
                        viewModelAdapterRcScoreCard = viewModel.getAdapterRcScoreCard();
                    }
                    // Points listener slot 0 at the field just read, or removes it when the field
                    // is null. After a model swap, the old model's field therefore stops causing
                    // rebinds.
                    updateRegistration(0, viewModelAdapterRcScoreCard);


                    if (viewModelAdapterRcScoreCard != null) {
                        // read viewModel.adapterRcScoreCard.get()
                        viewModelAdapterRcScoreCardGet = viewModelAdapterRcScoreCard.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textRankScoreField
                        viewModelTextRankScoreField = viewModel.getTextRankScoreField();
                    }
                    updateRegistration(1, viewModelTextRankScoreField);


                    if (viewModelTextRankScoreField != null) {
                        // read viewModel.textRankScoreField.get()
                        viewModelTextRankScoreFieldGet = viewModelTextRankScoreField.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textTotalScoreField
                        viewModelTextTotalScoreField = viewModel.getTextTotalScoreField();
                    }
                    updateRegistration(2, viewModelTextTotalScoreField);


                    if (viewModelTextTotalScoreField != null) {
                        // read viewModel.textTotalScoreField.get()
                        viewModelTextTotalScoreFieldGet = viewModelTextTotalScoreField.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textBestScoreField
                        viewModelTextBestScoreField = viewModel.getTextBestScoreField();
                    }
                    updateRegistration(3, viewModelTextBestScoreField);


                    if (viewModelTextBestScoreField != null) {
                        // read viewModel.textBestScoreField.get()
                        viewModelTextBestScoreFieldGet = viewModelTextBestScoreField.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textRankVisibility
                        viewModelTextRankVisibility = viewModel.getTextRankVisibility();
                    }
                    updateRegistration(4, viewModelTextRankVisibility);


                    if (viewModelTextRankVisibility != null) {
                        // read viewModel.textRankVisibility.get()
                        viewModelTextRankVisibilityGet = ViewDataBinding.safeUnbox(viewModelTextRankVisibility.get());
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgNewRecordVisibility
                        viewModelImgNewRecordVisibility = viewModel.getImgNewRecordVisibility();
                    }
                    updateRegistration(5, viewModelImgNewRecordVisibility);


                    if (viewModelImgNewRecordVisibility != null) {
                        // read viewModel.imgNewRecordVisibility.get()
                        viewModelImgNewRecordVisibilityGet = ViewDataBinding.safeUnbox(viewModelImgNewRecordVisibility.get());
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textAvgScoreField
                        viewModelTextAvgScoreField = viewModel.getTextAvgScoreField();
                    }
                    updateRegistration(6, viewModelTextAvgScoreField);


                    if (viewModelTextAvgScoreField != null) {
                        // read viewModel.textAvgScoreField.get()
                        viewModelTextAvgScoreFieldGet = viewModelTextAvgScoreField.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnRankVisibility
                        viewModelBtnRankVisibility = viewModel.getBtnRankVisibility();
                    }
                    updateRegistration(7, viewModelBtnRankVisibility);


                    if (viewModelBtnRankVisibility != null) {
                        // read viewModel.btnRankVisibility.get()
                        viewModelBtnRankVisibilityGet = ViewDataBinding.safeUnbox(viewModelBtnRankVisibility.get());
                    }
            }
        }
        // The second phase uses the same masks as the reads, so a view is written only when the
        // value it shows may have changed.
        if ((dirtyFlags & 0x380L) != 0) {

            this.btnRankingApi.setVisibility(viewModelBtnRankVisibilityGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.imgNewRecord.setVisibility(viewModelImgNewRecordVisibilityGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // mboundView1 shows the total score string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTextTotalScoreFieldGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // mboundView4 takes its visibility and its text from two fields with separate bits, so
            // a change to one leaves the other as it was.
            this.mboundView4.setVisibility(viewModelTextRankVisibilityGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals what
            // it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTextRankScoreFieldGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTextAvgScoreFieldGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTextBestScoreFieldGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Passing null here detaches any adapter from the RecyclerView.
            this.rcOutScore.setAdapter(viewModelAdapterRcScoreCardGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.adapterRcScoreCard
        flag 1 (0x2L): viewModel.textRankScoreField
        flag 2 (0x4L): viewModel.textTotalScoreField
        flag 3 (0x8L): viewModel.textBestScoreField
        flag 4 (0x10L): viewModel.textRankVisibility
        flag 5 (0x20L): viewModel.imgNewRecordVisibility
        flag 6 (0x40L): viewModel.textAvgScoreField
        flag 7 (0x80L): viewModel.btnRankVisibility
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}

/*
 * Keeps four image views and four text views of the layout in step with a
 * DialogUploadScoreFinishViewModel. The view model comes in through setVariable or setViewModel,
 * and each of its twelve ObservableField objects is watched under a local field id from 0 to 11. A
 * change to any of them, or to the view model itself, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, rereads only the fields whose bits
 * are set, and pushes drawables, tags and text colors to the views. mDirtyFlags is the state all
 * methods share, and every access to it synchronizes on this.
 */
package com.nordatra.golf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordatra.golf.R;

/**
 * Binds the layout's views to the view model with a bit mask: bits 0 to 11 are the twelve observed
 * fields, 0x1000 is the view model variable, and 0x2000 is a full invalidation.
 */
public class DialogScoreUploadFinishLayout2BindingImpl extends DialogScoreUploadFinishLayout2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps four view ids to binding slots 9 to 12 so that mapBindings can find these views by
        // id. They have no bound values, and slots 0 to 8 hold the views that do.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actEarnest, 9);
        sViewsWithIds.put(R.id.actEnjoy, 10);
        sViewsWithIds.put(R.id.actBusiness, 11);
        sViewsWithIds.put(R.id.actPractice, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag bits of observed fields and the view model
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogScoreUploadFinishLayout2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the slot array mapBindings fills, which is indexes 0 to 12 as used in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogScoreUploadFinishLayout2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observed local fields, matching ids 0 to 11 in onFieldChange and
        // updateRegistration. The cast slots must follow the parameter order of the superclass
        // constructor.
        super(bindingComponent, root, 12
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags mapBindings used to locate bound views, so the tag slot is free for the
        // tag values executeBindings writes later.
        this.actImgBusiness.setTag(null);
        this.actImgEarnest.setTag(null);
        this.actImgEnjoy.setTag(null);
        this.actImgPractice.setTag(null);
        this.actTvBusiness.setTag(null);
        this.actTvEarnest.setTag(null);
        this.actTvEnjoy.setTag(null);
        this.actTvPractice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, so the first executeBindings pass runs
        // every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every block mask in executeBindings has the form 0x3xxx, which includes 0x2000,
                // so this flag alone makes every field reread and every view updated.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Looks only at this binding's own flags, because the layout has no included bindings;
            // it is true after construction until the first pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id is ignored and reported as not set, and a value of
        // the wrong type throws ClassCastException from the cast.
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
            // 0x1000 is part of every block mask, so a new view model, even null, makes all twelve
            // fields reread and re-registered against the new object.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id n is both the index given to updateRegistration and the bit 1 << n in
        // mDirtyFlags. For example, id 6 (the business drawable) sets 0x40, which the 0x3040 block
        // picks up.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelColorTextEnjoy((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelColorTextBusiness((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelColorTextEarnest((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTagShowBusiness((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelDrawableEarnest((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelTagShowEarnest((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelDrawableBusiness((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onChangeViewModelTagShowPractice((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelColorTextPractice((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelDrawablePractice((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 10 :
                return onChangeViewModelTagShowEnjoy((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelDrawableEnjoy((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelColorTextEnjoy(androidx.databinding.ObservableField<java.lang.Integer> ViewModelColorTextEnjoy, int fieldId) {
        // Only field id 0, which ObservableField reports for a change to its whole value, marks
        // the field dirty and returns true so a rebind is scheduled; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColorTextBusiness(androidx.databinding.ObservableField<java.lang.Integer> ViewModelColorTextBusiness, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColorTextEarnest(androidx.databinding.ObservableField<java.lang.Integer> ViewModelColorTextEarnest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagShowBusiness(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTagShowBusiness, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrawableEarnest(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelDrawableEarnest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagShowEarnest(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTagShowEarnest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrawableBusiness(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelDrawableBusiness, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagShowPractice(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTagShowPractice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColorTextPractice(androidx.databinding.ObservableField<java.lang.Integer> ViewModelColorTextPractice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrawablePractice(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelDrawablePractice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagShowEnjoy(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTagShowEnjoy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrawableEnjoy(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelDrawableEnjoy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them in one locked step, so a change arriving while this
            // pass runs sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordatra.golf.dialog_upload_score_finish.DialogUploadScoreFinishViewModel viewModel = mViewModel;
        int viewModelColorTextEnjoyGet = 0;
        int viewModelColorTextBusinessGet = 0;
        int viewModelColorTextEarnestGet = 0;
        int viewModelColorTextPracticeGet = 0;
        java.lang.Integer viewModelTagShowBusinessGet = null;
        java.lang.Integer viewModelTagShowEarnestGet = null;
        java.lang.Integer viewModelTagShowPracticeGet = null;
        java.lang.Integer viewModelTagShowEnjoyGet = null;
        android.graphics.drawable.Drawable viewModelDrawableEarnestGet = null;
        android.graphics.drawable.Drawable viewModelDrawableBusinessGet = null;
        android.graphics.drawable.Drawable viewModelDrawablePracticeGet = null;
        android.graphics.drawable.Drawable viewModelDrawableEnjoyGet = null;

        // 0x3fff covers bits 0 to 13, every flag this binding uses, so nothing is read when no bit
        // is set.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // A block runs for its own field bit or for 0x1000 or 0x2000. For example, a change to
            // the Earnest drawable sets only 0x10, so only the 0x3010 block rereads its value.
            if ((dirtyFlags & 0x3001L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelColorTextEnjoy = null;
                if (viewModel != null) {
                    viewModelColorTextEnjoy = viewModel.getColorTextEnjoy();
                }
                // Moves the listener for local field 0 to whatever object the view model now
                // returns. Passing null drops the old listener, which is how a null view model
                // stops further notifications.
                updateRegistration(0, viewModelColorTextEnjoy);
                // safeUnbox turns a missing field or a null value into 0, so the text color
                // becomes 0 instead of throwing.
                viewModelColorTextEnjoyGet = ViewDataBinding.safeUnbox(viewModelColorTextEnjoy != null ? viewModelColorTextEnjoy.get() : null);
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelColorTextBusiness = null;
                if (viewModel != null) {
                    viewModelColorTextBusiness = viewModel.getColorTextBusiness();
                }
                updateRegistration(1, viewModelColorTextBusiness);
                viewModelColorTextBusinessGet = ViewDataBinding.safeUnbox(viewModelColorTextBusiness != null ? viewModelColorTextBusiness.get() : null);
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelColorTextEarnest = null;
                if (viewModel != null) {
                    viewModelColorTextEarnest = viewModel.getColorTextEarnest();
                }
                updateRegistration(2, viewModelColorTextEarnest);
                viewModelColorTextEarnestGet = ViewDataBinding.safeUnbox(viewModelColorTextEarnest != null ? viewModelColorTextEarnest.get() : null);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelTagShowBusiness = null;
                if (viewModel != null) {
                    viewModelTagShowBusiness = viewModel.getTagShowBusiness();
                }
                updateRegistration(3, viewModelTagShowBusiness);
                // Tag values stay as nullable Integer, so a missing field leaves the view's tag
                // set to null.
                if (viewModelTagShowBusiness != null) {
                    viewModelTagShowBusinessGet = viewModelTagShowBusiness.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelDrawableEarnest = null;
                if (viewModel != null) {
                    viewModelDrawableEarnest = viewModel.getDrawableEarnest();
                }
                updateRegistration(4, viewModelDrawableEarnest);
                // A missing field or an empty value leaves the drawable null, which clears the
                // image when it is applied below.
                if (viewModelDrawableEarnest != null) {
                    viewModelDrawableEarnestGet = viewModelDrawableEarnest.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelTagShowEarnest = null;
                if (viewModel != null) {
                    viewModelTagShowEarnest = viewModel.getTagShowEarnest();
                }
                updateRegistration(5, viewModelTagShowEarnest);
                if (viewModelTagShowEarnest != null) {
                    viewModelTagShowEarnestGet = viewModelTagShowEarnest.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelDrawableBusiness = null;
                if (viewModel != null) {
                    viewModelDrawableBusiness = viewModel.getDrawableBusiness();
                }
                updateRegistration(6, viewModelDrawableBusiness);
                if (viewModelDrawableBusiness != null) {
                    viewModelDrawableBusinessGet = viewModelDrawableBusiness.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelTagShowPractice = null;
                if (viewModel != null) {
                    viewModelTagShowPractice = viewModel.getTagShowPractice();
                }
                updateRegistration(7, viewModelTagShowPractice);
                if (viewModelTagShowPractice != null) {
                    viewModelTagShowPracticeGet = viewModelTagShowPractice.get();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelColorTextPractice = null;
                if (viewModel != null) {
                    viewModelColorTextPractice = viewModel.getColorTextPractice();
                }
                updateRegistration(8, viewModelColorTextPractice);
                viewModelColorTextPracticeGet = ViewDataBinding.safeUnbox(viewModelColorTextPractice != null ? viewModelColorTextPractice.get() : null);
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelDrawablePractice = null;
                if (viewModel != null) {
                    viewModelDrawablePractice = viewModel.getDrawablePractice();
                }
                updateRegistration(9, viewModelDrawablePractice);
                if (viewModelDrawablePractice != null) {
                    viewModelDrawablePracticeGet = viewModelDrawablePractice.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelTagShowEnjoy = null;
                if (viewModel != null) {
                    viewModelTagShowEnjoy = viewModel.getTagShowEnjoy();
                }
                updateRegistration(10, viewModelTagShowEnjoy);
                if (viewModelTagShowEnjoy != null) {
                    viewModelTagShowEnjoyGet = viewModelTagShowEnjoy.get();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelDrawableEnjoy = null;
                if (viewModel != null) {
                    viewModelDrawableEnjoy = viewModel.getDrawableEnjoy();
                }
                updateRegistration(11, viewModelDrawableEnjoy);
                if (viewModelDrawableEnjoy != null) {
                    viewModelDrawableEnjoyGet = viewModelDrawableEnjoy.get();
                }
            }
        }
        // Applies values using the same masks as the read phase, so a view is touched only when
        // its value was reread in this pass. When the view model is null, every view gets the
        // defaults of null or 0.
        if ((dirtyFlags & 0x3040L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.actImgBusiness, viewModelDrawableBusinessGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            this.actImgBusiness.setTag(viewModelTagShowBusinessGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.actImgEarnest, viewModelDrawableEarnestGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.actImgEarnest.setTag(viewModelTagShowEarnestGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.actImgEnjoy, viewModelDrawableEnjoyGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            this.actImgEnjoy.setTag(viewModelTagShowEnjoyGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.actImgPractice, viewModelDrawablePracticeGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.actImgPractice.setTag(viewModelTagShowPracticeGet);
        }
        // A color of 0 comes from a null view model or an unset field.
        if ((dirtyFlags & 0x3002L) != 0) {
            this.actTvBusiness.setTextColor(viewModelColorTextBusinessGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.actTvEarnest.setTextColor(viewModelColorTextEarnestGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            this.actTvEnjoy.setTextColor(viewModelColorTextEnjoyGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            this.actTvPractice.setTextColor(viewModelColorTextPracticeGet);
        }
    }
}

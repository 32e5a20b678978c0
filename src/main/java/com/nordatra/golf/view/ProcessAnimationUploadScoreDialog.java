/*
 * Shows one drawable on a transparent, non-cancellable DialogFragment. The drawable id comes from
 * the constructor, is saved in the instance state and is restored on recreation. It is applied
 * when the view is inflated. The caller must dismiss the dialog itself, since back and outside
 * touches do not.
 */
package com.nordatra.golf.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nordatra.golf.databinding.ItemProcessUploadScoreDialogBinding;

/**
 * The busy picture shown while a score card or photo is uploaded: the given drawable on a
 * transparent dialog that the user cannot dismiss.
 */
public class ProcessAnimationUploadScoreDialog extends DialogFragment {

    /**
     * Drawable resource id; 0 leaves the image defined by the layout.
     */
    private int mImageRes;

    /**
     * Fragment recreation uses this constructor, and mImageRes then comes from the saved state.
     */
    public ProcessAnimationUploadScoreDialog() {
    }

    public ProcessAnimationUploadScoreDialog(int imageRes) {
        mImageRes = imageRes;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one written in onSaveInstanceState.
        if (savedInstanceState != null) mImageRes = savedInstanceState.getInt("image_res");
        // Back presses and outside touches no longer dismiss the dialog; only code can.
        setCancelable(false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("image_res", mImageRes);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // A transparent window background means only the inflated image shows, not the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here, because the DialogFragment places the view in the dialog itself.
        ItemProcessUploadScoreDialogBinding binding = ItemProcessUploadScoreDialogBinding.inflate(inflater, container, false);
        if (mImageRes != 0) binding.img.setImageResource(mImageRes);
        return binding.getRoot();
    }
}

package com.nordatra.golf.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * The "uploading" overlay: the given image turning in the middle of a transparent, modal dialog
 * until the caller dismisses it.
 */
public class ProcessAnimationUploadScoreDialog extends DialogFragment {
    private static final String KEY_IMAGE = "image";

    public ProcessAnimationUploadScoreDialog() {
    }

    public ProcessAnimationUploadScoreDialog(int imageRes) {
        Bundle args = new Bundle();
        args.putInt(KEY_IMAGE, imageRes);
        setArguments(args);
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        FrameLayout root = new FrameLayout(requireContext());
        ImageView image = new ImageView(requireContext());
        if (getArguments() != null) {
            image.setImageResource(getArguments().getInt(KEY_IMAGE));
        }
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        root.addView(image, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        RotateAnimation turn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setDuration(1200);
        turn.setRepeatCount(Animation.INFINITE);
        image.startAnimation(turn);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}

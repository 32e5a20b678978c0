/*
 * Shows a non-cancelable, untitled dialog with a bar and a percent label for a progress value
 * between 0 and 1. setProgressStatus may be called before the dialog is created. The value is kept
 * in mProgress and replayed by onCreate once the views exist, so updates and show can come in any
 * order.
 */
package com.nordatra.golf.activity.movie_score_editor.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordatra.golf.R;

/** The modal progress of a video conversion: a bar and the percentage, from 0.0 to 1.0 given. */
public class CustomProgressDialog extends Dialog {
    private ProgressBar mProgressBar;
    private TextView mTextProgress;
    /**
     * The last value passed in, not clamped, so onCreate can display an update that arrived before
     * the views were found.
     */
    private double mProgress;

    public CustomProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.movie_score_custom_progress_dialog);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside touches do not close the dialog, so it stays until the caller dismisses
        // it.
        setCancelable(false);
        mProgressBar = findViewById(R.id.progressBar);
        mTextProgress = findViewById(R.id.textProgress);
        // A max of 100 matches the whole percent computed in setProgressStatus.
        mProgressBar.setMax(100);
        setProgressStatus(mProgress);
    }

    /** progress from 0.0 (started) to 1.0 (done). */
    public void setProgressStatus(double progress) {
        mProgress = progress;
        // Clamps to 0..1 before scaling, so 1.25 shows 100% and -0.1 shows 0%. A value of 0.456
        // rounds to 46.
        int percent = (int) Math.round(Math.max(0, Math.min(1, progress)) * 100);
        if (mProgressBar != null) mProgressBar.setProgress(percent);
        if (mTextProgress != null) mTextProgress.setText(percent + "%");
    }
}

/*
 * Commits the pending term: analysisState is copied into termIndex, the term button shows the
 * matching R.array.analysis_term entry, and showAnalysisProgress runs the analysis again for the
 * new term.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

import com.nordatra.golf.R;

/** OK in TotalAnalysis's term dialog: the ticked term becomes the term, and the analysis runs again. */
class TermConfirmListener implements DialogInterface.OnClickListener {
    private final TotalAnalysis activity;

    TermConfirmListener(TotalAnalysis activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.termIndex = activity.analysisState;
        activity.termButton.setText(activity.getResources().getStringArray(R.array.analysis_term)[activity.termIndex]);
        activity.showAnalysisProgress();
    }
}

/*
 * Records each tick in the term dialog's single-choice list as the pending term; which is the
 * ticked position, the same index TermConfirmListener later uses on R.array.analysis_term.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/** The term ticked in TotalAnalysis's term dialog; it is kept until OK confirms it. */
class TermChoiceListener implements DialogInterface.OnClickListener {
    private final TotalAnalysis activity;

    TermChoiceListener(TotalAnalysis activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.analysisState = which;
    }
}

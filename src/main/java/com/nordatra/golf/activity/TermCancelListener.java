/*
 * Restores TotalAnalysis.analysisState from termIndex when Cancel is pressed in the term dialog,
 * so a choice ticked but not confirmed is thrown away.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/** Cancel in TotalAnalysis's term dialog: the term stays as it was. */
class TermCancelListener implements DialogInterface.OnClickListener {
    private final TotalAnalysis activity;

    TermCancelListener(TotalAnalysis activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.analysisState = activity.termIndex;
    }
}

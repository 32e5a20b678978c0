/*
 * Does no computing itself: it queues computeStatistics on the main thread, because that work
 * fills views, then sends message 0 to the activity's handler and ends.
 */
package com.nordatra.golf.activity;

/**
 * Runs TotalAnalysis's statistics behind its progress dialog; the views are filled on the main
 * thread, then the handler dismisses the dialog.
 */
class AnalysisThread extends Thread {
    private final TotalAnalysis activity;

    AnalysisThread(TotalAnalysis activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(activity::computeStatistics);
        activity.handler.sendEmptyMessage(0);
    }
}

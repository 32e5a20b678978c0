package com.nordatra.golf.activity;

/**
 * Works out TotalAnalysis's statistics on this thread, behind its progress dialog; the views are
 * filled on the main thread, then the handler dismisses the dialog.
 */
class AnalysisThread extends Thread {
    private final TotalAnalysis activity;

    AnalysisThread(TotalAnalysis activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.computeStatistics();
        activity.handler.sendEmptyMessage(0);
    }
}

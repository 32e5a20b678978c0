package com.nordatra.golf.view.badgeview.listener;

/**
 * Callback that receives the new badge count whenever it changes.
 */
public interface OnBadgeCountChangeListener {
    /**
     * @param count new count
     */
    void onCountChange(int count);
}

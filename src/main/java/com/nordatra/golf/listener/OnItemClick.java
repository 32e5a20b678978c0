/*
 * Generic callback that passes a clicked adapter item's Result to a listener.
 */
package com.nordatra.golf.listener;

public interface OnItemClick<Result> {
    void onAdapterItemClick(Result response);
}

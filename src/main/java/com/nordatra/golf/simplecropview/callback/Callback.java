/*
 * Base callback that reports a failure to the caller as a Throwable.
 */
package com.nordatra.golf.simplecropview.callback;

public interface Callback {

    void onError(Throwable e);

}

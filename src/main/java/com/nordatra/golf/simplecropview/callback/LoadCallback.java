/*
 * Callback signalled with no value on success, or a Throwable on error.
 */
package com.nordatra.golf.simplecropview.callback;

public interface LoadCallback extends Callback {

    void onSuccess();

}

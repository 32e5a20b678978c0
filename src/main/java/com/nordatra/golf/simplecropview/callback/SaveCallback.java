/*
 * Callback given the output Uri on success, or a Throwable on error.
 */
package com.nordatra.golf.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback extends Callback {

    void onSuccess(Uri outputUri);

}

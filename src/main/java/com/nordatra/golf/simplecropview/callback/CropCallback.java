/*
 * Callback given the cropped Bitmap on success, or a Throwable on error.
 */
package com.nordatra.golf.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback extends Callback {

    void onSuccess(Bitmap cropped);

}

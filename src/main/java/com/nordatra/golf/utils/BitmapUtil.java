/*
 * Decodes a drawable resource in two passes. A bounds-only pass reads its size, and sampleSize
 * picks the largest power-of-two reduction that keeps both sides at least the requested size. The
 * second pass decodes at that reduction. decodeSampledBitmapFromResource2 then scales the result
 * to the exact requested size.
 */
package com.nordatra.golf.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes drawables at about the size they are shown, to save memory.
 */
public class BitmapUtil {

    /** Decodes with a power-of-two sample size keeping both sides at least the requested size. */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /** The same, then scaled to exactly the requested size. */
    public static Bitmap decodeSampledBitmapFromResource2(Resources res, int resId, int reqWidth, int reqHeight) {
        Bitmap bitmap = decodeSampledBitmapFromResource(res, resId, reqWidth, reqHeight);
        if (bitmap == null || reqWidth <= 0 || reqHeight <= 0
                || (bitmap.getWidth() == reqWidth && bitmap.getHeight() == reqHeight)) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
        // createScaledBitmap can return the same bitmap, and recycling it then would free the
        // result.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sample = 1;
        // A zero or negative request means no reduction.
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sample;
        }
        // For a 2000x1500 image and a 400x300 request, 1000x750 and 500x375 still fit but 250x187
        // doesn't, so sample is 4.
        while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }
}

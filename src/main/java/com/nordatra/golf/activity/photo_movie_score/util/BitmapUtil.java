/*
 * Decodes and shrinks images in two stages. A bounds-only decode picks a power-of-two sample size
 * that keeps the longer side at or above maxSize. scaleDownBimap then scales the decoded bitmap so
 * its longer side is exactly maxSize, keeping the aspect ratio.
 */
package com.nordatra.golf.activity.photo_movie_score.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Scales photos down so their longer side is at most maxSize pixels (smaller ones stay as they are).
 */
public class BitmapUtil {

    /** Decodes the image file at path, scaled down to maxSize. */
    public static Bitmap scaleDown(String path, int maxSize, boolean filter) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        // With a 4000 px longer side and maxSize 1000, the sample goes 2 (2000 ≥ 1000), then 4
        // (1000 ≥ 1000), and stops at 8 (500). The decode is 1000 px and needs no further scaling.
        while (longer / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null ? null : scaleDownBimap(bitmap, maxSize, filter);
    }

    public static Bitmap scaleDownBimap(Bitmap bitmap, int maxSize, boolean filter) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= maxSize) {
            return bitmap;
        }
        float ratio = (float) maxSize / longer;
        // 3000x2000 with maxSize 1000 gives a ratio of 1/3 and a 1000x667 bitmap.
        return Bitmap.createScaledBitmap(bitmap, Math.round(width * ratio), Math.round(height * ratio), filter);
    }
}

/*
 * Cuts single preview frames out of one sprite-sheet Bitmap laid out as a grid of equally sized
 * tiles, for seek-position previews. The constructor derives the grid and tile size from
 * SeekPreviewParams. getBitmap(float) maps a 0..1 seek fraction to a tile index, and the inner
 * class crops that tile. release() recycles the sheet and zeroes the count, after which lookups
 * return null.
 */
package jp.co.welnono.ulizaplayer.media;

import android.graphics.Bitmap;

import jp.co.welnono.ulizaplayer.utility.Log;

public class MovieThumbnailData {
    private static final String TAG = "MovieThumbnailData";
    private MovieThumbnailDataInternal mThumbnailData;

    @SuppressWarnings("unused")
    private MovieThumbnailData() {
    }

    /**
     * countHorizontal and count must be positive, otherwise the integer
     * divisions throw ArithmeticException. For example, count 100 and countHorizontal 10 on a
     * 1600x900 sheet give 10 rows of 160x90 tiles.
     */
    public MovieThumbnailData(Bitmap thumbnail, SeekPreviewParams params) {
        this.mThumbnailData = new MovieThumbnailDataInternal();
        this.mThumbnailData.thumbnail = thumbnail;
        this.mThumbnailData.count = params.getCount();
        // Ceiling division makes a partly filled last row count, e.g. 95 tiles at 10 per row give
        // 10 rows. Tile sizes then use truncating division, which drops any leftover pixels.
        this.mThumbnailData.rowCount = (params.getCount() + params.getCountHorizontal() - 1) / params.getCountHorizontal();
        this.mThumbnailData.colCount = params.getCountHorizontal();
        this.mThumbnailData.previewRect.width = thumbnail.getWidth() / params.getCountHorizontal();
        this.mThumbnailData.previewRect.height = thumbnail.getHeight() / this.mThumbnailData.rowCount;
    }

    /**
     * Returns null for positions outside 0..1, after release(), for a zero-sized tile, or when
     * cropping runs out of memory.
     */
    public Bitmap getBitmap(float position) {
        Log.enter(TAG, "getBitmap", "position="+position);
        if (position < 0f || position > 1f) {
            Log.d(TAG, "getBitmap: illegal position: position="+position);
            return null;
        }
        try {
            if (this.mThumbnailData.count == 0) {
                Log.d(TAG, "getBitmap: no thumbnail");
                return null;
            }
            int index;
            if (position == 0f) {
                index = 0;
            } else if (position == 1f) {
                index = this.mThumbnailData.count - 1;
            } else {
                // Dividing by 1/count works like multiplying by count, e.g. 0.255 with 100 tiles
                // gives 25.5 and tile 25. The clamp catches float rounding near 1. A NaN position
                // passes the range check and ends at index 0 through the int cast.
                float seekPos = position/(1f/this.mThumbnailData.count);
                if (seekPos >= this.mThumbnailData.count) {
                    index = this.mThumbnailData.count - 1;
                } else {
                    index = (int) Math.floor(seekPos);
                }
            }
            return this.mThumbnailData.getBitmap(index);
        } catch (OutOfMemoryError o) {
            Log.d(TAG, "Unable to load bitmap: position=" + position, o);
            return null;
        }
    }

    public void release() {
        this.mThumbnailData.release();
    }

    private class MovieThumbnailDataInternal {
        Bitmap thumbnail;
        int count;
        Rect previewRect;
        public int colCount;
        public int rowCount;

        MovieThumbnailDataInternal() {
            thumbnail = null;
            previewRect = new Rect();
        }

        void release() {
            if (thumbnail != null) {
                Log.d(TAG, "[INFO] thumbnail recycle!!");
                thumbnail.recycle();
                thumbnail = null;
            }
            count = 0;
            previewRect.width = 0;
            previewRect.height = 0;
        }

        @SuppressWarnings("RedundantIfStatement")
        Bitmap getBitmap(int index) {
            if (index < 0 || index >= count) {
                return null;
            }

            if (thumbnail == null || thumbnail.isRecycled()) {
                return null;
            }

            if (!previewRect.isValid()) {
                return null;
            }

            // The column is index mod colCount and the row is index div colCount, each scaled by
            // the tile size. For example, index 23 with 10 columns of 160x90 tiles starts at (480,
            // 180); the zero branches give the same value as the multiplication.
            int srcx = (index % colCount == 0) ? 0 : previewRect.width * (index % colCount);
            int srcy = (index/colCount == 0) ? 0 : previewRect.height * (index/colCount);
            int width = previewRect.width;
            int height = previewRect.height;
            return Bitmap.createBitmap(thumbnail, srcx, srcy, width, height);
        }
    }

    public static class Rect {
        int width = 0;
        int height = 0;

        Rect() {
        }

        /**
         * A sheet narrower than countHorizontal pixels, or shorter than its row count, gives a
         * zero dimension, which makes every crop return null.
         */
        boolean isValid() {
            return (width > 0 && height > 0);
        }
    }
}

/*
 * Decodes an image file into a size-limited thumbnail on a background thread and shows it in an
 * ImageView. createAndExecute first looks at the view's current drawable: an AsyncDrawable
 * placeholder links a view to the task that is loading into it. If that task is loading the same
 * path, nothing new starts; otherwise the old task is cancelled and a new placeholder and task are
 * installed. doInBackground checks the shared BitmapCache before decoding and fills it afterwards.
 * onPostExecute only touches the view if the view's placeholder still points at this task, so a
 * late result from a replaced task never overwrites a newer image.
 */
package jp.co.welnono.ulizaplayer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import jp.co.welnono.ulizaplayer.utility.BitmapCache;
import jp.co.welnono.ulizaplayer.utility.Log;

public class ThumbnailDecodeTask extends AsyncTask<String, Void, Bitmap> {
    private static final String TAG = ThumbnailDecodeTask.class.getSimpleName();

    private final WeakReference<ImageView> mImageViewReference;
    private final BitmapCache mBitmapCache;
    private final Bitmap mNothingBitmap;
    private final int mMaxWidth;
    private final int mMaxHeight;
    private String mFilePath;

    /**
     * Returns null when a task for the same path is already attached to the view; otherwise
     * returns the started task. The placeholder must be set before execute so that a second call
     * for the same view finds this task.
     */
    public static ThumbnailDecodeTask createAndExecute(Context context, String imagePath,
            ImageView imageView, int width, int height, Bitmap placeHolderBitmap,
            Bitmap nothingBitmap, BitmapCache bitmapCache) {
        ThumbnailDecodeTask task = null;

        if (ThumbnailDecodeTask.cancelPotentialTask(imagePath, imageView)) {
            task = new ThumbnailDecodeTask(imageView, width, height, nothingBitmap, bitmapCache);
            AsyncDrawable asyncDrawable = new AsyncDrawable(context.getResources(),
                    placeHolderBitmap, task);
            imageView.setImageDrawable(asyncDrawable);
            task.execute(imagePath);
        }
        return task;
    }

    /**
     * Constructs a new {@link ThumbnailDecodeTask}.
     * @param imageView
     *                      Target {@link ImageView}
     * @param width
     *                      Requested image width size (Pixel)
     * @param height
     *                      Requested image height size (Pixel)
     * @param nouthingBitmap
     *                      bitmap of nothing image
     * @param bitmapCache
     *                      {@link BitmapCache}
     */
    protected ThumbnailDecodeTask(ImageView imageView, int width, int height,
            Bitmap nouthingBitmap, BitmapCache bitmapCache) {
        // Use a WeakReference to ensure the ImageView can be garbage collected
        mImageViewReference = new WeakReference<>(imageView);
        // A null cache is allowed; both the lookup and the store are then skipped.
        mBitmapCache = bitmapCache;
        mMaxWidth = width;
        mMaxHeight = height;
        mNothingBitmap = nouthingBitmap;
    }

    @SuppressWarnings("PMD.AvoidReassigningParameters")
    @Override
    protected Bitmap doInBackground(String... params) {
        Log.enter(TAG, "doInBackground", "");
        if (isCancelled()) {
            return null;
        }

        // mFilePath stays null until this runs, so cancelPotentialTask sees a not-yet-started
        // task's path as different and cancels it.
        mFilePath = params[0];
        Bitmap bitmap = null;
        try {
            if (mBitmapCache != null) {
                bitmap = mBitmapCache.get(mFilePath);
                if (bitmap != null) {
                    return bitmap;
                }
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Decode only the image bounds to compute the sample size
            BitmapFactory.decodeFile(mFilePath, options);
            // Sample size is the larger of the two integer shrink factors: 1920x1080 with a 160x90
            // limit gives max(12, 12) = 12. BitmapFactory rounds this down to a power of two, so
            // it decodes about 240x135. A result of 0 (image smaller than the limit) is treated by
            // BitmapFactory as 1.
            options.inSampleSize = Math.max(options.outWidth / mMaxWidth, options.outHeight / mMaxHeight);

            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(mFilePath, options);
            if (bitmap == null) {
                Log.e(TAG, "bitmap loading failed: filePath=" + mFilePath);
                return mNothingBitmap;
            }

            // Exact fit by the tighter axis: for 240x135 into 160x90, min(0.667, 0.667) scales to
            // 160x90. An image already smaller than the limit gets a ratio above 1 and is scaled
            // up.
            float ratio = Math.min((float) mMaxWidth / (float) bitmap.getWidth(),
                    (float) mMaxHeight / (float) bitmap.getHeight());
            Matrix matrix = new Matrix();
            matrix.postScale(ratio, ratio);

            bitmap = Bitmap.createBitmap(bitmap,
                    0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (bitmap == null) {
                Log.e(TAG, "bitmap loading failed: filePath=" + mFilePath);
                return mNothingBitmap;
            }

            // Anyway, a bitmap here is thumbnail.
            // So we don't need to calculate memory size allocated for Bitmap.
            if (mBitmapCache != null) {
                mBitmapCache.put(mFilePath, bitmap);
            }
            return bitmap;
        } catch (Exception e) {
            // Frees whichever intermediate bitmap was held when the failure happened before the
            // placeholder result is returned.
            if (bitmap != null) {
                bitmap.recycle();
            }
            Log.e(TAG, "bitmap loading failed: filePath=" + mFilePath);
            return mNothingBitmap;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        Log.enter(TAG, "onPostExecute", "");
        // Guards a cancel that lands after doInBackground has finished.
        if (isCancelled()) {
            return;
        }

        if (mImageViewReference != null) {
            ImageView imageView = mImageViewReference.get();
            // Identity check against the task stored in the view's current AsyncDrawable. A view
            // reused for another path has a newer task there, so this result is dropped.
            ThumbnailDecodeTask bitmapLoaderTask = getThumbnailDecodeTask(imageView);
            if ((this == bitmapLoaderTask) && (imageView != null)) {
                // Removing the AsyncDrawable detaches this task from the view. A null result,
                // which can come from a null nothing-bitmap, leaves the view empty.
                imageView.setImageDrawable(null);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }

    private static ThumbnailDecodeTask getThumbnailDecodeTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                return ((AsyncDrawable) drawable).getThumbnailDecodeTask();
            }
        }
        return null;
    }

    /**
     * Returns true when the caller should start a new task: either no task is attached to the
     * view, or the attached one was loading a different path and has been cancelled.
     */
    private static boolean cancelPotentialTask(String filePath, ImageView imageView) {
        ThumbnailDecodeTask bitmapLoaderTask = getThumbnailDecodeTask(imageView);

        if (bitmapLoaderTask != null) {
            String bitmapPath = bitmapLoaderTask.mFilePath;
            if (!(filePath.equals(bitmapPath))) {
                // cancel previous task
                bitmapLoaderTask.cancel(true);
            } else {
                // same image is already running.
                return false;
            }
        }
        // no task associated with the ImageView, or an existing task was cancelled
        return true;
    }

    /**
     * Placeholder drawable that shows a bitmap while holding the loading task only weakly.
     * getThumbnailDecodeTask therefore returns null once the task is no longer reachable
     * elsewhere.
     */
    private static class AsyncDrawable extends BitmapDrawable {
        private final WeakReference<ThumbnailDecodeTask> taskReference;

        public AsyncDrawable(Resources res, Bitmap bitmap, ThumbnailDecodeTask bitmapLoaderTask) {
            super(res, bitmap);
            taskReference =
                    new WeakReference<>(bitmapLoaderTask);
        }

        public ThumbnailDecodeTask getThumbnailDecodeTask() {
            return taskReference.get();
        }
    }
}

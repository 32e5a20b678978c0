/*
 * Downloads one seek-preview thumbnail image over HTTP or HTTPS on the loader's background thread
 * and decodes it into a bitmap that fits a memory limit taken from AppSettings. loadInBackground
 * checks the URL and opens a GET connection. It streams the body into a growing ByteBuffer through
 * loadThumbnailData, then passes that buffer to loadThumbnailBitmap, which reads the image bounds,
 * picks a power-of-two sample size and decodes. The outcome goes back as a Result with one of the
 * status constants. The volatile mCancelled flag is shared between the loader thread and the
 * cancel callbacks, and a decoded bitmap is kept so that a restart delivers it again without a
 * download.
 */
package jp.co.welnono.ulizaplayer.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.loader.content.AsyncTaskLoader;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;

import jp.co.welnono.ulizaplayer.AppSettings;
import jp.co.welnono.ulizaplayer.Util;
import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.utility.Log;

public class MovieThumbnailDownloader
        extends AsyncTaskLoader<MovieThumbnailDownloader.Result> {
    private static final String TAG = MovieThumbnailDownloader.class.getSimpleName();
    private static final int CONNECT_TIMEOUT_MILLIS = 30 * 1000; // 30sec
    private static final int READ_TIMEOUT_MILLIS = 30 * 1000; // 30sec
    /**
     * The body buffer starts at 1 MiB and grows in 100 KiB steps, and growth stops once the next
     * capacity would reach mSeekPreviewMaxHeepSize.
     */
    private static final int INITIAL_LENGTH_THUMBNAIL_BUFF = 1024 * 1024;
    private static final int INCREMENT_LENGTH_THUMBNAIL_BUFF = 100 * 1024;
    private static final Bitmap.Config BITMAP_LOADING_PREFERRED_CONFIG =
            Bitmap.Config.ARGB_8888;

    /**
     * Status codes placed in Result.status; only NO_ERROR comes with movieThumbnailData set.
     */
    public static final int NO_ERROR = 0;
    public static final int ILLEGAL_PARAM = -1000;
    public static final int FAILED_DOWNLOAD = -1001;
    public static final int NO_DATA = -1002;
    public static final int LOAD_CANCELLED = -1003;

    private final SeekPreviewParams mSeekPreviewParams;
    /**
     * Byte limit used both to cap the download buffer and to choose the decode sample size; the
     * constructor replaces this default with the value from AppSettings.
     */
    private int mSeekPreviewMaxHeepSize =  4096 * 1024;

    /**
     * Written by cancelLoadInBackground and onCanceled and read by the download loop on the loader
     * thread, hence volatile.
     */
    private volatile boolean mCancelled = false;
    /**
     * Set only after a successful decode and reused by onStartLoading.
     */
    private Bitmap mThumbnailBitmap = null;

    public MovieThumbnailDownloader(final Context context, SeekPreviewParams params) {
        super(context);
        mSeekPreviewParams = params;
        mSeekPreviewMaxHeepSize = AppSettings.getSeekPreviewMaxMemory();
    }
    @Override
    public Result loadInBackground() {
        Log.enter(TAG, "loadInBackground", null);

        final Result result = new Result();

        // A null params object can't supply a URL, so the load fails before any network work.
        if (mSeekPreviewParams == null) {
            result.status = ILLEGAL_PARAM;
            return result;
        }

        URL url = null;
        try {
            url = new URL(mSeekPreviewParams.getUrl());
            // Only http and https go on, because other schemes such as file or ftp would not yield
            // an HttpURLConnection for the cast below.
            if (!url.getProtocol().equals("http") && !url.getProtocol().equals("https")) {
                Log.d(TAG, "[FAILED] unsupported scheme: url=" + url);
                result.status = ILLEGAL_PARAM;
                return result;
            }
        } catch (MalformedURLException e) {
            Log.d(TAG, "[FAILED] Failed to parse URL : " +
                    mSeekPreviewParams.getUrl(), e);
        }

        // A MalformedURLException is only logged above and leaves url null, so it becomes
        // ILLEGAL_PARAM here.
        if (url == null) {
            result.status = ILLEGAL_PARAM;
            return result;
        }

        ByteBuffer buffer = null;
        HttpURLConnection conn = null;
        try {
            // The connection is wrapped by Firebase Performance instrumentation, and the cast
            // relies on the scheme check above.
            conn = (HttpURLConnection) FirebasePerfUrlConnection
                    .instrument(url.openConnection());
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(CONNECT_TIMEOUT_MILLIS);
            conn.setReadTimeout(READ_TIMEOUT_MILLIS);
            conn.setUseCaches(false);
            if (RemoteEnv.isCustomUserAgentEnabled()) {
                conn.setRequestProperty("User-Agent", Util.makeUserAgent(null));
            }
            conn.connect();

            int responseCode = conn.getResponseCode();
            // Any status other than 200, including other 2xx codes such as 206, ends as
            // FAILED_DOWNLOAD; the finally block still disconnects.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                Log.d(TAG, "[FAILED] Failed to download thumbnail: responseCode=" +
                        responseCode);
                result.status = FAILED_DOWNLOAD;
                return result;
            }

            dumpHttpResponseHeaders(conn);
            buffer = loadThumbnailData(conn);
        } catch (MovieThumbnailDownloaderException e) {
            logd(e.getMessage(), e);
            if (isCancelled()) {
                result.status = LOAD_CANCELLED;
            } else {
                result.status = FAILED_DOWNLOAD;
            }
            return result;
        } catch (Exception e) {
            Log.d(TAG, "[FAILED] Failed to connect url: " + url.toString(), e);
            result.status = FAILED_DOWNLOAD;
            return result;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // No return here: an empty buffer goes on to loadThumbnailBitmap, which gives null for it,
        // so the status stays NO_DATA.
        if (buffer == null || buffer.position() <= 0) {
            Log.d(TAG, "[FAILED] No data was downloaded");
            result.status = NO_DATA;
        }
        result.movieThumbnailData = loadThumbnailBitmap(buffer);
        if (result.movieThumbnailData != null) {
            result.status = NO_ERROR;
        } else {
            result.status = NO_DATA;
        }
        return result;
    }

    /**
     * Decodes the downloaded bytes in two passes: first the bounds only, then the full image with
     * a sample size chosen so the ARGB_8888 bitmap fits the limit. Returns null on an empty
     * buffer, a failed decode or any exception, OutOfMemoryError included.
     */
    private MovieThumbnailData loadThumbnailBitmap(ByteBuffer buff) {
        Log.enter(TAG, "loadThumbnailBitmap", "buff=" + buff);

        if (buff == null || buff.position() == 0) {
            Log.d(TAG, "[ERROR] No buffer in downloader");
            return null;
        }

        MovieThumbnailData.Rect rect = new MovieThumbnailData.Rect();

        Bitmap bitmap = null;
        boolean m_result = false;
        try {
            loadThumbnailRect(buff, rect);

            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = BITMAP_LOADING_PREFERRED_CONFIG;
            opt.inSampleSize =  estimateSampleSize(rect);

            Log.d(TAG, "Estimated sampleSize=" + opt.inSampleSize);

            // Decodes from the backing array up to position, which is the count of bytes written,
            // because the buffer is never flipped.
            bitmap = BitmapFactory.decodeByteArray(
                    buff.array(), 0, buff.position(), opt);
            if (bitmap != null) {
                // Kept so that a later onStartLoading delivers this bitmap again instead of
                // downloading.
                mThumbnailBitmap = bitmap;
                Log.d(TAG, "[SUCCESS] loaded thumbnail completely with sampleSize=" + opt.inSampleSize);
                m_result = true;
            }
        } catch (OutOfMemoryError e) {
            Log.d(TAG, "Unable to decode thumbnail with OOM", e);
        } catch (Exception e) {
            Log.d(TAG, "Unable to decode thumbnail", e);
        } finally {
            if (!m_result) {
                if (bitmap != null) {
                    Log.d(TAG, "[INFO] thumbnail recycle!!");
                    bitmap.recycle();
                }
                bitmap = null;
            }
        }
        if (m_result) {
            return  new MovieThumbnailData(bitmap, mSeekPreviewParams);
        } else {
            return null;
        }
    }

    /**
     * With inJustDecodeBounds set, only the header is read, filling outWidth and outHeight without
     * allocating pixels; these sizes are copied into rect.
     */
    private void loadThumbnailRect(ByteBuffer buff, MovieThumbnailData.Rect rect) {
        if (rect == null || buff == null || buff.position() == 0) {
            return;
        }
        final BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(
                buff.array(), 0, buff.position(), opt);
        rect.width = opt.outWidth;
        rect.height = opt.outHeight;
    }

    /**
     * Halves both sides until the decoded size fits, doubling the sample size each time, and
     * leaves rect holding the reduced size. Example with a limit of 4,194,304 bytes: 4000x3000x4 =
     * 48,000,000 is too big, 2000x1500x4 = 12,000,000 still is, 1000x750x4 = 3,000,000 fits, so
     * the result is 4.
     */
    private int estimateSampleSize(MovieThumbnailData.Rect rect) {
        int sampleSize = 1;
        while (rect.width * rect.height * getBytesPerPixel(BITMAP_LOADING_PREFERRED_CONFIG)
                > mSeekPreviewMaxHeepSize) {
            rect.width /= 2;
            rect.height /= 2;
            sampleSize *= 2;
        }
        Log.d(TAG, "SampleSize: "+ sampleSize);
        return  sampleSize;
    }

    private void dumpHttpResponseHeaders(HttpURLConnection conn) {
        if (conn == null) {
            return;
        }
        for (String key : conn.getHeaderFields().keySet()) {
            Log.d(TAG, "[DUMP] Response Header: " + key + "=" + conn.getHeaderField(key));
        }
    }

    /**
     * Reads the whole response body in 1 KiB blocks into a heap ByteBuffer and returns it with
     * position equal to the byte count. Each failure, cancellation included, is thrown as
     * MovieThumbnailDownloaderException, and the stream is closed in every case.
     */
    private ByteBuffer loadThumbnailData(URLConnection conn)
            throws MovieThumbnailDownloaderException {
        if (conn == null) {
            throw new MovieThumbnailDownloaderException(
                    "[FAILED] Illegal parameter");
        }

        InputStream in = null;
        ByteBuffer buff = ByteBuffer.allocate(INITIAL_LENGTH_THUMBNAIL_BUFF);
        try {
            in = conn.getInputStream();
            if (in == null) {
                throw new MovieThumbnailDownloaderException(
                        "[FAILED] Unable to open InputStream");
            }

            byte[] block = new byte[1024];
            int cnum = 0;
            while ((cnum = in.read(block, 0, block.length)) != -1) {
                // A cancel is seen only after a read returns, so a read that blocks can hold
                // things up for as long as the read timeout.
                if (isCancelled()) {
                    throw new MovieThumbnailDownloaderException(
                            "[FAILED] Download cancelled");
                }

                // One 100 KiB step always covers a block of at most 1024 bytes. Example: a full
                // buffer of 1,048,576 bytes grows to 1,148,576, and the bytes read so far are
                // copied over.
                if (buff.remaining() < cnum) {
                    // Need to allocate new buffer and move the old buffer.
                    int nextCapacity = buff.capacity() + INCREMENT_LENGTH_THUMBNAIL_BUFF;

                    // With a limit of 4,194,304, capacity tops out at 4,120,576, because the next
                    // step to 4,222,976 throws instead.
                    if (nextCapacity >= mSeekPreviewMaxHeepSize) {
                        throw new MovieThumbnailDownloaderException(
                                "[FAILED] Out buffer is larger" );
                    } else {
                        Log.d(TAG, "Out buffer extended: from=" +
                                buff.capacity() + ", to=" + nextCapacity);
                        ByteBuffer nextBuff = ByteBuffer.allocate(nextCapacity);
                        nextBuff.put(buff.array(), 0, buff.position());
                        buff.clear();
                        buff = nextBuff;
                    }
                }
                buff.put(block, 0, cnum);
            }
        } catch (OutOfMemoryError e) {
            throw new MovieThumbnailDownloaderException(
                    "[FAILED] Unable to read data due to OOM", e);
        } catch (IOException e) {
            throw new MovieThumbnailDownloaderException(
                    "[FAILED] Unable to read data from connection", e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                // Should ignore.
            }
        }
        return buff;
    }

    /**
     * Configs not listed here count as one byte per pixel.
     */
    private static int getBytesPerPixel(Bitmap.Config config) {
        if (config == Bitmap.Config.ARGB_8888) return 4;
        if (config == Bitmap.Config.RGB_565) return 2;
        if (config == Bitmap.Config.ARGB_4444) return 2;
        if (config == Bitmap.Config.ALPHA_8) return 1;
        return 1;
    }

    private boolean isCancelled() {
        return mCancelled;
    }

    @Override
    protected void onReset() {
        Log.enter(TAG, "onReset", null);
        mCancelled = false;
        super.onReset();
    }

    @Override
    protected void onStartLoading() {
        Log.enter(TAG, "onStartLoading", null);
        // A bitmap was already decoded, so a NO_ERROR result is delivered instead of downloading
        // again. That result carries the decoded bitmap.
        if (mThumbnailBitmap != null) {
            Result result = new Result();
            result.status = NO_ERROR;
            result.movieThumbnailData = new MovieThumbnailData(mThumbnailBitmap, mSeekPreviewParams);
            deliverResult(result);
        } else {
            forceLoad();
        }
    }

    @Override
    public void onCanceled(Result data) {
        Log.enter(TAG, "onCancel", "data=" + data);
        // The cancelled load has ended, so the flag is cleared for the next load.
        mCancelled = false;
        super.onCanceled(data);
    }

    @Override
    public void cancelLoadInBackground() {
        // Raised when a cancel is requested. The read loop checks it after each block.
        mCancelled = true;
        super.cancelLoadInBackground();
    }

    private void logd(String message) {
    }

    private void logd(String message, Throwable e) {
    }

    /**
     * Internal signal from loadThumbnailData; loadInBackground turns it into a status.
     */
    private class MovieThumbnailDownloaderException extends Exception {
        public MovieThumbnailDownloaderException() {
            super();
        }

        public MovieThumbnailDownloaderException(String detailMessage) {
            super(detailMessage);
        }

        public MovieThumbnailDownloaderException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        public MovieThumbnailDownloaderException(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * The fields are package-private and read by callers in this package; toString shows only the
     * status.
     */
    public static class Result {
        int status;
        MovieThumbnailData movieThumbnailData;

        @Override
        public String toString() {
            return "Result { status=" + status + " }";
        }
    }
}

/*
 * The displayed bitmap, kept in mBitmap, is both what onDraw frames and what getCroppedBitmap
 * cuts. frameInImage computes the frame in image pixels from the crop mode and ratio, and onDraw
 * maps it into view coordinates. Each of the three request classes starts a new thread, does its
 * I/O there and posts the result through a main-looper handler, so callbacks can touch views
 * directly.
 */
package com.nordatra.golf.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.nordatra.golf.simplecropview.callback.CropCallback;
import com.nordatra.golf.simplecropview.callback.LoadCallback;
import com.nordatra.golf.simplecropview.callback.SaveCallback;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows an image with a crop frame over it: the largest frame of the crop mode's (or the custom)
 * ratio that fits the image, centred. load, crop and save run off the main thread and report to
 * their callbacks on it.
 */
public class CropImageView extends AppCompatImageView {

    /**
     * FIT_IMAGE and FREE frame the whole image, and CUSTOM uses the ratio from setCustomRatio. The
     * other modes use 1:1, and the circle modes change only the outline that is drawn, not the
     * rectangle that is cropped.
     */
    public enum CropMode {
        FIT_IMAGE, SQUARE, CIRCLE, CIRCLE_SQUARE, CUSTOM, FREE
    }

    /**
     * Main-thread handler through which every background request reports.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mOverlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mBitmap;
    private CropMode mCropMode = CropMode.SQUARE;
    private int mRatioX = 1;
    private int mRatioY = 1;
    private int mMinFrameSizePx;
    private int mOutputWidth;
    private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.PNG;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
        // Semi-transparent black for the area outside the frame; the frame line is 2dp wide.
        mOverlayPaint.setColor(0xAA000000);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCropMode(CropMode mode) {
        mCropMode = mode;
        // Every mode except CUSTOM falls back to a 1:1 ratio, so switching away from CUSTOM drops
        // the custom ratio.
        if (mode != CropMode.CUSTOM) {
            mRatioX = 1;
            mRatioY = 1;
        }
        invalidate();
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        // Non-positive ratios are ignored, which keeps the division in frameInImage finite and
        // positive.
        if (ratioX <= 0 || ratioY <= 0) return;
        mCropMode = CropMode.CUSTOM;
        mRatioX = ratioX;
        mRatioY = ratioY;
        invalidate();
    }

    public void setMinFrameSizeInDp(int dp) {
        // Converted once with the current density and truncated: 50dp at density 2.5 is 125px.
        mMinFrameSizePx = (int) (dp * getResources().getDisplayMetrics().density);
    }

    public void setOutputWidth(int outputWidth) {
        mOutputWidth = outputWidth;
    }

    public void setCompressFormat(Bitmap.CompressFormat format) {
        mCompressFormat = format;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Only this method and CropRequest set mBitmap, so an image given as a drawable or a
        // resource gets no frame and cannot be cropped.
        mBitmap = bm;
        super.setImageBitmap(bm);
    }

    /** The frame in image pixels. */
    private RectF frameInImage() {
        // Needs mBitmap to be set; callers check it for null first.
        float w = mBitmap.getWidth(), h = mBitmap.getHeight();
        if (mCropMode == CropMode.FIT_IMAGE || mCropMode == CropMode.FREE) {
            return new RectF(0, 0, w, h);
        }
        // Tries the full width first, then shrinks to the height if the frame is too tall. A
        // 400x300 image at 1:1 tries 400x400 and falls back to 300x300 at left 50; at 16:9 it gets
        // 400x225 at top 37.5.
        float ratio = (float) mRatioX / mRatioY;
        float fw = w, fh = w / ratio;
        if (fh > h) {
            fh = h;
            fw = h * ratio;
        }
        float left = (w - fw) / 2, top = (h - fh) / 2;
        return new RectF(left, top, left + fw, top + fh);
    }

    /** The image inside the frame, scaled to the output width when one is set. */
    public Bitmap getCroppedBitmap() {
        if (mBitmap == null) return null;
        RectF f = frameInImage();
        // Edges are truncated to whole pixels and each side is kept at least 1, since a zero-sized
        // bitmap cannot be created.
        Bitmap cropped = Bitmap.createBitmap(mBitmap, (int) f.left, (int) f.top,
                Math.max(1, (int) f.width()), Math.max(1, (int) f.height()));
        if (mOutputWidth > 0 && cropped.getWidth() != mOutputWidth) {
            // The height keeps the aspect ratio: 300x225 scaled to width 150 gives 150x113,
            // because 112.5 rounds up.
            int outH = Math.max(1, Math.round(cropped.getHeight() * (float) mOutputWidth / cropped.getWidth()));
            cropped = Bitmap.createScaledBitmap(cropped, mOutputWidth, outH, true);
        }
        return cropped;
    }

    public LoadRequest load(Uri uri) {
        return new LoadRequest(uri);
    }

    public CropRequest crop(Uri uri) {
        return new CropRequest(uri);
    }

    public SaveRequest save(Bitmap bitmap) {
        return new SaveRequest(bitmap);
    }

    private Bitmap decode(Uri uri) throws Exception {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap b = BitmapFactory.decodeStream(in);
            // A stream that does not decode becomes an exception, so it reaches the request's
            // onError. The stream is closed either way.
            if (b == null) throw new IllegalArgumentException("not an image: " + uri);
            return b;
        }
    }

    public class LoadRequest {
        private final Uri mUri;

        LoadRequest(Uri uri) {
            mUri = uri;
        }

        public void execute(final LoadCallback callback) {
            new Thread(() -> {
                try {
                    final Bitmap b = decode(mUri);
                    // The bitmap is set on the main thread because view methods must run there; a
                    // null callback is allowed here.
                    mHandler.post(() -> {
                        setImageBitmap(b);
                        if (callback != null) callback.onSuccess();
                    });
                } catch (final Exception e) {
                    mHandler.post(() -> {
                        if (callback != null) callback.onError(e);
                    });
                }
            }).start();
        }
    }

    public class CropRequest {
        private final Uri mUri;

        CropRequest(Uri uri) {
            mUri = uri;
        }

        public void execute(final CropCallback callback) {
            new Thread(() -> {
                try {
                    // With no image shown, the URI is decoded and kept as mBitmap without being
                    // displayed. The Crop and Save callbacks, unlike the Load callback, must not
                    // be null.
                    if (mBitmap == null && mUri != null) mBitmap = decode(mUri);
                    final Bitmap cropped = getCroppedBitmap();
                    if (cropped == null) throw new IllegalStateException("no image to crop");
                    mHandler.post(() -> callback.onSuccess(cropped));
                } catch (final Exception e) {
                    mHandler.post(() -> callback.onError(e));
                }
            }).start();
        }
    }

    public class SaveRequest {
        private final Bitmap mBitmapToSave;

        SaveRequest(Bitmap bitmap) {
            mBitmapToSave = bitmap;
        }

        public void execute(final Uri saveUri, final SaveCallback callback) {
            new Thread(() -> {
                try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                    // Quality 100 with the chosen format; a null stream and a failed compress both
                    // end in onError.
                    if (out == null || !mBitmapToSave.compress(mCompressFormat, 100, out)) {
                        throw new IllegalStateException("could not write " + saveUri);
                    }
                    mHandler.post(() -> callback.onSuccess(saveUri));
                } catch (final Exception e) {
                    mHandler.post(() -> callback.onError(e));
                }
            }).start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || getDrawable() == null) return;
        RectF f = frameInImage();
        // Maps image pixels to view pixels through the FIT_CENTER matrix, then shifts by the
        // padding because that matrix does not include it.
        getImageMatrix().mapRect(f);
        f.offset(getPaddingLeft(), getPaddingTop());
        canvas.save();
        // Clipping out the frame darkens only what lies outside it; save and restore keep the clip
        // off the frame line.
        canvas.clipOutRect(f);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mOverlayPaint);
        canvas.restore();
        if (mCropMode == CropMode.CIRCLE || mCropMode == CropMode.CIRCLE_SQUARE) {
            canvas.drawOval(f, mFramePaint);
        } else {
            canvas.drawRect(f, mFramePaint);
        }
    }
}

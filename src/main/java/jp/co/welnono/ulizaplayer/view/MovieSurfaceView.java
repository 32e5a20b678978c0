/*
 * A SurfaceView that, once a nonzero video size is set, measures itself to the largest box within
 * its measure specs that keeps the video's aspect ratio. Without a video size it measures like a
 * plain SurfaceView.
 */
package jp.co.welnono.ulizaplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import jp.co.welnono.ulizaplayer.utility.Log;

/**
 * ムービー表示用サーフェイスビュー
 */
public class MovieSurfaceView extends SurfaceView {
    private static final String TAG = MovieSurfaceView.class.getSimpleName();

    public int mVideoWidth = 0;
    public int mVideoHeight = 0;

    public MovieSurfaceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
    
    // Video サイズセット
    public void setVideoSize(final int width, final int height) {
        mVideoWidth = width;
        mVideoHeight = height;
    }

    public boolean hasVideoSize() {
         if ((mVideoHeight == 0) || (mVideoWidth == 0)) {
            return false;
        }
        return true;
    }

    @Override
    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {

        Log.enter(TAG, "onMeasure", "");

        if (hasVideoSize()) {
            // getDefaultSize returns the spec's size for AT_MOST and EXACTLY specs, and falls back
            // to the video size for UNSPECIFIED.
            int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
            int height = getDefaultSize(mVideoHeight, heightMeasureSpec);

            if ((mVideoWidth > 0) && (mVideoHeight > 0)) {
                // Compares aspect ratios by cross-multiplying. Example: a 1920x1080 video in a
                // 1000x1000 box gives 1920*1000 > 1000*1080, so height becomes 1000*1080/1920 =
                // 562 after integer division and width stays 1000.
                if (mVideoWidth * height  > width * mVideoHeight) {
                    height = width * mVideoHeight / mVideoWidth;
                } else if (mVideoWidth * height  < width * mVideoHeight) {
                    width = height * mVideoWidth / mVideoHeight;
                }
            }

            Log.d(TAG, "onMeasure: fixed size width=" + width + ", height=" + height);

            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

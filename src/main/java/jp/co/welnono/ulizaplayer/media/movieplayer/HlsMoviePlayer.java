/*
 * Player for HLS sources that, after the base prepare, adjusts the inherited mSeekWhenPrepared for
 * resumed playback. A start position of zero or less resets the seek to 0. On devices whose model
 * name starts with "nexus ", the resume position is moved to a 500 ms step; on other devices the
 * value from the base class stands.
 */
package jp.co.welnono.ulizaplayer.media.movieplayer;

import android.content.Context;
import android.os.Build;

import jp.co.welnono.ulizaplayer.utility.Log;

public class HlsMoviePlayer extends MoviePlayer {
    private static final String TAG = HlsMoviePlayer.class.getSimpleName();

    /**
     * Constructor
     */
    public HlsMoviePlayer(Context context, MoviePlayerAsset asset) {
        super(context, asset);
    }

    @Override
    public int prepare() throws Exception {
        // The base prepare runs first, and its return value is passed through unchanged on every
        // path.
        int ret = super.prepare();

        MoviePlayerAsset asset = getAsset();
        if (asset == null) {
            // なんか変だな…
            Log.w(TAG, "asset is null, why?");
            return ret;
        }

        int resumePosition = asset.getStartPosition();
        if (resumePosition <= 0) {
            // 最初から再生するので実害なさそうだが一応
            mSeekWhenPrepared = 0;
            return ret;
        }

        // レジューム再生の場合のケアをしないといけない
        updateResumePosition(resumePosition);
        return ret;
    }

    private void updateResumePosition(int resumePosition) {
        // The model name is lowercased and must include the trailing space, so "Nexus 5" matches.
        if (!Build.MODEL.toLowerCase().startsWith("nexus ")) {
            // Nexusシリーズのみ一応
            return;
        }

        // 開始位置を500ms単位に寄せる
        if (resumePosition < 1500) {
            // 開始位置は0
            mSeekWhenPrepared = 0;
        } else {
            // 4375 -> 3500
            // 4675 -> 4500
            final int seconds = resumePosition % 1000;
            if (seconds < 500) {
                // 500ms分を引いておく
                mSeekWhenPrepared = resumePosition - seconds - 500;
            } else if (seconds > 500) {
                // 500ms分を足しておく
                mSeekWhenPrepared = resumePosition - seconds + 500;
            }
        }
        Log.d(TAG, "update startPosition: before=" + resumePosition +
                ", after=" + mSeekWhenPrepared);
    }
}

/*
 * Describes one movie for playback: title, path, permissions, skip point and rate, set through the
 * nested Builder. It also records progress that a player feeds back through updateStateFromPlayer,
 * so a later prepare can resume from mStartPosition. States are raw integers: 5 is treated as
 * finished, 3 and 4 as played, and 1 as the only state that leaves the finished state.
 */
package jp.co.welnono.ulizaplayer.media.movieplayer;

import jp.co.welnono.ulizaplayer.media.MediaContentType;
import jp.co.welnono.ulizaplayer.media.MoviePlayerInterface;

public class MoviePlayerAsset {
    protected String mTitle;
    protected String mPath;
    protected String mWebPageUrl;

    /**
     * A negative value disables skipping, 0 allows skipping anywhere, and a positive value allows
     * it from that player position on. It defaults to 0.
     */
    protected int mSkippablePosition;

    protected boolean mAllowSeekRewind;
    protected boolean mAllowSeekForward;
    protected boolean mAllowPause;
    protected boolean mAllowSkip;

    // 再生速度
    protected double mPlaybackRate = 1.0;

    protected MediaContentType mContentType = MediaContentType.UNKNOWN;

    // 直前の再生状態と再生位置
    protected int mLastPlaybackState = 0;
    /**
     * Only positive positions are stored, so a report of 0 does not erase the last known position.
     */
    protected int mLastPlaybackPosition = 0;

    /**
     * Set the first time state 3 or 4 is seen, and never cleared.
     */
    protected boolean mPlayedOnce = false;

    // 再開位置
    protected int mStartPosition;


    protected MoviePlayerAsset() {
    }

    public double getPlaybackRate() {
        return mPlaybackRate;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getPath() {
        return mPath;
    }

    public String getWebPageUrl() {
        return mWebPageUrl;
    }

    public int getSkippablePosition() {
        return mSkippablePosition;
    }

    public int getLastPlaybackState() {
        return mLastPlaybackState;
    }

    public int getLastPlaybackPosition() {
        return mLastPlaybackPosition;
    }

    public int getStartPosition() {
        return mStartPosition;
    }

    public boolean isAllowSeekRewind() {
        return mAllowSeekRewind;
    }

    public boolean isAllowSeekForward() {
        return mAllowSeekForward;
    }

    public boolean isAllowPause() {
        return mAllowPause;
    }

    public boolean isAllowSkip() {
        return mAllowSkip;
    }

    public boolean isPlayedOnce() {
        return mPlayedOnce;
    }

    /**
     * Meant to be called repeatedly with the player's current values; each call can change the
     * last state, last position, start position and played flag.
     */
    public void updateStateFromPlayer(MoviePlayerInterface player) {
        int pos = player.getCurrentPosition();
        int state = player.getCurrentState();

        // Once finished, every state except 1 is ignored, so later reports cannot overwrite the
        // finished state or its position.
        if (mLastPlaybackState == 5) {
            // 再生終了しているっぽい
            if (state != 1) {
                // 状態 1 以外では再生終了の状態を維持する
                return;
            }
        }

        if (pos > 0) {
            mLastPlaybackPosition = pos;
        }
        mLastPlaybackState = state;
        // Resetting the start position makes the next prepare begin at 0. The early return skips
        // the played-once handling for this state.
        if (state == 5) {
            // 再生終わったっぽい
            mStartPosition = 0;
            return;
        }

        // 状態 3, 4 は再生された後の状態
        if ((state == 3) ||
                (state == 4)) {
            mPlayedOnce = true;
            // Example: state 3 at 12000 sets both the last and start positions to 12000. A later
            // state 4 reporting 0 keeps 12000 for both.
            if (mLastPlaybackPosition > 0) {
                mStartPosition = mLastPlaybackPosition;
            }
        }
    }

    public boolean isPlaybackFinished() {
        return mLastPlaybackState == 5;
    }

    /**
     * Example with a skip point of 5000: position 4000 gives false, and 5000 or later gives true.
     */
    public boolean canSkip(MoviePlayerInterface player) {
        if (mSkippablePosition < 0) {
            // スキップ不可
            return false;
        }
        if (mSkippablePosition == 0) {
            // 全区間スキップ可
            return true;
        }

        // mSkippablePosition より後ならスキップ可
        return (mSkippablePosition <= player.getCurrentPosition());
    }

    public MediaContentType getContentType() {
        return mContentType;
    }

    @Override
    public String toString() {
        String name = getClass().getSimpleName() + "{";
        name += "title=\"" + mTitle + "\"";
        name += ", path=" + mPath;
        name += ", lastPlaybackState=" + MoviePlayerInterface.Util.stateToString(mLastPlaybackState);
        name += ", lastPlaybackPosition=" + mLastPlaybackPosition;
        name += ", startPosition=" + mStartPosition;
        name += "}";
        return name;
    }

    /**
     * Every setter writes straight into a single instance. build() returns that instance without
     * copying it, so setters called after build change the asset already returned.
     */
    public static class Builder {
        private final MoviePlayerAsset newAsset;

        public Builder() {
            newAsset = new MoviePlayerAsset();
        }

        public Builder setTitle(String title) {
            newAsset.mTitle = title;
            return this;
        }

        public Builder setContentType(MediaContentType contentType) {
            newAsset.mContentType = contentType;
            return this;
        }

        /**
         * ムービーのファイルパスを設定
         */
        public Builder setPath(String path) {
            newAsset.mPath = path;
            return this;
        }

        /**
         * 動画の提供元のWebアドレスを設定
         */
        public Builder setWebPageUrl(String addr) {
            newAsset.mWebPageUrl = addr;
            return this;
        }

        public Builder setSkippablePosition(int skippablePosition) {
            newAsset.mSkippablePosition = skippablePosition;
            return this;
        }

        public Builder setStartPosition(int startPosition) {
            newAsset.mStartPosition = startPosition;
            return this;
        }

        public Builder setAllowPause(boolean allowPause) {
            newAsset.mAllowPause = allowPause;
            return this;
        }

        public Builder setAllowSeekForward(boolean allowSeekForward) {
            newAsset.mAllowSeekForward = allowSeekForward;
            return this;
        }

        public Builder setAllowSeekRewind(boolean allowSeekRewind) {
            newAsset.mAllowSeekRewind = allowSeekRewind;
            return this;
        }

        public Builder setAllowSkip(boolean allowSkip) {
            newAsset.mAllowSkip = allowSkip;
            return this;
        }

        public Builder setPlaybackRate(double rate) {
            newAsset.mPlaybackRate = rate;
            return this;
        }

        public MoviePlayerAsset build() {
            return newAsset;
        }
    }
}

/*
 * Base adapter for player state listeners: onStateChanged routes stateInfo.what to one protected
 * hook per state and passes both the player and the state info along. Each hook is empty, so a
 * subclass overrides just the states it reacts to.
 */
package jp.co.welnono.ulizaplayer.media;

import jp.co.welnono.ulizaplayer.utility.Log;

public abstract class PlayerStateChangedListenerHelper implements IPlayerStateChangedListener {
    private static final String TAG = PlayerStateChangedListenerHelper.class.getSimpleName();
    @Override
    public void onStateChanged(MoviePlayerInterface player, PlayerStateInfo stateInfo) {
        // Codes in the 1000s cover buffering, preparing and seeking, and 2001 and 2002 cover video
        // size and duration, as the labels logged beside them show. Buffering, preparing and
        // seeking come as start and end pairs: 1001 and 1002, 1003 and 1004, 1005 and 1006. Any
        // other code is logged and ignored.
        switch (stateInfo.what) {
            case 1001:
                Log.enter(TAG, "onStateChanged", "BUFFERING_START");
                onBufferingStarted(player, stateInfo);
                break;
            case 1002:
                Log.enter(TAG, "onStateChanged", "BUFFERING_END");
                onBufferingCompleted(player, stateInfo);
                break;
            case 2002:
                Log.enter(TAG, "onStateChanged", "DURATION_AVAILABLE");
                onDurationAvailable(player, stateInfo);
                break;
            case 1005:
                Log.enter(TAG, "onStateChanged", "SEEK_START");
                onSeekStarted(player, stateInfo);
                break;
            case 1006:
                Log.enter(TAG, "onStateChanged", "SEEK_END");
                onSeekCompleted(player, stateInfo);
                break;
            case 1003:
                Log.enter(TAG, "onStateChanged", "PREPARING");
                onPreparing(player, stateInfo);
                break;
            case 1004:
                Log.enter(TAG, "onStateChanged", "PREPARED");
                onPrepared(player, stateInfo);
                break;
            case 2001:
                Log.enter(TAG, "onStateChanged", "VIDEO_SIZE_CHANGED");
                onVideoSizeChanged(player, stateInfo);
                break;
            default:
                Log.enter(TAG, "onStateChanged", "");
                break;
        }
    }

    /**
     * Called for code 2001; the player argument lets the hook query the player directly.
     */
    protected void onVideoSizeChanged(MoviePlayerInterface player, PlayerStateInfo stateInfo) {
        // override me.
    }

    protected void onPrepared(MoviePlayerInterface player, PlayerStateInfo stateInfo) {
        // override me.
    }

    protected void onPreparing(MoviePlayerInterface player, PlayerStateInfo stateInfo) {
        // override me.
    }

    protected void onSeekCompleted(MoviePlayerInterface player, PlayerStateInfo stateInfo) {
        // override me.
    }

    protected void onSeekStarted(MoviePlayerInterface player, PlayerStateInfo stateInfo) {
        // override me.
    }

    /**
     * Called for code 2002, the code logged as DURATION_AVAILABLE.
     */
    protected void onDurationAvailable(MoviePlayerInterface player, PlayerStateInfo stateInfo) {
        // override me.
    }

    protected void onBufferingCompleted(MoviePlayerInterface player, PlayerStateInfo stateInfo) {
        // override me.
    }

    /**
     * Called for code 1001 and paired with onBufferingCompleted for code 1002.
     */
    protected void onBufferingStarted(MoviePlayerInterface player, PlayerStateInfo stateInfo) {
        // override me.
    }
}

/*
 * Base adapter for player control listeners: onEvent maps the numeric event.what code to one
 * protected hook, and every hook is empty, so a subclass overrides only the ones it needs.
 */
package jp.co.welnono.ulizaplayer.media;

import jp.co.welnono.ulizaplayer.utility.Log;

public abstract class PlayerControlListenerHelper implements IPlayerControlListener {
    private static final String TAG = PlayerControlListenerHelper.class.getSimpleName();
    @Override
    public void onEvent(PlayerControlEvent event) {
        // The labels in the log calls name each code. Code 4 goes to onPlaying with no log line,
        // and unknown codes are logged and dropped.
        switch (event.what) {
            case 1:
                Log.enter(TAG, "onEvent", "ACTION_START");
                onStart(event);
                break;
            case 3:
                Log.enter(TAG, "onEvent", "ACTION_PAUSE");
                onPause(event);
                break;
            case 8:
                Log.enter(TAG, "onEvent", "ACTION_RESUME");
                onResume(event);
                break;
            case 5:
                Log.enter(TAG, "onEvent", "ACTION_SEEK");
                onSeek(event);
                break;
            case 9:
                Log.enter(TAG, "onEvent", "ACTION_SKIP");
                onSkip(event);
                break;
            case 2:
                Log.enter(TAG, "onEvent", "ACTION_STOP");
                onStop(event);
                break;
            case 6:
                Log.enter(TAG, "onEvent", "ACTION_COMPLETION");
                onCompletion(event);
                break;
            case 4:
                onPlaying(event);
                break;
            default:
                Log.enter(TAG, "onEvent", "");
                break;
        }
    }

    /**
     * Called for code 4 and receives the same event object that onEvent got.
     */
    protected void onPlaying(PlayerControlEvent event) {
        // override me.
    }

    protected void onCompletion(PlayerControlEvent event) {
        // override me.
    }

    protected void onStop(PlayerControlEvent event) {
        // override me.
    }

    protected void onSkip(PlayerControlEvent event) {
        // override me.
    }

    protected void onSeek(PlayerControlEvent event) {
        // override me.
    }

    protected void onResume(PlayerControlEvent event) {
        // override me.
    }

    protected void onPause(PlayerControlEvent event) {
        // override me.
    }

    /**
     * Called for code 1, the code logged as ACTION_START.
     */
    protected void onStart(PlayerControlEvent event) {
        // override me.
    }
}

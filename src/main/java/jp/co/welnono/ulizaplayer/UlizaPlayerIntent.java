package jp.co.welnono.ulizaplayer;

/**
 * This class provides intent actions for player control.
 */
public class UlizaPlayerIntent {
    /**
     * Intent action for controlling video playback.
     */
    public static final String ACTION_PLAYER_CONTROL = "jp.co.welnono.ulizaplayer.intent.action.PLAYER_CONTROL";
}

/*
 * Defines a callback for player control events; each event pairs one of the ACTION_ codes in what
 * with an int msec, both stored unchanged by PlayerControlEvent.
 */
package jp.co.welnono.ulizaplayer.media;

public interface IPlayerControlListener {
    int ACTION_START = 1;
    int ACTION_STOP = 2;
    int ACTION_PAUSE = 3;
    int ACTION_PLAYING = 4;
    int ACTION_SEEK = 5;
    int ACTION_COMPLETION = 6;
    int ACTION_RESUME = 8;
    public static final int ACTION_SKIP = 9;

    /**
     * The fields are public and mutable, so a receiver can alter the event it is given.
     */
    public class PlayerControlEvent {
        public int what;
        public int msec;

        public PlayerControlEvent(int what, int msec) {
            this.what = what;
            this.msec = msec;
        }

        @Override
        public String toString() {
            return "PlayerControlEvent [what=" + what + ", msec=" + msec + "]";
        }
    }

    void onEvent(PlayerControlEvent event);
}

/*
 * Player for wvm-format movies that reports the duration 3000 ms shorter than the base player
 * whenever the base value is positive. For example, 60000 becomes 57000, while zero or negative
 * values pass through unchanged.
 */
package jp.co.welnono.ulizaplayer.media.movieplayer;

import android.content.Context;

public class WidevineWvmMoviePlayer extends MoviePlayer {

    /**
     * Constructor
     */
    public WidevineWvmMoviePlayer(Context context, MoviePlayerAsset asset) {
        super(context, asset);
    }

    @Override
    public int getDuration() {
        int duration = super.getDuration();
        if (duration > 0) {
            // wvm形式の動画は3000ms差し引いた値をdurationとする
            duration -= 3000;
        }
        return duration;
    }
}

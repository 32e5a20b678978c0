/*
 * Defines the contract for a movie player: listener setters, the
 * prepare/start/pause/stop/skip/release lifecycle, MediaPlayerControl-style queries, integer state
 * codes and negative position markers. Util turns state codes into readable names and builds the
 * user agent.
 */
package jp.co.welnono.ulizaplayer.media;

import android.graphics.Point;
import android.view.SurfaceHolder;

import jp.co.welnono.ulizaplayer.media.movieplayer.MoviePlayerAsset;

public interface MoviePlayerInterface {
	/**
	 * STATE_UNKNOWN sits apart from the 0 to 5 range; stateToString maps it, and any other
	 * unlisted value, to "UNKNOWN".
	 */
	public static final int STATE_UNKNOWN = -2;
	public static final int STATE_IDLE = 0;
	public static final int STATE_PREPARING = 1;
	public static final int STATE_PREPARED = 2;
	public static final int STATE_PLAYING = 3;
	public static final int STATE_PAUSED = 4;
	public static final int STATE_PLAYBACK_COMPLETED = 5;

	/**
	 * Negative markers, so they can never collide with a real position, which is never below zero.
	 */
	public static final int POSITION_CONTENT_HEAD = -10000;
	public static final int POSITION_CONTENT_END = -10001;
	public static final int POSITION_CONTENT_INDEFINITE = -10002;

	interface ErrorListener {
		void onError(MoviePlayerInterface asset, Exception cause);
	}

	void setPlayerControlListener(IPlayerControlListener listener);
	void setPlayerStateListener(IPlayerStateChangedListener listener);
	void setErrorListener(ErrorListener listener);

	MoviePlayerAsset getAsset();
	
	int prepare() throws Exception;
	void start();
	void stop();
	void pause();
	void skip();
	void release();

	// MediaPlayerControl
	void seekTo(int pos);
	int getCurrentPosition();
	int getDuration();
	int getBufferPercentage();
	boolean isPlaying();
	boolean isSeeking();
	boolean canPause();
	boolean canSeekBackward();
	boolean canSeekForward();
	Point getVideoSize();
	int getCurrentState();
	void setSurfaceHolder(SurfaceHolder surfaceHolder);
	void seekWithOffset(int offset);
	double getPlaybackRate();
	void setVolume(float leftVolume, float rightVolume);

	public static final class Util {
		/**
		 * Example: 5 gives "COMPLETED", while -2 or 7 gives "UNKNOWN".
		 */
		public static final String stateToString(int state) {
			switch (state) {
			case STATE_IDLE:
				return "IDLE";
			case STATE_PREPARING:
				return "PREPARING";
			case STATE_PREPARED:
				return "PREPARED";
			case STATE_PLAYING:
				return "PLAYING";
			case STATE_PAUSED:
				return "PAUSED";
			case STATE_PLAYBACK_COMPLETED:
				return "COMPLETED";
			default:
				return "UNKNOWN";
			}
		}

		/** The player's User-Agent; players reach this Util before the package's one. */
		public static String makeUserAgent(String appName) {
			// The fully qualified name is required because the simple name Util resolves to this
			// nested class inside the interface, so writing Util.makeUserAgent here would call
			// this same method again.
			return jp.co.welnono.ulizaplayer.Util.makeUserAgent(appName);
		}
	}
}

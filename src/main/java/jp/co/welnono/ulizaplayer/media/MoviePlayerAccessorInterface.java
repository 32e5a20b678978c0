/*
 * Gives access to a player's position, asset URL and advertise flag, and lets callers dispatch
 * media key events.
 */
package jp.co.welnono.ulizaplayer.media;

import android.view.KeyEvent;

public interface MoviePlayerAccessorInterface {
	int getCurrentPosition();
	String getAssetUrl();
	boolean isPlayingAdvertise();
	boolean dispatchMediaKeys(KeyEvent event);
}

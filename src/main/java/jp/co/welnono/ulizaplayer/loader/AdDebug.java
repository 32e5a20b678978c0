package jp.co.welnono.ulizaplayer.loader;

import android.content.Context;

/**
 * Debug logging hook for the loaders. Currently does nothing.
 *
 */
public class AdDebug {

	/**
	 * @param context
	 * @param message
	 */
	public static void log(final Context context, final String message) {
	}

}

/*
 * An Application subclass that creates one WidevineController per application instance on first
 * request. It wires the controller to a listener that only logs each info, general and error event
 * through DrmHelper.
 */
package jp.co.welnono.ulizaplayer.drm.widevine;

import android.drm.DrmErrorEvent;
import android.drm.DrmEvent;
import android.drm.DrmInfoEvent;

import jp.co.welnono.ulizaplayer.app.UlizaPlayerApplication;
import jp.co.welnono.ulizaplayer.drm.DrmHelper;
import jp.co.welnono.ulizaplayer.utility.Log;

public class WidevineApplication extends UlizaPlayerApplication {
	private static final String TAG = WidevineApplication.class.getSimpleName();
	private WidevineController widevineController = null;

	/**
	 * Repeated calls return the same controller. The controller's initialize runs only on first
	 * creation, so the logging listener is installed once.
	 */
	public WidevineController initialize() {
		if (widevineController == null) {
			Log.v(TAG, "Instantiate new Widevine Controller");

			// The constructor already builds a DrmManagerClient, so initialize below reuses it and
			// only attaches the callbacks.
			widevineController = new WidevineController(this);
			widevineController.initialize(this, new WidevineController.Listener() {
				@Override
				public void onEvent(DrmInfoEvent event) {
					Log.enter(TAG, "onEvent", DrmHelper.toMessage(event));
				}

				@Override
				public void onEvent(DrmEvent event) {
					Log.enter(TAG, "onEvent", DrmHelper.toMessage(event));
				}

				@Override
				public void onEvent(DrmErrorEvent event, String detail) {
					// The detail string passed with error events is not part of this log line.
					Log.enter(TAG, "onEvent", DrmHelper.toMessage(event));
				}
			});
		} else {
			Log.v(TAG, "Widevine Controller already exists");
		}

		return widevineController;
	}
}

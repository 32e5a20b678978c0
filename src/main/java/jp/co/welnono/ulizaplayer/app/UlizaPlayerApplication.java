/*
 * Sets up the process-wide singletons when the app starts: the logger first, then remote
 * environment settings, then app settings. Unless the environment is streaming-only, it also logs
 * the save paths.
 */
package jp.co.welnono.ulizaplayer.app;

import android.app.Application;

import jp.co.welnono.ulizaplayer.AppSettings;
import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.utility.Log;

/**
 * Define application behaviour
 *  - Build AppSettings
 *  - Build RemoteEnv
 */
public class UlizaPlayerApplication extends Application {
	private static final String TAG = "UlizaPlayerApplication";

	/**
	 * Cached RemoteEnv settings object.
	 */
	@SuppressWarnings("FieldCanBeLocal")
	private RemoteEnv mRemoteEnv = null;

	/**
	 * Cached AppSettings settings object.
	 */
	@SuppressWarnings("FieldCanBeLocal")
	private AppSettings mAppSettings = null;

	@Override
	public void onCreate() {
		// The logger is created before the first Log call and before super.onCreate, so entry
		// logging works.
		Log.createInstance(this);
		Log.enter(TAG, "onCreate", "");
		super.onCreate();

		mRemoteEnv = RemoteEnv.createInstance(this);
		mAppSettings = AppSettings.createInstance(this, true);

		if (!RemoteEnv.isStreamingOnly()) {
			Log.i("UlizaPlayer", "getSavedPath: " + AppSettings.getSavePath());
			Log.i("UlizaPlayer", "getCorrectSavePath: " + AppSettings.getCorrectSavePath());
		}
	}

}

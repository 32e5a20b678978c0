/*
 * Keeps one process-wide Google Cast video manager and launches the cast controller screen. The
 * context-taking getter checks remote settings, then creates and configures the manager on first
 * use and caches it in a static field. The plain getter and the launcher only read that field, so
 * the getter returns null and the launcher does nothing until the context-taking getter has
 * succeeded once.
 */
package jp.co.welnono.ulizaplayer.cast;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager;
import com.google.android.libraries.cast.companionlibrary.utils.Utils;

import jp.co.welnono.castcompanionlibrary.cast.player.VideoCastControllerActivity;
import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.utility.Log;

import org.json.JSONObject;

/**
 * Encapsulates VideoCastManager initialization for global reuse.
 *
 */
public class CastManagerWrapper {
	private static final String TAG = "CastManagerWrapper";

	private static VideoCastManager mCastManager = null;

	/**
	 * Returns the cached manager without any checks, so it is null until getCastManager(Context)
	 * has initialized it.
	 */
	public static VideoCastManager getCastManager() {
		return mCastManager;
	}

	@SuppressWarnings("deprecation")
	public static synchronized VideoCastManager getCastManager(final Context context) {
		// These checks run before the cache lookup, so a disallowed cast setting or an empty app
		// id yields null even after the manager has been initialized.
		if (!RemoteEnv.isAllowGoogleCast()) {
			return null;
		}
		String castAppId = RemoteEnv.getCastAppId();
		if (TextUtils.isEmpty(castAppId)) {
			return null;
		}

		if (null == mCastManager) {
			Log.d(TAG, "initialize VideoCastManager with castAppId=" + castAppId);
			mCastManager = VideoCastManager.initialize(context, castAppId,
					VideoCastControllerActivity.class, "urn:x-cast:jp.uliza.cast.mediaplayer");
			// Nothing is cached on failure, so the next call tries initialization again.
			if (null == mCastManager) {
				Log.d(TAG, "Unable to initialize VideoCastManager");
				return null;
			}
			mCastManager.enableFeatures(8);
			mCastManager.setStopOnDisconnect(true);
			mCastManager.setCastControllerImmersive(false);
		}

		return mCastManager;
	}

	public static void startVideoCastControllerActivity(final Context context,
														final MediaInfo mediaInfo,
														final int startPoint,
														final boolean shouldStart,
														final JSONObject customData) {
		Log.enter(TAG, "startVideoCastControllerActivity", "");

		// Returns silently when no manager exists yet; customData travels as its JSON text under
		// the customData extra.
		if (null == mCastManager) {
			Log.d(TAG, "Unable start VideoCastControllerActivity because CastManager is not " +
					"initialized yet");
			return;
		}

		Intent intent = new Intent(context, VideoCastControllerActivity.class);
		intent.putExtra("media", Utils.mediaInfoToBundle(mediaInfo));
		intent.putExtra("startPoint", startPoint);
		intent.putExtra("shouldStart", shouldStart);
		if (null != customData) {
			Log.d(TAG, "Cast customData: " + customData.toString());
			intent.putExtra("customData", customData.toString());
		}

		mCastManager.getPreferenceAccessor().saveBooleanToPreference(
				"ccl-start-cast-activity", true);
		context.startActivity(intent);
		return;
	}
}

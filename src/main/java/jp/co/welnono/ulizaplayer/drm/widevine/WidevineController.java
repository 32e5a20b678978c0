/*
 * Wraps an Android DrmManagerClient for Widevine. It builds rights-acquisition requests from a
 * WidevineSettings object and a content path, then checks, acquires or removes rights and reads
 * back constraint values. initialize installs client callbacks that repost each error, info and
 * general event onto the main looper and hand it to the current Listener. setWidevineSettings must
 * be called before hasRights, acquireRights or removeRights: without settings, getDrmInfoRequest
 * returns null and those methods return false. release clears the listener and settings, so later
 * events are dropped and requests fail until new settings are set.
 */
package jp.co.welnono.ulizaplayer.drm.widevine;

import android.content.ContentValues;
import android.content.Context;
import android.drm.DrmErrorEvent;
import android.drm.DrmEvent;
import android.drm.DrmInfoEvent;
import android.drm.DrmInfoRequest;
import android.drm.DrmManagerClient;
import android.drm.DrmManagerClient.OnErrorListener;
import android.drm.DrmManagerClient.OnEventListener;
import android.drm.DrmManagerClient.OnInfoListener;
import android.drm.DrmStore;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Set;

import jp.co.welnono.ulizaplayer.AppSettings;
import jp.co.welnono.ulizaplayer.utility.Log;

public class WidevineController {
	private static final String TAG = WidevineController.class.getSimpleName();
	private DrmManagerClient mDrmManager = null;
	
	private Listener eventListener = null;
	private WidevineSettings mSettings = null;

	/**
	 * The client is created eagerly here, and initialize reuses it instead of creating a second
	 * one.
	 */
	public WidevineController(Context context) {
		mDrmManager = new DrmManagerClient(context);
	}

	public Listener getListener() {
		return eventListener;
	}

	public void setListener(Listener eventListener) {
		this.eventListener = eventListener;
	}

	public void setWidevineSettings(
			WidevineSettings widevineSettings) {
		mSettings = widevineSettings;
	}

	/**
	 * Each call replaces the listener and sets all three client callbacks again, so calling it
	 * twice does not stack handlers.
	 */
	public void initialize(Context context, Listener eventListener) {
		Log.v(TAG, "initialize:");

		this.eventListener = eventListener;

		if (mDrmManager == null) {
			Log.v(TAG, "mDrmManager is null");

			mDrmManager = new DrmManagerClient(context);
		} else {
			Log.v(TAG, "mDrmManager is not null");
		}

		mDrmManager.setOnErrorListener(new OnErrorListener() {
			@Override
			public void onError(DrmManagerClient client, final DrmErrorEvent event) {
				Log.enter(TAG, "onError", "");
				String message = event.getMessage();
				// An empty message ends handling here, so the listener is never told about such
				// errors.
				if (TextUtils.isEmpty(message)) {
					Log.e(TAG, "type=" + event.getType() + " lastError=empty message=empty");
					return;
				}

				// The event message is used as the content path for the constraint lookup.
				// getLastError returns null when the stored error is ok, and an empty string when
				// no constraints are found.
				final String detail = getLastError(message);
				Log.e(TAG, "type=" + event.getType() +
						" lastError=" + detail + " message=" + message);
				// Posting to the main looper delivers listener calls on the main thread. The
				// listener field is read only when the runnable runs, so a listener cleared by
				// release in the meantime receives nothing.
				new Handler(Looper.getMainLooper())
				.post(new Runnable() {
					@Override
					public void run() {
						Log.enter(TAG, "run", "");
						if (WidevineController.this.eventListener != null)
							WidevineController.this.eventListener.onEvent(event, detail);
					}
				});
			}

		});

		mDrmManager.setOnEventListener(new OnEventListener() {
			@Override
			public void onEvent(DrmManagerClient client, final DrmEvent event) {
				Log.enter(TAG, "onEvent", "type=" + event.getType());
				new Handler(Looper.getMainLooper())
				.post(new Runnable() {
					@Override
					public void run() {
						Log.enter(TAG, "run", "");
						if (WidevineController.this.eventListener != null)
							WidevineController.this.eventListener.onEvent(event);
					}
				});
			}
		});

		mDrmManager.setOnInfoListener(new OnInfoListener() {
			@Override
			public void onInfo(DrmManagerClient client, final DrmInfoEvent event) {
				Log.enter(TAG, "onInfo", "type=" + event.getType());
				new Handler(Looper.getMainLooper())
				.post(new Runnable() {
					@Override
					public void run() {
						Log.enter(TAG, "run", "");
						if (WidevineController.this.eventListener != null)
							WidevineController.this.eventListener.onEvent(event);
					}
				});
			}
		});
	}

	/**
	 * Returns null until setWidevineSettings has been called. Otherwise it builds a new request on
	 * every call from the current settings, with videoPath as the asset URI.
	 */
	public DrmInfoRequest getDrmInfoRequest(String videoPath) {
		Log.v(TAG, "getDrmInfoRequest:");

		DrmInfoRequest drmInfoRequest = null;

		if (mSettings == null) {
			Log.e(TAG, "WidevineSettings have not set yet");
			return null;
		}

		drmInfoRequest =
				new DrmInfoRequest(DrmInfoRequest.TYPE_RIGHTS_ACQUISITION_INFO, mSettings.getMimeType());

		drmInfoRequest.put("WVDRMServerKey", mSettings.getDrmServerUri());
		drmInfoRequest.put("WVDeviceIDKey", mSettings.getDeviceId());
		drmInfoRequest.put("WVPortalKey", mSettings.getPortal());
		drmInfoRequest.put("WVAssetURIKey", videoPath);

		return drmInfoRequest;
	}

	public boolean hasRights(String videoPath){
		Log.v(TAG, "hasRights:");

		boolean ret = false;

		DrmInfoRequest drmInfoRequest = getDrmInfoRequest(videoPath);
		if (drmInfoRequest == null) {
			Log.d(TAG, "hasRights: Could not obtain DrmInfoRequest: " + videoPath);
			return false;
		}

		/** Pre-register a license by acquireDrmInfo */
		mDrmManager.acquireDrmInfo(drmInfoRequest);

		/** Check if right for DRM asset exist. */
		if(mDrmManager.checkRightsStatus(videoPath, DrmStore.Action.PLAY)==0){
			// Only a status of zero counts as valid rights; any other status yields false.
			ret = true;
			Log.d(TAG, "hasRights: Right have been installed and valid: " + videoPath);
		} else {
			Log.d(TAG, "hasRights: Right have not been installed or expired: " + videoPath);
		}

		return ret;
	}

	public boolean acquireRights(String videoPath, String streamID, String userData) {
		Log.v(TAG, "acquireRights:");
		boolean ret = false;
		int result = -1;

		DrmInfoRequest drmInfoRequest = getDrmInfoRequest(videoPath);
		if (drmInfoRequest == null)
			return false;

		// Stream ID and user data are optional keys, added on top of those from getDrmInfoRequest
		// only when they are given.
		if (streamID != null)
			drmInfoRequest.put("WVStreamIDKey", streamID);
		if (userData != null)
			drmInfoRequest.put("WVCAUserDataKey", userData);

		if (videoPath.startsWith("/") || videoPath.startsWith("file:") || videoPath.startsWith("widevine:///")) {
			try {
				Uri uri = Uri.parse(videoPath);
				String path = uri.getPath();
				Log.d(TAG, "path:" + path);
				File file = new File(path);
				Log.d(TAG, "exists: " + file.exists());
				Log.d(TAG, "canRead: " + file.canRead());
				FileInputStream fis = new FileInputStream(path);
				FileDescriptor fd = fis.getFD();
				if (fd.valid()) {
					drmInfoRequest.put("FileDescriptorKey", fd.toString());
				}
				result = mDrmManager.acquireRights(drmInfoRequest);
				Log.v(TAG, "acquireRights:" + videoPath + " Ret; " + result);
				fis.close();
			} catch (IOException e) {
				// If the file cannot be opened, rights are still requested without the descriptor
				// key, so a missing local file does not stop acquisition.
				result = mDrmManager.acquireRights(drmInfoRequest);
				Log.v(TAG, "INFO2; acquireRights:" + videoPath + " Ret; " + result);
			}
		} else {
			result = mDrmManager.acquireRights(drmInfoRequest);
		}

		// Only a result of zero counts as success.
		if (result == 0) {
			ret = true;
			Log.v(TAG,"Success; acquireRights:" + videoPath);
		} else {
			Log.e(TAG, "Error; acquireRights:" + videoPath + " Ret; " + result);
		}

		return ret;
	}

	public boolean removeRights(String videoPath) {
		Log.v(TAG, "removeRights:");
		boolean ret = false;

		DrmInfoRequest drmInfoRequest = getDrmInfoRequest(videoPath);
		if (drmInfoRequest == null)
			return false;

		// Drm info is acquired for the path before removal, in the same order hasRights uses
		// before its status check.
		mDrmManager.acquireDrmInfo(drmInfoRequest);

		if(mDrmManager.removeRights(videoPath)==0){
			ret = true;
			Log.v(TAG, "Success; removeRights: " + videoPath);
		} else {
			Log.e(TAG, "Error; removeRights: " + videoPath);
		}

		return ret;
	}

	public String getLastError(String videoPath) {
		String lastError = null;

		Uri uri = Uri.parse(videoPath);
		if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
			videoPath = uri.buildUpon().scheme("widevine").clearQuery().fragment(null)
					.toString();
		}

		ContentValues contentValues = acquireConstraints(videoPath);
		if (contentValues == null)
			return "";

		if (contentValues.containsKey("WVLastErrorKey")) {
			lastError = contentValues.getAsString("WVLastErrorKey");
		}

		// A stored value of ok means no error and is reported as null, while missing constraints
		// give an empty string.
		if ("ok".equals(lastError)) {
			lastError = null;
		}

		return lastError;
	}

	/**
	 * Looks up constraints for the default action first, and tries the play action only when that
	 * returns null. An empty path returns null without querying the client.
	 */
	public ContentValues acquireConstraints(String videoPath) {
		Log.v(TAG, "acquireConstraints:");

		if (mDrmManager == null)
			return null;

		if (TextUtils.isEmpty(videoPath))
			return null;

		ContentValues contentValues =
				mDrmManager.getConstraints(videoPath, DrmStore.Action.DEFAULT);

		if (contentValues == null)
			contentValues =
				mDrmManager.getConstraints(videoPath, DrmStore.Action.PLAY);

		return contentValues;
	}

	public int removeAllRights() {
		Log.v(TAG, "removeAllRights:");

		return mDrmManager.removeAllRights();
	}

	/**
	 * The handlers installed by initialize call each method on the main thread. The error variant
	 * carries the result of getLastError, which may be null.
	 */
	public interface Listener {
		void onEvent(DrmErrorEvent event, String detail);
		void onEvent(DrmEvent event);
		void onEvent(DrmInfoEvent event);
	}

	/**
	 * Widevine DRM コントローラーの解放.
	 */
	public void release() {
		// Only the log text depends on the platform version. The method then clears the listener
		// and settings, so later events are dropped and getDrmInfoRequest returns null until new
		// settings are set.
		Log.v(TAG, "release:");

		if (mDrmManager != null) {
			if (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT) {
				Log.v(TAG, "drmManagerClient is released");
			} else {
				Log.v(TAG, "*** drmManagerClient is't released ***");
			}
		}

		eventListener = null;
		mSettings = null;
	}

	/**
	 * Logs every constraint key and value for a path, after mapping the path to the form used for
	 * the lookup. Nothing is logged for an empty path or when no constraints are found.
	 */
	public void dumpConstraints(String videoPath) {
		if (TextUtils.isEmpty(videoPath))
			return;

		// DRMでアクセスするためのURI(widevine)に変換
		if (videoPath.startsWith("http")) {
			videoPath = Uri.parse(videoPath).buildUpon().scheme("widevine")
					.clearQuery().build().toString();
		} else if (videoPath.startsWith("widevine:")) {
			videoPath = Uri.parse(videoPath).buildUpon().clearQuery().build().toString();
		} else { // DownLoadコンテンツの場合、アクセス先を変更
			// Paths that start with the save path are rebased onto the corrected save path, and
			// only when both settings are non-empty. String.replace swaps every occurrence of the
			// save-path text, not just the leading one.
			final String src = AppSettings.getSavePath();
			final String dst = AppSettings.getCorrectSavePath();
			if (!TextUtils.isEmpty(src) && !TextUtils.isEmpty(dst)) {
				if (videoPath.startsWith(src)) {
					videoPath = videoPath.replace(src, dst);
				}
			}
		}

		ContentValues contentValues = acquireConstraints(videoPath);
		if (contentValues == null)
			return;

		Set<String> keys = contentValues.keySet();
		for (String key : keys) {
			Log.d(TAG, "key["+ key +"]: " + contentValues.get(key));
		}

	}

}

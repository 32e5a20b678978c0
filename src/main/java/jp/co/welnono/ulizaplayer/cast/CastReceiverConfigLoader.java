/*
 * Loads the cast receiver configuration as a JSON string, preferring a remote copy over a bundled
 * local one. The local config is read first and kept in the result. The remote text replaces it
 * only if the remote URL is set, the download returns 0, and the body is non-empty and parses as
 * JSON.
 */
package jp.co.welnono.ulizaplayer.cast;

import android.content.Context;
import android.text.TextUtils;

import java.nio.ByteBuffer;

import jp.co.welnono.ulizaplayer.loader.HttpGetAsyncTaskLoader;
import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.ResourceUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CastReceiverConfigLoader extends HttpGetAsyncTaskLoader {
	private static final String TAG = "CastReceiverConfigLoader";
	private final int BUFFER_LENGTH = 1024*100;

	public static class Result {
		public String jsonString = null;
	}

	public CastReceiverConfigLoader(final Context context) {
		super(context);
	}

	@Override
	public Result loadInBackground() {
		Log.enter(TAG, "loadInBackground", "");
		final Result result = new Result();
		// local default config is kept when the remote one can't be used
		result.jsonString = loadDefaultConfig();

		// Every early return below yields the local default, which is null if the local resource
		// can't be loaded.
		final String url = RemoteEnv.getCastReceiverConfig();
		if (TextUtils.isEmpty(url)) {
			Log.d(TAG, "No load castReceiverConfig since url is empty");
			return result;
		}

		// Uses the same 102400-byte buffer as the media info loader; the body is used only when
		// acquireData returns 0.
		final ByteBuffer buf = ByteBuffer.allocate(BUFFER_LENGTH);
		int loaderResult = acquireData(url, buf);
		if (loaderResult != 0) {
			Log.d(TAG, "Failed to load receiver config: error=" + loaderResult);
			return result;
		}

		try {
			String s = (buf.position() > 0)
					? new String(buf.array(), 0, buf.position())
					: null;
			if (TextUtils.isEmpty(s)) {
				Log.d(TAG, "Json string is empty");
				return result;
			}

			JSONTokener jt = new JSONTokener(s);
			if (null == jt.nextValue()) {
				Log.d(TAG, "Failed to decode string");
				return result;
			}
			result.jsonString = s;
		}
		catch (JSONException e) {
			// A parse error also leaves the local default in place.
			Log.e(TAG, "Failed to decode string", e);
		}

		return result;
	}

	private String loadDefaultConfig() {
		JSONObject jsonObject = ResourceUtils.loadJsonObjFromLocal(getContext(), "cast_receiver_config");
		return (null != jsonObject) ? jsonObject.toString() : null;
	}
}

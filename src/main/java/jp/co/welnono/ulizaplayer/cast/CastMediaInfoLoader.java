/*
 * Fetches cast media info over HTTP in a background loader and returns the raw JSON text with a
 * status code. The request URL is the remote-configured endpoint plus optional castvideoid and sid
 * taken from the player parameters. loadInBackground downloads into a fixed buffer and checks that
 * the body is non-empty and parses as JSON. Only loaderError 0 means jsonString is set.
 */
package jp.co.welnono.ulizaplayer.cast;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.nio.ByteBuffer;

import jp.co.welnono.ulizaplayer.loader.HttpGetAsyncTaskLoader;
import jp.co.welnono.ulizaplayer.media.MoviePlayerParam;
import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.utility.Log;

import org.json.JSONException;
import org.json.JSONTokener;

public class CastMediaInfoLoader extends HttpGetAsyncTaskLoader {
	private static final String TAG = "CastMediaInfoLoader";

	private final int BUFFER_LENGTH = 1024*100;
	private final MoviePlayerParam mMoviePlayerParam;

	public static class Result {
		/**
		 * Ends as 0 on success; on failure it is 1 for an empty URL, 10006 for an empty body, 1000
		 * for a JSON error, or the nonzero acquireData code unchanged.
		 */
		public int loaderError = -1;
		public String jsonString = null;
	}

	public CastMediaInfoLoader(final Context context,
							   final MoviePlayerParam moviePlayerParam) {
		super(context);
		mMoviePlayerParam = moviePlayerParam;
	}

	/**
	 * Returns null when the endpoint is empty or URL building throws. Empty ids are left off, so a
	 * null player param gives the bare endpoint, and an empty sid adds only castvideoid.
	 */
	protected String generateUrl() {
		String castVideoId = mMoviePlayerParam != null ? mMoviePlayerParam.getCastVideoId() : null;
		String sid = mMoviePlayerParam != null ? mMoviePlayerParam.getSid() : null;

		String castMediaInfo = RemoteEnv.getCastMediaInfo();
		if (TextUtils.isEmpty(castMediaInfo)) {
			Log.d(TAG, "CastMediaInfo API is empty");
			return null;
		}

		Log.d(TAG, "CastMediaInfo=" + castMediaInfo
				+ ", castvideoid=" + castVideoId
				+ ", sid=" + sid);

		String url = null;
		try {
			Uri.Builder builder = Uri.parse(castMediaInfo).buildUpon();
			if (!TextUtils.isEmpty(castVideoId)) {
				builder.appendQueryParameter("castvideoid", castVideoId);
			}
			if (!TextUtils.isEmpty(sid)) {
				builder.appendQueryParameter("sid", sid);
			}
			url = builder.build().toString();
		} catch (Exception e) {
			Log.d(TAG, "Failed to construct url for loading CastMediaInfo", e);
		}

		return url;
	}

	@Override
	public Result loadInBackground() {
		Log.enter(TAG, "loadInBackground", "");

		final Result result = new Result();
		final String url = generateUrl();
		if (TextUtils.isEmpty(url)) {
			Log.v(TAG, "No load CastMediaInfo since url is empty");
			result.loaderError = 1;
			return result;
		}

		// Allocates 102400 bytes; only the bytes up to position() are read back.
		final ByteBuffer buf = ByteBuffer.allocate(BUFFER_LENGTH);

		result.loaderError = acquireData(url, buf);
		if (result.loaderError != 0) {
			Log.e(TAG, "Failed to load the data: result.loaderError=" + result.loaderError);
			return result;
		}

		try {
			// The bytes are decoded with the platform default charset.
			String s = (buf.position() > 0)
					? new String(buf.array(), 0, buf.position())
					: null;
			if (TextUtils.isEmpty(s)) {
				Log.d(TAG, "Response data is empty string");
				result.loaderError = 10006;
				return result;
			}

			JSONTokener jt = new JSONTokener(new String(buf.array(), 0, buf.position()));
			if (null == jt.nextValue()) {
				Log.d(TAG, "Unable to decode Json string");
				result.loaderError = 1000;
				return result;
			}

			result.jsonString = s;
			result.loaderError = 0;
		}
		catch (JSONException e) {
			Log.e(TAG, "Unable to decode Json string", e);
			result.loaderError = 1000;
		}

		return result;
	}
}

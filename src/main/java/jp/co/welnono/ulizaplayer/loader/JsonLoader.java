/*
 * Fetches one URL with the inherited GET retry logic into a fixed 100 KB buffer and wraps the
 * outcome in a Result. The Result holds the loader error code and, on success, the body text: a
 * JSON object or array in compact form, or the raw text when it doesn't parse.
 */
package jp.co.welnono.ulizaplayer.loader;

import static jp.co.welnono.ulizaplayer.loader.LoaderErrors.ERROR_UNKNOWN;
import static jp.co.welnono.ulizaplayer.loader.LoaderErrors.NO_ERROR;

import android.content.Context;
import android.text.TextUtils;

import java.nio.ByteBuffer;

import jp.co.welnono.ulizaplayer.utility.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Asynchronouse loader for JSON contents.
 * 
 */
public class JsonLoader extends HttpGetAsyncTaskLoader {

    // ------------------------------------------------------------------
    //   Fields
    // ------------------------------------------------------------------
	private static final String TAG = "JsonLoader";

	private final String mUrl;

	/**
	 * 102400 bytes. A larger body ends with HTTP_RESPONSE_TOO_LONG, either from the Content-Length
	 * check or from a buffer overflow while reading.
	 */
	private final int BUFFER_LENGTH = 100 * 1024;

    // ------------------------------------------------------------------
    //   Public method
    // ------------------------------------------------------------------
    public JsonLoader(Context context, String url) {
		super(context);
		mUrl = url;
	}

    public String getUrl() {
        return mUrl;
    }

    // ------------------------------------------------------------------
    //   Override method
    // ------------------------------------------------------------------
	@Override
	public Result loadInBackground() {
		Log.enter(TAG, "loadInBackground", "");
		final Result result = new Result();
        if (TextUtils.isEmpty(mUrl)) {
	        Log.v(TAG, "No load json since url is empty");
			result.loaderError = ERROR_UNKNOWN;
	        return result;
        }

		final ByteBuffer byteBuffer = ByteBuffer.allocate(BUFFER_LENGTH);
		// The two-argument overload passes null post data, so this is a plain GET. It returns
		// NO_ERROR or one of the LoaderErrors codes.
		result.loaderError = acquireData(mUrl, byteBuffer);
		if (result.loaderError != NO_ERROR) {
			Log.e(TAG, "Failed to load the data: result.loaderError=" + result.loaderError);
	        return result;
		}

		try {
			// position() marks how many bytes the read loop stored. The bytes are decoded with the
			// platform default charset.
			final String jsonString = new String(byteBuffer.array(), 0, byteBuffer.position());
			// A top-level string, number, boolean or null matches neither branch, which leaves
			// jsonString null even though loaderError is NO_ERROR.
			Object json = new JSONTokener(jsonString).nextValue();
			if (json instanceof JSONObject) {
				result.jsonString = new JSONObject(json.toString()).toString();
			} else if (json instanceof JSONArray) {
				result.jsonString = new JSONArray(json.toString()).toString();
			}
		} catch (JSONException e) {
			Log.e(TAG, "JSONException=", e);
			// json以外の場合、Textとして返す
			final String jsonString = new String(byteBuffer.array(), 0, byteBuffer.position());
			result.jsonString = jsonString;
		}

		return result;
	}
    
    // ------------------------------------------------------------------
    //   Inner class
    // ------------------------------------------------------------------

	public static class Result {

		// HTTPロードの認証エラーなど含む
		public int loaderError = -1;

		/**
		 * Stays null on an empty URL, on a failed request or on a scalar JSON body.
		 */
		public String jsonString = null;
	}

}

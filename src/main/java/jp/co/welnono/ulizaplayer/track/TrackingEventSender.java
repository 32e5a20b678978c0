/*
 * Sends one tracking request per intent as an IntentService background job. onHandleIntent accepts
 * only ACTION_SEND intents that carry a request URL and passes them to sendRequest. sendRequest
 * adds the WebView CookieManager's cookies and, optionally, a custom User-Agent, then writes any
 * Set-Cookie response headers back into that same store. Any outcome other than HTTP 200 is
 * broadcast as ACTION_SEND_FAILED, with the URL and either the HTTP code or one of the local
 * 1000-range codes.
 */
package jp.co.welnono.ulizaplayer.track;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;

import jp.co.welnono.ulizaplayer.Util;
import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.utility.Log;

/**
 * Intent を受け取って、トラッキング用 URL にリクエストを送信する
 */
public class TrackingEventSender extends IntentService {

	private static final String TAG = "TrackingEventSender";

	public static final String ACTION_SEND = "jp.co.welnono.ulizaplayer.action.TRACKING_EVNET_SEND";
	public static final String ACTION_SEND_FAILED = "jp.co.welnono.ulizaplayer.action.TRACKING_EVNET_SEND_FAILED";
	public static final String PARAM_KEY_REQUEST_URL = "request_url";
	public static final String PARAM_KEY_STATUS_CODE = "status_code";

	/**
	 * Local codes start at 1000, above the HTTP status range, so a receiver can tell them apart
	 * from a server response.
	 */
	public static final int STATUS_UNKNOWN = 1000;
	public static final int STATUS_REQUEST_TIMEOUT = 1001;
	public static final int STATUS_URL_MALFORMED = 1002;


	public TrackingEventSender() {
		super(TAG);
	}

	public TrackingEventSender(String name) {
		super(name);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Log.enter(TAG, "onHandleIntent", "");

		// Intents without this action or without a request URL extra are dropped silently, and
		// nothing is broadcast for them.
		if (intent == null || TextUtils.isEmpty(intent.getAction())) {
			return;
		} else if (!ACTION_SEND.equals(intent.getAction())) {
			return;
		} else if (!intent.hasExtra(PARAM_KEY_REQUEST_URL)) {
			return;
		}

		sendRequest(intent);
	}


	protected void sendRequest(Intent intent) {
		Log.enter(TAG, "sendRequest", "");

		String requestUrl = null;
		BufferedReader br = null;
		HttpURLConnection conn = null;

		int statusCode = STATUS_UNKNOWN;

		try {
			requestUrl = intent.getStringExtra(PARAM_KEY_REQUEST_URL);

			URL url = new URL(requestUrl);
			// The connection is wrapped for Firebase Performance monitoring; the URL is expected
			// to be http or https, since the result is cast to HttpURLConnection.
			conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

			if (RemoteEnv.isCustomUserAgentEnabled()) {
				String ua = Util.makeUserAgent(null);
				conn.setRequestProperty("User-Agent", ua);
			}

			CookieManager cm = CookieManager.getInstance();
			String cs = cm.getCookie(requestUrl);
			if (cs != null) {
				conn.setRequestProperty("Cookie", cs);
			}

			conn.connect();


			// Read before getInputStream, because for a 4xx or 5xx status getInputStream throws an
			// IOException, and the catch block below then resets the code and re-reads it.
			statusCode = conn.getResponseCode();
			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));


			StringBuilder sb = new StringBuilder();
			String str = null;
			while ((str = br.readLine()) != null) {
				sb.append(str);
			}


			List<String> setCookieHeaderValues = conn.getHeaderFields().get("Set-Cookie");
			if (setCookieHeaderValues != null) {
				for (String v : setCookieHeaderValues) {
					cm.setCookie(conn.getURL().toString(), v);
					Log.d(TAG, "setCookie:" + v);
				}
			}

			Log.v(TAG, "Sent Tracking Completely: " + requestUrl);


		} catch (MalformedURLException e) {
			// MalformedURLException and SocketTimeoutException are subclasses of IOException, so
			// they must be caught before the general handler to keep their own codes.
			Log.d(TAG, "URL is malformed: " + requestUrl, e);

			statusCode = STATUS_URL_MALFORMED;

		} catch (SocketTimeoutException e) {
			Log.d(TAG, "Socket Timeout: " + requestUrl, e);

			statusCode = STATUS_REQUEST_TIMEOUT;

		} catch (IOException e) {
			Log.d(TAG, "Caught Exception while sending request", e);

			statusCode = STATUS_UNKNOWN;

			String errorMessage = e.getMessage();
			if (errorMessage != null &&
				errorMessage.indexOf("Received authentication challenge is null") != -1) {
				/*
				 * java.io.IOException: Received authentication challenge is null の場合は
				 * 認証エラー (401) として扱う。
				 */
				statusCode = 401;
			} else {

				// For any other IOException, such as getInputStream failing on a 404, the code is
				// read again from the connection; if that also fails the status stays
				// STATUS_UNKNOWN.
				if (conn != null) {
					try {
						statusCode = conn.getResponseCode();
					} catch (IOException ioe2) {
						Log.d(TAG, "Caught IOException with 2nd getResponseCode", ioe2);
					}
				}
			}


		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
				}
			}

			if (conn != null) {
				conn.disconnect();
			}
		}


		// Every status other than 200 triggers the failure broadcast, including other 2xx codes
		// such as 204 and the local 1000-range codes.
		if (statusCode != HttpURLConnection.HTTP_OK) {
			Intent i = new Intent(ACTION_SEND_FAILED);
			i.putExtra(PARAM_KEY_REQUEST_URL, requestUrl);
			i.putExtra(PARAM_KEY_STATUS_CODE, statusCode);
			sendBroadcast(i);
		}
	}

}

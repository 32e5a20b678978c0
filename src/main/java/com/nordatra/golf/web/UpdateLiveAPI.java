/*
 * Sends a PUT to the live-update endpoint, built from a map of parameters, and records the outcome
 * as a Constant.ErrorServer value. execUpdateLive calls execUpdate and maps the HTTP status or
 * exception type to a result in mResult. Callers read that result with getmResult, so the read
 * must come after the call. The result starts as NONE and is overwritten on every call unless the
 * response is null.
 */
package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

@SuppressWarnings("deprecation")
public class UpdateLiveAPI extends AbstractWebAPI {
	private String TAG = UpdateLiveAPI.class.getSimpleName() + "-golf";

	/**
	 * Map keys for execUpdate; only KEY_PARAMS_LIVE_ID is handled specially, and every other key
	 * becomes a query parameter.
	 */
	public static final String KEY_PARAMS_LIVE_ID = "id";
	public static final String KEY_PARAMS_TITLE = "title";
	public static final String KEY_PARAMS_AUTH_TOKEN = "auth_token";
	public static final String KEY_PARAMS_PLAY_DATE = "play_date";
	public static final String KEY_PARAMS_WEATHER = "weather";
	public static final String KEY_USE_DOUBLE_PEORIA = "use_double_peoria";
	public static final String KEY_URL_PHOTO = "photo_path";
	public static final String KEY_SHOW_NET_SCORE = "show_net_score_in_ranking";


    public static final String KEY_DOUBLE_PAR_CUT = "double_par_cut";
    public static final String KEY_RECEIPT_ID = "receipt_id";
    public static final String KEY_SECRET_HOLES = "secret_holes";

	/**
	 * Outcome of the most recent execUpdateLive call.
	 */
	private Constant.ErrorServer mResult;

	public UpdateLiveAPI() {
		setmResult(Constant.ErrorServer.NONE);
	}

	public void execUpdateLive(HashMap<String, String> mHashMapQueryParam){
		try {
			HttpResponse res = execUpdate(mHashMapQueryParam);
			// A null response leaves mResult at its previous value.
			if (res != null) {
				final int code = res.getStatusLine().getStatusCode();
				// 401, 422 and 403 each map to their own error code and 200 to NONE; any other
				// status, for example 500, gives ERROR_GENERAL.
				if(code == HttpURLConnection.HTTP_UNAUTHORIZED){
					setmResult(Constant.ErrorServer.ERROR_E0105);
				}
				else if(code == 422){
					setmResult(Constant.ErrorServer.ERROR_E0141);
				}
				else if(code == HttpURLConnection.HTTP_FORBIDDEN){
					setmResult(Constant.ErrorServer.ERROR_E0143);
				}
				else if (code == HttpURLConnection.HTTP_OK){
					setmResult(Constant.ErrorServer.NONE);
				}else{
					setmResult(Constant.ErrorServer.ERROR_GENERAL);
				}
			}
		} catch (SocketTimeoutException e) {
			setmResult(Constant.ErrorServer.ERROR_SOCKET_TIMEOUT);
        }catch (ConnectTimeoutException e){
			setmResult(Constant.ErrorServer.ERROR_CONNECT_TIMEOUT);
        }catch (HttpHostConnectException e){
			setmResult(Constant.ErrorServer.ERROR_CONNECT_TIMEOUT);
        }catch (Exception e) {
			setmResult(Constant.ErrorServer.ERROR_GENERAL);
			e.printStackTrace();
        }
	}

	private HttpResponse execUpdate(
			HashMap<String, String> mHashMapQueryParam) throws Exception {
		Uri.Builder builder = Uri.parse(Constant.URL_PUT_LIVE_UPDATE)
				.buildUpon();
		HttpResponse response = null;

		// HashMap order is unspecified, so query parameter order varies, but the id substitution
		// works in any order. It rebuilds from the current builder string and keeps parameters
		// already appended; for example, a base ending in "/:id" with {id=42, title=T} becomes
		// ".../42?title=T".
		Iterator<String> iteHashMap = mHashMapQueryParam.keySet().iterator();
		while (iteHashMap.hasNext()) {
			String key = iteHashMap.next();
			if(key.equals(KEY_PARAMS_LIVE_ID)){
				// The live id goes into the ":id" path placeholder, not the query
				builder = Uri
						.parse(builder.toString().replace(":id",
								mHashMapQueryParam.get(key))).buildUpon();
			}else {
				builder.appendQueryParameter(key, mHashMapQueryParam.get(key));
			}
		}
		// Query parameters are cleared before logging, so values such as the auth token are not
		// written to the log.
		YgoLog.i(TAG, "execUpdate: URL update live is  " + builder.build().buildUpon().clearQuery().toString());
		// All parameters travel in the PUT's query string; no request body is set here.
		YgoHttpPut put = new YgoHttpPut(builder.toString());
		HttpClient client = getDefaultHttpClient();
		response = FirebasePerfHttpClient.execute(client, put);
		return response;
	}

	public void setmResult(Constant.ErrorServer mResult) {
		this.mResult = mResult;
	}

	public Constant.ErrorServer getmResult() {
		return mResult;
	}
}

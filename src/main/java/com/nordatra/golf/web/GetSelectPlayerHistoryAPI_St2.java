/*
 * Fetches the signed-in user's player history on a background thread and turns the JSON reply into
 * a list of PlayerObj. doInBackground builds the query from the auth token, an app tag and
 * optional paging. getSearchResult sends it through execSearch and parses each player.
 * onPostExecute then hands the list, or null on failure, to the callback. The kind of failure is
 * not passed to the callback; it is kept in mResult for getmResult, and an optional progress
 * dialog spans the whole call.
 */
package com.nordatra.golf.web;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.NewPlayerUploadAPI_St2.TaskResultCallback;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetSelectPlayerHistoryAPI_St2 extends AsyncTask<Integer, String, ArrayList<PlayerObj>> {
	private String TAG = GetSelectPlayerHistoryAPI_St2.class.getSimpleName()+"-golf";
	private Context mContext;
	private ProgressDialog mDialog;
	private boolean isShowProgressDialog = true;
	private TaskResultCallback<ArrayList<PlayerObj>> callback;
	/**
	 * Stays null until a 401 or a caught exception sets it, and a successful call never clears it.
	 */
	private ErrorServer mResult;
	
	private String KEY_PLAYERS = "players";
	private String KEY_ID = "id";
	private String KEY_NAME = "name";
	private String KEY_EMAIL = "email";
	private String KEY_REAL_USER = "real_user";
	private String KEY_FLOAT_PLAYER_HDCP = "float_player_hdcp";
	private String KEY_AVATAR = "real_player_avatar_url";
	private String KEY_GENDER = "gender";

	private String KEY_NICK_NAME = "nickname";
	private String KEY_FIRST_NAME = "first_name";
	private String KEY_LAST_NAME = "last_name";
	private String KEY_AVATAR_CHIBI = "real_player_default_avatar_name";
	private String KEY_RECENT_ROUNDS = "cnt_rounds";
	private String KEY_ROUND_TIME = "recent_time";

	public GetSelectPlayerHistoryAPI_St2(Context mContext) {
		this.mContext = mContext;
	}

	public GetSelectPlayerHistoryAPI_St2(Context mContext,boolean isShowProgressDialog){
		this.mContext = mContext;
		this.isShowProgressDialog = isShowProgressDialog;
	}

	/**
	 * Returns a list only for a 200 reply with a non-empty body, and an empty players array gives
	 * an empty list. Any other status, an empty body or an exception gives null. A missing
	 * required key or a non-numeric count or time throws inside the loop, so one bad player drops
	 * the whole list and records ERROR_GENERAL.
	 */
	private ArrayList<PlayerObj> getSearchResult(HashMap<String, String> mParams) {
		try {
			HttpResponse response = execSearch(mParams);
			if (response != null) {
				int statusCode = response.getStatusLine().getStatusCode();

				// A 401 records ERROR_E0105 but still falls through to return null.
				if (statusCode == HttpStatus.SC_UNAUTHORIZED) {
					setmResult(ErrorServer.ERROR_E0105);
				}

				if (statusCode == HttpStatus.SC_OK) {
					String json = EntityUtils.toString(response.getEntity(), "UTF-8");
					YgoLog.i(TAG, "getSearchResult json: "+json);
					if (json == null || json.equals(""))
						return null;

					JSONObject object = new JSONObject(json);

					ArrayList<PlayerObj> arrayList = new ArrayList<>();

					JSONArray playersJsonArray = object.getJSONArray(KEY_PLAYERS);

					for (int i = 0; i < playersJsonArray.length(); i++) {
						JSONObject jsonObject = playersJsonArray.getJSONObject(i);

						PlayerObj playerObj = new PlayerObj();
						playerObj.setIdServer(jsonObject.getString(KEY_ID).trim());
						playerObj.setName(jsonObject.getString(KEY_NAME).trim());
						playerObj.setRealUser(jsonObject.getString(KEY_REAL_USER).trim());
						playerObj.setEmail(jsonObject.getString(KEY_EMAIL).trim());

						// Uses the avatar URL when present, otherwise the default avatar name, so
						// avatar_path holds either a URL or a name.
						String avatar_path = jsonObject.getString(KEY_AVATAR).trim();
						if(jsonObject.getString(KEY_AVATAR).trim().isEmpty() || jsonObject.getString(KEY_AVATAR).trim().equals("")){
							avatar_path = jsonObject.getString(KEY_AVATAR_CHIBI).trim();
						}

						playerObj.setAvatar_path(avatar_path);
						String isGender = jsonObject.getString(KEY_GENDER);
						// Android's org.json getString returns a JSON null as the text "null", so
						// that text is treated as missing and the gender defaults to male.
						if (isGender == null || isGender.equals("") || isGender.equals("null")) {
							playerObj.setGender("male");
						} else {
							playerObj.setGender(jsonObject.getString(KEY_GENDER));
						}

						String nickName = jsonObject.getString(KEY_NICK_NAME)!=null?jsonObject.getString(KEY_NICK_NAME):"";
						String firstName = jsonObject.getString(KEY_FIRST_NAME)!=null?jsonObject.getString(KEY_FIRST_NAME):"";
						String lastName = jsonObject.getString(KEY_LAST_NAME)!=null?jsonObject.getString(KEY_LAST_NAME):"";

						playerObj.setNickName(nickName);
						playerObj.setFirstName(firstName);
						playerObj.setLastName(lastName);
						
						// Keep at most one decimal digit, append ".0" to whole numbers
						String floatPlayerHdcp = jsonObject.getString(KEY_FLOAT_PLAYER_HDCP);
						// Truncates rather than rounds: "12.36" splits into ["12","36"] and
						// becomes "12.3", "12.3" is kept, and "12" becomes "12.0". Empty and
						// "null" values reach the player unchanged.
						if (floatPlayerHdcp != null && !floatPlayerHdcp.equals("") && !floatPlayerHdcp.equals("null")) {
							floatPlayerHdcp = floatPlayerHdcp.trim();
							String[] tmpHdcp = floatPlayerHdcp.split("\\.");
							if (tmpHdcp.length > 1) {
								if (tmpHdcp[1].length() > 1)
									floatPlayerHdcp = tmpHdcp[0]+"."+tmpHdcp[1].substring(0, 1);
							} else {
								floatPlayerHdcp =  floatPlayerHdcp + ".0";
							}
						}
						playerObj.setPlayerHdcp(floatPlayerHdcp);

						String recentRound = jsonObject.getString(KEY_RECENT_ROUNDS);
						String roundTime = jsonObject.getString(KEY_ROUND_TIME);
						// Count and time are set only when the field holds a value, so players
						// without history keep PlayerObj's defaults.
						if(!TextUtils.isEmpty(recentRound)&&!"null".equals(recentRound))
							playerObj.setRecentRound(Integer.parseInt(recentRound));

						if(!TextUtils.isEmpty(roundTime)&&!"null".equals(roundTime))
							playerObj.setRoundTime(Long.parseLong(roundTime));

						arrayList.add(playerObj);
					}

					return arrayList;
				}
			}
		} catch (SocketTimeoutException se) {
			setmResult(ErrorServer.ERROR_SOCKET_TIMEOUT);
		} catch (ConnectTimeoutException he) {
			setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
		} catch (HttpHostConnectException he) {
			setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
		} catch (Exception e) {
			setmResult(ErrorServer.ERROR_GENERAL);
		}
		return null;
	}
	
	/**
	 * Copies every map entry into the query string of the history URL, in HashMap order. The
	 * request runs through Firebase Performance's HttpClient wrapper so it is traced.
	 */
	private HttpResponse execSearch(HashMap<String, String> mParams) throws Exception {
		
		Uri.Builder builder = Uri.parse(Constant.URL_SELECT_PLAYER_HISTORY_LIST_JSON).buildUpon();
		
        for (String key : mParams.keySet()) {
            builder = builder.appendQueryParameter(key, mParams.get(key));
        }
        String url = builder.toString();

		YgoLog.i(TAG, "execSearch url: "+Constant.URL_SELECT_PLAYER_HISTORY_LIST_JSON);

		YgoHttpGet httpGet = new YgoHttpGet(url);
				
		return FirebasePerfHttpClient.execute(new AbstractWebAPI().getDefaultHttpClient(httpGet), httpGet);
	}

    /**
     * Sets the server error result.
     */
    public void setmResult(ErrorServer mResult) {
        this.mResult = mResult;
    }

    /**
     * Returns the server error result.
     */
    public ErrorServer getmResult() {
        return mResult;
    }

	@Override
	protected ArrayList<PlayerObj> doInBackground(Integer... params) {
		
		HashMap<String, String> mParams = new HashMap<String, String>();
		// The auth token comes from default shared preferences and is sent as an empty string when
		// none is stored.
		SharedPreferences sharedPrefs=PreferenceManager.getDefaultSharedPreferences(mContext);
		mParams.put("auth_token", sharedPrefs.getString(mContext.getString(R.string.yourgolf_account_auth_token_key), ""));
		mParams.put("app", "android" + GolfApplication.getVersionName());
		
		// When any values are passed, params[0] is the page and params[1] the page size, so
		// execute(2, 20) asks for page 2 of 20 rows; passing only one value throws.
		if (params.length > 0) {
			int page = params[0];
			int pageSize = params[1];
			mParams.put("page", Integer.toString(page));
			mParams.put("page_size", Integer.toString(pageSize));
		}

		return getSearchResult(mParams);
	}
	
	@Override
	protected void onPreExecute() {
		// The dialog exists only when this flag is true, which onPostExecute relies on before
		// dismissing it.
		if (isShowProgressDialog) {
			mDialog = new ProgressDialog(mContext);
			mDialog.setIndeterminate(true);
			mDialog.setMessage(mContext.getString(R.string.msg_now_loading));
			mDialog.show();
		}
	}
	
	@Override
	protected void onPostExecute(ArrayList<PlayerObj> result) {
        // The second argument is always null here; a null list signals failure and getmResult
        // tells which kind.
        if (callback != null) {
            callback.onCallback(result, null);
        }
		if (isShowProgressDialog) {
			mDialog.dismiss();
		}
	}

    public void setCallback(TaskResultCallback<ArrayList<PlayerObj>> callback) {
        this.callback = callback;
    }
}

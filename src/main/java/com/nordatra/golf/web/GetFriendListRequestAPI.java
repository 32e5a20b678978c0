/*
 * Runs a background GET to the friend-list endpoint and turns the reply into a list of PlayerObj
 * for a callback on the UI thread. doInBackground builds the query from the stored auth token, an
 * app tag and an optional page and page size, then getSearchResult sends it through execSearch and
 * parses the "player_confirms" array. Failures return null and record an ErrorServer kind in
 * mResult, which callers read with getmResult because the callback never carries an error. When
 * enabled, a progress dialog is shown in onPreExecute and dismissed in onPostExecute.
 */
package com.nordatra.golf.web;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.Uri.Builder;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * GetFriendListRequestAPI
 */
public class GetFriendListRequestAPI extends AsyncTask<Integer, String, ArrayList<PlayerObj>> {

    private String TAG = "GetFriendListRequestAPI" + "-golf";
    private Context mContext;

    /**
     * Optional result receiver set through setCallback; when it is null, onPostExecute only
     * handles the dialog.
     */
    private NewPlayerUploadAPI_St2.TaskResultCallback<ArrayList<PlayerObj>> callback;

    /**
     * Created only when isShowProgressDialog is true, so it stays null otherwise.
     */
    private ProgressDialog mDialog;

    /**
     * Defaults to true, so the one-argument constructor always shows the dialog.
     */
    private boolean isShowProgressDialog = true;

    /**
     * Stays null on success and also for non-200 statuses other than 401, so a null list with a
     * null error kind means an unexpected status.
     */
    private ErrorServer mResult;

    /**
     * Name of the array in the response object whose entries each become one PlayerObj.
     */
    private final String KEY_PLAYERS = "player_confirms";

    private final String KEY_ID = "id";
    private final String KEY_NAME = "name";
    private final String KEY_EMAIL = "email";
    private final String KEY_FLOAT_PLAYER_HDCP = "float_player_hdcp";

    private final String KEY_FIRST_NAME = "first_name";
    private final String KEY_LAST_NAME = "last_name";
    private final String KEY_NICK_NAME = "nickname";

    private final String KEY_AVATAR = "real_player_avatar_url";
    private final String KEY_AVATAR_CHIBI = "real_player_default_avatar_name";

    public GetFriendListRequestAPI(Context context) {
        mContext = context;
    }

    public GetFriendListRequestAPI(Context context, boolean isShowProgressDialog) {
        mContext = context;
        this.isShowProgressDialog = isShowProgressDialog;
    }

    /**
     * Returns a list only for status 200 with a non-empty body; every other path ends at the final
     * return null. A 200 reply whose array is empty yields an empty list, not null.
     */
    private ArrayList<PlayerObj> getSearchResult(HashMap<String, String> data) {
        ArrayList<PlayerObj> list = null;
        try {
            HttpResponse res = execSearch(data);
            if (res != null) {
                int status = res.getStatusLine().getStatusCode();
                // The 401 case sets the auth error but does not return; the status check below
                // then fails and the method returns null.
                if (status == 401) {
                    this.setmResult(ErrorServer.ERROR_E0105);
                }
                if (status == 200) {
                    String json = EntityUtils.toString(res.getEntity(), HTTP.UTF_8);
                    YgoLog.i(TAG, "getSearchResult json: " + json);

                    // An empty body gives null, not an empty list, and mResult is left as it was.
                    if (json != null && !json.equals("")) {
                        JSONObject obj = new JSONObject(json);
                        JSONArray objArray = null;

                        list = new ArrayList<>();
                        // getJSONArray throws when the key is missing, which lands in the generic
                        // catch as ERROR_GENERAL.
                        objArray = obj.getJSONArray(KEY_PLAYERS);

                        for (int i = 0; i < objArray.length(); i++) {
                            JSONObject jsonObject = objArray.getJSONObject(i);

                            PlayerObj player = new PlayerObj();
                            // getString throws for a missing key, so one incomplete entry makes
                            // the whole call return null with ERROR_GENERAL.
                            player.setIdServer(jsonObject.getString(KEY_ID).trim());
                            player.setName(jsonObject.getString(KEY_NAME).trim());
                            player.setEmail(jsonObject.getString(KEY_EMAIL).trim());


                            // set Avatar, falling back to the default avatar name
                            String avatar = jsonObject.getString(KEY_AVATAR).trim();

                            // A blank URL after trimming switches to the default avatar name; for
                            // example "  " becomes the trimmed real_player_default_avatar_name
                            // value.
                            if (jsonObject.getString(KEY_AVATAR).trim().isEmpty() || jsonObject.getString(KEY_AVATAR).trim().equals(""))
                                avatar = jsonObject.getString(KEY_AVATAR_CHIBI).trim();

                            player.setAvatar_path(avatar);
                            // set Nickname
                            player.setNickName(jsonObject.getString(KEY_NICK_NAME) == null ? "" : jsonObject.getString(KEY_NICK_NAME));
                            // set First Name
                            player.setFirstName(jsonObject.getString(KEY_FIRST_NAME) == null ? "" : jsonObject.getString(KEY_FIRST_NAME));
                            // set Last Name
                            player.setLastName(jsonObject.getString(KEY_LAST_NAME) == null ? "" : jsonObject.getString(KEY_LAST_NAME));
                            // set HDCP, keeping one decimal place
                            String hdcp = jsonObject.getString(KEY_FLOAT_PLAYER_HDCP);
                            // Normalises the handicap to exactly one decimal place by truncation,
                            // not rounding: "12.34" becomes "12.3", "12" becomes "12.0" and "12.5"
                            // is unchanged. Empty text and the text "null" are passed through as
                            // they are.
                            if (hdcp != null && !hdcp.equals("") && !hdcp.equals("null")) {
                                hdcp = hdcp.trim();
                                // The dot is escaped because split takes a regex; "-1.25" splits
                                // into "-1" and "25" and becomes "-1.2".
                                String[] arrHdcp = hdcp.split("\\.");
                                if (arrHdcp.length > 1) {
                                    if (arrHdcp[1].length() > 1)
                                        hdcp = arrHdcp[0] + "." + arrHdcp[1].substring(0, 1);
                                } else
                                    hdcp = hdcp + ".0";
                            }

                            player.setPlayerHdcp(hdcp);

                            list.add(player);
                        }
                        // Returned from inside the try, so the list built so far is only handed
                        // back once every entry has parsed.
                        return list;
                    }
                }
            }

        } catch (SocketTimeoutException exNw) {
            // Each exception type maps to its own error kind; HttpHostConnectException is reported
            // as a connect timeout too.
            this.setmResult(ErrorServer.ERROR_SOCKET_TIMEOUT);

        } catch (ConnectTimeoutException timeOutEx) {
            this.setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);

        } catch (HttpHostConnectException timeOutEx) {
            this.setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);

        } catch (Exception e0) {
            this.setmResult(ErrorServer.ERROR_GENERAL);
        }

        return null;
    }

    /**
     * Appends every map entry as a query parameter to the fixed endpoint, in HashMap iteration
     * order. Because this class is an AsyncTask rather than an AbstractWebAPI, it creates an
     * AbstractWebAPI only to obtain a configured client, then runs the request through the
     * Firebase performance wrapper.
     */
    private HttpResponse execSearch(HashMap<String, String> dataMap) throws Exception {
        Builder uriBuilder = Uri.parse(Constant.URL_FRIEND_LIST_REQUEST_JSON).buildUpon();

        for (String key : dataMap.keySet()) {
            uriBuilder = uriBuilder.appendQueryParameter(key, dataMap.get(key));
        }

        String url = uriBuilder.toString();

        // Logs only the base endpoint constant, so the query parameters do not appear in the log.
        YgoLog.i(TAG, "execSearch url: " + Constant.URL_FRIEND_LIST_REQUEST_JSON);
        AbstractWebAPI api = new AbstractWebAPI();
        YgoHttpGet httpGet = new YgoHttpGet(url);
        HttpClient client = api.getDefaultHttpClient(httpGet);
        return FirebasePerfHttpClient.execute(client, httpGet);
    }

    public void setmResult(ErrorServer result) {
        this.mResult = result;
    }

    public ErrorServer getmResult() {
        return mResult;
    }

    @Override
    protected ArrayList<PlayerObj> doInBackground(Integer... arg0) {
        HashMap<String, String> params = new HashMap<>();

        // info
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);

        // The token is read from the default SharedPreferences under a key taken from a string
        // resource; when nothing is stored, an empty string is sent.
        params.put("auth_token", pref.getString(mContext.getString(R.string.yourgolf_account_auth_token_key), ""));
        // Produces "android" immediately followed by the app's version name, with no separator.
        String app = "androidVERSION_NAME";
        app = app.replace("VERSION_NAME", GolfApplication.getVersionName());
        params.put("app", app);

        ArrayList<PlayerObj> result = null;

        // If any execute arguments are given, both arg0[0] and arg0[1] are read, so callers must
        // pass page and page size together; both are sent as decimal strings.
        if (arg0.length > 0) {
            int page = arg0[0];
            int page_size = arg0[1];

            params.put("page", Integer.toString(page));
            params.put("page_size", Integer.toString(page_size));

            result = getSearchResult(params);
        } else {
            result = getSearchResult(params);
        }

        return result;
    }


    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground; the indeterminate dialog shows the
        // localized loading message.
        if (isShowProgressDialog) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setIndeterminate(true);
            mDialog.setMessage(mContext.getString(R.string.msg_now_loading));
            mDialog.show();
        }
    }

    @Override
    protected void onPostExecute(final ArrayList<PlayerObj> response) {
        // Gets the list or null; the second argument is always null, so the failure reason must
        // come from getmResult.
        if (callback != null)
            callback.onCallback(response, null);

        // Uses the same flag as onPreExecute, so dismiss is only called on a dialog that was
        // created.
        if (isShowProgressDialog)
            mDialog.dismiss();

    }

    /**
     * Has to be set before the task finishes, because onPostExecute reads the field only once.
     */
    public void setCallback(NewPlayerUploadAPI_St2.TaskResultCallback<ArrayList<PlayerObj>> callback) {
        this.callback = callback;
    }
}

/*
 * An AsyncTask that adds a new player. It shows a non-cancellable progress dialog on the UI
 * thread, then reads the auth token from the default SharedPreferences in the background. It posts
 * the player as JSON and maps the response to an UPLOAD_STATUS_CODE. On the UI thread it passes
 * that code and any new player id to the callback and then dismisses the dialog. mNewPlayerId is
 * written in the background and read in onPostExecute, which the AsyncTask ordering guarantees
 * runs afterwards.
 */
package com.nordatra.golf.web;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class NewPlayerUploadAPI_St2 extends AsyncTask<String, String, Constant.UPLOAD_STATUS_CODE>
{

    private TaskResultCallback<Constant.UPLOAD_STATUS_CODE> callback;
    private ProgressDialog mDialog;

    private String TAG = NewPlayerUploadAPI_St2.class.getSimpleName() + "-golf";
    private static final String KEY_AUTH_TOKEN = "auth_token";

    private final String KEY_NAME = "name";
    private final String KEY_EMAIL = "email";
    private final String KEY_HDCP = "player_hdcp";
    private final String KEY_AVATAR = "avatar_image_name";
    private final String KEY_CONFIRM = "is_confirm";
    private final String KEY_RESULT_ID = "id";
    private final String KEY_RESULT_CODE = "code";
    private final String RESULT_CODE_E0105 = "E0105";
    private final String RESULT_CODE_E0116 = "E0116";
    private final String RESULT_CODE_E0157 = "E0157";

    // Timeout
    private static final int CONNECT_TIMEOUT = 5000;
    private static final int TIMEOUT = 30000;

    private Context mContext;
    private String mToken;
    /**
     * Set only on a 200 response with a non-empty body; otherwise it stays null.
     */
    private String mNewPlayerId;

    public NewPlayerUploadAPI_St2(Context context)
    {
        mContext = context;
    }

    /**
     * Call Add New Player API
     *
     * @param name
     *            : 必須 * プレイヤー名
     * @param email
     *            : メールアドレス（nullの場合は空文字）
     * @param hdcp
     *            : ハンディキャップ（任意入力）
     * @param avatar
     *            : アバター・アイコン（キーが返される。これを渡す。）
     * @return Constant.UPLOAD_STATUS_CODE
     *         YOURGOLF_NO_SETTINGS: 「YourGolf」のアカウント設定なし
     *         YOURGOLF_SUCCESS: プレイヤー追加APIが成功した場合
     *         YOURGOLF_ERROR: プレイヤー名が空の場合
     *         YOURGOLF_DUPLICATE_MAIL: mail重複でエラーが返された場合
     *         YOURGOLF_DUPLICATE_NAME: 名前重複でエラーが返された場合
     *         YOURGOLF_UNEXPECTED_ERROR: 他のエラー
     *         YOURGOLF_INVALID_TOKEN: auth_tokenが不正
      */
    private Constant.UPLOAD_STATUS_CODE requestAddNewPlayer(String name,String email, String hdcp, String avatar)
    {
        // Cleared first so a failed request never reports the id from an earlier call.
        mNewPlayerId = null;
        
        // get auth_token from yourgolf account
        SharedPreferences yourgolfSettings = PreferenceManager.getDefaultSharedPreferences(this.mContext);
        
        String strCookieForAPI = mContext.getString(R.string.yourgolf_account_auth_token_key);
        mToken = yourgolfSettings.getString(strCookieForAPI, "");
        
        if(mToken == null || mToken.equals(""))
        {
            return Constant.UPLOAD_STATUS_CODE.YOURGOLF_NO_SETTINGS; // YourGolfのアカウント設定なし
        }
        
        // Only an exactly empty name is rejected; a name of spaces is sent.
        if(name.equals(""))
        {
            return Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
        }
        
        if(email==null)
        {
            email = "";
        }

        // Call add new player API

        JSONObject data = null;
        try
        {
            data = new JSONObject();
            data.put(KEY_EMAIL, email);
            data.put(KEY_NAME, name);
            data.put(KEY_AVATAR, avatar);
            // Sent as the string "true", not a JSON boolean.
            data.put(KEY_CONFIRM, "true");
            
            // The handicap key is left out of the body when it is null or empty.
            if(hdcp != null && !hdcp.equals(""))
            {
                data.put(KEY_HDCP, hdcp);
            }

            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECT_TIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUT);
            DefaultHttpClient client = new DefaultHttpClient(httpParameters);

            // The token is URL-encoded so characters such as "+" or "&" stay inside the query
            // value.
            String url = Constant.URL_NEW_PLAYER_UPLOAD + "?" + KEY_AUTH_TOKEN + "=" + URLEncoder.encode(mToken);
            YgoLog.i(TAG, "requestAddNewPlayer url: " + Constant.URL_NEW_PLAYER_UPLOAD);
            YgoLog.i(TAG, "requestAddNewPlayer email=" + email + "; hdcp=" + hdcp);
            
            YgoHttpPost method = new YgoHttpPost(url);
            method.setHeader("Content-type", "application/json");
            StringEntity se = new StringEntity(data.toString(), "UTF-8");
            se.setContentEncoding(new BasicHeader("Content-Type", "application/json"));

            method.setEntity(se);

            HttpResponse response = FirebasePerfHttpClient.execute(client, method);
            int statusCode = response.getStatusLine().getStatusCode();
            // The body is read before the status is checked, so the same text serves both success
            // and error parsing.
            String resultJson = EntityUtils.toString(response.getEntity(), "UTF-8");
            YgoLog.i(TAG, "requestAddNewPlayerResult json: " + resultJson);

            if(statusCode == HttpStatus.SC_OK)
            {
                // A 200 with an empty body is still a success, but the callback then gets a null
                // id.
                if(!TextUtils.isEmpty(resultJson))
                {
                	JSONObject json_result = new JSONObject(resultJson);
                	mNewPlayerId = json_result.getString(KEY_RESULT_ID);
                }
                return Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS; // 成功
            }
            else if(statusCode / 100 == 4)
            {
                if(resultJson != null && !resultJson.equals(""))
                {
                    JSONObject json_result = new JSONObject(resultJson);
                    // A 4xx body without "code" throws JSONException and also ends as
                    // YOURGOLF_UNEXPECTED_ERROR.
                    String error_code = json_result.getString(KEY_RESULT_CODE);
                    
                    if(RESULT_CODE_E0105.equals(error_code))
                    {
                        return Constant.UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN;
                    }
                    else if(RESULT_CODE_E0116.equals(error_code))
                    {
                        return Constant.UPLOAD_STATUS_CODE.YOURGOLF_DUPLICATE_NAME;
                    }
                    else if(RESULT_CODE_E0157.equals(error_code))
                    {
                        return Constant.UPLOAD_STATUS_CODE.YOURGOLF_DUPLICATE_MAIL;
                    }
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        catch (ClientProtocolException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return Constant.UPLOAD_STATUS_CODE.YOURGOLF_UNEXPECTED_ERROR; // その他エラー
    }
    
    public void setCallback(TaskResultCallback<Constant.UPLOAD_STATUS_CODE> callback) {
		this.callback = callback;
	}
    

	/**
	 * Expects name, email, hdcp and avatar in that order. Missing trailing arguments stay ""
	 * because the index error is swallowed, so execute("A") sends name "A" with empty email, hdcp
	 * and avatar.
	 */
	@Override
	protected Constant.UPLOAD_STATUS_CODE doInBackground(String... arg0)
	{
        String name = "";
        String email = "";
        String hdcp = "";
        String avatar = "";
        try
        {
            name = arg0[0];
            email = arg0[1];
            hdcp = arg0[2];
            avatar = arg0[3];
        }
        catch(Exception e)
        {
            // missing arguments keep their empty defaults
        }
        
        return requestAddNewPlayer(name, email, hdcp, avatar);
	}
	
    @Override
    protected void onPreExecute() {
        // Built on the UI thread before the background work starts, and dismissed only in
        // onPostExecute.
        mDialog = new ProgressDialog(mContext);
        mDialog.setIndeterminate(true);
        mDialog.setMessage(mContext.getString(R.string.msg_now_loading));
        mDialog.setCancelable(false);
        mDialog.show();
    }
	
	protected void onPostExecute(Constant.UPLOAD_STATUS_CODE result)
	{
        // The dialog is dismissed even when no callback was set, but the result is then dropped.
        if (callback != null) {
        	callback.onCallback(result, mNewPlayerId);
        }
        
        mDialog.dismiss();
	}
	
    /**
     * newPlayerId is null for every result except a success whose body held an id.
     */
    public interface TaskResultCallback<M> {
        public void onCallback(M result, String newPlayerId);
    }
}

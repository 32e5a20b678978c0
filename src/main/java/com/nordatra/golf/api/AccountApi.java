/*
 * Sends account requests and reports each outcome twice: as the returned message text, and through
 * isSuccess, which reflects only the most recent call. Any code other than 3 is handed to
 * YourGolfAccountManagementAPI, and its message and result are passed through unchanged. Code 3
 * posts the e-mail and password as a UTF-8 form to the auth endpoint. On success it stores the
 * e-mail, the password and the parsed token in the default preferences, which is where
 * BackupManager and RestoreManager read the token from.
 */
package com.nordatra.golf.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.parser.SignInParser;
import com.nordatra.golf.web.AbstractWebAPI;
import com.nordatra.golf.web.YgoHttpPost;
import com.nordatra.golf.web.YourGolfAccountManagementAPI;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * The account requests of the older account screens. request 0 registers, 1 changes the e-mail or
 * password, 2 sets a new password for a forgotten one (these three go through
 * YourGolfAccountManagementAPI), 3 logs in (POST /v1/auth.json) and keeps the e-mail, password and
 * new token. Each returns the text to show;
 * isSuccess tells how the last one went.
 */
public class AccountApi extends AbstractWebAPI {
    private final Context context;
    /**
     * This is the outcome of the last request call on this instance, so read it after request
     * returns and before the next call.
     */
    private boolean success;

    public AccountApi(Context context) {
        this.context = context;
    }

    public boolean isSuccess() {
        return success;
    }

    /** Runs on a worker thread. */
    public String request(String email, String password, int request) {
        // Every value other than 3 takes this branch, not only 0 to 2.
        if (request != 3) {
            YourGolfAccountManagementAPI api = new YourGolfAccountManagementAPI(context);
            String message = api.sendRequest(email, password, request);
            success = api.getResult();
            return message;
        }
        // Reset before the login call, so an early return or an exception always leaves isSuccess
        // false.
        success = false;
        try {
            YgoHttpPost post = new YgoHttpPost(Constant.URL_V1_AUTH + ".json");
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("email", email));
            params.add(new BasicNameValuePair("password", password));
            post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            HttpResponse response = getDefaultHttpClient(post).execute(post);
            if (!isSuccess(response)) {
                // a refused e-mail or password (E0101) and any other refusal
                return context.getString(R.string.error_general);
            }
            // The token is parsed before anything is written. If parsing throws, the previously
            // stored credentials stay untouched and the caller gets the network-error text.
            String token = SignInParser.parseAuthToken(response);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(context.getString(R.string.yourgolf_account_username_key), email);
            editor.putString(context.getString(R.string.yourgolf_account_password_key), password);
            editor.putString(context.getString(R.string.yourgolf_account_auth_token_key), token);
            // commit writes synchronously, which is acceptable here because the method runs on a
            // worker thread. Once written, the token is what the backup and restore requests send.
            editor.commit();
            success = true;
            return context.getString(R.string.yourgolf_account_auth_token_success);
        } catch (Exception e) {
            return context.getString(R.string.network_erro_or_not_connet);
        }
    }
}

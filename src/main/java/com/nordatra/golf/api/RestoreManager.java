/*
 * Replaces the local database file with the account's latest backup. The backup arrives as JSON
 * and its "data" field is decoded from Base64. The token check, the HTTP status and the JSON and
 * Base64 decoding all happen before the database is closed. So a refused request or a malformed
 * body returns or throws while the local database is still open and unchanged. isSuccess becomes
 * true only after the file has been written.
 */
package com.nordatra.golf.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.web.AbstractWebAPI;
import com.nordatra.golf.web.YgoHttpGet;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Puts the account's latest backup from the server (GET /v1/backups/latest.json) in place of the
 * local database (golf.db). restore returns the text to show; isSuccess tells how it went.
 */
public class RestoreManager extends AbstractWebAPI {
    private final Context context;
    private boolean success;

    public RestoreManager(Context context) {
        this.context = context;
    }

    public boolean isSuccess() {
        return success;
    }

    /** Runs on a worker thread. */
    public String restore() throws IOException, org.json.JSONException {
        // Reset first, so every return and throw before the write leave isSuccess false.
        success = false;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String token = prefs.getString(context.getString(R.string.yourgolf_account_auth_token_key), "");
        // Without a token no request is made, and the user sees the same text as a server E0105
        // refusal.
        if (token.isEmpty()) {
            return context.getString(R.string.restore_error_e0105);
        }
        String url = Uri.parse(Constant.URL_GOLFDB + "/v1/backups/latest.json").buildUpon()
                .appendQueryParameter("auth_token", token).build().toString();
        YgoHttpGet get = new YgoHttpGet(url);
        HttpResponse response = getDefaultHttpClient(get).execute(get);
        if (!isSuccess(response)) {
            try {
                if (parseErrorResponse(response) == Constant.ErrorServer.ERROR_E0105) {
                    return context.getString(R.string.restore_error_e0105);
                }
            } catch (Exception ignored) {
                // an unreadable error body counts as unknown
            }
            return context.getString(R.string.restore_error_unkonwn);
        }
        // The whole body is read into memory as UTF-8. getString throws JSONException when "data"
        // is missing, and that exception reaches the caller.
        JSONObject backup = new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
        // DEFAULT decoding accepts Base64 with or without line breaks, so it also reads the
        // one-line form that BackupManager sends.
        byte[] data = Base64.decode(backup.getString("data"), Base64.DEFAULT);

        // The database is closed only once the new bytes are ready. A failure before this point
        // leaves the database in use.
        GolfDatabase.getInstance(context).close();
        File db = context.getDatabasePath(GolfDatabase.DATABASE_NAME);
        // Creates the databases directory when it does not exist yet, as on a fresh install.
        // Files.write then creates the file, or truncates and overwrites an existing one.
        db.getParentFile().mkdirs();
        Files.write(db.toPath(), data);
        success = true;
        return context.getString(R.string.msg_restore_success);
    }
}

/*
 * Uploads the whole local database file to the server as a Base64 string. A stored auth token from
 * a login is required; without one the method returns the E0105 text before touching the database.
 * Otherwise it closes the shared database instance and reads the file fully into memory. It then
 * posts the file with the account name as a UTF-8 form, with the token in the query string. Error
 * responses are turned into text by errorText.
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
import com.nordatra.golf.web.YgoHttpPost;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends a copy of the local database (golf.db) to the account's backups on the server
 * (POST /v1/backups.json). backup returns the text to show; isSuccess tells how it went.
 */
public class BackupManager extends AbstractWebAPI {
    private final Context context;
    /**
     * This is the outcome of the last backup call. It is set true only after the server accepts
     * the upload.
     */
    private boolean success;

    public BackupManager(Context context) {
        this.context = context;
    }

    public boolean isSuccess() {
        return success;
    }

    /** Runs on a worker thread. */
    public String backup(String accountName) throws IOException {
        // Reset first, so every early return and any thrown IOException leave isSuccess false.
        success = false;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String token = prefs.getString(context.getString(R.string.yourgolf_account_auth_token_key), "");
        // A missing token is reported with the same text the server's E0105 refusal gets, so the
        // user sees one message for both.
        if (token.isEmpty()) {
            return context.getString(R.string.backup_error_e0105);
        }
        // The database is closed before its file is read, so the copy reflects what the database
        // last wrote.
        GolfDatabase.getInstance(context).close();
        File db = context.getDatabasePath(GolfDatabase.DATABASE_NAME);
        if (!db.exists()) {
            return context.getString(R.string.backup_error_unkonwn);
        }
        // NO_WRAP keeps the Base64 text on one line. A 3,000-byte database becomes 4,000 Base64
        // characters, and the form entity then escapes each '+', '/' and '='.
        String data = Base64.encodeToString(Files.readAllBytes(db.toPath()), Base64.NO_WRAP);

        String url = Uri.parse(Constant.URL_GOLFDB + "/v1/backups.json").buildUpon()
                .appendQueryParameter("auth_token", token).build().toString();
        YgoHttpPost post = new YgoHttpPost(url);
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("account", accountName));
        params.add(new BasicNameValuePair("data", data));
        post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
        HttpResponse response = getDefaultHttpClient(post).execute(post);
        if (isSuccess(response)) {
            success = true;
            return context.getString(R.string.backup_success);
        }
        // Both resource ids are passed in, so errorText only decides which text applies.
        return errorText(response, R.string.backup_error_e0105, R.string.backup_error_unkonwn);
    }

    /** The E0105 text for a bad token, the unknown-error text for anything else. */
    private String errorText(HttpResponse response, int e0105, int unknown) {
        try {
            // The comparison works on the code value that parseErrorResponse returns. Anything
            // that is not E0105, including a body it fails to read, becomes the unknown-error
            // text.
            if (parseErrorResponse(response) == Constant.ErrorServer.ERROR_E0105) {
                return context.getString(e0105);
            }
        } catch (Exception ignored) {
            // an unreadable error body counts as unknown
        }
        return context.getString(unknown);
    }
}

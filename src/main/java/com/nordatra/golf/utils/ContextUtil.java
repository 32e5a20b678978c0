/*
 * Wraps a context to read the login token from Distance and to turn a Constant.ErrorServer result
 * into a short toast. It also builds the text of support mails and prepares a send intent carrying
 * a copy of the score database. The database is copied into the cache directory and shared through
 * a FileProvider URI, with read permission granted to the receiving app. A failed copy still
 * returns the intent, only without the attachment.
 */
package com.nordatra.golf.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.nordatra.golf.Constant;
import com.nordatra.golf.BuildConfig;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helpers bound to a context: the login token, the user's error message for a request result, the
 * device details put into support mails.
 */
public class ContextUtil {
    private static final String TAG = "ContextUtil";
    /**
     * The database file under the app's database directory, and the name of its copy in the cache
     * directory.
     */
    private static final String DB_FILE = "golf.db";
    /**
     * Must match a FileProvider authority declared in the manifest whose paths cover the cache
     * directory; otherwise getUriForFile throws.
     */
    private static final String PROVIDER_AUTHORITY = "com.nordatra.golf.provider";

    private final Context mContext;

    public ContextUtil(Context context) {
        mContext = context;
    }

    public String getAuthToken() {
        return Distance.getAuthTokenLogin(mContext);
    }

    /** Shows the message for a request's result; NONE shows nothing. */
    public void handleErrorStatus(Constant.ErrorServer error) {
        // Null and NONE both return without a toast; any constant not named below falls to
        // error_general.
        if (error == null || error == Constant.ErrorServer.NONE) {
            return;
        }
        int message;
        switch (error) {
            case ERROR_CONNECT:
                message = R.string.no_internet_connectivity_msg;
                break;
            case ERROR_CONNECT_TIMEOUT:
                message = R.string.error_connect_timeout;
                break;
            case ERROR_SOCKET_TIMEOUT:
                message = R.string.error_socket_timeout;
                break;
            case ERROR_404:
                message = R.string.network_erro_or_not_connet;
                break;
            case ERROR_400:
                message = R.string.error_400_request;
                break;
            case ERROR_INTERNAL_SERVER:
                message = R.string.error_internal_server;
                break;
            case ERROR_E0001:
                message = R.string.error_e0001;
                break;
            case ERROR_E0105:
                message = R.string.The_authentication_token_is_invalid;
                break;
            default:
                message = R.string.error_general;
                break;
        }
        // Toast.makeText needs a thread with a Looper, so call this from the main thread.
        Toast.makeText(mContext, mContext.getString(message), Toast.LENGTH_SHORT).show();
    }

    /** Body of a mail to support: the app and device details under a blank space to write in. */
    public String getContentMail() {
        // The blank lines come first so the user types above the separator and the device details.
        return "\n\n\n"
                + "----------\n"
                + "App: " + BuildConfig.VERSION_NAME + "\n"
                + "OS: Android " + Build.VERSION.RELEASE + "\n"
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n";
    }

    /** The same, with the searched text the mail is about. */
    public String getContentMail(String search) {
        // The searched text goes on its own line before the blank space.
        return "\n" + search + getContentMail();
    }

    /** A mail with a copy of the score database attached, for support. */
    public Intent createIntentForSendDbfileByEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/octet-stream");
        intent.putExtra(Intent.EXTRA_SUBJECT, DB_FILE);
        intent.putExtra(Intent.EXTRA_TEXT, getContentMail());
        // The copy in the cache directory is the file that gets shared, and it overwrites any
        // earlier copy.
        File copy = new File(mContext.getCacheDir(), DB_FILE);
        try {
            copyFile(mContext.getDatabasePath(DB_FILE), copy);
            Uri uri = FileProvider.getUriForFile(mContext, PROVIDER_AUTHORITY, copy);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving mail app read the content URI without any permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (IOException e) {
            // On failure the intent goes out without EXTRA_STREAM, so the mail opens with only the
            // device details.
            YgoLog.e(TAG, "database copy failed", e);
        }
        return intent;
    }

    /**
     * Buffered copy like FileUtil.copyFile, but without making directories; getCacheDir already
     * creates its directory.
     */
    private static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}

/*
 * Connectivity helpers: isNetworkAvailable answers from the active network's info,
 * showInternetConnectionErrorIfnoInternet adds a toast on top of that answer, and errorRequest
 * maps a server error kind to a user message.
 */
package com.nordatra.golf.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;

/**
 * Network state checks and the message for a failed connection.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        // A null context counts as offline instead of throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null info and therefore false. Connected means a link is up, not
        // that a given server answers.
        return info != null && info.isConnected();
    }

    /** Returns whether the network is up; when it is not, tells the user so. */
    public static boolean showInternetConnectionErrorIfnoInternet(Context context) {
        boolean available = isNetworkAvailable(context);
        // No toast is shown without a context; the return value is the same either way.
        if (!available && context != null) {
            Toast.makeText(context, context.getString(R.string.network_erro_or_not_connet), Toast.LENGTH_SHORT).show();
        }
        return available;
    }

    /**
     * The message for an error that comes from the connection (no network, timeouts), or "" for
     * any other result.
     */
    public static String errorRequest(Context context, Constant.ErrorServer error) {
        // A null error, and every kind other than the three connection ones, gives "", so an empty
        // result means the error is not connection-related. The context is only used in those
        // three cases.
        if (error == null) {
            return "";
        }
        switch (error) {
            case ERROR_CONNECT:
                return context.getString(R.string.no_internet_connectivity_msg);
            case ERROR_CONNECT_TIMEOUT:
                return context.getString(R.string.error_connect_timeout);
            case ERROR_SOCKET_TIMEOUT:
                return context.getString(R.string.error_socket_timeout);
            default:
                return "";
        }
    }
}

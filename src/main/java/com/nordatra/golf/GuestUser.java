/*
 * Fetches a guest token from the server, stores it under the same preference key an account's
 * token uses, and marks it with a guest flag. isUserGuest reads that flag and the stored login
 * token. removeUserGuest clears only the flag, so the guest token stays stored until something
 * overwrites it. The listener hears onPreGuestUser first, then success or error.
 */
package com.nordatra.golf;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.ServiceListener;

/**
 * The guest user: someone who uses the app without an account. At start the app asks the server
 * for a guest token (GET v1/guest.json, whose answer this class also models) and sends it where an
 * account's token would go, until the user logs in.
 */
public class GuestUser {
    /** Set while the token is a guest token. */
    private static final String KEY_IS_GUEST = "is_user_guest";

    public interface ListenerGuestUser {
        void onPreGuestUser();

        void onSuccessGuestUser();

        void onErrorGuestUser(Constant.ErrorServer error);
    }

    /** The guest token the server issues. */
    @SerializedName("auth_token")
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }

    /** Whether the user has no account session: a guest token, or no token at all. */
    public static boolean isUserGuest(Context context) {
        // Guest if the flag is set or the login token is empty; a user with a stored token and no
        // flag is not a guest.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_IS_GUEST, false)
                || TextUtils.isEmpty(Distance.getAuthTokenLogin(context));
    }

    /** Ends the guest session; called when the user logs in or signs up. */
    public static void removeUserGuest(Context context) {
        // Only the flag goes; the stored token stays. commit writes before returning.
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(KEY_IS_GUEST).commit();
    }

    /** Asks the server for a guest token and keeps it as the token API calls send. */
    public static void getUserToken(final Context context, APIInterfaceImpl service, final ListenerGuestUser listener) {
        // Called before the request starts, and ahead of the service's own onPreExecute, which
        // does nothing here.
        listener.onPreGuestUser();
        service.getTokenUserGuest(context, new ServiceListener<GuestUser>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onError(Constant.ErrorServer errorServer) {
                listener.onErrorGuestUser(errorServer);
            }

            @Override
            public void onPostExecute(GuestUser guest) {
                // A missing answer or an empty token counts as an error, so nothing is stored and
                // the guest flag stays as it was.
                if (guest == null || TextUtils.isEmpty(guest.getAuthToken())) {
                    listener.onErrorGuestUser(Constant.ErrorServer.EMPTY);
                    return;
                }
                // commit, not apply, so the token is written before onSuccessGuestUser runs and
                // any code it starts can read it.
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putString(context.getString(R.string.yourgolf_account_auth_token_key), guest.getAuthToken())
                        .putBoolean(KEY_IS_GUEST, true)
                        .commit();
                listener.onSuccessGuestUser();
            }
        });
    }
}

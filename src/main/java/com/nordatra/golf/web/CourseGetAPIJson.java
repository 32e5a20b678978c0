/*
 * Sends one authenticated delete for a round and reports success as a boolean. The reason for a
 * failure stays in mResult until the next call resets it. The login token comes from
 * Distance.getAuthTokenLogin, using the context given at construction.
 */
package com.nordatra.golf.web;

import android.content.Context;
import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.common.Distance;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;

/**
 * Deletes a round of the logged-in user's history on the server (DELETE /v1/rounds/{id}.json).
 * getmResult tells why a delete failed (E0105 bad token, E0111 not the user's round, ...).
 */
public class CourseGetAPIJson extends AbstractWebAPI {
    private final Context mContext;
    private Constant.ErrorServer mResult = Constant.ErrorServer.NONE;

    public CourseGetAPIJson(Context context) {
        mContext = context;
    }

    public Constant.ErrorServer getmResult() {
        return mResult;
    }

    public boolean APIDeleteHistoryJson(String roundServerId) {
        mResult = Constant.ErrorServer.NONE;
        try {
            // Uri.encode keeps an id that holds slashes or spaces inside its own path segment, and
            // appendQueryParameter encodes the token.
            String url = Uri.parse(Constant.URL_GOLFDB + "/v1/rounds/" + Uri.encode(roundServerId) + ".json").buildUpon()
                    .appendQueryParameter("auth_token", Distance.getAuthTokenLogin(mContext)).toString();
            HttpDelete delete = new HttpDelete(url);
            HttpResponse response = FirebasePerfHttpClient.execute(getDefaultHttpClient(delete), delete);
            // Any 2xx or 3xx reply counts as deleted.
            if (isSuccess(response)) {
                return true;
            }
            // A 4xx gives the server's own code, and any other status gives ERROR_E0001.
            mResult = parseErrorResponse(response);
        } catch (java.io.IOException e) {
            try {
                mResult = handleNetworkException(e);
            } catch (java.io.IOException ignored) {
                mResult = Constant.ErrorServer.ERROR_GENERAL;
            }
        } catch (Exception e) {
            mResult = Constant.ErrorServer.ERROR_GENERAL;
        }
        // Reached only on failure, with mResult already set.
        return false;
    }
}

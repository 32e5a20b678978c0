/*
 * Runs a GET request for the constructor's URL on a background thread through
 * YourGolfAccountManagementAPI. Back on the main thread, it logs the reply and sends a local
 * broadcast with GolfLoginAct's action. The response text is not put in the intent.
 */
package com.nordatra.golf.utils;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nordatra.golf.activity.GolfLoginAct;
import com.nordatra.golf.web.YourGolfAccountManagementAPI;

public class GetProfileTask extends AsyncTask<String, Object, String> {

    private Context ctx;
    String url;

    public GetProfileTask(Context context, String url) {
        this.ctx = context;
        this.url = url;
    }
    @Override
    protected String doInBackground(String... params) {
        YourGolfAccountManagementAPI ygam = new YourGolfAccountManagementAPI(ctx);
        // Arguments passed to execute() are ignored; the URL always comes from the constructor.
        return ygam.sendRequestGetMethod(url, 6);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        YgoLog.d(GolfLoginAct.class.getSimpleName(), "onPost: " + result);

        // Notify listeners that the profile request has finished
        Intent intent = new Intent(GolfLoginAct.REQUEST_BROADCAST_RECEIVER);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
    }
}

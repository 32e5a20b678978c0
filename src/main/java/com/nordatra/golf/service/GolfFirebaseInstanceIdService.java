/*
 * Handles the instance-ID token refresh callback: it fetches the current token from
 * FirebaseInstanceId and passes it to FirebaseUtils.validateFirebaseToken, the same step
 * FirebaseMsgService takes in onNewToken.
 */
package com.nordatra.golf.service;

import com.nordatra.golf.utils.FirebaseUtils;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class GolfFirebaseInstanceIdService extends FirebaseInstanceIdService {

    private static final String TAG = "GolfFirebaseInstanceIdService";

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        FirebaseUtils.validateFirebaseToken(getApplicationContext(),refreshedToken);
        YgoLog.d(TAG, "Refreshed token: " + refreshedToken);
    }
}

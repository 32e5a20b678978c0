/*
 * Handles the SDK's service-start callbacks for one Activity. On success it starts geofence
 * monitoring with that Activity and then sets GolfTop.isResume to true. On failure it only logs
 * the error code.
 */
package com.nordatra.golf.ppmanager;

import android.app.Activity;

import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.utils.YgoLog;

import jp.evvetro.android.PPSDKManager;
import jp.evvetro.android.PPSDKManagerListener;

/**
 * Starts geofence monitoring once the EvveTro SDK service reports a successful start.
 */
public class YgoPPSDKListener implements PPSDKManagerListener {

    private Activity activity;
    
    public YgoPPSDKListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessServiceStart() {
        YgoLog.i("PPSDK", "onSuccessServiceStart");
        startGeoPPSDK();
    }

    @Override
    public void onFailureServiceStart(int error) {
        YgoLog.i("PPSDK", "onFailureServiceStart error code" + error);
    }

    private void startGeoPPSDK() {
        PPSDKManager.startGeofenceMonitoring(activity);
        YgoLog.d("PPSDK", "Geo Start Okay");
        // The flag is set only after startGeofenceMonitoring returns, so it is never set when the
        // service start fails.
        GolfTop.isResume = true;

    }
}

/*
 * Started, unbound service whose only real work happens when the user removes the app's task from
 * recents: onTaskRemoved clears the Glide cache through GolfApplication and then stops itself.
 */
package com.nordatra.golf.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.utils.YgoLog;

public class OnClearFromRecentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        YgoLog.d("ClearFromRecentService", "Service Started");
        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YgoLog.d("ClearFromRecentService", "Service Destroyed");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        YgoLog.e("ClearFromRecentService", "END");
        GolfApplication.clearCacheGlide();
        stopSelf();
    }
}

/*
 * Receives the location intents fired by LocationService's interval PendingIntent and posts the
 * last position in each to RxBus as a LatLngEvent.
 */
package com.nordatra.golf.activity.navi

import android.app.IntentService
import android.content.Intent
import com.nordatra.golf.activity.navi.model.LatLngEvent
import com.nordatra.golf.bus.RxBus
import com.google.android.gms.location.LocationResult

/**
 * IntentService handles one intent at a time on a worker thread.
 */
class IntervalTrackingService : IntentService(IntervalTrackingService::class.java.name) {
    companion object {
        const val ACTION_PROCESS_UPDATES = "com.nordatra.golf.PROCESS_UPDATES"
    }

    @Deprecated("Deprecated in Java")
    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            val action = intent.action
            // Intents with any other action are ignored.
            if (ACTION_PROCESS_UPDATES == action) {
                // extractResult gives null for an intent without a location result, and
                // lastLocation can also be null; in either case nothing is posted.
                val result = LocationResult.extractResult(
                    intent
                )
                if (result != null) {
                    result.lastLocation?.let {
                        RxBus.behavior(LatLngEvent(it.latitude, it.longitude))
                    }
                }
            }
        }
    }
}

/*
 * Handles geofence broadcasts delivered as Play Services GeofencingEvent intents. onReceive does
 * no work itself: it wraps the handling in a Runnable and hands it to p.a(context).e. The Runnable
 * acts only when h.e(context) is true, and it gives up early, calling e.a().k(context), when
 * b.a(context).b() is true. On an enter transition, request ids without "PolyGeoArea" go to l.a.
 * On an exit they go to l.b. Both paths then pass the event to m.a and may report the triggering
 * location through o.a.
 */
package jp.evvetro.android.geoarea.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.List;

import jp.evvetro.android.obfuscated.Q.h;
import jp.evvetro.android.obfuscated.f.e;
import jp.evvetro.android.tasks.b;
import jp.evvetro.android.tasks.l;
import jp.evvetro.android.tasks.m;
import jp.evvetro.android.tasks.o;
import jp.evvetro.android.tasks.p;

public class PPGeoAreaReceiver extends BroadcastReceiver {
    /**
     * Forwards the triggering location only when shouldReport is true.
     */
    private static void reportLocation(Context context, boolean shouldReport, Location location) {
        if (shouldReport) {
            o.a(context, location, false, true);
        }
    }

    public void onReceive(final Context context, final Intent intent) {
        try {
            // context and intent are captured as final fields so the task can read them after
            // onReceive returns.
            Runnable task = new Runnable() {
                public final void run() {
                    try {
                        if (h.e(context)) {
                            if (b.a(context).b()) {
                                // This reads h.e(context) a second time. Both branches return, so
                                // once b.a(context).b() is true the event itself is never parsed.
                                if (h.e(context)) {
                                    e.a().k(context);
                                    return;
                                }
                                return;
                            }
                            GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
                            // A null event or one with an error is dropped silently. Nothing is
                            // reported and no ids are recorded.
                            if (geofencingEvent != null && !geofencingEvent.hasError()) {
                                int geofenceTransition = geofencingEvent.getGeofenceTransition();
                                // Dwell and any other value are ignored.
                                if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                                    List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
                                    if (triggeringGeofences != null && triggeringGeofences.size() != 0) {
                                        // This starts true and can only turn false. One
                                        // "PolyGeoAreaLarge" id among the triggers suppresses the
                                        // report for the whole event. Example: ids "A" and
                                        // "PolyGeoAreaLarge" send "A" to l.a, but no location is
                                        // reported.
                                        boolean shouldReport = true;
                                        for (Geofence geofence : triggeringGeofences) {
                                            // An empty or null id is skipped, neither recorded nor
                                            // able to suppress the report.
                                            if (!TextUtils.isEmpty(geofence.getRequestId())) {
                                                // An id such as "PolyGeoArea1" that contains the
                                                // marker but is not exactly "PolyGeoAreaLarge" is
                                                // neither passed to l.a nor suppresses the report.
                                                if (geofence.getRequestId().contains("PolyGeoArea")) {
                                                    if (geofence.getRequestId().equals("PolyGeoAreaLarge")) {
                                                        shouldReport = false;
                                                    }
                                                } else {
                                                    l.a(context, geofence.getRequestId());
                                                }
                                            }
                                        }
                                        m.a(context, geofencingEvent);
                                        // b.a(context).b() is checked again after m.a. If it is
                                        // now true, k is called instead of reporting the location.
                                        if (b.a(context).b()) {
                                            e.a().k(context);
                                        } else {
                                            PPGeoAreaReceiver.reportLocation(context, shouldReport, geofencingEvent.getTriggeringLocation());
                                        }
                                    }
                                } else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                                    List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
                                    if (triggeringGeofences != null && triggeringGeofences.size() != 0) {
                                        for (Geofence geofence : triggeringGeofences) {
                                            // The exit path has no empty-id check and no
                                            // "PolyGeoAreaLarge" exception. After m.a it always
                                            // reports the location, and it does not recheck
                                            // b.a(context).b().
                                            if (!geofence.getRequestId().contains("PolyGeoArea")) {
                                                l.b(context, geofence.getRequestId());
                                            }
                                        }
                                        m.a(context, geofencingEvent);
                                        PPGeoAreaReceiver.reportLocation(context, true, geofencingEvent.getTriggeringLocation());
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            };
            // The task is only submitted here. Whether it runs at once or later is decided by
            // p.a(context).e.
            p.a(context).e(task);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}

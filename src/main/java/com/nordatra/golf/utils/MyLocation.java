/*
 * getLocation registers one listener with each enabled provider and schedules a timeout. Whichever
 * comes first, a fix or the timeout, calls deliver, which tears everything down through
 * stopLocation before handing on the result, so the callback runs at most once. The listener and
 * the timeout both run on the main looper, so they never run concurrently. stopLocation can be
 * called at any time, before or after a result, and repeating it is harmless.
 */
package com.nordatra.golf.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * One-shot position: the first fix from GPS or the network, or after a timeout the last known
 * position (null if there is none).
 */
public class MyLocation {
    /**
     * 20 s before falling back to the last known positions.
     */
    private static final long TIMEOUT_MS = 20000;

    /** Receives the position once; null when none could be found. */
    public abstract static class LocationResult {
        public abstract void gotLocation(Location location);
    }

    private LocationManager mManager;
    private LocationResult mResult;
    /**
     * Main-looper handler, so the timeout runs on the same thread as the listener callbacks
     * registered with Looper.getMainLooper().
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Recorded in getLocation so the timeout asks only the providers that were on at the start.
     */
    private boolean mGpsEnabled;
    private boolean mNetworkEnabled;

    private final LocationListener mListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // The first fix from either provider ends the request, even a network fix that arrives
            // before GPS.
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable mTimeout = new Runnable() {
        @SuppressLint("MissingPermission")
        @Override
        public void run() {
            Location gps = mGpsEnabled ? mManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            Location net = mNetworkEnabled ? mManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;
            // With both positions, the newer by fix time wins; e.g. a GPS fix from 10 minutes ago
            // loses to a network fix from 1 minute ago. With one position, that one is used, and
            // with none, deliver(null) is called.
            if (gps != null && net != null) {
                deliver(gps.getTime() >= net.getTime() ? gps : net);
            } else {
                deliver(gps != null ? gps : net);
            }
        }
    };

    /** Starts looking; false (and nothing started) when no location provider is on. */
    @SuppressLint("MissingPermission")
    public boolean getLocation(Context context, LocationResult result) {
        mResult = result;
        mManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // No location service means nothing was registered, so returning false needs no cleanup.
        if (mManager == null) {
            return false;
        }
        mGpsEnabled = mManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        mNetworkEnabled = mManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!mGpsEnabled && !mNetworkEnabled) {
            return false;
        }
        try {
            if (mGpsEnabled) {
                mManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mListener, Looper.getMainLooper());
            }
            if (mNetworkEnabled) {
                mManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, mListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            YgoLog.e("MyLocation", "no location permission", e);
            stopLocation();
            return false;
        }
        // The timeout is posted only after registration succeeded.
        mHandler.postDelayed(mTimeout, TIMEOUT_MS);
        return true;
    }

    /** Stops looking; no result is delivered afterwards. */
    public void stopLocation() {
        mHandler.removeCallbacks(mTimeout);
        if (mManager != null) {
            mManager.removeUpdates(mListener);
        }
        // Clearing mResult makes deliver a no-op for any listener callback still queued after
        // removeUpdates.
        mResult = null;
    }

    private void deliver(Location location) {
        // Read before stopLocation clears it. Stopping first means a callback that starts a new
        // getLocation on this instance is not undone afterwards.
        LocationResult result = mResult;
        stopLocation();
        if (result != null) {
            result.gotLocation(location);
        }
    }
}

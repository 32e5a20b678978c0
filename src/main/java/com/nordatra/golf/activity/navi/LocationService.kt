/*
 * Runs a background service that keeps publishing the device position as LatLngEvent on RxBus.
 * onCreate builds the GoogleApiClient and the interval request, onStartCommand connects the
 * client, and onConnected then starts two paths. The first is a one-time high-accuracy request
 * whose callback posts one fix and unregisters itself. The second is a series of repeating updates
 * sent by PendingIntent to IntervalTrackingService, which posts each fix to the same bus. If the
 * one-time request reports that no location is available, the last known position is posted
 * instead, and bound clients reach the service instance through LocationBinder.
 */
package com.nordatra.golf.activity.navi

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.nordatra.golf.activity.navi.model.LatLngEvent
import com.nordatra.golf.bus.RxBus
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationService : Service(), ConnectionCallbacks, OnConnectionFailedListener {
    private val locationBinder = LocationBinder()
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Counts connection failures since the last successful connection; onConnected resets it to 0.
     */
    private var attemptTimes = 0

    // use for one-time exact location
    private var exactlyFusedLocationProvider: FusedLocationProviderClient? = null

    // use for STEP INTERVAL get LOCATION
    private var intervalFusedLocationProvider: FusedLocationProviderClient? = null
    /**
     * Set by startLocationUpdateByStepInterval; onDestroy unregisters the interval updates through
     * it.
     */
    private var pendingIntentCallBack: PendingIntent? = null
    /**
     * Built in onCreate. startLocationUpdateByStepInterval dereferences it with !!, so it must be
     * non-null when that method runs.
     */
    var intervalLocationRequest: LocationRequest? = null

    override fun onCreate() {
        setUpLocationClientIfNeeded()
        buildLocationRequest()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mGoogleApiClient?.connect()
        // START_STICKY lets the system recreate the service after killing it and call this again,
        // which reconnects the client.
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder {
        return locationBinder
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the Google API connection and unregisters the repeating PendingIntent updates.
        mGoogleApiClient?.disconnect()
        removePendingIntentCallBack()
    }

    override fun onConnected(p0: Bundle?) {
        // Resetting here gives each later run of failures a fresh budget of
        // MAXIMUM_RECONNECT_GOOGLE_API attempts.
        attemptTimes = 0
        // start get exactly location
        getExactlyLocation()
        // start get location by step interval
        startLocationUpdateByStepInterval()
    }

    override fun onConnectionSuspended(p0: Int) {
        // Reconnects right away and leaves attemptTimes unchanged.
        mGoogleApiClient?.connect()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // With MAXIMUM_RECONNECT_GOOGLE_API = 3, the first and second failures reconnect and the
        // third disconnects. Because attemptTimes is not reset then, one more failure after a
        // later connect call disconnects again.
        attemptTimes++
        if (attemptTimes < MAXIMUM_RECONNECT_GOOGLE_API) {
            mGoogleApiClient?.reconnect()
        } else {
            mGoogleApiClient?.disconnect()
        }
    }


    // region Location
    @SuppressLint("MissingPermission")
    fun getLatestLocation() {
        // ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION
        val locationPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val coarseLocationPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Returns only when both permissions are denied; either one alone is enough to continue.
        if (locationPermission != PackageManager.PERMISSION_GRANTED &&
            coarseLocationPermission != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Creating fused location provider client
        val locationProvider =
            LocationServices.getFusedLocationProviderClient(this)
        // Getting last known location
        locationProvider.lastLocation.addOnSuccessListener {
            // lastLocation can succeed with null, for example when no fix has been recorded yet,
            // and nothing is posted then.
            if (it != null) {
                RxBus.behavior(
                    LatLngEvent(it.latitude, it.longitude)
                )
            }
        }
    }

    // make one time get exactly location
    private fun getExactlyLocation() {
        // start request location update
        val oneTimeCallBack = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // Posts the first fix and then unregisters, so this callback delivers at most one
                // result.
                val currentLocation = locationResult.lastLocation
                if (currentLocation != null) {
                    RxBus.behavior(
                        LatLngEvent(currentLocation.latitude, currentLocation.longitude)
                    )
                }
                removeExactlyCallBackLocation(this)
            }

            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                super.onLocationAvailability(locationAvailability)
                // When location is unavailable, the last known position stands in for the exact
                // fix, and the callback is removed without waiting for a result.
                if (!locationAvailability.isLocationAvailable) {
                    getLatestLocation()
                    removeExactlyCallBackLocation(this)
                }
            }
        }

        startAndGetExactlyLocation(oneTimeCallBack)
    }

    /**
     * Registers the given callback for continuous high-accuracy updates on the lazily created
     * exact client and returns that client. It returns null when neither location permission is
     * granted. The callback must unregister itself, as the one in getExactlyLocation does.
     */
    fun startAndGetExactlyLocation(callBack: LocationCallback): FusedLocationProviderClient? {
        // always check premission here
        // ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION
        val locationPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val coarseLocationPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (locationPermission != PackageManager.PERMISSION_GRANTED &&
            coarseLocationPermission != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }

        var fusedLocationProviderClient: FusedLocationProviderClient? = null

        if (exactlyFusedLocationProvider == null) {
            exactlyFusedLocationProvider =
                LocationServices.getFusedLocationProviderClient(this)
        }

        exactlyFusedLocationProvider?.let {
            val currentLocationRequest = LocationRequest.create()
            currentLocationRequest.priority =
                LocationRequest.PRIORITY_HIGH_ACCURACY
            // A zero max wait, interval and fastest interval ask for fixes as soon as they are
            // available, with no batching.
            currentLocationRequest.maxWaitTime = 0L
            currentLocationRequest.interval = 0L
            currentLocationRequest.fastestInterval = 0L
            it.requestLocationUpdates(currentLocationRequest, callBack, null)
            fusedLocationProviderClient = it
        }

        return fusedLocationProviderClient
    }
    // make interval get location
    @SuppressLint("MissingPermission")
    fun startLocationUpdateByStepInterval() {
        // always check premission here
        // ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION
        val locationPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val coarseLocationPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (locationPermission != PackageManager.PERMISSION_GRANTED &&
            coarseLocationPermission != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // IntervalTrackingService checks this action before it reads a LocationResult.
        val intent = Intent(this, IntervalTrackingService::class.java).apply {
            action = IntervalTrackingService.ACTION_PROCESS_UPDATES
        }

        // FLAG_CANCEL_CURRENT replaces any PendingIntent made earlier with the same request code
        // and intent.
        pendingIntentCallBack =
            PendingIntent.getService(
                this,
                REQUEST_LOCATION_CHANGED,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        if (intervalFusedLocationProvider == null) {
            intervalFusedLocationProvider =
                LocationServices.getFusedLocationProviderClient(this)
        }

        removePendingIntentCallBack()

        // Repeating updates arrive as intents to IntervalTrackingService, not as callbacks in this
        // service.
        intervalFusedLocationProvider?.requestLocationUpdates(intervalLocationRequest!!, pendingIntentCallBack!!)
    }

    /**
     * Remove exact location callback
     */
    fun removeExactlyCallBackLocation(currentLocationCallback: LocationCallback) {
        // Does nothing when the exact client was never created.
        exactlyFusedLocationProvider?.removeLocationUpdates(currentLocationCallback)
    }

    /**
     * Remove PendingIntent callback
     */
    private fun removePendingIntentCallBack() {
        // Skipped until a PendingIntent exists, for example when onDestroy runs before the service
        // ever connected.
        if (pendingIntentCallBack != null) {
            intervalFusedLocationProvider?.removeLocationUpdates(pendingIntentCallBack!!)
        }
    }

    /**
     * Set up Google API
     */
    private fun setUpLocationClientIfNeeded() {
        mGoogleApiClient = GoogleApiClient.Builder(this)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this).build()
    }

    /**
     * create location request for PendingIntent by step interval update
     */
    private fun buildLocationRequest() {
        // create new location request
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Fixes are requested every 5000 ms and accepted as often as every 1000 ms. Each is held
        // at most 1000 ms before delivery and comes only after the device moves at least 1 m.
        locationRequest.maxWaitTime = FASTEST_INTERVAL_TIME_UPDATE
        locationRequest.interval = INTERVAL_INTERVAL_TIME_UPDATE
        locationRequest.fastestInterval = FASTEST_INTERVAL_TIME_UPDATE
        locationRequest.smallestDisplacement = MINIMUM_DISTANCE_BETWEEN_UPDATE

        // save for interval location updates
        intervalLocationRequest = locationRequest
    }
    // endregion

    // region Inner class for Binder
    inner class LocationBinder : Binder() {
        /**
         * Lets a client bound in the same process call this service's public methods directly.
         */
        internal fun getService(): LocationService {
            return this@LocationService
        }
    }
    // endregion

    companion object {
        private const val FASTEST_INTERVAL_TIME_UPDATE: Long = 1000
        private const val INTERVAL_INTERVAL_TIME_UPDATE: Long = 5000
        private const val MINIMUM_DISTANCE_BETWEEN_UPDATE = 1f
        private const val UPDATE_INTERVAL: Long = 1000
        private const val MAXIMUM_RECONNECT_GOOGLE_API = 3
        /**
         * Request code that identifies the interval PendingIntent, so each new one replaces the
         * last.
         */
        private const val REQUEST_LOCATION_CHANGED = 11021
    }
}

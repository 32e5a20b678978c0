/*
 * Gives the navi screen two static checks: whether both location permissions are granted, and
 * whether any location provider is on. @JvmStatic lets Java call them as LocationUtils.method(...)
 * without going through INSTANCE.
 */
package com.nordatra.golf.activity.navi

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat

/**
 * Location checks of the navi screen.
 */
object LocationUtils {

    /** True when both the fine and the coarse location permission are granted. */
    @JvmStatic
    fun hasLocationPermissions(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** True when the GPS or the network location provider is on. */
    @JvmStatic
    fun checkIsOpenGPS(context: Context): Boolean {
        // A missing service, or one that is not a LocationManager, counts as location off.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        // Either provider is enough. The network provider is checked only when GPS is off.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}

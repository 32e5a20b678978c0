/*
 * Keeps a marker's screen position (x, y) and its geographic location (lat, lng) in step by
 * converting one into the other with NaviUtils.convertLocationAndPosition. Location-to-position
 * uses processionOne and position-to-location uses processionTwo, so updateProcession must run
 * before any conversion takes effect. It also holds a default location and a last-step position
 * snapshot, which the reset methods restore.
 */
package com.nordatra.golf.activity.navi.model

import com.nordatra.golf.utils.NaviUtils
import com.google.android.gms.maps.model.LatLng

class MapMarker(
    var x: Float = 0f,
    var y: Float = 0f,
    var status: Int,
    var type: MarkerType? = null,
    var icon: Int? = null,
    var iconDisable: Int? = null,
    var lat: Double = 0.0,
    var lng: Double = 0.0,
) {
    /**
     * Snapshot written by setLastStepPosition and restored by resetToLastStepPosition; it starts
     * at 0, so a reset before any snapshot moves the marker to (0, 0).
     */
    private var lastX = 0f
    private var lastY = 0f
    private var defaultLat = 0.0
    private var defaultLng = 0.0

    var processionOne: List<Double>? = null
        private set
    var processionTwo: List<Double>? = null
        private set

    fun updateProcession(processionOne: List<Double>?, processionTwo: List<Double>?) {
        this.processionOne = processionOne
        this.processionTwo = processionTwo
    }

    fun updatePosition(x: Float, y: Float) {
        this.x = x
        this.y = y
        updatePositionToLocation()
    }

    fun updateLocation(lat: Double, lng: Double) {
        this.lat = lat
        this.lng = lng
        updateLocationToPosition()
    }

    /**
     * When processionOne is null, x and y keep their old values, so they can then disagree with
     * lat and lng.
     */
    private fun updateLocationToPosition() {
        processionOne?.let {
            val result = NaviUtils.convertLocationAndPosition(lat, lng, it)
            this.x = result[0].toFloat()
            this.y = result[1].toFloat()
        }
    }

    private fun updatePositionToLocation() {
        processionTwo?.let {
            // The arguments are passed as (y, x), and result[1] goes to lat and result[0] to lng,
            // the reverse of updateLocationToPosition.
            val result = NaviUtils.convertLocationAndPosition(y.toDouble(), x.toDouble(), it)
            this.lat = result[1]
            this.lng = result[0]
        }
    }

    fun resetToDefaultPosition() {
        this.lat = this.defaultLat
        this.lng = this.defaultLng
        this.updateLocationToPosition()
    }

    fun setDefaultLatLng(lat: Double, lng: Double) {
        this.defaultLat = lat
        this.defaultLng = lng
    }

    fun resetToLastStepPosition() {
        this.x = this.lastX
        this.y = this.lastY
        this.updatePositionToLocation()
    }

    fun setLastStepPosition() {
        this.lastX = this.x
        this.lastY = this.y
    }

    /**
     * Returns (0f, 0f) when processionOne is null, which looks the same as a real position at the
     * origin. It does not change x or y.
     */
    fun getDefaultLocation(): Pair<Float, Float> {
        var point = Pair(0f, 0f)
        processionOne?.let {
            val result = NaviUtils.convertLocationAndPosition(this.defaultLat, this.defaultLng, it)
            point = Pair(result[0].toFloat(), result[1].toFloat())
        }
        return point
    }

    fun getDefaultLatLng(): LatLng = LatLng(this.defaultLat, this.defaultLng)
}

/*
 * Distances between coordinates are delegated to Location.distanceBetween. Points offset east by a
 * yard distance use a spherical approximation. getDistanceFromToByGeo only unpacks LatLng into the
 * first.
 */
package com.nordatra.golf.utils;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

/**
 * Distances on the course map.
 */
public class MapUtil {
    private static final double EARTH_RADIUS_METERS = 6371008.8;
    private static final double METERS_PER_YARD = 0.9144;

    /** Meters between two points. */
    public static double getDistanceFromTo(double fromLat, double fromLon, double toLat, double toLon) {
        float[] result = new float[1];
        // distanceBetween writes meters into result[0] as a float, which is widened to double on
        // return.
        Location.distanceBetween(fromLat, fromLon, toLat, toLon, result);
        return result[0];
    }

    public static double getDistanceFromToByGeo(LatLng from, LatLng to) {
        return getDistanceFromTo(from.latitude, from.longitude, to.latitude, to.longitude);
    }

    /** The point the given number of yards due east of start (for the distance rings). */
    public static LatLng getPointByDistance(LatLng start, double yards) {
        double meters = yards * METERS_PER_YARD;
        // Along a parallel the circle's radius is R·cos(latitude). E.g. 100 yd = 91.44 m at 35°:
        // 91.44 / (6371008.8 · 0.819) ≈ 1.75e-5 rad ≈ 0.001004° of longitude.
        double dLon = Math.toDegrees(meters / (EARTH_RADIUS_METERS * Math.cos(Math.toRadians(start.latitude))));
        return new LatLng(start.latitude, start.longitude + dLon);
    }
}

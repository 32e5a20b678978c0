/*
 * Converts Maps v1 GeoPoints from microdegrees to degrees, then measures the distance between two
 * points or moves a point east by a distance.
 */
package com.nordatra.golf.util;

import android.location.Location;

import com.google.android.maps.GeoPoint;

/**
 * Distances between map points (Maps v1 GeoPoint, microdegrees).
 */
public class GeoUtils {
    private static final double EARTH_RADIUS_METERS = 6371008.8;

    public static double distanceMeters(GeoPoint from, GeoPoint to) {
        float[] result = new float[1];
        // Location.distanceBetween fills result[0] with the distance in meters on the WGS84
        // ellipsoid.
        Location.distanceBetween(from.getLatitudeE6() / 1E6, from.getLongitudeE6() / 1E6,
                to.getLatitudeE6() / 1E6, to.getLongitudeE6() / 1E6, result);
        return result[0];
    }

    /** The point the given number of meters due east of start. */
    public static GeoPoint destinationPoint(GeoPoint start, double meters) {
        double lat = start.getLatitudeE6() / 1E6;
        // A degree of longitude shrinks with cos(latitude): 1000 m at latitude 60 is
        // 1000/(6371008.8*0.5) rad, about 0.018 degrees, twice the figure at the equator.
        double dLon = Math.toDegrees(meters / (EARTH_RADIUS_METERS * Math.cos(Math.toRadians(lat))));
        return new GeoPoint(start.getLatitudeE6(), (int) Math.round(start.getLongitudeE6() + dLon * 1E6));
    }
}

/*
 * Converts distances between yards and meters through one shared factor; the int overloads round
 * to the nearest whole unit, while the double overload keeps the exact product.
 */
package com.nordatra.golf.convert;

/** Yards and meters (1 yd = 0.9144 m). */
public class UnitConverter {
    private static final double METERS_PER_YARD = 0.9144;

    /** Yards in whole meters, rounded. */
    public static int toMeters(int yards) {
        // 150 yards gives 137.16, which rounds to 137.
        return (int) Math.round(yards * METERS_PER_YARD);
    }

    public static double toMeters(double yards) {
        return yards * METERS_PER_YARD;
    }

    /** Meters in whole yards, rounded. */
    public static int toYards(double meters) {
        return (int) Math.round(meters / METERS_PER_YARD);
    }
}

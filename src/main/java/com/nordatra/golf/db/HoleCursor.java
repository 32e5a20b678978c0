/*
 * Reads full hole rows through a typed cursor: number, par, yardage, handicap, green coordinates
 * and which tee table the hole belongs to. Its static getQueryBuilder hides the one in Hole, so
 * the class named in the call decides which projection map and cursor class a query gets. A
 * HoleCursor is still a Hole and inherits getHoleId and hasCoordinates. These work because this
 * map also carries _id, latitude and longitude.
 */
package com.nordatra.golf.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteQueryBuilder;

import java.util.HashMap;

/**
 * Typed cursor over holes. A hole belongs to a tee of the main course (is_extras9 = 0) or to a
 * tee of the extra nine (is_extras9 = 1, tee_id then points into tees_extras9).
 */
public class HoleCursor extends Hole {
    /**
     * Entries map each name to itself, since holes is the only table, so a caller's selection can
     * use bare column names.
     */
    private static HashMap<String, String> PROJECTION_MAP;

    static {
        PROJECTION_MAP = new HashMap<String, String>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("tee_id", "tee_id");
        PROJECTION_MAP.put("hole_number", "hole_number");
        PROJECTION_MAP.put("par", "par");
        PROJECTION_MAP.put("yard", "yard");
        PROJECTION_MAP.put("handicap", "handicap");
        PROJECTION_MAP.put("women_par", "women_par");
        PROJECTION_MAP.put("women_handicap", "women_handicap");
        PROJECTION_MAP.put("latitude", "latitude");
        PROJECTION_MAP.put("longitude", "longitude");
        PROJECTION_MAP.put("is_extras9", "is_extras9");
    }

    /**
     * Private, so only the factory below creates instances.
     */
    private HoleCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                       SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    private static class Factory implements SQLiteDatabase.CursorFactory {
        @Override
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                String editTable, SQLiteQuery query) {
            // Runs once per query built by getQueryBuilder below. The cursor it returns is what
            // SQLiteDatabase hands back, so a cast to HoleCursor holds only for queries from that
            // builder.
            return new HoleCursor(db, masterQuery, editTable, query);
        }
    }

    public static SQLiteQueryBuilder getQueryBuilder() {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        qb.setTables("holes");
        qb.setCursorFactory(new Factory());
        return qb;
    }

    public long getId() {
        return getLong(getColumnIndexOrThrow("_id"));
    }

    public long getTeeId() {
        return getLong(getColumnIndexOrThrow("tee_id"));
    }

    public int getHoleNumber() {
        return getInt(getColumnIndexOrThrow("hole_number"));
    }

    public int getPar() {
        return getInt(getColumnIndexOrThrow("par"));
    }

    public int getYard() {
        return getInt(getColumnIndexOrThrow("yard"));
    }

    public int getHandicapDisplay() {
        // A NULL handicap reads as 0, as it does for par and yard.
        return getInt(getColumnIndexOrThrow("handicap"));
    }

    public double getLatitude() {
        // Overrides Hole's getter with the same read, so either call gives the same value on a
        // HoleCursor.
        return getDouble(getColumnIndexOrThrow("latitude"));
    }

    public double getLongitude() {
        return getDouble(getColumnIndexOrThrow("longitude"));
    }

    /**
     * False when either coordinate is missing or 0, the value the server sends for a hole
     * without a location.
     */
    public boolean hasLocationInfo() {
        // Same test on the same columns as Hole.hasCoordinates, so either method can be called on
        // a HoleCursor with the same result.
        int lat = getColumnIndexOrThrow("latitude");
        int lng = getColumnIndexOrThrow("longitude");
        return !isNull(lat) && !isNull(lng) && getDouble(lat) != 0 && getDouble(lng) != 0;
    }

    /**
     * 1 for a hole of the extra nine, 0 for a hole of the main course.
     */
    public int getIsHoleExtras9() {
        // Read as an int. A NULL reads as 0, which makes the hole count as one of the main course.
        return getInt(getColumnIndexOrThrow("is_extras9"));
    }
}

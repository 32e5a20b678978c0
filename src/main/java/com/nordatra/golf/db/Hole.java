/*
 * Wraps query results from the holes table in a typed cursor that reads the id and green
 * coordinates of the current row. getQueryBuilder sets a cursor factory, so every query run
 * through it yields a Hole that callers cast to reach the getters.
 */
package com.nordatra.golf.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteQueryBuilder;

import java.util.HashMap;

/**
 * One hole of a tee, as the older screens read it: its id and where its green is.
 */
public class Hole extends SQLiteCursor {
    /**
     * With a null projection the builder selects every value in this map. The getters look columns
     * up by name, so the map's unordered iteration does not matter.
     */
    private static HashMap<String, String> PROJECTION_MAP;

    static {
        PROJECTION_MAP = new HashMap<String, String>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("latitude", "latitude");
        PROJECTION_MAP.put("longitude", "longitude");
    }

    /**
     * Protected so HoleCursor can build on it. Instances are made only by a cursor factory while a
     * query runs.
     */
    protected Hole(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    private static class Factory implements SQLiteDatabase.CursorFactory {
        @Override
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                String editTable, SQLiteQuery query) {
            return new Hole(db, masterQuery, editTable, query);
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
        // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks _id, so a
        // query with a narrower projection cannot use this getter. The cursor must also be
        // positioned on a row.
        return getLong(getColumnIndexOrThrow("_id"));
    }

    public long getHoleId() {
        return getId();
    }

    public double getLatitude() {
        return getDouble(getColumnIndexOrThrow("latitude"));
    }

    public double getLongitude() {
        return getDouble(getColumnIndexOrThrow("longitude"));
    }

    /**
     * False when either coordinate is missing or 0.
     */
    public boolean hasCoordinates() {
        // Both indexes are looked up first so that the null and zero tests read the same columns.
        // Example: latitude 12.5 with longitude 0 gives false, and 12.5 with 40.2 gives true.
        int lat = getColumnIndexOrThrow("latitude");
        int lng = getColumnIndexOrThrow("longitude");
        return !isNull(lat) && !isNull(lng) && getDouble(lat) != 0 && getDouble(lng) != 0;
    }
}

/*
 * Reads club rows through query builders that return ClubCursor instances with typed getters. Both
 * builders share PROJECTION_MAP, so a caller's plain column names are rewritten to cl-qualified
 * columns. The Factory makes the database hand back a ClubCursor instead of a plain cursor.
 * getQueryBuilder reads clubs alone, while getQueryBuilderByRound reaches clubs through rounds and
 * courses. Every getter looks its column up by name, so a query must project each column that a
 * getter it uses reads.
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
 * Typed cursor over clubs (alias cl), the golf clubs (venues) that courses belong to.
 */
public class ClubCursor extends SQLiteCursor {
    private static HashMap<String, String> PROJECTION_MAP;

    static {
        PROJECTION_MAP = new HashMap<String, String>();
        // A null projection selects every entry of this map. A requested column that is not a key
        // here makes the query fail with IllegalArgumentException.
        PROJECTION_MAP.put("_id", "cl._id AS _id");
        PROJECTION_MAP.put("club_name", "cl.club_name AS club_name");
        PROJECTION_MAP.put("ext_id", "cl.ext_id AS ext_id");
        PROJECTION_MAP.put("ext_type", "cl.ext_type AS ext_type");
        PROJECTION_MAP.put("address", "cl.address AS address");
    }

    private ClubCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                       SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    private static class Factory implements SQLiteDatabase.CursorFactory {
        @Override
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                String editTable, SQLiteQuery query) {
            return new ClubCursor(db, masterQuery, editTable, query);
        }
    }

    public static SQLiteQueryBuilder getQueryBuilder() {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        qb.setTables("clubs cl");
        qb.setCursorFactory(new Factory());
        return qb;
    }

    /**
     * Clubs reached from rounds: the caller selects on r._id.
     */
    public static SQLiteQueryBuilder getQueryBuilderByRound() {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        // These inner joins yield one club row per matching round. A round whose course or club
        // row is missing yields nothing.
        qb.setTables("rounds r JOIN courses c ON r.course_id = c._id JOIN clubs cl ON c.club_id = cl._id");
        qb.setCursorFactory(new Factory());
        return qb;
    }

    public long getId() {
        // getColumnIndexOrThrow throws IllegalArgumentException when the column was left out of
        // the projection, and the same holds for every getter below.
        return getLong(getColumnIndexOrThrow("_id"));
    }

    /**
     * The club's id on the server (its ext id), the id the screens pass on as "club_id".
     */
    public String getClubID() {
        return getString(getColumnIndexOrThrow("ext_id"));
    }

    public String getClubName() {
        String name = getString(getColumnIndexOrThrow("club_name"));
        // A null club_name comes back as "", whereas ext_id, ext_type and address may come back as
        // null.
        return name == null ? "" : name;
    }

    public String getExtType() {
        return getString(getColumnIndexOrThrow("ext_type"));
    }

    public String getAddress() {
        return getString(getColumnIndexOrThrow("address"));
    }
}

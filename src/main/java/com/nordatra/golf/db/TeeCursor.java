/*
 * Wraps a SQLiteQueryBuilder over tees whose cursor factory creates TeeCursor, so rows come back
 * with getters for id, course, name and tee_oob_id. The projection map also lists created and
 * modified. These two have no getter and are read by name through the plain Cursor methods.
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
 * Typed cursor over tees, the tees of the main courses (those of an extra nine are in
 * tees_extras9, see TeeExtras9Cursor).
 */
public class TeeCursor extends SQLiteCursor {
    /**
     * Identity map: each column name maps to itself. With a null projection, the builder selects
     * all six columns.
     */
    private static HashMap<String, String> PROJECTION_MAP;

    static {
        PROJECTION_MAP = new HashMap<String, String>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("course_id", "course_id");
        PROJECTION_MAP.put("name", "name");
        PROJECTION_MAP.put("tee_oob_id", "tee_oob_id");
        PROJECTION_MAP.put("created", "created");
        PROJECTION_MAP.put("modified", "modified");
    }

    private TeeCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                      SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    private static class Factory implements SQLiteDatabase.CursorFactory {
        @Override
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                String editTable, SQLiteQuery query) {
            return new TeeCursor(db, masterQuery, editTable, query);
        }
    }

    public static SQLiteQueryBuilder getQueryBuilder() {
        // Each call returns a fresh builder. A caller can add a selection or sort to it without
        // affecting builders from other calls.
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        qb.setTables("tees");
        qb.setCursorFactory(new Factory());
        return qb;
    }

    public long getId() {
        return getLong(getColumnIndexOrThrow("_id"));
    }

    public long getCourseId() {
        return getLong(getColumnIndexOrThrow("course_id"));
    }

    public String getName() {
        // Unlike ScoreDetailCursor.getClub, this has no null check, so a NULL name comes back as
        // whatever getString gives. getOobId behaves the same way.
        return getString(getColumnIndexOrThrow("name"));
    }

    public String getOobId() {
        return getString(getColumnIndexOrThrow("tee_oob_id"));
    }
}

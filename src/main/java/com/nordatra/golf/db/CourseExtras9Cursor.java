/*
 * A typed cursor over the courses_extras9 table, with getters that read columns of the current row
 * by name. getQueryBuilder sets up a SQLiteQueryBuilder with the table, a projection map and a
 * cursor factory, so cursors from its queries are instances of this class and can be cast to reach
 * the getters. Callers must move the cursor to a row before calling any getter. getExtId and
 * getExtType work out which external course ID is present, and prefer the OOB one.
 */
package com.nordatra.golf.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteQueryBuilder;

import java.util.HashMap;

public class CourseExtras9Cursor extends SQLiteCursor {
    /**
     * Maps each exposed column name to itself; the query builder looks up requested columns in
     * this map when it builds the projection.
     */
    private static HashMap<String, String> PROJECTION_MAP;

    static {
        PROJECTION_MAP = new HashMap<String, String>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("course_name", "course_name");
        PROJECTION_MAP.put("course_id", "course_id");
        PROJECTION_MAP.put("course_oob_id", "course_oob_id");
        PROJECTION_MAP.put("course_yourgolf_id", "course_yourgolf_id");
        PROJECTION_MAP.put("is_in_hole", "is_in_hole");
        PROJECTION_MAP.put("del_flag", "del_flag");
    }

    private CourseExtras9Cursor(SQLiteDatabase db, SQLiteCursorDriver driver,
                               String editTable, SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    /**
     * Handed to the query builder so that the database creates this subclass for each query
     * instead of a plain SQLiteCursor.
     */
    private static class Factory implements SQLiteDatabase.CursorFactory {
        @Override
        public Cursor newCursor(SQLiteDatabase db,
                                SQLiteCursorDriver masterQuery, String editTable,
                                SQLiteQuery query) {
            return new CourseExtras9Cursor(db, masterQuery, editTable, query);
        }
    }

    public static SQLiteQueryBuilder getQueryBuilder() {
        // A new builder is made on each call, so one caller's changes to it do not affect other
        // callers.
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        qb.setTables("courses_extras9");
        qb.setCursorFactory(new Factory());
        return qb;
    }

    public long getId() {
        return getLong(getColumnIndexOrThrow("_id"));
    }

    public long getCourseId(){
        return getLong(getColumnIndexOrThrow("course_id"));
    }

    public String getCourseName(){
        String name = getString(getColumnIndexOrThrow("course_name"));
        // A NULL name comes back as "" so callers never receive null from this getter.
        return name == null ? "" : name;
    }

    public String getTeeName(){
        String tee_name = getString(getColumnIndexOrThrow("name"));
        return tee_name == null ? "" : tee_name;
    }

    public String getOobId(){
        // Any exception here, including a missing column, gives "" instead of being thrown; a NULL
        // value in the column still returns null.
        try {
            return getString(getColumnIndexOrThrow("course_oob_id"));
        } catch (Exception e) {
            return "";
        }
    }

    public String getYourGolfId(){
        return getString(getColumnIndexOrThrow("course_yourgolf_id"));
    }

    /**
     * The OOB ID wins when both are set, and null comes back only when both columns are NULL.
     */
    public String getExtId(){
        if (getOobId() != null){
            return getOobId();
        }
        else if (getYourGolfId() != null){
            return getYourGolfId();
        }
        else{
            return null;
        }
    }

    /**
     * Checks in the same order as getExtId, so the type always matches the ID that getExtId
     * returns.
     */
    public String getExtType(){
        if (getOobId() != null){
            return Golf.CourseExtras9.ExtType.OobGolf.toString();
        }
        else if (getYourGolfId() != null){
            return Golf.CourseExtras9.ExtType.YourGolf.toString();
        }
        else{
            return null;
        }
    }

    public long getDeleteFlag() {
        return getLong(getColumnIndexOrThrow("del_flag"));
    }

    public int getIsInHole() { return getInt(getColumnIndexOrThrow("is_in_hole"));}
}

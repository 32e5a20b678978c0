/*
 * Reads course rows through a query builder that returns CourseCursor instances. PROJECTION_MAP
 * qualifies each column with c or cl, and the Factory makes the query produce this cursor type.
 * The name getters turn null into "", and getClubCourseName builds on them. getExtId and
 * getExtType derive one external id and its type from the OOB and YourGolf columns, checking the
 * OOB id first so that the two always agree.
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
 * Typed cursor over courses (alias c) with the club's name joined in.
 */
public class CourseCursor extends SQLiteCursor {
    private static HashMap<String, String> PROJECTION_MAP;

    static {
        PROJECTION_MAP = new HashMap<String, String>();
        PROJECTION_MAP.put("_id", "c._id AS _id");
        PROJECTION_MAP.put("club_id", "c.club_id AS club_id");
        PROJECTION_MAP.put("course_name", "c.course_name AS course_name");
        PROJECTION_MAP.put("course_oob_id", "c.course_oob_id AS course_oob_id");
        PROJECTION_MAP.put("course_yourgolf_id", "c.course_yourgolf_id AS course_yourgolf_id");
        // The name stored with the course wins; the club row's name is the fallback.
        PROJECTION_MAP.put("club_name", "COALESCE(c.club_name, cl.club_name) AS club_name");
        PROJECTION_MAP.put("del_flag", "c.del_flag AS del_flag");
    }

    private CourseCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                         SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    private static class Factory implements SQLiteDatabase.CursorFactory {
        @Override
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                String editTable, SQLiteQuery query) {
            return new CourseCursor(db, masterQuery, editTable, query);
        }
    }

    public static SQLiteQueryBuilder getQueryBuilder() {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        // The LEFT JOIN keeps courses whose club_id matches no club. Their cl columns are null, so
        // club_name is c.club_name or, when that is also null, "" through getClubName.
        qb.setTables("courses c LEFT JOIN clubs cl ON c.club_id = cl._id");
        qb.setCursorFactory(new Factory());
        return qb;
    }

    public long getId() {
        return getLong(getColumnIndexOrThrow("_id"));
    }

    public long getClubId() {
        return getLong(getColumnIndexOrThrow("club_id"));
    }

    public String getCourseName() {
        String name = getString(getColumnIndexOrThrow("course_name"));
        return name == null ? "" : name;
    }

    public String getClubName() {
        String name = getString(getColumnIndexOrThrow("club_name"));
        return name == null ? "" : name;
    }

    /**
     * "club course", or just the club name when the course has none.
     */
    public String getClubCourseName() {
        String course = getCourseName();
        // Example: club "Lakeside" and course "North" give "Lakeside North", while club "Lakeside"
        // with an empty or null course name gives "Lakeside".
        return course.length() == 0 ? getClubName() : getClubName() + " " + course;
    }

    public String getOobId() {
        return getString(getColumnIndexOrThrow("course_oob_id"));
    }

    public String getYourGolfId() {
        return getString(getColumnIndexOrThrow("course_yourgolf_id"));
    }

    /**
     * The OOB id when there is one, otherwise the YourGolf id, as in CourseExtras9Cursor.
     */
    public String getExtId() {
        // Only null counts as absent here, so an empty OOB id is still returned and the YourGolf
        // id is ignored.
        if (getOobId() != null) {
            return getOobId();
        }
        return getYourGolfId();
    }

    public String getExtType() {
        if (getOobId() != null) {
            // The branches follow the same precedence as getExtId, so the type names the source of
            // the id that getExtId returns. When both ids are null, both methods return null.
            return Golf.Course.ExtType.OobGolf.toString();
        } else if (getYourGolfId() != null) {
            return Golf.Course.ExtType.YourGolf.toString();
        }
        return null;
    }
}

/*
 * Reads rounds together with the names of their course, club and tee, and optionally the course
 * and tee of an extra nine, through one typed cursor. The FROM clause is a base join string plus
 * one of two extra-nine join strings. getQueryBuilder keeps every round, while
 * getQueryBuilderExtras9 keeps only rounds that have an extra nine; both share one projection map
 * and factory. Getters read the projection's aliases, and several string getters turn NULL into ""
 * so screens can print names directly.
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
 * Typed cursor over rounds (alias r). The course, club and tee names come from LEFT JOINs, so a
 * round whose course or tee row is gone still comes back, with NULL names.
 */
public class RoundCursor extends SQLiteCursor {

    /**
     * The projection values use the aliases r, c, cl and t, so a caller's selection or sort order
     * must use them too. For example, "r._id = ?" works, while a bare _id makes SQLite report an
     * ambiguous column.
     */
    private static final String TABLES = "rounds r"
            + " LEFT JOIN courses c ON r.course_id = c._id"
            + " LEFT JOIN clubs cl ON c.club_id = cl._id"
            + " LEFT JOIN tees t ON r.tee_id = t._id";

    /**
     * Inner join: a round whose course_extras9_id matches no courses_extras9 row is dropped. The
     * tee join stays LEFT, so a missing extra-nine tee row only gives a NULL name.
     */
    private static final String TABLES_EXTRAS9 = " JOIN courses_extras9 ce ON r.course_extras9_id = ce._id"
            + " LEFT JOIN tees_extras9 te ON r.tee_extras9_id = te._id";

    /**
     * Same joins with LEFT, so rounds without an extra nine stay in the result with NULL ce and te
     * columns.
     */
    private static final String TABLES_EXTRAS9_LEFT = " LEFT JOIN courses_extras9 ce ON r.course_extras9_id = ce._id"
            + " LEFT JOIN tees_extras9 te ON r.tee_extras9_id = te._id";

    /**
     * Keys are the names the getters read; values qualify each column, since courses, clubs and
     * tees have an _id and a created column of their own.
     */
    private static HashMap<String, String> PROJECTION_MAP;

    static {
        PROJECTION_MAP = new HashMap<String, String>();
        // Each value has the form "alias.column AS key". The AS keeps the result column name equal
        // to the key, so getColumnIndexOrThrow finds it.
        PROJECTION_MAP.put("_id", "r._id AS _id");
        PROJECTION_MAP.put("course_id", "r.course_id AS course_id");
        PROJECTION_MAP.put("tee_id", "r.tee_id AS tee_id");
        PROJECTION_MAP.put("course_extras9_id", "r.course_extras9_id AS course_extras9_id");
        PROJECTION_MAP.put("tee_extras9_id", "r.tee_extras9_id AS tee_extras9_id");
        PROJECTION_MAP.put("hall", "r.hall AS hall");
        PROJECTION_MAP.put("hall_count", "r.hall_count AS hall_count");
        PROJECTION_MAP.put("weather", "r.weather AS weather");
        PROJECTION_MAP.put("created", "r.created AS created");
        PROJECTION_MAP.put("modified", "r.modified AS modified");
        PROJECTION_MAP.put("update_date", "r.update_date AS update_date");
        PROJECTION_MAP.put("yourgolf_id", "r.yourgolf_id AS yourgolf_id");
        PROJECTION_MAP.put("playing", "r.playing AS playing");
        PROJECTION_MAP.put("del_flag", "r.del_flag AS del_flag");
        PROJECTION_MAP.put("live_entry_id", "r.live_entry_id AS live_entry_id");
        PROJECTION_MAP.put("live_id", "r.live_id AS live_id");
        PROJECTION_MAP.put("is_half_round", "r.is_half_round AS is_half_round");
        PROJECTION_MAP.put("category", "r.category AS category");
        PROJECTION_MAP.put("result_id", "r.result_id AS result_id");
        // From here on the values come from joined tables and are NULL when the join found no row.
        PROJECTION_MAP.put("course_name", "c.course_name AS course_name");
        PROJECTION_MAP.put("course_oob_id", "c.course_oob_id AS course_oob_id");
        PROJECTION_MAP.put("course_yourgolf_id", "c.course_yourgolf_id AS course_yourgolf_id");
        PROJECTION_MAP.put("club_name", "cl.club_name AS club_name");
        PROJECTION_MAP.put("club_address", "cl.address AS club_address");
        PROJECTION_MAP.put("club_ext_id", "cl.ext_id AS club_ext_id");
        PROJECTION_MAP.put("club_ext_type", "cl.ext_type AS club_ext_type");
        PROJECTION_MAP.put("tee_name", "t.name AS tee_name");
        PROJECTION_MAP.put("tee_oob_id", "t.tee_oob_id AS tee_oob_id");
    }

    /**
     * The map above plus the extra nine's course and tee, for the builders that join them.
     */
    private static HashMap<String, String> PROJECTION_MAP_EXTRAS9;

    static {
        // The copy constructor takes PROJECTION_MAP's entries as they are when this block runs.
        // Static blocks run in textual order, so this block must stay after the one that fills
        // PROJECTION_MAP, or the copy throws NullPointerException.
        PROJECTION_MAP_EXTRAS9 = new HashMap<String, String>(PROJECTION_MAP);
        // ce and te each have a name column of their own, hence the distinct aliases
        // course_extras9_name and tee_extras9_name.
        PROJECTION_MAP_EXTRAS9.put("course_extras9_name", "ce.course_name AS course_extras9_name");
        PROJECTION_MAP_EXTRAS9.put("is_in_hole", "ce.is_in_hole AS is_in_hole");
        PROJECTION_MAP_EXTRAS9.put("tee_extras9_name", "te.name AS tee_extras9_name");
    }

    /**
     * Private; the factory below is the only way an instance is made.
     */
    private RoundCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                        SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    private static class Factory implements SQLiteDatabase.CursorFactory {
        @Override
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                String editTable, SQLiteQuery query) {
            return new RoundCursor(db, masterQuery, editTable, query);
        }
    }

    /**
     * Every round, with the extra nine's names and is_in_hole when the round has one (NULL, read
     * as 0, when not).
     */
    public static SQLiteQueryBuilder getQueryBuilder() {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP_EXTRAS9);
        // The plain concatenation works because TABLES_EXTRAS9_LEFT begins with a space.
        qb.setTables(TABLES + TABLES_EXTRAS9_LEFT);
        qb.setCursorFactory(new Factory());
        return qb;
    }

    /**
     * Only rounds that have an extra nine: the inner join drops the others, so a caller can tell
     * from getCount() whether the round has one.
     */
    public static SQLiteQueryBuilder getQueryBuilderExtras9() {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP_EXTRAS9);
        // Example: for a round with course_extras9_id -1, querying with "r._id = ?" gives
        // getCount() 0 here, while getQueryBuilder gives one row.
        qb.setTables(TABLES + TABLES_EXTRAS9);
        qb.setCursorFactory(new Factory());
        return qb;
    }

    /** 0 without a row: GolfTop.startRound asks the playing-round query for its id to see whether one is in play. */
    public long getId() {
        // getCount only says whether rows exist. When there is one, the caller must still have
        // moved onto it before this reads _id, or the read throws CursorIndexOutOfBoundsException.
        return getCount() > 0 ? getLong(getColumnIndexOrThrow("_id")) : 0;
    }

    /**
     * Same value as getId, under the name older screens use.
     */
    public long getRoundId() {
        return getId();
    }

    public long getCourseId() {
        return getLong(getColumnIndexOrThrow("course_id"));
    }

    public long getTeeId() {
        return getLong(getColumnIndexOrThrow("tee_id"));
    }

    /**
     * -1 when the round has no extra nine.
     */
    public long getCourseExtras9Id() {
        return getLong(getColumnIndexOrThrow("course_extras9_id"));
    }

    public long getTeeExtras9Id() {
        return getLong(getColumnIndexOrThrow("tee_extras9_id"));
    }

    /**
     * The start mode: "hole_one" or "hole_ten".
     */
    public String getHall() {
        return getString(getColumnIndexOrThrow("hall"));
    }

    public int getHallCount() {
        return getInt(getColumnIndexOrThrow("hall_count"));
    }

    public String getWeather() {
        return getString(getColumnIndexOrThrow("weather"));
    }

    /**
     * The play date in milliseconds.
     */
    public long getCreated() {
        // Read from r.created; the joined tables' created columns are not selected.
        return getLong(getColumnIndexOrThrow("created"));
    }

    public long getPlayDate() {
        return getCreated();
    }

    /**
     * The server's updated_at of a downloaded round; null for a round made on this device.
     */
    public String getUpdateDate() {
        return getString(getColumnIndexOrThrow("update_date"));
    }

    /**
     * The round's id on the server; null or "" until the round is uploaded or when made here.
     */
    /** Null when the round is not on this device (a score request's round), as getId is 0 then. */
    public String getYourGolfId() {
        return getCount() > 0 ? getString(getColumnIndexOrThrow("yourgolf_id")) : null;
    }

    public String getLiveEntryId() {
        return getString(getColumnIndexOrThrow("live_entry_id"));
    }

    public String getLiveId() {
        return getString(getColumnIndexOrThrow("live_id"));
    }

    public int getIsHalfRound() {
        return getInt(getColumnIndexOrThrow("is_half_round"));
    }

    public int getCategory() {
        return getInt(getColumnIndexOrThrow("category"));
    }

    public int getResultId() {
        return getInt(getColumnIndexOrThrow("result_id"));
    }

    public String getCourseName() {
        // A NULL from the join becomes "", so getClubCourseName can test length() and screens
        // never print "null".
        String name = getString(getColumnIndexOrThrow("course_name"));
        return name == null ? "" : name;
    }

    /**
     * The course's YourGolf id, the id the server knows the course by.
     */
    public String getCourseYGOId() {
        return getString(getColumnIndexOrThrow("course_yourgolf_id"));
    }

    public String getClubName() {
        // NULL becomes "" as well. A round whose course row is gone has no club name either, since
        // clubs is reached through c.club_id.
        String name = getString(getColumnIndexOrThrow("club_name"));
        return name == null ? "" : name;
    }

    /**
     * "club course", or just the club name when the course has none.
     */
    public String getClubCourseName() {
        String course = getCourseName();
        // Example: club "Lakeside" with course "West" gives "Lakeside West". Club "Lakeside" with
        // no course row gives "Lakeside".
        return course.length() == 0 ? getClubName() : getClubName() + " " + course;
    }

    public String getClubAddress() {
        return getString(getColumnIndexOrThrow("club_address"));
    }

    /** Null when the round is not on this device, as getYourGolfId is. */
    public String getColClubExtId() {
        // Besides the no-row case, a round whose club row is missing also yields null here, since
        // the clubs join is LEFT.
        return getCount() > 0 ? getString(getColumnIndexOrThrow("club_ext_id")) : null;
    }

    public String getColClubExtType() {
        return getString(getColumnIndexOrThrow("club_ext_type"));
    }

    public String getTeeName() {
        String name = getString(getColumnIndexOrThrow("tee_name"));
        // A NULL from a missing tee row becomes "".
        return name == null ? "" : name;
    }

    public String getTeeOobId() {
        return getString(getColumnIndexOrThrow("tee_oob_id"));
    }

    public String getCourseExtras9Name() {
        // Both builders select this column, so getColumnIndexOrThrow finds it under either. A
        // NULL, as for a round without an extra nine under getQueryBuilder, becomes "".
        String name = getString(getColumnIndexOrThrow("course_extras9_name"));
        return name == null ? "" : name;
    }

    public String getTeeExtras9Name() {
        String name = getString(getColumnIndexOrThrow("tee_extras9_name"));
        // NULL becomes "". This happens for a round without an extra nine under getQueryBuilder,
        // and under either builder when the extra-nine tee row is missing.
        return name == null ? "" : name;
    }

    /**
     * 1 when the extra nine is played as holes 10-18 of its course, 0 otherwise (and for a round
     * without one).
     */
    public int getIsHoleIn() {
        // Under getQueryBuilderExtras9 every row has a ce match, so the value is always that
        // course's own column.
        return getInt(getColumnIndexOrThrow("is_in_hole"));
    }
}

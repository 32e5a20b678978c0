/*
 * Builds SQLiteQueryBuilder instances whose cursor factory creates this class, so a query run
 * through them returns a ScoreDetailCursor whose getters read the shot columns by name. Every
 * builder made here shares the static projection map, including the temp copy's builder made
 * through the package-private overload. The getters read the current row, so the caller positions
 * the cursor with moveToFirst or moveToNext before calling them.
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
 * Typed cursor over score_details: the shots of one score row (round, hole, player), in shot order.
 */
public class ScoreDetailCursor extends SQLiteCursor {
    /**
     * Each key maps to itself, so a listed column passes through unchanged. With a null
     * projection, SQLiteQueryBuilder selects all of the map's values. HashMap order is not fixed,
     * which is why each getter finds its index by name on every call.
     */
    private static HashMap<String, String> PROJECTION_MAP;

    static {
        PROJECTION_MAP = new HashMap<String, String>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("score_id", "score_id");
        PROJECTION_MAP.put("shot_number", "shot_number");
        PROJECTION_MAP.put("latitude", "latitude");
        PROJECTION_MAP.put("longitude", "longitude");
        PROJECTION_MAP.put("club", "club");
        PROJECTION_MAP.put("shot_result", "shot_result");
    }

    /**
     * Protected rather than private so that TempScoreDetailCursor can reach it through super.
     */
    protected ScoreDetailCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
            SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    private static class Factory implements SQLiteDatabase.CursorFactory {
        @Override
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                String editTable, SQLiteQuery query) {
            return new ScoreDetailCursor(db, masterQuery, editTable, query);
        }
    }

    public static SQLiteQueryBuilder getQueryBuilder() {
        // Each builder gets a new Factory. The Factory keeps no state, so one is as good as
        // another.
        return getQueryBuilder("score_details", new Factory());
    }

    /**
     * A builder over a table with the columns of score_details (also temp_score_details, see
     * TempScoreDetailCursor).
     */
    static SQLiteQueryBuilder getQueryBuilder(String table, SQLiteDatabase.CursorFactory factory) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        qb.setTables(table);
        qb.setCursorFactory(factory);
        return qb;
    }

    public long getId() {
        return getLong(getColumnIndexOrThrow("_id"));
    }

    public long getScoreId() {
        return getLong(getColumnIndexOrThrow("score_id"));
    }

    /**
     * 1 for the tee shot, then one more for each stroke on the hole.
     */
    public int getShotNumber() {
        return getInt(getColumnIndexOrThrow("shot_number"));
    }

    public double getLatitude() {
        return getDouble(getColumnIndexOrThrow("latitude"));
    }

    public double getLongitude() {
        return getDouble(getColumnIndexOrThrow("longitude"));
    }

    /**
     * The club of the shot as stored, e.g. "1w" or "pt"; "" when none was chosen.
     */
    public String getClub() {
        // getClub and getShotResult both turn a NULL column into "". Callers can then compare with
        // equals without checking for null first.
        String value = getString(getColumnIndexOrThrow("club"));
        return value == null ? "" : value;
    }

    public String getShotResult() {
        String value = getString(getColumnIndexOrThrow("shot_result"));
        return value == null ? "" : value;
    }
}

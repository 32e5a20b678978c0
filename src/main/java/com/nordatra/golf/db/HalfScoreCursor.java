/*
 * Reads rows of the half_score table through a typed SQLiteCursor. Callers take a
 * SQLiteQueryBuilder from one of the two static methods, add their selection and call query(). The
 * builder's cursor factory makes the result a HalfScoreCursor, so it can be cast and read with the
 * typed getters. The shared projection map turns each requested column into an expression on the s
 * alias. The getters look columns up by those alias names, so a getter works only if its column
 * was in the requested projection.
 */
package com.nordatra.golf.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteQueryBuilder;

import java.util.HashMap;

public class HalfScoreCursor extends SQLiteCursor {
    private static String colScoreID = "score_id";
    private static String colRoundID = "round_id";
    private static String colPlayerID = "player_id";
    private static String colHolePart = "hole_part";
    private static String colTotalShot = "total_shot";
    private static String colIsExtra = "is_extra9";
    /**
     * Keys are the names callers request and getters read; values are the SQL put into the SELECT,
     * each aliased back to its key so getColumnIndexOrThrow finds it.
     */
    private static HashMap<String, String> PROJECTION_MAP;
    static {
        PROJECTION_MAP = new HashMap<String, String>();
        PROJECTION_MAP.put(colScoreID, "s._id as " + colScoreID);
        PROJECTION_MAP.put(colRoundID, "s.round_id as " + colRoundID);
        PROJECTION_MAP.put(colPlayerID, "s.player_id as " + colPlayerID);
        PROJECTION_MAP.put(colTotalShot, "s.total_shot as " + colTotalShot);
        PROJECTION_MAP.put(colHolePart, "s.hole_part as " + colHolePart);
        PROJECTION_MAP.put(colIsExtra, "s.is_extra9 as " + colIsExtra);
    }

    public HalfScoreCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                           SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    public static SQLiteQueryBuilder getQueryBuilder() {
        final SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setProjectionMap(PROJECTION_MAP);
        builder.setTables("half_score s");
        builder.setCursorFactory(new Factory());
        return builder;
    }

    /**
     * Joins half_score s with holes h and filters on the holes flag, with is_extra9 concatenated
     * into the WHERE text as a number; for example, 1 appends "= 1 AND " after the column name.
     */
    public static SQLiteQueryBuilder getQueryBuilderUploadExtras(final int is_extra9) {
        final SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setProjectionMap(PROJECTION_MAP);
        builder.setTables("half_score s , holes h");
        // The trailing AND is completed by the caller's selection
        builder.appendWhere("h.is_extras9 = " + is_extra9 + " AND ");
        builder.setCursorFactory(new Factory());
        return builder;
    }

    /**
     * Each getter throws IllegalArgumentException if its alias was not in the query's projection.
     */
    public long getId() {
        return getLong(getColumnIndexOrThrow(colScoreID));
    }

    public long getRoundId() {
        return getLong(getColumnIndexOrThrow(colRoundID));
    }

    public long getPlayerId() {
        return getLong(getColumnIndexOrThrow(colPlayerID));
    }

    public String getHolePart() {
        return getString(getColumnIndexOrThrow(colHolePart));
    }

    public long getTotalShot() {
        return getLong(getColumnIndexOrThrow(colTotalShot));
    }

    public int getIsExtra() {
        return getInt(getColumnIndexOrThrow(colIsExtra));
    }

    /**
     * Set on each builder so SQLiteDatabase builds a HalfScoreCursor instead of a plain
     * SQLiteCursor.
     */
    private static class Factory implements SQLiteDatabase.CursorFactory {
        /* (non-Javadoc)
         * @see android.database.sqlite.SQLiteDatabase.CursorFactory#newCursor(android.database.sqlite.SQLiteDatabase, android.database.sqlite.SQLiteCursorDriver, java.lang.String, android.database.sqlite.SQLiteQuery)
         */
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                String editTable, SQLiteQuery query) {
            return new HalfScoreCursor(db, masterQuery, editTable, query);
        }
    }
}

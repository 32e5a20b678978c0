/*
 * Sums one player's strokes in one round. The projection's only column is TOTAL(hole_score), and
 * the round and player come from the caller's selection, e.g. "round_id = ? AND player_id = ?".
 * getGross reads the single result row.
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
 * One player's gross score (total strokes) in one round. An aggregate without GROUP BY, so
 * there is always one row; a round without scores gives 0.
 */
public class RoundScoreCursor extends SQLiteCursor {
    private static HashMap<String, String> PROJECTION_MAP;

    static {
        PROJECTION_MAP = new HashMap<String, String>();
        // TOTAL rather than SUM: over no rows SUM gives NULL while TOTAL gives 0.0, and TOTAL
        // always yields a float. getInt truncates it, so scores 4, 5 and 3 give 12.0 and getGross
        // returns 12. NULL hole_score values are skipped by the sum.
        PROJECTION_MAP.put("gross", "TOTAL(hole_score) AS gross");
    }

    private RoundScoreCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                             SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    private static class Factory implements SQLiteDatabase.CursorFactory {
        @Override
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                String editTable, SQLiteQuery query) {
            return new RoundScoreCursor(db, masterQuery, editTable, query);
        }
    }

    public static SQLiteQueryBuilder getQueryBuilder() {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        qb.setTables("scores");
        qb.setCursorFactory(new Factory());
        return qb;
    }

    public int getGross() {
        // The caller must still move to the first row before reading, even though that row always
        // exists.
        return getInt(getColumnIndexOrThrow("gross"));
    }
}

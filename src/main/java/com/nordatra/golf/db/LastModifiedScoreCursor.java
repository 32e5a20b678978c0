/*
 * Finds the latest modified value among the scores rows of one round. getQueryBuilder fixes the
 * table, the round filter and the single MAX(modified) column. Its factory makes query() return
 * this cursor, so getModified can read the result.
 */
package com.nordatra.golf.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteQueryBuilder;

import java.util.HashMap;

public class LastModifiedScoreCursor extends SQLiteCursor {
    private static HashMap<String, String> PROJECTION_MAP;
    static {
        PROJECTION_MAP = new HashMap<String, String>();
        // This is an aggregate without GROUP BY, so the query yields exactly one row, with NULL in
        // modified when the round has no scores.
        PROJECTION_MAP.put("modified", "MAX(modified) AS modified");
    }

    public LastModifiedScoreCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                                   SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    public static SQLiteQueryBuilder getQueryBuilder(long roundId) {
        final SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setProjectionMap(PROJECTION_MAP);
        builder.setTables("scores");
        // The id is concatenated as a number; for example, 42 gives round_id = 42, and any
        // selection the caller passes to query() is ANDed after it.
        builder.appendWhere("round_id = " + roundId);
        builder.setCursorFactory(new Factory());
        return builder;
    }

    public long getModified() {
        return getLong(getColumnIndexOrThrow("modified"));
    }

    private static class Factory implements SQLiteDatabase.CursorFactory {
        /* (non-Javadoc)
         * @see android.database.sqlite.SQLiteDatabase.CursorFactory#newCursor(android.database.sqlite.SQLiteDatabase, android.database.sqlite.SQLiteCursorDriver, java.lang.String, android.database.sqlite.SQLiteQuery)
         */
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                String editTable, SQLiteQuery query) {
            return new LastModifiedScoreCursor(db, masterQuery, editTable, query);
        }
    }
}

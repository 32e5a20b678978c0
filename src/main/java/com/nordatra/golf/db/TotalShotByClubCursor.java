/*
 * Counts rows of score_details joined to their score rows, so a caller's selection can filter on
 * columns of both tables through the aliases d and s. The count is read back through
 * getTotalShotByClub.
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
 * The number of shots a player made with one club over a round (the putts, for the club "pt").
 * An aggregate without GROUP BY, so there is always exactly one row.
 */
public class TotalShotByClubCursor extends SQLiteCursor {
    private static HashMap<String, String> PROJECTION_MAP;

    static {
        PROJECTION_MAP = new HashMap<String, String>();
        // COUNT(d._id) counts only matched shots, so the single row holds 0 rather than NULL when
        // nothing matches. For example, three matching shots give 3.
        PROJECTION_MAP.put("total_shot_by_club", "COUNT(d._id) AS total_shot_by_club");
    }

    private TotalShotByClubCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                                  SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    private static class Factory implements SQLiteDatabase.CursorFactory {
        @Override
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                String editTable, SQLiteQuery query) {
            return new TotalShotByClubCursor(db, masterQuery, editTable, query);
        }
    }

    public static SQLiteQueryBuilder getQueryBuilder() {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        // The inner JOIN drops any score_details row whose score_id has no matching scores row.
        // Such shots are never counted.
        qb.setTables("score_details d JOIN scores s ON d.score_id = s._id");
        qb.setCursorFactory(new Factory());
        return qb;
    }

    public int getTotalShotByClub() {
        return getInt(getColumnIndexOrThrow("total_shot_by_club"));
    }
}

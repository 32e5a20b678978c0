/*
 * Reads the same scores rows as ScoreCursor and adds two getters that return hole_score and
 * game_score as ints under other names. getQueryBuilder passes the table name and a constructor
 * reference, used as the cursor factory, to the inherited two-argument getQueryBuilder. Queries
 * run through that builder yield ScoreRecord cursors.
 */
package com.nordatra.golf.db;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteQueryBuilder;

/**
 * One score row (round, hole, player) as the older screens read it: the strokes as the shot
 * count and the game score as points. The ids come from ScoreCursor's getters.
 */
public class ScoreRecord extends ScoreCursor {

    private ScoreRecord(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                        SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    public static SQLiteQueryBuilder getQueryBuilder() {
        return getQueryBuilder("scores", ScoreRecord::new);
    }

    public int getShotCount() {
        return getInt(getColumnIndexOrThrow("hole_score"));
    }

    /**
     * The game points; 0 when none or not a number.
     */
    public int getPoints() {
        return getInt(getColumnIndexOrThrow("game_score"));
    }
}

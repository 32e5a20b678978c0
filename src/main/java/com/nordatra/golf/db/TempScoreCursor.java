/*
 * Runs the same queries as ScoreCursor, but on temp_scores. getQueryBuilder hands the table name
 * and TempScoreCursor::new, which fits CursorFactory's single newCursor method, to the inherited
 * getQueryBuilder. Rows from temp_scores therefore come back as TempScoreCursor.
 */
package com.nordatra.golf.db;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteQueryBuilder;

/**
 * Typed cursor over temp_scores, the copy of a round's scores kept while the finished round is
 * edited, so the scores can be put back if the edit is dropped. temp_scores has the columns of
 * scores, so the getters are ScoreCursor's.
 */
public class TempScoreCursor extends ScoreCursor {

    private TempScoreCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                        SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    public static SQLiteQueryBuilder getQueryBuilder() {
        return getQueryBuilder("temp_scores", TempScoreCursor::new);
    }
}

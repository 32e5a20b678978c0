/*
 * Reuses ScoreDetailCursor's package-private getQueryBuilder with temp_score_details, so the
 * builder keeps the same projection map and only the table differs. TempScoreDetailCursor::new
 * matches CursorFactory.newCursor. The constructor reaches ScoreDetailCursor through that class's
 * protected constructor.
 */
package com.nordatra.golf.db;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteQueryBuilder;

/**
 * Typed cursor over temp_score_details, the copy of score_details kept while a finished round is edited, so the shots can be put back if the edit is dropped.
 * temp_score_details has the columns of score_details, so the getters are ScoreDetailCursor's.
 */
public class TempScoreDetailCursor extends ScoreDetailCursor {

    private TempScoreDetailCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
            SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    public static SQLiteQueryBuilder getQueryBuilder() {
        return getQueryBuilder("temp_score_details", TempScoreDetailCursor::new);
    }
}

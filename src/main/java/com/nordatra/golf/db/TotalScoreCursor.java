/*
 * Provides a builder over scores joined to holes whose projection turns each requested column into
 * an aggregate. A grouped query therefore returns one totals row per group as a TotalScoreCursor.
 * Every map value ends in AS with its own key, so the getters can find the results under those
 * aliases.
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
 * A round's totals, one row per player: the strokes, the score against par and whether putts
 * were switched off on any hole. Only holes with strokes entered count towards the score
 * against par, so a round in progress shows how the player stands so far.
 */
public class TotalScoreCursor extends SQLiteCursor {
    private static HashMap<String, String> PROJECTION_MAP;

    static {
        PROJECTION_MAP = new HashMap<String, String>();
        PROJECTION_MAP.put("player_id", "s.player_id AS player_id");
        // A hole with hole_score 0 adds nothing to this sum. For example, scores of 5, 3 and 0
        // give 8.
        PROJECTION_MAP.put("total_strokes", "SUM(s.hole_score) AS total_strokes");
        // Worked example on three par-4 holes scored 5, 3 and 0. The first adds +1 and the second
        // adds -1. The CASE skips the third, so total_score is 0. Without the CASE, the unplayed
        // hole would count as -4.
        PROJECTION_MAP.put("total_score",
                "SUM(CASE WHEN s.hole_score > 0 THEN s.hole_score - h.par ELSE 0 END) AS total_score");
        PROJECTION_MAP.put("putt_disabled", "MAX(s.putt_disabled) AS putt_disabled");
    }

    private TotalScoreCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                             SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    private static class Factory implements SQLiteDatabase.CursorFactory {
        @Override
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                String editTable, SQLiteQuery query) {
            return new TotalScoreCursor(db, masterQuery, editTable, query);
        }
    }

    /**
     * Callers group by s.player_id.
     */
    public static SQLiteQueryBuilder getQueryBuilder() {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        // The aliases s and h are part of the table text, so selections and grouping must name
        // columns as s.column or h.column.
        qb.setTables("scores s JOIN holes h ON s.hole_id = h._id");
        qb.setCursorFactory(new Factory());
        return qb;
    }

    public long getPlayerId() {
        return getLong(getColumnIndexOrThrow("player_id"));
    }

    public int getTotalStrokes() {
        return getInt(getColumnIndexOrThrow("total_strokes"));
    }

    /**
     * Strokes minus par over the holes played: negative under par, positive over.
     */
    public int getTotalScore() {
        return getInt(getColumnIndexOrThrow("total_score"));
    }

    public boolean isPuttDisabled() {
        // Only a stored maximum of exactly 1 reads as true; any other value reads as false.
        return getInt(getColumnIndexOrThrow("putt_disabled")) == 1;
    }
}

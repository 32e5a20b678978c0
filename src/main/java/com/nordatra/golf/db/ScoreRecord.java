package com.nordatra.golf.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteQueryBuilder;

import java.util.HashMap;

/**
 * One score row (round, hole, player) as the older screens read it: the strokes as the shot
 * count and the game score as points.
 */
public class ScoreRecord extends SQLiteCursor {
    private static HashMap<String, String> PROJECTION_MAP;

    static {
        PROJECTION_MAP = new HashMap<String, String>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("round_id", "round_id");
        PROJECTION_MAP.put("hole_id", "hole_id");
        PROJECTION_MAP.put("player_id", "player_id");
        PROJECTION_MAP.put("hole_score", "hole_score");
        PROJECTION_MAP.put("game_score", "game_score");
    }

    private ScoreRecord(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                        SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    private static class Factory implements SQLiteDatabase.CursorFactory {
        @Override
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                String editTable, SQLiteQuery query) {
            return new ScoreRecord(db, masterQuery, editTable, query);
        }
    }

    public static SQLiteQueryBuilder getQueryBuilder() {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        qb.setTables("scores");
        qb.setCursorFactory(new Factory());
        return qb;
    }

    public long getId() {
        return getLong(getColumnIndexOrThrow("_id"));
    }

    public long getRoundId() {
        return getLong(getColumnIndexOrThrow("round_id"));
    }

    public long getHoleId() {
        return getLong(getColumnIndexOrThrow("hole_id"));
    }

    public long getPlayerId() {
        return getLong(getColumnIndexOrThrow("player_id"));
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

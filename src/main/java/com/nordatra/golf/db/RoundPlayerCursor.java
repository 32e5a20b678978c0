/*
 * Gives typed access to round_players rows. getQueryBuilder attaches a factory so queries return
 * this class, and each getter reads one named column of the current row. Numeric getters read NULL
 * as 0; string getters return null.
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
 * Typed cursor over round_players: a player's place in one round, with the handicap, goal and
 * honor order for that round and the player's id in a live competition.
 */
public class RoundPlayerCursor extends SQLiteCursor {
    /**
     * Names map to themselves, since round_players is the only table. A null projection selects
     * all seven columns.
     */
    private static HashMap<String, String> PROJECTION_MAP;

    static {
        PROJECTION_MAP = new HashMap<String, String>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("round_id", "round_id");
        PROJECTION_MAP.put("player_id", "player_id");
        PROJECTION_MAP.put("player_hdcp", "player_hdcp");
        PROJECTION_MAP.put("live_player_id", "live_player_id");
        PROJECTION_MAP.put("player_goal", "player_goal");
        PROJECTION_MAP.put("honor_order", "honor_order");
    }

    /**
     * Private; only the factory below creates instances, during a query.
     */
    private RoundPlayerCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                              SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    private static class Factory implements SQLiteDatabase.CursorFactory {
        @Override
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                String editTable, SQLiteQuery query) {
            return new RoundPlayerCursor(db, masterQuery, editTable, query);
        }
    }

    public static SQLiteQueryBuilder getQueryBuilder() {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        qb.setTables("round_players");
        qb.setCursorFactory(new Factory());
        return qb;
    }

    public long getId() {
        return getLong(getColumnIndexOrThrow("_id"));
    }

    public long getRoundId() {
        return getLong(getColumnIndexOrThrow("round_id"));
    }

    public long getPlayerId() {
        return getLong(getColumnIndexOrThrow("player_id"));
    }

    /**
     * The handicap for this round; 99 means none.
     */
    public float getPlayerHdcp() {
        // A NULL handicap reads as 0.0 rather than 99, so through this getter alone a row without
        // a value cannot be told from a handicap of 0.
        return getFloat(getColumnIndexOrThrow("player_hdcp"));
    }

    public String getLivePlayerId() {
        // Returns null for a NULL column.
        return getString(getColumnIndexOrThrow("live_player_id"));
    }

    /**
     * The total strokes the player aims for; 99 means none set.
     */
    public int getPlayerGoal() {
        // A NULL reads as 0, not 99.
        return getInt(getColumnIndexOrThrow("player_goal"));
    }

    public int getHonorOrder() {
        // Reads honor_order as stored. Putting players in that order is up to the caller's sort
        // order, e.g. "honor_order ASC".
        return getInt(getColumnIndexOrThrow("honor_order"));
    }
}

/*
 * Gives typed access to score rows and, through a second builder over score_details, to shot rows;
 * both are wrapped in this same cursor class. getQueryBuilder(table, factory) is the shared
 * builder, so another table with the same columns can reuse the score projection with its own
 * cursor class. Score getters work only on cursors from the score builders, and shot getters only
 * on cursors from getShotsQueryBuilder. Each throws IllegalArgumentException from
 * getColumnIndexOrThrow when its column is absent.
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
 * Typed cursor over scores: one row per round, hole and player. The older score screens also
 * read a score's shots through it (getShotsQueryBuilder and the shot getters at the end).
 */
public class ScoreCursor extends SQLiteCursor {
    /**
     * Names map to themselves: score tables are queried alone, so bare names need no alias.
     */
    private static HashMap<String, String> PROJECTION_MAP;

    static {
        PROJECTION_MAP = new HashMap<String, String>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("round_id", "round_id");
        PROJECTION_MAP.put("hole_id", "hole_id");
        PROJECTION_MAP.put("player_id", "player_id");
        PROJECTION_MAP.put("hole_score", "hole_score");
        PROJECTION_MAP.put("game_score", "game_score");
        PROJECTION_MAP.put("fairway", "fairway");
        PROJECTION_MAP.put("fairway_club", "fairway_club");
        PROJECTION_MAP.put("gb", "gb");
        PROJECTION_MAP.put("wh", "wh");
        PROJECTION_MAP.put("ob", "ob");
        PROJECTION_MAP.put("memo", "memo");
        PROJECTION_MAP.put("putt_disabled", "putt_disabled");
        PROJECTION_MAP.put("created", "created");
        PROJECTION_MAP.put("modified", "modified");
    }

    /**
     * A separate map for score_details. Only _id is shared with the score map, which is why getId
     * and getShotId read the same column.
     */
    private static HashMap<String, String> SHOTS_PROJECTION_MAP;

    static {
        SHOTS_PROJECTION_MAP = new HashMap<String, String>();
        SHOTS_PROJECTION_MAP.put("_id", "_id");
        SHOTS_PROJECTION_MAP.put("score_id", "score_id");
        SHOTS_PROJECTION_MAP.put("shot_number", "shot_number");
        SHOTS_PROJECTION_MAP.put("club", "club");
        SHOTS_PROJECTION_MAP.put("shot_result", "shot_result");
        SHOTS_PROJECTION_MAP.put("latitude", "latitude");
        SHOTS_PROJECTION_MAP.put("longitude", "longitude");
    }

    /**
     * Protected, unlike the other cursors here, so a subclass can reuse it; the factory below is
     * how instances reach callers.
     */
    protected ScoreCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                        SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    private static class Factory implements SQLiteDatabase.CursorFactory {
        @Override
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                String editTable, SQLiteQuery query) {
            // This factory also serves getShotsQueryBuilder, so shot queries return ScoreCursor as
            // well.
            return new ScoreCursor(db, masterQuery, editTable, query);
        }
    }

    public static SQLiteQueryBuilder getQueryBuilder() {
        // Fixes the table to scores and the cursor class to ScoreCursor.
        return getQueryBuilder("scores", new Factory());
    }

    /**
     * A builder over a table with the columns of scores (also temp_scores, see TempScoreCursor).
     */
    static SQLiteQueryBuilder getQueryBuilder(String table, SQLiteDatabase.CursorFactory factory) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        qb.setTables(table);
        // The factory passed in decides the class of the cursor that queries through this builder
        // return.
        qb.setCursorFactory(factory);
        return qb;
    }

    /**
     * The shots (score_details) of a score, for the older shot list and shot editor.
     */
    public static SQLiteQueryBuilder getShotsQueryBuilder() {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(SHOTS_PROJECTION_MAP);
        qb.setTables("score_details");
        // Shot rows come back as ScoreCursor, so the score getters above throw on them, except
        // getId, which reads the shared _id.
        qb.setCursorFactory(new Factory());
        return qb;
    }

    public long getId() {
        // On a shot cursor this returns the shot's _id, the same value as getShotId.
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

    /**
     * The strokes on the hole; 0 while nothing is entered.
     */
    public int getHoleScore() {
        return getInt(getColumnIndexOrThrow("hole_score"));
    }

    /**
     * Game points as entered, kept as text ("" when none).
     */
    public String getGameScore() {
        // Unlike getFairway, NULL is not mapped, so a NULL column comes back as null.
        return getString(getColumnIndexOrThrow("game_score"));
    }

    /**
     * "left", "center", "right" or "" (no tee shot recorded).
     */
    public String getFairway() {
        String value = getString(getColumnIndexOrThrow("fairway"));
        // NULL becomes "", so callers need only one check for the no-tee-shot case.
        return value == null ? "" : value;
    }

    public String getFairwayClub() {
        String value = getString(getColumnIndexOrThrow("fairway_club"));
        // NULL becomes "", as with getFairway.
        return value == null ? "" : value;
    }

    /**
     * 1 when the player was in a bunker (sand shot) on the hole.
     */
    public int getGB() {
        // A NULL reads as 0; the same holds for getWH and getOB.
        return getInt(getColumnIndexOrThrow("gb"));
    }

    public int getWH() {
        return getInt(getColumnIndexOrThrow("wh"));
    }

    public int getOB() {
        return getInt(getColumnIndexOrThrow("ob"));
    }

    public String getMemo() {
        return getString(getColumnIndexOrThrow("memo"));
    }

    public boolean isPuttDisabled() {
        // Only 1 counts as disabled. NULL and any other number give false.
        return getInt(getColumnIndexOrThrow("putt_disabled")) == 1;
    }

    public long getModified() {
        return getLong(getColumnIndexOrThrow("modified"));
    }

    // The shot getters below read cursors from getShotsQueryBuilder.

    public long getShotId() {
        return getLong(getColumnIndexOrThrow("_id"));
    }

    public int getShotNumber() {
        // Read as an int. Putting shots in order is up to the caller's sort order, e.g.
        // "shot_number ASC".
        return getInt(getColumnIndexOrThrow("shot_number"));
    }

    public String getClub() {
        // NULL becomes "". getClubName and getShotTypeId return this same value.
        String value = getString(getColumnIndexOrThrow("club"));
        return value == null ? "" : value;
    }

    public String getClubName() {
        return getClub();
    }

    /**
     * The shot's type as stored: its club key or club index (ScoreTypeResolver turns it into a key).
     */
    public String getShotTypeId() {
        return getClub();
    }

    public String getResult() {
        // NULL becomes "".
        String value = getString(getColumnIndexOrThrow("shot_result"));
        return value == null ? "" : value;
    }

    public double getLatitude() {
        // A NULL coordinate reads as 0.0. getLat and getLon return these same values.
        return getDouble(getColumnIndexOrThrow("latitude"));
    }

    public double getLongitude() {
        return getDouble(getColumnIndexOrThrow("longitude"));
    }

    public double getLat() {
        return getLatitude();
    }

    public double getLon() {
        return getLongitude();
    }
}

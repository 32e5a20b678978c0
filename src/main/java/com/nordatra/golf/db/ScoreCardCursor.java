/*
 * Builds a score card for one player: every hole is joined to a single round row and LEFT JOINed
 * to that player's scores in the round. Two parameters inside the FROM clause carry the round and
 * the player. Which holes belong on the card, and their order, come from the selection and sort
 * order passed to query. Getters read aliased columns and turn flag columns into booleans.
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
 * One row per hole of a round's tees (the main tee, then the extra nine's tee), with one player's
 * score on that hole. A hole the player has no score row for still comes back, with score_id 0
 * and hole_score 0.
 */
public class ScoreCardCursor extends SQLiteCursor {
    private static HashMap<String, String> PROJECTION_MAP;

    static {
        PROJECTION_MAP = new HashMap<String, String>();
        // Every value is alias-qualified and renamed with AS, since holes, rounds and scores each
        // have _id. round_id here is r._id, not a scores column.
        PROJECTION_MAP.put("hole_id", "h._id AS hole_id");
        PROJECTION_MAP.put("hole_number", "h.hole_number AS hole_number");
        PROJECTION_MAP.put("par", "h.par AS par");
        PROJECTION_MAP.put("yard", "h.yard AS yard");
        PROJECTION_MAP.put("is_extras9", "h.is_extras9 AS is_extras9");
        PROJECTION_MAP.put("round_id", "r._id AS round_id");
        PROJECTION_MAP.put("score_id", "s._id AS score_id");
        PROJECTION_MAP.put("hole_score", "s.hole_score AS hole_score");
        PROJECTION_MAP.put("game_score", "s.game_score AS game_score");
        PROJECTION_MAP.put("fairway", "s.fairway AS fairway");
        PROJECTION_MAP.put("putt_disabled", "s.putt_disabled AS putt_disabled");
    }

    private ScoreCardCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                            SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    private static class Factory implements SQLiteDatabase.CursorFactory {
        @Override
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                String editTable, SQLiteQuery query) {
            return new ScoreCardCursor(db, masterQuery, editTable, query);
        }
    }

    /**
     * The joins hold two parameters, bound before those of the selection: the round id, then the
     * player id.
     */
    public static SQLiteQueryBuilder getQueryBuilder() {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        // The inner join on r._id = ? pairs each hole with the one round row, so the selection can
        // compare hole columns with round columns. Example: selection "h.tee_id = r.tee_id" with
        // args {"7", "2"} gives the holes of round 7's main tee with player 2's scores. If round 7
        // does not exist, the inner join returns no rows at all.
        qb.setTables("holes h JOIN rounds r ON r._id = ?"
                + " LEFT JOIN scores s ON s.hole_id = h._id AND s.round_id = r._id AND s.player_id = ?");
        qb.setCursorFactory(new Factory());
        return qb;
    }

    public long getHoleId() {
        return getLong(getColumnIndexOrThrow("hole_id"));
    }

    public int getHoleNumber() {
        return getInt(getColumnIndexOrThrow("hole_number"));
    }

    public int getPar() {
        return getInt(getColumnIndexOrThrow("par"));
    }

    public int getYard() {
        return getInt(getColumnIndexOrThrow("yard"));
    }

    /**
     * True for a hole of the extra nine.
     */
    public boolean isExtra() {
        // Only the value 1 counts. A NULL reads as 0 and gives false.
        return getInt(getColumnIndexOrThrow("is_extras9")) == 1;
    }

    public long getRoundId() {
        // Comes from the round row, so it equals the bound round id on every row, scored or not.
        return getLong(getColumnIndexOrThrow("round_id"));
    }

    public long getScoreId() {
        return getLong(getColumnIndexOrThrow("score_id"));
    }

    public int getHoleScore() {
        return getInt(getColumnIndexOrThrow("hole_score"));
    }

    public String getGameScore() {
        // Returned as text. A NULL, as on a hole without a score row, comes back as null, not "".
        return getString(getColumnIndexOrThrow("game_score"));
    }

    public String getFairway() {
        String value = getString(getColumnIndexOrThrow("fairway"));
        // NULL becomes "", including on a hole without a score row.
        return value == null ? "" : value;
    }

    public boolean isPuttDisabled() {
        // A hole without a score row reads NULL as 0, so this gives false.
        return getInt(getColumnIndexOrThrow("putt_disabled")) == 1;
    }
}

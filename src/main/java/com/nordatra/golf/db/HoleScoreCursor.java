/*
 * Builds the per-hole score query for one tee, one round and one player. getQueryBuilder LEFT
 * JOINs scores onto holes, with the round and player bound as parameters inside the join. The tee,
 * and any ordering, come from the selection and sort order the caller passes to query. Getters
 * read the aliased columns of the current row, and several are second names for the same value.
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
 * The holes of one tee, each with one player's score in one round (the older score card and
 * analysis screens read it). Holes without a score row come back with a NULL score, read as 0.
 */
public class HoleScoreCursor extends SQLiteCursor {
    private static HashMap<String, String> PROJECTION_MAP;

    static {
        PROJECTION_MAP = new HashMap<String, String>();
        // Every column is qualified with h or s and renamed with AS, because holes and scores both
        // have _id. The getters read the alias names, e.g. hole_id rather than _id.
        PROJECTION_MAP.put("hole_id", "h._id AS hole_id");
        PROJECTION_MAP.put("hole_number", "h.hole_number AS hole_number");
        PROJECTION_MAP.put("par", "h.par AS par");
        PROJECTION_MAP.put("yard", "h.yard AS yard");
        PROJECTION_MAP.put("score_id", "s._id AS score_id");
        PROJECTION_MAP.put("hole_score", "s.hole_score AS hole_score");
        PROJECTION_MAP.put("game_score", "s.game_score AS game_score");
    }

    private HoleScoreCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                            SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    private static class Factory implements SQLiteDatabase.CursorFactory {
        @Override
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                String editTable, SQLiteQuery query) {
            return new HoleScoreCursor(db, masterQuery, editTable, query);
        }
    }

    /**
     * The join holds two parameters, bound before those of the selection: the round id, then
     * the player id.
     */
    public static SQLiteQueryBuilder getQueryBuilder() {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        // Round and player sit in the ON clause rather than the WHERE, which keeps the LEFT JOIN
        // from dropping unscored holes. Example: selection "h.tee_id = ?" with args {"7", "2",
        // "3"} and sort "h.hole_number" binds round 7, player 2, then tee 3. If a player has two
        // score rows for a hole in the round, that hole comes back twice.
        qb.setTables("holes h LEFT JOIN scores s"
                + " ON s.hole_id = h._id AND s.round_id = ? AND s.player_id = ?");
        qb.setCursorFactory(new Factory());
        return qb;
    }

    public long getPlayingHoleId() {
        // Reads the alias hole_id, which is holes._id.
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

    public long getScoreId() {
        // 0 for a hole with no score row, since getLong reads NULL as 0.
        return getLong(getColumnIndexOrThrow("score_id"));
    }

    public long getHoleScoreId() {
        // Returns the same value as getScoreId.
        return getScoreId();
    }

    public int getScore() {
        return getInt(getColumnIndexOrThrow("hole_score"));
    }

    public int getStrokes() {
        // Returns the same value as getScore.
        return getScore();
    }

    /**
     * The game points on the hole; 0 when none or not a number.
     */
    public int getExtra() {
        return getInt(getColumnIndexOrThrow("game_score"));
    }
}

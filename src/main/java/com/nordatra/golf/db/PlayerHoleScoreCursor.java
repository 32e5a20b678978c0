/*
 * Builds SQLite queries that list players next to their score for one round and hole, and reads
 * each row back through typed getters. getQueryBuilder sets a projection map, a players-to-scores
 * LEFT JOIN keyed on the given round and hole ids, an optional player-id filter, and a cursor
 * factory, so queries run through that builder return this cursor type. Each getter looks up its
 * column by the projected name on every call.
 */
package com.nordatra.golf.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteQueryBuilder;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayerHoleScoreCursor extends SQLiteCursor {
    /**
     * Maps the column names callers request to table-qualified columns, so "_id" always resolves
     * to the player row's id.
     */
    private static HashMap<String, String> PROJECTION_MAP = new HashMap<String, String>();

    static {
        PROJECTION_MAP.put("_id", "p._id");
        PROJECTION_MAP.put("name", "p.name");
        PROJECTION_MAP.put("avatar_path", "p.avatar_path");
        PROJECTION_MAP.put("hole_score", "s.hole_score");
        PROJECTION_MAP.put("game_score", "s.game_score");
        PROJECTION_MAP.put("memo", "s.memo");
        PROJECTION_MAP.put("first_name", "p.first_name");
        PROJECTION_MAP.put("last_name", "p.last_name");
        PROJECTION_MAP.put("nick_name", "p.nick_name");
        PROJECTION_MAP.put("gender", "p.gender");
        PROJECTION_MAP.put("ownner_flag", "p.ownner_flag");

    }


    public PlayerHoleScoreCursor(SQLiteDatabase db,
                                 SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    /**
     * Installed on the builder so its queries yield PlayerHoleScoreCursor rather than a plain
     * cursor, which gives callers the getters below.
     */
    private static class Factory implements SQLiteDatabase.CursorFactory {
        @Override
        public Cursor newCursor(SQLiteDatabase db,
                                SQLiteCursorDriver masterQuery, String editTable,
                                SQLiteQuery query) {
            return new PlayerHoleScoreCursor(db, masterQuery, editTable, query);
        }
    }

    public static SQLiteQueryBuilder getQueryBuilder(long roundId, long holeId, long[] playerIds) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        // The round and hole conditions sit in the ON clause so that players without a matching
        // score row still appear, with null score columns; in a WHERE clause they would drop those
        // players.
        qb.setTables("players p" +
                " LEFT JOIN scores s" +
                " ON p._id = s.player_id AND s.round_id = " + roundId + " AND s.hole_id = " + holeId);
        // A null array leaves every player in the result; for example, ids {3, 7} add the
        // condition p._id IN (3,7).
        if (playerIds != null) {
            List<String> playerIdStrs = new ArrayList<String>();
            for (long l : playerIds)
                playerIdStrs.add(Long.toString(l));
            qb.appendWhere("p._id IN (");
            qb.appendWhere(TextUtils.join(",", playerIdStrs));
            qb.appendWhere(")");
        }
        qb.setCursorFactory(new Factory());
        return qb;
    }

    public long getPlayerId() {
        return this.getLong(getColumnIndexOrThrow("_id"));
    }

    public String getPlayerName() {
        return this.getString(getColumnIndexOrThrow("name"));
    }

    public String getPlayeAvatar() {
        return this.getString(getColumnIndexOrThrow("avatar_path"));
    }

    /**
     * For a player with no score row, this column is null, which getInt reads as 0.
     */
    public int getHoleStrokes() {
        return this.getInt(getColumnIndexOrThrow("hole_score"));
    }

    public int getGameScore() {
        return this.getInt(getColumnIndexOrThrow("game_score"));
    }

    public String getMemo() {
        return this.getString(getColumnIndexOrThrow("memo"));
    }

    public String getFirstName() {
        return this.getString(getColumnIndexOrThrow("first_name"));
    }

    public String getLastName() {
        return this.getString(getColumnIndexOrThrow("last_name"));
    }

    public String getNickName() {
        return this.getString(getColumnIndexOrThrow("nick_name"));
    }

    public int getGender() {
        return this.getInt(getColumnIndexOrThrow("gender"));
    }
    public long getOwner_Flag() {
        return this.getLong(getColumnIndexOrThrow("ownner_flag"));
    }

}

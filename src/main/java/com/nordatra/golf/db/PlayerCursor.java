/*
 * Exposes rows of the players table through typed getters and turns the current row into a
 * PlayerObj. getQueryBuilder attaches a factory, so queries through it return PlayerCursor.
 * Callers then move to a row and read it field by field or through getPlayerOb. String getters
 * return null for NULL columns, except getServerId, which gives "".
 */
package com.nordatra.golf.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteQueryBuilder;

import com.nordatra.golf.domain.PlayerObj;

import java.util.HashMap;

/**
 * Typed cursor over players. The owner (the user of the device) is the row with ownner_flag = 1;
 * the others are the partners added to rounds, known by their server id.
 */
public class PlayerCursor extends SQLiteCursor {
    /**
     * Names map to themselves because players is the only table. A null projection selects all ten
     * columns.
     */
    private static HashMap<String, String> PROJECTION_MAP;

    static {
        PROJECTION_MAP = new HashMap<String, String>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("server_id", "server_id");
        PROJECTION_MAP.put("name", "name");
        PROJECTION_MAP.put("first_name", "first_name");
        PROJECTION_MAP.put("last_name", "last_name");
        PROJECTION_MAP.put("nick_name", "nick_name");
        PROJECTION_MAP.put("gender", "gender");
        PROJECTION_MAP.put("avatar_path", "avatar_path");
        PROJECTION_MAP.put("ownner_flag", "ownner_flag");
        PROJECTION_MAP.put("player_hdcp", "player_hdcp");
    }

    /**
     * Private, so only the factory below creates instances, always while a query runs.
     */
    private PlayerCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                         SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    private static class Factory implements SQLiteDatabase.CursorFactory {
        @Override
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                String editTable, SQLiteQuery query) {
            return new PlayerCursor(db, masterQuery, editTable, query);
        }
    }

    public static SQLiteQueryBuilder getQueryBuilder() {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(PROJECTION_MAP);
        qb.setTables("players");
        qb.setCursorFactory(new Factory());
        return qb;
    }

    public long getId() {
        return getLong(getColumnIndexOrThrow("_id"));
    }

    /**
     * Same value as getId, under the name older screens use.
     */
    public long getPlayerId() {
        return getId();
    }

    public String getServerId() {
        // Turning NULL into "" lets callers compare or concatenate the server id without a null
        // check.
        String id = getString(getColumnIndexOrThrow("server_id"));
        return id == null ? "" : id;
    }

    public String getName() {
        // Returns name as stored. Unlike getServerId, a NULL comes back as null.
        return getString(getColumnIndexOrThrow("name"));
    }

    public String getPlayerName() {
        return getName();
    }

    public String getFirstName() {
        return getString(getColumnIndexOrThrow("first_name"));
    }

    public String getLastName() {
        return getString(getColumnIndexOrThrow("last_name"));
    }

    public String getNickName() {
        return getString(getColumnIndexOrThrow("nick_name"));
    }

    public String getGender() {
        return getString(getColumnIndexOrThrow("gender"));
    }

    public String getAvatar() {
        return getString(getColumnIndexOrThrow("avatar_path"));
    }

    /**
     * 1 for the owner, 0 for any other player.
     */
    public int getOwnerFlg() {
        // A NULL reads as 0, so a row without a flag counts as not the owner.
        return getInt(getColumnIndexOrThrow("ownner_flag"));
    }

    /**
     * The player's own handicap; 99 means none.
     */
    public float getPlayerHdcp() {
        // Read as a float. A NULL column comes back as 0.0, not 99.
        return getFloat(getColumnIndexOrThrow("player_hdcp"));
    }

    /**
     * The given cursor's current row as a player object; the handicap is the player's own, kept
     * as text the way the player screens show it.
     */
    public PlayerObj getPlayerOb(PlayerCursor cursor) {
        // Every field is read from the cursor argument, not from this one, so any PlayerCursor
        // positioned on a row can be passed, including this one. The local _id is not copied; the
        // server id is the only id set on the object.
        PlayerObj player = new PlayerObj();
        player.setIdServer(cursor.getServerId());
        player.setName(cursor.getName());
        player.setFirstName(cursor.getFirstName());
        player.setLastName(cursor.getLastName());
        player.setNickName(cursor.getNickName());
        player.setGender(cursor.getGender());
        player.setAvatar_path(cursor.getAvatar());
        player.setOwnner_flag(cursor.getOwnerFlg());
        // String.valueOf on the float turns 99 into "99.0" and 12.5 into "12.5". A NULL handicap
        // becomes "0.0".
        player.setPlayerHdcp(String.valueOf(cursor.getPlayerHdcp()));
        return player;
    }
}

/*
 * Keeps the app's round data in one SQLite file behind a single SQLiteOpenHelper. onCreate runs
 * SCHEMA in order, and reads go through the private query helper, which applies a typed cursor's
 * builder and moves to the first row. Tables link only by id columns with no foreign keys, so
 * deletes remove shots and navigation rows first, then scores, half scores and player links, then
 * rounds. Downloads call insertClub, insertCourse, insertTee and insertHole to get local ids, then
 * insertAPIRound and insertPlayers. Editing a finished round copies its rows into temp_ tables,
 * and those rows go back later under their own ids.
 */
package com.nordatra.golf.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.text.TextUtils;

import com.nordatra.golf.activity.SearchRound.CourseExtras9;
import com.nordatra.golf.activity.navi.model.DbLocation;
import com.nordatra.golf.activity.navi.model.ExtraNaviData;
import com.nordatra.golf.activity.photo_movie_score.data.MovieScoreObject;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.domain.RoundObj;
import com.nordatra.golf.domain.ScoreDetailNaviObj;
import com.nordatra.golf.domain.ScoreDetailObj;
import com.nordatra.golf.domain.ScoreObj;
import com.nordatra.golf.domain.Tee;

import java.util.ArrayList;
import java.util.List;

/**
 * The local database (golf.db): clubs, courses, tees and holes of the rounds played, the rounds
 * with their players, the scores hole by hole with each shot, and the photo score cards. One
 * instance per process, from getInstance.
 *
 * Cursors come back from the typed cursor classes, already on their first row; a cursor that
 * found nothing has getCount() 0. Values always go into the SQL as parameters.
 */
public class GolfDatabase extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "golf.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing files, while onCreate
     * runs only for a file that does not exist yet.
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * onCreate runs these statements in array order, so the four indexes come last because each
     * needs its table to exist. There are no foreign keys or unique constraints, so every link
     * between tables (club_id, course_id, tee_id, round_id, score_id) is kept only by the insert
     * and delete methods below.
     */
    private static final String[] SCHEMA = {
            "CREATE TABLE clubs ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, club_name TEXT, ext_id TEXT, ext_type TEXT,"
                    + " address TEXT, country TEXT, state TEXT, city TEXT, url TEXT, phone_number TEXT,"
                    + " lat REAL, lng REAL, distance INTEGER, rakuten_id TEXT,"
                    + " created INTEGER, modified INTEGER)",
            "CREATE TABLE courses ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, club_id INTEGER, club_name TEXT, course_name TEXT,"
                    + " course_oob_id TEXT, course_yourgolf_id TEXT, del_flag INTEGER DEFAULT 0,"
                    + " created INTEGER, modified INTEGER)",
            "CREATE TABLE courses_extras9 ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, course_id INTEGER, course_name TEXT,"
                    + " course_oob_id TEXT, course_yourgolf_id TEXT, is_in_hole INTEGER DEFAULT 0,"
                    + " del_flag INTEGER DEFAULT 0, created INTEGER, modified INTEGER)",
            "CREATE TABLE tees ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, course_id INTEGER, name TEXT, tee_oob_id TEXT,"
                    + " created INTEGER, modified INTEGER)",
            "CREATE TABLE tees_extras9 ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, course_extras9_id INTEGER, name TEXT,"
                    + " tee_oob_id TEXT, created INTEGER, modified INTEGER)",
            "CREATE TABLE holes ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, tee_id INTEGER, hole_number INTEGER,"
                    + " par INTEGER, yard INTEGER, handicap INTEGER, women_par INTEGER, women_handicap INTEGER,"
                    + " latitude REAL, longitude REAL, is_extras9 INTEGER DEFAULT 0,"
                    + " created INTEGER, modified INTEGER)",
            "CREATE TABLE players ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, server_id TEXT DEFAULT '', name TEXT, first_name TEXT,"
                    + " last_name TEXT, nick_name TEXT, gender TEXT, avatar_path TEXT,"
                    + " ownner_flag INTEGER DEFAULT 0, player_hdcp REAL DEFAULT 99,"
                    + " created INTEGER, modified INTEGER)",
            "CREATE TABLE rounds ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, course_id INTEGER, tee_id INTEGER,"
                    + " course_extras9_id INTEGER DEFAULT -1, tee_extras9_id INTEGER DEFAULT -1,"
                    + " hall TEXT, hall_count INTEGER, weather TEXT, created INTEGER, modified INTEGER,"
                    + " update_date TEXT, yourgolf_id TEXT, playing INTEGER DEFAULT 0,"
                    + " del_flag INTEGER DEFAULT 0, live_entry_id TEXT, live_id TEXT,"
                    + " is_half_round INTEGER DEFAULT 0, edit_half_round INTEGER DEFAULT 0,"
                    + " category INTEGER DEFAULT 0, result_id INTEGER DEFAULT 0)",
            "CREATE TABLE round_players ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, round_id INTEGER, player_id INTEGER,"
                    + " player_hdcp REAL DEFAULT 99, live_player_id TEXT, player_goal INTEGER DEFAULT 99,"
                    + " honor_order INTEGER DEFAULT 0)",
            scoresTable("scores"),
            scoreDetailsTable("score_details"),
            scoreDetailNaviTable("score_detail_navi"),
            halfScoreTable("half_score"),
            "CREATE TABLE photo_score ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, photo_id TEXT, round_server TEXT,"
                    + " round_local TEXT, course_id TEXT, course_name TEXT, tee_id TEXT, tee_name TEXT,"
                    + " club_id TEXT, club_name TEXT, weather TEXT, total_score INTEGER,"
                    + " local_thumb TEXT, cloud_thumb TEXT, local_image TEXT, cloud_image TEXT,"
                    + " user_id TEXT, create_time INTEGER, play_date INTEGER, is_movie INTEGER DEFAULT 0,"
                    + " update_time INTEGER)",
            "CREATE TABLE history_cache ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, round_server_id TEXT,"
                    + " playing INTEGER DEFAULT 0, play_date INTEGER)",
            "CREATE INDEX scores_round ON scores (round_id, hole_id, player_id)",
            "CREATE INDEX score_details_score ON score_details (score_id)",
            "CREATE INDEX holes_tee ON holes (tee_id, is_extras9, hole_number)",
            "CREATE INDEX round_players_round ON round_players (round_id, player_id)",
    };

    /**
     * The temp_ tables hold a copy of a finished round's scores while it is edited again, so that
     * dropping the edit can put them back. They are made and dropped on demand.
     */
    private static final String[] TEMP_TABLES = {
            scoresTable("temp_scores"),
            scoreDetailsTable("temp_score_details"),
            scoreDetailNaviTable("temp_score_detail_navi"),
            halfScoreTable("temp_half_score"),
    };

    /**
     * Must name the same tables that TEMP_TABLES creates, because dropTempTables drops them by
     * these names with IF EXISTS.
     */
    private static final String[] TEMP_TABLE_NAMES = {
            "temp_scores", "temp_score_details", "temp_score_detail_navi", "temp_half_score"};

    /**
     * Builds the scores table under any name, so scores and temp_scores share the same columns and
     * a row copied between them keeps every field. The three builders below work the same way for
     * their tables.
     */
    private static String scoresTable(String name) {
        return "CREATE TABLE " + name + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, round_id INTEGER, hole_id INTEGER,"
                + " player_id INTEGER, hole_score INTEGER DEFAULT 0, game_score TEXT,"
                + " fairway TEXT, fairway_club TEXT, gb INTEGER DEFAULT 0, wh INTEGER DEFAULT 0,"
                + " ob INTEGER DEFAULT 0, memo TEXT, putt_disabled INTEGER DEFAULT 0,"
                + " created INTEGER, modified INTEGER)";
    }

    private static String scoreDetailsTable(String name) {
        return "CREATE TABLE " + name + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, score_id INTEGER, shot_number INTEGER,"
                + " latitude REAL, longitude REAL, club TEXT, shot_result TEXT,"
                + " created INTEGER, modified INTEGER)";
    }

    /**
     * Holds the navigation data of one score: lat/lng pairs for tee, fall point, prediction and
     * the two markers, plus x/y point pairs with is_registry flags. flying_distance defaults to
     * -1, while the flags default to 0.
     */
    private static String scoreDetailNaviTable(String name) {
        return "CREATE TABLE " + name + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, score_id INTEGER,"
                + " tee_latitude REAL, tee_longitude REAL, fell_latitude REAL, fell_longitude REAL,"
                + " prediction_latitude REAL, prediction_longitude REAL, driver TEXT,"
                + " green_id INTEGER DEFAULT 0, used_club_name TEXT, used_club_distance TEXT,"
                + " marker_red_latitude REAL, marker_red_longitude REAL,"
                + " marker_purple_latitude REAL, marker_purple_longitude REAL,"
                + " navi_mode INTEGER DEFAULT 0, is_registry_tee INTEGER DEFAULT 0,"
                + " tee_point_x REAL, tee_point_y REAL, is_registry_target INTEGER DEFAULT 0,"
                + " target_point_x REAL, target_point_y REAL, is_registry_ball_drop INTEGER DEFAULT 0,"
                + " ball_drop_point_x REAL, ball_drop_point_y REAL,"
                + " tee_marker_point_x REAL, tee_marker_point_y REAL,"
                + " ball_drop_marker_point_x REAL, ball_drop_marker_point_y REAL,"
                + " is_marker_ball_drop INTEGER DEFAULT 0, is_tee_marker_changed INTEGER DEFAULT 0,"
                + " flying_distance INTEGER DEFAULT -1)";
    }

    /**
     * Holds one row per player and nine of a half round: hole_part names the nine, and is_extra9
     * separates the extra nine from the main course.
     */
    private static String halfScoreTable(String name) {
        return "CREATE TABLE " + name + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, round_id INTEGER, player_id INTEGER,"
                + " hole_part TEXT, total_shot INTEGER DEFAULT 0, is_extra9 INTEGER DEFAULT 0)";
    }

    /**
     * Created lazily by getInstance and never replaced afterwards, so every caller shares one
     * helper and the SQLiteDatabase it hands out.
     */
    private static GolfDatabase sInstance;

    /**
     * The one instance, on the application context so that no activity is kept alive by it.
     */
    public static synchronized GolfDatabase getInstance(Context context) {
        // Because the method is synchronized on the class, the null check and the assignment
        // happen together, so two threads calling at once still get one instance.
        if (sInstance == null) {
            sInstance = new GolfDatabase(context.getApplicationContext());
        }
        return sInstance;
    }

    private GolfDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file does not exist yet. SQLiteOpenHelper wraps onCreate in a
        // transaction, so a failing statement leaves no half-made schema.
        for (String sql : SCHEMA) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }

    // ------------------------------------------------------------------ helpers

    private static String[] args(Object... values) {
        // Turns each value into its String.valueOf text for use as a bind argument, keeping null
        // as null. For example, args(42L, true) gives {"42", "true"}, so booleans must go through
        // flag() first to match the 0/1 columns. Integer columns such as _id still match their
        // text arguments, because SQLite applies the column's affinity to the bound value.
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i] == null ? null : String.valueOf(values[i]);
        }
        return result;
    }

    /**
     * Runs the builder's query and puts the cursor on its first row.
     */
    @SuppressWarnings("unchecked")
    private <T extends Cursor> T query(SQLiteQueryBuilder qb, String selection, String[] selectionArgs,
                                       String groupBy, String orderBy, String limit) {
        // A null projection means every column of the builder's tables.
        Cursor c = qb.query(getReadableDatabase(), null, selection, selectionArgs, groupBy, null,
                orderBy, limit);
        // The result of moveToFirst is ignored, so callers must check getCount() before reading a
        // column. The caller owns the returned cursor and must close it.
        c.moveToFirst();
        // This is an unchecked cast: T is whatever type the caller's variable has, so if the
        // builder's cursor and the variable type do not match, the failure is a ClassCastException
        // at run time, not a compile error.
        return (T) c;
    }

    private <T extends Cursor> T query(SQLiteQueryBuilder qb, String selection, String[] selectionArgs,
                                       String orderBy) {
        // This is the short form, with no GROUP BY and no LIMIT.
        return query(qb, selection, selectionArgs, null, orderBy, null);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    /**
     * SQLite has no boolean type, so every flag column is written as 1 or 0 and compared against
     * "1" or "0" through args.
     */
    private static int flag(boolean value) {
        return value ? 1 : 0;
    }

    /**
     * Runs SELECT COUNT(*) with the selection. It is used for existence checks and for the 15-shot
     * limit, and leaves no cursor to close.
     */
    private long count(String table, String selection, String[] selectionArgs) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), table, selection, selectionArgs);
    }

    // ------------------------------------------------------------------ players

    /**
     * The owner, the user of this device (ownner_flag = 1).
     */
    public PlayerCursor getOwner() {
        // If several rows carry the owner flag, ordering by _id puts the oldest first, which is
        // the row getId() reads.
        return query(PlayerCursor.getQueryBuilder(), "ownner_flag = 1", null, "_id");
    }

    /**
     * The first player row, the fallback when no row is flagged as the owner.
     */
    public PlayerCursor getOwnerByID() {
        // With no selection, ORDER BY _id and LIMIT 1, this returns the lowest-id player whatever
        // its flag.
        return query(PlayerCursor.getQueryBuilder(), null, null, null, "_id", "1");
    }

    public PlayerCursor getOwnerPlayer() {
        return getOwner();
    }

    /**
     * Renames the owner, or creates the owner row with this name when there is none yet.
     */
    public void insertOrUpdateOwner(String name) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("modified", now());
        // Updates first and inserts only when no row changed, so repeated calls leave one owner
        // row. created and the flag are added only on the insert path, so an existing owner keeps
        // its creation time.
        if (db.update("players", values, "ownner_flag = 1", null) == 0) {
            values.put("ownner_flag", 1);
            values.put("created", now());
            db.insert("players", null, values);
        }
    }

    public PlayerCursor getPlayerById(long playerId) {
        return query(PlayerCursor.getQueryBuilder(), "_id = ?", args(playerId), null);
    }

    public PlayerCursor getPlayer(long playerId) {
        return getPlayerById(playerId);
    }

    /**
     * The players with these ids, in id order.
     */
    public PlayerCursor getPlayers(List<Long> playerIds) {
        // Builds one "?" per id: for example, ids [3, 7] give "_id IN (?,?)" with args {"3","7"}.
        // The rows come back in _id order, not in list order.
        String[] selectionArgs = new String[playerIds.size()];
        String[] marks = new String[playerIds.size()];
        for (int i = 0; i < playerIds.size(); i++) {
            selectionArgs[i] = String.valueOf(playerIds.get(i));
            marks[i] = "?";
        }
        return query(PlayerCursor.getQueryBuilder(), "_id IN (" + TextUtils.join(",", marks) + ")",
                selectionArgs, "_id");
    }

    /**
     * Every player but the owner, the partners of earlier rounds.
     */
    public PlayerCursor getPlayerHistory() {
        // ownner_flag = 0 leaves out the owner. Ordering by name uses SQLite's default binary
        // collation, so uppercase names sort before lowercase ones.
        return query(PlayerCursor.getQueryBuilder(), "ownner_flag = 0", null, "name");
    }

    /**
     * The local id of the player with this server id, or 0 when there is none.
     */
    public long getPlayerIDbyServerID(String serverId) {
        // Null and "" both return 0 at once, so an unlinked player, whose server_id is '', is
        // never matched through an empty id.
        if (TextUtils.isEmpty(serverId)) {
            return 0;
        }
        // When two local players share a server id, LIMIT 1 ordered by _id returns the oldest row.
        Cursor c = getReadableDatabase().query("players", new String[]{"_id"}, "server_id = ?",
                args(serverId), null, null, "_id", "1");
        try {
            // 0 can stand for "not found" because AUTOINCREMENT ids start at 1.
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }

    /**
     * Always inserts a new row with ownner_flag 0 and returns its _id, or -1 if
     * SQLiteDatabase.insert fails. player_hdcp is not set, so the column default applies.
     */
    public long insertPlayer(String name, String serverId, String avatarPath, String nickName,
                             String lastName, String firstName, String gender) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("server_id", serverId);
        values.put("avatar_path", avatarPath);
        values.put("nick_name", nickName);
        values.put("last_name", lastName);
        values.put("first_name", firstName);
        values.put("gender", gender);
        values.put("ownner_flag", 0);
        values.put("created", now());
        values.put("modified", now());
        return getWritableDatabase().insert("players", null, values);
    }

    /**
     * Edits the full profile, display name included. It matches by local id, so it changes at most
     * one row.
     */
    public void updatePlayer(long playerId, String name, String firstName, String lastName,
                             String nickName, String gender, String avatarPath) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("first_name", firstName);
        values.put("last_name", lastName);
        values.put("nick_name", nickName);
        values.put("gender", gender);
        values.put("avatar_path", avatarPath);
        values.put("modified", now());
        getWritableDatabase().update("players", values, "_id = ?", args(playerId));
    }

    /**
     * The profile fields from the server; the display name stays.
     */
    public void updatePlayer(long playerId, String firstName, String lastName, String nickName,
                             String gender, String avatarPath) {
        ContentValues values = new ContentValues();
        values.put("first_name", firstName);
        values.put("last_name", lastName);
        values.put("nick_name", nickName);
        values.put("gender", gender);
        values.put("avatar_path", avatarPath);
        values.put("modified", now());
        getWritableDatabase().update("players", values, "_id = ?", args(playerId));
    }

    /**
     * Same as the six-argument updatePlayer with the arguments in a different order: here
     * avatarPath comes third, there it comes last.
     */
    public void updatePlayerNew(long playerId, String firstName, String lastName, String avatarPath,
                                String nickName, String gender) {
        updatePlayer(playerId, firstName, lastName, nickName, gender, avatarPath);
    }

    /**
     * Sets the handicap of the player with this server id.
     */
    public void updatePlayer(String serverId, float handicap) {
        // Matches by server id, so every local row linked to that id gets the handicap. A null
        // serverId binds NULL, and server_id = NULL is never true in SQL, so nothing changes.
        ContentValues values = new ContentValues();
        values.put("player_hdcp", handicap);
        values.put("modified", now());
        getWritableDatabase().update("players", values, "server_id = ?", args(serverId));
    }

    /**
     * Renames the player with this server id.
     */
    public void updatePlayer(String serverId, String name) {
        // Keyed by server id like the handicap update, so players with no server link are never
        // renamed through this method.
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("modified", now());
        getWritableDatabase().update("players", values, "server_id = ?", args(serverId));
    }

    /**
     * Links a player to its server account, or unlinks it with "" (on sign-out), and sets its
     * avatar.
     */
    public void updatePlayerServer(long playerId, String serverId, String avatarPath) {
        // avatar_path is overwritten as well, so passing null clears it.
        ContentValues values = new ContentValues();
        values.put("server_id", serverId);
        values.put("avatar_path", avatarPath);
        values.put("modified", now());
        getWritableDatabase().update("players", values, "_id = ?", args(playerId));
    }

    // ------------------------------------------------------------------ round players

    /**
     * The ids of a round's players, the owner first, in the order they were added.
     */
    public long[] getPlayerIdsByRoundId(long roundId) {
        // Ordering by round_players._id gives the order in which createHalfRound or insertPlayers
        // added the links, which is the order of their player lists.
        Cursor c = getReadableDatabase().query("round_players", new String[]{"player_id"},
                "round_id = ?", args(roundId), null, null, "_id");
        try {
            // The array is sized from getCount() first. This is a plain query, not the query
            // helper, so the cursor starts before the first row and the first moveToNext reads row
            // 0.
            long[] ids = new long[c.getCount()];
            for (int i = 0; c.moveToNext(); i++) {
                ids[i] = c.getLong(0);
            }
            return ids;
        } finally {
            c.close();
        }
    }

    public long[] getPlayerIds(long roundId) {
        return getPlayerIdsByRoundId(roundId);
    }

    /**
     * Adds a player to a round. A player already in the round keeps its place and gets these
     * values instead.
     */
    public void insertRoundPlayer(long roundId, long playerId, float handicap, String livePlayerId,
                                  int playerGoal, int honorOrder) {
        // Updating first and inserting only on a miss, keyed on (round_id, player_id), keeps one
        // row per player and round. The update does not touch _id, so the row keeps its position
        // in getPlayerIdsByRoundId's _id order.
        ContentValues values = new ContentValues();
        values.put("player_hdcp", handicap);
        values.put("live_player_id", livePlayerId);
        values.put("player_goal", playerGoal);
        values.put("honor_order", honorOrder);
        SQLiteDatabase db = getWritableDatabase();
        if (db.update("round_players", values, "round_id = ? AND player_id = ?",
                args(roundId, playerId)) == 0) {
            values.put("round_id", roundId);
            values.put("player_id", playerId);
            // round_id and player_id are added only for the insert, because on the update path
            // they are the match keys.
            db.insert("round_players", null, values);
        }
    }

    public RoundPlayerCursor getRoundPlayerByRoundIdAndPlayerId(long roundId, long playerId) {
        // Ordered by _id, so if two rows with the same pair exist, the first-added one is read.
        return query(RoundPlayerCursor.getQueryBuilder(), "round_id = ? AND player_id = ?",
                args(roundId, playerId), "_id");
    }

    public void updateRoundPlayer(long roundId, long playerId, float handicap) {
        ContentValues values = new ContentValues();
        values.put("player_hdcp", handicap);
        // Changes only the round's copy of the handicap; the players table keeps its own
        // player_hdcp.
        getWritableDatabase().update("round_players", values, "round_id = ? AND player_id = ?",
                args(roundId, playerId));
    }

    public void updateRoundPlayerGoal(long roundId, long playerId, int playerGoal) {
        ContentValues values = new ContentValues();
        values.put("player_goal", playerGoal);
        getWritableDatabase().update("round_players", values, "round_id = ? AND player_id = ?",
                args(roundId, playerId));
    }

    /**
     * Removes only the player links of the round; its scores still carry the player ids.
     */
    public void deleteRoundPlayeryRoundId(long roundId) {
        getWritableDatabase().delete("round_players", "round_id = ?", args(roundId));
    }

    // ------------------------------------------------------------------ rounds

    /**
     * A round made on this device. Each player of the list joins it with no handicap (99), no goal
     * (99) and honor order 0, the owner first; insertRoundPlayer then sets their values.
     *
     * @param hall      the start mode, "hole_one" or "hole_ten"
     * @param playDate  the play date, in milliseconds
     * @param holeCount 9, 18 or 27
     * @param modified  when the round was made
     * @param category  the round's category; -1 for none
     */
    public long createRound(long courseId, long teeId, long courseExtras9Id, long teeExtras9Id,
                            List<Long> playerIds, String hall, String weather, long playDate,
                            long holeCount, long modified, String liveEntryId, String liveId,
                            int category) {
        return createHalfRound(courseId, teeId, courseExtras9Id, teeExtras9Id, playerIds, hall,
                weather, playDate, holeCount, modified, liveEntryId, liveId, category, false);
    }

    /**
     * As createRound; a half round keeps one total per nine instead of hole scores.
     */
    public long createHalfRound(long courseId, long teeId, long courseExtras9Id, long teeExtras9Id,
                                List<Long> playerIds, String hall, String weather, long playDate,
                                long holeCount, long modified, String liveEntryId, String liveId,
                                int category, boolean isHalfRound) {
        // The round insert and every player link run in one transaction, so a failure part way
        // leaves no round without its players.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("course_id", courseId);
            values.put("tee_id", teeId);
            values.put("course_extras9_id", courseExtras9Id);
            values.put("tee_extras9_id", teeExtras9Id);
            values.put("hall", hall);
            values.put("hall_count", holeCount);
            values.put("weather", weather);
            // created holds the play date, not the time the row was made; the history queries
            // order and filter on it.
            values.put("created", playDate);
            // modified takes the caller's time, and getRoundByPlaying orders by this column.
            values.put("modified", modified);
            values.put("live_entry_id", liveEntryId);
            values.put("live_id", liveId);
            values.put("category", category);
            values.put("is_half_round", flag(isHalfRound));
            long roundId = db.insert("rounds", null, values);
            if (playerIds != null) {
                for (Long playerId : playerIds) {
                    // insertRoundPlayer calls getWritableDatabase, which returns this same
                    // database, so its writes join this transaction.
                    insertRoundPlayer(roundId, playerId, 99f, "", 99, 0);
                }
            }
            db.setTransactionSuccessful();
            return roundId;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * A round from the older player screen: full 18 holes from hole 1, played now.
     */
    public long createRound(long courseId, long teeId, List<Long> playerIds) {
        // The -1 extra-nine ids equal the columns' defaults, so this round reads the same as one
        // stored with no extra nine.
        return createRound(courseId, teeId, -1, -1, playerIds, "hole_one", "", now(), 18, now(),
                "", "", -1);
    }

    /**
     * A round downloaded from the server, stored under its server id.
     */
    public long insertAPIRound(long courseId, long teeId, long courseExtras9Id, long teeExtras9Id,
                               String hall, String weather, int holeCount, String serverRoundId,
                               long playDate, long updateAt, String liveEntryId, String liveId,
                               boolean isHalfRound) {
        // Unlike createRound, this adds no players and runs no transaction; insertAPIPlayer adds
        // the players afterwards with the returned id. playing stays at its default 0, update_date
        // stores the server's time as text, and modified takes the local time.
        ContentValues values = new ContentValues();
        values.put("course_id", courseId);
        values.put("tee_id", teeId);
        values.put("course_extras9_id", courseExtras9Id);
        values.put("tee_extras9_id", teeExtras9Id);
        values.put("hall", hall);
        values.put("hall_count", holeCount);
        values.put("weather", weather);
        values.put("yourgolf_id", serverRoundId);
        values.put("created", playDate);
        values.put("modified", now());
        values.put("update_date", String.valueOf(updateAt));
        values.put("live_entry_id", liveEntryId);
        values.put("live_id", liveId);
        values.put("is_half_round", flag(isHalfRound));
        return getWritableDatabase().insert("rounds", null, values);
    }

    public RoundCursor getRoundWithId(long roundId) {
        // r. is the alias RoundCursor's builder gives the rounds table; the selections below use
        // it too.
        return query(RoundCursor.getQueryBuilder(), "r._id = ?", args(roundId), null);
    }

    public RoundCursor getRoundById(long roundId) {
        return getRoundWithId(roundId);
    }

    public RoundCursor getRound(long roundId) {
        return getRoundWithId(roundId);
    }

    /**
     * The round with its club, course and tee names.
     */
    public RoundCursor getRoundForName(long roundId) {
        return getRoundWithId(roundId);
    }

    /**
     * The round with its extra nine's names; empty when the round has no extra nine.
     */
    public RoundCursor getRoundHaveExtras9ForName(long roundId) {
        return query(RoundCursor.getQueryBuilderExtras9(), "r._id = ?", args(roundId), null);
    }

    /**
     * The round stored under this server id (the newest, should there be two).
     */
    public RoundCursor getRoundsCusorByServerID(String serverRoundId) {
        return query(RoundCursor.getQueryBuilder(), "r.yourgolf_id = ?", args(serverRoundId),
                null, "r._id DESC", null);
    }

    public RoundCursor getRoundWithYgoId(String serverRoundId) {
        return getRoundsCusorByServerID(serverRoundId);
    }

    /**
     * The round being played (playing = true), or the rounds not being played.
     */
    public RoundCursor getRoundByPlaying(boolean playing) {
        // playing is bound as "1" or "0" through flag. Rows come newest modified first, and _id
        // breaks ties between rounds modified in the same millisecond.
        return query(RoundCursor.getQueryBuilder(), "r.playing = ?", args(flag(playing)),
                "r.modified DESC, r._id DESC");
    }

    public RoundCursor getRoundByPlayingNotDelete(boolean playing) {
        // Same as getRoundByPlaying, but rounds flagged as deleted are left out.
        return query(RoundCursor.getQueryBuilder(), "r.playing = ? AND r.del_flag = 0",
                args(flag(playing)), "r.modified DESC, r._id DESC");
    }

    /**
     * Whether a round is being played, the one a new round must not start over.
     */
    public boolean findRoundByPlaying(boolean playing) {
        // del_flag is not tested, so a round flagged as deleted but still marked playing counts
        // too.
        return count("rounds", "playing = ?", args(flag(playing))) > 0;
    }

    /**
     * The finished rounds, newest play date first.
     */
    public RoundCursor getHistoryRounds() {
        // r.created holds the play date (see createHalfRound), so this orders by when each round
        // was played.
        return query(RoundCursor.getQueryBuilder(), "r.playing = 0 AND r.del_flag = 0", null,
                "r.created DESC");
    }

    public RoundCursor getAllRounds() {
        // Rounds still being played are included; only deleted ones are left out.
        return query(RoundCursor.getQueryBuilder(), "r.del_flag = 0", null, "r.created DESC");
    }

    public RoundCursor getRoundsSince(long playDate) {
        // The lower bound is inclusive: a round whose play date equals playDate is returned.
        return query(RoundCursor.getQueryBuilder(), "r.del_flag = 0 AND r.created >= ?",
                args(playDate), "r.created DESC");
    }

    /**
     * Whether a finished round has not reached the server yet (it has no server id).
     */
    public boolean getRoundsNotUpdate() {
        // A round made on this device gets no yourgolf_id on insert, so it is NULL; both NULL and
        // '' count as not uploaded.
        return count("rounds", "playing = 0 AND del_flag = 0"
                + " AND (yourgolf_id IS NULL OR yourgolf_id = '')", null) > 0;
    }

    public void updateRoundPlaying(long roundId, boolean playing) {
        updateRoundColumn("_id = ?", args(roundId), "playing", flag(playing));
    }

    public void updateRoundDelete(long roundId, boolean deleted) {
        updateRoundColumn("_id = ?", args(roundId), "del_flag", flag(deleted));
    }

    public void updateRoundDelByRoundServerId(String serverRoundId, boolean deleted) {
        updateRoundColumn("yourgolf_id = ?", args(serverRoundId), "del_flag", flag(deleted));
    }

    public void updateRoundCategory(long roundId, int category) {
        updateRoundColumn("_id = ?", args(roundId), "category", category);
    }

    public void updateRoundCategoryDetail(String serverRoundId, int category) {
        updateRoundColumn("yourgolf_id = ?", args(serverRoundId), "category", category);
    }

    /**
     * created is the play date column, so this moves the round within the history order.
     */
    public void updateRoundPlayDate(String serverRoundId, long playDate) {
        updateRoundColumn("yourgolf_id = ?", args(serverRoundId), "created", playDate);
    }

    /**
     * Matched by server id, so a round that has not been uploaded cannot be reached this way.
     */
    public void updateRoundWeather(String serverRoundId, String weather) {
        ContentValues values = new ContentValues();
        values.put("weather", weather);
        getWritableDatabase().update("rounds", values, "yourgolf_id = ?", args(serverRoundId));
    }

    /**
     * Keeps the id the OOB server gave the round's score.
     */
    public void updateRound(long roundId, int resultId) {
        updateRoundColumn("_id = ?", args(roundId), "result_id", resultId);
    }

    /**
     * Marks a half round as edited since its last upload, or clears the mark.
     */
    public void updateScoreHalfRound(long roundId, boolean edited) {
        updateRoundColumn("_id = ?", args(roundId), "edit_half_round", flag(edited));
    }

    /**
     * Unlinks the round stored under this server id from its live competition.
     */
    public void deleteLiveInRound(String serverRoundId) {
        // putNull writes SQL NULL to both live columns, not an empty string.
        ContentValues values = new ContentValues();
        values.putNull("live_id");
        values.putNull("live_entry_id");
        getWritableDatabase().update("rounds", values, "yourgolf_id = ?", args(serverRoundId));
    }

    /**
     * Writes one integer column on the rounds the where clause matches. modified is not touched,
     * so these flag and category changes do not reorder getRoundByPlaying.
     */
    private void updateRoundColumn(String where, String[] whereArgs, String column, long value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        getWritableDatabase().update("rounds", values, where, whereArgs);
    }

    /**
     * Which holes of the main course have strokes entered: 0 both nines, 1 only holes 1-9,
     * 2 only holes 10-18, 3 none.
     */
    public int getRoundComepletionStatus(long roundId) {
        // Counts scored holes per nine in one query: each joined row adds 1 to the first sum when
        // hole_number <= 9 and to the second otherwise. Only scores with hole_score > 0 on
        // main-course holes (is_extras9 = 0) count. For example, strokes on holes 1, 2 and 12 give
        // sums 2 and 1, so the status is 0.
        Cursor c = getReadableDatabase().rawQuery(
                "SELECT SUM(CASE WHEN h.hole_number <= 9 THEN 1 ELSE 0 END),"
                        + " SUM(CASE WHEN h.hole_number > 9 THEN 1 ELSE 0 END)"
                        + " FROM scores s JOIN holes h ON s.hole_id = h._id"
                        + " WHERE s.round_id = ? AND s.hole_score > 0 AND h.is_extras9 = 0",
                args(roundId));
        try {
            c.moveToFirst();
            // With no matching rows, SUM yields NULL and getInt reads it as 0, so both flags are
            // false and the status is 3.
            boolean front = c.getInt(0) > 0;
            boolean back = c.getInt(1) > 0;
            if (front && back) {
                return 0;
            } else if (front) {
                return 1;
            } else if (back) {
                return 2;
            }
            return 3;
        } finally {
            c.close();
        }
    }

    /**
     * Removes a round with everything recorded in it: its players' places, scores, shots,
     * navigation data and half scores. Players, courses and tees stay.
     */
    public void deleteHistory(long roundId) {
        // Children are deleted before the round, all in one transaction, so a failure removes
        // nothing.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Shots and navigation rows are found through their scores by subquery, so the scores
            // must still exist while those are deleted; deleteScoresOfRounds keeps that order.
            deleteScoresOfRounds(db, "round_id = ?", args(roundId));
            db.delete("half_score", "round_id = ?", args(roundId));
            db.delete("round_players", "round_id = ?", args(roundId));
            db.delete("rounds", "_id = ?", args(roundId));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Removes the rounds flagged as deleted, with everything recorded in them.
     */
    public void deleteAllDBByFlag() {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // The subquery reads the flagged rounds on each delete, so the rounds table must be
            // cleared last; deleting it first would leave the child rows behind.
            String inDeleted = "round_id IN (SELECT _id FROM rounds WHERE del_flag = 1)";
            deleteScoresOfRounds(db, inDeleted, null);
            db.delete("half_score", inDeleted, null);
            db.delete("round_players", inDeleted, null);
            db.delete("rounds", "del_flag = 1", null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes the scores matching the selection (on the scores table) and their shots and
     * navigation rows.
     */
    private static void deleteScoresOfRounds(SQLiteDatabase db, String scoreSelection,
                                             String[] selectionArgs) {
        // Nests the score selection as a subquery, so shots and navigation rows go before the
        // scores they point to. The same args array works for all three deletes because the
        // placeholders sit only inside scoreSelection. For example, "round_id = ?" with {"5"}
        // first deletes where score_id IN (SELECT _id FROM scores WHERE round_id = ?).
        String inScores = "score_id IN (SELECT _id FROM scores WHERE " + scoreSelection + ")";
        db.delete("score_details", inScores, selectionArgs);
        db.delete("score_detail_navi", inScores, selectionArgs);
        db.delete("scores", scoreSelection, selectionArgs);
    }

    /**
     * The ext type of the round's club ("oobgolf", "yourgolf", "yourgolf2").
     */
    public String getExtType(long roundId) {
        // An unknown round gives an empty cursor and so null. The cursor is closed on every path.
        ClubCursor club = getClubByRoundId(roundId);
        try {
            return club.getCount() > 0 ? club.getExtType() : null;
        } finally {
            club.close();
        }
    }

    public ClubCursor getClubByRoundId(long roundId) {
        // The round-based builder joins rounds to clubs, and r._id picks the round.
        return query(ClubCursor.getQueryBuilderByRound(), "r._id = ?", args(roundId), null);
    }

    public ClubCursor getClubByExtId(String extId) {
        // cl._id DESC puts the most recently stored club with that ext id first.
        return query(ClubCursor.getQueryBuilder(), "cl.ext_id = ?", args(extId), null, "cl._id DESC",
                null);
    }

    // ------------------------------------------------------------------ rounds from the server

    /**
     * Stores a club, or finds it by its ext id when it is there already.
     */
    public long insertClub(ClubObj club) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("club_name", club.getClubName());
        values.put("ext_id", club.getExtId());
        values.put("ext_type", club.getExtType());
        values.put("address", club.getAddress());
        values.put("country", club.getCountry());
        values.put("state", club.getState());
        values.put("city", club.getCity());
        values.put("url", club.getUrl());
        values.put("phone_number", club.getPhoneNumber());
        values.put("lat", club.getLat());
        values.put("lng", club.getLng());
        values.put("distance", club.getDistance());
        values.put("rakuten_id", club.getRakutenId());
        values.put("modified", now());
        // Looks up an existing club by ext_id, newest first. A match is updated in place and its
        // id returned; otherwise created is added and a new row is inserted. A null ext id binds
        // NULL, which never equals anything, so such a club is always inserted as a new row.
        long id = idOf("clubs", "ext_id = ?", args(club.getExtId()));
        if (id > 0) {
            db.update("clubs", values, "_id = ?", args(id));
            return id;
        }
        values.put("created", now());
        return db.insert("clubs", null, values);
    }

    /**
     * Stores a course of the club, or finds it by its ext id (OOB or YourGolf) in that club.
     */
    public long insertCourse(Course course, long clubId, String clubName, long playDate) {
        ContentValues values = new ContentValues();
        values.put("club_id", clubId);
        values.put("club_name", clubName);
        values.put("course_name", course.getCourseName());
        values.put("course_oob_id", course.getOobId());
        values.put("course_yourgolf_id", course.getYourGolfId());
        // modified is set to the play date, not the current time, and upsert uses the same value
        // for created on a new row.
        values.put("modified", playDate);
        // courseSelection matches within the club: by OOB id when there is one, otherwise by the
        // YourGolf id.
        return upsert("courses", values, courseSelection(course.getOobId(), course.getYourGolfId(),
                "club_id", clubId), playDate);
    }

    /**
     * Stores the extra nine of a course. isInHole is 1 when it is played as holes 10-18.
     */
    public long insertCourseExtras9(CourseExtras9 course, long courseId, long playDate, int isInHole) {
        ContentValues values = new ContentValues();
        values.put("course_id", courseId);
        values.put("course_name", course.getCourseName());
        values.put("course_oob_id", course.getOobId());
        values.put("course_yourgolf_id", course.getYourGolfId());
        values.put("is_in_hole", isInHole);
        values.put("modified", playDate);
        return upsert("courses_extras9", values, courseSelection(course.getOobId(),
                course.getYourGolfId(), "course_id", courseId), playDate);
    }

    public long insertTee(Tee tee, long courseId) {
        ContentValues values = new ContentValues();
        values.put("course_id", courseId);
        values.put("name", tee.getName());
        values.put("tee_oob_id", tee.getOobId());
        values.put("modified", now());
        // A tee is matched by course and tee_oob_id. upsert skips the lookup when tee_oob_id is
        // null, so such a tee is inserted as a new row each time.
        return upsert("tees", values, new Object[]{"course_id = ? AND tee_oob_id = ?",
                args(courseId, tee.getOobId())}, now());
    }

    public long insertTeeExtras9(Tee tee, long courseExtras9Id) {
        ContentValues values = new ContentValues();
        values.put("course_extras9_id", courseExtras9Id);
        values.put("name", tee.getName());
        values.put("tee_oob_id", tee.getOobId());
        values.put("modified", now());
        return upsert("tees_extras9", values, new Object[]{"course_extras9_id = ? AND tee_oob_id = ?",
                args(courseExtras9Id, tee.getOobId())}, now());
    }

    /**
     * Stores the holes of a tee (isExtras9 1 for a tee of the extra nine), replacing holes with
     * the same number. Returns how many holes the list holds, the round's hole count.
     */
    public int insertHole(ArrayList holes, long teeId, int isExtras9) {
        // A null list returns 0 before any transaction is opened.
        if (holes == null) {
            return 0;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // The list is raw, so each element is cast to Hole. Any other element type throws
            // ClassCastException inside the transaction, which rolls back the holes already
            // written.
            for (Object o : holes) {
                com.nordatra.golf.domain.Hole hole = (com.nordatra.golf.domain.Hole) o;
                ContentValues values = new ContentValues();
                values.put("tee_id", teeId);
                values.put("hole_number", hole.getHoleNumber());
                values.put("par", hole.getPar());
                values.put("yard", hole.getYard());
                values.put("handicap", hole.getHandicap());
                values.put("women_par", hole.getWomenPar());
                values.put("women_handicap", hole.getWomenHandicap());
                values.put("latitude", hole.getLatitude());
                values.put("longitude", hole.getLongitude());
                values.put("is_extras9", isExtras9);
                values.put("modified", now());
                // Matching on tee, is_extras9 and hole number keeps one row per hole. Storing the
                // same course again updates those rows, so hole ids that scores point to stay the
                // same.
                upsert("holes", values, new Object[]{"tee_id = ? AND is_extras9 = ? AND hole_number = ?",
                        args(teeId, isExtras9, hole.getHoleNumber())}, now());
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // The size counts every element, including holes that updated an existing row.
        return holes.size();
    }

    /**
     * The club, course, tee and holes chosen for a new round. Returns the course id, then the tee
     * id, then (when given) the extra nine's course and tee ids.
     */
    public List<Long> createClub(ClubObj club, Tee tee, Course course, CourseExtras9 courseExtras9,
                                 Tee teeExtras9) {
        List<Long> ids = new ArrayList<Long>();
        // the player screen knows the chosen tee by its id only; its name and holes are on the course
        if (course.getTees() != null) {
            for (Tee t : course.getTees()) {
                // The tee from the course's own list replaces the passed tee when their OOB ids
                // match. With no match, the passed tee and its holes are used as they are.
                if (t.getOobId() != null && t.getOobId().equals(tee.getOobId())) {
                    tee = t;
                    break;
                }
            }
        }
        // Each step needs the id from the one before: club, then course, then tee, then holes.
        // Because each insert first looks for an existing row, calling this again for the same
        // club and course reuses those rows where their keys match.
        long clubId = insertClub(club);
        long courseId = insertCourse(course, clubId, club.getClubName(), now());
        long teeId = insertTee(tee, courseId);
        insertHole(tee.getHoles(), teeId, 0);
        ids.add(courseId);
        ids.add(teeId);
        // Both the extra nine and its tee must be given; with either one null, the list holds only
        // the two main ids.
        if (courseExtras9 != null && teeExtras9 != null) {
            long extras9Id = insertCourseExtras9(courseExtras9, courseId, now(), 0);
            long teeExtras9Id = insertTeeExtras9(teeExtras9, extras9Id);
            insertHole(teeExtras9.getHoles(), teeExtras9Id, 1);
            ids.add(extras9Id);
            ids.add(teeExtras9Id);
        }
        return ids;
    }

    /**
     * Writes the server's fields over the round stored under its server id. Returns how many
     * rounds changed (0 when the round is not stored here).
     */
    public int updateAPIRound(RoundObj round, String serverRoundId) {
        ContentValues values = new ContentValues();
        // Any start hole other than 1 is stored as "hole_ten".
        values.put("hall", round.getStartHole() == 1 ? "hole_one" : "hole_ten");
        values.put("weather", round.getWeather());
        values.put("created", round.getPlayDate());
        // update_date is a text column; String.valueOf stores the server's update time as its
        // decimal digits, as insertAPIRound does.
        values.put("update_date", String.valueOf(round.getUpdateAt()));
        values.put("live_entry_id", round.getLiveEntryId());
        values.put("live_id", round.getLiveId());
        values.put("is_half_round", flag(round.isHalfScore()));
        values.put("modified", now());
        // Returns update's row count, so a caller can tell a stored round (1 or more) from one it
        // still has to insert (0).
        return getWritableDatabase().update("rounds", values, "yourgolf_id = ?", args(serverRoundId));
    }

    /**
     * The players of a downloaded round with their scores, shots and navigation data: each
     * player is found by server id (the owner flag picks the owner row) or added, then joins the
     * round in list order.
     */
    public void insertAPIPlayer(ArrayList<PlayerObj> players, long roundId, long teeId,
                                long teeExtras9Id) {
        insertPlayers(players, roundId, teeId, teeExtras9Id, false);
    }

    public void insertAPIPlayerHalfRound(ArrayList<PlayerObj> players, long roundId, long teeId,
                                         long teeExtras9Id) {
        insertPlayers(players, roundId, teeId, teeExtras9Id, true);
    }

    /**
     * As insertAPIPlayer, for a round stored before: its players' places and scores are replaced.
     */
    public void UpdateAPIPlayer(ArrayList<PlayerObj> players, long roundId, long teeId,
                                long teeExtras9Id) {
        // Clears the round's player links and scores before inserting again, so afterwards the
        // round holds exactly the server's players and scores.
        clearRoundScores(roundId);
        insertPlayers(players, roundId, teeId, teeExtras9Id, false);
    }

    public void UpdateAPIPlayerHalfRound(ArrayList<PlayerObj> players, long roundId, long teeId,
                                         long teeExtras9Id) {
        clearRoundScores(roundId);
        insertPlayers(players, roundId, teeId, teeExtras9Id, true);
    }

    /**
     * Uses the same child-first order as deleteHistory but leaves the round row in place.
     */
    private void clearRoundScores(long roundId) {
        SQLiteDatabase db = getWritableDatabase();
        deleteScoresOfRounds(db, "round_id = ?", args(roundId));
        db.delete("half_score", "round_id = ?", args(roundId));
        db.delete("round_players", "round_id = ?", args(roundId));
    }

    private void insertPlayers(ArrayList<PlayerObj> players, long roundId, long teeId,
                               long teeExtras9Id, boolean halfRound) {
        if (players == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (PlayerObj player : players) {
                // localPlayer maps each server player to one local row, so the same person across
                // downloaded rounds shares a players row.
                long playerId = localPlayer(player);
                // Handicap and goal arrive as strings; null or unparsable text falls back to 99
                // through parseFloat. The goal is parsed as a float and then truncated: "85.7"
                // gives 85.
                insertRoundPlayer(roundId, playerId, parseFloat(player.getPlayerHdcp(), 99f),
                        player.getLivePlayerId(), (int) parseFloat(player.getPlayerGoal(), 99f),
                        player.getHonorOrder());
                // A half round keeps one total per nine. Otherwise the main nines' scores are tied
                // to teeId, and the extra nine's scores to teeExtras9Id.
                if (halfRound) {
                    insertHalfScores(player.getArrScoreObj(), roundId, playerId, 0);
                    insertHalfScores(player.getArrScoreObjExtras9(), roundId, playerId, 1);
                } else {
                    insertScores(player.getArrScoreObj(), roundId, playerId, teeId, 0);
                    insertScores(player.getArrScoreObjExtras9(), roundId, playerId, teeExtras9Id, 1);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Resolves a player in three steps: the row flagged as owner (only when the server marks this
     * player as owner), then a row with the same server id, then a new row. The owner path relinks
     * the owner to the server id and refreshes its profile but keeps its display name; the
     * server-id path overwrites the name too.
     */
    private long localPlayer(PlayerObj player) {
        long playerId;
        if (player.getOwnner_flag() == 1) {
            PlayerCursor owner = getOwner();
            // An empty cursor gives 0, which sends the owner on to the server-id lookup below.
            playerId = owner.getCount() > 0 ? owner.getId() : 0;
            owner.close();
            if (playerId > 0) {
                updatePlayerServer(playerId, player.getIdServer(), player.getAvatar_path());
                updatePlayer(playerId, player.getFirstName(), player.getLastName(),
                        player.getNickName(), player.getGender(), player.getAvatar_path());
                return playerId;
            }
        }
        // A null or empty server id returns 0, so such a player is always inserted as a new row.
        playerId = getPlayerIDbyServerID(player.getIdServer());
        if (playerId > 0) {
            updatePlayer(playerId, player.getName(), player.getFirstName(), player.getLastName(),
                    player.getNickName(), player.getGender(), player.getAvatar_path());
            return playerId;
        }
        return insertPlayer(player.getName(), player.getIdServer(), player.getAvatar_path(),
                player.getNickName(), player.getLastName(), player.getFirstName(), player.getGender());
    }

    private void insertScores(ArrayList<ScoreObj> scores, long roundId, long playerId, long teeId,
                              int isExtras9) {
        if (scores == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        for (ScoreObj score : scores) {
            // holeId comes from the holes stored for this tee, so insertHole must have run for the
            // tee before its scores are inserted.
            long holeId = getHoleByTeeHoleNum(score.getHoleNumber(), teeId, isExtras9);
            ContentValues values = new ContentValues();
            values.put("round_id", roundId);
            values.put("hole_id", holeId);
            values.put("player_id", playerId);
            values.put("hole_score", score.getHoleScore());
            values.put("game_score", score.getGameScore());
            values.put("fairway", score.getFairway());
            values.put("fairway_club", score.getTeeOffClub());
            values.put("gb", score.getSandShot());
            values.put("wh", score.getWaterHazard());
            values.put("ob", score.getOb());
            values.put("memo", score.getMemo());
            // putt_disabled is stored as 1 or 0 through flag.
            values.put("putt_disabled", flag(score.getPuttDisabled()));
            values.put("created", now());
            values.put("modified", now());
            // The new score's id links the shot and navigation rows inserted just below.
            long scoreId = db.insert("scores", null, values);
            if (score.getArrScoreDetailObj() != null) {
                for (ScoreDetailObj detail : score.getArrScoreDetailObj()) {
                    ContentValues d = new ContentValues();
                    d.put("score_id", scoreId);
                    // shot_number is taken from the server as it is; it is not recounted the way
                    // addShot numbers new shots.
                    d.put("shot_number", detail.getShotNumber());
                    d.put("latitude", detail.getLat());
                    d.put("longitude", detail.getLng());
                    d.put("club", detail.getClub());
                    d.put("shot_result", detail.getShotResult());
                    d.put("created", now());
                    d.put("modified", now());
                    db.insert("score_details", null, d);
                }
            }
            if (score.getArrScoreDetailNaviObj() != null) {
                for (ScoreDetailNaviObj navi : score.getArrScoreDetailNaviObj()) {
                    // naviValues maps every navigation field at once, including the x/y points and
                    // registry flags.
                    db.insert("score_detail_navi", null, naviValues(scoreId, navi));
                }
            }
        }
    }

    private void insertHalfScores(ArrayList<ScoreObj> scores, long roundId, long playerId,
                                  int isExtra9) {
        if (scores == null) {
            return;
        }
        for (ScoreObj score : scores) {
            // Entries without a hole name are skipped, because hole_part is what the half-score
            // lookups match on.
            if (TextUtils.isEmpty(score.getHoleName())) {
                continue;
            }
            ContentValues values = new ContentValues();
            values.put("round_id", roundId);
            values.put("player_id", playerId);
            values.put("hole_part", score.getHoleName());
            values.put("total_shot", score.getTotalShot());
            values.put("is_extra9", isExtra9);
            // When called from insertPlayers, these inserts run inside its transaction on the same
            // database.
            getWritableDatabase().insert("half_score", null, values);
        }
    }

    /**
     * The player's nine totals of a half round, as score objects: "1-9", "10-18", then the
     * extra nine.
     */
    public ArrayList<ScoreObj> getHalfScoreByRoundAndPlayerId(long roundId, long playerId) {
        // Ordered by is_extra9 and then hole_part, so the main-course nines come before the extra
        // nine. hole_part sorts as text, and "1-9" comes before "10-18" because '-' sorts before
        // '0'.
        HalfScoreCursor c = query(HalfScoreCursor.getQueryBuilder(), "s.round_id = ? AND s.player_id = ?",
                args(roundId, playerId), "s.is_extra9, s.hole_part");
        ArrayList<ScoreObj> list = new ArrayList<ScoreObj>();
        // The cursor is already on row 0 from query(), so the loop reads the current row first and
        // only then calls moveToNext; an empty cursor skips the loop.
        for (boolean more = c.getCount() > 0; more; more = c.moveToNext()) {
            ScoreObj score = new ScoreObj();
            score.setHoleName(c.getHolePart());
            score.setTotalShot((int) c.getTotalShot());
            list.add(score);
        }
        c.close();
        return list;
    }

    /**
     * Catches both NumberFormatException and the NullPointerException that a null value throws, so
     * either one returns the fallback.
     */
    private static float parseFloat(String value, float fallback) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * Newest matching row first, LIMIT 1; 0 means not found, since no AUTOINCREMENT id is 0.
     */
    private long idOf(String table, String selection, String[] selectionArgs) {
        Cursor c = getReadableDatabase().query(table, new String[]{"_id"}, selection, selectionArgs,
                null, null, "_id DESC", "1");
        try {
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }

    /**
     * Updates the row the selection ({where, args}) finds, or inserts one.
     */
    private long upsert(String table, ContentValues values, Object[] selection, long created) {
        // selection is a pair: index 0 is the where clause and index 1 its String[] args.
        String[] selectionArgs = (String[]) selection[1];
        long id = 0;
        // A key that is not known (null) never matches a stored row.
        if (!java.util.Arrays.asList(selectionArgs).contains(null)) {
            id = idOf(table, (String) selection[0], selectionArgs);
        }
        SQLiteDatabase db = getWritableDatabase();
        if (id > 0) {
            db.update(table, values, "_id = ?", args(id));
            return id;
        }
        // created is added only on insert, so an updated row keeps its first creation time.
        values.put("created", created);
        return db.insert(table, null, values);
    }

    private static Object[] courseSelection(String oobId, String yourGolfId, String parentColumn,
                                            long parentId) {
        // The OOB id wins when present. With both ids null, the YourGolf branch binds NULL, so
        // upsert skips the lookup and inserts.
        if (oobId != null) {
            return new Object[]{parentColumn + " = ? AND course_oob_id = ?", args(parentId, oobId)};
        }
        return new Object[]{parentColumn + " = ? AND course_yourgolf_id = ?", args(parentId, yourGolfId)};
    }

    private static ContentValues naviValues(long scoreId, ScoreDetailNaviObj navi) {
        ContentValues values = new ContentValues();
        values.put("score_id", scoreId);
        values.put("tee_latitude", navi.getTeeLat());
        values.put("tee_longitude", navi.getTeeLong());
        values.put("fell_latitude", navi.getFellLat());
        values.put("fell_longitude", navi.getFellLong());
        values.put("prediction_latitude", navi.getPredictionLat());
        values.put("prediction_longitude", navi.getPredictionLong());
        values.put("driver", navi.getDriver());
        values.put("green_id", navi.isGreenId());
        values.put("used_club_name", navi.getUsedClubName());
        values.put("used_club_distance", navi.getUsedClubDistance());
        values.put("marker_red_latitude", navi.getMarkerRedLat());
        values.put("marker_red_longitude", navi.getMarkerRedLong());
        values.put("marker_purple_latitude", navi.getMarkerPurpleLat());
        values.put("marker_purple_longitude", navi.getMarkerPurpleLong());
        values.put("navi_mode", navi.getNaviMode());
        // Booleans go through flag so the rows match the 0/1 defaults of the schema.
        values.put("is_registry_tee", flag(navi.isRegistryTee()));
        values.put("tee_point_x", navi.getTeePointX());
        values.put("tee_point_y", navi.getTeePointY());
        values.put("is_registry_target", flag(navi.isRegistryTarget()));
        values.put("target_point_x", navi.getTargetPointX());
        values.put("target_point_y", navi.getTargetPointY());
        values.put("is_registry_ball_drop", flag(navi.isRegistryBallDrop()));
        values.put("ball_drop_point_x", navi.getBallDropPointX());
        values.put("ball_drop_point_y", navi.getBallDropPointY());
        values.put("tee_marker_point_x", navi.getTeeMarkerPointX());
        values.put("tee_marker_point_y", navi.getTeeMarkerPointY());
        values.put("ball_drop_marker_point_x", navi.getBallDropMarkerPointX());
        values.put("ball_drop_marker_point_y", navi.getBallDropMarkerPointY());
        values.put("is_marker_ball_drop", flag(navi.isMarkerBallDrop()));
        values.put("is_tee_marker_changed", flag(navi.isTeeMarkerChanged()));
        values.put("flying_distance", navi.getFlyingDistance());
        return values;
    }

    // ------------------------------------------------------------------ history cache

    public void updateCachePlayIng(String serverRoundId, boolean playing) {
        // Matched by server round id; when no cache row exists for that id, nothing is inserted.
        ContentValues values = new ContentValues();
        values.put("playing", flag(playing));
        getWritableDatabase().update("history_cache", values, "round_server_id = ?",
                args(serverRoundId));
    }

    public void updateHistoryCachePlaydate(String serverRoundId, long playDate) {
        ContentValues values = new ContentValues();
        values.put("play_date", playDate);
        getWritableDatabase().update("history_cache", values, "round_server_id = ?",
                args(serverRoundId));
    }

    public void deleteHistoryCacheByRoundID(String serverRoundId) {
        getWritableDatabase().delete("history_cache", "round_server_id = ?", args(serverRoundId));
    }

    public void deleteAllHistoryCache() {
        // A null where clause deletes every row of history_cache.
        getWritableDatabase().delete("history_cache", null, null);
    }

    // ------------------------------------------------------------------ courses, tees, holes

    public CourseCursor getCourse(long courseId) {
        return query(CourseCursor.getQueryBuilder(), "c._id = ?", args(courseId), null);
    }

    public CourseExtras9Cursor getCoursesExtras9ByCourseExtras9Id(long courseExtras9Id) {
        return query(CourseExtras9Cursor.getQueryBuilder(), "_id = ?", args(courseExtras9Id), null);
    }

    public TeeCursor getTeeById(long teeId) {
        return query(TeeCursor.getQueryBuilder(), "_id = ?", args(teeId), null);
    }

    /**
     * The holes of a tee in hole order, or only the hole with this number when holeNumber is
     * above 0. isExtras9 is 1 for a tee of the extra nine, 0 for a tee of the main course.
     */
    public HoleCursor getTeeHoles(long teeId, int holeNumber, int isExtras9) {
        // A holeNumber of 0 or below means all holes of the tee; both branches order by hole
        // number.
        if (holeNumber > 0) {
            return query(HoleCursor.getQueryBuilder(),
                    "tee_id = ? AND is_extras9 = ? AND hole_number = ?",
                    args(teeId, isExtras9, holeNumber), "hole_number");
        }
        return query(HoleCursor.getQueryBuilder(), "tee_id = ? AND is_extras9 = ?",
                args(teeId, isExtras9), "hole_number");
    }

    public HoleCursor getHoleByTeeId(long teeId, int isExtras9) {
        return getTeeHoles(teeId, 0, isExtras9);
    }

    /**
     * The id of the hole with this number on the tee, or 0 when there is none.
     */
    public long getHoleByTeeHoleNum(long holeNumber, long teeId, int isExtras9) {
        // The long hole number is narrowed to int. An empty cursor gives 0, the same not-found
        // value idOf uses.
        HoleCursor c = getTeeHoles(teeId, (int) holeNumber, isExtras9);
        try {
            return c.getCount() > 0 ? c.getId() : 0;
        } finally {
            c.close();
        }
    }

    public HoleCursor getHole(long holeId) {
        return query(HoleCursor.getQueryBuilder(), "_id = ?", args(holeId), null);
    }

    /**
     * The hole with this number on the main course's tee.
     */
    public Hole getHole(long teeId, int holeNumber) {
        return query(Hole.getQueryBuilder(), "tee_id = ? AND is_extras9 = 0 AND hole_number = ?",
                args(teeId, holeNumber), null);
    }

    /**
     * The hole after this one on the same tee; empty after the last hole.
     */
    public HoleCursor getNextHole(long holeId, int isExtras9) {
        // Both subqueries read the given hole's tee and number, so holeId is bound twice. The
        // result is the smallest higher number on that tee with the same is_extras9: on a tee with
        // holes 1-18, hole 9 gives hole 10, and hole 18 gives an empty cursor.
        return query(HoleCursor.getQueryBuilder(),
                "tee_id = (SELECT tee_id FROM holes WHERE _id = ?) AND is_extras9 = ?"
                        + " AND hole_number > (SELECT hole_number FROM holes WHERE _id = ?)",
                args(holeId, isExtras9, holeId), null, "hole_number", "1");
    }

    /**
     * The hole before this one on the same tee; empty before the first hole.
     */
    public HoleCursor getPreviousHole(long holeId, int isExtras9) {
        // Mirror of getNextHole: the largest lower number, so hole 10 gives hole 9 and hole 1
        // gives an empty cursor.
        return query(HoleCursor.getQueryBuilder(),
                "tee_id = (SELECT tee_id FROM holes WHERE _id = ?) AND is_extras9 = ?"
                        + " AND hole_number < (SELECT hole_number FROM holes WHERE _id = ?)",
                args(holeId, isExtras9, holeId), null, "hole_number DESC", "1");
    }

    /**
     * Corrects a hole's yardage and par; a null value is left as it is.
     */
    public void updateHole(long holeId, Integer yard, Integer par) {
        ContentValues values = new ContentValues();
        if (yard != null) {
            values.put("yard", yard);
        }
        if (par != null) {
            values.put("par", par);
        }
        // With both values null there is nothing to write, and returning early also leaves
        // modified as it was.
        if (values.size() == 0) {
            return;
        }
        values.put("modified", now());
        getWritableDatabase().update("holes", values, "_id = ?", args(holeId));
    }

    // ------------------------------------------------------------------ scores

    public ScoreCursor getScore(long roundId, long holeId, long playerId) {
        // Keyed on round, hole and player; _id order puts the first-made row first should there be
        // two.
        return query(ScoreCursor.getQueryBuilder(), "round_id = ? AND hole_id = ? AND player_id = ?",
                args(roundId, holeId, playerId), "_id");
    }

    public ScoreCursor getScore(long scoreId) {
        return query(ScoreCursor.getQueryBuilder(), "_id = ?", args(scoreId), null);
    }

    public ScoreRecord findScoreRecord(long roundId, long holeId, long playerId) {
        return query(ScoreRecord.getQueryBuilder(), "round_id = ? AND hole_id = ? AND player_id = ?",
                args(roundId, holeId, playerId), "_id");
    }

    public ScoreRecord getScoreRecord(long scoreId) {
        return query(ScoreRecord.getQueryBuilder(), "_id = ?", args(scoreId), null);
    }

    /**
     * Sets the game points of a score.
     */
    public void updatePoints(long scoreId, int points) {
        ContentValues values = new ContentValues();
        // Points are stored as text in game_score: 3 becomes "3".
        values.put("game_score", String.valueOf(points));
        values.put("modified", now());
        getWritableDatabase().update("scores", values, "_id = ?", args(scoreId));
    }

    /**
     * A round's scores, every player's.
     */
    public ScoreCursor getScores(long roundId) {
        return query(ScoreCursor.getQueryBuilder(), "round_id = ?", args(roundId), "_id");
    }

    /**
     * One player's scores in a round, in hole order.
     */
    public ScoreCursor getScores(long roundId, long playerId) {
        return query(ScoreCursor.getQueryBuilder(), "round_id = ? AND player_id = ?",
                args(roundId, playerId), "hole_id, _id");
    }

    /**
     * The score of the player on the hole, made (with 0 strokes) when there is none yet.
     */
    public ScoreCursor getScoreOrCreate(long roundId, long holeId, long playerId) {
        // Reads the score, inserts only when it is missing, then reads again, so the returned
        // cursor is always on a stored row with its real id.
        ScoreCursor c = getScore(roundId, holeId, playerId);
        if (c.getCount() > 0) {
            return c;
        }
        c.close();
        // A new score starts at 0 strokes with an empty game score.
        createScore(roundId, holeId, playerId, 0, "");
        return getScore(roundId, holeId, playerId);
    }

    public long createScore(long roundId, long holeId, long playerId, int holeScore, String gameScore) {
        ContentValues values = new ContentValues();
        values.put("round_id", roundId);
        values.put("hole_id", holeId);
        values.put("player_id", playerId);
        values.put("hole_score", holeScore);
        values.put("game_score", gameScore);
        // fairway and fairway_club start as "" rather than NULL.
        values.put("fairway", "");
        values.put("fairway_club", "");
        values.put("created", now());
        values.put("modified", now());
        return getWritableDatabase().insert("scores", null, values);
    }

    /**
     * Puts back a score under its own id (from the temp copy of an edited round).
     */
    public void createScore(long scoreId, long roundId, long holeId, long playerId, int holeScore,
                            String gameScore, String fairway, String fairwayClub, boolean gb,
                            int wh, int ob, String memo, boolean puttDisabled) {
        // The _id is set explicitly, so shot and navigation rows put back with this score id link
        // to it again.
        getWritableDatabase().insert("scores", null, scoreValues(scoreId, roundId, holeId, playerId,
                holeScore, gameScore, fairway, fairwayClub, gb, wh, ob, memo, puttDisabled));
    }

    private static ContentValues scoreValues(long scoreId, long roundId, long holeId, long playerId,
                                             int holeScore, String gameScore, String fairway,
                                             String fairwayClub, boolean gb, int wh, int ob,
                                             String memo, boolean puttDisabled) {
        ContentValues values = new ContentValues();
        values.put("_id", scoreId);
        values.put("round_id", roundId);
        values.put("hole_id", holeId);
        values.put("player_id", playerId);
        values.put("hole_score", holeScore);
        values.put("game_score", gameScore);
        values.put("fairway", fairway);
        values.put("fairway_club", fairwayClub);
        values.put("gb", flag(gb));
        values.put("wh", wh);
        values.put("ob", ob);
        values.put("memo", memo);
        values.put("putt_disabled", flag(puttDisabled));
        values.put("modified", now());
        return values;
    }

    /**
     * Updates every score row with this round, hole and player and refreshes modified. No row is
     * created when none exists, so callers that may lack a score call getScoreOrCreate first, as
     * updateScoreHoleMemo does.
     */
    private void updateScore(long roundId, long holeId, long playerId, ContentValues values) {
        values.put("modified", now());
        getWritableDatabase().update("scores", values, "round_id = ? AND hole_id = ? AND player_id = ?",
                args(roundId, holeId, playerId));
    }

    /**
     * The tee shot: where it went ("left", "center", "right", or "" for none) and with which club.
     */
    public void updateScore(long roundId, long holeId, long playerId, String fairway,
                            String fairwayClub) {
        ContentValues values = new ContentValues();
        values.put("fairway", fairway);
        values.put("fairway_club", fairwayClub);
        updateScore(roundId, holeId, playerId, values);
    }

    public void updateScore(long roundId, long holeId, long playerId, String fairway,
                            String fairwayClub, boolean gb, long wh, long ob) {
        ContentValues values = new ContentValues();
        values.put("fairway", fairway);
        values.put("fairway_club", fairwayClub);
        values.put("gb", flag(gb));
        // wh and ob are stored as counts, while gb is stored as 1 or 0.
        values.put("wh", wh);
        values.put("ob", ob);
        updateScore(roundId, holeId, playerId, values);
    }

    /**
     * Sets the stroke count directly; the shot rows in score_details are left as they are.
     */
    public void updateScore(long scoreId, int holeScore, boolean puttDisabled) {
        ContentValues values = new ContentValues();
        values.put("hole_score", holeScore);
        values.put("putt_disabled", flag(puttDisabled));
        values.put("modified", now());
        getWritableDatabase().update("scores", values, "_id = ?", args(scoreId));
    }

    public void updateScore(long scoreId, int holeScore) {
        ContentValues values = new ContentValues();
        values.put("hole_score", holeScore);
        values.put("modified", now());
        getWritableDatabase().update("scores", values, "_id = ?", args(scoreId));
    }

    public void updateGameScore(long roundId, long holeId, long playerId, int gameScore) {
        ContentValues values = new ContentValues();
        values.put("game_score", String.valueOf(gameScore));
        updateScore(roundId, holeId, playerId, values);
    }

    public void updateScoreGB(long roundId, long holeId, long playerId, boolean gb) {
        ContentValues values = new ContentValues();
        values.put("gb", flag(gb));
        updateScore(roundId, holeId, playerId, values);
    }

    public void updateScoreOB(long roundId, long holeId, long playerId, int ob) {
        ContentValues values = new ContentValues();
        values.put("ob", ob);
        updateScore(roundId, holeId, playerId, values);
    }

    public void updateScoreWH(long roundId, long holeId, long playerId, int wh) {
        ContentValues values = new ContentValues();
        values.put("wh", wh);
        updateScore(roundId, holeId, playerId, values);
    }

    /**
     * The memo of the hole, written on the player's score of that hole (made when missing).
     */
    public void updateScoreHoleMemo(long roundId, long holeId, long playerId, String memo) {
        // Makes the score first if it is missing and closes that cursor at once, so the update
        // below always has a row to write.
        getScoreOrCreate(roundId, holeId, playerId).close();
        ContentValues values = new ContentValues();
        values.put("memo", memo);
        updateScore(roundId, holeId, playerId, values);
    }

    /**
     * One more stroke: the score's count goes up by one and the stroke is added as the next shot,
     * without club or place.
     */
    public void plusScore(long scoreId) {
        addShot(scoreId, null, null, null, null);
    }

    public void plusScoreWithClub(long scoreId, String club) {
        addShot(scoreId, club, null, null, null);
    }

    /**
     * A stroke with the club and where it was played from.
     */
    public void plusScoreWithClub(long scoreId, double latitude, double longitude, String club) {
        addShot(scoreId, club, null, latitude, longitude);
    }

    public void plusScoreWithClubAndResult(long scoreId, String club, String result) {
        addShot(scoreId, club, result, null, null);
    }

    /**
     * Raises the count and adds the shot in one transaction, so hole_score and the shot rows stay
     * in step. The new shot number is one more than the shots already stored: with 3 shots, the
     * new one is 4.
     */
    private void addShot(long scoreId, String club, String result, Double latitude, Double longitude) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // The increment is done in SQL, not by reading and writing back, so it always starts
            // from the stored value at this moment.
            db.execSQL("UPDATE scores SET hole_score = hole_score + 1, modified = ? WHERE _id = ?",
                    new Object[]{now(), scoreId});
            long shots = DatabaseUtils.longForQuery(db,
                    "SELECT COUNT(*) FROM score_details WHERE score_id = ?", args(scoreId));
            ContentValues values = new ContentValues();
            values.put("score_id", scoreId);
            values.put("shot_number", shots + 1);
            values.put("club", club);
            values.put("shot_result", result);
            // A null latitude or longitude is stored as NULL when no place is given.
            values.put("latitude", latitude);
            values.put("longitude", longitude);
            values.put("created", now());
            values.put("modified", now());
            db.insert("score_details", null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteScoreByRoundID(long roundId) {
        getWritableDatabase().delete("scores", "round_id = ?", args(roundId));
    }

    // ------------------------------------------------------------------ shots

    /**
     * A score's shots in shot order.
     */
    public ScoreDetailCursor getScoreDetailsByScoreId(long scoreId) {
        // _id breaks ties between equal shot numbers.
        return query(ScoreDetailCursor.getQueryBuilder(), "score_id = ?", args(scoreId),
                "shot_number, _id");
    }

    /**
     * Puts back a shot under its own id (from the temp copy of an edited round).
     */
    public void createScoreDetail(long detailId, long scoreId, long modified, int shotNumber,
                                  double latitude, double longitude, String club, String shotResult) {
        // Uses the same helper as the temp copy, so the columns line up. modified is set from the
        // argument, while created is left unset.
        ContentValues values = scoreDetailValues(detailId, scoreId, shotNumber, latitude, longitude,
                club, shotResult);
        values.put("modified", modified);
        getWritableDatabase().insert("score_details", null, values);
    }

    private static ContentValues scoreDetailValues(long detailId, long scoreId, int shotNumber,
                                                   double latitude, double longitude, String club,
                                                   String shotResult) {
        ContentValues values = new ContentValues();
        values.put("_id", detailId);
        values.put("score_id", scoreId);
        values.put("shot_number", shotNumber);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("club", club);
        values.put("shot_result", shotResult);
        return values;
    }

    public void updateScoreDetail(long detailId, String club, String shotResult) {
        ContentValues values = new ContentValues();
        values.put("club", club);
        values.put("shot_result", shotResult);
        values.put("modified", now());
        getWritableDatabase().update("score_details", values, "_id = ?", args(detailId));
    }

    public void updateShotLocation(long detailId, double latitude, double longitude) {
        ContentValues values = new ContentValues();
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("modified", now());
        getWritableDatabase().update("score_details", values, "_id = ?", args(detailId));
    }

    /**
     * A score's shots, read through ScoreCursor's shot getters (the older shot list).
     */
    public ScoreCursor getShotCursor(long scoreId) {
        // Reads the shots table through ScoreCursor, so score_id here is each shot's link to its
        // score.
        return query(ScoreCursor.getShotsQueryBuilder(), "score_id = ?", args(scoreId),
                "shot_number, _id");
    }

    public ScoreCursor getShotDetailCursor(int detailId) {
        return query(ScoreCursor.getShotsQueryBuilder(), "_id = ?", args(detailId), null);
    }

    /**
     * Adds a stroke with this shot number, unless the score has its 15 shots already (then
     * false).
     */
    public boolean addShot(long scoreId, Integer shotNumber, String club, String result) {
        // The limit check runs before the transaction as a separate count; with 15 shots already
        // stored, nothing is written and false is returned.
        if (count("score_details", "score_id = ?", args(scoreId)) >= 15) {
            return false;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.execSQL("UPDATE scores SET hole_score = hole_score + 1, modified = ? WHERE _id = ?",
                    new Object[]{now(), scoreId});
            ContentValues values = new ContentValues();
            values.put("score_id", scoreId);
            // Unlike the private addShot, the caller picks the shot number, and no place is
            // stored.
            values.put("shot_number", shotNumber);
            values.put("club", club);
            values.put("shot_result", result);
            values.put("created", now());
            values.put("modified", now());
            db.insert("score_details", null, values);
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    public void updateShot(int detailId, String club, String result) {
        updateScoreDetail(detailId, club, result);
    }

    public void updateLocation(int detailId, double latitude, double longitude) {
        updateShotLocation(detailId, latitude, longitude);
    }

    /** Removes one shot and takes its stroke off its score (the reverse of addShot). */
    public void deleteShot(int detailId) {
        // The score is found through the shot before the shot is deleted; in the opposite order
        // the subquery would find nothing and the count would stay as it was.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.execSQL("UPDATE scores SET hole_score = hole_score - 1, modified = ? WHERE _id ="
                    + " (SELECT score_id FROM score_details WHERE _id = ?)", new Object[]{now(), detailId});
            db.delete("score_details", "_id = ?", args(detailId));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteScoreDetails(long scoreId) {
        // Removes the shots only; hole_score keeps its value.
        getWritableDatabase().delete("score_details", "score_id = ?", args(scoreId));
    }

    // ------------------------------------------------------------------ totals and score cards

    /**
     * The round's totals, one row per player.
     */
    public TotalScoreCursor getTotalScores(long roundId) {
        // Grouped by player and ordered by player id, one totals row each.
        return query(TotalScoreCursor.getQueryBuilder(), "s.round_id = ?", args(roundId),
                "s.player_id", "s.player_id", null);
    }

    /**
     * One player's totals in the round (one row, read as 0 before any score row exists).
     */
    public TotalScoreCursor getTotalScores(long roundId, long playerId) {
        return query(TotalScoreCursor.getQueryBuilder(), "s.round_id = ? AND s.player_id = ?",
                args(roundId, playerId), null, null, null);
    }

    /**
     * How many of the player's shots in the round were made with the club (compared without case).
     */
    public TotalShotByClubCursor getTotalShotByClub(long roundId, long playerId, String club) {
        // LOWER on both sides makes "Driver" and "driver" count as the same club.
        return query(TotalShotByClubCursor.getQueryBuilder(),
                "s.round_id = ? AND s.player_id = ? AND LOWER(d.club) = LOWER(?)",
                args(roundId, playerId, club), null);
    }

    /**
     * The holes of the round's tee and of its extra nine's tee, each with the player's score.
     */
    public ScoreCardCursor getScoreCard(long roundId, long playerId, long teeId, long teeExtras9Id) {
        // Selects the main tee's holes and the extra-nine tee's holes; ordering by is_extras9
        // lists the main course first.
        return query(ScoreCardCursor.getQueryBuilder(),
                "(h.tee_id = ? AND h.is_extras9 = 0) OR (h.tee_id = ? AND h.is_extras9 = 1)",
                args(roundId, playerId, teeId, teeExtras9Id), "h.is_extras9, h.hole_number");
    }

    /**
     * Each listed player's score on one hole (the players without a score row too).
     */
    public PlayerHoleScoreCursor getPlayersStats(long roundId, long holeId, long[] playerIds) {
        // The builder takes the round, hole and player ids itself, so no selection is passed here.
        return query(PlayerHoleScoreCursor.getQueryBuilder(roundId, holeId, playerIds), null, null,
                "p._id");
    }

    /**
     * The holes of a tee, each with the player's score in the round.
     */
    public HoleScoreCursor getHoleScores(long roundId, long playerId, long teeId) {
        return query(HoleScoreCursor.getQueryBuilder(), "h.tee_id = ? AND h.is_extras9 = 0",
                args(roundId, playerId, teeId), "h.hole_number");
    }

    public RoundScoreCursor getRoundScore(long roundId, long playerId) {
        return query(RoundScoreCursor.getQueryBuilder(), "round_id = ? AND player_id = ?",
                args(roundId, playerId), null);
    }

    // ------------------------------------------------------------------ editing a finished round

    /**
     * Makes the empty temp_ tables. Throws when they are there already; the callers then drop
     * them and try again.
     */
    public void createTempTables() {
        // The statements have no IF NOT EXISTS, which is why a second call throws SQLiteException
        // until dropTempTables runs.
        SQLiteDatabase db = getWritableDatabase();
        for (String sql : TEMP_TABLES) {
            db.execSQL(sql);
        }
    }

    /**
     * IF EXISTS lets this run whether or not the tables were made, at any point of the edit.
     */
    public void dropTempTables() {
        SQLiteDatabase db = getWritableDatabase();
        for (String name : TEMP_TABLE_NAMES) {
            db.execSQL("DROP TABLE IF EXISTS " + name);
        }
    }

    public void insertRowTempScore(long scoreId, long roundId, long holeId, long playerId,
                                   int holeScore, String gameScore, String fairway,
                                   String fairwayClub, boolean gb, int wh, int ob, String memo,
                                   boolean puttDisabled) {
        // scoreValues keeps the score's _id, so the temp copy and the later put-back keep the same
        // score ids.
        getWritableDatabase().insert("temp_scores", null, scoreValues(scoreId, roundId, holeId,
                playerId, holeScore, gameScore, fairway, fairwayClub, gb, wh, ob, memo, puttDisabled));
    }

    public void insertRowTempScoreDetail(long detailId, long scoreId, int shotNumber,
                                         double latitude, double longitude, String club,
                                         String shotResult) {
        // created is left unset in the temp copy of a shot.
        getWritableDatabase().insert("temp_score_details", null, scoreDetailValues(detailId, scoreId,
                shotNumber, latitude, longitude, club, shotResult));
    }

    public void insertRowTempHalfScore(long halfScoreId, long roundId, long playerId, int totalShot,
                                       String holePart, int isExtra9) {
        ContentValues values = new ContentValues();
        values.put("_id", halfScoreId);
        values.put("round_id", roundId);
        values.put("player_id", playerId);
        values.put("total_shot", totalShot);
        values.put("hole_part", holePart);
        values.put("is_extra9", isExtra9);
        getWritableDatabase().insert("temp_half_score", null, values);
    }

    public TempScoreCursor getTempScoreByRoundID(long roundId) {
        return query(TempScoreCursor.getQueryBuilder(), "round_id = ?", args(roundId), "_id");
    }

    public TempScoreDetailCursor getTempScoreDetailsByScoreId(long scoreId) {
        return query(TempScoreDetailCursor.getQueryBuilder(), "score_id = ?", args(scoreId),
                "shot_number, _id");
    }

    public TempHalfScoreCursor getTempHalfScoreByRoundID(long roundId) {
        return query(TempHalfScoreCursor.getQueryBuilder(), "s.round_id = ?", args(roundId), "s._id");
    }

    // ------------------------------------------------------------------ half scores

    public HalfScoreCursor getHalfScoreByRoundId(long roundId) {
        return query(HalfScoreCursor.getQueryBuilder(), "s.round_id = ?", args(roundId), "s._id");
    }

    /**
     * The player's total on one nine of the main course ("1-9" or "10-18").
     */
    public HalfScoreCursor getHalfScore(long roundId, String holePart, long playerId) {
        return query(HalfScoreCursor.getQueryBuilder(),
                "s.round_id = ? AND s.hole_part = ? AND s.player_id = ? AND s.is_extra9 = 0",
                args(roundId, holePart, playerId), "s._id");
    }

    /**
     * The player's total on the extra nine (isExtra true) or on the main course's nines.
     */
    public HalfScoreCursor getHalfScoreExtra(long roundId, boolean isExtra, long playerId) {
        return query(HalfScoreCursor.getQueryBuilder(), "s.round_id = ? AND s.is_extra9 = ? AND s.player_id = ?",
                args(roundId, flag(isExtra), playerId), "s._id");
    }

    /**
     * Looks up the row by round, player, nine and extra flag. When it is missing, inserts one with
     * total 0 and queries again, so the cursor returned is on the stored row.
     */
    public HalfScoreCursor getHalfScoreOrCreate(long roundId, long playerId, String holePart,
                                                boolean isExtra) {
        String selection = "s.round_id = ? AND s.player_id = ? AND s.hole_part = ? AND s.is_extra9 = ?";
        // isExtra is bound as "1" or "0" through flag to compare with the integer is_extra9.
        String[] selectionArgs = args(roundId, playerId, holePart, flag(isExtra));
        HalfScoreCursor c = query(HalfScoreCursor.getQueryBuilder(), selection, selectionArgs, "s._id");
        if (c.getCount() > 0) {
            return c;
        }
        c.close();
        ContentValues values = new ContentValues();
        values.put("round_id", roundId);
        values.put("player_id", playerId);
        values.put("hole_part", holePart);
        values.put("is_extra9", flag(isExtra));
        values.put("total_shot", 0);
        getWritableDatabase().insert("half_score", null, values);
        return query(HalfScoreCursor.getQueryBuilder(), selection, selectionArgs, "s._id");
    }

    public void updateHalfScore(long halfScoreId, int totalShot) {
        ContentValues values = new ContentValues();
        values.put("total_shot", totalShot);
        getWritableDatabase().update("half_score", values, "_id = ?", args(halfScoreId));
    }

    /**
     * Puts back a half score under its own id (from the temp copy of an edited round).
     */
    public void createHalfScore(long halfScoreId, long roundId, long playerId, int totalShot,
                                String holePart, boolean isExtra) {
        // The explicit _id brings the half score back under the id it had before the edit.
        ContentValues values = new ContentValues();
        values.put("_id", halfScoreId);
        values.put("round_id", roundId);
        values.put("player_id", playerId);
        values.put("total_shot", totalShot);
        values.put("hole_part", holePart);
        values.put("is_extra9", flag(isExtra));
        getWritableDatabase().insert("half_score", null, values);
    }

    public void deleteHalfScoreByRoundID(long roundId) {
        getWritableDatabase().delete("half_score", "round_id = ?", args(roundId));
    }

    /**
     * The player's strokes in a half round: the sum of the nines' totals.
     */
    public int getTotalStrokeHalfScores(long roundId, long playerId) {
        // TOTAL returns 0.0 rather than NULL when no rows match, so a player with no half scores
        // reads 0; the result is read as a long and cast to int.
        return (int) DatabaseUtils.longForQuery(getReadableDatabase(),
                "SELECT TOTAL(total_shot) FROM half_score WHERE round_id = ? AND player_id = ?",
                args(roundId, playerId));
    }

    // ------------------------------------------------------------------ navigation per shot

    public ScoreDetailNaviCursor getScoreDetailNaviDataWithId(Long scoreId) {
        return query(ScoreDetailNaviCursor.getQueryBuilder(), "score_id = ?", args(scoreId), "_id");
    }

    public boolean isScoreDetailNaviExists(Long scoreId) {
        // Counts instead of opening a cursor, so there is nothing to close.
        return count("score_detail_navi", "score_id = ?", args(scoreId)) > 0;
    }

    /**
     * The empty navigation row of a score, filled in later by updateScoreDetailNavi.
     */
    public void createScoreDetailNaviWithNoContent(Long scoreId) {
        // Only score_id is set, so every other column takes its schema default: NULL, 0, or -1 for
        // flying_distance.
        ContentValues values = new ContentValues();
        values.put("score_id", scoreId);
        getWritableDatabase().insert("score_detail_navi", null, values);
    }

    /**
     * Saves what the user set on the hole map for a score: where the tee shot was played from,
     * where it came down, the target, the two markers (a point the user did not register is
     * stored as NULL), the club used and the hold mode.
     */
    public void updateScoreDetailNavi(Long scoreId, DbLocation tee, DbLocation ballDrop,
                                      DbLocation target, DbLocation markerRed, DbLocation markerPurple,
                                      String clubId, String clubType, boolean isLeftGreen, int naviMode,
                                      int flyingDistance, ExtraNaviData extra) {
        // Builds the values, then updates the score's navigation rows, or inserts one when none
        // exists. The extra fields are written only when extra is not null, so on an update a null
        // extra leaves them as they were.
        ContentValues values = new ContentValues();
        putLocation(values, "tee", tee);
        putLocation(values, "fell", ballDrop);
        putLocation(values, "prediction", target);
        putLocation(values, "marker_red", markerRed);
        putLocation(values, "marker_purple", markerPurple);
        values.put("driver", clubId);
        values.put("used_club_name", clubType);
        // isLeftGreen is stored in green_id as 1 or 0.
        values.put("green_id", flag(isLeftGreen));
        values.put("navi_mode", naviMode);
        values.put("flying_distance", flyingDistance);
        if (extra != null) {
            values.put("is_registry_tee", flag(extra.isRegistryTee()));
            values.put("tee_point_x", extra.getTeePointX());
            values.put("tee_point_y", extra.getTeePointY());
            values.put("is_registry_target", flag(extra.isRegistryTarget()));
            values.put("target_point_x", extra.getTargetPointX());
            values.put("target_point_y", extra.getTargetPointY());
            values.put("is_registry_ball_drop", flag(extra.isRegistryBallDrop()));
            values.put("ball_drop_point_x", extra.getBallDropPointX());
            values.put("ball_drop_point_y", extra.getBallDropPointY());
            values.put("tee_marker_point_x", extra.getTeeMarkerPointX());
            values.put("tee_marker_point_y", extra.getTeeMarkerPointY());
            values.put("ball_drop_marker_point_x", extra.getBallDropMarkerPointX());
            values.put("ball_drop_marker_point_y", extra.getBallDropMarkerPointY());
            values.put("is_marker_ball_drop", flag(extra.isMarkerBallDrop()));
            values.put("is_tee_marker_changed", flag(extra.isTeeMarkerChanged()));
            values.put("used_club_distance", extra.getUsedClubDistance());
        }
        SQLiteDatabase db = getWritableDatabase();
        // The update changes every navigation row of the score; score_id is added only for the
        // insert.
        if (db.update("score_detail_navi", values, "score_id = ?", args(scoreId)) == 0) {
            values.put("score_id", scoreId);
            db.insert("score_detail_navi", null, values);
        }
    }

    private static void putLocation(ContentValues values, String prefix, DbLocation location) {
        // A location counts only when it is not null and registered; otherwise both columns are
        // set to NULL, so an unset point overwrites an older one.
        if (location != null && location.isRegister()) {
            values.put(prefix + "_latitude", location.getLat());
            values.put(prefix + "_longitude", location.getLng());
        } else {
            values.putNull(prefix + "_latitude");
            values.putNull(prefix + "_longitude");
        }
    }

    public void deleteScoreDetailsNavi(long scoreId) {
        getWritableDatabase().delete("score_detail_navi", "score_id = ?", args(scoreId));
    }

    public TempScoreDetailNaviCursor getTempScoreNaviDetailsByScoreId(long scoreId) {
        return query(TempScoreDetailNaviCursor.getQueryBuilder(), "score_id = ?", args(scoreId), "_id");
    }

    /**
     * Copies the cursor's current row into temp_score_detail_navi.
     */
    public void insertRowTempScoreDetailNavi(ScoreDetailNaviCursor cursor) {
        ContentValues values = new ContentValues();
        // cursorRowToContentValues copies every column of the current row, _id included, so the
        // temp row keeps the original id. The cursor must be on a valid row.
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        getWritableDatabase().insert("temp_score_detail_navi", null, values);
    }

    /**
     * Puts the cursor's current row back into score_detail_navi.
     */
    public void createScoreDetailNavi(TempScoreDetailNaviCursor cursor) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        // The copied _id goes back with the row, so the navigation row returns under the same id.
        getWritableDatabase().insert("score_detail_navi", null, values);
    }

    // ------------------------------------------------------------------ photo and movie score cards

    private static final String IS_PHOTO = "is_movie = 0";
    /**
     * Photos and movies share photo_score and differ only by is_movie; these two filters are added
     * to the selections below.
     */
    private static final String IS_MOVIE = "is_movie = 1";

    /**
     * The caller sets isMovie; insertPhoto and the photo update both pass 0.
     */
    private static ContentValues photoValues(PhotoScoreObject p, int isMovie) {
        ContentValues values = new ContentValues();
        values.put("photo_id", p.getPhotoId());
        values.put("round_server", p.getRoundServerId());
        values.put("round_local", p.getRoundLocalId());
        values.put("course_id", p.getCourseId());
        values.put("course_name", p.getCourseName());
        values.put("tee_id", p.getTeeId());
        values.put("tee_name", p.getTeeName());
        values.put("club_id", p.getClubId());
        values.put("club_name", p.getClubName());
        values.put("weather", p.getWeather());
        values.put("total_score", p.getTotalScore());
        values.put("local_thumb", p.getLocalThumbPath());
        values.put("cloud_thumb", p.getCloudThumbPath());
        values.put("local_image", p.getLocalImagePath());
        values.put("cloud_image", p.getCloudImagePath());
        values.put("user_id", p.getUserId());
        values.put("create_time", p.getCreateTime());
        values.put("play_date", p.getPlayDate());
        values.put("update_time", p.getUpdateTime());
        values.put("is_movie", isMovie);
        return values;
    }

    /**
     * Same columns as photoValues, always with is_movie 1.
     */
    private static ContentValues movieValues(MovieScoreObject m) {
        ContentValues values = new ContentValues();
        values.put("photo_id", m.getPhotoId());
        values.put("round_server", m.getRoundServerId());
        values.put("round_local", m.getRoundLocalId());
        values.put("course_id", m.getCourseId());
        values.put("course_name", m.getCourseName());
        values.put("tee_id", m.getTeeId());
        values.put("tee_name", m.getTeeName());
        values.put("club_id", m.getClubId());
        values.put("club_name", m.getClubName());
        values.put("weather", m.getWeather());
        values.put("total_score", m.getTotalScore());
        values.put("local_thumb", m.getLocalThumbPath());
        values.put("cloud_thumb", m.getCloudThumbPath());
        values.put("local_image", m.getLocalImagePath());
        values.put("cloud_image", m.getCloudImagePath());
        values.put("user_id", m.getUserId());
        values.put("create_time", m.getCreateTime());
        values.put("play_date", m.getPlayDate());
        values.put("update_time", m.getUpdateTime());
        values.put("is_movie", 1);
        return values;
    }

    private ArrayList<PhotoScoreObject> photos(String selection, String[] selectionArgs, int limit,
                                               int offset) {
        // A limit of 0 or below means no LIMIT. Otherwise the clause is "offset,limit", so limit
        // 20 with offset 40 gives "40,20": rows 41 to 60.
        PhotoCursor c = query(PhotoCursor.getQueryBuilder(), selection, selectionArgs, null,
                "play_date DESC, create_time DESC", limit > 0 ? offset + "," + limit : null);
        ArrayList<PhotoScoreObject> list = new ArrayList<PhotoScoreObject>();
        for (boolean more = c.getCount() > 0; more; more = c.moveToNext()) {
            // The type string comes from is_movie, so a movie row read through this method is
            // marked "movie".
            list.add(PhotoScoreObject.newBuilder().dbId(c.getId()).photoId(c.getPhotoId())
                    .roundServerId(c.getRoundServerId()).roundLocalId(c.getRoundLocalId())
                    .courseId(c.getCourseId()).courseName(c.getCourseName()).teeId(c.getTeeId())
                    .teeName(c.getTeeName()).clubId(c.getClubId()).clubName(c.getClubName())
                    .weather(c.getWeather()).totalScore(c.getTotalScore())
                    .localThumbPath(c.getLocalThumb()).cloudThumbPath(c.getCouldThumb())
                    .localImagePath(c.getLocalImg()).cloudImagePath(c.getCloudImg())
                    .userId(c.getUserId()).createTime(c.getCreatedDate()).playDate(c.getPlayDate())
                    .type(c.checkIsMovie() == 1 ? "movie" : "photo").build());
        }
        c.close();
        return list;
    }

    private ArrayList<MovieScoreObject> movies(String selection, String[] selectionArgs, int limit,
                                               int offset) {
        PhotoCursor c = query(PhotoCursor.getQueryBuilder(), selection, selectionArgs, null,
                "play_date DESC, create_time DESC", limit > 0 ? offset + "," + limit : null);
        ArrayList<MovieScoreObject> list = new ArrayList<MovieScoreObject>();
        for (boolean more = c.getCount() > 0; more; more = c.moveToNext()) {
            // type is set to "movie" for every row read here, whatever its is_movie value.
            list.add(MovieScoreObject.newBuilder().dbId(c.getId()).photoId(c.getPhotoId())
                    .roundServerId(c.getRoundServerId()).roundLocalId(c.getRoundLocalId())
                    .courseId(c.getCourseId()).courseName(c.getCourseName()).teeId(c.getTeeId())
                    .teeName(c.getTeeName()).clubId(c.getClubId()).clubName(c.getClubName())
                    .weather(c.getWeather()).totalScore(c.getTotalScore())
                    .localThumbPath(c.getLocalThumb()).cloudThumbPath(c.getCouldThumb())
                    .localImagePath(c.getLocalImg()).cloudImagePath(c.getCloudImg())
                    .userId(c.getUserId()).createTime(c.getCreatedDate()).playDate(c.getPlayDate())
                    .type("movie").build());
        }
        c.close();
        return list;
    }

    /**
     * Makes one placeholder per element: 3 gives "(?,?,?)". The values go in as the args array, so
     * none is put into the SQL text.
     */
    private static String inList(int size) {
        String[] marks = new String[size];
        java.util.Arrays.fill(marks, "?");
        return "(" + TextUtils.join(",", marks) + ")";
    }

    public ArrayList<PhotoScoreObject> getAllPhotoByUserId(String userId) {
        return getAllPhotoByUserId(userId, 0, 0);
    }

    /**
     * A page of the user's photo score cards, newest play date first; limit 0 means all.
     */
    public ArrayList<PhotoScoreObject> getAllPhotoByUserId(String userId, int limit, int offset) {
        // Paged through photos(); with limit 0 the offset has no effect.
        return photos("user_id = ? AND " + IS_PHOTO, args(userId), limit, offset);
    }

    /**
     * The user's photos of one round, known by its server id or by its local id (by that alone
     * when the server id is null: "null" is held by no row).
     */
    public ArrayList<PhotoScoreObject> getAllPhotoByUserIdAndRoundId(String userId, int limit,
                                                                     int offset, String roundServerId,
                                                                     String roundLocalId) {
        // For example, a null server id with local id "12" binds {userId, "null", "12"}.
        return photos("user_id = ? AND " + IS_PHOTO + " AND (round_server = ? OR round_local = ?)",
                args(userId, String.valueOf(roundServerId), roundLocalId), limit, offset);
    }

    public ArrayList<PhotoScoreObject> getAllPhotoByPhotoCloudIds(String[] photoIds) {
        // The cloud ids are bound directly as the args, one per placeholder. No is_movie filter is
        // applied, so movies with those ids come back too.
        return photos("photo_id IN " + inList(photoIds.length), photoIds, 0, 0);
    }

    /**
     * The photo or movie with this cloud id, or null when it is not stored here.
     */
    public PhotoScoreObject getPhotoByPhotoId(String photoId) {
        // Limit 1 with offset 0 gives the clause "0,1".
        ArrayList<PhotoScoreObject> list = photos("photo_id = ?", args(photoId), 1, 0);
        return list.isEmpty() ? null : list.get(0);
    }

    public long insertPhoto(PhotoScoreObject photo) {
        // Returns the new db id, or -1 on failure; later updates find the row by this _id.
        return getWritableDatabase().insert("photo_score", null, photoValues(photo, 0));
    }

    /**
     * Writes the photo's local files and fields over its row (found by its db id).
     */
    public void updateLocalImgAndId(PhotoScoreObject photo) {
        // Rewrites every field from the object with is_movie set to 0, matching on the db id, not
        // the cloud id.
        getWritableDatabase().update("photo_score", photoValues(photo, 0), "_id = ?",
                args(photo.getDbId()));
    }

    public void updateLocalMovieAndId(MovieScoreObject movie) {
        // Rewrites every field from the object with is_movie set to 1, matched on the db id.
        getWritableDatabase().update("photo_score", movieValues(movie), "_id = ?",
                args(movie.getDbId()));
    }

    /**
     * After the upload: the cloud paths and cloud id of the row with this db id.
     */
    public void updateCloudImgAndId(String cloudThumb, String cloudImage, String photoId, long dbId,
                                    long updateTime) {
        ContentValues values = new ContentValues();
        // Only the cloud fields and the update time change; the local paths stay as they are.
        values.put("cloud_thumb", cloudThumb);
        values.put("cloud_image", cloudImage);
        values.put("photo_id", photoId);
        values.put("update_time", updateTime);
        getWritableDatabase().update("photo_score", values, "_id = ?", args(dbId));
    }

    /**
     * Deletes the rows with these db ids.
     */
    public void deletePhotos(String[] dbIds) {
        // Gets one placeholder per id through inList, with the ids bound as they are given.
        getWritableDatabase().delete("photo_score", "_id IN " + inList(dbIds.length), dbIds);
    }

    public void deletePhotoCloud(String photoId) {
        // Removes every row with this cloud id, photo or movie.
        getWritableDatabase().delete("photo_score", "photo_id = ?", args(photoId));
    }

    /**
     * Once the round is uploaded, its photos taken during play get the round's server id.
     */
    public void updateRoundIdPhotoScore(String userId, String roundServerId, String roundLocalId) {
        ContentValues values = new ContentValues();
        // Matched on user and local round id, so every photo and movie of that local round gets
        // the server id, including rows that had one already.
        values.put("round_server", roundServerId);
        getWritableDatabase().update("photo_score", values, "user_id = ? AND round_local = ?",
                args(userId, roundLocalId));
    }

    public ArrayList<MovieScoreObject> getAllMovieByUserId(String userId) {
        return getAllMovieByUserId(userId, 0, 0);
    }

    public ArrayList<MovieScoreObject> getAllMovieByUserId(String userId, int limit, int offset) {
        // Paged like getAllPhotoByUserId, but filtered to is_movie = 1.
        return movies("user_id = ? AND " + IS_MOVIE, args(userId), limit, offset);
    }

    public ArrayList<MovieScoreObject> getAllMovieByUserIdAndRoundId(String userId, int limit,
                                                                     int offset, String roundServerId,
                                                                     String roundLocalId) {
        // Same round matching as the photo version; a null server id becomes "null", so only
        // round_local matches.
        return movies("user_id = ? AND " + IS_MOVIE + " AND (round_server = ? OR round_local = ?)",
                args(userId, String.valueOf(roundServerId), roundLocalId), limit, offset);
    }

    public ArrayList<MovieScoreObject> getAllMovieByPhotoCloudIds(String[] photoIds) {
        return movies("photo_id IN " + inList(photoIds.length), photoIds, 0, 0);
    }

    public long insertMovie(MovieScoreObject movie) {
        // Returns the new db id like insertPhoto, with is_movie set to 1 by movieValues.
        return getWritableDatabase().insert("photo_score", null, movieValues(movie));
    }
}

/*
 * upload first checks the login token, then buildRound reads the round from the shared
 * GolfDatabase instance into one nested JSON document. The round row, its club and course, the
 * optional extra nine, each tee's holes and every player with scores are read through raw queries
 * and the database's cursor helpers. The document is POSTed, and the HTTP status is mapped to an
 * UPLOAD_STATUS_CODE. Only a success writes back to the database, storing the server id and update
 * time on the rounds row and in mRoundId. The full and half entry points differ only in the flag
 * passed down, which picks per-hole or per-nine scores.
 */
package com.nordatra.golf.web;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.UPLOAD_STATUS_CODE;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HalfScoreCursor;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.RoundPlayerCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads a round of the local database to the user's score cards on the server
 * (POST URL_GOLFDB + "/v1/rounds.json"). The body has the layout of the score download
 * (RoundDetailParser): round with club, course and tee, the holes, and the players with their
 * scores hole by hole (a half round: one total per nine). A round uploaded before carries its
 * server id and is replaced. On success the server id and update time are kept on the local
 * round, and getRoundId() gives the server id.
 */
public class YourGolfScoreUploadAPI_St2 extends AbstractWebAPI {

    private static final String TAG = "YourGolfScoreUploadAPI_St2";

    private final Context mContext;
    private final GolfDatabase mDb;
    /**
     * Set only on a 200 or 201 reply, so a later failed upload keeps the id of the earlier
     * success.
     */
    private String mRoundId;

    public YourGolfScoreUploadAPI_St2(Context context) {
        mContext = context;
        mDb = GolfDatabase.getInstance(context);
    }

    /** The server id of the round last uploaded, null until an upload succeeds. */
    public String getRoundId() {
        return mRoundId;
    }

    public UPLOAD_STATUS_CODE uploadScore(long roundId) {
        return upload(roundId, false);
    }

    public UPLOAD_STATUS_CODE uploadHalfScore(long roundId) {
        return upload(roundId, true);
    }

    private UPLOAD_STATUS_CODE upload(long roundId, boolean half) {
        // Without a token, nothing is read from the database and no request is sent.
        String token = Distance.getAuthTokenLogin(mContext);
        if (token == null || token.trim().equals("")) {
            return UPLOAD_STATUS_CODE.YOURGOLF_NO_SETTINGS;
        }
        try {
            // The body is built before any network work, so an exception while reading the
            // database or building JSON ends as UNEXPECTED_ERROR, not ERROR.
            JSONObject body = buildRound(roundId, half);
            YgoHttpPost post = new YgoHttpPost(Constant.URL_GOLFDB + "/v1/rounds.json?auth_token="
                    + URLEncoder.encode(token.trim(), "UTF-8"));
            post.setHeader("Content-type", "application/json");
            StringEntity entity = new StringEntity(body.toString(), "UTF-8");
            entity.setContentEncoding(new BasicHeader("Content-Type", "application/json"));
            post.setEntity(entity);
            HttpClient client = getDefaultHttpClient(post);
            HttpResponse response = FirebasePerfHttpClient.execute(client, post);
            int status = response.getStatusLine().getStatusCode();
            // A response without an entity reads as empty text. On a 200, 201 or 403, new
            // JSONObject("") then throws, and the result is UNEXPECTED_ERROR.
            String text = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
            if (status == 200 || status == 201) {
                JSONObject json = new JSONObject(text);
                // getString throws when the reply lacks id, so the local row is updated only when
                // an id came back.
                mRoundId = json.getString("id");
                ContentValues values = new ContentValues();
                values.put("yourgolf_id", mRoundId);
                // A reply without updated_at stores an empty update date.
                values.put("update_date", json.optString("updated_at", ""));
                // Ties the local row to the server id. The next buildRound for this round sends
                // that id as round.id, so the server replaces the round instead of adding a second
                // one.
                mDb.getWritableDatabase().update("rounds", values, "_id = ?", new String[]{String.valueOf(roundId)});
                return UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS;
            } else if (status == 401) {
                return UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN;
            } else if (status == 403) {
                // The 403 body's code chooses between not-found, for one specific code, and
                // no-permission. A body without a code gives no-permission.
                String code = new JSONObject(text).optString("code", "");
                return "E0111".equals(code.trim()) ? UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND
                        : UPLOAD_STATUS_CODE.YOURGOLF_DONT_PERMISSION;
            }
            // Any other status, a 404 or a 5xx alike, maps to YOURGOLF_ERROR.
            return UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
        } catch (IOException e) {
            YgoLog.e(TAG, "upload failed", e);
            return UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
        } catch (Exception e) {
            YgoLog.e(TAG, "upload failed", e);
            return UPLOAD_STATUS_CODE.YOURGOLF_UNEXPECTED_ERROR;
        }
    }

    /**
     * The round cursor is closed in the finally before holes and players are read. Everything
     * needed later must therefore be copied out of it inside the try.
     */
    private JSONObject buildRound(long roundId, boolean half) throws JSONException {
        SQLiteDatabase db = mDb.getReadableDatabase();
        RoundCursor round = mDb.getRoundWithId(roundId);
        JSONObject doc = new JSONObject();
        JSONObject r = new JSONObject();
        // Copied now because round is closed below, and the holes, scores and extra-nine queries
        // still need these ids afterwards.
        long teeId = round.getTeeId();
        long teeExtrasId = round.getTeeExtras9Id();
        try {
            if (round.getYourGolfId() != null && !round.getYourGolfId().trim().isEmpty()) {
                r.put("id", round.getYourGolfId().trim());
            }
            r.put("play_date", iso(round.getPlayDate()));
            // Any start other than the back-nine marker counts as hole 1; a null value, for
            // example, gives 1.
            r.put("started_hole", "hole_ten".equals(round.getHall()) ? 10 : 1);
            r.put("half_score", half);
            r.put("weather", round.getWeather() == null ? "" : round.getWeather());
            // putIfSet leaves the live ids out entirely when unset, rather than sending empty
            // strings.
            putIfSet(r, "live_entry_id", round.getLiveEntryId());
            putIfSet(r, "live_id", round.getLiveId());

            String extType = "";
            // The inner join to courses means a round without a course yields no row, and then
            // neither club nor course is put. The LEFT JOIN to clubs keeps the row when the course
            // has no club: the club text fields read as empty through text(), and the course part
            // is still sent.
            Cursor club = db.rawQuery("SELECT cl.club_name, cl.country, cl.state, cl.city, cl.address, cl.url,"
                    + " cl.phone_number, cl.lng, cl.lat, cl.distance, cl.ext_type, cl.ext_id,"
                    + " c.course_name, c.course_oob_id, c.course_yourgolf_id"
                    + " FROM rounds r JOIN courses c ON r.course_id = c._id LEFT JOIN clubs cl ON c.club_id = cl._id"
                    + " WHERE r._id = ?", new String[]{String.valueOf(roundId)});
            try {
                if (club.moveToFirst()) {
                    // extType chooses which course id is sent, both here and for the extra course
                    // below, so it must be read first. It stays empty when the club query found no
                    // row.
                    extType = text(club, 10);
                    r.put("club", new JSONObject()
                            .put("name", text(club, 0)).put("country", text(club, 1)).put("state", text(club, 2))
                            .put("city", text(club, 3)).put("address", text(club, 4)).put("url", text(club, 5))
                            .put("phone", text(club, 6)).put("lng", club.getDouble(7)).put("lat", club.getDouble(8))
                            .put("distance", text(club, 9)).put("ext_type", extType).put("ext_id", text(club, 11)));
                    r.put("course", new JSONObject().put("name", text(club, 12))
                            .put("ext_id", "oobgolf".equals(extType) ? text(club, 13) : text(club, 14)));
                }
            } finally {
                club.close();
            }
            // The tee comes from the round row, not from the club query, so it is sent even when
            // that query found no row.
            r.put("tee", new JSONObject().put("name", nz(round.getTeeName())).put("ext_id", nz(round.getTeeOobId())));

            // The extra nine is read only when the round points at one; 0 means none.
            if (round.getCourseExtras9Id() > 0) {
                // The extra tee is matched by id alone in a LEFT JOIN. A missing extra tee leaves
                // its name and oob id empty while course_extra is still sent. Arguments follow the
                // placeholders: the tee id for the join first, then the extra course id for WHERE.
                Cursor extra = db.rawQuery("SELECT ce.course_name, ce.course_oob_id, ce.course_yourgolf_id, te.name, te.tee_oob_id"
                        + " FROM courses_extras9 ce LEFT JOIN tees_extras9 te ON te._id = ? WHERE ce._id = ?",
                        new String[]{String.valueOf(teeExtrasId), String.valueOf(round.getCourseExtras9Id())});
                try {
                    if (extra.moveToFirst()) {
                        r.put("course_extra", new JSONObject().put("name", text(extra, 0))
                                .put("ext_id", "oobgolf".equals(extType) ? text(extra, 1) : text(extra, 2)));
                        r.put("tee_extra", new JSONObject().put("name", text(extra, 3)).put("ext_id", text(extra, 4)));
                    }
                } finally {
                    extra.close();
                }
            }
        } finally {
            round.close();
        }
        doc.put("round", r);
        doc.put("holes", holes(db, teeId, 0));
        // holes_extra, and later scores_extra, depend on whether course_extra was put, not on the
        // id alone. An extra id without a matching course row sends neither.
        if (r.has("course_extra")) doc.put("holes_extra", holes(db, teeExtrasId, 1));

        JSONArray players = new JSONArray();
        long[] playerIds = mDb.getPlayerIdsByRoundId(roundId);
        for (long playerId : playerIds) {
            // Each id from getPlayerIdsByRoundId gives one entry. When that yields none, players
            // is an empty array.
            players.put(player(db, roundId, playerId, teeId, teeExtrasId, half, r.has("course_extra")));
        }
        doc.put("players", players);
        return doc;
    }

    /**
     * Lists one tee's holes for one side, 0 for the main course and 1 for the extra nine, in hole
     * number order. It uses the same filter as scores().
     */
    private JSONArray holes(SQLiteDatabase db, long teeId, int isExtras9) throws JSONException {
        JSONArray holes = new JSONArray();
        Cursor c = db.rawQuery("SELECT hole_number, par, women_par, yard, handicap, women_handicap, longitude, latitude"
                + " FROM holes WHERE tee_id = ? AND is_extras9 = ? ORDER BY hole_number",
                new String[]{String.valueOf(teeId), String.valueOf(isExtras9)});
        try {
            while (c.moveToNext()) {
                holes.put(new JSONObject().put("hole_number", c.getInt(0)).put("par", c.getInt(1))
                        .put("women_par", c.getInt(2)).put("yard", c.getInt(3)).put("handicap", c.getInt(4))
                        .put("women_handicap", c.getInt(5)).put("lng", c.getDouble(6)).put("lat", c.getDouble(7)));
            }
        } finally {
            c.close();
        }
        return holes;
    }

    /**
     * Builds one player entry from profile fields, round-specific handicap, goal, honor and live
     * id, then full or half scores. When the player or round-player row is missing, those keys are
     * left out, but scores are still added.
     */
    private JSONObject player(SQLiteDatabase db, long roundId, long playerId, long teeId, long teeExtrasId,
                              boolean half, boolean withExtra) throws JSONException {
        JSONObject p = new JSONObject();
        PlayerCursor pc = mDb.getPlayer(playerId);
        try {
            if (pc.getCount() > 0) {
                p.put("id", nz(pc.getServerId()));
                p.put("name", nz(pc.getName()));
                // True only when the stored flag is exactly 1.
                p.put("owner_flag", pc.getOwnerFlg() == 1);
                p.put("first_name", nz(pc.getFirstName()));
                p.put("last_name", nz(pc.getLastName()));
                p.put("nickname", nz(pc.getNickName()));
                p.put("gender", nz(pc.getGender()));
            }
        } finally {
            pc.close();
        }
        RoundPlayerCursor rp = mDb.getRoundPlayerByRoundIdAndPlayerId(roundId, playerId);
        try {
            if (rp != null && rp.getCount() > 0) {
                float hdcp = rp.getPlayerHdcp();
                // A value of 99 or more is sent as an empty string, anything lower as its decimal
                // text. For example, 12.5 goes as "12.5", and 99.0 goes as "".
                p.put("float_player_hdcp", hdcp >= 99 ? "" : String.valueOf(hdcp));
                p.put("goal_total_shot", rp.getPlayerGoal() >= 99 ? "" : String.valueOf(rp.getPlayerGoal()));
                p.put("honor_order", rp.getHonorOrder());
                p.put("live_player_id", nz(rp.getLivePlayerId()));
            }
        } finally {
            if (rp != null) rp.close();
        }
        // Half mode sends only half-score entries and never reads the holes, so withExtra plays no
        // part there.
        if (half) {
            halfScores(p, roundId, playerId);
        } else {
            p.put("scores", scores(db, roundId, playerId, teeId, 0));
            if (withExtra) p.put("scores_extra", scores(db, roundId, playerId, teeExtrasId, 1));
        }
        return p;
    }

    /**
     * Walks the tee's holes in number order and emits only holes that have a score row, each with
     * its shot details. A hole without a score is skipped rather than sent as zero.
     */
    private JSONArray scores(SQLiteDatabase db, long roundId, long playerId, long teeId, int isExtras9) throws JSONException {
        JSONArray scores = new JSONArray();
        Cursor holes = db.rawQuery("SELECT _id, hole_number FROM holes WHERE tee_id = ? AND is_extras9 = ? ORDER BY hole_number",
                new String[]{String.valueOf(teeId), String.valueOf(isExtras9)});
        try {
            while (holes.moveToNext()) {
                ScoreCursor sc = mDb.getScore(roundId, holes.getLong(0), playerId);
                try {
                    // continue still runs the finally below, which closes sc when it is not null.
                    if (sc == null || sc.getCount() == 0) continue;
                    JSONObject s = new JSONObject();
                    s.put("hole_number", holes.getInt(1));
                    s.put("hole_score", sc.getHoleScore());
                    // For game score, fairway and tee club, an empty or null string goes as JSON
                    // null rather than "".
                    s.put("game_score", sc.getGameScore() == null || sc.getGameScore().isEmpty() ? JSONObject.NULL : sc.getGameScore());
                    s.put("fairway", sc.getFairway() == null || sc.getFairway().isEmpty() ? JSONObject.NULL : sc.getFairway());
                    s.put("tee_off_club", sc.getFairwayClub() == null || sc.getFairwayClub().isEmpty() ? JSONObject.NULL : sc.getFairwayClub());
                    // sand_shot is true only for a stored 1.
                    s.put("sand_shot", sc.getGB() == 1);
                    s.put("water_hazard", sc.getWH());
                    s.put("ob", sc.getOB());
                    s.put("memo", nz(sc.getMemo()));
                    s.put("putt_disabled", sc.isPuttDisabled());
                    JSONArray details = new JSONArray();
                    ScoreDetailCursor dc = mDb.getScoreDetailsByScoreId(sc.getId());
                    try {
                        for (int i = 0; i < dc.getCount(); i++) {
                            dc.moveToPosition(i);
                            details.put(new JSONObject().put("shot_result", nz(dc.getShotResult()))
                                    .put("shot_number", dc.getShotNumber()).put("club", nz(dc.getClub()))
                                    .put("lng", dc.getLongitude()).put("lat", dc.getLatitude()));
                        }
                    } finally {
                        dc.close();
                    }
                    s.put("score_details", details);
                    scores.put(s);
                } finally {
                    if (sc != null) sc.close();
                }
            }
        } finally {
            holes.close();
        }
        return scores;
    }

    /**
     * Reads every half score of the round and keeps only this player's entries. Each entry is
     * filled with the per-hole keys at neutral values, so it has the same shape as a full-score
     * entry; the nine's total goes in total_shot.
     */
    private void halfScores(JSONObject p, long roundId, long playerId) throws JSONException {
        JSONArray scores = new JSONArray();
        JSONArray extra = new JSONArray();
        HalfScoreCursor hc = mDb.getHalfScoreByRoundId(roundId);
        try {
            for (int i = 0; i < hc.getCount(); i++) {
                hc.moveToPosition(i);
                // The cursor holds all players of the round, so each player call rereads it and
                // filters it here.
                if (hc.getPlayerId() != playerId) continue;
                String part = nz(hc.getHolePart());
                JSONObject s = new JSONObject();
                // A part whose name starts with "10" gets hole 10, for example "10-18"; any other
                // name, an empty one included, gets 1.
                s.put("hole_number", part.startsWith("10") ? 10 : 1);
                s.put("hole_name", part);
                s.put("total_shot", hc.getTotalShot());
                s.put("hole_score", 0);
                s.put("game_score", JSONObject.NULL);
                s.put("fairway", JSONObject.NULL);
                s.put("tee_off_club", JSONObject.NULL);
                s.put("sand_shot", false);
                s.put("water_hazard", 0);
                s.put("ob", 0);
                s.put("memo", "");
                s.put("putt_disabled", true);
                (hc.getIsExtra() == 1 ? extra : scores).put(s);
            }
        } finally {
            hc.close();
        }
        p.put("scores", scores);
        // scores_extra appears only when this player has at least one extra-nine half entry.
        if (extra.length() > 0) p.put("scores_extra", extra);
    }

    private static void putIfSet(JSONObject o, String key, String value) throws JSONException {
        // The literal text "null" counts as unset, as do null and an empty string.
        if (value != null && !value.isEmpty() && !"null".equals(value)) o.put(key, value);
    }

    private static String text(Cursor c, int column) {
        // SQL NULL becomes an empty string, so these JSON fields never carry null.
        return c.isNull(column) ? "" : c.getString(column);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String iso(long millis) {
        // A new formatter is made on every call. In UTC, the XXX pattern prints the offset as Z
        // rather than +00:00.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}

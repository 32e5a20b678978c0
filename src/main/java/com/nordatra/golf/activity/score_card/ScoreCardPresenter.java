/*
 * Works as the presenter between the score card screens and the local database. initData or
 * initGiftData fixes the round, the tee ids, the nine-hole or 27-hole mode and the handicaps, and
 * the getScoreTableData methods must run after one of them. For a stored round, readCard turns
 * each player's score rows into Cell objects in table order, and Sum folds them into OUT, IN,
 * EXTRAS and total figures. These go to ScoreCardInterface one call at a time or, in portrait, as
 * PlayerObject rows. Editing runs in AsyncTasks that refresh the round from the server, copy the
 * scores into temp tables, write the pause preferences and start score entry through the view.
 */
package com.nordatra.golf.activity.score_card;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.SearchRound.SearchRoundNew;
import com.nordatra.golf.activity.score_card.object.HoleObject;
import com.nordatra.golf.activity.score_card.object.PlayerObject;
import com.nordatra.golf.activity.score_card.view.TableAdapter;
import com.nordatra.golf.activity.score_input.GetDataFromServer;
import com.nordatra.golf.activity.score_input.HalfScoreInput;
import com.nordatra.golf.activity.score_input.IntentHelper;
import com.nordatra.golf.activity.score_input.YgoFairwayView;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HalfScoreCursor;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.RoundPlayerCursor;
import com.nordatra.golf.db.ScoreCardCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.db.ScoreDetailNaviCursor;
import com.nordatra.golf.domain.ClubConverter;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.domain.ScoreGiftObj;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.GetClubInfoAPI;
import com.nordatra.golf.web.RoundDetailAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads one round of the local database for the score card screens (ScoreCard, ScoreCardVertical)
 * and hands every cell to the screen through ScoreCardInterface; ScoreCardGiftNew gets the same
 * from a received gift (ScoreGiftObj). It also holds the round's ids for the screens' intents and
 * takes a hole tap back into score entry.
 *
 * Columns of the landscape table: holes 1-9 at 0-8, OUT at 9, holes 10-18 at 10-18, IN at 19, the
 * extra nine at 20-28 and EXTRAS at 29, then TOTAL and NET (see HorizontalTableView.initScoreCard).
 * Hole numbers in intents are 1-18 for the course and 19-27 for the extra nine.
 */
public class ScoreCardPresenter {

    private static final String TAG = "ScoreCardPresenter";
    /** A handicap of 99 means none (no NET figure). */
    public static final float NO_HDCP = 99f;
    /** The stroke value that tells the screen a Stableford cell is blank. */
    public static final int STABLE_NO_INPUT = -100;

    /**
     * The screen's context. Both AsyncTasks show their dialogs on it; LoadDataTask shows one only
     * when it is an Activity that is not finishing.
     */
    private final Context context;
    private final ScoreCardInterface view;
    private final GolfDatabase mDb;

    /**
     * The local database id of the round, as opposed to mCurrentRoundId, the server id that is
     * sent to RoundDetailAPI.
     */
    private long mRoundId;
    /**
     * The players in card order. For a gift card these are just the positions 0, 1, 2 and so on,
     * set by initGiftData, not database ids.
     */
    private long[] mPlayerIds;
    private long mTeeId;
    /**
     * -1 means the round has no extra-nine tee; every extra-nine path checks for this value.
     */
    private long mTeeExtras9Id = -1;
    private long mCourseId;
    private long mCourseExtrasId = -1;
    /**
     * One handicap per entry of mPlayerIds, in the same order, with NO_HDCP where none is known.
     * Empty until initData or initGiftData runs.
     */
    private float[] mPlayerHdcp = new float[0];
    private boolean mPlayNine;
    /**
     * mPlayNine and mPlay27 are never both true: initData clears the extra tee on a nine-hole
     * card, and initGiftData needs a count of exactly 9 or exactly 27.
     */
    private boolean mPlay27;
    private String mCurrentRoundId = "";
    private String mExType;
    private String mRequestFromLive;
    private String mParentActivityName;
    /**
     * Picks the half-round server call in LoadDataTask and keeps that answer from being written to
     * the database.
     */
    private boolean mHalfScore;
    /**
     * Set only by initGiftData, which getScoreTableDataGift needs to have run first.
     */
    private ScoreGiftObj mScoreGiftObj;

    public ScoreCardPresenter(Context context, ScoreCardInterface view) {
        this.context = context;
        this.view = view;
        this.mDb = GolfDatabase.getInstance(context);
    }

    /**
     * Reads the intent extras the callers put (playing_round_id, player_ids, playing_tee_id,
     * playing_tee_id_extras9, round_id, play_nine, yourgolf, request_golf_from_live,
     * parent_activity, half_score) and the round's course and the players' handicaps.
     */
    public void initData(Bundle extras) {
        // A missing bundle is treated as empty, so every value below falls back to its default.
        if (extras == null) {
            extras = new Bundle();
        }
        mRoundId = extras.getLong("playing_round_id", 0);
        mPlayerIds = extras.getLongArray("player_ids");
        mTeeId = extras.getLong("playing_tee_id", 0);
        // Defaults to -1 here; if the key is absent, the round's own extra tee replaces it further
        // down.
        mTeeExtras9Id = extras.getLong("playing_tee_id_extras9", -1);
        mCurrentRoundId = extras.getString("round_id", "");
        mExType = extras.getString("yourgolf");
        mRequestFromLive = extras.getString("request_golf_from_live");
        mParentActivityName = extras.getString("parent_activity");
        mHalfScore = extras.getBoolean("half_score", false);

        // The round row fills in what the intent left out. Intent values win for the tee and the
        // server id, while the course ids always come from the row when it exists.
        RoundCursor round = mDb.getRoundWithId(mRoundId);
        if (round.getCount() > 0) {
            mCourseId = round.getCourseId();
            mCourseExtrasId = round.getCourseExtras9Id();
            if (mTeeId == 0) {
                mTeeId = round.getTeeId();
            }
            // containsKey decides this, not the -1 default: an intent that passes -1 on purpose
            // keeps the round without its extra nine.
            if (!extras.containsKey("playing_tee_id_extras9")) {
                mTeeExtras9Id = round.getTeeExtras9Id();
            }
            if (mCurrentRoundId == null || mCurrentRoundId.isEmpty()) {
                mCurrentRoundId = round.getYourGolfId() == null ? "" : round.getYourGolfId();
            }
        }
        round.close();
        // Falls back to the round's stored players only when the caller sent no list;
        // loadHandicaps below needs this array to be set.
        if (mPlayerIds == null) {
            mPlayerIds = mDb.getPlayerIdsByRoundId(mRoundId);
        }
        if (extras.containsKey("play_nine")) {
            mPlayNine = extras.getBoolean("play_nine");
        } else {
            // Counts the holes the tee query returns; 9 or fewer makes this a nine-hole card.
            HoleCursor holes = mDb.getTeeHoles(mTeeId, 0, 0);
            mPlayNine = holes.getCount() <= 9;
            holes.close();
        }
        if (mPlayNine) {
            // the nine-hole card has no extra-nine columns
            mTeeExtras9Id = -1;
        }
        // Must run after the nine-hole reset above. A card has 27 holes only when it is not
        // nine-hole and an extra tee id is left, so an 18-hole tee plus an extra tee gives true.
        mPlay27 = !mPlayNine && mTeeExtras9Id != -1;
        loadHandicaps();
    }

    /**
     * The gift card: the round comes with the intent as a ScoreGiftObj (R.string.intent_card_gift).
     */
    public void initGiftData(Bundle extras) {
        mScoreGiftObj = (ScoreGiftObj) extras.getSerializable(context.getString(R.string.intent_card_gift));
        int holes = mScoreGiftObj.getHoles().size();
        boolean hasExtras = mScoreGiftObj.getHoleExtras9() != null && mScoreGiftObj.getHoleExtras9().size() > 0;
        if (hasExtras) {
            holes += mScoreGiftObj.getHoleExtras9().size();
        }
        mPlayNine = holes == 9;
        mPlay27 = holes == 27;
        List<PlayerObj> players = mScoreGiftObj.getPlayers();
        mPlayerIds = new long[players.size()];
        mPlayerHdcp = new float[players.size()];
        for (int i = 0; i < players.size(); i++) {
            mPlayerIds[i] = i;
            mPlayerHdcp[i] = parseHdcp(players.get(i).getPlayerHdcp());
        }
    }

    /**
     * Rebuilt to match mPlayerIds in length. An entry stays NO_HDCP when the round-player lookup
     * returns null or no row.
     */
    private void loadHandicaps() {
        mPlayerHdcp = new float[mPlayerIds.length];
        for (int i = 0; i < mPlayerIds.length; i++) {
            mPlayerHdcp[i] = NO_HDCP;
            RoundPlayerCursor rp = mDb.getRoundPlayerByRoundIdAndPlayerId(mRoundId, mPlayerIds[i]);
            if (rp != null) {
                if (rp.getCount() > 0) {
                    mPlayerHdcp[i] = rp.getPlayerHdcp();
                }
                rp.close();
            }
        }
    }

    /**
     * A null or non-numeric string throws inside the try and comes back as NO_HDCP; for example,
     * "12.5" gives 12.5 and "abc" gives 99.
     */
    private static float parseHdcp(String value) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return NO_HDCP;
        }
    }

    // ------------------------------------------------------------------ values for the screens

    public long getmRoundId() {
        return mRoundId;
    }

    public long[] getmPlayerIds() {
        return mPlayerIds;
    }

    public long getmTeeId() {
        return mTeeId;
    }

    public long getmTeeExtras9Id() {
        return mTeeExtras9Id;
    }

    public long getmCourseId() {
        return mCourseId;
    }

    public long getmCourseExtrasId() {
        return mCourseExtrasId;
    }

    public float[] getmPlayerHdcp() {
        return mPlayerHdcp;
    }

    public boolean isPlayNine() {
        return mPlayNine;
    }

    public boolean isPlay27() {
        return mPlay27;
    }

    public String getExType() {
        return mExType;
    }

    public String getRequestFromLive() {
        return mRequestFromLive;
    }

    public String getParentActivityName() {
        return mParentActivityName;
    }

    public boolean isExtras() {
        return Extras.isExtras(mDb, mRoundId);
    }

    public boolean findRoundByPlaying(boolean playing) {
        return mDb.findRoundByPlaying(playing);
    }

    /** 1: a full 27-hole round, 0: one half of the course only, -1: neither. */
    public int checkScoreHalfForExtras() {
        // Any exception from Extras becomes -1, the same as the neither case.
        try {
            return Extras.checkScoreHalfForExtras(mPlayerIds, mDb, mRoundId);
        } catch (Exception e) {
            return -1;
        }
    }

    /** Strokes against par as the card writes them: "+3", "E", "-2". */
    public String getCurrentScoreinText(int overPar) {
        if (overPar > 0) {
            return "+" + overPar;
        } else if (overPar == 0) {
            return "E";
        }
        return String.valueOf(overPar);
    }

    /**
     * The id of the hole with this card number: 1-18 on the round's tee, 19-27 on the extra nine
     * (counted in tee order). -1 when there is no such hole.
     */
    public long getHoleIdByHoleNumber(int hole) {
        // A number over 18 reads the extra tee only when one exists. Otherwise it indexes the main
        // tee at hole - 1, where a position past the tee's holes gives -1.
        boolean extra = hole > 18 && mTeeExtras9Id != -1;
        HoleCursor holes = mDb.getTeeHoles(extra ? mTeeExtras9Id : mTeeId, 0, extra ? 1 : 0);
        try {
            // Card numbers become positions in the tee's hole list: hole 7 is position 6, and hole
            // 21 on the extra nine is position 2. Hole 0 gives -1 without moving the cursor.
            int index = (extra ? hole - 18 : hole) - 1;
            if (index >= 0 && holes.moveToPosition(index)) {
                return holes.getId();
            }
            return -1;
        } finally {
            // Closed in finally so that every return, including the early -1, releases the cursor.
            holes.close();
        }
    }

    /** The id of the extra nine's hole numbered as its tee numbers it (the paused hole), or -1. */
    public long getHoleRealNumber(int hole) {
        if (mTeeExtras9Id == -1) {
            return -1;
        }
        // A lookup that returns zero or a negative id is also reported as -1, so callers only test
        // one value.
        long id = mDb.getHoleByTeeHoleNum(hole, mTeeExtras9Id, 1);
        return id > 0 ? id : -1;
    }

    /** Takes over the players handed back by a screen this one opened. */
    public void updateRoundPlayer(Bundle extras) {
        if (extras == null) {
            return;
        }
        long[] ids = extras.getLongArray("player_ids");
        // An empty or missing list keeps the current players, but the handicaps are reloaded in
        // both cases.
        if (ids != null && ids.length > 0) {
            mPlayerIds = ids;
        }
        loadHandicaps();
    }

    public void getRoundInfo() {
        RoundCursor round = mDb.getRoundForName(mRoundId);
        if (round.getCount() > 0) {
            // The view gets the open cursor, which is closed right after this call, so the view
            // must read it before returning.
            view.updateRoundInfo(round);
        }
        round.close();
    }

    /** The tee name, with the extra nine's tee after it on a 27-hole card. */
    public void getTeeName() {
        String name = null;
        RoundCursor round = mDb.getRoundForName(mRoundId);
        if (round.getCount() > 0) {
            name = round.getTeeName();
        }
        round.close();
        if (mPlay27) {
            RoundCursor extras = mDb.getRoundHaveExtras9ForName(mRoundId);
            if (extras.getCount() > 0 && extras.getTeeExtras9Name() != null) {
                // Joins the two names, so "Blue" and "Red" give "Blue / Red"; with no main tee
                // name, only the extra one is used.
                name = (name == null ? "" : name + " / ") + extras.getTeeExtras9Name();
            }
            extras.close();
        }
        // When no name is found at all, the view keeps what it already shows.
        if (name != null) {
            view.setTeeName(name);
        }
    }

    // ------------------------------------------------------------------ reading a player's card

    /** One hole of a player's card, with the score details the card shows. */
    static final class Cell {
        long holeId;
        /**
         * The table column: the position itself up to 8, the position plus one after that to skip
         * OUT, and 20 and up for the extra nine.
         */
        int column;
        /**
         * The position in the card: 0-17 for the course and 18-26 for the extra nine. The portrait
         * table adds subtotal rows when it reaches 9 and 18.
         */
        int index;
        /**
         * The hole number as the card prints it, 1-27.
         */
        int number;
        int par;
        int yard;
        boolean extra;
        /**
         * 0 or less means the hole has no score yet; the totals skip such holes.
         */
        int stroke;
        /**
         * Counted from the shot details whose club converts to "pt", not read from a stored field.
         */
        int putt;
        boolean puttDisabled;
        /**
         * Game points as stored text; the text is only parsed where it is summed, and anything
         * that is not a number counts as 0.
         */
        String game = "";
        /**
         * 0 for none, otherwise a fairwayValue code.
         */
        int fairway;
        String club = "";
        int sand;
        int ob;
        int water;

        boolean played() {
            return stroke > 0;
        }

        /** Green in regulation: on the green with two putts to spare (putts known). */
        boolean gir() {
            // Compares the strokes before putting with par minus two. Par 4 with 5 strokes and 2
            // putts gives 3, which is not GIR; 4 strokes and 2 putts gives 2, which is GIR. Never
            // true while putts are off.
            return played() && !puttDisabled && stroke - putt <= par - 2;
        }

        boolean out() {
            // out and in both leave out extra-nine holes, so an extra cell belongs to neither.
            return !extra && index < 9;
        }

        boolean in() {
            return !extra && index >= 9;
        }
    }

    /** The rows of the player's card in table order (course holes, then the extra nine). */
    List<Cell> readCard(long playerId) {
        List<Cell> cells = new ArrayList<>();
        // One query returns the course rows and the extra-nine rows together; isExtra tells them
        // apart, and two counters number each kind on its own.
        ScoreCardCursor card = mDb.getScoreCard(mRoundId, playerId, mTeeId, mTeeExtras9Id);
        ClubConverter clubs = new ClubConverter(context);
        int main = 0;
        int extra = 0;
        for (boolean row = card.moveToFirst(); row; row = card.moveToNext()) {
            Cell c = new Cell();
            c.extra = card.isExtra();
            if (c.extra) {
                // Extra rows are dropped unless the card has 27 holes, and any extra row past the
                // ninth is dropped too.
                if (!mPlay27 || extra >= 9) {
                    continue;
                }
                // The fourth extra hole (extra = 3) gets index 21, column 23 and number 22.
                c.index = 18 + extra;
                c.column = 20 + extra;
                c.number = 19 + extra;
                extra++;
            } else {
                // Caps the course at 9 or 18 rows, so a nine-hole card ignores the back nine of a
                // longer tee.
                if (main >= (mPlayNine ? 9 : 18)) {
                    continue;
                }
                c.index = main;
                // Hole 10 (main = 9) lands in column 10, because column 9 holds OUT.
                c.column = main < 9 ? main : main + 1;
                c.number = main + 1;
                main++;
            }
            c.holeId = card.getHoleId();
            c.par = card.getPar();
            c.yard = card.getYard();
            c.stroke = card.getHoleScore();
            c.puttDisabled = card.isPuttDisabled();
            c.game = card.getGameScore() == null ? "" : card.getGameScore();
            long scoreId = card.getScoreId();
            // Only rows with a saved score get fairway, club, hazard and putt details; the rest
            // keep zeros and empty strings.
            if (scoreId > 0) {
                ScoreCursor score = mDb.getScore(scoreId);
                if (score.getCount() > 0) {
                    c.fairway = fairwayValue(score.getFairway());
                    c.club = clubs.getValue(score.getFairwayClub());
                    c.sand = score.getGB();
                    c.ob = score.getOB();
                    c.water = score.getWH();
                }
                score.close();
                ScoreDetailCursor details = mDb.getScoreDetailsByScoreId(scoreId);
                for (boolean d = details.moveToFirst(); d; d = details.moveToNext()) {
                    // Each detail row whose club converts to "pt" adds one putt.
                    if ("pt".equals(clubs.getValue(details.getClub()))) {
                        c.putt++;
                    }
                }
                details.close();
            }
            cells.add(c);
        }
        card.close();
        return cells;
    }

    /**
     * The fairway value of a score as YgoFairwayView numbers it (1 left, 2 center, 3 right,
     * 4 over, 5 short); scores keep either that number or its name.
     */
    static int fairwayValue(String fairway) {
        if (fairway == null || fairway.isEmpty()) {
            return 0;
        }
        // Names match in any case, and "keep" counts as center.
        switch (fairway.toLowerCase()) {
            case "left":
                return 1;
            case "center":
            case "keep":
                return 2;
            case "right":
                return 3;
            case "over":
                return 4;
            case "short":
                return 5;
            default:
                try {
                    // Numeric strings pass if they index YgoFairwayView.iconId, so "3" stays 3;
                    // negatives, numbers out of range and other text become 0.
                    int v = Integer.parseInt(fairway);
                    return v >= 0 && v < YgoFairwayView.iconId.length ? v : 0;
                } catch (NumberFormatException e) {
                    return 0;
                }
        }
    }

    private static int fairwayIcon(Cell c) {
        // 0 means no fairway icon at all.
        if (c.fairway <= 0) {
            return 0;
        }
        if (c.fairway == 2) {
            // A center mark on a par 3 or shorter uses the par-on icon instead of the center one.
            return c.par <= 3 ? R.drawable.ic_inputscore_fairway_paron_on : R.drawable.ic_inputscore_fairway_center_on;
        }
        // Other codes are taken straight from YgoFairwayView.iconId; fairwayValue has already kept
        // them within its range.
        return YgoFairwayView.iconId[c.fairway];
    }

    /**
     * Stableford points of a hole. The standard table gives 2 for par, one more per stroke under
     * (up to 6) and one less per stroke over (down to 0); the Pro table gives 8, 5, 2, 0, -1, -3
     * from three under to two over and beyond.
     */
    static int stablefordPoints(int stroke, int par, boolean pro) {
        final int[] standard = {6, 5, 4, 3, 2, 1};
        final int[] proTable = {8, 5, 2, 0, -1, -3};
        if (pro) {
            // Shifts by three so that three under maps to position 0. The clamp gives 8 for
            // anything better and -3 for two over or worse. Par 4 in 3 strokes gives position 2,
            // which is 2 points.
            int i = stroke - par + 3;
            return proTable[Math.max(0, Math.min(proTable.length - 1, i))];
        }
        // Shifts by four so that par lands on position 4, which is 2 points. Par 5 in 4 strokes
        // gives position 3, which is 3 points; par 3 in 6 strokes gives position 7, past the
        // table, which is 0 points.
        int i = stroke - par + 4;
        // Five or more under falls below the table and keeps the top value of 6.
        if (i < 0) {
            return standard[0];
        }
        return i > standard.length - 1 ? 0 : standard[i];
    }

    private static int gamePoints(Cell c) {
        try {
            // Blank or non-numeric text counts as 0, while " 3 " gives 3 after trimming.
            return Integer.parseInt(c.game.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private int yard(Cell c, boolean yardFlg) {
        // yardFlg true keeps yards; false converts to meters, and every figure and sum built from
        // this value follows.
        return yardFlg ? c.yard : Distance.convertYardToMeter(c.yard);
    }

    /** NET = gross minus the handicap to one decimal; blank without a handicap or a stroke. */
    String netText(int gross, float hdcp) {
        if (hdcp == NO_HDCP || gross <= 0) {
            return "";
        }
        // Works in tenths with the handicap rounded to one decimal: gross 90 and handicap 12.34
        // give 900 - 123 = 777, shown as 77.7.
        return String.valueOf(((float) (gross * 10) - (float) Math.round(hdcp * 10)) / 10f);
    }

    /** Sums of one part of the card (out, in, extra nine or all). */
    static final class Sum {
        /**
         * parPlayed adds par only for holes with a score, so stroke - parPlayed gives over-par for
         * what was played; par and yard add every hole.
         */
        int stroke, parPlayed, par, yard, putt, game, points, sand, ob, water;
        /**
         * fairwayHoles counts played holes of par 4 and longer, the only holes a fairway is judged
         * on.
         */
        int played, fairwayHoles, fairwayKept, gir;
        /**
         * True once any hole of the part, played or not, has putts off.
         */
        boolean puttDisabled;

        void add(Cell c, int yard, boolean pro) {
            par += c.par;
            this.yard += yard;
            if (c.puttDisabled) {
                puttDisabled = true;
            }
            if (!c.played()) {
                return;
            }
            played++;
            stroke += c.stroke;
            parPlayed += c.par;
            putt += c.putt;
            game += gamePoints(c);
            points += stablefordPoints(c.stroke, c.par, pro);
            // Counts holes with a bunker, not bunker shots.
            sand += c.sand > 0 ? 1 : 0;
            ob += c.ob;
            water += c.water;
            if (c.par >= 4) {
                fairwayHoles++;
                if (c.fairway == 2) {
                    fairwayKept++;
                }
            }
            if (c.gir()) {
                gir++;
            }
        }

        int fairwayPercent() {
            // The kept fairways as a whole percent, so 7 of 10 gives 70; 0 when no fairway hole
            // was played.
            return fairwayHoles == 0 ? 0 : Math.round(fairwayKept * 100f / fairwayHoles);
        }

        int girPercent() {
            // GIR as a percent of the played holes of every par; 0 before any hole is played.
            return played == 0 ? 0 : Math.round(gir * 100f / played);
        }
    }

    /**
     * Fills the landscape table: player names, avatars and handicaps, every hole cell, the OUT /
     * IN / EXTRAS subtotals, TOTAL and NET, and the yard, par and shot-detail rows of the first
     * player.
     */
    public void getScoreTableData(boolean stableford, boolean yardFlg, boolean pointDisplay, boolean stablefordPro) {
        // The landscape table shows at most four players; any further players are left out.
        int count = Math.min(mPlayerIds.length, 4);
        for (int p = 0; p < count; p++) {
            long playerId = mPlayerIds[p];
            PlayerCursor player = mDb.getPlayerById(playerId);
            if (player.getCount() > 0) {
                view.updatePlayerName(GolfTop.getProfileName(context, playerId, player.getName()), p);
                view.updatePlayerAvatar(player, 0, p);
            }
            player.close();
            view.updatePlayerDhcp(mPlayerHdcp[p], p);

            // Each cell feeds both its part and the overall sum, so the total matches OUT plus IN
            // plus EXTRAS.
            Sum out = new Sum(), in = new Sum(), ex = new Sum(), all = new Sum();
            for (Cell c : readCard(playerId)) {
                int yard = yard(c, yardFlg);
                (c.extra ? ex : c.out() ? out : in).add(c, yard, stablefordPro);
                all.add(c, yard, stablefordPro);
                // The yard, par and shot-detail rows come from the first player only; the other
                // players' rows show strokes and putts.
                if (p == 0) {
                    view.updateScoreHole(c.column, c.ob, yard, c.par, fairwayIcon(c), c.water,
                            c.sand, c.gir() ? R.drawable.check_off : -1, c.club);
                }
                int strokeValue;
                String strokeText;
                if (stableford) {
                    // Unplayed holes send STABLE_NO_INPUT rather than 0, because 0 is a real
                    // Stableford result.
                    strokeValue = c.played() ? stablefordPoints(c.stroke, c.par, stablefordPro) : STABLE_NO_INPUT;
                    strokeText = c.played() ? String.valueOf(strokeValue) : "";
                } else {
                    strokeValue = c.stroke;
                    strokeText = c.played() ? String.valueOf(c.stroke) : "";
                }
                // Putts stay blank on unplayed holes and where putts are off, so 0 shows only for
                // a real zero-putt hole.
                String putt = c.played() && !c.puttDisabled ? String.valueOf(c.putt) : "";
                String extra = pointDisplay && c.played() ? c.game : "";
                view.updatePlayerStrokePutt(p, c.column, strokeValue, strokeText, c.par, c.holeId,
                        putt, extra, c.index, stableford);
            }

            // Stableford sends points per part, while stroke play sends strokes, over-par, putts
            // and NET. The IN and EXTRAS calls are skipped when the card has no such part.
            if (stableford) {
                view.updatePlayerStableOut(p, all.game, all.points, out.points, out.game);
                if (!mPlayNine) {
                    view.updatePlayerStableIn(p, in.points, in.game);
                }
                if (mPlay27) {
                    view.updatePlayerStableExtras(p, ex.points, ex.game);
                }
            } else {
                // The OUT call also carries the round totals and NET; its putt text is blank when
                // any OUT hole has putts off.
                view.updatePlayerOut(p, all.game, all.stroke, all.parPlayed, all.putt, out.stroke,
                        out.parPlayed, out.game, netText(all.stroke, mPlayerHdcp[p]),
                        out.puttDisabled ? "" : String.valueOf(out.putt), all.puttDisabled);
                if (!mPlayNine) {
                    view.updatePlayerIn(p, in.stroke, in.stroke - in.parPlayed, in.putt, in.game, in.puttDisabled);
                }
                if (mPlay27) {
                    view.updatePlayerExtras(p, ex.stroke, ex.stroke - ex.parPlayed, ex.putt, ex.game, ex.puttDisabled);
                }
            }

            if (p == 0) {
                // The totals that do not depend on the player (par, yardage, fairway and GIR
                // percents, hazards) come from the first player.
                view.updatePlayerInOutTotal(stableford, all.par, all.yard, out.par, in.sand,
                        in.fairwayPercent(), in.girPercent(), in.ob, in.water, in.par, in.yard, out.yard,
                        out.fairwayPercent(), out.girPercent(), out.sand, out.ob, out.water,
                        all.fairwayPercent(), all.girPercent(), all.sand, all.ob, all.water,
                        mPlay27, ex.fairwayPercent(), ex.girPercent(), ex.sand, ex.ob, ex.water);
            }
        }
    }

    /**
     * The portrait table: one PlayerObject per player whose rows are the holes with an OUT row
     * after the ninth, an IN row after the eighteenth, an EXTRAS row after the extra nine, then
     * GROSS and NET (TableAdapter reads the last rows by their place).
     */
    public void getScoreTableDataPortrait(boolean stableford, boolean yardFlg, boolean pointDisplay, boolean stablefordPro) {
        ArrayList<PlayerObject> players = new ArrayList<>();
        // Unlike the landscape table, this table has no four-player cap.
        for (int p = 0; p < mPlayerIds.length; p++) {
            long playerId = mPlayerIds[p];
            PlayerCursor player = mDb.getPlayerById(playerId);
            // The handicap is rounded to a whole number, so 12.5 shows as 13 and NO_HDCP as 99.
            PlayerObject.Builder builder = PlayerObject.newBuilder()
                    .withPlayerId(playerId)
                    .withHcdp(Math.round(mPlayerHdcp[p]));
            if (player.getCount() > 0) {
                builder.withName(GolfTop.getProfileName(context, playerId, player.getName()))
                        .withNickName(nz(player.getNickName()))
                        .withFirstName(nz(player.getFirstName()))
                        .withLastName(nz(player.getLastName()))
                        .withGender(nz(player.getGender()))
                        .withAvatar(nz(player.getAvatar()));
            }
            player.close();

            Sum out = new Sum(), in = new Sum(), ex = new Sum(), all = new Sum();
            for (Cell c : readCard(playerId)) {
                // Each subtotal row goes in just before the first hole after its part: OUT before
                // index 9 and IN before index 18, each only if the card reaches that hole.
                if (c.index == 9) {
                    addTotalRow(builder, out, stableford, pointDisplay);
                }
                if (c.index == 18) {
                    addTotalRow(builder, in, stableford, pointDisplay);
                }
                int yard = yard(c, yardFlg);
                (c.extra ? ex : c.out() ? out : in).add(c, yard, stablefordPro);
                all.add(c, yard, stablefordPro);
                // Stableford shows the points of each hole, stroke play the strokes; unplayed
                // holes are blank.
                String stroke = !c.played() ? "" : String.valueOf(stableford ? stablefordPoints(c.stroke, c.par, stablefordPro) : c.stroke);
                builder.addHole()
                        .setType(TableAdapter.TYPEVIEW.ITEM.ordinal())
                        .setHoleNumber(c.number)
                        .setYard(yard)
                        .setPar(c.par)
                        .setStroke(stroke)
                        .setPuttDisable(c.puttDisabled)
                        .setPutt(c.putt)
                        .setExtra(pointDisplay && c.played() ? c.game : "")
                        .setTee(c.club)
                        .setFair(fairwayIcon(c))
                        .setGir(c.gir() ? R.drawable.sc_check_mark : 0)
                        .setSand(c.sand > 0 ? 1 : 0)
                        .setOb(c.ob)
                        .setWater(c.water)
                        .done();
            }
            // The last part's subtotal comes after the loop, because the loop only adds rows
            // before indexes 9 and 18. It is OUT on a nine-hole card, EXTRAS on a 27-hole card,
            // and IN otherwise.
            addTotalRow(builder, mPlayNine ? out : mPlay27 ? ex : in, stableford, pointDisplay);
            // GROSS: the sum of every hole on the card.
            addTotalRow(builder, all, stableford, pointDisplay);
            // NET is the last row, with putts off; it is blank in Stableford and when there is no
            // handicap or score.
            builder.addHole()
                    .setType(TableAdapter.TYPEVIEW.IN_OUT.ordinal())
                    .setYard(all.yard)
                    .setPar(all.par)
                    .setStroke(stableford ? "" : netText(all.stroke, mPlayerHdcp[p]))
                    .setPuttDisable(true)
                    .setPutt(0)
                    .done();
            players.add(builder.build());
        }
        view.updateTableData(players);
    }

    private void addTotalRow(PlayerObject.Builder builder, Sum sum, boolean stableford, boolean pointDisplay) {
        String extra;
        // The note column prefers the sum of game points. Otherwise stroke play shows over-par, so
        // 40 strokes on a played par of 36 give "+4"; a part with no strokes stays blank.
        if (pointDisplay) {
            extra = String.valueOf(sum.game);
        } else if (!stableford && sum.stroke > 0) {
            extra = getCurrentScoreinText(sum.stroke - sum.parPlayed);
        } else {
            extra = "";
        }
        // In Stableford the stroke column holds the points and putts are off. On total rows the
        // fair and GIR columns hold whole percents, not icon ids.
        builder.addHole()
                .setType(TableAdapter.TYPEVIEW.IN_OUT.ordinal())
                .setYard(sum.yard)
                .setPar(sum.par)
                .setStroke(String.valueOf(stableford ? sum.points : sum.stroke))
                .setPuttDisable(sum.puttDisabled || stableford)
                .setPutt(sum.putt)
                .setExtra(extra)
                .setTee("")
                .setFair(sum.fairwayPercent())
                .setGir(sum.girPercent())
                .setSand(sum.sand)
                .setOb(sum.ob)
                .setWater(sum.water)
                .done();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /**
     * The gift card: names, handicaps, avatars, every hole and the subtotals of the received
     * round (ScoreCardGiftNew).
     */
    public void getScoreTableDataGift(boolean yardFlg, boolean pointDisplay) {
        // Copied so that adding the extra nine does not change the gift's own hole list.
        List<ScoreGiftObj.HolesObj> holes = new ArrayList<>(mScoreGiftObj.getHoles());
        int mainCount = holes.size();
        if (mPlay27) {
            holes.addAll(mScoreGiftObj.getHoleExtras9());
        }
        List<PlayerObj> players = mScoreGiftObj.getPlayers();
        int cntPar = 0, cntYard = 0, outPar = 0, outYard = 0, inPar = 0, inYard = 0;
        for (int h = 0; h < holes.size(); h++) {
            ScoreGiftObj.HolesObj hole = holes.get(h);
            int yard = yardFlg ? hole.getDistance() : Distance.convertYardToMeter(hole.getDistance());
            // The same column layout as readCard: index 9 is column 10 and index 18 is column 20.
            int column = h < 9 ? h : h < 18 ? h + 1 : h + 2;
            view.updateScoreHole(column, yard, hole.getPar());
            cntPar += hole.getPar();
            cntYard += yard;
            if (h < 9) {
                outPar += hole.getPar();
                outYard += yard;
            } else if (h < 18 && h < mainCount) {
                inPar += hole.getPar();
                inYard += yard;
            }
        }
        view.updatePlayerInOutTotal(false, cntPar, cntYard, outPar, inPar, inYard, outYard);

        // At most four players, as in the landscape table. mPlayerHdcp[p] lines up because
        // initGiftData filled it in the same order.
        for (int p = 0; p < Math.min(players.size(), 4); p++) {
            PlayerObj player = players.get(p);
            view.updatePlayerName(player.getName(), p);
            view.updatePlayerAvatarGift(player, 0, p);
            view.updatePlayerDhcp(mPlayerHdcp[p], p);
            int stroke = 0, parPlayed = 0, putt = 0, game = 0;
            int outStroke = 0, outParPlayed = 0, outPutt = 0, outGame = 0;
            int inStroke = 0, inParPlayed = 0, inPutt = 0, inGame = 0;
            int exStroke = 0, exParPlayed = 0, exPutt = 0, exGame = 0;
            boolean puttDisabled = false;
            for (int h = 0; h < holes.size(); h++) {
                ScoreGiftObj.HolesObj hole = holes.get(h);
                ScoreGiftObj.HolesObj.HolePlayerObj score = scoreOf(hole, player, p);
                int column = h < 9 ? h : h < 18 ? h + 1 : h + 2;
                int s = score == null ? 0 : score.getHole_score();
                int pt = score == null ? 0 : score.getPutt();
                // A single hole with putts off blanks the putt figures of every part for this
                // player.
                boolean disabled = score != null && score.isPuttDisabled();
                puttDisabled |= disabled;
                int g = 0;
                try {
                    // A missing score, or point text that is not a number, lands in the catch and
                    // counts as 0.
                    g = Integer.parseInt(score.getGamePoint());
                } catch (Exception e) {
                    g = 0;
                }
                view.updatePlayerStrokePutt(p, column, s, s > 0 ? String.valueOf(s) : "", hole.getPar(), 0,
                        s > 0 && !disabled ? String.valueOf(pt) : "", pointDisplay && s > 0 ? String.valueOf(g) : "",
                        h, false);
                // Unplayed holes still get their empty cell above but add nothing to the sums.
                if (s <= 0) {
                    continue;
                }
                stroke += s;
                parPlayed += hole.getPar();
                putt += pt;
                game += g;
                // The part follows the position: 0-8 is OUT, 9-17 is IN, and 18 and up is the
                // extra nine.
                if (h < 9) {
                    outStroke += s;
                    outParPlayed += hole.getPar();
                    outPutt += pt;
                    outGame += g;
                } else if (h < 18) {
                    inStroke += s;
                    inParPlayed += hole.getPar();
                    inPutt += pt;
                    inGame += g;
                } else {
                    exStroke += s;
                    exParPlayed += hole.getPar();
                    exPutt += pt;
                    exGame += g;
                }
            }
            view.updatePlayerOut(p, game, stroke, parPlayed, putt, outStroke, outParPlayed, outGame,
                    netText(stroke, mPlayerHdcp[p]), puttDisabled ? "" : String.valueOf(outPutt), puttDisabled);
            if (!mPlayNine) {
                view.updatePlayerIn(p, inStroke, inStroke - inParPlayed, inPutt, inGame, puttDisabled);
            }
            if (mPlay27) {
                view.updatePlayerExtras(p, exStroke, exStroke - exParPlayed, exPutt, exGame, puttDisabled);
            }
        }
    }

    private static ScoreGiftObj.HolesObj.HolePlayerObj scoreOf(ScoreGiftObj.HolesObj hole, PlayerObj player, int index) {
        List<ScoreGiftObj.HolesObj.HolePlayerObj> scores = hole.getHole_player();
        if (scores == null) {
            return null;
        }
        for (ScoreGiftObj.HolesObj.HolePlayerObj s : scores) {
            // Prefers the entry whose id equals the player's server id; failing that, it takes the
            // entry at the player's position, or null.
            if (s.getId() != null && s.getId().equals(player.getIdServer())) {
                return s;
            }
        }
        return index < scores.size() ? scores.get(index) : null;
    }

    // ------------------------------------------------------------------ back into score entry

    /** Switches a half-score round to hole-by-hole entry: the course search opens on its club. */
    public void editHalfScoreToNormal() {
        String clubId = "";
        RoundCursor round = mDb.getRoundWithId(mRoundId);
        if (round.getCount() > 0) {
            clubId = round.getColClubExtId();
        }
        round.close();
        // The club lookup runs in GetClubInfoTask, which opens the course search once it returns.
        new GetClubInfoTask(clubId).execute();
    }

    /**
     * Edits the finished round from a tapped hole: the round is brought up to date from the
     * server, copied into the temp tables and opened in score entry at that hole (hole 0: the
     * half-score entry). The screen hears back through postExcuteLoadData: 1 done (it closes),
     * 0 refused (another round is being played, or the server's error).
     */
    public void loadDataTask(int hole) {
        new LoadDataTask(hole).execute();
    }

    private class LoadDataTask extends AsyncTask<Void, Void, Integer> {
        private final int hole;
        /**
         * Stays NONE unless the server reports E0111; it goes to the screen together with the
         * result.
         */
        private Constant.ErrorServer error = Constant.ErrorServer.NONE;
        private ProgressDialog dialog;

        LoadDataTask(int hole) {
            this.hole = hole;
        }

        @Override
        protected void onPreExecute() {
            // No dialog is shown when the context is not a live Activity; onPostExecute checks for
            // that null.
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                dialog = new ProgressDialog(context);
                dialog.setIndeterminate(true);
                dialog.setCancelable(false);
                dialog.setMessage(context.getString(R.string.msg_now_loading));
                dialog.show();
            }
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            // Refused while any round is marked as playing, before any server call is made.
            if (mDb.findRoundByPlaying(true)) {
                return 0;
            }
            // The server refresh needs a server round id and a network; without them, the local
            // data is opened as it is.
            if (mCurrentRoundId != null && !mCurrentRoundId.isEmpty() && NetworkUtils.isNetworkAvailable(context)) {
                RoundCursor round = mDb.getRoundWithId(mRoundId);
                HashMap<String, String> args = new HashMap<>();
                args.put("auth_token", Distance.getAuthTokenLogin(context));
                args.put("app", "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));
                // updated_at is sent only when the round has a stored update date.
                if (round.getCount() > 0 && round.getUpdateDate() != null && !round.getUpdateDate().isEmpty()) {
                    args.put("updated_at", round.getUpdateDate());
                }
                round.close();
                RoundDetailAPI api = new RoundDetailAPI();
                HashMap<String, Object> result = mHalfScore ? api.getSearchResultHalfRound(args, mCurrentRoundId)
                        : api.getSearchResult(args, mCurrentRoundId);
                // E0111 stops the edit and is reported. Other server results still go on to open
                // score entry.
                if (api.getmResult() == Constant.ErrorServer.ERROR_E0111) {
                    error = Constant.ErrorServer.ERROR_E0111;
                    return 0;
                }
                // Only a full-round answer is written into the database; a half-score answer is
                // fetched but not stored.
                if (result != null && api.getmResult() == Constant.ErrorServer.NONE && !mHalfScore) {
                    GetDataFromServer.UpdateDataFromServer(mDb, mCurrentRoundId, result, mTeeId, mTeeExtras9Id);
                }
            }
            // Hole 0 means the half-score screen; any other number opens hole-by-hole entry at
            // that hole.
            return hole == 0 ? openHalfScoreInput() : openScoreInput(hole);
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            view.postExcuteLoadData(result, error);
        }
    }

    private void copyScoresToTemp() {
        try {
            // A failed create is retried once after the temp tables are dropped.
            mDb.createTempTables();
        } catch (Exception e) {
            mDb.dropTempTables();
            mDb.createTempTables();
        }
        ScoreCursor sc = mDb.getScores(mRoundId);
        for (boolean row = sc.getCount() > 0; row; row = sc.moveToNext()) {
            // GB is stored as a number and passed on as true only when it equals 1.
            mDb.insertRowTempScore(sc.getId(), sc.getRoundId(), sc.getHoleId(), sc.getPlayerId(),
                    sc.getHoleScore(), sc.getGameScore(), sc.getFairway(), sc.getFairwayClub(),
                    (sc.getGB() == 1), sc.getWH(), sc.getOB(), sc.getMemo(), sc.isPuttDisabled());
            // Each score's shot details and navi rows are copied along with it, looked up by the
            // score id.
            ScoreDetailCursor details = mDb.getScoreDetailsByScoreId(sc.getId());
            for (boolean d = details.getCount() > 0; d; d = details.moveToNext()) {
                mDb.insertRowTempScoreDetail(details.getId(), details.getScoreId(),
                        details.getShotNumber(), details.getLatitude(), details.getLongitude(),
                        details.getClub(), details.getShotResult());
            }
            details.close();
            ScoreDetailNaviCursor navi = mDb.getScoreDetailNaviDataWithId(sc.getId());
            for (boolean d = navi.getCount() > 0; d; d = navi.moveToNext()) {
                mDb.insertRowTempScoreDetailNavi(navi);
            }
            navi.close();
        }
        sc.close();
    }

    /** The preferences score entry reads when it resumes a finished round. */
    private void savePausePrefs(int pauseHole, boolean extra, RoundCursor round) {
        // A round started on "hole_one" starts at 1; any other hall value starts at 10.
        int holeStart = "hole_one".equals(round.getHall()) ? 1 : 10;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // A pause hole of 0 falls back to the start hole, so 0 on a back-nine start gives 10.
        editor.putInt(context.getString(R.string.pref_score_detail_pause), pauseHole > 0 ? pauseHole : holeStart);
        editor.putBoolean(context.getString(R.string.pref_score_detail_pause_is_extras), extra);
        editor.putBoolean(context.getString(R.string.pref_score_detail_history), true);
        editor.putLong(context.getString(R.string.pref_hole_num), round.getHallCount());
        editor.putInt(context.getString(R.string.pref_hole_start), holeStart);
        editor.putString(context.getString(R.string.pref_id_server_playing), mCurrentRoundId);
        // commit writes right away, so the values are in place before score entry is started and
        // reads them.
        editor.commit();
    }

    private void putRoundExtras(Intent intent, RoundCursor round, long holeId) {
        String live = round.getLiveEntryId();
        String liveId = round.getLiveId();
        // Either live id counts when it is non-empty and not the text "null".
        if ((live != null && !live.equals("null") && live.length() > 0)
                || (liveId != null && !liveId.equals("null") && liveId.length() > 0)) {
            intent.putExtra("request_golf_from_live", "request_golf_from_live");
        }
        intent.putExtra("TOP_ACTIVITY_INTENT", true);
        // Score entry gets the first player's handicap, or NO_HDCP when there are no players.
        intent.putExtra("cur_player_hadicap", mPlayerHdcp.length > 0 ? mPlayerHdcp[0] : NO_HDCP);
        intent.putExtra("playing_course_id", mCourseId);
        intent.putExtra("playing_tee_id", mTeeId);
        intent.putExtra("playing_course_id_extras9", mCourseExtrasId);
        intent.putExtra("playing_tee_id_extras9", mTeeExtras9Id);
        intent.putExtra("playing_round_id", mRoundId);
        intent.putExtra("playing_hole_id", holeId);
        intent.putExtra("player_ids", mPlayerIds);
        intent.putExtra("round_id", mCurrentRoundId);
        intent.putExtra("yourgolf", mExType);
        intent.putExtra("score", "score");
    }

    private int openScoreInput(int hole) {
        RoundCursor round = mDb.getRoundWithId(mRoundId);
        // A missing round returns 0 before any temp table is touched.
        if (round.getCount() == 0) {
            round.close();
            return 0;
        }
        copyScoresToTemp();
        // A number over 18 is an extra-nine hole, so 22 pauses at that nine's hole 4 with the
        // extras flag set.
        boolean extra = hole > 18;
        savePausePrefs(extra ? hole - 18 : hole, extra, round);
        long holeId = getHoleIdByHoleNumber(hole);
        Intent intent = IntentHelper.getInputScoreIntent(context);
        putRoundExtras(intent, round, holeId);
        intent.putExtra("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", extra);
        intent.putExtra("hole_number", hole);
        round.close();
        // The round is marked as playing after the copies and preferences are done, just before
        // score entry starts.
        mDb.updateRoundPlaying(mRoundId, true);
        mDb.updateCachePlayIng(mCurrentRoundId, true);
        view.startActivityListener(intent);
        return 1;
    }

    private int openHalfScoreInput() {
        RoundCursor round = mDb.getRoundWithId(mRoundId);
        if (round.getCount() == 0) {
            round.close();
            return 0;
        }
        try {
            // The same drop-and-retry as copyScoresToTemp, but only the half-score rows are
            // copied.
            mDb.createTempTables();
        } catch (Exception e) {
            mDb.dropTempTables();
            mDb.createTempTables();
        }
        HalfScoreCursor half = mDb.getHalfScoreByRoundId(mRoundId);
        for (boolean row = half.getCount() > 0; row; row = half.moveToNext()) {
            mDb.insertRowTempHalfScore(half.getId(), half.getRoundId(), half.getPlayerId(),
                    (int) half.getTotalShot(), half.getHolePart(), half.getIsExtra());
        }
        half.close();
        // A pause hole of 0 makes the start hole the pause hole.
        savePausePrefs(0, false, round);
        int holeStart = "hole_one".equals(round.getHall()) ? 1 : 10;
        Intent intent = new Intent(context, HalfScoreInput.class);
        // Score entry opens on the start hole's id, looked up on the main tee.
        putRoundExtras(intent, round, getHoleIdByHoleNumber(holeStart));
        intent.putExtra("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", false);
        round.close();
        mDb.updateCachePlayIng(mCurrentRoundId, true);
        view.startActivityListener(intent);
        return 1;
    }

    private class GetClubInfoTask extends AsyncTask<Void, Void, ClubObj> {
        private final String clubId;
        private GetClubInfoAPI api;
        private ProgressDialog dialog;

        GetClubInfoTask(String clubId) {
            this.clubId = clubId;
        }

        @Override
        protected void onPreExecute() {
            api = new GetClubInfoAPI();
            dialog = new ProgressDialog(context);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setMessage(context.getString(R.string.msg_now_loading));
            dialog.show();
        }

        @Override
        protected ClubObj doInBackground(Void... voids) {
            try {
                // Exceptions are logged and give a null club.
                return api.getSearchResult(clubId);
            } catch (Exception e) {
                YgoLog.e(TAG, "club info", e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(ClubObj club) {
            dialog.dismiss();
            // A server error goes to ContextUtil and no screen opens; a null status counts as no
            // error.
            if (api.getmResult() != null && api.getmResult() != Constant.ErrorServer.NONE) {
                new ContextUtil(context).handleErrorStatus(api.getmResult());
                return;
            }
            Intent intent = new Intent(context, SearchRoundNew.class);
            intent.putExtra(context.getString(R.string.intent_club), club);
            // roundIdEdit carries the local round id into the search screen.
            intent.putExtra("roundIdEdit", mRoundId);
            view.startActivityListener(intent);
        }
    }
}

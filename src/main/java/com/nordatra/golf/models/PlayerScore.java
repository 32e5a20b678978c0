/*
 * Holds one player's entry for a single hole (strokes, putts, fairway direction and club, hazards,
 * memo) and writes it to GolfDatabase. Both save methods first normalize putt state: with no
 * strokes, putts goes back to -1 and putt entry is re-enabled. saveScore then rebuilds the hole's
 * score details from the stroke count and marks the last putts of them as putter shots.
 * saveHalfScore stores a half total instead. Fairway direction is kept as an int code from 1 to 5,
 * which setFairWayString and getFairwayString convert to and from text; the remaining methods read
 * the database to build display values.
 */
package com.nordatra.golf.models;

import android.content.Context;
import android.text.TextUtils;

import com.nordatra.golf.R;
import com.nordatra.golf.YgoString;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HalfScoreCursor;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.ScoreCardCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.utils.YgoLog;

public class PlayerScore {
    public int strokes;
    private int honorOrder = 0;
    public int strokes2;
    public int strokes3;
    /**
     * -1 means no putt count entered; with -1 the putter-marking loop in saveScore never runs,
     * because count < putts is false from the start.
     */
    public int putts = -1;
    private boolean inputtedBunker;
    private boolean inputtedFairway;
    private boolean inputtedPutts;
    private boolean inputtedScore;
    public String firstName;
    public String lastName;
    public String nickName;
    public String gender;
    public boolean isOwner = false;
    /**
     * 0 means no direction; 1 to 5 are the codes assigned in setFairWayString and read back by
     * getFairwayString.
     */
    public int fairwayValue = 0;
    public String fairway_club = "";
    /**
     * Club value sent to the database, lowercased on write; fairway_club is the display value,
     * blanked when no direction is set.
     */
    public String fairway_clubDb = "";
    public String fairwayString = "";
    public int par;
    public boolean hasSand = false;
    public int obValue = 0;
    public String playerAvatar;
    public int waterValue = 0;
    public boolean isPuttDisable;
    public String memoValue = "";
    public String holePart;
    public String puttString;
    public String playerName;
    public long roundId;
    public long holeId;
    public long playerId;
    public long teeId;
    public long teeIdExtras9;

    public int getHonorOrder() {
        return honorOrder;
    }

    public void setHonorOrder(int honorOrder) {
        this.honorOrder = honorOrder;
    }

    /**
     * Unknown text leaves fairwayValue unchanged, and a null argument throws NullPointerException
     * from equals. For example, "over" sets 4.
     */
    public void setFairWayString(String fairWayString) {
        if (fairWayString.equals("left")) {
            this.fairwayValue = 1;
        } else if (fairWayString.equals("center")) {
            this.fairwayValue = 2;
        } else if (fairWayString.equals("right")) {
            this.fairwayValue = 3;
        } else if (fairWayString.equals("over")) {
            this.fairwayValue = 4;
        } else if (fairWayString.equals("short")) {
            this.fairwayValue = 5;
        }
    }


    /**
     * value shifts strokes relative to par so it indexes mScoreNames. Par 4 and 3 strokes gives 5,
     * and 5 strokes gives 7. Past index 7 the overflow is counted: 7 strokes on par 4 gives value
     * 9, so the result is "3 " plus mScoreNames[7]. A stroke count of zero or less returns "".
     */
    public String getScoreName(int par) {
        String result = "";

        int value = strokes - par + 6;

        if (strokes <= 0) {
            result = "";
        } else if (strokes > 0 && value <= 7) {
            result = YgoString.mScoreNames[value];
        } else {
            result = (value - 7 + 1) + " " + YgoString.mScoreNames[7];
        }

        return result;
    }

    /**
     * Same mapping as getScoreName(int), but it uses this object's par field.
     */
    public String getScoreName() {
        String result = "";

        int value = strokes - par + 6;

        if (strokes <= 0) {
            result = "";
        } else if (strokes > 0 && value <= 7) {
            result = YgoString.mScoreNames[value];
        } else {
            result = (value - 7 + 1) + " " + YgoString.mScoreNames[7];
        }

        return result;
    }

    /**
     * Inverse of setFairWayString; any code outside 1 to 5, including the unset 0, yields "".
     */
    public String getFairwayString() {
        String[] names = {"", "left", "center", "right", "over", "short"};

        if (fairwayValue > 0 && fairwayValue <= 5) {
            return names[fairwayValue];
        }

        return "";
    }

    /**
     * Save HalfScore of a specific player.
     *
     * @param htmlfrm "1-9" (front) or "10-18" (back); ignored for extra halves.
     */
    public void saveHalfScore(Context context, String htmlfrm, boolean isExtras) {
        GolfDatabase db = GolfDatabase.getInstance(context);

        // A hole with strokes disables putts only when no putt count was inputted; an empty hole
        // clears putts so stale counts are not stored.
        if (strokes > 0) {
            isPuttDisable = !isInputtedPutts();
        } else {
            putts = -1;
            isPuttDisable = false;
        }

        YgoLog.e("jdoe", "saveHalfScore : " + roundId + "--" + playerId + "--" + htmlfrm + "--" + isExtras);
        // Fetches or creates the half row for this round and player; if none comes back, nothing
        // is written.
        HalfScoreCursor hfCursor = db.getHalfScoreOrCreate(roundId, playerId, htmlfrm, isExtras);

        if (hfCursor == null) {
            return;
        }

        long hfId = hfCursor.getId();

        YgoLog.e("jdoe", "saveHalfScore: " + hfId);
        YgoLog.e("jdoe", "stroke: " + strokes);
        YgoLog.e("jdoe", "stroke2: " + strokes2);
        YgoLog.e("jdoe", "stroke3: " + strokes3);
        // An extra half always stores strokes3 whatever htmlfrm is. Otherwise "1-9" stores strokes
        // and "10-18" stores strokes2; any other htmlfrm writes nothing.
        if (hfCursor.getIsExtra() == 1) {
            db.updateHalfScore(hfId, this.strokes3);
        } else if (htmlfrm.equalsIgnoreCase("1-9")) {
            db.updateHalfScore(hfId, this.strokes);
        } else if (htmlfrm.equalsIgnoreCase("10-18")) {
            db.updateHalfScore(hfId, this.strokes2);
        }
    }

    public void saveScore(Context context) {
        GolfDatabase db = GolfDatabase.getInstance(context);

        if (strokes > 0) {
            isPuttDisable = !isInputtedPutts();
        } else {
            putts = -1;
            isPuttDisable = false;
        }

        // Without an existing score row for this round, hole and player the method returns before
        // any write.
        ScoreCursor scoreCursor = db.getScore(roundId, holeId, playerId);
        if (scoreCursor == null) {
            return;
        }

        long scoreId = scoreCursor.getId();
        // Clearing the details and resetting the score to 0 before re-adding means repeated saves
        // rebuild the count from strokes instead of adding to it.
        db.deleteScoreDetails(scoreId);
        db.updateScore(scoreId, 0, isPuttDisable);

        // plusScore is called once per stroke, so 0 strokes adds nothing.
        for (int i = 0; i < strokes; i++) {
            db.plusScore(scoreId);
        }

        // update club and shot location
        ScoreDetailCursor scoreDetCursor = db.getScoreDetailsByScoreId(scoreId);
        // Walks the details from the last one backwards and marks up to putts of them as putter
        // shots with a zeroed location. With 5 strokes and 2 putts, the last two details are
        // changed. The loop stops early if there are fewer details.
        int count = 0;
        scoreDetCursor.moveToLast();
        while (!scoreDetCursor.isBeforeFirst() && count < putts && !isPuttDisable) {
            db.updateScoreDetail(scoreDetCursor.getId(), context.getResources().getString(R.string.club_pt), "");
            db.updateShotLocation(scoreDetCursor.getId(), 0.0, 0.0);
            count++;
            scoreDetCursor.moveToPrevious();
        }
        scoreDetCursor.close();

        // Only the owner's fairway, club and hazard data is written.
        if (isOwner) {
            String fairway = getFairwayString();

            if (TextUtils.isEmpty(fairway)) {
                this.fairway_club = "";
            }
            // Zero strokes writes empty fairway and club, no sand and zero hazards, clearing
            // anything saved before.
            if (strokes == 0) {
                YgoLog.e("reset fairway...");
                db.updateScore(roundId, holeId, playerId, "", "", false, 0L, 0L);
            } else {
                YgoLog.e("save fairway");
                db.updateScore(roundId, holeId, playerId, fairway, fairway_clubDb.toLowerCase(), hasSand, waterValue, obValue);
            }
        }

    }

    /**
     * Writes only the direction and club, leaving strokes, sand and hazard values in the database
     * as they were.
     */
    public void updateFairway(Context context) {
        GolfDatabase db = GolfDatabase.getInstance(context);

        String fairway = getFairwayString();

        if (TextUtils.isEmpty(fairway)) {
            this.fairway_club = "";
        }
        YgoLog.e("save fairway:" + fairway + ",club:" + fairway_clubDb + ",holeId:" + holeId);
        db.updateScore(roundId, holeId, playerId, fairway, fairway_clubDb.toLowerCase());
    }

    /**
     * Valid only when both a direction code and a display club are set.
     */
    public boolean isValidFairway() {
        return fairwayValue != 0 && !TextUtils.isEmpty(fairway_club);
    }

    /**
     * Calculate "Under/Over par" of this player in this round.
     *
     * @param context application context
     */
    public String getOverOrUnderParString(Context context) {
        GolfDatabase db = GolfDatabase.getInstance(context);

        int gtotal = 0;
        int ptotal = 0;

        // Score card rows cover the round's holes for this player, across both the main tee and
        // the extra-nine tee.
        ScoreCardCursor mScoreCardCursor = db.getScoreCard(roundId, playerId, teeId, teeIdExtras9);
        if (mScoreCardCursor != null && mScoreCardCursor.getCount() > 0) {
            for (int j = 0; j < mScoreCardCursor.getCount(); j++) {
                mScoreCardCursor.moveToPosition(j);
                // Only holes with a score count, so unplayed holes add no par. For example, pars 4
                // and 3 scored 5 and 3 with a third hole unplayed give 8 - 7 = 1.
                if (mScoreCardCursor.getHoleScore() > 0) {
                    ptotal += mScoreCardCursor.getPar();
                    gtotal += mScoreCardCursor.getHoleScore();
                }
                mScoreCardCursor.isPuttDisabled();
            }
            mScoreCardCursor.moveToFirst();
        }

        int total = gtotal - ptotal;
        // Formats +1 as "(+1)", 0 as "(E)" and -2 as "(-2)", the minus sign coming from the number
        // itself.
        return total > 0 ? "(+" + total + ")" : total == 0 ? "(E)" : "(" + total + ")";
    }


    /**
     * @param context application context
     */
    public String getPlayerName(Context context) {
        // Always looks up the owner row, not this object's player, and passes its name through
        // GolfTop.getProfileName. Returns "me" if no owner row exists.
        GolfDatabase golfDatabase = GolfDatabase.getInstance(context);
        PlayerCursor playerCursor = golfDatabase.getOwner();
        if (playerCursor != null && playerCursor.getCount() > 0) {
            String playerName = playerCursor.getName();
            playerName = GolfTop.getProfileName(context, playerCursor.getId(), playerName);

            playerCursor.close();
            return playerName;
        }

        return "me";
    }

    /**
     * Uses the playerId argument rather than the field, and returns null when that player has no
     * row.
     */
    public String getAvatar(Context context, long playerId) {
        GolfDatabase golfDatabase = GolfDatabase.getInstance(context);
        PlayerCursor playerCursor = golfDatabase.getPlayerById(playerId);
        String avatar = null;
        if (playerCursor != null && playerCursor.getCount() > 0) {
            avatar = playerCursor.getAvatar();
            playerCursor.close();
            return avatar;
        }

        return null;
    }

    /**
     * Returns a new PlayerScore filled only with identity fields; its score fields keep their
     * defaults, such as putts at -1. Returns null when the player has no row.
     */
    public PlayerScore getPlayerInfoScoreById(Context context, long playerId) {

        GolfDatabase golfDatabase = GolfDatabase.getInstance(context);

        PlayerCursor playerCursor = golfDatabase.getPlayerById(playerId);
        if (playerCursor != null && playerCursor.getCount() > 0) { // player exist
            PlayerScore player = new PlayerScore();
            player.firstName = playerCursor.getFirstName();
            player.lastName = playerCursor.getLastName();
            player.nickName = playerCursor.getNickName();
            player.gender = playerCursor.getGender();
            player.isOwner = playerCursor.getOwnerFlg() == 1;

            // The owner's display name goes through GolfTop.getProfileName; other players keep
            // their stored name.
            if (player.isOwner) {
                player.playerName = GolfTop.getProfileName(context, playerCursor.getId(), playerCursor.getName());
            } else {
                player.playerName = playerCursor.getName();
            }

            player.playerAvatar = playerCursor.getAvatar();

            return player;
        }

        return null;
    }

    public boolean isInputtedScore() {
        return this.inputtedScore;
    }

    public void setInputtedScore(boolean inputtedScore) {
        this.inputtedScore = inputtedScore;
    }

    /**
     * Any entry in the fairway section counts, including hazards and sand. A display club equal to
     * "Fairway" alone does not count.
     */
    public boolean isInputtedFairway() {
        return fairwayValue != 0
                || obValue != 0
                || waterValue != 0
                || (!fairway_club.isEmpty() && !fairway_club.equals("Fairway"))
                || !fairway_clubDb.isEmpty()
                || hasSand;
    }

    public boolean isInputtedPutts() {
        return this.inputtedPutts;
    }

    /**
     * Read by both save methods to decide isPuttDisable when the hole has strokes.
     */
    public void setInputtedPutts(boolean inputtedPutts) {
        this.inputtedPutts = inputtedPutts;
    }

    public void setHoleMemo(String memo) {
        this.memoValue = memo;
    }

    public String getHoleMemo() {
        return memoValue;
    }
}

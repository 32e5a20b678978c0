/*
 * Rates how much of a golf round was played, either as a number of rounds (0.5, 1 or 1.5) or as a
 * status code. Each method first reads the round's hole count from a RoundCursor and closes it.
 * checkScoreHalfForExtras and getRoundType then read the owner player's per-hole scores and sort
 * scored holes into front, back and extra nines. getRoundTypeHalfScore instead uses the stored
 * half totals of the first player in the array. Every cursor is closed in the method that opens
 * it.
 */
package com.nordatra.golf.activity.score_card;

import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HalfScoreCursor;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.ScoreCursor;

import java.util.ArrayList;
import java.util.List;

public class Extras {

    // Returns 1 for a fully scored 27-hole round, 0 for a fully scored single half, otherwise -1.
    public static int checkScoreHalfForExtras(long[] mPlayerIds, GolfDatabase mDb, long mRoundId) {
        ScoreCursor scores;
        int hole_index = 0;
        long player_id_owner = 0;
        List<Integer> backHoles = new ArrayList<>();
        List<Integer> frontHoles = new ArrayList<>();
        List<Integer> extraHoles = new ArrayList<>();

        final RoundCursor round = mDb.getRoundWithId(mRoundId);
        final int hallCount = round.getHallCount();
        round.close();

        // Takes the first player whose owner flag is 1; if none is flagged, the owner id stays 0
        // and scores are requested for id 0.
        for (int i = 0; i < mPlayerIds.length; i++) {
            long playerId = mPlayerIds[i];
            PlayerCursor player = mDb.getPlayerById(playerId);
            if (player.getOwnerFlg() == 1) {
                player_id_owner = player.getId();
                player.close();
                break;
            }
            player.close();
        }
        scores = mDb.getScores(mRoundId, player_id_owner);

        while (!scores.isAfterLast()) {
            int hole_score = scores.getHoleScore();
            // Only holes with a positive score and a hole id above 0 count; a hole flagged as
            // extra nine goes to extraHoles whatever its number, otherwise numbers 1 to 9 are
            // front and higher numbers back.
            if (hole_score > 0 && scores.getHoleId() > 0) {
                HoleCursor hole = mDb.getHole(scores.getHoleId());
                hole_index = hole.getHoleNumber();

                if (hole.getIsHoleExtras9() == 1) {
                    extraHoles.add(hole.getHoleNumber());
                } else {
                    if (hole_index <= 9) {
                        frontHoles.add(hole.getHoleNumber());
                    } else {
                        backHoles.add(hole.getHoleNumber());
                    }
                }
                hole.close();
            }
            scores.moveToNext();
        }
        scores.close();

        // Sizes count scored entries: an 18-hole round with only holes 1 to 9 scored has front 9
        // and back 0 and returns 0, while the same round with both nines full falls through to -1.
        if (hallCount == 27 && extraHoles.size() == 9 && backHoles.size() == 9 && frontHoles.size() == 9) {
            return 1;
        } else if (hallCount == 18 || hallCount == 9) {
            if (backHoles.size() == 9 && frontHoles.size() == 0 || frontHoles.size() == 9 && backHoles.size() == 0) {
                return 0;
            }
        }
        return -1;
    }
    /**
     * A round has extras only when its hole count is exactly 27.
     */
    public static boolean isExtras(GolfDatabase mDb, long mRoundId) {
        RoundCursor round = mDb.getRoundWithId(mRoundId);
        final int hallCount = round.getHallCount();
        if (hallCount == 27) {
            round.close();
            return true;
        }
        round.close();
        return false;
    }

    public static double getRoundTypeHalfScore(long[] mPlayerIds, GolfDatabase mDb, long mRoundId) {
        long sum1 = 0;
        long sum2 = 0;
        long sum3 = 0;
        HalfScoreCursor halfScore;

        RoundCursor round = mDb.getRoundWithId(mRoundId);
        final int hallCount = round.getHallCount();
        round.close();

        // Totals are read for mPlayerIds[0], not the owner, so the array needs at least one
        // element.
        halfScore = mDb.getHalfScore(mRoundId, "1-9", mPlayerIds[0]);
        if (halfScore != null && halfScore.moveToFirst()) {
            sum1 = (int) halfScore.getTotalShot();
        }
        halfScore.close();

        // The back half is read only for rounds over 9 holes and the extra nine only for rounds
        // over 18; unread sums stay 0.
        if (hallCount > 9) {
            halfScore = mDb.getHalfScore(mRoundId, "10-18", mPlayerIds[0]);
            if (halfScore != null && halfScore.moveToFirst()) {
                sum2 = (int) halfScore.getTotalShot();
            }
            halfScore.close();
        }

        if (hallCount > 18) {
            halfScore = mDb.getHalfScoreExtra(mRoundId, true, mPlayerIds[0]);
            if (halfScore != null && halfScore.moveToFirst()) {
                sum3 = (int) halfScore.getTotalShot();
            }
            halfScore.close();
        }


        // A half counts as played once its total reaches 9 shots, one per hole at least. For 18
        // holes, sums 45 and 0 give 0.5, 45 and 42 give 1, and 45 and 5 give 0.
        if (hallCount == 27) {
            if (sum1 >= 9 && sum2 >= 9 && sum3 >= 9) {
                return 1.5;
            }
        } else if (hallCount == 9) {
            if (sum1 >= 9 || sum2 >= 9) {
                return 0.5;
            }
        } else if (hallCount == 18) {
            if (sum1 >= 9 && sum2 >= 9) {
                return 1;
            } else if (sum1 >= 9 && sum2 == 0 || sum2 >= 9 && sum1 == 0) {
                return 0.5;
            }
        }
        return 0;
    }
    /**
     * Uses the same owner lookup and hole sorting as checkScoreHalfForExtras, but returns the
     * played share of a round instead of a code.
     */
    public static double getRoundType(long[] mPlayerIds, GolfDatabase mDb, long mRoundId) {
        ScoreCursor scores;
        int hole_index = 0;
        long player_id_owner = 0;

        List<Integer> backHoles = new ArrayList<>();
        List<Integer> frontHoles = new ArrayList<>();
        List<Integer> extraHoles = new ArrayList<>();

        RoundCursor round = mDb.getRoundWithId(mRoundId);
        final int hallCount = round.getHallCount();
        round.close();

        for (int i = 0; i < mPlayerIds.length; i++) {
            long playerId = mPlayerIds[i];
            PlayerCursor player = mDb.getPlayerById(playerId);
            if (player.getOwnerFlg() == 1) {
                player_id_owner = player.getId();
                player.close();
                break;
            }
            player.close();
        }
        scores = mDb.getScores(mRoundId, player_id_owner);

        while (!scores.isAfterLast()) {
            int hole_score = scores.getHoleScore();

            if (hole_score > 0 && scores.getHoleId() > 0) {
                HoleCursor hole = mDb.getHole(scores.getHoleId());
                hole_index = hole.getHoleNumber();

                if (hole.getIsHoleExtras9() == 1) {
                    extraHoles.add(hole.getHoleNumber());
                } else {
                    if (hole_index <= 9) {
                        frontHoles.add(hole.getHoleNumber());
                    } else {
                        backHoles.add(hole.getHoleNumber());
                    }
                }
                hole.close();
            }
            scores.moveToNext();
        }
        scores.close();

        int frontHolesSize = frontHoles.size();
        int backHolesSize = backHoles.size();
        int extHolesSize = extraHoles.size();
        // A 27-hole round needs all three nines full for 1.5; any mix not listed here, such as a
        // partly scored nine, gives 0.
        if (hallCount == 27) {
            if (extHolesSize == 9 && backHolesSize == 9 && frontHolesSize == 9) {
                return 1.5;
            }
        } else if (hallCount == 9) {
            // For 9 holes exactly one nine must be full and the other empty; for 18 holes, one
            // full nine with the other empty gives 0.5 and both full gives 1.
            if (backHolesSize == 9 && frontHolesSize == 0 || frontHolesSize == 9 && backHolesSize == 0) {
                return 0.5;
            }
        } else if (hallCount == 18) {
            if (backHolesSize == 9 && frontHolesSize == 9) {
                return 1;
            } else if (backHolesSize == 9 && frontHolesSize == 0 || frontHolesSize == 9 && backHolesSize == 0) {
                return 0.5;
            }
        }
        return 0;
    }
}

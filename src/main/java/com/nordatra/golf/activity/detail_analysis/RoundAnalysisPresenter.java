/*
 * Turns one player's stored round into an AnalysisDetailV2 of averages and percentages, and also
 * forwards three kinds of remote analysis results to a RoundAnalysisInterface. For the local path,
 * fetchDataFromDatabase zeroes the int fields that serve as shared counters. calDataFetch fills
 * them in one pass over the score card, and each ratio is then derived from them.
 * getDriverAccuracyAndSandSaves and getDriverAccuracyPar3 then add tee-shot and bunker figures,
 * and the finished item goes to getDataFinish. The remote methods each hand APIInterfaceImpl a
 * ServiceListener that builds a progress dialog, passes the result on or toasts the error name,
 * and dismisses that dialog.
 */
package com.nordatra.golf.activity.detail_analysis;

import android.app.ProgressDialog;
import android.content.Context;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.db.CourseCursor;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.ScoreCardCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.db.TotalScoreCursor;
import com.nordatra.golf.domain.AnalysisDetailV2;
import com.nordatra.golf.domain.AnalysisDetailV2Child;
import com.nordatra.golf.domain.ClubConverter;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.utils.MathUtil;
import com.nordatra.golf.utils.Utils;

public class RoundAnalysisPresenter {
    private Context mContext;
    /**
     * One dialog field is shared by all three remote requests; each request's onPreExecute
     * replaces it with a new dialog, and its callbacks dismiss whichever dialog the field holds at
     * that moment.
     */
    ProgressDialog mDialog;
    private RoundAnalysisInterface analysisInterface;
    private APIInterfaceImpl apiInterface;
    private GolfDatabase mDb;

    public RoundAnalysisPresenter(Context context, RoundAnalysisInterface analysisInterface, APIInterfaceImpl apiInterface) {
        this.mContext = context;
        this.analysisInterface = analysisInterface;
        this.apiInterface = apiInterface;
        this.mDb = GolfDatabase.getInstance(context);
    }

    /**
     * Fills the par-3 tee-shot percentages on newItem from a score card cursor it opens itself. It
     * resets the six direction counters first because they are instance fields that keep values
     * from any earlier call. If the card is null or no par-3 hole has a fairway entry, the item is
     * left untouched.
     */
    private void getDriverAccuracyPar3(long round_id, long player_id, long tee_id, long tee_extras_id, AnalysisDetailV2 newItem) {
        ScoreCardCursor sc = this.mDb.getScoreCard(round_id, player_id, tee_id, tee_extras_id);
        if (sc != null) {
            this.mShort = 0;
            this.mOver = 0;
            this.left = 0;
            this.right = 0;
            this.center = 0;
            this.hasFairwayTotal = 0;
            callDriverAccuracy3(sc);
            // Guards every division below; with no recorded par-3 fairway the percentages stay at
            // whatever defaults AnalysisDetailV2 has.
            if (this.hasFairwayTotal > 0) {
                // Each figure is a share of the recorded par-3 shots times 100. For example, 3
                // center of 6 gives 50.0, and 1 left of 6 gives about 16.67 before
                // MathUtil.RoundNumber is applied with 2 as its argument.
                float percentFairwayHit = (float) MathUtil.RoundNumber((double) this.center / this.hasFairwayTotal * 100.0d, 2);
                float percentMissedLeft = (float) MathUtil.RoundNumber((double) this.left / this.hasFairwayTotal * 100.0d, 2);
                float percentMissedRight = (float) MathUtil.RoundNumber((double) this.right / this.hasFairwayTotal * 100.0d, 2);
                float percentMissedShort = (float) MathUtil.RoundNumber((double) this.mShort / this.hasFairwayTotal * 100.0d, 2);
                float percentMissedOver = (float) MathUtil.RoundNumber((double) this.mOver / this.hasFairwayTotal * 100.0d, 2);
                newItem.setPercentFairwayHitPar3(percentFairwayHit);
                newItem.setPercentMissedLeftPar3(percentMissedLeft);
                newItem.setPercentMissedRightPar3(percentMissedRight);
                newItem.setPercentMissedShortPar3(percentMissedShort);
                newItem.setPercentMissedOverPar3(percentMissedOver);
            }
        }
    }

    /**
     * Builds the analysis for one round and player entirely from the local database and delivers
     * it through getDataFinish on the calling thread. The per-hole statistics are only derived
     * when the round's total strokes are above zero. The putt-count distribution at the end is
     * derived whenever at least one hole tracked putts.
     */
    public void fetchDataFromDatabase(long player_id, long round_id, long tee_id, long tee_extras_id) {
        AnalysisDetailV2 newItem = new AnalysisDetailV2();
        TotalScoreCursor scores = this.mDb.getTotalScores(round_id, player_id);
        // The total strokes of this single round are stored as the "average", and the later check
        // on this value decides whether any per-hole statistics are computed.
        newItem.setAverageTotalScore((float) scores.getTotalStrokes());
        scores.close();
        // Every accumulator filled by calDataFetch is zeroed here, because the fields persist
        // across calls on the same presenter and would otherwise add to the previous round's
        // totals.
        this.p5Putt = 0;
        this.p4Putt = 0;
        this.p3Putt = 0;
        this.cnt_recovery = 0;
        this.cnt_not_par_on = 0;
        this.score_triple_bogey_over = 0;
        this.score_double_bogey = 0;
        this.score_bogey = 0;
        this.score_par = 0;
        this.score_birdie = 0;
        this.score_eagle_under = 0;
        this.havePuttHoleCnt = 0;
        this.girBogey = 0;
        this.girPar = 0;
        this.girPutt = 0;
        this.totalPutts = 0;
        this.p5Score = 0;
        this.p5Cnt = 0;
        this.p4Score = 0;
        this.p4Cnt = 0;
        this.p3Score = 0;
        this.p3Cnt = 0;
        this.holeCnt = 0;
        this.otherPuttCnt = 0;
        this.bogeyPuttCnt = 0;
        this.parPuttCnt = 0;
        this.otherPutt = 0;
        this.bogeyPutt = 0;
        this.parPutt = 0;
        this.putt4Cnt = 0;
        this.putt3Cnt = 0;
        this.putt2Cnt = 0;
        this.putt1Cnt = 0;
        this.putt0Cnt = 0;
        this.havePuttHolePar3Cnt = 0;
        this.girBogey3Cnt = 0;
        this.girPar3Cnt = 0;
        this.havePuttHolePar4Cnt = 0;
        this.girBogey4Cnt = 0;
        this.girPar4Cnt = 0;
        this.havePuttHolePar5Cnt = 0;
        this.girBogey5Cnt = 0;
        this.girPar5Cnt = 0;
        // This cursor is closed by calDataFetch, so any later pass over the score card has to
        // query it again, as getDriverAccuracyPar3 does.
        ScoreCardCursor sc = this.mDb.getScoreCard(round_id, player_id, tee_id, tee_extras_id);
        if (sc != null && sc.getCount() > 0) {
            calDataFetch(sc);
        }
        // A round with zero total strokes skips every ratio and both tee-shot passes, which leaves
        // those fields at their defaults.
        if (newItem.getAverageTotalScore() > 0.0f) {
            if (this.girPar > 0) {
                // Gives the average putts on holes where the green was reached in regulation. For
                // example, 5 such holes with 9 putts between them give 1.8.
                newItem.setGirAveragePutts((float) MathUtil.RoundNumber((double) this.girPutt / this.girPar, 2));
            }
            if (this.p3Cnt > 0) {
                newItem.setAverageStrokePar3((float) MathUtil.RoundNumber((double) this.p3Score / this.p3Cnt, 2));
                if (this.havePuttHolePar3Cnt > 0) {
                    newItem.setAvgPuttPar3((float) MathUtil.RoundNumber((double) this.p3Putt / this.havePuttHolePar3Cnt, 2));
                }
            }
            if (this.p4Cnt > 0) {
                newItem.setAverageStrokePar4((float) MathUtil.RoundNumber((double) this.p4Score / this.p4Cnt, 2));
                if (this.havePuttHolePar4Cnt > 0) {
                    newItem.setAvgPuttPar4((float) MathUtil.RoundNumber((double) this.p4Putt / this.havePuttHolePar4Cnt, 2));
                }
            }
            if (this.p5Cnt > 0) {
                newItem.setAverageStrokePar5((float) MathUtil.RoundNumber((double) this.p5Score / this.p5Cnt, 2));
                if (this.havePuttHolePar5Cnt > 0) {
                    newItem.setAvgPuttPar5((float) MathUtil.RoundNumber((double) this.p5Putt / this.havePuttHolePar5Cnt, 2));
                }
            }
            if (this.cnt_not_par_on > 0) {
                // Counts recovery among holes whose green was missed in regulation: it is the
                // share of those holes still finished at par or better. For example, 3 of 8 gives
                // 37.5.
                newItem.setPercentRecovery((float) MathUtil.RoundNumber((double) this.cnt_recovery / this.cnt_not_par_on * 100.0d, 2));
            }
            if (this.holeCnt > 0) {
                newItem.setTotalHole(this.holeCnt);
                // These six shares all use every scored hole as the denominator, so together they
                // add up to about 100 apart from rounding. For example, 2 birdies in 18 holes
                // gives 11.11.
                newItem.setPercentEagle((float) MathUtil.RoundNumber((double) this.score_eagle_under / this.holeCnt * 100.0d, 2));
                newItem.setPercentBirdie((float) MathUtil.RoundNumber((double) this.score_birdie / this.holeCnt * 100.0d, 2));
                newItem.setPercentPar((float) MathUtil.RoundNumber((double) this.score_par / this.holeCnt * 100.0d, 2));
                newItem.setPercentBogey((float) MathUtil.RoundNumber((double) this.score_bogey / this.holeCnt * 100.0d, 2));
                newItem.setPercentDoubleBogey((float) MathUtil.RoundNumber((double) this.score_double_bogey / this.holeCnt * 100.0d, 2));
                newItem.setPercentTripleBogey((float) MathUtil.RoundNumber((double) this.score_triple_bogey_over / this.holeCnt * 100.0d, 2));
                if (this.havePuttHoleCnt > 0) {
                    // The GIR shares are taken only over holes that track putts. girBogey counts
                    // holes where the green was reached exactly one stroke late.
                    newItem.setPercentRGir((float) MathUtil.RoundNumber((double) this.girPar / this.havePuttHoleCnt * 100.0d, 2));
                    newItem.setPercentRGir1((float) MathUtil.RoundNumber((double) this.girBogey / this.havePuttHoleCnt * 100.0d, 2));
                    newItem.setGir(this.girPar);
                    newItem.setGir1(this.girBogey);
                }
                if (this.havePuttHolePar3Cnt > 0) {
                    double girPar3 = MathUtil.RoundNumber((double) this.girPar3Cnt / this.havePuttHolePar3Cnt * 100.0d, 2);
                    double girBogey3 = MathUtil.RoundNumber((double) this.girBogey3Cnt / this.havePuttHolePar3Cnt * 100.0d, 2);
                    newItem.setPercentGirPar3((float) girPar3);
                    newItem.setPercentBogeyPar3((float) girBogey3);
                }
                if (this.havePuttHolePar4Cnt > 0) {
                    double girPar4 = MathUtil.RoundNumber((double) this.girPar4Cnt / this.havePuttHolePar4Cnt * 100.0d, 2);
                    double girBogey4 = MathUtil.RoundNumber((double) this.girBogey4Cnt / this.havePuttHolePar4Cnt * 100.0d, 2);
                    newItem.setPercentGirPar4((float) girPar4);
                    newItem.setPercentBogeyPar4((float) girBogey4);
                }
                if (this.havePuttHolePar5Cnt > 0) {
                    double girPar5 = MathUtil.RoundNumber((double) this.girPar5Cnt / this.havePuttHolePar5Cnt * 100.0d, 2);
                    double girBogey5 = MathUtil.RoundNumber((double) this.girBogey5Cnt / this.havePuttHolePar5Cnt * 100.0d, 2);
                    newItem.setPercentGirPar5((float) girPar5);
                    newItem.setPercentBogeyPar5((float) girBogey5);
                }
                // totalPutts only includes holes that track putts, but the divisor is every scored
                // hole.
                newItem.setAveragePutts((float) MathUtil.RoundNumber((double) this.totalPutts / this.holeCnt, 2));
                newItem.setTotalPutt(this.totalPutts);
                // Always one round here, because this path reads a single round_id.
                newItem.setNumberOfRounds(1);
                if (this.parPuttCnt > 0) {
                    // Despite the setter names, these three values are average putts per hole
                    // within each approach category, not percentages. For example, 10 putts over 6
                    // par-category holes gives 1.67.
                    newItem.setPercentPuttPar((float) MathUtil.RoundNumber((double) this.parPutt / this.parPuttCnt, 2));
                }
                if (this.bogeyPuttCnt > 0) {
                    newItem.setPercentPuttBogey((float) MathUtil.RoundNumber((double) this.bogeyPutt / this.bogeyPuttCnt, 2));
                }
                if (this.otherPuttCnt > 0) {
                    newItem.setPercentPuttOther((float) MathUtil.RoundNumber((double) this.otherPutt / this.otherPuttCnt, 2));
                }
            }
            // Both calls read their own cursors from the database rather than the scorecard used
            // above, so their order does not matter to the counters calDataFetch filled.
            getDriverAccuracyAndSandSaves(round_id, player_id, newItem);
            getDriverAccuracyPar3(round_id, player_id, tee_id, tee_extras_id, newItem);
        }
        RoundCursor round_cursor = this.mDb.getRoundWithId(round_id);
        CourseCursor course_cursor = this.mDb.getCourse(round_cursor.getCourseId());
        round_cursor.close();
        course_cursor.close();
        // Unlike the stats above, this distribution is not gated on total score, only on at least
        // one putt-tracked hole. For example, 9 two-putt holes out of 18 makes avgPutt2 equal to
        // 50.0.
        if (this.havePuttHoleCnt > 0) {
            double avgPutt0 = MathUtil.RoundNumber((double) this.putt0Cnt / this.havePuttHoleCnt * 100.0d, 2);
            double avgPutt1 = MathUtil.RoundNumber((double) this.putt1Cnt / this.havePuttHoleCnt * 100.0d, 2);
            double avgPutt2 = MathUtil.RoundNumber((double) this.putt2Cnt / this.havePuttHoleCnt * 100.0d, 2);
            double avgPutt3 = MathUtil.RoundNumber((double) this.putt3Cnt / this.havePuttHoleCnt * 100.0d, 2);
            double avgPutt4 = MathUtil.RoundNumber((double) this.putt4Cnt / this.havePuttHoleCnt * 100.0d, 2);
            newItem.setAvgPutt0(avgPutt0);
            newItem.setAvgPutt1(avgPutt1);
            newItem.setAvgPutt2(avgPutt2);
            newItem.setAvgPutt3(avgPutt3);
            newItem.setAvgPutt4(avgPutt4);
        }
        // The result is handed back synchronously, with no dialog, unlike the remote variants
        // below.
        this.analysisInterface.getDataFinish(newItem);
    }

    /**
     * Accumulators shared by fetchDataFromDatabase and calDataFetch. They are valid only between
     * the reset in fetchDataFromDatabase and the ratio calculations that follow calDataFetch.
     */
    int holeCnt = 0;
    int p3Cnt = 0;
    int p3Score = 0;
    int p4Cnt = 0;
    int p4Score = 0;
    int p5Cnt = 0;
    int p5Score = 0;
    int totalPutts = 0;
    int girPutt = 0;
    int girPar = 0;
    int girBogey = 0;
    int havePuttHoleCnt = 0;
    int score_eagle_under = 0;
    int score_birdie = 0;
    int score_par = 0;
    int score_bogey = 0;
    int score_double_bogey = 0;
    int score_triple_bogey_over = 0;
    int cnt_not_par_on = 0;
    int cnt_recovery = 0;
    int p3Putt = 0;
    int p4Putt = 0;
    int p5Putt = 0;
    int parPutt = 0;
    int bogeyPutt = 0;
    int otherPutt = 0;
    int parPuttCnt = 0;
    int bogeyPuttCnt = 0;
    int otherPuttCnt = 0;
    float _avgPuttPar3 = 0.0f;
    float _avgPuttPar4 = 0.0f;
    float _avgPuttPar5 = 0.0f;
    int putt0Cnt = 0;
    int putt1Cnt = 0;
    int putt2Cnt = 0;
    int putt3Cnt = 0;
    int putt4Cnt = 0;
    int girPar3Cnt = 0;
    int girBogey3Cnt = 0;
    int havePuttHolePar3Cnt = 0;
    int girPar4Cnt = 0;
    int girBogey4Cnt = 0;
    int havePuttHolePar4Cnt = 0;
    int girPar5Cnt = 0;
    int girBogey5Cnt = 0;
    int havePuttHolePar5Cnt = 0;
    /**
     * Counters for par-3 tee-shot directions, reset and filled only through getDriverAccuracyPar3
     * and callDriverAccuracy3.
     */
    int hasFairwayTotal = 0;
    int center = 0;
    int right = 0;
    int left = 0;
    int mOver = 0;
    int mShort = 0;

    /**
     * Walks every score card row once and adds to the shared counters. Rows with a score of 0 are
     * treated as unplayed and ignored entirely. Putt counts come from a separate score detail
     * query per hole. The cursor is closed at the end, so callers must not reuse it.
     */
    private void calDataFetch(ScoreCardCursor sc) {
        sc.moveToFirst();
        while (!sc.isAfterLast()) {
            int hole_score = sc.getHoleScore();
            // Both branches must advance the cursor, or the while loop would never reach the end.
            if (hole_score == 0) {
                sc.moveToNext();
            } else {
                this.holeCnt++;
                int hole_par2 = sc.getPar();
                int putt = getPuttCount(sc.getScoreId());
                // Any par other than 3 or 4, including unusual values, is counted in the par-5
                // bucket.
                if (hole_par2 == 3) {
                    this.p3Cnt++;
                    this.p3Score += hole_score;
                    this.p3Putt += putt;
                } else if (hole_par2 == 4) {
                    this.p4Cnt++;
                    this.p4Score += hole_score;
                    this.p4Putt += putt;
                } else {
                    this.p5Cnt++;
                    this.p5Score += hole_score;
                    this.p5Putt += putt;
                }
                // The score is classified against par. For example, on a par 4 a 2 is
                // eagle-or-better, a 5 is bogey and a 7 counts as triple-or-worse.
                if (hole_score <= hole_par2 - 2) {
                    this.score_eagle_under++;
                } else if (hole_score == hole_par2 - 1) {
                    this.score_birdie++;
                } else if (hole_score == hole_par2) {
                    this.score_par++;
                } else if (hole_score == hole_par2 + 1) {
                    this.score_bogey++;
                } else if (hole_score == hole_par2 + 2) {
                    this.score_double_bogey++;
                } else if (hole_score >= hole_par2 + 3) {
                    this.score_triple_bogey_over++;
                }
                // Holes with putting disabled are left out of every putting-based statistic from
                // here on, though they still count in holeCnt.
                if (!sc.isPuttDisabled()) {
                    this.totalPutts += putt;
                    this.havePuttHoleCnt++;
                }
                if (!sc.isPuttDisabled()) {
                    // Strokes taken before the first putt decide the approach category. For
                    // example, par 4 with a score of 5 and 2 putts gives 3, which is par minus 1:
                    // a bogey-on hole.
                    int scoreNotPutt = hole_score - putt;
                    if (scoreNotPutt <= hole_par2 - 2) {
                        this.parPuttCnt++;
                        this.parPutt += putt;
                    } else if (scoreNotPutt == hole_par2 - 1) {
                        this.bogeyPuttCnt++;
                        this.bogeyPutt += putt;
                    } else if (scoreNotPutt != hole_par2 - 1) {
                        this.otherPuttCnt++;
                        this.otherPutt += putt;
                    }
                }
                if (!sc.isPuttDisabled()) {
                    int scoreNotPutt2 = hole_score - putt;
                    // Reached in regulation when strokes before putting are at most par minus 2.
                    // Every other putt-tracked hole counts as missed, and a recovery means still
                    // finishing at par or better. For example, par 4 with a score of 4 and 1 putt:
                    // 3 before putting, missed, but recovered.
                    if (scoreNotPutt2 <= hole_par2 - 2) {
                        this.girPar++;
                        this.girPutt += putt;
                    } else {
                        this.cnt_not_par_on++;
                        if (hole_score <= hole_par2) {
                            this.cnt_recovery++;
                        }
                        if (scoreNotPutt2 == hole_par2 - 1) {
                            this.girBogey++;
                        }
                    }
                    // The same regulation test is repeated per par so each par type has its own
                    // GIR and one-late shares; the par-5 bucket again takes any par other than 3
                    // or 4.
                    if (hole_par2 == 3) {
                        if (scoreNotPutt2 <= hole_par2 - 2) {
                            this.girPar3Cnt++;
                        } else if (scoreNotPutt2 == hole_par2 - 1) {
                            this.girBogey3Cnt++;
                        }
                        this.havePuttHolePar3Cnt++;
                    } else if (hole_par2 == 4) {
                        if (scoreNotPutt2 <= hole_par2 - 2) {
                            this.girPar4Cnt++;
                        } else if (scoreNotPutt2 == hole_par2 - 1) {
                            this.girBogey4Cnt++;
                        }
                        this.havePuttHolePar4Cnt++;
                    } else {
                        if (scoreNotPutt2 <= hole_par2 - 2) {
                            this.girPar5Cnt++;
                        } else if (scoreNotPutt2 == hole_par2 - 1) {
                            this.girBogey5Cnt++;
                        }
                        this.havePuttHolePar5Cnt++;
                    }
                }
                if (!sc.isPuttDisabled()) {
                    // Putt histogram. Four or more putts share the last bucket.
                    if (putt == 0) {
                        this.putt0Cnt++;
                    }
                    if (putt == 1) {
                        this.putt1Cnt++;
                    }
                    if (putt == 2) {
                        this.putt2Cnt++;
                    }
                    if (putt == 3) {
                        this.putt3Cnt++;
                    }
                    if (putt >= 4) {
                        this.putt4Cnt++;
                    }
                }
                sc.moveToNext();
            }
        }
        // Closing here is why the caller's cursor cannot be read again after this method.
        sc.close();
    }

    /**
     * Counts tee-shot direction on par-3 holes that have a score. The fairway column is read as a
     * plain word, and the cursor is closed when done.
     */
    private void callDriverAccuracy3(ScoreCardCursor sc) {
        for (int i = 0; i < sc.getCount(); i++) {
            sc.moveToPosition(i);
            if (sc.getPar() == 3 && sc.getHoleScore() > 0) {
                try {
                    String fairway = sc.getFairway();
                    if (fairway != null && !fairway.equals("")) {
                        if (fairway.equals("center")) {
                            this.center++;
                        } else if (fairway.equals("right")) {
                            this.right++;
                        } else if (fairway.equals("left")) {
                            this.left++;
                        } else if (fairway.equals("short")) {
                            this.mShort++;
                        } else if (fairway.equals("over")) {
                            this.mOver++;
                        }
                        // Any non-empty value counts toward the total, even one matching none of
                        // the five words, so such holes lower every share.
                        this.hasFairwayTotal++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        sc.close();
    }

    /**
     * Counts one putt for each score detail row whose club, converted by ClubConverter, reads
     * "pt". A new converter and cursor are created for every hole.
     */
    private int getPuttCount(long score_id) {
        ScoreDetailCursor sds = this.mDb.getScoreDetailsByScoreId(score_id);
        ClubConverter mClubConverter = new ClubConverter(this.mContext);
        int putt = 0;
        for (int i = 0; i < sds.getCount(); i++) {
            sds.moveToPosition(i);
            if (mClubConverter.getValue(sds.getClub()).equals("pt")) {
                putt++;
            }
        }
        sds.close();
        return putt;
    }

    /**
     * Derives bunker save and non-par-3 fairway percentages from the round's score rows, looking
     * up each hole's par separately. Exceptions for a single row are printed and that row's counts
     * are skipped, so one bad row does not stop the loop.
     */
    private void getDriverAccuracyAndSandSaves(long round_id, long player_id, AnalysisDetailV2 newItem) {
        ScoreCursor sc = this.mDb.getScores(round_id, player_id);
        if (sc != null) {
            int bunker_cnt = 0;
            int driver_cnt = 0;
            int fairway_center = 0;
            int fairway_left = 0;
            int fairway_right = 0;
            int fairway_over = 0;
            int fairway_short = 0;
            double bunker_save = 0.0d;
            for (int i = 0; i < sc.getCount(); i++) {
                sc.moveToPosition(i);
                try {
                    // A GB value of 1 marks a hole where a bunker was entered. It counts toward
                    // the total even when the hole has no score yet.
                    if (sc.getGB() == 1) {
                        bunker_cnt++;
                        int score = sc.getHoleScore();
                        if (score > 0) {
                            HoleCursor hole = this.mDb.getHole(sc.getHoleId());
                            if (hole != null) {
                                try {
                                    // A save is finishing the hole at par or better after being in
                                    // a bunker.
                                    if (score <= hole.getPar()) {
                                        bunker_save += 1.0d;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                hole.close();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // par stays 0 when the hole is unscored or its lookup fails, so such rows are
                    // treated as non-par-3 and their fairway value still counts.
                    int par = 0;
                    if (sc.getHoleScore() > 0) {
                        HoleCursor hole2 = this.mDb.getHole(sc.getHoleId());
                        if (hole2 != null) {
                            try {
                                par = hole2.getPar();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            hole2.close();
                        }
                    }
                    String fairway = sc.getFairway();
                    // Here only the five known words add to driver_cnt, unlike the par-3 pass,
                    // where any non-empty value counts toward the total.
                    if (fairway != null && !fairway.equals("") && par != 3) {
                        if (fairway.equals("center")) {
                            driver_cnt++;
                            fairway_center++;
                        } else if (fairway.equals("right")) {
                            driver_cnt++;
                            fairway_right++;
                        } else if (fairway.equals("left")) {
                            driver_cnt++;
                            fairway_left++;
                        } else if (fairway.equals("over")) {
                            driver_cnt++;
                            fairway_over++;
                        } else if (fairway.equals("short")) {
                            driver_cnt++;
                            fairway_short++;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            sc.close();
            if (bunker_cnt > 0) {
                // For example, 2 saves from 4 bunker holes gives 50.0.
                newItem.setPercentSaved((float) MathUtil.RoundNumber((bunker_save / ((double) bunker_cnt)) * 100.0d, 2));
            }
            if (driver_cnt > 0) {
                float percentFairwayHit = (float) MathUtil.RoundNumber((((double) fairway_center) / ((double) driver_cnt)) * 100.0d, 2);
                float percentMissedLeft = (float) MathUtil.RoundNumber((((double) fairway_left) / ((double) driver_cnt)) * 100.0d, 2);
                float percentMissedRight = (float) MathUtil.RoundNumber((((double) fairway_right) / ((double) driver_cnt)) * 100.0d, 2);
                float percentMissedOver = (float) MathUtil.RoundNumber((((double) fairway_over) / ((double) driver_cnt)) * 100.0d, 2);
                float percentMissedShort = (float) MathUtil.RoundNumber((((double) fairway_short) / ((double) driver_cnt)) * 100.0d, 2);
                newItem.setPercentFairwayHit(percentFairwayHit);
                newItem.setPercentMissedLeft(percentMissedLeft);
                newItem.setPercentMissedRight(percentMissedRight);
                newItem.setPercentMissedOver(percentMissedOver);
                newItem.setPercentMissedShort(percentMissedShort);
            }
        }
    }

    /**
     * Requests the remote score analysis and passes the AnalysisDetailV2 result to getDataFinish.
     * The dialog is created before the request, and it is dismissed on both success and error.
     */
    public void getCourseAnalysisDataV2(String authToken, String app, String year, String lastmonth, String language, String from, String to, String roundType, String course_ext_id, String category) {
        this.apiInterface.getScoreAnalysisVer2(this.mContext, authToken, app, year, lastmonth, language, from, to, roundType, course_ext_id, category, new ServiceListener<AnalysisDetailV2>() {
            public void onPreExecute() {
                // Each remote method builds a fresh indeterminate dialog with the loading message
                // and stores it in the shared field.
                RoundAnalysisPresenter.this.mDialog = new ProgressDialog(RoundAnalysisPresenter.this.mContext);
                RoundAnalysisPresenter.this.mDialog.setIndeterminate(true);
                RoundAnalysisPresenter.this.mDialog.setMessage(RoundAnalysisPresenter.this.mContext.getString(R.string.msg_now_loading));
            }

            // The result is delivered before the dialog is dismissed.
            public void onPostExecute(AnalysisDetailV2 result) {
                RoundAnalysisPresenter.this.analysisInterface.getDataFinish(result);
                RoundAnalysisPresenter.this.mDialog.dismiss();
            }

            // On failure the view gets no callback, only a toast showing the error's enum name.
            public void onError(Constant.ErrorServer error) {
                RoundAnalysisPresenter.this.mDialog.dismiss();
                Utils.ToastString(RoundAnalysisPresenter.this.mContext, error.name());
            }
        });
    }

    /**
     * Same flow as getCourseAnalysisDataV2, but the result type is AnalysisDetailV2Child and it is
     * delivered through getDataFinishNew.
     */
    public void getCourseAnalysisDataV2New(String authToken, String app, String year, String lastmonth, String language, String from, String to, String roundType, String course_ext_id, String category) {
        this.apiInterface.getScoreAnalysisVer2New(this.mContext, authToken, app, year, lastmonth, language, from, to, roundType, course_ext_id, category, new ServiceListener<AnalysisDetailV2Child>() {
            public void onPreExecute() {
                RoundAnalysisPresenter.this.mDialog = new ProgressDialog(RoundAnalysisPresenter.this.mContext);
                RoundAnalysisPresenter.this.mDialog.setIndeterminate(true);
                RoundAnalysisPresenter.this.mDialog.setMessage(RoundAnalysisPresenter.this.mContext.getString(R.string.msg_now_loading));
            }

            public void onPostExecute(AnalysisDetailV2Child result) {
                RoundAnalysisPresenter.this.analysisInterface.getDataFinishNew(result);
                RoundAnalysisPresenter.this.mDialog.dismiss();
            }

            public void onError(Constant.ErrorServer error) {
                RoundAnalysisPresenter.this.mDialog.dismiss();
                Utils.ToastString(RoundAnalysisPresenter.this.mContext, error.name());
            }
        });
    }

    public void getYardages(String authToken, String year, String lastmonth, String from, String to, String roundType, String course_ext_id, String category) {
        // The arguments go to getYardageAnalysis in a different order from this method's
        // parameters (to, roundType, year, category, from, lastmonth, course_ext_id). The yardage
        // result is passed to getDataYardageFinish.
        this.apiInterface.getYardageAnalysis(this.mContext, authToken, to, roundType, year, category, from, lastmonth, course_ext_id, new ServiceListener<YardageRespone>() {
            public void onPreExecute() {
                RoundAnalysisPresenter.this.mDialog = new ProgressDialog(RoundAnalysisPresenter.this.mContext);
                RoundAnalysisPresenter.this.mDialog.setIndeterminate(true);
                RoundAnalysisPresenter.this.mDialog.setMessage(RoundAnalysisPresenter.this.mContext.getString(R.string.msg_now_loading));
            }

            public void onPostExecute(YardageRespone analysisYardages) {
                RoundAnalysisPresenter.this.analysisInterface.getDataYardageFinish(analysisYardages);
                RoundAnalysisPresenter.this.mDialog.dismiss();
            }

            public void onError(Constant.ErrorServer error) {
                RoundAnalysisPresenter.this.mDialog.dismiss();
                Utils.ToastString(RoundAnalysisPresenter.this.mContext, error.name());
            }
        });
    }
}

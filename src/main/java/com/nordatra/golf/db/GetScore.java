/*
 * Totals a golfer's round from a score-card cursor: strokes, putts and par, plus counts of birdie
 * and par holes. setScoreCardData resets the running counters, walks every row through setScore,
 * and then copies the counters into the public m-prefixed totals, so those fields only hold
 * results after that call. Putts for each hole are counted separately by querying the hole's score
 * details and counting clubs that convert to "pt". mPuttDisable ends up true if any hole in the
 * cursor has putting disabled.
 */
package com.nordatra.golf.db;

import android.content.Context;

import com.nordatra.golf.common.Distance;
import com.nordatra.golf.domain.ClubConverter;

import java.util.ArrayList;

/**
 * ゴルファーごとにSCORE-DETAILからデータを取得するためのクラス
 *
 */
public class GetScore {
    private static final int OUT_POS = 10;
    private boolean mPointDisplayFlg;
    private boolean mYardFlg;/* mYardFlg:yardならTRUE meterならFALSE */
    private Context mContext;
    private GolfDatabase mDb;
    int cntYard = 0;
    int cntPar = 0;
    int cntStroke =	0;
    int cntPutt = 0;
    int cntGameScore = 0;
    int cntBirdieScore = 0;
    int cntParScore = 0;
    int loc;
    int dist;

    public int mTotalPutt;
    public int mTotalStroke;
    public int mTotalPar;
    public int mParScore;
    public int mBirdieScore;
    public boolean mPuttDisable;
    /**
     * コンストラクタ
     * @param context
     * @param dbla
     */
    public GetScore(Context context, GolfDatabase dbla) {
        mContext = context;
        mDb = dbla;
    }

    /**
     * Callers read mTotalStroke, mTotalPutt, mTotalPar, mParScore, mBirdieScore and mPuttDisable
     * after this returns; repeat calls start again from zero because of the resets below.
     */
    public void setScoreCardData(ScoreCardCursor mScoreCardCursor, int score_row_index){

        cntYard = 0;
        cntPar = 0;
        cntStroke =	0;
        cntPutt = 0;
        cntGameScore = 0;
        cntBirdieScore = 0;
        cntParScore = 0;

        mPuttDisable = false;

        setScore(mScoreCardCursor, score_row_index);

        mTotalStroke = cntStroke;
        mTotalPutt   = cntPutt;
        mTotalPar   = cntPar;
        mParScore = cntParScore;
        mBirdieScore = cntBirdieScore;

    }

    private void setScore(ScoreCardCursor mScoreCardCursor, int score_row_index) {

        // Moves the caller's cursor through every row and leaves it on the last one.
        int scoreCnt = mScoreCardCursor.getCount();/*全ホール数取得*/
        for (int roop = 0; roop < scoreCnt; roop++) {
            mScoreCardCursor.moveToPosition(roop);

            /*ホールの位置を合わす*/
            loc = mScoreCardCursor.getHoleNumber();
            if (loc < OUT_POS) {
                loc = mScoreCardCursor.getHoleNumber() - 1;
            }

            // Distance and par are added only for row index 0, so mTotalPar stays 0 for any other
            // index.
            if (score_row_index == 0){
                dist = mScoreCardCursor.getYard();
                // YARD以外
                if (!mYardFlg){
                    dist = Distance.convertYardToMeter(dist);
                }
                cntYard += dist;
                cntPar += mScoreCardCursor.getPar();// 表示するパーを加算
            }

            int cntRowsTmp = mScoreCardCursor.getHoleScore();

            int patt = getPuttCount(mScoreCardCursor.getScoreId());
            boolean mPuttFlag = mScoreCardCursor.isPuttDisabled();

            // Nothing inside the loop sets this back to false, so a later hole with putting
            // enabled cannot clear it.
            if (mPuttFlag == true) {/* Don't count putt */
                mPuttDisable= mPuttFlag;
            }
            // A hole score of 0 counts as unplayed: it is left out of the birdie and par tallies
            // but still adds 0 strokes. For example, par 4 with a score of 3 gives -1 and counts a
            // birdie, and a score of 4 gives 0 and counts a par.
            if (cntRowsTmp != 0) {
                ArrayList<Object> hole = new ArrayList<Object>();
                hole.add(score_row_index);
                hole.add(mScoreCardCursor.getHoleId());

                if ((cntRowsTmp - mScoreCardCursor.getPar()) == -1) {
                    /*BIRDIE*/
                    cntBirdieScore++;
                } else if ((cntRowsTmp - mScoreCardCursor.getPar()) == 0) {
                    /*PAR*/
                    cntParScore++;
                }
            }

            /*各ホールのスコア加算*/
            cntStroke += cntRowsTmp;
            cntPutt += patt;

            /*ポイント*/
            if (mPointDisplayFlg) {
                try {
                    int gamepoint = Integer.parseInt(mScoreCardCursor.getGameScore());
                    cntGameScore += gamepoint;
                } catch (Exception e) {
                }
            }
        }

    }

    /* パター数を取得する
     * @prama	スコアＩＤ
     * @return	パター数
     * */
    private int getPuttCount(long score_id) {
        // This runs one query for each hole in setScore's loop, and the cursor is closed once
        // counting is done.
        ScoreDetailCursor cursor = mDb.getScoreDetailsByScoreId(score_id);
        ClubConverter mClubConverter = new ClubConverter(mContext);
        int count = 0;

        /* パターを数える */
        for(int lp=0;lp<cursor.getCount();lp++) {
            cursor.moveToPosition(lp);
            String mStrClubName = mClubConverter.getValue(cursor.getClub());
            // A score detail counts as a putt only when ClubConverter maps its club to exactly
            // "pt"; an empty cursor gives 0.
            if (mStrClubName.equals("pt")) {
                count++;
            }
        }

        cursor.close();

        return count;
    }

}

/*
 * Defines the callbacks a presenter uses to push score-card data into a view. They cover round and
 * tee info, player names and handicaps, per-hole par and distance, per-player out, in and extras
 * subtotals, round totals, per-hole stroke and putt cells, avatars, load results and activity
 * starts. updateScoreHole and updatePlayerInOutTotal each have a short form and a long form that
 * also carries fairway, green, sand and penalty figures. An implementation may leave callbacks it
 * does not need empty.
 */
package com.nordatra.golf.activity.score_card;

import android.content.Intent;

import com.nordatra.golf.Constant;
import com.nordatra.golf.activity.score_card.object.PlayerObject;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.PlayerObj;

import java.util.ArrayList;

public interface ScoreCardInterface {

	void updateRoundInfo(RoundCursor rc);

	void updateTableData(ArrayList<PlayerObject> alPlayerObject);

	void setTeeName(String name);

	void updatePlayerName(String p, int pos);

	void updatePlayerDhcp(float hdcp, int pos);

	/**
	 * The short form gives one hole's distance and par; the long form adds the farthest distance
	 * and per-hole statistics.
	 */
	void updateScoreHole(int pos, int distance, int par);
	void updateScoreHole(int pos, int distance, int distance_farest, int par, int direction, int Ob, int sand, int difGir, String displayFairway);

	/**
	 * Delivers the out subtotal together with the round totals and their text forms for one player
	 * row.
	 */
	void updatePlayerOut(int radio, int scoreGame, int strokeTotal, int parTotal,
                         int puttTotal, int outStrokTotal, int outParTotal, int outGameTotal,
                         String strokeTotalWithPutt, String strokeOutTotalWithPutt,
                         boolean isPuttDisabledRound);

	void updatePlayerStableOut(int radio, int strokeTotal, int strokeTotalWithHDCP,
                               int strokeOutTotalWithHDCP, int outGameWithHDP);

	/**
	 * Delivers the in subtotal for one player row; the final flag marks a putt-disabled round in
	 * the shown implementation.
	 */
	void updatePlayerIn(int radio, int stroke, int parTotal, int puttTotal,
			int inGameTotal, boolean isFlgPutJigen);

	void updatePlayerStableIn(int radio, int stroke, int inGameTotal);

	void updatePlayerExtras(int radio, int extraStroke, int parTotal,
			int puttTotal, int extraGameTotal, boolean isFlgPutJigen);

	void updatePlayerStableExtras(int radio, int extraStroke, int extraGameTotal);

	void updatePlayerInOutTotal(boolean isStable, int parTotal, int yardTotal,
			int outPar, int inPar, int inYard, int outYard);

	void updatePlayerInOutTotal(boolean isStable, int parTotal,
                                        int yardTotal, int outPar, int sandShot,
                                        int inFairway, int inGir, int inOb, int inWaterHazard,
                                        int inPar, int inYard, int outYard, int outFairway,
                                        int outGir, int outSandShot, int outOb, int outWaterHazard,
                                        int totalFairway, int totalGir, int totalSandShot, int totalOb,
                                        int totalWaterHazard, boolean isExtras, int extraFairway,
                                        int extraGir, int extraSandShot, int extraOb, int extraWaterHazard);

	/**
	 * Fills one hole cell for one player; the implementation uses the stroke value and the final
	 * flag to decide whether the cell counts as empty.
	 */
	void updatePlayerStrokePutt(int radio, int pos, int stroke, String strokeStr,
			int par, long holeId, String putt, String sEctra, int pos2,
			boolean isFlgPutJigen);

    void updatePlayerAvatar(PlayerCursor mPlayerCursor, int pos, int hasNextAvatar);
    void updatePlayerAvatarGift(PlayerObj mPlayerCursor, int pos, int hasNextAvatar);

	/**
	 * Reports the outcome of a data load as a status code and a server error value.
	 */
	void postExcuteLoadData(int status, Constant.ErrorServer response);

	void startActivityListener(Intent mIntent);

}

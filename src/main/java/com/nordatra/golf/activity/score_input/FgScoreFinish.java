/*
 * Shows the end-of-round summary for up to four players: strokes, putts, avatar, display name, a
 * total with over-par text and, when a handicap is stored, a net score. Whenever the view is
 * created or its visibility hint changes, the round, tee and player ids are copied from the
 * hosting activity, handicaps are reloaded into a map, and each player's score card is read from
 * the database. The half-score mode setting picks the path. Half-score rounds sum strokes from
 * half-score records and leave putts blank, while normal rounds take stroke and putt totals from
 * GetScore after loading the score card into it. Each path casts getActivity() to a different
 * activity class, so the host must match the mode.
 */
package com.nordatra.golf.activity.score_input;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.db.GetScore;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.RoundPlayerCursor;
import com.nordatra.golf.db.ScoreCardCursor;
import com.nordatra.golf.domain.ScoreObj;

import java.util.ArrayList;
import java.util.HashMap;

public class FgScoreFinish extends FgBase
{
    /**
     * The four player rows in fg_hole_score_sum. Index i here matches index i in arrViewPlayer and
     * playersId, so at most four players are shown.
     */
    int[] viewPlayerid = { R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4 };
    /**
     * Filled in onCreateView, where every row starts INVISIBLE. The display methods reveal only
     * rows that have a player, so with two players, rows three and four stay hidden.
     */
    View[] arrViewPlayer = new View[4];

    long[] playersId;
    private long mRoundId;
    private long mTeeId;
    private long mTeeIdExtras9;

	private GetScore getScore;

    public FgScoreFinish()
    {

    }
    /**
     * Maps a player id to the handicap from its round-player record. A player with no record has
     * no key and gets no NET part. The map is cleared and refilled on each display.
     */
    private HashMap<Long, Float> mHandicaps = new HashMap<Long, Float>();

    /**
     * Sets the ids before the fragment is attached. Both display methods overwrite them from the
     * activity anyway.
     */
    public static FgScoreFinish getIns(long roundId, long teeid, long teeExtras9Id, long[] playersId)
    {
        FgScoreFinish f = new FgScoreFinish();
        f.playersId = playersId;
		f.mRoundId = roundId;
		f.mTeeId = teeid;
        f.mTeeIdExtras9 = teeExtras9Id;
        return f;
    }

    /**
     * Returns this so calls can be chained. Both display methods use it to copy the activity's
     * current ids.
     */
    public FgScoreFinish setData(long roundId, long teeid, long teeExtras9Id, long[] playersId)
    {
        this.playersId = playersId;
		this.mRoundId = roundId;
		this.mTeeId = teeid;
        this.mTeeIdExtras9 = teeExtras9Id;

        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        viewMain = inflater.inflate(R.layout.fg_hole_score_sum, container, false);

        for (int i = 0; i < viewPlayerid.length; i++)
        {
            arrViewPlayer[i] = viewMain.findViewById(viewPlayerid[i]);
            arrViewPlayer[i].setVisibility(View.INVISIBLE);
        }

        return viewMain;
    }

    /**
     * Rebuilds the summary when the visibility hint changes. The isAdded and viewMain checks skip
     * calls that arrive before onCreateView has inflated the rows.
     */
    @Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		if (isAdded() && viewMain != null) {
			if (YgoSettings.isHalfScoreMode(getActivity())) {
				displaySummaryHalfScore();
			} else {
				displaySumaryScore();
			}

		}
	}

	/**
	 * Fills the rows once the view exists, covering the first display when the visibility hint
	 * came too early.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (YgoSettings.isHalfScoreMode(getActivity())) {
			displaySummaryHalfScore();
		} else {
			displaySumaryScore();
		}
	}

	private void displaySummaryHalfScore() {
		HalfScoreInput activity = (HalfScoreInput) getActivity();
		setData(activity.mRoundId, activity.mTeeId, activity.mTeeExtras9Id, activity.mPlayerIds);

		GolfDatabase db = GolfDatabase.getInstance(getActivity());

		if (playersId != null && playersId.length > 0) {
			mHandicaps.clear();
			for (long playerId : playersId) {
				RoundPlayerCursor rpc = db.getRoundPlayerByRoundIdAndPlayerId(mRoundId, playerId);

				if (rpc != null && rpc.getCount() > 0) {
					mHandicaps.put(playerId, rpc.getPlayerHdcp());
				}
			}
		}

		// Init Utils object
        getScore = new GetScore(getActivity(), db);

		for (int i = 0; i < viewPlayerid.length; i++) {
			// Slots past the player count stay invisible; with three players, i = 3 is skipped.
			if (i >= playersId.length) {
				continue;
			}
			arrViewPlayer[i].setVisibility(View.VISIBLE);

			long playerId = playersId[i];
			ScoreCardCursor scoreCardCursor = db.getScoreCard(mRoundId, playerId, mTeeId, mTeeIdExtras9);

			// Get total par of this round
			int totalPar = 0;
			if (scoreCardCursor != null && scoreCardCursor.getCount() > 0) {
				// Par is summed over every score card row, whether or not the hole has a score.
				// The normal path counts only scored holes.
				for (int x = 0; x < scoreCardCursor.getCount(); x++) {
					scoreCardCursor.moveToPosition(x);
					totalPar += scoreCardCursor.getPar();
				}
				// Rewinds the cursor so GetScore reads from the first row.
				scoreCardCursor.moveToFirst();
			}
            getScore.setScoreCardData(scoreCardCursor, 0);

			scoreCardCursor.close();

			// Get the profile of this player
			PlayerCursor playerCursor = db.getPlayerById(playerId);

			// Calculate total stroke
			ArrayList<ScoreObj> arrScoreObj = db.getHalfScoreByRoundAndPlayerId(mRoundId, playerId);
			int totalStroke = 0;

			// Strokes come from the half-score records rather than from the score card.
			if (arrScoreObj != null && arrScoreObj.size() > 0) {
				for (ScoreObj scoreObj : arrScoreObj) {
					totalStroke += scoreObj.getTotalShot();
				}
			}

			TextView shotsTextView = (TextView)arrViewPlayer[i].findViewWithTag("shots");
			if (shotsTextView != null) {
				shotsTextView.setText(totalStroke+"");
			}

			TextView puttsTextView = (TextView)arrViewPlayer[i].findViewWithTag("putts");
			if (puttsTextView != null) {
				// Putts are always left blank in this mode.
				puttsTextView.setText("");
			}

	    		// The avatar view is found by a resource name with the row index appended, so each
	    		// row needs a view named partner_player_image_finish0 to
	    		// partner_player_image_finish3.
	    		int partner_player_image_finish = getResources().getIdentifier("partner_player_image_finish" + i, "id", getContext().getPackageName());
	        ProfileUtils.displayAvatar((AvatarImageLayout) arrViewPlayer[i].findViewById(partner_player_image_finish),
					playerCursor.getAvatar(),
					playerCursor.getNickName(),
					playerCursor.getLastName(),
					playerCursor.getFirstName(),
					playerCursor.getName(),
					playerCursor.getGender(),
					playerCursor.getOwnerFlg() == 1);

			String playerName = GolfTop.getProfileName(getActivity(), playerId, playerCursor.getName());

			TextView playernameTv = (TextView)arrViewPlayer[i].findViewWithTag("playername");
			if (playernameTv != null) {
				playernameTv.setText(playerName);
			}

			// Putts are passed as 0 with the disable flag true, so the text has no P part. For
			// example, 45 strokes on par 36 gives "Total: 45 (+9)".
			String scoreTotalTxt = "Total: " + createTotalScoreText(totalStroke, totalStroke - totalPar, 0, true);

			if (mHandicaps != null && mHandicaps.containsKey(playerId)) {
				// A stored value of 99 is skipped; parseToHdcpDisplay shows that same value as
				// "-".
				if (mHandicaps.get(playerId) != null && (mHandicaps.get(playerId) != 99f)) {
					// Net equals (strokes × 10 − round(handicap × 10)) / 10, so the handicap
					// counts to one decimal. For example, 90 strokes with handicap 12.34 gives
					// (900 − 123) / 10 = 77.7, and the appended text reads " NET 77.7 (12.34)".
					scoreTotalTxt += " NET " +
							((float)(totalStroke*10) - (float)Math.round(mHandicaps.get(playerId)*10)) / (float)10 + " (" + parseToHdcpDisplay(mHandicaps.get(playerId)) + ")";
				}
			}

			TextView totalScore = (TextView)arrViewPlayer[i].findViewWithTag("score_total");
			if (totalScore != null) {
				totalScore.setText(scoreTotalTxt);
			}

		}
	}

	/**
	 * Normal path: stroke and putt totals come from GetScore, and par counts only holes that have
	 * a score.
	 */
	private void displaySumaryScore() {
		// get data from activity
        ActivityInputScoreNew activity = (ActivityInputScoreNew) getActivity();
        setData(activity.mRoundId, activity.mTeeId, activity.mTeeExtras9Id, activity.mPlayerIds);
		GolfDatabase db = GolfDatabase.getInstance(getActivity());

		if (playersId != null && playersId.length > 0) {
			mHandicaps.clear();
			for (long playerId : playersId) {
				RoundPlayerCursor rpc = db.getRoundPlayerByRoundIdAndPlayerId(mRoundId, playerId);

				if (rpc != null && rpc.getCount() > 0) {
					mHandicaps.put(playerId, rpc.getPlayerHdcp());
				}
			}
		}
		// Init Utils object
        getScore = new GetScore(getActivity(), db);

		for (int i = 0; i < viewPlayerid.length; i++) {
			if (i >= playersId.length) {
				continue;
			}
			arrViewPlayer[i].setVisibility(View.VISIBLE);

            long playerId = playersId[i];
			ScoreCardCursor scoreCardCursor = db.getScoreCard(mRoundId, playerId, mTeeId, mTeeIdExtras9);

			// Get total par of played holes and whether putts are disabled
			int totalPar = 0;
			boolean isPuttDisabled = false;

			if (scoreCardCursor != null && scoreCardCursor.getCount() > 0) {
				for (int x = 0; x < scoreCardCursor.getCount(); x++) {
					scoreCardCursor.moveToPosition(x);
                    // Only holes with a score above zero add par, so over-par reflects holes
                    // played so far. If nine scored holes total par 36 and the player took 40
                    // strokes, the text shows +4.
                    if (scoreCardCursor.getHoleScore() > 0) {
                        totalPar += scoreCardCursor.getPar();
                    }
                    // A single putt-disabled hole is enough to blank the putts field; the loop
                    // goes on, so par is still summed over every scored hole.
                    if (scoreCardCursor.isPuttDisabled()) {
                        isPuttDisabled = true;
                    }
				}
				// Rewinds the cursor so GetScore reads from the first row.
				scoreCardCursor.moveToFirst();
			}
            // GetScore computes mTotalStroke, mTotalPutt and mPuttDisable from the cursor. The
            // lines below read these fields, so this call must come before them.
            getScore.setScoreCardData(scoreCardCursor, 0);

			scoreCardCursor.close();

			// Get the profile of this player
			PlayerCursor playerCursor = db.getPlayerById(playerId);

            TextView shotsTextView = (TextView)arrViewPlayer[i].findViewWithTag("shots");
			if (shotsTextView != null) {
                shotsTextView.setText(getScore.mTotalStroke+"");
			}

			TextView puttsTextView = (TextView)arrViewPlayer[i].findViewWithTag("putts");

			if (puttsTextView != null) {
                puttsTextView.setText(Integer.toString(getScore.mTotalPutt));
				// The putts field is blanked when any hole disables putts. The total text instead
				// follows getScore.mPuttDisable.
				if (isPuttDisabled) {
					puttsTextView.setText("");
				}
			}

	        int partner_player_image_finish = getResources().getIdentifier("partner_player_image_finish" + i, "id", getContext().getPackageName());
	        ProfileUtils.displayAvatar((AvatarImageLayout) arrViewPlayer[i].findViewById(partner_player_image_finish),
					playerCursor.getAvatar(),
					playerCursor.getNickName(),
					playerCursor.getLastName(),
					playerCursor.getFirstName(),
					playerCursor.getName(),
					playerCursor.getGender(),
					playerCursor.getOwnerFlg() == 1);

			String playerName = GolfTop.getProfileName(getActivity(), playerId, playerCursor.getName());

			TextView playernameTv = (TextView)arrViewPlayer[i].findViewWithTag("playername");
			if (playernameTv != null) {
				playernameTv.setText(playerName);
			}

            // For example, 85 strokes, par 72 and 30 putts with putts enabled gives "Total: 85
            // (+13) - P30".
            String scoreTotalTxt = "Total: " + createTotalScoreText(getScore.mTotalStroke, getScore.mTotalStroke - totalPar, getScore.mTotalPutt, getScore.mPuttDisable);

			if (mHandicaps != null && mHandicaps.containsKey(playerId)) {
				if (mHandicaps.get(playerId) != null && (mHandicaps.get(playerId) != 99f)) {
					scoreTotalTxt += " NET " +
							((float)(getScore.mTotalStroke*10) - (float)Math.round(mHandicaps.get(playerId)*10)) / (float)10 + " (" + parseToHdcpDisplay(mHandicaps.get(playerId)) + ")";
				}
			}

			TextView totalScore = (TextView)arrViewPlayer[i].findViewWithTag("score_total");
			if (totalScore != null) {
				totalScore.setText(scoreTotalTxt);
			}

		}
	}
	
	/**
	 * The value 99 shows as "-". A negative handicap shows with a plus sign, so −2.5 becomes
	 * "+2.5". Any other value is shown as is, so 10.0 stays "10.0".
	 */
	protected String parseToHdcpDisplay(float hdcp) {
		if (hdcp == 99f) {
			return "-";
		} else if (hdcp < 0){
			return "+" + Math.abs(hdcp);
		} else {
			return String.valueOf(hdcp);
		}
	}

    /**
     * overPar gets a "+" only when it is positive; 0 shows as "0" and −3 as "-3". The putt suffix
     * is dropped when isPuttDisable is true.
     */
    private String createTotalScoreText(int score, int overPar, int putt, boolean isPuttDisable) {
        String overParStr = (overPar > 0 ? "+" : "") + overPar;

        if (isPuttDisable) {
            return score + " (" + overParStr + ")";
        }
        return score + " (" + overParStr + ") - P" + putt;
    }
}

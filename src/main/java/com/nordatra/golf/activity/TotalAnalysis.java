/*
 * Computes the owner player's score statistics over rounds from the last three months, the last
 * six months or all time. The work runs on an AnalysisThread while a non-cancelable progress
 * dialog is showing. onCreate binds the label views by generated resource names, loads the owner
 * id, then starts the thread. computeStatistics walks each round's hole scores, counts putts per
 * hole from its shot rows, and posts every figure to the views through runOnUiThread. The term
 * dialog's listener objects are built with this activity, and DismissProgressHandler is built with
 * it when the fields are initialised.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleScoreCursor;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.score.ScoreTypeResolver;
import com.nordatra.golf.util.NumberFormatter;
import com.nordatra.golf.util.ViewCleaner;

import java.util.ArrayList;
import java.util.Calendar;

public class TotalAnalysis extends GolfActivity implements View.OnClickListener
{
    
    /**
     * Walks every shot row of one hole score and counts those whose shot type resolves to "pt". A
     * hole with no shot rows gives 0. A new resolver is created on each call.
     */
    private int countPutts(long holeScoreId)
    {
        ScoreCursor scoreCursor = database.getShotCursor(holeScoreId);
        ScoreTypeResolver resolver = new ScoreTypeResolver(this);
        int numPutts = 0;
        int numScores = scoreCursor.getCount();
        int i = 0;
        do
        {
            if(i >= numScores)
                break;
            scoreCursor.moveToPosition(i);
            String evaluation = resolver.resolve(scoreCursor.getShotTypeId());
            if(evaluation.equals("pt"))
                numPutts++;
            i++;
        } while(true);
        scoreCursor.close();
        return numPutts;
    }
    
    /**
     * Looks up views by composed names such as score_analysis_score3_player1. The loop binds 2
     * target, 3 stroke, 7 score, 1 putt and 2 gir views. getIdentifier returns 0 for a name that
     * does not exist. These lists must be filled before computeStatistics indexes into them.
     */
    private void bindViews()
    {
        termButton = (Button)findViewById(R.id.analysis_term_btn);
        termButton.setOnClickListener(this);
        playerLabelView = (TextView)findViewById(R.id.score_analysis_label_player1);
        targetViews = new ArrayList();
        strokeViews = new ArrayList();
        scoreViews = new ArrayList();
        puttViews = new ArrayList();
        girViews = new ArrayList();
        for(int index = 1; index <= 7; index++)
        {
            if(index <= 2)
            {
                int targetId = resources.getIdentifier("score_analysis_target" + index + "_player1", "id", getPackageName());
                targetViews.add((TextView)findViewById(targetId));
            }
            if(index <= 3)
            {
                int strokeId = resources.getIdentifier("score_analysis_stroke" + index + "_player1", "id", getPackageName());
                strokeViews.add((TextView)findViewById(strokeId));
            }
            if(index <= 7)
            {
                int scoreId = resources.getIdentifier("score_analysis_score" + index + "_player1", "id", getPackageName());
                scoreViews.add((TextView)findViewById(scoreId));
            }
            if(index <= 1)
            {
                int puttId = resources.getIdentifier("score_analysis_putt" + index + "_player1", "id", getPackageName());
                puttViews.add((TextView)findViewById(puttId));
            }
            if(index <= 2)
            {
                int girId = resources.getIdentifier("score_analysis_gir" + index + "_player1", "id", getPackageName());
                girViews.add((TextView)findViewById(girId));
            }
        }

    }
    
    private void loadPlayerInfo()
    {
        // The owner's id set here is the player whose hole scores computeStatistics reads, so this
        // must run before the thread starts.
        PlayerCursor playerCursor = database.getOwnerPlayer();
        playerLabelView.setText(playerCursor.getPlayerName());
        playerId = playerCursor.getPlayerId();
        playerCursor.close();
    }
    
    final void showAnalysisProgress()
    {
        progressDialog = new ProgressDialog(this);
        // Style 0 is ProgressDialog.STYLE_SPINNER. The dialog cannot be cancelled by the user.
        progressDialog.setProgressStyle(0);
        progressDialog.setTitle(resources.getString(R.string.sa_progress_title));
        progressDialog.setMessage(resources.getString(R.string.sa_progress_message));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The thread starts only after the views and playerId are set in onCreate.
        new AnalysisThread(this).start();
    }
    
    final void computeStatistics()
    {
        // Seven zero counters are created. Only slots 1 to 6 are ever incremented, and slot 0
        // stays at 0.
        ArrayList scoreDistribution = new ArrayList();
        int index = 0;
        do
        {
            if(index >= 7)
                break;
            scoreDistribution.add(Integer.valueOf(0));
            index++;
        } while(true);

        int monthsBack = 0;
        // termIndex 0 means three months, 1 means six months and 2 means all rounds (monthsBack
        // 0). Any other value falls back to three months.
        switch(termIndex) {
	        case 0:
	        	monthsBack = 3;
	        	break;
	        case 1:
	        	monthsBack = 6;
	        	break;
	        case 2:
	        	monthsBack = 0;
	        	break;
	        default:
	        	monthsBack = 3;
	        	break;
        }

        RoundCursor roundCursor = null;
		if (monthsBack == 0)
			roundCursor = database.getAllRounds();
		else {
			// The cut-off is midnight on the same day of the month, monthsBack months earlier.
			// Calendar.add clamps the day when the target month is shorter, so day 31 becomes that
			// month's last day.
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -(monthsBack));
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			roundCursor = database.getRoundsSince(calendar.getTimeInMillis());
		}
		roundCursor.moveToFirst();

        int par3Strokes = 0;
        int par3Holes = 0;
        int par4Strokes = 0;
        int par4Holes = 0;
        int otherStrokes = 0;
        int otherHoles = 0;
        int numHoles = 0;
        int numRounds = 0;
        int fullRounds18 = 0;
        int fullRoundStrokes = 0;
        int par3GirCount = 0;
        int par4GirCount = 0;
        int totalPutts = 0;        
        
        HoleScoreCursor holescoreCursor;
        do
        {
            if(roundCursor.isAfterLast()) break;
            long roundId = roundCursor.getRoundId();
            long teeId = roundCursor.getTeeId();
            holescoreCursor = database.getHoleScores(roundId, playerId, teeId);
            // numHoles3 counts the scored holes in this round only. numHoles4 continues the
            // running total carried in numHoles.
            int numHoles3 = 0;
            int strokes = 0;
            holescoreCursor.moveToFirst();
            int numHoles4 = numHoles;
            do
            {
                if(holescoreCursor.isAfterLast())
                    break;
                int numStrokes = holescoreCursor.getStrokes();
                // A hole with 0 strokes is treated as unplayed and left out of every total.
                if(numStrokes != 0)
                {
                    numHoles4++;
                    numHoles3++;
                    strokes += numStrokes;
                    int par = holescoreCursor.getPar();
                    int numPutts = countPutts(holescoreCursor.getHoleScoreId());
                    // Holes are split into par 3, par 4 and every other par, for example par 5.
                    if(par == 3)
                    {
                        par3Strokes += numStrokes;
                        par3Holes++;
                    } else
                    {
                        if(par == 4)
                        {
                            par4Strokes += numStrokes;
                            par4Holes++;
                        } else
                        {
                            otherStrokes += numStrokes;
                            otherHoles++;
                        }
                    }
                    // Each scored hole lands in exactly one slot: 1 for par-2 or better, 2 for
                    // par-1, 3 for par, 4 for par+1, 5 for par+2, and 6 for par+3 or worse. For
                    // example, par 4 played in 6 strokes goes to slot 5.
                    if(numStrokes <= par - 2)
                        scoreDistribution.set(1, Integer.valueOf(((Integer)scoreDistribution.get(1)).intValue() + 1));
                    else
                    if(numStrokes == par - 1)
                        scoreDistribution.set(2, Integer.valueOf(((Integer)scoreDistribution.get(2)).intValue() + 1));
                    else
                    if(numStrokes == par)
                        scoreDistribution.set(3, Integer.valueOf(((Integer)scoreDistribution.get(3)).intValue() + 1));
                    else
                    if(numStrokes == par + 1)
                        scoreDistribution.set(4, Integer.valueOf(((Integer)scoreDistribution.get(4)).intValue() + 1));
                    else
                    if(numStrokes == par + 2)
                        scoreDistribution.set(5, Integer.valueOf(((Integer)scoreDistribution.get(5)).intValue() + 1));
                    else
                    if(numStrokes >= par + 3)
                        scoreDistribution.set(6, Integer.valueOf(((Integer)scoreDistribution.get(6)).intValue() + 1));
                    totalPutts += numPutts;
                    // Strokes minus putts is checked against par. With par 4, 5 strokes and 3
                    // putts give 2 (par-2), which counts in par4GirCount. 5 strokes and 2 putts
                    // give 3 (par-1), which counts in par3GirCount.
                    if(numStrokes - numPutts <= par - 2)
                        par4GirCount++;
                    else
                    if(numStrokes - numPutts == par - 1)
                        par3GirCount++;
                }
                holescoreCursor.moveToNext();
            } while(true);
            holescoreCursor.close();
            // a round counts only if at least one hole was scored in it
            if(numHoles != numHoles4)
                numRounds++;
            // Only a round with exactly 18 scored holes feeds the average shown in scoreViews slot
            // 0.
            if(numHoles3 == 18)
            {
                fullRounds18++;
                fullRoundStrokes += strokes;
            }
            roundCursor.moveToNext();
            // The running hole total is only updated here, after the round-count check compares it
            // with numHoles4.
            numHoles = numHoles4;
        } while(true);
		roundCursor.close();
		setTextOnUiThread((TextView)targetViews.get(0), (new StringBuilder()).append(numRounds).toString());
        setTextOnUiThread((TextView)targetViews.get(1), (new StringBuilder()).append(numHoles).toString());
        // With no scored holes, only the round and hole counts are written, and every other view
        // keeps its previous text. For example, 36 holes with 6 pars shows 6/36*100 = 16.67 passed
        // to roundTo with 1 place.
        if(numHoles > 0)
        {
            if(par3Holes != 0)
                setTextOnUiThread((TextView)strokeViews.get(0), (new StringBuilder()).append("").append(NumberFormatter.roundTo((double)par3Strokes / ((double)par3Holes), 3)).toString());
            if(par4Holes != 0)
                setTextOnUiThread((TextView)strokeViews.get(1), (new StringBuilder()).append("").append(NumberFormatter.roundTo((double)par4Strokes / ((double)par4Holes), 3)).toString());
            if(otherHoles != 0)
                setTextOnUiThread((TextView)strokeViews.get(2), (new StringBuilder()).append("").append(NumberFormatter.roundTo((double)otherStrokes / ((double)otherHoles), 3)).toString());
            if(fullRounds18 > 0)
                setTextOnUiThread((TextView)scoreViews.get(0), (new StringBuilder(String.valueOf(NumberFormatter.roundTo((double)fullRoundStrokes / ((double)fullRounds18), 1)))).toString());
            setTextOnUiThread((TextView)scoreViews.get(1), (new StringBuilder(String.valueOf(NumberFormatter.roundTo((double)((Integer)scoreDistribution.get(1)).intValue() / ((double)numHoles) * 100D, 1)))).append("%").toString());
            setTextOnUiThread((TextView)scoreViews.get(2), (new StringBuilder(String.valueOf(NumberFormatter.roundTo((double)((Integer)scoreDistribution.get(2)).intValue() / ((double)numHoles) * 100D, 1)))).append("%").toString());
            setTextOnUiThread((TextView)scoreViews.get(3), (new StringBuilder(String.valueOf(NumberFormatter.roundTo((double)((Integer)scoreDistribution.get(3)).intValue() / ((double)numHoles) * 100D, 1)))).append("%").toString());
            setTextOnUiThread((TextView)scoreViews.get(4), (new StringBuilder(String.valueOf(NumberFormatter.roundTo((double)((Integer)scoreDistribution.get(4)).intValue() / ((double)numHoles) * 100D, 1)))).append("%").toString());
            setTextOnUiThread((TextView)scoreViews.get(5), (new StringBuilder(String.valueOf(NumberFormatter.roundTo((double)((Integer)scoreDistribution.get(5)).intValue() / ((double)numHoles) * 100D, 1)))).append("%").toString());
            setTextOnUiThread((TextView)scoreViews.get(6), (new StringBuilder(String.valueOf(NumberFormatter.roundTo((double)((Integer)scoreDistribution.get(6)).intValue() / ((double)numHoles) * 100D, 1)))).append("%").toString());
            setTextOnUiThread((TextView)puttViews.get(0), (new StringBuilder()).append("").append(NumberFormatter.roundTo((double)totalPutts / ((double)numHoles), 3)).toString());
            // par4GirCount fills gir view 0 and par3GirCount fills gir view 1, each as a share of
            // all scored holes.
            setTextOnUiThread((TextView)girViews.get(0), (new StringBuilder(String.valueOf(NumberFormatter.round((double)par4GirCount / ((double)numHoles) * 100D)))).append("%").toString());
            setTextOnUiThread((TextView)girViews.get(1), (new StringBuilder(String.valueOf(NumberFormatter.round((double)par3GirCount / ((double)numHoles) * 100D)))).append("%").toString());
        }
    }

    /** computeStatistics runs on AnalysisThread; each figure is shown from the main thread. */
    private void setTextOnUiThread(final TextView view, final String text)
    {
        runOnUiThread(() -> view.setText(text));
    }

    public void onClick(View view)
    {
        switch(view.getId())
        {
        case R.id.analysis_term_btn:
        	// Dialog 1 lets the user choose the term.
        	showDialog(1);
            break;
        default:
        	break;
        }
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.total_analysis);
        database = GolfDatabase.getInstance(this);
        resources = getResources();
        // Starts with the three-month term before the first analysis runs.
        termIndex = 0;
        analysisState = 0;
        bindViews();
        loadPlayerInfo();
        showAnalysisProgress();
        initCommon();
    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
        Dialog dialog = null;
    	switch (id) {
        case 1:
            // The choice list preselects termIndex as it was when the dialog was first built,
            // because managed dialogs are created only once.
            dialog = new AlertDialog.Builder(this)
                    .setIcon(R.drawable.alert_dialog_icon)
                    .setTitle(R.string.menu_specify_term_title)
                    .setSingleChoiceItems(R.array.analysis_term,
                            termIndex,
                            new TermChoiceListener(this))
                    .setPositiveButton(R.string.ok,
                            new TermConfirmListener(this))
                    .setNegativeButton(R.string.cancel,
                            new TermCancelListener(this)).create();
            break;
        }
        return dialog;
    }

    protected void onDestroy()
    {
        ViewCleaner.cleanUp(findViewById(R.id.total_analysis));
        super.onDestroy();
    }

    
    /**
     * Set to 0 in onCreate. It is not read in this class.
     */
    int analysisState;
    private GolfDatabase database;
    private long playerId;
    private Resources resources;
    private TextView playerLabelView;
    int termIndex;
    Button termButton;
    private ArrayList targetViews;
    private ArrayList strokeViews;
    private ArrayList scoreViews;
    private ArrayList puttViews;
    private ArrayList girViews;
    ProgressDialog progressDialog;
    Handler handler = new DismissProgressHandler(this);
}

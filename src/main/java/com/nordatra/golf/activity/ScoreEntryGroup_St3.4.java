package com.nordatra.golf.activity;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.RoundPlayerCursor;
import com.nordatra.golf.db.ScoreCardCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.utils.PointInputUtils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.InputScoreTabView;
import com.nordatra.golf.view.KeypadView;
import com.nordatra.golf.view.ScoreInputView;
import com.nordatra.golf.view.ViewPagerEx;
import io.repro.android.Repro;
import java.util.ArrayList;
import java.util.List;

public class ScoreEntryGroup_St3 extends GolfActivity implements
		View.OnClickListener, KeypadView.KeypadListener {
	private static final String TAG = "ScoreEntryGroup_St3" + "-golf";

    /**
     * Selected player tab, 1-based (1..4).
     */
    private int tagPlayer = 1;
    private ArrayList<InputScoreTabView> views;
    private View tabPlayer1, tabPlayer2, tabPlayer3, tabPlayer4;
    private ViewPagerEx viewPager;
    private boolean point_first_times = true;
    private List<ScoreInputView> scoreInputViews;

    private int mRoundTotalPar = 0;
    private long mRoundId;
    private int mPar;

    private int[] oldScoreList = new int[] { 0, 0, 0, 0 };
    /**
     * Per-player hole score, indexed by tab number - 1. -1 means not yet loaded from the view.
     */
    private int[] scoreList = new int[] { -1, -1, -1, -1 };
    private boolean[] hasEditedPuttList = new boolean[] { false, false, false,
            false };

    // tee ids (including the extras9 tee) and current hole
    private long mTeeId;
    private long mTeeExtras9Id;
    private long mHoleId;

    // totals and goal of each player.
    private int[] mTotalScoreList;
    private int[] mTotalPuttList;
    private int[] mTotalPar;
    private int[] mGoalList;

    private GolfDatabase mDb;
    private long[] mPlayerIds;

    private GridAdapter mGridAdapter;
    private EditGoalAdapter mGoalAdapter;

    public void saveData(long playerId, int value, int valuePutt,
                         boolean isCanNC) {

        // Normalises the input before saving. With a score, a putt count of -1 means the putts are
        // unknown, so the hole is flagged CanNC with 0 putts. With no score, CanNC is cleared and
        // putts forced to 0.
        if (value > 0) {
            if (valuePutt == -1) {
                isCanNC = true;
                valuePutt = 0;
            }
        } else {
            isCanNC = false;
            valuePutt = 0;
        }

        YgoLog.i("CanNC", "Saved: " + playerId + "; score: " + value + "; puttString: " + valuePutt + "; disable: " + isCanNC);


        ScoreCursor currentScore = mDb.getScore(mRoundId, mHoleId, playerId);

        if (currentScore == null) {
            return;
        }
        long scoreId = currentScore.getId();
        // The hole is rebuilt from scratch: old stroke rows are dropped and the score reset to 0
        // (keeping the CanNC flag), then one plusScore call is made per stroke.
        mDb.deleteScoreDetails(scoreId);
        mDb.updateScore(scoreId, 0, isCanNC);

        for (int i = 0; i < value; i++) {
            mDb.plusScore(scoreId);
        }

        ScoreDetailCursor cursor = mDb.getScoreDetailsByScoreId(scoreId);
        int i = 0;
        cursor.moveToLast();
        // Walks back from the last stroke row and marks the last valuePutt strokes as putts,
        // clearing their shot location. For example, value 5 and valuePutt 2 turn strokes 4 and 5
        // into putts. Nothing is marked when isCanNC is set, and the loop stops early if there are
        // fewer rows than putts.
        while (!cursor.isBeforeFirst() && i < valuePutt && !isCanNC ) {
            mDb.updateScoreDetail(cursor.getId(), getResources()
                    .getString(R.string.club_pt), "");
            mDb.updateShotLocation(cursor.getId(), 0, 0);
            i++;
            cursor.moveToPrevious();
        }
        cursor.close();

        if (value == 0) {
            mDb.updateScore(mRoundId, mHoleId, playerId, "", "", false, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        final View rl = findViewById(R.id.rel_game_point_new);
        switch (v.getId()) {
            case R.id.rl_total_score:
            case R.id.rl_total_score_2:
                if (views.get(tagPlayer - 1).getIntrup()) {
                    showinteruption();
                } else {
                    CallHoleEditTask task = new CallHoleEditTask(
                            ScoreEntryGroup_St3.this,
                            SAVE_TYPE.OPEN_SCORE_CARD);
                    task.execute();
                }
                break;

            case R.id.tvGolfDay:
            case R.id.tvGolfDay_2:
                if (views.get(tagPlayer - 1).getIntrup()) {
                    showinteruption();
                } else {
                    CallHoleEditTask task = new CallHoleEditTask(
                        ScoreEntryGroup_St3.this,
                        SAVE_TYPE.OPEN_NAVI);
                    task.execute();
                }
                break;
            case R.id.player1:
            case R.id.player2:
            case R.id.player3:
            case R.id.player4:
                // Tab changes are refused while the pager cannot scroll, and ignored while the
                // point dialog is visible.
                if (!viewPager.enableScroll) {
                    showinteruption();
                } else if (rl.getVisibility() == View.VISIBLE) {
                    // point dialog is open: ignore tab change
                } else {
                    // The view tag holds the 1-based player number.
                    int idTextPlayer = Integer.parseInt(v.getTag() + "");
                    selectTabPlayer(idTextPlayer, v.getId());
                }
                break;
            case R.id.icPlayer1:
            case R.id.icPlayer2:
            case R.id.icPlayer3:
            case R.id.icPlayer4:
                int idIconPlayer = Integer.parseInt(v.getTag() + "");
                selectTabPlayer(idIconPlayer, v.getId());
                updateTotalScore();
                if (v.getId() == R.id.icPlayer1) {
                    PointInputUtils.setInputPointSelected(scoreInputViews,
                            Constant.PlayerType.OWNER);
                } else if (v.getId() == R.id.icPlayer2) {
                    PointInputUtils.setInputPointSelected(scoreInputViews,
                            Constant.PlayerType.PLAYER2);
                } else if (v.getId() == R.id.icPlayer3) {
                    PointInputUtils.setInputPointSelected(scoreInputViews,
                            Constant.PlayerType.PLAYER3);
                } else if (v.getId() == R.id.icPlayer4) {
                    PointInputUtils.setInputPointSelected(scoreInputViews,
                            Constant.PlayerType.PLAYER4);
                }
                break;
            case R.id.hole_number:
            case R.id.hole_number_2:
                if (rl.getVisibility() == View.GONE) {
                    if (point_first_times) {
                        point_first_times = false;
                    }
                    showPointDialog(true);
                } else {
                    hidePointDialog(true);
                }
                break;
            case R.id.hole_number_new_game_point:
                hidePointDialog(true);
                break;
            case R.id.top_save:
                if (views.get(tagPlayer - 1).getIntrup()) {
                    showinteruption();
                } else {
                    // isCLick stops a second tap from starting another save task. It is reset here
                    // because closing the point dialog starts no task.
                    if (isCLick) {
                        return;
                    }
                    isCLick = true;
                    if (rl.getVisibility() == View.VISIBLE) {
                        hidePointDialog(true);
                        isCLick = false;
                        return;
                    }
                    CallHoleEditTask task = new CallHoleEditTask(
                            ScoreEntryGroup_St3.this, SAVE_TYPE.NEXT_HOLE);
                    task.execute();
                }
                break;
            case R.id.top_close:
                // While the point dialog is open, close only refreshes the total and hides the
                // dialog. The interruption check and closing the screen are skipped.
                if (rl.getVisibility() == View.VISIBLE) {
                    updateTotalScore();
                    hidePointDialog(true);
                    return;
                }
                if (views.get(tagPlayer - 1).getIntrup()) {
                    showinteruption();
                } else {
                    if (isCLick) {
                        return;
                    }
                    isCLick = true;
                    CallHoleEditTask task = new CallHoleEditTask(
                            ScoreEntryGroup_St3.this, SAVE_TYPE.CLOSE_SCREEN);
                    task.execute();
                }
                break;
            case R.id.tvCounterMode:
                Repro.track("Tap_Counter_within_100");

                if (views.get(tagPlayer - 1).getIntrup()) {
                    showinteruption();
                } else {
                    findViewById(R.id.rlCounterModeLayout).setVisibility(
                            View.VISIBLE);
                    if (!hasEditedPuttList[tagPlayer - 1]) {
                        hasEditedPuttList[tagPlayer - 1] = true;
                    }
                }
                break;
            case R.id.tvNormalMode:
                findViewById(R.id.rlCounterModeLayout).setVisibility(View.GONE);
                break;
            case R.id.ibPlusScore:
                executeCounterModeButtons(true);
                break;
            case R.id.ibMinusScore:
                executeCounterModeButtons(false);
                break;
            case R.id.tvGoal:
                showGoalPiker();
                break;
            case R.id.btnCancelSelectedGoal:
                hideGolaPiker();
                break;
            case R.id.btnSaveSelectedGoal:
                // The chosen goal is stored both in memory and in the database, then the counter
                // view is redrawn with it.
                int goalSelectedValue = mGoalAdapter.getSelectedValue();
                mGoalList[tagPlayer - 1] = goalSelectedValue;
                mDb.updateRoundPlayerGoal(mRoundId, mPlayerIds[tagPlayer - 1],
                        goalSelectedValue);
                fillDataForCounterMode();
                hideGolaPiker();
                break;
            case R.id.ibHelp:
                openWebView(Constant.URL_COUNTER_100_HELP);
                break;
        }
    }

    /**
     * On tab of player in normal mode => change data for tab
     *
     * @param position position of tab player.
     * @param player   id of the view that requested the change (not used)
     */
    private void selectTabPlayer(int position, int player) {
        // Tabs are 1-based and pager pages 0-based. This only moves the pager; tagPlayer is not
        // changed here.
        if (tagPlayer == position) {
            return;
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(position - 1, true);
        }
    }

    /**
     * Marks exactly one of the four tabs, the one matching tagPlayer, as selected. The
     * counter-mode refresh is skipped on Puma builds.
     */
    private void setSelectedTab() {
        if (!GolfApplication.isPuma())
            fillDataForCounterMode();
        if (tagPlayer != 1) {
            tabPlayer1.setSelected(false);
        } else {
            tabPlayer1.setSelected(true);
        }

        if (tagPlayer != 2) {
            tabPlayer2.setSelected(false);
        } else {
            tabPlayer2.setSelected(true);
        }
        if (tagPlayer != 3) {
            tabPlayer3.setSelected(false);
        } else {
            tabPlayer3.setSelected(true);
        }
        if (tagPlayer != 4) {
            tabPlayer4.setSelected(false);
        } else {
            tabPlayer4.setSelected(true);
        }

        // give focus to the selected player's score view
        if (views != null && tagPlayer > 0 && tagPlayer <= views.size())
            views.get(tagPlayer - 1).requestFirstFocus();
    }

    private void fillDataForCounterMode() {
        try {
            int typeTabSelected = tagPlayer;
            // -1 means the score has not been read yet, so it is taken from the player's view on
            // first use.
            if (scoreList[typeTabSelected - 1] == -1) {
                scoreList[typeTabSelected - 1] = views.get(
                        typeTabSelected - 1).selectedScore;
            }
            // Fill data for new counter mode

            int totalScore = scoreList[typeTabSelected - 1]
                    + (mTotalScoreList[typeTabSelected - 1] - oldScoreList[typeTabSelected - 1]);
            if (scoreList[typeTabSelected - 1] > 0) {
                totalScore -= (mTotalPar[typeTabSelected - 1] + mPar);
            } else {
                totalScore -= mTotalPar[typeTabSelected - 1];
            }
            String newText;
            if (totalScore > 0) {
                newText = "+" + totalScore;
            } else if (totalScore == 0) {
                newText = "E";
            } else {
                newText = totalScore + "";
            }
            TextView tv = (TextView) findViewById(R.id.tvTotalScore);
            tv.setText(newText);

            TextView tv_2 = (TextView) findViewById(R.id.tvTotalScore_2);
            tv_2.setText(newText);

            // Texts longer than three characters, such as "+100", hide the icons and the sign text
            // altogether.
            if (newText.length() > 3) {
                findViewById(R.id.tempIcon).setVisibility(View.INVISIBLE);
                findViewById(R.id.tempIcon_2).setVisibility(View.INVISIBLE);
                findViewById(R.id.tempText).setVisibility(View.GONE);
                findViewById(R.id.tempText_2).setVisibility(View.GONE);
            } else {
                findViewById(R.id.tempIcon).setVisibility(View.GONE);
                findViewById(R.id.tempIcon_2).setVisibility(View.GONE);
                if (newText.length() > 1) {
                    TextView tvsetLayout = (TextView) findViewById(R.id.tempText);
                    TextView tvsetLayout2 = (TextView) findViewById(R.id.tempText_2);
                    if (newText.contains("-")) {
                        ((TextView) findViewById(R.id.tempText)).setText("-");
                        ((TextView) findViewById(R.id.tempText_2)).setText("-");
                    } else if (newText.contains("+")) {
                        ((TextView) findViewById(R.id.tempText)).setText("+");
                        ((TextView) findViewById(R.id.tempText_2)).setText("+");
                    } else {
                        ((TextView) findViewById(R.id.tempText)).setText("");
                        ((TextView) findViewById(R.id.tempText_2)).setText("");
                    }
                    // The sign text stays INVISIBLE rather than GONE, so it keeps its space. The
                    // negative left margin of half its width pulls it back. Before the first
                    // layout pass getWidth() is 0, so the margin is 0.
                    tvsetLayout.setVisibility(View.INVISIBLE);
                    tvsetLayout2.setVisibility(View.INVISIBLE);
                    LinearLayout.LayoutParams paramsText = (LinearLayout.LayoutParams) tvsetLayout.getLayoutParams();
                    paramsText.setMargins(-tvsetLayout.getWidth() / 2, 0, 0, 0);
                    tvsetLayout.setLayoutParams(paramsText);

                    LinearLayout.LayoutParams paramsText2 = (LinearLayout.LayoutParams) tvsetLayout2.getLayoutParams();
                    paramsText2.setMargins(-tvsetLayout2.getWidth() / 2, 0, 0, 0);
                    tvsetLayout2.setLayoutParams(paramsText2);
                } else {
                    findViewById(R.id.tempText).setVisibility(View.GONE);
                    findViewById(R.id.tempText_2).setVisibility(View.GONE);
                }

            }
            // On small devices only the total-score text is refreshed. The grid, goal figures and
            // plus/minus buttons are left as they are.
            if (Distance.isSmallDevice(this)) {
                return;
            }
            // Fill number of ball holder

            YgoLog.i(TAG, "Filling data for counter mode...");
            if (mGridAdapter == null) {
                mGridAdapter = new GridAdapter(this, totalScore);
                GridView gridView = (GridView) findViewById(R.id.rvBall);
                gridView.setAdapter(mGridAdapter);
            } else {
                mGridAdapter.setItemNumber(totalScore);
            }

            TextView tvGoal = (TextView) findViewById(R.id.tvGoal);
            tvGoal.setText(mGoalList[tagPlayer - 1] + "");

            TextView tvOverPar = (TextView) findViewById(R.id.tvOverPar);
            tvOverPar.setText(String.valueOf(totalScore));

            // Strokes still available before passing the goal. Example: goal 100, round par 72,
            // relative score +5 gives 23; a negative result is shown in red.
            int remainOverPar = mGoalList[tagPlayer - 1]
                    - (mRoundTotalPar + totalScore);
            TextView tvRemainOverPar = (TextView) findViewById(R.id.tvRemainOverPar);
            tvRemainOverPar.setText(String.valueOf(remainOverPar));
            if (remainOverPar < 0) {
                tvRemainOverPar.setTextColor(Color.RED);
            } else {
                tvRemainOverPar.setTextColor(Color.WHITE);
            }

            // Button states follow the 1..15 range enforced in executeCounterModeButtons.
            if (scoreList[typeTabSelected - 1] == 15) {
                (findViewById(R.id.ibPlusScore)).setEnabled(false);
                (findViewById(R.id.ibMinusScore)).setEnabled(true);
            } else if (scoreList[typeTabSelected - 1] == 1) {
                (findViewById(R.id.ibPlusScore)).setEnabled(true);
                (findViewById(R.id.ibMinusScore)).setEnabled(false);
            } else {
                (findViewById(R.id.ibPlusScore)).setEnabled(true);
                (findViewById(R.id.ibMinusScore)).setEnabled(true);
            }
            int selectedGoal = mGoalList[tagPlayer - 1];

            ListView listGoal = (ListView) findViewById(R.id.stroke_goal);

            if (mGoalAdapter == null) {
                mGoalAdapter = new EditGoalAdapter();
                mGoalAdapter.setSelectedValue(selectedGoal);
                listGoal.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                listGoal.setAdapter(mGoalAdapter);
                listGoal.setSelection(mGoalAdapter.getSelectedIndex());


                listGoal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only the adapter's selection changes here. The goal is saved when
                        // btnSaveSelectedGoal is tapped.
                        mGoalAdapter.setSelectedIndex(position);
                        mGoalAdapter.notifyDataSetInvalidated();
                    }
                });
            } else {
                mGoalAdapter.setSelectedValue(selectedGoal);
                listGoal.setSelection(mGoalAdapter.getSelectedIndex());
            }

        } catch (Exception e) {
            YgoLog.e(TAG, "Exception when set total score and total puttString...", e);
        }
    }

    /**
     * Get total score and total putt of each player(include owner) in the
     * round. These total will be stored to mTotalScoreList and mTotalPuttList
     * arrays.
     */
    private void getTotalScoreAndPutt() {
        if (mPlayerIds == null) {
            YgoLog.e(TAG,
                    "CanNC-Error: player list is null when get total score and puttString...");
            return;
        }
        // All four arrays are reallocated with one slot per player. Indexes follow mPlayerIds, so
        // index tagPlayer - 1 belongs to the selected tab.
        mTotalScoreList = new int[mPlayerIds.length];
        mTotalPuttList = new int[mPlayerIds.length];
        mTotalPar = new int[mPlayerIds.length];
        mGoalList = new int[mPlayerIds.length];

        for (int i = 0; i < mPlayerIds.length; i++) {

            int totalScore = 0;
            int totalPutt = 0;
            int totalPar = 0;
            boolean hasCanNCInThisTotal = false;
            // Reset for every player, so after the loop it holds the par sum of the last player's
            // scorecard.
            mRoundTotalPar = 0;
            // get scorecard(hole score) for each player
            try {
                ScoreCardCursor scorecard = mDb.getScoreCard(mRoundId,
                        mPlayerIds[i], mTeeId, mTeeExtras9Id);
                if (scorecard != null && scorecard.getCount() > 0) {
                    // sumarize total score and total putt for player
                    for (int ii = 0; ii < scorecard.getCount(); ii++) {
                        scorecard.moveToPosition(ii);
                        int score = scorecard.getHoleScore();
                        // Calculate total par for rounds > to par
                        if (score > 0 && scorecard.getHoleId() != mHoleId) {
                            totalPar += scorecard.getPar();
                        }
                        mRoundTotalPar += scorecard.getPar();
                        totalScore += score;
                        // get putt for this hole score
                        int putt = getPuttCount(scorecard.getScoreId());
                        totalPutt += putt;
                        // A hole with putts disabled, other than the current one, makes the putt
                        // total -1 instead of a number.
                        if (scorecard.isPuttDisabled()
                                && scorecard.getHoleId() != mHoleId) {
                            hasCanNCInThisTotal = true;
                        }
                    }
                }
                scorecard.close();

                mTotalScoreList[i] = totalScore;
                if (hasCanNCInThisTotal) {
                    mTotalPuttList[i] = -1;
                } else {
                    mTotalPuttList[i] = totalPutt;
                }
                mTotalPar[i] = totalPar;
            } catch (Exception e) {
                YgoLog.e(TAG,
                        "Exception when get total score and puttString...", e);
                // On failure, whatever was summed before the exception is kept as the player's
                // totals.
                mTotalScoreList[i] = totalScore;
                mTotalPuttList[i] = totalPutt;
                mTotalPar[i] = totalPar;
            }

            RoundPlayerCursor roundPlayerCursor = mDb
                    .getRoundPlayerByRoundIdAndPlayerId(mRoundId,
                            mPlayerIds[i]);
            if (roundPlayerCursor == null || roundPlayerCursor.getCount() <= 0) {
                YgoLog.e(TAG, "Round player cursor is empty...");
                // With no round-player row the goal falls back to 99.
                mGoalList[i] = 99;
            } else {
                int goalList = roundPlayerCursor.getPlayerGoal();
                mGoalList[i] = goalList;
            }

            YgoLog.i(TAG, "---> Player " + i + ": totalScore = "
                    + mTotalScoreList[i] + " ; totalPutt = " + mTotalPuttList[i]
                    + " ; totalPar = " + mTotalPar[i] + " ; RoundTotalPar = "
                    + mRoundTotalPar);
        }
    }

    /**
     * Keeps the hole score within 1..15. The new value goes to the player's view rather than to
     * scoreList directly.
     */
    private void executeCounterModeButtons(boolean plusScore) {
        int typeTabSelected = tagPlayer;
        int oldScore = scoreList[typeTabSelected - 1];
        if (plusScore) {
            // If old score = 15: this is max
            if (oldScore < 15) {
                views.get(typeTabSelected - 1).selectedScoreFromCounterMode(
                        ++oldScore);
            }
        } else {
            // If old score <= 1 we can't to minus
            if (oldScore > 1) {
                views.get(typeTabSelected - 1).selectedScoreFromCounterMode(
                        --oldScore);
            }
        }
    }

    private Animation outToBottomAnimation() {
        TranslateAnimation outtobottom = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, +1.0f);
        outtobottom.setDuration(350);
        outtobottom.setInterpolator(new AccelerateInterpolator());
        return outtobottom;
    }

    private Animation outToTopAnimation() {
        // Despite the name, this slides the view in from one own height below to its place over
        // 350 ms.
        TranslateAnimation inFromTop = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, +1, Animation.RELATIVE_TO_SELF,
                0);
        inFromTop.setDuration(350);
        return inFromTop;
    }

    private void hideGolaPiker() {
        final View goal_layout = findViewById(R.id.edit_goal_layout);
        if (goal_layout.getVisibility() != View.GONE) // not goal layout hide
        {
            Animation outToBottom = outToBottomAnimation();
            // The layout is set GONE only when the slide-out ends, so the animation stays visible
            // while it runs.
            outToBottom.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    goal_layout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            goal_layout.startAnimation(outToBottom);

        }
    }

    private void showGoalPiker() {
        View goal_layout = findViewById(R.id.edit_goal_layout);

        if (goal_layout.getVisibility() != View.VISIBLE) // goal layout is not
            // visible
        {
            int selectedGoal = mGoalList[tagPlayer - 1];
            mGoalAdapter.setSelectedValue(selectedGoal);
            mGoalAdapter.notifyDataSetInvalidated();
            ListView listGoal = (ListView) findViewById(R.id.stroke_goal);

            listGoal.setSelection(mGoalAdapter.getSelectedIndex());
            listGoal.smoothScrollToPosition(mGoalAdapter.getSelectedIndex());

            // It must be VISIBLE before the slide-in starts, or the animation would not be seen.
            goal_layout.setVisibility(View.VISIBLE);
            Animation outToTop = outToTopAnimation();

            goal_layout.startAnimation(outToTop);

        }

    }

    /**
     * Guards the save and close tasks against double taps.
     */
    private boolean isCLick = false;

    private enum SAVE_TYPE {
        NEXT_HOLE, CLOSE_SCREEN, OPEN_SCORE_CARD, OPEN_NAVI
    }

}

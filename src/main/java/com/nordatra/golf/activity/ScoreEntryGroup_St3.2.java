package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_input.FgHoleScoreNew;
import com.nordatra.golf.bus.BusMessage;
import com.nordatra.golf.bus.RxBus;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.ScoreCardCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.utils.PointInputUtils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.InputScoreTabView;
import com.nordatra.golf.view.KeypadView;
import com.nordatra.golf.view.ScoreInputView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Activity for entering a hole's scores for a group of up to four players. It has one tab per
 * player, a game point panel with its own keypad, and an alert shown when a club set push fails.
 */
public class ScoreEntryGroup_St3 extends GolfActivity implements View.OnClickListener, KeypadView.KeypadListener {

	/**
	 * Both start at -100, which is not a standard activity result code, so onResume does not
	 * reload until a result has been recorded. A result of -1 matches Activity.RESULT_OK.
	 */
	int bffsrequest = -100;
	int bffsresut = -100;
	private static final String SCORE_LIST = "score_list";
	private static final String PUTT_LIST = "putt_list";
	private static final String PUTT_DISABLED_LIST = "putt_disabled_list";
	private static final String HAS_EDITED_PUTT_LIST = "has_edited_putt_list";
	private static final String TAG_PLAYER_OLD = "tag_player_old";
	private static final String FLAG_CHECK_GPS = "flag_check_gps";
	private static final String POINT_FIRST_TIMES = "point_first_times";
	private static final String IS_GAME_POINT_SHOWING = "isGamePointShowing";
	private static final String PLAYING_PLAYER_ID = "playing_player_id";
	private static final String PLAYING_HOLE_ID = "playing_hole_id";
	private static final String PLAYING_HOLE_NUMBER = "playing_hole_number";
	private static final String PLAYING_PAR = "playing_par";
	private static final String PLAYING_HOLE_YARDS = "playing_hole_yards";
	private static final String PLAYING_HOLE_HCP = "playing_hole_hcp";

	private static final String IS_COUNTER_MODE_SHOWING = "isCounterModeShowing";

	InputScoreTabView ist;
	private GolfDatabase mDb;
	private long mRoundId;
	private long[] mPlayerIds;
	private long mCurrentPlayerId;
	private long mHoleId;
	private long mTeeExtras9Id;
	private long mTeeId;
	private String holeNumber = "";
	private String mHoleHCP;
	private String mDistance;
	private int mPar;
	private CompositeDisposable subscription;
	private boolean isCLick = false;
	private boolean active = false;

	// Game status.
	private ArrayList<InputScoreTabView> views;
	/**
	 * One slot per player position, up to four, each starting at -1. Saved in onSaveInstanceState
	 * together with puttList and the two boolean arrays below.
	 */
	private int scoreList[] = {
			-1,
			-1,
			-1,
			-1
	};
	private int puttList[] = {
			-1,
			-1,
			-1,
			-1
	};

	private ScoreInputView icPlayer1;
	private ScoreInputView icPlayer2;
	private ScoreInputView icPlayer3;
	private ScoreInputView icPlayer4;

	private int selectedPoint1 = 0;
	private int selectedPoint2 = 0;
	private int selectedPoint3 = 0;
	private int selectedPoint4 = 0;
	private View tabPlayer1;
	private View tabPlayer2;
	private View tabPlayer3;
	private View tabPlayer4;
	private int tagPlayer = 1;//1:player1,2:player2,3:player3,4:player4
	private int tagPlayerOld = -1; //1:player1,2:player2,3:player3,4:player4
	private boolean flagCheckGPS = true;
	/**
	 * Stays false only when the first player's stored game score parses. Any later player whose
	 * score does not parse sets it back to true.
	 */
	private boolean point_first_times = true;

	private boolean[] puttDisabledList = {
			false,
			false,
			false,
			false
	};

	private boolean[] hasEditedPuttList = {
			false,
			false,
			false,
			false
	};
	private List<ScoreInputView> scoreInputViews;
	/**
	 * While this is false, initPointDialog loads nothing into the point fields and never touches
	 * the point views.
	 */
	private boolean checkHasGameScore = false;

	/**
	 * Builds the game point panel for the current hole. Requires mPlayerIds and mHoleId to be set,
	 * and mPlayerIds to hold at least one id.
	 */
	private void initPointDialog() {
        // This runs before the checkHasGameScore check, so score rows are looked up or created
        // even when the panel is not built.
        initPointData(mHoleId);
        if(!checkHasGameScore)
            return;

        KeypadView keypadView = (KeypadView)findViewById(R.id.keypadView);
        keypadView.setKeypadListener(this);

        Typeface m_typeface = Typeface.createFromAsset(getAssets(), "fonts/helveNeueConbold.ttf");

        TextView hole_number = (TextView)findViewById(R.id.hole_number_new_game_point);
        hole_number.setOnClickListener(this);
        hole_number.setText(holeNumber + "H");
        hole_number.setTypeface(m_typeface);
		((TextView)findViewById(R.id.tvPointHeader)).setText(holeNumber + "H");

        findViewById(R.id.top_menu_score_input).setVisibility(View.GONE);

        icPlayer1 = (ScoreInputView) findViewById(R.id.icPlayer1);
        icPlayer2 = (ScoreInputView) findViewById(R.id.icPlayer2);
        icPlayer3 = (ScoreInputView) findViewById(R.id.icPlayer3);
        icPlayer4 = (ScoreInputView) findViewById(R.id.icPlayer4);

        icPlayer1.setOnClickListener(this);
        icPlayer2.setOnClickListener(this);
        icPlayer3.setOnClickListener(this);
        icPlayer4.setOnClickListener(this);

        icPlayer1.setScore(selectedPoint1);
        icPlayer2.setScore(selectedPoint2);
        icPlayer3.setScore(selectedPoint3);
        icPlayer4.setScore(selectedPoint4);

        scoreInputViews = Arrays.asList(icPlayer1, icPlayer2, icPlayer3, icPlayer4);

        // If mCurrentPlayerId is non-zero but matches none of mPlayerIds, no point input is
        // selected.
        if (mCurrentPlayerId != 0) {
            for (int i = 0; i < mPlayerIds.length; i++) {
                if (mCurrentPlayerId == mPlayerIds[i]) {
                    switch (i) {
                        case 1:
                            PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.PLAYER2);
                            break;
                        case 2:
                            PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.PLAYER3);
                            break;
                        case 3:
                            PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.PLAYER4);
                            break;
                        // Index 0 lands here and selects the owner.
                        default:
                            PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.OWNER);
                            break;
                    }
                }
            }
        } else {
            PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.OWNER);
        }

        // Only the first player is shown by profile name, falling back to the generic owner label
        // when it is empty. The others use their stored player names.
        PlayerCursor pc = mDb.getPlayerById(mPlayerIds[0]);
        String strProfile = GolfTop.getProfileName(this, pc.getId(), pc.getName());
        if(TextUtils.isEmpty(strProfile)){
            icPlayer1.setName(getString(R.string.point_input_owner_name));
        }else{
            icPlayer1.setName(strProfile);
        }

        if (mPlayerIds.length > 1)
        {
            pc = mDb.getPlayerById(mPlayerIds[1]);
            icPlayer2.setName(pc.getName());
        }
        if (mPlayerIds.length > 2)
        {
            pc = mDb.getPlayerById(mPlayerIds[2]);
            icPlayer3.setName(pc.getName());
        }
        if (mPlayerIds.length > 3)
        {
            pc = mDb.getPlayerById(mPlayerIds[3]);
            icPlayer4.setName(pc.getName());
        }

        if(pc != null)
            pc.close();

		icPlayer1.setScore(selectedPoint1);
		icPlayer2.setScore(selectedPoint2);
		icPlayer3.setScore(selectedPoint3);
		icPlayer4.setScore(selectedPoint4);
        updateTotalScore();

        // Shows only as many point inputs as there are players.
        PointInputUtils.setInputPointVisible(scoreInputViews, mPlayerIds.length);
    }

    /**
     * Point fields go back to 0 and point_first_times to true before each hole's data is read.
     */
    private void resetPointData(){
        selectedPoint1 = 0;
        selectedPoint2 = 0;
        selectedPoint3 = 0;
        selectedPoint4 = 0;
        point_first_times = true;
    }

    /**
     * Loads each player's stored game score for hole_id into selectedPoint1..4. A score that is
     * not an integer, such as an empty string, becomes 0.
     */
    private void initPointData(long hole_id)
    {
        resetPointData();
        for (int i = 0; i < mPlayerIds.length; i++) {
            // Called for every player regardless of checkHasGameScore, so it can create a score
            // row for this round, hole and player.
            ScoreCursor mScore700 = mDb.getScoreOrCreate(mRoundId,
                    hole_id, mPlayerIds[i]);

            if (checkHasGameScore) {
                if (i == 0) {
                    try {
                        selectedPoint1 = Integer.valueOf(mScore700.getGameScore());
                        // Cleared only after player 1's score parses. The catch blocks for players
                        // 2 to 4 set it back to true, so one failure anywhere leaves it true.
                        point_first_times = false;
                    }catch (Exception e){
                        selectedPoint1 = 0;
                        point_first_times = true;
                    }
                } else if(i == 1) {
                    try {
                        selectedPoint2 = Integer.valueOf(mScore700.getGameScore());
                    } catch (Exception e) {
                        selectedPoint2 = 0;
                        point_first_times = true;
                    }

                } else if (i == 2){
                    try {
                        selectedPoint3 = Integer.valueOf(mScore700.getGameScore());
                    } catch (Exception e) {
                        selectedPoint3 = 0;
                        point_first_times = true;
                    }

                }else {
                    // Index 3 lands here. Any index beyond that would also overwrite
                    // selectedPoint4.
                    try {
                        selectedPoint4 = Integer.valueOf(mScore700.getGameScore());
                    } catch (Exception e) {
                        selectedPoint4 = 0;
                        point_first_times = true;
                    }
                }
            }
        }

    }
    /**
     * Sums each player's game score over the whole score card and shows it as that player's total.
     * Does nothing when mPlayerIds is null.
     */
    private void updateTotalScore()
    {
        if(mPlayerIds != null)
        {
            for (int i = 0; i < mPlayerIds.length; i++) {
                ScoreCardCursor scoreCard = mDb.getScoreCard(mRoundId, mPlayerIds[i], mTeeId, mTeeExtras9Id);
                if (scoreCard != null)
                {
                    int sum = 0;
                    for (int j = 0; j < scoreCard.getCount(); j++) {
                        scoreCard.moveToPosition(j);
                        try {
                            // Rows whose game score does not parse add nothing. For example, "3",
                            // "" and "-2" sum to 1.
                            sum += Integer.parseInt(scoreCard.getGameScore());
                        } catch (NumberFormatException exFrmt) {
                            exFrmt.printStackTrace();
                        }
                    }

                    // Only the first four players have total views. Any further index is summed
                    // but not shown.
                    switch (i)
                    {
                        case 0:
                            icPlayer1.setTotal(sum);
                            break;
                        case 1:
                            icPlayer2.setTotal(sum);
                            break;
                        case 2:
                            icPlayer3.setTotal(sum);
                            break;
                        case 3:
                            icPlayer4.setTotal(sum);
                            break;
                        default:
                            break;
                    }
                }
                if(scoreCard != null)
                    scoreCard.close();
            }
        }

    }
    /**
     * Shows the point panel, optionally sliding it in, and hides top_save while the panel is up.
     */
    private void showPointDialog(boolean isAnimation) {
        (findViewById(R.id.top_save)).setVisibility(View.INVISIBLE);

        if(isAnimation){
            ((RelativeLayout) findViewById(R.id.rel_game_point_new)).setAnimation(outToTopAnimation());
        }
        ((RelativeLayout) findViewById(R.id.rel_game_point_new)).setVisibility(View.VISIBLE);

        // The selected point input follows the selected player tab. If none of the first three
        // tabs is visible and selected, player 4 is selected.
        if (findViewById(R.id.player1).getVisibility() == View.VISIBLE
                && findViewById(R.id.player1).isSelected()) {
            PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.OWNER);
        } else if (findViewById(R.id.player2).getVisibility() == View.VISIBLE
                && findViewById(R.id.player2).isSelected()) {
            PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.PLAYER2);
        } else if (findViewById(R.id.player3).getVisibility() == View.VISIBLE
                && findViewById(R.id.player3).isSelected()) {
            PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.PLAYER3);
        } else {
            PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.PLAYER4);
        }
    }

    /**
     * Reverse of showPointDialog: top_save comes back and the panel is removed from layout with
     * GONE.
     */
    private void hidePointDialog(boolean isAnimation) {
        (findViewById(R.id.top_save)).setVisibility(View.VISIBLE);

        if(isAnimation) {
            ((RelativeLayout) findViewById(R.id.rel_game_point_new)).setAnimation(outToBottomAnimation());
        }
        ((RelativeLayout) findViewById(R.id.rel_game_point_new)).setVisibility(View.GONE);

    }

    /**
     * Wires the four player tabs and shows names and avatars for as many players as mPlayerIds
     * holds. tagPlayer ends as the 1-based tab of mCurrentPlayerId, or 1 if no later tab matches.
     */
    private void initTabPlayer() {

        tabPlayer1 = (LinearLayout) findViewById(R.id.player1);
        tabPlayer1.setOnClickListener(this);

        tabPlayer2 = (LinearLayout) findViewById(R.id.player2);
        tabPlayer2.setOnClickListener(this);

        tabPlayer3 = (LinearLayout) findViewById(R.id.player3);
        tabPlayer3.setOnClickListener(this);

        tabPlayer4 = (LinearLayout) findViewById(R.id.player4);
        tabPlayer4.setOnClickListener(this);

        tagPlayer = 1;
        if (mPlayerIds != null) {
            switch (mPlayerIds.length) {
                // With a single player, tab 1 is always selected, whatever mCurrentPlayerId is.
                case 1:
                    tabPlayer1.setSelected(true);
                    // INVISIBLE keeps the unused tabs' layout space, so the visible tabs do not
                    // shift.
                    tabPlayer2.setVisibility(View.INVISIBLE);
                    tabPlayer3.setVisibility(View.INVISIBLE);
                    tabPlayer4.setVisibility(View.INVISIBLE);
                    PlayerCursor pc = mDb.getPlayerById(mPlayerIds[0]);
                    String strProfile = GolfTop.getProfileName(this, pc.getId(), pc.getName());
                    ((TextView) findViewById(R.id.name_player1)).setText(strProfile);
                    ((TextView) findViewById(R.id.name1)).setText(strProfile);
                    this.setAvatar(R.id.userImage1, pc);
                    pc.close();
                    break;

                case 2:
                    tabPlayer3.setVisibility(View.INVISIBLE);
                    tabPlayer4.setVisibility(View.INVISIBLE);

                    pc = mDb.getPlayerById(mPlayerIds[0]);
                    String strProfile1 = GolfTop.getProfileName(this, pc.getId(), pc.getName());
                    ((TextView) findViewById(R.id.name_player1)).setText(strProfile1);
                    ((TextView) findViewById(R.id.name1)).setText(strProfile1);
                    if (mCurrentPlayerId == mPlayerIds[0]) {
                        tabPlayer1.setSelected(true);
                    } else {
                        tabPlayer1.setSelected(false);
                    }
                    this.setAvatar(R.id.userImage1, pc);

                    pc = mDb.getPlayerById(mPlayerIds[1]);
                    ((TextView) findViewById(R.id.name_player2)).setText(pc.getName());
                    ((TextView) findViewById(R.id.name2)).setText(pc.getName());
                    if (mCurrentPlayerId == mPlayerIds[1]) {
                        tabPlayer2.setSelected(true);
                        tagPlayer = 2;
                    } else {
                        tabPlayer2.setSelected(false);
                    }
                    this.setAvatar(R.id.userImage2, pc);
                    pc.close();
                    break;

                case 3:
                    tabPlayer4.setVisibility(View.INVISIBLE);

                    pc = mDb.getPlayerById(mPlayerIds[0]);
                    String strProfile2 = GolfTop.getProfileName(this, pc.getId(), pc.getName());
                    ((TextView) findViewById(R.id.name_player1)).setText(strProfile2);
                    ((TextView) findViewById(R.id.name1)).setText(strProfile2);
                    if (mCurrentPlayerId == mPlayerIds[0]) {
                        tabPlayer1.setSelected(true);
                    } else {
                        tabPlayer1.setSelected(false);
                    }
                    this.setAvatar(R.id.userImage1, pc);


                    pc = mDb.getPlayerById(mPlayerIds[1]);
                    ((TextView) findViewById(R.id.name_player2)).setText(pc.getName());
                    ((TextView) findViewById(R.id.name2)).setText(pc.getName());
                    if (mCurrentPlayerId == mPlayerIds[1]) {
                        tabPlayer2.setSelected(true);
                        tagPlayer = 2;
                    } else {
                        tabPlayer2.setSelected(false);
                    }
                    this.setAvatar(R.id.userImage2, pc);


                    pc = mDb.getPlayerById(mPlayerIds[2]);
                    ((TextView) findViewById(R.id.name_player3)).setText(pc.getName());
                    ((TextView) findViewById(R.id.name3)).setText(pc.getName());
                    if (mCurrentPlayerId == mPlayerIds[2]) {
                        tabPlayer3.setSelected(true);
                        tagPlayer = 3;
                    } else {
                        tabPlayer3.setSelected(false);
                    }
                    this.setAvatar(R.id.userImage3, pc);
                    pc.close();
                    break;

                case 4:
                    PlayerCursor pc1 = mDb.getPlayerById(mPlayerIds[0]);
                    String strProfile3 = GolfTop.getProfileName(this, pc1.getId(), pc1.getName());
                    ((TextView) findViewById(R.id.name_player1)).setText(strProfile3);
                    ((TextView) findViewById(R.id.name1)).setText(strProfile3);
                    if (mCurrentPlayerId == mPlayerIds[0]) {
                        tabPlayer1.setSelected(true);
                    } else {
                        tabPlayer1.setSelected(false);
                    }
                    this.setAvatar(R.id.userImage1, pc1);


                    pc1 = mDb.getPlayerById(mPlayerIds[1]);
                    ((TextView) findViewById(R.id.name_player2)).setText(pc1.getName());
                    ((TextView) findViewById(R.id.name2)).setText(pc1.getName());
                    if (mCurrentPlayerId == mPlayerIds[1]) {
                        tabPlayer2.setSelected(true);
                        tagPlayer = 2;
                    } else {
                        tabPlayer2.setSelected(false);
                    }
                    this.setAvatar(R.id.userImage2, pc1);

                    pc1 = mDb.getPlayerById(mPlayerIds[2]);
                    ((TextView) findViewById(R.id.name_player3)).setText(pc1.getName());
                    ((TextView) findViewById(R.id.name3)).setText(pc1.getName());
                    if (mCurrentPlayerId == mPlayerIds[2]) {
                        tabPlayer3.setSelected(true);
                        tagPlayer = 3;
                    } else {
                        tabPlayer3.setSelected(false);
                    }
                    this.setAvatar(R.id.userImage3, pc1);


                    pc1 = mDb.getPlayerById(mPlayerIds[3]);
                    ((TextView) findViewById(R.id.name_player4)).setText(pc1.getName());
                    ((TextView) findViewById(R.id.name4)).setText(pc1.getName());
                    if (mCurrentPlayerId == mPlayerIds[3]) {
                        tabPlayer4.setSelected(true);
                        tagPlayer = 4;
                    } else {
                        tabPlayer4.setSelected(false);
                    }
                    this.setAvatar(R.id.userImage4, pc1);
                    pc1.close();
                    break;

                // With zero players or more than four, only the listeners are set and tagPlayer
                // stays 1.
                default:
                    break;
            }
        } else {
            tabPlayer1.setSelected(true);
            tabPlayer2.setVisibility(View.INVISIBLE);
            tabPlayer3.setVisibility(View.INVISIBLE);
            tabPlayer4.setVisibility(View.INVISIBLE);

            PlayerCursor pc = mDb.getPlayerById(mPlayerIds[0]);
            String strProfile4 = GolfTop.getProfileName(this, pc.getId(), pc.getName());
            ((TextView) findViewById(R.id.name_player1)).setText(strProfile4);
            ((TextView) findViewById(R.id.name1)).setText(strProfile4);
            this.setAvatar(R.id.userImage1, pc);
            pc.close();
        }
    }
    /**
     * Stroke display and fairway flag are taken from the first tab view only.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (views != null) {
            outState.putBoolean("isStrokeShowing",
                    views.get(0).isShowingStroke);
            outState.putInt("flagFairway",
                    views.get(0).flagFairway);
        }
        outState.putIntArray(SCORE_LIST, scoreList);
        outState.putIntArray(PUTT_LIST, puttList);
        outState.putBooleanArray(PUTT_DISABLED_LIST, puttDisabledList);
        outState.putBooleanArray(HAS_EDITED_PUTT_LIST, hasEditedPuttList);
        outState.putInt(TAG_PLAYER_OLD, tagPlayerOld);
        outState.putBoolean(FLAG_CHECK_GPS, flagCheckGPS);
        outState.putBoolean(POINT_FIRST_TIMES,point_first_times);
        // Any state other than GONE, including INVISIBLE, is saved as showing.
        if (((RelativeLayout)findViewById(R.id.rel_game_point_new)).getVisibility() == View.GONE)outState.putBoolean(IS_GAME_POINT_SHOWING, false);
        else outState.putBoolean(IS_GAME_POINT_SHOWING, true);

        outState.putLong(PLAYING_PLAYER_ID, mCurrentPlayerId);
        outState.putLong(PLAYING_HOLE_ID, mHoleId);

        outState.putString(PLAYING_HOLE_NUMBER, holeNumber);
        outState.putInt(PLAYING_PAR, mPar);
        outState.putString(PLAYING_HOLE_YARDS, mDistance);
        outState.putString(PLAYING_HOLE_HCP, mHoleHCP);
        // Same rule for the counter mode layout: anything but GONE counts as showing.
        if(findViewById(R.id.rlCounterModeLayout).getVisibility() == View.GONE)outState.putBoolean(IS_COUNTER_MODE_SHOWING, false);
		else outState.putBoolean(IS_COUNTER_MODE_SHOWING, true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
		isCLick = false;
        // The repeating background is applied only when GolfApplication.isPuma() is false.
        if (!GolfApplication.isPuma()) {
            ((RelativeLayout)findViewById(R.id.score_entry_group_st3)).setBackgroundResource(R.drawable.login_background_repeat);
        }
        // Runs only after an OK result for the BFST request. It reloads the club query and player
        // data, then both fields are set to -1.
        if(bffsrequest == FgHoleScoreNew.BFST && bffsresut == -1){
            ist.initQueryClub();
            fillDataPlayer();
            bffsrequest = -1;
            bffsresut = -1;
        }

		// A new listener is added to subscription on each resume. While it is subscribed, a club
		// set push failure message shows an alert.
		subscription.add(RxBus.INSTANCE.listen(BusMessage.ShowDialogPushClubsetFail.class).subscribe(new Consumer<BusMessage.ShowDialogPushClubsetFail>() {
			@Override
			public void accept(BusMessage.ShowDialogPushClubsetFail showDialogPushClubsetFail) throws Exception {
				YgoLog.e("ShowDialogPushClubsetFail");
				showAlertDialog(getString(R.string.err_push_clubset));
			}
		}));
    }

    /**
     * Plain alert with no title, a single OK button that dismisses it, and back-button cancel
     * enabled.
     */
    private void showAlertDialog(String s) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // Window features have to be requested before the dialog is shown, because they cannot be
        // changed once its content is set.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setMessage(s);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

}

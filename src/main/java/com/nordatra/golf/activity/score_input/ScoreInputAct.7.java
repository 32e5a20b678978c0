package com.nordatra.golf.activity.score_input;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfLoginAct;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.CourseCursor;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.PlayerHoleScoreCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.db.TotalScoreCursor;
import com.nordatra.golf.db.TotalShotByClubCursor;
import com.nordatra.golf.domain.ClubConverter;
import com.nordatra.golf.task.SendLiveScoreTask;
import com.nordatra.golf.utils.YgoLog;
import java.net.URLEncoder;
import java.util.HashMap;

public class ScoreInputAct extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    private static final String TAG = "ScoreInputAct" + "-golf";

    private GolfDatabase mDb;

    private long mPlayerId, mCourseId, mRoundId;
    private Button mLiveBtn;

    private long mHoleId;
    private LinearLayout mViewScore,mViewScore1,mViewGps;

    private RelativeLayout mViewHoleOut,mViewMiddleScore;

    private Resources mResource;
    private String mResultText;
    private String mMeasureUnit;
    private RelativeLayout rlMiddleTopLayout;
    private boolean mGpsTab = false;
    /**
     * Keyed by player id. A value of 99 is treated as no handicap.
     */
    private HashMap<Long,Float> mHandicaps = new HashMap<>();
    private String requestFromLive = null;

    private String netScoreTextNull = "0.0 (0.0)";
    private Constant.UPLOAD_STATUS_CODE mYourGolfResult;
    private String IdPlaying;

    private void modifyScore(long player_id, View v) {
        TextView textview;
        ScoreCursor scoreCursor;

        View _scoreView2 = null;

        //scan for the view of the current player
        for(int i = 0; i < mViewScore1.getChildCount(); i++) {
            // Children of mViewScore1 are matched by view id against mPlayerId, not against the
            // player_id argument. When no child matches, _scoreView2 stays null and every update
            // to that second view below is skipped.
            if(mViewScore1.getChildAt(i).getId() == mPlayerId) {
                _scoreView2 = mViewScore1.getChildAt(i);
                break;
            }
        }

        PlayerHoleScoreCursor playerHoleScores = mDb.getPlayersStats(mRoundId, mHoleId, new long[] {player_id});

        TotalScoreCursor totalScore = mDb.getTotalScores(mRoundId, player_id);

        scoreCursor = mDb.getScoreOrCreate(mRoundId, mHoleId, player_id);

        //get total_shot_bit_club to display total_putt
        TotalShotByClubCursor mTotalShotByClubCursor = mDb.getTotalShotByClub(mRoundId, player_id, mResource.getString(R.string.club_pt));

        // Without a usable handicap the net part keeps the "0.0 (0.0)" placeholder instead of a
        // computed value.
        String netScoreText = netScoreTextNull;

        // a handicap of 99 means no handicap is set
        if(mHandicaps != null && mHandicaps.containsKey(player_id) && mHandicaps.get(player_id) != null && mHandicaps.get(player_id) != 99) {
            // Net score is worked in tenths so the handicap's one decimal survives and float noise
            // does not. For example, 85 strokes with handicap 12.4 gives 850 - 124 = 726, shown as
            // 72.6. The cast truncates toward zero.
            int nettScore = (int) (totalScore.getTotalStrokes() * 10 - Math.round(mHandicaps.get(player_id) * 10));
            netScoreText = nettScore / 10.0f+" (" + parseToHdcpDisplay(mHandicaps.get(player_id)) + ")";
        }
        String totalScoreText = createTotalScoreText(totalScore.getTotalStrokes(),
                totalScore.getTotalScore(), mTotalShotByClubCursor.getTotalShotByClub(),
                totalScore.isPuttDisabled());

        textview = (TextView) v.findViewById(R.id.player_total_score);
        textview.setText(String.format(getString(R.string.text_input_score_old_screen), totalScoreText, netScoreText));

        if(_scoreView2 != null) {
            textview = (TextView) _scoreView2.findViewById(R.id.player_total_score);
            // The second view gets the same total text with an empty net part, so only the view
            // passed in shows the handicap.
            textview.setText(String.format(getString(R.string.text_input_score_old_screen), totalScoreText, ""));
        }

        mTotalShotByClubCursor.close();

        textview = (TextView) v.findViewById(R.id.hole_player_strokes);
        textview.setText(String.valueOf(playerHoleScores.getHoleStrokes()));
        // findViewById on the activity returns the first match in the whole hierarchy, so these
        // lines also refresh the copies outside v, including the club-tab fields.
        textview = (TextView) findViewById(R.id.hole_player_strokes);
        textview.setText(String.valueOf(playerHoleScores.getHoleStrokes()));
        textview = (TextView) findViewById(R.id.hole_player_strokes_club);
        textview.setText(String.valueOf(playerHoleScores.getHoleStrokes()));

        if(_scoreView2 != null) {
            textview = (TextView) _scoreView2.findViewById(R.id.hole_player_strokes);
            textview.setText(String.valueOf(playerHoleScores.getHoleStrokes()));
        }

        // getPuttText opens and closes its own cursors, so it only borrows this score id.
        // scoreCursor itself is closed further down.
        String puttStringText = getPuttText(scoreCursor.getId());

        textview = (TextView) v.findViewById(R.id.hole_player_putts);
        textview.setText(puttStringText);
        textview = (TextView) findViewById(R.id.hole_player_putts);
        textview.setText(puttStringText);
        textview = (TextView) findViewById(R.id.hole_player_putts_club);
        textview.setText(puttStringText);

        if(_scoreView2 != null) {
            textview = (TextView) _scoreView2.findViewById(R.id.hole_player_putts);
            textview.setText(puttStringText);
        }

        //destroy cursors
        playerHoleScores.close();
        totalScore.close();
        scoreCursor.close();

        // Live scores are sent only when the screen was opened with a non-empty live request. Only
        // this one player's score for the current hole goes out.
        if(requestFromLive != null && !requestFromLive.equals("")) {
            SendLiveScoreTask sendLiveScore = new SendLiveScoreTask(this);
            sendLiveScore.setHoleId(mHoleId);
            sendLiveScore.setPlayerId( new long[] {player_id});
            sendLiveScore.setRoundId(mRoundId);
            sendLiveScore.sendLive();
        }
    }

    /**
     * Returns "" when putts are disabled for the score, otherwise the count of detail rows whose
     * club converts to "pt". If an exception is thrown, it is logged and the count reached so far
     * is returned. Both cursors are closed in finally, including on the early return.
     */
    private String getPuttText(long scoreId) {
        ScoreCursor scoreCursor = mDb.getScore(scoreId);
        ScoreDetailCursor scoreDetailsCursor = mDb.getScoreDetailsByScoreId(scoreId);
        int nb_putt_str = 0;
        ClubConverter converter = new ClubConverter(this);

        try {
            if (scoreCursor.isPuttDisabled()) {
                return "";
            }
            for (int i = 0; i < scoreDetailsCursor.getCount(); i++) {
                scoreDetailsCursor.moveToPosition(i);
                if(converter.getValue(scoreDetailsCursor.getClub()).equals("pt")) {
                    nb_putt_str++;
                }
            }
        }
        catch(Exception ex) {
            YgoLog.e(TAG, "Exception getting puttString text...", ex);
        }
        finally {
            scoreCursor.close();
            scoreDetailsCursor.close();
        }
        return nb_putt_str + "";
    }

    public long getHoleId()
    {
        return mHoleId;
    }

    public void setHoleId(long id)
    {
        this.mHoleId = id;
    }

    /**
     * Calls onResume directly to redraw the screen. This does not go through the activity
     * lifecycle.
     */
    public void refresh()
    {
        onResume();
    }

    private void CallHoleOutAct(HoleCursor holeCursor)
    {
        YgoLog.i(TAG, "CallHoleOutAct.....");

        mViewScore.setVisibility(View.GONE);
        mViewScore1.setVisibility(View.GONE);
        mLiveBtn.setVisibility(View.GONE);
        setHeaderTitle(getString(R.string.hallout_title));
        // The container is emptied before adding, so it only ever holds one hole-out view, even
        // when this is called again.
        mViewHoleOut.removeAllViews();
        mViewHoleOut.removeAllViewsInLayout();
        mViewHoleOut.addView(createHoleOutView());
        mViewMiddleScore.setAnimation(outToLeftHideAnimation());
        mViewMiddleScore.setVisibility(View.GONE);
        mViewHoleOut.setAnimation(outToLeftAnimation());
        mViewHoleOut.setVisibility(View.VISIBLE);
        rlMiddleTopLayout.setAnimation(outToLeftHideAnimation());
        rlMiddleTopLayout.setVisibility(View.GONE);

        LinearLayout chatButton = (LinearLayout)findViewById(R.id.bottom_layout);
        chatButton.setVisibility(View.VISIBLE);

        // The GPS view is only hidden when the GPS tab was the one showing.
        if(mGpsTab == true){
            mViewMiddleScore.setAnimation(outToLeftHideAnimation());
            mViewGps.setVisibility(View.GONE);
        }
    }

    /**
     * The activity keeps the dialog built for each id and reuses it on later shows. Anything read
     * here, such as hole data or mResultText, is fixed when the dialog is first built, unless
     * removeDialog is called for that id.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        LayoutInflater factory = LayoutInflater.from(this);
        final View v;

        switch (id) {
            case 1: {
                return new AlertDialog.Builder(this)
                        .setIcon(R.drawable.ic_dialog_menu_generic)
                        .setTitle(R.string.check_gps_title)
                        .setMessage(R.string.check_gps_message)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // "Yes" opens the system location settings so the user can turn
                                // GPS on. "No" only dismisses the dialog.
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        }).create();
            }
            case 3: {
                return new AlertDialog.Builder(ScoreInputAct.this)
                        .setView(createViewInterrupt()).create();
            }

            case 2: {
                v = factory.inflate(R.layout.alert_dialog_edit_hole, null);

                final TextView courseNameText = (TextView) v.findViewById(R.id.course_name);
                final TextView holeNumberText = (TextView) v.findViewById(R.id.hole_number);
                final TextView yardUnitText = (TextView) v.findViewById(R.id.yard_unit);
                final EditText yardEdit = (EditText) v.findViewById(R.id.yard_edit);
                final EditText parEdit = (EditText) v.findViewById(R.id.par_edit);

                CourseCursor courseCursor = mDb.getCourse(mCourseId);
                HoleCursor holeCursor = mDb.getHole(mHoleId);

                String courseNameString = courseCursor.getCourseName();
                String clubNameString = courseCursor.getClubName();
                courseCursor.close();
                // When the course name is missing or repeats the club name, only the club name is
                // shown. The field is hidden if the result is empty.
                if (courseNameString == null || courseNameString.equals(clubNameString))
                    courseNameString = "";
                courseNameText.setText((courseNameString.length() > 0 ? courseNameString + "\n" : "")
                        + clubNameString);
                if (courseNameText.getText().toString().length() == 0)
                    courseNameText.setVisibility(View.GONE);
                holeNumberText.setText("Hole #" + holeCursor.getHoleNumber());
                int yard = holeCursor.getYard();
                int par = holeCursor.getPar();
                parEdit.setText("" + par);
                holeCursor.close();

                // Hole length is stored in yards. Any unit other than "yard" is shown converted to
                // meters.
                if (mMeasureUnit.equals("yard")) {
                    yardEdit.setText("" + yard);
                    yardUnitText.setText(" yards");
                } else {
                    yardEdit.setText("" + Distance.convertYardToMeter(yard));
                    yardUnitText.setText(" meters");
                }
                return new AlertDialog.Builder(ScoreInputAct.this)
                        .setIcon(R.drawable.alert_dialog_icon).setTitle(
                                R.string.dialog_edit_hole_title).setView(v).setPositiveButton(
                                R.string.save, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                // The edited values go to editHoleInfo as trimmed strings,
                                // unparsed.
                                String yardString = yardEdit.getText().toString().trim();
                                String parString = parEdit.getText().toString().trim();
                                editHoleInfo(yardString, parString);
                            }
                        }).setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        }).create();
            }

            case 7: {
                return createDialogConfirmPauseNotSave();
            }

            case 4: {
                return new AlertDialog.Builder(this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(mResource.getString(R.string.confirmation))
                        .setMessage(mResource.getString(R.string.dialog_checkin_msg))
                        .setPositiveButton(mResource.getString(R.string.dialog_checkin), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CourseCursor courseCursor = mDb.getCourse(mCourseId);
                                String courseName = courseCursor.getClubCourseName();
                                courseCursor.close();
                                // The course name is URL-encoded so spaces and other symbols
                                // survive as a query parameter.
                                String url = "http://m.foursquare.com/searchBtnTouch?q=" + URLEncoder.encode(courseName);

                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                // When no app can handle the URL, startActivity throws. The user
                                // sees a message instead of a crash.
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                    notifyMessage(getString(R.string.no_foursquare_app));
                                }
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).create();
            }

            // Upload-result dialog. Cancelling it and pressing Close run the same steps when the
            // upload succeeded, so a change to one path must be made in both.
            case 18: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(R.drawable.alert_dialog_icon);
                builder.setTitle(R.string.upload_result);
                builder.setMessage(mResultText);
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        if (mYourGolfResult == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                            // The history preference is read before it is reset to false below.
                            // Temp tables are only dropped when it was set.
                            if (Distance.GetPreferHistory(getBaseContext())) {
                                //Delete temporary table
                                mDb.dropTempTables();
                            }

                            // Update pref value
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ScoreInputAct.this);
							// commit writes LIVE_PLAYING synchronously, before the activity
							// finishes.
							SharedPreferences.Editor preferencesEditor = prefs.edit();
							preferencesEditor.putBoolean("LIVE_PLAYING", false);
							preferencesEditor.commit();
                            YgoLog.i(TAG,"Live false");
                            // Update status round
                            mDb.updateRoundPlaying(mRoundId, false);
                            mDb.updateCachePlayIng(IdPlaying,false);

                            SetShareFer();
                            YgoLog.d("REPRO_TRACK", "4");
                            Intent intent = new Intent(ScoreInputAct.this, GolfTop.class);
                            intent.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
                            intent.putExtra(Constant.IS_UPDATE_VIEW, true);
                            // CLEAR_TOP drops activities above an existing GolfTop, and this
                            // activity is finished. The play-history tab opens with a view update
                            // requested.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            Distance.SetPreferHistory(getBaseContext(), false);
                            startActivity(intent);
                            finish();

                        }



                    }
                });
                builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Removing the dialog makes the next show rebuild it with the current
                        // mResultText. The cancel path does not do this.
                        removeDialog(18);
                        if (mYourGolfResult == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                            if (Distance.GetPreferHistory(getBaseContext())) {
                                //Delete temporary table
                                mDb.dropTempTables();
                            }

                            // Update pref value
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ScoreInputAct.this);
                            SharedPreferences.Editor preferencesEditor = prefs.edit();
                            preferencesEditor.putBoolean("LIVE_PLAYING", false);
                            preferencesEditor.commit();
                            YgoLog.i(TAG,"Live4 false");
                            // Update status round
                            mDb.updateRoundPlaying(mRoundId, false);
                            mDb.updateCachePlayIng(IdPlaying,false);
                            SetShareFer();
                            YgoLog.d("REPRO_TRACK", "3");
                            Intent intent = new Intent(ScoreInputAct.this, GolfTop.class);
                            intent.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
                            intent.putExtra(Constant.IS_UPDATE_VIEW, true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            Distance.SetPreferHistory(getBaseContext(),false);
                            startActivity(intent);
                            finish();

                        }
                    }
                });
                return builder.create();
            }

            // These three ids all show the same login prompt.
            case 10:
            case 11:
            case 15:
                final Context context = this;
                return new AlertDialog.Builder(this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setMessage(R.string.upload_request_login_yourgolf)
                        .setPositiveButton(R.string.upload_request_button_yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Intent go_to_login = new Intent(context, GolfLoginAct.class);
                                startActivity(go_to_login);
                            }
                        })
                        .setNegativeButton(R.string.upload_request_button_no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // User clicked Cancel. Do nothing.
                            }
                        }).create();
            case 17:
                return (new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.oops).setMessage(R.string.network_erro_or_not_connet)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).create());
            case 16:
                return (new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.oops).setMessage(R.string.backup_error_e0105)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).create());
            // Unknown ids fall through to the base implementation.
            default:
                break;
        }
        return super.onCreateDialog(id);
    }
}

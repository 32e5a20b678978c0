package com.nordatra.golf.activity.score_input;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.GolfLoginAct;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.NewSaveMemoActivity;
import com.nordatra.golf.activity.StrokeHandicapAct;
import com.nordatra.golf.activity.club_set.ClubSetUtil;
import com.nordatra.golf.activity.detail_analysis.ScoreAnalysis;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.CourseCursor;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerHoleScoreCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.RoundPlayerCursor;
import com.nordatra.golf.domain.RoundScoreCard;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.models.HoleScoreModel;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import io.repro.android.Repro;
import java.util.ArrayList;
import java.util.List;

public class ActivityInputScoreNew extends BaseActivity implements View.OnClickListener {

    List<HoleScoreModel> _holeScores = new ArrayList<>();
    private int _currentHoleIndex = 0;
    GolfDatabase mDb;
    ProgressDialog mDialog;
    int holeStart = 1;
    String IdPlaying;
    public String roundServerId = "";

    private Constant.UPLOAD_STATUS_CODE mYourGolfResult;

    private String mCurRoundId;
    private String mResultText;


    private void discardRound() {
        new AlertDialog.Builder(ActivityInputScoreNew.this)
                .setMessage(R.string.input_score_confirm_pause_text)
                .setPositiveButton(R.string.input_score_confirm_pause_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        new PauseNotSaveTask().execute();
                        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                                .remove("location_switch_mode")
                                .remove("distance_switch_mode")
                                .remove("key_navi_new_round")
                                .apply();
                        if (roundServerId != null && !roundServerId.isEmpty()) {
                            ClubSetUtil.deleteRoundClubSet(ActivityInputScoreNew.this, roundServerId, service);
                        }
                    }
                })
                .setNegativeButton(R.string.input_score_confirm_pause_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // User clicked cancel so dismiss the dialog
                    }
                })
                .create().show();
    }

    String requestFromLive;

    private void updateDHCP() {
        if(GuestUser.isUserGuest(this)){
            showDialogRequestSignIn();
        } else {
            arrplayerNames = new ArrayList<String>();
            mPlayerHdcp = new float[mPlayerIds.length];
            int temp = 0;
            for (long mPlayerId : mPlayerIds) {
                PlayerHoleScoreCursor cursor = mDb.getPlayersStats(mRoundId, mHoleId, new long[]{mPlayerId});
                RoundPlayerCursor roundPlayerCursor = mDb.getRoundPlayerByRoundIdAndPlayerId(mRoundId, mPlayerId);
                if (roundPlayerCursor != null && roundPlayerCursor.getCount() > 0) {
                    float hdcp = roundPlayerCursor.getPlayerHdcp();
                    mPlayerHdcp[temp] = hdcp;
                    roundPlayerCursor.close();
                } else {
                    mPlayerHdcp[temp] = 99;
                }
                arrplayerNames.add(cursor.getPlayerName());
                temp++;
            }

            Intent intent = new Intent(this, StrokeHandicapAct.class);
            intent.putExtra("cur_player_name", arrplayerNames);
            intent.putExtra("cur_player_hadicap", mPlayerHdcp);
            intent.putExtra("round_id", mRoundId);
            intent.putExtra("player_ids", mPlayerIds);
            requestFromLive = getIntent().getStringExtra("request_golf_from_live");
            if (requestFromLive != null) {
                intent.putExtra("request_golf_from_live", requestFromLive);
            }

            startActivityForResult(intent, 100);
        }
    }

    /**
     * Tracking event repro.io
     */
    public void trackingEvent(String script) {
        Repro.track(script);
    }

    public void saveRound() {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                .remove("location_switch_mode")
                .remove("distance_switch_mode")
                .remove("key_navi_new_round")
                .apply();
        mAllUploadFlg = false;
        mOobgolfResult = Constant.UPLOAD_STATUS_CODE.NONE;
        mYourGolfResult = Constant.UPLOAD_STATUS_CODE.NONE;

        GolfDatabase db = GolfDatabase.getInstance(this);

        Repro.track("Tap_Hole_ScoreSave");

        // Dis Tracking Playing:
        YgoSettings.setPlayingHoleNumber(this, 0, false);
        if(GuestUser.isUserGuest(this)){
            showDialogRequestSignIn();
        } else {
            if (!isNetworkAvailable()) {
                Utils.ToastNoNetwork(this);
            } else {
                RoundCursor roundcursor = db.getRoundWithId(mRoundId);
                CourseCursor cursor = db.getCourse(roundcursor.getCourseId());
                String oobId = cursor.getOobId();
                cursor.close();

                if (oobId == null || oobId.equals("")) {
                    // Not found in oob
                    new SendYourGolfScoreTask(this).execute();
                } else {
                    int result = checkAccouts();
                    switch (result) {
                        case 0:
                        case 2:
                            new SendYourGolfScoreTask(this).execute();
                            break;

                        case 3:
                            showDialog(10);
                            break;
                    }
                }
            }
        }
    }

    // 2 when a YourGolf auth token is saved, otherwise 1
    private int checkAccouts() {
        String token = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getString(R.string.yourgolf_account_auth_token_key), "");
        if (token != null && !token.equals("")) {
            return 2;
        }
        return 1;
    }

    private void showDialogRequestSignIn() {
        new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
            @Override
            public void signInRequest() {
                Intent intent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(ActivityInputScoreNew.this);
                startActivity(intent);
            }
        }).showDialog();
    }

    private boolean hasPlayedCourse;

    public long mPlayerIds[];
    public long mRoundId;
    public long mCourseId;
    public String extType;
    public long mHoleId;
    public long mCourseExtras9Id;
    private float mPlayerHdcp[];
    ArrayList<String> arrplayerNames;
    public long mTeeId;
    public long mTeeExtras9Id;
    private boolean mAllUploadFlg;

    public void editNote() {
        String score = this.getIntent().getStringExtra("score");
        RoundScoreCard roundCursor = new RoundScoreCard();
        Intent intent = new Intent(this, NewSaveMemoActivity.class);
        RoundCursor roundcursor = mDb.getRoundWithId(mRoundId);
        if(mCurRoundId != null && !mCurRoundId.equals("")){
            intent.putExtra("cur_round_id", mCurRoundId);
        } else {
            intent.putExtra("cur_round_id", roundcursor.getYourGolfId());
        }
        intent.putExtra("round_cursor", roundCursor);
        intent.putExtra("hole_num", (long) _holeScores.size());
        intent.putExtra("owner_player_i", mPlayerIds[0]);
        intent.putExtra("round_id", mRoundId);
        intent.putExtra("score", score);
        intent.putExtra("start_hole", holeStart);
        intent.putExtra("current_hole_index", _currentHoleIndex);

        intent.putExtra("request_golf_from_live", requestFromLive);
        intent.putExtra("playing_course_id", mCourseId);
        intent.putExtra("score_history_state", hasPlayedCourse);
        intent.putExtra("player_ids", mPlayerIds);
        intent.putExtra("IdPlaying", IdPlaying);
        intent.putExtra("course_extra_9_id", mCourseExtras9Id);
        intent.putExtra("ext_type", extType);

        roundcursor.close();

        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        startActivityForResult(intent, 13);
    }

    private Constant.UPLOAD_STATUS_CODE mOobgolfResult;

    private void showAnalysis() {
        Intent intent = new Intent(this, ScoreAnalysis.class);
        intent.putExtra("playing_round_id", mRoundId);
        intent.putExtra("player_ids", mPlayerIds);
        intent.putExtra("playing_tee_id", mTeeId);
        intent.putExtra("playing_tee_id_extras9", mTeeExtras9Id);
        startActivity(intent);
    }

    public void saveCategory(final int category, String idServerRound){
        GolfApplication.getService().updateCategory(this,
                idServerRound,
                Distance.getAuthTokenLogin(GolfApplication.getContext()),
                category, new ServiceListener<Void>() {
                    @Override
                    public void onPreExecute() {
                        mDialog = new ProgressDialog(ActivityInputScoreNew.this);
                        mDialog.setIndeterminate(true);
                        mDialog.setMessage(getString(R.string.msg_now_loading));
                        mDialog.show();
                    }

                    @Override
                    public void onError(Constant.ErrorServer error) {
                        Utils.ToastString(ActivityInputScoreNew.this, error.name());
                    }

                    @Override
                    public void onPostExecute(Void result) {
                    }
                });
    }

    private void showResult() {
        String result;
        switch (mYourGolfResult){
            case YOURGOLF_SUCCESS:
                result = getString(R.string.send_success);
                break;
            case YOURGOLF_INVALID_TOKEN:
                result = getString(R.string.backup_error_e0105);
                break;
            case YOURGOLF_UNEXPECTED_ERROR:
                result = getString(R.string.yourolf_upload_unexpected_error);
                break;
            case YOURGOLF_ERROR:
                result = getString(R.string.network_erro_or_not_connet);
                break;
            default:
                result = getString(R.string.network_erro_or_not_connet);
                break;
        }

        mResultText = getString(R.string.upload_to_yourgolf) + "\n" + result;

        showDialog(18);
    }

    protected Dialog onCreateDialog(int id) {
        final Activity context = this;
        LayoutInflater factory = LayoutInflater.from(context);
        switch (id) {

            case 3: {
                Dialog dialog = new AlertDialog.Builder(context)
                        .setView(createViewInterrupt())
                        .create();
                return dialog;
            }

            case 1:
                return new AlertDialog.Builder(this)
                        .setIcon(R.drawable.ic_dialog_menu_generic)
                        .setTitle(R.string.check_gps_title).setMessage(R.string.check_gps_message)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                final Intent intent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        /* User clicked cancel so do some stuff */
                    }
                }).create();

            case 10:
                // If yourgolf account not saved
                return new AlertDialog.Builder(ActivityInputScoreNew.this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setMessage(R.string.upload_request_login_yourgolf)
                        .setPositiveButton(R.string.upload_request_button_yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        Intent intent = new Intent(context, GolfLoginAct.class);
                                        startActivity(intent);
                                    }
                                })
                        .setNegativeButton(R.string.upload_request_button_no,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        /* User clicked cancel so do some stuff */
                                    }
                                })
                        .create();

            case 11:
            case 15:
                return new AlertDialog.Builder(ActivityInputScoreNew.this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setMessage(R.string.upload_request_login_yourgolf)
                        .setPositiveButton(R.string.upload_request_button_yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        Intent intent = new Intent(context, GolfLoginAct.class);
                                        startActivity(intent);
                                    }
                                })
                        .setNegativeButton(R.string.upload_request_button_no,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        /* User clicked cancel so do some stuff */
                                    }
                                })
                        .create();
            case 17:
                return new AlertDialog.Builder(this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.oops)
                        .setMessage(R.string.network_erro_or_not_connet)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                    /* User clicked OK so do some stuff */
                            }
                        })
                        .create();

            case 16:
                return new AlertDialog.Builder(this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.oops)
                        .setMessage(R.string.backup_error_e0105)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                    /* User clicked OK so do some stuff */
                            }
                        })
                        .create();

            case 18:
                final Activity activity = this;
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setIcon(R.drawable.alert_dialog_icon);
                dialog.setTitle(R.string.upload_result);
                dialog.setMessage(mResultText);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mYourGolfResult == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                            boolean isToReportTab = Distance.GetPreferHistory(getBaseContext());

                            if (isToReportTab) {
                                mDb.dropTempTables();
                            }

                            SharedPreferences save = PreferenceManager
                                    .getDefaultSharedPreferences(activity);
                            SharedPreferences.Editor editor = save.edit();
                            editor.putBoolean("LIVE_PLAYING", false);
                            editor.commit();
                            mDb.updateRoundPlaying(mRoundId, false);

                            mDb.updateCachePlayIng(IdPlaying, false);
                            SetShareFer();
                            YgoLog.d("REPRO_TRACK", "4");
                            Intent intent = new Intent(context, GolfTop.class);
                            intent.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
                            intent.putExtra(Constant.IS_UPDATE_VIEW, true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            Distance.SetPreferHistory(getBaseContext(), false);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
                dialog.setNegativeButton(R.string.close,
                        new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                removeDialog(18);
                                if (mYourGolfResult == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                                    boolean isFromReportTab = Distance.GetPreferHistory(getBaseContext());

                                    if (isFromReportTab) {
                                        mDb.dropTempTables();
                                    }

                                    SharedPreferences save = PreferenceManager
                                            .getDefaultSharedPreferences(activity);
                                    SharedPreferences.Editor editor = save.edit();
                                    editor.putBoolean("LIVE_PLAYING", false);
                                    editor.commit();
                                    mDb.updateRoundPlaying(mRoundId, false);

                                    mDb.updateCachePlayIng(IdPlaying, false);

                                    SetShareFer();
                                    YgoLog.d("REPRO_TRACK", "3");
                                    Intent intent = new Intent(context, GolfTop.class);
                                    intent.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
                                    intent.putExtra(Constant.IS_UPDATE_VIEW, true);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    Distance.SetPreferHistory(getBaseContext(), false);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
                return dialog.create();
        }
        return super.onCreateDialog(id);
    }

    private View createViewInterrupt() {
        LinearLayout mView = new LinearLayout(this);
        try {
            LayoutInflater myInflaterInterrupt = (LayoutInflater)getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            myInflaterInterrupt.inflate(R.layout.interrupt_dialog, mView);
        } catch (Exception e){
        }
        return mView;
    }

    private void SetShareFer(){
        SharedPreferences save = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = save.edit();
        editor.putString(getString(R.string.pref_id_server_playing), null);
        editor.commit();
    }

    private void clearHoleMemoSharedPref(int HoleNumber){
        SharedPreferences pref = getActivity().getSharedPreferences("HoleMemo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        String key = "save_memo_hole_text_key_";
        for (int i = 0; i < HoleNumber; i++) {
            editor.putString(key + i, "");
        }
        editor.apply();
    }
}

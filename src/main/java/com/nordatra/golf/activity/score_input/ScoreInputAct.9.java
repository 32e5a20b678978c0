package com.nordatra.golf.activity.score_input;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.detail_analysis.AuTotalAnalysisActNew;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.billing.PurchaseNaviUtils;
import com.nordatra.golf.db.CourseCursor;
import com.nordatra.golf.db.GetScore;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.ScoreCardCursor;
import com.nordatra.golf.domain.CheckNaviPurchaseResponse;
import com.nordatra.golf.domain.PlayedCourse;
import com.nordatra.golf.parser.CourseMapParser;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.utils.BitmapUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class ScoreInputAct extends BaseActivity implements
        View.OnClickListener, View.OnTouchListener {

    private static final String TAG = "ScoreInputAct" + "-golf";
    private GolfDatabase mDb;
    /**
     * Static, so the hole cursor is shared beyond this instance.
     */
    public static HoleCursor mHoleCursor;
    private GetScore getScore;
    private ContextUtil mContextUtil;
    private RoundCursor mRoundCursor;
    private boolean isPuma;
    private float mStartTouchX = 0;
    private int mTouchType = 0;
    private LinearLayout mViewClub;
    private Bitmap mHeaderHoleOutBackground;
    private int width;
    private Typeface type;
    private TextView tvHolePar;
    private long mRoundId;
    private long mCourseId;
    private long mTeeId;
    private long mCourseIdExtras9;
    private long mTeeIdExtras9;
    private long[] mPlayerIds;
    private static List<Integer> mCourseIdList;
    private boolean isChoosingClub = false;
    private HashMap<Long, Float> mHandicaps = new HashMap<Long, Float>();
    private String requestFromLive = null;
    /**
     * Net score text shown when no usable handicap exists for a player.
     */
    private String netScoreTextNull = "0.0" + " (" + "0.0" + ")";

    private ProgressDialog mpPrDialog;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.bg_main_ln:
                switch (event.getAction()) {
                    // Returning true on ACTION_DOWN is what makes Android deliver the later MOVE
                    // and UP events to this listener.
                    case MotionEvent.ACTION_DOWN:
                        ((LinearLayout) findViewById(R.id.bg_forcus_ln)).setBackgroundResource(R.drawable.score_foucus);
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        ((LinearLayout) findViewById(R.id.bg_forcus_ln)).setBackgroundDrawable(null);
                        break;

                    case MotionEvent.ACTION_UP:
                        isChoosingClub = false;
                        ((LinearLayout) findViewById(R.id.bg_forcus_ln)).setBackgroundDrawable(null);

                        // The club picker is shown on release only when checkMaxScore() returns
                        // false.
                        if (!checkMaxScore()) {
                            mViewClub.setAnimation(outToTopAnimation());
                            mViewClub.setVisibility(View.VISIBLE);
                        }

                        break;

                    default:
                        break;
                }
                break;

            case R.id.scrList:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mStartTouchX = event.getX();
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Only a rightward swipe acts on release. It goes back to the previous
                        // hole from the hole-out screen.
                        if (mTouchType == 1) {
                            preHoleFromHoleOut(false);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float lastTouchX = event.getX();

                        // Handle move right
                        if (lastTouchX - mStartTouchX >= 20) {
                            mTouchType = 1;
                        } else if (mStartTouchX - lastTouchX >= 20) {
                            // Handle move left
                            mTouchType = 2;

                        }
                        return true;

                    case MotionEvent.ACTION_CANCEL:
                        mTouchType = 0;
                        break;
                    default:
                        break;
                }
        }
        return false;
    }

    private View createHoleOutView() {
        YgoLog.i(TAG, "createHoleOutView....");
        // set content view
        LayoutInflater inflater = LayoutInflater.from(this);
        RelativeLayout rl = new RelativeLayout(this);
        inflater.inflate(R.layout.hole_out_view, rl);

        // The two branches decode the header with different helpers and target sizes, width by 100
        // versus 100 by 50.
        if (isPuma) {
            mHeaderHoleOutBackground = BitmapUtil.decodeSampledBitmapFromResource2(getResources(), R.drawable.header_holeout, width, 100);
        } else {
            mHeaderHoleOutBackground = BitmapUtil.decodeSampledBitmapFromResource(getResources(), R.drawable.header_holeout, 100, 50);

        }

        if (isPuma) {
            ((ImageView) findViewById(R.id.imgShare)).setVisibility(View.GONE);
        }

        LinearLayout lnList = (LinearLayout) rl.findViewById(R.id.lnList);
        rl.findViewById(R.id.btnSaveRound).setOnClickListener(this);
        rl.findViewById(R.id.btnBack).setOnClickListener(this);
        rl.findViewById(R.id.scrList).setOnTouchListener(this);
        // The live leaderboard button appears only for a live request with exactly one player. In
        // every other case it is hidden.
        if (requestFromLive != null && !requestFromLive.equals("") && mPlayerIds.length == 1) {
            rl.findViewById(R.id.live_leaderboard_holeout_btn).setOnClickListener(this);
            rl.findViewById(R.id.live_leaderboard_holeout_btn).setVisibility(View.VISIBLE);
        } else {
            rl.findViewById(R.id.live_leaderboard_holeout_btn).setVisibility(View.GONE);
        }
        ((TextView) rl.findViewById(R.id.tvTitleTotal)).setBackgroundDrawable(new BitmapDrawable(getResources(), mHeaderHoleOutBackground));

        // The list is emptied before rows are added, so building the view twice does not duplicate
        // players.
        lnList.removeAllViews();
        lnList.removeAllViewsInLayout();

        // With no holes in the cursor, the back button is hidden.
        if (mHoleCursor.getCount() <= 0) {
            rl.findViewById(R.id.btnBack).setVisibility(View.GONE);
        }

        // A failure for one player stops the loop there. Players already added stay in the list,
        // and the view is still returned.
        try {
            for (long player : mPlayerIds) {
                // The putt total is blanked if any hole on this player's card has putts disabled,
                // not only when all of them do.
                boolean puttDisabled = false;
                ScoreCardCursor scoreCardCursor = mDb.getScoreCard(mRoundId, player, mTeeId, mTeeIdExtras9);
                if (scoreCardCursor != null && scoreCardCursor.getCount() > 0) {
                    for (int i = 0; i < scoreCardCursor.getCount(); i++) {
                        scoreCardCursor.moveToPosition(i);
                        if (scoreCardCursor.isPuttDisabled()) {
                            puttDisabled = true;
                            break;
                        }
                    }
                    // Rewinds to the first row after the scan, so setScoreCardData reads the card
                    // from its start.
                    scoreCardCursor.moveToFirst();
                }
                getScore.setScoreCardData(scoreCardCursor, 0);
                // The card is closed only after getScore has copied its totals. The fields read
                // below come from getScore, not from this cursor.
                scoreCardCursor.close();

                LinearLayout lnItem = new LinearLayout(this);
                PlayerCursor playerCursor = mDb.getPlayerById(player);
                // An owner flag of 1 picks the "you" row layout. The same flag also marks the
                // avatar as the owner's.
                if (playerCursor.getOwnerFlg() == 1L) {
                    inflater.inflate(R.layout.holeout_items_you, lnItem);
                } else {
                    inflater.inflate(R.layout.holeout_items, lnItem);
                }

                TextView holeOutPlayerStroke = (TextView) lnItem.findViewById(R.id.hole_player_strokes);
                holeOutPlayerStroke.setText(Integer.toString(getScore.mTotalStroke));
                holeOutPlayerStroke.setTypeface(type);

                TextView holePlayerPutt = (TextView) lnItem.findViewById(R.id.hole_player_putts);

                if (puttDisabled) {
                    holePlayerPutt.setText("");
                } else {
                    holePlayerPutt.setText(Integer.toString(getScore.mTotalPutt));
                }

                holePlayerPutt.setTypeface(type);

                String playerName = GolfTop.getProfileName(this, player, playerCursor.getName());

                TextView playerNameTextView = (TextView) lnItem.findViewById(R.id.player_name);
                playerNameTextView.setText(playerName);

                TextView tvTotalScoreOfPlayer = (TextView) lnItem.findViewById(R.id.player_total_score);

                AvatarImageLayout imgLayout = (AvatarImageLayout) lnItem.findViewById(R.id.userImage);

                ProfileUtils.displayAvatar(imgLayout,
                        playerCursor.getAvatar(),
                        playerCursor.getNickName(),
                        playerCursor.getLastName(),
                        playerCursor.getFirstName(),
                        playerCursor.getName(),
                        playerCursor.getGender(),
                        playerCursor.getOwnerFlg() == 1L);

                // The second value is the score relative to par. Example: 90 strokes on par 72
                // gives "90 (+18) - P34" with 34 putts.
                String totalScoreText = createTotalScoreText(
                        getScore.mTotalStroke,
                        getScore.mTotalStroke - getScore.mTotalPar,
                        getScore.mTotalPutt,
                        getScore.mPuttDisable);

                String netScoreText = netScoreTextNull;
                if (mHandicaps != null) {

                    // A missing or null handicap, or the value 99, leaves the default "0.0 (0.0)"
                    // text.
                    if (mHandicaps.containsKey(player) && mHandicaps.get(player) != null && mHandicaps.get(player) != 99f) {

                        // Handicap is rounded to one decimal before subtracting, all in tenths.
                        // Example: 85 strokes, handicap 12.34 gives 850 - 123 = 727, shown as
                        // 72.7.
                        netScoreText = ((getScore.mTotalStroke * 10) - Math.round(mHandicaps.get(player) * 10)) / 10f + " ("
                                + parseToHdcpDisplay(mHandicaps.get(player)) + ")";
                    }
                }

                String displayScore = String.format(getString(R.string.text_input_score_old_screen),
                        totalScoreText, netScoreText);

                tvTotalScoreOfPlayer.setText(displayScore);
                lnList.addView(lnItem);
            }
        } catch (Exception e) {
            YgoLog.e(TAG, "Exception when creating hole out view...", e);
        }

        return rl;
    }

    private void setHeaderTitle(String strTitle) {
        TextView textView = (TextView) findViewById(R.id.top_title);
        textView.setText(strTitle);
    }

    private String getTextHolePar() {
        return tvHolePar.getText().toString().trim();
    }

    private String createTotalScoreText(int totalStroke, int totalScore,
                                        int totalPutt, boolean puttDisabeld) {

        String totalTemp = "";

        // Only positive values get an explicit "+". Zero prints "0", and negative values keep
        // their own minus sign.
        if (totalScore > 0) {
            totalTemp = "+" + totalScore;

        } else {
            totalTemp = totalScore + "";
        }

        if (puttDisabeld) {
            return totalStroke + " (" + totalTemp + ")";
        } else
            return totalStroke + " (" + totalTemp + ") - P" + totalPutt;
    }

    private void showDialogRequestSignIn() {
        DialogCustomRequestSignIn.ListenerRequestDialog callback = new DialogCustomRequestSignIn.ListenerRequestDialog() {
            @Override
            public void signInRequest() {
                Intent intent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(ScoreInputAct.this);
                startActivity(intent);
            }
        };
        new DialogCustomRequestSignIn(this, callback).showDialog();
    }

    public Dialog showDialogChangeRoundInfor() {

        // The club id is read once, when the dialog is built. Confirming later uses that captured
        // value.
        String clubId = mDb.getRoundForName(mRoundId).getColClubExtId();

        return new AlertDialog.Builder(this)
                .setMessage(R.string.change_round_info_title)
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        // Choosing the yes label starts GetClubInfoTask for the captured club.
                        new GetClubInfoTask(ScoreInputAct.this, clubId).execute();


                    }
                })
                .create();
    }

    public void loadScoreHistoryAnalysis() {
        // The course is passed as JSON under "analytics:course_id". The analysis screen must parse
        // the same PlayedCourse shape.
        String playedCourseJsonString = new Gson().toJson(getPlayedCourse());

        Intent intent = new Intent(this, AuTotalAnalysisActNew.class);
        intent.putExtra("analytics:course_id", playedCourseJsonString);
        intent.putExtra("KEY_FROM_SCORE_INPUT", "score_input");
        startActivity(intent);
        // This relies on mpPrDialog having already been created by showLoading.
        mpPrDialog.dismiss();
    }

    /***
     * Get data from course cursor to send data to analysis screen
     */
    private PlayedCourse getPlayedCourse() {
        PlayedCourse playedCourse = new PlayedCourse();
        CourseCursor courseCursor = mDb.getCourse(mCourseId);
        playedCourse.setClubName(courseCursor.getClubName());
        playedCourse.setId(courseCursor.getExtId());
        playedCourse.setName(courseCursor.getCourseName());
        return playedCourse;
    }

    private Dialog createDialogNotNetwork() {
        return new AlertDialog.Builder(this)
                .setTitle(R.string.network_unavailable_title)
                .setMessage(R.string.network_erro_or_not_connet)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .create();
    }

    private void loadDataSlideMenu() {
        List<Task> listTasks = new ArrayList<Task>();
        listTasks.add(createScoreTotalTask());
        callWebAPI(listTasks);
    }

    private void checkPurchaseStatusNavi() {
        // -1 means the round has no extra nine. Otherwise the round query that includes the extra
        // nine is used.
        if (mTeeIdExtras9 != -1L) {
            mRoundCursor = mDb.getRoundHaveExtras9ForName(mRoundId);
        } else {
            mRoundCursor = mDb.getRoundForName(mRoundId);
        }
        final String clubId = mRoundCursor.getColClubExtId();
        // Without a club external id, neither the purchase check nor the server load runs.
        if (clubId == null) {
            return;
        }
        PurchaseNaviUtils.Companion.get(ScoreInputAct.this, service)
                .setOnPreExcuse(() -> {
                    showLoading(R.string.loading);
                    return null;
                })
                .setOnPostExecute(entity -> {
                    if (entity == null) {
                        return null;
                    }
                    // The purchase result only decides whether the course map request asks for
                    // navi data. The map and score total load either way.
                    if (((CheckNaviPurchaseResponse) entity).getPurchased()) {
                        ScoreInputAct.this.loadInitDataFromServer(true);
                    } else {
                        ScoreInputAct.this.loadInitDataFromServer(false);
                    }

                    hideLoading();
                    return null;
                })
                .setOnError(error -> {
                    hideLoading();
                    return null;
                })
                .checkPurchaseStatus(clubId);

    }

    public void showLoading() {
        // One ProgressDialog is reused, so repeated calls do not stack dialogs.
        if (mpPrDialog == null) {
            mpPrDialog = new ProgressDialog(this);
        }
        mpPrDialog.setIndeterminate(true);
        mpPrDialog.setMessage(getString(R.string.msg_now_loading));
        mpPrDialog.show();
    }

    public void showLoading(int msg) {
        if (mpPrDialog == null) {
            mpPrDialog = new ProgressDialog(this);
        }
        mpPrDialog.setIndeterminate(true);
        mpPrDialog.setMessage(getString(msg));
        mpPrDialog.show();
    }

    public void hideLoading() {
        // Dismiss can throw once the window is gone, so any failure here is ignored.
        try{
            if(mpPrDialog != null) {
                mpPrDialog.dismiss();
            }
        }catch (Exception e){
            // Do nothing
        }

    }

    private void loadInitDataFromServer(boolean isGetNaviMap) {
        List<Task> listTasks = new ArrayList<Task>();

        listTasks.add(createGetCourseMapTask(isGetNaviMap));

        // A second course map request is queued only when an extra nine course is set.
        if (mCourseIdExtras9 != -1L) {
            listTasks.add(createGetCourseMapTaskExtra9(isGetNaviMap));
        }

        // The score total task is always queued last, after the course map request or requests.
        listTasks.add(createScoreTotalTask());

        callWebAPI(listTasks);
    }

    private HttpTask createGetCourseMapTask(boolean isGetNaviMap) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ScoreInputAct.this);
        // With no stored token, an empty auth_token parameter is sent.
        String authToken = preferences.getString(getString(R.string.yourgolf_account_auth_token_key), "");
        CourseCursor course = mDb.getCourse(mCourseId);
        // PARAM_ID in the URL template is replaced with the course's external id. zdc_info carries
        // the navi purchase flag.
        Uri.Builder builder = Uri.parse(Constant.URL_GET_COURSE_MAP.replace("PARAM_ID", course.getExtId())).buildUpon()
                .appendQueryParameter("auth_token", authToken)
                .appendQueryParameter("zdc_info", isGetNaviMap ? "true" : "false");

        String url = builder.toString();
        HttpTask getCourseMapTask = new HttpTaskProducer(url).produceTaskForGet();
        getCourseMapTask.setOnSucessListener(new HttpTask.OnSucessListener() {
            @Override
            public void onSuccess(HttpResponse response) {
                try {
                    String data = EntityUtils.toString(response.getEntity(), "UTF-8");
                    JSONObject rootObject = new JSONObject(data);

                    // mCourseIdList is static, so this result is shared by every instance of the
                    // screen.
                    mCourseIdList = CourseMapParser.parseCourseIdList(rootObject);
                    GolfApplication.mGolfDayCourseHashMap = CourseMapParser.parseZdcCourse(rootObject);

                    // Both navi objects are cleared first. A response without these keys then
                    // leaves them null instead of keeping the previous course's data.
                    if (GolfApplication.mNaviMapLayoutObject != null) {
                        GolfApplication.mNaviMapLayoutObject = null;
                    }
                    if (GolfApplication.mNaviMapObject != null) {
                        GolfApplication.mNaviMapObject = null;
                    }

                    if (rootObject.has("navi_map")) {
                        GolfApplication.mNaviMapObject = rootObject.getJSONObject("navi_map");
                    }

                    if (rootObject.has("navi_map_layout")) {
                        GolfApplication.mNaviMapLayoutObject = rootObject.getJSONObject("navi_map_layout");
                    }

                    YgoLog.i(TAG, "mNaviMapObject: " + GolfApplication.mNaviMapObject);
                    YgoLog.i(TAG, "mNaviMapLayoutObject: " + GolfApplication.mNaviMapLayoutObject);
                    YgoLog.i("get course map done.");
                } catch (Exception e) {
                    YgoLog.e(TAG, "Parse course map exception...", e);

                }
            }
        });


        getCourseMapTask.setOnErrorListener(new HttpTask.OnErrorListener() {
            @Override
            public void onError(final Constant.ErrorServer error) {
                // The message and error handling run on the UI thread, because they touch the
                // screen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Timeouts show a network message, ERROR_GENERAL and ERROR_E0136 are
                        // dropped silently, and every other error goes to handleErrorStatus.
                        if (error == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT
                                || error == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT) {
                            notifyMessage(R.string.network_erro_or_not_connet);
                        } else if (error == Constant.ErrorServer.ERROR_GENERAL || error == Constant.ErrorServer.ERROR_E0136) {
                            // These errors are ignored here
                        } else {
                            mContextUtil.handleErrorStatus(error);
                        }
                    }
                });
            }
        });

        return getCourseMapTask;
    }

}

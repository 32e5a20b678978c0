package com.nordatra.golf.activity.score_input;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.ActivityHistoryManager;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.detail_analysis.AuTotalAnalysisActNew;
import com.nordatra.golf.billing.BillingRepository;
import com.nordatra.golf.db.CourseCursor;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.entity.AugmentedSkuDetails;
import com.nordatra.golf.domain.PlayedCourse;
import com.nordatra.golf.domain.ScoreTotalObj;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.models.PurchaseInfoChecker;
import com.nordatra.golf.models.RecentCourses;
import com.nordatra.golf.parser.ScoreTotalParser;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.utils.AppCommonUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.utils.lifecycle.SingleEvent;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.co.valnolix.dgolf.billing.viewmodel.BillingViewModel;

import org.apache.http.HttpResponse;

public class ActivityInputScoreNew extends BaseActivity implements View.OnClickListener {

    /**
     * The pager widget, which allows swiping horizontally between holes.
     */
    public WrapViewPager _pager;
    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    HoleScorePageAdapter _adapter;
    /**
     * Saved as "holeIndex" in the instance state bundle.
     */
    private int _currentHoleIndex = 0;
    private int playerPosition = 0;
    private LinearLayout btnMenu, btnLeaderBoard;
    String mClubId;
    private ContextUtil mContextUtil;

    GolfDatabase mDb;
    public long mCourseId;
    public long mCourseExtras9Id;
    public long mTeeId;
    public long mTeeExtras9Id;
    public long mRoundId;
    public long mHoleId;
    public long[] mPlayerIds;

    private AugmentedSkuDetails itemSkuDetail;
    private BillingViewModel billingViewModel;
    String requestFromLive;
    private SharedPreferences pref;
    boolean isSwitchInputWithExtras = false;
    /**
     * Preference key that decides whether getExtraParams restores state from preferences.
     */
    static String SCREEN_ON_AGAIN = "SCREEN_ON_AGAIN";
    private String mCurRoundId;

    private boolean isEditScoreHalfRound;

    private boolean hasPlayedCourse;

    SlideMenuInputScore viewMenu;

    public String extType;

    public boolean checkHasGameScore = false;

    public boolean checkPurchaseFailedByNetwork = false;

    /**
     * -1 means no average has been requested yet. The first createScoreTotalTask turns it into 0.
     */
    public int avgValue = -1;

    private boolean isUploadingScore = false;

    private void checkPurchaseStatusBackground(final String clubId) {
        PurchaseInfoChecker checker = new PurchaseInfoChecker();
        checkPurchaseStatus(clubId, checker, true);
    }

    private void initBillingViewModel() {
        // Without a club id there is no purchase check and no billing observer, and itemSkuDetail
        // stays null.
        if (mClubId == null) {
            return;
        }
        checkPurchaseStatusBackground(mClubId);

        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);

        billingViewModel.getInappSkuDetailsListLiveData().observe(this, new Observer<List<AugmentedSkuDetails>>() {
            @Override
            public void onChanged(List<AugmentedSkuDetails> augmentedSkuDetails) {
                if (augmentedSkuDetails != null && !augmentedSkuDetails.isEmpty()) {
                    for (AugmentedSkuDetails item : augmentedSkuDetails) {
                        // When several entries match the consumable SKU, the last one wins.
                        if (item.getSku().equals(BillingRepository.ClubSku.INSTANCE.getCLUB_CONSUMABLE())) {
                            itemSkuDetail = item;
                        }
                    }
                }
            }
        });

        billingViewModel.getBillingStatus().observe(this, new Observer<SingleEvent<Integer>>() {
            @Override
            public void onChanged(SingleEvent<Integer> integerSingleEvent) {
                if (integerSingleEvent != null) {
                    // Only 1, 2 and -1 are handled; any other status is ignored.
                    if (integerSingleEvent.getData() == 1) {
                        // purchasing
                        showLoading(R.string.loading);
                    } else if (integerSingleEvent.getData() == 2) {
                        // purchase success
                        hideLoading();
                        // After a purchase succeeds, the status is checked again so the unlocked
                        // state is read from the checker.
                        checkPurchaseStatusAfterPurchased(mClubId, false);
                    } else if(integerSingleEvent.getData() == -1) {

                        hideLoading();
                        new AlertDialog.Builder(ActivityInputScoreNew.this)
                                .setMessage(getString(R.string.purchase_with_google_error_message))
                                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("holeIndex", _currentHoleIndex);

        // Uses the same preference keys that getExtraParams reads back. commit() writes
        // synchronously, so the values are stored before this call returns.
        final Bundle b = getIntent().getExtras();

        Gson gson = new Gson();
        SharedPreferences sharedPrefs = GolfApplication.getPreferences();
        String playerIds = gson.toJson(mPlayerIds);
        sharedPrefs
                .edit()
                .putString("player_ids", playerIds)
                .putLong("playing_round_id", mRoundId)
                .putLong("playing_course_id_extras9", mCourseExtras9Id)
                .putLong("playing_tee_id", mTeeId)
                .putLong("playing_tee_id_extras9", mTeeExtras9Id)
                .putLong("playing_hole_id", mHoleId)
                .putString("yourgolf", extType)
                .putString("request_golf_from_live", requestFromLive)
                .putBoolean("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", isSwitchInputWithExtras)
                .putBoolean(SCREEN_ON_AGAIN, false)
                .commit();
    }

    public void onSlideMenuSelected(int which) {
        switch (which) {
            case 1:
                trackingEvent("Tap_HoleMenu_ScoreSave_NewUI");
                saveRound();
                break;
            case 2:
                discardRound();
                break;
            case 3:
                editNote();
                break;
            case 4:
                showLeaderBoard();
                break;
            case 5:
                showAnalysis();
                break;
            case 6:
                updateDHCP();
                break;
            case 7:
                trackingEvent("Tap_HoleMenu_ScoreHistory_NewUI");
                loadScoreHistoryAnalysis();
                break;
            case 8:
                if (isEditScoreHalfRound) {
                    Intent intent = new Intent(this, GolfTop.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // The half-round flag is cleared only after returning to GolfTop with the
                    // stack cleared above it.
                    pref.edit().putBoolean("IS_EDIT_SCORE_HALF_ROUND", false).apply();
                } else {
                    finish();
                }
                break;
            case 9:
                // Round information can only be changed when the round did not come from live.
                if (TextUtils.isEmpty(requestFromLive))
                    showDialogChangeRoundInfor().show();
                break;
            case 11:
                // An empty score id is ignored by showBestOrLastScore.
                showBestOrLastScore(viewMenu.bestScoreID);
                break;
            case 12:
                showBestOrLastScore(viewMenu.lastScoreID);
                break;
            case 14:
                gotoProfileEdit();
                break;
        }
    }

    public void showBestOrLastScore(String scoreId) {
        if (!TextUtils.isEmpty(scoreId)) {
            new CallCheckDataOnserverTask(this, scoreId).execute();
        }
    }

    public void showAvgScore() {
        List<Task> tasks = new ArrayList<>();
        Task scoreTotaltask = createScoreTotalTask();
        tasks.add(scoreTotaltask);

        callWebAPI(tasks);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnMenu:
                showMenu();
                break;
            case R.id.btnNaviFunction:
                // When scrolling is disabled, every guarded button shows the interruption instead
                // of acting.
                if (_pager.enableScroll) {
                    if (!isNetworkAvailable()) {
                        showDialogNoNetwork();
                    } else {
                        if (GuestUser.isUserGuest(this)) {
                            showDialogRequestSignIn();
                        } else {
                            // Start course map
                            if (checkPurchaseFailedByNetwork) {
                                // The purchase is checked again, then the navi state is checked
                                // after a fixed 5 second delay. The delay does not wait for that
                                // check to complete.
                                checkPurchaseStatusNavi(mClubId);
                                // The Handler binds to the looper of the thread that runs onClick,
                                // which is the UI thread.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkNaviFunctionState();
                                    }
                                }, 5000);
                            } else {
                                checkNaviFunctionState();
                            }
                        }
                    }
                } else {
                    showInteruption();
                }
                break;
            case R.id.viewSwitch:
                if (_pager.enableScroll) {
                    switchToOldUI();
                } else {
                    showInteruption();
                }
                break;
            case R.id.btnViewScorecard:
                if (_pager.enableScroll) {
                    showScoreCard();
                } else {
                    showInteruption();
                }
                break;
            case R.id.hole_number:
                if (_pager.enableScroll) {
                    if (getActivity() instanceof ActivityInputScoreNew) {
                        // Without a game score the tap is ignored, with no message.
                        if (!((ActivityInputScoreNew) getActivity()).checkHasGameScore)
                            return;
                        FgHoleScoreNew fgHoleScoreNew = _adapter.getCurrentPageHole(_currentHoleIndex);
                        FgPointInput fgPointInput = new FgPointInput();
                        fgPointInput.setData(ActivityInputScoreNew.this
                                        .getActivity(), fgHoleScoreNew._holeId ,
                                fgHoleScoreNew._roundInfo.roundId,
                                fgHoleScoreNew._roundInfo.teeId,
                                fgHoleScoreNew._roundInfo.teeExtras9Id,
                                fgHoleScoreNew._roundInfo.playersId,
                                fgHoleScoreNew._holeModel.holeNumber,
                                fgHoleScoreNew.getCurrentPlayerId());

                        // The custom animations apply because they are set before the add.
                        FragmentTransaction tra = getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.bottom_up,
                                R.anim.bottom_down);
                        tra.add(android.R.id.content, fgPointInput, "tag");
                        // The fragment is stacked over the content view, and back pops it.
                        tra.addToBackStack(null);
                        tra.commit();
                    }
                } else {
                    showInteruption();
                }
                break;
        }
    }

    public void setupViewLeaderBoard() {
        if (TextUtils.isEmpty(requestFromLive)) {
            // INVISIBLE keeps the button's space in the layout. A click listener is only set when
            // the round comes from live.
            btnLeaderBoard.setVisibility(View.INVISIBLE);
        } else {
            btnLeaderBoard.setVisibility(View.VISIBLE);
            btnLeaderBoard.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (_pager.enableScroll) {
                        if (getActivity() instanceof ActivityInputScoreNew) {
                            ((ActivityInputScoreNew) getActivity()).showLeaderBoard();
                        }
                    } else {
                        showInteruption();
                    }
                }
            });
        }
    }

    public void checkNaviFunctionState() {
        // The tracking event is sent only when the hole has a guide map.
        if (_adapter.getCurrentPageHole(_currentHoleIndex)._holeModel.hole.hasGuildMap) {
            trackingEvent("Score_HoleMap_CourseGuide");
            checkPurchaseStatus(mClubId);
        } else {
            displayDialogCourseDontHaveNavi();
        }
    }

    public void showDialogNoNetwork() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.network_unavailable_title)
                .setMessage(R.string.network_erro_or_not_connet)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    public void displayDialogCourseDontHaveNavi() {
        AlertDialog builder = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.dialog_course_without_navi_function_title))
                .setPositiveButton(getString(R.string.dialog_course_without_navi_function_contact), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        sendMailContact();
                    }
                })
                .setNegativeButton(getString(R.string.dialog_course_without_navi_function_close), null)
                .setCancelable(true)
                .create();
        builder.show();
    }

    private void sendMailContact() {
        try {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.setType(getString(R.string.email_request_search_attached_type));
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.mail_contact_your_golf)});
            i.putExtra(Intent.EXTRA_TEXT, new ContextUtil(this).getContentMail());

            // Prefer a Gmail client when one is installed
            PackageManager pm = getPackageManager();
            List<ResolveInfo> matches = pm.queryIntentActivities(i, 0);
            ResolveInfo best = null;
            // The last matching Gmail entry wins. With no match, the intent resolves normally.
            for (ResolveInfo info : matches)
                if (info.activityInfo.packageName.endsWith(".gm") ||
                        info.activityInfo.name.toLowerCase().contains("gmail"))
                    best = info;

            if (best != null)
                i.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            this.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private ProgressDialog mpPrDialog;

    private void loadRecentCourses() {
        // An id of 0 means no course is set, so no request is made and the score history item
        // keeps its state.
        if (mCourseId != 0) {
            CourseCursor courseCursor = mDb.getCourse(mCourseId);
            String courseId = courseCursor.getExtId();
            Context activityContext = this;
            service.getPlayedCourse(activityContext, mContextUtil.getAuthToken(), 0, 1, courseId, new ServiceListener<RecentCourses>() {
                @Override
                public void onPreExecute() {
                }

                @Override
                public void onPostExecute(RecentCourses data) {
                    String total = data.getTotal();
                    // The total arrives as a string, so any value other than "0" counts as played.
                    hasPlayedCourse = !total.equals("0");
                    viewMenu.checkScoreHistoryAnalysis(hasPlayedCourse);
                }

                // On error the score history item is left unchanged.
                @Override
                public void onError(Constant.ErrorServer errorResult) {
                }
            });
        }
    }

    public void loadScoreHistoryAnalysis() {
        String dataPlayedCourse = new Gson().toJson(getPlayedCourse());
        Intent intent = new Intent(this, AuTotalAnalysisActNew.class);
        intent.putExtra("analytics:course_id", dataPlayedCourse);
        intent.putExtra("KEY_FROM_SCORE_INPUT", "score_input");
        startActivity(intent);
        mpPrDialog.dismiss();
    }

    private PlayedCourse getPlayedCourse() {
        PlayedCourse course = new PlayedCourse();
        CourseCursor courseCursor = mDb.getCourse(mCourseId);
        course.setClubName(courseCursor.getClubName());
        course.setId(courseCursor.getExtId());
        course.setName(courseCursor.getCourseName());
        return course;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityHistoryManager.removeFromActivityHistory(this);
        // Clearing the flag makes the next launch read its state from the intent rather than from
        // preferences.
        GolfApplication.getPreferences().edit().putBoolean(SCREEN_ON_AGAIN, false).commit();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The upload flag and its animation are reset on every stop, so an upload in progress is
        // no longer shown on return.
        isUploadingScore = false;
        hideGifUploadScore();
        YgoLog.i("Repro", "===onStop.... inputscore");

    }

    private void getExtraParams() {
        Bundle b = getIntent().getExtras();
        Gson gson = new Gson();
        SharedPreferences sharedPrefs = GolfApplication.getPreferences();
        // This array is only a type token so Gson parses into long[]. Its length of 22 has no
        // effect on the parsed result.
        long[] gson_example = new long[22];

        // State comes from app preferences only while SCREEN_ON_AGAIN is set, otherwise from the
        // intent extras. If neither applies, every field keeps its default.
        if (sharedPrefs.getBoolean(SCREEN_ON_AGAIN, false)) {
            // A missing "player_ids" entry gives a null string, and Gson then returns null.
            mPlayerIds = gson.fromJson(sharedPrefs.getString("player_ids", null),gson_example.getClass());
            mRoundId = sharedPrefs.getLong("playing_round_id", -1);
            mCourseId = sharedPrefs.getLong("playing_course_id", -1);
            mCourseExtras9Id = b.getLong("playing_course_id_extras9");
            mTeeId = sharedPrefs.getLong("playing_tee_id", -1);
            mTeeExtras9Id = sharedPrefs.getLong("playing_tee_id_extras9", -1);
            // Preference fallbacks are -1, except the hole id, which falls back to 1. Bundle
            // getLong falls back to 0.
            mHoleId = sharedPrefs.getLong("playing_hole_id", 1);
            mCurRoundId = sharedPrefs.getString("round_id", null);
            extType = sharedPrefs.getString("yourgolf", null);
            requestFromLive = sharedPrefs.getString("request_golf_from_live", null);
            isSwitchInputWithExtras = sharedPrefs.getBoolean("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", false);
        } else if(b != null){
            mPlayerIds = b.getLongArray("player_ids");
            mRoundId = b.getLong("playing_round_id");
            mCourseId = b.getLong("playing_course_id");
            mCourseExtras9Id = b.getLong("playing_course_id_extras9");
            mTeeId = b.getLong("playing_tee_id");
            mTeeExtras9Id = b.getLong("playing_tee_id_extras9");
            mHoleId = b.getLong("playing_hole_id");
            mCurRoundId = b.getString("round_id");
            extType = b.getString("yourgolf");
            requestFromLive = getIntent().getStringExtra("request_golf_from_live");
            isSwitchInputWithExtras = b.getBoolean("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", false);
            // playerPosition is only read from the intent, never from preferences.
            playerPosition = b.getInt("playing_player_position");
        }
    }

    private void loadHoleMap(final boolean isPurchase) {
        List<Task> tasks = new ArrayList<>();

        Task courseMapTask = createGetCourseMapTask(isPurchase);
        tasks.add(courseMapTask);

        // Only -1 means there is no extra nine-hole course. Any other value, including 0, adds a
        // second map request.
        if (mCourseExtras9Id != -1) {
            Task courseExtras9MapTask = createGetCourseMapTaskExtra9(isPurchase);
            tasks.add(courseExtras9MapTask);
        }

        // This also advances avgValue, so reloading the hole map changes the average range shown.
        Task scoreTotaltask = createScoreTotalTask();
        tasks.add(scoreTotaltask);

        callWebAPI(tasks);
    }

    /**
     * The purchase flag is always true here, and no score total task is added, so the average
     * range is left unchanged.
     */
    private void loadCourseMapAndStartNavi() {
        List<Task> tasks = new ArrayList<>();

        Task courseMapTask = createGetCourseMapTask(true);
        tasks.add(courseMapTask);

        if (mCourseExtras9Id != -1) {
            Task courseExtras9MapTask = createGetCourseMapTaskExtra9(true);
            tasks.add(courseExtras9MapTask);
        }

        callAPIAndStartNavi(tasks);
    }

    private HttpTask createScoreTotalTask() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String authToken = preferences.getString(this.getString(R.string.yourgolf_account_auth_token_key), "");
        CourseCursor course = mDb.getCourse(mCourseId);

        // Cycle the average range: 0 -> 10 rounds -> 3 rounds -> this year -> all
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // Each call advances the range one step, so building this task has a side effect:
        // loadHoleMap and showAvgScore both move it on. The starting -1 and the year value both
        // fall to default and become 0. Example: -1 -> 0 (all rounds) -> 10 -> 3 -> current year
        // -> 0.
        switch (avgValue) {
            case 0:
                avgValue = 10;
                break;
            case 3:
                avgValue = thisYear;
                break;
            case 10:
                avgValue = 3;
                break;
            default:
                avgValue = 0;
        }
        String roundType = Utils.getRoundType(this);
        Uri.Builder builder =Uri.parse(Constant.URL_STATISTICS_HISTORY2).buildUpon()
                .appendQueryParameter("auth_token", authToken)
                .appendQueryParameter("course_id", course.getYourGolfId())
                .appendQueryParameter("round_type", roundType)
                .appendQueryParameter("only_played_18_holes", "0");
        // The year test must come before the avgValue > 0 test, because a year is also positive
        // and would otherwise be sent as a limit.
        if (avgValue == thisYear) {
            // The window runs from the start of this year to the start of the next, so the whole
            // current year is covered.
            builder.appendQueryParameter("year", "" + avgValue)
                    .appendQueryParameter("from", AppCommonUtil.getYearBeginningInSecond(thisYear))
                    .appendQueryParameter("to", AppCommonUtil.getYearBeginningInSecond(thisYear + 1));
        } else if (avgValue > 0) {
            builder.appendQueryParameter("limit", "" + avgValue);
        }
        String url = builder.toString();

        HttpTask scoreTotalTask = new HttpTaskProducer(url).produceTaskForGet();
        scoreTotalTask.setOnSucessListener(new HttpTask.OnSucessListener() {
            @Override
            public void onSuccess(HttpResponse response) {
                try {
                    final ScoreTotalObj scoreTotalObj = ScoreTotalParser.parse(response);
                    // View updates are posted to the UI thread; the parse itself runs on the
                    // thread that delivers the response.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final String[] avgumStrings =  (scoreTotalObj.getAvg()).split("\\.");
                            viewMenu.displayData(scoreTotalObj, avgValue);
                        }
                    });
                } catch (Exception e) {
                    // A parse failure is only recorded; the menu keeps its previous figures.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        scoreTotalTask.setOnErrorListener(new HttpTask.OnErrorListener() {
            @Override
            public void onError(final Constant.ErrorServer error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });

        return scoreTotalTask;
    }
}

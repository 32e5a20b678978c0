package com.nordatra.golf.activity.score_input;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfBrowserAct;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.score_card.Extras;
import com.nordatra.golf.activity.score_input.viewmodel.InputScoreViewModel;
import com.nordatra.golf.billing.PurchaseNaviUtils;
import com.nordatra.golf.bus.BusMessage;
import com.nordatra.golf.bus.RxBus;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.entity.AugmentedSkuDetails;
import com.nordatra.golf.dialog_upload_score_finish.FgDialogUploadScoreFinish;
import com.nordatra.golf.domain.PurchaseNaviInfo;
import com.nordatra.golf.domain.PurchaseNaviResponse;
import com.nordatra.golf.domain.ScoreTotalObj;
import com.nordatra.golf.httpclient.BasePurchaseNaviRequest;
import com.nordatra.golf.httpclient.PurchaseRequest;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.models.HoleScoreModel;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.object.PurchaseInfoChecker;
import com.nordatra.golf.parser.ScoreTotalParser;
import com.nordatra.golf.task.MultiTaskExecutor;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.FileUtil;
import com.nordatra.golf.utils.TrackingScoreUtils;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.utils.lifecycle.SingleEvent;
import com.nordatra.golf.view.ProcessAnimationUploadScoreDialog;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;
import io.repro.android.Repro;

import java.io.IOException;
import java.util.List;

import jp.co.valnolix.dgolf.billing.viewmodel.BillingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Score input screen. It uploads photo round info, reloads the round total after an upload, shows
 * the upload-finished dialog, and runs the navi purchase and start flow that the view model's
 * events drive.
 */
public class ActivityInputScoreNew extends BaseActivity implements View.OnClickListener {
    private static final String TAG = ActivityInputScoreNew.class.getSimpleName();

    public long mRoundId, mTeeId;
    public long[] mPlayerIds;

    public long mCourseId;
    GolfDatabase mDb;
    String mClubId;
    ProcessAnimationUploadScoreDialog gifLoading;

    private boolean isUploadingScore = false;
    private boolean mAllUploadFlg;

    private ContextUtil mContextUtil;
    Intent intentNavi;
    HoleScoreModel.HeaderInfo roundInfo;
    /**
     * Key under which the round total is stored in the analytics user profile.
     */
    private String ROUND_COUNT = "Round count";

    private String purchaseStatus = "";
    /**
     * Stays "0" until the statistics request has succeeded once.
     */
    private String roundCount = "0";
    private boolean isGotoNavi = false;

    private void updateApiPhotoByRoundId(final PhotoScoreObject obj) {
        GolfApplication application = (GolfApplication) getApplication();

        application.getService().updateCloudPhotoRoundInfo(this, Distance.getAuthTokenLogin(this), obj, new ServiceListener<ResponseBody>() {
            @Override
            public void onPostExecute(ResponseBody result) {
                YgoLog.e("devlog update cloud api success ");
                JSONObject jSonTemp1 = null;
                try {
                    jSonTemp1 = new JSONObject(result.string().toString());
                    YgoLog.e("devlog", "update obj success = " + obj.getPhotoId());
                    YgoLog.e("devlog", "update img success = " + jSonTemp1);
                } catch (JSONException | IOException e) {
                    YgoLog.e("devlog error update photo db ");
                }
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                YgoLog.e("devlog error update photo db ");
            }

            @Override
            public void onPreExecute() {

            }
        });
    }

    /**
     * Builds the GET request whose success leads to the upload-finished dialog. Only 18-hole
     * rounds are counted in the total because only_played_18_holes is 1.
     */
    private HttpTask createScoreTotalTaskGetTotal() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // With no saved token the request is still sent, with an empty auth_token.
        String authToken = prefs.getString(getString(R.string.yourgolf_account_auth_token_key), "");

        String roundType = Utils.getRoundType(this);

        Uri uriScoreTotal = Uri.parse(Constant.URL_STATISTICS_HISTORY2);
        String url = uriScoreTotal.buildUpon()
                .appendQueryParameter("auth_token", authToken)
                .appendQueryParameter("round_type", roundType)
                .appendQueryParameter("only_played_18_holes", "1")
                .toString();

        HttpTask task = new HttpTaskProducer(url).produceTaskForGet();
        task.setOnSucessListener(new HttpTask.OnSucessListener() {
            @Override
            public void onSuccess(HttpResponse response) {
                try {
                    // If parsing fails, the exception goes to Crashlytics and no success dialog is
                    // shown, so the screen stays as it is.
                    ScoreTotalObj scoreTotal = ScoreTotalParser.parse(response);
                    // The profile update, database reads and dialog are posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            roundCount = scoreTotal.getTotal();
                            YgoLog.d("REPRO_TRACK", "round count: " + roundCount);
                            setReproProfile(roundCount, purchaseStatus);
                            RoundCursor roundCursor = mDb.getRoundWithId(mRoundId);

                            // Score analysis runs only for 18-hole rounds. It reads mPlayerIds[0],
                            // so at least one player id must be set by this point.
                            if (roundCursor != null && roundCursor.getHallCount() == 18) {
                                TrackingScoreUtils.getUserScoreAnalysis(ActivityInputScoreNew.this, mDb, mPlayerIds[0], mRoundId, mTeeId);
                            }

                            // The cursor is closed whether or not the hole count matched.
                            if (roundCursor != null) {
                                roundCursor.close();
                            }
                            // The history preference is cleared before the dialog opens.
                            // startGolfTopAct clears it again on the mAllUploadFlg path.
                            Distance.SetPreferHistory(getBaseContext(), false);

                            showDialogUploadSucess();
                        }
                    });
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        task.setOnErrorListener(new HttpTask.OnErrorListener() {
            @Override
            public void onError(final Constant.ErrorServer error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mContextUtil.handleErrorStatus(error);
                    }
                });
            }
        });
        return task;
    }

    private void setReproProfile(final String roundCount, final String purchaseStatus) {
        Repro.setStringUserProfile(ROUND_COUNT, roundCount);

        YgoLog.d("REPRO_TRACK", "round count: " + roundCount + " == purchase status: " + purchaseStatus);
    }

    @Override
    public void notifyMessage(int resId) {
        notifyMessage(getString(resId));
    }

    @Override
    public void notifyMessage(String message) {
        Toast toast = Toast.makeText(this, null, Toast.LENGTH_LONG);
        toast.setText(message);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    private ProgressDialog createProgressDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.msg_now_loading));

        return dialog;
    }

    /**
     * Call WEB API
     */
    private void callWebAPI(List<Task> taskList) {
        // The progress dialog is shown and dismissed only while no score upload is running, so it
        // never covers the upload animation.
        final ProgressDialog dialog = createProgressDialog();
        int maxProgress = taskList.size();
        new MultiTaskExecutor(taskList, maxProgress) {

            @Override
            protected void onPreExecute() {
                // isUploadingScore is read once here and again in onPostExecute. If it changes
                // between the two, the dialog can stay open or the dismiss can be skipped.
                if (!isUploadingScore)
                    dialog.show();
            }

            @Override
            protected void onPostExecute(Void result) {
                if (!isUploadingScore) {
                    // Exceptions from the dismiss are swallowed.
                    try {
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Call Web API and start Navi Feature
     */
    private void callAPIAndStartNavi(List<Task> taskList) {
        final ProgressDialog dialog = createProgressDialog();
        int maxProgress = taskList.size();
        new MultiTaskExecutor(taskList, maxProgress) {

            @Override
            protected void onPreExecute() {
                if (!isUploadingScore)
                    dialog.show();
            }

            @Override
            protected void onPostExecute(Void result) {
                // Navi starts only when no score upload is running. After an upload the tasks
                // finish without opening navi.
                if (!isUploadingScore) {
                    try {
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();

                        // Any exception thrown while starting navi is swallowed silently.
                        startNaviFeature();
                    } catch (Exception e) {
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private long getPlayerId(int index) {
        // Returns 0 only when the array is empty. Otherwise the index is not range-checked.
        return mPlayerIds.length > 0 ? mPlayerIds[index] : 0;
    }

    public Dialog showDialogChangeRoundInfor() {
        // The "yes" button is the negative one, and it is the one that starts the club info
        // lookup. "cancel" only dismisses.
        return new AlertDialog.Builder(this)
                .setMessage(R.string.change_round_info_title)
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        YgoLog.e("devlog", "clubId" +
                                " roundInfo.roundId= " + roundInfo.roundId +
                                "roundInfo.teeId = " + roundInfo.teeId +
                                "_roundInfo.teeExtrasId = " + roundInfo.teeExtras9Id +
                                "_roundInfo. CourseExtrasId = " + roundInfo.courseExtras9Id +
                                "_roundInfo.clubId = " + roundInfo.clubId);
                        String clubId = roundInfo.clubId;
                        new GetClubInfoTask(ActivityInputScoreNew.this, clubId).execute();
                    }
                }).create();
    }

    private Dialog getWarningDialog(final DialogInterface.OnClickListener listenerOk) {
        // listenerOk runs on "yes". "cancel" only dismisses.
        return new AlertDialog.Builder(this)
                .setMessage(R.string.warning_message)
                .setPositiveButton(R.string.yes, listenerOk)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
    }

    /**
     * Open dialog show SUCCESS
     */
    private void showDialogUploadSucess() {
        // Any failure here, such as a course that cannot be read, skips the dialog and goes
        // straight to the top screen.
        try {
            double roundType = Extras.getRoundType(mPlayerIds, mDb, mRoundId);
            FgDialogUploadScoreFinish.Companion.newInstance(service,
                    mDb.getCourse(mCourseId).getYourGolfId(),
                    mRoundId,
                    roundType).show(getSupportFragmentManager(),
                    "fgDialogUploadScore");

            // The finish dialog sends StartGolfTopAct, which sends this screen to the top screen.
            RxBus.INSTANCE.listen(BusMessage.StartGolfTopAct.class, new Consumer<BusMessage.StartGolfTopAct>() {
                @Override
                public void accept(BusMessage.StartGolfTopAct startGolfTopAct) throws Exception {
                    startGolfTopAct();
                }
            });

            // The navi directory is cleared only after the dialog has been shown. The catch path
            // leaves it in place.
            FileUtil.clearNaviDir(getBaseContext());
        } catch (Exception e) {
            startGolfTopAct();
        }
    }

    private void startGolfTopAct() {
        Intent intent = new Intent(this, GolfTop.class);

        // Both branches open the play-history tab with CLEAR_TOP. Only the partial-upload branch
        // adds the uploaded flag and the round type. The mAllUploadFlg branch sets
        // is_tap_in_golf_top twice with the same value.
        if (mAllUploadFlg) {
            intent.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
            intent.putExtra(Constant.IS_UPDATE_VIEW, true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Distance.SetPreferHistory(getBaseContext(), false);
            intent.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
        } else {
            intent.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
            intent.putExtra(Constant.IS_UPDATE_VIEW, true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("is_score_uploaded", true);
            intent.putExtra("IS_ROUND_TYPE", Extras.getRoundType(mPlayerIds, mDb, mRoundId));
        }
        ActivityInputScoreNew.this.startActivity(intent);
        // Finishing here keeps this screen from staying under the top screen.
        finish();
    }

    private void showGifUploadScore() {
        // A new animation is created only when none exists or it is hidden, so the animation
        // dialogs do not stack.
        if (gifLoading == null || gifLoading.isHidden()) {
            gifLoading = new ProcessAnimationUploadScoreDialog(R.drawable.ic_animation_score_upload);
            gifLoading.show(getSupportFragmentManager(), "uploadScore");
        }
    }

    private void hideGifUploadScore() {
        // While an upload is still running the animation is left in place. Dismiss errors are
        // swallowed, and the field is reset so the next show builds a fresh dialog.
        if (!isUploadingScore) {
            try {
                gifLoading.dismiss();
                gifLoading = null;
            } catch (Exception e) {
            }
        }
    }

    protected void startNaviFeature() {
        // Set before the map check, so it stays true even when the map data check fails.
        isGotoNavi = true;
        if (checkMapData()) {
            YgoLog.d("[Navi]", "Check map: OK");
            // A running intent-building task is cancelled first, so only the newest task goes on
            // to build the navi intent.
            if (buildIntentToNaviTask != null && buildIntentToNaviTask.getStatus() == AsyncTask.Status.RUNNING) {
                buildIntentToNaviTask.cancel(true);
            }
            buildIntentToNaviTask = new BuildIntentToNaviTask();
            buildIntentToNaviTask.execute();
        }
    }

    private BuildIntentToNaviTask buildIntentToNaviTask;
    private InputScoreViewModel inputScoreViewModel;
    private BillingViewModel billingViewModel;
    private AugmentedSkuDetails itemSkuDetail;

    private void initInputScoreViewModel() {
        inputScoreViewModel = ViewModelProviders.of(this).get(InputScoreViewModel.class);

        // Event codes: 0 starts a purchase, 4 checks the purchase and then starts navi, 101 opens
        // the navi screen (request 1200) with no transition, and 5 opens the legal page (request
        // 1300). Other codes do nothing. Guest users get the guest dialog for every event.
        inputScoreViewModel.getListener().observe(this, new Observer<SingleEvent<Integer>>() {
            @Override
            public void onChanged(SingleEvent<Integer> integerSingleEvent) {

                if (GuestUser.isUserGuest(ActivityInputScoreNew.this)) {
                    showDialogGuestUser();
                } else {
                    // Null events are ignored for signed-in users only. Guests see the guest
                    // dialog even for a null event.
                    if (integerSingleEvent == null) return;

                    integerSingleEvent.trigger(new Function1<SingleEvent<? extends Integer>, Unit>() {
                        @Override
                        public Unit invoke(SingleEvent<? extends Integer> singleEvent) {
                            if (singleEvent.getData() == 0) {
                                purchase();
                            } else if (singleEvent.getData() == 4) {
                                YgoLog.d("[Navi]", "Check purchase");
                                PurchaseNaviInfo info = inputScoreViewModel.getPurchaseInfo();
                                // With no cached purchase info the status is fetched from the API.
                                // An unpurchased or expired purchase shows the purchase dialog.
                                // Only a valid purchase goes straight to navi.
                                if (info == null) {
                                    YgoLog.d("[Navi]", "Check purchase api call");
                                    checkPurchaseStatus(mClubId);
                                } else if (!info.getPurchased() || info.getExpired()) {
                                    YgoLog.d("[Navi]", "Not purchase");
                                    showPurchaseDialog();
                                } else {
                                    YgoLog.d("[Navi]", "Purchase checked: OK");
                                    startNaviFeature();
                                }
                            } else if (singleEvent.getData() == 101) {
                                YgoLog.d("[Navi]", "Anim started");
                                startActivityForResult(intentNavi, 1200);
                                overridePendingTransition(0, 0);
                            } else if (singleEvent.getData() == 5) {
                                YgoLog.d("[Navi]", "Legal started");
                                Intent intentLegal = new Intent(ActivityInputScoreNew.this, GolfBrowserAct.class);
                                intentLegal.putExtra("browser_url", "https://www.golf-app.example/legal.html");
                                startActivityForResult(intentLegal, 1300);
                            }
                            return null;
                        }
                    });
                }
            }
        });
    }

    private void purchase() {
        // The first request asks the user to confirm a free trial. Once the trial has been used,
        // the paid purchase starts directly.
        if (!Distance.isHasTrialNavi()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.subscribe_navi_msg_purchase_map_trial_title)
                    .setMessage(R.string.subscribe_navi_msg_purchase_map_trial_message)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            processPurchase(true);
                        }
                    })
                    .create()
                    .show();
        } else {
            processPurchase(false);
        }

    }

    private void processPurchase(boolean isRequestTrial) {
        if (isRequestTrial) {
            BasePurchaseNaviRequest request = BasePurchaseNaviRequest.Companion.newInstanceTrial(mClubId);

            PurchaseNaviUtils.Companion.get(this, service)
                    .setOnPreExcuse(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            showLoading(R.string.loading);
                            return null;
                        }
                    })
                    .setOnPostExecute(new Function1<PurchaseNaviResponse, Unit>() {
                        @Override
                        public Unit invoke(PurchaseNaviResponse purchaseNaviResponse) {
                            // The trial is marked as used only when the request succeeds. Errors
                            // leave it unmarked, so the trial can be requested again.
                            Distance.setAlreadyTrial();
                            // The trial flag comes from the runtime type of the request, not from
                            // isRequestTrial.
                            boolean isTrial = !(request instanceof PurchaseRequest);
                            checkPurchaseStatusAfterPurchased(mClubId, isTrial);
                            hideLoading();
                            return null;
                        }
                    })
                    .setOnError(new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String s) {
                            new AlertDialog.Builder(ActivityInputScoreNew.this)
                                    .setMessage(R.string.navi_purchase_fail)
                                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                        // The alert closes on its own, so this handler has nothing
                                        // to do.
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                        }
                                    })
                                    .create().show();
                            hideLoading();
                            return null;
                        }
                    })
                    .processPurchaseTrial(request);

        } else {
            // A paid purchase needs SKU details to be loaded first. Without them the request is
            // only logged, and the user gets no message.
            if (itemSkuDetail == null) {
                YgoLog.e(TAG, "Error - Failed to load item sku");
                return;
            }

            PurchaseRequest request = PurchaseRequest.Companion.newInstancePurchase(mClubId, itemSkuDetail.getAmount(), itemSkuDetail.getPriceCurrencyCode());
            billingViewModel.makePurchase(this, itemSkuDetail, request);
            YgoLog.d(TAG, "Purchase item= " + new Gson().toJson(itemSkuDetail));
        }
    }

    private void checkPurchaseStatusAfterPurchased(String clubId, boolean isTrial) {
        // After a purchase the status check is built with true and the trial flag. The plain check
        // uses the default checker. Both pass false as the last argument.
        checkPurchaseStatus(clubId, new PurchaseInfoChecker(true, isTrial), false);
    }

    private void checkPurchaseStatus(String clubId) {
        checkPurchaseStatus(clubId, new PurchaseInfoChecker(), false);
    }
}

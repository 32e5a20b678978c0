package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.navi.dialog.NaviTutorialDialog;
import com.nordatra.golf.activity.navi.model.ClubItem;
import com.nordatra.golf.activity.navi.model.LayoutDataCourseInfo;
import com.nordatra.golf.activity.navi.model.LayoutDataGolfInfo;
import com.nordatra.golf.activity.navi.model.LayoutDataHoleInfo;
import com.nordatra.golf.activity.score_input.util.DownloadNaviTask;
import com.nordatra.golf.billing.BillingRepository;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.CourseCursor;
import com.nordatra.golf.db.CourseExtras9Cursor;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.entity.AugmentedSkuDetails;
import com.nordatra.golf.domain.ClubInfo;
import com.nordatra.golf.domain.GolfDayCourse;
import com.nordatra.golf.domain.UserClubSetInfo;
import com.nordatra.golf.models.HoleScoreModel;
import com.nordatra.golf.PurchaseInfoChecker;
import com.nordatra.golf.parser.CourseMapParser;
import com.nordatra.golf.task.MultiTaskExecutor;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.utils.FileUtil;
import com.nordatra.golf.utils.NaviUtils;
import com.nordatra.golf.utils.StringUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.utils.lifecycle.SingleEvent;
import com.nordatra.golf.view.KeypadView;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;
import com.google.gson.Gson;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.valnolix.dgolf.billing.viewmodel.BillingViewModel;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class ScoreEntryGroup_St3 extends GolfActivity implements View.OnClickListener, KeypadView.KeypadListener {
    private final static String TAG = "ScoreEntryGroup_St3" + "-golf";
    private GolfDatabase mDb;
    private long mCourseId;
    private ProgressDialog mpPrDialog;
    private DownloadNaviTask downloadNaviTask;
    private long mCourseIdExtra9;
    String mClubId;
    private AugmentedSkuDetails itemSkuDetail;
    private BillingViewModel billingViewModel;
    private HashMap<String, GolfDayCourse> mGolfDayCourseHashMap;
    private BuildIntentToNaviTask buildIntentToNaviTask;
    private int HOLE_START;
    private boolean isGotoNavi = false;
    private ArrayList<URL> arrUrlNaviImg;
    private static List<Integer> mCourseIdList;
    private static List<Integer> mCourseIdExtraList;
    private long mTeeId, mTeeExtras9Id;

    List<HoleScoreModel> _holeScores = new ArrayList<HoleScoreModel>();
    private long mRoundId;
    private long mHoleId;

    /**
     * Does nothing when checkPermissionRequirement(125) returns true or the URL list is empty; in
     * the empty case no download runs and startNaviFeature is not called back.
     */
    private void downloadImageNavi(boolean isRetry) {
        if (!checkPermissionRequirement(125)) {
            if (arrUrlNaviImg.size() > 0) {
                if (isRetry) {
                    // A retry replaces the first download: the running task is cancelled so both
                    // do not write map files together.
                    if (downloadNaviTask != null && downloadNaviTask.getStatus() == AsyncTask.Status.RUNNING) {
                        downloadNaviTask.cancel(true);
                    }
                    URL[] param = new URL[arrUrlNaviImg.size()];
                    param = arrUrlNaviImg.toArray(param);
                    new DownloadNaviMapRetry(this).execute(param);

                } else {
                    URL[] param = new URL[arrUrlNaviImg.size()];
                    param = arrUrlNaviImg.toArray(param);
                    downloadNaviTask = new DownloadNaviTask(this);
                    downloadNaviTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, param);
                }
            }
        }
    }

    private class DownloadNaviMapRetry extends DownloadNaviTask {
        private ProgressDialog loading;

        DownloadNaviMapRetry(final Context ctx) {
            super(ctx);
            YgoLog.d("[Navi]", "Start download by retry");
            loading = new ProgressDialog(ctx);
            loading.setIndeterminate(true);
            loading.setCanceledOnTouchOutside(false);
            loading.setMessage(ctx.getString(R.string.msg_now_loading));
        }

        @Override
        protected void onPreExecute() {
            YgoLog.d("[Navi]", "Start download by retry");
            loading.show();
        }

        @Override
        protected void onPostExecute(List<Bitmap> bitmaps) {
            loading.dismiss();
            startNaviFeature();
            YgoLog.d("[Navi]", "End download by retry");
        }
    }

    private void showPurchaseDialog() {
        NaviTutorialDialog naviTutorialDialog = NaviTutorialDialog.Companion.newInstancePurchase(Distance.isHasTrialNavi());
        naviTutorialDialog.show(getSupportFragmentManager(), "NaviTutorialDialog");
        naviTutorialDialog.setDialogListener(new NaviTutorialDialog.DialogListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    private void checkPurchaseStatusBackground(String mClubId) {
        PurchaseInfoChecker purchaseInfoChecker = new PurchaseInfoChecker();
        checkPurchaseStatus(mClubId, purchaseInfoChecker, true);
    }

    private void initBillingViewModel() {
        // Without a club id nothing is observed and billingViewModel stays null.
        if (mClubId == null) return;
        checkPurchaseStatusBackground(mClubId);
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        //check license list
        billingViewModel.getInappSkuDetailsListLiveData().observe(ScoreEntryGroup_St3.this, new Observer<List<AugmentedSkuDetails>>() {
            @Override
            public void onChanged(List<AugmentedSkuDetails> inappSkuDetailsList) {
                if (inappSkuDetailsList == null || inappSkuDetailsList.isEmpty()) {
                    return;
                }
                // When several entries match the consumable club SKU, the last one wins; an empty
                // or null list keeps the previous value.
                for (AugmentedSkuDetails augmentedSkuDetails : inappSkuDetailsList) {
                    if (augmentedSkuDetails.getSku().equals(BillingRepository.ClubSku.INSTANCE.getCLUB_CONSUMABLE()))
                        itemSkuDetail = augmentedSkuDetails;
                }
            }
        });

        billingViewModel.getBillingStatus().observe(ScoreEntryGroup_St3.this, new Observer<SingleEvent<Integer>>() {
            @Override
            public void onChanged(SingleEvent<Integer> event) {
                if (event != null) {
                    // Status 1 means a purchase is in progress, 2 that it finished and the
                    // purchase state is rechecked, -1 that it failed; other values are ignored.
                    if (event.getData().intValue() == 1) {
                        showLoading(R.string.loading);
                    } else if (event.getData().intValue() == 2) {
                        hideLoading();
                        checkPurchaseStatusAfterPurchased(mClubId, false);
                    } else if (event.getData().intValue() == -1) {
                        hideLoading();
                        AlertDialog.Builder builder = new AlertDialog.Builder(ScoreEntryGroup_St3.this);
                        builder.setMessage(getString(R.string.purchase_with_google_error_message))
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

    private void setupHole(long HOLE_NUME) {
        int j = 0;
        if (_holeScores != null && _holeScores.size() > 0) _holeScores.clear();
        // holeScoreIndex runs 0..HOLE_NUME-1 in play order, while holeNumber is the course hole
        // number.
        for (int i = 0; i < HOLE_NUME; i++) {
            HoleScoreModel hsm = new HoleScoreModel();
            hsm.holeScoreIndex = i;
            hsm.roundId = mRoundId;
            hsm.teeId = mTeeId;
            hsm.teeExtras9Id = -1;
            hsm.isExtras = false;
            // With HOLE_START 10 and 18 holes, i 0..8 gives holes 10..18 and i 9..17 wraps to
            // 9-10+2=1 through 17-10+2=9, so the round runs 10..18 then 1..9.
            if (i + HOLE_START > 18) {
                j = i - (HOLE_START) + 2;
            } else {
                j = i + HOLE_START;
            }
            YgoLog.e("hole number:" + j);
            hsm.holeNumber = j;
            _holeScores.add(hsm);
        }
    }

    /**
     * Appends the extra-nine holes after the main ones, with holeScoreIndex starting at 18 and
     * teeId set to -1.
     */
    private void setUpHoleExtras(long HOLE_NUME) {
        int j = 1;
        CourseExtras9Cursor courseExtras9Info = mDb.getCoursesExtras9ByCourseExtras9Id(mCourseIdExtra9);
        if (courseExtras9Info != null && courseExtras9Info.getCount() > 0) {
            // The extra nine is numbered 10..18 when it is flagged as an in-course, otherwise
            // 1..9.
            if (courseExtras9Info.getIsInHole() == 1) {
                j = 10;
            }
        }
        courseExtras9Info.close();
        for (int i = 0; i < HOLE_NUME; i++) {
            HoleScoreModel hsm = new HoleScoreModel();
            hsm.holeScoreIndex = 18 + i;
            hsm.roundId = mRoundId;
            hsm.teeId = -1;
            hsm.teeExtras9Id = mTeeExtras9Id;
            int holeNumber = i + j;
            YgoLog.e("hole number:" + holeNumber);
            hsm.holeNumber = holeNumber;
            hsm.isExtras = true;
            _holeScores.add(hsm);
        }
    }

    /**
     * Returns the zero-based position of mHoleId in _holeScores: main holes map to number-1, and
     * extra holes are pushed past the first 18.
     */
    private int getCurHoleIndex() {
        HoleCursor hd = mDb.getHole(mHoleId);
        int holeNumber = hd.getHoleNumber();
        if (hd.getIsHoleExtras9() == 1) {
            int isHoleIn = mDb.getRoundHaveExtras9ForName(mRoundId).getIsHoleIn();
            // Adding 9 to in-course numbers (10..18) and 18 to the others (1..9) gives 19..27
            // either way, so extra hole 1 or 10 both land on index 18, matching setUpHoleExtras.
            if (isHoleIn == 1) holeNumber += 9;
            else
                holeNumber += 18;
        }
        hd.close();
        return holeNumber - 1;
    }

    /**
     * Start the navi feature.
     */
    protected void startNaviFeature() {
        isGotoNavi = true;
        if (checkMapData()) {
            YgoLog.d("[Navi]", "Check map: OK");
            // Only one intent-building task runs at a time; a running one is cancelled before a
            // new one starts.
            if (buildIntentToNaviTask != null && buildIntentToNaviTask.getStatus() == AsyncTask.Status.RUNNING) {
                buildIntentToNaviTask.cancel(true);
            }
            buildIntentToNaviTask = new BuildIntentToNaviTask();
            buildIntentToNaviTask.execute();
        }
    }

    private void convertRoundClubSetToNavi(List<ClubInfo> listClub, int imvResId, ArrayList<ClubItem> listClubItemNavi) {
        if (listClub != null) {
            for (ClubInfo ci : listClub) {
                // Clubs lacking an id, name or distance are skipped rather than added with
                // defaults.
                if (ci.getClubId() != null && ci.getClubName() != null && ci.getFlyingDistance() != null) {
                    int club_distance = ci.getFlyingDistance();
                    if (NaviUtils.INSTANCE.getCurrentUnit() == NaviUtils.NaviUnit.METER) {
                        // Flying distance is stored in yards; 0.9144 converts to meters and the
                        // cast truncates, so 200 yards becomes 182.
                        club_distance = (int) (club_distance * 0.9144);
                    }
                    ClubItem NaviClubItem = new ClubItem(ci.getClubId(), imvResId, ci.getClubName(), club_distance, false);
                    listClubItemNavi.add(NaviClubItem);
                }
            }
        }
    }

    /**
     * Categories are appended in driver, fairway, utility, iron, wedge, putter order, each with
     * its own icon, and that order is the list order.
     */
    private void addClubItemToNavi(UserClubSetInfo ucsInfo, ArrayList<ClubItem> listClubItemNavi) {
        if (ucsInfo.getDriverObj() != null) {
            convertRoundClubSetToNavi(ucsInfo.getDriverObj().getClubArray(), R.drawable.ic_club_1w, listClubItemNavi);
        }
        if (ucsInfo.getFairwayObj() != null) {
            convertRoundClubSetToNavi(ucsInfo.getFairwayObj().getClubArray(), R.drawable.ic_club_3w, listClubItemNavi);
        }
        if (ucsInfo.getUtilityObj() != null) {
            convertRoundClubSetToNavi(ucsInfo.getUtilityObj().getClubArray(), R.drawable.ic_club_3u, listClubItemNavi);
        }
        if (ucsInfo.getIronObj() != null) {
            convertRoundClubSetToNavi(ucsInfo.getIronObj().getClubArray(), R.drawable.ic_club_5i, listClubItemNavi);
        }
        if (ucsInfo.getWedgeObj() != null) {
            convertRoundClubSetToNavi(ucsInfo.getWedgeObj().getClubArray(), R.drawable.ic_club_pw, listClubItemNavi);
        }
        if (ucsInfo.getPutterObj() != null) {
            convertRoundClubSetToNavi(ucsInfo.getPutterObj().getClubArray(), R.drawable.ic_club_pt, listClubItemNavi);
        }
    }

    /**
     * Check map data before start activity.
     *
     * @return true if map data has been downloaded, otherwise false
     */
    private boolean checkMapData() {
        boolean res;
        // If the map data does not exists then reload the course map.
        if (GolfApplication.mNaviMapObject == null) {
            loadCourseMapAndStartNavi();
            res = false;
        } else {
            YgoLog.d("[Navi]", "Check map data");
            int count = FileUtil.countNaviMapFile(getBaseContext());
            // if the number of files less than the number of images in the list, we will download again
            if (arrUrlNaviImg.size() > count) {
                res = false;
                downloadImageNavi(true);
            } else {
                // The first download may still be running even though enough files are counted;
                // the loading dialog is shown but true is still returned.
                if (downloadNaviTask != null && downloadNaviTask.getStatus() == AsyncTask.Status.RUNNING) {
                    showLoading(R.string.msg_now_loading);
                }
                res = true;
                YgoLog.d("[Navi]", "Map downloaded");
            }
        }
        return res;
    }

    /**
     * Create urls to list navi images
     */
    private void mapImageNaviData() {
        YgoLog.e("[Nai]", "Map image navi data");
        arrUrlNaviImg = new ArrayList<URL>();

        // add navi image urls of course
        if (GolfApplication.mNaviMapLayoutObject != null) {
            Gson gson = new Gson();
            LayoutDataGolfInfo layoutNaviData = gson.fromJson(GolfApplication.mNaviMapLayoutObject.toString(), LayoutDataGolfInfo.class);
            for (LayoutDataCourseInfo layoutCourseInfo : layoutNaviData.getCourseInfo()) {
                // mCourseIdList is a static field filled by the course map response, so this must
                // run after that response has been parsed.
                if (mCourseIdList.contains(layoutCourseInfo.getCourseId())) {
                    for (LayoutDataHoleInfo layoutDataHoleInfo : layoutCourseInfo.getHoleInfo()) {
                        String folder = "" + layoutNaviData.getAreaId();
                        folder = StringUtil.fulfillCharacter(folder, 3);
                        String imgId = layoutNaviData.getGolfId() + "";
                        imgId = StringUtil.fulfillCharacter(imgId, 4);
                        // The folder is the area id passed through fulfillCharacter with width 3,
                        // an underscore, then the golf id with width 4.
                        folder += "_" + imgId;
                        String fileName = layoutDataHoleInfo.getLayoutInfo().getPictureName();
                        String urlNavi = Constant.URL_GET_NAVI_IMG + folder + "/" + fileName;
                        arrUrlNaviImg.add(StringUtil.stringToURL(urlNavi));
                    }
                }
            }
        }
        //add navi image urls of extra9
        if (GolfApplication.mNaviMapLayoutExtra9Object != null && mCourseIdExtra9 != -1) {
            Gson gson = new Gson();
            LayoutDataGolfInfo layoutNaviData = gson.fromJson(GolfApplication.mNaviMapLayoutExtra9Object.toString(), LayoutDataGolfInfo.class);
            for (LayoutDataCourseInfo layoutCourseInfo : layoutNaviData.getCourseInfo()) {
                if (mCourseIdExtraList.contains(layoutCourseInfo.getCourseId())) {
                    for (LayoutDataHoleInfo layoutDataHoleInfo : layoutCourseInfo.getHoleInfo()) {
                        String folder = "" + layoutNaviData.getAreaId();
                        folder = StringUtil.fulfillCharacter(folder, 3);
                        String imgId = layoutNaviData.getGolfId() + "";
                        imgId = StringUtil.fulfillCharacter(imgId, 4);
                        folder += "_" + imgId;
                        String fileName = layoutDataHoleInfo.getLayoutInfo().getPictureName();
                        String urlNavi = Constant.URL_GET_NAVI_IMG + folder + "/" + fileName;
                        URL url = StringUtil.stringToURL(urlNavi);
                        // Extra-nine URLs are skipped when already listed, so a hole shared with
                        // the main course is not downloaded twice.
                        if (!arrUrlNaviImg.contains(url))
                            arrUrlNaviImg.add(url);
                    }
                }
            }
        }
    }

    /**
     * Show loading
     *
     * @param stringResId message to show
     */
    public void showLoading(final int stringResId) {

        // A single dialog is reused, so repeated calls only replace its message.
        if (mpPrDialog == null) {
            mpPrDialog = new ProgressDialog(this);
        }

        mpPrDialog.setIndeterminate(true);
        mpPrDialog.setMessage(getString(stringResId));
        mpPrDialog.show();
    }

    /**
     * Hide loading
     */
    public void hideLoading() {
        // Any exception from dismiss is ignored, so hiding is safe to call when nothing is shown.
        try {
            if (mpPrDialog != null) {
                mpPrDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    private void showDialogRequestSignIn() {
        DialogCustomRequestSignIn customRequestSignInDialog = new DialogCustomRequestSignIn(ScoreEntryGroup_St3.this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
            @Override
            public void signInRequest() {
                Intent i = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(ScoreEntryGroup_St3.this);
                startActivity(i);
            }
        });
        customRequestSignInDialog.showDialog();
    }

    private void loadCourseMapAndStartNavi() {
        List<Task> tasks = new ArrayList<>();
        tasks.add(createGetCourseMapTask(true));
        if (mCourseIdExtra9 != -1) {
            tasks.add(createGetCourseMapTaskExtra9(true));
        }
        callAPIAndStartNavi(tasks);
    }

    private void callAPIAndStartNavi(List<Task> tasks) {
        // All map requests run in parallel, one slot per task.
        MultiTaskExecutor mte = new MultiTaskExecutor(tasks, tasks.size()) {
            @Override
            protected void onPreExecute() {
                try {
                    // Only re-shows a dialog that is already showing; this never opens a new one.
                    if (mpPrDialog != null && mpPrDialog.isShowing()) {
                        mpPrDialog.show();
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            protected void onPostExecute(Void v) {
                // Hide loading
                try {
                    if (mpPrDialog != null && mpPrDialog.isShowing()) {
                        mpPrDialog.dismiss();
                    }
                    // open the navi application
                    startNaviFeature();
                } catch (Exception ignored) {
                }
            }
        };
        mte.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private HttpTask createGetCourseMapTask(boolean isGetZdcInfo) {
        // Get Auth token
        final SharedPreferences appPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // An empty token is sent when the user has no stored auth token.
        final String strAuth = appPreferences.getString(getString(R.string.yourgolf_account_auth_token_key), "");

        CourseCursor cc = mDb.getCourse(mCourseId);

        String urlAPI = Constant.URL_GET_COURSE_MAP;
        // PARAM_ID in the URL template is replaced with the course's external id.
        final Uri.Builder uBuilder = Uri.parse(urlAPI.replace("PARAM_ID", cc.getExtId())).buildUpon();
        uBuilder.appendQueryParameter("auth_token", strAuth).appendQueryParameter("zdc_info", isGetZdcInfo ? "true" : "false");

        HttpTask task = new HttpTaskProducer(uBuilder.toString()).produceTaskForGet();
        task.setOnSucessListener(new HttpTask.OnSucessListener() {
            @Override
            public void onSuccess(HttpResponse response) {
                try {
                    String responseBody = EntityUtils.toString(response.getEntity(), "UTF-8");
                    JSONObject jCourseInfo = new JSONObject(responseBody);
                    //parse course map
                    mCourseIdList = CourseMapParser.parseCourseIdList(jCourseInfo);
                    //parse ZDC course
                    GolfApplication.mGolfDayCourseHashMap = CourseMapParser.parseZdcCourse(jCourseInfo);

                    // The old navi map globals are cleared first so a response without navi_map or
                    // navi_map_layout leaves them null instead of holding another course's data.
                    if (GolfApplication.mNaviMapLayoutObject != null) {
                        GolfApplication.mNaviMapLayoutObject = null;
                    }
                    if (GolfApplication.mNaviMapObject != null) {
                        GolfApplication.mNaviMapObject = null;
                    }
                    if (jCourseInfo.has("navi_map")) {
                        GolfApplication.mNaviMapObject = jCourseInfo.getJSONObject("navi_map");
                    }
                    if (jCourseInfo.has("navi_map_layout")) {
                        GolfApplication.mNaviMapLayoutObject = jCourseInfo.getJSONObject("navi_map_layout");
                    }
                    // The image list is built and downloaded here only when there is no extra
                    // nine; with one, this handler leaves both undone.
                    if (mCourseIdExtra9 == -1) {
                        mapImageNaviData();
                        downloadImageNavi(false);
                    }
                    YgoLog.i(TAG, "mNaviMapObject: " + GolfApplication.mNaviMapObject);
                    YgoLog.i(TAG, "mNaviMapLayoutObject: " + GolfApplication.mNaviMapLayoutObject);
                    YgoLog.i("get course map done.");
                } catch (Exception e) {
                    YgoLog.e(TAG, "Parse course map exception...", e);
                }
            }
        });
        task.setOnErrorListener(new HttpTask.OnErrorListener() {
            @Override
            public void onError(final Constant.ErrorServer error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Timeouts always show the network message; ERROR_GENERAL and ERROR_E0136
                        // show nothing, and every other error shows the same message.
                        if (error == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT || error == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT) {
                            notifyMessage(R.string.network_erro_or_not_connet);
                        } else if (error != Constant.ErrorServer.ERROR_GENERAL && error != Constant.ErrorServer.ERROR_E0136) {
                            notifyMessage(R.string.network_erro_or_not_connet);
                        }
                    }
                });
            }
        });
        return task;
    }

}

package com.nordatra.golf.activity.score_input;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.Window;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.club_set.ClubSetUtil;
import com.nordatra.golf.activity.club_set.ClubsetActivity;
import com.nordatra.golf.activity.navi.dialog.NaviTutorialDialog;
import com.nordatra.golf.activity.navi.model.ClubItem;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.score_input.util.DownloadNaviTask;
import com.nordatra.golf.activity.score_input.viewmodel.InputScoreViewModel;
import com.nordatra.golf.billing.PurchaseNaviUtils;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.domain.CheckNaviPurchaseResponse;
import com.nordatra.golf.domain.ClubInfo;
import com.nordatra.golf.domain.PurchaseNaviHistoryResponse;
import com.nordatra.golf.domain.PurchaseNaviInfo;
import com.nordatra.golf.domain.PurchaseNaviResponse;
import com.nordatra.golf.domain.RoundClubSetInfo;
import com.nordatra.golf.domain.UserClubSetInfo;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.models.PurchaseInfoChecker;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.FileUtil;
import com.nordatra.golf.utils.NaviUtils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.PutScoreCardAPI;
import io.repro.android.Repro;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ActivityInputScoreNew extends BaseActivity implements View.OnClickListener {
	private DownloadNaviTask downloadNaviTask;
    HoleScorePageAdapter _adapter;
    private ArrayList<URL> arrUrlNaviImg;
    String mClubId;
    GolfDatabase mDb;
    protected RoundClubSetInfo roundClubSet;
    private int _currentHoleIndex = 0;
    public String roundServerId = "";
    public boolean stopAnim = false;
    public boolean checkPurchaseFailedByNetwork = false;
    private InputScoreViewModel inputScoreViewModel;
    
    /**
     * When backgroundCheck is true, an unpurchased club shows no purchase dialog and a purchased
     * club does not start navi. A purchase that has just completed still shows its confirmation
     * dialog either way.
     */
    private void checkPurchaseStatus(String clubId, PurchaseInfoChecker purchaseInfoChecker, boolean backgroundCheck) {
        if (clubId == null) return;

        PurchaseNaviUtils.Companion.get(this, service)
                .setOnPreExcuse(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        showLoading(R.string.loading);
                        return null;
                    }
                }).setOnPostExecute(new Function1<PurchaseNaviResponse, Unit>() {
                    @Override
                    public Unit invoke(PurchaseNaviResponse purchaseNaviResponse) {
                        if (purchaseNaviResponse == null) return null;

                        // The callback assumes the response is a CheckNaviPurchaseResponse. Any
                        // other subtype would throw here.
                        CheckNaviPurchaseResponse purchaseData = ((CheckNaviPurchaseResponse) purchaseNaviResponse);
                        inputScoreViewModel.setPurchaseInfo(new PurchaseNaviInfo(purchaseData));

                        if (purchaseData.getPurchased()) {
                            if (purchaseInfoChecker.isJustPurchase()) {
                                String clubName = mDb.getClubByExtId(mClubId).getClubName();
                                Repro.track("Purchase_AppStore_Success");

                                // This request only updates the Repro profile. The dialog below
                                // does not wait for it, and a failure is only logged.
                                service.getPurchaseNaviHistory(getActivity(), 1, 1, new ServiceListener<PurchaseNaviHistoryResponse>() {

                                    @Override
                                    public void onPostExecute(PurchaseNaviHistoryResponse purchaseData) {
                                        // A null purchase count is recorded as 0.
                                        Repro.setIntUserProfile("Map_Purchase_Count", purchaseData.getPurchaseCount() != null ? purchaseData.getPurchaseCount() : 0);
                                    }

                                    @Override
                                    public void onPreExecute() {

                                    }

                                    @Override
                                    public void onError(Constant.ErrorServer error) {
                                        YgoLog.e(error.toString());
                                    }
                                });

                                String title = getString(R.string.subscribe_navi_purchase_completed);
                                String message = getString(R.string.subscribe_navi_first_free_message,
                                        clubName,
                                        DateUtil.parsePurchaseNaviExpireDate(purchaseData.getEndDate()));

                                // The trial case only changes the title. The message is built the
                                // same way in both cases.
                                if (purchaseInfoChecker.isTrial()) {
                                    title = getString(R.string.subscribe_navi_first_free);
                                    message = getString(R.string.subscribe_navi_first_free_message,
                                            clubName,
                                            DateUtil.parsePurchaseNaviExpireDate(purchaseData.getEndDate()));
                                }

                                new AlertDialog.Builder(ActivityInputScoreNew.this).setTitle(title)
                                        .setMessage(message)
                                        .setCancelable(false)
                                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Trial starts are not tracked as a purchase.
                                                if(!purchaseInfoChecker.isTrial()) Repro.track("NaviPurchase");
                                                startNaviFeature();
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                            } else if (!backgroundCheck) {
                                startNaviFeature();
                            }
                        } else {
                            if(!backgroundCheck) showPurchaseDialog();
                        }

                        // Runs after the dialog is shown or navi is started, so the indicator
                        // stays up until the result is handled.
                        hideLoading();
                        return null;
                    }
                }).setOnError(new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        // On error, only the loading indicator is cleared. Navi is not started and
                        // no purchase dialog is shown.
                        hideLoading();
                        return null;
                    }
                }).checkPurchaseStatus(clubId);
    }

    // Check purchase status
    private void checkPurchaseStatusNavi(String clubId) {
        if (clubId == null) return;

        // No network available
        if (!isNetworkAvailable()) {
            // Set before the dialog, so the flag already holds when the dialog appears.
            checkPurchaseFailedByNetwork = true;
            showDialogNoNetwork();
        } else {
            checkPurchaseFailedByNetwork = false;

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
                            if (purchaseNaviResponse == null) return null;

                            CheckNaviPurchaseResponse purchaseData = ((CheckNaviPurchaseResponse) purchaseNaviResponse);
                            inputScoreViewModel.setPurchaseInfo(new PurchaseNaviInfo(purchaseData));
                            if (purchaseData.getPurchased()) {
                                // Purchased
                                loadHoleMap(true);
                            } else {
                                // Not Purchased
                                loadHoleMap(false);
                            }

                            hideLoading();
                            return null;
                        }
                    })
                    .setOnError(new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String s) {
                            hideLoading();
                            return null;
                        }
                    })
                    .checkPurchaseStatus(clubId);
        }
    }

    /**
     * Resetting stopAnim on dismiss lets the animation resume once the dialog closes.
     */
    private void showPurchaseDialog() {
        NaviTutorialDialog dialog = NaviTutorialDialog.Companion.newInstancePurchase(Distance.isHasTrialNavi());
        dialog.show(getSupportFragmentManager(), "NaviTutorialDialog");
        dialog.setDialogListener(new NaviTutorialDialog.DialogListener() {
            @Override
            public void onDismiss() {
                stopAnim = false;
            }
        });
    }

    /**
     * Appends to naviClub, so callers control clearing. A null list adds nothing, and clubs
     * missing an id, name or distance are skipped.
     */
    private void convertRoundClubSetToNavi(List<ClubInfo> listClub, int typeClubDrawable, ArrayList<ClubItem> naviClub) {
        if(listClub != null) {
            for (ClubInfo club: listClub) {
                if(club.getClubId() == null || club.getClubName() == null || club.getFlyingDistance() == null) {
                    continue;
                }
                int distance = club.getFlyingDistance();
                //Check Navi unit
                if (NaviUtils.INSTANCE.getCurrentUnit() == NaviUtils.NaviUnit.METER) {
                    // The cast truncates toward zero, so 250 yd becomes 228.6 and then 228 m.
                    // Distances are stored in yards and only converted when the navi unit is
                    // meters.
                    distance =  (int) (distance * 0.9144); //Convert yard to meter by 0.9144
                }
                naviClub.add(new ClubItem(
                    club.getClubId(),
                    typeClubDrawable,
                    club.getClubName(),
                    distance,
                    false
                ));
            }
        }
    }

    /**
     * The order of these calls is the order of clubs in the navi list. Every club in a category
     * gets that category's icon.
     */
    private void addClubItemToNavi(UserClubSetInfo roundClubSet, ArrayList<ClubItem> naviClub) {
        if (roundClubSet.getDriverObj() != null) {
            convertRoundClubSetToNavi(roundClubSet.getDriverObj().getClubArray(), R.drawable.ic_club_1w, naviClub);
        }

        if (roundClubSet.getFairwayObj() != null) {
            convertRoundClubSetToNavi(roundClubSet.getFairwayObj().getClubArray(), R.drawable.ic_club_3w, naviClub);
        }

        if (roundClubSet.getUtilityObj() != null) {
            convertRoundClubSetToNavi(roundClubSet.getUtilityObj().getClubArray(), R.drawable.ic_club_3u, naviClub);
        }

        if (roundClubSet.getIronObj() != null) {
            convertRoundClubSetToNavi(roundClubSet.getIronObj().getClubArray(), R.drawable.ic_club_5i, naviClub);
        }

        if (roundClubSet.getWedgeObj() != null) {
            convertRoundClubSetToNavi(roundClubSet.getWedgeObj().getClubArray(), R.drawable.ic_club_pw, naviClub);
        }

        if (roundClubSet.getPutterObj() != null) {
            convertRoundClubSetToNavi(roundClubSet.getPutterObj().getClubArray(), R.drawable.ic_club_pt, naviClub);
        }
    }

    /**
     * Returns true only when a map object exists and enough map files are on disk. Otherwise it
     * starts a load or download and returns false, so the caller must wait rather than enter map
     * mode.
     */
    private boolean checkMapData() {
		if (GolfApplication.mNaviMapObject == null ) {
			// No map loaded yet
            loadCourseMapAndStartNavi();
            return false;
        }
        YgoLog.d("[Navi]", "Check map data");

        int fileMapQuantity = FileUtil.countNaviMapFile(getBaseContext());

        // A count at or above the URL count counts as complete, so extra files never trigger a
        // download. With 18 URLs, 18 files returns true and 17 files starts a download.
        if (arrUrlNaviImg.size() <= fileMapQuantity) {
            //Enable map mode
            if (downloadNaviTask != null
                    && downloadNaviTask.getStatus() == AsyncTask.Status.RUNNING) {
                //Downloading data | stall loading
                showLoading(R.string.msg_now_loading);
            }
            YgoLog.d("[Navi]", "Map downloaded");
            return true;
        } else {
            //Not enough data, download missing data
            downloadImageNavi(true);
            return false;
        }
    }

    private void showDialogGuestUser() {
        DialogCustomRequestSignIn dialog = new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
            @Override
            public void signInRequest() {
                startActivity(DialogCustomRequestSignIn.createNewIntentStartLoginScreen(ActivityInputScoreNew.this));
            }
        });

        dialog.show();
    }

    /**
     * Guests get a sign-in prompt instead of the club set screen. Request code 11 is what the
     * result handler must match.
     */
    protected void startClubSetAct() {
        if (GuestUser.isUserGuest(this)) {
            // Show dialog to user
            DialogCustomRequestSignIn dialog = new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
                @Override
                public void signInRequest() {
                    startActivity(DialogCustomRequestSignIn.createNewIntentStartLoginScreen(ActivityInputScoreNew.this));
                }
            });
            dialog.showDialog();
        } else {
            Intent intent = new Intent(this.getActivity(), ClubsetActivity.class);
            // The cast requires getActivity() to return this activity type.
            intent.putExtra("EXTRA_KEY_DATA_STRING", ((ActivityInputScoreNew) getActivity()).roundServerId);
            startActivityForResult(intent, 11);
        }
    }
    
    /**
     * With no server round id, the last saved club set is used without an API call. The current
     * page's club list is not reloaded on this path, unlike the API paths.
     */
    private void loadClubSetData(final boolean isForShot) {
        if (roundServerId == null || roundServerId.isEmpty()) {
            roundClubSet = ClubSetUtil.getLastSavedClubSet(roundServerId);
            return;
        }
        
        ClubSetUtil.loadRoundClubSetData(this, service, roundServerId, new ServiceListener<RoundClubSetInfo>() {

            @Override
            public void onError(Constant.ErrorServer error) {
                YgoLog.e("getRoundClubSetLog", "onError " + error);

                // No internet show set default
                if (error != Constant.ErrorServer.EMPTY) {
                    GolfApplication.setLastSavedClubSet(ClubSetUtil.getDefaultClubSet(ActivityInputScoreNew.this));
                    showAlertDialog(getString(R.string.err_get_clubset));
                }
                roundClubSet = ClubSetUtil.getLastSavedClubSet(roundServerId);

                FgHoleScoreNew currentPage = _adapter.getCurrentPageHole(_currentHoleIndex);
                currentPage.loadClubsList(isForShot);
            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(RoundClubSetInfo obj) {
                if (obj == null) {
                    YgoLog.e("getRoundClubSetLog", "onPostExecute null");
                    roundClubSet = ClubSetUtil.getLastSavedClubSet(roundServerId);
                } else {
                    YgoLog.e("getRoundClubSetLog", "onPostExecute");
                    roundClubSet = obj;
                    // Caching the result lets later loads without a server id fall back to this
                    // set.
                    GolfApplication.setLastSavedClubSet(obj);
                }
                
                FgHoleScoreNew currentPage = _adapter.getCurrentPageHole(_currentHoleIndex);
                currentPage.loadClubsList(isForShot);
            }
        });
    }
    
    /**
     * Reload clubset without call API
     */
    private void reloadClubsetWithoutApi() {
        // refresh fragment
        FgHoleScoreNew currentPage = this._adapter.getCurrentPageHole(_currentHoleIndex);
        // The page may not exist yet, so the reload is skipped rather than failing.
        if (currentPage != null) {
            currentPage.loadClubsList(false);
        }
    }

    /**
     * requestWindowFeature has to run before show, or Android rejects the window feature.
     */
    private void showAlertDialog(String msg) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setMessage(msg);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * The upload runs off the UI thread and hides the loading indicator when done, so callers are
     * expected to show it before execute.
     */
    protected class UpdateMemoToServer extends AsyncTask<Integer, Void, Constant.UPLOAD_STATUS_CODE> {
        private String mRoundIdLocal;
        private String mMemo;

        public UpdateMemoToServer(String roundIdLocal, String memo) {
            this.mRoundIdLocal = roundIdLocal;
            this.mMemo = memo;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Constant.UPLOAD_STATUS_CODE doInBackground(Integer... params) {
            final Constant.UPLOAD_STATUS_CODE ret = new PutScoreCardAPI(ActivityInputScoreNew.this).updateRoundMemo(mRoundIdLocal, mMemo);

            if (ret == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                // Runs on the background thread, so only logging happens here. Dialogs are left to
                // onPostExecute.
                YgoLog.d("REPRO_TRACK", "update to server done");
            }

            return ret;
        }

        @Override
        protected void onPostExecute(Constant.UPLOAD_STATUS_CODE result) {
            super.onPostExecute(result);
            hideLoading();

            if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                showDialogUploadSucess();
            } else {
                if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN) {
                    notifyMessage(R.string.yourgolf_account_auth_token_key);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND) {
                    notifyMessage(R.string.yourgolf_round_id_not_found);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_DONT_PERMISSION) {
                    notifyMessage(R.string.yourgolf_round_id_dont_permission);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR) {
                    notifyMessage(R.string.status_send_error);
                } else {
                    notifyMessage(R.string.network_erro_or_not_connet);
                }
            }
        }
    }

    /**
     * Runs its database work off the UI thread. The returned value carries no result.
     */
    protected class UpdateRoundPhotoToServer extends AsyncTask<Integer, Void, Integer> {
        private String mRoundIdLocal;
        private String mRoundIdServer;

        public UpdateRoundPhotoToServer(String roundIdLocal, String roundIdServer) {
            this.mRoundIdLocal = roundIdLocal;
            this.mRoundIdServer = roundIdServer;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            final String userId = mDb.getOwner().getServerId();

            //Update round id server to photo
            mDb.updateRoundIdPhotoScore(userId, mRoundIdServer, mRoundIdLocal);
            //Get photos of the round
            final List<PhotoScoreObject> photoScoreObjects = mDb.getAllPhotoByUserIdAndRoundId(userId, 0, 0, mRoundIdServer, mRoundIdLocal);

            // Resend photos that have no server round id yet
            for (PhotoScoreObject obj : photoScoreObjects) {
                // Assumes getRoundServerId() never returns null. Photos that already have a server
                // id are not sent again.
                if (obj.getRoundServerId().isEmpty()) {
                    updateApiPhotoByRoundId(obj);
                }
            }

            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
        }
    }
}

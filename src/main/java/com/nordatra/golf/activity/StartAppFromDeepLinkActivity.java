/*
 * Entry screen for app links: it shows a loading dialog, makes sure a session exists, turns the
 * launching Uri into a SchemeData and starts the matching screen before finishing itself. A
 * logged-in account goes straight to routing; otherwise GuestUser fetches a guest token first.
 * onResume drives the flow: processNextScreen calls checkRequest to classify the link, and
 * checkRequest may instead open a sign-in prompt and return null. handleRenewFlow may then pass
 * the request to GolfTop, and the remaining types are mapped to their own activities. Between
 * onCreate and onStop, a local broadcast on START_FROM_DEEP_LINK closes the activity.
 */
package com.nordatra.golf.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.detail_analysis.AuTotalAnalysisAct;
import com.nordatra.golf.activity.detail_analysis.AuTotalAnalysisActNew;
import com.nordatra.golf.activity.friendlist.SelectFriendActivity;
import com.nordatra.golf.activity.history_detail.HistoryDetailActNew;
import com.nordatra.golf.activity.profile.ProfileActivity;
import com.nordatra.golf.activity.score_input.ActivityInputScoreNew;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StartAppFromDeepLinkActivity extends Activity {

    private GolfDatabase mDb;
    /**
     * Starts true; the two campaign branches of checkRequest set it false when the link has two or
     * more path segments and true otherwise.
     */
    private boolean mIsMoveToNextScreen = true;

    /**
     * Set true only when startRequestSignIn shows its in-place dialog; after a direct request,
     * processNextScreen checks it before calling finish() so the dialog's host activity stays
     * open.
     */
    private boolean isRequestSignIn = false;

    /**
     * Every link kind checkRequest can produce; the value travels to GolfTop as a Serializable
     * extra under START_FROM_DEEP_LINK. NONE marks an unrecognized scheme whose whole Uri is
     * opened in GolfBrowserAct.
     */
    public enum REQUEST_TYPE {
        DRILL_TOP,
        DRILL_LIST,
        DRILL_DETAIL,
        LIVE_MOVIE,
        MAJOR,
        GOLF_MOVIE_2,
        TV_WEBSITE,
        COMMON_WEBVIEW1,
        CAMPAIGN,
        RESERVE,
        PLAY_HISTORY,
        GOLF_TOP,
        ROUNDS,
        ROUND_DETAIL,
        GN_PLUS,
        LIVE,
        SUVT_MOVIE,
        YGO_REPRO,
        SPECIAL_PAGE,
        WEB_VIEW,
        REGISTER_TV_CAMPAIGN,
        REGISTER_SCORE_CAMPAIGN,
        NONE,
        NEWS,
        WEB_OPEN,
        SELECT_CHARGE,
        SCORE_CHARGE,
        TV_CHARGE,
        TV_ANNUAL_CHARGE, LIVE_WEB, GO_LOOK, SETTINGS, MEMBER_REGISTER, COURSE_SEARCH, SCORE_ANALYSIS, SCORE_ANALYSIS_GRAPH, CONTACT_EMAIL, PROFILE,
        GORA_LOGIN, CLUB_AVG, FRIENDLIST,
        REGISTER_NEW_ACCOUNT
    }

    /**
     * Used both as the local-broadcast action that closes this activity and as the extra key
     * carrying the REQUEST_TYPE to GolfTop.
     */
    public static final String START_FROM_DEEP_LINK = "START_FROM_DEEP_LINK";
    /**
     * Extra key for SchemeData.mCode on the intents this activity sends to GolfTop and to the
     * target screens.
     */
    public static final String START_FROM_DEEP_LINK_PARAM = "START_FROM_DEEP_LINK_PARAM";
    /**
     * Created by showLoading in onCreate; startRequestSignIn calls dismiss on it directly, so it
     * must exist before checkRequest runs.
     */
    private ProgressDialog mProgressDialog;
    public final String TAG = StartAppFromDeepLinkActivity.class.getName();

    /**
     * Closes this screen when a START_FROM_DEEP_LINK local broadcast arrives, so other code can
     * end the link flow while it is still loading.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
    /**
     * API client taken from GolfApplication in onCreate and handed to GuestUser when a guest token
     * is needed.
     */
    public APIInterfaceImpl service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before any routing starts, so a broadcast sent while the loading dialog is up
        // still finishes this activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter(START_FROM_DEEP_LINK));

        // Cleared on each creation so a fresh launch never inherits the in-place sign-in state.
        isRequestSignIn = false;
        service = GolfApplication.getService();
        // The flag is static and shared by the whole process, so it is cleared on every link
        // launch before any target screen is started.
        Constant.isHideViewFragmentDrill = false;

        setContentView(R.layout.activity_check_campaign);
        // The dialog is created here, before onResume, because the sign-in paths in checkRequest
        // dismiss it.
        showLoading();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Routing runs on every resume, not only after creation. For a guest, processNextScreen
        // runs from the token callback, so the link is parsed only once a token exists.
        if (Distance.checkLoginYourgolfAccount(this)) {
            processNextScreen();
        } else {
            guestUserToken();
        }

        // The LIVE_PLAYING preference is read only for the debug log below and does not affect
        // routing.
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isPlaying = mPref.getBoolean("LIVE_PLAYING", false);
        YgoLog.d(TAG, String.format("is Playing: %s", isPlaying));
    }

    private void guestUserToken() {
        // Asks GuestUser for a guest token with the shared service; only the success and error
        // callbacks act, and onPreGuestUser does nothing.
        GuestUser.getUserToken(this, service, new GuestUser.ListenerGuestUser() {

            @Override
            public void onSuccessGuestUser() {
                YgoLog.d(TAG, "start Golf Top success");
                processNextScreen();
            }

            @Override
            public void onErrorGuestUser(Constant.ErrorServer error) {
                YgoLog.d(TAG, "start Golf Top error");
                // Without a token the link itself is dropped and GolfTop is opened instead, with
                // FLAG_ACTIVITY_CLEAR_TOP so an existing GolfTop instance is brought forward.
                Intent noTokenIntent = new Intent(StartAppFromDeepLinkActivity.this, GolfTop.class);
                noTokenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(noTokenIntent);
            }

            @Override
            public void onPreGuestUser() {

            }
        });
    }

    @Override
    protected void onStop() {
        // Pairs with the registration in onCreate; the loading dialog is dismissed only if it is
        // still showing.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onStop();
    }

    // Returns null when the user is asked to sign in first.
    private SchemeData checkRequest() {
        // With no Uri the default SchemeData is returned unchanged, so the request falls back to
        // DRILL_TOP with an empty code.
        Uri uri = getIntent().getData();
        SchemeData schemeData = new SchemeData();

        if (uri != null) {
            String urlScheme = uri.getScheme();
            String urlHost = uri.getHost();
            String urlPath = uri.getPath();
            YgoLog.e("YGOLINK", "scheme: " + urlScheme + " - host: " + urlHost + "Path: " + urlPath);

            // Only the app's own scheme is dispatched by host. The gnplus, gntv and ygo_repro
            // schemes are matched by scheme alone, and any other scheme becomes NONE.
            if (urlScheme.equalsIgnoreCase(getString(R.string.app_host))) {

                List<String> pathSegments = uri.getPathSegments();
                if (pathSegments.size() >= 1) {
                    // The first path segment is the default code for every host, and branches
                    // below overwrite it when the value comes from elsewhere. For example, a
                    // rounds link with path /123 keeps mCode = "123".
                    schemeData.mCode = pathSegments.get(0);
                }
                // The select_charge, register_account, score_charge and tv_charge checks are
                // separate if statements, not part of the else-if chain. After one of them sets a
                // type, the chain starting at tv_annual_charge is still tested against the same
                // host.
                if (urlHost.equalsIgnoreCase(getString(R.string.select_charge))) {
                    schemeData.mRequest = REQUEST_TYPE.SELECT_CHARGE;
                }
                if (urlHost.equalsIgnoreCase(getString(R.string.register_account_scheme))) {
                    String expire = uri.getQueryParameter("expire");
                    // An expire value containing "true" replaces the code with the literal
                    // "expired"; otherwise the token query parameter is used, which is null when
                    // absent.
                    if (expire != null && expire.contains("true")) {
                        schemeData.mCode = "expired";
                        YgoLog.e("urlscheme", "DeepLinkAct REGISTER_NEW_ACCOUNT expired token= " + schemeData.mCode);
                    } else {
                        schemeData.mCode = uri.getQueryParameter("token");
                        YgoLog.e("urlscheme", "DeepLinkAct REGISTER_NEW_ACCOUNT valid token= " + schemeData.mCode);
                    }
                    schemeData.mRequest = REQUEST_TYPE.REGISTER_NEW_ACCOUNT;
                    // Whatever ends up in mCode ("expired", a token or null) is written under
                    // Constant.REGISTER_EMAIL_TOKEN. apply() updates the in-memory preferences at
                    // once and writes to disk in the background.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                    editor.putString(Constant.REGISTER_EMAIL_TOKEN, schemeData.mCode);
                    editor.apply();
                }
                // Paid and member-only hosts share one pattern. A guest user gets the sign-in
                // prompt and checkRequest returns null, so processNextScreen stops; a signed-in
                // user gets the request type.
                if (urlHost.equalsIgnoreCase(getString(R.string.score_charge))) {
                    if (GuestUser.isUserGuest(this)) {
                        startRequestSignIn();
                        return null;
                    } else {
                        schemeData.mRequest = REQUEST_TYPE.SCORE_CHARGE;
                    }
                }
                if (urlHost.equalsIgnoreCase(getString(R.string.tv_charge))) {
                    if (GuestUser.isUserGuest(this)) {
                        startRequestSignIn();
                        return null;
                    } else {
                        schemeData.mRequest = REQUEST_TYPE.TV_CHARGE;
                    }
                }
                if (urlHost.equalsIgnoreCase(getString(R.string.tv_annual_charge))) {
                    if (GuestUser.isUserGuest(this)) {
                        startRequestSignIn();
                        return null;
                    } else {
                        schemeData.mRequest = REQUEST_TYPE.TV_ANNUAL_CHARGE;
                    }
                } else if (urlHost.equalsIgnoreCase(getString(R.string.webview))) {
                    // WEB_VIEW takes its target from the url query parameter, which replaces the
                    // first path segment and is null when the parameter is missing.
                    schemeData.mCode = uri.getQueryParameter("url");
                    schemeData.mRequest = REQUEST_TYPE.WEB_VIEW;
                } else if (urlHost.equalsIgnoreCase(getString(R.string.top_host))) {
                    schemeData.mRequest = REQUEST_TYPE.GOLF_TOP;
                } else if (urlHost.equalsIgnoreCase(getString(R.string.drill_top_host))) {
                    schemeData.mRequest = REQUEST_TYPE.DRILL_TOP;
                } else if (urlHost.equalsIgnoreCase(getString(R.string.drill_list))) {
                    schemeData.mRequest = REQUEST_TYPE.DRILL_LIST;
                    // Here the type is set before the guest check, but a guest still gets a null
                    // result and no routing.
                    if (GuestUser.isUserGuest(this)) {
                        startRequestSignIn();
                        return null;
                    }
                } else if (urlHost.equalsIgnoreCase(getString(R.string.drill_detail))) {
                    if (GuestUser.isUserGuest(this)) {
                        startRequestSignIn();
                        return null;
                    } else {
                        schemeData.mRequest = REQUEST_TYPE.DRILL_DETAIL;
                    }
                } else if (urlHost.equalsIgnoreCase(getString(R.string.golfmovie_2))) {
                    schemeData.mRequest = REQUEST_TYPE.GOLF_MOVIE_2;
                } else if (urlHost.equalsIgnoreCase(getString(R.string.common_webview1))) {
                    schemeData.mRequest = REQUEST_TYPE.COMMON_WEBVIEW1;
                } else if (urlHost.equalsIgnoreCase(getString(R.string.tv_webview))) {
                    schemeData.mRequest = REQUEST_TYPE.TV_WEBSITE;
                } else if (urlHost.equalsIgnoreCase(getString(R.string.major))) {
                    schemeData.mRequest = REQUEST_TYPE.MAJOR;
                } else if (urlHost.equalsIgnoreCase(getString(R.string.live_scheme))) {

                    // On the live host, only the live_web path (compared ignoring case) selects
                    // LIVE_WEB; any other or missing path falls back to LIVE_MOVIE.
                    if (urlPath != null && urlPath.equalsIgnoreCase(getString(R.string.live_web_path_scheme))) {
                        schemeData.mRequest = REQUEST_TYPE.LIVE_WEB;
                        schemeData.mCode = uri.getQueryParameter("url");
                        // A single trailing colon is stripped from the url value, so "abc:"
                        // becomes "abc". WEB_OPEN and NEWS repeat the same trimming.
                        if (schemeData.mCode != null && schemeData.mCode.endsWith(":"))
                            schemeData.mCode = schemeData.mCode.substring(0, schemeData.mCode.length() - 1);
                    } else {
                        schemeData.mRequest = REQUEST_TYPE.LIVE_MOVIE;
                    }
                } else if (urlHost.equalsIgnoreCase(getString(R.string.web_open_scheme))) {
                    schemeData.mRequest = REQUEST_TYPE.WEB_OPEN;
                    schemeData.mCode = uri.getQueryParameter("url");

                    // The upper-case URL parameter is consulted only when the lower-case url is
                    // absent.
                    if (schemeData.mCode == null) {
                        schemeData.mCode = uri.getQueryParameter("URL");
                    }

                    if (schemeData.mCode != null && schemeData.mCode.endsWith(":"))
                        schemeData.mCode = schemeData.mCode.substring(0, schemeData.mCode.length() - 1);
                } else if (urlHost.equalsIgnoreCase(getString(R.string.news))) {
                    schemeData.mRequest = REQUEST_TYPE.NEWS;
                    schemeData.mCode = uri.getQueryParameter("url");
                    if (schemeData.mCode != null && schemeData.mCode.endsWith(":"))
                        schemeData.mCode = schemeData.mCode.substring(0, schemeData.mCode.length() - 1);
                } else if (urlHost.equalsIgnoreCase(getString(R.string.campaign))) {
                    schemeData.mRequest = REQUEST_TYPE.CAMPAIGN;
                } else if (urlHost.equalsIgnoreCase(getString(R.string.reserve))) {
                    schemeData.mRequest = REQUEST_TYPE.RESERVE;
                } else if (urlHost.equalsIgnoreCase(getString(R.string.simplereserve))) {
                    schemeData.mRequest = REQUEST_TYPE.RESERVE;
                    // simplereserve maps to the same RESERVE type as reserve, but forces the code
                    // to "0" instead of the first path segment.
                    schemeData.mCode = "0";
                } else if (urlHost.equalsIgnoreCase(getString(R.string.playhistory_host))) {
                    schemeData.mRequest = REQUEST_TYPE.PLAY_HISTORY;
                } else if (urlHost.equalsIgnoreCase(getString(R.string.rounds_host))) {
                    // With at least one path segment the link names a single round, whose id is
                    // already in mCode from the first segment; without one it opens the round
                    // list.
                    if (pathSegments.size() >= 1) {
                        if (GuestUser.isUserGuest(this)) {
                            startRequestSignIn();
                            return null;
                        } else {
                            schemeData.mRequest = REQUEST_TYPE.ROUND_DETAIL;
                        }
                    } else {
                        schemeData.mRequest = REQUEST_TYPE.ROUNDS;
                    }
                } else if (urlHost.equalsIgnoreCase(getString(R.string.live_host))) {
                    if (GuestUser.isUserGuest(this)) {
                        startRequestSignIn();
                        return null;
                    } else {
                        // The live list takes its code from the code query parameter rather than
                        // the path.
                        schemeData.mCode = uri.getQueryParameter("code");
                        schemeData.mRequest = REQUEST_TYPE.LIVE;
                    }
                } else if (urlHost.equalsIgnoreCase(getString(R.string.profile_scheme))) {
                    if (GuestUser.isUserGuest(this)) {
                        startRequestSignIn();
                        return null;
                    } else {
                        schemeData.mRequest = REQUEST_TYPE.PROFILE;
                    }
                } else if (urlHost.equalsIgnoreCase(getString(R.string.gora_login_scheme))) {
                    if (GuestUser.isUserGuest(this)) {
                        startRequestSignIn();
                        return null;
                    } else {
                        schemeData.mRequest = REQUEST_TYPE.GORA_LOGIN;
                    }
                } else if (urlHost.equalsIgnoreCase(getString(R.string.webview_16109_scheme))) {
                    schemeData.mRequest = REQUEST_TYPE.SPECIAL_PAGE;
                } else if (urlHost.equalsIgnoreCase(getString(R.string.tv_campaign_shceme))) {
                    // Campaign hosts pick the code by segment count. No segments keep the empty
                    // default, and one segment uses that segment. Two or more use the second one
                    // and set mIsMoveToNextScreen false, so path /a/b gives mCode = "b".
                    if (pathSegments == null) {
                        mIsMoveToNextScreen = true;
                        schemeData.mCode = "";
                    } else if (pathSegments.size() == 1) {
                        schemeData.mCode = pathSegments.get(0);
                        mIsMoveToNextScreen = true;
                    } else if (pathSegments.size() > 1) {
                        schemeData.mCode = pathSegments.get(1);
                        mIsMoveToNextScreen = false;
                    }

                    schemeData.mRequest = REQUEST_TYPE.REGISTER_TV_CAMPAIGN;
                } else if (urlHost.equalsIgnoreCase(getString(R.string.score500_campaign_shceme))) {
                    // Same segment rules as the TV campaign branch above, producing
                    // REGISTER_SCORE_CAMPAIGN.
                    if (pathSegments == null) {
                        mIsMoveToNextScreen = true;
                        schemeData.mCode = "";
                    } else if (pathSegments.size() == 1) {
                        schemeData.mCode = pathSegments.get(0);
                        mIsMoveToNextScreen = true;
                    } else if (pathSegments.size() > 1) {
                        schemeData.mCode = pathSegments.get(1);
                        mIsMoveToNextScreen = false;
                    }

                    schemeData.mRequest = REQUEST_TYPE.REGISTER_SCORE_CAMPAIGN;

                } else if (urlHost.equalsIgnoreCase(getString(R.string.go_look))) {
                    schemeData.mRequest = REQUEST_TYPE.GO_LOOK;
                    schemeData.mCode = uri.getQueryParameter("url");
                } else if (urlHost.equalsIgnoreCase(getString(R.string.setting_scheme))) {
                    schemeData.mRequest = REQUEST_TYPE.SETTINGS;

                } else if (urlHost.equalsIgnoreCase(getString(R.string.friendlist_scheme))) {
                    schemeData.mRequest = REQUEST_TYPE.FRIENDLIST;

                } else if (urlHost.equalsIgnoreCase(getString(R.string.member_reg_scheme))) {
                    schemeData.mRequest = REQUEST_TYPE.MEMBER_REGISTER;
                } else if (urlHost.equalsIgnoreCase(getString(R.string.course_search_scheme))) {
                    schemeData.mRequest = REQUEST_TYPE.COURSE_SEARCH;
                } else if (urlHost.equalsIgnoreCase(getString(R.string.score_analysis_scheme))) {
                    schemeData.mRequest = REQUEST_TYPE.SCORE_ANALYSIS;
                } else if (urlHost.equalsIgnoreCase(getString(R.string.score_analysis_graph_scheme))) {
                    schemeData.mRequest = REQUEST_TYPE.SCORE_ANALYSIS_GRAPH;
                } else if (urlHost.equalsIgnoreCase(getString(R.string.contact_email_scheme))) {
                    schemeData.mRequest = REQUEST_TYPE.CONTACT_EMAIL;
                } else if (urlHost.equalsIgnoreCase(getString(R.string.golfclubavg))) {
                    schemeData.mRequest = REQUEST_TYPE.CLUB_AVG;
                }

            } else if (urlScheme.equalsIgnoreCase(getString(R.string.gnplus_scheme))) {
                // gnplus links carry their code in the host part of the Uri rather than in a path
                // or parameter.
                schemeData.mCode = urlHost;
                schemeData.mRequest = REQUEST_TYPE.GN_PLUS;
            } else if (urlScheme.equalsIgnoreCase(getString(R.string.gntv_scheme))) {
                // gntv links need a signed-in user; the video address comes from the url query
                // parameter and may be null.
                if (GuestUser.isUserGuest(this)) {
                    startRequestSignIn();
                    return null;
                } else {
                    schemeData.mCode = uri.getQueryParameter("url");
                    YgoLog.e("schema:", "URL: " + schemeData.mCode);
                    schemeData.mRequest = REQUEST_TYPE.SUVT_MOVIE;
                }
            } else if (urlScheme.equalsIgnoreCase(getString(R.string.ygo_repro_scheme))) {
                schemeData.mCode = uri.getQueryParameter("url");
                schemeData.mRequest = REQUEST_TYPE.YGO_REPRO;
            } else {
                schemeData.mRequest = REQUEST_TYPE.NONE;// unknown scheme: open the whole link in the browser
                schemeData.mCode = uri.toString();
            }
        }
        // Reaching here means no sign-in prompt was started; an app-scheme link whose host matches
        // nothing keeps the DRILL_TOP default.
        return schemeData;

    }

    /**
     * Builds a new indeterminate dialog on each call and stores it in mProgressDialog. Any
     * exception while creating or showing it is swallowed, so a dialog failure does not stop the
     * link flow.
     */
    public void showLoading() {
        try {
            mProgressDialog = new ProgressDialog(StartAppFromDeepLinkActivity.this);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage(getString(R.string.msg_now_loading));
            // Showing a dialog on a finishing activity is skipped; the dialog is still kept in
            // mProgressDialog for later dismiss calls.
            if (!isFinishing())
                mProgressDialog.show();
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Returns true for the request types that GolfTop handles itself; processNextScreen then
     * returns and finishes unless a sign-in dialog is showing.
     */
    private boolean handleRenewFlow(SchemeData schemeData) {
        boolean isDirectProcess = false;
        switch (schemeData.mRequest) {
            case GOLF_TOP:
            case GN_PLUS:
            case COMMON_WEBVIEW1:
            case TV_WEBSITE:
            case GOLF_MOVIE_2:
            case LIVE_MOVIE:
            case MAJOR:
            case NEWS:
            case CAMPAIGN:
            case ROUNDS:
            case RESERVE:
            case PLAY_HISTORY:
            case GO_LOOK:
            case CLUB_AVG:
            case COURSE_SEARCH:
            case CONTACT_EMAIL:
            case REGISTER_NEW_ACCOUNT:

                isDirectProcess = true;
                break;
        }

        // This step does not depend on the switch result. When ActivityInputScoreNew is not
        // recorded by ActivityHistoryManager, GolfTop starts with the type and code as extras and
        // this activity finishes. For types returning false, processNextScreen still goes on to
        // launch its own target afterwards.
        if (!ActivityHistoryManager.checkActivityExist(ActivityInputScoreNew.class)) {
            Intent golfTopIntent = new Intent(StartAppFromDeepLinkActivity.this, GolfTop.class);
            golfTopIntent.putExtra(START_FROM_DEEP_LINK, schemeData.mRequest);
            golfTopIntent.putExtra(START_FROM_DEEP_LINK_PARAM, schemeData.mCode);
            startActivity(golfTopIntent);
            finish();
        }

        return isDirectProcess;
    }

    /**
     * Chooses between two sign-in paths depending on whether this activity is the first one in its
     * task.
     */
    private void startRequestSignIn() {
        mProgressDialog.dismiss();
        // As task root there is no earlier screen in the task, so the login top screen is launched
        // and this activity finishes.
        if (isTaskRoot()) {
            YgoLog.d("SCHEME", "start home");
            startActivity(DialogCustomRequestSignIn.createNewIntentStartLoginTop(this));

            finish();
        } else {
            YgoLog.d("SCHEME", "show dialog at here");
            // Otherwise a dialog is shown over this activity, which stays open; only the dialog's
            // sign-in action opens the login screen and finishes it.
            isRequestSignIn = true;
            (new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {

                @Override
                public void signInRequest() {
                    Intent intentLogin = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(StartAppFromDeepLinkActivity.this);
                    startActivity(intentLogin);
                    finish();
                }
            })).showDialog();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Runs only once a session exists: classify the link, let handleRenewFlow pass it to GolfTop,
     * map the remaining types to a target activity, then launch it with the code attached and
     * finish.
     */
    private void processNextScreen() {
        Intent mIntent = new Intent();
        SchemeData schemeData = null;
        schemeData = checkRequest();

        // A null result means startRequestSignIn has already taken over, so nothing more is
        // launched here.
        if (schemeData == null) {
            return;
        }

        if (handleRenewFlow(schemeData)) {
            if (!isRequestSignIn) {
                finish();
            }
            return;
        }

        if (schemeData.mRequest == REQUEST_TYPE.REGISTER_NEW_ACCOUNT) {
            mIntent = new Intent(this, GolfTop.class);
        } else if (schemeData.mRequest == REQUEST_TYPE.SELECT_CHARGE) {
            mIntent = new Intent(this, GolfTop.class);
        } else if (schemeData.mRequest == REQUEST_TYPE.SCORE_CHARGE) {
            mIntent = new Intent(this, PurchaseItemDetail.class);
            // Purchase screens receive a fixed billing item id under KEY_BILLING_ITEM.
            // SCORE_CHARGE goes to PurchaseItemDetail, and the two TV plans go to
            // PurchaseItemTVDetail with different ids.
            mIntent.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn002");
        } else if (schemeData.mRequest == REQUEST_TYPE.TV_CHARGE) {
            mIntent = new Intent(this, PurchaseItemTVDetail.class);
            mIntent.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn999");
        } else if (schemeData.mRequest == REQUEST_TYPE.TV_ANNUAL_CHARGE) {
            mIntent = new Intent(this, PurchaseItemTVDetail.class);
            mIntent.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn005");
        } else if (schemeData.mRequest == REQUEST_TYPE.WEB_VIEW) {
            YgoLog.d("LINK", "start GolfBrowserAct");
            mIntent = new Intent(StartAppFromDeepLinkActivity.this, GolfBrowserAct.class);
            // GolfBrowserAct reads the page from browser_url; the same code is also sent under
            // START_FROM_DEEP_LINK_PARAM below.
            mIntent.putExtra("browser_url", schemeData.mCode);
        } else if (schemeData.mRequest == REQUEST_TYPE.WEB_OPEN) {
            YgoLog.d("LINK", "start GolfBrowserAct");
            // WEB_OPEN hands the url to whichever app handles ACTION_VIEW. It returns early so the
            // shared launch code at the end is skipped, and a missing url only closes this screen.
            if (schemeData.mCode != null) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(schemeData.mCode));
                startActivity(i);
            }
            finish();
            return;
        } else if (schemeData.mRequest == REQUEST_TYPE.SPECIAL_PAGE) {
            mIntent = new Intent(StartAppFromDeepLinkActivity.this, SpecialPageActivity.class);
        } else if (schemeData.mRequest == REQUEST_TYPE.YGO_REPRO) {
            mIntent = new Intent(StartAppFromDeepLinkActivity.this, GolfBrowserAct.class);
            mIntent.putExtra("browser_url", schemeData.mCode);
        } else if (schemeData.mRequest == REQUEST_TYPE.SUVT_MOVIE) {
            mIntent = new Intent(StartAppFromDeepLinkActivity.this, GolfSUVTActivity.class);
        } else if (schemeData.mRequest == REQUEST_TYPE.LIVE) {
            mIntent = new Intent(StartAppFromDeepLinkActivity.this, LiveListAct.class);
        } else if (schemeData.mRequest == REQUEST_TYPE.ROUND_DETAIL) {
            mIntent = new Intent(StartAppFromDeepLinkActivity.this, HistoryDetailActNew.class);
        } else if (schemeData.mRequest == REQUEST_TYPE.DRILL_LIST) {
            mIntent = new Intent(StartAppFromDeepLinkActivity.this, DrillSearchListAct.class);
            // Both drill screens get the code, by default the first path segment, under
            // DRILL_ID_PROGRAME_CODE.
            mIntent.putExtra("DRILL_ID_PROGRAME_CODE", schemeData.mCode);
        } else if (schemeData.mRequest == REQUEST_TYPE.DRILL_DETAIL) {
            mIntent = new Intent(StartAppFromDeepLinkActivity.this, DrillDetailAct.class);
            mIntent.putExtra("DRILL_ID_PROGRAME_CODE", schemeData.mCode);
        } else if (schemeData.mRequest == REQUEST_TYPE.NONE) {
            // NONE carries the whole original Uri as its code, so an unknown scheme opens inside
            // the in-app browser.
            mIntent = new Intent(StartAppFromDeepLinkActivity.this, GolfBrowserAct.class);
            mIntent.putExtra("browser_url", schemeData.mCode);
        } else if (schemeData.mRequest == REQUEST_TYPE.DRILL_TOP) {
            mIntent = new Intent(StartAppFromDeepLinkActivity.this, DrillHomeAct.class);
        } else if (schemeData.mRequest == REQUEST_TYPE.LIVE_WEB) {
            // Signed-in users get a one-time login URL for the target from the service, using
            // their auth token. Guests open the raw url in an external browser instead.
            String authToken = Distance.getAuthTokenLogin(this);
            if (!GuestUser.isUserGuest(this)) {
                GolfApplication.getService().getOnetimeLoginUrl(this, authToken, schemeData.mCode, OneLoginListener);
            } else if (schemeData.mCode != null) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(schemeData.mCode));
                startActivity(i);
            }
            // The activity finishes without waiting for the one-time URL; OneLoginListener opens
            // the browser when the response arrives.
            finish();
            return;

        } else if (schemeData.mRequest == REQUEST_TYPE.SETTINGS) {
            mIntent = new Intent(this, GolfSettings.class);
        } else if (schemeData.mRequest == REQUEST_TYPE.FRIENDLIST) {
            mIntent = new Intent(StartAppFromDeepLinkActivity.this, SelectFriendActivity.class);
            mIntent.putExtra("fromSetting", true);
        } else if (schemeData.mRequest == REQUEST_TYPE.MEMBER_REGISTER) {
            // The member-registration link shows sign-up only to guests; signed-in users land on
            // GolfTop.
            if (GuestUser.isUserGuest(StartAppFromDeepLinkActivity.this)) {
                mIntent = new Intent(StartAppFromDeepLinkActivity.this, GolfSignupAct.class);
            } else
                mIntent = new Intent(StartAppFromDeepLinkActivity.this, GolfTop.class);

        } else if (schemeData.mRequest == REQUEST_TYPE.SCORE_ANALYSIS) {
            mIntent = new Intent(StartAppFromDeepLinkActivity.this, AuTotalAnalysisAct.class);
            mIntent.putExtra("BUNDLE_KEY_TO_TOTAL_ANALYSIS", true);
        } else if (schemeData.mRequest == REQUEST_TYPE.SCORE_ANALYSIS_GRAPH) {
            mIntent = new Intent(StartAppFromDeepLinkActivity.this, AuTotalAnalysisActNew.class);
            mIntent.putExtra("BUNDLE_KEY_TO_TOTAL_ANALYSIS", true);
            // The FILTER_FROM_TOP preference is set before launch; apply() updates the in-memory
            // preferences at once, so the new screen reads true.
            PreferenceManager.getDefaultSharedPreferences(StartAppFromDeepLinkActivity.this).edit().putBoolean(Constant.FILTER_FROM_TOP, true).apply();
        } else if (schemeData.mRequest == REQUEST_TYPE.PROFILE) {
            mIntent = new Intent(StartAppFromDeepLinkActivity.this, ProfileActivity.class);
        } else if (schemeData.mRequest == REQUEST_TYPE.GORA_LOGIN) {
            mIntent = new Intent(StartAppFromDeepLinkActivity.this, GolfTop.class);
        }

        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Every launched screen gets the code under START_FROM_DEEP_LINK_PARAM; for ROUND_DETAIL
        // and LIVE it is the only way the id reaches the target.
        mIntent.putExtra(START_FROM_DEEP_LINK_PARAM, schemeData.mCode);
        startActivity(mIntent);
        finish();
    }

    /**
     * Callback for the one-time login request started in the LIVE_WEB branch; it can run after
     * this activity has finished.
     */
    ServiceListener<ResponseBody> OneLoginListener = new ServiceListener<ResponseBody>() {

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(ResponseBody result) {

            try {
                // The body is read once as a string and parsed as JSON, and onetime_login_url is
                // opened with ACTION_VIEW. A JSON or read error is caught and ignored, so no
                // browser opens.
                JSONObject reju = new JSONObject(result.string().toString());
                YgoLog.d(StartAppFromDeepLinkActivity.this.getClass().getSimpleName(), reju.getString("onetime_login_url"));
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(reju.getString("onetime_login_url")));
                startActivity(i);
            } catch (JSONException e) {

            } catch (IOException e) {

            }

        }

        @Override
        public void onError(Constant.ErrorServer message) {
            YgoLog.d(getClass().getSimpleName(), "error");
            // E0105 shows GolfTop's token dialog and a connection error shows the no-network
            // toast; every other error is only logged.
            if (message == Constant.ErrorServer.ERROR_E0105) {
                GolfTop.myDialog.showMessageDialogToken();
            } else if (message == Constant.ErrorServer.ERROR_CONNECT) {
                Utils.ToastNoNetwork(StartAppFromDeepLinkActivity.this);
            }
        }
    };

    /**
     * Result of checkRequest: the request type plus one string parameter, taken from a path
     * segment, query value, host or the whole Uri depending on the link.
     */
    public class SchemeData implements Serializable {
        /**
         * Defaults apply when no Uri is present or an app-scheme host is unmatched: DRILL_TOP with
         * an empty code.
         */
        public REQUEST_TYPE mRequest = REQUEST_TYPE.DRILL_TOP;
        public String mCode = "";

        public SchemeData() {
        }
    }
}

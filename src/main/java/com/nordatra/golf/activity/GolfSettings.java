/*
 * Shows the app's settings screen, built from a preference XML resource, and rebuilds its account
 * rows on every resume according to whether the user is logged in or a guest. Preference clicks
 * open other screens, mail apps or browser pages, and checkbox changes are copied into the
 * shared-preference keys that other code reads. On create, a background request fetches the
 * account status into backendPurchaseStatus. Only after that request finishes does the billing
 * client start; it then queries subscription history and uploads any purchase whose code is
 * missing from that status text. Sign-out wipes local account data, fetches a guest token and
 * hands control to the login screen.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.club_set.ClubsetActivity;
import com.nordatra.golf.activity.detail_analysis.AuTotalAnalysisAct;
import com.nordatra.golf.activity.friendlist.SelectFriendActivity;
import com.nordatra.golf.activity.profile.ProfileActivity;
import com.nordatra.golf.activity.purchase_history.history.PurchaseHistoryActivity;
import com.nordatra.golf.billing.v4.GoogleBillingUtil;
import com.nordatra.golf.billing.v4.OnGoogleBillingListener;
import com.nordatra.golf.cache.RoundHistoryCacheStore;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.domain.AgencyRequestSummaryObj;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.pref.FailLiveScorePreference;
import com.nordatra.golf.pref.GalleryPreference;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.FirebaseUtils;
import com.nordatra.golf.utils.TrackingEvent;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.GetAgencyRequestSummaryApi;
import com.nordatra.golf.web.RegisterScoreTrialCampaignCodeAPI;
import com.nordatra.golf.web.RegisterTvTrialCampaignCodeAPI;
import com.nordatra.golf.web.SaveBillingAPI;
import com.nordatra.golf.web.YourGolfAccountManagementAPI;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;

import io.repro.android.Repro;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * One activity acts as the click, change and header-button listener, so every handler dispatches
 * on the preference key or view id. The warning suppression covers the deprecated
 * PreferenceActivity calls it uses, such as addPreferencesFromResource and showDialog.
 */
@SuppressWarnings("deprecation")
public class GolfSettings extends PreferenceActivity implements Preference.OnPreferenceClickListener,
        View.OnClickListener, Preference.OnPreferenceChangeListener {

    /**
     * Log tag shared by the activity and its inner tasks and listeners.
     */
    private static final String TAG = "GolfSettings";

    // dialog
    private static final int DIALOG_LOGOUT_YOURGOLF = 0;

    private final int REQUEST_CODE = 100;

    // account information field
    private PreferenceCategory mCateOwnerInfo;
    /**
     * Club-set row; its summary shows the last saved club-set name and is refreshed on resume and
     * when ClubsetActivity returns with request code 11.
     */
    private PreferenceScreen mSettingClub;
    private CheckBoxPreference mSettingStableford;
    private CheckBoxPreference mPushNotification;
    private CheckBoxPreference mSettingInputPuttForFriend;
    /**
     * Checkbox mirrored into Constant.T15_STATUS by onPreferenceChange and read back from that key
     * in onCreate.
     */
    private CheckBoxPreference setting15;
    /**
     * Checkbox mirrored into Constant.T05_STATUS in the same way as setting15.
     */
    private CheckBoxPreference setting05;

    // Detail Linear Layout
    private PreferenceScreen mSettingMain;

    // Your Golf field
    private PreferenceCategory mCateYourgolf;
    /**
     * Category for the purchase rows. It is looked up only in non-Puma builds, so it stays null in
     * Puma builds, and its children are emptied on sign-out.
     */
    private PreferenceCategory mUpgradeYourgolf;
    /**
     * Account rows. checkLoginYourgolfOob removes and re-adds them in its categories depending on
     * login and guest state.
     */
    private PreferenceScreen mYourGolf;
    private PreferenceScreen mYourGolfLogin;
    private PreferenceScreen mYourGolfSigup;
    private PreferenceScreen mYourGolfLogout;
    private PreferenceScreen mYourGolfRegister;
    private PreferenceScreen mYourGolfUpdatePlayerName;
    /**
     * In Puma builds this and the other purchase and campaign rows below are never looked up and
     * stay null.
     */
    private PreferenceScreen mTVActivation;
    private PreferenceScreen mAgencyEnterCampaign;
    private PreferenceScreen mPurchase;
    private PreferenceScreen mPurchaseTv;
    private PreferenceScreen mPurchaseHistory;
    /**
     * Opens TVTrialCampaignAct with the TV trial expiry that GetProfileTask fetched.
     */
    private PreferenceScreen mTvTrialCampaign;
    private PreferenceScreen mScoreTrialCampaign;

    // App Field
    private PreferenceScreen mNews;
    /**
     * App rows below have click handlers that open mail, browser or in-app screens.
     */
    private PreferenceScreen mContactUs;
    private PreferenceScreen mCourseRequest;
    private PreferenceScreen mCurrentVersion;
    private PreferenceScreen mTermsService;
    private PreferenceScreen mPolicyService;
    private PreferenceScreen mWithdrawalRequest;

    // Changes in common setting
    private CheckBoxPreference mSettingMeasurementUnit;
    /**
     * Removed from the screen on small devices in onResume, with its stored flag forced to false.
     */
    private CheckBoxPreference mSettingUseGamePoint;

    // Button back
    private Button btnBack;

    /**
     * Written by GetProfileTask on a background thread and passed as an extra when the trial
     * screen is opened; it stays "" until the first profile load completes.
     */
    private String mTvTrialexpiredAt = "";
    /**
     * Score trial expiry, filled and used in the same way as mTvTrialexpiredAt.
     */
    private String mScoreTrialexpiredAt = "";

    /**
     * Reused by notifyMessage, so a new message replaces the text of the previous toast instead of
     * stacking a new one.
     */
    protected Toast mToast;

    /**
     * Created by GetTVUserLicenseTask.onPreExecute and later handed to
     * GetAgencyRequestSummaryTask, which reuses it instead of building its own dialog.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Kept so onDestroy can cancel the status request if it is still running.
     */
    private GetTVUserLicenseTask syncBillingStatus;

    /**
     * Used after sign-out to request a guest token.
     */
    private APIInterfaceImpl service;

    /**
     * At most one instance of each task is kept; starting a new one cancels an unfinished
     * predecessor.
     */
    private AsyncTask getAgencyRequestSummaryTask, getProfileTask;

    /**
     * Built in setupIabHelper only after backendPurchaseStatus is known; onDestroy removes this
     * activity's listener from it.
     */
    private GoogleBillingUtil mGoogleBillingUtil;

    /**
     * Raw response of the account request made by checkPurchaseStatus. onQueryHistory searches it
     * for plan codes to decide whether a store purchase still needs uploading.
     */
    private String backendPurchaseStatus;

    /**
     * Last purchases seen in the store history for each of the three subscription ids, recorded by
     * onQueryHistory.
     */
    private Purchase mPurchaseInfoMonth;
    private Purchase mPurchaseInfoYear;
    private Purchase mPurchaseInfoScorePlan;

    /**
     * Request code for the login and signup screens; onActivityResult turns its result into
     * isResultFromActivity.
     */
    private int REQUEST_SIGN_IN = 1010;
    /**
     * Second request code that onActivityResult accepts in the same way as REQUEST_SIGN_IN.
     */
    private int CODE_SIGN_IN = 1011;
    /**
     * Starts true. A sign-in screen returning without RESULT_OK sets it false, which makes the
     * next guest resume skip one profile reload and reset it to true.
     */
    private boolean isResultFromActivity = true;
    /**
     * Created lazily in onResume; the news handler checks it for null before tracking.
     */
    private TrackingEvent trackingEvent;

    /**
     * Setup must follow this order: preferences inflated, content view set, then initControl and
     * initEventControl, because later steps dereference the fields those two fill and would fail
     * with null pointers otherwise.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched early so the sign-out flow can later pass it to GuestUser.getUserToken.
        service = GolfApplication.getService();
        ActivityHistoryManager.addNewActivity(this);

        // The else has no braces, so only the background call belongs to it; the preference XML is
        // loaded in both branches.
        if (GolfApplication.isPuma()) {
            GolfApplication.setPumaTheme(this);
        } else
            // Set background
            getWindow().setBackgroundDrawableResource(R.drawable.login_background_repeat);
            // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.settings);
        // The custom layout replaces the default content but must still provide the list that
        // getListView returns, and initControl looks up header views inside it.
        setContentView(R.layout.preference_title);
        YgoLog.i(TAG, "onCreate");
        // A zero cache colour hint keeps the list transparent while scrolling over the window
        // background.
        getListView().setCacheColorHint(0);
        getListView().setDividerHeight(1);

        Distance.SetHeader(this, true, false, getString(R.string.setting_category_title));

        initControl();

        initEventControl();

        //Setting for account_information
        mSettingMain.removePreference(mCateOwnerInfo);

        // setChecked restores each box from its stored value, and the second argument is used only
        // when no value is stored yet.
        setChecked(mSettingStableford, false);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(GolfSettings.this);
        // Push notifications default to on when nothing is stored.
        boolean push = pref.getBoolean(getString(R.string.key_Push_Notification_conf), true);

        setChecked(mPushNotification, push);


        // Setting for Application Setting category (measurement_unit, summary group,...)
        setChecked(mSettingMeasurementUnit, false);
        setChecked(mSettingUseGamePoint, false);

        // Re-enabled because the register handler disables it while a profile load runs.
        mYourGolfRegister.setEnabled(true);

        setCurrentVersion();

        setChecked(mSettingInputPuttForFriend, true);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Missing T15 flag counts as true, so the T15 box starts checked on a fresh install.
        boolean t15Status = prefs.getBoolean(Constant.T15_STATUS, true);
        boolean t05Status = prefs.getBoolean(Constant.T15_STATUS, false);
        setting15.setChecked(prefs.getBoolean(Constant.T15_STATUS, t15Status));
        setting05.setChecked(prefs.getBoolean(Constant.T05_STATUS, t05Status));

        // Title set in code from the string resource, overriding whatever the XML gives.
        mSettingClub.setTitle(getResources().getString(R.string.clubset_title));

        // Show Tracking purchase
        syncBillingStatus = new GetTVUserLicenseTask(this);
        syncBillingStatus.execute();
    }

    /**
     * Runs after onCreate and after returning from any launched screen, so login, signup or
     * sign-out elsewhere is reflected in the rows every time the screen reappears.
     */
    @Override
    protected void onResume() {
        super.onResume();
        YgoLog.d("GolfSetting", "onResume");
        // Undoes the disabling done by the register handler in case the profile screen was opened
        // from it.
        mYourGolfRegister.setEnabled(true);

        checkLoginGora();
        // Rebuilds the account and purchase categories from the current login and guest state, and
        // may start a profile load.
        checkLoginYourgolfOob();

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(GolfSettings.this);

        // On small devices the game-point row is removed and its stored flag is forced to false,
        // so the stored value matches the hidden row.
        if( Distance.isSmallDevice(this) ) {
            ((PreferenceCategory)findPreference(getString(R.string.setting_category_app_setting_key))).removePreference(mSettingUseGamePoint);

            // work around : remove this setting from sharedpreference
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(getString(R.string.setting_category_app_setting_use_game_point_key), false);
            editor.commit();
        } else {
            setChecked(mSettingUseGamePoint, false);    // Resume the status
        }

        // Only non-Puma builds refresh the push box here, again with a default of true.
        if(!GolfApplication.isPuma())
            setChecked(mPushNotification, true);

        // Any failure while reading the last saved club set, including a null result, is swallowed
        // and leaves the previous summary in place.
        try {
            mSettingClub.setSummary(GolfApplication.getLastSavedClubSet().getClubSetName());
        } catch (Exception e) { }

        if (trackingEvent == null) {
            trackingEvent = TrackingEvent.getInstance(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Looks up each preference by its string-resource key and casts it to the type the XML must
     * declare; a mismatch fails with a ClassCastException. It also styles the header back button
     * and colours the status and navigation bars with the theme colour.
     */
    private void initControl() {
        //Detail Linear Layout
        mSettingMain = (PreferenceScreen) findPreference(getString(R.string.setting_main_key));
        mCateYourgolf = (PreferenceCategory) findPreference(getString(R.string.setting_yourgolf_category_key));
        mCateOwnerInfo = (PreferenceCategory) findPreference(getString(R.string.setting_owner_info_key));

        //Account Menu
        mYourGolf = (PreferenceScreen) findPreference(getString(R.string.setting_yourgolf_key));
        mYourGolfLogin = (PreferenceScreen) findPreference(getString(R.string.setting_yourgolf_login_key));
        mYourGolfSigup = (PreferenceScreen) findPreference(getString(R.string.setting_yourgolf_signup_key));
        mYourGolfRegister = (PreferenceScreen) findPreference(getString(R.string.setting_yourgolf_register_key));
        mYourGolfUpdatePlayerName = (PreferenceScreen) findPreference(getString(R.string.setting_yourgolf_update_player_name_key));
        mPurchaseHistory = (PreferenceScreen) findPreference(getString(R.string.setting_row_purchase_navi_key));

        // Purchase, activation and campaign rows exist only in non-Puma builds, so these fields
        // are left null otherwise.
        if(!GolfApplication.isPuma()){
            mTVActivation = (PreferenceScreen) findPreference(getString(R.string.setting_yourgolf_tv_activation_key));
            mUpgradeYourgolf = (PreferenceCategory) findPreference(getString(R.string.setting_yourgolf_upgrade_key));
            mAgencyEnterCampaign = (PreferenceScreen) findPreference(getString(R.string.setting_yourgolf_agency_enter_campaign_key));
            mPurchase = (PreferenceScreen) findPreference(getString(R.string.setting_yourgolf_purchase_menu_key));
            mPurchaseTv = (PreferenceScreen) findPreference(getString(R.string.setting_yourgolf_tv_purchase_menu_key));
            mTvTrialCampaign = (PreferenceScreen) findPreference(getString(R.string.setting_yourgolf_tv_trial_campaign_key));
            mScoreTrialCampaign = (PreferenceScreen) findPreference(getString(R.string.setting_yourgolf_score_trial_campaign_key));
        }

        mYourGolfLogout = (PreferenceScreen) findPreference(getString(R.string.setting_yourgolf_logout_key));

        //App menu
        mNews = (PreferenceScreen) findPreference(getString(R.string.setting_app_user_news_key));
        mContactUs = (PreferenceScreen) findPreference(getString(R.string.setting_app_contact_key));
        mCourseRequest =  (PreferenceScreen) findPreference(getString(R.string.setting_app_request_add_golf_key));
        mWithdrawalRequest = (PreferenceScreen) findPreference(getString(R.string.setting_app_withdrawal_request_key));
        mCurrentVersion = (PreferenceScreen) findPreference(getString(R.string.setting_app_version_info_key));
        mTermsService =  (PreferenceScreen) findPreference(getString(R.string.setting_app_terms_key));
        mPolicyService =  (PreferenceScreen) findPreference(getString(R.string.setting_app_policy_key));

        //Information
        mSettingClub = (PreferenceScreen) findPreference(getString(R.string.key_owner_club));
        mSettingStableford = (CheckBoxPreference) findPreference(getString(R.string.key_owner_stableford));

        mPushNotification = (CheckBoxPreference) findPreference(getString(R.string.key_Push_Notification_conf));

        //Setting User
        mSettingMeasurementUnit = (CheckBoxPreference) findPreference(getString(R.string.setting_category_app_setting_measurement_unit_key));
        mSettingUseGamePoint = (CheckBoxPreference) findPreference(getString(R.string.setting_category_app_setting_use_game_point_key));
        mSettingInputPuttForFriend = (CheckBoxPreference) findPreference(getString(R.string.input_putt_for_friend_key));
        setting15 = (CheckBoxPreference) findPreference(getString(R.string.setting_t15));
        setting05 = (CheckBoxPreference) findPreference(getString(R.string.setting_t05));
        // The header menu button is restyled as a white, right-aligned back button; onClick maps
        // its id to onBackPressed.
        btnBack = (Button) findViewById(R.id.btMenu);
        btnBack.setBackground(getResources().getDrawable(R.drawable.bg_back_white));
        btnBack.setTextColor(getResources().getColor(R.color.white));
        btnBack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        btnBack.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        findViewById(R.id.top_menu_layout).setBackgroundColor(getResources().getColor(R.color.app_theme_color));
        ((TextView) findViewById(R.id.top_title)).setTextColor(getResources().getColor(R.color.white));
        getWindow().setStatusBarColor(getColor(R.color.app_theme_color));
        getWindow().setNavigationBarColor(getColor(R.color.app_theme_color));

    }

    /**
     * Navigation rows get click listeners, while checkboxes whose values must be copied to other
     * keys get change listeners. Stableford, game-point and putt-for-friend get neither, so only
     * the framework persists them under their own keys.
     */
    private void initEventControl() {
        mYourGolf.setOnPreferenceClickListener(this);
        mYourGolfLogin.setOnPreferenceClickListener(this);
        mYourGolfSigup.setOnPreferenceClickListener(this);
        mYourGolfRegister.setOnPreferenceClickListener(this);
        mYourGolfUpdatePlayerName.setOnPreferenceClickListener(this);
        mYourGolfLogout.setOnPreferenceClickListener(this);

        mNews.setOnPreferenceClickListener(this);
        mContactUs.setOnPreferenceClickListener(this);
        mCourseRequest.setOnPreferenceClickListener(this);
        mWithdrawalRequest.setOnPreferenceClickListener(this);
        mCurrentVersion.setOnPreferenceClickListener(this);
        mTermsService.setOnPreferenceClickListener(this);
        mPolicyService.setOnPreferenceClickListener(this);

        mSettingClub.setOnPreferenceClickListener(this);
        mSettingMeasurementUnit.setOnPreferenceChangeListener(this);
        setting05.setOnPreferenceChangeListener(this);
        setting15.setOnPreferenceChangeListener(this);

        mPurchaseHistory.setOnPreferenceClickListener(this);

        // Push, purchase, activation and campaign listeners are wired only in non-Puma builds,
        // matching the rows initControl looked up.
        if(!GolfApplication.isPuma()) {
            // Looks the push row up again in case it was not found earlier, before a listener is
            // attached.
            if(mPushNotification == null)
                mPushNotification = (CheckBoxPreference) findPreference(getString(R.string.key_Push_Notification_conf));
            mPushNotification.setOnPreferenceChangeListener(this);
            mPurchase.setOnPreferenceClickListener(this);
            mPurchaseTv.setOnPreferenceClickListener(this);
            mTVActivation.setOnPreferenceClickListener(this);
            mAgencyEnterCampaign.setOnPreferenceClickListener(this);

            mTvTrialCampaign.setOnPreferenceClickListener(this);
            mScoreTrialCampaign.setOnPreferenceClickListener(this);
        }
        // The header back button routes to onClick.
        btnBack.setOnClickListener(this);
    }

    /**
     * Load the account profile, cancelling a profile load still running.
     *
     * @param show true to open the profile screen afterwards
     */

    private void excuteAsynProfileTask(boolean show) {
        // Cancelling with interruption makes AsyncTask call onCancelled instead of onPostExecute,
        // which dismisses the old task's dialog before the new one is created.
        if(getProfileTask != null &&
            getProfileTask.getStatus() != AsyncTask.Status.FINISHED){
            getProfileTask.cancel(true);
            getProfileTask = null;
        }
        // The thread-pool executor lets this load run alongside other AsyncTasks, such as the
        // status request, instead of queuing behind them on the default serial executor.
        getProfileTask = new GetProfileTask(this, show).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
    }

    /**
     * Execute Async agency of players.
     *
     */
    private void excuteAgencyRequestTask(){
        // Same cancel-then-restart pattern as the profile load, so at most one summary request is
        // pending.
        if(getAgencyRequestSummaryTask != null &&
                getAgencyRequestSummaryTask.getStatus() != AsyncTask.Status.FINISHED){
            getAgencyRequestSummaryTask.cancel(true);
            getAgencyRequestSummaryTask = null;
        }
        // Passes the activity's mProgressDialog, so the dialog first created by
        // GetTVUserLicenseTask is shown again instead of a new one.
        getAgencyRequestSummaryTask = new GetAgencyRequestSummaryTask(this, mProgressDialog)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void)null);
    }

    /**
     * Called from onDestroy. Cancelling the two tasks routes them to onCancelled, so their result
     * handlers do not touch the screen after it is gone.
     */
    private void cancelRunningTasks(){
        if(getAgencyRequestSummaryTask != null &&
                getAgencyRequestSummaryTask.getStatus() != AsyncTask.Status.FINISHED){
            getAgencyRequestSummaryTask.cancel(true);
            getAgencyRequestSummaryTask = null;
        }

        if(getProfileTask != null &&
                getProfileTask.getStatus() != AsyncTask.Status.FINISHED){
            getProfileTask.cancel(true);
            getProfileTask = null;
        }
    }

    /**
     * Two independent checks run in sequence. If the account check passes and the user is also a
     * guest, the first block adds register, update-name and logout rows, and the guest block then
     * replaces them with login and signup while the purchase rows stay.
     */
    private void checkLoginYourgolfOob () {
        if (Distance.checkLoginYourgolfAccount(this)) {
            // Clearing before re-adding in a fixed order keeps repeated resumes from duplicating
            // rows.
            mCateYourgolf.removeAll();

            mCateYourgolf.addPreference(mYourGolfRegister);
            mCateYourgolf.addPreference(mYourGolfUpdatePlayerName);
            mCateYourgolf.addPreference(mYourGolfLogout);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GolfSettings.this);
            // The stored username becomes the register row's summary; it is empty when none is
            // stored.
            String username = prefs.getString(getString(R.string.yourgolf_account_username_key), "");
            mYourGolfRegister.setSummary(username);

            // The upgrade category is null in Puma builds, hence the guard.
            if (mUpgradeYourgolf != null)
                mSettingMain.addPreference(mUpgradeYourgolf);

            if (!GolfApplication.isPuma()) {
                YgoLog.d("GolfSetting", "run isResultFromActivity: " + isResultFromActivity);
                if (GuestUser.isUserGuest(this)) {
                    mUpgradeYourgolf.removeAll();
                    mUpgradeYourgolf.addPreference(mPurchase);
                    mUpgradeYourgolf.addPreference(mPurchaseTv);
                    mUpgradeYourgolf.addPreference(mPurchaseHistory);

                    // A guest returning from a sign-in screen without RESULT_OK skips this one
                    // profile load and resets the flag, so the next resume loads again.
                    if (isResultFromActivity) {
                        excuteAsynProfileTask(false);
                    } else {
                        isResultFromActivity = true;
                    }
                    // The TV activation row is hidden for guests here and re-added for members
                    // just below.
                    mCateYourgolf.removePreference(mTVActivation);
                } else {

                    mUpgradeYourgolf.removeAll();
                    mUpgradeYourgolf.addPreference(mPurchase);
                    mUpgradeYourgolf.addPreference(mPurchaseTv);
                    mUpgradeYourgolf.addPreference(mPurchaseHistory);
                    mCateYourgolf.addPreference(mTVActivation);

                    // Members reload the profile on every resume, which also refreshes trial
                    // expiries and member status.
                    excuteAsynProfileTask(false);
                }
            }
        }

        // Guests always end with only login and signup in the account category, whatever the first
        // block added.
        if (GuestUser.isUserGuest(this)) {
            mCateYourgolf.removeAll();

            mCateYourgolf.addPreference(mYourGolfLogin);
            mCateYourgolf.addPreference(mYourGolfSigup);
            mCateYourgolf.removePreference(mTVActivation);
        }
    }
    
    /******** Setting for Preference **********/
    /**
     * Setting value and key for object preference has type CheckBox
     *
     * @param pref        Object preference setting
     * @param defaulValue default value
     */
    private void setChecked(CheckBoxPreference pref, boolean defaulValue) {
        // Reads the preference's own stored boolean with the given default. For the
        // measurement-unit key the result is then replaced by the unit string: "meter" checks the
        // box, and anything else, including the "yard" default when unset, leaves it unchecked.
        SharedPreferences pres = PreferenceManager.getDefaultSharedPreferences(GolfSettings.this);
        pref.setChecked(pres.getBoolean(pref.getKey(), defaulValue));

        if (pref.getKey().equals(getString(R.string.setting_category_app_setting_measurement_unit_key))) {
            pref.setChecked(pres.getString(getString(R.string.key_owner_measure_unit), "yard").equals("meter"));
        }
    }

    private void setCurrentVersion() {
        // Summary shows the application's version name.
        mCurrentVersion.setSummary(GolfApplication.getVersionName());
    }

    /**
     * -------------------
     * Show message
     * @param title Alert title
     * @param message Alert message
     * -------------------
     */

    private void AlertMessage(String title, String message) {
        // Any exception while building or showing the dialog is ignored, so an alert requested
        // while the window is unavailable is simply dropped.
        try {
            new AlertDialog.Builder(GolfSettings.this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();

                                }
                            })
                    .show();
        } catch (Exception e){}
    }

    /**
     * Setting for button event of preference category "Your Golf"
     * Event click to control display.
     *
     * @param preference Preference is touched
     * @return
     */

    @Override
    public boolean onPreferenceClick(Preference preference) {

        // Dispatches on the clicked preference's key by comparing it with each string resource in
        // turn; keys that match nothing fall through to the final return.
        String prefKey = preference.getKey();
        //Check exist preference
        if (TextUtils.isEmpty(prefKey)) {
            // A row without a key cannot be dispatched, so it is logged and left to default
            // handling.
            YgoLog.e(TAG, "Error: Preference key is empty...");
            return false;
        }

        if (prefKey.equals(getString(R.string.setting_yourgolf_login_key))) {
            //Your Golf - Your Golf account - Login
            Intent intent = new Intent(this, GolfLoginAct.class);
            // The fromSetting extra tells the login screen it was opened from here; its result
            // feeds onActivityResult and isResultFromActivity.
            intent.putExtra("fromSetting", true);
            startActivityForResult(intent, REQUEST_SIGN_IN);
        } else if (prefKey.equals(getString(R.string.setting_yourgolf_signup_key))) {
            //signup
            Intent intent = new Intent(this, GolfSignupAct.class);
            intent.putExtra("fromSetting", true);
            startActivityForResult(intent, REQUEST_SIGN_IN);
        } else if (prefKey.equals(getString(R.string.setting_yourgolf_logout_key))) {
            // Your Golf - Your Golf account - Logout

            showDialog(DIALOG_LOGOUT_YOURGOLF);
        } else if (prefKey.equals(getString(R.string.setting_yourgolf_rakuten_menu_key))) {
            // This key only logs and records a tracking event; no screen is opened.
            YgoLog.d("rkt menu 2 click custom");
            Repro.track("Tap_Settings_RakutenPointMenu");
        } else if (prefKey.equals(getString(R.string.setting_yourgolf_update_player_name_key))) {
            Intent intent = new Intent(this, SelectFriendActivity.class);
            // SelectFriendActivity is started with fromSetting so it knows where it came from; no
            // result is expected.
            intent.putExtra("fromSetting", true);
            startActivity(intent);
        } else if (prefKey.equals(getString(R.string.setting_yourgolf_register_key))) {
            // The register row needs a network. Disabling it blocks repeated taps until onResume
            // re-enables it, and show=true makes the finished profile load open ProfileActivity.
            if (!isNetworkAvailable()) {
                Utils.ToastNoNetwork(this);
            } else {
                mYourGolfRegister.setEnabled(false);
                excuteAsynProfileTask(true);
            }

        } else if (prefKey.equals(getString(R.string.setting_yourgolf_key))) {
            //Information oob of player
            Intent intent = new Intent(this, GolfSettingsDetail.class);
            // The clicked key is passed as the detail mode so GolfSettingsDetail knows which
            // section to show.
            intent.putExtra(getString(R.string.setting_detail_mode), preference.getKey());
            startActivity(intent);

        } else if (prefKey.equals(getString(R.string.setting_app_user_news_key))) {

            // The news page is opened only with a network; the tap is tracked first when
            // trackingEvent exists.
            if (!isNetworkAvailable()) {
                Utils.ToastNoNetwork(this);
            } else {

                if(trackingEvent != null){
                    trackingEvent.trackingDisplayAppTopEvent("Tap_Settings_Notification");
                }

                YgoLog.i(TAG, "news url:" + Constant.URL_NEWS);
                Intent intent = new Intent(this, BrowserAdsActivity2.class);
                intent.putExtra("url", Constant.URL_NEWS);
                intent.putExtra("transition", "GolfSetting");
                startActivity(intent);
            }

        } else if (prefKey.equals(getString(R.string.setting_app_contact_key))) {
            // Your Golf - App - Contact
            sendMail(getString(R.string.mail_contact_your_golf));
        } else if (prefKey.equals(getString(R.string.setting_app_request_add_golf_key))) {
            // Your Golf - App - Request Add Golf course
            sendMailRequestSearch();
        } else if (prefKey.equals(getString(R.string.setting_app_withdrawal_request_key))) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The withdrawal request opens in an external app through ACTION_VIEW.
            intent.setData(Uri.parse(Constant.ACCOUNT_DELETE_REQUEST_URL));
            GolfSettings.this.startActivity(intent);

        } else if (prefKey.equals(getString(R.string.setting_app_terms_key))) {

            // Your Golf - App - User terms and licenses
            startActivity(new Intent(this, GolfTermAct.class));

        } else if (prefKey.equals(getString(R.string.setting_app_policy_key))) {

            // Your Golf - App - Privacy policy
            Intent intent = new Intent(this, GolfBrowserAct.class);
            intent.putExtra("browser_url", "https://www.vendor.example/privacy.html");
            startActivity(intent);

        } else if (prefKey.equals(getString(R.string.setting_app_version_info_key))) {
            // Your Golf - App - Current version
            YgoLog.i(TAG, "Version url:" + Constant.URL_VESION);
            // Version info opens in an external browser through ACTION_VIEW.
            openBrowser(Constant.URL_VESION);

            // Setting Club
            // Set owner club
        } else if (prefKey.equals(getString(R.string.key_owner_club))) {
            // Guests get a sign-in prompt instead. Request code 11 makes onActivityResult refresh
            // the club-set summary on return.
            if (!GuestUser.isUserGuest(this)) {
                Intent intent = new Intent(this, ClubsetActivity.class);
                startActivityForResult(intent, 11);
            } else {
                showDialogRequestSignIn();
            }
        } else if (prefKey.equals(getString(R.string.setting_yourgolf_purchase_menu_key))) {
            // Network is checked before guest state, so an offline guest sees the network message
            // rather than the sign-in dialog.
            if(isNetworkAvailable()){
                Repro.track("Tap_Settings_ScorePlan");
                if (GuestUser.isUserGuest(this)) {
                    new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
                        @Override
                        public void signInRequest() {

                            // The dialog's sign-in action starts login for a result, so its return
                            // updates isResultFromActivity.
                            Intent intent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(GolfSettings.this);
                            startActivityForResult(intent, REQUEST_SIGN_IN);
                        }
                    }).show();
                } else {
                    Intent intent = new Intent(this, PurchaseItemDetail.class);
                    // The billing item id tells PurchaseItemDetail which product to show.
                    intent.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn002");
                    startActivity(intent);
                }
            }else
                notifyMessage(R.string.network_erro_or_not_connet);
        } else if (prefKey.equals(getString(R.string.setting_yourgolf_tv_purchase_menu_key))) {
            // Same network, guest and member flow as the score plan, but it opens the TV purchase
            // screen.
            if(isNetworkAvailable()){
                Repro.track("Tap_Settings_TVPlan");
                if (GuestUser.isUserGuest(this)) {
                    new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
                        @Override
                        public void signInRequest() {

                            Intent intent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(GolfSettings.this);
                            startActivityForResult(intent, REQUEST_SIGN_IN);
                        }
                    }).show();
                } else {
                    Intent intent = new Intent(this, PurchaseItemTVDetail.class);
                    intent.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn999");
                    startActivity(intent);
                }
            }else
                notifyMessage(R.string.network_erro_or_not_connet);

        } else if (prefKey.equals(getString(R.string.setting_yourgolf_tv_activation_key))) {
            //load TV activiation web view
            Uri.Builder uriBuilder = Uri.parse(Constant.URL_TV_ACTIVATION).buildUpon();
            // Uri.Builder encodes the auth token as a query parameter so the activation page
            // receives the logged-in token.
            uriBuilder.appendQueryParameter("auth_token", Distance.getAuthTokenLogin(this));

            openWebView(uriBuilder.toString());

        } else if (prefKey.equals(getString(R.string.setting_yourgolf_agency_enter_campaign_key))) {
            // Campaign, trial and purchase-history rows below all show a sign-in prompt to guests
            // and open their screen only for members.
            if (GuestUser.isUserGuest(this)) {
                showDialogRequestSignIn();
            } else {
                Intent intent = new Intent(GolfSettings.this, CampaignCodeEnterAct.class);
                intent.putExtra("KEY_FROM_SETTING", true);
                startActivity(intent);
            }
        } else if (prefKey.equals(getString(R.string.setting_yourgolf_tv_trial_campaign_key))) {
            if (GuestUser.isUserGuest(this)) {
                showDialogRequestSignIn();
            } else {
                Intent intent = new Intent(GolfSettings.this, TVTrialCampaignAct.class);
                // The expiry is "" until GetProfileTask has filled it.
                intent.putExtra("PARAM_TV_EXPIRE_AT", mTvTrialexpiredAt);
                startActivity(intent);
            }
        } else if (prefKey.equals(getString(R.string.setting_row_purchase_navi_key))) {
            if (GuestUser.isUserGuest(this)) {
                showDialogRequestSignIn();
            } else {
                Intent intent = new Intent(GolfSettings.this, PurchaseHistoryActivity.class);
                startActivity(intent);
            }

        } else if (prefKey.equals(getString(R.string.setting_yourgolf_score_trial_campaign_key))) {
            if (GuestUser.isUserGuest(this)) {
                showDialogRequestSignIn();
            } else {
                Intent intent = new Intent(GolfSettings.this, ScoreTrialCampaignAct.class);
                intent.putExtra("PARAM_SCORE_EXPIRE_AT", mScoreTrialexpiredAt);
                startActivity(intent);
            }

        }
        // Returns false in every case, including handled ones, so the framework's default click
        // handling still runs afterwards.
        return false;
    }

    /**
     * Used where a guest taps a member-only row; the dialog's sign-in action here only scrolls the
     * list back to its first row.
     */
    private void showDialogRequestSignIn() {
        new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
            @Override
            public void signInRequest() {
                getListView().setSelection(0);
            }
        }).showDialog();
    }

    /**
     * Opens the URL in whichever external app handles ACTION_VIEW.
     */
    public void openBrowser(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Load web view
     *
     * @param url Url link
     */

    private void openWebView(String url) {
        // The BUNDLE_SHOW_TV_ACTIVATION flag is set for BrowserActivity alongside the URL.
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("BUNDLE_SHOW_TV_ACTIVATION", true);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    protected void sendMail(String mailTo) {
        // The address goes in as a one-element array because EXTRA_EMAIL expects a string array.
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{mailTo});
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, new ContextUtil(this).getContentMail());

        try {
            // A chooser lets the user pick the mail app; if no app can send, the catch shows an
            // error alert instead.
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        }
        catch (ActivityNotFoundException ex) {
            AlertMessage(getString(R.string.error), getString(R.string.error_no_email_application));
        }
    }

    private void sendMailRequestSearch() {
        try {
            // Unlike sendMail, this targets one app directly when it can and uses a
            // resource-defined MIME type and subject.
            Intent it = new Intent();
            it.setAction(Intent.ACTION_SEND);
            it.setType(getString(R.string.email_request_search_attached_type));
            it.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_request_search_subject));
            String mailTo = getString(R.string.mail_support_your_golf);
            it.putExtra(Intent.EXTRA_EMAIL, new String[] {mailTo});
            it.putExtra(Intent.EXTRA_TEXT, new ContextUtil(this).getContentMail());

			// Lists every activity able to handle the send intent so one can be preferred.
			List<ResolveInfo> mResolvedInfolist = getPackageManager().queryIntentActivities(it, 0);

            ResolveInfo rInfo = null;
            // prefer a Gmail activity when one is available
            for (ResolveInfo info : mResolvedInfolist) {
                if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) {
                    rInfo = info;
                }
            }
            if (rInfo != null)
                it.setClassName(rInfo.activityInfo.packageName, rInfo.activityInfo.name);

			// Any failure, including no handler at all, is caught below and only printed.
			startActivity(it);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only the logout dialog id is known; any other id yields null and no dialog.
        switch (id) {
            case DIALOG_LOGOUT_YOURGOLF:
                return createDialogLogoutYourgolf();
            default:
                return null;
        }
    }

    private Dialog createDialogLogoutYourgolf() {
        // Yes clears the image cache and starts the sign-out task. Cancel does nothing because
        // AlertDialog buttons dismiss the dialog on their own.
        return new AlertDialog.Builder(GolfSettings.this)
                .setIcon(R.drawable.alert_dialog_icon)
                .setTitle(R.string.warning)
                .setMessage(R.string.setting_yourgolf_confirm_logout)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        GolfApplication.clearCacheGlide();

                        new SignOutYourGoflAsy().execute();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        /* User clicked Cancel */
                    }
                }).create();
    }

    @Override
    public void onClick(View v) {
        // Only the header back button is wired to this listener.
        if (v.getId() == R.id.btMenu) {
            onBackPressed();
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object o) {

        // This listener runs before the new value is stored. For the unit box, isChecked() still
        // shows the old state: a checked (meter) box being unchecked writes "yard", and an
        // unchecked one being checked writes "meter".
        String prefKey = preference.getKey();

        if (prefKey.equals(getString(R.string.setting_category_app_setting_measurement_unit_key))) {
            CheckBoxPreference mSettingMeasureUnit = (CheckBoxPreference) preference;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(GolfSettings.this).edit();
            if(mSettingMeasureUnit.isChecked()) {
                editor.putString(getString(R.string.key_owner_measure_unit), "yard");
            } else {
                editor.putString(getString(R.string.key_owner_measure_unit), "meter");
            }
            // commit writes synchronously, so the unit string is stored before the handler
            // returns.
            editor.commit();

        } else if (prefKey.equals(getString(R.string.setting_t15))) {

            SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            CheckBoxPreference mSetting5t15 = (CheckBoxPreference) preference;
            // The T15 and T05 branches read the new value from the argument rather than the box,
            // then copy it into the Constant key that onCreate reads back.
            boolean t15status = (boolean) o;
            spf.edit().putBoolean(Constant.T15_STATUS, t15status).commit();

        } else if (prefKey.equals(getString(R.string.setting_t05))) {

            SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            CheckBoxPreference mSetting05t05 = (CheckBoxPreference) preference;
            boolean t05status = (boolean) o;
            spf.edit().putBoolean(Constant.T05_STATUS, t05status).commit();
        }


        // Returning true lets the framework also store the new checkbox value under the
        // preference's own key.
        return true;
    }

    @Override
    public void onBackPressed() {
        // The default back handling already finishes the activity; the finish calls below are
        // harmless repeats.
        super.onBackPressed();

        Intent intent = getIntent();
        boolean isFromRequest = intent
        .getBooleanExtra(DialogCustomRequestSignIn.GUEST_USER_REQUEST, false);
        // When this screen was opened from a guest sign-in request and the user is no longer a
        // guest, GolfTop is started before finishing.
        if(isFromRequest && !GuestUser.isUserGuest(this)) {
            Intent i = new Intent(this, GolfTop.class);
            startActivity(i);
            finish();
        } else {
            finish();
        }

    }

    /**
     * Signs out of the account and clears the locally stored user data.
     *
     */
    private class SignOutYourGoflAsy extends AsyncTask<String, Void, String> {

        /**
         * Non-cancelable progress dialog shown while local data is wiped.
         */
        private ProgressDialog mpPrDialog;

        @Override
        protected String doInBackground(String... param) {
            try {
                FirebaseUtils.clearToken(GolfSettings.this);
                FirebaseInstanceId.getInstance().deleteInstanceId();
            } catch (IOException e) {
                e.printStackTrace();
            }

            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(GolfSettings.this);
            SharedPreferences.Editor editor = settings.edit();
            // Credentials and the auth token are blanked rather than removed, so later reads get
            // "" instead of their defaults.
            editor.putString(getString(R.string.yourgolf_account_username_key), "");
            editor.putString(getString(R.string.yourgolf_account_password_key), "");
            editor.putString(getString(R.string.yourgolf_account_auth_token_key), "");
            editor.putLong(getString(R.string.last_time_update_photo), 0);
            //Clear user confirm
            editor.putString(getString(R.string.yourgolf_account_username_confirm_key), "");
            editor.putString(getString(R.string.yourgolf_account_password_confirm_key), "");

            editor.putBoolean(getString(R.string.setting_category_app_setting_use_game_point_key), false);
            editor.putBoolean("FlgApiRequestHistory", true);  // For History API
            // Putting a null string is equivalent to removing the key from SharedPreferences.
            editor.putString("LastModifiedDate", null);     // For History API
            // Push is set back to its default of enabled for the next user.
            editor.putBoolean(getString(R.string.key_Push_Notification_conf), true);
            editor.putBoolean(getString(R.string.user_setting_no_show_golf_day_message), false);

            editor.putString(AuTotalAnalysisAct.KEY_SHARE_PREFERENCE_PERIOD_ITEM ,"");
            editor.putString(AuTotalAnalysisAct.KEY_SHARE_PREFERENCE_COURSE_ITEM ,"");
            editor.putInt(AuTotalAnalysisAct.KEY_SHARE_PREFERENCE_CATEGORY_ITEM ,0);
            editor.putString("list_selected" ,"");

            // The separate "GolfTop" preferences file is cleared entirely, not key by key.
            SharedPreferences preferences = getSharedPreferences("GolfTop", MODE_PRIVATE);
            SharedPreferences.Editor preferencesEditor = preferences.edit();

            preferencesEditor.clear();

            preferencesEditor.commit();
            YgoSettings.putString(GolfSettings.this, "ADD_PLAYER_NAME", "");
            YgoSettings.putString(GolfSettings.this, "ADD_PLAYER_HDCP", "");
            // Default-preference edits are committed only here, after the "GolfTop" file and
            // YgoSettings writes.
            editor.commit();

            // Clear Pref File
            Distance.clearUserInfo(GolfSettings.this);
            Distance.setDefaultClub(GolfSettings.this);


            // Clear info user login
            Distance.deleteFileFromInternal(GolfSettings.this, "total_history.dat");

            // match info cache
            GolfDatabase golfDb = GolfDatabase.getInstance(GolfSettings.this);
            // Removes cached match history from the database, followed by the flagged match log
            // rows.
            golfDb.deleteAllHistoryCache();

            // match info log
            golfDb.deleteAllDBByFlag();

            // Gallery cache
            GalleryPreference.load(GolfSettings.this, "en").clear();
            GalleryPreference.load(GolfSettings.this, "ja").clear();

            RoundHistoryCacheStore.load(GolfSettings.this).clear();

            new FailLiveScorePreference().clearCache(GolfSettings.this);

            return null;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is created on the UI thread before doInBackground starts, and it cannot
            // be dismissed by the user.
            mpPrDialog = new ProgressDialog(GolfSettings.this);
            mpPrDialog.setIndeterminate(true);

            mpPrDialog.setMessage(getString(R.string.msg_now_loading));

            mpPrDialog.show();

            mpPrDialog.setCancelable(false);

            super.onPreExecute();
        }

        @Override
        protected void onCancelled() {
            // A cancelled sign-out only dismisses its dialog; the rows and stored credentials are
            // left as they were.
            super.onCancelled();
            try{
                if (this.mpPrDialog.isShowing())
                    this.mpPrDialog.dismiss();
            }catch(Exception e){}
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            mCateYourgolf.removeAll();
            mCateYourgolf.addPreference(mYourGolfLogin);
            mCateYourgolf.addPreference(mYourGolfSigup);
            if (!GolfApplication.isPuma()) {
                mUpgradeYourgolf.removeAll();
            }

            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(GolfSettings.this);
            SharedPreferences.Editor edit = settings.edit();
            edit.putString(getString(R.string.key_oob_username), "");
            edit.putString(getString(R.string.key_oob_password), "");
            edit.putBoolean(getString(R.string.key_oob_encrypted), false);
            edit.commit();

            // Clear avatar oob
            GolfDatabase db = GolfDatabase.getInstance(GolfSettings.this);
            // The owner cursor supplies the current names, gender and avatar, so the rewrite keeps
            // them; it is closed only after both updates.
            PlayerCursor player = db.getOwner();
            db.updatePlayer(player.getId(),
                    "me",
                    player.getFirstName(),
                    player.getLastName(),
                    player.getNickName(),
                    player.getGender(),
                    player.getAvatar());
            // The owner row is fetched again for its id and updated through updatePlayerServer
            // with an empty string and null.
            db.updatePlayerServer(db.getOwner().getId(),"",null);

            player.close();

            getUserToken();
        }

    }

    /**
     * Request a guest user token, then return to the login screen.
     */
    private void getUserToken() {
        // Success and error run the same code: clear the stored course item, open the login screen
        // with fromSetting_signout, and finish. Sign-out therefore leaves this screen even if the
        // guest token request fails.
        GuestUser.getUserToken(this, service, new GuestUser.ListenerGuestUser() {
            @Override
            public void onSuccessGuestUser() {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GolfSettings.this);
                prefs.edit().putString(AuTotalAnalysisAct.KEY_SHARE_PREFERENCE_COURSE_ITEM, "").commit();

                Intent loginIntent = new Intent(GolfSettings.this, GolfLoginAct.class);
                loginIntent.putExtra("fromSetting_signout", true);
                startActivity(loginIntent);
                finish();
            }

            @Override
            public void onErrorGuestUser(Constant.ErrorServer errorServer) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GolfSettings.this);
                prefs.edit().putString(AuTotalAnalysisAct.KEY_SHARE_PREFERENCE_COURSE_ITEM, "").commit();

                Intent loginIntent = new Intent(GolfSettings.this, GolfLoginAct.class);
                loginIntent.putExtra("fromSetting_signout", true);
                startActivity(loginIntent);
                finish();
            }

            @Override
            public void onPreGuestUser() {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Cancels the background tasks and the status request first, then detaches this activity's
     * billing listener and ends the billing connection before the framework tears the activity
     * down.
     */
    @Override
    protected void onDestroy() {
        cancelRunningTasks();
        CleanUpUtil.cleanupView(findViewById(R.id.golf_setting_layout));
		
        if (syncBillingStatus != null)
            syncBillingStatus.cancel(true);

        if (mGoogleBillingUtil != null) {
            mGoogleBillingUtil.onDestroy(GolfSettings.this);
        }
		
        GoogleBillingUtil.endConnection();

        super.onDestroy();
        // System.gc only hints that collection may run; it does not force it.
        System.gc();
    }

    /**
     * ------- Show message --------
     *
     * @param resId resource string
     *              ----------------------------
     */
    public void notifyMessage(int resId) {
        // The toast is created once with empty text; later calls reuse it, and the duration is set
        // to long on every call.
        if (mToast == null)
            mToast = Toast.makeText(this, null, Toast.LENGTH_SHORT);
        mToast.setText(getString(resId));
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.show();
    }

    /**
     * Loads trial expiries and the account record on a worker thread. Depending on isToProfile it
     * then opens the profile screen, or it either shows the returned text as an error or updates
     * member status and starts the agency request.
     */
    private class GetProfileTask extends AsyncTask<Void, Void, String> {

        private Context mContext;
        private boolean isToProfile;
        private ProgressDialog mProgressDialog;

        public GetProfileTask(Context mContext, boolean isToProfile) {

            this.mContext = mContext;
            this.isToProfile = isToProfile;
            // The dialog is built in the constructor, which runs on the calling thread.
            mProgressDialog = new ProgressDialog(mContext);

        }

        @Override
        protected String doInBackground(Void... params) {

            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
            // The token is "" when none is stored; it is still sent to all three requests.
            String auth_token = settings.getString(mContext.getString(R.string.yourgolf_account_auth_token_key), "");

            // trial campaign expiry dates
            RegisterTvTrialCampaignCodeAPI app = new RegisterTvTrialCampaignCodeAPI();
            // The expiry fields are written here on the worker thread and read on the UI thread
            // after onPostExecute or on a later tap.
            mTvTrialexpiredAt = app.getExpiredCampaignDate(auth_token);

            RegisterScoreTrialCampaignCodeAPI scoreCampaign = new RegisterScoreTrialCampaignCodeAPI();
            mScoreTrialexpiredAt = scoreCampaign.getExpiredCampaignDate(auth_token);

            // API GET TV ACTIVATION

            // GOLF TV INTEGRATION
            String getUrl = Constant.URL_GOLFDB + "/v1/accounts/me.json";
            Uri.Builder builder = Uri.parse(getUrl).buildUpon();
            builder.appendQueryParameter("auth_token", auth_token)
                    .appendQueryParameter("app", "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));

            YourGolfAccountManagementAPI api = new YourGolfAccountManagementAPI(GolfSettings.this);
            // A non-empty return is treated as an error message in onPostExecute, and an empty one
            // as success.
            return api.sendRequestGetMethod(builder.toString(), 6);

        }

        @Override
        protected void onPreExecute() {
            try {
                mProgressDialog.setIndeterminate(true);
                mProgressDialog.setCancelable(false);
                mProgressDialog.setMessage(getString(R.string.msg_now_loading));
                // The dialog is not shown if the activity is already finishing; any failure while
                // showing is ignored.
                if(!isFinishing())
                    mProgressDialog.show();
            } catch (Exception e){}
        }

        @Override
        protected void onPostExecute(String result) {
            //Gone TV activation menu
            if (!GolfApplication.isPuma()) {
                if (mTVActivation != null) {
                    if (!GuestUser.isUserGuest(GolfSettings.this)) {
                        mCateYourgolf.addPreference(mTVActivation);
                    } else {
                        mCateYourgolf.removePreference(mTVActivation);
                    }
                }
            }

            try {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            } catch (Exception e) { }

            // Load profile
            if (isToProfile) {
                Intent intent = new Intent(GolfSettings.this, ProfileActivity.class);
                startActivity(intent);
            } else if (!TextUtils.isEmpty(result)) {
                //API return data corrupt.
                AlertMessage(getString(R.string.warning), result);
            } else {
                Distance.getMemberType(GolfSettings.this, mScoreTrialexpiredAt, mTvTrialexpiredAt);
                //Get request agency
                excuteAgencyRequestTask();
            }
        }

        @Override
        protected void onCancelled(){
            super.onCancelled();
            try {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            } catch (Exception e) { }
        }
    }

    public boolean isNetworkAvailable() {
        // Returns true as soon as any network is both available and connected; with no networks
        // listed the loop is skipped and the result is false.
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info = connectivity.getAllNetworkInfo();
        for (int i = 0; i < info.length; i++) {
            if (info[i].isAvailable() && info[i].isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches the agency request summary with the login token. On success it updates member
     * status; on a null result it maps the API's error code to a toast.
     */
    protected class GetAgencyRequestSummaryTask extends AsyncTask<Void, Object, AgencyRequestSummaryObj> {

        private Context ctx;
        private ProgressDialog mProgressDialog;
        private GetAgencyRequestSummaryApi api;
        Intent intent;

        public GetAgencyRequestSummaryTask(Context ctx, ProgressDialog progressDialog) {
            this.ctx = ctx;

            // A null dialog argument means the task creates its own; otherwise the shared activity
            // dialog is reused.
            if (progressDialog == null) {
                mProgressDialog = new ProgressDialog(ctx);
            } else {
                mProgressDialog = progressDialog;
            }
        }

        @Override
        protected AgencyRequestSummaryObj doInBackground(Void... params) {
            // Kept in a field so onPostExecute can read getmResult when the result is null.
            api = new GetAgencyRequestSummaryApi();
            String auth_token = Distance.getAuthTokenLogin(GolfSettings.this);
            return api.get(auth_token);
        }

        @Override
        protected void onPreExecute() {

            // The shared dialog is configured and shown only if it is not already visible, which
            // avoids a second show.
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.setIndeterminate(true);
                mProgressDialog.setCancelable(false);
                mProgressDialog.setMessage(getString(R.string.msg_now_loading));
                mProgressDialog.show();
            }

            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(AgencyRequestSummaryObj result) {

            // The dialog is dismissed before the result is examined, on both success and failure.
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            if (result != null) {
                int remaining = result.getMax() - result.getRequestedNumber();
                int cancelNumber = result.getCanceledNumber();

                // define member status...
                Distance.getMemberStatus(GolfSettings.this);

            } else {
                Constant.ErrorServer mErrorServer = api.getmResult();

                // Socket timeout, connect timeout and general errors share the network message;
                // E0105 has its own text, and other error codes show nothing.
                if (mErrorServer == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT || mErrorServer == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT || mErrorServer == Constant.ErrorServer.ERROR_GENERAL) {
                    notifyMessage(R.string.network_erro_or_not_connet);
                } else if (mErrorServer == Constant.ErrorServer.ERROR_E0105) {
                    notifyMessage(R.string.yourgolf_account_update_e0105);
                }
            }

            // The API reference is dropped once its error code has been read.
            api = null;
            super.onPostExecute(result);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            try{
                // Any failure while dismissing after cancellation is ignored.
                if (this.mProgressDialog.isShowing())
                    this.mProgressDialog.dismiss();
            }catch(Exception e){}
        }

    }

    /**
     * Save the user's billing data to the server.
     */
    private class SaveBillingTask extends AsyncTask<Integer, Integer, String> {

        /**
         * isRestore only changes which message is shown on failure; the upload itself is the same.
         */
        private boolean isRestore;
        private Context context;
        private ProgressDialog dialog;
        private String dataSignature, purchaseData;
        private ContextUtil contextUtil;
        private SaveBillingAPI api;

        public SaveBillingTask(Context context, String dataSignature,
                               String purchaseData, boolean isRestore) {
            this.context = context;
            this.dataSignature = dataSignature;
            this.purchaseData = purchaseData;
            this.isRestore = isRestore;
            // Created in the constructor so onPostExecute can always read its error code, even
            // when doInBackground threw.
            api = new SaveBillingAPI(context);
        }

        @Override
        protected String doInBackground(Integer... params) {
            // Any exception is reported to Crashlytics and turns the result into null;
            // onPostExecute then decides from api.getmResult.
            String result = "";
            try {
                HashMap<String, String> data = new HashMap<String, String>();
                data.put("auth_token", contextUtil.getAuthToken());
                data.put("data_signature", dataSignature);
                data.put("purchase_data", purchaseData);

                result = api.saveBilling(data);

            } catch (Exception e) {
                // Report exception.
                FirebaseCrashlytics.getInstance().recordException(e);
                result = null;
            }

            return result;
        }

        @Override
        protected void onPreExecute() {
            // contextUtil is created here, before doInBackground reads the auth token from it, so
            // this must stay in onPreExecute or the constructor.
            contextUtil = new ContextUtil(context);

            dialog = new ProgressDialog(context);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setMessage(context.getString(R.string.msg_now_loading));
            dialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog is dismissed unconditionally because onPreExecute always shows it.
            dialog.dismiss();

            Constant.ErrorServer mErrorServer = api.getmResult();

            // NONE shows the restore-success text for every upload. For an unrecognised error, a
            // non-empty result is shown as it stands unless isRestore, and an empty or null result
            // shows the network message or, when restoring, the restore error.
            if (mErrorServer == Constant.ErrorServer.NONE) {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_restore_success), Toast.LENGTH_LONG).show();

            } else if(mErrorServer == Constant.ErrorServer.ERROR_E0105){
                Toast.makeText(getApplicationContext(), getString(R.string.yourgolf_account_update_e0105), Toast.LENGTH_LONG).show();
            }else if(mErrorServer == Constant.ErrorServer.ERROR_E0163){
                Toast.makeText(getApplicationContext(),
                        getString(R.string.error_purchase_plan_tv_charge_member), Toast.LENGTH_LONG)
                        .show();
            }else if (mErrorServer == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT || mErrorServer == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT || mErrorServer == Constant.ErrorServer.ERROR_GENERAL) {
                Toast.makeText(getApplicationContext(), getString(R.string.network_erro_or_not_connet), Toast.LENGTH_LONG).show();
            } else {
                if (!TextUtils.isEmpty(result))
                    if (isRestore)
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_restore_error), Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
                else {
                    if (isRestore)
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_restore_error), Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getApplicationContext(), getString(R.string.network_erro_or_not_connet), Toast.LENGTH_LONG).show();
                }
            }
        }

    }
    /**
     * Receives the billing utility's callbacks. The handlers that check isSelf ignore events where
     * it is false; the rest mostly log, and onQueryHistory uploads unrecorded purchases.
     */
    public class OnMyGoogleBillingListener extends OnGoogleBillingListener{
        @Override
        public void onSetupSuccess(boolean isSelf) {
            super.onSetupSuccess(isSelf);
            if (!isSelf) {
                YgoLog.e(TAG,	"Setup Finish - " + isSelf);
                return;
            }
            YgoLog.i(TAG,	"Setup successful. Querying inventory.");
            mGoogleBillingUtil
                    .queryPurchaseHistoryAsyncSubs(GolfSettings.this);
        }

        @Override
        public void onQuerySuccess(String skuType,
                                   List<SkuDetails> listSkuDetails, boolean isSelf) {
            super.onQuerySuccess(skuType, listSkuDetails, isSelf);

            YgoLog.d(TAG, "Query inventory finished.");

            if (!isSelf) {
                return;
            }


            //this is called after you query for product details
            YgoLog.d(TAG, "Query inventory was successful.");
            for (SkuDetails skuDetails : listSkuDetails) {
                YgoLog.e(TAG, skuDetails.getSku() + "---" + skuDetails.getDescription() + "---" + skuDetails.getPrice());
                if (skuDetails.getSku().equalsIgnoreCase("com.gnp.production.purchase.gn005")) {
                    YgoLog.d(TAG, "---skuDetails.getSku() TVANUAL");
                } else if (skuDetails.getSku().equalsIgnoreCase("com.gnp.production.purchase.gn999")) {
                    YgoLog.d(TAG, "---skuDetails.getSku() TVMonth");
                } else if (skuDetails.getSku().equalsIgnoreCase("com.gnp.production.purchase.gn002")) {
                    YgoLog.d(TAG, "---skuDetails.getSku() Score");
                }

            }
        }

        @Override
        public boolean onRecheck(String skuType, Purchase purchase,
                                 boolean isSelf) {
            // Logs the purchase's ids and readable state, then returns true.
            String mySkus = purchase.getSkus().toString();
            String myPurchaseState = GoogleBillingUtil
                    .getPurchaseState(purchase.getPurchaseState());
            YgoLog.e(TAG, "onRecheck" + skuType + ":" + mySkus + "--"
                    + myPurchaseState);

            return true;
        }

        @Override
        public boolean onPurchaseSuccess(Purchase purchase, boolean isSelf) {

            int purchaseState = purchase.getPurchaseState();
            // Only the PURCHASED state is logged; the method returns true whatever the state.
            if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                YgoLog.e(TAG, "onPurchaseSuccess");
            }
            return true;
        }

        @Override
        public void onConsumeSuccess(String purchaseToken, boolean isSelf) {

            YgoLog.e(TAG, "onConsumeSuccess:" + purchaseToken);

        }

        @Override
        public void onAcknowledgePurchaseSuccess(boolean isSelf) {
            YgoLog.e(TAG, "onAcknowledgePurchaseSuccess");

        }

        @Override
        public void onFail(GoogleBillingUtil.GoogleBillingListenerTag tag, final int responseCode, boolean isSelf) {
            YgoLog.e(TAG, "onFail:tag=" + tag.name() + ",responseCode="
                    + responseCode);
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (responseCode != BillingClient.BillingResponseCode.OK &&
                            responseCode != BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        Toast.makeText(GolfSettings.this, getString(R.string.purchase_with_google_error_message),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }

        @Override
        public void onError(GoogleBillingUtil.GoogleBillingListenerTag tag, boolean isSelf) {
            YgoLog.e(TAG, "onError:tag= " + tag.name());

        }

        @Override
        public void onQueryHistory(final List<Purchase> purchase, boolean isSelf) {
            super.onQueryHistory(purchase, isSelf);

            if(!isSelf) {
                return ;
            }

            YgoLog.e(TAG, "onQueryHistory: " + purchase.size());

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (purchase == null || purchase.isEmpty()) {
                        YgoLog.d(TAG, "User don't had bought item tv");
                    } else {
                        for (Purchase pur : purchase) {
                            YgoLog.e(TAG, pur.getSkus().toString());
                            if (pur.getSkus().contains("com.gnp.production.purchase.gn005")) {
                                YgoLog.d(TAG, "User had bought item tv annual");
                                mPurchaseInfoYear = pur;
                                // Checks for "005"; the gn999 branch checks "003" and the gn002
                                // branch "002". Each upload is a separate task with its own
                                // dialog.
                                if (!backendPurchaseStatus.contains("005")) {
                                    SaveBillingTask task = new SaveBillingTask(GolfSettings.this,
                                            pur.getSignature(), pur.getOriginalJson(), false);
                                    task.execute();
                                }
                            } else if (pur.getSkus().contains("com.gnp.production.purchase.gn999")) {
                                YgoLog.d(TAG, "User had bought item tv");
                                mPurchaseInfoMonth = pur;
                                if (!backendPurchaseStatus.contains("003")) {
                                    SaveBillingTask task = new SaveBillingTask(GolfSettings.this,
                                            pur.getSignature(), pur.getOriginalJson(), false);
                                    task.execute();
                                }
                            } else if (pur.getSkus().contains("com.gnp.production.purchase.gn002")) {
                                YgoLog.d(TAG, "User had bought item tv");
                                mPurchaseInfoScorePlan = pur;
                                if (!backendPurchaseStatus.contains("002")) {
                                    SaveBillingTask task = new SaveBillingTask(GolfSettings.this,
                                            pur.getSignature(), pur.getOriginalJson(), false);
                                    task.execute();
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Show progress dialog Get TV available user license.
     */
    private class GetTVUserLicenseTask extends AsyncTask<Void, Void, Void> {

        private Context mContext;

        public GetTVUserLicenseTask(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        protected Void doInBackground(Void... params) {
            backendPurchaseStatus = checkPurchaseStatus();
            return null;
        }

        @Override
        protected void onPreExecute() {

            // Assigned to the activity field, so the agency task later reuses this same dialog
            // object.
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMessage(getString(R.string.msg_now_loading));
            mProgressDialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            } catch (Exception e) { }
            YgoLog.d(TAG, " GetTVUserLicenseTask - Post exe");

            // Billing is set up here rather than in onCreate because onQueryHistory compares
            // purchases against backendPurchaseStatus.
            setupIabHelper();
        }
    }
    /**
     * The static settings must be applied before build: debug off, null for the first SKU list and
     * the three subscription ids for the second, and auto-acknowledge on. The listener is
     * registered with this activity so onDestroy can remove it.
     */
    private void setupIabHelper() {
        GoogleBillingUtil.isDebug(false);
        GoogleBillingUtil.setSkus(null, new String[]{"com.gnp.production.purchase.gn999",
                "com.gnp.production.purchase.gn005", "com.gnp.production.purchase.gn002"});
        GoogleBillingUtil.setIsAutoAcknowledgePurchase(true);
        mGoogleBillingUtil = GoogleBillingUtil
                .getInstance()
                .addOnGoogleBillingListener(this, new OnMyGoogleBillingListener())
                .build(this);
    }

    /**
     * Blocking network call, run only from GetTVUserLicenseTask's worker thread. It sends the same
     * account request as GetProfileTask, holds Constant.isScoreCard true while the request runs,
     * and returns the raw response text.
     */
    private String checkPurchaseStatus() {
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(GolfSettings.this);
        String authtoken = pre.getString(getString(R.string.yourgolf_account_auth_token_key), "");
        Constant.isScoreCard = true;
        Uri.Builder uriBuilder = Uri.parse(Constant.URL_GOLFDB + "/v1/accounts/me.json").buildUpon();
        uriBuilder.appendQueryParameter("auth_token", authtoken);
        uriBuilder.appendQueryParameter("app", "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));

        YourGolfAccountManagementAPI api = new YourGolfAccountManagementAPI(this);
        String response =  api.sendRequestGetMethod(uriBuilder.toString(), 6);

        YgoLog.e(TAG,  "checkPurchaseStatus: " + response);
        Constant.isScoreCard = false;
        return   response;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        YgoLog.d(TAG, "onActivityResult: " + requestCode + "==" + resultCode);
        if (requestCode == REQUEST_SIGN_IN || requestCode == CODE_SIGN_IN) {
            // Any result other than RESULT_OK from a sign-in screen, such as backing out, clears
            // the flag.
            if (resultCode == RESULT_OK)
                isResultFromActivity = true;
            else {
                YgoLog.d(TAG, "onActivityResult: ");
                isResultFromActivity = false;
            }
        } else if (requestCode == 11) {
            try {
                mSettingClub.setSummary(GolfApplication.getLastSavedClubSet().getClubSetName());
            } catch (Exception e) { }

        }
    }

    private void checkLoginGora() {

    }
}

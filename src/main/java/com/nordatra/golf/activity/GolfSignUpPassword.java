/*
 * Completes sign-up. The user enters a password twice, it is checked locally, and the sign-up
 * token from the intent is sent through registerAccount together with the trimmed password. On
 * success the response is kept in apiResponse, any guest user is removed, and SignOutYourGoflAsy
 * wipes the previous account's preferences, caches and database rows in the background. Its
 * onPostExecute then resets the owner record, writes the new credentials and auth token, and
 * starts GetProfileTaskSign with a URL that carries that token. When the profile request returns,
 * setupAfterSignUp sets the tracking user id, opens GolfTop, publishes a refresh event and
 * finishes.
 */
package com.nordatra.golf.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.detail_analysis.AuTotalAnalysisAct;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.bus.BusMessage;
import com.nordatra.golf.bus.RxBus;
import com.nordatra.golf.cache.RoundHistoryCacheStore;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.domain.RegisterAccountResponse;
import com.nordatra.golf.pref.AppPrefs;
import com.nordatra.golf.pref.FailLiveScorePreference;
import com.nordatra.golf.pref.GalleryPreference;
import com.nordatra.golf.utils.FirebaseUtils;
import com.nordatra.golf.utils.TrackingEvent;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.utils.ZenkakuSpaceFilter;
import com.nordatra.golf.web.YourGolfAccountManagementAPI;
import com.google.firebase.iid.FirebaseInstanceId;

import io.repro.android.Repro;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GolfSignUpPassword extends GolfActivity implements View.OnClickListener {

    private static final int MAX_PASSWORD_LENGTH = 32;

    private EditText mPassword, mConfirmPassword;
    private Button mBack, updatePasswordBtn;
    private TextView validationErrorTxt, noMatchErrorTxt;
    /**
     * Set by the registerAccount success callback and read in SignOutYourGoflAsy.onPostExecute,
     * which starts only after it is set.
     */
    private RegisterAccountResponse apiResponse;
    private String token;
    private TrackingEvent trackingEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_golf_signup_password);
        // The sign-up token is required; without extras getExtras returns null and onCreate
        // throws.
        token = getIntent().getExtras().getString("token");
        initHeaderLayout();
        mPassword = (EditText) findViewById(R.id.signup_password);
        mConfirmPassword = (EditText) findViewById(R.id.signup_confirm_password);
        validationErrorTxt = (TextView) findViewById(R.id.signup_validation_error);
        // Both error labels start hidden and only onClick shows them.
        validationErrorTxt.setVisibility(View.GONE);
        noMatchErrorTxt = (TextView) findViewById(R.id.signup_no_match_error);
        noMatchErrorTxt.setVisibility(View.GONE);
        updatePasswordBtn = (Button) findViewById(R.id.update_password_btn);
        updatePasswordBtn.setOnClickListener(this);
        inputFilter();
        trackingEvent = TrackingEvent.getInstance(this);
    }

    private void initHeaderLayout(){
        Distance.SetHeader(this, true, false, getString(R.string.signup_header_titles));
        mBack = (Button)findViewById(R.id.btMenu);
        mBack.setText(getString(R.string.back_to_score_enter));
        mBack.setBackground(getResources().getDrawable(R.drawable.bg_back));
        mBack.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
        mBack.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        mBack.setGravity(Gravity.RIGHT|21);
        mBack.setOnClickListener(this);

        findViewById(R.id.top_menu_layout).setBackgroundColor(getResources().getColor(R.color.white));
        ((TextView)findViewById(R.id.top_title)).setTextColor(getResources().getColor(R.color.login_text_color));
    }

    private void inputFilter() {
        // One shared filter array caps both fields at 32 characters and applies
        // ZenkakuSpaceFilter. Combined with the six-character minimum in CheckPasswordIsValid,
        // accepted passwords are 6 to 32 characters long.
        InputFilter[] filters = { new InputFilter.LengthFilter(MAX_PASSWORD_LENGTH), new ZenkakuSpaceFilter() };
        mPassword.setFilters(filters);
        mConfirmPassword.setFilters(filters);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.update_password_btn) {
            // Both labels are hidden on every tap so only the current failure shows. The checks
            // run in order: pattern, then match, then network, and the first failure stops the
            // flow. The pattern is checked on the trimmed text, but the match compares the raw
            // text of both fields.
            noMatchErrorTxt.setVisibility(View.GONE);
            validationErrorTxt.setVisibility(View.GONE);
            //validation check for password
            if (CheckPasswordIsValid(mPassword.getText().toString().trim())) {
                //if the password and confirm password map each other
                if (mPassword.getText().toString().equals(mConfirmPassword.getText().toString())) {
                    // check network connection
                    if (isNetworkAvailable()) {
                        // getCurrentFocus can return null when no view has focus; the resulting
                        // exception is caught and logged, so the request is still sent.
                        try {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception ex) {
                            YgoLog.e("GolfSignUpPassword", "onClick Error:" + ex.getMessage());
                        }
                        updatePasswordApi();
                    } else {
                        // Without a connection no request is made; the user only gets a dialog.
                        AlertMessage(getString(R.string.warning), getString(R.string.network_erro_or_not_connet));
                    }
                } else {
                    noMatchErrorTxt.setVisibility(View.VISIBLE);
                }
            } else {
                validationErrorTxt.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.btMenu) {
            finish();
        }
    }

    private void AlertMessage(String title, String msg) {
        AlertMessage(null, title, msg);
    }

    /**
     * Shows a dialog with a single OK button that just dismisses it.
     */
    private void AlertMessage(final EditText et, String title, String msg) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
                .setPositiveButton("OK", new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private boolean CheckPasswordIsValid(String pass) {
        // matches requires the whole string to fit: at least six characters drawn from ASCII
        // letters, digits, underscore, dot and hyphen. For example, 'abc12' fails on length,
        // 'ab_c.12' passes, and 'abc 123' fails on the space.
        Pattern mPattern = Pattern.compile("[a-zA-Z0-9_.-]{6,}");
        Matcher mMatcher = mPattern.matcher(pass);
        if (mMatcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    private void updatePasswordApi(){
        // The password is trimmed here exactly as in the pattern check and in saveAccount, so the
        // sent and stored values agree.
        service.registerAccount(this, token, mPassword.getText().toString().trim(), new ServiceListener<RegisterAccountResponse>() {
            @Override
            public void onError(Constant.ErrorServer errorHTTP) {
                // Only these three error kinds show a dialog; any other error leaves the screen
                // unchanged with no message.
                if (errorHTTP == Constant.ErrorServer.ERROR_E0101 || errorHTTP == Constant.ErrorServer.ERROR_E0192) {
                    AlertMessage(GolfSignUpPassword.this.getString(R.string.warning), GolfSignUpPassword.this.getString(R.string.yourgolf_account_update_password_error));
                } else if (errorHTTP == Constant.ErrorServer.ERROR_INTERNAL_SERVER) {
                    AlertMessage(GolfSignUpPassword.this.getString(R.string.warning), GolfSignUpPassword.this.getString(R.string.yourgolf_account_registration_error));
                }
            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(RegisterAccountResponse response) {
                YgoLog.e("sonnt","update pass = " + response.toString());
                // Kept for saveAccount, which runs only after the background wipe has finished.
                apiResponse = response;

                // The guest state is removed before the wipe starts.
                if(GuestUser.isUserGuest(GolfSignUpPassword.this)) {
                    GuestUser.removeUserGuest(GolfSignUpPassword.this);
                }
                SignOutYourGoflAsy out= new SignOutYourGoflAsy();
                out.execute();
            }
        });
    }

    /**
     * Runs the wipe of the previous account's data off the main thread behind a progress dialog;
     * onPostExecute continues the sign-up on the main thread.
     */
    private class SignOutYourGoflAsy extends AsyncTask<String, Void, String> {
        private ProgressDialog mpPrDialog;

        @Override
        protected String doInBackground(String... params) {

            // Clearing the stored push token and deleting the Firebase instance ID involves a
            // network call. An IOException is printed and the wipe still continues.
            try {
                FirebaseUtils.clearToken(GolfSignUpPassword.this);
                FirebaseInstanceId.getInstance().deleteInstanceId();
            } catch (IOException e) {
                e.printStackTrace();
            }

            //clear account settings
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(GolfSignUpPassword.this).edit();
            // These blank the previous account's credential keys. saveAccount rewrites username,
            // password and auth token afterwards, so it must run after this task.
            editor.putString(getString(R.string.yourgolf_account_username_key), "");
            editor.putString(getString(R.string.yourgolf_account_password_key), "");
            editor.putString(getString(R.string.yourgolf_account_auth_token_key), "");
            editor.putLong(getString(R.string.last_time_update_photo), 0);
            editor.putString(getString(R.string.yourgolf_account_username_confirm_key),"");
            editor.putString(getString(R.string.yourgolf_account_password_confirm_key), "");
            editor.putBoolean(getString(R.string.setting_category_app_setting_use_game_point_key), false);
            editor.putBoolean("FlgApiRequestHistory", true);
            // Putting a null string removes the key from preferences.
            editor.putString("LastModifiedDate", null);
            editor.putBoolean(getString(R.string.key_Push_Notification_conf), true);
            editor.putBoolean(getString(R.string.user_setting_no_show_golf_day_message), false);
            editor.putString(AuTotalAnalysisAct.KEY_SHARE_PREFERENCE_PERIOD_ITEM, "");
            editor.putString(AuTotalAnalysisAct.KEY_SHARE_PREFERENCE_COURSE_ITEM, "");
            editor.putInt(AuTotalAnalysisAct.KEY_SHARE_PREFERENCE_CATEGORY_ITEM, 0);
            editor.putString("list_selected" ,"");

            //clear cache ResumeScore
            SharedPreferences pref = getSharedPreferences("GolfTop", Context.MODE_PRIVATE);
            // The GolfTop preference file is emptied completely and written synchronously.
            SharedPreferences.Editor editor1 = pref.edit();
            editor1.clear();
            editor1.commit();

            //clear add player user info
            YgoSettings.putString(GolfSignUpPassword.this, "ADD_PLAYER_NAME", "");
            YgoSettings.putString(GolfSignUpPassword.this, "ADD_PLAYER_HDCP","");
            // All edits made on editor since the start of this method are written together here,
            // synchronously, on the background thread.
            editor.commit();

            //clear user info
            Distance.clearUserInfo(GolfSignUpPassword.this);
            // Next, user info and the default club are reset, the cached history file is deleted,
            // and database rows are removed through deleteAllHistoryCache and deleteAllDBByFlag.
            Distance.setDefaultClub(GolfSignUpPassword.this);
            Distance.deleteFileFromInternal(GolfSignUpPassword.this, "total_history.dat");
            GolfDatabase db = GolfDatabase.getInstance(GolfSignUpPassword.this);
            db.deleteAllHistoryCache();
            db.deleteAllDBByFlag();

            // Gallery preferences are kept per language, so both the en and ja stores are cleared.
            final GalleryPreference prefEn = GalleryPreference.load(GolfSignUpPassword.this, "en");
            prefEn.clear();
            final GalleryPreference prefJa = GalleryPreference.load(GolfSignUpPassword.this, "ja");
            prefJa.clear();
            RoundHistoryCacheStore roundHistoryCacheStore = RoundHistoryCacheStore.load(GolfSignUpPassword.this);
            roundHistoryCacheStore.clear();

            FailLiveScorePreference failLiveScorePreference = new FailLiveScorePreference();
            failLiveScorePreference.clearCache(GolfSignUpPassword.this);

            return null;
        }

        @Override
        protected void onPreExecute() {
            //set progress dialog
            mpPrDialog = new ProgressDialog(GolfSignUpPassword.this);

            // The indeterminate dialog is shown before the background work starts, and the user
            // cannot cancel it.
            mpPrDialog.setIndeterminate(true);
            mpPrDialog.setMessage(GolfSignUpPassword.this.getString(R.string.msg_now_loading));
            mpPrDialog.show();
            mpPrDialog.setCancelable(false);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The oob credentials are blanked here, on the main thread, after the background wipe.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(GolfSignUpPassword.this).edit();
            editor.putString(getString(R.string.key_oob_username), "");
            editor.putString(getString(R.string.key_oob_password), "");
            editor.putBoolean(getString(R.string.key_oob_encrypted), false);
            editor.commit();

            GolfDatabase golfDb  = GolfDatabase.getInstance(GolfSignUpPassword.this);
            //Correct owner's info
            PlayerCursor ownerCursor = golfDb.getOwner();
            // The owner row is rewritten with "me" as its second field, keeping its names, gender
            // and avatar; the next call then clears the owner's server link. The cursor's values
            // are all read before it is closed.
            golfDb.updatePlayer(ownerCursor.getId(),
                    "me",
                    ownerCursor.getFirstName(),
                    ownerCursor.getLastName(),
                    ownerCursor.getNickName(),
                    ownerCursor.getGender(),
                    ownerCursor.getAvatar());

            golfDb.updatePlayerServer(golfDb.getOwner().getId(), "", null);
            ownerCursor.close();

            // Runs after the wipe, so the new email, password and auth token are not blanked
            // again.
            saveAccount(apiResponse);

            //get user profile
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // onPostExecute already runs on the main thread, so runOnUiThread runs this
                    // block immediately. It reads back the auth token that saveAccountInfo just
                    // committed.
                    String auth_token = Distance.GetProfileItem(GolfSignUpPassword.this,
                            getString(R.string.yourgolf_account_auth_token_key));
                    // The token is URL-encoded so that characters such as '+' or '&' cannot break
                    // the query string.
                    String url = Constant.URL_GOLFDB + "/v1/accounts/me.json?auth_token=" + URLEncoder.encode(auth_token);
                    // the auth token is kept out of the log
                    YgoLog.d("GolfSignUpPassword", "url for call: " + Constant.URL_GOLFDB + "/v1/accounts/me.json");
                    (new GetProfileTaskSign(GolfSignUpPassword.this, url)).execute();
                }
            });
        }
    }

    private void saveAccount(RegisterAccountResponse response) {
        saveAccountInfo(response);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = prefs.edit();
        // Marks the account as not awaiting activation and stores the email from the response as
        // the username.
        edit.putBoolean(getString(R.string.yourgolf_account_check_activation_key), false);
        edit.putString(getString(R.string.yourgolf_account_username_key), response.getEmail());
        edit.putString(getString(R.string.yourgolf_account_password_key), mPassword.getText().toString().trim());
        edit.commit();
    }

    private void saveAccountInfo(RegisterAccountResponse response) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = prefs.edit();
        // The token is committed here before it is also put into AppPrefs, along with a User that
        // carries only the user id.
        edit.putString(getString(R.string.yourgolf_account_auth_token_key), response.getAuthToken());
        edit.commit();
        //save for Puma
        User user = new User();
        user.setId(response.getUserId());
        AppPrefs.Companion.getInstance(this).put("user_profile", user);
        AppPrefs.Companion.getInstance(this).put("user_token", response.getAuthToken());
    }

    /**
     * An async task to get user profile
     */
    protected class GetProfileTaskSign extends AsyncTask<String, Object, Integer> {
        private Context ctx;
        String url;

        public GetProfileTaskSign(Context ctx, String url) {
            this.ctx = ctx;
            this.url = url;
        }

        @Override
        protected Integer doInBackground(String... arg0) {
            YourGolfAccountManagementAPI api = new YourGolfAccountManagementAPI(ctx);
            // The request's result is not inspected; doInBackground always returns 0.
            api.sendRequestGetMethod(url, 6);
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            //after sign up
            Repro.track("Regist_Member");

            // So setupAfterSignUp runs whatever the outcome of the profile request.
            setupAfterSignUp();
            YgoLog.d("GolfSignUpPassword", "finish Profile");
        }
    }

    private void setupAfterSignUp() {
        Repro.setUserID(GolfApplication.getUserIdRepro(GolfSignUpPassword.this));
        // The reset timestamp is committed synchronously before GolfTop starts.
        PreferenceManager.getDefaultSharedPreferences(GolfSignUpPassword.this).edit()
                .putLong("LAST_TIME_UPDATE_REPRO", 0).commit();

        YgoLog.d("Repro", "repro_id sign up: " + Repro.getUserID());
        // GolfTop is started, RESULT_OK is set for the caller, and a browsing-history refresh
        // event is published before this screen finishes.
        Intent intents = new Intent(GolfSignUpPassword.this, GolfTop.class);
        startActivity(intents);
        setResult(RESULT_OK);
        RxBus.INSTANCE.publish(new BusMessage.RefreshBrowsingHistoryEvent(true));
        finish();
    }
}

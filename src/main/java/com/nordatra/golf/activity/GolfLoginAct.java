/*
 * Runs the sign-in screen. It pre-fills the email and password from default SharedPreferences and
 * validates them with regexes. It then posts the credentials, the language code and an optional
 * premium flag through an HttpTask that a MultiTaskExecutor runs. On success it stores the
 * returned auth token and starts a profile fetch. Leaving for GolfTop with RESULT_OK happens only
 * when a local broadcast with action REQUEST_BROADCAST_RECEIVER arrives, or when a started
 * activity returns RESULT_OK. Which result Back delivers depends on the intent extras.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.bus.BusMessage;
import com.nordatra.golf.bus.RxBus;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.parser.SignInParser;
import com.nordatra.golf.task.MultiTaskExecutor;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.GetProfileTask;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.utils.ZenkakuSpaceFilter;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.repro.android.Repro;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GolfLoginAct extends GolfActivity implements View.OnClickListener {

    protected final static String TAG = "GolfLoginAct" + "-golf";
    private TextView tvForgotPass;

    // UI references.
    private EditText txtEmail;
    private EditText txtPassword;
    private Button btnBack;
    private Button btnLogin;
    private Button btnRegister;

    /**
     * Both limits feed InputFilter.LengthFilter, so longer text is cut while typing.
     * checkPasswordIsValid also needs at least 6 characters, so a valid password is 6 to 32
     * characters long.
     */
    private final static int MAX_EMAIL_LENGTH = 100;
    private final static int MAX_PASSWORD_LENGTH = 32;
    private Button mBack;

    private String mEmailStr;
    private String mPasswordStr;
    private ProgressDialog mProgressDialog;
    private ContextUtil mContextUtil;

    /**
     * Both flags are set only in getExtrasParemeter. They decide whether the back button is shown
     * and which branch onBackPressed takes first.
     */
    private boolean isStartFromWalkingThroughScreen = false;
    private boolean isStartFromSettingScreen = false;

    /**
     * Action string that broadcastReceiver is registered under in onResume, so a broadcast must
     * use this exact action to finish the login.
     */
    public static String REQUEST_BROADCAST_RECEIVER = "RequestBroadcastReceive";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_yourgolf);

        // Kept in a field because the sign-in error listener hands every server error to it on the
        // UI thread.
        mContextUtil = new ContextUtil(getApplicationContext());

        Distance.SetHeader(GolfLoginAct.this, false, false, getString(R.string.login_header_titles));

        // The dialog is built once and reused by every sign-in attempt. onDestroy dismisses it and
        // sets it to null.
        mProgressDialog = createProgressDialog();

        initControls();

        initEventControls();

        // Must run before the setText calls because it fills mEmailStr and mPasswordStr. Missing
        // keys give empty strings, so the fields start blank.
        getAccountInfo();
        txtEmail.setText(mEmailStr);
        txtPassword.setText(mPasswordStr);

        // Limit number of input characters
        inputFilter();

        Distance.setDefaultClub(this);
        // These three flags are reset every time the screen is created. commit writes them
        // synchronously before the rest of onCreate runs.
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(GolfLoginAct.this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(getString(R.string.setting_category_app_setting_use_game_point_key), false);
        editor.putBoolean(Constant.T15_STATUS, true);
        editor.putBoolean(Constant.T05_STATUS, false);
        editor.commit();

        // Runs after setContentView because displayBackButton looks up btMenu in the inflated
        // layout.
        getExtrasParemeter();

        findViewById(R.id.top_menu_layout).setBackgroundColor(getResources().getColor(R.color.white));
        ((TextView) findViewById(R.id.top_title)).setTextColor(getResources().getColor(R.color.login_text_color));
    }

    /**
     * btMenu is the same view initControls stores in btnBack. Its click goes to onClick's btMenu
     * case and so to onBackPressed.
     */
    private void displayBackButton() {
        mBack = (Button) findViewById(R.id.btMenu);
        mBack.setVisibility(View.VISIBLE);
        mBack.setText(getString(R.string.back_to_score_enter));
        mBack.setOnClickListener(this);
        mBack.setBackground(getResources().getDrawable(R.drawable.bg_back));
        mBack.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
        mBack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mBack.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        getExtrasParemeter();
    }

    private void getExtrasParemeter() {
        if (getIntent().getExtras() != null) {
            // Both reads use the same extras bundle, so a missing key gives false either way.
            isStartFromWalkingThroughScreen = getIntent().getExtras().getBoolean("KEY_START_FROM_WALKING_THROUGH_SCREEN", false);
            isStartFromSettingScreen = getIntent().getBooleanExtra("fromSetting", false);
            if (isStartFromWalkingThroughScreen || isStartFromSettingScreen) {
                displayBackButton();
            }
        }
    }

    /**
     * Finishes a successful login. It zeroes LAST_TIME_UPDATE_REPRO, opens GolfTop and asks
     * listeners to refresh browsing history. It then sets the Repro user ID and closes this screen
     * with RESULT_OK.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("LAST_TIME_UPDATE_REPRO", 0);
            editor.commit();

            Intent newActivity = new Intent(GolfLoginAct.this, GolfTop.class);
            // Passes the walkthrough origin on so GolfTop knows the login began there.
            if (isStartFromWalkingThroughScreen) {
                newActivity.putExtra("KEY_START_FROM_WALKING_THROUGH_SCREEN", true);
            }
            startActivity(newActivity);

            RxBus.INSTANCE.publish(new BusMessage.RefreshBrowsingHistoryEvent(false));

            // set repro id when login success
            Repro.setUserID(GolfApplication.getUserIdRepro(GolfLoginAct.this));
            Repro.track("AppLogin");
            YgoLog.d(TAG, "Repro_id after login: " + Repro.getUserID());

            // Lets a caller that used startActivityForResult know the login succeeded before the
            // screen closes.
            GolfLoginAct.this.setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver only hears broadcasts between onResume and onStop. A broadcast sent while
        // the screen is stopped does not finish it.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(broadcastReceiver, new IntentFilter(REQUEST_BROADCAST_RECEIVER));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onStop();
    }

    /**
     * btnBack and the later mBack both refer to the btMenu view.
     */
    private void initControls() {

        tvForgotPass = (TextView) findViewById(R.id.tvForgotPass);
        btnBack = (Button) findViewById(R.id.btMenu);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        btnRegister = (Button) findViewById(R.id.btnRequestSignup);
        txtEmail = (EditText) findViewById(R.id.txtEmail);
        txtPassword = (EditText) findViewById(R.id.txtPassword);

    }

    private void initEventControls() {

        tvForgotPass.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnLogin.setOnClickListener(this);

    }

    /**
     * Each field gets its own filter array of the same shape: a length cap, then
     * ZenkakuSpaceFilter. setFilters replaces any filters set in the layout.
     */
    private void inputFilter() {
        InputFilter[] emailFilters = new InputFilter[2];
        emailFilters[0] = new InputFilter.LengthFilter(MAX_EMAIL_LENGTH);
        emailFilters[1] = new ZenkakuSpaceFilter();
        txtEmail.setFilters(emailFilters);

        InputFilter[] passwordFilters = new InputFilter[2];
        passwordFilters[0] = new InputFilter.LengthFilter(MAX_PASSWORD_LENGTH);
        passwordFilters[1] = new ZenkakuSpaceFilter();
        txtPassword.setFilters(passwordFilters);
    }

    /**
     * Only the username key is written in this class, in onSuccess. The password key is read here
     * but never stored by this screen.
     */
    private void getAccountInfo() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GolfLoginAct.this);
        this.mEmailStr = prefs.getString(getString(R.string.yourgolf_account_username_key), "");
        this.mPasswordStr = prefs.getString(getString(R.string.yourgolf_account_password_key), "");
    }

    private Dialog createDialogError(String message) {

        return new AlertDialog.Builder(GolfLoginAct.this).setTitle(R.string.error).setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .create();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:

                // Trimming keeps spaces around the text from failing the regexes. The trimmed
                // values in these fields are what get validated and sent.
                mEmailStr = txtEmail.getText().toString().trim();
                mPasswordStr = txtPassword.getText().toString().trim();

                // Runs before validation, so the cache is cleared even when the input is then
                // rejected.
                GolfApplication.clearCacheGlide();
                processLogin();

                break;

            case R.id.btnRequestSignup: {
                Intent intent = new Intent(GolfLoginAct.this, GolfSignupAct.class);
                startActivityForResult(intent, 0);
                break;
            }

            case R.id.btMenu: {
                onBackPressed();
                break;
            }

            case R.id.tvForgotPass: {
                if (GolfApplication.isPuma()) {
                    openStandardBrowser(Constant.URL_FORGOT_PASSWORD + "?app_type=" + Constant.APP_TYPE);
                } else {
                    openStandardBrowser(Constant.URL_FORGOT_PASSWORD);
                }
                break;
            }
        }

    }

    /**
     * Email is checked before password, so only the first failing check's toast appears and no
     * request is sent.
     */
    private void processLogin() {
        if (!checkEmailIsValid()) {
            Toast.makeText(getApplicationContext(), R.string.yourgolf_account_invalid_email, Toast.LENGTH_LONG).show();
            return;
        }

        if (!checkPasswordIsValid()) {
            Toast.makeText(getApplicationContext(), R.string.yourgolf_account_invalid_password, Toast.LENGTH_LONG).show();
            return;
        }

        callSignInAPI();
    }

    /**
     * onPreExecute shows the blocking progress dialog and onPostExecute dismisses it. An
     * UnsupportedEncodingException while building the task skips the request and shows a fixed
     * English toast.
     */
    private void callSignInAPI() {
        try {
            Task task = createSignInTask(mEmailStr, mPasswordStr);

            MultiTaskExecutor executor = new MultiTaskExecutor(task) {

                @Override
                protected void onPreExecute() {
                    mProgressDialog.show();
                }

                @Override
                protected void onPostExecute(Void result) {
                    // isFinishing is tested first. After a successful login has called finish()
                    // and onDestroy has nulled mProgressDialog, the dialog is not touched.
                    if (!isFinishing() && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }
            };
            executor.execute();
        } catch (UnsupportedEncodingException e1) {
            YgoLog.e(TAG, "Sigin Error", e1);
            Toast.makeText(getApplicationContext(), "Invalid ID or Password.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Indeterminate and not cancelable, so the user cannot dismiss it while the request is
     * running.
     */
    private ProgressDialog createProgressDialog() {

        ProgressDialog mDialog = new ProgressDialog(GolfLoginAct.this);
        mDialog.setIndeterminate(true);
        mDialog.setCancelable(false);
        mDialog.setMessage(getString(R.string.msg_now_loading));

        return mDialog;
    }

    /**
     * Builds a POST to the auth URL with the .json suffix. The parameters are email, password and,
     * for premium builds, premium=true.
     */
    private Task createSignInTask(final String email, final String password) throws UnsupportedEncodingException {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        YgoLog.i(TAG, "createSignInTask email:" + email);
        String url = Constant.URL_V1_AUTH + ".json";
        params.add(new BasicNameValuePair("email", email));
        params.add(new BasicNameValuePair("password", password));

        if (GolfApplication.isPremium()) {
            params.add(new BasicNameValuePair("premium", "true"));
        }

        // get the language code
        String language = Locale.getDefault().getLanguage();
        String langCode;
        // Maps the default locale to one of two codes. For example, Japanese ("ja") gives "ja",
        // French ("fr") gives "en", and an empty language gives "en".
        if (TextUtils.isEmpty(language)) {
            // set English by default for invalid language
            langCode = "en";
        } else {
            if (language.toLowerCase().startsWith("ja")) {
                // set Japanese if language is Japan
                langCode = "ja";
            } else {
                // set English by default for another languages
                langCode = "en";
            }
        }

        HttpTask task = new HttpTaskProducer(url).produceTaskForPost(params, langCode);
        final Context ctx = getApplicationContext();

        // The listener posts its UI work with runOnUiThread. A parse failure is logged and sent to
        // Crashlytics, and finishedLogin is then not called, so the user gets no message.
        task.setOnSucessListener(new HttpTask.OnSucessListener() {

            @Override
            public void onSuccess(HttpResponse response) {
                try {
                    final String auth_token = SignInParser.parseAuthToken(response);
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
                    SharedPreferences.Editor editor = prefs.edit();
                    // Saves the email and token so the next onCreate can pre-fill the email. The
                    // password is not saved here.
                    editor.putString(getString(R.string.yourgolf_account_username_key), email);
                    editor.putString(getString(R.string.yourgolf_account_auth_token_key), auth_token);
                    editor.commit();

                    YgoLog.i(TAG, "Login success");

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            // Starts the profile fetch with the new token, then resets the playing
                            // hole number to 0.
                            finishedLogin(auth_token);
                            YgoSettings.setPlayingHoleNumber(GolfLoginAct.this, 0, false);
                        }
                    });
                } catch (Exception e) {
                    YgoLog.e(TAG, "parse error on SignInParser", e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        // Error statuses are not turned into toasts here. ContextUtil.handleErrorStatus decides
        // what the user sees.
        task.setOnErrorListener(new HttpTask.OnErrorListener() {
            @Override
            public void onError(final Constant.ErrorServer error) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        YgoLog.e(TAG, "Login onError" + error.toString());
                        mContextUtil.handleErrorStatus(error);
                    }
                });
            }
        });

        return task;
    }

    /**
     * Validates the email
     */
    private boolean checkEmailIsValid() {
        Matcher matcher = Pattern.compile("[\\w\\.\\-\\+]+@(?:[\\w\\-]+\\.)+[\\w\\-]+").matcher(mEmailStr);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Validates the password
     */
    private boolean checkPasswordIsValid() {
        // Allows only letters, digits, underscore, dot and hyphen, at least 6 of them. For
        // example, "abc123" passes, while "abc12" (5 characters) and "pass word" (space) fail.
        Matcher matcher = Pattern.compile("[a-zA-Z0-9_.-]{6,}").matcher(mPasswordStr);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code returning RESULT_OK is handled the same way. That covers the signup
        // screen (request 0) and the Play Services dialog from showErrorDialog (request 1002).
        super.onActivityResult(requestCode, resultCode, data);
        YgoLog.i(TAG, "request: " + requestCode + "; result: " + resultCode);
        if (RESULT_OK == resultCode) {

            // Clear last time update Repro
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GolfLoginAct.this);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("LAST_TIME_UPDATE_REPRO", 0);
            editor.commit();

            // open the top screen,
            Intent newActivity = new Intent(this, GolfTop.class);
            startActivity(newActivity);
            // close this screen
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Checks whether a hardware keyboard is available
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {

        } else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {

        }
    }

    @Override
    protected void onDestroy() {

        // The views are cleaned up before super.onDestroy, while the root layout can still be
        // found.
        View rootView = this.findViewById(R.id.login_yourgolf_layout);
        CleanUpUtil.cleanupView(rootView);

        // dismiss
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onBackPressed() {
        // The checks run in order and the first true extra wins. Most branches return
        // RESULT_CANCELED to the caller. The guest-scheme and sign-out branches shut down all
        // tracked activities, and the last branch closes the whole task.
        if (isStartFromWalkingThroughScreen) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (isStartFromSettingScreen) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (getIntent().getBooleanExtra(DialogCustomRequestSignIn.GUEST_USER_REQUEST, false)) {
            // When the guest request came with the scheme flag, Back closes every tracked activity
            // and the task instead of returning to a caller.
            if (getIntent().getBooleanExtra(DialogCustomRequestSignIn.GUEST_USER_REQUEST_SCHEME, false)) {
                ActivityHistoryManager.shutdownAllActivity();
                finishAffinity();
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        } else if (getIntent().getBooleanExtra("BackSearchNavi", false)) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (getIntent().getBooleanExtra("wakthrough_screen", false)) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (getIntent().getBooleanExtra("fromSetting_signout", false)) {
            // After sign-out from settings, all tracked activities are shut down and this screen
            // finishes without setting a result.
            ActivityHistoryManager.shutdownAllActivity();
            finish();
        } else {
            finishAffinity();
        }
    }

    /**
     * Wraps the toast in runOnUiThread, so it can be called from a worker thread.
     */
    public void show(final String message) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The dialog's result comes back to onActivityResult with request code 1002.
     */
    public void showErrorDialog(final int code) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                GooglePlayServicesUtil.getErrorDialog(code, GolfLoginAct.this, 1002).show();
            }
        });
    }

    /**
     * Removes the guest user data first, then starts GetProfileTask with the token added to the
     * profile URL's query string.
     */
    private void finishedLogin(String auth_token) {

        GuestUser.removeUserGuest(this);

        Context ctx = getApplicationContext();
        String url = Constant.URL_YOURGOLF + "/user/profile.xml?auth_token=" + auth_token;
        GetProfileTask getProfileTask = new GetProfileTask(ctx, url);
        getProfileTask.execute();

    }

}

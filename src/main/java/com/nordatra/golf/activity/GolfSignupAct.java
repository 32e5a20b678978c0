/*
 * Collects an email address for a new account, checks its format locally, and posts it through the
 * inherited service. On success it opens a confirmation screen and clears the field when that
 * screen returns. On creation it shows a terms dialog until acceptance is stored in shared
 * preferences. It also reads launch extras, where a token either reports expiry or forwards to the
 * password screen. Back navigation picks its result from those same extras.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.utils.ZenkakuSpaceFilter;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

public class GolfSignupAct extends GolfActivity implements View.OnClickListener {

    /**
     * Upper bound, in characters, applied to the email field by inputFilter; longer typed or
     * pasted text is cut off by the LengthFilter.
     */
    private final static int MAX_EMAIL_LENGTH = 100;
    /**
     * Request code passed when opening the confirmation screen; onActivityResult clears the email
     * field only for this code.
     */
    private final static int REQUEST_CODE_SIGN_UP_CONFIRM = 100;

    private Button mRegister = null;
    private Button mBack = null;
    private TextView mRegisLink = null;
    private TextView mEmail = null;

    /**
     * Set from the launch extras in getExtrasParameter; when true, back navigation returns
     * RESULT_CANCELED and finishes without checking the extras again.
     */
    private boolean isStartFromChooseType = false;
    private ProgressDialog mDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_yourgolf);

        Distance.SetHeader(this, true, false, getString(R.string.signup_header_titles));

        mRegister = (Button) findViewById(R.id.registerOk);
        mRegister.setText(getString(R.string.yourgolf_account_signup_btn));

        TextView tvInfo = (TextView) findViewById(R.id.txt_signup_info_first);
        tvInfo.setText(getString(R.string.signup_info_frist) + " ");

        setInquiryText();

        mBack = (Button) findViewById(R.id.btMenu);
        mBack.setText(getString(R.string.back_to_score_enter));
        mBack.setBackground(getResources().getDrawable(R.drawable.bg_back));
        mBack.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
        mBack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mBack.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        mRegister.setOnClickListener(this);
        mBack.setOnClickListener(this);

        mRegisLink = (TextView) findViewById(R.id.regisId);
        // If the isPuma check throws, the catch applies the same black link color, so only a
        // successful true result keeps the layout's own color.
        try {
            if (!GolfApplication.isPuma()) {
                mRegisLink.setLinkTextColor(getResources().getColor(R.color.black));
            }
        } catch (Exception e) {
            mRegisLink.setLinkTextColor(getResources().getColor(R.color.black));
        }

        mRegisLink.setOnClickListener(this);

        mEmail = (EditText) findViewById(R.id.loginUser);

        inputFilter();

        // Terms acceptance lives in a private preferences file; a missing or empty string means
        // not yet accepted, which triggers the dialog below.
        SharedPreferences acceptTerms = getSharedPreferences("ACCEPT_NEW_TERMS_1", Context.MODE_PRIVATE);
        String accepted = acceptTerms.getString("ACCEPT_NEW_TERMS_1", "");
        int acceptUpdateVersionApp = acceptTerms.getInt("ACCEPT_NEW_TERMS_APP_UPDATE", 0);

        if (!GolfApplication.isPuma() && (accepted == null || accepted.equals(""))) {
            showDialogTerms();
            // CLICK_TERM is written as soon as the dialog is shown, before the user accepts;
            // commit writes synchronously.
            acceptTerms.edit().putBoolean("CLICK_TERM", true).commit();
        }

        // Extras are read after the views and filters are set up, because a token may open an
        // alert dialog or start the password screen straight away.
        getExtrasParameter();
        findViewById(R.id.top_menu_layout).setBackgroundColor(getResources().getColor(R.color.white));
        ((TextView) findViewById(R.id.top_title)).setTextColor(getResources().getColor(R.color.login_text_color));

    }

    /**
     * Makes part of the inquiry text tappable so it opens a mail to the contact address. For
     * Japanese the link runs from index 20 up to eleven characters before the end, so a
     * 40-character string links indexes 20 through 28. Otherwise it covers the last five
     * characters. LinkMovementMethod is needed for ClickableSpan taps to fire, and the transparent
     * highlight hides the tap flash.
     */
    private void setInquiryText() {
        TextView tvInquiry = (TextView) findViewById(R.id.txt_signup_inquiries);
        tvInquiry.setMovementMethod(LinkMovementMethod.getInstance());
        tvInquiry.setHighlightColor(Color.TRANSPARENT);

        String strInquiry = getString(R.string.signup_info_inquiry);

        int startPos;
        int endPos;
        if (Locale.getDefault().getLanguage().equals("ja") || Locale.getDefault().getLanguage().equals("JA")) {
            startPos = 20;
            endPos = strInquiry.length() - 11;
        } else {
            startPos = strInquiry.length() - 5;
            endPos = strInquiry.length();
        }

        tvInquiry.setText(getSpanText(strInquiry, startPos, endPos));
    }

    /**
     * Wraps the text with one clickable span over start inclusive to end exclusive, drawn black
     * and underlined instead of in the default link color; indexes outside the text make setSpan
     * throw.
     */
    private Spannable getSpanText(String text, int start, int end) {
        Spannable spanText = new SpannableString(text);
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                sendMail(getString(R.string.mail_contact_your_golf));
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.black));
                ds.setUnderlineText(true);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanText;
    }


    /**
     * Reads launch extras when present. A non-empty token equal to "expired" in any letter case
     * shows an alert, and any other non-empty token opens the password screen with that token and
     * no animation, leaving this screen beneath it.
     */
    private void getExtrasParameter() {
        Bundle bData = getIntent().getExtras();
        if (bData != null) {
            isStartFromChooseType = bData.getBoolean(
                    "KEY_START_FROM_WALKING_THROUGH_SCREEN", false);

            String token = getIntent().getExtras().getString("token");
            if ( token!= null && !token.isEmpty()){
            if (token.equalsIgnoreCase("expired")) {
                showAlertDialog(getString(R.string.register_new_account_token_expired));
            } else {
                    Intent intent = new Intent( this, GolfSignUpPassword.class);
                    intent.putExtra("token", token);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
            }
            }
        }
    }

    private void showAlertDialog(String msg) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setMessage(msg);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Only replaces the stored intent so that later getIntent calls, such as in onBackPressed, see
     * the newest extras; the token handling in getExtrasParameter does not run again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Caps the length and applies the full-width space filter; setFilters replaces any filters the
     * layout defined.
     */
    private void inputFilter() {

        InputFilter[] filter = new InputFilter[]{
                new InputFilter.LengthFilter(MAX_EMAIL_LENGTH),
                new ZenkakuSpaceFilter()
        };
        mEmail.setFilters(filter);

    }

    /**
     * Sends the trimmed address through the inherited service. On success the confirmation screen
     * opens for a result, with the address read again from the field. Errors E0101, E0191 and
     * internal server each map to their own warning text, and any other error shows nothing.
     */
    private void registerEmailApi() {
        service.registerEmail(this, mEmail.getText().toString().trim(), new ServiceListener<ResponseBody>() {

            @Override
            public void onPostExecute(ResponseBody results) {

                Intent confirmIntent = new Intent(GolfSignupAct.this, GolfSignUpConfirmAct.class);
                confirmIntent.putExtra("KEY_EMAIL_SIGN_UP", mEmail.getText().toString().trim());
                startActivityForResult(confirmIntent, REQUEST_CODE_SIGN_UP_CONFIRM);

            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                if (error == Constant.ErrorServer.ERROR_E0101) {
                    AlertMessage((EditText) mEmail, getString(R.string.warning),
                            getString(R.string.yourgolf_account_registration_e0101));
                }else if( error == Constant.ErrorServer.ERROR_E0191) {
                    AlertMessage((EditText) mEmail, getString(R.string.warning),
                            getString(R.string.yourgolf_account_invalid_email));
                }else if( error == Constant.ErrorServer.ERROR_INTERNAL_SERVER) {
                    AlertMessage((EditText) mEmail, getString(R.string.warning),
                            getString(R.string.yourgolf_account_registration_error));
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.registerOk:
                // Validation runs on the trimmed text, the same form that registerEmailApi sends.
                final boolean isEmailValid = CheckEmailIsValid(mEmail.getText().toString().trim());

                if (isEmailValid) {

                    // The network check comes after validation, so an invalid address gets the
                    // format warning even when offline.
                    if (!isNetworkAvailable()) {
                        AlertMessage(
                                getString(R.string.warning),
                                getString(R.string.network_erro_or_not_connet));
                        return;
                    }

                    // getCurrentFocus can return null when no view holds focus; the resulting
                    // exception is only logged, so registration still goes ahead.
                    try {
                        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                        YgoLog.e("GolfSignupAct", "onClick Error:" + e.getMessage());
                    }

                    registerEmailApi();

                } else {
                    AlertMessage((EditText) mEmail, getString(R.string.warning), getString(R.string.yourgolf_account_invalid_email));
                }

                break;

            case R.id.btMenu:
                onBackPressed();
                break;
            case R.id.regisId:
                Intent intent = new Intent(this, GolfTermAct.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    private void AlertMessage(String title, String msg) {
        AlertMessage(null, title, msg);
    }

    /**
     * Shows a titled warning with a single OK button that dismisses it.
     */
    private void AlertMessage(final EditText editField, String title, String msg) {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Builds a full-width terms dialog that cannot be cancelled, so back presses and outside taps
     * leave it open and the accept button is the only exit. Accepting stores a non-empty flag and
     * the current version code, which stops onCreate from showing it again. The window attributes
     * are copied first so that only width and height change.
     */
    private void showDialogTerms() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.terms_of_use);
        dialog.setCancelable(false);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();

        wmlp.copyFrom(window.getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(wmlp);
        dialog.show();

        Button btnOK = (Button) dialog.findViewById(R.id.btnAccept);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharedPreferences preferences = getSharedPreferences("ACCEPT_NEW_TERMS_1", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("ACCEPT_NEW_TERMS_1", "ACCEPT_NEW_TERMS_1");
                editor.putInt("ACCEPT_NEW_TERMS_APP_UPDATE", getAppVersion(GolfSignupAct.this));
                editor.commit();
                YgoLog.i("golfsigupact", "preference:" + preferences.getString("ACCEPT_NEW_TERMS_1", "ACCEPT_NEW_TERMS_1"));
            }
        });
    }

    /**
     * Returns the installed versionCode of the given context's package. A package looking itself
     * up should not raise NameNotFoundException; if it does, it is rethrown unchecked.
     */
    public int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    private boolean CheckEmailIsValid(String email) {
        final String EMAIL_PATTERN = "[\\w\\.\\-\\+]+@(?:[\\w\\-]+\\.)+[\\w\\-]+";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);

        Matcher matcher = pattern.matcher(email);
        if (matcher.matches()) {
            return true;
        }

        return false;
    }

    /**
     * Picks the result from the launch extras. With the boolean flag set it simply cancels and
     * finishes. Otherwise, if the same key holds a non-empty string, the intent is returned with
     * that key set to SIGN_UP. In the remaining case it cancels and defers to the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        if(isStartFromChooseType) {
            setResult(RESULT_CANCELED);
            finish();
        }else {
            if (getIntent().getExtras() != null && !(getIntent().getExtras().getString("KEY_START_FROM_WALKING_THROUGH_SCREEN", "").equals(""))) {
                Intent intent = getIntent();
                intent.putExtra("KEY_START_FROM_WALKING_THROUGH_SCREEN", "SIGN_UP");
                setResult(RESULT_CANCELED, intent);
                finish();
            } else {
                setResult(RESULT_CANCELED);
                super.onBackPressed();
                finish();
            }
        }
    }

    /**
     * Releases the layout's views through CleanUpUtil while the activity is still intact, before
     * super.onDestroy, and then requests garbage collection.
     */
    @Override
    protected void onDestroy() {
        View view = findViewById(R.id.signup_yourgolf_layout);
        CleanUpUtil.cleanupView(view);
        super.onDestroy();
        System.gc();
    }

    /**
     * Returning from the confirmation screen clears the email field whatever the resultCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SIGN_UP_CONFIRM:
                mEmail.setText("");
                break;
        }
    }
}

/*
 * Settings entry that edits a password, stores it encrypted in the default shared preferences
 * beside a flag saying whether the stored value is encrypted, and shows it as asterisks. init
 * resolves the flag key and empty-state summary from the preference key, then loads and decrypts
 * the saved value into mPassStr. onBindDialogView fills the edit box from mPassStr, and onClick
 * saves edited text back when the positive button is pressed and the value changed.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.utils.EncryptUtil;
import com.nordatra.golf.utils.YgoLog;

public class PasswordTextPreference extends EditTextPreference implements DialogInterface.OnClickListener {

    private static final String TAG = "PasswordTextPreference";
    private Resources resources;
    /**
     * Match DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, the codes onClick receives.
     */
    private static final int OK = -1;
    private static final int CANCEL = -2;
    private String mPrefKey;
    private String mPrefEncKey;
    private EditText mPassText;
    /**
     * Plain-text password shared by the summary, the dialog box and the change check in onClick.
     */
    private String mPassStr;
    private String mDefaultSummaryKey;
    private Boolean mEncryptFlg;

    public PasswordTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.resources = context.getResources();
        init();
    }

    private void init() {
        this.mPrefKey = getKey();
        mPassText = getEditText();
        mPassStr = "";
        boolean isPuma = GolfApplication.isPuma();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Only the OOB password key gets a flag key and an empty-state summary, with a separate
        // title string for the Puma build.
        if (mPrefKey.equals(resources.getString(R.string.key_oob_password))) {
            mPrefEncKey = resources.getString(R.string.key_oob_encrypted);
            if (isPuma) {
                mDefaultSummaryKey = resources.getString(R.string.puma_setting_title_password);
            } else {
                mDefaultSummaryKey = resources.getString(R.string.setting_summary_password);
            }
        }
        mEncryptFlg = preferences.getBoolean(mPrefEncKey, false);
        mPassStr = preferences.getString(mPrefKey, "");
        //保存されたパスが暗号化されていれば復号
        if (mPassStr != null && !mPassStr.equals("") && mEncryptFlg) {
            try {
                // If decryption throws, the error is logged and mPassStr keeps the stored text as
                // read.
                mPassStr = EncryptUtil.decrypt(mPassStr);
            } catch (Exception e) {
                YgoLog.e(TAG, e.getMessage());
            }
        }
        setSummary(getPassSummary(mPassStr));
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        if (i == OK) {
            String dispPassStr = mPassText.getText().toString();
            //直前のパスワードから変更があるかチェック
            if ((mPassStr == null || !mPassStr.equals(dispPassStr))) {
                //直前のパスワードを変更
                mPassStr = dispPassStr;
                //パスワードの保存
                if (dispPassStr != null && !dispPassStr.equals("")) {
                    try {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                        SharedPreferences.Editor editor = preferences.edit();
                        // Encrypting and setting the flag in one commit tells init to decrypt on
                        // the next load.
                        editor.putString(mPrefKey, EncryptUtil.encrypt(dispPassStr));
                        editor.putBoolean(mPrefEncKey, true);
                        editor.commit();
                    } catch (Exception e) {
                        YgoLog.e(TAG, e.getMessage());
                        Toast.makeText(getContext(), "データの保存に失敗しました・・・", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //パスワードが空の場合は削除のみ
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                    SharedPreferences.Editor editor = preferences.edit();
                    // Clearing stores an empty string and drops the flag, so the next load skips
                    // decryption.
                    editor.putString(mPrefKey, "");
                    editor.putBoolean(mPrefEncKey, false);
                    editor.commit();
                }
                // Runs only when the text changed, so an unchanged password leaves the summary as
                // is.
                setSummary(getPassSummary(mPassStr));
            }
        }
    }

    /**
     * Null or empty gives the default summary, itself null when init resolved none; otherwise one
     * asterisk per character, e.g. six for a 6-character password.
     */
    private String getPassSummary(String passStr) {
        if (passStr == null || passStr.equals("")) {
            return mDefaultSummaryKey;
        } else {
            int count = passStr.length();
            char[] c = new char[count];
            for (int i = 0; i < count; i++) {
                c[i] = '*';
            }
            return new String(c);
        }
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        //復号した文字列をセット
        if (mPassStr != null && !mPassStr.equals("")) {
            mPassText.setText(mPassStr);
        } else {
            mPassText.setText("");
        }
    }
}

/*
 * Copies the app's golf.db database to a fixed folder on external storage and returns at once to
 * the calling activity. The result carries the copy's path and the stored account username,
 * password and token. The activity never stays on screen, because finish is called in every case.
 */
package com.nordatra.golf.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;

import com.nordatra.golf.R;
import com.nordatra.golf.util.FileUtil;

public class InteractDataActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interact_data);

        Intent result = new Intent();

        try {
            // The source is the app's private database file and the target is a fixed path under
            // external storage.
            String internal_path = getDatabasePath("golf.db").getAbsolutePath();
            String interact_path = Environment.getExternalStorageDirectory()
                    + "/yourgolf/golf.db";
            FileUtil.copyFile(getApplicationContext(), internal_path, interact_path);

            SharedPreferences preferences = PreferenceManager
                    .getDefaultSharedPreferences(this);
            String username = preferences.getString(
                    getString(R.string.yourgolf_account_username_key), "");
            String password = preferences.getString(
                    getString(R.string.yourgolf_account_password_key), "");
            String token = preferences.getString(
                    getString(R.string.yourgolf_account_auth_token_key), "");

            // Missing account values are passed on as empty strings, because of the defaults
            // above.
            result.putExtra("data_path", interact_path);
            result.putExtra("email", username);
            result.putExtra("pass", password);
            result.putExtra("token", token);
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            Log.e("InteractDataActivity", e + "");
            // Any failure, including a failed copy, returns RESULT_CANCELED with no extras.
            setResult(RESULT_CANCELED);
        }

        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

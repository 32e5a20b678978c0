/*
 * Shows the account preference screen loaded from an XML resource, under a header whose back
 * button closes it through onBackPressed; in the Puma theme an extra OK button does the same.
 * onCreate reads the mode extra before initSetting, which compares against it. initSetting must
 * run before the listeners are attached, because it is where the buttons are looked up. While
 * resumed, the activity listens to shared preferences and copies a non-empty owner name into the
 * database. A RESULT_OK from a launched activity with the activation flag set opens the activation
 * dialog.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.YgoLog;

public class GolfSettingsDetail extends PreferenceActivity  implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener, View.OnClickListener {
	private static final int MAX_ID_LENGTH = 30;
	private GolfDatabase mDb;

	private Button btnBack;
	private Button btnOk;

	private String mMode;
	boolean isPuma;

	private static final int DIALOG_ACTIVATION = 0;
	private static final int DIALOG_MESSAGE = 1;
	private String mDlgTitle;
	private String mDlgMsg;
	private String TAG = "GolfSettingsDetail" + "-golf";

	/**
	 * method onCreate
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		YgoLog.i(TAG, "onCreate");


		isPuma = GolfApplication.isPuma(); 
		if(isPuma) {
			GolfApplication.setPumaTheme(this);
		} else {
			getWindow().setBackgroundDrawableResource(R.drawable.login_background_repeat);
		}

		//get extras
		Bundle bundle = getIntent().getExtras();
		// The launching intent must carry this extra; initSetting calls equals on it, so a missing
		// mode fails there.
		mMode = bundle.getString(getString(R.string.setting_detail_mode));

		//open database
		mDb = GolfDatabase.getInstance(this);

		//display PreferenceScreen
		initSetting();

		// A zero (transparent) cache color hint stops the list from painting an opaque background
		// over the window background while scrolling.
		getListView().setCacheColorHint(0);
		getListView().setDivider(null);
		getListView().setDividerHeight(3);
		Distance.SetHeader(this, true,	false, getString(R.string.setting_category_oobgolf_account)); 

		// btnBack was looked up in initSetting. btnOk is looked up and wired only for the Puma
		// layout, so in other cases it stays null.
		btnBack.setOnClickListener(this);
		if(isPuma) {
			btnOk.setOnClickListener(this);
		}
	}

	/**
	 * Setting activity layout and header buttons
	 */
	private void initSetting() {
		addPreferencesFromResource(R.xml.setting_detail_oobgolf);
		if(isPuma) {
			setContentView(R.layout.preference_title_oob);
		} else {
			setContentView(R.layout.preference_title);
		}

		if (mMode.equals(getString(R.string.setting_oobgolf_key))) {
			YgoLog.i(TAG, "initSetting");
			InputFilter[] inputFilter = new InputFilter[1];
			inputFilter[0] = new InputFilter.LengthFilter(MAX_ID_LENGTH);
		}

		btnBack = (Button) findViewById(R.id.btMenu);

		if(isPuma) {
			btnOk = (Button) findViewById(R.id.btnOk);
		}
	}

	/**
	 * method setSummary
	 * @param pref
	 */
	private void setSummary(Preference pref){
		SharedPreferences pref_flag = PreferenceManager.getDefaultSharedPreferences(this);

		String preText = pref_flag.getString(pref.getKey(), "");
		if(!preText.equals("")){
			pref.setSummary(preText);
		}
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		return false;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Both header buttons take the same exit path.
		if(id == R.id.btMenu || id == R.id.btnOk) {
			onBackPressed();
		}
	}

	/**
	 * When preference changed
	 * @param pref
	 * @param key 
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
		String value;
		// Only the owner-name key is acted on; changes to any other key are ignored.
		if(key.equals(getString(R.string.key_owner_name))){
			value = pref.getString(key, "");

			// By the time this runs, the empty name is already stored in preferences; this branch
			// only skips the database write and warns the user.
			if (value.length() == 0) {
				Toast.makeText(this, R.string.cannnot_set_name_of_length_zero, Toast.LENGTH_SHORT).show();
			} else {
				mDb.insertOrUpdateOwner(value);
			}
		}
	}

	@Override
	protected void onResume(){
		super.onResume();

		// The listener is registered here and removed in onPause, so edits reach it only while
		// this screen is in the foreground; the two calls must stay paired.
		getPreferenceScreen().getSharedPreferences()
		.registerOnSharedPreferenceChangeListener(this);

	}

	@Override
	protected void onPause(){
		super.onPause();

		getPreferenceScreen().getSharedPreferences()
		.unregisterOnSharedPreferenceChangeListener(this);
	}

	/**
	 * When finished preference activity
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		SharedPreferences prefs;

		//get SharedPreferences instance
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		//if precondition is OK,
		if(resultCode == RESULT_OK){
			// The flag defaults to false, so the dialog opens only when the result is OK and the
			// flag was explicitly set.
			if(prefs.getBoolean(getString(R.string.yourgolf_account_check_activation_key), false)){
				showDialog(DIALOG_ACTIVATION);
			}
		}
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		AlertDialog alertDlg;

		switch(id){
		case DIALOG_ACTIVATION:
			break;
		// The message dialog takes its title and text from mDlgTitle and mDlgMsg, which must be
		// set before showDialog is called; the activation dialog needs no refresh.
		case DIALOG_MESSAGE:
			alertDlg = (AlertDialog)dialog;
			alertDlg.setTitle(mDlgTitle);
			alertDlg.setMessage(mDlgMsg);
			break;
		default:
			break;
		}

		super.onPrepareDialog(id, dialog);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		finish();
	}

	@Override
	protected void onDestroy() {
		// Views are cleaned up before super.onDestroy, while the layout can still be found.
		CleanUpUtil.cleanupView(findViewById(R.id.golf_setting_layout));
		super.onDestroy();
		System.gc();
	}
}

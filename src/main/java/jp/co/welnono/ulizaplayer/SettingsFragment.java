/*
 * Builds the settings screen from R.xml.preferences. It wires the restore-defaults entry to a
 * confirmation dialog and shows the version in a preference title. Unless RemoteEnv reports
 * streaming-only mode, it asks PlayerProvider for movie rows whose download_status is not 3. If
 * any exist, the whole screen is disabled and an info dialog is shown. mHandler is filled in by
 * SendLogClickListener.
 */
package jp.co.welnono.ulizaplayer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.welnono.ulizaplayer.android.support.v4.preference.PreferenceFragment;
import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.ResourceUtils;

public class SettingsFragment extends PreferenceFragment {
	static final String TAG = SettingsFragment.class.getSimpleName();

	/**
	 * Passed as the selection to PlayerProvider.query, so every row with download_status other
	 * than 3 counts.
	 */
	private static final String SELECTION_OF_STATUS_DOWNLOADING = "( NOT download_status=3)";

	/**
	 * Package-private so that SendLogClickListener can assign it.
	 */
	Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
		Log.enter(TAG, "onCreate", "");
        super.onCreate(savedInstanceState);
        init();
    }

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) { 
		Log.enter(TAG, "onViewCreated", "");
	    super.onViewCreated(view, savedInstanceState);

	    setupSubmitButton((ViewGroup)view);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Log.enter(TAG, "onActivityCreated", "");
		super.onActivityCreated(savedInstanceState);

		setHasOptionsMenu(true);

		// モード設定が [ダウンロード＆視聴] 済みか判定
		if (RemoteEnv.isStreamingOnly()) {
			return;
		}

		Cursor c = getActivity().getContentResolver().query(PlayerContract.Movie.CONTENT_URI, null, SELECTION_OF_STATUS_DOWNLOADING, null, null);
		// moveToFirst is true only when at least one row matched. A null cursor is treated like no
		// rows, which leaves the screen enabled.
		if((c != null) && c.moveToFirst()) {
			Log.v(TAG, "AlartDownloading: count="+c.getCount());
			getPreferenceScreen().setEnabled(false);
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage(R.string.dlg_settings_alert_downloading);
			builder.setIcon(android.R.drawable.ic_dialog_info);
			// OK only dismisses the dialog, and the screen stays disabled while this fragment is
			// shown.
			builder.setPositiveButton(android.R.string.ok, null);
			builder.show();
		} else {
			getPreferenceScreen().setEnabled(true);
		}
		if (c != null) {
			c.close();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		Log.enter(TAG, "onCreateOptionsMenu", "");

	    super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		Log.enter(TAG, "onPrepareOptionsMenu", "");

		super.onPrepareOptionsMenu(menu);
	}

	@Override 
	public void onDestroyView() {
		Log.enter(TAG, "onDestroyView", "");
	    super.onDestroyView();
	}

	/**
	 * Returns true to mark the click handled. Settings change only if OK is pressed in the dialog.
	 */
	private boolean onPreferenceClickRestoreDefaultSettings(Preference preference) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(R.string.dlg_settings_confirm_restore);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
				Log.enter(TAG, "onClick", "");
				restoreDefaultSettings();
		    }
		});
		builder.setNegativeButton(android.R.string.cancel, null);
		builder.show();
		return true;
	}

	private void restoreDefaultSettings() {
        // 1. PreferenceManager に保存されている設定をクリアする
		PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().clear().commit();
		PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().clear().apply();

        // 2. 画面にデフォルト値を表示する
        PreferenceManager.setDefaultValues(getActivity(), R.xml.preferences, true);

        // 3. リロードして設定画面を表示し直す
        reloadPref();

		Log.v(TAG, "Restored default-settings");
	}

	/**
	 * Called from onCreate and from reloadPref. Each call adds preferences from the resource
	 * again, so a reload must empty the screen first.
	 */
	private void init() {
        addPreferencesFromResource(R.xml.preferences);

        findPreference(getString(R.string.pref_key_restore_default_settings)).setOnPreferenceClickListener(
                new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                		Log.enter(TAG, "onPreferenceClick", "");
                        return onPreferenceClickRestoreDefaultSettings(preference);
                    }
                }
        );

		String versionCode, versionName;
		// Both values are read by resource name. If either is empty, both fall back to fixed
		// constants, so the title always shows a name and a code.
		versionCode = ResourceUtils.getString(getActivity(), "ulizaplayer.app.VERSION_CODE");
		versionName = ResourceUtils.getString(getActivity(), "ulizaplayer.app.VERSION_NAME");
		if(TextUtils.isEmpty(versionCode) || TextUtils.isEmpty(versionName)) {
			versionCode = String.valueOf(25101);
			versionName = "2.5.1";
		}
		Preference verDisPref = findPreference(getString(R.string.pref_key_version_display));
		verDisPref.setTitle(getString(R.string.pref_version_display, versionName, versionCode));
	}

    /**
     * Clears the screen before init so that entries are not duplicated. The check skips removeAll
     * when there is no screen or it is already empty.
     */
    private void reloadPref() { 
    	if(getPreferenceScreen() != null && getPreferenceScreen().getPreferenceCount()>0) {
    		getPreferenceScreen().removeAll();
    	}
        init();
    }

    private void setupSubmitButton(ViewGroup view) {
    	Log.enter(TAG, "setupSubmitButton", "");
    }
}

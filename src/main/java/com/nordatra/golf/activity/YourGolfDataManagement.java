/*
 * Offers backup and restore of the user's data, each behind a confirmation dialog whose listeners
 * are separate classes. The work runs in run() on a thread started by showLoading, and run()
 * chooses backup or restore from mode, so mode must hold DIALOG_BACKUP or DIALOG_RESTORE before
 * showLoading is called. run() posts the reply text to handler. The success field is shared
 * between the worker thread and showMessage, which turns it into the result dialog's title.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.api.BackupManager;
import com.nordatra.golf.api.RestoreManager;
import com.nordatra.golf.util.ErrorLogger;
import com.nordatra.golf.util.ViewCleaner;

public class YourGolfDataManagement extends GolfActivity
		implements View.OnClickListener, Runnable {
	private static final int DIALOG_BACKUP = 1;
	private static final int DIALOG_RESTORE = 2;
	private static final int DIALOG_DISPLAY_RESULT = 3;

	private GolfApplication app;
	ProgressDialog progressDialog;
	int mode;
	private String title;
	private String message;
	private boolean success;
	private Handler handler = new DataManagementHandler(this);

	/**
	 * Blocks the screen with a non-cancelable spinner while the worker thread runs.
	 */
	final void showLoading() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(getString(R.string.msg_now_loading));
		progressDialog.show();
		new Thread(this).start();
	}

	/**
	 * The title is success or error, taken from the flag the last run() set; dialog 3 is
	 * DIALOG_DISPLAY_RESULT.
	 */
	final void showMessage(String message) {
		this.message = message;
		if (success) {
			title = getString(R.string.success);
		} else {
			title = getString(R.string.error);
		}
		showDialog(3);
	}

	@Override
	public void onClick(View widget) {
		// Each row opens its confirmation dialog, id 1 for backup and id 2 for restore.
		switch (widget.getId()) {
		case R.id.yourgolf_data_management_backup_layout:
			showDialog(1);
			return;
		case R.id.yourgolf_data_management_restore_layout:
			showDialog(2);
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yourgolf_data_management);
		app = ((GolfApplication) getApplication());
		((LinearLayout) findViewById(R.id.yourgolf_data_management_backup_layout)).setOnClickListener(this);
		((LinearLayout) findViewById(R.id.yourgolf_data_management_restore_layout)).setOnClickListener(this);
	}

	/**
	 * Builds each dialog once per id and returns null for any other id.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_BACKUP:
			return new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle(R.string.yourgolf_data_management_dialog_title)
					.setMessage(R.string.yourgolf_data_management_backup_dialog)
					.setPositiveButton(R.string.yourgolf_data_management_backup, new BackupConfirmListener(this))
					.setNegativeButton(R.string.cancel, new BackupCancelListener(this))
					.create();
		case DIALOG_RESTORE:
			return new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle(R.string.yourgolf_data_management_dialog_title)
					.setMessage(R.string.yourgolf_data_management_restore_dialog)
					.setPositiveButton(R.string.yourgolf_data_management_restore, new RestoreConfirmListener(this))
					.setNegativeButton(R.string.cancel, new RestoreCancelListener(this))
					.create();
		case DIALOG_DISPLAY_RESULT:
			return new AlertDialog.Builder(this)
					.setIcon(R.drawable.alert_dialog_icon)
					.setTitle(title).setMessage(message)
					.setPositiveButton(R.string.ok, new ResultOkListener(this))
					.create();
		}
		return null;
	}

	@Override
	protected void onDestroy() {
		app.onActivityDestroyed();
		app.releaseResources();
		ViewCleaner.clean(findViewById(R.id.yourgolf_data_management));
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		app.onActivityPaused();
		super.onPause();
	}

	/**
	 * success is reset first, so an exception or a mode outside both cases leaves it false.
	 */
	@Override
	public void run() {
		String msg = "";
		success = false;
		switch (mode) {
			case DIALOG_BACKUP:
			{
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
				// The backup is tied to the stored username, or to empty text when none is stored.
				String accountName = preferences.getString(getString(R.string.yourgolf_account_username_key), "");
				BackupManager backupManager = new BackupManager(this);
				try {
					msg = backupManager.backup(accountName);
					success = backupManager.isSuccess();
					break;
				} catch (Exception e) {
					ErrorLogger.log(e);
					msg = getString(R.string.backup_error_unkonwn);
					break;
				}
			}
			case DIALOG_RESTORE:
			{
				RestoreManager restoreManager = new RestoreManager(this);
				try {
					msg = restoreManager.restore();
					success = restoreManager.isSuccess();
					break;
				} catch (Exception e) {
					ErrorLogger.log(e);
					msg = getString(R.string.restore_error_unkonwn);
					break;
				}
			}
		}
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("msg", msg);
		// Only the text is bundled; the success flag travels through the field instead.
		message.setData(bundle);
		handler.sendMessage(message);
	}
}

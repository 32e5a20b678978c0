/*
 * Lets the user change account details in one of three modes read from the launching intent: mode
 * 0 takes an email address twice and sends it with the saved password, modes 1 and 2 take a new
 * password twice, and mode 2 hides the current-password section. Each list row opens an input
 * dialog, and validateEmail or validatePassword check the entries, write the row summary and
 * refresh the OK button. OK shows a progress dialog and starts a worker thread whose run() sends
 * the request and posts the reply text and success flag to a Handler. The fields title, message
 * and resultType feed one reusable message dialog.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.api.AccountApi;
import com.nordatra.golf.util.CharacterFilter;
import com.nordatra.golf.util.ViewCleaner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as its own click, list-item and Runnable target, so run() executes on the thread started by
 * startSave.
 */
public class YourGolfAccountUpdate extends GolfActivity
		implements View.OnClickListener, AdapterView.OnItemClickListener, Runnable {
	/**
	 * These values serve both as the mode read from the intent (0, 1, 2) and as dialog ids; 3 is
	 * the message dialog id, which showMessage passes as the literal 3.
	 */
	private static final int DIALOG_DISPLAY_CURRENT_EMAIL = 0;
	private static final int DIALOG_DISPLAY_NEW_EMAIL = 1;
	private static final int DIALOG_DISPLAY_CURRENT_PASSWORD = 2;
	private static final int DIALOG_DISPLAY_ERROR_MESSAGE = 3;
	/**
	 * Dialog ids for the password rows in modes 1 and 2; they equal list positions 0 and 1, the
	 * same numbers as the email row ids, and onCreateDialog tells them apart by mode.
	 */
	private static final int DIALOG_DISPLAY_NEW_PASSWORD = 0;
	private static final int DIALOG_DISPLAY_NEW_PASSWORD_CONFIRM = 1;
	/**
	 * resultType values choosing the message dialog title; RESULT_WARNING is 0, so both the
	 * field's default and the value set in onCreate mean warning.
	 */
	private static final int RESULT_SUCCESS = 1;
	private static final int RESULT_ERROR = 2;
	private static final int RESULT_WARNING = 0;

	private GolfApplication app;
	private AccountApi accountManager;
	Resources resources;
	private Button cancelButton;
	private TextView currentEmailLabel;
	private RelativeLayout currentLayout;
	private TextView currentEmailSummary;
	private TextView currentEmailTitle;
	private TextView currentLabel;
	TextView currentSummary;
	private TextView currentTitle;
	EditText firstInput;
	private EditText confirmInput;
	/**
	 * updateOkButton enables OK only while this is true, and bindViews sets it true up front in
	 * mode 2.
	 */
	boolean currentHidden;
	/**
	 * Read once in onCreate; every switch on it treats 0 as the email case and 1 and 2 as password
	 * cases.
	 */
	int mode;
	private TextView newLabel;
	private ListView newList;
	private TextView noteText;
	private Button okButton;
	ProgressDialog progressDialog;
	private ArrayAdapter adapter;
	/**
	 * Receives the Message that run() posts with the keys "msg" and "result".
	 */
	private Handler handler = new UpdateHandler(this);

	private String message;
	/**
	 * Read by loadSavedPassword, empty text when none is stored; mode 0 sends it along with the
	 * new email.
	 */
	String savedPassword;
	private String title;
	/**
	 * Set to RESULT_WARNING in onCreate and to success or error by showResult; it keeps the last
	 * value set, and showMessage reads it for the title.
	 */
	int resultType;
	EditText passwordInput;

	/**
	 * Returns fallback for null or empty input, so an emptied row shows its hint text again.
	 */
	private String orDefault(String value, String fallback) {
		if (value == null || value.equals("")) {
			return fallback;
		}
		return value;
	}

	/**
	 * Writes the row summary for a list position: mode 0 shows the typed email or the row hint,
	 * modes 1 and 2 show one asterisk per character or the hint, and any other mode shows the raw
	 * value. For example, in mode 1 "golf99" at position 0 becomes "******", while "" falls back
	 * to the password hint. The position is compared with DIALOG_DISPLAY_CURRENT_EMAIL only
	 * because both are 0; any non-zero position gets the confirm hint.
	 */
	private void setItemValue(int position, String value) {
		String newValue = "";
		switch (mode) {
		case DIALOG_DISPLAY_CURRENT_EMAIL:
			if (position == DIALOG_DISPLAY_CURRENT_EMAIL) {
				newValue = orDefault(
						value,
						resources
								.getString(R.string.yourgolf_account_username_summary));
			} else {
				newValue = orDefault(
						value,
						resources
								.getString(R.string.yourgolf_account_username_confirm_summary));
			}
			break;
		case DIALOG_DISPLAY_NEW_EMAIL:
		case DIALOG_DISPLAY_CURRENT_PASSWORD:
			if (position == DIALOG_DISPLAY_CURRENT_EMAIL) {
				newValue = maskedOrDefault(
						value,
						resources
								.getString(R.string.yourgolf_account_password_summary));
			} else {
				newValue = maskedOrDefault(
						value,
						resources
								.getString(R.string.yourgolf_account_password_confirm_summary));
			}
			break;
		default:
			newValue = value;
			break;
		}
		((AccountItem) adapter.getItem(position)).setSummary(newValue);
		// The rows read AccountItem summaries through the adapter, so the adapter must be told to
		// redraw after the change.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Sets resultType before showMessage so the title reads success or error instead of warning.
	 */
	void showResult(String msg, boolean succeeded) {
		if (succeeded) {
			resultType = RESULT_SUCCESS;
		} else {
			resultType = RESULT_ERROR;
		}
		showMessage(msg);
	}

	/**
	 * Replaces each character with '*', so "abc12" becomes "*****"; null or empty input yields
	 * fallback unchanged.
	 */
	final String maskedOrDefault(String value, String fallback) {
		if (value == null || value.equals("")) {
			return fallback;
		}
		char[] chars = new char[value.length()];
		for (int currentChar = 0; currentChar < chars.length; currentChar++) {
			chars[currentChar] = '*';
		}
		return new String(chars);
	}

	/**
	 * Checks the email entered for row 0 or 1 against the other row's entry. A format warning
	 * takes precedence, and the mismatch warning appears only when the other row already holds
	 * text, so the first of the two entries never triggers it. The summary and the OK button are
	 * updated even when a warning is shown.
	 */
	void validateEmail(int position) {
		String current = "";
		String other = "";
		if (position == DIALOG_DISPLAY_CURRENT_EMAIL) {
			current = firstInput.getText().toString();
			other = confirmInput.getText().toString();
		} else {
			current = confirmInput.getText().toString();
			other = firstInput.getText().toString();
		}

		Pattern pattern = Pattern.compile("[\\w\\.\\-]+@(?:[\\w\\-]+\\.)+[\\w\\-]+");
		Matcher matcher = pattern.matcher(current);
		if (!matcher.matches()) {
			String warning = resources
					.getString(R.string.yourgolf_account_invalid_email);
			showMessage(warning);
		} else {
			if (other != null && !other.equals("")) {
				boolean identical = current.equals(other);
				if (!identical) {
					String warning = resources
							.getString(R.string.yourgolf_account_email_unmatch);
					showMessage(warning);
				}
			}
		}
		setItemValue(position, current);
		updateOkButton();
	}

	/**
	 * Same flow as validateEmail, applied to the password rows with their own pattern and
	 * messages.
	 */
	void validatePassword(int position) {
		String current = "";
		String other = "";
		if (position == DIALOG_DISPLAY_CURRENT_EMAIL) {
			current = firstInput.getText().toString();
			other = confirmInput.getText().toString();
		} else {
			current = confirmInput.getText().toString();
			other = firstInput.getText().toString();
		}

		// At least 6 characters, each a letter, digit, underscore, dot or hyphen; "abc12" fails on
		// length and "abc 123" on the space.
		Pattern pattern = Pattern.compile("[a-zA-Z0-9_.-]{6,}");
		Matcher matcher = pattern.matcher(current);
		if (!matcher.matches()) {
			String string = resources
					.getString(R.string.yourgolf_account_invalid_password);
			showMessage(string);
		} else if (other != null && !other.equals("")) {
			boolean identical = current.equals(other);
			if (!identical) {
				String string = resources
						.getString(R.string.yourgolf_account_password_unmatch);
				showMessage(string);
			}
		}
		setItemValue(position, current);
		updateOkButton();
	}

	/**
	 * Looks up the layout views and wires the click listeners; it must run after mode is set
	 * because it branches on mode.
	 */
	private void bindViews() {
		currentEmailLabel = (TextView) findViewById(R.id.yourgolf_account_current_email_label);
		currentEmailTitle = (TextView) findViewById(R.id.yourgolf_account_current_email_title);
		currentEmailSummary = (TextView) findViewById(R.id.yourgolf_account_current_email_summary);

		newLabel = (TextView) findViewById(R.id.yourgolf_account_new_label);
		newList = (ListView) findViewById(R.id.yourgolf_account_new_list);

		currentLabel = (TextView) findViewById(R.id.yourgolf_account_current_label);
		currentLayout = (RelativeLayout) findViewById(R.id.yourgolf_account_current_layout);

		// In mode 2 currentTitle, currentSummary and passwordInput stay null; populateLabels skips
		// them in this mode, and dialog 2 opens only from a click on the hidden layout, whose
		// listener is set only in the other branch.
		if (mode == DIALOG_DISPLAY_CURRENT_PASSWORD) {
			currentLabel.setVisibility(View.GONE);
			currentLayout.setVisibility(View.GONE);
			currentHidden = true;
		} else {
			currentTitle = (TextView) findViewById(R.id.yourgolf_account_current_title);
			currentSummary = (TextView) findViewById(R.id.yourgolf_account_current_summary);
			currentLayout.setOnClickListener(this);
			currentHidden = false;
			passwordInput = new EditText(this);
		}

		noteText = (TextView) findViewById(R.id.yourgolf_account_note);
		okButton = (Button) findViewById(R.id.yourgolf_account_ok);
		cancelButton = (Button) findViewById(R.id.yourgolf_account_cancel);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		// Created in code rather than inflated, these serve as the views of the row dialogs, so
		// their text persists between openings and is what run() reads.
		firstInput = new EditText(this);
		confirmInput = new EditText(this);
	}

	/**
	 * Stores the text, picks the title from resultType and opens dialog 3; onPrepareDialog copies
	 * title and message into that dialog each time it is shown. A resultType outside the three
	 * cases leaves the previous title.
	 */
	final void showMessage(String message) {
		this.message = message;

		switch (resultType) {
		case RESULT_WARNING:
			title = resources.getString(R.string.warning);
			break;
		case RESULT_SUCCESS:
			title = resources.getString(R.string.success);
			break;
		case RESULT_ERROR:
			title = resources.getString(R.string.error);
			break;
		}

		showDialog(3);
	}

	/**
	 * Fills the labels for the mode; currentTitle and currentSummary are set only in modes 0 and
	 * 1, where bindViews found them. The username row shows the stored username, or empty text
	 * when none is stored.
	 */
	private void populateLabels() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		switch (mode) {
			case DIALOG_DISPLAY_CURRENT_EMAIL:
			{
				currentEmailLabel.setText(R.string.yourgolf_account_update_email_label_email);
				currentLabel.setText(R.string.yourgolf_account_update_email_current_item_label);
				currentTitle.setText(R.string.yourgolf_account_password);
				currentSummary.setText(R.string.yourgolf_account_password_summary);
				newLabel.setText(R.string.yourgolf_account_update_email_new_item_label);
				noteText.setText(R.string.yourgolf_account_update_email_note);
				break;
			}
			case DIALOG_DISPLAY_NEW_EMAIL:
			{
				currentEmailLabel.setText(R.string.yourgolf_account_username);
				currentLabel.setText(R.string.yourgolf_account_update_password_current_item_label);
				currentTitle.setText(R.string.yourgolf_account_password);
				currentSummary.setText(R.string.yourgolf_account_password_summary);
				newLabel.setText(R.string.yourgolf_account_update_password_new_item_label);
				noteText.setText(R.string.yourgolf_account_update_password_note);
				break;
			}
			case DIALOG_DISPLAY_CURRENT_PASSWORD:
			{
				currentEmailLabel.setText(R.string.yourgolf_account_username);
				newLabel.setText(R.string.yourgolf_account_overwirte_password_new_item_label);
				noteText.setText(R.string.yourgolf_account_overwirte_password_note);
				break;
			}
		}
		currentEmailTitle.setText(R.string.yourgolf_account_username);
		currentEmailSummary.setText(preferences.getString(resources.getString(R.string.yourgolf_account_username_key), ""));
	}

	private void loadSavedPassword() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		savedPassword = preferences.getString(resources.getString(R.string.yourgolf_account_password_key), "");
	}

	/**
	 * Builds two rows per mode: email plus confirm in mode 0, password plus confirm in modes 1 and
	 * 2. Row order defines the positions that onItemClick passes on as dialog ids.
	 */
	private void setupList() {
		List<AccountItem> list = new ArrayList();
		switch (mode) {
			case DIALOG_DISPLAY_CURRENT_EMAIL:
			{
				list.add(new AccountItem(this, R.string.yourgolf_account_username, R.string.yourgolf_account_username_summary));
				list.add(new AccountItem(this, R.string.yourgolf_account_username_confirm, R.string.yourgolf_account_username_confirm_summary));
				break;
			}
			case DIALOG_DISPLAY_NEW_EMAIL:
			case DIALOG_DISPLAY_CURRENT_PASSWORD:
			{
				list.add(new AccountItem(this, R.string.yourgolf_account_password, R.string.yourgolf_account_password_summary));
				list.add(new AccountItem(this, R.string.yourgolf_account_password_confirm, R.string.yourgolf_account_password_confirm_summary));
				break;
			}
		}
		adapter = new AccountItemAdapter(this, this, list);
		newList.setAdapter(adapter);
		newList.setOnItemClickListener(this);
	}

	/**
	 * Blocks the screen with a non-cancelable spinner, then starts run() on a new thread.
	 */
	private void startSave() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(resources.getString(R.string.msg_now_loading));
		progressDialog.show();
		new Thread(this).start();
	}

	/**
	 * OK is enabled only when both entries pass the mode's pattern, are equal and currentHidden is
	 * true; otherwise it gets the disabled drawable and stops taking clicks.
	 */
	final void updateOkButton() {
		switch (mode) {
			case DIALOG_DISPLAY_CURRENT_EMAIL:
			{
				if (emailsValidAndMatch() && currentHidden == true) {
					okButton.setBackgroundResource(R.drawable.square_btn1_selector);
					okButton.setClickable(true);
					break;
				}
				okButton.setBackgroundResource(R.drawable.square_btn1_disabled);
				okButton.setClickable(false);
				break;
			}
			case DIALOG_DISPLAY_NEW_EMAIL:
			case DIALOG_DISPLAY_CURRENT_PASSWORD:
			{
				if (passwordsValidAndMatch() && currentHidden == true) {
					okButton.setBackgroundResource(R.drawable.square_btn1_selector);
					okButton.setClickable(true);
					break;
				}
				okButton.setBackgroundResource(R.drawable.square_btn1_disabled);
				okButton.setClickable(false);
				break;
			}
		}
	}

	/**
	 * True only when both entries match the pattern and are equal; empty entries fail the pattern,
	 * so the result is false before anything is typed.
	 */
	private boolean emailsValidAndMatch() {
		String first = firstInput.getText().toString();
		String second = confirmInput.getText().toString();
		Pattern pattern = Pattern.compile("[\\w\\.\\-]+@(?:[\\w\\-]+\\.)+[\\w\\-]+");
		Matcher firstMatcher = pattern.matcher(first);
		Matcher secondMatcher = pattern.matcher(second);
		return firstMatcher.matches() && secondMatcher.matches() ? first.equals(second) : false;
	}

	/**
	 * Password counterpart: "tee_off" typed twice returns true, while "tee_off" and "tee_of"
	 * return false.
	 */
	private boolean passwordsValidAndMatch() {
		String first = firstInput.getText().toString();
		String second = confirmInput.getText().toString();
		Pattern pattern = Pattern.compile("[a-zA-Z0-9_.-]{6,}");
		Matcher firstMatcher = pattern.matcher(first);
		Matcher secondMatcher = pattern.matcher(second);
		boolean valid = firstMatcher.matches() && secondMatcher.matches() ? first.equals(second) : false;
		return valid;
	}

	@Override
	public void onClick(View widget) {
		// Cancel closes without saving, the current-password row opens dialog 2, and OK reaches
		// here only while updateOkButton leaves it clickable.
		switch (widget.getId()) {
		case R.id.yourgolf_account_cancel:
			finish();
			return;
		case R.id.yourgolf_account_current_layout:
			showDialog(2);
			return;
		case R.id.yourgolf_account_ok:
			startSave();
			return;
		}
	}

	/**
	 * Order matters: mode is read before bindViews and populateLabels branch on it, resources
	 * before populateLabels and loadSavedPassword use it, and setupList needs newList from
	 * bindViews. updateOkButton runs last, and since the empty entries fail the patterns, OK
	 * starts disabled.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yourgolf_account_update);
		mode = getIntent().getExtras().getInt(getString(R.string.yourgolf_account_update_mode));
		app = (GolfApplication) getApplication();
		resources = getResources();
		accountManager = new AccountApi(this);
		bindViews();
		populateLabels();
		resultType = RESULT_WARNING;
		title = "";
		loadSavedPassword();
		setupList();
		updateOkButton();
	}

	/**
	 * Builds each dialog once per id, and what an id means depends on mode. Mode 0 uses ids 0 and
	 * 1 for email entries limited to 100 characters, while modes 1 and 2 use them for masked
	 * password entries limited to 32. Id 2 asks for the current password and id 3 is the message
	 * dialog; any other combination returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		InputFilter[] filters;
		switch(mode) {
			case DIALOG_DISPLAY_CURRENT_EMAIL:
			{
				switch (id) {
					case DIALOG_DISPLAY_CURRENT_EMAIL:
					{
						filters = new InputFilter[] {
							new InputFilter.LengthFilter(100),
							new CharacterFilter()
						};
						firstInput.setFilters(filters);
						firstInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
						return new AlertDialog.Builder(this)
								.setIcon(R.drawable.alert_dialog_icon)
								.setTitle(R.string.yourgolf_account_username)
								.setView(firstInput)
								.setPositiveButton(R.string.ok, new UsernameOkListener2(this))
								.setNegativeButton(R.string.cancel, new UsernameCancelListener2(this))
								.create();
					}
					case DIALOG_DISPLAY_NEW_EMAIL:
					{
						filters = new InputFilter[] {
								new InputFilter.LengthFilter(100),
								new CharacterFilter()
						};
						confirmInput.setFilters(filters);
						confirmInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
						return new AlertDialog.Builder(this)
								.setIcon(R.drawable.alert_dialog_icon)
								.setTitle(R.string.yourgolf_account_username_confirm)
								.setView(confirmInput)
								.setPositiveButton(R.string.ok, new UsernameConfirmOkListener2(this))
								.setNegativeButton(R.string.cancel, new UsernameConfirmCancelListener2(this))
								.create();
					}
					case DIALOG_DISPLAY_CURRENT_PASSWORD:
					{
						filters = new InputFilter[] {
								new InputFilter.LengthFilter(32),
								new CharacterFilter()
						};
						passwordInput.setFilters(filters);
						passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
						passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
						return new AlertDialog.Builder(this)
								.setIcon(R.drawable.alert_dialog_icon)
								.setTitle(R.string.yourgolf_account_password)
								.setView(passwordInput)
								.setPositiveButton(R.string.ok, new PasswordOkListener2(this))
								.setNegativeButton(R.string.cancel, new PasswordCancelListener2(this))
								.create();
					}
					// Title and message here are only the initial values; onPrepareDialog
					// refreshes them on each later showing.
					case DIALOG_DISPLAY_ERROR_MESSAGE:
					{
						return new AlertDialog.Builder(this)
								.setIcon(R.drawable.alert_dialog_icon)
								.setTitle(title).setMessage(message)
								.setPositiveButton(R.string.ok, new MessageOkListener2(this))
								.create();
					}
				}
				break;
			}
			// Modes 1 and 2 share these dialogs; even for ids 2 and 3 their listener classes
			// differ from those of mode 0.
			case DIALOG_DISPLAY_NEW_EMAIL:
			case DIALOG_DISPLAY_CURRENT_PASSWORD:
			{
				switch (id) {
					case DIALOG_DISPLAY_NEW_PASSWORD:
					{
						filters = new InputFilter[] {
								new InputFilter.LengthFilter(32),
								new CharacterFilter()
						};
						firstInput.setFilters(filters);
						firstInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
						firstInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
						return new AlertDialog.Builder(this)
								.setIcon(R.drawable.alert_dialog_icon)
								.setTitle(R.string.yourgolf_account_password)
								.setView(firstInput)
								.setPositiveButton(R.string.ok, new NewPasswordOkListener(this))
								.setNegativeButton(R.string.cancel, new NewPasswordCancelListener(this))
								.create();
					}
					case DIALOG_DISPLAY_NEW_PASSWORD_CONFIRM:
					{
						filters = new InputFilter[] {
								new InputFilter.LengthFilter(32),
								new CharacterFilter()
						};
						confirmInput.setFilters(filters);
						confirmInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
						confirmInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
						return new AlertDialog.Builder(this)
								.setIcon(R.drawable.alert_dialog_icon)
								.setTitle(R.string.yourgolf_account_password_confirm)
								.setView(confirmInput)
								.setPositiveButton(R.string.ok, new PasswordConfirmOkListener2(this))
								.setNegativeButton(R.string.cancel, new PasswordConfirmCancelListener2(this))
								.create();
					}
					case DIALOG_DISPLAY_CURRENT_PASSWORD:
					{
						filters = new InputFilter[] {
								new InputFilter.LengthFilter(32),
								new CharacterFilter()
						};
						passwordInput.setFilters(filters);
						passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
						passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
						return new AlertDialog.Builder(this)
								.setIcon(R.drawable.alert_dialog_icon)
								.setTitle(R.string.yourgolf_account_password)
								.setView(passwordInput)
								.setPositiveButton(R.string.ok, new CurrentPasswordOkListener(this))
								.setNegativeButton(R.string.cancel, new CurrentPasswordCancelListener(this))
								.create();
					}
					case DIALOG_DISPLAY_ERROR_MESSAGE:
					{
						return new AlertDialog.Builder(this)
								.setIcon(R.drawable.alert_dialog_icon)
								.setTitle(title).setMessage(message)
								.setPositiveButton(R.string.ok, new ErrorMessageOkListener(this))
								.create();
					}
				}
				break;
			}
		}
		return null;
	}

	@Override
	protected void onDestroy() {
		// The application hooks run before the view tree under the root layout is cleaned, and
		// super.onDestroy() comes last.
		app.onActivityDestroyed();
		app.releaseResources();
		ViewCleaner.clean(findViewById(R.id.yourgolf_account_update));
		super.onDestroy();
	}

	/**
	 * The tapped row's position is used directly as the dialog id, so row 0 opens dialog 0 and row
	 * 1 opens dialog 1.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		showDialog(position);
	}

	@Override
	protected void onPause() {
		app.onActivityPaused();
		super.onPause();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Needed because showDialog reuses a dialog built earlier; without it a second message
		// would show the first one's text. Only the message dialog is refreshed.
		switch (id) {
		case DIALOG_DISPLAY_ERROR_MESSAGE:
			((AlertDialog) dialog).setTitle(title);
			((AlertDialog) dialog).setMessage(message);
			break;
		}
		super.onPrepareDialog(id, dialog);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			// Fit the list's height to the sum of its rows plus the margin.
			int height = 0;
			int position = 0;
			View childView;
			// getChildAt returns null past the last child, which ends the loop; two 60-pixel rows
			// plus a 10-pixel margin give 130.
			while ((childView = newList.getChildAt(position)) != null) {
				height += childView.getHeight();
				position++;
			}
			height += resources.getDimensionPixelSize(R.dimen.yourgolf_account_list_margin);
			// Setting the height only when it differs avoids requesting a new layout on every
			// focus change.
			if (newList.getHeight() != height) {
				newList.getLayoutParams().height = height;
				newList.requestLayout();
			}
		}
	}

	/**
	 * Runs on the thread from startSave. Mode 0 sends the new email with the saved password as
	 * request 1, mode 1 sends the shown username with the new password as request 1 and then
	 * request 3, and mode 2 sends them as request 2. The reply text goes under "msg" and
	 * accountManager.isSuccess() from the last request sent goes under "result".
	 */
	@Override
	public void run() {
		String msg = "";
		switch (mode) {
			case DIALOG_DISPLAY_CURRENT_EMAIL:
			{
				String newEmail = firstInput.getText().toString();
				String oldPassword = savedPassword;
				msg = accountManager.request(newEmail, oldPassword, 1);
				break;
			}
			case DIALOG_DISPLAY_NEW_EMAIL:
			{
				String oldEmail = currentEmailSummary.getText().toString();
				String newPassword = firstInput.getText().toString();
				msg = accountManager.request(oldEmail, newPassword, 1);
				// The second request is only sent when the first one succeeded.
				if (!accountManager.isSuccess()) {
					break;
				}
				msg = accountManager.request(oldEmail, newPassword, 3);
				break;
			}
			case DIALOG_DISPLAY_CURRENT_PASSWORD:
			{
				String email = currentEmailSummary.getText().toString();
				String newPassword = firstInput.getText().toString();
				msg = accountManager.request(email, newPassword, 2);
				break;
			}
		}
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("msg", msg);
		bundle.putBoolean("result", accountManager.isSuccess());
		message.setData(bundle);
		handler.sendMessage(message);
	}
}

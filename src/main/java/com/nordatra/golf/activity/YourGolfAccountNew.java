/*
 * Collects a new account's username, which must be an email address, and its password, each
 * entered twice, through four list rows that open input dialogs. Each accepted entry is written
 * straight to the default SharedPreferences, and the saved values are loaded back when the screen
 * is created. The Register, Login and Overwrite-password buttons become clickable only once both
 * pairs are valid and equal. Register first opens the user agreement and continues only on an OK
 * result. startRequest shows a progress dialog and runs run() on a new thread; run() picks an
 * AccountApi mode from pendingAction and sends the reply text and success flag to resultHandler. A
 * single message dialog, id 4, shows warnings and results, with its title chosen by resultStatus.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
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

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.api.AccountApi;
import com.nordatra.golf.util.CharacterFilter;
import com.nordatra.golf.util.ViewCleaner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YourGolfAccountNew extends GolfActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, Runnable {

    private GolfApplication app;

    private EditText usernameInput, usernameConfirmInput, passwordInput,
            passwordConfirmInput;
    private ListView accountList;
    private Button registerButton, cancelButton, loginButton,
            overwritePasswordButton;
    private ArrayAdapter fieldAdapter;

    private String username, usernameConfirm, password, passwordConfirm,
            dialogTitle, dialogMessage;
    private AccountApi accountApi;
    private Resources resources;

    /**
     * Receives the Message that run() sends from the worker thread, with the reply under "msg" and
     * the success flag under "result".
     */
    private Handler resultHandler = new ResultHandler(this);
    /**
     * A new progress dialog is created for every request in startRequest.
     */
    ProgressDialog progressDialog;

    // status 0: warning, 1: successful, 2: failed
    int resultStatus;

    // id of the clicked button, read by run()
    int pendingAction;

    /**
     * Returns the summary text when the value is null or empty. This way an unset field shows its
     * hint instead of a blank row.
     */
    private String valueOrDefault(String fieldValue, String summary) {
        return (fieldValue != null && !fieldValue.equals("")) ? fieldValue
                : summary;
    }

    /**
     * Recomputes the row text for one field: plain text for the username rows (0, 1) and asterisks
     * for the password rows (2, 3). Any other index passes the raw value, which fails when getItem
     * looks beyond the four rows. notifyDataSetChanged redraws the list with the new summary.
     */
    private void updateFieldItem(int fieldIndex, String fieldValue) {
        AccountField fieldItem;
        switch (fieldIndex) {
            case 0:
                fieldValue = valueOrDefault(fieldValue,
                        resources.getString(R.string.yourgolf_account_username_summary));
                break;

            case 1:
                fieldValue = valueOrDefault(fieldValue,
                        resources.getString(R.string.yourgolf_account_username_confirm_summary));
                break;

            case 2:
                fieldValue = maskIfSet(fieldValue,
                        resources.getString(R.string.yourgolf_account_password_summary));
                break;

            case 3:
                fieldValue = maskIfSet(fieldValue,
                        resources.getString(R.string.yourgolf_account_password_confirm_summary));
                break;
        }
        fieldItem = (AccountField) fieldAdapter.getItem(fieldIndex);
        fieldItem.setSummary(fieldValue);
        fieldAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the status so showMessageDialog uses the Success or Error title. resultStatus is not
     * reset here, so it also picks the title for later showMessageDialog calls.
     */
    void showResultMessage(String message, boolean status) {
        if (status)
            resultStatus = 1;
        else
            resultStatus = 2;
        showMessageDialog(message);
    }

    /**
     * Returns one '*' for each character, so "abc123" becomes "******". The length of the password
     * is still visible. Null or empty returns the summary.
     */
    private String maskIfSet(String fieldValue, String summary) {
        if (fieldValue != null && !fieldValue.equals("")) {
            char[] maskChar = new char[fieldValue.length()];
            for (int i = 0; i < maskChar.length; i++) {
                maskChar[i] = '*';
            }
            return new String(maskChar);
        } else {
            return summary;
        }
    }

    /**
     * Index 0 edits the username and any other index edits the confirmation; the opposite field is
     * the one compared against. The typed text is copied into the field before it is validated. So
     * an invalid entry still shows in the row and counts for updateButtonStates; only the
     * preference write depends on success.
     */
    void saveUsername(int fieldIndex) {
        String newUsername, oldUsername;
        String key = "";
        String secondaryKey = "";
        boolean success = true;
        if (fieldIndex == 0) {
            username = usernameInput.getText().toString();
            newUsername = username;
            oldUsername = usernameConfirm;
            key = resources.getString(R.string.yourgolf_account_username_key);
            secondaryKey = resources
                    .getString(R.string.yourgolf_account_username_confirm_key);
        } else {
            usernameConfirm = usernameConfirmInput.getText().toString();
            newUsername = usernameConfirm;
            oldUsername = username;
            key = resources
                    .getString(R.string.yourgolf_account_username_confirm_key);
            secondaryKey = resources
                    .getString(R.string.yourgolf_account_username_key);
        }
        Pattern emailPattern = Pattern
                .compile("[\\w\\.\\-]+@(?:[\\w\\-]+\\.)+[\\w\\-]+");
        Matcher matcher = emailPattern.matcher(newUsername);
        if (!matcher.matches()) {
            success = false;
            showMessageDialog(resources
                    .getString(R.string.yourgolf_account_invalid_email));
        } else if (oldUsername == null || oldUsername.equals("")) {
            success = true;
        } else {
            if (!newUsername.equals(oldUsername)) {
                success = false;
                showMessageDialog(resources
                        .getString(R.string.yourgolf_account_email_unmatch));
            } else {
                success = true;
            }
        }
        if (success) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this)
                    .edit();
            editor.putString(key, newUsername);
            // The other field's value is written back under its own key whenever it is set, so
            // both preferences are stored together once they agree.
            if (oldUsername != null && !oldUsername.equals("")) {
                editor.putString(secondaryKey, oldUsername);
            }
            editor.commit();
        }
        updateFieldItem(fieldIndex, newUsername);
        updateButtonStates();
    }

    /**
     * Same flow as saveUsername for the password pair: index 2 is the password and any other index
     * is the confirmation. The typed text is stored in the field even when it fails validation.
     */
    void savePassword(int fieldIndex) {
        String newPassword, oldPassword;
        String key = "";
        String secondaryKey = "";
        boolean success = true;
        if (fieldIndex == 2) {
            password = passwordInput.getText().toString();
            newPassword = password;
            oldPassword = passwordConfirm;
            key = resources.getString(R.string.yourgolf_account_password_key);
            secondaryKey = resources
                    .getString(R.string.yourgolf_account_password_confirm_key);
        } else {
            passwordConfirm = passwordConfirmInput.getText().toString();
            newPassword = passwordConfirm;
            oldPassword = password;
            key = resources
                    .getString(R.string.yourgolf_account_password_confirm_key);
            secondaryKey = resources
                    .getString(R.string.yourgolf_account_password_key);
        }
        // Requires at least six characters, each a letter, digit, underscore, dot or hyphen. For
        // example, "abc12" fails and "abc123" matches; the dialog filter caps input at 32
        // characters.
        Pattern emailPattern = Pattern.compile("[a-zA-Z0-9_.-]{6,}");
        Matcher matcher = emailPattern.matcher(newPassword);
        if (!matcher.matches()) {
            success = false;
            showMessageDialog(resources
                    .getString(R.string.yourgolf_account_invalid_password));
        } else if (oldPassword == null || oldPassword.equals("")) {
            success = true;
        } else {
            if (!newPassword.equals(oldPassword)) {
                success = false;
                showMessageDialog(resources
                        .getString(R.string.yourgolf_account_password_unmatch));
            } else {
                success = true;
            }
        }
        if (success) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this)
                    .edit();
            editor.putString(key, newPassword);
            if (oldPassword != null && !oldPassword.equals("")) {
                editor.putString(secondaryKey, oldPassword);
            }
            editor.commit();
        }
        updateFieldItem(fieldIndex, newPassword);
        updateButtonStates();
    }

    /**
     * True only when both strings are valid addresses and are equal. Two empty strings fail the
     * pattern, so an account with no saved username keeps the buttons disabled.
     */
    private boolean emailsMatch(String email1, String email2) {
        Pattern emailPattern = Pattern
                .compile("[\\w\\.\\-]+@(?:[\\w\\-]+\\.)+[\\w\\-]+");
        Matcher matcher1 = emailPattern.matcher(email1);
        Matcher matcher2 = emailPattern.matcher(email2);
        return (matcher1.matches() && matcher2.matches()) ? email1
                .equals(email2) : false;
    }

    /**
     * Each value defaults to "" when its key is missing. This must run before buildFieldList,
     * which builds the row summaries from these fields.
     */
    private void loadSavedAccount() {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        username = preferences.getString(resources
                .getString(R.string.yourgolf_account_username_key), "");
        usernameConfirm = preferences.getString(resources
                .getString(R.string.yourgolf_account_username_confirm_key), "");
        password = preferences.getString(
                resources.getString(R.string.yourgolf_account_password_key),
                "");
        passwordConfirm = preferences.getString(resources
                .getString(R.string.yourgolf_account_password_confirm_key), "");
    }

    /**
     * Stores the title and message in fields rather than passing them on. showDialog reuses the
     * dialog after its first creation, so onPrepareDialog copies these fields in on every show.
     */
    private void showMessageDialog(String message) {
        dialogMessage = message;
        switch (resultStatus) {
            case 0:
                dialogTitle = resources.getString(R.string.warning);
                break;
            case 1:
                dialogTitle = resources.getString(R.string.success);
                break;
            case 2:
                dialogTitle = resources.getString(R.string.error);
                break;
        }
        showDialog(4);
    }

    /**
     * True only when both passwords satisfy the pattern and are equal.
     */
    private boolean passwordsMatch(String password1, String password2) {
        Pattern emailPattern = Pattern.compile("[a-zA-Z0-9_.-]{6,}");
        Matcher matcher1 = emailPattern.matcher(password1);
        Matcher matcher2 = emailPattern.matcher(password2);
        return (matcher1.matches() && matcher2.matches()) ? password1
                .equals(password2) : false;
    }

    /**
     * The order rows are added here fixes the positions 0 to 3. onItemClick uses them as dialog
     * ids, and updateFieldItem and the save methods use them as field indices.
     */
    private void buildFieldList() {
        List<AccountField> fieldList = new ArrayList<AccountField>();

        String usernameSummary = valueOrDefault(
                username,
                resources
                        .getString(R.string.yourgolf_account_username_summary));
        fieldList.add(new AccountField(this,
                R.string.yourgolf_account_username, usernameSummary));

        String usernameConfirmSummary = valueOrDefault(
                usernameConfirm,
                resources
                        .getString(R.string.yourgolf_account_username_confirm_summary));
        fieldList.add(new AccountField(this,
                R.string.yourgolf_account_username_confirm, usernameConfirmSummary));

        String passwordSummary = maskIfSet(
                password,
                resources
                        .getString(R.string.yourgolf_account_password_summary));
        fieldList.add(new AccountField(this,
                R.string.yourgolf_account_password, passwordSummary));

        String passwordConfirmSummary = maskIfSet(
                passwordConfirm,
                resources
                        .getString(R.string.yourgolf_account_password_confirm_summary));
        fieldList.add(new AccountField(this,
                R.string.yourgolf_account_password_confirm, passwordConfirmSummary));

        fieldAdapter = new AccountFieldAdapter(this, this, fieldList);
        accountList.setAdapter(fieldAdapter);
        accountList.setOnItemClickListener(this);
    }

    /**
     * The progress dialog cannot be cancelled, so the user cannot interact while the request runs.
     * pendingAction must be set before this call because run() reads it on the new thread.
     */
    private void startRequest() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog
                .setMessage(resources.getString(R.string.msg_now_loading));
        progressDialog.show();
        new Thread(this).start();
    }

    /**
     * All three action buttons switch together: the enabled drawables and clickable when both
     * pairs match, the disabled drawables and not clickable otherwise.
     */
    private void updateButtonStates() {
        if (emailsMatch(username, usernameConfirm)
                && passwordsMatch(password, passwordConfirm)) {
            registerButton
                    .setBackgroundResource(R.drawable.search_nearby_btn_selector);
            loginButton.setBackgroundResource(R.drawable.square_btn1_selector);
            overwritePasswordButton
                    .setBackgroundResource(R.drawable.square_btn1_selector);
            registerButton.setClickable(true);
            loginButton.setClickable(true);
            overwritePasswordButton.setClickable(true);
        } else {
            registerButton.setBackgroundResource(R.drawable.square_long_btn_disabled);
            loginButton.setBackgroundResource(R.drawable.square_btn1_disabled);
            overwritePasswordButton
                    .setBackgroundResource(R.drawable.square_btn1_disabled);
            registerButton.setClickable(false);
            loginButton.setClickable(false);
            overwritePasswordButton.setClickable(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The only request started for a result is the user agreement from Register, so OK here
        // means the terms were accepted and the register request starts. Any other result leaves
        // the screen as it is.
        if (resultCode == RESULT_OK) {
            startRequest();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.yourgolf_account_register:
                // Registering needs the agreement first; the request is started later from
                // onActivityResult, with this stored action.
                pendingAction = id;
                startActivityForResult(new Intent(this,
                        YourGolfAccountUserAgreement.class), 0);
                break;

            case R.id.yourgolf_account_login:
            case R.id.yourgolf_account_overwrite_password:
                pendingAction = id;
                startRequest();
                break;

            case R.id.yourgolf_account_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yourgolf_account_new);

        app = (GolfApplication) getApplication();
        resources = getResources();
        accountApi = new AccountApi(this);

        accountList = (ListView) findViewById(R.id.yourgolf_account_list);

        registerButton = (Button) findViewById(R.id.yourgolf_account_register);
        cancelButton = (Button) findViewById(R.id.yourgolf_account_cancel);
        loginButton = (Button) findViewById(R.id.yourgolf_account_login);
        overwritePasswordButton = (Button) findViewById(R.id.yourgolf_account_overwrite_password);

        registerButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        overwritePasswordButton.setOnClickListener(this);

        // Starts at 0 so validation messages before any request are titled Warning.
        resultStatus = 0;
        dialogTitle = "";

        // Order matters: fields are loaded, then the rows are built from them, then the buttons
        // are set from the same fields.
        loadSavedAccount();
        buildFieldList();
        updateButtonStates();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog.Builder builder;
        AlertDialog dialog = null;
        InputFilter[] filters;

        // Android caches each dialog after it is first created. The setText calls therefore only
        // apply the first time, and later shows keep whatever the EditText last held. Ids 0 to 3
        // match the row positions.
        switch (id) {
            case 0:
                filters = new InputFilter[2];
                // Usernames are limited to 100 characters and passwords (below) to 32.
                filters[0] = new InputFilter.LengthFilter(100);
                filters[1] = new CharacterFilter();
                usernameInput = new EditText(this);
                usernameInput.setText(username);
                usernameInput.setFilters(filters);
                usernameInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                builder = new AlertDialog.Builder(this);
                dialog = builder.setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.yourgolf_account_username)
                        .setView(usernameInput)
                        .setPositiveButton(R.string.ok,
                                new UsernameOkListener(this))
                        .setNegativeButton(R.string.cancel,
                                new UsernameCancelListener(this))
                        .create();
                break;

            case 1:
                filters = new InputFilter[2];
                filters[0] = new InputFilter.LengthFilter(100);
                filters[1] = new CharacterFilter();
                usernameConfirmInput = new EditText(this);
                usernameConfirmInput.setText(usernameConfirm);
                usernameConfirmInput.setFilters(filters);
                usernameConfirmInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                dialog = new AlertDialog.Builder(this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.yourgolf_account_username_confirm)
                        .setView(usernameConfirmInput)
                        .setPositiveButton(R.string.ok,
                                new UsernameConfirmOkListener(this))
                        .setNegativeButton(R.string.cancel,
                                new UsernameConfirmCancelListener(this))
                        .create();
                break;

            case 2:
                filters = new InputFilter[2];
                filters[0] = new InputFilter.LengthFilter(32);
                filters[1] = new CharacterFilter();
                passwordInput = new EditText(this);
                passwordInput.setText(password);
                passwordInput.setFilters(filters);
                passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordInput
                        .setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                dialog = new AlertDialog.Builder(this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.yourgolf_account_password)
                        .setView(passwordInput)
                        .setPositiveButton(R.string.ok,
                                new PasswordOkListener(this))
                        .setNegativeButton(R.string.cancel,
                                new PasswordCancelListener(this))
                        .create();
                break;

            case 3:
                filters = new InputFilter[2];
                filters[0] = new InputFilter.LengthFilter(32);
                filters[1] = new CharacterFilter();
                passwordConfirmInput = new EditText(this);
                passwordConfirmInput.setText(passwordConfirm);
                passwordConfirmInput.setFilters(filters);
                passwordConfirmInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordConfirmInput
                        .setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                dialog = new AlertDialog.Builder(this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.yourgolf_account_password_confirm)
                        .setView(passwordConfirmInput)
                        .setPositiveButton(R.string.ok,
                                new PasswordConfirmOkListener(this))
                        .setNegativeButton(R.string.cancel,
                                new PasswordConfirmCancelListener(this))
                        .create();
                break;

            // Only the initial title and message are used here; onPrepareDialog replaces them
            // before each show.
            case 4:
                dialog = new AlertDialog.Builder(this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(dialogTitle)
                        .setMessage(dialogMessage)
                        .setPositiveButton(R.string.ok,
                                new MessageOkListener(this)).create();
                break;
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        app.onActivityDestroyed();
        app.afterActivityDestroyed();
        ViewCleaner.cleanUp(findViewById(R.id.yourgolf_account_new));
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // A row position maps directly to the id of its input dialog.
        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
                showDialog(position);
                break;
        }
    }

    @Override
    protected void onPause() {
        app.onActivityPaused();
        super.onPause();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            // The title and message are refreshed every time, since the cached dialog otherwise
            // keeps its first text.
            case 4:
                ((AlertDialog) dialog).setTitle(dialogTitle);
                ((AlertDialog) dialog).setMessage(dialogMessage);
                break;
        }
        super.onPrepareDialog(id, dialog);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Adds up the heights of the attached rows. If fewer than four are attached, each missing
        // row is counted at the fixed row-height dimension instead of adding the margin. Example:
        // two rows of 50px and a 48px row height give 100 + 96 = 196px. The layout is only
        // requested when the height differs.
        if (hasFocus) {
            View item;
            int listHeight = 0, i = 0;
            while ((item = accountList.getChildAt(i)) != null) {
                listHeight += item.getHeight();
                i++;
            }
            if (i < 4) {
                int itemHeight = resources
                        .getDimensionPixelSize(R.dimen.yourgolf_account_list_height);
                for (; i < 4; i++) {
                    listHeight += itemHeight;
                }
            } else {
                listHeight += resources.getDimensionPixelSize(
                        R.dimen.yourgolf_account_list_margin);
            }
            if (accountList.getHeight() != listHeight) {
                accountList.getLayoutParams().height = listHeight;
                accountList.requestLayout();
            }
        }
    }

    /**
     * Runs on the thread started by startRequest and calls AccountApi with the stored username and
     * password, passing mode 0 for Register, 3 for Login and 2 for Overwrite password. If
     * pendingAction matches none of these, the reply stays "" but a message is still sent.
     */
    @Override
    public void run() {
        String resultData = "";
        switch (pendingAction) {
            case R.id.yourgolf_account_register:
                resultData = accountApi.request(username, password, 0);
                break;

            case R.id.yourgolf_account_login:
                resultData = accountApi.request(username, password, 3);
                break;

            case R.id.yourgolf_account_overwrite_password:
                resultData = accountApi.request(username, password, 2);
                break;
        }

        Message msg = new Message();
        Bundle d = new Bundle();
        d.putString("msg", resultData);
        // isSuccess is read from the same AccountApi instance right after its request, so it
        // refers to that call.
        d.putBoolean("result", accountApi.isSuccess());
        msg.setData(d);
        resultHandler.sendMessage(msg);
    }

}

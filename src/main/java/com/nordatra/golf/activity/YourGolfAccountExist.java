/*
 * Shows the account options for an account that is already saved, as two short lists: three update
 * rows and one clear-data row. Both lists share this activity as their click listener and are told
 * apart by the row view's tag. An update row opens YourGolfAccountUpdate with the row position as
 * its mode and waits for its result; an OK result closes this screen with OK as well. The clear
 * row opens confirmation dialog 0. Each time the window gains focus, both lists are resized to fit
 * their rows, because row heights are only known after layout.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.util.ViewCleaner;

import java.util.ArrayList;
import java.util.List;

public class YourGolfAccountExist extends GolfActivity implements AdapterView.OnItemClickListener {

    private GolfApplication app;

    private ListView updateListView, clearListView;
    private ArrayAdapter updateAdapter, clearAdapter;

    private Resources resources;

    /**
     * Adds up the heights of the rows currently attached to the list, plus a margin, and sets that
     * as the list's height. getChildAt returns null past the last attached row, which ends the
     * loop. Example: three rows of 60px and a 10px margin give 190px. The layout is only requested
     * when the height actually changes, so a second focus event does not trigger another layout
     * pass.
     */
    private void setListHeightToContent(ListView list) {
        View view;
        int listHeight = 0;
        for (int i = 0; (view = list.getChildAt(i)) != null; i++) {
            listHeight += view.getHeight();
        }
        listHeight += resources.getDimensionPixelSize(R.dimen.yourgolf_account_list_margin);
        if (list.getHeight() != listHeight) {
            list.getLayoutParams().height = listHeight;
            list.requestLayout();
        }
    }

    private void initLists() {
        List<OptionItem> updateItems = new ArrayList<OptionItem>();
        List<OptionItem> clearItems = new ArrayList<OptionItem>();

        updateItems.add(new OptionItem(this, R.string.yourgolf_account_update_email,
                R.string.yourgolf_account_update_email_summary));
        updateItems.add(new OptionItem(this, R.string.yourgolf_account_update_password,
                R.string.yourgolf_account_update_password_summary));
        updateItems.add(new OptionItem(this, R.string.yourgolf_account_overwrite_password,
                R.string.yourgolf_account_overwrite_password_summary));
        clearItems.add(new OptionItem(this, R.string.yourgolf_account_clear_data,
                R.string.yourgolf_account_clear_data_summary));

        // Row order sets the positions that onItemClick uses: update rows are 0 to 2 and the clear
        // row is 0 in its own list.
        updateAdapter = new UpdateOptionAdapter(this, this, updateItems);
        clearAdapter = new ClearOptionAdapter(this, this, clearItems);

        updateListView.setAdapter(updateAdapter);
        clearListView.setAdapter(clearAdapter);

        updateListView.setOnItemClickListener(this);
        clearListView.setOnItemClickListener(this);
    }

    /**
     * Package-private and not called within this class. It overwrites all five account keys with
     * empty strings instead of removing them, so readers that default to "" see no account. commit
     * writes synchronously, so the message appears only after the values are stored.
     */
    final void clearAccountData() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();

        editor.putString(getString(R.string.yourgolf_account_auth_token_key), "");
        editor.putString(getString(R.string.yourgolf_account_username_key), "");
        editor.putString(getString(R.string.yourgolf_account_username_confirm_key), "");
        editor.putString(getString(R.string.yourgolf_account_password_key), "");
        editor.putString(getString(R.string.yourgolf_account_password_confirm_key), "");

        editor.commit();
        showMessage(getString(R.string.yourgolf_account_clear_data_complete));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks only the result code, not the request code. An OK from the update screen ends
        // this screen with OK too; a cancel leaves the user here.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yourgolf_account_exist);
        resources = getResources();
        app = (GolfApplication) getApplication();
        updateListView = (ListView) findViewById(R.id.yourgolf_account_update_list);
        clearListView = (ListView) findViewById(R.id.yourgolf_account_clear_list);
        initLists();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog.Builder builder;
        AlertDialog dialog = null;
        // Only id 0, the clear-data confirmation, is built; any other id returns null.
        switch (id) {
            case 0:
                builder = new AlertDialog.Builder(this);
                dialog = builder.setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.yourgolf_account_clear_dialog_title)
                        .setMessage(R.string.yourgolf_account_clear_dialog_msg)
                        .setPositiveButton(R.string.delete, new ClearDataConfirmListener(this))
                        .setNegativeButton(R.string.cancel, new ClearDataCancelListener(this))
                        .create();
                break;
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        // The application callbacks and view cleanup run before super.onDestroy, while the content
        // view can still be found.
        app.onActivityDestroyed();
        app.afterActivityDestroyed();
        ViewCleaner.cleanUp(findViewById(R.id.yourgolf_account_exist));
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The tag marks which list the row belongs to, "UPDATE" or "CLEAR", since both lists
        // report to this one listener.
        String tag = view.getTag().toString();
        if (tag != null && !tag.equals("")) {
            if (tag.equals("UPDATE")) {
                switch (position) {
                    case 0:
                    case 1:
                    case 2:
                        Intent intent = new Intent(this, YourGolfAccountUpdate.class);
                        // The position, 0 to 2, is passed as the update mode under the
                        // string-resource key; other positions are ignored.
                        intent.putExtra(getString(R.string.yourgolf_account_update_mode), position);
                        startActivityForResult(intent, 0);
                        break;
                }
            } else if (tag.equals("CLEAR")) {
                showDialog(0);
            }
        }
    }

    @Override
    protected void onPause() {
        app.onActivityPaused();
        super.onPause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs only on gaining focus, when the rows have real heights; before layout getHeight
        // returns 0.
        if (hasFocus) {
            setListHeightToContent(updateListView);
            setListHeightToContent(clearListView);
        }
    }

}

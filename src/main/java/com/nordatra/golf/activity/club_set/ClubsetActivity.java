/*
 * Screen for editing a club set: it shows the set name, a club total and a list grouped by
 * category, and delegates loading, resetting and saving to ClubsetPresenter while implementing the
 * ClubsetInterface callbacks. onCreate keeps a copy of the application's last saved club set
 * before loading starts, and back navigation writes that copy back. Choosing one club opens
 * ClubSelectionActivity, whose result replaces the matching entry in the adapter. Saving hands the
 * typed name and the adapter's list to the presenter, and the screen closes only when
 * uploadClubsetFinish reports success.
 */
package com.nordatra.golf.activity.club_set;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Dialog.MyDialog;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.club_set.adapter.ClubsetAdapter;
import com.nordatra.golf.activity.club_set.object.ItemClubCateOb;
import com.nordatra.golf.activity.club_set.object.ItemClubOb;
import com.nordatra.golf.domain.UserClubSetInfo;

public class ClubsetActivity extends BaseActivity implements View.OnClickListener, ClubsetInterface {
    private String TAG = "ClubsetActivity";

    private Button saveBtn;
    private TextView clubsetTotalTv;
    private TextView resetDataTv;

    private EditText clubSetNameEdt;
    private RecyclerView clubsetRecyclerView;

    private ClubsetAdapter clubsetAdapter;
    private ClubsetPresenter clubsetPresenter;

    private String roundServerId = "";
    /**
     * Matched in onActivityResult to recognise results coming from ClubSelectionActivity.
     */
    private static final int REQUEST_CODE_CLUB_SELECT = 1;

    // For cancel when user use back function
    private UserClubSetInfo backupClubSetInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_club_set);
        service = GolfApplication.getService();
        clubsetPresenter = new ClubsetPresenter(this, service, this);

        // Captured before initialize starts loading, so it holds the set as stored when the screen
        // opened.
        this.backupClubSetInfo = GolfApplication.getLastSavedClubSet();

        initialize();
    }

    private MyDialog myDialog;
    private void initialize() {
        myDialog = new MyDialog(this);
        findViewById(R.id.top_menu_layout).setBackgroundColor(getResources().getColor(R.color.white));
        Button btnBack = findViewById(R.id.btMenu);
        btnBack.setOnClickListener(this);
        btnBack.setBackground(getResources().getDrawable(R.drawable.bg_back));
        btnBack.setTextColor(getResources().getColor(R.color.menu_golf_top));
        btnBack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        btnBack.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        TextView tvTitle = findViewById(R.id.top_title);
        tvTitle.setTextColor(getResources().getColor(R.color.menu_golf_top));
        tvTitle.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tvTitle.setText(R.string.clubset_screen_title);
        findViewById(R.id.top_edit).setVisibility(View.GONE);
        saveBtn = findViewById(R.id.btnSave);
        saveBtn.setOnClickListener(this);
        clubSetNameEdt = findViewById(R.id.etClubset);
        clubsetTotalTv = findViewById(R.id.clubset_number);

        resetDataTv = findViewById(R.id.tv_return_default);
        resetDataTv.setOnClickListener(this);

        clubsetAdapter = new ClubsetAdapter(this);
        clubsetRecyclerView = findViewById(R.id.rc_clubset);
        clubsetRecyclerView.setAdapter(clubsetAdapter);
        clubsetRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Null when the caller gave no such extra; it is passed to the presenter before loadData
        // is called.
        roundServerId = getIntent().getStringExtra("EXTRA_KEY_DATA_STRING");
        clubsetPresenter.setRoundServerId(roundServerId);
        clubsetPresenter.loadData();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btMenu:
                onBackPressed();
                break;
            case R.id.btnSave:
                // Sends the name as currently typed together with the adapter's current list.
                clubsetPresenter.uploadClubset(clubSetNameEdt.getText().toString(), clubsetAdapter.getClubSetList());
                break;

            case R.id.tv_return_default:
                clubsetPresenter.resetToDefault();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only back navigation reaches this restore; a successful save calls finish directly, so
        // saved changes are not rolled back.
        GolfApplication.setLastSavedClubSet(backupClubSetInfo);
    }

    @Override
    public void loadClubList(String clubSetName, String totalNumber,
                             ItemClubCateOb driver, ItemClubCateOb wood, ItemClubCateOb iron, ItemClubCateOb utility, ItemClubCateOb wedge, ItemClubCateOb putter) {
        clubSetNameEdt.setText(clubSetName);
        clubsetTotalTv.setText(getString(R.string.clubset_number, totalNumber));
        // resetData runs before setData so each call starts from the adapter's reset state instead
        // of adding to the old list.
        clubsetAdapter.resetData();
        clubsetAdapter.setData(driver, wood, iron, utility, wedge, putter);
        clubsetAdapter.notifyDataSetChanged();
        // The list is now populated, so any loading indicator is dismissed.
        hideLoading();
    }

    @Override
    public void updateTotalClub(int total) {
        // The format argument is text, as in loadClubList, so the int is turned into a string
        // first.
        clubsetTotalTv.setText(getString(R.string.clubset_number, total + ""));
    }

    public void startClubSelection(ItemClubOb itemClubOb) {
        Intent intent = new Intent(this, ClubSelectionActivity.class);
        intent.putExtra("club_extra", itemClubOb);
        startActivityForResult(intent, REQUEST_CODE_CLUB_SELECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or unrelated results are ignored; data may still be null with RESULT_OK.
        if (requestCode == REQUEST_CODE_CLUB_SELECT && resultCode == RESULT_OK) {
            if (data == null){
                return;
            }

            ItemClubOb newItemClubOb = (ItemClubOb) data.getSerializableExtra("club_extra_new");
            ItemClubOb oldItemClubOb = (ItemClubOb) data.getSerializableExtra("club_extra_old");

            // Both clubs are needed so the adapter can find the old entry and swap in the new one.
            if (newItemClubOb != null && oldItemClubOb != null) {
                clubsetAdapter.updateClubInfo(oldItemClubOb, newItemClubOb);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch while a view has focus hides the soft keyboard; the event is then dispatched
        // normally so taps still reach their targets.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void hideLoading() {
        // The checks make show and dismiss harmless to call repeatedly.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void showMessage(String message){
        myDialog.showMessage(message);
        // Any loading indicator is dismissed alongside the message.
        hideLoading();
    }

    @Override
    public void uploadClubsetFinish(boolean success) {
        // On success the screen closes; on failure it stays open with the edits intact and shows
        // an error alert.
        if (success) {
            hideLoading();
            finish();
        } else {
            hideLoading();
            showAlertDialog(getString(R.string.err_push_clubset));
        }
    }

    private void showAlertDialog(final String title) {
        final AlertDialog alertDialog = new AlertDialog.Builder(ClubsetActivity.this).create();
        // No title bar is shown; the argument becomes the message body and the positive button
        // only dismisses the dialog.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setMessage(title);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });
        alertDialog.setCancelable(true);
        alertDialog.show();
    }
}

/*
 * Shows one course's name, club, address and phone, taken from a serialized CourseInfo in the
 * launching intent, and lists its tees as single-choice rows. The more-details button opens the
 * course URL or shows a notice when there is none. The download button takes the checked tee and
 * either asks for confirmation when that tee holds temporary data or starts a TeeDownloadTask. A
 * RESULT_OK delivered back to this screen is passed on to its caller before it finishes, and
 * onDestroy empties the tee and hole lists and stops the app's tracking.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.util.ViewCleaner;
import com.nordatra.golf.model.CourseInfo;
import com.nordatra.golf.model.TeeInfo;

import java.util.List;

/**
 * This screen shows details about a particular golf course, as well as tee
 * choices so that the full course can be downloaded to the tablet or handheld
 * device.
 */
public class CourseDetail extends GolfActivity implements
    View.OnClickListener{

    /**
     * ID of the managed dialog asking to confirm the download of a tee that holds temporary data.
     */
    private static final int DIALOG_TEE_CONTAINS_TEMP_DATA = 1;

    private TextView courseNameView;
    private TextView clubNameView;
    private TextView addressView;
    private TextView phoneView;
    private Button moreDetailsButton;
    private ListView teesList;
    private ArrayAdapter teesAdapter;
    private Button downloadButton;
    CourseInfo course;
    int mode;
    TeeInfo selectedTee;
    ProgressDialog progressDialog;
    Resources resources;
    GolfApplication app;
    GolfDatabase database;

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent intent) {
        /*
         * Once the course is downloaded, pass the result on and close this
         * screen.
         */
        super.onActivityResult(requestCode, resultCode, intent);

        // Any other result code, such as a cancel, leaves this screen open so another tee can be
        // picked.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_details:
                // Load the URL for the course's website.
                try {
                    // A null URL throws on length() and lands in the catch below, so null and
                    // empty URLs both end in the same "no more info" message.
                    if (course.getUrl().length() == 0) {
                        showMessage(getString(R.string.more_info_none));        
                    } else {
                        openUrl(course.getUrl());
                    }
                } catch (Exception e) {
                    Log.e("CourseDetail", "The page to show more detail "
                            + "for the course could not be opened.");
                    showMessage(getString(R.string.more_info_none));
                }
                break;

            case R.id.download_course:
                // With nothing checked, getCheckedItemPosition returns INVALID_POSITION (-1), and
                // getItemAtPosition returns null for a negative position, which leads to the
                // "select a tee" message.
                int checkedPosition = teesList.getCheckedItemPosition();
                selectedTee = (TeeInfo) teesList
                        .getItemAtPosition(checkedPosition);
                if (selectedTee == null) {
                    showMessage(getResources().getString(R.string.msg_select_tee));
                } else {
                    // A tee with temporary data goes through the confirmation dialog first; what
                    // happens next is left to that dialog's OK and cancel listeners.
                    if (selectedTee.hasTempData()) {
                        showDialog(DIALOG_TEE_CONTAINS_TEMP_DATA);
                    } else {
                        // The task is started with a single empty-string argument; selectedTee was
                        // stored above for it.
                        new TeeDownloadTask(CourseDetail.this)
                                .execute("");
                    }
                }
                break;

            default:
                break;
            }
        }

        @Override
        public void onConfigurationChanged(Configuration newConfiguration) {
            super.onConfigurationChanged(newConfiguration);
        }

        @Override
        protected void onCreate(Bundle savedInstance) {
            super.onCreate(savedInstance);

            setContentView(R.layout.course_detail);

            resources = getResources();
            app = (GolfApplication) getApplication();
            database = GolfDatabase.getInstance(this);
            Bundle data = getIntent().getExtras();
            // Both the course and the mode must be in the extras under the keys named by string
            // resources; a launch with no extras bundle throws NullPointerException here.
            course = (CourseInfo) data.getSerializable(resources
                    .getString(R.string.intent_course));
            mode = data.getInt(resources
                    .getString(R.string.intent_course_mode));

            courseNameView = (TextView) findViewById(R.id.course_name);
            clubNameView = (TextView) findViewById(R.id.club_name);
            addressView = (TextView) findViewById(R.id.address_value);
            phoneView = (TextView) findViewById(R.id.phone_value);
            moreDetailsButton = (Button) findViewById(R.id.more_details);
            teesList = (ListView) findViewById(R.id.tees_choices);
            downloadButton = (Button) findViewById(R.id.download_course);

            // Fill in the related fields for this course.
            courseNameView.setText(course.getCourseName());
            clubNameView.setText(course.getClubName());
            addressView.setText(course.getAddress());
            phoneView.setText(course.getPhone());
            moreDetailsButton.setOnClickListener(this);

            // Single-choice mode with unfocusable row children lets a tap set the list's checked
            // position, which the download button reads back through getCheckedItemPosition.
            teesAdapter = new TeeChoiceAdapter(this, this,
                    android.R.layout.simple_list_item_single_choice,
                    course.getTees());
            teesList.setAdapter(teesAdapter);
            teesList.setItemsCanFocus(false);
            teesList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            // Wire up the button click.
            downloadButton.setOnClickListener(this);
        }

        @Override
        protected Dialog onCreateDialog(int dialogId) {
            Dialog dialog = null;
            switch (dialogId) {
                case DIALOG_TEE_CONTAINS_TEMP_DATA:
                    dialog = new AlertDialog.Builder(CourseDetail.this)
                            .setIcon(R.drawable.ic_dialog_menu_generic)
                            .setTitle(R.string.tee_contains_temp_data_alert_title)
                            .setMessage(R.string.tee_contains_temp_data_alert)
                            .setPositiveButton(R.string.ok, new ConfirmTempDataListener(this))
                            .setNegativeButton(R.string.cancel, new CancelTempDataListener(this))
                            .create();
                    break;
                default:
                    break;
            }
            return dialog;
        }

        @Override
        protected void onDestroy() {
            // Detaches the adapter from the list before clearing it, then empties every tee's hole
            // list and the tee list itself so the course data is released with the screen.
            teesList.setAdapter(null);
            teesAdapter.clear();
            teesAdapter = null;

            resources = null;

            if (course.getTees() != null) {
                List tees = course.getTees();
                if (tees != null) {
                    for (int i = 0; i < tees.size(); i++) {
                        List holes = ((TeeInfo) tees.get(i)).getHoles();
                        if (holes != null) {
                            holes.clear();
                        }
                    }
                    tees.clear();
                }
            }
            course = null;

            if(selectedTee != null) {
                // The selected tee is held in its own field, so its holes are cleared here as
                // well.
                selectedTee.getHoles().clear();
            }
            selectedTee = null;

            ViewCleaner.cleanView(findViewById(R.id.course_detail));

            // Stops the app's tracking and releases its resources before super.onDestroy; onPause
            // only pauses tracking.
            app.stopTracking();
            app.releaseResources();

            super.onDestroy();
        }

        @Override
        protected void onPause() {
            app.pauseTracking();

            super.onPause();
        }

    }

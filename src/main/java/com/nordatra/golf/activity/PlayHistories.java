/*
 * Lists finished golf rounds and lets the user open, delete, re-date or upload each one. onResume
 * opens a fresh RoundCursor for HistoryAdapter, and onPause closes it, so the two calls must stay
 * paired. In edit mode every row shows delete, upload and date buttons; onClick stores the tapped
 * round in roundId before any dialog, listener or task reads it. An upload can start
 * OobUploadTask, ScoreUploadTask or both. Each task writes its outcome into oobStatus or
 * yourgolfStatus and calls uploadFinished, which waits for both results when uploadRunning is set
 * and then builds the result dialog.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.UploadStatus;
import com.nordatra.golf.activity.score_input.ScoreInputAct;
import com.nordatra.golf.db.CourseCursor;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.Hole;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.sync.ScoreSync;
import com.nordatra.golf.util.ViewCleaner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class PlayHistories extends GolfActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Ids for showDialog and removeDialog, each mapped to one case in onCreateDialog; they must
     * stay distinct or two dialogs would share a cached instance.
     */
    private static final int DIALOG_DELETE_ID = 0;
    private static final int DIALOG_ID_NO_OOBGOLF_ACCOUNT = 1;
    private static final int DIALOG_ID_NO_YOURGOLF_ACCOUNT = 2;
    private static final int DIALOG_ID_NO_ACCOUNTS = 3;
    private static final int DIALOG_ID_SCORE_ALREDY_DELETED = 4;
    private static final int DIALOG_ID_OOB_COURSE_LIMIT_OVER = 5;
    private static final int DIALOG_ID_DATE_PICKER = 6;
    private static final int DIALOG_ID_NO_YOURGOLF_ACCOUNT_YOURGOLF = 7;
    private static final int DIALOG_ID_YOURGOLF_INVALID_TOKEN = 8;
    private static final int DIALOG_ID_UNEXPECTED_ERROR = 9;
    private static final int DIALOG_ID_RESULT = 10;
    /**
     * Filled in onItemClick from the selected round and sent to ScoreInputAct as the "player_ids"
     * extra.
     */
    long[] playerIds;
    GolfApplication app;
    GolfDatabase database;
    private ListView listView;
    private Button editButton;
    private TextView editNote;
    /**
     * Replaced by a new query on each onResume and closed in onPause; HistoryAdapter reads rows
     * from it.
     */
    RoundCursor cursor;
    HistoryAdapter adapter;
    /**
     * Created lazily by showUploadProgress and reused, so the two parallel upload tasks share one
     * spinner.
     */
    ProgressDialog progressDialog;
    Resources resources;
    /**
     * Round targeted by the last row button. Dialogs and listeners read it when they run; upload
     * tasks copy it in their constructors, so a later tap cannot redirect a running upload.
     */
    long roundId;
    boolean pendingCheck;
    int count;
    ArrayList items;
    /**
     * Read by updateClickListener and by HistoryAdapter.bindView, which shows the row buttons only
     * while it is true.
     */
    boolean editMode;
    /**
     * True only while the oob and yourgolf uploads run together; uploadFinished then waits for
     * both statuses before showing the result.
     */
    boolean uploadRunning;
    /**
     * UploadStatus.NONE until the matching task reports; uploadFinished treats NONE as "still
     * running".
     */
    UploadStatus oobStatus;
    UploadStatus yourgolfStatus;
    /**
     * Built by showUploadResult and read once, when onCreateDialog builds DIALOG_ID_RESULT.
     */
    private String resultMessage;
    ScoreSync scoreSync;
    /**
     * Filled by JapanDataTask after it checks for rounds that were not uploaded.
     */
    TextView warningText;

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_history);

        app = (GolfApplication) getApplication();
        database = GolfDatabase.getInstance(this);
        this.resources = this.getResources();
        // Starts in normal mode, which matches the labels initHeader writes just below.
        editMode = false;

        this.initHeader();

        warningText = (TextView) findViewById(R.id.warning_text);

        // Created once per activity instance here.
        scoreSync = new ScoreSync(this);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        // Pending tracking data is sent before tracking is stopped, so the order of these two
        // calls matters.
        app.dispatchTracking();
        app.stopTracking();
        // Views are cleaned up while the layout still exists, before the superclass tears the
        // activity down.
        ViewCleaner.cleanUp(this.findViewById(R.id.play_history));
        super.onDestroy();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        // cancel edit mode
        this.editMode = false;
        // The list is dropped here and rebuilt empty in onResume.
        items.clear();
        items = null;
        // Closing here balances the query in onResume; with the cursor gone, the adapter can no
        // longer bind rows until onResume supplies a new one.
        cursor.close();
        cursor = null;
        app.pauseTracking();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Set up a list adapter for playing round histories
        count = 0;
        items = new ArrayList<>();
        // A new query on every call, so deletions and date changes made elsewhere in this class
        // appear in the list.
        cursor = database.getHistoryRounds();

        // The adapter is built once. Later calls swap in the new cursor with changeCursor, which
        // by CursorAdapter contract also closes the previous one; that matters when this method
        // runs without onPause.
        if (adapter == null) {
            adapter = new HistoryAdapter(this, this, cursor);
        } else {
            adapter.changeCursor(cursor);
        }

        listView = (ListView) findViewById(R.id.history_list);
        // The adapter is set again so every row rebinds and picks up the current editMode.
        listView.setAdapter(adapter);

        this.editButton = (Button) this.findViewById(R.id.history_edit);
        this.editButton.setOnClickListener(this);

        this.editNote = (TextView) this.findViewById(R.id.history_edit_note);

        // setup the list view
        this.setupListView();

        // run the Japan-only task for the Japanese locale
        Locale defaultLocale = Locale.getDefault();
        // Locale.JAPAN is language "ja" with country "JP", and equals compares both. A default
        // locale of "ja" with no country, or "ja_US", skips the task, so warningText keeps its
        // layout default.
        if (defaultLocale != null && defaultLocale.equals(Locale.JAPAN)) {
            JapanDataTask japanTask = new JapanDataTask(this);
            japanTask.execute();
        }
    }

    /*
     * Set up the list view's divider, cache color and item click listener
     */
    private void setupListView() {
        // No divider drawable is used; the height still sets the spacing between rows.
        this.listView.setDivider(null);
        this.listView.setDividerHeight(3);
        // The cache colour hint comes from a resource so scrolling draws over the list background
        // colour.
        this.listView.setCacheColorHint(resources.getColor(R.color.list_bg_cache));

        this.updateClickListener();
    }

    /*
     * Enable/disable item click listener.
     */
    private void updateClickListener() {
        // In edit mode row taps are ignored, so only the row buttons act; leaving it on would open
        // the score screen while the user deletes or re-dates rounds.
        if (this.editMode) {
            this.listView.setOnItemClickListener(null);
        } else {
            this.listView.setOnItemClickListener(this);
        }
    }

    /*
     * 0: oobgolf and yourgolf accounts set, 1: no accounts,
     * 2: only yourgolf account set, 3: only oobgolf account set.
     */
    private int getLoginState() {
        // Returns a state code that onClick switches on to pick an upload or a missing-account
        // dialog.
        final String oobId = GolfApplication.getOobId();
        final String oobPassword = GolfApplication.getOobPassword();
        // The oob account counts as set only when both id and password are non-empty; an id
        // without a password reads as not logged in.
        final boolean oobLoggedIn = oobId.length() != 0 && oobPassword.length() != 0;

        boolean yourgolfLoggedIn = false;
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key yields the empty default, which counts as not logged in.
        final String token = preferences.getString(getString(R.string.yourgolf_account_auth_token_key), "");
        if (token != null && !token.equals("")) {
            yourgolfLoggedIn = true;
        }

        int state;
        // Example: oob id and password set but the token empty gives oobLoggedIn true and
        // yourgolfLoggedIn false, so state is 3 and onClick shows DIALOG_ID_NO_YOURGOLF_ACCOUNT.
        if (!oobLoggedIn) {
            if (!yourgolfLoggedIn) {
                state = 1;
            } else {
                state = 2;
            }
        } else {
            if (!yourgolfLoggedIn) {
                state = 3;
            } else {
                state = 0;
            }
        }

        return state;
    }

    /*
     * Build the upload result message and show it.
     */
    final void showUploadResult() {
        String oobMessage;
        // OOB_NO_PERMISSION reuses the score-already-deleted text, and onCreateDialog then adds a
        // resend button. The default branch also covers NONE, the status left when the oob upload
        // did not run.
        switch (oobStatus) {
            case OOB_SUCCESS:
                oobMessage = this.getString(R.string.send_success);
                break;
            case OOB_INVALID_SESSION:
                oobMessage = this.getString(R.string.invalid_session);
                break;
            case OOB_ZERO_SCORE:
                oobMessage = this.getString(R.string.status_send_with_zero_score);
                break;
            case OOB_NO_PERMISSION:
                oobMessage = this.getString(R.string.msg_score_alredy_deleted);
                break;
            case OOB_ERROR:
                oobMessage = this.getString(R.string.status_send_error);
                break;
            default:
                oobMessage = this.getString(R.string.status_send_error);
        }
        String yourgolfMessage;
        // NONE, for a yourgolf upload that did not run in this round, falls to the default
        // send-error text.
        switch (yourgolfStatus) {
            case YOURGOLF_SUCCESS:
                yourgolfMessage = this.getString(R.string.send_success);
                break;
            case YOURGOLF_INVALID_TOKEN:
                yourgolfMessage = this.getString(R.string.backup_error_e0105);
                break;
            case YOURGOLF_UNEXPECTED_ERROR:
                yourgolfMessage = this.getString(R.string.yourolf_upload_unexpected_error);
                break;
            case YOURGOLF_ERROR:
                yourgolfMessage = this.getString(R.string.status_send_error);
                break;
            default:
                yourgolfMessage = this.getString(R.string.status_send_error);
        }
        // The message is two blocks separated by a blank line, for example "<oob
        // title>\n<send_success>\n\n<yourgolf title>\n<status_send_error>".
        resultMessage = this.getString(R.string.upload_to_oobgolf) + "\n" + oobMessage + "\n\n" +
                this.getString(R.string.upload_to_yourgolf) + "\n" + yourgolfMessage;

        // showDialog reuses a cached dialog per id, so removing it first makes onCreateDialog
        // rebuild it with the new message and the right button set.
        this.removeDialog(DIALOG_ID_RESULT);
        this.showDialog(DIALOG_ID_RESULT);
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_btn:
                // Row buttons carry the round id as a Long tag set in bindView; concatenating with
                // "" turns it into a string for parseLong.
                this.roundId = Long.parseLong("" + v.getTag());
                this.showDialog(DIALOG_DELETE_ID);
                break;
            case R.id.history_edit:
                // Toggles the mode and swaps the button label and note text to match.
                this.editMode = !this.editMode;
                if (this.editMode) {
                    ((TextView) v).setText(this.getString(R.string.done));
                    this.editNote.setText(this.getString(R.string.history_editing));
                } else {
                    ((TextView) v).setText(this.getString(R.string.edit));
                    this.editNote.setText(this.getString(R.string.history_edit_note));
                }
                // Calling onResume re-queries and rebinds, so the row buttons appear or hide and
                // the item click listener follows editMode.
                this.onResume();
                break;
            case R.id.upload_scores:
                // Statuses are reset before any task starts, so uploadFinished sees NONE for the
                // side that has not reported yet.
                this.pendingCheck = false;
                uploadRunning = false;
                oobStatus = UploadStatus.NONE;
                yourgolfStatus = UploadStatus.NONE;
                this.roundId = Long.parseLong("" + v.getTag());
                if (isNetworkAvailable()) {
                    final RoundCursor round = database.getRound(roundId);
                    // The round's course decides the path: a course with no remote oob id can only
                    // go to yourgolf.
                    final CourseCursor course = database.getCourse(round.getCourseId());
                    final String remoteCourseId = course.getOobId();
                    course.close();

                    // Single yourgolf upload: uploadRunning stays false, so its result shows as
                    // soon as it finishes, with the oob line reading as an error because oobStatus
                    // stays NONE.
                    if (remoteCourseId == null || remoteCourseId.equals("")) {
                        final ScoreUploadTask task = new ScoreUploadTask(this, this);
                        task.execute();
                    } else {
                        switch (getLoginState()) {
                            case 0: {
                                app.trackEvent("History", "Upload", "Upload", 1);
                                // Set before either task executes, so whichever finishes first
                                // waits in uploadFinished for the other.
                                uploadRunning = true;
                                final OobUploadTask uploadOOBTask = new OobUploadTask(this, this);
                                uploadOOBTask.execute();
                                final ScoreUploadTask uploadTask = new ScoreUploadTask(this, this);
                                uploadTask.execute();
                                break;
                            }
                            case 1: {
                                // State 1 means neither account is set; states 2 and 3 each lack
                                // one account, and their dialogs offer settings or a partial
                                // upload.
                                this.showDialog(DIALOG_ID_NO_ACCOUNTS);
                                break;
                            }
                            case 2: {
                                this.showDialog(DIALOG_ID_NO_OOBGOLF_ACCOUNT);
                                break;
                            }
                            case 3: {
                                this.showDialog(DIALOG_ID_NO_YOURGOLF_ACCOUNT);
                                break;
                            }
                        }
                    }
                } else {
                    // Without a network, no task starts and the unexpected-error dialog is shown
                    // instead.
                    this.showDialog(DIALOG_ID_UNEXPECTED_ERROR);
                }
                break;
            case R.id.edit_play_date:
                this.roundId = Long.parseLong("" + v.getTag());
                // The picker is rebuilt on each tap because onCreateDialog reads the play date of
                // the current roundId only when it creates the dialog.
                this.removeDialog(DIALOG_ID_DATE_PICKER);
                this.showDialog(DIALOG_ID_DATE_PICKER);
                break;
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onConfigurationChanged(android.content.res.Configuration)
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onCreateDialog(int)
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Each case runs only when the dialog id is not cached, on first showDialog or after
        // removeDialog. Dialogs built once, such as delete, stay correct because their listeners
        // read activity.roundId when clicked.
        Dialog dialog;
        switch (id) {
            case DIALOG_DELETE_ID: {
                dialog = new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.delete_confirmation_title).setMessage(R.string.delete_confirmation_message)
                        .setPositiveButton(R.string.ok, new DeleteOkListener(this))
                        .setNegativeButton(R.string.cancel, new DeleteCancelListener(this)).create();
                break;
            }
            case DIALOG_ID_NO_OOBGOLF_ACCOUNT: {
                dialog = new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.oops).setMessage(R.string.oobgolf_upload_no_oobgolf_account)
                        .setPositiveButton(R.string.setting, new NoOobSettingsOkListener(this, this))
                        .setNeutralButton(R.string.visit_oob_golf, new VisitOobListener(this))
                        .setNegativeButton(R.string.cancel, new NoOobCancelListener(this)).create();
                break;
            }
            case DIALOG_ID_NO_YOURGOLF_ACCOUNT: {
                dialog = new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.oops).setMessage(R.string.oobgolf_upload_no_yourgolf_account)
                        .setPositiveButton(R.string.continues, new ContinueListener(this))
                        .setNeutralButton(R.string.setting, new NoYourgolfSettingsListener(this, this))
                        .setNegativeButton(R.string.cancel, new NoYourgolfCancelListener(this)).create();
                break;
            }
            case DIALOG_ID_NO_ACCOUNTS: {
                dialog = new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.oops).setMessage(R.string.oobgolf_upload_no_accounts)
                        .setPositiveButton(R.string.setting, new NoAccountsSettingsListener(this, this))
                        .setNeutralButton(R.string.visit_oob_golf, new NoAccountsVisitListener(this))
                        .setNegativeButton(R.string.cancel, new NoAccountsCancelListener(this)).create();
                break;
            }
            case DIALOG_ID_SCORE_ALREDY_DELETED: {
                dialog = new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.oops).setMessage(R.string.msg_score_alredy_deleted)
                        .setPositiveButton(R.string.send, new SendAnywayListener(this))
                        .setNegativeButton(R.string.cancel, new AlreadyDeletedCancelListener(this)).create();
                break;
            }
            case DIALOG_ID_OOB_COURSE_LIMIT_OVER: {
                dialog = new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.sorry).setMessage(R.string.oob_course_limit_over)
                        .setPositiveButton(R.string.ok, new CourseLimitOkListener(this)).create();
                break;
            }
            case DIALOG_ID_DATE_PICKER: {
                // The picker starts on the round's stored play date; the cursor is closed as soon
                // as the millis are read.
                final RoundCursor round = this.database.getRound(roundId);
                final Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(round.getPlayDate());
                round.close();
                // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month passes
                // through unchanged.
                dialog = new DatePickerDialog(this, new DateSetListener(this), calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                break;
            }
            case DIALOG_ID_NO_YOURGOLF_ACCOUNT_YOURGOLF: {
                dialog = new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.oops).setMessage(R.string.yourgolf_upload_no_yourgolf_account)
                        .setPositiveButton(R.string.setting, new YourgolfSettingsListener(this, this))
                        .setNegativeButton(R.string.cancel, new YourgolfCancelListener(this)).create();
                break;
            }
            case DIALOG_ID_YOURGOLF_INVALID_TOKEN: {
                dialog = new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.oops).setMessage(R.string.backup_error_e0105)
                        .setPositiveButton(R.string.ok, new ErrorOkListener(this)).create();
                break;
            }
            case DIALOG_ID_UNEXPECTED_ERROR: {
                dialog = new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.oops).setMessage(R.string.yourolf_upload_unexpected_error)
                        .setPositiveButton(R.string.ok, new UnexpectedOkListener(this)).create();
                break;
            }
            case DIALOG_ID_RESULT: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(R.drawable.alert_dialog_icon);
                builder.setTitle(R.string.upload_result);
                builder.setMessage(resultMessage);
                // The resend button appears only when the oob side reported OOB_NO_PERMISSION
                // during a paired upload; for a single oob upload that case shows
                // DIALOG_ID_SCORE_ALREDY_DELETED instead.
                if (oobStatus == UploadStatus.OOB_NO_PERMISSION) {
                    builder.setPositiveButton(R.string.send, new ResendListener(this));
                }
                builder.setNegativeButton(R.string.close, new CloseListener(this));
                dialog = builder.create();
                break;
            }
            default: {
                // Unknown ids go to the superclass, whose Activity default returns null.
                dialog = super.onCreateDialog(id);
                break;
            }
        }
        return dialog;
    }

    /* (non-Javadoc)
     * AdapterView.OnItemClickListener
     */
    @Override
    public void onItemClick(AdapterView parent, View v, int position, long roundId) {
        // Play history item click will start the score entry activity...
        if (!this.editMode) {
            // bindView sets every row tag to "", so in practice this branch runs and opens the
            // round; a non-empty tag would show the course-limit dialog instead.
            Object courseIdObj = v.getTag();
            if (courseIdObj == null || courseIdObj.equals("")) {
                app.trackPageView("/score_entry");
                app.logPageView("/score_entry");
                app.trackEvent("History", "Select", "Select", 1);

                long courseId;
                long teeBoxId;

                // The roundId parameter is the row id, which CursorAdapter takes from the cursor's
                // _id column, so it names the tapped round.
                RoundCursor round = database.getRound(roundId);
                courseId = round.getCourseId();
                teeBoxId = round.getTeeId();

                // Score entry starts on hole number 1 of the round's tee.
                Hole hole = database.getHole(teeBoxId, 1);
                long holeId = hole.getId();

                playerIds = database.getPlayerIds(roundId);

                final Intent intent = new Intent(this, ScoreInputAct.class);
                intent.putExtra("playing_course_id", courseId);
                intent.putExtra("playing_tee_id", teeBoxId);
                intent.putExtra("playing_round_id", roundId);
                intent.putExtra("playing_hole_id", holeId);
                intent.putExtra("player_ids", playerIds);

                // Cursors are closed only after their values have been copied into the intent.
                round.close();
                hole.close();

                startActivity(intent);
            } else {
                this.showDialog(DIALOG_ID_OOB_COURSE_LIMIT_OVER);
            }
        }
    }


    /*
     * The header of this screen: the edit button and its note, in normal mode.
     */
    private void initHeader() {
        ((Button) this.findViewById(R.id.history_edit)).setText(this.getString(R.string.edit));
        ((TextView) this.findViewById(R.id.history_edit_note)).setText(this.getString(R.string.history_edit_note));
    }

    /*
     * Both uploads report here. With both running (uploadRunning) the result waits for the
     * second one; a single upload shows its result at once.
     */
    final void uploadFinished() {
        // Proceeds when only one upload was started, or when both statuses are past NONE. Example:
        // in a paired upload, if oob reports first, yourgolfStatus is still NONE, so nothing
        // happens; the second report passes the check.
        if (!uploadRunning || (oobStatus != UploadStatus.NONE && yourgolfStatus != UploadStatus.NONE)) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared before the result is shown, so a later single resend from the result dialog
            // reports at once.
            uploadRunning = false;
            showUploadResult();
        }
    }

    final void showUploadProgress() {
        // Built on first use only; later uploads reuse the same non-cancelable spinner.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.msg_now_loading));
        }
        // Both tasks call this in onPreExecute; the isShowing check keeps the paired second call
        // from showing it twice, and isFinishing avoids showing it on an activity that is closing.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /*
     * The finished rounds: course and club, play date and the owner's strokes. In edit mode each
     * row offers delete, upload and play-date buttons, all tagged with the round id. The row tag
     * stays empty, so every round may be opened.
     */
    static class HistoryAdapter extends android.widget.ResourceCursorAdapter {
        private final PlayHistories activity;
        /**
         * Medium date style in the default locale, used for each row's play date.
         */
        private final java.text.DateFormat dateFormat = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM);

        HistoryAdapter(android.content.Context context, PlayHistories activity, RoundCursor cursor) {
            super(context, R.layout.play_history_item, cursor, 0);
            this.activity = activity;
        }

        @Override
        public void bindView(View view, android.content.Context context, android.database.Cursor c) {
            // The cursor is the RoundCursor from getHistoryRounds, so the cast gives typed access
            // to the round columns.
            RoundCursor round = (RoundCursor) c;
            long id = round.getId();
            ((TextView) view.findViewById(R.id.history_item_course)).setText(round.getClubCourseName());
            ((TextView) view.findViewById(R.id.history_item_date)).setText(dateFormat.format(new java.util.Date(round.getPlayDate())));
            // One extra query per bound row. An empty result leaves the score blank rather than
            // showing 0.
            com.nordatra.golf.db.TotalScoreCursor total = activity.database.getTotalScores(id);
            ((TextView) view.findViewById(R.id.history_item_score)).setText(total.getCount() > 0 ? String.valueOf(total.getTotalStrokes()) : "");
            total.close();
            int editVisibility = activity.editMode ? View.VISIBLE : View.GONE;
            // All three buttons share the round id tag and the activity as click listener; onClick
            // tells them apart by view id and reads the tag to set roundId.
            for (int button : new int[]{R.id.delete_btn, R.id.upload_scores, R.id.edit_play_date}) {
                View v = view.findViewById(button);
                v.setTag(id);
                v.setVisibility(editVisibility);
                v.setOnClickListener(activity);
            }
            view.setTag("");
        }
    }

    /*
     * Japanese users are told when finished rounds have not reached YourGolf yet.
     */
    static class JapanDataTask extends android.os.AsyncTask<Void, Void, Boolean> {
        private final PlayHistories activity;

        JapanDataTask(PlayHistories activity) {
            this.activity = activity;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Runs the database check off the main thread; the result comes back in onPostExecute.
            return activity.database.getRoundsNotUpdate();
        }

        @Override
        protected void onPostExecute(Boolean notUploaded) {
            // True shows the upload reminder text; false empties the view and removes it from the
            // layout.
            activity.warningText.setText(notUploaded ? activity.getString(R.string.upload_to_yourgolf) : "");
            activity.warningText.setVisibility(notUploaded ? View.VISIBLE : View.GONE);
        }
    }

    /*
     * Uploads the selected round to YourGolf (the user's score cards on the server).
     */
    static class ScoreUploadTask extends android.os.AsyncTask<Void, Void, com.nordatra.golf.Constant.UPLOAD_STATUS_CODE> {
        private final android.content.Context context;
        private final PlayHistories activity;
        private final long roundId;

        ScoreUploadTask(android.content.Context context, PlayHistories activity) {
            this.context = context;
            this.activity = activity;
            // The round is fixed when the task is built, before any later tap can change
            // activity.roundId.
            this.roundId = activity.roundId;
        }

        @Override
        protected void onPreExecute() {
            activity.showUploadProgress();
        }

        @Override
        protected com.nordatra.golf.Constant.UPLOAD_STATUS_CODE doInBackground(Void... params) {
            // The network upload runs in the background and returns a status code that
            // onPostExecute maps to UploadStatus.
            return new com.nordatra.golf.web.YourGolfScoreUploadAPI_St2(context).uploadScore(roundId);
        }

        @Override
        protected void onPostExecute(com.nordatra.golf.Constant.UPLOAD_STATUS_CODE status) {
            switch (status) {
                case YOURGOLF_SUCCESS:
                    activity.yourgolfStatus = UploadStatus.YOURGOLF_SUCCESS;
                    break;
                case YOURGOLF_INVALID_TOKEN:
                    activity.yourgolfStatus = UploadStatus.YOURGOLF_INVALID_TOKEN;
                    break;
                // Run alone, a missing account closes the spinner and shows the settings dialog,
                // returning before uploadFinished so no result dialog appears. In a paired run it
                // counts as an error, so the oob result still gets reported.
                case YOURGOLF_NO_SETTINGS:
                    if (!activity.uploadRunning) {
                        activity.progressDialog.dismiss();
                        activity.showDialog(DIALOG_ID_NO_YOURGOLF_ACCOUNT_YOURGOLF);
                        return;
                    }
                    activity.yourgolfStatus = UploadStatus.YOURGOLF_ERROR;
                    break;
                case YOURGOLF_UNEXPECTED_ERROR:
                    activity.yourgolfStatus = UploadStatus.YOURGOLF_UNEXPECTED_ERROR;
                    break;
                default:
                    activity.yourgolfStatus = UploadStatus.YOURGOLF_ERROR;
                    break;
            }
            // Reached for every status except the early return above, so each paired task reports
            // exactly once.
            activity.uploadFinished();
        }
    }

    /*
     * Uploads the selected round to oobgolf, as a new score when asNew (the one there was deleted).
     */
    static class OobUploadTask extends android.os.AsyncTask<Void, Void, com.nordatra.golf.Constant.UPLOAD_STATUS_CODE> {
        private final android.content.Context context;
        private final PlayHistories activity;
        private final long roundId;
        private boolean asNew;

        OobUploadTask(android.content.Context context, PlayHistories activity) {
            this.context = context;
            this.activity = activity;
            this.roundId = activity.roundId;
        }

        /**
         * Returns this so a caller can chain asNew().execute() in one expression.
         */
        OobUploadTask asNew() {
            asNew = true;
            return this;
        }

        @Override
        protected void onPreExecute() {
            activity.showUploadProgress();
        }

        @Override
        protected com.nordatra.golf.Constant.UPLOAD_STATUS_CODE doInBackground(Void... params) {
            com.nordatra.golf.web.OobSaveHoleByHoleScoreAPI api = new com.nordatra.golf.web.OobSaveHoleByHoleScoreAPI(context);
            // asNew selects the two-argument save call, which listeners use after the oob side
            // reported the score as deleted.
            return asNew ? api.saveHoleByHoleScore(roundId, true) : api.saveHoleByHoleScore(roundId);
        }

        @Override
        protected void onPostExecute(com.nordatra.golf.Constant.UPLOAD_STATUS_CODE status) {
            switch (status) {
                case OOB_SUCCESS:
                    activity.oobStatus = UploadStatus.OOB_SUCCESS;
                    break;
                case OOB_INVALID_SESSION:
                    activity.oobStatus = UploadStatus.OOB_INVALID_SESSION;
                    break;
                case OOB_ZERO_SCORE:
                    activity.oobStatus = UploadStatus.OOB_ZERO_SCORE;
                    break;
                // Run alone, the user is asked whether to send the round again as new; in a paired
                // run the status is kept so the result dialog offers the resend button.
                case OOB_NO_PERMISSION:
                    if (!activity.uploadRunning) {
                        activity.progressDialog.dismiss();
                        activity.showDialog(DIALOG_ID_SCORE_ALREDY_DELETED);
                        return;
                    }
                    activity.oobStatus = UploadStatus.OOB_NO_PERMISSION;
                    break;
                // Same split as ScoreUploadTask: alone it opens the account dialog without a
                // result; paired, it counts as an oob error.
                case OOB_NO_SETTINGS:
                    if (!activity.uploadRunning) {
                        activity.progressDialog.dismiss();
                        activity.showDialog(DIALOG_ID_NO_OOBGOLF_ACCOUNT);
                        return;
                    }
                    activity.oobStatus = UploadStatus.OOB_ERROR;
                    break;
                default:
                    activity.oobStatus = UploadStatus.OOB_ERROR;
                    break;
            }
            activity.uploadFinished();
        }
    }

    /*
     * Dialog buttons. Those that only close their dialog share Dismiss; the settings buttons open
     * the settings screen and the visit buttons the oobgolf site.
     */
    static class Dismiss implements android.content.DialogInterface.OnClickListener {
        final PlayHistories activity;

        Dismiss(PlayHistories activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            // Closing the dialog is all these buttons do; subclasses that need more override this
            // method.
            dialog.dismiss();
        }
    }

    static class OpenSettings implements android.content.DialogInterface.OnClickListener {
        final android.content.Context context;

        OpenSettings(android.content.Context context, PlayHistories activity) {
            this.context = context;
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            dialog.dismiss();
            // Opens the settings screen from the dialog's context, where the missing accounts can
            // be entered.
            context.startActivity(new Intent(context, GolfSettings.class));
        }
    }

    static class VisitOob extends Dismiss {
        VisitOob(PlayHistories activity) {
            super(activity);
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            dialog.dismiss();
            // Opens the URL stored in the oobgolf_url string resource.
            activity.openUrl(activity.getString(R.string.oobgolf_url));
        }
    }

    static class DeleteOkListener extends Dismiss {
        DeleteOkListener(PlayHistories activity) {
            super(activity);
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            dialog.dismiss();
            // Deletes the round stored when the row's delete button was tapped, then re-queries
            // through onResume so the row disappears.
            activity.database.deleteHistory(activity.roundId);
            activity.onResume();
        }
    }

    static class DeleteCancelListener extends Dismiss {
        DeleteCancelListener(PlayHistories activity) {
            super(activity);
        }
    }

    static class NoOobSettingsOkListener extends OpenSettings {
        NoOobSettingsOkListener(android.content.Context context, PlayHistories activity) {
            super(context, activity);
        }
    }

    static class VisitOobListener extends VisitOob {
        VisitOobListener(PlayHistories activity) {
            super(activity);
        }
    }

    static class NoOobCancelListener extends Dismiss {
        NoOobCancelListener(PlayHistories activity) {
            super(activity);
        }
    }

    /* Only the oobgolf account is set: upload there anyway. */
    static class ContinueListener extends Dismiss {
        ContinueListener(PlayHistories activity) {
            super(activity);
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            dialog.dismiss();
            // Reached from state 3, where onClick left uploadRunning false, so the result shows as
            // soon as oob reports; the yourgolf line then reads as an error because yourgolfStatus
            // is still NONE.
            new OobUploadTask(activity, activity).execute();
        }
    }

    static class NoYourgolfSettingsListener extends OpenSettings {
        NoYourgolfSettingsListener(android.content.Context context, PlayHistories activity) {
            super(context, activity);
        }
    }

    static class NoYourgolfCancelListener extends Dismiss {
        NoYourgolfCancelListener(PlayHistories activity) {
            super(activity);
        }
    }

    static class NoAccountsSettingsListener extends OpenSettings {
        NoAccountsSettingsListener(android.content.Context context, PlayHistories activity) {
            super(context, activity);
        }
    }

    static class NoAccountsVisitListener extends VisitOob {
        NoAccountsVisitListener(PlayHistories activity) {
            super(activity);
        }
    }

    static class NoAccountsCancelListener extends Dismiss {
        NoAccountsCancelListener(PlayHistories activity) {
            super(activity);
        }
    }

    /* The oobgolf score was deleted there: send the round as a new one. */
    static class SendAnywayListener extends Dismiss {
        SendAnywayListener(PlayHistories activity) {
            super(activity);
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            dialog.dismiss();
            // uploadRunning is false on this path, so the new oob result is shown alone without
            // waiting for yourgolf.
            new OobUploadTask(activity, activity).asNew().execute();
        }
    }

    static class AlreadyDeletedCancelListener extends Dismiss {
        AlreadyDeletedCancelListener(PlayHistories activity) {
            super(activity);
        }
    }

    static class CourseLimitOkListener extends Dismiss {
        CourseLimitOkListener(PlayHistories activity) {
            super(activity);
        }
    }

    /* The new play date of the round whose date button was tapped; the list shows it at once. */
    static class DateSetListener implements DatePickerDialog.OnDateSetListener {
        private final PlayHistories activity;

        DateSetListener(PlayHistories activity) {
            this.activity = activity;
        }

        @Override
        public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
            // The round's existing time of day is kept; only the year, month and day come from the
            // picker.
            RoundCursor round = activity.database.getRound(activity.roundId);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(round.getPlayDate());
            round.close();
            calendar.set(year, month, dayOfMonth);
            android.content.ContentValues values = new android.content.ContentValues();
            // The new millis are written to the "created" column of the round whose id is in
            // activity.roundId.
            values.put("created", calendar.getTimeInMillis());
            activity.database.getWritableDatabase().update("rounds", values, "_id = ?",
                    new String[]{String.valueOf(activity.roundId)});
            // Re-queries so the row shows the new date at once.
            activity.onResume();
        }
    }

    static class YourgolfSettingsListener extends OpenSettings {
        YourgolfSettingsListener(android.content.Context context, PlayHistories activity) {
            super(context, activity);
        }
    }

    static class YourgolfCancelListener extends Dismiss {
        YourgolfCancelListener(PlayHistories activity) {
            super(activity);
        }
    }

    static class ErrorOkListener extends Dismiss {
        ErrorOkListener(PlayHistories activity) {
            super(activity);
        }
    }

    static class UnexpectedOkListener extends Dismiss {
        UnexpectedOkListener(PlayHistories activity) {
            super(activity);
        }
    }

    /* From the result dialog: the oobgolf score was deleted there, send it again as new. */
    static class ResendListener extends SendAnywayListener {
        ResendListener(PlayHistories activity) {
            super(activity);
        }
    }

    static class CloseListener extends Dismiss {
        CloseListener(PlayHistories activity) {
            super(activity);
        }
    }
}

/*
 * Lets the user add a new shot to a score or edit an existing shot's club, result and stored
 * location, using pick-lists shown as managed dialogs. onCreate reads the mode and id from the
 * intent extras, binds the fields and then calls populateFields, which fills or removes form
 * sections depending on the mode. The three selection dialogs are built once each in
 * onCreateDialog by the setup methods and re-synced in onPrepareDialog before each showing, so the
 * current choice is the disabled, highlighted button. onClick routes every button, writes picks
 * into the text fields and selectedClub, and on OK saves through GolfDatabase before finishing.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.util.NumberFormatter;
import com.nordatra.golf.util.ViewCleaner;

import java.util.ArrayList;

public class ScoreDetailEdit extends GolfActivity implements View.OnClickListener {
	private GolfDatabase scoreDb;
	private Resources resources;
	
	/**
	 * Set once in onCreate from the new_record_flg extra; true means add mode keyed by scoreId,
	 * false means edit mode keyed by scoreDetailId, and only the matching id is read.
	 */
	private Boolean newRecord;
	private long scoreId;
	private int scoreDetailId;
	
	private TextView modeText;
	private TextView shotIdText;
	private TextView shotNoText;
	TextView clubText;
	private TextView resultText;
	private TextView locText;
	private Button shotNoButton;
	private Button clubButton;
	private Button resultButton;
	private Button locButton;
	private Button okButton;
	private Button cancelButton;
	
	/**
	 * Hold the buttons wired up by the setup methods so onPrepareDialog can reset their states;
	 * they stay null until the matching dialog is first created, which is why onPrepareDialog
	 * checks for null.
	 */
	private ArrayList shotNoButtons;
	private ArrayList clubButtons;
	private ArrayList resultButtons;
	
	/**
	 * Club tag of the current choice; it starts as the empty string in populateFields and must be
	 * non-null before the club dialog is shown, because the setup and prepare code call equals on
	 * it.
	 */
	String selectedClub;
	/**
	 * Set by the location button; OK then writes a 0.0, 0.0 location, which populateFields treats
	 * as no location the next time this shot is edited.
	 */
	private Boolean clearLocation = false;

	//---------------------------------------------------------------------------------------------------------------
	//   Methods
	//---------------------------------------------------------------------------------------------------------------
	
	private void setupShotNoButtons(View view) {
		// Determine the number of shots which have already been entered for this score
		ScoreCursor cursor = scoreDb.getShotCursor(scoreId);
		int maxShots = cursor.getCount();
		cursor.close();
		
		shotNoButtons = new ArrayList();
		Button b;
		// With n shots already stored, buttons 1 to n+1 are shown: for example 3 stored shots give
		// i = 0..3, so buttons 1 to 4 are clickable and 5 to 15 are hidden.
		for (int i = 0; i < 15; i++) {			
			// Button ids follow the shot_no_<n>_btn pattern with n from 1 to 15 and are resolved
			// by name at run time, so the layout must define all fifteen.
			b = (Button)view.findViewById(resources.getIdentifier("shot_no_" + ((i + 1)) + "_btn", "id", getPackageName()));
			// Disable button for shot no which has been previously selected
			if (shotNoText.getText() != null && !shotNoText.getText().equals("") && i == Integer.valueOf("" + shotNoText.getText()) - 1) {
				// The shot number text is parsed as an integer, so when not empty it must hold
				// only digits; the matching index is the number minus one.
				b.setEnabled(false);
				b.setBackgroundResource(R.drawable.circle_btn_clicked);
			}
			// Hide buttons which aren't needed
			if (i <= maxShots) {
				b.setOnClickListener(this);
				// Only clickable buttons are stored, so onPrepareDialog later resets just these;
				// the visible range is fixed when the dialog is first built.
				shotNoButtons.add(b);
			}
			else {
				// Hidden buttons still hold their place in the grid.
				b.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	private void setupClubButtons(View view) {
		// Clear the GPS status box and hide the cancel button of this dialog box
		RelativeLayout layout = (RelativeLayout)view.findViewById(R.id.club_gps_status_layout);
		// The inflated club layout carries a GPS status area and its own cancel button, neither
		// used here; the dialog's negative button handles cancel instead.
		layout.removeAllViews();
		Button cancel_btn = (Button)view.findViewById(R.id.club_cancel_btn);
		cancel_btn.setVisibility(View.INVISIBLE);
		
		clubButtons = new ArrayList();
		// Button ids come from the dialogue_club_id string array and are looked up by name, so
		// every entry must match an id in the club layout.
		String[] clubId = resources.getStringArray(R.array.dialogue_club_id);
		Button b;
		for (int i = 0; i < clubId.length; i++) {
			b = (Button)view.findViewById(resources.getIdentifier(clubId[i], "id", getPackageName()));
			b.setOnClickListener(this);
			// Disable button for club previously selected (the putter matches both putter names)
			String btn_tag = "" + b.getTag();
			if (btn_tag.equals((this.getString(R.string.club_ptt)))) {
				if ((btn_tag.equals(selectedClub)) || (selectedClub.equals((this.getString(R.string.club_pt))))) {
					b.setEnabled(false);
					b.setBackgroundResource(R.drawable.square_btn2_clicked);
				} 
			}
			else if (btn_tag.equals(selectedClub)) {
				b.setEnabled(false);
				b.setBackgroundResource(R.drawable.square_btn2_clicked);
			}
			clubButtons.add(b);
		}
	}
	
	private void setupResultButtons(View view) {
		// Disable button for result previously selected
		resultButtons = new ArrayList();
		// Result button ids come from dialogue_shot_result_id; the current result is matched by
		// button label text rather than by id, so labels must be unique.
		String[] resultId = resources.getStringArray(R.array.dialogue_shot_result_id);
		Button b;
		for (int i = 0; i < resultId.length; i++) {
			b = (Button)view.findViewById(resources.getIdentifier(resultId[i], "id", getPackageName()));		
			b.setOnClickListener(this);
			if (b.getText().equals(resultText.getText())) {
				b.setEnabled(false);
				b.setBackgroundResource(R.drawable.square_btn1_clicked);
			}
			resultButtons.add(b);
		}
	}
	
	/**
	 * Populate all the edit screen fields.
	 */
	private void populateFields() {
		// If editing an existing shot detail record, populate the data fields
		selectedClub = "";
		// Edit mode loads the stored shot by scoreDetailId; the shot number section is removed so
		// the number cannot change, and only club, result and the location reset are saved on OK.
		if (!newRecord) {
			ScoreCursor cursor = scoreDb.getShotDetailCursor(scoreDetailId);
			
			shotIdText.setText("" + cursor.getShotId());
			
			// Remove shot number section
			RelativeLayout layout = (RelativeLayout)findViewById(R.id.score_detail_shot_no_layout);
			LinearLayout parentLayout = (LinearLayout)layout.getParent();
			parentLayout.removeView(layout);
			
			// Populate the club field, showing club_ptt as club_pt
			selectedClub = cursor.getClub();
			// A stored club_ptt is displayed as club_pt while selectedClub keeps club_ptt, so OK
			// writes back the stored tag unless the user picks a club again.
			if (selectedClub.equals((this.getString(R.string.club_ptt)))) {
				clubText.setText(this.getString(R.string.club_pt));
			}
			else {
				clubText.setText(selectedClub);
			}
			
			resultText.setText(cursor.getResult());
			
			// Populate the location field, or remove if no location
			double lat = NumberFormatter.round(cursor.getLat(), 4);
			double lon = NumberFormatter.round(cursor.getLon(), 4);
			cursor.close();
			// After NumberFormatter.round to 4 places, a zero on either axis counts as no
			// location, so the location label and its clear button are removed.
			if (lat == 0 || lon == 0) {
				// Remove empty location section (both location label & button)
				RelativeLayout layout1 = (RelativeLayout)findViewById(R.id.score_detail_shot_loc_layout);
				LinearLayout parentLayout1 = (LinearLayout)layout1.getParent();
				parentLayout1.removeView(layout1);
			}
			else {
				// Builds two lines: the latitude label and value, then the longitude label and
				// value.
				String loc = new StringBuilder(resources.getString(R.string.shot_loc_lat)).append(lat).append("\n")
					.append(resources.getString(R.string.shot_loc_lon)).append(lon).toString();
				locText.setText(loc);
			}
		}
		else {
			// Title bar describing that we are adding a new shot
			modeText.setText(resources.getString(R.string.shot_detail_add_new));

			// Remove location section (both location label & clear button)
			RelativeLayout layout = (RelativeLayout)findViewById(R.id.score_detail_shot_loc_layout);
			// Add mode has no stored location to show or clear, so that section goes; the shot
			// number section stays because a number must be chosen.
			LinearLayout parentLayout = (LinearLayout)layout.getParent();
			parentLayout.removeView(layout);
		}
	}
	
	//---------------------------------------------------------------------------------------------------------------
	//   Callbacks
	//---------------------------------------------------------------------------------------------------------------

	@Override
	public void onClick(View view) {
		// Dialog ids: 1 shot number, 2 club, 3 result, 4 putt confirmation; each pick dismisses
		// its dialog before updating the form.
		switch (view.getId()) {
		case R.id.club_dr_btn :
		case R.id.club_3w_btn :
		case R.id.club_4w_btn :
		case R.id.club_5w_btn :
		case R.id.club_7w_btn :
		case R.id.club_hy_btn :
		case R.id.club_2i_btn :
		case R.id.club_3i_btn :
		case R.id.club_4i_btn :
		case R.id.club_5i_btn :
		case R.id.club_6i_btn :
		case R.id.club_7i_btn :
		case R.id.club_8i_btn :
		case R.id.club_9i_btn :
		case R.id.club_pw_btn :
		case R.id.club_gw_btn :
		case R.id.club_sw_btn :
		case R.id.club_lw_btn :
			dismissDialog(2);
			// The button's tag, not its label, becomes selectedClub and is shown as is.
			selectedClub = "" + view.getTag();
			clubText.setText(selectedClub);
			break;
		case R.id.club_pt_btn :
			// The putter does not set selectedClub here; the club dialog is swapped for
			// confirmation dialog 4, whose Yes and No listeners take over.
			dismissDialog(2);
			showDialog(4);
			break;
		case R.id.shot_result_fairway_btn :
		case R.id.shot_result_rough_btn :
		case R.id.shot_result_green_btn :
		case R.id.shot_result_bunker_btn :
		case R.id.shot_result_hole_btn :
		case R.id.shot_result_water_btn :
		case R.id.shot_result_ob_btn :
		case R.id.shot_result_penalty_btn :
			dismissDialog(3);
			// The result is kept as the button's label, which is also what setupResultButtons and
			// onPrepareDialog compare against.
			resultText.setText(((Button)view).getText());
			break;
		case R.id.shot_no_1_btn :
		case R.id.shot_no_2_btn :
		case R.id.shot_no_3_btn :
		case R.id.shot_no_4_btn :
		case R.id.shot_no_5_btn :
		case R.id.shot_no_6_btn :
		case R.id.shot_no_7_btn :
		case R.id.shot_no_8_btn :
		case R.id.shot_no_9_btn :
		case R.id.shot_no_10_btn :
		case R.id.shot_no_11_btn :
		case R.id.shot_no_12_btn :
		case R.id.shot_no_13_btn :
		case R.id.shot_no_14_btn :
		case R.id.shot_no_15_btn :
			dismissDialog(1);
			// The label becomes the shot number text, later parsed with Integer.valueOf on OK and
			// when dialog 1 is prepared.
			shotNoText.setText(((Button)view).getText());
			break;
		case R.id.score_detail_shot_no_btn :
			showDialog(1);
			break;
		case R.id.score_detail_club_btn :
			showDialog(2);
			break;
		case R.id.score_detail_result_btn :
			showDialog(3);
			break;
		case R.id.score_detail_shot_loc_btn :
			// Clearing is only staged: the text is hidden now and the database changes only if OK
			// is pressed, so Cancel leaves the stored location untouched.
			clearLocation = true;
			if (clearLocation) {
				locText.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.ok :
			String result = (String)resultText.getText();
			if (newRecord) {
				String shotNo = (String)shotNoText.getText();
				// A shot number is required in add mode; the warning breaks out without finishing,
				// so the screen stays open.
				if (shotNo == null || shotNo.equals("")) {
					showWarning(resources.getString(R.string.warning_shot_no_empty));
					break;
				}
				else {
					// Warn if the new shot could not be added
					if (!scoreDb.addShot(scoreId, Integer.valueOf(shotNo), selectedClub, result)) {
						// addShot returning false is reported as the maximum-shot warning, and the
						// screen stays open.
						showWarning(resources.getString(R.string.warning_max_shot));
						break;
					}
				}
			}
			else {
				// Update existing entry
				scoreDb.updateShot(scoreDetailId, selectedClub, result);
				// Club and result are rewritten on every edit-mode OK; the location becomes 0.0,
				// 0.0 only after the clear button was pressed.
				if (clearLocation) {
					scoreDb.updateLocation(scoreDetailId, 0.0, 0.0);
				}
			}
			// Reached only after a save; each warning path breaks out before this.
			finish();
			break;
		case R.id.cancel :
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_detail_edit);
		
		resources = getResources();
		scoreDb = GolfDatabase.getInstance(this);
		
		Bundle extras = getIntent().getExtras();
		// The extras bundle must be present; the flag picks which id extra is read, and the other
		// id stays at its default of zero.
		newRecord = extras.getBoolean("new_record_flg");
		if (newRecord) {
			scoreId = extras.getLong("score_id");
		}
		else {
			scoreDetailId = extras.getInt("score_detail_id");
		}
		
		// Find the data fields and buttons
		modeText = (TextView)findViewById(R.id.score_detail_mode);
		// All views are looked up before populateFields removes sections, so fields for removed
		// sections keep references to detached views.
		shotIdText = (TextView)findViewById(R.id.score_detail_edit_shot_id);
		shotNoText = (TextView)findViewById(R.id.score_detail_shot_no_txt);
		clubText = (TextView)findViewById(R.id.score_detail_club_txt);
		resultText = (TextView)findViewById(R.id.score_detail_result_txt);
		locText = (TextView)findViewById(R.id.score_detail_shot_loc_txt);          
		shotNoButton = (Button)findViewById(R.id.score_detail_shot_no_btn);
		clubButton = (Button)findViewById(R.id.score_detail_club_btn);
		resultButton = (Button)findViewById(R.id.score_detail_result_btn);
		locButton = (Button)findViewById(R.id.score_detail_shot_loc_btn);
		okButton = (Button)findViewById(R.id.ok);
		cancelButton = (Button)findViewById(R.id.cancel);
		
		// Set button event listeners        
		shotNoButton.setOnClickListener(this);
		clubButton.setOnClickListener(this);
		resultButton.setOnClickListener(this);
		locButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
    	
		// Must run after the view lookups; it also sets selectedClub before any dialog can read
		// it.
		populateFields();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Managed dialogs are built once per id and cached by Android, so the inflated views and
		// button lists made here are reused; state for each showing is restored in
		// onPrepareDialog.
		LayoutInflater factory = LayoutInflater.from(this);
		Dialog dialog;
		
		switch (id) {
		case 1 :
			final View shotNoSelectView = factory.inflate(R.layout.alert_dialog_select_shot_no, null);
			setupShotNoButtons(shotNoSelectView);
			dialog = new AlertDialog.Builder(ScoreDetailEdit.this)
			.setIcon(R.drawable.alert_dialog_icon)
			.setTitle(resources.getString(R.string.dialog_shot_no_select_title))
			.setView(shotNoSelectView)
			.setNegativeButton(R.string.cancel, new ShotNoCancelListener(ScoreDetailEdit.this))
			.create();
			break;
		case 2 :
			final View clubSelectView = factory.inflate(R.layout.alert_dialog_select_club, null);
			setupClubButtons(clubSelectView);
			dialog = new AlertDialog.Builder(ScoreDetailEdit.this)
			.setIcon(R.drawable.alert_dialog_icon)
			.setTitle(resources.getString(R.string.dialog_club_select_title))
			.setView(clubSelectView)
			.setNegativeButton(R.string.cancel, new ClubCancelListener(ScoreDetailEdit.this))
			.create();
			break;
		case 3 :
			final View resultSelectView = factory.inflate(R.layout.alert_dialog_select_result, null);
			setupResultButtons(resultSelectView);
			dialog = new AlertDialog.Builder(ScoreDetailEdit.this)
			.setIcon(R.drawable.alert_dialog_icon)
			.setTitle(resources.getString(R.string.dialog_result_select_title))
			.setView(resultSelectView)
			.setNegativeButton(R.string.cancel, new ResultCancelListener(ScoreDetailEdit.this))
			.create();
			break;             
		case 4 :
			// The putt confirmation has no custom view; its Yes and No listeners receive this
			// activity.
			dialog = new AlertDialog.Builder(ScoreDetailEdit.this)
			.setIcon(R.drawable.alert_dialog_icon)
			.setTitle(R.string.confirmation)
			.setMessage(R.string.dialog_putt_warning)
			.setPositiveButton(R.string.yes, new PuttYesListener(ScoreDetailEdit.this))
			.setNegativeButton(R.string.no, new PuttNoListener(ScoreDetailEdit.this))
			.create();
			break;
		default :
			dialog = super.onCreateDialog(id);
		}
		
		return dialog;
	}
	
	@Override
	protected void onDestroy() { 
		// The root layout is handed to ViewCleaner before the superclass teardown.
		ViewCleaner.cleanUp(findViewById(R.id.score_detail_edit));	
		super.onDestroy();
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Runs before each showing of a managed dialog, so each case first resets every stored
		// button to enabled with its normal selector, then disables only the current choice.
		switch (id) {
		case 1 :
			if (shotNoButtons != null) {
                for (int i = 0; i < shotNoButtons.size(); i++) {
                	((Button)shotNoButtons.get(i)).setEnabled(true);
                	((Button)shotNoButtons.get(i)).setBackgroundResource(R.drawable.circle_btn_selector);
                	// Same rule as setupShotNoButtons: index i matches shot number i+1, so text
                	// "4" disables the fourth button.
                	if (shotNoText.getText() != null && !shotNoText.getText().equals("") && i == Integer.valueOf("" + shotNoText.getText()) - 1) {
                		((Button)shotNoButtons.get(i)).setEnabled(false);
                		((Button)shotNoButtons.get(i)).setBackgroundResource(R.drawable.circle_btn_clicked);
                	}
                }
			}
			break;
		case 2 :
			if (clubButtons != null) {
				for (int i = 0; i < clubButtons.size(); i++) {
					((Button)clubButtons.get(i)).setOnClickListener(this);
					String btn_tag = "" + ((Button)clubButtons.get(i)).getTag();
					if (btn_tag.equals((this.getString(R.string.club_ptt)))) {
						// Same putter rule as setupClubButtons: a stored club_ptt or club_pt both
						// mark the putter button as current.
						if ((btn_tag.equals(selectedClub)) || (selectedClub.equals((this.getString(R.string.club_pt))))) {
							((Button)clubButtons.get(i)).setEnabled(false);
							((Button)clubButtons.get(i)).setBackgroundResource(R.drawable.square_btn2_clicked);
						}
						else {
							((Button)clubButtons.get(i)).setEnabled(true);
							((Button)clubButtons.get(i)).setBackgroundResource(R.drawable.square_btn2_selector);
						}
					}
					else if (btn_tag.equals(selectedClub)) {
						((Button)clubButtons.get(i)).setEnabled(false);
						((Button)clubButtons.get(i)).setBackgroundResource(R.drawable.square_btn2_clicked);
					}
					else {
						((Button)clubButtons.get(i)).setEnabled(true);
						((Button)clubButtons.get(i)).setBackgroundResource(R.drawable.square_btn2_selector);
					}
				}
			}
			break;
		case 3 :
			if (resultButtons != null) {
				for (int i = 0; i < resultButtons.size(); i++) {
					((Button)resultButtons.get(i)).setOnClickListener(this);
					if (((Button)resultButtons.get(i)).getText().equals(resultText.getText())) {
						((Button)resultButtons.get(i)).setEnabled(false);
						((Button)resultButtons.get(i)).setBackgroundResource(R.drawable.square_btn1_clicked);
					}
					else {
						((Button)resultButtons.get(i)).setEnabled(true);
						((Button)resultButtons.get(i)).setBackgroundResource(R.drawable.square_btn1_selector);
					}
				}
			}
			break;
		}
	}
}

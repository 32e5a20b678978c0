/*
 * Shows the shots stored for one score in a list and lets the user add, edit or delete them. The
 * score id comes from the launching intent; the list cursor is reloaded in onResume and closed in
 * onPause, so changes made in ScoreDetailEdit appear on return. Add and edit start ScoreDetailEdit
 * with new_record_flg plus either score_id or score_detail_id, while delete records the chosen
 * detail id and opens a confirmation dialog whose listeners get this activity.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreRecord;
import com.nordatra.golf.util.ViewCleaner;

public class ScoreEdit extends GolfActivity implements View.OnClickListener {
	private GolfApplication app;
	
	GolfDatabase scoreDb;
	Resources resources;	
	private long scoreId;
	/**
	 * Detail id of the row last tapped for edit or delete; set before dialog 0 is shown.
	 */
	int scoreDetailId;
	
	private Button backButton;
	private Button insertButton;
	private ListView listView;
	
	/**
	 * Valid only between onResume and onPause; onPause closes it and sets it to null.
	 */
	private ScoreCursor cursor;
	private ScoreEditAdapter adapter;
	
	private void refreshList() {
		cursor = scoreDb.getShotCursor(scoreId);
		
		// The adapter is made once; later resumes hand it the fresh cursor instead.
		if (adapter == null) {
			adapter = new ScoreEditAdapter(this, this, cursor);
		} else {
			adapter.changeCursor(cursor);
		}
		
		listView.setAdapter(adapter);
	}
	
	private Boolean maxShotsReached() {
		ScoreRecord record = scoreDb.getScoreRecord(scoreId);		
		int numShots = record.getShotCount();
		record.close();
		
		// The limit of 15 matches the fifteen shot-number buttons in ScoreDetailEdit: 14 stored
		// shots still allow one more, while 15 shows the warning and returns true.
		if (numShots < 15) {
			return false;
		}
		else {
			// Maximum number of shots reached, do not allow further entry of shot_details
			showWarning(resources.getString(R.string.warning_max_shot));
			return true;
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_to_score_enter : 
			finish();
			break;
		case R.id.score_detail_insert :
			app.trackPage("/edit_shot_detail");
			app.trackPageEvent("/edit_shot_detail");
			if (!maxShotsReached()) {		
				Intent intent1 = new Intent(ScoreEdit.this, ScoreDetailEdit.class);
	        	intent1.putExtra("new_record_flg", true);
	        	intent1.putExtra("score_id", scoreId);
	        	startActivity(intent1);
			}
			break;
		case R.id.score_detail_edit_btn :
			app.trackPage("/edit_shot_detail");
			app.trackPageEvent("/edit_shot_detail");
			// Row buttons store the detail id in their tag; it is parsed from text, so each tag
			// must be a valid integer.
			scoreDetailId = Integer.valueOf("" + view.getTag());
			Intent intent2 = new Intent(ScoreEdit.this, ScoreDetailEdit.class);
			intent2.putExtra("new_record_flg", false);
			intent2.putExtra("score_detail_id", scoreDetailId);
			startActivity(intent2);
			break;
		case R.id.score_detail_delete_btn :
			scoreDetailId = Integer.valueOf("" + view.getTag());
			showDialog(0);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_edit);
		
		app = (GolfApplication) getApplication();
		
		scoreDb = GolfDatabase.getInstance(this);
		resources = getResources();
			
		// Get the score id for this activity
		Bundle extras = getIntent().getExtras();
		scoreId = extras.getLong("score_id");
		
		backButton = (Button)findViewById(R.id.back_to_score_enter);
		insertButton = (Button)findViewById(R.id.score_detail_insert);
		listView = (ListView) findViewById(R.id.score_detail_list);
		
		backButton.setOnClickListener(this);
		insertButton.setOnClickListener(this);     	
	}
	
	@Override
	protected void onDestroy() { 
		// Tracking is stopped and flushed before the views are cleaned up.
		app.stopTracking();
		app.dispatchTracking();
		ViewCleaner.cleanUp(findViewById(R.id.score_edit));
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		refreshList();
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		// Pairs with refreshList in onResume, which opens a fresh cursor before this can run
		// again.
		cursor.close();
		cursor = null;
		app.pauseTracking();
		super.onPause();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 0 :
			dialog = new AlertDialog.Builder(ScoreEdit.this)
			.setIcon(R.drawable.alert_dialog_icon)
			.setTitle(R.string.dialog_delete_title)
			.setMessage(R.string.dialog_delete_text)
			.setPositiveButton(R.string.ok, new DeleteOkListener(ScoreEdit.this))
			.setNegativeButton(R.string.cancel, new DeleteCancelListener(ScoreEdit.this))
			.create();
			break;
		default :
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
	
}

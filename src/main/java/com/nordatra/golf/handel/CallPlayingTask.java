/*
 * Finds the round marked as playing, works out which hole to open and launches ScoreInputAct with
 * that round's course, tee, hole, players and live state as intent extras. onPreExecute shows a
 * progress dialog, doInBackground finds the round and calls startPlaying, and onPostExecute
 * dismisses the dialog. startPlaying saves a positive hole to shared preferences, so a later call
 * with a non-positive hole resumes from the saved one. Both methods return 1 on success and 2 on
 * failure.
 */
package com.nordatra.golf.handel;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.ActivityHistoryManager;
import com.nordatra.golf.activity.score_input.ScoreInputAct;
import com.nordatra.golf.db.CourseExtras9Cursor;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.RoundPlayerCursor;

public class CallPlayingTask extends
		AsyncTask<String, Object, Integer> {
	
	private GolfDatabase database;
	private RoundCursor roundCursor;
	/**
	 * Built in the constructor so onPreExecute can show it and onPostExecute can dismiss the same
	 * instance.
	 */
	private ProgressDialog progressDialog;
	
	private Context ctx;
	
	public CallPlayingTask (GolfDatabase mDb, Context context) {
		this.ctx = context;
		this.database = mDb;
		progressDialog = new ProgressDialog(ctx);
	}
	
    @Override
    protected Integer doInBackground(String ... uri) {
    	// With no playing round this returns 2 before anything is launched, and onPostExecute
    	// still dismisses the dialog.
    	roundCursor = database.getRoundByPlaying(true);
    	if (roundCursor == null || roundCursor.getCount() <= 0) {
    		return 2;
    	}
    	
    	// Passing -1 makes startPlaying resume from the saved hole. Its return value is ignored
    	// here, so this method returns 1 even when startPlaying returned 2.
    	startPlaying(database, roundCursor.getId(), -1);
		
		return 1;
    	
    }
    
    @Override
    protected void onPreExecute() {
    	progressDialog.setIndeterminate(true);
		progressDialog.setMessage(ctx.getString(R.string.msg_now_loading));
		progressDialog.show();
    	
    	super.onPreExecute();
    }
    
    @Override
    protected void onPostExecute(Integer result) {
    	super.onPostExecute(result);
    	
		// Errors while dismissing are ignored, so a failed dismiss cannot crash the post-execute
		// step.
		try {
			if (progressDialog.isShowing())
				progressDialog.dismiss();
		} catch (Exception e) {
		}

    }
    
    protected int startPlaying(GolfDatabase database, long roundID, int hole) {
    	try {
    		RoundCursor cursor = database.getRoundWithId(roundID);
    		// Falls back first to the playing round and then to the playing round that is not
    		// deleted. If both lookups find nothing, the following getter calls throw and the
    		// method returns 2.
    		if (cursor == null || cursor.getCount() <= 0) {
    			cursor = database.getRoundByPlaying(true);

    			if (cursor == null || cursor.getCount() <= 0) {
    				cursor = database.getRoundByPlayingNotDelete(true);
    			}
    		}

    		long courseId = cursor.getCourseId();
    		long teeId = cursor.getTeeId();

    		long courseId9Ex = cursor.getCourseExtras9Id();
    		long teeId9Ex = cursor.getTeeExtras9Id();
    		
    		HoleCursor holeCursor;

    		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
    		boolean isInHole = false;
    		if (hole > 0) {
    			// Holes above 18 belong to the extra nine. If that course's isInHole flag is 1,
    			// hole 20 becomes 11; otherwise hole 20 becomes 2. Both cases switch to the extras
    			// tee. If no extras course row exists, the hole number stays as it is and isInHole
    			// stays false.
    			if (hole > 18) {
    				CourseExtras9Cursor courseExtras9Cursor = database.getCoursesExtras9ByCourseExtras9Id(cursor.getCourseExtras9Id());
    				if (courseExtras9Cursor != null && courseExtras9Cursor.getCount() > 0) {
    					if (courseExtras9Cursor.getIsInHole() == 1) {
    						isInHole = true;
    						hole = hole - 9;
    					} else {
    						hole = hole - 18;
        					isInHole = true;
    					}
    				}
    			}
    			
    			// Update hole inputing
    			SharedPreferences.Editor editor = sharedPref.edit();
    			editor.putInt(ctx.getString(R.string.pref_score_detail_pause), hole);
    			editor.putBoolean(ctx.getString(R.string.pref_score_detail_pause_is_extras), isInHole);
    			editor.commit();
    		} else {
    			// Nothing saved yet means hole 1 on the main tee.
    			hole = sharedPref.getInt(ctx.getString(R.string.pref_score_detail_pause), 1);
    			isInHole = sharedPref.getBoolean(ctx.getString(R.string.pref_score_detail_pause_is_extras), false);
    		}
    		
    		// The third argument of getTeeHoles is 1 for the extras tee and 0 for the main tee,
    		// and the tee id changes with it.
    		if (isInHole) {
    			holeCursor = database.getTeeHoles(teeId9Ex, hole, 1);
    		} else {
    			holeCursor = database.getTeeHoles(teeId, hole, 0);
    		}

    		long holeId = holeCursor.getId();

    		// The first id is used below as the current user. An empty array throws there and the
    		// method returns 2.
    		long[] playerIds = database.getPlayerIdsByRoundId(roundID);

    		Intent startIntent = new Intent(ctx, ScoreInputAct.class);
    		if (ActivityHistoryManager.checkActivityExist(ScoreInputAct.class)) {
    			// reuse the act if it is alive
    			// we don't want to have more than one instance of ScoreInputAct
    			startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		}

    		String extType = database.getExtType(roundID);

    		// Mark the request as a live round when the round has a live entry or live id
    		String gg_round_id = cursor.getLiveEntryId();
    		String gg_real_round_id = cursor.getLiveId();
    		// The literal text "null" counts as an empty value. Either id is enough to mark the
    		// round as live.
    		if (!TextUtils.isEmpty(gg_round_id) && !"null".equals(gg_round_id)) {
    			startIntent.putExtra("request_golf_from_live", "request_golf_from_live");
    		} else if (!TextUtils.isEmpty(gg_real_round_id) && !"null".equals(gg_real_round_id)) {
    			startIntent.putExtra("request_golf_from_live", "request_golf_from_live");
    		}

    		// Get handicap of current user and pass to score input
    		RoundPlayerCursor roundPlayerCursor = database.getRoundPlayerByRoundIdAndPlayerId(roundID, playerIds[0]);
    		if (roundPlayerCursor != null && roundPlayerCursor.getCount() > 0) {
    			float currentUserHDCP = roundPlayerCursor.getPlayerHdcp();
    			startIntent.putExtra("cur_player_hadicap", currentUserHDCP);
    		} else {
    			// Cannot get handicap, fall back to 99
    			startIntent.putExtra("cur_player_hadicap", 99);
    		}

    		// live playing flag
    		if (PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("LIVE_PLAYING", false)) {
    			startIntent.putExtra("request_golf_from_live", "request_golf_from_live");
    		}
    		startIntent.putExtra("playing_course_id", courseId);
    		startIntent.putExtra("playing_course_id_extras9", courseId9Ex);
    		startIntent.putExtra("playing_tee_id", teeId);
    		startIntent.putExtra("playing_tee_id_extras9", teeId9Ex);
    		startIntent.putExtra("playing_round_id", roundID);
    		startIntent.putExtra("playing_hole_id", holeId);
    		startIntent.putExtra("player_ids", playerIds);
    		startIntent.putExtra("round_id", cursor.getColClubExtId());
    		startIntent.putExtra("yourgolf", extType);

    		// Closed only after every needed value has been copied into the intent extras.
    		cursor.close();
    		holeCursor.close();

    		ctx.startActivity(startIntent);

    		return 1;
    	} catch (Exception e) {
    		return 2;
    	}
    }

}

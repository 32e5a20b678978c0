/*
 * Lets a player pick stroke and putt counts for one hole from two tappable lists, then writes them
 * back to the database. onCreate resolves the player, hole and round from the score id and builds
 * 16-row pickers (0–15). onResume loads or creates the score row, derives the starting selection,
 * and redraws the hole header. Row taps only change selectedStroke/selectedPutt and redraw the
 * highlight. Save compares these against the values loaded in onResume, then rebuilds the score's
 * detail rows either directly from the warning dialog or inside CallHoleEditTask, and returns the
 * hole id to the caller through the result intent.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_input.ScoreInputAct;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.domain.ClubConverter;
import com.nordatra.golf.utils.CleanUpUtil;

import java.util.ArrayList;
import java.util.List;

public class ScoreEntryGroup extends GolfActivity implements View.OnClickListener {
	/**
	 * Id passed to showDialog; onCreateDialog builds the note/confirmation dialog only for this
	 * id.
	 */
	private static final int DIALOG_SAVE_WARNING = 1;

	/**
	 * Putt count preselected when the hole has no recorded score yet.
	 */
	private static final int DEFAULT_PUTT = 2;

	private Button mCloseBtn;  
	private Button mSaveBtn;  
	private long mScoreId;
	private GolfDatabase mDb;
	private HoleCursor mHoleCursor;
	private Resources r;
	/**
	 * The init values are what the database held at onResume, and the selected values are what the
	 * pickers show; Save compares the two pairs to decide whether anything must be written.
	 */
	private int initStroke;
	private int initPutt;
	private int selectedStroke;
	private int selectedPutt;
	private TextView mPlayer;
	private StrokeAdapter mStrokeAdapter;
	private PuttAdapter mPuttAdapter;
	private ListView mStrokePicker;
	private ListView mPuttPicker;
	private long mHoleId;
	private long mPlayerId;
	private long mRoundId;
	private String[] mScoreNames;
	/**
	 * Highest index into mScoreNames that StrokeAdapter reads; larger over-par values reuse this
	 * entry with a numeric prefix.
	 */
	private static final int SCORE_NAME_MAX = 7;
	/**
	 * Last picker value, so each list has PICKER_NUM + 1 rows, numbered 0 to 15.
	 */
	private static final int PICKER_NUM = 15;
	private int mPar;
	private ProgressDialog mpPrDialog;
	/**
	 * Stored as each row's tag, so onClick can tell which picker a tapped row belongs to.
	 */
	private static final int PICKER_STROKE = 1;
	private static final int PICKER_PUTT = 2;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.score_entry_group);

		mDb = GolfDatabase.getInstance(this);
		r = getResources();

		// The caller must supply "score_id", because it is the only source for player, hole and
		// round.
		mScoreId = getIntent().getExtras().getLong("score_id");
		ScoreCursor sc = mDb.getScore(mScoreId);
		mPlayerId = sc.getPlayerId();
		mHoleId = sc.getHoleId();
		mRoundId = sc.getRoundId();
		sc.close();
		mScoreNames = r.getStringArray(R.array.score_names);
		HoleCursor hc = mDb.getHole(mHoleId);
		mPar = hc.getPar();
		hc.close();

		mPlayer = (TextView)findViewById(R.id.group_entry_player);
		mCloseBtn = (Button)findViewById(R.id.group_entry_close);
		mSaveBtn = (Button)findViewById(R.id.group_entry_save);
		mCloseBtn.setOnClickListener(this);
		mSaveBtn.setOnClickListener(this);
		PlayerCursor pc = mDb.getPlayerById(mPlayerId);
		String profileName = GolfTop.getProfileName(this, pc.getId(), pc.getName());
		mPlayer.setText(profileName);
		pc.close();

		initPickerDialog();

	}

	/**
	 * Each Item forwards its click to the activity, so all taps end up in onClick, alongside the
	 * two buttons.
	 */
	private void initPickerDialog() {

		mStrokePicker = (ListView)findViewById(R.id.strokes_picker);
		mPuttPicker = (ListView)findViewById(R.id.putts_picker);

		mStrokePicker.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		mPuttPicker.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		List<Item> strokes = new ArrayList<Item>();
		List<Item> putts = new ArrayList<Item>();
		for (int i = 0; i <= PICKER_NUM; i++) {
			Item stroke = new Item(i, PICKER_STROKE);
			Item putt = new Item(i, PICKER_PUTT);
			stroke.setOnClickListener(this);
			putt.setOnClickListener(this);
			strokes.add(stroke);
			putts.add(putt);
		}

		mStrokeAdapter = new StrokeAdapter(this, strokes);
		mStrokePicker.setAdapter(mStrokeAdapter);

		mPuttAdapter = new PuttAdapter(this, putts);
		mPuttPicker.setAdapter(mPuttAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();

		ScoreCursor sc;
		boolean scoreExists = false;
		// A zero hole score counts as "no score yet", even when the row exists.
		if (mScoreId != -1L) {
			sc = mDb.getScore(mScoreId);
			if (sc.getHoleScore() != 0) scoreExists = true;
		} else {
			// With an id of -1, the score is found by round, hole and player, or inserted with 0
			// strokes, so mScoreId is always a real row after this.
			sc = mDb.getScore(mRoundId, mHoleId, mPlayerId);
			if (sc.getCount() == 0) {
				// No score for hole/player, so create one.
				sc.close();
				mScoreId = mDb.createScore(mRoundId, mHoleId, mPlayerId, 0, "");
				sc = mDb.getScore(mScoreId);
				sc.moveToFirst();
			} else {
				mScoreId = sc.getId();
				if (sc.getHoleScore() != 0) scoreExists = true;
			}
		}

		// initPutt is counted from the detail rows, not read from the score row.
		initStroke = sc.getHoleScore();
		initPutt = getPuttCount(mScoreId);
		sc.close();
		if (scoreExists){
			selectedStroke = initStroke;
			selectedPutt = initPutt;
		} else {
			selectedStroke = mPar;
			selectedPutt = DEFAULT_PUTT;
		}
		// setSelection only scrolls the list, and the highlight comes from
		// selectedStroke/selectedPutt in getView. That works because the row position equals the
		// value.
		mStrokePicker.setSelection(selectedStroke);
		mPuttPicker.setSelection(selectedPutt);
		mStrokeAdapter.notifyDataSetChanged();
		mPuttAdapter.notifyDataSetChanged();

		fillHoleSummary();
	}

	/**
	 * Reopens mHoleCursor on every resume, because onPause closes it.
	 */
	protected void fillHoleSummary() {
		if (mHoleCursor != null && !mHoleCursor.isClosed()) mHoleCursor.close();
		mHoleCursor = mDb.getHole(mHoleId);

		/* Set the strings */
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);		
		// Any stored unit other than "yard" makes the distance show in meters, converted from the
		// yard value held for the hole.
		String check_yard = prefs.getString(getString(R.string.key_owner_measure_unit), "yard");
    	boolean isYard = true;
    	if(!check_yard.equals("yard")){
    		isYard = false;
    	}
    	
		String HoleNumber = "" + mHoleCursor.getHoleNumber();
		String HolePar = "" + mHoleCursor.getPar();
		String HoleHandicap = "" + mHoleCursor.getHandicapDisplay();

		/* Now retrieve the appropriate TextView's */
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/helveNeueConbold.ttf");
		TextView tv = (TextView) findViewById(R.id.hole_number);
		tv.setText(HoleNumber);
		tv.setTypeface(font);
		
		TextView tv1 = (TextView) findViewById(R.id.hole_yard);
		TextView tv2 = (TextView) findViewById(R.id.hole_yard_label);
		
		int HoleYard = mHoleCursor.getYard();
				
		
		if(isYard){
			tv1.setText(HoleYard + "");
			tv2.setText(" yards");
		}else{
			tv1.setText("" + Distance.convertYardToMeter(HoleYard));
			tv2.setText(" meters");
		}
		
		tv1.setTypeface(font);
		tv2.setTypeface(font);
		
		
		tv = (TextView) findViewById(R.id.hole_par);
		tv.setText(HolePar);
		tv.setTypeface(font);

		tv = (TextView) findViewById(R.id.hole_handicap);
		tv.setText(HoleHandicap);
		tv.setTypeface(font);

		tv = (TextView) findViewById(R.id.hole_par_label);		
		tv.setTypeface(font);
		
		tv = (TextView) findViewById(R.id.hole_handicap_label);
		tv.setTypeface(font);				
	}

	@Override
	public void onClick(View v) {
		// Picker rows have no layout ids. getView gives each row its position as id and its picker
		// type as tag, and the default branch decodes both.
		switch(v.getId()){
			case R.id.group_entry_close:
				finish();
				break;
			case R.id.group_entry_save:
				if (checkIsModified()) {
					if(checkIsValidModified()) {
						SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
						boolean isNoterChecked = prefs.getBoolean(getString(R.string.preference_note_checked), false);
						// Once the note checkbox in the dialog has been ticked, saves skip the
						// dialog and run in the background task.
						if(!isNoterChecked){
							showDialog(DIALOG_SAVE_WARNING);
						} else {
							new CallHoleEditTask(ScoreEntryGroup.this).execute();
						}
					}
				} else {
					backPage();
				}
				break;
			default:
			// The tag is an Integer set in getView; it is turned into a string and parsed back to
			// PICKER_STROKE or PICKER_PUTT.
			int number = Integer.parseInt("" + v.getTag());
		switch (number) {
			case PICKER_STROKE:
				selectedStroke = v.getId();
				// Choosing row 0 (the clear row) also forces putts to 0, so the save check of
				// putts not above strokes still passes.
				if (selectedStroke == 0) {
					selectedPutt = 0;
					mPuttAdapter.notifyDataSetChanged();
					mPuttPicker.setSelection(0);
				}
				mStrokeAdapter.notifyDataSetChanged();
				break;
			case PICKER_PUTT:
				selectedPutt = v.getId();
				mPuttAdapter.notifyDataSetChanged();
				break;
		}
				break;
		}
	}

	/**
	 * True when either picker differs from what onResume loaded; an unchanged score just returns
	 * to the caller without writing.
	 */
	private boolean checkIsModified() {
		return ((initStroke != selectedStroke)
				|| (initPutt != selectedPutt));
	}

	/**
	 * Rejects more putts than strokes, e.g. 3 strokes with 4 putts shows invalid_scores and keeps
	 * the screen open.
	 */
	private boolean checkIsValidModified() {
		if (selectedStroke < selectedPutt) {
			notifyMessage(getString(R.string.invalid_scores));
			return false;
		}
		return true;
	}

	/**
	 * Rebuilds the score from scratch: it removes the details, zeroes the score, then calls
	 * plusScore once per stroke.
	 */
	private void saveData() {
		mDb.deleteScoreDetails(mScoreId);
		mDb.updateScore(mScoreId, 0);
		for (int i = 0; i < selectedStroke; i++) {
			mDb.plusScore(mScoreId);
		}

		// Marks the last selectedPutt detail rows as putts, walking back from the end. For 5
		// strokes and 2 putts, the 5th and 4th rows get the club_pt label and a 0,0 shot location.
		// The loop stops early if the cursor passes the first row.
		ScoreDetailCursor sdc = mDb.getScoreDetailsByScoreId(mScoreId);
		sdc.moveToLast();
		for (int i = 0; !sdc.isBeforeFirst() && i < selectedPutt; i++) {
			// set club: pt
			mDb.updateScoreDetail(sdc.getId(), getString(R.string.club_pt), "");
			// clear shot location
			mDb.updateShotLocation(sdc.getId(), 0.0, 0.0);
			sdc.moveToPrevious();
		}
		sdc.close();

		// Syncing init with selected makes a repeated Save see no modification.
		initStroke = selectedStroke;
		initPutt = selectedPutt;
	}

	/**
	 * Returns RESULT_OK with the hole id, so the caller can reopen that hole.
	 */
	private void backPage() {
		Intent intent = new Intent(this, ScoreInputAct.class);
		intent.putExtra("playing_hole_id", mHoleId);
		intent.putExtra("SingleFlg", false);
		setResult(RESULT_OK, intent);

		finish();
	}

	/**
	 * Pairs with fillHoleSummary, which reopens the cursor in onResume.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (mHoleCursor != null && !mHoleCursor.isClosed())
			mHoleCursor.close();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onDestroy() {
		CleanUpUtil.cleanupView(findViewById(R.id.score_entry_group));
		super.onDestroy();
		System.gc();
	}

	/**
	 * Counts detail rows whose club, passed through ClubConverter.getValue, equals "pt". This is
	 * how initPutt is recovered from the rows that saveData labels with club_pt.
	 */
	private int getPuttCount(long scoreId) {
		ScoreDetailCursor sdc = mDb.getScoreDetailsByScoreId(scoreId);
		ClubConverter cc = new ClubConverter(this);
		int count = 0;
		for (int i = 0; i < sdc.getCount(); i ++) {
			sdc.moveToPosition(i);
			if (cc.getValue(sdc.getClub()).equals("pt")) count ++;
		}
		sdc.close();
		return count;
	}

	/**
	 * Binds a picker value and its picker type to a row, and passes clicks to the listener set on
	 * it, the activity here.
	 */
	private class Item implements View.OnClickListener {
		private int mNo;
		private int mPickerType;
		private View.OnClickListener mListener;

		public Item(int no, int pickerType) {
			mNo = no;
			mPickerType = pickerType;
		}

		public void setOnClickListener(View.OnClickListener listener) {
			mListener = listener;
		}

		public int getNo() {
			return mNo;
		}

		public int getPickerType() {
			return mPickerType;
		}

		@Override
		public void onClick(View v) {
			if (mListener != null) mListener.onClick(v);
		}
	}

	/**
	 * Labels each stroke value relative to the hole's par from the score_names array.
	 */
	private class StrokeAdapter extends ArrayAdapter<Item> {
		LayoutInflater mInflater;

		public StrokeAdapter(Context context, List<Item> strokes) {
			super(context, 0, strokes);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			View v = view;
			if (v == null) {
				v = mInflater.inflate(R.layout.score_entry_group_item, null);
			}
			
			Item item = getItem(position);
			// Recycled views keep their old id, tag and listener, so all three are reset for every
			// position.
			v.setId(position);
			v.setTag(item.getPickerType());
			int no = item.getNo();
			// index is 0 at six under par. For example, with par 4, a value of 6 gives diff 2 and
			// index 8, which is above SCORE_NAME_MAX. The label then becomes "2 " followed by
			// mScoreNames[7], because the prefix expression reduces to diff.
			int diff = no - mPar;
			int index = diff + 6;
			String strHeader = "";
			// Row 0 is the clear entry: it shows the score_clear text and no number.
			if (position <= 0) strHeader = r.getString(R.string.score_clear);
			else if (position > 0 && index <= SCORE_NAME_MAX) strHeader = mScoreNames[index];
			else strHeader = (diff - (SCORE_NAME_MAX - 6) + 1) + " " + mScoreNames[SCORE_NAME_MAX];
			TextView tvItem = (TextView)v.findViewById(R.id.score_entry_group_item1);
			TextView tvItem2 = (TextView)v.findViewById(R.id.score_entry_group_item2);
			tvItem2.setGravity(Gravity.RIGHT);
			tvItem.setText(strHeader);
			if (position > 0) tvItem2.setText(no + "");
			else tvItem2.setText("");
			// Only the row whose position equals selectedStroke gets the light-yellow highlight;
			// notifyDataSetChanged re-runs this after each tap.
			if (selectedStroke == position) {
				v.setBackgroundResource(R.drawable.gradation_lightyellow);
				tvItem2.setTextColor(getResources().getColor(R.color.black2));
			} else {
				v.setBackgroundResource(R.drawable.gradation_yellowgreen);
				tvItem2.setTextColor(getResources().getColor(R.color.black));
			}
			v.setOnClickListener(item);

			return v;
		}
	}

	/**
	 * Same row scheme as StrokeAdapter, but it shows only the number, including 0.
	 */
	private class PuttAdapter extends ArrayAdapter<Item> {
		LayoutInflater mInflater;
		public PuttAdapter(Context context, List<Item> putts) {
			super(context, 0, putts);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			View v = view;
			if (v == null)
				v = mInflater.inflate(R.layout.score_entry_group_putts_item, null);
			Item item = getItem(position);

			v.setId(position);
			v.setTag(item.getPickerType());
			TextView tv = (TextView)v.findViewById(R.id.score_entry_group_item2);
			tv.setText(item.getNo() + "");
			if (selectedPutt == position) {
				v.setBackgroundResource(R.drawable.gradation_lightyellow);
				tv.setTextColor(getResources().getColor(R.color.black2));
			} else {
				v.setBackgroundResource(R.drawable.gradation_yellowgreen);
				tv.setTextColor(getResources().getColor(R.color.black));
			}
			v.setOnClickListener(item);

			return v;
		}

	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);

	}
	@Override
	protected Dialog onCreateDialog(int id) {
		// load layout
		LayoutInflater factory = LayoutInflater.from(this);  
		// Changing the checkbox stores the preference at once, whichever button is then pressed.
		final View layout = factory.inflate(R.layout.alert_dialog_group_entry_note, null);
		CheckBox cb = ((CheckBox)layout.findViewById(R.id.group_entry_note_msg_check));
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(ScoreEntryGroup.this).edit();
				prefs.putBoolean(r.getString(R.string.preference_note_checked), isChecked);
				prefs.commit();
			}
		});
		switch(id) {
		case DIALOG_SAVE_WARNING:
			return new AlertDialog.Builder(ScoreEntryGroup.this)
			.setIcon(R.drawable.alert_dialog_icon)
			.setTitle(R.string.confirmation)
			.setView(layout)
			.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// This path saves on the UI thread, unlike CallHoleEditTask.
					saveData();
					backPage();
				}
			})
			.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
				}
			})
			.create();
		default:
			return super.onCreateDialog(id);
		}
	}

	/**
	 * Runs saveData off the UI thread behind an indeterminate progress dialog, then returns to the
	 * caller. The result value is always 1 and is not used.
	 */
	protected class CallHoleEditTask extends AsyncTask<String, Object, Integer> {
		private Context ctx;
		public CallHoleEditTask(Context context) {
			this.ctx = context;
			// The dialog is kept in the activity field mpPrDialog, which onPreExecute and
			// onPostExecute both use.
			mpPrDialog = new ProgressDialog(this.ctx);
		}
		@Override
		protected Integer doInBackground(String... params) {
			saveData();
			return 1;
		}

		@Override
		protected void onPreExecute() {
			mpPrDialog.setIndeterminate(true);
			mpPrDialog.setMessage(getString(R.string.msg_now_loading));
			if(!mpPrDialog.isShowing()) mpPrDialog.show();
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Integer result) {
			if(mpPrDialog.isShowing()) {
				mpPrDialog.dismiss();
			}
			// backPage runs only after saveData has finished, so the caller sees the rewritten
			// detail rows.
			backPage();
		}

	}
}

/*
 * Lets the user edit stroke handicaps for up to four round players: tapping a handicap cell slides
 * up a panel with two lists, a whole part running from "+6" to "54" plus a "-" entry, and a
 * decimal part of "-" or ".0" to ".9". Player names, handicaps, round id and player ids arrive as
 * intent extras. Saving a choice rewrites the cell label, stores the value on the round player and
 * the player in GolfDatabase, and starts background uploads to the server. The two lists stay
 * paired through selectedIndex1 and selectedIndex2, which the adapters read to highlight rows.
 * Leaving the screen parses the labels back into the handicap array and returns it as the activity
 * result.
 */
package com.nordatra.golf.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.RoundPlayerCursor;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.web.PutStrokeHandicapAPI;

import java.util.ArrayList;

public class StrokeHandicapAct extends GolfActivity implements View.OnClickListener {

	/**
	 * Log tag used by the upload task when the server reports success.
	 */
	String TAG = "StrokeHandicapAct";

	private GolfDatabase mDb;

	private TextView tvPlayer1, tvPlayer2, tvPlayer3, tvPlayer4;
	private TextView tvCurPlayerHandicap, tvPlayer2Handicap, tvPlayer3Handicap, tvPlayer4Handicap;
	private Button btnSave, btnCancel;

	private View strokeHandicapLayout;
	private ListView lstStrokeHandicap1, lstStrokeHandicap2;

	private CustomBaseAdapter baseAdapter1, baseAdapter2;

	/**
	 * Rows shown by the two pickers, built once in collectDhcpData: 62 whole-part strings with "-"
	 * at index 7, and 11 decimal strings with "-" at index 0. The adapters and the index
	 * arithmetic below depend on these positions.
	 */
	private Object[] list1ShownDhcp, list2ShownDhcp;

	/**
	 * Positions of the highlighted rows in the whole-part and decimal lists, -1 when nothing is
	 * chosen; finishEditHandicap resets both to -1 every time the panel closes.
	 */
	private int selectedIndex1 = -1, selectedIndex2 = -1;
	// index : 1 = cur_player_handicap, 2 ~ 4 = player_index
	private int selectedId = -1;

	/**
	 * Handicaps passed in by the caller, one per player in display order; goBack overwrites
	 * entries from the on-screen labels and sends this same array back.
	 */
	private float[] playerHdcps;

	/**
	 * Player ids in display order; selectedId minus one indexes into it, so it needs an entry for
	 * every visible player.
	 */
	private long[] mPlayerIds;

	private long mRoundId;

	private Button btnBack;

	private CustomDFPView mPublisherAdView;

	private Toast mToast;

	/**
	 * Cell that opened the panel, given focus again on small devices after the panel closes.
	 */
	private View selectedView;
	/**
	 * Measured pixel size of a player row and of a handicap cell, 0 until the window has been laid
	 * out.
	 */
	private int rowWidth, rowHeight;

	@Override
	public void onBackPressed() {
		// Back first closes an open picker panel as a cancel, leaving the labels untouched; only
		// with the panel hidden does it return the handicaps and finish.
		if (strokeHandicapLayout.getVisibility() != View.VISIBLE) {
			goBack();
		} else
			finishEditHandicap(RESULT_CANCELED);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		GolfApplication.setPumaTheme(StrokeHandicapAct.this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stroke_handicap);

		mDb = GolfDatabase.getInstance(this);

		// The picker strings must exist before initView attaches the adapters, whose getCount
		// reads these arrays; initView in turn must run before setOnClickListener and getData,
		// which use the views and buttons it looks up.
		collectDhcpData();

		initView();
		setOnClickListener();
		getData();

		loadAdViews();
	}

	/**
	 * On a Jcom device the ad view is hidden and mPublisherAdView stays null, which is why the
	 * lifecycle methods check it for null.
	 */
	private void loadAdViews() {
		// ad views
		if (Distance.isJcomDevice()) {
			findViewById(R.id.adView).setVisibility(View.GONE);
			return;
		}

		mPublisherAdView = (CustomDFPView) findViewById(R.id.adView);
	}

	/**
	 * Reads the caller's extras and fills one labelled row per player, for zero to four players,
	 * hiding the rows beyond the name count. A handicap of 99 is shown as no handicap: the value
	 * is cleared and both it and its HDCP caption are hidden, just as finishEditHandicap does for
	 * the "-" choice. The handicap array is indexed by the same positions as the names, so it must
	 * be at least as long.
	 */
	private void getData() {
		Object[] cur_player_name = getIntent().getStringArrayListExtra("cur_player_name").toArray();
		this.playerHdcps = getIntent().getFloatArrayExtra("cur_player_hadicap");
		mRoundId = getIntent().getLongExtra("round_id", 0);
		mPlayerIds = getIntent().getLongArrayExtra("player_ids");

		// A count of 0 leaves the layout as inflated; counts above four match no case and change
		// nothing.
		switch (cur_player_name.length) {
		case 0:
			break;
		case 1:
			findViewById(R.id.rel_player1).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.player1)).setText(String
					.valueOf(cur_player_name[0].toString()));
			if (playerHdcps[0] == 99) {
				tvCurPlayerHandicap.setText("");
				tvCurPlayerHandicap.setVisibility(View.GONE);
				((TextView) findViewById(R.id.tvHDCP1)).setVisibility(View.GONE);
			} else {
				tvCurPlayerHandicap.setText(parseToHdcpDisplay(this.playerHdcps[0]));
			}
			findViewById(R.id.rel_player2).setVisibility(View.GONE);
			findViewById(R.id.rel_player3).setVisibility(View.GONE);
			findViewById(R.id.rel_player4).setVisibility(View.GONE);
			break;
		case 2:
			findViewById(R.id.rel_player1).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.player1)).setText(String
					.valueOf(cur_player_name[0].toString()));
			if (playerHdcps[0] == 99) {
				tvCurPlayerHandicap.setText("");
				tvCurPlayerHandicap.setVisibility(View.GONE);
				((TextView) findViewById(R.id.tvHDCP1)).setVisibility(View.GONE);
			} else {
				tvCurPlayerHandicap.setText(parseToHdcpDisplay(this.playerHdcps[0]));
			}
			findViewById(R.id.rel_player2).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.player2)).setText(String
					.valueOf(cur_player_name[1].toString()));
			if (playerHdcps[1] == 99) {
				tvPlayer2Handicap.setText("");
				tvPlayer2Handicap.setVisibility(View.GONE);
				((TextView) findViewById(R.id.tvHDCP2)).setVisibility(View.GONE);
			} else {
				tvPlayer2Handicap.setText(parseToHdcpDisplay(this.playerHdcps[1]));
			}
			findViewById(R.id.rel_player3).setVisibility(View.GONE);
			findViewById(R.id.rel_player4).setVisibility(View.GONE);
			break;
		case 3:
			findViewById(R.id.rel_player1).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.player1)).setText(String
					.valueOf(cur_player_name[0].toString()));
			if (playerHdcps[0] == 99) {
				tvCurPlayerHandicap.setText("");
				tvCurPlayerHandicap.setVisibility(View.GONE);
				((TextView) findViewById(R.id.tvHDCP1)).setVisibility(View.GONE);
			} else {
				tvCurPlayerHandicap.setText(parseToHdcpDisplay(this.playerHdcps[0]));
			}
			findViewById(R.id.rel_player2).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.player2)).setText(String
					.valueOf(cur_player_name[1].toString()));
			if (playerHdcps[1] == 99) {
				tvPlayer2Handicap.setText("");
				tvPlayer2Handicap.setVisibility(View.GONE);
				((TextView) findViewById(R.id.tvHDCP2)).setVisibility(View.GONE);
			} else {
				tvPlayer2Handicap.setText(parseToHdcpDisplay(this.playerHdcps[1]));
			}
			findViewById(R.id.rel_player3).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.player3)).setText(String
					.valueOf(cur_player_name[2].toString()));
			if (playerHdcps[2] == 99) {
				tvPlayer3Handicap.setText("");
				tvPlayer3Handicap.setVisibility(View.GONE);
				((TextView) findViewById(R.id.tvHDCP3)).setVisibility(View.GONE);
			} else {
				tvPlayer3Handicap.setText(parseToHdcpDisplay(this.playerHdcps[2]));
			}
			findViewById(R.id.rel_player4).setVisibility(View.GONE);
			break;
		case 4:
			findViewById(R.id.rel_player1).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.player1)).setText(String
					.valueOf(cur_player_name[0].toString()));
			if (playerHdcps[0] == 99) {
				tvCurPlayerHandicap.setText("");
				tvCurPlayerHandicap.setVisibility(View.GONE);
				((TextView) findViewById(R.id.tvHDCP1)).setVisibility(View.GONE);
			} else {
				tvCurPlayerHandicap.setText(parseToHdcpDisplay(this.playerHdcps[0]));
			}

			findViewById(R.id.rel_player2).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.player2)).setText(String
					.valueOf(cur_player_name[1].toString()));
			if (playerHdcps[1] == 99) {
				tvPlayer2Handicap.setText("");
				tvPlayer2Handicap.setVisibility(View.GONE);
				((TextView) findViewById(R.id.tvHDCP2)).setVisibility(View.GONE);
			} else {
				tvPlayer2Handicap.setText(parseToHdcpDisplay(this.playerHdcps[1]));
			}
			findViewById(R.id.rel_player3).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.player3)).setText(String
					.valueOf(cur_player_name[2].toString()));
			if (playerHdcps[2] == 99) {
				tvPlayer3Handicap.setText("");
				tvPlayer3Handicap.setVisibility(View.GONE);
				((TextView) findViewById(R.id.tvHDCP3)).setVisibility(View.GONE);
			} else {
				tvPlayer3Handicap.setText(parseToHdcpDisplay(this.playerHdcps[2]));
			}
			findViewById(R.id.rel_player4).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.player4)).setText(String
					.valueOf(cur_player_name[3].toString()));
			if (playerHdcps[3] == 99) {
				tvPlayer4Handicap.setText("");
				tvPlayer4Handicap.setVisibility(View.GONE);
				((TextView) findViewById(R.id.tvHDCP4)).setVisibility(View.GONE);
			} else {
				tvPlayer4Handicap.setText(parseToHdcpDisplay(this.playerHdcps[3]));
			}
			break;
		}
	}

	private void setOnClickListener() {
		btnBack.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.curHandicap1Layout)).setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.handicap2Layout)).setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.handicap3Layout)).setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.handicap4Layout)).setOnClickListener(this);
	}

	/**
	 * Builds the picker rows. For i from -6 to 54, the negatives become "+6" down to "+1" at
	 * indices 0 to 5 and "0" sits at index 6. The "-" is inserted just before "1" at index 7, so
	 * each whole number n from 1 up lands at index n + 7, putting "54" at index 61.
	 */
	private void collectDhcpData() {
		ArrayList<String> arrayList1 = new ArrayList<String>();

		for (int i = -6; i <= 54; i++) {
			if (i < 0) {
				arrayList1.add("+" + Math.abs(i));
			} else {
				if (i == 1) {
					arrayList1.add("-"); // entry for no handicap
				}
				arrayList1.add(String.valueOf(i));
			}
		}
		list1ShownDhcp = arrayList1.toArray();

		ArrayList<String> arrayList2 = new ArrayList<String>();
		// Decimal list: "-" at index 0 pairs with the whole-part "-", then ".0" to ".9" follow at
		// indices 1 to 10, so digit d sits at index d + 1.
		arrayList2.add("-");

		for (int i = 0; i < 10; i++) {
			arrayList2.add("." + i);
		}
		list2ShownDhcp = arrayList2.toArray();
	}

	/**
	 * Example: whole part at index 61 with ".7" (index 8) selected resets the decimal index to 1,
	 * giving 54.0; a decimal index of 0 or 1 is left as it is.
	 */
	private void checkConditionMaxHdcp() {
		/*
		 * If the value of the first select box is “54”, the second cannot be selected to more than “.0”
		 */

		if (selectedIndex1 == 61) { // = 54
			if (selectedIndex2 > 1) {
				selectedIndex2 = 1;
				baseAdapter2.notifyDataSetChanged();

				scrollForVisible(lstStrokeHandicap2, selectedIndex2);
			}
		}
	}

	private void initView() {

		tvPlayer1 = (TextView) findViewById(R.id.player1);
		tvPlayer2 = (TextView) findViewById(R.id.player2);
		tvPlayer3 = (TextView) findViewById(R.id.player3);
		tvPlayer4 = (TextView) findViewById(R.id.player4);
		tvCurPlayerHandicap = (TextView) findViewById(R.id.tvCurPlayerHandicap);
		tvPlayer2Handicap = (TextView) findViewById(R.id.tvPlayer2Handicap);
		tvPlayer3Handicap = (TextView) findViewById(R.id.tvPlayer3Handicap);
		tvPlayer4Handicap = (TextView) findViewById(R.id.tvPlayer4Handicap);

		btnBack = (Button) findViewById(R.id.btMenu);
		btnBack.setText(R.string.back);
		findViewById(R.id.top_edit).setVisibility(View.GONE);
		((TextView)findViewById(R.id.top_title)).setText(R.string.edit_hdcp_title);

		btnSave = (Button) findViewById(R.id.btnStoreHandicap);
		btnCancel = (Button) findViewById(R.id.btnCancelHandicap);

		strokeHandicapLayout = (RelativeLayout) findViewById(R.id.stroke_handicap_edit_layout);
		ViewGroup.LayoutParams layoutParams = strokeHandicapLayout.getLayoutParams();
		// Example: a display 1920 pixels tall gives a 960-pixel panel; requestLayout applies the
		// changed params.
		layoutParams.height = (this.getResources().getDisplayMetrics().heightPixels) / 2; // half of device height
		strokeHandicapLayout.requestLayout();

		lstStrokeHandicap1 = (ListView) findViewById(R.id.stroke_handicap_lst1);
		lstStrokeHandicap1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		lstStrokeHandicap2 = (ListView) findViewById(R.id.stroke_handicap_lst2);
		lstStrokeHandicap2.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		baseAdapter1 = new CustomBaseAdapter(0);
		lstStrokeHandicap1.setAdapter(baseAdapter1);
		// Keeps the two lists paired: picking "-" (index 7) forces the decimal to "-", and picking
		// any number while the decimal is "-" or unset moves it to ".0". The 54 check runs last,
		// so choosing "54" still clamps whatever decimal results.
		lstStrokeHandicap1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				selectedIndex1 = arg2;
				baseAdapter1.notifyDataSetChanged();
				if (selectedIndex1 == 7) {
					selectedIndex2 = 0;
					baseAdapter2.notifyDataSetChanged();
				} else if (selectedIndex2 == 0 || selectedIndex2 == -1) {
					selectedIndex2 = 1;
					baseAdapter2.notifyDataSetChanged();
				}

				// scroll to selected row
				scrollForVisible(lstStrokeHandicap2, selectedIndex2);

				checkConditionMaxHdcp();
			}
		});

		baseAdapter2 = new CustomBaseAdapter(1);
		lstStrokeHandicap2.setAdapter(baseAdapter2);
		// Mirror rule for the decimal list: "-" at index 0 forces the whole part to "-", and a
		// digit chosen while the whole part is "-" or unset sets it to "0" at index 6. Example:
		// tapping ".5" with nothing chosen yields "0.5".
		lstStrokeHandicap2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				selectedIndex2 = arg2;
				baseAdapter2.notifyDataSetChanged();
				if (selectedIndex2 == 0) {
					selectedIndex1 = 7;
					baseAdapter1.notifyDataSetChanged();
				} else if (selectedIndex1 == 7 || selectedIndex1 == -1) {
					selectedIndex1 = 6;
					baseAdapter1.notifyDataSetChanged();
				}

				// scroll to selected row
				scrollForVisible(lstStrokeHandicap1, selectedIndex1);

				checkConditionMaxHdcp();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();

		// mPublisherAdView is null when loadAdViews hid the ad, so each lifecycle call on it is
		// guarded.
		if (mPublisherAdView != null)
			mPublisherAdView.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (mPublisherAdView != null)
			mPublisherAdView.pause();
	}

	@Override
	protected void onDestroy() {

		if (mPublisherAdView != null)
			mPublisherAdView.destroy();

		super.onDestroy();

		CleanUpUtil.cleanupView(findViewById(R.id.stroke_handicap_layout));
	}

	@Override
	public void onClick(View v) {
		// Row taps record which player is being edited (1 to 4, the array position plus one) and
		// open the picker preset from that row's current label text.
		switch (v.getId()) {
		case R.id.btMenu:
			goBack();
			break;
		case R.id.btnCancelHandicap:
			finishEditHandicap(RESULT_CANCELED);
			break;
		case R.id.btnStoreHandicap:
			finishEditHandicap(RESULT_OK);
			break;
		case R.id.curHandicap1Layout:
			selectedId = 1;
			showStrokeHandicapLayout(tvCurPlayerHandicap.getText().toString());
			break;
		case R.id.handicap2Layout:
			selectedId = 2;
			showStrokeHandicapLayout(tvPlayer2Handicap.getText().toString());
			break;
		case R.id.handicap3Layout:
			selectedId = 3;
			showStrokeHandicapLayout(tvPlayer3Handicap.getText().toString());
			break;
		case R.id.handicap4Layout:
			selectedId = 4;
			showStrokeHandicapLayout(tvPlayer4Handicap.getText().toString());
			break;

		default:
			break;
		}

	}

	/**
	 * Opens the picker for the row in selectedId, preselecting the list rows that match its label.
	 * An empty label maps to "-" in both lists. Otherwise the text is split at the dot: "12.3"
	 * gives "12", found at index 19, and ".3", found at index 4; text with no dot gets the decimal
	 * "-" at index 0. A part with no matching row leaves that index unchanged.
	 */
	private void showStrokeHandicapLayout(String selectedValue) {
		switch (selectedId) {
		case 1:
			selectedView = findViewById(R.id.curHandicap1Layout);
			break;
		case 2:
			selectedView = findViewById(R.id.handicap2Layout);
			break;
		case 3:
			selectedView = findViewById(R.id.handicap3Layout);
			break;
		case 4:
			selectedView = findViewById(R.id.handicap4Layout);
			break;
		}

		if (selectedValue == null || selectedValue.length() == 0) {
			selectedValue = "-";
		}
		if (selectedValue.equals("-")) {
			for (int i = 0; i < list1ShownDhcp.length; i++) {
				if (selectedValue.equals(list1ShownDhcp[i].toString())) {
					selectedIndex1 = i;
					break;
				}
			}
			for (int i = 0; i < list2ShownDhcp.length; i++) {
				if (selectedValue.equals(list2ShownDhcp[i].toString())) {
					selectedIndex2 = i;
					break;
				}
			}
		} else {

			// split takes a regex, so the dot is escaped; "+2.5" splits into "+2" (index 4) and
			// "5", which becomes ".5" below.
			String[] hdcp_array = selectedValue.split("\\.");

			YgoLog.e("CanNC", "HDCP: " + selectedValue + " => length:" + hdcp_array.length);
			for (int i = 0; i < list1ShownDhcp.length; i++) {
				if (hdcp_array[0].equals(list1ShownDhcp[i].toString())) {
					selectedIndex1 = i;
					break;
				}
			}
			String hdcp2 = "-";
			if (hdcp_array.length > 1) {
				hdcp2 = "." + hdcp_array[1];

			}
			for (int i = 0; i < list2ShownDhcp.length; i++) {
				if (hdcp2.equals(list2ShownDhcp[i].toString())) {
					selectedIndex2 = i;
					break;
				}
			}
		}

		// The slide-in runs only while the panel is hidden, so tapping another row with it open
		// just reseeds the selections. On small devices focus moves to the cancel button.
		if (strokeHandicapLayout.getVisibility() != View.VISIBLE) {
			strokeHandicapLayout.setAnimation(outToTopAnimation());
			strokeHandicapLayout.setVisibility(View.VISIBLE);

			if(Distance.isSmallDevice(this)) {
				findViewById(R.id.btnCancelHandicap).requestFocus();
			}
		}

		// Each list is redrawn so getView repaints the highlight, then scrolled to the chosen row,
		// but only when a matching index was found.
		if (selectedIndex1 != -1) {
			baseAdapter1.notifyDataSetChanged();
			lstStrokeHandicap1.setSelection(selectedIndex1);
		}
		if (selectedIndex2 != -1) {
			baseAdapter2.notifyDataSetChanged();
			lstStrokeHandicap2.setSelection(selectedIndex2);
		}
	}

	/**
	 * Closes the picker. With RESULT_OK and a full selection the text is the whole part plus the
	 * decimal: indices 19 and 4 give "12" + ".3" = "12.3". The "-" entry stays "-" alone and
	 * clears the row's label and caption. Any other status, or an incomplete selection, just
	 * closes the panel.
	 */
	private void finishEditHandicap(int status) {

		if (status == RESULT_OK) {
			if (selectedIndex1 != -1 && selectedIndex2 != -1 && selectedId != -1) {
				String selectedHandicap = list1ShownDhcp[selectedIndex1].toString();

				if (!selectedHandicap.equals("-")) {
					selectedHandicap += list2ShownDhcp[selectedIndex2];
				}

				switch (selectedId) {
				case 1:
					if (!selectedHandicap.equals("-")) {
						tvCurPlayerHandicap.setText(selectedHandicap);
						tvCurPlayerHandicap.setVisibility(View.VISIBLE);
						((TextView) findViewById(R.id.tvHDCP1)).setVisibility(View.VISIBLE);
					} else {
						tvCurPlayerHandicap.setVisibility(View.GONE);
						tvCurPlayerHandicap.setText("");
						((TextView) findViewById(R.id.tvHDCP1)).setVisibility(View.GONE);
					}
					break;
				case 2:
					if (!selectedHandicap.equals("-")) {
						tvPlayer2Handicap.setText(selectedHandicap);
						tvPlayer2Handicap.setVisibility(View.VISIBLE);
						((TextView) findViewById(R.id.tvHDCP2)).setVisibility(View.VISIBLE);
					} else {
						tvPlayer2Handicap.setVisibility(View.GONE);
						tvPlayer2Handicap.setText("");
						((TextView) findViewById(R.id.tvHDCP2)).setVisibility(View.GONE);
					}
					break;
				case 3:
					if (!selectedHandicap.equals("-")) {
						tvPlayer3Handicap.setText(selectedHandicap);
						tvPlayer3Handicap.setVisibility(View.VISIBLE);
						((TextView) findViewById(R.id.tvHDCP3)).setVisibility(View.VISIBLE);
					} else {
						tvPlayer3Handicap.setVisibility(View.GONE);
						tvPlayer3Handicap.setText("");
						((TextView) findViewById(R.id.tvHDCP3)).setVisibility(View.GONE);
					}
					break;
				case 4:
					if (!selectedHandicap.equals("-")) {
						tvPlayer4Handicap.setText(selectedHandicap);
						tvPlayer4Handicap.setVisibility(View.VISIBLE);
						((TextView) findViewById(R.id.tvHDCP4)).setVisibility(View.VISIBLE);
					} else {
						tvPlayer4Handicap.setVisibility(View.GONE);
						tvPlayer4Handicap.setText("");
						((TextView) findViewById(R.id.tvHDCP4)).setVisibility(View.GONE);
					}
					break;
				}

				// Saves the parsed handicap on the round-player row for this round, updating an
				// existing row or inserting one when the lookup returns no rows.
				RoundPlayerCursor roundPlayerCursor = mDb.getRoundPlayerByRoundIdAndPlayerId(
						mRoundId, mPlayerIds[selectedId - 1]);
				if (roundPlayerCursor != null && roundPlayerCursor.getCount() > 0) {
					roundPlayerCursor.close();
					mDb.updateRoundPlayer(mRoundId, mPlayerIds[selectedId - 1],
							parseFromHdcpDisplay(selectedHandicap));
				} else
					mDb.insertRoundPlayer(mRoundId, mPlayerIds[selectedId - 1],
							parseFromHdcpDisplay(selectedHandicap), "", 99, 0);

				// The server id for the first row comes from the stored profile, and other rows
				// take it from their player record. Without an id, the player record is not
				// updated and nothing is sent to the server.
				String server_id = null;
				if (selectedId == 1) {
					// cur player
					server_id = String.valueOf(Distance.GetProfileItem(this,
							this.getString(R.string.pref_profile_id_server)));
				} else {
					PlayerCursor playerCursor = mDb.getPlayerById(mPlayerIds[selectedId - 1]);
					if (playerCursor != null && playerCursor.getCount() > 0) {
						playerCursor.moveToFirst();
						server_id = playerCursor.getServerId();
					}
				}
				if (server_id != null) {
					mDb.updatePlayer(server_id, parseFromHdcpDisplay(selectedHandicap));
					new UpdateHandicapToServer(this, Constant.URL_SELECT_PLAYER_HANDICAP, server_id, parseFromHdcpDisplay(selectedHandicap)).execute();

					// live update
					if (getIntent().getStringExtra("request_golf_from_live") != null) {
						RoundPlayerCursor cursor = mDb.getRoundPlayerByRoundIdAndPlayerId(mRoundId, mPlayerIds[selectedId - 1]);
						if (cursor != null && cursor.getCount() > 0 && cursor.getLivePlayerId() != null) {
							new UpdateHandicapToServer(this, Constant.URL_LIVE_PLAYER_HANDICAP, cursor.getLivePlayerId(),
									parseFromHdcpDisplay(selectedHandicap)).execute();
						}
					}
				}
			}
		}

		// Selection state is reset on every close, saved or not, so the next opening starts again
		// from the row's label.
		selectedId = -1;
		selectedIndex1 = -1;
		selectedIndex2 = -1;

		strokeHandicapLayout.setAnimation(outToBottomAnimation());
		strokeHandicapLayout.setVisibility(View.GONE);

		if(Distance.isSmallDevice(this) && selectedView != null) {
			selectedView.requestFocus();
		}
	}

	// slide in from the bottom
	private Animation outToTopAnimation() {
		// Y moves from one full own height below to zero, so the panel rises into place over 400
		// ms, speeding up as it goes.
		Animation outtopBottom = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		outtopBottom.setDuration(400);
		outtopBottom.setInterpolator(new AccelerateInterpolator());
		return outtopBottom;
	}

	// slide out to the bottom
	private Animation outToBottomAnimation() {
		// The reverse path runs from zero down to one own height, and the visibility is set to
		// GONE right after the animation is attached.
		Animation outBottomTop = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f);
		outBottomTop.setDuration(400);
		outBottomTop.setInterpolator(new AccelerateInterpolator());
		return outBottomTop;
	}

	/**
	 * Update handicaps in list and return them to the caller
	 */
	private void goBack() {
		// Each label is parsed back with parseFromHdcpDisplay, including the empty labels of rows
		// marked as no handicap; only the first playerHdcps.length entries, up to four, are
		// written.
		String handicap1 = tvCurPlayerHandicap.getText().toString();
		String handicap2 = tvPlayer2Handicap.getText().toString();
		String handicap3 = tvPlayer3Handicap.getText().toString();
		String handicap4 = tvPlayer4Handicap.getText().toString();

		switch (playerHdcps.length) {
		case 1:
			playerHdcps[0] = parseFromHdcpDisplay(handicap1);
			break;
		case 2:
			playerHdcps[0] = parseFromHdcpDisplay(handicap1);
			playerHdcps[1] = parseFromHdcpDisplay(handicap2);
			break;
		case 3:
			playerHdcps[0] = parseFromHdcpDisplay(handicap1);
			playerHdcps[1] = parseFromHdcpDisplay(handicap2);
			playerHdcps[2] = parseFromHdcpDisplay(handicap3);
			break;
		case 4:
			playerHdcps[0] = parseFromHdcpDisplay(handicap1);
			playerHdcps[1] = parseFromHdcpDisplay(handicap2);
			playerHdcps[2] = parseFromHdcpDisplay(handicap3);
			playerHdcps[3] = parseFromHdcpDisplay(handicap4);
			break;
		default:
			break;
		}

		// The array goes back under the key it arrived with, always as RESULT_OK, so the caller
		// receives the handicaps even when nothing changed.
		Intent returnIntent = new Intent();
		returnIntent.putExtra("cur_player_hadicap", playerHdcps);
		setResult(RESULT_OK, returnIntent);

		finish();
	}

	@Override
	public void notifyMessage(int resourid) {
		notifyMessage(getString(resourid));
	}

	@Override
	public void notifyMessage(String msg) {
		// A single Toast is created lazily and reused, so a new message updates the text of that
		// one toast.
		if (mToast == null) {
			mToast = Toast.makeText(this, null, Toast.LENGTH_LONG);
		}

		mToast.setText(msg);
		mToast.setDuration(Toast.LENGTH_LONG);
		mToast.show();
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Views have their real size only after layout, so the row size is measured here rather
		// than in onCreate; this runs on every focus change, gained or lost.
		super.onWindowFocusChanged(hasFocus);
		// get row size
		rowHeight = ((RelativeLayout) findViewById(R.id.player1Layout)).getHeight();
		rowWidth = ((RelativeLayout) findViewById(R.id.curHandicap1Layout)).getWidth();

		resizeLayoutHDCPLayout();

		YgoLog.d("TayPVS", "TayPVS - onWindowFocusChanged :  width : " + rowWidth + " - height : " + rowHeight);
		YgoLog.d("TayPVS", "TayPVS - onWindowFocusChanged 1 :  width : " + ((RelativeLayout) findViewById(R.id.handicap2Layout)).getWidth() + " - height : " + ((RelativeLayout) findViewById(R.id.handicap2Layout)).getHeight()+hasFocus);
	}

	/**
	 * Gives all four handicap cells the first cell's width and the player row's height, aligned to
	 * the parent's right edge, with one LayoutParams object shared by the four views. Skipped
	 * while either size is still 0, before layout.
	 */
	private void resizeLayoutHDCPLayout() {
		if (rowWidth == 0 || rowHeight == 0) return;

		RelativeLayout.LayoutParams rowElementLayoutParams = new RelativeLayout.LayoutParams(rowWidth, rowHeight);

		rowElementLayoutParams.height = rowHeight;
		rowElementLayoutParams.width = rowWidth;
		rowElementLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		((RelativeLayout) findViewById(R.id.curHandicap1Layout)).setLayoutParams(rowElementLayoutParams);
		((RelativeLayout) findViewById(R.id.handicap2Layout)).setLayoutParams(rowElementLayoutParams);
		((RelativeLayout) findViewById(R.id.handicap3Layout)).setLayoutParams(rowElementLayoutParams);
		((RelativeLayout) findViewById(R.id.handicap4Layout)).setLayoutParams(rowElementLayoutParams);
	}

	/**
	 * Draws one of the picker lists, with type selecting which array it reads and which selected
	 * index it highlights. getItem and getItemId return placeholders, since the click listeners
	 * use only the position.
	 */
	private class CustomBaseAdapter extends BaseAdapter {

		private int type; // = 0 for the integer part, = 1 for the decimal part

		public CustomBaseAdapter(int type) {
			this.type = type;
		}

		@Override
		public int getCount() {
			if (type == 0)
				return list1ShownDhcp.length;
			else
				return list2ShownDhcp.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row view is inflated on each call rather than reused from convertView, and the
			// selected position gets the highlight drawable.
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hdcp_item, null);
			TextView tvHdcpDigit = (TextView) view.findViewById(R.id.hdcp);
			if (type == 0) {
				tvHdcpDigit.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				tvHdcpDigit.setText("" + list1ShownDhcp[position].toString());

				if (selectedIndex1 != -1 && selectedIndex1 == position)
					view.setBackgroundResource(R.drawable.gradation_lightyellow);
				else
					view.setBackgroundResource(R.drawable.hdcp_list_item_bg);
			} else {
				tvHdcpDigit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				tvHdcpDigit.setText("" + list2ShownDhcp[position].toString());

				if (selectedIndex2 != -1 && selectedIndex2 == position)
					view.setBackgroundResource(R.drawable.gradation_lightyellow);
				else
					view.setBackgroundResource(R.drawable.hdcp_list_item_bg);
			}
			return view;
		}
	}

	/**
	 * Sends one handicap value to the given endpoint off the main thread, showing an indeterminate
	 * progress dialog meanwhile and a toast on failure. execute() is called without arguments, so
	 * the Integer varargs stay empty.
	 */
	private class UpdateHandicapToServer extends AsyncTask<Integer, Void, Constant.UPLOAD_STATUS_CODE> {

		private ProgressDialog mDialog;
		float hdcp;
		String playerLiveEntryId;
		String baseUrl;

		/**
		 * playerLiveEntryId holds whichever id the endpoint is called with: the player's server id
		 * or the round player's live id.
		 */
		public UpdateHandicapToServer(Context context, String baseUrl, String playerLiveEntryId, float hdcp) {

			this.playerLiveEntryId = playerLiveEntryId;
			this.hdcp = hdcp;
			this.baseUrl = baseUrl;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mDialog = new ProgressDialog(StrokeHandicapAct.this);
			mDialog.setIndeterminate(true);
			mDialog.setMessage(getString(R.string.msg_now_loading));
			// The dialog is shown only while the activity is not finishing.
			if (!StrokeHandicapAct.this.isFinishing())
				mDialog.show();
		}

		@Override
		protected Constant.UPLOAD_STATUS_CODE doInBackground(Integer... params) {

			PutStrokeHandicapAPI putApi = new PutStrokeHandicapAPI(StrokeHandicapAct.this, baseUrl);
			Constant.UPLOAD_STATUS_CODE responseCode = putApi.updateHandicap(
					playerLiveEntryId, hdcp);

			// A success is only logged here; the code goes to onPostExecute on the main thread for
			// any dialog and toast work.
			if (responseCode == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
				YgoLog.d(TAG, "update to server done");
			}

			return responseCode;
		}

		@Override
		protected void onPostExecute(Constant.UPLOAD_STATUS_CODE responseCode) {
			super.onPostExecute(responseCode);

			// Every outcome dismisses the dialog. Failures map to a toast for an invalid token, an
			// id not found, missing permission or a generic error, and any other code gets the
			// last message.
			if (responseCode == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
				mDialog.dismiss();
			} else {
				mDialog.dismiss();
				if (responseCode == Constant.UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN) {
					notifyMessage(R.string.yourgolf_account_auth_token_key);
				} else if (responseCode == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND) {
					notifyMessage(R.string.yourgolf_round_id_not_found);
				} else if (responseCode == Constant.UPLOAD_STATUS_CODE.YOURGOLF_DONT_PERMISSION) {
					notifyMessage(R.string.yourgolf_round_id_dont_permission);
				} else if(responseCode == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR) {
					notifyMessage(R.string.status_send_error);
				} else {
					notifyMessage(R.string.network_erro_or_not_connet);
				}
			}
		}
	}
}

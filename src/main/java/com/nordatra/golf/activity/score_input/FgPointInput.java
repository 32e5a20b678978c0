/*
 * A fragment that shows a keypad score-entry panel for one hole with up to four player slots.
 * setData has to run before the view is created, because onCreateView at once calls
 * showPointInput. That call loads each player's stored game score through getScoreOrCreate, binds
 * the four ScoreInputView slots, selects the current player's slot, and fills in names and round
 * totals. A keypad press goes to the selected slot, and the resulting value is written straight to
 * the database for the player at that slot's index. Tapping a slot recomputes totals and moves the
 * selection, while the close controls hide the panel.
 */
package com.nordatra.golf.activity.score_input;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.ScoreCardCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.utils.AnimsUtils;
import com.nordatra.golf.utils.PointInputUtils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.KeypadView;
import com.nordatra.golf.view.ScoreInputView;

import java.util.Arrays;
import java.util.List;

public class FgPointInput extends FgBase implements View.OnClickListener, KeypadView.KeypadListener {

	private Context context;

	private List<ScoreInputView> scoreInputViews;
	private ScoreInputView icPlayer1;
	private ScoreInputView icPlayer2;
	private ScoreInputView icPlayer3;
	private ScoreInputView icPlayer4;

	/**
	 * Slot i+1 holds the loaded game score of mPlayerIds[i], and 0 stands for missing or
	 * unparseable.
	 */
	private int selectedPoint1 = 0;
	private int selectedPoint2 = 0;
	private int selectedPoint3 = 0;
	private int selectedPoint4 = 0;

	/**
	 * After initPointData it is true when any player's stored score failed to parse.
	 * showPointInput then forces it to false, and onSaveInstanceState writes it out.
	 */
	private boolean point_first_times = true;

	/**
	 * Must be called before onCreateView, because the panel setup reads context, the ids and
	 * mPlayerIds. mPlayerIds also needs at least one entry, since mPlayerIds[0] is looked up
	 * without a check.
	 */
	public void setData(Context context, long holeId, long roundId, long teeId, long tee9Id, long[] mPlayerIds, int holeNumber, long currentPlayers) {
		this.context = context;
		this.mHoleId = holeId;
		this.mRoundId = roundId;
		this.mTeeId = teeId;
		this.mTeeExtras9Id = tee9Id;
		this.mPlayerIds = mPlayerIds;
		this.holeNumber = holeNumber;
		this.currentPlayerId = currentPlayers;
	}

	private int holeNumber;
	private long currentPlayerId = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("point_first_times", point_first_times);
		// Saves whether the panel is showing by checking whether it is GONE.
		if (viewMain.findViewById(R.id.rel_game_point_new).getVisibility() == View.GONE) {
			outState.putBoolean("isGamePointShowing", false);
		} else {
			outState.putBoolean("isGamePointShowing", true);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		viewMain = inflater.inflate(R.layout.game_score_layout_new, container, false);
		mDb = GolfDatabase.getInstance(getActivity());

		YgoLog.d("MinhNN", "restore dialog");
		// Builds and shows the panel as soon as the view is inflated, using the hole id from
		// setData. mDb is assigned on the line before, and initPointData needs it.
		showPointInput(mHoleId);

		return viewMain;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public long mHoleId;
	public long mRoundId;
	public long mTeeId;
	public long mTeeExtras9Id;
	public long[] mPlayerIds;
	GolfDatabase mDb;

	/**
	 * Show score input view
	 * @param mHoleId
	 */
	protected void showPointInput(long mHoleId) {
		// initPointDialog looks up and assigns the icPlayer views, so it must run before the
		// setScore calls below. Those calls repeat values it has already set.
		initPointDialog(mHoleId);
		this.mHoleId = mHoleId;
		if (point_first_times) {
			point_first_times = false;
		}
		icPlayer1.setScore(selectedPoint1);
		icPlayer2.setScore(selectedPoint2);
		icPlayer3.setScore(selectedPoint3);
		icPlayer4.setScore(selectedPoint4);
		viewMain.findViewById(R.id.rel_game_point_new).setAnimation(AnimsUtils.outToTopAnimation());
		viewMain.findViewById(R.id.rel_game_point_new).setVisibility(View.VISIBLE);
		viewMain.findViewById(R.id.top_menu_score_input).setVisibility(View.VISIBLE);

	}

	private void hidePointInput(boolean animation){
		if (animation) {
			viewMain.findViewById(R.id.rel_game_point_new).setAnimation(AnimsUtils.outToBottomAnimation());
		}
		viewMain.findViewById(R.id.rel_game_point_new).setVisibility(View.GONE);
		viewMain.findViewById(R.id.top_menu_score_input).setVisibility(View.GONE);
	}

	private void resetPointData() {
		selectedPoint1 = 0;
		selectedPoint2 = 0;
		selectedPoint3 = 0;
		selectedPoint4 = 0;
		point_first_times = true;
	}

	/**
	 * Loads each player's score row, creating it if needed, and parses its game score. For
	 * example, the strings "3", "" and "5" give points 3, 0 and 5 and leave the flag true. An
	 * index of 3 or more always lands in slot 4.
	 */
	private void initPointData(long mHoleId) {
		resetPointData();

		for (int i = 0; i < mPlayerIds.length; i++) {
			ScoreCursor scores = mDb.getScoreOrCreate(mRoundId, mHoleId, mPlayerIds[i]);
			// Only player 0 clears the flag, and a failure for any later player sets it again. So
			// the flag ends true exactly when at least one parse failed.
			if (i == 0) {
				try {
					selectedPoint1 = Integer.valueOf(scores.getGameScore());
					point_first_times = false;
				} catch (Exception e) {
					selectedPoint1 = 0;
					point_first_times = true;
				}
			} else if (i == 1) {
				try {
					selectedPoint2 = Integer.valueOf(scores.getGameScore());
				} catch (Exception e) {
					selectedPoint2 = 0;
					point_first_times = true;
				}
			} else if (i == 2) {
				try {
					selectedPoint3 = Integer.valueOf(scores.getGameScore());
				} catch (Exception e) {
					selectedPoint3 = 0;
					point_first_times = true;
				}
			} else {
				try {
					selectedPoint4 = Integer.valueOf(scores.getGameScore());
				} catch (Exception e) {
					selectedPoint4 = 0;
					point_first_times = true;
				}
			}
		}
	}

	protected void initPointDialog(long mHoleId) {
		initPointData(mHoleId);

		// Set data
		KeypadView keypadView = (KeypadView) viewMain.findViewById(R.id.keypadView);
		keypadView.setKeypadListener(this);

		// The typeface is loaded from assets again each time the panel is built.
		Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/helveNeueConbold.ttf");
		TextView holeNumberText = (TextView) viewMain.findViewById(R.id.hole_number_new_game_point);
		holeNumberText.setOnClickListener(this);
		holeNumberText.setText(holeNumber + "H");
		holeNumberText.setTypeface(typeFace);

		TextView tvPointHeader = (TextView) viewMain.findViewById(R.id.tvPointHeader);
		tvPointHeader.setText(holeNumber + "H");

		viewMain.findViewById(R.id.top_save).setVisibility(View.GONE);
		viewMain.findViewById(R.id.top_close).setOnClickListener(this);

		icPlayer1 = (ScoreInputView) viewMain.findViewById(R.id.icPlayer1);
		icPlayer2 = (ScoreInputView) viewMain.findViewById(R.id.icPlayer2);
		icPlayer3 = (ScoreInputView) viewMain.findViewById(R.id.icPlayer3);
		icPlayer4 = (ScoreInputView) viewMain.findViewById(R.id.icPlayer4);

		icPlayer1.setOnClickListener(this);
		icPlayer2.setOnClickListener(this);
		icPlayer3.setOnClickListener(this);
		icPlayer4.setOnClickListener(this);

		icPlayer1.setScore(selectedPoint1);
		icPlayer2.setScore(selectedPoint2);
		icPlayer3.setScore(selectedPoint3);
		icPlayer4.setScore(selectedPoint4);

		scoreInputViews = Arrays.asList(icPlayer1, icPlayer2, icPlayer3, icPlayer4);

		// Selects the slot whose index matches currentPlayerId, and index 0 maps to the owner
		// slot. If the id is not in the list, this loop selects no slot. An id of 0 always selects
		// the owner.
		if (currentPlayerId != 0) {
			for (int i = 0; i < mPlayerIds.length; i++) {
				long tmpId = mPlayerIds[i];
				if (currentPlayerId == tmpId) {
					switch (i) {
					case 1: {
						PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.PLAYER2);
						break;
					}
					case 2: {
						PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.PLAYER3);
						break;
					}
					case 3: {
						PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.PLAYER4);
						break;
					}
					default: {
						PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.OWNER);
						break;
					}
					}
				}
			}
		} else {
			PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.OWNER);
		}

		// Slot 1 shows the profile name if there is one, or the fallback string if not. The other
		// slots show the stored player name.
		PlayerCursor mPlayer = mDb.getPlayerById(mPlayerIds[0]);

		String fbName = GolfTop.getProfileName(context, mPlayer.getId(), mPlayer.getName());

		if (TextUtils.isEmpty(fbName)) {
			icPlayer1.setName(getString(R.string.point_input_owner_name));
		} else {
			icPlayer1.setName(fbName);
		}

		if (mPlayerIds.length > 1) {
			mPlayer = mDb.getPlayerById(mPlayerIds[1]);
			icPlayer2.setName(mPlayer.getName());
		}
		if (mPlayerIds.length > 2) {
			mPlayer = mDb.getPlayerById(mPlayerIds[2]);
			icPlayer3.setName(mPlayer.getName());
		}

		if (mPlayerIds.length > 3) {
			mPlayer = mDb.getPlayerById(mPlayerIds[3]);
			icPlayer4.setName(mPlayer.getName());
		}

		if(mPlayer!=null)mPlayer.close();

		updateTotalScore();

		// Shows only as many slots as there are player ids.
		PointInputUtils.setInputPointVisible(scoreInputViews, mPlayerIds.length);
	}

	@Override
	public void onClick(View v) {
		final View setting_panel = viewMain.findViewById(R.id.rel_game_point_new);

		int visibleState = setting_panel.getVisibility();

		switch (v.getId()) {
		case R.id.hole_number_new_game_point:
		case R.id.top_close:
		case R.id.top_save:
			if (visibleState == View.VISIBLE) {
				// hide game setting
				hidePointInput(true);
			}
			break;
		case R.id.icPlayer1:
		case R.id.icPlayer2:
		case R.id.icPlayer3:
		case R.id.icPlayer4:
			// Totals are recomputed before the selection moves, so the slot being left shows a
			// total that includes its latest keypad entry.
			updateTotalScore();
			if (v.getId() == R.id.icPlayer1) {
				PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.OWNER);
			} else if (v.getId() == R.id.icPlayer2) {
				PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.PLAYER2);
			} else if (v.getId() == R.id.icPlayer3) {
				PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.PLAYER3);
			} else {
				PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.PLAYER4);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onKeyPressed(KeypadView.KeyPad key) {
		// Finds the index of the first selected slot and lets the keypad update that view. The
		// returned value is saved right away for the player at the same index in mPlayerIds. If no
		// slot is selected, nothing is written.
		if (scoreInputViews == null || scoreInputViews.size() == 0) { return; }
		int index = 0;
		for (ScoreInputView isv : scoreInputViews) {
			if (isv.isSelected()) {
				int resultInput	= PointInputUtils.fillKeypadInput(scoreInputViews.get(index), key);

				mDb.updateGameScore(mRoundId, mHoleId, mPlayerIds[index], resultInput);
				return;
			}
			index++;
		}
	}

	/**
	 * For each player, adds up the game scores across all score-card rows for this round and tee.
	 * A row that does not parse is skipped, so "2", "x" and "4" give a total of 6. A null cursor
	 * gives 0.
	 */
	private void updateTotalScore() {
		if (mPlayerIds != null) {
			for (int i = 0; i < mPlayerIds.length; i++) {
				ScoreCardCursor sCardCurs = mDb.getScoreCard(mRoundId, mPlayerIds[i], mTeeId, mTeeExtras9Id);

				int tmp_total = 0;
				if (sCardCurs != null) {
					for (int j = 0; j < sCardCurs.getCount(); j++) {
						sCardCurs.moveToPosition(j);
						try {
							tmp_total += Integer.parseInt(sCardCurs.getGameScore());
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
				}
				switch (i) {
				case 0:
					icPlayer1.setTotal(tmp_total);
					break;
				case 1:
					icPlayer2.setTotal(tmp_total);
					break;
				case 2:
					icPlayer3.setTotal(tmp_total);
					break;
				case 3:
					icPlayer4.setTotal(tmp_total);
					break;
				default:
					break;
				}
				if (sCardCurs != null) {
					sCardCurs.close();
				}
			}
		}
	}
}

/*
 * Builds a right-side sliding menu for a score-input screen on top of the SlidingMenu library and
 * turns taps on its rows into int codes for a listener. The constructor attaches the menu to the
 * hosting Activity's window and wires the rows to one click handler. Swiping is enabled only while
 * the menu is open. Callers then tailor it: setLive and checkScoreHistoryAnalysis grey out rows,
 * and setExtType decides whether displayData shows the score block. displayData fills in the
 * average, best, last and round totals and keeps the best and last round ids.
 */
package com.nordatra.golf.utils.menu;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.domain.ScoreTotalObj;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.Calendar;

public class SlideMenu extends SlidingMenu {
	/**
	 * Codes passed to SlideMenuListener.onSelectedMenuItem; onMenuClick maps each row to one of
	 * them.
	 */
	public static final int CHANGE_ROUND = 1;

	public static final int ANALYSIS = 2;
	public static final int SCORE_HISTORY_ANALYSIS = 3;

	public static final int PAUSE_TOP = 4;

	public static final int SAVE_ROUND = 5;
	public static final int DISCARD_ROUND = 6;

	public static final int LEADER_BOARD = 7;

	public static final int EDIT_NOTE = 8;

	public static final int UPDATE_PROFILE = 9;

	public static final int CLOSE_SLIDE = 10;

	public static final int AVG_SCORE = 11;
	public static final int BEST_SCORE = 12;
	public static final int LAST_SCORE = 13;

	/**
	 * Both ids come from the last displayData call that had a non-zero total. They stay unchanged
	 * when the total is 0 or no data is passed.
	 */
	public String bestScoreID;
	public String lastScoreID;

	/**
	 * Only the value yourgolf2 makes displayData show the score block; null or any other value
	 * hides it.
	 */
	public String _extType;

	private View lnScoreAll;

	private TextView tvLabelAVG;
	private TextView tvAVG1;
	private TextView tvAVG2;

	private TextView tvBestScore;
	private TextView tvLastScore;
	private TextView tvTotalRound;

	public void setMenuListener(SlideMenuListener listener) {
		_listener = listener;
	}

	public void setScoreItemListener(ScoreItemListener listener) {
		_scoreListener = listener;
	}

	/**
	 * Either listener may be null; the click handler checks before each call.
	 */
	SlideMenuListener _listener;

	ScoreItemListener _scoreListener;

	/**
	 * The context must be an Activity, because initView casts it in order to attach the menu to
	 * that Activity's window.
	 */
	public SlideMenu(Context context) {
		super(context);
		initView();
	}

	/**
	 * get view and set event within view.
	 *
	 */
	private void initView() {
		// The menu opens from the right and is dragged only from the screen margin. Sliding starts
		// disabled and is switched by the open and close listeners set at the end of this method.
		this.setMode(SlidingMenu.RIGHT);
		this.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		this.setShadowWidth((int) getResources().getDimension(
				R.dimen.sliding_scoreinput_shadow_width));
		this.setShadowDrawable(R.drawable.sliding_shadow_right);
		this.setFadeDegree(0f);
		this.setSlidingEnabled(false);
		this.attachToActivity((Activity)getContext(), SlidingMenu.SLIDING_WINDOW);
		this.setBehindOffset((int) getResources().getDimension(
				R.dimen.sliding_scoreinput_behind_offset));
		this.setMenu(R.layout.sliding_scoreinput);


        // These views are looked up once and reused by displayData and setTextAVGLabel, so the
        // sliding_scoreinput layout must contain every one of these ids.
        this.lnScoreAll = getMenu().findViewById(R.id.lnScoreAll);

        tvLabelAVG = (TextView) getMenu().findViewById(R.id.tvLabelAVG);

        tvAVG1 = (TextView) getMenu().findViewById(R.id.tvAVG1);
        tvAVG2 = (TextView) getMenu().findViewById(R.id.tvAVG2);

        tvBestScore = (TextView) getMenu().findViewById(R.id.tvBestScore);
        tvLastScore = (TextView) getMenu().findViewById(R.id.tvLastScore);

        tvTotalRound = (TextView) getMenu().findViewById(R.id.tvTotalRound);
		
		// Change Round Event
		getMenu().findViewById(R.id.rlSlidingEditRound).setOnClickListener(onMenuClick);
		
		// Analyst
		getMenu().findViewById(R.id.rlSlidingAnalysis).setOnClickListener(onMenuClick);
		getMenu().findViewById(R.id.rlSlidingScoreHistoryAnalysis).setOnClickListener(onMenuClick);
		
		// Pause button top gamepad
		getMenu().findViewById(R.id.rlSlidingBacktop).setOnClickListener(onMenuClick);
		
		// Save Finish Event
		getMenu().findViewById(R.id.rlSlidingSavefinish).setOnClickListener(onMenuClick);
		
		// Discard Round Event
		getMenu().findViewById(R.id.rlSlidingDontsave).setOnClickListener(onMenuClick);
		
		// View Leader
		getMenu().findViewById(R.id.rlSlidingLeaderboard).setOnClickListener(onMenuClick);
		
		// Edit Notes
		getMenu().findViewById(R.id.rlSlidingMemo).setOnClickListener(onMenuClick);
		
		// Update profile
		getMenu().findViewById(R.id.rlSlidingProfileEdit).setOnClickListener(onMenuClick);
		
		// Close button
		getMenu().findViewById(R.id.rlSlidingBack).setOnClickListener(onMenuClick);
		
		// The three score rows share the same handler. lnScore goes to the ScoreItemListener,
		// while best and last score go to SlideMenuListener.
		getMenu().findViewById(R.id.lnScore).setOnClickListener(onMenuClick);
		getMenu().findViewById(R.id.lnBestScore).setOnClickListener(onMenuClick);
		getMenu().findViewById(R.id.lnLastScore).setOnClickListener(onMenuClick);
		
        // Sliding is enabled while the menu is open so it can be dragged closed, and disabled
        // again once it closes.
        setSecondaryOnOpenListner(new OnOpenListener() {
            @Override
            public void onOpen() {
                setSlidingEnabled(true);
            }
        });

        setOnCloseListener(new OnCloseListener() {
            @Override
            public void onClose() {
                setSlidingEnabled(false);
            }
        });
	}
	
	public void setExtType(String extType) {
		_extType = extType;
	}

	/**
	 * Any non-null value, whatever its text, counts as live and disables discard and edit round;
	 * null disables the leaderboard instead. A disabled row loses its background, click and focus
	 * and shows a greyed text colour and icon. Nothing here re-enables a row, so two calls with
	 * different values leave both sets disabled.
	 */
	public void setLive(String isLive) {

		if (isLive != null) {
			// disable discard and edit round
            View rlSlidingDontsave = getMenu().findViewById(R.id.rlSlidingDontsave);
            rlSlidingDontsave.setBackgroundColor(0);
            rlSlidingDontsave.setClickable(false);
            rlSlidingDontsave.setEnabled(false);
            rlSlidingDontsave.setFocusable(false);
            ((TextView) getMenu().findViewById(R.id.tvSlidingDontsave)).setTextColor(getResources().getColor(R.color.gray4));
            ((ImageView) getMenu().findViewById(R.id.imgSlidingIconDontsave)).setImageResource(R.drawable.sliding_cancel_disable);

            View rlSlidingEditRound = getMenu().findViewById(R.id.rlSlidingEditRound);
            rlSlidingEditRound.setBackgroundColor(0);
            rlSlidingEditRound.setClickable(false);
            rlSlidingEditRound.setEnabled(false);
            rlSlidingEditRound.setFocusable(false);
            ((TextView) getMenu().findViewById(R.id.tvSlidingEditRound)).setTextColor(getResources().getColor(R.color.gray4));
            ((ImageView) getMenu().findViewById(R.id.imgSlidingIconEditRound)).setImageResource(R.drawable.sliding_shusei_disable);
        } else {
			// disable leader board
            View rlSlidingLeaderboard = getMenu().findViewById(R.id.rlSlidingLeaderboard);
            rlSlidingLeaderboard.setBackgroundColor(0);
            rlSlidingLeaderboard.setClickable(false);
            rlSlidingLeaderboard.setEnabled(false);
            rlSlidingLeaderboard.setFocusable(false);
            ((TextView) getMenu().findViewById(R.id.tvSlidingLeaderboard)).setTextColor(getResources().getColor(R.color.iron));
            ((ImageView) getMenu().findViewById(R.id.imgSlidingIconLeaderboard)).setImageResource(R.drawable.sliding_leadersboard_disable);
        }
    }

	/**
	 * Only disables. Passing true leaves the row as it is, including a row already disabled by an
	 * earlier call.
	 */
	public void checkScoreHistoryAnalysis(boolean isOpededCourse) {
		if (!isOpededCourse) {
			// Disable score history analysis
            View view = getMenu().findViewById(R.id.rlSlidingScoreHistoryAnalysis);
            view.setBackgroundColor(0);
            view.setClickable(false);
            view.setEnabled(false);
            view.setFocusable(false);
            ((TextView) (getMenu().findViewById(R.id.tvSlidingScoreHistoryAnalysis)))
                    .setTextColor(getResources().getColor(R.color.iron));
            ((ImageView) getMenu().findViewById(R.id.imgSlidingIconScoreHistoryAnalysis))
                    .setImageResource(R.drawable.sliding_score_analysis_gray_icon);
        }
	}

    /**
     * display total AVG
     */

    public void displayData(ScoreTotalObj scoreTotalObj, final int avgMode) {
		// With data, the average is split at the dot. For example, 85.4 shows 85 and .40, and
		// 102.35 shows 102 and .35 in the smaller 105/40 dip sizes used for a three-digit whole
		// part. An average with no dot leaves both average views unchanged. Any exception, such as
		// a null field, stops filling at that point and also skips the label.
		if (_extType == null || !_extType.equals("yourgolf2")) {
            lnScoreAll.setVisibility(View.GONE);
        } else {
			lnScoreAll.setVisibility(View.VISIBLE);
			// A null object leaves the block visible with whatever it showed before.
			if(scoreTotalObj == null) return;
			try {
				String[] result = scoreTotalObj.getAvg().split("\\.");
				if(!scoreTotalObj.getTotal().equals("0")){
					if (result != null && result.length > 1) {
						if (result[0].length() > 2) {
							tvAVG1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 105);
							tvAVG2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40);
						} else {
							tvAVG1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 120);
							tvAVG2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
						}

						tvAVG1.setText(result[0]);

						if (result[1].length() == 1) {
							tvAVG2.setText("." + result[1] + "0");
						} else if (result[1].length() == 0) {
							tvAVG2.setText(".00");
						} else {
							tvAVG2.setText("." + result[1]);
						}
					}
	
					tvBestScore.setText(scoreTotalObj.getBestScore());
					tvLastScore.setText(scoreTotalObj.getLastScore());
	
					displayTotalScore(scoreTotalObj.getTotal());
					
					lastScoreID = scoreTotalObj.getLast_score_round_id();
					bestScoreID = scoreTotalObj.getBest_score_round_id();
				} else {
	
					// A total of 0 shows dashes and leaves the stored round ids as they were.
					tvAVG1.setText("-");
					tvAVG2.setText("");
					tvBestScore.setText("-");
					tvLastScore.setText("-");
					tvTotalRound.setText("0");
				}
	
				// Sets the label from avgMode in both the zero and the non-zero case.
				setTextAVGLabel(avgMode);
			} catch (Exception e) {
			}
		}
    }

    /**
     * Drops a fractional part that is exactly 0, so 12.0 shows 12. Values such as 12.5, 12.00 or a
     * total with no dot are shown as given.
     */
    private void displayTotalScore(String total) {
        String []result = total.split("\\.");
        if (result != null && result.length > 1) {
            if(result[1].equalsIgnoreCase("0")){
                tvTotalRound.setText(result[0]);
            } else {
                tvTotalRound.setText(total);
            }
        } else {
            tvTotalRound.setText(total);
        }
    }

    /**
     * 10 and 3 are checked first, then the current calendar year. Any other value falls back to
     * the all-rounds label.
     */
    private void setTextAVGLabel(int type) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        if(type == 10) {
            tvLabelAVG.setText(getContext().getString(R.string.scoreinput_sliding_title_avg_10));
        } else if (type == 3) {
            tvLabelAVG.setText(getContext().getString(R.string.scoreinput_sliding_title_avg_3));
        } else if (type == year) {
            tvLabelAVG.setText(getContext().getString(R.string.scoreinput_sliding_title_avg_year));
        } else {
            tvLabelAVG.setText(getContext().getString(R.string.scoreinput_sliding_title_avg_all));
        }
    }

    /**
     * Maps each row's view id to its code. Rows disabled by setLive or checkScoreHistoryAnalysis
     * are not clickable, so their codes are not sent while disabled.
     */
    View.OnClickListener onMenuClick = new View.OnClickListener() {
        @Override
		public void onClick(View view) {
            switch (view.getId()){
                case R.id.rlSlidingEditRound:
                    // Change round
                    if (_listener != null) {
                        _listener.onSelectedMenuItem(CHANGE_ROUND);
                    }
                    break;

                case R.id.rlSlidingAnalysis:
                    if (_listener == null) 	return;
                    _listener.onSelectedMenuItem(ANALYSIS);
                    break;
					
				case R.id.rlSlidingScoreHistoryAnalysis:
                    if (_listener == null) 	return;
                    _listener.onSelectedMenuItem(SCORE_HISTORY_ANALYSIS);
                    break;

				// lnScore is the only row reported to ScoreItemListener, and it carries no code.
				case R.id.lnScore:
					if (_scoreListener != null) {
						_scoreListener.onScoreMenuItemClicked();
					}
                    break;

				case R.id.lnBestScore:
					if (_listener != null) {
						_listener.onSelectedMenuItem(BEST_SCORE);
					}
                    break;

				case R.id.lnLastScore:
					if (_listener != null) {
						_listener.onSelectedMenuItem(LAST_SCORE);
					}
                    break;

                case R.id.rlSlidingBacktop:
                    // Pause and back to top callback
                    if (_listener != null) {
                        _listener.onSelectedMenuItem(PAUSE_TOP);
                    }
                    break;

                case R.id.rlSlidingSavefinish:
                    // Save and finish callback
                    if (_listener != null) {
                        _listener.onSelectedMenuItem(SAVE_ROUND);
                    }
                    break;

                case R.id.rlSlidingDontsave:
                    // Don't save and finish callback
                    if (_listener != null) {
                        _listener.onSelectedMenuItem(DISCARD_ROUND);
                    }
                    break;

                case R.id.rlSlidingLeaderboard:
                    // View leader in leader callback
                    if (_listener == null) 	return;
                    _listener.onSelectedMenuItem(LEADER_BOARD);
                    break;

                case R.id.rlSlidingMemo:
                    // Edit Notes callback
                    if (_listener == null) 	return;
                    _listener.onSelectedMenuItem(EDIT_NOTE);
                    break;

                case R.id.rlSlidingProfileEdit:
                    // Update profile event
                    if (_listener == null) 	return;
                    _listener.onSelectedMenuItem(UPDATE_PROFILE);
                    break;

                case R.id.rlSlidingBack:
                    if (_listener == null) 	return;
                    _listener.onSelectedMenuItem(CLOSE_SLIDE);
                    break;


                default:
                    break;
            }
        }
    };

	/**
	 * Receives one of the code constants above for each tapped row.
	 */
	public interface SlideMenuListener {
		public void onSelectedMenuItem(int position);
	}

	public interface ScoreItemListener {
		public void onScoreMenuItemClicked();
	}

}

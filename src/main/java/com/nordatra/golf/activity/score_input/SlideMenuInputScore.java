/*
 * Right-side sliding menu for the score input screen. It turns taps on its rows into numeric codes
 * for a listener supplied by its owner, and it shows the player's score totals. The constructor
 * attaches the menu to the hosting activity and inflates its layout. setLive and
 * checkScoreHistoryAnalysis grey out rows that do not apply. displayData fills the stats panel
 * only when setExtType was called with "yourgolf2" beforehand, and hides the panel otherwise.
 * Dragging is enabled only while the menu is open.
 */
package com.nordatra.golf.activity.score_input;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.domain.ScoreTotalObj;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.Calendar;

public class SlideMenuInputScore extends SlidingMenu {

    /**
     * Round ids of the last and best scores, copied from the totals in displayData; they stay null
     * until a totals object with a non-zero total arrives.
     */
    public String lastScoreID;
    public String bestScoreID;
    /**
     * Codes passed to InputScoreMenuListener.onSelectMenuIndex; onMenuClick maps the tapped rows
     * to these codes, while the lnScore row calls InputScoreItemListener instead.
     */
    public static final int SAVE_ROUND = 1;
    public static final int DISCARD_ROUND = 2;
    public static final int EDIT_NOTE = 3;// or edit memo
    public static final int LEADER_BOARD = 4;
    public static final int ANALYSIS = 5;
    public static final int UPDATE_HDCP = 6;
    public static final int SCORE_HISTORY_ANALYSIS = 7;
    public static final int PAUSE_TOP = 8;
    public static final int CHANGE_ROUND = 9;
    public static final int AVG_SCORE = 10;
    public static final int BEST_SCORE = 11;
    public static final int LAST_SCORE = 12;
    public static final int CLOSE_SLIDE = 13;
    public static final int UPDATE_PROFILE = 14;


    /**
     * Both listeners are optional; a tap whose listener is not set does nothing.
     */
    InputScoreItemListener _scoreListener;
    InputScoreMenuListener _listener;

    /**
     * Receives the code of each handled row tap.
     */
    public interface InputScoreMenuListener {
        void onSelectMenuIndex(int index);
    }

    /**
     * Called only for taps on the lnScore row, which carries no code.
     */
    public interface InputScoreItemListener {
        void onScoreMenuItemClicked();
    }

    public void setMenuListener(InputScoreMenuListener listener) {
        this._listener = listener;
    }

    public void setScoreItemListener(InputScoreItemListener listener) {
        this._scoreListener = listener;
    }

    /**
     * SLIDING_WINDOW attaches the menu at the window level of the given activity.
     */
    private void setAttachActivity(Activity parent) {
        attachToActivity(parent, SlidingMenu.SLIDING_WINDOW);
    }

    public SlideMenuInputScore(Context context) {
        super(context);
        initView();
    }

    public SlideMenuInputScore(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    String _extType;
    private View lnScoreAll;
    private TextView tvLabelAVG;
    private TextView tvAVG1;
    private TextView tvAVG2;
    private TextView tvBestScore;
    private TextView tvLastScore;
    private TextView tvTotalRound;

    /**
     * Shows the menu from the right edge, inflates R.layout.sliding_scoreinput and binds its
     * views. The getMenu lookups depend on setMenu having run first. The context must be an
     * Activity, or the cast in the attach call throws.
     */
    private void initView() {
        setMode(RIGHT);

        setTouchModeAbove(TOUCHMODE_MARGIN);
        setShadowWidth((int) getResources().getDimension(R.dimen.sliding_scoreinput_shadow_width));

        setShadowDrawable(R.drawable.sliding_shadow_right);

        // set fadding edge
        setFadeDegree(0);
        // Dragging starts disabled; the open and close listeners below turn it on and off again.
        setSlidingEnabled(false);

        // set parent activity for sliding menu
        setAttachActivity((Activity) getContext());
        setBehindOffset((int) getResources().getDimension(R.dimen.sliding_scoreinput_behind_offset));

        // set menu view
        setMenu(R.layout.sliding_scoreinput);

        lnScoreAll = getMenu().findViewById(R.id.lnScoreAll);

        tvLabelAVG = (TextView) getMenu().findViewById(R.id.tvLabelAVG);

        tvAVG1 = (TextView) getMenu().findViewById(R.id.tvAVG1);

        tvAVG2 = (TextView) getMenu().findViewById(R.id.tvAVG2);
        tvBestScore = (TextView) getMenu().findViewById(R.id.tvBestScore);
        tvLastScore = (TextView) getMenu().findViewById(R.id.tvLastScore);
        tvTotalRound = (TextView) getMenu().findViewById(R.id.tvTotalRound);


        // Every row shares onMenuClick, which dispatches on the view id.
        getMenu().findViewById(R.id.rlSlidingBacktop).setOnClickListener(onMenuClick);
        getMenu().findViewById(R.id.rlSlidingSavefinish).setOnClickListener(onMenuClick);
        getMenu().findViewById(R.id.rlSlidingDontsave).setOnClickListener(onMenuClick);
        getMenu().findViewById(R.id.rlSlidingAnalysis).setOnClickListener(onMenuClick);
        getMenu().findViewById(R.id.rlSlidingScoreHistoryAnalysis).setOnClickListener(onMenuClick);
        getMenu().findViewById(R.id.rlSlidingMemo).setOnClickListener(onMenuClick);
        getMenu().findViewById(R.id.rlSlidingHandicaps).setOnClickListener(onMenuClick);
        getMenu().findViewById(R.id.rlSlidingLeaderboard).setOnClickListener(onMenuClick);
        getMenu().findViewById(R.id.rlSlidingEditRound).setOnClickListener(onMenuClick);

        getMenu().findViewById(R.id.lnScore).setOnClickListener(onMenuClick);
        getMenu().findViewById(R.id.lnBestScore).setOnClickListener(onMenuClick);
        getMenu().findViewById(R.id.lnLastScore).setOnClickListener(onMenuClick);
        getMenu().findViewById(R.id.rlSlidingBack).setOnClickListener(onMenuClick);
        getMenu().findViewById(R.id.rlSlidingProfileEdit).setOnClickListener(onMenuClick);

        // Enabling sliding on open and disabling it on close keeps drag gestures active only while
        // the menu is shown.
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

    /**
     * Translates a row's view id into a menu code; ids it does not list are ignored.
     */
    View.OnClickListener onMenuClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.rlSlidingSavefinish:
                    if(_listener != null) {
                        _listener.onSelectMenuIndex(SAVE_ROUND);
                    }
                    break;

                case R.id.rlSlidingDontsave:
                    if(_listener != null) {
                        _listener.onSelectMenuIndex(DISCARD_ROUND);
                    }
                    break;

                case R.id.rlSlidingMemo:
                    if(_listener != null) {
                        _listener.onSelectMenuIndex(EDIT_NOTE);
                    }
                    break;

                case R.id.rlSlidingLeaderboard:
                    if(_listener != null) {
                        _listener.onSelectMenuIndex(LEADER_BOARD);
                    }
                    break;

                case R.id.rlSlidingAnalysis:
                    if(_listener != null) {
                        _listener.onSelectMenuIndex(ANALYSIS);
                    }
                    break;

                case R.id.rlSlidingHandicaps:
                    if(_listener != null) {
                        _listener.onSelectMenuIndex(UPDATE_HDCP);
                    }
                    break;
                case R.id.rlSlidingScoreHistoryAnalysis:
                    if(_listener != null) {
                        _listener.onSelectMenuIndex(SCORE_HISTORY_ANALYSIS);
                    }
                    break;
                case R.id.rlSlidingBacktop:
                    if(_listener != null) {
                        _listener.onSelectMenuIndex(PAUSE_TOP);
                    }
                    break;
                case R.id.rlSlidingEditRound:
                    if(_listener != null) {
                        _listener.onSelectMenuIndex(CHANGE_ROUND);
                    }
                    break;
                // The score panel row goes to its own listener and has no menu code.
                case R.id.lnScore:
                    if(_scoreListener != null) {
                        _scoreListener.onScoreMenuItemClicked();
                    }
                    break;
                case R.id.lnBestScore:
                    if(_listener != null) {
                        _listener.onSelectMenuIndex(BEST_SCORE);
                    }
                    break;
                case R.id.lnLastScore:
                    if(_listener != null) {
                        _listener.onSelectMenuIndex(LAST_SCORE);
                    }
                    break;

                case R.id.rlSlidingBack:
                    if(_listener != null) {
                        _listener.onSelectMenuIndex(CLOSE_SLIDE);
                    }
                    break;
                case R.id.rlSlidingProfileEdit:
                    if(_listener != null) {
                        _listener.onSelectMenuIndex(UPDATE_PROFILE);
                    }

                    break;

                default:
                    break;
            }

        }
    };

    public void setExtType(String extType) {
        _extType = extType;
    }

    /**
     * A non-null live value disables the discard and edit-round rows; a null value disables the
     * leaderboard row instead. Each disabled row loses its background, clickability and focus, and
     * gets grey text and a disabled icon.
     */
    public void setLive(String live) {
        if (live != null) {
            View dontsave = getMenu().findViewById(R.id.rlSlidingDontsave);
            // Colour 0 is fully transparent, so the row's highlight background is removed.
            dontsave.setBackgroundColor(0);
            dontsave.setClickable(false);
            dontsave.setEnabled(false);
            dontsave.setFocusable(false);
            TextView tvSlidingDontsave = (TextView) getMenu().findViewById(R.id.tvSlidingDontsave);
            tvSlidingDontsave.setTextColor(getResources().getColor(R.color.gray4));
            ImageView imgSlidingIconDontsave = (ImageView) getMenu().findViewById(R.id.imgSlidingIconDontsave);
            imgSlidingIconDontsave.setImageResource(R.drawable.sliding_cancel_disable);

            View editRound = getMenu().findViewById(R.id.rlSlidingEditRound);
            editRound.setBackgroundColor(0);
            editRound.setClickable(false);
            editRound.setEnabled(false);
            editRound.setFocusable(false);
            TextView tvSlidingSaveRound = (TextView) getMenu().findViewById(R.id.tvSlidingEditRound);
            tvSlidingSaveRound.setTextColor(getResources().getColor(R.color.gray4));
            ImageView imgSlidingIconEditRound = (ImageView) getMenu().findViewById(R.id.imgSlidingIconEditRound);
            imgSlidingIconEditRound.setImageResource(R.drawable.sliding_shusei_disable);
        } else {
            View editRound = getMenu().findViewById(R.id.rlSlidingLeaderboard);
            editRound.setBackgroundColor(0);
            editRound.setClickable(false);
            editRound.setEnabled(false);
            editRound.setFocusable(false);
            TextView tvSlidingSaveRound = (TextView) getMenu().findViewById(R.id.tvSlidingLeaderboard);
            tvSlidingSaveRound.setTextColor(getResources().getColor(R.color.iron));
            ImageView imgSlidingIconEditRound = (ImageView) getMenu().findViewById(R.id.imgSlidingIconLeaderboard);
            imgSlidingIconEditRound.setImageResource(R.drawable.sliding_leadersboard_disable);
        }
    }

    /**
     * Greys out and disables the score history analysis row when the course has not been played.
     * Passing true leaves the row unchanged, so this method never re-enables a row it disabled
     * before.
     */
    public void checkScoreHistoryAnalysis(boolean isPlayedCourse) {
        if (!isPlayedCourse) {
            View slide = getMenu().findViewById(R.id.rlSlidingScoreHistoryAnalysis);
            slide.setBackgroundColor(0);
            slide.setClickable(false);
            slide.setEnabled(false);
            slide.setFocusable(false);
            TextView tvSlidingSaveRound = (TextView) getMenu().findViewById(R.id.tvSlidingScoreHistoryAnalysis);
            tvSlidingSaveRound.setTextColor(getResources().getColor(R.color.iron));
            ImageView imgSlidingIconEditRound = (ImageView) getMenu().findViewById(R.id.imgSlidingIconScoreHistoryAnalysis);
            imgSlidingIconEditRound.setImageResource(R.drawable.sliding_score_analysis_gray_icon);
        }
    }

    /**
     * valueAVG only chooses the label text through setTextAVGLabel; the average figure itself
     * comes from obj.
     */
    public void displayData(ScoreTotalObj obj, final int valueAVG) {

        // With a null obj the panel is made visible but its values are left unchanged.
        if (_extType != null && _extType.equals("yourgolf2")) {
            lnScoreAll.setVisibility(View.VISIBLE);
            if (obj == null) return;
            try {
                // The average string is split at the decimal point: "85.5" gives "85" and "5".
                String[] avg = obj.getAvg().split("\\.");
                // A total of "0" shows dashes and a zero round count instead of figures.
                if (!obj.getTotal().equals("0")) {
                    // Without a decimal point the average texts are left untouched, but best, last
                    // and total are still filled.
                    if (avg != null && avg.length > 1) {
                        // Three or more integer digits get smaller text sizes: "101.25" uses 105
                        // and 40 dip, while "85.5" uses 120 and 50.
                        if (avg[0].length() > 2) {
                            tvAVG1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 105);
                            tvAVG2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40);
                        } else {
                            tvAVG1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 120);
                            tvAVG2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
                        }
                        tvAVG1.setText(avg[0]);


                        // The fraction is shown with at least two digits: "5" becomes ".50", "25"
                        // stays ".25", and longer fractions are shown as they are.
                        if (avg[1].length() == 1) {
                            tvAVG2.setText("." + avg[1] + "0");
                        } else if (avg[1].length() == 0) {
                            tvAVG2.setText(".00");
                        } else {
                            tvAVG2.setText("." + avg[1]);
                        }

                    }
                    tvBestScore.setText(obj.getBestScore());
                    tvLastScore.setText(obj.getLastScore());
                    displayTotalScore(obj.getTotal());

                    lastScoreID = obj.getLast_score_round_id();
                    bestScoreID = obj.getBest_score_round_id();

                } else {
                    tvAVG1.setText("-");
                    tvAVG2.setText("");
                    tvBestScore.setText("-");
                    tvLastScore.setText("-");
                    tvTotalRound.setText("0");
                }
                // The label is updated for both non-zero and zero totals.
                setTextAVGLabel(valueAVG);
            } catch (Exception e) {
            }

        } else {
            // Any other ext type, or none, hides the whole stats panel.
            lnScoreAll.setVisibility(View.GONE);
        }


    }

    /**
     * Drops a trailing ".0": "12.0" shows "12", while "12.5" and "12" show unchanged.
     */
    private void displayTotalScore(String total) {
        String[] total_array = total.split("\\.");
        if (total_array != null && total_array.length > 1) {
            if (total_array[1].equalsIgnoreCase("0")) {
                tvTotalRound.setText(total_array[0]);
            } else {
                tvTotalRound.setText(total);
            }
        } else {
            tvTotalRound.setText(total);
        }
    }

    /**
     * Compares valueAVG with 10, then 3, then the current calendar year from the device clock, and
     * falls back to the avg_all label when none of them matches.
     */
    private void setTextAVGLabel(int valueAVG) {
        int year = Calendar.getInstance().get(Calendar.YEAR);

        if (valueAVG == 10) {
            tvLabelAVG.setText(getContext().getString(R.string.scoreinput_sliding_title_avg_10));
        } else if (valueAVG == 3) {
            tvLabelAVG.setText(getContext().getString(R.string.scoreinput_sliding_title_avg_3));
        } else if (valueAVG == year) {
            tvLabelAVG.setText(getContext().getString(R.string.scoreinput_sliding_title_avg_year));
        } else {
            tvLabelAVG.setText(getContext().getString(R.string.scoreinput_sliding_title_avg_all));
        }

    }

}

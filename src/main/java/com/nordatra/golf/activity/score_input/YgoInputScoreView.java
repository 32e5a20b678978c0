/*
 * A composite input panel for one hole's score. It holds a numeric pad with separate shot and putt
 * bubbles, a fairway tab built on YgoFairwayView, a club picker, and a bunker panel with OB and
 * water counters and a sand toggle. setUpLayout must run before any other method, because it finds
 * every child view, wires the fairway and club callbacks, builds the bunker and pad listeners, and
 * applies the current input mode. Choosing a fairway code other than 0 swaps the bunker panel for
 * the club picker. Choosing a club, or choosing none, swaps them back. All input is forwarded to a
 * single YgoInputViewListener, and the OB, water and sand values are kept in fields that every
 * bunker handler reads and reports together.
 */
package com.nordatra.golf.activity.score_input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.domain.ClubInfo;
import com.nordatra.golf.models.PlayerScore;
import com.nordatra.golf.utils.YgoLog;
import com.daasuu.bl.BubbleLayout;

import java.util.List;

public class YgoInputScoreView extends FrameLayout {

    public static final int INPUT_MODE_SCORE = 100;
    public static final int INPUT_MODE_FAIRWAY = 101;

    /**
     * onInputScoreValue receives the index of the pressed key in setUpNumericPad's id array, not a
     * view.
     */
    public static interface YgoInputViewListener {
        public void onInputScoreValue(final int view);

        public void onInputFairwayValue(final int fairway);

        public void onInputClubValue(String club, String clubOrderValue);

        void onInputBunkerValue(int obValue, int waterValue, boolean hasSand);
    }

    // ////////////////////////////////////////////////SETUP LAYOUT//////////////////////////////////////////////

    YgoClubView.YgoClubViewListener backListener;

    /**
     * This stores the listener on the club picker, so it only works after setUpLayout has set
     * _viewClubs.
     */
    public void setBackListener(YgoClubView.YgoClubViewListener backListener) {
        _viewClubs.backListener = backListener;
    }

    public void setUpClubLayout(List<ClubInfo> playerClubs)
    {
        _viewClubs.setUpLayout(playerClubs);
    }

    public void setUpLayout() {
        _viewNumeric = findViewById(R.id.v_numeric);
        viewNumericShot = findViewById(R.id.v_numeric_shot);
        viewNumericPutt = findViewById(R.id.v_numeric_putt);
        setFocusOnShot(true);

        _viewFairway = findViewById(R.id.v_fairway);
        _viewClubsContainer = findViewById(R.id.viewClubContainer);
        _viewClubs = (YgoClubView) findViewById(R.id.viewClubs);
        _viewClubs.setUpLayout();
        _viewClubs.setYgoClubListener(new YgoClubView.YgoClubViewListener() {

            @Override
            public void onSelectClub(String club, String clubOrderValue) {

                if (club == null) {
                    _viewBunker.setVisibility(View.VISIBLE);
                    _viewClubs.setVisibility(View.INVISIBLE);
                    viewFairwayTab.isSelectingClub = false;
                    viewFairwayTab.setFairwayValue(currentFairway);
                    return;
                }

                if (_listener != null)
                    _listener.onInputClubValue(club, clubOrderValue);

                viewFairwayTab.isSelectingClub = false;
                _viewBunker.setVisibility(View.VISIBLE);
                _viewClubs.setVisibility(View.INVISIBLE);
            }
        });
        // setUpBunkerView below looks up its views inside _viewBunker, so this lookup has to come
        // first.
        _viewBunker = findViewById(R.id.viewBunker);

        viewFairwayTab = (YgoFairwayView) findViewById(R.id.viewFairwayContainer);
        viewFairwayTab.setUpView();

        viewFairwayTab.setYgoFairwayListener(new YgoFairwayView.YgoFairwayListener() {

            // Fairway code 0 means the selection was cleared. The bunker panel then comes back and
            // any club selection is dropped. Any other code hides the bunker panel (GONE) so the
            // club picker can take its place.
            @Override
            public void onSelectFairway(int fairway) {

                YgoLog.e("input fairway.");
                if (fairway == 0) {
                    // hide club
                    _viewBunker.setVisibility(View.VISIBLE);
                    _viewClubs.setVisibility(View.INVISIBLE);
                    _viewClubs.clear();
                    if (_listener != null) {
                        _listener.onInputFairwayValue(fairway);
                    }
                } else {
                    // show club view
                    _viewBunker.setVisibility(View.GONE);
                    _viewClubs.setVisibility(View.VISIBLE);

                    if (_listener != null) {
                        _listener.onInputFairwayValue(fairway);
                    }
                }

            }
        });

        setUpBunkerView();

        setUpNumericPad();

        // This applies the stored mode, so a mode set earlier with switchInputMode is restored
        // after the layout is rebuilt.
        switchInputMode(_currentInputMode);
    }

    /**
     * Uses 160 dpi as the base density, so 16 dp becomes 48 px on a 480 dpi screen.
     */
    public float getPixelFromDp(float dp) {
        final float scale = getResources().getDisplayMetrics().densityDpi / 160f;
        return (dp * scale);
    }

    /**
     * Points the bubble arrow at the middle of the focused child, offset by 16 dp. For example,
     * left 200 px, width 100 px and a 3x scale give 200 + 50 - 48 = 202. Views that are not a
     * BubbleLayout are left as they are.
     */
    public void correctPosionFocusFairway(int parentViewLeft, int childWidth) {
        if (_viewFairway instanceof BubbleLayout) {
            final BubbleLayout bubbleFairway = (BubbleLayout) _viewFairway;
            bubbleFairway.setArrowPosition(parentViewLeft + childWidth / 2.0f - getPixelFromDp(16));
        }
    }

    /**
     * Only logs the view's screen location and its left position and width. Nothing is moved.
     */
    public void correctPosionFocusByView(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        YgoLog.e("location of view:" + location[0] + "," + location[1]);
        YgoLog.e("forcus view left:" + view.getLeft() + ",with" + view.getWidth());
    }

    public void correctPosionFocusShot(int parentViewLeft, int childWidth) {
        final View viewNumeric = findViewById(R.id.v_numeric_shot);

        if (viewNumeric instanceof BubbleLayout) {
            final BubbleLayout viewNumericBubble = (BubbleLayout) viewNumeric;
            viewNumericBubble.setArrowPosition(parentViewLeft + childWidth / 2.0f - getPixelFromDp(16));
        }
    }

    public void correctPosionFocusPutt(int parentViewLeft, int childWidth) {
        final View viewNumeric = findViewById(R.id.v_numeric_putt);

        if (viewNumeric instanceof BubbleLayout) {
            final BubbleLayout viewNumericBubble = (BubbleLayout) viewNumeric;
            viewNumericBubble.setArrowPosition(parentViewLeft + childWidth / 2.0f - getPixelFromDp(16));
        }
    }

    /**
     * Exactly one of the shot and putt bubbles is visible at a time, and checkShotFocus reads
     * focus from that visibility.
     */
    public void setFocusOnShot(boolean isFocusOnShot) {
        if (isFocusOnShot) {
            viewNumericShot.setVisibility(View.VISIBLE);
            viewNumericPutt.setVisibility(View.INVISIBLE);
        } else {
            viewNumericShot.setVisibility(View.INVISIBLE);
            viewNumericPutt.setVisibility(View.VISIBLE);
        }
    }

    public boolean checkShotFocus() {
        return viewNumericShot.getVisibility() == View.VISIBLE ? true : false;
    }

    private void setUpNumericPad() {
        // map id to value
        final int[] arrViewId = {R.id.tvKey0, R.id.tvKey1, R.id.tvKey2, R.id.tvKey3, R.id.tvKey4, R.id.tvKey5,
                R.id.tvKey6, R.id.tvKey7, R.id.tvKey8, R.id.tvKey9, R.id.tvKey10, R.id.tvHolePart};
        final int length = arrViewId.length;
        int i;

        for (i = 0; i < length; i++) {
            final int action = i;
            View v = findViewById(arrViewId[i]);

            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (_listener != null)
                            _listener.onInputScoreValue(action);
                    }
                });
            }
        }
    }

    /**
     * par must be between 1 and 9, because it selects element par-1 of a nine-element array.
     */
    public void showParInNumber(int par, boolean isShow) {
        final int[] arrViewId = {R.id.tvKey1Par, R.id.tvKey2Par, R.id.tvKey3Par, R.id.tvKey4Par, R.id.tvKey5Par,
                R.id.tvKey6Par, R.id.tvKey7Par, R.id.tvKey8Par, R.id.tvKey9Par};

        if (isShow)
            findViewById(arrViewId[par - 1]).setVisibility(View.VISIBLE);
        else
            findViewById(arrViewId[par - 1]).setVisibility(View.GONE);
    }

    private TextView tvOb;
    private TextView tvWater;
    private View ivSand;

    private void setUpBunkerView() {
        tvOb = (TextView) _viewBunker.findViewById(R.id.tvOBInput);
        tvWater = (TextView) _viewBunker.findViewById(R.id.tvWaterInput);
        ivSand = _viewBunker.findViewById(R.id.ivSand);

        // Add listener for OB
        _viewBunker.findViewById(R.id.v_plus_ob).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // OB wraps from 5 back to 0 when raised, but lowering stops at 0. The water
                // counter below follows the same rules.
                obValue++;
                if (obValue > 5) {
                    obValue = 0;
                }
                tvOb.setText(obValue + "");

                // The colour is taken from the text just written, so it always matches the value
                // shown. Each change reports all three bunker values, not only the one that
                // changed.
                tvOb.setTextColor(getColorByValue(tvOb.getText().toString()));

                if (_listener != null) {
                    _listener.onInputBunkerValue(obValue, waterValue, hasSand);
                }
            }
        });
        _viewBunker.findViewById(R.id.v_sub_ob).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                obValue--;
                if (obValue < 0) {
                    obValue = 0;
                }
                tvOb.setText(obValue + "");
                tvOb.setTextColor(getColorByValue(tvOb.getText().toString()));

                if (_listener != null)
                    _listener.onInputBunkerValue(obValue, waterValue, hasSand);
            }
        });

        // Add listener for WATER
        _viewBunker.findViewById(R.id.v_plus_water).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                waterValue++;
                if (waterValue > 5) {
                    waterValue = 0;
                }
                tvWater.setText(waterValue + "");
                tvWater.setTextColor(getColorByValue(tvWater.getText().toString()));

                if (_listener != null)
                    _listener.onInputBunkerValue(obValue, waterValue, hasSand);
            }
        });
        _viewBunker.findViewById(R.id.v_sub_water).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                waterValue--;
                if (waterValue < 0) {
                    waterValue = 0;
                }
                tvWater.setText(waterValue + "");
                tvWater.setTextColor(getColorByValue(tvWater.getText().toString()));


                if (_listener != null)
                    _listener.onInputBunkerValue(obValue, waterValue, hasSand);
            }
        });

        // Add listener for Sand
        ivSand = _viewBunker.findViewById(R.id.ivSand);
        // The on and off buttons set the flag directly instead of toggling it, so tapping the same
        // button twice has no further effect.
        _viewBunker.findViewById(R.id.v_sand_on).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                hasSand = true;
                ivSand.setSelected(true);

                if (_listener != null)
                    _listener.onInputBunkerValue(obValue, waterValue, hasSand);
            }
        });
        _viewBunker.findViewById(R.id.v_sand_off).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                hasSand = false;
                ivSand.setSelected(false);

                if (_listener != null)
                    _listener.onInputBunkerValue(obValue, waterValue, hasSand);
            }
        });

    }

    // ////////INPUT MODE//////////
    public void switchInputMode(int mode) {
        _currentInputMode = mode;
        if (mode == INPUT_MODE_SCORE) {
            _viewNumeric.setVisibility(View.VISIBLE);
            _viewFairway.setVisibility(View.GONE);
        } else {
            _viewNumeric.setVisibility(View.GONE);
            _viewFairway.setVisibility(View.VISIBLE);
        }
    }

    public void setInputListener(YgoInputViewListener listener) {
        _listener = listener;
    }

    // ///////LAYOUT//////////

    public YgoClubView _viewClubs;

    /**
     * Numeric pad shown in score mode
     */
    private View _viewNumeric;
    /**
     * Tab for input fairway
     */
    private View _viewFairway, _viewClubsContainer;
    public YgoFairwayView viewFairwayTab;
    private View viewNumericShot, viewNumericPutt;

    // //////INTERNAL VARIABLES
    private YgoInputViewListener _listener;
    private int _currentInputMode = INPUT_MODE_SCORE;

    /**
     * These fields are shared by the bunker handlers and setBunker, and they start at zero or
     * false.
     */
    private int obValue = 0;
    private int waterValue = 0;
    private boolean hasSand = false;

    public YgoInputScoreView(Context context) {
        super(context);
    }

    public YgoInputScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Layout for tab bunkers
     */
    private View _viewBunker;

    /**
     * status is saved in currentFairway so the fairway tab can be restored when the club picker is
     * closed without a club. courseName is not read.
     */
    public void setFairway(int status, String courseName) {
        currentFairway = status;

        viewFairwayTab.setFairwayValue(status);
    }

    int currentFairway;

    /**
     * The fields are overwritten so the next counter press continues from the stored score. tvOb,
     * tvWater and ivSand must already be set, which setUpLayout does through setUpBunkerView.
     */
    public void setBunker(PlayerScore playerScore) {
        this.waterValue = playerScore.waterValue;
        this.obValue = playerScore.obValue;
        this.hasSand = playerScore.hasSand;

        tvOb.setText("" + playerScore.obValue);
        tvOb.setTextColor(getColorByValue(tvOb.getText().toString()));
        tvWater.setText("" + playerScore.waterValue);
        tvWater.setTextColor(getColorByValue(tvWater.getText().toString()));

        if (playerScore.isInputtedFairway()) {
            tvOb.setSelected(true);
            tvWater.setSelected(true);
        }

        ivSand.setSelected(playerScore.hasSand);
    }

    /**
     * Zero or negative values use the dark green colour, and positive values use the non-zero
     * colour. The text comes from integer values, so parseInt receives a number.
     */
    private int getColorByValue(String valueString) {
        Integer value = Integer.parseInt(valueString);

        int colorRes = getResources().getColor(R.color.in_score_dark_green);
        if (value > 0) {
            colorRes = getResources().getColor(R.color.score_non_zero_fairway);
        }
        return colorRes;
    }

}

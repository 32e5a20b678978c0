/*
 * Turns the child views of a horizontal container into a single-choice fairway selector whose
 * positions map to integer codes. setUpView must run first: it tags each child, stores it in
 * arrFairwayView and attaches a click handler. Tapping a child selects it, or deselects it if it
 * was already selected, and reports the code to the listener. setFairwayValue applies a code back
 * onto the views, and setUpDisplayFairway resets selection and relabels the middle child according
 * to par.
 */
package com.nordatra.golf.activity.score_input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.YgoString;

public class YgoFairwayView extends LinearLayout {

    public static interface YgoFairwayListener {
        public void onSelectFairway(int fairway);
    }

    /**
     * A child at index i gets the tag "fairway" + i.
     */
    public static final String TAG_VIEW = "fairway";

    /**
     * 0 means nothing is selected. Otherwise this holds the mapped code for the selected child,
     * not its raw index.
     */
    private int _fairway = 0;
    private YgoFairwayListener _listener;

     static public int[] iconId = {
            R.drawable.ic_inputscore_fairway_keep,
            R.drawable.ic_inputscore_fairway_left_on,
            R.drawable.ic_inputscore_fairway_center_on,
            R.drawable.ic_inputscore_fairway_right_on,
            R.drawable.ic_inputscore_fairway_over_on,
            R.drawable.ic_inputscore_fairway_short_on
    };

    /**
     * Set when a child is selected. YgoInputScoreView clears it once a club has been chosen or
     * skipped.
     */
    public boolean isSelectingClub = false;


    public YgoFairwayView(Context context) {
        super(context);
    }

    public YgoFairwayView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void setYgoFairwayListener(YgoFairwayListener listener) {
        this._listener = listener;
    }

    View[] arrFairwayView;

    public void setUpView() {
        arrFairwayView = new View[getChildCount()];
        for (int i = 0; i < getChildCount(); i++) {
            final int fairway = i;
            arrFairwayView[i] = getChildAt(i);
            // A second tap on the selected child deselects it and reports 0. A tap on another
            // child moves the selection to that child.
            arrFairwayView[i].setTag(YgoFairwayView.TAG_VIEW + i);
            arrFairwayView[i].setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (currentView != null) {
                        if (currentView.equals(v)) {
                            currentView.setSelected(false);
                            currentView = null;
                            _fairway = 0;
                            if (_listener != null)
                                _listener.onSelectFairway(_fairway);
                            return;
                        } else {
                            currentView.setSelected(false);
                        }
                    }
                    v.setSelected(true);
                    currentView = v;
                    _fairway = fairway;
                    // first child maps to 4, last child maps to 5
                    if (_fairway == 0) {
                        _fairway = 4;
                    } else if (_fairway == arrFairwayView.length - 1) {
                        _fairway = 5;
                    }
                    isSelectingClub = true;
                    if (_listener != null)
                        _listener.onSelectFairway(_fairway);
                }
            });
        }
    }

    View currentView;

    /**
     * This inverts the click mapping: 4 selects the first child, 5 selects the last, 0 clears the
     * selection, and other codes from 1 to length-1 select the child at that index. Any other code
     * is stored but changes no view. arrFairwayView must already be filled by setUpView.
     */
    public void setFairwayValue(int fairway) {
        this._fairway = fairway;
        if (currentView != null)
            currentView.setSelected(false);
        if (fairway == 4) {
            arrFairwayView[0].setSelected(true);
            currentView = arrFairwayView[0];
        } else if (fairway == 5) {
            arrFairwayView[arrFairwayView.length - 1].setSelected(true);
            currentView = arrFairwayView[arrFairwayView.length - 1];
        } else if (fairway == 0) {
            if (currentView != null) {
                currentView.setSelected(false);
                currentView = null;
            }
        } else if (_fairway > 0 && _fairway < arrFairwayView.length) {
            arrFairwayView[_fairway].setSelected(true);
            currentView = arrFairwayView[_fairway];
        }
    }

    public int getFairway() {
        return _fairway;
    }

    /**
     * Clears every selection without notifying the listener or resetting _fairway. It then sets
     * the text and icon of the child at index 2 for par 4 and above or for lower par, so at least
     * three children are needed.
     */
    public void setUpDisplayFairway(int par) {
        int length = arrFairwayView.length;
        for (int i = 0; i < length; i++) {
            arrFairwayView[i].setSelected(false);
            currentView = null;
        }

        if (par >= 4) {
            ((TextView)arrFairwayView[2].findViewById(R.id.tvInputScoreFw)).setText(YgoString.getString(R.string.text_inputscore_fw_keep));
            ((ImageView)arrFairwayView[2].findViewById(R.id.ivFairwayCenter)).setImageResource(R.drawable.sel_inputscore_fairway_keep);
        } else {
            ((TextView)arrFairwayView[2].findViewById(R.id.tvInputScoreFw)).setText(YgoString.getString(R.string.text_inputscore_fw_keep_par3));
            ((ImageView)arrFairwayView[2].findViewById(R.id.ivFairwayCenter)).setImageResource(R.drawable.sel_inputscore_fairway_paron);
        }
    }

}

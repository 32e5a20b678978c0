/*
 * Shows and edits each player's stroke totals for up to three nine-hole parts of a round: 1-9,
 * 10-18, and an extra part that is shown when totalHole is above 18. The host HalfScoreInput
 * supplies the hole model and round header. onViewCreated can preload saved half scores from the
 * database, and displayHoleScore then saves every part again. A player tab strip picks the current
 * player, and a FocusViewWatcher tracks which of the three shot views receives keypad input.
 * Keypad digits go through setScoreValue, which updates the model and saves the matching part,
 * while key 11 moves focus to the next part.
 */
package com.nordatra.golf.activity.score_input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfActivity;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.CourseExtras9Cursor;
import com.nordatra.golf.db.GetScore;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.domain.ClubInfo;
import com.nordatra.golf.domain.ScoreObj;
import com.nordatra.golf.models.HoleScoreModel;
import com.nordatra.golf.models.PlayerScore;
import com.nordatra.golf.utils.YgoLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 結果入力をするフラグメントです。
 */
public class FgHalfScore extends FgBase implements View.OnClickListener {

    /**
     * Static, so one flag is shared by every instance of this fragment; onStop sets it back to
     * false.
     */
    private static boolean TRACKED = false;

    private interface OnFocusViewChangeListener {
        void onChange(View oldView, View newView);
    }

    /**
     * Holds the shot view that currently receives keypad input and reports each change to a
     * listener. The listener is called on every set, even when the view is unchanged, and it must
     * not be null.
     */
    private static class FocusViewWatcher {
        private View currentView;
        private OnFocusViewChangeListener changeListener;

        public FocusViewWatcher(View v, OnFocusViewChangeListener changeListener) {
            this.currentView = v;
            this.changeListener = changeListener;
        }

        public void setCurrentView(View v) {
            View oldV = currentView;
            currentView = v;
            this.changeListener.onChange(oldV, currentView);
        }

        public View getCurrentView() {
            return currentView;
        }

        public void setChangeListener(OnFocusViewChangeListener changeListener) {
            this.changeListener = changeListener;
        }

        private OnFocusViewChangeListener getChangeListener() {
            return changeListener;
        }

    }

    /**
     * Tab index that is selected when the player list is loaded; getIns sets it and the class
     * never changes it afterwards.
     */
    private int playerPosition = 0;
    WrapViewPager pager;

    YgoPlayerTab playerTabView;
    private int holePar;
    private List<ClubInfo> listClubInfo;
    private GetScore getScore;
    /**
     * 入力するHoleScoreModel
     */
    public HoleScoreModel _holeModel;

    private HoleScoreModel.HeaderInfo _roundInfo;

    private LinearLayout btMenu;

    private GolfDatabase mDb;

    YgoInputScoreView viewInputScore;

    String lclub = "";

    /**
     * Tracks the tab index most recently chosen through the player tab strip.
     */
    int curPlayerPosition = 0;

    /**
     * 現在の選択しているPlayerScore
     */
    private PlayerScore currentPlayer;
    private SharedPreferences pre;
    FocusViewWatcher focusViewWatcher;

    private ImageView imgHolePart;

    private TextView tvHolePart;

    private TextView tvScoreShots;

    private TextView tvScoreShots2;

    private TextView tvScoreShots3;

    /**
     * Number of holes in the round, which decides how many parts are shown and saved: below 18 one
     * part, exactly 18 two parts, above 18 three parts.
     */
    int totalHole = 0;

	/**
	 * Save key for the third part's score. It starts as "1-9", and loadHolePartExtra may change it
	 * to "10-18"; nothing in this class sets it back.
	 */
	private String holePartExtra = "1-9";

    /**
     * Sets the fields directly on a new instance. The position field is not set here, so it stays
     * 0 unless the caller assigns it before onViewCreated reads it.
     */
    public static FgHalfScore getIns(HoleScoreModel.HeaderInfo headerInfo, HoleScoreModel holeModel,
            WrapViewPager pager, int selectPlayer, int totalHole) {
        FgHalfScore f = new FgHalfScore();
        f._holeModel = holeModel;
        f._roundInfo = headerInfo;
        f.pager = pager;
        f.playerPosition = selectPlayer;
        f.totalHole = totalHole;
        return f;
    }

    public void setData(HoleScoreModel.HeaderInfo headerInfo, HoleScoreModel holeModel) {
        this._holeModel = holeModel;
        this._roundInfo = headerInfo;
    }

    /**
     * Id of the tee hole row read in displayHoleScore.
     */
    public long _holeId;

    public int position;

    /**
     * The cast to char keeps only the low 16 bits of the literal, so this request code always lies
     * between 0 and 65535.
     */
    public static int BFST = (char) 2036133;

    public int newFairway = 0;
    
    /**
     * The request and result codes are stored only for a BFST result with RESULT_OK, and onResume
     * resets them to -1. Because a result is delivered before the next resume, the pair is set
     * only briefly between the two calls.
     */
    int resultCode = -1;
    int requestCode = -1;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BFST) {
            if (resultCode == Activity.RESULT_OK) {
                this.requestCode = requestCode;
                this.resultCode = resultCode;

                // On success, the fairway and club panels are shown and the numeric and bunker
                // panels are hidden.
                viewMain.findViewById(R.id.v_fairway).setVisibility(View.VISIBLE);
                viewMain.findViewById(R.id.v_numeric).setVisibility(View.GONE);
                viewMain.findViewById(R.id.viewClubs).setVisibility(View.VISIBLE);
                viewMain.findViewById(R.id.viewBunker).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The preferences come from the application context under the activity's shared name, so
        // every screen that uses that name sees the same values.
        pre = getActivity().getApplicationContext().getSharedPreferences(GolfActivity.nameSharePre,
                Context.MODE_PRIVATE);
        viewMain = inflater.inflate(R.layout.fg_half_score, container, false);
        playerTabView = (YgoPlayerTab) viewMain.findViewById(R.id.viewPlayerTab);

        imgHolePart = (ImageView) viewMain.findViewById(R.id.img_hole_part);
        tvHolePart = (TextView) viewMain.findViewById(R.id.tv_hole_part);

        tvScoreShots = (TextView) viewMain.findViewById(R.id.tvScoreShots);
        tvScoreShots2 = (TextView) viewMain.findViewById(R.id.tvScoreShots2);
        tvScoreShots3 = (TextView) viewMain.findViewById(R.id.tvScoreShots3);

        // The watcher starts with no focused view; further down it is pointed at the first-half
        // shot view before any input can arrive.
        focusViewWatcher = new FocusViewWatcher(null, new OnFocusViewChangeListener() {
            @Override
            public void onChange(View oldView, View newView) {
                if (newView != null) {
                    newView.getId();
                }
            }
        });

        playerTabView.setUpLayout();
        // Allows a tab change only while the host pager can scroll, so a locked pager also locks
        // the player tabs.
        playerTabView.beforeChangeListener = new YgoPlayerTab.changeTabOrNot() {
            @Override
            public boolean change() {
                HalfScoreInput activity = (HalfScoreInput) getActivity();
                return activity._pager.enableScroll;
            }
        };
        playerTabView.setOnPlayerTabChanged(new YgoPlayerTab.YgoPlayerTabChanged() {

            @Override
            public void onTabChangePlayer(int playerPosition) {
                // Clears the selection from the old shot view, then fills all three shot views
                // from the newly chosen player. The get call throws if the tab index is outside
                // playerScores.
                if (_holeModel != null) {

                    // update score cũ
                    if (focusViewWatcher.getCurrentView() != null) {
                        focusViewWatcher.getCurrentView().setSelected(false);
                    }
                    // load de hien thi
                    currentPlayer = _holeModel.playerScores.get(playerPosition);
                    setTextTextView(R.id.tvScoreShots, "" + currentPlayer.strokes);
                    tvScoreShots.setTextColor(getColorByValue(tvScoreShots.getText().toString()));

                    setTextTextView(R.id.tvScoreShots2, "" + currentPlayer.strokes2);
                    tvScoreShots2.setTextColor(getColorByValue(tvScoreShots2.getText().toString()));

                    setTextTextView(R.id.tvScoreShots3, "" + currentPlayer.strokes3);
                    tvScoreShots3.setTextColor(getColorByValue(tvScoreShots3.getText().toString()));
                }
                curPlayerPosition = playerPosition;

                // Every player change moves focus back to the first part, whatever part was
                // focused before.
                setSelectedScore(1);
            }
        });

        mDb = GolfDatabase.getInstance(getActivity());
        viewMain.findViewById(R.id.viewShots).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                    int oldBottom) {
                // These layout listeners are registered before viewInputScore is assigned further
                // down, so a layout pass can run while it is still null.
                if (viewInputScore == null) {
                	return;
                }
                // The focus x offset is the left padding plus the score margin, both in pixels; it
                // is passed on together with the shot view's current width.
                int padding = getResources().getDimensionPixelSize(R.dimen.pleft_all);
                float valueXZeroFocus = padding + getResources().getDimensionPixelSize(R.dimen.p_score);
                viewInputScore.correctPosionFocusShot((int) valueXZeroFocus, (right - left));
            }
        });
        viewMain.findViewById(R.id.viewShots).setOnClickListener(this);
        // The first-half view starts out selected and focused, so keypad input goes to the 1-9
        // part until the user picks another part.
        viewMain.findViewById(R.id.viewShots).setSelected(true);
        
        viewMain.findViewById(R.id.viewShots2).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                    int oldBottom) {
                if (viewInputScore == null) {
                	return;
                }
                int padding = getResources().getDimensionPixelSize(R.dimen.pleft_all);
                float valueXZeroFocus = padding + getResources().getDimensionPixelSize(R.dimen.p_score);
                viewInputScore.correctPosionFocusShot((int) valueXZeroFocus, (right - left));
            }
        });        
        viewMain.findViewById(R.id.viewShots2).setOnClickListener(this);
        
        viewMain.findViewById(R.id.viewShots3).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                    int oldBottom) {
                if (viewInputScore == null) {
                	return;
                }
                int padding = getResources().getDimensionPixelSize(R.dimen.pleft_all);
                float valueXZeroFocus = padding + getResources().getDimensionPixelSize(R.dimen.p_score);
                viewInputScore.correctPosionFocusShot((int) valueXZeroFocus, (right - left));
            }
        });        
        viewMain.findViewById(R.id.viewShots3).setOnClickListener(this);        

        focusViewWatcher.setCurrentView(viewMain.findViewById(R.id.viewShots));

        viewInputScore = (YgoInputScoreView) viewMain.findViewById(R.id.viewInputScore);
        viewInputScore.setUpLayout();
        viewInputScore.setInputListener(new YgoInputScoreView.YgoInputViewListener() {

            @Override
            public void onInputScoreValue(int value) {
                if (focusViewWatcher.getCurrentView() != null) {
                    if (focusViewWatcher.getCurrentView().getTag() != null) {
                        // The tag on the focused shot view ("shots", "shots2" or "shots3",
                        // compared without case) decides which part a keypad value goes to.
                        String flgView = focusViewWatcher.getCurrentView().getTag().toString();
                        if (flgView != null) {

                            if (flgView.equalsIgnoreCase("shots")) {
                                // Key value 11 moves to the next half instead of entering a digit:
                                // first half to second, when the round has a second half.
                                if (value == 11) {
                                    if (totalHole >= 18) {
                                        switchToHolePart(2);
                                    }
                                } else {
                                    setScoreValue(value);
                                    tvScoreShots.setTextColor(getColorByValue(tvScoreShots.getText()
                                            .toString()));
                                }

                            }

                            // From the second part, key 11 goes to the third part only when there
                            // are more than 18 holes. Otherwise it goes back to the first part:
                            // with 18 holes it moves to part 1, and with 27 holes it moves to part
                            // 3.
                            if (flgView.equalsIgnoreCase("shots2")) {
                                if (value == 11) {
                                	if (totalHole > 18) {
                                		switchToHolePart(3);
                                	} else {
                                    	switchToHolePart(1);                                		
                                	}
                                } else {
                                    setScoreValue(value);
                                    tvScoreShots2.setTextColor(getColorByValue(tvScoreShots2.getText()
                                            .toString()));
                                }
                            }

                            if (flgView.equalsIgnoreCase("shots3")) {
                                // From the third part, key 11 always wraps back to the first part,
                                // which closes the 1 to 2 to 3 cycle.
                                if (value == 11) {
                                    switchToHolePart(1);  
                                } else {
                                    setScoreValue(value);
                                    tvScoreShots3.setTextColor(getColorByValue(tvScoreShots3.getText().toString()));
                                }
                            }

                        }
                    }
                }
            }

            @Override
            public void onInputFairwayValue(int value) {
            }

            @Override
            public void onInputBunkerValue(int bunker, int penal, boolean upAndDown) {
            }

            @Override
            public void onInputClubValue(String stringExtra, String clubDb) {
            }

        });

        initHoleScorePart();
        return viewMain;
    }

    private void initHoleScorePart() {
    	// When totalHole is below 18, only the first part is usable: the part label and arrow are
    	// hidden, and the part toggle is grayed out and made non-clickable.
    	if (totalHole == 18) {
    	    viewMain.findViewById(R.id.viewShots2).setVisibility(View.VISIBLE);
    	} else if (totalHole > 18) {
    	    viewMain.findViewById(R.id.viewShots2).setVisibility(View.VISIBLE);
    	    viewMain.findViewById(R.id.viewShots3).setVisibility(View.VISIBLE);
    	} else if (totalHole < 18) {
    		tvHolePart.setVisibility(View.INVISIBLE);
    		imgHolePart.setVisibility(View.INVISIBLE);
    	    viewMain.findViewById(R.id.tvHolePart).setBackground(getActivity().getResources().getDrawable(R.drawable.sel_round_border_green_fill_gray));
    	    viewMain.findViewById(R.id.tvHolePart).setClickable(false);
    	}
    }

    /**
     * Focuses the given part and sets the label and arrow to the part that key 11 reaches next.
     * For example, with 27 holes, part 2 shows "19H-27H" with a right arrow, and part 3 shows
     * "1H-9H" with a left arrow. Values other than 1, 2 or 3 do nothing.
     */
    private void switchToHolePart(int part) {
    	switch (part) {
		case 1:
            tvHolePart.setText("10H-18H");
            imgHolePart.setImageResource(R.drawable.input_arrow_right);
            setSelectedScore(1);
			break;
		case 2:
	        if (totalHole > 18) {
	            tvHolePart.setText("19H-27H");
	            imgHolePart.setImageResource(R.drawable.input_arrow_right);
	        } else {
	            tvHolePart.setText("1H-9H");
	            imgHolePart.setImageResource(R.drawable.input_arrow_left);
	        }
            setSelectedScore(2);
			break;
		case 3:
            tvHolePart.setText("1H-9H");
            imgHolePart.setImageResource(R.drawable.input_arrow_left);
            setSelectedScore(3);
			break;

		default:
			break;
		}
	}

	@Override
    public void onResume() {
        super.onResume();

        // Clears the stored BFST result so that it is handled for one resume only.
        if (requestCode == BFST && resultCode == Activity.RESULT_OK) {
            this.requestCode = -1;
            this.resultCode = -1;
        }
    }

    @Override
    public void onClick(View v) {
        // Each shot view click takes the selection from the previously focused view and gives it
        // to the clicked one, then changes the part. Through setSelectedScore, the part change
        // also moves the watcher and the alpha highlight.
        switch (v.getId()) {
            case R.id.viewShots:
                if (focusViewWatcher.getCurrentView() != null) {
                    focusViewWatcher.getCurrentView().setSelected(false);
                }
                v.setSelected(true);
                switchToHolePart(1);
                break;
                
            case R.id.viewShots2:
                if (focusViewWatcher.getCurrentView() != null) {
                    focusViewWatcher.getCurrentView().setSelected(false);
                }
                v.setSelected(true);
                switchToHolePart(2);
                break;
                
            case R.id.viewShots3:
                if (focusViewWatcher.getCurrentView() != null) {
                    focusViewWatcher.getCurrentView().setSelected(false);
                }
                v.setSelected(true);
                switchToHolePart(3);
                break;                

            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Replaces any model passed to getIns with the activity's hole model at index position,
        // together with the activity's round header.
        HalfScoreInput main = (HalfScoreInput) getActivity();
        if (main != null) {
            HoleScoreModel holeModel = main._holeScores.get(position);
            this.setData(main.roundInfo, holeModel);
        }

        // When the history preference is on, each player's saved half scores are loaded. Rows 0, 1
        // and 2 fill strokes, strokes2 and strokes3 in that order, and any further rows are
        // ignored. An empty or null list leaves the player's strokes unchanged.
        if (Distance.GetPreferHistory(getActivity())) {
            for (int i = 0; i < _holeModel.playerScores.size(); i++) {
                PlayerScore playerScore = _holeModel.playerScores.get(i);
                ArrayList<ScoreObj> listScoreObject = mDb.getHalfScoreByRoundAndPlayerId(_roundInfo.roundId, playerScore.playerId);
                if (listScoreObject != null && listScoreObject.size() > 0) {
                    for (int j = 0; j < listScoreObject.size(); j++) {
                        if (j == 0) {
                            _holeModel.playerScores.get(i).strokes = listScoreObject.get(j).getTotalShot();
                        }
                        if (j == 1) {
                            _holeModel.playerScores.get(i).strokes2 = listScoreObject.get(j).getTotalShot();
                        }
                        if (j == 2) {
                            _holeModel.playerScores.get(i).strokes3 = listScoreObject.get(j).getTotalShot();
                        }
                    }
                }
            }
        }
        if (_holeModel != null) {
            displayHoleScore();
        }
    }

    @SuppressWarnings("deprecation")
    public void displayHoleScore() {
        com.nordatra.golf.db.HoleCursor holeC;
        // Extra holes are looked up by the extras tee id with flag 1, and regular holes by the
        // regular tee id with flag 0.
        if (_holeModel.isExtras) {
            holeC = mDb.getTeeHoles(_holeModel.teeExtras9Id, _holeModel.holeNumber, 1);
        } else {
            holeC = mDb.getTeeHoles(_holeModel.teeId, _holeModel.holeNumber, 0);
        }

        _holeId = holeC.getId();

        playerTabView.loadPlayerList(_holeModel.playerScores, playerPosition);
        
		// This must run before the save loop, because the third part's save key comes from
		// holePartExtra.
		loadHolePartExtra();

        // Saves every player's parts again under the keys that match the hole count. For example,
        // with totalHole 27 each player gets three saves: "1-9", "10-18" and holePartExtra with
        // its flag set to true.
        for (PlayerScore playerModel : _holeModel.playerScores) {
        	if (totalHole == 18) {
            	playerModel.saveHalfScore(getActivity(), "1-9", false);
            	playerModel.saveHalfScore(getActivity(), "10-18", false);
        	} else if (totalHole > 18) {
            	playerModel.saveHalfScore(getActivity(), "1-9", false);
            	playerModel.saveHalfScore(getActivity(), "10-18", false);
            	playerModel.saveHalfScore(getActivity(), holePartExtra, true);
        	} else if (totalHole < 18) {
            	playerModel.saveHalfScore(getActivity(), "1-9", false);
        	}
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the player tabs each time the page becomes visible, as long as the fragment
        // still has an activity.
        if (isVisibleToUser && isAdded()) {
            _holeModel.playerScores.size();
        }
        if (isVisibleToUser && getActivity() != null) {
            playerTabView.loadPlayerList(_holeModel.playerScores, playerPosition);
        }
    }

    /** Load User */
    public void loadPlayerList(int playerSelected) {
        playerTabView.loadPlayerList(_holeModel.playerScores, playerSelected);
    }

    /** display user score */
    private void displayPlayerScore(PlayerScore playerScore) {
        this.setTextTextView(R.id.tvScoreShots, playerScore.strokes + "");
        viewMain.findViewById(R.id.viewShots).setSelected(true);
    }

    public void setTextTextView(int resViewId, String value) {
        TextView tv = (TextView) viewMain.findViewById(resViewId);
        if (tv != null) {
            tv.setText(value);
        }
    }

    public void setTextViewWithTypeface(int resViewId, String value) {
        // Loads the font from assets again on every call, then applies it only when the view id is
        // found.
        Typeface typeface = Typeface.createFromAsset(getActivity().getResources().getAssets(),
                "helveticaBoldCondensed.ttf");
        TextView tv = (TextView) viewMain.findViewById(resViewId);
        if (tv != null) {
            tv.setTypeface(typeface);
            tv.setText(value);
        }
    }

    /**
     * Works only while a shot view has focus. If no player has been chosen yet, it uses the tab
     * strip's selected player.
     */
    public void setScoreValue(int newValue) {
        if (focusViewWatcher.getCurrentView() != null) {
            if (currentPlayer == null) {
                currentPlayer = _holeModel.playerScores.get(playerTabView
                        .getSelectedIndex());
            }
            if (focusViewWatcher.getCurrentView().getTag() != null) {
                String flgView = focusViewWatcher.getCurrentView().getTag().toString();
                if (flgView != null) {

                    if (flgView.equalsIgnoreCase("shots")) {
                        YgoLog.e("update shots");
                        // Digits build up to two characters, and a third digit starts over. For
                        // example, text "4" followed by 5 parses "45" to 45; text "45" followed by
                        // 7 becomes 7; text "0" followed by 3 parses "03" to 3.
                        newValue = tvScoreShots.getText().toString().length() >= 2 ? newValue
                                : Integer.parseInt(tvScoreShots.getText().toString() + newValue);
                        currentPlayer.strokes = newValue;

                        tvScoreShots.setText(newValue + "");
                        // The value is also written to the list entry at the selected tab index,
                        // which keeps the model in step when currentPlayer came from an earlier
                        // tab event.
                        _holeModel.playerScores.get(playerTabView.getSelectedIndex()).strokes = newValue;
                        
                        currentPlayer.saveHalfScore(getActivity(), "1-9", false);
                    }

                    if (flgView.equalsIgnoreCase("shots2")) {
                        YgoLog.e("update shots2");
                        newValue = tvScoreShots2.getText().toString().length() >= 2 ? newValue
                                : Integer.parseInt(tvScoreShots2.getText().toString() + newValue);
                        currentPlayer.strokes2 = newValue;

                        tvScoreShots2.setText(newValue + "");
                        _holeModel.playerScores.get(playerTabView.getSelectedIndex()).strokes2 = newValue;
                        currentPlayer.saveHalfScore(getActivity(), "10-18", false);
                    }
                    
                    if (flgView.equalsIgnoreCase("shots3")) {
                        YgoLog.e("update shots3");
                        newValue = tvScoreShots3.getText().toString().length() >= 2 ? newValue
                                : Integer.parseInt(tvScoreShots3.getText().toString() + newValue);
                        currentPlayer.strokes3 = newValue;

                        tvScoreShots3.setText(newValue + "");
                        _holeModel.playerScores.get(playerTabView.getSelectedIndex()).strokes3 = newValue;
                        // The third part is saved under holePartExtra with the flag set to true,
                        // while the first two parts use fixed keys with the flag set to false.
                        currentPlayer.saveHalfScore(getActivity(), holePartExtra, true);
                    }
                    

                }

            }
            // The player is marked as having entered a score whenever a shot view has focus, even
            // if its tag matched none of the three parts.
            currentPlayer.setInputtedScore(true);
        }
    }

  	/**
  	 * Moves the watcher focus to the chosen part's view (which fires its listener), shows that
  	 * view at full opacity and dims the other two to half. Values other than 1, 2 or 3 change
  	 * nothing.
  	 */
  	private void setSelectedScore(int part) {
  		switch (part) {
		case 1:
            focusViewWatcher.setCurrentView(viewMain.findViewById(R.id.viewShots));
			viewMain.findViewById(R.id.viewShots).setAlpha(1.0f);
			viewMain.findViewById(R.id.viewShots2).setAlpha(0.5f);
			viewMain.findViewById(R.id.viewShots3).setAlpha(0.5f);
			break;
		case 2:
            focusViewWatcher.setCurrentView(viewMain.findViewById(R.id.viewShots2));
			viewMain.findViewById(R.id.viewShots).setAlpha(0.5f);
			viewMain.findViewById(R.id.viewShots2).setAlpha(1.0f);
			viewMain.findViewById(R.id.viewShots3).setAlpha(0.5f);
			break;
		case 3:
            focusViewWatcher.setCurrentView(viewMain.findViewById(R.id.viewShots3));
			viewMain.findViewById(R.id.viewShots).setAlpha(0.5f);
			viewMain.findViewById(R.id.viewShots2).setAlpha(0.5f);
			viewMain.findViewById(R.id.viewShots3).setAlpha(1.0f);
			break;

		default:
			break;
		}
	}

	private void loadHolePartExtra() {
        // A courseExtras9Id of -1 means there are no extra holes, so holePartExtra keeps its
        // current value. An extras row with isInHole equal to 1 switches the key to "10-18".
        if (_roundInfo != null && _roundInfo.courseExtras9Id != -1) {
            CourseExtras9Cursor corsesExtras9 = mDb.getCoursesExtras9ByCourseExtras9Id(_roundInfo.courseExtras9Id);
            if (corsesExtras9 != null && corsesExtras9.getCount() > 0 && corsesExtras9.getIsInHole() == 1) {
            	holePartExtra = "10-18";
            }
            corsesExtras9.close();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        TRACKED = false;
    }

    /**
     * Accepts "1_", "-" or an integer string; any other text makes Integer.parseInt throw
     * NumberFormatException. For every accepted input, the returned colour is the white colour
     * resource.
     */
    private int getColorByValue(String valString) {
        Integer valInt = 0;
        if (valString.equals("1_")) {
        	valInt = 10;
        } else if (valString.equals("-")) {
        	valInt = 0;
        } else {
        	valInt = Integer.parseInt(valString);
        }

        return getResources().getColor(R.color.white);
    }

    /**
     * Get the current player id
     */
    public long getCurrentPlayerId(){
        // Returns 0 until a player has been chosen, either by a tab change or by the first score
        // entry.
        if (currentPlayer != null){
            return currentPlayer.playerId;
        }

        return 0;
    }

    /**
     * Passes the index to the tab strip. Any resulting tab change event comes from YgoPlayerTab,
     * not from this method.
     */
    public void setPlayerTabSelect(int selectedIndex) {
        this.playerTabView.setTabSelect(selectedIndex);
    }
}

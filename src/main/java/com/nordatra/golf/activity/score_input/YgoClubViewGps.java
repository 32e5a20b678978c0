/*
 * A three-row club picker that fills its child views with club names and, on tap, reports both the
 * name and the matching id. setUpLayout reads the name and id arrays, flattens the children of the
 * views tagged row1, row2 and row3 into one index range, and hands each row to setUpRow along with
 * its starting index. Tapping a view selects it and clears the previous selection through
 * slectedView, so only one club stays selected. setValue rebuilds the layout and then taps the
 * view whose text matches the given value.
 */
package com.nordatra.golf.activity.score_input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.YgoString;

public class YgoClubViewGps extends LinearLayout {

	/**
	 * Receives the club's display name and the id stored at the same position in the id array.
	 */
	public static interface YgoClubViewGpsListener {
		public void onSelectClub(String club, String clubOrderValue);
	}

	private View[] arrView;
	/**
	 * clubs and clubsDB are parallel arrays: position i in each describes the same club, and i is
	 * also the flat index of the child view that shows it.
	 */
	private String[] clubs;
    private String[] clubsDB;
    private YgoClubViewGpsListener _listener;
    public YgoClubViewGpsListener backListener;

    public void setYgoClubListener(YgoClubViewGpsListener listener)
    {
    	_listener = listener;
    }

	public YgoClubViewGps(Context context) {
		super(context);
	}

	public YgoClubViewGps(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * Each row's offset is the total child count of the rows before it. For example, rows of 4, 4
	 * and 3 children give offsets 0, 4 and 8 and an 11-slot array.
	 */
	public void setUpLayout() {
		clubs = YgoString.getClubNames();
        clubsDB = YgoString.getClubIds();
		ViewGroup viewRow1 = (ViewGroup) findViewWithTag("row1");
		ViewGroup viewRow2 = (ViewGroup) findViewWithTag("row2");
		ViewGroup viewRow3 = (ViewGroup) findViewWithTag("row3");
		arrView = new View[viewRow1.getChildCount() + viewRow2.getChildCount()
				+ viewRow3.getChildCount()];
		setUpRow(viewRow1, 0);
		setUpRow(viewRow2, viewRow1.getChildCount());
		setUpRow(viewRow3, viewRow1.getChildCount() + viewRow2.getChildCount());
		viewBackClub = findViewById(R.id.club_4i_btn);
		viewBackClub.setVisibility(View.INVISIBLE);
	}

	View viewBackClub;

	public View slectedView;

	/**
	 * nextIndex is the flat index of this row's first child, so slots from different rows never
	 * overlap.
	 */
	public void setUpRow(ViewGroup viewRow1, final int nextIndex) {
		for (int i = 0; i < viewRow1.getChildCount(); i++) {
			int index = i + nextIndex;
			arrView[index] = viewRow1.getChildAt(i);
			final int position = index;
			View curView = arrView[index];
			// A child that is not a TextView ends this row's loop, so later slots in the row stay
			// null and get no listener.
			if (curView instanceof TextView) {
				final TextView textViewTmp = (TextView) curView;
				if (index <= clubs.length) {
					textViewTmp.setVisibility(View.VISIBLE);
				}

				// Slots with no club name are hidden. The last slot of the whole picker is the
				// exception: the method returns there before setting its text or listener.
				if (index >= clubs.length || clubs[index] == null) {
					if (index == arrView.length - 1) {
						return;
					} else {
						textViewTmp.setVisibility(View.INVISIBLE);
					}
				}

				textViewTmp.setText(index < clubs.length ? clubs[index] : null);
				arrView[index]
						.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {

                                        if (slectedView != null) {
                                            slectedView
                                                    .setSelected(false);
                                        }
                                        v.setSelected(true);
                                        slectedView = v;
                                        if (v instanceof TextView) {
                                            final TextView textViewInput = (TextView) v;
                                            if (index >= clubs.length) {

                                                textViewInput
                                                        .setVisibility(View.INVISIBLE);

                                            } else {

                                                textViewInput
                                                        .setVisibility(View.VISIBLE);

                                                // position indexes both arrays, so the name and the
                                                // id passed to the listener always belong to the
                                                // same club.
                                                String club = clubs[position];
                                                String clubOrderValue = clubsDB[position];

                                                if (_listener != null)
                                                {
                                                    _listener
                                                            .onSelectClub(
                                                                    club, clubOrderValue);
                                                }
                                            }
                                        }
                                    }
                                });
			} else {
				return;
			}
		}
	}

	public void clear() {
		if (slectedView != null) {
			slectedView.setSelected(false);
			slectedView = null;
		}
	}

	/**
	 * Matching trims the view text and ignores case, so " 7i " matches "7I". The loop clears
	 * selection only on the views it visits before the first match. callOnClick then runs the tap
	 * logic, which selects the view and notifies the listener.
	 */
	public void setValue(String panelValue) {
		setUpLayout();
		for (int i = 0; i < arrView.length; i++) {
			View v = arrView[i];
			if (v instanceof TextView) {
				TextView text = (TextView) arrView[i];
				text.setSelected(false);
				if (text.getText().toString().trim()
						.equalsIgnoreCase(panelValue)) {
					v.callOnClick();
					break;
				}
			}
		}
	}

	public String getValue() {
		return "";
	}
}

/*
 * Grid of club buttons laid out in two child rows tagged "row1" and "row2". Each button is a
 * TextView tied by position to parallel arrays of display names and database ids. setUpLayout
 * fills those arrays from the YgoString defaults, or from a ClubInfo list in the overload. It then
 * wires the buttons so that a tap selects one, clears the previous selection and reports the name
 * and id to the listener. An optional back view reports two nulls to backListener.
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
import com.nordatra.golf.domain.ClubInfo;

import java.util.List;

public class YgoClubView extends LinearLayout {

	/**
	 * Flattens both rows into one array: with 7 buttons per row, the first child of row2 lands at
	 * index 7.
	 */
	private View[] arrView;
	private String[] clubs;
	private String[] clubsDB;
	View viewBackClub;
	private YgoClubViewListener _listener;
	/**
	 * The button currently marked selected, or null after clear.
	 */
	public View slectedView;
	public YgoClubViewListener backListener;

	public interface YgoClubViewListener {
		void onSelectClub(String clubText, String clubDB);
	}

	public void setYgoClubListener(YgoClubViewListener listener) {
		this._listener = listener;
	}

	public YgoClubView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public YgoClubView(Context context) {
		super(context);
	}

	public void setUpLayout() {

		clubs = YgoString.getClubNames();
		clubsDB = YgoString.getClubIds();
		ViewGroup row1 = ((ViewGroup) findViewWithTag("row1"));
		ViewGroup row2 = ((ViewGroup) findViewWithTag("row2"));
		arrView = new View[row1.getChildCount() + row2.getChildCount()];
		setUpRow(row1, 0);
		setUpRow(row2, row1.getChildCount());
		viewBackClub = findViewById(R.id.v_back_club);
		if (viewBackClub != null) {
			viewBackClub.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (backListener != null) {
						backListener.onSelectClub(null, null);
					}

				}
			});
		}
	}

	/**
	 * The ClubInfo at position i fills slot i of 14-slot arrays with its display name and id.
	 * Unfilled slots stay null, and setUpRow hides their buttons. An empty list keeps the arrays
	 * from any earlier call.
	 */
	public void setUpLayout(List<ClubInfo> listClubInfo) {
		if (listClubInfo.size() > 0) {
			clubs = new String[14];
			clubsDB = new String[14];
		}
		for (int i = 0; i < listClubInfo.size(); i++) {
			ClubInfo info = listClubInfo.get(i);
			clubs[i] = getDisplayClub(info.getClubId());
			clubsDB[i] = info.getClubId();
		}
		ViewGroup row1 = ((ViewGroup) findViewWithTag("row1"));
		ViewGroup row2 = ((ViewGroup) findViewWithTag("row2"));
		arrView = new View[row1.getChildCount() + row2.getChildCount()];
		setUpRow(row1, 0);
		setUpRow(row2, row1.getChildCount());
		viewBackClub = findViewById(R.id.v_back_club);
		if (viewBackClub != null) {
			viewBackClub.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (backListener != null) {
						backListener.onSelectClub(null, null);
					}

				}
			});
		}
	}

	/**
	 * Finds the id's position in getClubIds2, ignoring case, and returns the name at the same
	 * position of getClubNames2, so the two arrays must stay aligned.
	 */
	public String getDisplayClub (String display) {
		String[] listDisplay = YgoString.getClubIds2();
		int index = 0;
		int size = listDisplay.length;
		for (int i = 0; i < size; i++) {
			if (listDisplay[i].equalsIgnoreCase(display)) {
				break;
			}
			index++;
		}
		String[] name = YgoString.getClubNames2();
		return name[index];
	}

	/**
	 * indexStart offsets this row into arrView and the club arrays; the loop stops at the first
	 * child that is not a TextView.
	 */
	public void setUpRow(ViewGroup v, int indexStart) {
		for (int i = 0; i < v.getChildCount(); i++) {
			final int index = i + indexStart;
			arrView[index] = v.getChildAt(i);
			if (!(arrView[index] instanceof TextView))
				break;
			final TextView tvClubName = (TextView) arrView[index];
			if (index <= clubs.length) {
				tvClubName.setVisibility(View.VISIBLE);
			}
			// A button with no club at its index is hidden. The last button of the grid is the
			// exception: the method returns there before setting its text or listener.
			if (index >= clubs.length || clubs[index] == null) {
				if (index == arrView.length - 1) {
					return;
				}
				tvClubName.setVisibility(View.INVISIBLE);
			}

			tvClubName.setText(clubs[index]);
			arrView[index].setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Deselects the previous button so that only one stays selected.
					if (slectedView != null) {
						slectedView.setSelected(false);
					}
					v.setSelected(true);
					slectedView = v;

					if (v instanceof TextView) {
						TextView tvClubName = (TextView) v;
						if (index >= clubs.length) {
							tvClubName.setVisibility(View.INVISIBLE);
						} else {
							tvClubName.setVisibility(View.VISIBLE);
							final String clubName = clubs[index];
							final String clubDBName = clubsDB[index];
							if (_listener != null) {
								_listener.onSelectClub(clubName, clubDBName);
							}
						}
					}
				}
			});
		}
	}

	/**
	 * Removes the selection highlight without notifying any listener.
	 */
	public void clear() {
		if (slectedView != null) {
			slectedView.setSelected(false);
			slectedView = null;
		}
	}

	public String getValue() {
		return "";
	}
}

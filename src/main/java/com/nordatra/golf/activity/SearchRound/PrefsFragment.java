/*
 * Shows the new-round settings screen from an XML resource and finds its four checkboxes, but only
 * the measurement checkbox is set up and handled here. Its checked state mirrors the stored unit
 * string, "meter" when checked and "yard" otherwise, and toggling it rewrites that string. The
 * host passes an outer ScrollView through setScrollView before the activity is created. After
 * that, the inner list stops taking focus and hides its scroll bars, and the outer view scrolls to
 * the top.
 */
package com.nordatra.golf.activity.SearchRound;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.ListView;
import android.widget.ScrollView;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.utils.YgoLog;

public class PrefsFragment extends PreferenceFragment {

	private String clubName = "";
	/**
	 * Static, so each onCreate replaces these references for every instance.
	 */
	private static CheckBoxPreference measure, enterCompetitor, userPoint, stableFord;
	private Preference.OnPreferenceClickListener onclubListenerClick;
	private static Preference club;
	Context ctx;
	ScrollView scrollView;

	public void setScrollView(ScrollView _scrollView) {
		scrollView = _scrollView;
	}

	public void setContext(Context _ctx) {
		ctx = _ctx;
	}

	public void setOnclubListenerClick(Preference.OnPreferenceClickListener onclubListenerClick) {
		this.onclubListenerClick = onclubListenerClick;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.setting_new_round);

		measure = (CheckBoxPreference) findPreference(
		   getResources().getString(R.string.setting_category_app_setting_measurement_unit_key));

		userPoint = (CheckBoxPreference) findPreference(
		   getResources().getString(R.string.setting_category_app_setting_use_game_point_key));

		stableFord = (CheckBoxPreference) findPreference(getResources().getString(R.string.key_owner_stableford));

		enterCompetitor = (CheckBoxPreference) findPreference(
		   getResources().getString(R.string.input_putt_for_friend_key));

		// The stored unit string, not the checkbox's own boolean, decides the initial state; see
		// setChecked.
		setChecked(measure, false);
		// Returning false stops the framework from applying newValue, so the toggle done here is
		// the only change: checked to unchecked stores "yard", and unchecked to checked stores
		// "meter".
		measure.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				CheckBoxPreference checkBoxPreference = (CheckBoxPreference) preference;
				SharedPreferences.Editor edt = GolfApplication.getPreferences().edit();
				if (checkBoxPreference.isChecked()) {
					edt.putString(getString(R.string.key_owner_measure_unit), "yard");
					checkBoxPreference.setChecked(false);
				} else {
					edt.putString(getString(R.string.key_owner_measure_unit), "meter");
					checkBoxPreference.setChecked(true);
				}
				edt.commit();
				return false;
			}
		});


	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// android.R.id.list is the list PreferenceFragment places in its view; getView returns it
		// here because the view exists before onActivityCreated runs.
		ListView mList = (ListView) getView().findViewById(android.R.id.list);
		mList.setFocusable(false);

		mList.setScrollbarFadingEnabled(false);
		mList.setVerticalScrollBarEnabled(false);

		scrollTop();
		YgoLog.d("RUN_ENBAL","RUN_ENBAL");
	}

	/**
	 * Reads the boolean under the preference's own key, then for the measurement key overrides it
	 * from the unit string: "meter" checks the box, and "yard" or any other value clears it.
	 */
	private void setChecked(CheckBoxPreference p, boolean defaultFlg) {
		SharedPreferences prefs = GolfApplication.getPreferences();
		p.setChecked(prefs.getBoolean(p.getKey(), defaultFlg));

		if (p.getKey().equals(getString(R.string.setting_category_app_setting_measurement_unit_key))) {
			//read key
			String _measureValue = prefs.getString(getString(R.string.key_owner_measure_unit), "yard");

			//set state
			p.setChecked(_measureValue.equals("meter"));
		}

	}

	/**
	 * Does nothing if setScrollView was not called before onActivityCreated.
	 */
	private void scrollTop() {
		if(scrollView != null){
			scrollView.requestFocus(ScrollView.FOCUS_UP);
			scrollView.scrollTo(0, 0);
		}
	}

}

/*
 * A fragment that shows an editable memo for one pager page, prefilled with the text handed to the
 * factory. Every edit writes the whole text to the "HoleMemo" shared preferences under a key
 * ending in the pager position, then passes the position and text to the optional listener. The
 * four-argument factory has to set the position, memo and listener before the view is created, or
 * the key ends in -1 and the memo starts empty.
 */
package com.nordatra.golf.activity.score_input;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.nordatra.golf.R;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.utils.YgoLog;

public class FgHoleMemo extends FgBase implements View.OnClickListener {
	private static boolean TRACKED;
	WrapViewPager pager;
	public String TAG  = "FgHoleMemo";
	private EditText edHoleMemo;
	private GolfDatabase mDb;
	private String holeMemo = "";
	/**
	 * Stays -1 unless the four-argument factory sets it, and it becomes the suffix of the
	 * preference key.
	 */
	private int pagerPosition = -1;
	FgHoleMemoListener listener;
	public FgHoleMemo() {

	}

	public interface FgHoleMemoListener{
		public void onChange(int position, String value);
	}

	public static FgHoleMemo getIns(int currentHole, int currentShot,
			WrapViewPager pager, ScoreCursor scoreCursor) {
		FgHoleMemo gmf = new FgHoleMemo();
		gmf.pager = pager;
		return gmf;
	}
	/**
	 * Sets values in plain fields that are read later by onViewCreated, the text watcher and
	 * saveMemoToHole.
	 */
	public static FgHoleMemo getIns(int pagerPosition, WrapViewPager pager, String memo, FgHoleMemoListener listener) {
		FgHoleMemo gmf = new FgHoleMemo();
		gmf.pagerPosition = pagerPosition;
		gmf.holeMemo = memo;
		gmf.pager = pager;
		gmf.listener = listener;
		return gmf;
	}

	private void initMemo() {
		try {
			edHoleMemo.setText(holeMemo);
			YgoLog.i(TAG, "ScoreCursor's index "+pagerPosition+" memo: "+holeMemo);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		viewMain = inflater.inflate(R.layout.fg_hole_memo, container, false);
		mDb = GolfDatabase.getInstance(getActivity());
		return viewMain;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		edHoleMemo = (EditText) viewMain.findViewById(R.id.edtContentHoleMemo);
		// The initial text is set before the watcher is attached, so filling the field does not
		// trigger a save or a listener call.
		initMemo();

		edHoleMemo.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// must do nothing
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// must do nothing
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after each edit, so every keystroke rewrites the full text, and the
				// listener gets the whole current string rather than the change.
				saveMemoToHole();
				if(FgHoleMemo.this.listener!=null)
					FgHoleMemo.this.listener.onChange(pagerPosition, s.toString());
			}
		});
	}

	/**
	 * Uses one key per page, for example position 3 gives "save_memo_hole_text_key_3", and each
	 * save replaces that key's earlier value; getActivity() must be non-null, so the fragment has
	 * to be attached.
	 */
	public void saveMemoToHole(){
		YgoLog.i(TAG, "FgHoleMemo Updated at holeId save_memo_hole_text_key_"+pagerPosition+", memo: "+edHoleMemo.getText().toString());

		SharedPreferences saveUpgrade =
				getActivity().getSharedPreferences("HoleMemo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = saveUpgrade.edit();
		editor.putString("save_memo_hole_text_key_"+pagerPosition, edHoleMemo.getText().toString());
		editor.apply();
		editor.commit();
	}

	@Override
	public void onClick(View v) {

	}
	@Override
	public void onStop() {
		super.onStop();
		TRACKED = false;
	}

}

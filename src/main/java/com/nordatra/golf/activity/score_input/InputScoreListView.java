/*
 * A FrameLayout that, when initView is called, builds a ListView in code and adds it as a child.
 * The constructors create nothing, so lvScore stays null until initView runs.
 */
package com.nordatra.golf.activity.score_input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.nordatra.golf.adapter.AdapterHoleScore;
import com.nordatra.golf.models.HoleScoreModel;

import java.util.List;

public class InputScoreListView extends FrameLayout {

	private List<HoleScoreModel> _data;
	private AdapterHoleScore _adapter;
	private ListView lvScore;
	private View viewFooter;
	private View viewHeader;
	
	public InputScoreListView(Context context) {
		super(context);
	}
	public InputScoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	
	/**
	 * Each call creates and adds another ListView, so this is meant to run once per instance.
	 */
	public void initView(){
		lvScore = new ListView(getContext());
		
		
		addView(lvScore);
	}
	
	private void addHeader(int headerId){
		
	}
	private void addFooter(int footerId){
		
	}
	public void setData(){
		
		
	}
	

}

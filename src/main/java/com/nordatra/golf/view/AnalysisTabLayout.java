/*
 * Shows a three-tab bar (graph, data, transition) inflated from score_analysis_tab_layout. Each
 * tap is forwarded to an AnalysisTabLayoutListener, and the bar does not change its own look on a
 * tap. The host decides which tab is active and calls the matching setTab...On method. That method
 * logs an event name through Repro.track, swaps the tab's icon to its selected version with white
 * text, and switches the container background. All tabs start with plain icons and green text when
 * init runs from any constructor.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordatra.golf.R;

import io.repro.android.Repro;

public class AnalysisTabLayout extends LinearLayout implements OnClickListener {
	TextView tabGraph;
	TextView tabData;
	TextView tabTransition;
	/**
	 * Holds the tab row; its background drawable, one per tab, marks which tab is selected.
	 */
	LinearLayout analysisTabContainer;
	
	/**
	 * A listener must be set with setListener before the first tap, because onClick calls it with
	 * no null check.
	 */
	AnalysisTabLayoutListener listener;
	Context context;
	
	public AnalysisTabLayout(Context context) {
		super(context);
		init(context, null);
	}
	
	public AnalysisTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	public AnalysisTabLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	/**
	 * Every constructor ends here; the layout is inflated into this view, so the lookups below
	 * search its own children.
	 */
	private void init(Context _context, AttributeSet attrs){
		this.context = _context;
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.score_analysis_tab_layout, this);
		
		tabData = findViewById(R.id.analysis_tab_data);
		tabTransition = findViewById(R.id.analysis_tab_transition);
		tabGraph = findViewById(R.id.analysis_tab_graph);
		analysisTabContainer = findViewById(R.id.analysis_tab_container);
		
		tabGraph.setOnClickListener(this);
		tabData.setOnClickListener(this);
		tabTransition.setOnClickListener(this);
		
		// Gives every tab its unselected look, so no tab appears selected until the host calls a
		// setTab...On method.
		resetLayout();
	}
	
	public void setListener(AnalysisTabLayoutListener _listener){
		this.listener = _listener;
	}
	
	/**
	 * Sets only the graph tab's selected look; the other two tabs keep the icon and colour they
	 * last had.
	 */
	public void setTabGraphOn(){
		Repro.track("Display_Analysis_Graph");
		updateLayout(tabGraph, R.drawable.analysis_graph_ico_selected, true);
		analysisTabContainer.setBackgroundResource(R.drawable.analysis_tab_1_bg);
	}
	
	public void setTabTransitionOn(){
		Repro.track("Display_Analysis_Transition");
		updateLayout(tabTransition, R.drawable.analysis_transition_ico_selected, true);
		analysisTabContainer.setBackgroundResource(R.drawable.analysis_tab_2_bg);
	}
	
	public void setTabDataOn(){
		Repro.track("Display_Analysis_List");
		updateLayout(tabData, R.drawable.analysis_data_ico_selected, true);
		analysisTabContainer.setBackgroundResource(R.drawable.analysis_tab_3_bg);
	}
	
	@Override
	public void onClick(View v) {
		// Dispatch is by view id, so the three tab views must keep the ids analysis_tab_graph,
		// analysis_tab_data and analysis_tab_transition.
		switch (v.getId()) {
			case R.id.analysis_tab_graph:{
				listener.onClickTabGraph();
				break;
			}
			
			case R.id.analysis_tab_data:{
				listener.onClickTabData();
				break;
			}
			
			case R.id.analysis_tab_transition:{
				listener.onClickTabTransition();
				break;
			}
		}
	}
	
	/**
	 * Puts resId as the left compound drawable at its intrinsic size, then uses white text when
	 * active and the main green when not.
	 */
	private void updateLayout(TextView tv, int resId, boolean active){
		tv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
		if(active){
			tv.setTextColor(context.getResources().getColor(R.color.white));
		}else{
			tv.setTextColor(context.getResources().getColor(R.color.au_analysis_main_green_color));
		}
	}
	
	private void resetLayout(){
		updateLayout(tabGraph, R.drawable.analysis_graph_ico, false);
		updateLayout(tabData, R.drawable.analysis_data_ico, false);
		updateLayout(tabTransition, R.drawable.analysis_transition_ico, false);
	}
	
	public interface AnalysisTabLayoutListener {
		void onClickTabGraph();
		void onClickTabTransition();
		void onClickTabData();
	}
}

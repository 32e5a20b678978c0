/*
 * Array adapter that turns each HoleScoreModel into a row built from item_hole_input. It shows
 * hole data, the owner's score details and a PartnerScoreView for the other players. Taps on the
 * owner's stroke or putt fields go to showUpdate, and taps on the map button go to showHoleMap
 * when the hole has a map. Rows are reused, so bindData writes or clears each field on every bind
 * so that no row keeps data from another hole.
 */
package com.nordatra.golf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_input.FairwayView;
import com.nordatra.golf.activity.score_input.PartnerScoreView;
import com.nordatra.golf.models.HoleScoreModel;
import com.nordatra.golf.models.PlayerScore;

import java.util.List;

public class AdapterHoleScore extends ArrayAdapter<HoleScoreModel> {
	private ScoreUpdateListener _listener;
	public interface ScoreUpdateListener {
		void showUpdate(HoleScoreModel holeScore);
		void showHoleMap(HoleScoreModel holeScore);
	}
	/**
	 * The constructor passes 0 as the resource because getView inflates this layout itself.
	 */
	private int _itemLayoutRes = R.layout.item_hole_input;
	public AdapterHoleScore(Context context, List<HoleScoreModel> objects) {
		super(context, 0, objects);
		
	}
	public void setScoreUpdateListener(ScoreUpdateListener listener){
		_listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A reused convertView still holds the last hole's text and listeners until bindData
		// overwrites them.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(_itemLayoutRes, null);
		}
		bindData(position, convertView);
		return convertView;
	}		

	public void bindData(int pos, View view){
		final HoleScoreModel holeScoreModel = getItem(pos);
		
		// A null item returns before any field is written.
		if(holeScoreModel == null) return;
		
		// Hole num
		setText(view, R.id.hole_number, holeScoreModel.hole.holeNumber + "");
		
		// Yard
		setText(view, R.id.hole_yard, holeScoreModel.hole.distance + "");
		
		// Par
		setText(view, R.id.hole_par, holeScoreModel.hole.par + "");
		
		// Handicap
		setText(view, R.id.hole_handicap, holeScoreModel.hole.hcp + "");
		
		PlayerScore owner = holeScoreModel.getOwner();
		if(owner != null){
		// OWN Player
			setText(view, R.id.tvOwnerStroke, holeScoreModel.getOwner().strokes+"");
			setText(view, R.id.tvOwnerPutt, holeScoreModel.getOwner().puttString+"");
			setViewOnClick(view, R.id.tvOwnerStroke, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(_listener != null){
						_listener.showUpdate(holeScoreModel);
					}
				}
			});
			setViewOnClick(view, R.id.tvOwnerPutt, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(_listener != null){
						_listener.showUpdate(holeScoreModel);
					}
				}
			});
			// The button is enabled and given a listener only when the hole has a map. Otherwise
			// it is disabled.
			if(holeScoreModel.hole.hasGuildMap){
				view.findViewById(R.id.btHoleMap).setEnabled(true);
				setViewOnClick(view, R.id.btHoleMap, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(_listener != null){
							_listener.showHoleMap(holeScoreModel);
						}
					}
				});
			}else{
				view.findViewById(R.id.btHoleMap).setEnabled(false);
			}
			
			setText(view, R.id.tvOB, holeScoreModel.getOwner().obValue+"");
			setText(view, R.id.tvWater, holeScoreModel.getOwner().waterValue+"");
			// A positive value shows with a plus sign, so 2 becomes "(+2)". A stroke count of 0
			// shows "(-)". Any other value shows as is, so -1 becomes "(-1)".
			if(holeScoreModel.getScoreOverPar() > 0)
				setText(view, R.id.tvHoleRate, "(+"+holeScoreModel.getScoreOverPar()+")");
			else{
				if(holeScoreModel.getOwner().strokes==0)
					setText(view, R.id.tvHoleRate, "(-)");
				else
					setText(view, R.id.tvHoleRate, "("+holeScoreModel.getScoreOverPar()+")");
			}
			view.findViewById(R.id.tvSand).setSelected(holeScoreModel.getOwner().hasSand);
			
			setText(view, R.id.tvFairwayClub, holeScoreModel.getOwner().fairway_club+"");
			setText(view, R.id.tvScoreName, holeScoreModel.getOwner().getScoreName()+"");

			FairwayView fairwayView = (FairwayView) view.findViewById(R.id.view_fairway);
			if(fairwayView != null){
				fairwayView.setFairway(holeScoreModel.getOwner().fairwayValue, holeScoreModel.hole.par);
			}
		}else{
			setText(view, R.id.tvOwnerStroke, "");
			setText(view, R.id.tvOwnerPutt, "");
			setViewOnClick(view, R.id.tvOwnerStroke, null);
			setViewOnClick(view, R.id.tvOwnerPutt, null);
			view.findViewById(R.id.btHoleMap).setEnabled(false);
			setViewOnClick(view, R.id.btHoleMap, null);
			setText(view, R.id.tvOB, "");
			setText(view, R.id.tvWater, "");
			setText(view, R.id.tvHoleRate, "");
			view.findViewById(R.id.tvSand).setSelected(false);
			setText(view, R.id.tvFairwayClub, "");
			setText(view, R.id.tvScoreName, "");
		}
		// Partner player----------------------------------------------------------------------------------------
		setGoneOrVisbleViewBy(view, R.id.v_playerscore, holeScoreModel.playerScores.size() > 1?false:true);
		PartnerScoreView partnerView = (PartnerScoreView) view.findViewById(R.id.view_player);
		if(partnerView != null){
			partnerView.updateScore(holeScoreModel.getPartnerScore());
		}
	}

	/**
	 * A child id that is not found is ignored, as in setText and setViewOnClick.
	 */
	public void setGoneOrVisbleViewBy(View view,int id, boolean isGone) {
		View vChild = view.findViewById(id);
		if(vChild == null) return;
		if(isGone)
			vChild.setVisibility(View.GONE);
		else vChild.setVisibility(View.VISIBLE);
	}
	public void setText(View view, int id, String text){
		TextView textView = (TextView) view.findViewById(id);
		if(textView != null){
			textView.setText(text);
		}
	}
	/**
	 * Passing null removes any listener set by an earlier bind of this reused row.
	 */
	public void setViewOnClick(View view, int id, View.OnClickListener listener) {
		View view2 = view.findViewById(id);
		if(view2 != null) 
			view2.setOnClickListener(listener);
	}
	
	
	
	

}

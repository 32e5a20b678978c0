/*
 * A row that shows the score entry views for up to three players, held in PlayerScoreView children
 * looked up by fixed ids. updateScore binds a list of scores to those slots, reveals one slot per
 * score and wires each slot's shots and putts views to the listener, with input type 0 for shots
 * and 1 for putts. getFocusViews depends on that binding, because it reads partnerCount and
 * playerView. updateSumary fills tagged child rows with player name, strokes and putts. Row 0
 * shows the first score, and later rows show either a score or an empty placeholder.
 */
package com.nordatra.golf.activity.score_input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.models.HoleScoreModel;
import com.nordatra.golf.models.PlayerScore;

import java.util.ArrayList;
import java.util.List;

public class PartnerScoreView extends LinearLayout {

	public interface PartnerScoreListener {
		void onSelectInputView(int playerIndex, long playerId, View view, int typeInput);
		void onFocusInputView(int playerIndex, PlayerScore playerId, View view, int typeInput);
	}
	
	public PartnerScoreView(Context context) {
		super(context);
	}
	public PartnerScoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private PartnerScoreListener _listener;
	public void setParterScoreListener(PartnerScoreListener listener){
		_listener = listener;
	}
	/**
	 * Slot i of playerView and scores matches ids[i], so this order sets which child shows which
	 * list entry.
	 */
	int[] ids = new int[]{R.id.playerScore1, R.id.playerScore2, R.id.playerScore3};
	private PlayerScoreView[] playerView = new PlayerScoreView[3];
	private String selectPlayerId;
	/**
	 * Runs again on every updateScore and hides every slot, so slots left over from an earlier,
	 * longer list do not stay visible. A child that is not a PlayerScoreView leaves its slot
	 * unchanged.
	 */
	public void setUpLayout(){
		for(int i=0;i< ids.length;++i){
			View view = findViewById(ids[i]);
			if(view instanceof PlayerScoreView){
				playerView[i] = (PlayerScoreView) view;
				playerView[i].setUpLayout();
				playerView[i].setVisibility(View.INVISIBLE);
			}
		}
	}
	/**
	 * Returns two views per shown player in slot order. With two partners the list is shots0,
	 * putts0, shots1, putts1.
	 */
	public List<View> getFocusViews(){
		List<View> _lstFocus = new ArrayList<>();
		for(int i=0;i<partnerCount;++i){
			_lstFocus.add(playerView[i].viewShots);
			_lstFocus.add(playerView[i].viewPutts);
		}
		return _lstFocus;
	}
	public int partnerCount = 0;
	private PlayerScore[] scores = new PlayerScore[3];	
	/**
	 * The list size must stay within the three slots in ids. Slots past its size remain invisible
	 * from setUpLayout.
	 */
	public void updateScore(List<PlayerScore> playerScores){
		setUpLayout();
		partnerCount = playerScores.size();
		for(int i=0; i< partnerCount;++i){
			// Final copies let the click listeners keep this iteration's index and score rather
			// than later values.
			final int playerIndex = i;
			playerView[i].playerIndex = i;
			playerView[i].setVisibility(View.VISIBLE);
			scores[i] = playerScores.get(i);
			final PlayerScore score = scores[i];
			playerView[i].displayScore(scores[i]);
			// input type 0: shots
			playerView[i].viewShots.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(_listener != null)
						_listener.onSelectInputView(playerIndex, score.playerId, v, 0);
				}
			});
			// input type 1: putts
			playerView[i].viewPutts.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(_listener != null)
						_listener.onSelectInputView(playerIndex, score.playerId, v, 1);
				}
			});
		}
	}
	
	/**
	 * Rows are found by the tag "player" plus the index, for each child index. With two scores and
	 * three rows, row 0 shows the owner, row 1 shows a partner, and row 2 shows the empty
	 * placeholder with a blank name.
	 */
	public void updateSumary(HoleScoreModel.SumaryPlayerInfo info){
		if(info.playerScores == null) return;
		partnerCount = info.playerScores.size();
		// score keeps the last list entry once i passes the end, and only rows shown as empty
		// reach that case.
		PlayerScore score = info.playerScores.get(0);
		for(int i=0; i<this.getChildCount();++i){
			if(i < info.playerScores.size()){
				score = info.playerScores.get(i);
			}
			View view = this.findViewWithTag("player"+i);
			if(view != null){
				TextView tvName = (TextView) view.findViewWithTag("playername");
				if(i == 0){
					tvName.setText(""+score.playerName);
					TextView tvShowShots = (TextView) view.findViewById(R.id.tvOwnerShots);
					TextView tvPutts = (TextView) view.findViewById(R.id.tvOwnerPutts);
					tvShowShots.setText(""+score.strokes);
					tvPutts.setText(""+score.putts);
				}else{
					View viewEmtptyScore = view.findViewById(R.id.v_empty_score);
					View viewContentScore = view.findViewById(R.id.v_content_score);
					if(i >= partnerCount){
						viewContentScore.setVisibility(View.INVISIBLE);
						viewEmtptyScore.setVisibility(View.VISIBLE);
						tvName.setText("");
					}else{
						viewContentScore.setVisibility(View.VISIBLE);
						viewEmtptyScore.setVisibility(View.INVISIBLE);
						TextView tvShowShots = (TextView) viewContentScore.findViewById(R.id.tvShots);
						TextView tvPutts = (TextView) viewContentScore.findViewById(R.id.tvPutts);
						tvName.setText(""+score.playerName);
						tvShowShots.setText(""+score.strokes);
						tvPutts.setText(""+score.putts);
					}
					
					
				}
				
			}
		}
	}

}

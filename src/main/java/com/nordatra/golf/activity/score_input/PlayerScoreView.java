/*
 * Row view that shows one player's name, stroke count and putt text. setUpLayout binds its child
 * views once they exist, and displayScore then fills them from a PlayerScore.
 */
package com.nordatra.golf.activity.score_input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.models.PlayerScore;

public class PlayerScoreView extends LinearLayout {

    public int playerIndex;

    private TextView tvPlayerName;
    private TextView tvShosts;
    private TextView tvPutts;

    public View viewShots;
    public View viewPutts;


    public PlayerScore playerScore;

    public PlayerScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerScoreView(Context context) {
        super(context);
    }


    /**
     * Must run after the layout's children are inflated and before displayScore, which writes into
     * the TextViews looked up here.
     */
    public void setUpLayout() {

        tvPlayerName = (TextView) findViewById(R.id.tvPlayerName);
        tvShosts = (TextView) findViewById(R.id.tvShots);
        tvPutts = (TextView) findViewById(R.id.tvPutts);

        viewShots = findViewById(R.id.viewShots);
        viewPutts = findViewById(R.id.viewPutts);


        viewShots.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
    }

    public void displayScore(PlayerScore playerScore) {
        this.playerScore = playerScore;
        // A null score is still stored in playerScore, but the texts keep whatever they showed
        // before.
        if (playerScore != null) {
            tvPlayerName.setText(playerScore.playerName);
            // Concatenating with an empty string turns the stroke count into text for setText.
            tvShosts.setText(playerScore.strokes + "");
            tvPutts.setText(playerScore.puttString);
        }

    }
}

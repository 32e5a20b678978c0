/*
 * Builds the intents that open score entry and the score card, choosing the activity class from
 * user settings. Score entry opens the new input screen when that mode is on. The score card opens
 * in its vertical or horizontal form according to a shared preference.
 */
package com.nordatra.golf.activity.score_input;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.score_card.ScoreCard;
import com.nordatra.golf.activity.score_card.ScoreCardVertical;

public class IntentHelper {

	public static Intent getInputScoreIntent(Context context) {
		Intent intent = new Intent(context, ScoreInputAct.class);
		return (YgoSettings.isNewInputScoreMode(context)) ? new Intent(context, ActivityInputScoreNew.class) : intent;
	}

	public static Intent getScoreCardIntent(Context context) {
		Intent intent;
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		// Defaults to true, so the vertical card opens when the preference was never set.
		boolean verticalScoreCardLayout = pref.getBoolean(context.getResources().getString(R.string.score_card_portrait), true);
		if(verticalScoreCardLayout) {
			intent = new Intent(context, ScoreCardVertical.class);
		} else {
			intent = new Intent(context, ScoreCard.class);
		}
		return intent;
	}
}

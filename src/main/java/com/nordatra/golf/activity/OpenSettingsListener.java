/*
 * Starts GolfSettings with an explicit intent from the About activity; About is not finished here,
 * so it stays below the new screen.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * The About prompt's settings button: opens the settings screen.
 */
class OpenSettingsListener implements DialogInterface.OnClickListener {
	private final About activity;

	OpenSettingsListener(About activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new android.content.Intent(activity, GolfSettings.class));
	}
}

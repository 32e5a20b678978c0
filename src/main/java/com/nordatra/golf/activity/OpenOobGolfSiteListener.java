/*
 * Looks up the oobgolf_url string resource on click and passes it to About.openUrl.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Opens the oobgolf site from its About dialog.
 */
class OpenOobGolfSiteListener implements DialogInterface.OnClickListener {
	private final About activity;

	OpenOobGolfSiteListener(About activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The string is looked up on every click, so it follows the current resources.
		activity.openUrl(activity.getString(com.nordatra.golf.R.string.oobgolf_url));
	}
}

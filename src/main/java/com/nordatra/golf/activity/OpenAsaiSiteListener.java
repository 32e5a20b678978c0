/*
 * Looks up the asai_url string resource on click and passes it to About.openUrl.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Opens the Asai site from its About dialog.
 */
class OpenAsaiSiteListener implements DialogInterface.OnClickListener {
	private final About activity;

	OpenAsaiSiteListener(About activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The string is looked up on every click, so it follows the current resources.
		activity.openUrl(activity.getString(com.nordatra.golf.R.string.asai_url));
	}
}

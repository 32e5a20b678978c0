/*
 * Looks up the facebook_url string resource on click and passes it to About.openUrl.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Opens the Facebook page from its About dialog.
 */
class OpenFacebookListener implements DialogInterface.OnClickListener {
	private final About activity;

	OpenFacebookListener(About activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The string is looked up on every click, so it follows the current resources.
		activity.openUrl(activity.getString(com.nordatra.golf.R.string.facebook_url));
	}
}

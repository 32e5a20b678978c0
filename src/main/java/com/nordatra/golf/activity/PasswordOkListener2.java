package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Current password entered (e-mail change): it must be the stored one before OK is allowed.
 */
class PasswordOkListener2 implements DialogInterface.OnClickListener {
	private final YourGolfAccountUpdate activity;

	PasswordOkListener2(YourGolfAccountUpdate activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String typed = activity.passwordInput.getText().toString();
		// OK is allowed only once the current password is confirmed (see updateOkButton).
		activity.currentHidden = typed.equals(activity.savedPassword);
		activity.currentSummary.setText(activity.maskedOrDefault(typed,
				activity.resources.getString(com.nordatra.golf.R.string.yourgolf_account_password_summary)));
		if (!activity.currentHidden) {
			activity.showMessage(activity.resources.getString(com.nordatra.golf.R.string.yourgolf_account_invalid_password));
		}
		activity.updateOkButton();
	}
}

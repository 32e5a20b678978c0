/*
 * Adds nothing to CurrentPasswordOkListener; all of the behaviour lives in the superclass.
 */
package com.nordatra.golf.activity;

/**
 * Current password entered (e-mail change): it must be the stored one before OK is allowed, as in
 * the password change.
 */
class PasswordOkListener2 extends CurrentPasswordOkListener {

	PasswordOkListener2(YourGolfAccountUpdate activity) {
		super(activity);
	}
}

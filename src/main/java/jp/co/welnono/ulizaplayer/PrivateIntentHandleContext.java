/*
 * Declares four methods that start a service or an activity from an action string, optionally with
 * a Bundle, each returning a boolean.
 */
package jp.co.welnono.ulizaplayer;

import android.os.Bundle;

public interface PrivateIntentHandleContext {
	boolean startServiceWithPrivateIntent(String action);
	boolean startServiceWithPrivateIntent(String action, Bundle options);
	boolean startActivityWithPrivateAction(String action);
	boolean startActivityWithPrivateAction(String action, Bundle options);
}

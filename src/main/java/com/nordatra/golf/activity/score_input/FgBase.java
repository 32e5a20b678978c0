/*
 * Abstract fragment base exposing a public root view field.
 */
package com.nordatra.golf.activity.score_input;

import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FgBase extends Fragment {

	public View viewMain;
}

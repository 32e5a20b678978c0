/*
 * Overrides the persistable-state onCreate only to pass it through to AppCompatActivity.
 */
package com.nordatra.golf.activity.score_input;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

public class YgoBaseActivity extends AppCompatActivity {

	
	@Override
	public void onCreate(Bundle savedInstanceState,
			PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
	}
}

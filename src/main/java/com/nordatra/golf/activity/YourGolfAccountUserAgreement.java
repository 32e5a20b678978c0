/*
 * Shows the user agreement and reports the choice to the caller: OK returns RESULT_OK, cancel
 * returns RESULT_CANCELED, and both finish the screen. Pause and destroy notify the application
 * object, and destroy also releases resources and cleans the view tree before the superclass call.
 */
package com.nordatra.golf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.util.ViewCleaner;

public class YourGolfAccountUserAgreement extends GolfActivity
		implements View.OnClickListener {
	private GolfApplication app;

	@Override
	public void onClick(View widget) {
		switch (widget.getId()) {
		case R.id.user_agreement_ok:
			setResult(RESULT_OK);
	        finish();
			return;
		case R.id.user_agreement_cancel:
			setResult(RESULT_CANCELED);
	        finish();
		    return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yourgolf_account_user_agreement);
		// Kept so that onPause and onDestroy can reach the application hooks.
		app = ((GolfApplication) getApplication());
		((Button) findViewById(R.id.user_agreement_ok)).setOnClickListener(this);
		((Button) findViewById(R.id.user_agreement_cancel)).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		app.onActivityDestroyed();
		app.releaseResources();
		ViewCleaner.clean(findViewById(R.id.yourgolf_account_user_agreement));
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		app.onActivityPaused();
		super.onPause();
	}
}

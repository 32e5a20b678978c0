/*
 * Shows the terms screen with a header whose back button closes it. On destroy its views are
 * cleaned up before the activity is torn down, and then garbage collection is requested.
 */
package com.nordatra.golf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.utils.CleanUpUtil;

public class GolfTermAct extends GolfActivity{

	private Button btnBack;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_terms_yourgolf);

        Distance.SetHeader(this, true, false, getString(R.string.yourgolf_term_tile));

        btnBack = (Button) findViewById(R.id.btMenu);
        btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
                finish();
			}
		});
    }
    
    /**
     * Both finish and the default handling end the activity; the back button's listener reaches
     * here first and then calls finish once more.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
    
    @Override
    protected void onDestroy() {
    	View view = findViewById(R.id.golf_terms_layout);
    	CleanUpUtil.cleanupView(view);
    	super.onDestroy();
    	System.gc();
    }
    
}

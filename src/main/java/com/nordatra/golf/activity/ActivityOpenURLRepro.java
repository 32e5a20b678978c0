/*
 * Reads the url query parameter from the launching intent's data, passes it to GolfBrowserAct
 * under the browser_url extra, and finishes at once so it does not stay on the back stack.
 */
package com.nordatra.golf.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nordatra.golf.utils.YgoLog;

public class ActivityOpenURLRepro extends GolfActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String borderURL = getIntent().getData().getQueryParameter("url");
        YgoLog.d("TEST", borderURL);
        openBrowserForTopBanner(borderURL);

        finish();

    }
    public void openBrowserForTopBanner(String url) {
        final Intent intent = new Intent(ActivityOpenURLRepro.this, GolfBrowserAct.class);
        intent.putExtra("browser_url", url);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}

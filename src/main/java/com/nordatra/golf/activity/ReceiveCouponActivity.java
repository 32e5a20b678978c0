/*
 * Has no layout of its own: it reuses the received intent and only changes the intent's target.
 */
package com.nordatra.golf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nordatra.golf.utils.YgoLog;

/**
 * Closes all open screens and forwards the received intent to GolfTop.
 */
public class ReceiveCouponActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A failure here is logged and ignored, so the intent is still forwarded.
            ActivityHistoryManager.shutdownAllActivity();
        } catch (Exception e) {
            YgoLog.e("CanNC", "Exception when destroy all front screen...", e);
        }

        Intent intent = getIntent();
        // setClass keeps the incoming action, data and extras.
        intent.setClass(this, GolfTop.class);
        startActivity(intent);
        finish();
    }
}

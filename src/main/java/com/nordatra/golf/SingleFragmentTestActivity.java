/*
 * Activity that only sets activity_single_fragment_test as its content view and adds no other
 * behavior.
 */
package com.nordatra.golf;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SingleFragmentTestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_test);
    }
}

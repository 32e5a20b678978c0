/*
 * Passes the row layout and the tee list straight to ArrayAdapter, which shows each item's
 * toString in that layout's text view.
 */
package com.nordatra.golf.activity;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.nordatra.golf.model.TeeInfo;

import java.util.List;

/**
 * The tee choices of CourseDetail: one row per tee, showing its name, in the given (single choice)
 * row layout.
 */
public class TeeChoiceAdapter extends ArrayAdapter<TeeInfo> {

    /** The owner is the screen whose list shows the choices. */
    public TeeChoiceAdapter(Context context, CourseDetail owner, int resource, List<TeeInfo> tees) {
        super(context, resource, tees);
    }
}

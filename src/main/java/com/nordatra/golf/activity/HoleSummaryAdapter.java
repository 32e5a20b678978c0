/*
 * Binds each cursor row to Android's one-line list item, building the text from the hole getters.
 */
package com.nordatra.golf.activity;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.nordatra.golf.db.Hole;
import com.nordatra.golf.db.HoleCursor;

/**
 * The hole of GamePointEntry in one row: its number, par and yards.
 */
public class HoleSummaryAdapter extends CursorAdapter {

    public HoleSummaryAdapter(Context context, Hole cursor, GamePointEntry owner) {
        // false turns off auto-requery; the cursor must really be a HoleCursor, because bindView
        // casts it.
        super(context, cursor, false);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Any other cursor fails here with ClassCastException. Example: hole 7, par 4, 385 yards
        // gives "7H  Par 4  385y".
        HoleCursor hole = (HoleCursor) cursor;
        ((TextView) view.findViewById(android.R.id.text1)).setText(hole.getHoleNumber() + "H  Par "
                + hole.getPar() + "  " + hole.getYard() + "y");
    }
}

/*
 * getView reuses ArrayAdapter's TextView and then overwrites its text, id, tag, listener and
 * background on every call, so a recycled view never keeps the state of an older row. Which row is
 * selected is worked out again each time from owner.sign and owner.points.
 */
package com.nordatra.golf.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A GamePointEntry picker: each row shows its digit (or + / -) and, as GamePointEntry.onClick
 * reads it, carries the picker type as tag and the value as view id (sign row 1 is 100, a tens
 * digit is times 10, a ones digit as is). The row matching the screen's current entry is marked.
 */
public class PointPickerAdapter extends ArrayAdapter<PointItem> {
    /**
     * Any type that is neither 1 nor 2 is handled as the ones digit.
     */
    private static final int POINT_TYPE_SIGN = 1;
    private static final int POINT_TYPE_TENTH = 2;

    private final GamePointEntry owner;

    public PointPickerAdapter(Context context, GamePointEntry owner, List<PointItem> items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.owner = owner;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super uses simple_list_item_1, whose root is a TextView, so the cast holds.
        TextView view = (TextView) super.getView(position, convertView, parent);
        PointItem item = getItem(position);
        int value = item.getValue();
        boolean selected;
        if (item.getType() == POINT_TYPE_SIGN) {
            view.setText(value == 0 ? "+" : "-");
            // Plus gets id 0 and minus gets 100; the ones 0 and the tens 0 also get id 0, so the
            // tag set below tells them apart.
            view.setId(value * 100);
            selected = owner.sign == value;
        } else if (item.getType() == POINT_TYPE_TENTH) {
            view.setText(String.valueOf(value));
            view.setId(value * 10);
            // With points 37, tens row 3 is marked (37 / 10 = 3), and in the ones picker row 7 is
            // marked (37 % 10 = 7).
            selected = owner.points / 10 == value;
        } else {
            view.setText(String.valueOf(value));
            view.setId(value);
            selected = owner.points % 10 == value;
        }
        view.setTag(Integer.valueOf(item.getType()));
        view.setOnClickListener(item.getClickListener());
        // Both colours are set so that a recycled view does not stay highlighted.
        view.setBackgroundColor(selected ? Color.LTGRAY : Color.TRANSPARENT);
        return view;
    }
}

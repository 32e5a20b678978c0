/*
 * Shows each start-hole string in a select_weather row. The text view is kept in a holder on the
 * row's tag, so recycled rows skip the lookup.
 */
package com.nordatra.golf.activity.SearchRound;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nordatra.golf.R;

/**
 * Rows of the start-hole picker; like the weather list it uses the select_weather row.
 */
public class HallAdapter extends ArrayAdapter<String> {

    private final LayoutInflater mInflater;

    public HallAdapter(Context context, String[] hall) {
        // The array gives the rows in order. Resource 0 is unused because getView inflates its own
        // row.
        super(context, 0, hall);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HallViewHolder holder;
        if (convertView == null) {
            holder = new HallViewHolder();
            convertView = mInflater.inflate(R.layout.select_weather, parent, false);
            holder.tvHallNameView = (TextView) convertView.findViewById(R.id.tvWeatherName);
            convertView.setTag(holder);
        } else {
            // Rows only come from the branch above, so the tag is always a HallViewHolder.
            holder = (HallViewHolder) convertView.getTag();
        }
        holder.tvHallNameView.setText(getItem(position));
        return convertView;
    }

    static class HallViewHolder {
        TextView tvHallNameView;
    }
}

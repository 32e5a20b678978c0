/*
 * Array adapter over weather names that inflates select_weather rows and stores each row's name
 * TextView as the row's tag, so recycled rows skip the view lookup.
 */
package com.nordatra.golf.activity.history_detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nordatra.golf.R;

/** The weather choices of the round detail (one select_weather row per localized name). */
class WeatherAdapter extends ArrayAdapter<String> {
    private final LayoutInflater mInflater;

    WeatherAdapter(Context context, String[] data) {
        // Resource 0 is passed because getView inflates its own layout.
        super(context, 0, data);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView name;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.select_weather, parent, false);
            name = convertView.findViewById(R.id.tvWeatherName);
            convertView.setTag(name);
        } else {
            // Rows come only from this getView, so a recycled row's tag is always the name
            // TextView.
            name = (TextView) convertView.getTag();
        }
        name.setText(getItem(position));
        return convertView;
    }
}

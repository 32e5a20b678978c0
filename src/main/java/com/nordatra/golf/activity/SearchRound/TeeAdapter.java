/*
 * Uses the view holder pattern, so a recycled row finds its text view through its tag instead of
 * searching the layout again.
 */
package com.nordatra.golf.activity.SearchRound;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.domain.Tee;

import java.util.List;

/**
 * Rows of the tee picker: the tee name in a search_course_list row.
 */
public class TeeAdapter extends ArrayAdapter<Tee> {

    private final LayoutInflater mInflater;

    public TeeAdapter(Context context, List<Tee> tees) {
        // Resource 0 is never inflated here, because getView inflates search_course_list itself.
        super(context, 0, tees);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TeeListViewHolder holder;
        if (convertView == null) {
            holder = new TeeListViewHolder();
            convertView = mInflater.inflate(R.layout.search_course_list, parent, false);
            holder.tvTeeNameView = (TextView) convertView.findViewById(R.id.course_name_item);
            convertView.setTag(holder);
        } else {
            // Every row is made by the branch above, so a recycled row's tag is always a
            // TeeListViewHolder.
            holder = (TeeListViewHolder) convertView.getTag();
        }
        holder.tvTeeNameView.setText(getItem(position).getName());
        return convertView;
    }

    static class TeeListViewHolder {
        TextView tvTeeNameView;
    }
}

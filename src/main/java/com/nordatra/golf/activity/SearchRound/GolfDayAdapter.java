package com.nordatra.golf.activity.SearchRound;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.domain.GolfDayClub;

import java.util.List;

/**
 * ArrayAdapter that shows only club names. The resource id is 0 because getView inflates its own
 * layout.
 */
public class GolfDayAdapter extends ArrayAdapter<GolfDayClub> {

    private final LayoutInflater mInflater;

    public GolfDayAdapter(Context context, List<GolfDayClub> objects) {
        super(context, 0, objects);

        // Cache the LayoutInflate to avoid asking for a new one each time.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        GolfDayListViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to re-inflate it. We only inflate a new View when the view supplied by ListView is null.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.golf_day_list, parent, false);

            // Creates a ViewHolder and stores a reference to the child view
            // we want to bind data to.
            holder = new GolfDayListViewHolder();
            holder.tvGolfNameView = (TextView) convertView.findViewById(R.id.golf_day_club_name_item);

            convertView.setTag(holder);
        } else {
            holder = (GolfDayListViewHolder) convertView.getTag();
        }

        GolfDayClub item = getItem(position);

        String courseName = item.getClubName();

        // A null name leaves the text of the recycled row in place instead of clearing it.
        if (courseName != null) {
            holder.tvGolfNameView.setText(courseName);
        }

        return convertView;
    }

    static class GolfDayListViewHolder {
        TextView tvGolfNameView;
    }
}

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
import com.nordatra.golf.domain.Course;

import java.util.List;

/**
 * Rows of the course picker: the course name in a search_course_list row.
 */
public class CourseAdapter extends ArrayAdapter<Course> {

    private final LayoutInflater mInflater;

    public CourseAdapter(Context context, List<Course> courses) {
        // Resource 0 is never inflated here, because getView inflates search_course_list itself.
        super(context, 0, courses);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CourseListViewHolder holder;
        if (convertView == null) {
            holder = new CourseListViewHolder();
            convertView = mInflater.inflate(R.layout.search_course_list, parent, false);
            holder.courseNameView = (TextView) convertView.findViewById(R.id.course_name_item);
            convertView.setTag(holder);
        } else {
            // Every row is made by the branch above, so a recycled row's tag is always a
            // CourseListViewHolder.
            holder = (CourseListViewHolder) convertView.getTag();
        }
        holder.courseNameView.setText(getItem(position).getCourseName());
        return convertView;
    }

    static class CourseListViewHolder {
        TextView courseNameView;
    }
}

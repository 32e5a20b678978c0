/*
 * Shows a numbered list of recent golf courses in a RecyclerView, one row per course with its club
 * name and course name. The caller sets the whole list at once with setData, and the edit flag
 * chosen at construction picks one of two row layouts for every row.
 */
package com.nordatra.golf.activity.profile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.R;
import com.nordatra.golf.domain.RecentCourses;

import java.util.ArrayList;
import java.util.List;

public class ProfileEditTop5Adapter extends RecyclerView.Adapter<ProfileEditTop5Adapter.ProfileEditTop5AdapterVH> {
    private Context context;
    /**
     * Starts empty so getItemCount is 0 before setData; a null list passed to setData would make
     * getItemCount throw.
     */
    private List<RecentCourses.Course> data = new ArrayList<>();
    private boolean mIsEdit;

    public ProfileEditTop5Adapter(Context context, boolean isEdit) {
        this.context = context;
        mIsEdit = isEdit;
    }

    /**
     * Keeps the caller's list itself and redraws all rows.
     */
    public void setData(List<RecentCourses.Course> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileEditTop5AdapterVH holder, int position) {
        // Numbering is 1-based: position 0 shows "1".
        holder.tvNo.setText("" + (position + 1));
        RecentCourses.Course course = data.get(position);
        holder.tvName.setText(String.format("%s %s", course.getClubName(), course.getName()));
    }

    @NonNull
    @Override
    public ProfileEditTop5AdapterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = mIsEdit ? R.layout.profile_edit_top_5_item : R.layout.profile_top_5_item;
        // Inflated with no parent, so layout params on the item root from XML are not applied.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this.context).inflate(layout, null);
        return new ProfileEditTop5AdapterVH(view);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    class ProfileEditTop5AdapterVH extends RecyclerView.ViewHolder {
        private TextView tvNo, tvName;

        public ProfileEditTop5AdapterVH(View item) {
            super(item);
            tvNo = item.findViewById(R.id.tvTop5No);
            tvName = item.findViewById(R.id.tvTop5Text);
        }
    }
}

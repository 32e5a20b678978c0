/*
 * Adapts a list of photo score objects to a grid. Recycled views reuse their data binding, and
 * Glide loads each thumbnail. setData only swaps the list, so the caller must call
 * notifyDataSetChanged afterwards to redraw. Items are identified by their position alone.
 */
package com.nordatra.golf.activity.profile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.databinding.ProfileEditRecentPhotoItemBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * The recent photo score cards of the profile grid: one square thumbnail each, the local file when
 * it is there, the cloud copy otherwise.
 */
public class ProfileEditRecentPhotoAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<PhotoScoreObject> data = new ArrayList<>();

    public ProfileEditRecentPhotoAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<PhotoScoreObject> data) {
        // A null list becomes empty so getCount and getItem never meet null. The given list is
        // held by reference, so later changes to it show on the next redraw.
        this.data = data == null ? new ArrayList<PhotoScoreObject>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public PhotoScoreObject getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position as the id means ids shift when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is bound again rather than inflated, which saves a layout inflation per
        // cell.
        ProfileEditRecentPhotoItemBinding binding = convertView == null
                ? ProfileEditRecentPhotoItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : ProfileEditRecentPhotoItemBinding.bind(convertView);
        PhotoScoreObject item = getItem(position);
        String local = item.getLocalThumbPath();
        String path = TextUtils.isEmpty(local) || !new File(local).exists() ? item.getCloudThumbPath() : "file://" + local;
        Glide.with(context).load(path)
                .apply(new RequestOptions().placeholder(R.drawable.photo_score_album_placeholder).error(R.drawable.photo_score_album_placeholder))
                .into(binding.imgRecentPhoto);
        return binding.getRoot();
    }
}

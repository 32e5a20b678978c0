package com.nordatra.golf.activity.profile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;

import java.io.File;
import java.util.ArrayList;

/**
 * The grid of recent photo score cards on the profile screens: one square thumbnail per card, the
 * local thumbnail when the device has it, else the uploaded one.
 */
public class ProfileEditRecentPhotoAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<PhotoScoreObject> data = new ArrayList<>();

    public ProfileEditRecentPhotoAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<PhotoScoreObject> data) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.profile_edit_recent_photo_item, parent, false));
        PhotoScoreObject photo = data.get(position);
        String local = photo.getLocalThumbPath();
        if (!TextUtils.isEmpty(local) && new File(local).exists()) {
            Glide.with(context).load(new File(local)).into(image);
        } else {
            Glide.with(context).load(photo.getCloudThumbPath()).into(image);
        }
        return image;
    }
}

/*
 * A ViewPager adapter that pages full-size photos from its own list, each page showing club,
 * course, date, weather, an upload-state icon and the image loaded by Picasso, with a spinner
 * shown until the load ends. getItemPosition returns POSITION_NONE, so each notifyDataSetChanged
 * from removeItem or updateItem rebuilds every page. Taps on a page's info area go to the
 * listener. The view fields are shared by all pages and reassigned in instantiateItem, so they
 * always refer to the page built last.
 */
package com.nordatra.golf.activity.photo_movie_score.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.photo_movie_score.util.DateUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterPhotoAlbumDetail extends PagerAdapter implements View.OnClickListener {
    private Context context;
    /**
     * displayPhotoDetail reads the progress bar from this field, so instantiateItem must set it
     * before calling that method.
     */
    View viewMain;
    private ImageView imgMain, imgWeather, imgUpload;
    private TextView tvClubName, tvCourseName, tvDate;
    private ArrayList<PhotoScoreObject> arrPhoto = new ArrayList<>();
    private OnClickItemListener clickItemListener;
    private String TAG = "AdapterPhotoAlbumDetail-golf";
    public AdapterPhotoAlbumDetail(ArrayList<PhotoScoreObject> arrPhoto, Context context, OnClickItemListener clickItemListener) {
        // Copies the references into a new list, so later adds or removes on the caller's list are
        // not seen, but the objects are shared and updateItem's setters also change the caller's
        // entries.
        this.arrPhoto.addAll(arrPhoto);
        this.context = context;
        this.clickItemListener = clickItemListener;
    }



    @Override
    public int getCount() {
        return arrPhoto.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its root view, as returned by instantiateItem.
        return view == object;
    }
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE; // Important to return POSITION_NONE so that your data changes will reflect in your ViewPager
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        viewMain = LayoutInflater.from(context).inflate(R.layout.item_photo_detail, container, false);
        tvClubName = viewMain.findViewById(R.id.tv_club_name);
        tvCourseName = viewMain.findViewById(R.id.tv_course_name);
        tvDate = viewMain.findViewById(R.id.tv_date_photo_detail);
        imgWeather = viewMain.findViewById(R.id.img_weather);
        imgUpload = viewMain.findViewById(R.id.img_upload);
        imgMain = viewMain.findViewById(R.id.img_photo_detail);
        viewMain.findViewById(R.id.photo_info).setOnClickListener(this);
        if (arrPhoto != null && arrPhoto.size() > 0) {
            PhotoScoreObject object = arrPhoto.get(position);
            displayPhotoDetail(object);
            // Tag the image with the photo's database id
            imgMain.setTag(object.getDbId());
        }
        viewMain.setTag(position);
        ((ViewPager) container).addView(viewMain);
        return viewMain;
    }

    /**
     * load item photoScore to view
     * @param photoScoreObject
     */
    private void displayPhotoDetail(PhotoScoreObject photoScoreObject) {
        if (photoScoreObject != null) {
            tvClubName.setText(photoScoreObject.getClubName());
            // getCourseName must be non-null, since isEmpty is called on it.
            tvCourseName.setText(photoScoreObject.getCourseName().isEmpty() ? "" : photoScoreObject.getCourseName());
            String date = DateUtil.getDateToDisplay(context, photoScoreObject.getPlayDate());
            tvDate.setText(date);
            setWeather(imgWeather, photoScoreObject.getWeather());
            // The icon shows cloud-on whenever the full cloud image path is non-empty.
            if (photoScoreObject.getCloudImagePath().isEmpty()) {
                imgUpload.setImageResource(R.drawable.photo_score_album_cloud_off_icon);
            } else {
                imgUpload.setImageResource(R.drawable.photo_score_album_cloud_on_icon);
            }
            //load album image view
            final ProgressBar progressBar = viewMain.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.VISIBLE);
            // Both callbacks hide the spinner, so it disappears whether the image loads or fails.
            Picasso.with(context)
                    .load(photoScoreObject.getPath())
                    .into(imgMain, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
        }
    }

    private void setWeather(ImageView img, String weather) {
        // Lowercases first, so "Sunny" matches here; an unknown value leaves the image unchanged,
        // and weather must be non-null.
        switch (weather.toLowerCase()) {
            case "sunny":
                img.setImageResource(R.drawable.ic_sunny_weather);
                break;
            case "cloudy":
                img.setImageResource(R.drawable.ic_cloud_weather);
                break;
            case "rainy":
                img.setImageResource(R.drawable.ic_rainny_weather);
                break;
            case "snowing":
                img.setImageResource(R.drawable.ic_snowing_weather);
                break;
            case "foggy":
                img.setImageResource(R.drawable.ic_foggy_weather);
                break;

        }
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public void onClick(View view) {
        // photo_info is the only view that registers this listener.
        switch (view.getId()) {
            case R.id.photo_info:
                clickItemListener.OnClickRoundInfo();
                break;
        }
    }

    /**
     * Matches by database id and returns 0 when no entry matches, so a missing photo and the first
     * photo give the same result.
     */
    public int getPositionItem(PhotoScoreObject object) {
        for (int i=0; i< arrPhoto.size();i++){
            PhotoScoreObject item = arrPhoto.get(i);
            if(object.getDbId() == item.getDbId()){
                return i;
            }
        }
        return 0;
    }

    public interface OnClickItemListener {
        void OnClickRoundInfo();
    }

    /**
     * Removes the entry and refreshes; with POSITION_NONE every page is rebuilt and later pages
     * shift down by one.
     */
    public void removeItem(int index) {
        arrPhoto.remove(index);
        this.notifyDataSetChanged();
    }

    public PhotoScoreObject getItem(int index) {
        return arrPhoto.get(index);
    }

    /**
     * Stores the cloud paths and photo id on the entry and refreshes, so a non-empty cloudImgPath
     * switches that page's upload icon to cloud-on.
     */
    public void updateItem(int index, String cloudThumbPath, String cloudImgPath, String photoId) {
        arrPhoto.get(index).setCloudThumbPath(cloudThumbPath);
        arrPhoto.get(index).setCloudImagePath(cloudImgPath);
        arrPhoto.get(index).setPhotoId(photoId);
        this.notifyDataSetChanged();
    }
}

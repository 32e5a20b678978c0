/*
 * A RecyclerView adapter over one list of PhotoScoreObject entries, where each entry carries its
 * own view type: header rows show the entry's play date as a section label, item rows show a photo
 * thumbnail with or without club, course, date and weather, and a footer row holds a load-more
 * spinner. Callers fill and edit the list through the add, clear and remove methods, none of which
 * notifies the RecyclerView, so the caller must do that afterwards. Item taps go to the listener
 * given at construction. The footer's progress bar is kept in a field so showProgress can reveal
 * it later.
 */
package com.nordatra.golf.activity.photo_movie_score.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.history_detail.HistoryDetailActNew;
import com.nordatra.golf.activity.photo_movie_score.PhotoScoreScreen;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.photo_movie_score.util.DateUtil;
import com.nordatra.golf.utils.YgoLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class AdapterPhotoAlbum extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The ordinals are compared with the stored getTypeView() value, so reordering these constants
     * changes which row each stored value maps to; ITEM_SIMPLE reuses the ITEM layout and holder.
     */
    public enum TYPEVIEW {
        HEADER,
        ITEM,
        FOOTER,
        ITEM_SIMPLE
    };
    Context context;
    ArrayList<PhotoScoreObject> photoArrayList;
    /**
     * Progress bar of the most recently created footer view; it is overwritten on each footer
     * creation and read by showProgress and footer binding.
     */
    ProgressBar loadmoreView;
    OnClickItemListener clickItemListener;
    public AdapterPhotoAlbum(Context m_context, OnClickItemListener clickItemListener){
        this.context = m_context;
        this.clickItemListener = clickItemListener;
        photoArrayList = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, the same as addAllItem; call clearAllItem first to replace the
     * contents.
     */
    public void setPhotoArrayList(ArrayList<PhotoScoreObject> mlist){
        photoArrayList.addAll(mlist);
    }

    public void clearAllItem(){
        photoArrayList.clear();
    }

    @Override
    public int getItemViewType(int position) {

        // ITEM_SIMPLE folds into ITEM so both share one holder type; a null entry or an unknown
        // stored type gives -1, which matches no branch in onCreateViewHolder.
        if(photoArrayList!= null && position >= 0) {

            PhotoScoreObject object = photoArrayList.get(position);

            if (object != null) {
                if (object.getTypeView() == TYPEVIEW.ITEM.ordinal() ||
                        object.getTypeView() == TYPEVIEW.ITEM_SIMPLE.ordinal()) {
                    return TYPEVIEW.ITEM.ordinal();
                } else if (object.getTypeView() == TYPEVIEW.FOOTER.ordinal()) {
                    return TYPEVIEW.FOOTER.ordinal();
                } else if (object.getTypeView() == TYPEVIEW.HEADER.ordinal()) {
                    return TYPEVIEW.HEADER.ordinal();
                }
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPEVIEW.ITEM.ordinal() ||
                viewType == TYPEVIEW.ITEM_SIMPLE.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.grid_item_album_photo, null);

            return new ViewItem(view);
        } else if (viewType == TYPEVIEW.FOOTER.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_search_drill_load_more, null);
            // The spinner starts hidden and stays hidden until showProgress is called.
            loadmoreView = view.findViewById(R.id.prg_loading);
            if(loadmoreView != null) {
                loadmoreView.setVisibility(View.INVISIBLE);
            }
            return new ViewFooter(view);
        } else if (viewType == TYPEVIEW.HEADER.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.grid_item_album_photo_header, null);
            return new ViewHeader(view);
        }
        return null;

    }

    @Override
    public int getItemCount() {
        return photoArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the stored type rather than the holder class; the casts hold because
        // getItemViewType maps HEADER to ViewHeader and both ITEM kinds to ViewItem.
        if (photoArrayList != null) {
            PhotoScoreObject object = photoArrayList.get(position);

            if (object != null) {
                if (object.getTypeView() == TYPEVIEW.HEADER.ordinal()) {
                    ((ViewHeader) holder).setHeaderText(object.getPlayDate() + "");
                } else if (object.getTypeView() == TYPEVIEW.ITEM.ordinal()) {
                        ((ViewItem) holder).showData(object);
                    } else if (object.getTypeView() == TYPEVIEW.ITEM_SIMPLE.ordinal()) {
                        ((ViewItem) holder).showSimpleData(object);
                    } else if (object.getTypeView() == TYPEVIEW.FOOTER.ordinal()) {
                        YgoLog.e("", "bind FOOTER...");
                        // Binding the footer hides the spinner again, so a rebound footer starts
                        // hidden until showProgress runs.
                        if (loadmoreView != null) {
                            loadmoreView.setVisibility(View.INVISIBLE);
                        }

                    }
                }

            }

    }
    /**
     * Acts only on the last footer created, and does nothing if no footer view has been created
     * yet.
     */
    public void showProgress(){
        if (loadmoreView!=null){
            loadmoreView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the adapter's live list, so edits through it change what the adapter shows.
     */
    public ArrayList<PhotoScoreObject> getListAdapter(){
        return photoArrayList;
    }

    /**
     * Only the last entry is checked, and it is read without a size check, so the list must not be
     * empty.
     */
    public void removeFooter(){
        if (photoArrayList.get(photoArrayList.size()-1).getTypeView() == TYPEVIEW.FOOTER.ordinal()){
            photoArrayList.remove(photoArrayList.size()-1);
        }
    }
    public class ViewHeader extends RecyclerView.ViewHolder {
        private TextView txt;

        public ViewHeader(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.tv_section);
        }

        public void setHeaderText(String text) {
            // In a Japanese default locale the label gets " 年" appended; in any other locale it is
            // shown as given.
            if (Locale.getDefault().getLanguage().equals("ja") || Locale.getDefault().getLanguage().equals("JA")) {
                txt.setText(text + " 年");
            } else {
                txt.setText(text);
            }
        }

    }

    public class ViewFooter extends RecyclerView.ViewHolder {
        public ViewFooter(View itemView) {
            super(itemView);
        }

    }

    public class ViewItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        PhotoScoreObject item;
        private TextView mTxtContent;
        private TextView mTvDate;
        private ImageView mImgThumb;
        private ImageView mThumbSelected;
        private ImageView mWeatherImg;
        private ImageView mCloudImg;
        private LinearLayout photoInfos;
        /**
         * State lives in the holder, not in the PhotoScoreObject, so it stays with a recycled view
         * rather than with the photo.
         */
        private boolean isSelected = false; //用于标示该条目是否被选中

        public ViewItem(View itemView) {
            super(itemView);
            mTxtContent = itemView.findViewById(R.id.tv_course);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mImgThumb = itemView.findViewById(R.id.img_thumb);
            mCloudImg = itemView.findViewById(R.id.img_cloud_uploaded);
            mThumbSelected = itemView.findViewById(R.id.selected_overlay);
            mWeatherImg = itemView.findViewById(R.id.weather_img);
            photoInfos = itemView.findViewById(R.id.photo_info);
            itemView.setOnClickListener(this);
        }

        /**
         * After this, binding calls would fail on the cleared views, so call it only once the
         * holder is no longer bound.
         */
        public void destroy() {
            mTxtContent = null;
            mTvDate = null;
            mWeatherImg = null;
            mImgThumb = null;
            photoInfos = null;
        }

        /**
         * Matches exact lowercase strings only; an unknown value hides the icon, while a null or
         * empty value leaves it visible with whatever image it already had, which on a recycled
         * holder may be an earlier photo's icon.
         */
        private void displayWeather(String weatherIcon) {
            mWeatherImg.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(weatherIcon)) {
                if (weatherIcon.equals("sunny"))
                    mWeatherImg.setImageResource(R.drawable.photo_weather_sunny);
                else if (weatherIcon.equals("cloudy"))
                    mWeatherImg.setImageResource(R.drawable.photo_weather_cloudy);
                else if (weatherIcon.equals("rainy"))
                    mWeatherImg.setImageResource(R.drawable.photo_weather_rainny);
                else if (weatherIcon.equals("snowing"))
                    mWeatherImg.setImageResource(R.drawable.photo_weather_snowy);
                else if (weatherIcon.equals("foggy"))
                    mWeatherImg.setImageResource(R.drawable.photo_weather_foggy);
                else mWeatherImg.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * 改变条目的选中状态，并显示或隐藏选中遮罩
         */
        public void changeSelectedThumb() {
            //让当前的选中状态值取反
            isSelected = !isSelected;
            if(isSelected){
                mThumbSelected.setVisibility(View.VISIBLE);
            }else mThumbSelected.setVisibility(View.GONE);

        }

        /**
         * Club and course are joined by three spaces, and the date is formatted by DateUtil for
         * the current context.
         */
        public void showData(PhotoScoreObject m_item) {
            item = m_item;
            photoInfos.setVisibility(View.VISIBLE);
            mTxtContent.setText(item.getClubName() + "   " + item.getCourseName());
            mTvDate.setText(DateUtil.getDateToDisplay(context, item.getPlayDate()));
            displayWeather(item.getWeather());
            loadImage();
        }

        /**
         * Hides the info row and skips the text and weather fields, so those keep stale values
         * that the hidden row does not show.
         */
        public void showSimpleData(PhotoScoreObject m_item) {
            photoInfos.setVisibility(View.GONE);
            item = m_item;
            loadImage();
        }

        private void loadImage() {
            String path = "file://" + item.getLocalThumbPath();
            File file = new File(item.getLocalThumbPath());

            if (item.getLocalThumbPath().isEmpty() || !file.exists()) {
                path = item.getCloudThumbPath();
            }

            if (TextUtils.isEmpty(path)) {
                mImgThumb.setVisibility(View.INVISIBLE);
            } else {
                mImgThumb.setVisibility(View.VISIBLE);
                Glide.with(context).load(path).apply(new RequestOptions().placeholder(R.drawable.photo_score_album_placeholder).error(R.drawable.photo_score_album_placeholder)).into(mImgThumb);
            }

            // The cloud badge depends only on the full cloud image path, not on which thumbnail
            // was loaded.
            if (item.getCloudImagePath().isEmpty()) {
                mCloudImg.setVisibility(View.GONE);
            } else mCloudImg.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // item is null until the holder is first bound.
            if (item == null) {
                return;
            }
            // Taps are forwarded only when the adapter was built with one of these two screens as
            // its context; elsewhere they are ignored.
            if (context instanceof PhotoScoreScreen || context instanceof HistoryDetailActNew) {
                clickItemListener.OnClickItem(item);
            }
        }


    }

    /**
     * Inserts at the position and shifts later entries up by one.
     */
    public void addNewItem(int position, PhotoScoreObject ob) {
        photoArrayList.add(position, ob);
    }

    public void addAllItem(ArrayList<PhotoScoreObject> object) {
        photoArrayList.addAll(object);
    }
    public int getIndexItem(PhotoScoreObject item) {
        // Returns -1 when the entry is not in the list.
        return photoArrayList.indexOf(item);
    }

    public PhotoScoreObject getItemAtIndex(int index) {
        PhotoScoreObject item = photoArrayList.get(index);
        return item;
    }

    /**
     * Converts an index counted among ITEM-type entries only into the
     * matching position in photoArrayList, which also holds other item types.
     *
     * @param index index among the ITEM-type entries
     * @return position in photoArrayList, or -1 if not found
     */

    public int getItemTypeIndex(int index) {

        // Walks the list counting only ITEM entries; ITEM_SIMPLE and other types are skipped. For
        // [HEADER, ITEM, ITEM, HEADER, ITEM] and index 2, the count reaches 0 at i=1, 1 at i=2,
        // stays 1 at i=3 and reaches 2 at i=4, so 4 is returned. The check runs after every step,
        // so an index of -1 matches the first entry when that entry is not an ITEM.
        int xIndex = -1;

        if (photoArrayList.size() <= 0 ) {
            return -1;
        }

        for (int i = 0; i < photoArrayList.size(); i++) {
            if (photoArrayList.get(i).getTypeView() == TYPEVIEW.ITEM.ordinal()) {
                xIndex += 1;
            }

            if (xIndex == index) {
                return i;
            }

        }

        return -1;

    }
    /**
     * Receives the tapped entry itself.
     */
    public interface OnClickItemListener {
        void OnClickItem(PhotoScoreObject object);
    }
}

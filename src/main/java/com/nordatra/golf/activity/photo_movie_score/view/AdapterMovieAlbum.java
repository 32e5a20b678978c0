/*
 * Feeds a RecyclerView with one mixed list of year headers, movie items and a load-more footer;
 * each entry carries its own view type. Callers fill and trim the list through the add, clear and
 * removeFooter methods. None of these notify the RecyclerView, so callers must call a notify
 * method afterwards. Item rows load a thumbnail through Glide, preferring a local file over the
 * cloud copy, and clicks go to the listener given at construction. The footer's progress bar is
 * kept in a field so that showProgress can reveal it after binding has hidden it.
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
import com.nordatra.golf.activity.photo_movie_score.data.MovieScoreObject;
import com.nordatra.golf.activity.photo_movie_score.util.DateUtil;
import com.nordatra.golf.utils.YgoLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class AdapterMovieAlbum extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Single backing list for every row; it is created empty in the constructor and appended to,
     * never replaced.
     */
    ArrayList<MovieScoreObject> movieArrayList;
    Context context;
    /**
     * Progress bar of the most recently created footer holder; it stays null until a footer row is
     * first created.
     */
    ProgressBar loadmoreView;
    OnClickItemListener clickItemListener;

    /**
     * Rows are matched by comparing these ordinals with each object's stored view type, so
     * reordering the constants changes how stored data is read.
     */
    public enum TYPEVIEW {
        HEADER,
        ITEM,
        FOOTER,
        ITEM_SIMPLE
    }

    public AdapterMovieAlbum(Context m_context, OnClickItemListener itemListener) {
        this.context = m_context;
        this.clickItemListener = itemListener;
        this.movieArrayList = new ArrayList<>();
    }

    /**
     * Appends rather than replaces; call clearAllItem first to start over.
     */
    public void setMovieArrayList(ArrayList<MovieScoreObject> mlist) {
        this.movieArrayList.addAll(mlist);
    }

    public void clearAllItem() {
        this.movieArrayList.clear();
    }

    /**
     * ITEM_SIMPLE rows share the ITEM layout and holder, so only three holder types exist; null
     * entries and unknown types give -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (movieArrayList == null || position < 0)
            return -1;

        MovieScoreObject item = this.movieArrayList.get(position);
        if (item == null) {
            return -1;
        }
        if (item.getTypeView() == TYPEVIEW.ITEM.ordinal() || item.getTypeView() == TYPEVIEW.ITEM_SIMPLE.ordinal()) {
            return TYPEVIEW.ITEM.ordinal();
        } else if (item.getTypeView() == TYPEVIEW.FOOTER.ordinal()) {
            return TYPEVIEW.FOOTER.ordinal();
        } else if (item.getTypeView() == TYPEVIEW.HEADER.ordinal()) {
            return TYPEVIEW.HEADER.ordinal();
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder temHolder = null;
        if (viewType == TYPEVIEW.ITEM.ordinal() || viewType == TYPEVIEW.ITEM_SIMPLE.ordinal()) {
            // Full and simple item rows inflate the same grid layout; simple rows only hide the
            // info panel when bound.
            View view = LayoutInflater.from(context).inflate(R.layout.grid_item_album_photo, null);
            temHolder = new ViewItem(view);
        } else if (viewType == TYPEVIEW.FOOTER.ordinal()) {
            View footerView = LayoutInflater.from(context).inflate(R.layout.item_search_drill_load_more, null);
            // The progress bar starts hidden and becomes visible only through showProgress.
            loadmoreView = (ProgressBar) footerView.findViewById(R.id.prg_loading);
            if (loadmoreView != null) {
                loadmoreView.setVisibility(View.INVISIBLE);
            }
            temHolder = new ViewFooter(footerView);
        } else if (viewType == TYPEVIEW.HEADER.ordinal()) {
            View headerView = LayoutInflater.from(context).inflate(R.layout.grid_item_album_photo_header, null);
            temHolder = new ViewHeader(headerView);


        }
        return temHolder;
    }

    @Override
    public int getItemCount() {
        return movieArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // get data from your model
        if (movieArrayList != null) {
            MovieScoreObject item = this.movieArrayList.get(position);
            if (item != null) {
                // The stored type, not the mapped view type, decides whether the full or the
                // simple item binding is used.
                if (item.getTypeView() == TYPEVIEW.HEADER.ordinal()) {
                    ((ViewHeader) holder).setHeaderText(item.getPlayDate() + "");
                } else if (item.getTypeView() == TYPEVIEW.ITEM.ordinal()) {
                    ((ViewItem) holder).showData(item);
                } else if (item.getTypeView() == TYPEVIEW.ITEM_SIMPLE.ordinal()) {
                    ((ViewItem) holder).showSimpleData(item);
                } else if (item.getTypeView() == TYPEVIEW.FOOTER.ordinal()) {
                    // Rebinding the footer hides the progress bar again, so showProgress must be
                    // called after any rebind to keep it visible.
                    YgoLog.e("", "bind FOOTER...");
                    if (loadmoreView != null) {
                        loadmoreView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

    }

    public void showProgress() {
        if (loadmoreView != null) {
            this.loadmoreView.setVisibility(View.VISIBLE);
        }
    }

    public ArrayList<MovieScoreObject> getListAdapter() {
        return movieArrayList;
    }

    /**
     * Removes the last entry only when it is a footer; on an empty list, the lookup at index -1
     * throws.
     */
    public void removeFooter() {
        if (movieArrayList.get(movieArrayList.size() - 1).getTypeView() == TYPEVIEW.FOOTER.ordinal()) {

            movieArrayList.remove(movieArrayList.size() - 1);
        }
    }

    public void addNewItem(int index, MovieScoreObject ob) {
        this.movieArrayList.add(index, ob);
    }

    public void addAllItem(ArrayList<MovieScoreObject> objects) {
        this.movieArrayList.addAll(objects);
    }

    public int getIndexItem(MovieScoreObject item){
        return this.movieArrayList.indexOf(item);
    }

    public MovieScoreObject getItemAtIndex(int index){
        return movieArrayList.get(index);
    }

    /**
     * Maps the n-th full ITEM entry to its list position; simple items and headers are not
     * counted. For example, [HEADER, ITEM, ITEM, HEADER, ITEM] with index 2 returns 4. An index
     * past the last item gives -1. An index of -1 returns 0 when the first entry is not a full
     * item.
     */
    public int getItemTypeIndex(int index) {
        if (movieArrayList.size() <= 0) return -1;
        int count = -1;
        for (int i = 0; i < movieArrayList.size(); i++) {
            if (this.movieArrayList.get(i).getTypeView() == TYPEVIEW.ITEM.ordinal()) {
                count++;
            }

            if (count == index) {
                return i;
            }
        }

        return -1;
    }


    public class ViewFooter extends RecyclerView.ViewHolder {
        public ViewFooter(View view) {
            super(view);
        }
    }


    public class ViewHeader extends RecyclerView.ViewHolder {
        private TextView txt;

        public ViewHeader(View view) {
            super(view);
            this.txt = (TextView) view.findViewById(R.id.tv_section);
        }

        public void setHeaderText(String mtext) {

            // getLanguage returns lowercase codes, so Japanese locales match the first check and
            // get the year suffix.
            if (Locale.getDefault().getLanguage().equals("ja") || Locale.getDefault().getLanguage().equals("JA")) {
                txt.setText(mtext + " 年");
            } else
                txt.setText(mtext);
        }
    }

    public class ViewItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mTxtContent, mTvDate;
        private ImageView mImgThumb, mCloudImg, mWeatherImg;
        private LinearLayout photoInfos;
        private ImageView mThumbSelected;
        /**
         * Selection belongs to the holder, not to the bound object, so it stays with the view when
         * the holder is recycled for another item.
         */
        private boolean isSelected = false;
        MovieScoreObject item;

        public ViewItem(View view) {
            super(view);
            this.mTxtContent = (TextView) view.findViewById(R.id.tv_course);
            this.mTvDate = (TextView) view.findViewById(R.id.tv_date);
            this.mImgThumb = (ImageView) view.findViewById(R.id.img_thumb);
            this.mCloudImg = (ImageView) view.findViewById(R.id.img_cloud_uploaded);
            this.mThumbSelected = (ImageView) view.findViewById(R.id.selected_overlay);
            this.mWeatherImg = (ImageView) view.findViewById(R.id.weather_img);
            this.photoInfos = (LinearLayout) view.findViewById(R.id.photo_info);
            view.setOnClickListener(this);
        }

        /**
         * Clears the view references held by this holder; mCloudImg and mThumbSelected are kept.
         */
        public void destroy() {
            this.mTxtContent = null;
            this.mTvDate = null;
            this.mWeatherImg = null;
            this.mImgThumb = null;
            this.photoInfos = null;
        }

        /**
         * The icon is made visible first. An unknown name then hides it, while a null or empty
         * name leaves it visible with whatever drawable it already showed.
         */
        private void displayWeather(String weatherName) {
            mWeatherImg.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(weatherName)) {
                if (weatherName.equals("sunny")) {
                    mWeatherImg.setImageResource(R.drawable.photo_weather_sunny);
                } else if (weatherName.equals("cloudy")) {
                    mWeatherImg.setImageResource(R.drawable.photo_weather_cloudy);
                } else if (weatherName.equals("rainy")) {
                    mWeatherImg.setImageResource(R.drawable.photo_weather_rainny);
                } else if (weatherName.equals("snowing")) {
                    mWeatherImg.setImageResource(R.drawable.photo_weather_snowy);
                } else if (weatherName.equals("foggy")) {
                    mWeatherImg.setImageResource(R.drawable.photo_weather_foggy);
                } else {
                    mWeatherImg.setVisibility(View.INVISIBLE);
                }
            }
        }

        public void changeSelectedThumb() {
            isSelected = !isSelected;
            if (isSelected) {
                this.mThumbSelected.setVisibility(View.VISIBLE);
            } else {
                this.mThumbSelected.setVisibility(View.GONE);
            }
        }

        /**
         * Full binding shows the club and course names separated by three spaces, the play date in
         * the resource-defined format, the weather icon and then the thumbnail.
         */
        public void showData(MovieScoreObject m_item) {
            this.item = m_item;
            this.photoInfos.setVisibility(View.VISIBLE);
            mTxtContent.setText(item.getClubName() + "   " + item.getCourseName());

            mTvDate.setText(DateUtil.getDateToDisplay(context, item.getPlayDate()));

            displayWeather(item.getWeather());
            loadImage();
        }

        public void showSimpleData(MovieScoreObject m_item) {
            this.photoInfos.setVisibility(View.GONE);
            // item must be assigned before loadImage, which reads it.
            this.item = m_item;
            loadImage();
        }

        private void loadImage() {
            String thumb = "file://" + item.getLocalThumbPath();
            File file = new File(item.getLocalThumbPath());
            if (item.getLocalThumbPath().isEmpty() || !file.exists()) {
                // No local thumbnail, fall back to the cloud one
                thumb = item.getCloudThumbPath();
            }

            if (TextUtils.isEmpty(thumb)) {
                this.mImgThumb.setVisibility(View.INVISIBLE);
            } else {
                this.mImgThumb.setVisibility(View.VISIBLE);

                Glide.with(context)
                        .load(thumb)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.photo_score_album_placeholder)
                                .error(R.drawable.photo_score_album_placeholder))
                        .into(mImgThumb);
            }

            // The cloud badge shows whenever a cloud image path is recorded, regardless of which
            // thumbnail was loaded.
            if (item.getCloudImagePath().isEmpty()) {
                mCloudImg.setVisibility(View.GONE);
            } else {
                mCloudImg.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks before the first bind do nothing.
            if (item == null) return;

            // The click is forwarded only when the adapter was built with one of these two screens
            // as its context; any other context drops it.
            if (context instanceof PhotoScoreScreen) {
                clickItemListener.OnClickItem(item);
            } else if (context instanceof HistoryDetailActNew) {
                clickItemListener.OnClickItem(item);
            }
        }
    }

    public interface OnClickItemListener {
        public void OnClickItem(MovieScoreObject item);
    }
}

/*
 * Feeds a RecyclerView from a list of HoleSCore rows, where each row's type (a TYPEVIEW ordinal)
 * selects a header spacer, a movie tile, an ad slot or a load-more footer. The constructor copies
 * the caller's rows and puts a header row at index 0, so adapter positions are one past the
 * caller's indexes. getItemViewType turns a row's type into a view type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it in. A tap on a movie tile is passed
 * to PlayVideoListener. The isShowAd flag decides whether ad holders load or destroy their ads,
 * and loadmoreView lets showProgress reach the footer's spinner.
 */
package com.nordatra.golf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.DFPAds.AdUtils;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.object.HoleSCore;
import com.nordatra.golf.utils.ConvertUtils;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.view.RectangleImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AdapterFragmentGolfMovie extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Setting this field directly does not rebind rows; setShowAd also calls notifyDataSetChanged.
     */
    public boolean isShowAd = false;
    Context context;
    ArrayList<HoleSCore> obItemMovieArrayList;
    /**
     * Points at the spinner of the footer holder created most recently; onCreateViewHolder sets
     * it, while showProgress and footer binding read it.
     */
    ProgressBar loadmoreView;

    PlayVideoListener playVideoListener;

    public AdapterFragmentGolfMovie(Context m_context, ArrayList<HoleSCore> mlist, PlayVideoListener m_playVideoListener) {
        this.context = m_context;
        this.playVideoListener = m_playVideoListener;
        // Rows go into a new list, so adding or removing entries in the caller's list does not
        // change the adapter's rows, though the HoleSCore objects are shared.
        obItemMovieArrayList = new ArrayList<HoleSCore>();
        obItemMovieArrayList.addAll(mlist);
        // The header row has only its type set. Example: a caller list of 3 gives getItemCount 4,
        // and caller item 0 sits at position 1.
        HoleSCore holeSCore = new HoleSCore();
        holeSCore.setType(TYPEVIEW.HEADER.ordinal());
        obItemMovieArrayList.add(0, holeSCore);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns -1 for a negative position and, further down, for any type that matches no
        // TYPEVIEW value; a position at or past the size makes get throw.
        if (obItemMovieArrayList == null
                || position < 0) {
            return -1;
        }
        HoleSCore iItemDrillDisplay = obItemMovieArrayList.get(position);
        if (iItemDrillDisplay != null) {
            if (iItemDrillDisplay.getType() == TYPEVIEW.ADs.ordinal()) {
                return TYPEVIEW.ADs.ordinal();
            }
            if (iItemDrillDisplay.getType() == TYPEVIEW.ITEM.ordinal()) {
                return TYPEVIEW.ITEM.ordinal();
            }
            if (iItemDrillDisplay.getType() == TYPEVIEW.FOOTER.ordinal()) {
                return TYPEVIEW.FOOTER.ordinal();
            }
            if(iItemDrillDisplay.getType() == TYPEVIEW.HEADER.ordinal()){
                return TYPEVIEW.HEADER.ordinal();
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPEVIEW.ADs.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.item_admob_fragment, null);
            return new ViewAds(view);
        } else if (viewType == TYPEVIEW.ITEM.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.grid_item_golf_movie, null);
            return new ViewItem(view);
        } else if (viewType == TYPEVIEW.FOOTER.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.item_search_drill_load_more, null);
            // Each new footer holder replaces the shared reference, and its spinner starts hidden
            // until showProgress is called.
            loadmoreView = (ProgressBar) view.findViewById(R.id.prg_loading);
            if (loadmoreView != null) {
                loadmoreView.setVisibility(View.INVISIBLE);
            }
            return new ViewFooter(view);
        }
        else if(viewType == TYPEVIEW.HEADER.ordinal()){
            // The header reuses the footer holder class because neither one binds any data.
            view = LayoutInflater.from(context).inflate(R.layout.space, null);
            return new ViewFooter(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (obItemMovieArrayList == null) {
            return;
        }
        // The branches test the row's type and not the holder class; the casts hold because
        // getItemViewType gave this row the same type when the holder was chosen.
        HoleSCore item = obItemMovieArrayList.get(position);
        if (item == null) {
            return;
        }

        if (item.getType() == TYPEVIEW.ADs.ordinal()) {
            // When ads are off, any ad view this holder has already built is destroyed.
            if (isShowAd) {
                ((ViewAds) holder).showAds(item);
            } else {
                ((ViewAds) holder).destroyAds();
            }
        } else if (item.getType() == TYPEVIEW.ITEM.ordinal()) {
            ((ViewItem) holder).showData(item);
        } else if (item.getType() == TYPEVIEW.FOOTER.ordinal()) {
            YgoLog.e("", "bind FOOTER...");
            // Binding a footer hides the spinner, so a full rebind, such as the one setShowAd
            // triggers, hides a spinner that showProgress had shown.
            if(loadmoreView != null) {
                loadmoreView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return obItemMovieArrayList.size();
    }

    public boolean isShowAd() {
        return isShowAd;
    }

    public void setShowAd(boolean showAd) {
        isShowAd = showAd;
        notifyDataSetChanged();
    }

    public void showProgress() {
        if (loadmoreView != null) {
            loadmoreView.setVisibility(View.VISIBLE);
        }
    }

    public ArrayList<HoleSCore> getListAdapter() {
        return obItemMovieArrayList;
    }

    /**
     * Removes the last row only when it is a footer, and sends no change notice, so the caller
     * must notify the RecyclerView. An empty list would make get(-1) throw.
     */
    public void removeFooter() {
        if (obItemMovieArrayList.get(obItemMovieArrayList.size() - 1).getType() == TYPEVIEW.FOOTER.ordinal()) {
            obItemMovieArrayList.remove(obItemMovieArrayList.size() - 1);
        }
    }

    /**
     * The index is an adapter position, counted with the header, and no change notice is sent.
     */
    public void addNewItem(int i, HoleSCore item) {
        obItemMovieArrayList.add(i, item);
    }

    public int getIndexItem(HoleSCore item) {
        // Uses HoleSCore.equals, gives -1 when the item is missing, and the result counts the
        // header row.
        return obItemMovieArrayList.indexOf(item);
    }

    public HoleSCore getObItemDrillDisplayDetail(int index) {
        return obItemMovieArrayList.get(index);

    }

    /**
     * Turns an index among ITEM rows into an adapter position. Example: rows [HEADER, ITEM, ADs,
     * ITEM] with index 1: at i=1 the counter becomes 0, at i=2 it stays 0, at i=3 it becomes 1 and
     * 3 is returned. An index of -1 matches before any row is counted, so it returns 0.
     */
    public int getItemTypeIndex (int index){
        if (obItemMovieArrayList.size() <= 0){
            return -1;
        }
        int item = -1;
        for (int i = 0; i < obItemMovieArrayList.size(); i++){
            if (obItemMovieArrayList.get(i).getType() == TYPEVIEW.ITEM.ordinal()){
                item ++;
            }
            if (item == index){
               return i;
            }
        }
        return -1;
    }

    public class ViewFooter extends RecyclerView.ViewHolder {
        public ViewFooter(View itemView) {
            super(itemView);
        }
    }


    public class ViewItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Holds the row bound last, so a click acts on what the tile is showing now.
         */
        HoleSCore item;

        private TextView mTxtContent, mTvDate;
        private RectangleImageView mImgMovie;
        private ImageView mThumbPlaying, mThumbStand, mNewImg;

        public ViewItem(View itemView) {
            super(itemView);
            mTxtContent = (TextView) itemView.findViewById(R.id.tv_content);
            mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
            mImgMovie = (RectangleImageView) itemView.findViewById(R.id.img_golf_movie);
            mNewImg = (ImageView) itemView.findViewById(R.id.img_drill_list_new);
            mThumbPlaying = (ImageView) itemView.findViewById(R.id.playing_thumb);
            mThumbStand = (ImageView) itemView.findViewById(R.id.standby_thumb);
            itemView.setOnClickListener(this);
            // New tiles start with the standby thumb shown.
            changePlayingThumb(false);
        }

        public void changePlayingThumb(boolean isPlay) {
            if (isPlay) {
                mThumbPlaying.setVisibility(View.VISIBLE);
                mThumbStand.setVisibility(View.GONE);
            } else {
                mThumbPlaying.setVisibility(View.GONE);
                mThumbStand.setVisibility(View.VISIBLE);
            }

        }

        public void showData(HoleSCore m_item) {
            String dateStr = "";
            item = m_item;
            // Holders are reused, so the new badge is hidden first and shown again only when the
            // date check passes.
            mNewImg.setVisibility(View.GONE);
            mTxtContent.setText(m_item.getProgram_name());
            try {
                String program_date = item.getDisplay_start_datetime();
                // A zeroed date skips parsing, which leaves the date text blank and the badge
                // hidden.
                if (!program_date.contains("0000-00-00")){
                    Date formateDate = DateUtil.pareStringToDateFormat(program_date, "yyyy-MM-dd HH:mm:ss");
                    if (formateDate != null) {
                        dateStr = DateUtil.parseDateToStringWithFormat(formateDate, "yyyy-MM-dd");
                    }
                    // If parsing returns null, toString throws here; the empty catch swallows it,
                    // so the date stays blank and the badge stays hidden. A null date string ends
                    // up the same way through contains.
                    YgoLog.d("DATE_HOME", formateDate.toString());
                    if (formateDate != null) {
                        long dist = DateUtil.minusHours(formateDate, Calendar.getInstance().getTime());
                        YgoLog.d("DATE_HOME", String.valueOf(dist));
                        // Mark items published within the last 24 hours as new
                        if (dist < 24) {
                            mNewImg.setVisibility(View.VISIBLE);
                        }
                    }
                }

            } catch (Exception e) {

            }
            // Set even when empty, which clears a date left over from a row this holder showed
            // before.
            mTvDate.setText(dateStr);

            final String urlThumnail = Constant.URL_PREFIX_IMAGE_DRILL + item.getThumbnail();

            if (TextUtils.isEmpty(urlThumnail)){
                mImgMovie.setVisibility(View.INVISIBLE);
            }else{
                mImgMovie.setVisibility(View.VISIBLE);
                // fit and centerInside scale the image to fit within the view's measured size. On
                // a failed load the view gets the default cover and is hidden, and the next bind
                // makes it visible again.
                Picasso.with(context).load(urlThumnail).fit().centerInside().into(mImgMovie, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        mImgMovie.setImageResource(R.drawable.default_cover);
                        mImgMovie.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }

        @Override
        public void onClick(View view) {
            // Playback is requested only when a row is bound, its category code is not empty, and
            // the adapter was built with a GolfTop activity as its context.
            if (item != null && !TextUtils.isEmpty(item.getCategory_code()) && context instanceof GolfTop) {
                playVideoListener.OnPlayVideoGolfMovie(item);
            }
        }


    }


    public class ViewAds extends RecyclerView.ViewHolder {
        /**
         * Both ad views stay on the holder between binds, so a recycled slot can reload instead of
         * building a new view.
         */
        private CustomDFPView mPublisherAdView;
        private AdView mPublisherAdViewRectangle;
        private ViewGroup viewMain;

        public ViewAds(View itemView) {
            super(itemView);
            viewMain = (ViewGroup) itemView.findViewById(R.id.ads_view_golf_movie);
        }

        public void showAds(HoleSCore ob) {
            // This is a reference comparison, so only the MEDIUM_RECTANGLE constant object itself
            // takes the rectangle path; every other size goes through CustomDFPView.
            if (ob.getAdSize() != AdSize.MEDIUM_RECTANGLE) {
                loadViewAds(ob.getAdKey());
            } else {
                loadViewAdsRectangle(ob.getAdKey(), ob.getAdSize());
            }
        }

        public void destroyAds(){
            // The banner is destroyed but its reference is kept, so a later loadViewAds reloads
            // that same object; the rectangle reference is cleared, so a new one is built next
            // time.
            if (mPublisherAdView != null){
                mPublisherAdView.destroy();
            }
            if (mPublisherAdViewRectangle != null) {
                mPublisherAdViewRectangle.destroy();
                mPublisherAdViewRectangle = null;
            }
        }

        private void loadViewAds(String adkey) {
            // The first call builds, configures and loads the banner; after that each call only
            // asks it to reload.
            if (mPublisherAdView == null) {
                mPublisherAdView = new CustomDFPView(context);
                mPublisherAdView.setAdsInfo(adkey, AdUtils.getAdSize(context));
                mPublisherAdView.loadViewAds();
                mPublisherAdView.setDfpListener(new CustomDFPView.CustomDFPListener() {
                    @Override
                    public void onSuccess() {
                        // The container is cleared and the banner detached from any old parent
                        // before it is added. A View can have only one parent, and addView throws
                        // IllegalStateException if it still has one.
                        if (viewMain.getChildCount() > 0) {
                            viewMain.removeAllViews();
                        }
                        if (mPublisherAdView.getParent() != null) {
                            ((ViewGroup) mPublisherAdView.getParent()).removeView(mPublisherAdView);
                        }
                        viewMain.setVisibility(View.VISIBLE);
                        mPublisherAdView.setVisibility(View.VISIBLE);
                        viewMain.addView(mPublisherAdView);
                    }

                    @Override
                    public void onError() {
                    }
                });
            } else {
                mPublisherAdView.reloadAd();
            }
        }

        private void loadViewAdsRectangle(String adkey, AdSize mSizes) {
            // A rectangle ad is destroyed and built again on every bind, unlike the banner.
            if (mPublisherAdViewRectangle != null) {
                mPublisherAdViewRectangle.destroy();
            }
            mPublisherAdViewRectangle = new AdView(context);
            mPublisherAdViewRectangle.setAdSize(mSizes);
            mPublisherAdViewRectangle.setAdUnitId(adkey);
            mPublisherAdViewRectangle.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (viewMain.getChildCount() > 0) {
                        viewMain.removeAllViews();
                    }

                    // Replaces the container's layout params with full width, wrap-content height
                    // and an 8dp bottom margin once a rectangle ad has loaded.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, ConvertUtils.convertDpToPx(context, 8));
                    viewMain.setLayoutParams(params);
                    if (mPublisherAdViewRectangle.getParent() != null) {
                        ((ViewGroup) mPublisherAdViewRectangle.getParent()).removeView(mPublisherAdViewRectangle);
                    }

                    viewMain.addView(mPublisherAdViewRectangle);
                    viewMain.setVisibility(View.VISIBLE);
                    mPublisherAdViewRectangle.setVisibility(View.VISIBLE);
                }
            });

            // A default request with no targeting; the result arrives through the listener above.
            AdRequest adRequest = new AdRequest.Builder().build();
            mPublisherAdViewRectangle.loadAd(adRequest);
        }

    }


    public interface PlayVideoListener {
        /**
         * Receives the HoleSCore of a tapped movie tile once the checks in ViewItem.onClick pass.
         */
        public void OnPlayVideoGolfMovie(HoleSCore videoItemMovie);
    }

    /**
     * Rows store these ordinals as plain ints (HEADER 0, ITEM 1, ADs 2, FOOTER 3), so reordering
     * the constants changes what existing row types mean.
     */
    public enum TYPEVIEW {
        HEADER,
        ITEM,
        ADs,
        FOOTER
    }
}

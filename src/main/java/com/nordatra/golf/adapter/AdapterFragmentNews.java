/*
 * Feeds a RecyclerView with a mixed news list in which each ObjNews entry carries its own
 * VIEW_TYPE_NEWS value, which picks the layout, the holder class and how the row is bound. Article
 * rows load thumbnails with Picasso, notify the click listener and then open their link in a web
 * view, adding tracking query parameters for one link prefix. Banner rows keep a CustomDFPView
 * that loads while the row is collapsed to zero height, and they show or tear down according to
 * isShowAd. Video rows load a FiveAdCustomLayout and retry on error through a Handler and Runnable
 * stored on the adapter. The host drives video loading with playFiveAds and cancels retries with
 * stopLiveAds.
 */
package com.nordatra.golf.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.DFPAds.AdUtils;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.listener.FiveAdsListener;
import com.nordatra.golf.object.ObjItemAdsNews;
import com.nordatra.golf.object.ObjItemNews;
import com.nordatra.golf.object.ObjNews;
import com.nordatra.golf.utils.ScreenUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.web.WebUtils;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.EnumSet;

public class AdapterFragmentNews extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Object's default toString gives the class name plus a hash code, so log lines from separate
     * adapter instances can be told apart.
     */
    private String TAG = this.toString();
    /**
     * The adapter's own copy of the rows; the constructor and updateData copy elements in, so
     * later changes to a caller's list are not seen until updateData is called again.
     */
    private ArrayList<ObjNews> lstItem = new ArrayList<>();
    private Context context;
    private OnItemNewsClickListener onItemNewsClickListener;
    /**
     * Shared by all ViewFive holders: set once a video ad has been added to a container, and while
     * it stays true loadFive starts no load; removeFiveAd and a load error set it back to false.
     */
    private boolean isLoadedLive = false;

    /**
     * Created anew by every ViewFive constructor, so once several video holders exist these fields
     * refer to the most recently created holder's handler and retry runnable.
     */
    private Handler fiveAdsHandler;
    private Runnable fiveAdsRunnable;
    /**
     * Only links starting with this prefix get openWithGAParameter appended when an article row is
     * clicked.
     */
    private String domainOpenGAParameter = "https://www.news-site.example/";
    private String openWithGAParameter = "utm_source=newsapp&utm_medium=app&utm_campaign=newsapp";
    /**
     * Read by onBindViewHolder for ADD rows; change it through setShowAd so that visible rows are
     * rebound.
     */
    public boolean isShowAd = false;
    /**
     * A null lstItem argument throws at addAll; the listener is called on every article click, so
     * it must be non-null by then.
     */
    public AdapterFragmentNews(Context m_context, ArrayList<ObjNews> lstItem, OnItemNewsClickListener m_onItemClick){
        onItemNewsClickListener = m_onItemClick;
        context = m_context;
        this.lstItem.addAll(lstItem);
    }

    /**
     * Replaces every row and rebinds the visible holders, so banner and video rows run their bind
     * logic again too.
     */
    public void updateData(ArrayList<ObjNews> lstItem){
        this.lstItem.clear();
        this.lstItem.addAll(lstItem);
        notifyDataSetChanged();
    }

    /**
     * Ordinals double as the integer view types, so getItemViewType and onCreateViewHolder stay in
     * step even if constants are reordered.
     */
    public enum VIEW_TYPE_NEWS{
        HEADER,
        ITEM_REPORT,
        ITEM_LIST,
        ADD,
        SPACE,
        FIVE,
        SECTION_HEADER
    }

    /**
     * Fired before the clicked article's link is opened.
     */
    public interface OnItemNewsClickListener{
        void onItemNewsClick();
    }
    /**
     * Returns the row's own VIEW_TYPE_NEWS ordinal; a null row or a null type gives -1.
     */
    @Override
    public int getItemViewType(int position){
        if(this.lstItem!=null){
            ObjNews objNews = this.lstItem.get(position);
            if(objNews !=null){
                if(objNews.getViewTypeNews()!=null){
                    if(objNews.getViewTypeNews() == AdapterFragmentNews.VIEW_TYPE_NEWS.HEADER){
                        return AdapterFragmentNews.VIEW_TYPE_NEWS.HEADER.ordinal();
                    }else if(objNews.getViewTypeNews() == AdapterFragmentNews.VIEW_TYPE_NEWS.ADD){
                        return AdapterFragmentNews.VIEW_TYPE_NEWS.ADD.ordinal();
                    }else if(objNews.getViewTypeNews() == AdapterFragmentNews.VIEW_TYPE_NEWS.ITEM_LIST){
                        return AdapterFragmentNews.VIEW_TYPE_NEWS.ITEM_LIST.ordinal();
                    }else if(objNews.getViewTypeNews() == AdapterFragmentNews.VIEW_TYPE_NEWS.ITEM_REPORT){
                        return AdapterFragmentNews.VIEW_TYPE_NEWS.ITEM_REPORT.ordinal();
                    }else if(objNews.getViewTypeNews() == AdapterFragmentNews.VIEW_TYPE_NEWS.SPACE){
                        return AdapterFragmentNews.VIEW_TYPE_NEWS.SPACE.ordinal();
                    }else if(objNews.getViewTypeNews() == AdapterFragmentNews.VIEW_TYPE_NEWS.FIVE){
                        return AdapterFragmentNews.VIEW_TYPE_NEWS.FIVE.ordinal();
                    } else if(objNews.getViewTypeNews() == VIEW_TYPE_NEWS.SECTION_HEADER){
                        return VIEW_TYPE_NEWS.SECTION_HEADER.ordinal();
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Inflates the layout for the view type and wraps it in the matching holder; passing the
     * parent with attachToRoot false gives the root RecyclerView layout params, which ViewAds
     * later casts and resizes.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if(viewType== AdapterFragmentNews.VIEW_TYPE_NEWS.ADD.ordinal()){
            View view =  LayoutInflater.from(context).inflate(R.layout.layout_admob, viewGroup, false);
            return new ViewAds(view);
        }else if(viewType== AdapterFragmentNews.VIEW_TYPE_NEWS.HEADER.ordinal()){
            View view =  LayoutInflater.from(context).inflate(R.layout.item_title_news, viewGroup, false);
            return new ViewHeader(view);
        }else if(viewType== AdapterFragmentNews.VIEW_TYPE_NEWS.ITEM_LIST.ordinal()){
            View view =  LayoutInflater.from(context).inflate(R.layout.item_pick_up_view1, viewGroup, false);
            return new ViewItemList(view);
        }else if(viewType== AdapterFragmentNews.VIEW_TYPE_NEWS.ITEM_REPORT.ordinal()){
            View view =  LayoutInflater.from(context).inflate(R.layout.item_pickup_report, viewGroup, false);
            return new ViewItemReport(view);
        }else if(viewType== AdapterFragmentNews.VIEW_TYPE_NEWS.SPACE.ordinal()){
            View view =  LayoutInflater.from(context).inflate(R.layout.space, viewGroup, false);
            return new ViewSpace(view);
        }else if(viewType== AdapterFragmentNews.VIEW_TYPE_NEWS.FIVE.ordinal()){
            View view =  LayoutInflater.from(context).inflate(R.layout.layout_news_five, viewGroup, false);
            return new ViewFive(view);
        } else if(viewType== AdapterFragmentNews.VIEW_TYPE_NEWS.SECTION_HEADER.ordinal()){
            View view =  LayoutInflater.from(context).inflate(R.layout.item_section_header_news, viewGroup, false);
            return new ViewSectionHeader(view);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return lstItem.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if(lstItem !=null){
            if(lstItem.size() >0){
                ObjNews objNews = lstItem.get(i);
                if(objNews!=null){
                    // For video rows, loadFive first empties a filled container, which clears
                    // isLoadedLive, so each bind of a video row requests a new ad.
                    if(objNews.getViewTypeNews() == VIEW_TYPE_NEWS.ITEM_LIST){
                        ((ViewItemList) viewHolder).onShowDataList((ObjItemNews) objNews);
                    }else if(objNews.getViewTypeNews() == VIEW_TYPE_NEWS.ITEM_REPORT){
                        ((ViewItemReport) viewHolder).onShowDataReport((ObjItemNews) objNews);
                    }else if(objNews.getViewTypeNews() == VIEW_TYPE_NEWS.ADD){
                        // With ads off, the holder is collapsed and its banner destroyed rather
                        // than left loading.
                        if(this.isShowAd){
                            ((ViewAds) viewHolder).onShowDataAds((ObjItemAdsNews) objNews);
                        }else{
                            ((ViewAds) viewHolder).destroyAd();
                        }
                    }else if(objNews.getViewTypeNews() == VIEW_TYPE_NEWS.FIVE){
                        ((ViewFive) viewHolder).loadFive();
                    }else if(objNews.getViewTypeNews() == VIEW_TYPE_NEWS.SECTION_HEADER){
                        ((ViewSectionHeader) viewHolder).showSectionHeader(objNews);
                    }
                }
            }
        }
    }

    /**
     * Cancels a retry posted by retryInitFiveAd; only the runnable on the most recently created
     * video holder's handler is affected.
     */
    public void stopLiveAds(){
        YgoLog.e(TAG, "five ads stop");
        // The handler only exists once a Five ad view holder was created
        if(fiveAdsHandler != null){
            fiveAdsHandler.removeCallbacks(fiveAdsRunnable);
        }
    }

    /**
     * Finds the first FIVE row in the data and asks the RecyclerView for its holder; the result is
     * null when there is no FIVE row or that row has no holder at the moment, such as when it is
     * scrolled off screen.
     */
    public RecyclerView.ViewHolder getViewFivePosition(RecyclerView rc){
        for (int i = 0; i < lstItem.size(); i++) {
            if(lstItem.get(i).getViewTypeNews() == AdapterFragmentNews.VIEW_TYPE_NEWS.FIVE){
                YgoLog.e(TAG, "five ads get position: "+i);
                return rc.findViewHolderForAdapterPosition(i);
            }
        }
        return null;
    }

    /**
     * Reloads the video ad only if its row currently has a holder; any exception while looking it
     * up or loading is logged and swallowed so the caller keeps running.
     */
    public void playFiveAds(RecyclerView rc){
        YgoLog.e(TAG, "five ads play");
        if(rc != null && rc.getChildCount() >= 0){
            try {
                RecyclerView.ViewHolder viewHolder = getViewFivePosition(rc);
                if(viewHolder!=null && viewHolder instanceof AdapterFragmentNews.ViewFive){
                    YgoLog.e(TAG, "five ads play loadFive");
                    ((ViewFive) viewHolder).loadFive();
                }
                YgoLog.e(TAG, "five ads play done");

            } catch (Exception e) {
                YgoLog.e(TAG, "five ads play error"+e.getMessage());
            }
        }
    }

    /**
     * Rebinds all visible rows so every ADD holder either loads its banner or destroys it to match
     * the new value.
     */
    public void setShowAd(boolean m_isShow){
        this.isShowAd = m_isShow;
        notifyDataSetChanged();
    }
    private class ViewSpace extends RecyclerView.ViewHolder{

        public ViewSpace(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for a video ad row; its constructor configures the ad library and installs the retry
     * handler, and loadFive and retryInitFiveAd drive loading.
     */
    private class ViewFive extends RecyclerView.ViewHolder{
        private View mRoot;
        private FrameLayout mAdFiveView;
        /**
         * Retries left for this holder, never reset: each error posts a retry while this is above
         * zero, so five failures schedule five retries (counter 4 down to 0) and a sixth error is
         * only logged.
         */
        int reloadFiveAds = 5;

        public ViewFive(View itemView) {
            super(itemView);
            mRoot = itemView;

            mAdFiveView = (FrameLayout) itemView.findViewById(R.id.news_five);

            // Requests both the fixed 320x180 format and custom layouts; debug builds run the
            // library in test mode.
            FiveAdConfig config = new FiveAdConfig(Constant.FIVE_APP_ID);
            config.formats = EnumSet.of(FiveAdFormat.W320_H180, FiveAdFormat.CUSTOM_LAYOUT);

            if(GolfApplication.isDebug()){
                config.isTest = true;
            } else {
                config.isTest = false;
            }

            // Initialisation happens once per process; later holders skip it, so the config they
            // build here is never passed in.
            if (FiveAd.isInitialized() == false) {
                FiveAd.initialize(context, config);
            }

            // Video ads start muted.
            FiveAd.getSingleton().enableSound(false);

            // Handler() binds to the looper of the thread creating the holder, normally the main
            // thread via onCreateViewHolder, so retries run there; this overwrites the adapter
            // fields that stopLiveAds uses.
            fiveAdsHandler = new Handler();
            fiveAdsRunnable = new Runnable() {
                @Override
                public void run() {
                    loadFive();
                }
            };
        }

        /**
         * Removes any ad already in the container, then starts an asynchronous load unless
         * isLoadedLive is still set; the ad view is added only in onFiveAdLoad, so the row stays
         * empty until a load succeeds.
         */
        private void loadFive(){
            //Remove ad if any
            removeFiveAd();

            if(!AdapterFragmentNews.this.isLoadedLive){
                YgoLog.e(TAG, "five ads start Load");
                int screenWidth = ScreenUtil.getWidthOfScreen(context);
                // The custom layout is sized to the full screen width.
                final FiveAdCustomLayout mCustomLayout = new FiveAdCustomLayout(context, Constant.NEWS_FIVE_SLOT_ID, screenWidth);
                // The cast requires the adapter's context to be an Activity; any other context
                // throws ClassCastException here.
                mCustomLayout.setListener(new FiveAdsListener((Activity) context, "CustomLayout", mAdFiveView){
                    @Override
                    public void onFiveAdLoad(FiveAdInterface ad) {
                        super.onFiveAdLoad(ad);
                        YgoLog.e(TAG, "five ads Load");
                        mAdFiveView.addView(mCustomLayout);
                        // isLoadedLive is shared with every video holder; while it stays true,
                        // loadFive on a holder with an empty container starts no new load.
                        AdapterFragmentNews.this.isLoadedLive = true;
                    }

                    @Override
                    public void onFiveAdError(FiveAdInterface ad, FiveAdListener.ErrorCode errorCode) {
                        super.onFiveAdError(ad, errorCode);
                        YgoLog.e(TAG, "five ads Load error");
                        // Clearing the flag lets the scheduled retry reach loadAdAsync again.
                        AdapterFragmentNews.this.isLoadedLive = false;
                        retryInitFiveAd();
                    }
                });
                mCustomLayout.loadAdAsync();
            }
        }

        /**
         * Each call spends one retry and posts loadFive 5000 ms later on the shared handler; with
         * no retries left, the error just ends.
         */
        private void retryInitFiveAd(){
            if(reloadFiveAds > 0){
                this.reloadFiveAds -=1;
                YgoLog.e(TAG, "five ads retry"+this.reloadFiveAds);
                fiveAdsHandler.postDelayed(fiveAdsRunnable, 5000);
            }
        }

        /**
         * Clears isLoadedLive only when the container actually held an ad view, so an empty
         * container leaves the shared flag as it is.
         */
        private void removeFiveAd(){
            if(mAdFiveView != null){
                if(mAdFiveView.getChildCount() > 0){
                    AdapterFragmentNews.this.isLoadedLive = false;
                    mAdFiveView.removeAllViews();
                }
            }
        }
    }

    /**
     * Banner ad row; the two dividers get 15 dp of spacing in code, and the row is collapsed to
     * zero height until the banner reports success.
     */
    private class ViewAds extends RecyclerView.ViewHolder{
        View mRootView;
        View viewMain, viewDivider1, viewDivider2;
        CustomDFPView mPublisherAdView;
        public ViewAds(View itemView) {
            super(itemView);
            mRootView = itemView;

            viewMain = itemView.findViewById(R.id.admob_layout);
            viewDivider1 = itemView.findViewById(R.id.divider1);
            viewDivider2 = itemView.findViewById(R.id.divider2);

            int paddingDivider = (int) ScreenUtil.dpToPx(context, 15);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) viewDivider1.getLayoutParams();
            layoutParams1.bottomMargin = paddingDivider;
            viewDivider1.setLayoutParams(layoutParams1);

            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) viewDivider2.getLayoutParams();
            layoutParams2.topMargin = paddingDivider;
            viewDivider2.setLayoutParams(layoutParams2);
        }

        /**
         * Creates the CustomDFPView once per holder with the row's keys and an ad size from
         * AdUtils, then on every bind collapses the row, reloads the banner and reattaches it, so
         * a recycled holder shows a fresh ad once onSuccess expands the row.
         */
        public void onShowDataAds(ObjItemAdsNews objAds){
            FrameLayout adViewContainer = (FrameLayout) mRootView.findViewById(R.id.adViewContainer);
            adViewContainer.removeAllViews();
            if(adViewContainer.getChildCount() <=0){
                if(mPublisherAdView == null){
                    mPublisherAdView = new CustomDFPView(context);
                    mPublisherAdView.setAdsInfo(objAds.getKeys(), AdUtils.getAdSize(context));
                    mPublisherAdView.loadViewAds();
                    mPublisherAdView.setDfpListener(new CustomDFPView.CustomDFPListener() {
                        @Override
                        public void onSuccess() {
                            showViewAds();
                        }

                        // On failure the row stays at zero height.
                        @Override
                        public void onError() {

                        }
                    });
                }
                // Collapsing before reloadAd keeps the previous ad or an empty slot from showing
                // until onSuccess calls showViewAds.
                hideViewAds();
                mPublisherAdView.reloadAd();
                adViewContainer.addView(mPublisherAdView);
            }
        }

        /**
         * Collapses the row and destroys the banner view.
         */
        public void destroyAd(){
            hideViewAds();
            if(mPublisherAdView != null){
                mPublisherAdView.destroy();
            }
        }

        /**
         * Zero height hides the row without removing it from the list; if the layout params are
         * missing or are not RecyclerView.LayoutParams, the exception is swallowed and the height
         * is left unchanged.
         */
        private void hideViewAds(){
            try {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mRootView.getLayoutParams();
                params.height = 0;
                mRootView.setLayoutParams(params);
            } catch (Exception e) {
            }
        }

        /**
         * Restores the row to wrap its content once a banner has loaded.
         */
        private void showViewAds(){
            try {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mRootView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mRootView.setLayoutParams(params);
            } catch (Exception e) {
            }
        }
        public void loadAds(){

        }
    }

    private class ViewHeader extends RecyclerView.ViewHolder{

        public ViewHeader(View itemView) {
            super(itemView);
        }
    }

    /**
     * Article row for ITEM_LIST entries; the content view opens the article.
     */
    private class ViewItemList extends RecyclerView.ViewHolder {
        private ImageView imgThumb;
        private TextView txtTitle;
        private TextView txtDate;
        private View mViewContent;
        private WebUtils webUtils;

        /**
         * One WebUtils per holder, reused for every article bound to it.
         */
        public ViewItemList(View itemView) {
            super(itemView);
            imgThumb = (ImageView) itemView.findViewById(R.id.img_pick_up_view1);
            txtTitle = (TextView) itemView.findViewById(R.id.tv_pick_up_title_view1);
            txtDate = (TextView) itemView.findViewById(R.id.tv_pick_up_date_view1);
            mViewContent = itemView.findViewById(R.id.view_contain);

            webUtils = new WebUtils(context);
        }

        /**
         * Picasso cancels an earlier request for the same ImageView when a new one starts, so a
         * recycled row does not end up with the previous article's image.
         */
        public void onShowDataList( final ObjItemNews objNews){
            if(objNews!=null){

                // isDefaultImage rows show the bundled news_card drawable instead of a downloaded
                // thumbnail.
                if(objNews.isDefaultImage()){
                    Picasso.with(context)
                            .load(R.drawable.news_card)
                            .into(imgThumb);
                } else {
                    Picasso.with(context)
                            .load(objNews.getThumb_url())
                            .into(imgThumb);
                }

                txtTitle.setText(objNews.getTitle());
                String mediaName = context.getString(R.string.golfnetwork_text);
                // getMedia_name() must return non-null; an empty name falls back to the
                // golfnetwork_text string.
                if (!objNews.getMedia_name().isEmpty()) mediaName = objNews.getMedia_name();
                String date = "";
                // Only isTypeOkami rows show the source media name and a thumbnail; other rows
                // always label the date with golfnetwork_text and hide the image. For example, a
                // row whose media name is empty gets convertDate(update_at) followed by the
                // golfnetwork_text string in square brackets.
                if(objNews.isTypeOkami()){
                    date = objNews.convertDate(objNews.getUpdate_at())+"["+mediaName+"]";
                    imgThumb.setVisibility(View.VISIBLE);
                }else {
                    date = objNews.convertDate(objNews.getUpdate_at())+"["+context.getString(R.string.golfnetwork_text)+"]";
                    imgThumb.setVisibility(View.GONE);
                }
                // Both branches set the end drawable because holders are recycled; without the
                // else branch a row could keep the icon of a previous new article.
                if (objNews.isShowNewIcon()) {
                    txtDate.setCompoundDrawablePadding((int) ScreenUtil.dpToPx(context, 10));
                    txtDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.news_new_icon, 0);
                } else {
                    txtDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                txtDate.setText(date);
                // Each bind replaces the listener, so a click always opens the article currently
                // bound; getLink() must be non-null.
                mViewContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemNewsClickListener.onItemNewsClick();
                        String openLink = objNews.getLink();
                        // Tracking parameters are joined with & if the link already has a query,
                        // otherwise with ?; for example, the prefix followed by a?id=3 becomes
                        // that link plus & plus openWithGAParameter, and the prefix followed by a
                        // becomes that link plus ? plus openWithGAParameter.
                        if(objNews.getLink().startsWith(domainOpenGAParameter)){
                            if(objNews.getLink().contains("?")){
                                openLink = objNews.getLink()+"&"+ openWithGAParameter;
                            }else{
                                openLink = objNews.getLink()+"?"+ openWithGAParameter;
                            }
                        }
                        webUtils.openNewWebView(openLink);
                    }
                });
            }
        }
    }

    /**
     * Report-style article row; unlike ViewItemList, it always downloads the thumbnail, scales it
     * with fit().centerInside() and makes the whole item view clickable.
     */
    private class ViewItemReport extends RecyclerView.ViewHolder {
        private ImageView imgThumb;
        private TextView txtTitle;
        private TextView txtDate;
        private View mRootView;
        private WebUtils webUtils;

        public ViewItemReport(View itemView) {
            super(itemView);
            mRootView = itemView;
            imgThumb= (ImageView) itemView.findViewById(R.id.imgNews);
            txtTitle = (TextView) itemView.findViewById(R.id.tv_title);
            txtDate = (TextView) itemView.findViewById(R.id.tv_date);
            webUtils = new WebUtils(context);
        }

        public void onShowDataReport(final ObjItemNews objNews){
            if(objNews!=null){
                // fit() waits until the ImageView has been measured, then resizes the image to its
                // bounds.
                Picasso.with(context)
                        .load(objNews.getThumb_url())
                        .fit().centerInside()
                        .into(imgThumb);
                txtTitle.setText(objNews.getTitle());
                String mediaName = context.getString(R.string.golfnetwork_text);
                if (!objNews.getMedia_name().isEmpty()) mediaName = objNews.getMedia_name();
                String date = "";
                // Unlike ViewItemList, the thumbnail stays visible whatever isTypeOkami returns.
                if(objNews.isTypeOkami()) {
                    date = objNews.convertDate(objNews.getUpdate_at())+"["+mediaName+"]";
                }else {
                    date = objNews.convertDate(objNews.getUpdate_at())+"["+context.getString(R.string.golfnetwork_text)+"]";

                }
                txtDate.setText(date);
                if (objNews.isShowNewIcon()) {
                    txtDate.setCompoundDrawablePadding((int) ScreenUtil.dpToPx(context, 10));
                    txtDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.news_new_icon, 0);
                } else {
                    txtDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

                // Same link handling as ViewItemList: listener first, then the tracking parameters
                // for links with the configured prefix, then a new web view.
                mRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemNewsClickListener.onItemNewsClick();
                        String openLink = objNews.getLink();
                        if(objNews.getLink().startsWith(domainOpenGAParameter)){
                            if(objNews.getLink().contains("?")){
                                openLink = objNews.getLink()+"&"+ openWithGAParameter;
                            }else{
                                openLink = objNews.getLink()+"?"+ openWithGAParameter;
                            }
                        }
                        webUtils.openNewWebView(openLink);
                    }
                });
            }
        }
    }

    /**
     * Section divider row whose single image depends on isHeaderPickup.
     */
    private class ViewSectionHeader extends RecyclerView.ViewHolder{
        ImageView img_header;
        public ViewSectionHeader(View itemView) {
            super(itemView);
            img_header = (ImageView) itemView.findViewById(R.id.img_header);
        }

        public void showSectionHeader(ObjNews objNews){
            // isHeaderPickup true shows the pickup section image; false shows the news one.
            boolean isNews = !objNews.isHeaderPickup();
            if(isNews){
                img_header.setImageResource(R.drawable.section_news);
            }else{
                img_header.setImageResource(R.drawable.section_pickup);
            }
        }
    }
}

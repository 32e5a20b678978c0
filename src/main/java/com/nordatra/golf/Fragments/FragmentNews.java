/*
 * Builds the news tab: on first creation or pull-to-refresh it asks the inherited service for the
 * feed under prefKey, sorts the returned items by source into fixed-size buckets, and lays those
 * buckets out with ad, spacer and section-header rows in lstObItemNews for the adapter. Every add
 * helper inserts at the shared cursor indexOfList, so rows appear in the order the helpers are
 * called. Tab visibility and lifecycle callbacks start and stop the adapter's ads, and becoming
 * visible also clears this tab's unread flag.
 */
package com.nordatra.golf.Fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.BaseConfig.BaseFragment;
import com.nordatra.golf.Constant;
import com.nordatra.golf.DFPAds.AdUtils;
import com.nordatra.golf.DFPAds.DFPConfig;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.adapter.AdapterFragmentNews;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.object.ObjItemAdsNews;
import com.nordatra.golf.object.ObjItemNews;
import com.nordatra.golf.object.ObjNews;
import com.nordatra.golf.pref.NotificationPreference;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.google.android.gms.ads.AdSize;

import io.repro.android.Repro;

import java.util.ArrayList;

/**
 * Also acts as the adapter's item-click listener, which is why the adapter is built with this.
 */
public class FragmentNews extends BaseFragment implements AdapterFragmentNews.OnItemNewsClickListener {

    private String TAG = FragmentNews.class.getName();

    private Context context;
    private View viewMain, viewLoading;
    private RecyclerView rcListData;
    /**
     * Rows in display order; rebuilt on each successful load and passed to the adapter by
     * updateView.
     */
    ArrayList<ObjNews> lstObItemNews;
    private AdapterFragmentNews adapterFragmentNews;

    /**
     * Source markers that returnType matches against each item's source; the first is a full
     * address, the other two are path fragments.
     */
    private String URL_OKAMI = "https://www.golfnetwork.co.jp/rss/column.xml";
    private String URL_COLUMN_ADS = "rss/column_ad.xml";
    private String URL_NEW = "rss/news.xml";
    /**
     * Preference key shared by the feed request, the unread flag and the nav-bar mark; set in
     * onCreate.
     */
    private String prefKey;
    private boolean isVisibleToUser = false;

    public static FragmentNews newInstance() {
        return new FragmentNews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lstObItemNews = new ArrayList<>();
        prefKey = Constant.NEWS_NAV_BAR;
        // onAttach runs before onCreate, so context is already set here; the adapter starts empty
        // and receives rows through updateData.
        adapterFragmentNews = new AdapterFragmentNews(context, new ArrayList<ObjNews>(), this);


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, so only the view-dependent work below is
        // guarded by getView.
        this.isVisibleToUser = isVisibleToUser;

        // Only act once the view has been created
        if (isVisibleToUser && getView() != null) {
            // clear property unread
            NotificationPreference.setShowNotifByPrefKey(false, prefKey);
            // Resumes the adapter's ad slot each time the tab becomes visible, matching the
            // onResume path.
            adapterFragmentNews.playFiveAds(rcListData);

            // show ads while the tab is visible
            if (adapterFragmentNews != null) {
                adapterFragmentNews.setShowAd(true);
            }
        } else if (!isVisibleToUser && getView() != null) {
            // hide ads while the tab is not visible
            if (adapterFragmentNews != null) {
                adapterFragmentNews.setShowAd(false);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    // <editor-fold desc="Override Method">
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the attached context rather than the supplied inflater, without attaching
        // to the container.
        viewMain = LayoutInflater.from(context).inflate(R.layout.fragment_news, container, false);
        initView();
        return viewMain;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Show loading at first time.
        viewLoading.setVisibility(View.VISIBLE);
        // The spinner shown on the line above is hidden again either by updateView or at once by
        // callAPI when offline.
        callAPI();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only act when the view is created and visible to the user
        if (getUserVisibleHint() && getView() != null) {
            adapterFragmentNews.playFiveAds(rcListData);
        }
    }

    @Override
    public void onPause() {
        mSwipeRefreshHelper.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        try {
            // Any exception from stopping the ads is swallowed so super.onStop still runs.
            adapterFragmentNews.stopLiveAds();
        } catch (Exception ignored) {

        }

        super.onStop();
    }

    // </editor-fold>

    // <editor-fold desc="Init View">
    private void initView() {
        // Init News
        rcListData = viewMain.findViewById(R.id.rc_frag_news);

        rcListData.setAdapter(adapterFragmentNews);
        rcListData.setLayoutManager(new LinearLayoutManager(context));
        // Below API 21 the support helper is used to turn off nested scrolling; otherwise the view
        // method is called directly.
        if (Build.VERSION.SDK_INT < 21) {
            ViewCompat.setNestedScrollingEnabled(rcListData, false);
        } else {
            rcListData.setNestedScrollingEnabled(false);
        }

        // Sets up pull-to-refresh on the inflated layout; a pull arrives in onStartRefresh.
        initSwipeRefreshLayout(viewMain, R.id.pullToRefresh_news);

        // View loading
        viewLoading = viewMain.findViewById(R.id.loading_request_news);
    }

    // </editor-fold>

    // <editor-fold desc="CallAPI News">
    private void callAPI() {
        // Offline requests end here with the spinner hidden and the current rows left on screen.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            viewLoading.setVisibility(View.GONE);
            return;
        }

        service.getContentNewsTab(prefKey, context, new ServiceListener<ObjNews>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(ObjNews result) {
                YgoLog.d(TAG, "size list API: " + String.valueOf(result.getNews().size()));
                // Rebuilds the rows before the nav-bar mark is updated from the stored unread flag
                // for prefKey.
                updateView(result);

                // If has new contents, mark red icon in NAV bar.
                GolfTop.showHideUnreadContentMark(R.id.menu_news,
                        NotificationPreference.isShowNotifByPrefKey(prefKey));
            }

            @Override
            public void onError(Constant.ErrorServer result) {
                YgoLog.e(TAG, "Live err= " + result);
                // A null result keeps the previous rows while still hiding the spinner and ending
                // the refresh.
                updateView(null);
            }
        });
    }

    // check view okami, column or news
    private int returnType(String url) {
        if (url.contains(URL_OKAMI)) return 1;
        if (url.contains(URL_COLUMN_ADS)) return 2;
        if (url.contains(URL_NEW)) return 3;
        return 0;
    }

    /**
     * Each insert helper puts its row at indexOfList and advances the cursor by the number of rows
     * it added.
     */
    private void addItemAds(String DFPkey, AdSize sizeAd) {
        lstObItemNews.add(indexOfList, new ObjItemAdsNews(AdapterFragmentNews.VIEW_TYPE_NEWS.ADD, DFPkey, sizeAd));
        indexOfList++;
    }

    private void addItem(ObjNews itemNews) {
        lstObItemNews.add(indexOfList, itemNews);
        indexOfList++;
    }

    private void addItemAllList(ArrayList<ObjItemNews> itemNews) {
        lstObItemNews.addAll(indexOfList, itemNews);
        indexOfList = indexOfList + itemNews.size();
    }

    private void addItemSpace() {
        lstObItemNews.add(indexOfList, new ObjNews(AdapterFragmentNews.VIEW_TYPE_NEWS.SPACE));
        indexOfList++;
    }

    private void addItemFiveAds() {
        lstObItemNews.add(indexOfList, new ObjNews(AdapterFragmentNews.VIEW_TYPE_NEWS.FIVE));
        indexOfList++;
    }

    /**
     * Insertion cursor reset to 0 before each rebuild; since the list was just cleared, inserting
     * at it amounts to appending.
     */
    int indexOfList = 0;

    private void updateView(ObjNews result) {
        // A null or empty result skips the rebuild, so the old rows are passed to the adapter
        // again unchanged.
        if (result != null && result.getNews() != null && result.getNews().size() > 0) {
            lstObItemNews.clear();
            ArrayList<ObjItemNews> listOkami = new ArrayList<>();
            ArrayList<ObjItemNews> listOkami1 = new ArrayList<>();
            ArrayList<ObjItemNews> listOkamiReport = new ArrayList<>();
            ArrayList<ObjItemNews> listOkamiReport1 = new ArrayList<>();

            ArrayList<ObjItemNews> listColumn = new ArrayList<>();
            ArrayList<ObjItemNews> listColumn2 = new ArrayList<>();
            ArrayList<ObjItemNews> listColumn3 = new ArrayList<>();

            ArrayList<ObjItemNews> listNews = new ArrayList<>();

            // Items are handed out in arrival order, and once a source's buckets are full its
            // later items are dropped.
            for (int i = 0; i < result.getNews().size(); i++) {

                ObjItemNews objItemNews = result.getObItemNewsAtIndex(i);
                int typeView = returnType(objItemNews.getSource_api());

                switch (typeView) {

                    case 1:
                        // Okami items fill buckets in turn: 3 list rows, 2 report rows, 3 more
                        // list rows, then 2 more report rows. For example, 12 okami items give 3,
                        // 2, 3 and 2, and the last 2 are dropped.
                        if (listOkami.size() < 3) {
                            objItemNews.setViewTypeNews(AdapterFragmentNews.VIEW_TYPE_NEWS.ITEM_LIST);
                            objItemNews.setTypeOkami(true);
                            listOkami.add(objItemNews);
                        } else if (listOkamiReport.size() < 2) {
                            objItemNews.setViewTypeNews(AdapterFragmentNews.VIEW_TYPE_NEWS.ITEM_REPORT);
                            objItemNews.setTypeOkami(true);
                            listOkamiReport.add(objItemNews);
                        } else if (listOkami1.size() < 3) {
                            objItemNews.setViewTypeNews(AdapterFragmentNews.VIEW_TYPE_NEWS.ITEM_LIST);
                            objItemNews.setTypeOkami(true);
                            listOkami1.add(objItemNews);
                        } else if (listOkamiReport1.size() < 2) {
                            objItemNews.setViewTypeNews(AdapterFragmentNews.VIEW_TYPE_NEWS.ITEM_REPORT);
                            objItemNews.setTypeOkami(true);
                            listOkamiReport1.add(objItemNews);
                        }

                        break;

                    case 2:
                        // Column items fill three one-item report buckets, so at most 3 are used.
                        if (listColumn.size() < 1) {
                            objItemNews.setViewTypeNews(AdapterFragmentNews.VIEW_TYPE_NEWS.ITEM_REPORT);
                            listColumn.add(objItemNews);
                        } else if (listColumn2.size() < 1) {
                            objItemNews.setViewTypeNews(AdapterFragmentNews.VIEW_TYPE_NEWS.ITEM_REPORT);
                            listColumn2.add(objItemNews);
                        } else if (listColumn3.size() < 1) {
                            objItemNews.setViewTypeNews(AdapterFragmentNews.VIEW_TYPE_NEWS.ITEM_REPORT);
                            listColumn3.add(objItemNews);
                        }
                        break;

                    case 3:
                        // At most 10 news items are kept, each shown as a list row with the
                        // default-image flag set.
                        if (listNews.size() < 10) {
                            objItemNews.setViewTypeNews(AdapterFragmentNews.VIEW_TYPE_NEWS.ITEM_LIST);
                            objItemNews.setDefaultImage(true);
                            listNews.add(objItemNews);
                        }
                        break;

                }

            }
            // Final order: pick-up ad 0, okami header, first okami list, pick-up ad 1 (these four
            // only when okami items exist), space, column 1, okami reports, column 2, pick-up ad
            // 2, second okami list, space, column 3, five-ads row, second okami reports with
            // pick-up ad 3, then the news header and news.
            indexOfList = 0;
            // Add first list = okami
            if (listOkami.size() > 0) {
                // add ads  pick up
                addItemAds(DFPConfig.DFP_LIST_KEY_PICK_UP[0], AdUtils.getAdSize(context));
                // add item first item is list item and section header
                addItem(new ObjNews(AdapterFragmentNews.VIEW_TYPE_NEWS.SECTION_HEADER, true));
                // add list
                addItemAllList(listOkami);
                // add ads  pick up
                addItemAds(DFPConfig.DFP_LIST_KEY_PICK_UP[1], AdUtils.getAdSize(context));

            }

            // add space
            addItemSpace();

            // add column
            if (listColumn.size() > 0) {
                addItemAllList(listColumn);
            }

            // add okami report
            if (listOkamiReport.size() > 0) {
                addItemAllList(listOkamiReport);
            }

            // add column2
            if (listColumn2.size() > 0) {
                addItemAllList(listColumn2);
            }

            // add ads  pick up
            addItemAds(DFPConfig.DFP_LIST_KEY_PICK_UP[2], AdUtils.getAdSize(context));

            // add okami2
            if (listOkami1.size() > 0) {
                addItemAllList(listOkami1);
            }

            // add space
            addItemSpace();

            // add column3
            if (listColumn3.size() > 0) {
                addItemAllList(listColumn3);
            }

            // add five ads
            addItemFiveAds();

            // add okami report2 and ads pick up
            if (listOkamiReport1.size() > 0) {
                addItemAllList(listOkamiReport1);
                // Pick-up ad 3 appears only when the second report bucket has items.
                addItemAds(DFPConfig.DFP_LIST_KEY_PICK_UP[3], AdUtils.getAdSize(context));
            }

            // add news
            if (listNews.size() > 0) {
                // The boolean on a section header is true for the okami header and false for the
                // news header.
                addItem(new ObjNews(AdapterFragmentNews.VIEW_TYPE_NEWS.SECTION_HEADER, false));
                addItemAllList(listNews);
            }
            YgoLog.d(TAG, "size list: " + String.valueOf(lstObItemNews.size()));
        }
        adapterFragmentNews.updateData(lstObItemNews);
        viewLoading.setVisibility(View.GONE);

        // Ends the refresh whether or not the rows were rebuilt.
        mSwipeRefreshHelper.onPause();
    }

    // </editor-fold>

    @Override
    public void onStartRefresh() {
        super.onStartRefresh();
        // Offline pulls show a toast and return without requesting; the base refresh call has
        // already run.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Utils.ToastNoNetwork(context);
            return;
        }
        synchronized (this) {
            // Requests run under the fragment's own lock, though the response still arrives
            // through the listener.
            callAPI();
        }
    }

    // Called when a news item is tapped
    @Override
    public void onItemNewsClick() {
        // Only records an analytics event; navigation is not done here.
        Repro.track("Tap_News_Content");
    }
}

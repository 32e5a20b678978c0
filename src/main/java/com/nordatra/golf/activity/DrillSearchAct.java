/*
 * Lists the drills of a group page by page and lets the user filter them by tag keyword. Startup
 * reads the intent to pick a mode. Coming from the search button fetches the public tag list with
 * paging off. Otherwise a list, tags and page number handed over in the extras are shown at once
 * with paging on. RetrofitService reports every result to mSearchDelegate, which updates the
 * shared page counter, accumulated list, tag list and adapter. The tag panel and adapter call back
 * through searchTagListener, and the list's scroll triggers loadMoreListener. Both depend on
 * mSearchService, which exists only after LoadData has run.
 */
package com.nordatra.golf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.adapter.AdapterDrillSearchScreen;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.listener.OnLoadMoreListener;
import com.nordatra.golf.network.RetrofitService;
import com.nordatra.golf.object.ObDrillItemListResponse;
import com.nordatra.golf.object.ObDrillItemSearchResponse;
import com.nordatra.golf.object.ObIDrillItemSearch;
import com.nordatra.golf.object.SearchTagEntity;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.LoadMoreRecycleView;
import com.nordatra.golf.view.SearchDrillTagPanel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class DrillSearchAct extends GolfActivity implements View.OnClickListener {

    private Activity context;
    private RelativeLayout layoutMain;
    private View LoadingView;
    private AdapterDrillSearchScreen mSearchAdapter;
    private RetrofitService mSearchService;
    private LoadMoreRecycleView rcDrillList;
    private ArrayList<ObIDrillItemSearch> lstOriginalData;
    /**
     * Last keyword set through upadteKeyword; searchByTag sends it, and search results are shown
     * with it.
     */
    private String mCurrentilterTag;
    /**
     * Tag name to usage entry, kept across pages so counts cover every page loaded so far.
     */
    private HashMap<String, SearchTagEntity> mHashMapTag;
    public ArrayList<SearchTagEntity> uniqueListTag;
    /**
     * Next page to request: starts at 1 or the "pages" extra, grows by one after each non-empty
     * page, and is reset to 1 on error.
     */
    private int mCurrentListPage;
    private boolean isStartFromOutSide = false;
    /**
     * When true, LoadData fetches public tags instead of showing intent data.
     */
    private boolean isStartFromHeader = false;
    private SearchDrillTagPanel tagSearchPanel;
    private String id;
    String authenticate;
    SearchDrillTagPanel.SearchTagListener searchTagListener = new SearchDrillTagPanel.SearchTagListener() {
        @Override
        public void searchByTag() {
            // Uses mSearchService, which LoadData creates, so this only works after a load has
            // started.
            mSearchService.search(mCurrentilterTag);
        }

        @Override
        public void expandSearchTag(String param) {
            /* Scroll to top เพื่อโชว์ Tool bar search panel */
            rcDrillList.smoothScrollToPosition(0);
            tagSearchPanel.showAndExpandView(param);
        }

        @Override
        public void upadteKeyword(String param) {
            // Keeps the activity, adapter and panel on the same keyword so a later searchByTag and
            // the result view agree.
            mCurrentilterTag = param;
            mSearchAdapter.setKeywordSearch(param);
            tagSearchPanel.setKeywordSearch(param);
        }
    };
    RetrofitService.SearchDrillAPIListener mSearchDelegate = new RetrofitService.SearchDrillAPIListener() {

        @Override
        public void onPreLoad() {
            // The overlay is inflated once, added to layoutMain at full size, and then only shown
            // or hidden on later loads.
            if (LoadingView == null) {
                LoadingView = context.getLayoutInflater().inflate(R.layout.search_loading_request, null);
                LoadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                layoutMain.addView(LoadingView);
            }
            LoadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void OnLoadingDone(boolean isSuccess) {
            if (LoadingView != null) {
                LoadingView.setVisibility(View.GONE);
            }
            // Marks the pending load as finished on the list, whether or not the overlay exists.
            rcDrillList.setLoadingDone();
        }

        @Override
        public void onSearchSuccess(Response response) {
            ObDrillItemSearchResponse retVal = (ObDrillItemSearchResponse) response.body();
            ArrayList<ObIDrillItemSearch> listSearch = new ArrayList<>();
            // Paging is switched off while search results are displayed.
            rcDrillList.enableLoadMore(false);
            // A zero count leaves listSearch empty but still goes on to display it.
            if (retVal.getCount() > 0) {
                listSearch = retVal.getList();
                YgoLog.i("Search Drill", "success " + listSearch.size());
                OnLoadingDone(true);
            } else {
                YgoLog.i("Search Drill", "success " + response.code());
                OnLoadingDone(false);
            }
            // A blank item is always put at position 0 ahead of the results, so 3 hits give the
            // adapter 4 items and zero hits give 1.
            listSearch.add(0, new ObIDrillItemSearch());
            mSearchAdapter.showResultSearch(listSearch, mCurrentilterTag);
        }

        @Override
        public void onGetListSuccess(Response response) {
            ObDrillItemListResponse retVal = (ObDrillItemListResponse) response.body();
            if (retVal.getCount() > 0) {

                // Tag counts are merged before the adapter is touched, so uniqueListTag already
                // includes this page's tags.
                getUniqueSearchTag(retVal.getList());

                // Page 1 replaces the list and later pages append, e.g. two pages of 20 leave
                // lstOriginalData holding 40 items.
                if (mCurrentListPage == 1) {
                    lstOriginalData = retVal.getList();
                } else {
                    lstOriginalData.addAll(retVal.getList());
                }

                // Only advanced for a non-empty page, so an empty response leaves the next request
                // at the same page number.
                mCurrentListPage++;

                if (mSearchAdapter == null) {
                    mSearchAdapter = new AdapterDrillSearchScreen(DrillSearchAct.this, lstOriginalData, uniqueListTag,  searchTagListener);
                    rcDrillList.setAdapter(mSearchAdapter);
                } else {
                    // Only the new page's items are handed over here; lstOriginalData holds the
                    // full accumulated list.
                    mSearchAdapter.updateDataLoadMore(retVal.getList(), uniqueListTag);
                }
                YgoLog.i("Search Drill", "success " + lstOriginalData.size());
            } else {
                YgoLog.i("Search Drill", "success " + response.code());
                if (mSearchAdapter == null) {
                    mSearchAdapter = new AdapterDrillSearchScreen(DrillSearchAct.this, lstOriginalData, uniqueListTag, searchTagListener);
                    rcDrillList.setAdapter(mSearchAdapter);
                } else {
                    // An empty batch is passed so the adapter still receives the current tag list.
                    mSearchAdapter.updateDataLoadMore(new ArrayList<ObIDrillItemSearch>(), uniqueListTag);
                }
            }
            OnLoadingDone(true);
        }

        @Override
        public void onGetPublicDrillTag(ArrayList<SearchTagEntity> data) {
            // The fetched public tags replace uniqueListTag outright, and the panel opens with an
            // empty keyword.
            uniqueListTag = data;
            tagSearchPanel.setUp(searchTagListener, uniqueListTag);
            tagSearchPanel.showAndExpandView("");
            if (mSearchAdapter == null) {
                mSearchAdapter = new AdapterDrillSearchScreen(DrillSearchAct.this, lstOriginalData, uniqueListTag, searchTagListener, true);
                rcDrillList.setAdapter(mSearchAdapter);
            } else {
                mSearchAdapter.moveToInitSearchMode(uniqueListTag);
            }
            OnLoadingDone(true);
        }

        @Override
        public void onErrorOb(Constant.ErrorServer error) {
            // An error discards everything loaded and starts over at page 1 with a fresh adapter
            // on an empty list.
            lstOriginalData = new ArrayList<>();
            mCurrentListPage = 1;
            mSearchAdapter = new AdapterDrillSearchScreen(DrillSearchAct.this, lstOriginalData, uniqueListTag, searchTagListener);
            rcDrillList.setAdapter(mSearchAdapter);
            OnLoadingDone(false);
        }
    };
    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The next page is requested only when an adapter exists and its showLoadMoreView
            // returns true; the request uses the group id and mCurrentListPage.
            if (mSearchAdapter != null && mSearchAdapter.showLoadMoreView()) {
                mSearchService.getListGroupDrill(id, mCurrentListPage);
            }
        }

        @Override
        public void showLoadMoreLayout() {
            // Showing the load-more layout is handled the same way as a load-more request.
            onLoadMore();
        }
    };

    /**
     * The on create.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drill_search);
        authenticate = Distance.getAuthTokenLogin(this);
        initView(getIntent());
    }

    /**
     * init runs first because it sets context for the toast. checkDataIntent must precede
     * LoadData, since it sets the mode, lists, page and id that LoadData uses. With no network the
     * method returns before mSearchService is created.
     */
    private void initView(Intent mIntent){
        init();
        headerSetting(mIntent);
        if (!isNetworkAvailable()) {
            Utils.ToastNoNetwork(context);
            return;
        }
        checkDataIntent(mIntent);

        LoadData();
    }

    /**
     * Three cases. A deep-link extra supplies the id and leaves the lists untouched. The
     * search-button extra starts with empty lists. Any other bundle supplies the list, tags and
     * page, with the page defaulting to 1. A null bundle changes nothing beyond clearing
     * isStartFromHeader.
     */
    private void checkDataIntent(Intent mIntent){
        isStartFromHeader = false;
        Bundle mBundle = mIntent.getExtras();
        if(mBundle != null){
            if(mBundle.containsKey("START_FROM_DEEP_LINK_PARAM")){
                id = mBundle.getString("START_FROM_DEEP_LINK_PARAM");
                isStartFromOutSide = true;
            }else {
                if(mBundle.containsKey(getString(R.string.para_drill_search_call_from_search_button))) {
                    isStartFromHeader = true;
                    lstOriginalData = new ArrayList<>();
                    uniqueListTag = new ArrayList<>();
                } else {
                    lstOriginalData = (ArrayList<ObIDrillItemSearch>) mBundle.getSerializable("data");
                    uniqueListTag = (ArrayList<SearchTagEntity>) mBundle.getSerializable("tags");
                    mCurrentListPage = mBundle.getInt("pages", 1);
                }

                // In both non-deep-link cases the id comes from this extra, defaulting to an empty
                // string.
                id = mBundle.getString("DRILL_ID_PROGRAME_CODE", "");
                isStartFromOutSide = false;
            }
        }
    }
    /**
     * On pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * On resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * On back pressed.
     */
    @Override
    public void onBackPressed() {
        // When this screen is the only one in its task, GolfTop is opened first so going back
        // lands there instead of leaving the task.
        if(isTaskRoot()){
            Intent i = new Intent(DrillSearchAct.this, GolfTop.class);
            startActivity(i);
        }
        super.onBackPressed();
        DrillSearchAct.this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btMenu:
                onBackPressed();
                break;
        }
    }
    private void headerSetting(Intent mIntent){
        /**
         *  title top header
         */
        TextView titleDrill = (TextView) findViewById(R.id.top_title);
        titleDrill.setText(getString(R.string.title_drill_search));

        findViewById(R.id.btMenu).setOnClickListener(this);
        findViewById(R.id.rl_drill_header).setVisibility(View.GONE);

        /**
         * button right
         */
        View btRight = findViewById(R.id.top_edit);
        // INVISIBLE rather than GONE keeps the button's space, so the centred title stays balanced
        // in the header.
        btRight.setVisibility(View.INVISIBLE);

        titleDrill.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        titleDrill.setSingleLine();
        titleDrill.setEllipsize(TextUtils.TruncateAt.END);
    }

    private void init() {
        // The page counter is reset here before checkDataIntent may overwrite it from the extras.
        mCurrentListPage = 1;
        context = this;
        layoutMain = (RelativeLayout) findViewById(R.id.ln_drill_list_main_view);
        rcDrillList = (LoadMoreRecycleView) findViewById(R.id.rc_drill_list_main);
        tagSearchPanel = (SearchDrillTagPanel) findViewById(R.id.tagSearchPanel);
        rcDrillList.setLayoutManager(new LinearLayoutManager(DrillSearchAct.this));
        rcDrillList.setOnLoadMoreListener(loadMoreListener);
    }

    /**
     * Counts how many items use each tag. The first occurrence creates an entry and each repeat
     * stores the result of inScreaseNumOfUse. For items tagged [a, b] and [a], "a" is seen twice
     * and "b" once. The map is then copied into a new sorted uniqueListTag, and the panel is set
     * up again with it.
     */
    private void getUniqueSearchTag(ArrayList<ObIDrillItemSearch> listDataRemote) {
        if (mHashMapTag == null) {
            mHashMapTag = new HashMap<String, SearchTagEntity>();
        }
        String tmp = null;
        for (int i = 0; i < listDataRemote.size(); i++) {
            ArrayList<String> listTag = listDataRemote.get(i).getListTag();
            for (int y = 0; y < listTag.size(); y++) {
                tmp = listTag.get(y);
                if (mHashMapTag.containsKey(tmp)) {
                    mHashMapTag.put(tmp, mHashMapTag.get(tmp).inScreaseNumOfUse());
                } else {
                    mHashMapTag.put(tmp, new SearchTagEntity(tmp));
                }
            }
        }
        /* Sort and convert to ArrayList for Adapter */
        uniqueListTag = new ArrayList<SearchTagEntity>(mHashMapTag.values());
        SearchTagEntity.sort(uniqueListTag);

        tagSearchPanel.setUp(searchTagListener, uniqueListTag);
    }

    private void LoadData() {
        // A fresh token is read here for the service rather than reusing authenticate.
        mSearchService = new RetrofitService(mSearchDelegate, Distance.getAuthTokenLogin(this));
        if (isStartFromHeader) {
            // Paging stays off in this mode, and the list is filled by onGetPublicDrillTag.
            mSearchService.getPublicDrillTag();
            rcDrillList.enableLoadMore(false);
        }
        else {
            rcDrillList.enableLoadMore(true);
            tagSearchPanel.setUp(searchTagListener, uniqueListTag);
            // Intent data is shown immediately without a request; later pages come through
            // loadMoreListener.
            mSearchAdapter = new AdapterDrillSearchScreen(DrillSearchAct.this, lstOriginalData, uniqueListTag, searchTagListener, true);
            rcDrillList.setAdapter(mSearchAdapter);
        }
    }
}

/*
 * Shows a paged list of drills for one group code taken from the launching intent, fetched through
 * RetrofitService. onCreate runs initView, which binds the views, checks the network, reads the
 * code, sets the header and then calls LoadData to request page 1. Each reply comes back through
 * mSearchDelegate, which appends the page to lstOriginalData, rebuilds the tag counts and feeds
 * the adapter. Scrolling to the end fires loadMoreListener, which requests mCurrentListPage. The
 * header search button hands the loaded items, tags and next page number to DrillSearchAct.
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
import com.nordatra.golf.adapter.AdapterDrillSearchListScreen;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.listener.OnLoadMoreListener;
import com.nordatra.golf.network.RetrofitService;
import com.nordatra.golf.object.ObDrillItemListResponse;
import com.nordatra.golf.object.ObIDrillItemSearch;
import com.nordatra.golf.object.SearchTagEntity;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.LoadMoreRecycleView;
import com.nordatra.golf.view.SearchDrillTagPanel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class DrillSearchListAct extends GolfActivity implements View.OnClickListener {

    private RetrofitService mSearchService;
    /**
     * All items loaded so far across pages: page 1 replaces the list and later pages are appended
     * to it. It is given to the adapter and to DrillSearchAct.
     */
    private ArrayList<ObIDrillItemSearch> lstOriginalData;
    private AdapterDrillSearchListScreen mSearchAdapter;
    private RelativeLayout layoutMain;
    private LoadMoreRecycleView rcDrillList;
    private View LoadingView;
    private Activity context;
    /**
     * Tags of every loaded item, rebuilt from mHashMapTag after each non-empty page.
     */
    public ArrayList<SearchTagEntity> uniqueListTag;
    private SearchDrillTagPanel tagSearchPanel;
    String authenticate;
    private boolean isStartFromOutSide = false;

    /**
     * Keyed by tag text and never cleared, so use counts build up over all loaded pages.
     */
    private HashMap<String, SearchTagEntity> mHashMapTag;
    private String mCurrentilterTag, mScreenTitle;
    /**
     * Number of the next page to request. It starts at 1 and advances only after a page with a
     * count above zero, so an empty page is not skipped past.
     */
    private int mCurrentListPage;
    /**
     * Group code sent with every list request, taken from the deep-link extra when present.
     */
    private String id;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drill_search);
        authenticate = Distance.getAuthTokenLogin(this);
        initView(getIntent());

    }

    /**
     * init must run first because the no-network toast uses the context it sets. Without a network
     * this returns before the id is read or any request is made, so no adapter exists and
     * load-more stays inert.
     */
    private void initView(Intent intent) {
        init();
        if (!isNetworkAvailable()) {
            Utils.ToastNoNetwork(context);
            return;
        }
        checkDataIntent(intent);
        headerSetting(intent);
        LoadData();
    }

    private void checkDataIntent(Intent intent) {
        Bundle data = intent.getExtras();
        if (data == null) {
            return;
        }
        // The deep-link key wins over the normal extra; it also makes LoadData fetch the group
        // name for the title. Without either key the id is an empty string.
        if (data.containsKey("START_FROM_DEEP_LINK_PARAM")) {
            id = data.getString("START_FROM_DEEP_LINK_PARAM");
            isStartFromOutSide = true;
        } else {
            id = data.getString("DRILL_ID_PROGRAME_CODE", "");
            isStartFromOutSide = false;
        }
    }

    RetrofitService.SearchDrillAPIListener mSearchDelegate = new RetrofitService.SearchDrillAPIListener() {
        @Override
        public void onPreLoad() {
            // The loading overlay is inflated and added to layoutMain only once, then just shown
            // and hidden.
            if(LoadingView == null){
                LoadingView = context.getLayoutInflater().inflate(
                        R.layout.search_loading_request, null);
                LoadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                layoutMain.addView(LoadingView);
            }

            LoadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void OnLoadingDone(boolean isSuccess) {

            if(LoadingView!=null){
                LoadingView.setVisibility(View.GONE);
            }
            // Runs on every completion, success or error, so the list's loading state is always
            // ended.
            rcDrillList.setLoadingDone();

        }

        @Override
        public void onSearchSuccess(Response response) {

        }

        @Override
        public void onGetListSuccess(Response response) {
            // The body is used without a null check, so a successful reply must carry one.
            ObDrillItemListResponse drillItemListResponse = ((Response<ObDrillItemListResponse>) response).body();

            // For example, page 1 with 10 items replaces the list and the page becomes 2. Page 2
            // with 10 more makes 20 items and page 3. An empty reply leaves the page number as it
            // is.
            if(drillItemListResponse.getCount()>0) {
                getUniqueSearchTag(drillItemListResponse.getList());

                if(mCurrentListPage==1){
                    lstOriginalData = drillItemListResponse.getList();
                }else{
                    lstOriginalData.addAll(drillItemListResponse.getList());
                }
                mCurrentListPage++;

                // The first non-empty page builds the adapter over lstOriginalData. Later pages
                // pass only their new items to updateDataLoadMore.
                if (mSearchAdapter == null) {
                    mSearchAdapter = new AdapterDrillSearchListScreen(DrillSearchListAct.this, lstOriginalData, uniqueListTag);
                    rcDrillList.setAdapter(mSearchAdapter);
                } else {
                    mSearchAdapter.updateDataLoadMore(drillItemListResponse.getList(), uniqueListTag);
                }

                YgoLog.i("Search Drill","success " + lstOriginalData.size());
            }else{
                YgoLog.i("Search Drill","success " + response.code());
                // The adapter is still created when page 1 is empty, so the list always ends up
                // with an adapter after a reply.
                if (mSearchAdapter == null) {
                    mSearchAdapter = new AdapterDrillSearchListScreen(DrillSearchListAct.this, lstOriginalData, uniqueListTag);
                    rcDrillList.setAdapter(mSearchAdapter);
                } else {
                    mSearchAdapter.updateDataLoadMore(new ArrayList<>(), uniqueListTag);
                }
            }
            // Called directly so the overlay is hidden after a successful reply as well.
            OnLoadingDone(true);

        }

        @Override
        public void onErrorOb(Constant.ErrorServer errorServer) {
            // Any error replaces the adapter with one over the items already loaded (none on the
            // first page), which drops the load-more row of the failed page.
            mSearchAdapter = new AdapterDrillSearchListScreen(DrillSearchListAct.this, lstOriginalData, uniqueListTag);
            rcDrillList.setAdapter(mSearchAdapter);

            OnLoadingDone(false);
        }

        @Override
        public void onGetPublicDrillTag(ArrayList<SearchTagEntity> tags) {

        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // When this screen is the only one in its task, for example after a deep link, GolfTop is
        // started so that going back lands on the top screen.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, GolfTop.class);
            startActivity(intent);
        }
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btMenu: {
                onBackPressed();
                break;
            }
            case R.id.ln_drill_header_search:{
                //check status activity is exist
                if(ActivityHistoryManager.checkActivityExist(DrillSearchAct.class)){
                    ActivityHistoryManager.shutdownFromActivityHistory(DrillSearchAct.class);
                }
                Intent i = new Intent(this, DrillSearchAct.class);
                // The search screen gets the loaded items, the tags and the next page number, so
                // it can carry on paging from here.
                i.putExtra("data", lstOriginalData);
                i.putExtra("tags", uniqueListTag);
                i.putExtra("pages", mCurrentListPage);
                i.putExtra("DRILL_ID_PROGRAME_CODE",id);
                i.putExtra("PARA_ID_CATEGORY_CODE",mScreenTitle);
                startActivity(i);
            }
        }
    }

    private void headerSetting(Intent intent) {
        // Set textTitle
        Bundle extras = intent.getExtras();
        // Falls back to the default list title when there are no extras or no category extra.
        mScreenTitle = extras != null ? extras.getString("PARA_ID_CATEGORY_CODE", getString(R.string.title_drill_list)) : getString(R.string.title_drill_list);
        TextView titleTextView = findViewById(R.id.top_title);
        titleTextView.setText(mScreenTitle);
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setSingleLine();
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);

        findViewById(R.id.btMenu).setOnClickListener(this);
        findViewById(R.id.rl_drill_header).setVisibility(View.VISIBLE);

        findViewById(R.id.ln_drill_header_free_button).setVisibility(View.GONE);

        //set search click listener
        findViewById(R.id.ln_drill_header_search).setOnClickListener(this);

        View editImageView = findViewById(R.id.top_edit);
        editImageView.setVisibility(View.INVISIBLE);
    }

    
    private void init() {
        // Paging always restarts at page 1 when the views are set up.
        mCurrentListPage = 1;
        context = this;
        layoutMain = findViewById(R.id.ln_drill_list_main_view);
        rcDrillList = findViewById(R.id.rc_drill_list_main);
        tagSearchPanel = findViewById(R.id.tagSearchPanel);
        tagSearchPanel.setVisibility(View.GONE);
        rcDrillList.setLayoutManager(new LinearLayoutManager(this));

        //set listener
        rcDrillList.setOnLoadMoreListener(loadMoreListener);

    }

    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Requests the next page only when an adapter exists and it reports the load-more row
            // as showing. This also guards calls made before mSearchService is created.
            if (mSearchAdapter != null && mSearchAdapter.showLoadMoreView()) {
                mSearchService.getListGroupDrill(id, mCurrentListPage);
            }
        }

        @Override
        public void showLoadMoreLayout() {
            // Showing the load-more row triggers the same request as a normal load-more event.
            onLoadMore();
        }

    };

    //collect unique tags of the loaded drills, counting their uses
    private void getUniqueSearchTag(ArrayList<ObIDrillItemSearch> data) {
        // Created lazily on the first non-empty page and kept, so a tag seen on page 1 and again
        // on page 2 is counted twice.
        if (mHashMapTag == null) {
            mHashMapTag = new HashMap<>();
        }
        //foreach List
        for(int i = 0; i < data.size(); i++){
            ArrayList<String> listTag = data.get(i).getListTag();
            //foreach List tag
            for (int j = 0; j < listTag.size(); j ++) {
                String tagItem = listTag.get(j);
                if (mHashMapTag.containsKey(tagItem)) {
                    // A repeated tag stores the entity returned by inScreaseNumOfUse. A first
                    // sighting stores a new entity built from the tag text alone.
                    mHashMapTag.put(tagItem, mHashMapTag.get(tagItem).inScreaseNumOfUse());
                } else {
                    mHashMapTag.put(tagItem, new SearchTagEntity(tagItem));
                }
            }
        }
        // A new list is built from the map values on each call and sorted by SearchTagEntity.sort,
        // so earlier references to uniqueListTag keep the old order.
        uniqueListTag = new ArrayList<>(mHashMapTag.values());

        //sort
        SearchTagEntity.sort(uniqueListTag);
    }

    private void LoadData(){
        // Both lists start empty, so lstOriginalData is not null when a failure occurs before any
        // page has arrived.
        lstOriginalData = new ArrayList<>();
        uniqueListTag = new ArrayList<>();
        mSearchService = new RetrofitService(mSearchDelegate, Distance.getAuthTokenLogin(this));
        mSearchService.getListGroupDrill(id, mCurrentListPage);
        rcDrillList.enableLoadMore(true);
        // For deep links the group name is requested alongside the list and replaces the title
        // from the intent. On error the existing title stays.
        if(isStartFromOutSide){
            mSearchService.getDrillGroupName(id, new GetCategoryNameCallBack() {
                @Override
                public void onSuccess(String categoryName) {
                    mScreenTitle = categoryName;
                    TextView titleTextView = findViewById(R.id.top_title);
                    titleTextView.setText(mScreenTitle);
                }

                @Override
                public void onError(Constant.ErrorServer errorServer) {

                }
            });

        }

    }
    /**
     * Callback through which getDrillGroupName reports the group name or a server error.
     */
    public interface GetCategoryNameCallBack {
        public void onSuccess(String categoryName);

        public void onError(Constant.ErrorServer errorServer);
    }
}

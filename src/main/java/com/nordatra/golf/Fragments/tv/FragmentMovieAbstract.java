/*
 * Runs one tab of a TV-style movie screen: a WebView player sits above a two-column grid of movie
 * entries mixed with ad slots, all inside an endless scroll view. Loading goes in two steps.
 * getMovieCustomTab with TabInfoListener fills in the tab title and program id, then
 * getContentOfListMovies with ListMovieListener parses a page of movies, adds it to mlstData,
 * builds or extends the grid and loads the chosen program into the WebView. The base versions of
 * those two request methods only log. The visibility hint, the lifecycle callbacks and an
 * orientation listener decide when the player runs. Turning the device sideways hands the WebView
 * to a landscape activity through WebviewSingleton, and onActivityResult puts it back.
 */
package com.nordatra.golf.Fragments.tv;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.BaseConfig.BaseFragment;
import com.nordatra.golf.Constant;
import com.nordatra.golf.DFPAds.DFPConfig;
import com.nordatra.golf.Dialog.MyDialog;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.LandscapeBrowserAct;
import com.nordatra.golf.adapter.AdapterFragmentGolfMovie;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.exceptions.MemoryExcetion;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.object.HoleSCore;
import com.nordatra.golf.object.ObCustomMovieTab;
import com.nordatra.golf.object.ObMovie;
import com.nordatra.golf.object.WebviewSingleton;
import com.nordatra.golf.pref.NotificationPreference;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.StringUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.WebConfig;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.EndlessStickyScrollView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The endless scroll view reports scrolling here, and the adapter reports taps on a movie here
 * through OnPlayVideoGolfMovie.
 */
public class FragmentMovieAbstract extends BaseFragment implements EndlessStickyScrollView.EndlessStickyScrollListener, AdapterFragmentGolfMovie.PlayVideoListener{

    private LinearLayout btnRotateMovie;
    /**
     * Created in onCreate and set to null when the device cannot detect orientation. It is
     * disabled while fullscreen is open, in onPause and in onDestroy.
     */
    private OrientationEventListener orientationEventListener;
    public final String TAG = getClass().getSimpleName();

    /**
     * Page size. A footer is added again only when the total item count is a multiple of this, so
     * a short page ends paging.
     */
    public final int LIMIT = 20;
    /**
     * Raised by one for each non-empty page that is parsed.
     */
    protected int mCurrentPage;
    protected Context mContext;
    protected AdapterFragmentGolfMovie adapterFragmentGolfMovie;
    protected RecyclerView rcData;
    private EndlessStickyScrollView scrollView;

    View viewMain;
    View viewLoading;
    protected int tabIndex;
    protected int STR_ID_LOAD_CONTENT_MOVIE;
    protected HoleSCore obItemMovie = null;
    /**
     * Adapter position of the highlighted movie; -1 means none is highlighted yet.
     */
    protected int currentIndexItemMoviePlaying = -1;

    protected boolean mIsAlreadyLoad = false;
    protected boolean mCanLoadMore;
    protected boolean checkLoadMore = false;
    protected boolean refresh = false;
    protected boolean isLoadMore = false;

    public WebView webview;
    public WebConfig webConfig;

    private boolean isVisibleToUser = false;
    /**
     * Set when the device reaches a sideways angle and cleared near upright, so one rotation opens
     * fullscreen only once.
     */
    private boolean isPotrait = true;

    /**
     * Holds the raw movies from every page, in order. The adapter keeps its own list, which also
     * has ads and a footer.
     */
    protected ArrayList<HoleSCore> mlstData;
    /**
     * Ad keys are used in order, one per ad slot. A first page of 20 movies uses six keys, as
     * traced in injectAdsViewForGrid.
     */
    protected DFPConfig.DFPAdKey[] dfpListKey;
    protected String nameTitle;
    protected String token;
    protected String prefKey;


    /**
     * Stores the movie list, the load flags and the page count under the keys "data",
     * "mIsAlreadyLoad", "mCanLoadMore" and "currentPage".
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putSerializable("data", mlstData);
        outState.putBoolean("mIsAlreadyLoad", mIsAlreadyLoad);
        outState.putBoolean("mCanLoadMore", mCanLoadMore);
        outState.putInt("currentPage", mCurrentPage);
        super.onSaveInstanceState(outState);
    }
    /**
     * onAttach runs before this method, so mContext is already set when it reaches the token
     * lookup and the orientation listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webConfig = new WebConfig();
        service = GolfApplication.getService();
        token = Distance.getAuthTokenLogin(mContext);
        this.prefKey = Constant.GOLF_MOVIE_2_TAB;

        this.orientationEventListener = new OrientationEventListener(this.mContext, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {

                // Nếu Tab khác đang ở chế độ Visible thì không thực hiên bên trong Listener này
                if (!isVisibleToUser) {
                    return;
                }
                // Angles near upright count as portrait. So does ORIENTATION_UNKNOWN (-1, reported
                // when the device lies flat), because -1 is below 45.
                if (orientation >= 315 || orientation < 45) {
                    isPotrait = true;
                } else {

                    // 45–135 and 225–315 are the two sideways poses. Either one opens fullscreen,
                    // but only when system auto-rotate is on and the previous pose was portrait.
                    if (orientation >= 45 && orientation < 135) {

                        int flag = Settings.System.getInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                        if (flag == 1) {
                            if (isPotrait) {
                                isPotrait = false;
                                openFullscreenWebView();
                            }
                        }
                    } else if (orientation >= 135 && orientation < 225) {
                        isPotrait = true;
                    } else if (orientation >= 225 && orientation < 315) {

                        int flag = Settings.System.getInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                        if (flag == 1) {
                            if (isPotrait) {
                                isPotrait = false;
                                openFullscreenWebView();
                            }
                        }
                    }
                }
            }
        };
        // When the sensor cannot report orientation, the listener is dropped. The null checks
        // elsewhere then skip every enable and disable call.
        if (orientationEventListener.canDetectOrientation() == true) {
            YgoLog.e(TAG, "Can DetectOrientation");
            orientationEventListener.enable();
        } else {
            orientationEventListener = null;
            YgoLog.e(TAG, "Can't DetectOrientation");
        }
    }

    /**
     * Turning the orientation listener off first stops later angle changes from starting the
     * landscape activity again. onActivityResult turns it back on.
     */
    public void openFullscreenWebView() {
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }


        android.os.Handler handler = new android.os.Handler();
        // After 300 ms, the player is paused and its JavaScript is turned off. The WebView
        // instance is then handed to WebviewSingleton for LandscapeBrowserAct. Any failure is only
        // logged, and the WebView stays in place.
        handler.postDelayed(new Runnable() {
            public void run() {

                try {

                    webConfig.onPauseWebView(webview);
                    webview.onPause();
                    webview.getSettings().setJavaScriptEnabled(false);

                    WebviewSingleton.getInstance();
                    WebviewSingleton.setWebview(webview);

                    Intent openLandScape = new Intent(mContext, LandscapeBrowserAct.class);
                    // Request code 0. The result comes back in onActivityResult, which puts the
                    // WebView back into this layout.
                    startActivityForResult(openLandScape, 0);

                } catch (Exception e) {
                    YgoLog.e(TAG, "Exception when load web view...", e);
                }

            }
        }, 300);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        YgoLog.d(TAG, "onAttach");
    }

    /**
     * Keeps the player running only in the visible tab. The hint can arrive before the view
     * exists, so the visible branch waits for getView() and the hidden branch checks webConfig and
     * webview for null.
     */
    @Override
    public void setUserVisibleHint(boolean _isVisibleToUser) {
        YgoLog.e(TAG, "isVisibleToUser: " + String.valueOf(_isVisibleToUser));
        super.setUserVisibleHint(_isVisibleToUser);
        this.isVisibleToUser = _isVisibleToUser;
        if (isVisibleToUser && getView() != null) {
            // A player that has never loaded gets a fresh URL. One that loaded before is only
            // resumed, so playback keeps its page.
            if(!webConfig.getIsLoaded()) {
                webview.getSettings().setJavaScriptEnabled(true);
                webview.onResume();
                loadURlIntoWebView();
            } else {
                webview.getSettings().setJavaScriptEnabled(true);
                webview.onResume();
                webConfig.onResumeWebView(webview);
            }

            if (adapterFragmentGolfMovie != null) {
                adapterFragmentGolfMovie.setShowAd(true);
            }
        }
        // A hidden tab pauses the page, turns off JavaScript and tells the adapter to stop showing
        // ads.
        if(!isVisibleToUser){
            if(webConfig!=null && webConfig.getIsLoaded())
                webConfig.onPauseWebView(webview);
            if (webview != null) {
                YgoLog.e("", getClass().getSimpleName() + " not visible,disable webview");
                webview.getSettings().setJavaScriptEnabled(false);
                webview.onPause();
            }
            if (adapterFragmentGolfMovie != null) {
                adapterFragmentGolfMovie.setShowAd(false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initView needs viewMain to be set, and the swipe-refresh helper from BaseFragment is
        // bound after the views exist.
        viewMain = inflater.inflate(R.layout.fragment_golf_movie_replace, container, false);

        initView();
        initSwipeRefreshLayout(viewMain, R.id.pullToRefresh_golfMovie);

        return viewMain;
    }

    /**
     * With no network, the player is hidden and nothing is requested. The mIsAlreadyLoad check
     * stops a page that has already loaded from being fetched again.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getContext() != null && !NetworkUtils.isNetworkAvailable(getContext())){

            webview.setVisibility(View.INVISIBLE);
            return;
        }
        if (!mIsAlreadyLoad) getMovieCustomTab(false, TabInfoListener);
    }

    private void initView(){
        viewLoading = viewMain.findViewById(R.id.loading_request_pickup);
        scrollView = (EndlessStickyScrollView) viewMain.findViewById(R.id.scroll_view_movie);
        rcData = (RecyclerView) viewMain.findViewById(R.id.contentLayout);
        webview = (WebView) viewMain.findViewById(R.id.appvador_movies_new);
        // keep the view pager from taking touches meant for the player
        webview.setOnTouchListener(new View.OnTouchListener() {
            // Returning false lets the WebView still handle the touch. The cast means the host
            // activity must be GolfTop.
            public boolean onTouch(View v, MotionEvent event) {
                ((GolfTop)mContext).getViewPager().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // JavaScript stays off after setup. It is turned on only when the tab becomes visible or a
        // URL is loaded.
        webConfig.configTVWebForPlayVideo(mContext, webview);
        webConfig.configViewDisplayNextWebView(mContext, viewMain.findViewById(R.id.scroll_view_movie));
        webview.getSettings().setJavaScriptEnabled(false);
        scrollView.setScrollViewListener(this);

        // The grid does not scroll on its own, so the outer EndlessStickyScrollView scrolls
        // everything and can detect the bottom edge. Before API 21, ViewCompat is used for this.
        if (Build.VERSION.SDK_INT < 21) {
            ViewCompat.setNestedScrollingEnabled(rcData, false);
        } else {
            rcData.setNestedScrollingEnabled(false);
        }
        btnRotateMovie = (LinearLayout) viewMain.findViewById(R.id.ln_rotate_movie);
        btnRotateMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFullscreenWebView();
                trackFullScreenTVEvent();
            }
        });
    }

    /**
     * Two columns. Footer, ad and header rows take both spans (span 2), so only movie items sit
     * side by side in pairs.
     */
    private GridLayoutManager setForLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
                  {
                @Override
                public int getSpanSize(int position) {
                    return ( ( adapterFragmentGolfMovie.getItemViewType(position) ==
                                           AdapterFragmentGolfMovie.TYPEVIEW.FOOTER.ordinal() ) ||
                                  (adapterFragmentGolfMovie.getItemViewType(position) ==
                                           AdapterFragmentGolfMovie.TYPEVIEW.ADs.ordinal()) ||
                                  (adapterFragmentGolfMovie.getItemViewType(position) ==
                                           AdapterFragmentGolfMovie.TYPEVIEW.HEADER.ordinal())) ? 2 : 1;
                }
              });
        return gridLayoutManager;
    }

    /**
     * Waits for the next layout of the grid, so the adapter rows exist when the movie is picked.
     * The listener removes itself, so each call loads one URL. With nothing selected yet, the
     * first movie item is used.
     */
    protected void loadURlIntoWebView() {
        rcData.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (obItemMovie == null && adapterFragmentGolfMovie != null && adapterFragmentGolfMovie.getListAdapter().size() > 0) {
                    obItemMovie = adapterFragmentGolfMovie.getObItemDrillDisplayDetail(
                            adapterFragmentGolfMovie.getItemTypeIndex(0));
                }
                if (obItemMovie != null) {

                    // A movie with no license type cannot be played. It shows an error dialog and
                    // loads nothing.
                    if (obItemMovie.getLicense_type() == null || obItemMovie.getLicense_type().equals("")) {
                        MyDialog.showDialogCanNotOpenWebview(mContext, getString(R.string.error_can_open_webview));
                        removeOnGlobalLayoutListener(rcData, this);
                        return;
                    }
                    webview.getSettings().setJavaScriptEnabled(true);
                    // The URL is built from the program code, the license type and the login token
                    // read at this moment, so a new login is picked up on the next load.
                    webview.loadUrl(FragmentTVNavBar.objPlayVideoTV.getStringPlayVideo(obItemMovie.getProgram_code(), obItemMovie.getLicense_type(), Distance.getAuthTokenLogin(mContext)));
                    YgoLog.e(TAG, "url loaded for program: " + obItemMovie.getProgram_code());
                    YgoLog.d(TAG, "index: " + String.valueOf(currentIndexItemMoviePlaying));
                }
                YgoLog.d(TAG, "header user: " + webview.getSettings().getUserAgentString());
                removeOnGlobalLayoutListener(rcData, this);
            }
        });
    }

    /**
     * Only movie rows are highlighted. findViewHolderForAdapterPosition returns null for rows that
     * are not bound, so an off-screen row is skipped without error.
     */
    protected void changeThumbPlaying(boolean isSelect) {
        if( adapterFragmentGolfMovie.getItemViewType( currentIndexItemMoviePlaying) ==
                    AdapterFragmentGolfMovie.TYPEVIEW.ITEM.ordinal()) {

            RecyclerView.ViewHolder view = rcData.findViewHolderForAdapterPosition(currentIndexItemMoviePlaying);

            YgoLog.d(TAG, "current index : " + String.valueOf(currentIndexItemMoviePlaying));
            if (view != null) {
                if (view instanceof AdapterFragmentGolfMovie.ViewItem) {
                    ((AdapterFragmentGolfMovie.ViewItem) view).changePlayingThumb(isSelect);
                    YgoLog.d(TAG, "view is not null");
                }
            }
        }
    }

    /**
     * An empty grid means a first load, or a refresh that removed its views, so the whole adapter
     * list is rebuilt with ads. Otherwise only the new movies after index position are appended.
     */
    protected void setupGridLayout(int position) {
        if (rcData.getChildCount() == 0) {
            injectAdsViewForGrid();
        } else {
            addViewForGrid(position);
        }
        viewLoading.setVisibility(View.GONE);
    }

    /**
     * Builds the adapter list. j is the next output slot, i is the next movie and adIndex is the
     * next ad key. The first ad goes after two movies, and after that an ad fills every slot whose
     * index is a multiple of 5 while i ≤ 20.
     */
    private void injectAdsViewForGrid(){

        YgoLog.d(TAG, "show list: " + String.valueOf(mlstData.size()));
        ArrayList<HoleSCore> listFinal = new ArrayList<>();

        if (mContext == null) {
            return;
        }
        if ((mlstData != null) && mlstData.size() > 0) {

            // interleave movie items with ad slots; adIndex walks through dfpListKey
            int i = 0;
            int j = 0;
            int adIndex = 0;
            // The loop runs one step past the last movie so that a trailing ad slot can still be
            // placed. Example with 3 movies: movie0, movie1, ad(key0), movie2, and then the extra
            // closing ad(key1) added below.
            while (i <= mlstData.size()) {
                // This case covers slot 0, which always holds the first movie, and slots 5, 10, 15
                // and so on, which hold ads. With 20 movies, ads land at slots 2, 5, 10, 15, 20
                // and 25, which uses six keys.
                if (((j % 5) == 0) && (i <= 20)) {
                    if (j == 0) {
                        if (i < mlstData.size()) {
                            mlstData.get(i).setType(AdapterFragmentGolfMovie.TYPEVIEW.ITEM.ordinal());
                            listFinal.add(j, mlstData.get(i));
                        }
                        i = i + 1;
                    } else {
                        DFPConfig.DFPAdKey key = dfpListKey[adIndex];
                        HoleSCore obAds = new HoleSCore(key.getKey(), key.getAdSize(mContext));
                        obAds.setType(AdapterFragmentGolfMovie.TYPEVIEW.ADs.ordinal());
                        listFinal.add(j, obAds);
                        adIndex++;
                    }
                } else {
                    // The extra ad after the first two movies. adIndex == 0 makes this fire only
                    // once, at slot 2.
                    if (((j != 0) && (j % 2 == 0) && adIndex == 0)) {
                        DFPConfig.DFPAdKey key = dfpListKey[adIndex];
                        HoleSCore obAds = new HoleSCore(key.getKey(), key.getAdSize(mContext));
                        obAds.setType(AdapterFragmentGolfMovie.TYPEVIEW.ADs.ordinal());
                        listFinal.add(j, obAds);
                        adIndex++;
                    } else {
                        // Once every movie is placed, i still moves forward so the loop ends, but
                        // nothing is added.
                        if (i < mlstData.size()) {
                            mlstData.get(i).setType(AdapterFragmentGolfMovie.TYPEVIEW.ITEM.ordinal());
                            listFinal.add(j, mlstData.get(i));
                        }
                        i = i + 1;
                    }
                }

                j++;
            }


            // If fewer than 20 movies came and the list does not end in an ad, one more ad closes
            // it. In every other case, a load-more footer is added and paging is armed.
            if ((mlstData.size() < 20) && (listFinal.get(listFinal.size() - 1).getType()
                                                   != (AdapterFragmentGolfMovie.TYPEVIEW.ADs.ordinal()))) {
                DFPConfig.DFPAdKey key = dfpListKey[adIndex];
                HoleSCore obAds = new HoleSCore(key.getKey(), key.getAdSize(mContext));
                obAds.setType(AdapterFragmentGolfMovie.TYPEVIEW.ADs.ordinal());
                listFinal.add(listFinal.size(), obAds);
            } else {
                addLoadMoreView(listFinal);
            }

        }

        // A new adapter and layout manager replace the old ones. The span lookup reads
        // adapterFragmentGolfMovie, so it must be set before the manager is used.
        adapterFragmentGolfMovie = new AdapterFragmentGolfMovie(mContext, listFinal, this);
        adapterFragmentGolfMovie.setShowAd(true);
        rcData.setLayoutManager(setForLayoutManager());
        rcData.setAdapter(adapterFragmentGolfMovie);
    }

    /**
     * The bottom is reached when the last child's bottom equals the viewport height plus scrollY.
     * checkLoadMore works once: it is cleared before the request and set again only when a new
     * footer is added.
     */
    @Override
    public void onScrollChanged(EndlessStickyScrollView _scrollView, int x, int y, int oldx, int oldy) {
        if ((_scrollView.getChildAt(_scrollView.getChildCount() - 1).getBottom()
                    - (_scrollView.getHeight() + _scrollView.getScrollY())) == 0) { // bottom edge
            if (checkLoadMore) {
                checkLoadMore = false;
                // display Loading view when start loading more
                if (adapterFragmentGolfMovie != null) {
                    adapterFragmentGolfMovie.showProgress();
                }
                // Asks for the next page as a load-more request, not a refresh.
                getContentOfListMovies(false, true, ListMovieListener);
            }
        }
    }

    /**
     * Base version that only logs. Where it is overridden, the result goes to the given listener.
     */
    public void getContentOfListMovies(final boolean refresh, final boolean isLoadMore
            , final ServiceListener<String> mTempListener) {
        YgoLog.d(TAG, "getContentOfListMovies parent");
    }

    /**
     * Base version that only logs. Its listener decides whether the movie list is loaded as well.
     */
    public void getMovieCustomTab(final boolean refresh, final ServiceListener<ObCustomMovieTab> mTempListener) {
        YgoLog.d(TAG, "getMovieCustomTab parent");
    }

    public void trackFullScreenTVEvent() {
        YgoLog.d(TAG, "trackFullScreenTVEvent parent");
    }

    /**
     * Updates only the tab label and the program id, without reloading the list. onResume uses it
     * when no notification update is due.
     */
    ServiceListener<ObCustomMovieTab> TabInfoWithoutListDataListener = new ServiceListener<ObCustomMovieTab>() {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(ObCustomMovieTab obCustomMovieTab) {
            YgoLog.d(TAG, String.valueOf(obCustomMovieTab.getProgram_id()));
            String ja = "";
            String en = "";
            // Despite their names, ja holds the title and en holds the subtitle, both in Japanese
            // or both in English depending on the device language.
            if (Locale.getDefault().getLanguage().equals("ja")) {
                ja = obCustomMovieTab.getTitle().getJa();
                en = obCustomMovieTab.getSubtitle().getJa();
            } else {
                ja = obCustomMovieTab.getTitle().getEn();
                en = obCustomMovieTab.getSubtitle().getEn();
            }
                nameTitle = FragmentTVNavBar.objPlayVideoTV.handleTextLength(ja, en);
                FragmentTVNavBar.objTabCustomTV.setTextForTabAtIndex(tabIndex, nameTitle);
                STR_ID_LOAD_CONTENT_MOVIE = obCustomMovieTab.getProgram_id();

        }

        @Override
        public void onError(Constant.ErrorServer error) {
            YgoLog.d(TAG, "error");
            if (error == Constant.ErrorServer.ERROR_E0105) {
                GolfTop.myDialog.showMessageDialogToken();
            }
        }
    };

    /**
     * Like the listener above, but once the program id is stored it also asks for the movie list.
     * It passes the fragment's refresh field, not the value given to getMovieCustomTab. Any
     * failure in this chain is logged and ignored.
     */
    ServiceListener<ObCustomMovieTab> TabInfoListener = new ServiceListener<ObCustomMovieTab>() {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(ObCustomMovieTab obCustomMovieTab) {
            try {
                YgoLog.d(TAG, String.valueOf(obCustomMovieTab.getProgram_id()));
                String ja = "";
                String en = "";
                if (Locale.getDefault().getLanguage().equals("ja")) {
                    ja = obCustomMovieTab.getTitle().getJa();
                    en = obCustomMovieTab.getSubtitle().getJa();
                } else {
                    ja = obCustomMovieTab.getTitle().getEn();
                    en = obCustomMovieTab.getSubtitle().getEn();
                }
                    nameTitle = FragmentTVNavBar.objPlayVideoTV.handleTextLength(ja, en);
                    FragmentTVNavBar.objTabCustomTV.setTextForTabAtIndex(tabIndex, nameTitle);
                    STR_ID_LOAD_CONTENT_MOVIE = obCustomMovieTab.getProgram_id();
                    getContentOfListMovies(refresh, false, ListMovieListener);
            }catch (Exception ex){
                YgoLog.d(TAG, "error TabInfoListener");
            }
        }

        // Error E0105 opens the token dialog, and a connection error shows the no-network toast.
        // Other errors are only logged.
        @Override
        public void onError(Constant.ErrorServer error) {
            YgoLog.d(TAG, "error");
            if (error == Constant.ErrorServer.ERROR_E0105) {
                GolfTop.myDialog.showMessageDialogToken();
            } else if (error == Constant.ErrorServer.ERROR_CONNECT) {
                Utils.ToastNoNetwork(mContext);
            }
        }
    };

    /**
     * Receives one page of movies as JSON. Every path hides the loading view or stops the swipe
     * spinner, so the screen does not stay busy.
     */
    ServiceListener<String> ListMovieListener = new ServiceListener<String>() {
        @Override
        public void onError(Constant.ErrorServer error) {
            if (error == Constant.ErrorServer.ERROR_E0105) {
                GolfTop.myDialog.showMessageDialogToken();
            } else if (error == Constant.ErrorServer.ERROR_CONNECT) {
                Utils.ToastNoNetwork(mContext);
            }
            viewLoading.setVisibility(View.GONE);
            mSwipeRefreshHelper.onPause();
        }

        @Override
        public void onPreExecute() {
            // Reads the fragment's refresh and isLoadMore fields, which are reset at the end of
            // onPostExecute. The full-screen loader appears only on a plain first load.
            if ((!refresh) && (!isLoadMore)){
                viewLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPostExecute(String arrraySortingData) {

            // An empty reply ends loading without marking the tab as loaded, so onActivityCreated
            // can try again later.
            if (!StringUtil.isJsonHasValue(arrraySortingData)) {
                viewLoading.setVisibility(View.GONE);
                mSwipeRefreshHelper.onPause();
                return;
            }

            mIsAlreadyLoad = true;

            if (mlstData == null) {
                mlstData = new ArrayList<HoleSCore>();
            }

            Gson gson = new GsonBuilder().serializeNulls().create();

            ObMovie obMovie = gson.fromJson(arrraySortingData, ObMovie.class);

            if ((obMovie != null) && (obMovie.getList() != null) && (obMovie.getList().size() > 0)) {

                // n is the index of the last movie held before this page, so addViewForGrid starts
                // at n+1. Example: 20 held and 20 new gives n = 19, and movies 20–39 are appended.
                int n = mlstData.size() - 1;
                mlstData.addAll(obMovie.getList());
                if (refresh) {
                    // Removing the child views makes setupGridLayout take the full rebuild path.
                    rcData.removeAllViews();
                }
                setupGridLayout(n);
                mCurrentPage += 1;

                // handle play video first
                if (refresh) {
                    // A refresh plays the first movie item of the rebuilt list.
                    obItemMovie = adapterFragmentGolfMovie.getObItemDrillDisplayDetail(adapterFragmentGolfMovie.getItemTypeIndex(0));
                    loadURlIntoWebView();
                } else {
                    // Other loads start the player only for the visible tab whose WebView has not
                    // loaded yet.
                    if (getUserVisibleHint()) {
                        if (!webConfig.getIsLoaded()) {
                            loadURlIntoWebView();
                            setThumbDefault(currentIndexItemMoviePlaying);
                        }
                    }
                }
                // After a first load or refresh, the highlight goes to the first movie. After
                // load-more, it stays on the movie that is playing.
                if(!isLoadMore) {
                    if (adapterFragmentGolfMovie != null) {
                        setThumbDefault(adapterFragmentGolfMovie.getItemTypeIndex(0));
                    }
                }else {
                    setThumbDefault(currentIndexItemMoviePlaying);
                }
                // A tab loading in the background shows or hides its notification badge according
                // to the preference for prefKey.
                if(!(isVisibleToUser)){

                    FragmentTVNavBar.objTabCustomTV.showHideNotificationTab(tabIndex, NotificationPreference.isShowNotifByPrefKey(prefKey));
                }

            } else {
                viewLoading.setVisibility(View.GONE);
            }

            mSwipeRefreshHelper.onPause();
            refresh = false;
            isLoadMore = false;
        }
    };

    /**
     * Puts a footer row at the end of the given list and arms checkLoadMore for the next
     * bottom-edge scroll.
     */
    private void addLoadMoreView(final ArrayList<HoleSCore> m_listFinal) {
            HoleSCore obFooter = new HoleSCore();
            obFooter.setType(AdapterFragmentGolfMovie.TYPEVIEW.FOOTER.ordinal());
            m_listFinal.add(m_listFinal.size(), obFooter);
        checkLoadMore = true;
    }

    /**
     * Only appends. The old footer is removed, and each new movie is added as a plain item with no
     * ads, starting at the current end of the adapter list.
     */
    private void addViewForGrid(int position) {

        if ((mlstData != null) && mlstData.size() > 0) {

            adapterFragmentGolfMovie.removeFooter();
            int first = adapterFragmentGolfMovie.getListAdapter().size();
            int current = first;

            for (int i = position + 1; i < mlstData.size(); i++) {

                HoleSCore obAds = mlstData.get(i);
                obAds.setType(AdapterFragmentGolfMovie.TYPEVIEW.ITEM.ordinal());
                adapterFragmentGolfMovie.addNewItem(current, obAds);
                current++;
            }

            // A multiple of LIMIT means the last page was full, so more may exist. Example: 40
            // movies add a footer, while 35 do not, which ends paging.
            if ((mlstData.size() % LIMIT) == 0) {
                ArrayList<HoleSCore> listData = adapterFragmentGolfMovie.getListAdapter();
                addLoadMoreView(listData);
            }
            // Scrolls to where the new movies begin.
            rcData.scrollToPosition(first);
        }
    }

    public void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /**
     * Removes the highlight from the old movie, finds the tapped movie's adapter position,
     * highlights it and loads its URL. The URL is loaded after the next layout.
     */
    @Override
    public void OnPlayVideoGolfMovie(HoleSCore m_obItemMovie) {
        YgoLog.d(TAG, "OnClick Item parent");
        obItemMovie = m_obItemMovie;
        if (currentIndexItemMoviePlaying > -1) {
            changeThumbPlaying(false);
        }

        currentIndexItemMoviePlaying = adapterFragmentGolfMovie.getIndexItem(obItemMovie);
        YgoLog.d(TAG, "index onClick:  " + String.valueOf(currentIndexItemMoviePlaying));

        changeThumbPlaying(true);

        loadURlIntoWebView();
    }

    /**
     * Waits for the next layout so the row's view holder exists. It then records index as the
     * playing position and highlights it once.
     */
    private void setThumbDefault(final int index){
        rcData.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                currentIndexItemMoviePlaying = index;
                changeThumbPlaying(true);
                removeOnGlobalLayoutListener(rcData, this);
            }
        });
    }

    /**
     * Pauses the page and the swipe spinner, and stops orientation tracking while the fragment is
     * in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        webConfig.onPauseWebView(webview);
        mSwipeRefreshHelper.onPause();
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        YgoLog.d(TAG, "ON PAUSE");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Runs when the landscape screen closes. Orientation tracking comes back, and the shared
     * WebView is reattached under the scroll view's parent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (orientationEventListener != null && orientationEventListener.canDetectOrientation() == true) {
            YgoLog.e(TAG, "Can DetectOrientation");
            orientationEventListener.enable();
        }

        // put the web view back after the landscape screen
        ViewGroup landParentVG = (ViewGroup) scrollView.getParent();
        if (landParentVG != null && webview != null) {
            YgoLog.e("dev", "add landscape wv");
            ViewGroup webParentVG = (ViewGroup) webview.getParent();
            // A view can have only one parent, and addView throws if the WebView is still attached
            // elsewhere, so it is detached first.
            if (webParentVG != null) {
                webParentVG.removeView(webview);
            }
            landParentVG.addView(webview);
        }

        // Settings are applied again because the WebView was used by the landscape screen. The
        // page is resumed only if it had loaded.
        webConfig.configTVWebForPlayVideo(mContext, webview);
        if(webConfig!=null && webConfig.getIsLoaded())
            webConfig.onResumeWebView(webview);
        webview.onResume();
    }

    /**
     * Orientation tracking restarts even for a hidden tab, but the listener ignores angles until
     * the tab is visible. The rest runs only for the visible tab.
     */
    @Override
    public void onResume() {
        super.onResume();
        YgoLog.d(TAG, "ON RESUME");

        if (orientationEventListener != null) {
            orientationEventListener.enable();
        }

        if(!getUserVisibleHint()){
            YgoLog.e("", getClass().getSimpleName() + " resume but no visible");
            return;
        }

        if(webConfig!=null && webConfig.getIsLoaded()) {
            webConfig.configTVWebForPlayVideo(mContext, webview);
            webConfig.onResumeWebView(webview);
        }

        // A different login token makes the old page invalid. The WebView is blanked and marked
        // not loaded, so the next load builds a URL with the new token.
        if (!token.equals(Distance.getAuthTokenLogin(mContext))) {
            webview.loadUrl("about:blank");
            webConfig.setIsLoaded(false);
            token = Distance.getAuthTokenLogin(mContext);
        }
        // When a notification update is due, the tab info and the list are reloaded and the
        // interval restarts. Otherwise only the tab title and program id are refreshed.
        if (NotificationPreference.isUpdateNotification()) {
            getMovieCustomTab(false, TabInfoListener);
            NotificationPreference.updateNotificationInterval();
        }else{
            getMovieCustomTab(false, TabInfoWithoutListDataListener);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        YgoLog.d(TAG, "onDetach");
    }

    /**
     * The listener is dropped before the WebView is destroyed and the view drawables are released.
     * A garbage collection is then requested.
     */
    @Override
    public void onDestroy() {
        if (orientationEventListener != null) {
            orientationEventListener.disable();
            orientationEventListener = null;
        }
        YgoLog.d(TAG, "onDestroy");
        webConfig.onDestroyWebView(webview);
        MemoryExcetion.unbindDrawables(viewMain);
        System.gc();
        super.onDestroy();
    }
    /**
     * With no network, a toast is shown and the player is hidden. Otherwise the player is shown
     * and tab info is requested with refresh set to true, which leads on to the list.
     */
    @Override
    public void onStartRefresh() {
        super.onStartRefresh();
        if(!NetworkUtils.isNetworkAvailable(mContext)){
            Utils.ToastNoNetwork(mContext);
            webview.setVisibility(View.INVISIBLE);
            return;
        }
        webview.setVisibility(View.VISIBLE);
        getMovieCustomTab(true, TabInfoListener);
    }
}

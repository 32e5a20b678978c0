/*
 * Shows the live-video tab of the TV section: it fetches the tab title and the live program list,
 * picks one program and plays its URL in an embedded WebView, and offers a row that opens a web
 * page outside the app. getTitleTab fires two service calls whose listeners set the tab text and
 * fill mlstData, after which updateData chooses obItemMovie and loadURlIntoWebView loads it, but
 * only while the tab is visible. Visibility and lifecycle callbacks pause and resume the WebView,
 * its JavaScript and the ad views, and use webConfig's loaded flag to choose between a fresh load
 * and a resume. Turning to landscape with auto-rotate on, or tapping the rotate row, hands the
 * same WebView to a fullscreen activity, and onActivityResult puts it back into this layout.
 */
package com.nordatra.golf.Fragments.tv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatra.BaseConfig.BaseFragment;
import com.nordatra.golf.Constant;
import com.nordatra.golf.DFPAds.DFPConfig;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.LandscapeBrowserAct;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.exceptions.MemoryExcetion;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.object.ObCustomMovieTab;
import com.nordatra.golf.object.ObItemLiveMovie;
import com.nordatra.golf.object.ObLiveMovie;
import com.nordatra.golf.object.WebviewSingleton;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.StringUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.WebConfig;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.view.EndlessScrollView;
import com.google.gson.GsonBuilder;

import io.repro.android.Repro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentLive extends BaseFragment implements View.OnClickListener {

    public final String TAG = this.getClass().getSimpleName();

    /**
     * Shared by newInstance, so repeated calls return the same fragment object rather than a new
     * one.
     */
    private static FragmentLive singleInstance = null;

    /**
     * Position of the live tab in Constant.TAB_INDEX_TV, used to rewrite that tab's label once the
     * title arrives.
     */
    private int tabIndex;
    /**
     * Set to true after the first response that carries JSON data; onResume only refetches when it
     * is true, and onActivityCreated only fetches when it is false.
     */
    protected boolean mIsAlreadyLoad = false;
    protected ArrayList<ObItemLiveMovie> mlstData;
    /**
     * Program currently shown; stays null until updateData runs, and loadURlIntoWebView loads
     * nothing while it is null.
     */
    protected ObItemLiveMovie obItemMovie = null;
    LinearLayout contentLayoutAds1, contentLayoutAds2;
    private View viewLoading;
    View dividerAds;
    LinearLayout lnWebPage;
    protected String nameTitle;

    private TextView programNameTv;

    private WebConfig webConfig;
    private OrientationEventListener orientationEventListener;

    private WebView webview;

    protected Context mContext;
    protected String token;
    private String memberStatus;
    private static final String PurchaseStatus = "4";
    private String jComUser = "GN008";
    private String skyUser = "GN007";

    private EndlessScrollView scrollView;
    private CustomDFPView dfpLiveVideo1 = null;
    private CustomDFPView dfpLiveVideo2 = null;
    /**
     * Mirrors the last setUserVisibleHint value so the orientation listener ignores rotations
     * while another tab is on screen.
     */
    private boolean _isVisibleToUser = false;
    private View viewMain;
    protected DFPConfig.DFPAdKey[] dfpListKey;

    public FragmentLive() {
    }

    /**
     * Lazily creates the shared instance on the first call and returns that same object on every
     * later call.
     */
    public static FragmentLive newInstance() {
        if (singleInstance == null) {
            singleInstance = new FragmentLive();
        }
        return singleInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize WebConfig
        webConfig = new WebConfig();

        service = GolfApplication.getService();
        // Remembered so onResume can detect a login or logout by comparing it with the current
        // token.
        token = Distance.getAuthTokenLogin(mContext);
        memberStatus = Distance.getMemberType(mContext);
        // indexOf gives -1 if LIVE_TAB is not in TAB_INDEX_TV.
        tabIndex = Constant.TAB_INDEX_TV.indexOf(Constant.LIVE_TAB);

        // Check rotation video
        orientationEventListener = new OrientationEventListener(mContext, SensorManager.SENSOR_DELAY_NORMAL) {
            @SuppressLint({"WrongConstant", "InlinedApi"})
            @Override
            public void onOrientationChanged(int orientation) {

                if (!_isVisibleToUser) {
                    return;
                }

                // Portrait
                if ((orientation < 45 || orientation >= 315)) {

                } else if ((orientation >= 45 && orientation < 135)) {    // Landscape
                    // Auto-rotate must be switched on (value 1); with rotation locked, tilting to
                    // 90 degrees does not open fullscreen.
                    if (Settings.System.getInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                        openFullscreenWebView();
                    }
                } else if ((orientation >= 135 && orientation < 225)) {

                } else if ((orientation >= 225 && orientation < 315)) { // Landscape
                    if (Settings.System.getInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                        openFullscreenWebView();
                    }
                }
            }
        };

        // On devices without a usable sensor the listener is dropped to null, which is why every
        // later use checks for null first.
        if (orientationEventListener.canDetectOrientation()) {
            YgoLog.e(TAG, "Can DetectOrientation");
            orientationEventListener.enable();
        } else {
            orientationEventListener = null;
            YgoLog.e(TAG, "Can't DetectOrientation");
        }
    }

    /**
     * Switches the video to fullscreen by moving the live WebView into LandscapeBrowserAct.
     */
    public void openFullscreenWebView() {
        // Disabling first stops further orientation callbacks from starting the activity again
        // while the delay is pending; onActivityResult turns the listener back on.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }

        // short delay before opening fullscreen
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Handle Webview Completely
                    webConfig.onPauseWebView(webview);
                    webview.onPause();
                    webview.getSettings().setJavaScriptEnabled(false);

                    // Send WebView for Activity Fullscreen
                    WebviewSingleton.getInstance();
                    WebviewSingleton.setWebview(webview);
                    Intent intent = new Intent(mContext, LandscapeBrowserAct.class);
                    // Request code 0 is not checked in onActivityResult; any return runs the same
                    // restore steps.
                    startActivityForResult(intent, 0);
                } catch (Exception e) {
                    YgoLog.e(TAG, "Exception when load web view...", e);
                }
            }
        }, 300);    // 300ms
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        YgoLog.d(TAG, "onAttach");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        YgoLog.e(TAG, "isVisibleToUser: " + String.valueOf(isVisibleToUser));

        super.setUserVisibleHint(isVisibleToUser);

        _isVisibleToUser = isVisibleToUser;

        // Check view isVisible
        if (isVisibleToUser && getView() != null) {

            webview.getSettings().setJavaScriptEnabled(true);
            webview.onResume();

            // Get member type
            memberStatus = Distance.getMemberType(mContext);

            if (!webConfig.getIsLoaded()) {
                // Load URL into webview
                loadURlIntoWebView();
            } else {
                webConfig.onResumeWebView(webview);
            }

            // Reload DFP Ads
            if (this.dfpLiveVideo1 != null) {
                this.dfpLiveVideo1.resume();
            }
            if (this.dfpLiveVideo2 != null) {
                this.dfpLiveVideo2.resume();
            }
        }

        // Remove Webview completely
        if (!isVisibleToUser) {
            if (this.dfpLiveVideo1 != null) {
                this.dfpLiveVideo1.pause();
            }
            if (this.dfpLiveVideo2 != null) {
                this.dfpLiveVideo2.pause();
            }

            if (webConfig != null && webConfig.getIsLoaded()) {
                webConfig.onPauseWebView(webview);
            }

            if (webview != null) {
                webview.getSettings().setJavaScriptEnabled(false);
                webview.onPause();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (orientationEventListener != null && orientationEventListener.canDetectOrientation()) {
            YgoLog.e(TAG, "Can DetectOrientation");
            orientationEventListener.enable();
        }

        // The WebView is re-added to the RelativeLayout that holds scrollView, not to its first
        // container.
        final RelativeLayout parent = (RelativeLayout) scrollView.getParent();

        if (parent != null && webview != null) {
            YgoLog.e("landscape", "add landscape wv");
            // A View can only have one parent, and addView throws IllegalStateException otherwise,
            // so it is first detached from whatever held it in fullscreen.
            if ((ViewGroup) webview.getParent() != null) {
                ((ViewGroup) webview.getParent()).removeView(webview);
            }
            parent.addView(webview);
        }

        //Config TV Web
        webConfig.configTVWebForPlayVideo(mContext, webview);
        if (webConfig != null && webConfig.getIsLoaded()) {
            webConfig.onResumeWebView(webview);
        }
        webview.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewMain = inflater.inflate(R.layout.fragment_live, container, false);
        initView();
        // Sets up pull-to-refresh on the inflated layout; a pull lands in onStartRefresh.
        initSwipeRefreshLayout(viewMain, R.id.pullToRefresh_live);
        return viewMain;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Read before the network check, so the ad keys are set even when offline.
        dfpListKey = DFPConfig.getDFPLiveListKey();

        // Offline, the WebView is hidden and nothing is requested; onStartRefresh shows it again
        // once the network is back.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            webview.setVisibility(View.INVISIBLE);
            return;
        } else if (!mIsAlreadyLoad) {
            getTitleTab();
        }

    }

    /**
     * Handles the tab-title response: picks the Japanese title and subtitle when the default
     * locale language is "ja" and the English ones otherwise, shortens them with handleTextLength
     * and writes the result onto the tab at tabIndex.
     */
    ServiceListener<ObCustomMovieTab> TabInfoListener = new ServiceListener<ObCustomMovieTab>() {

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(ObCustomMovieTab locationInfoResult) {
            YgoLog.d(TAG, String.valueOf(locationInfoResult.getProgram_id()));
            String title, subTitle;
            if (Locale.getDefault().getLanguage().equals("ja")) {
                title = locationInfoResult.getTitle().getJa();
                subTitle = locationInfoResult.getSubtitle().getJa();
            } else {
                title = locationInfoResult.getTitle().getEn();
                subTitle = locationInfoResult.getSubtitle().getEn();
            }
            nameTitle = FragmentTVNavBar.objPlayVideoTV.handleTextLength(title, subTitle);
            FragmentTVNavBar.objTabCustomTV.setTextForTabAtIndex(tabIndex, nameTitle);
        }

        @Override
        public void onError(Constant.ErrorServer error) {
            YgoLog.d(TAG, "error");

            // E0105 shows the token dialog; a connection error shows a no-network toast; other
            // errors are only logged.
            if (error == Constant.ErrorServer.ERROR_E0105) {
                GolfTop.myDialog.showMessageDialogToken();
            } else if (error == Constant.ErrorServer.ERROR_CONNECT) {
                Utils.ToastNoNetwork(mContext);

            }
        }
    };

    /**
     * Starts both requests one after the other without waiting, so the title and the live list can
     * arrive in either order.
     */
    public void getTitleTab() {
        service.getObLive(mContext, TabInfoListener);
        getLiveContentApi();

    }

    public void getLiveContentApi() {
    	YgoLog.d(TAG, "getLiveContentApi parent");
    	service.getLiveGroupDetailForMovie(mContext, ListLiveListener);
    }

    /**
     * Handles the live-list response. An empty or non-JSON body hides the loading view and the
     * whole scroll view; a JSON body marks the tab as loaded and stops the refresh spinner.
     */
    ServiceListener<String> ListLiveListener = new ServiceListener<String>() {

        @Override
        public void onPreExecute() {
            viewLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(String result) {
            if (!StringUtil.isJsonHasValue(result)) {
                viewLoading.setVisibility(View.GONE);
                mSwipeRefreshHelper.onPause();
                scrollView.setVisibility(View.GONE);
            } else {
            	mIsAlreadyLoad = true;
            	// Each fetch with live items replaces the list contents.
            	// updateData scans from the start.
            	if (mlstData == null) {
            		mlstData = new ArrayList<ObItemLiveMovie>();
            	}

                // serializeNulls only affects writing JSON; here Gson reads the body into
                // ObLiveMovie.
                ObLiveMovie mObItemMovie = new GsonBuilder()
                        .serializeNulls()
                        .create().fromJson(result, ObLiveMovie.class);

                // A null or empty list leaves mlstData as it was, so updateData always sees at
                // least one item.
                if (mObItemMovie != null && mObItemMovie.getList() != null
                && mObItemMovie.getList().size() > 0) {
                	mlstData.clear();
                	mlstData.addAll(mObItemMovie.getList());
                    // updateData writes to views and starts a load, so it is skipped when the
                    // fragment is no longer attached.
                    if (isAdded()) {
                        updateData();
                    }
                } else {
                    // No live list: load the web view anyway
                	loadURlIntoWebView();
                }

                viewLoading.setVisibility(View.GONE);
                mSwipeRefreshHelper.onPause();
            }
        }

        @Override
        public void onError(Constant.ErrorServer error) {
            YgoLog.e(TAG, "Live err= " + error);
            if (error == Constant.ErrorServer.ERROR_E0105) {
                GolfTop.myDialog.showMessageDialogToken();
            } else if (error == Constant.ErrorServer.ERROR_CONNECT) {
                Utils.ToastNoNetwork(mContext);
            }
            viewLoading.setVisibility(View.GONE);
            mSwipeRefreshHelper.onPause();
            scrollView.setVisibility(View.GONE);
        }
    };

    private void initView() {

        // initView
        viewLoading = viewMain.findViewById(R.id.loading_request_live);
        webview = (WebView) viewMain.findViewById(R.id.appvador_movies);
        // Stops the ViewPager from intercepting touches that start on the video, so horizontal
        // drags stay inside the WebView instead of switching tabs. Returning false lets the
        // WebView still handle the event. The cast requires the host activity to be GolfTop.
        webview.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View arg0, MotionEvent arg1) {
                ((GolfTop) mContext).getViewPager().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        //Config TV WebView
        webConfig.configTVWebForPlayVideo(mContext, webview);

        // Init Content View Display Others Web View
        webConfig.configViewDisplayNextWebView(mContext, viewMain.findViewById(R.id.scroll_view_movie));

        scrollView = (EndlessScrollView) viewMain.findViewById(R.id.scroll_view_movie);

        // Program name
        programNameTv = (TextView) viewMain.findViewById(R.id.program_name);

        // Layout DFP
        contentLayoutAds1 = (LinearLayout) viewMain.findViewById(R.id.ads_layout_live_1);
        contentLayoutAds2 = (LinearLayout) viewMain.findViewById(R.id.ads_layout_live_2);

        // view repro live
        lnWebPage = (LinearLayout) viewMain.findViewById(R.id.ln_live_tab_web_page);
        lnWebPage.setOnClickListener(this);
        dividerAds = viewMain.findViewById(R.id.divider);

        // Rotate Movie
        LinearLayout lnRotate = viewMain.findViewById(R.id.ln_rotate_movie);
        lnRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFullscreenWebView();
                Repro.track("Tap_FullScreen_Live");
            }
        });

        // JavaScript stays off until setUserVisibleHint or loadURlIntoWebView enables it for a
        // visible tab.
        webview.getSettings().setJavaScriptEnabled(false);
    }

    /**
     * Builds the live URL from the selected program's code, PurchaseStatus and the current auth
     * token, then loads it.
     */
    protected void loadURlIntoWebView() {

        // Hidden tabs never load; the load happens later through setUserVisibleHint when the tab
        // is shown.
        if (!getUserVisibleHint()) {
            YgoLog.d("", "Live Tab is invisible.");
            return;
        }

        String url;

        if (obItemMovie != null) {
            webview.getSettings().setJavaScriptEnabled(true);

            url = FragmentTVNavBar.objPlayVideoTV.getStringLiveVideo(obItemMovie.getProgram_code(),
                    PurchaseStatus, Distance.getAuthTokenLogin(mContext));
            YgoLog.e(TAG, "url: live video url loaded");
            webview.loadUrl(url);
        }
        YgoLog.d(TAG, "header user: " + webview.getSettings().getUserAgentString());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Handle Webview Un-complete
        webConfig.onPauseWebView(webview);

        mSwipeRefreshHelper.onPause();

        // Turned off so rotating while the fragment is paused cannot open fullscreen; onResume
        // turns it back on.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }

        YgoLog.d(TAG, "ON PAUSE");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        YgoLog.d(TAG, "ON RESUME");

        if (orientationEventListener != null) {
            orientationEventListener.enable();
        }

        if (!getUserVisibleHint()) {
            return;
        }

        // Resumes the existing page only if one was loaded; otherwise the load comes from the
        // fetch below.
        if (webConfig != null && webConfig.getIsLoaded()) {
            webConfig.configTVWebForPlayVideo(mContext, webview);
            webConfig.onResumeWebView(webview);
        }
        // A different token means the user logged in or out: the page is blanked and marked not
        // loaded so the next load builds a URL with the new token.
        if (!token.equals(Distance.getAuthTokenLogin(mContext))) {
            webview.loadUrl("about:blank");
            webConfig.setIsLoaded(false);
            token = Distance.getAuthTokenLogin(mContext);
        }

        // Refetching runs updateData again, which is what reloads the URL after a token change.
        if (mIsAlreadyLoad) {
            getTitleTab();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        YgoLog.d(TAG, "onDetach");
    }

    @Override
    public void onDestroy() {
        YgoLog.d(TAG, "onDestroy");

        // Nulling it stops any later lifecycle call from re-enabling the sensor listener.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
            orientationEventListener = null;
        }

        webConfig.onDestroyWebView(webview);

        // The view hierarchy's drawables are released before garbage collection is requested and
        // the fragment is torn down.
        MemoryExcetion.unbindDrawables(viewMain);
        System.gc();
        super.onDestroy();

    }

    @Override
    public void onStartRefresh() {

        super.onStartRefresh();

        // Mirrors onActivityCreated, but also shows a toast, and re-shows the WebView when the
        // network is available.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            Utils.ToastNoNetwork(mContext);
            webview.setVisibility(View.INVISIBLE);
            return;
        } else {
            webview.setVisibility(View.VISIBLE);
            getTitleTab();
        }
    }

    /**
     * Receives the one-time login response, reads the "onetime_login_url" field from its JSON body
     * and opens it with ACTION_VIEW. If reading or parsing fails, nothing is opened.
     */
    ServiceListener<ResponseBody> OneLoginListener = new ServiceListener<ResponseBody>() {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(ResponseBody result) {
            try {
                JSONObject jsonRootObject = new JSONObject(result.string().toString());
                YgoLog.d(TAG, "onetime login url received");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(jsonRootObject.getString("onetime_login_url")));
                startActivity(intent);
            } catch (JSONException | IOException e) {
            }
        }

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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ln_live_tab_web_page:
                Repro.track("Tap_LiveTab_SPWeb");
                YgoLog.e(TAG, "Before Token");
                // A logged-in user gets a one-time login URL first so the page opens signed in,
                // and the result goes to OneLoginListener; a guest opens the plain page URL
                // directly.
                if (!GuestUser.isUserGuest(mContext)) {
                    token = Distance.getAuthTokenLogin(mContext);
                    YgoLog.e(TAG, "Get new Token");
                    service.getOnetimeLoginUrl(mContext, token, Constant.URL_LIVE_TAB_WEB, OneLoginListener);
                } else {
                    Intent it = new Intent(Intent.ACTION_VIEW);
                    it.setData(Uri.parse(Constant.URL_LIVE_TAB_WEB));
                    startActivity(it);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Chooses the program to show: the first item whose display start and end times pass
     * DateUtil.isBetweenDates, or the first item if none pass. For example, with items A, B, C
     * where only B and C pass, B is chosen; if none pass, A is. The caller guarantees that
     * mlstData is not empty.
     */
    private void updateData() {
        obItemMovie = mlstData.get(0);

        for (ObItemLiveMovie obj: mlstData) {
            if (DateUtil.isBetweenDates(DateUtil.pareStringToJPDateFormat(obj.getDisplay_start_datetime(),
                    "yyyy-MM-dd HH:mm:ss"), DateUtil.pareStringToJPDateFormat(obj.getDisplay_end_datetime(),
                    "yyyy-MM-dd HH:mm:ss"))) {
                obItemMovie = obj;
                break;
            }
        }

        // Update program name
        programNameTv.setText(obItemMovie.getProgram_name());

        // Load URL
        loadURlIntoWebView();
    }
}

/*
 * Shows the campaign web page from Constant.URL_CAMPAIN_FRAGMENT in a WebView under a
 * pull-to-refresh layout, with an ad slot filled by LoadFive. The page and the ad load only while
 * the fragment is the visible tab and its view exists; setUserVisibleHint, onResume and
 * loadWebView all test that pair, and each fresh load first wipes history, cache and cookies. The
 * isFinishPage flag is shared between the WebViewClient and loadWebView: it drops to false when a
 * page starts and rises to true when it finishes, after which links open outside the view and
 * loadWebView no longer loads. configWebView runs from onActivityCreated and must come before any
 * load because it installs both clients, and MyChromeClient lays HTML5 fullscreen video over the
 * activity window.
 */
package com.nordatra.golf.Fragments.tv;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.browser.customtabs.CustomTabsIntent;

import com.nordatra.BaseConfig.BaseFragment;
import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfBrowserAct;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.reserver_plan.Object.LoadFive;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;

import io.repro.android.Repro;

public class FragmentCampain extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "FragmentCampain";
    private View viewMain;
    private WebView webView;
    private LinearLayout mForward, mBack;
    // ############## Interface Callback Web Chrome Video HTML ############
    private View mCustomView;
    private FrameLayout mCustomViewContainer;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private MyChromeClient myChromeClient;
    // ################### End #############################
    private RelativeLayout mContentView;
    private Context context;
    public static final String URL_KEY = "browser_url";
    /**
     * Login auth token, read in onCreate through Distance; an empty string until then.
     */
    private String authen = "";
    /**
     * False from onPageStarted until onPageFinished; while false, navigations stay inside the view
     * and loadWebView may load the campaign URL, and once true both behave the other way.
     */
    boolean isFinishPage = false;
    FrameLayout mProgressBar, mFiveAdsView;

    public static FragmentCampain newInstance() {
        Bundle bundle = new Bundle();
        FragmentCampain fragment = new FragmentCampain();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is kept as the context; shouldOverrideUrlLoading casts it to GolfTop
        // to launch a Custom Tab, so that path expects a GolfTop host.
        context = getActivity();
        authen = Distance.getAuthTokenLogin(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewMain = inflater.inflate(R.layout.fragment_campain, container, false);
        webView = viewMain.findViewById(R.id.description_web);
        mProgressBar = viewMain.findViewById(R.id.progress);
        mFiveAdsView = viewMain.findViewById(R.id.fiveAds);
        // Sets up the pull-to-refresh layout whose helper, mSwipeRefreshHelper, is paused in
        // onPause and again each time a page finishes.
        initSwipeRefreshLayout(viewMain, R.id.pullToRefresh_campaign);
        return viewMain;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        configWebView();
        // configWebView turns JavaScript on, so it is switched off right after; scripts run only
        // once setUserVisibleHint or loadWebView finds the tab visible and turns them back on.
        webView.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view check matters because the hint can arrive before onCreateView has found
        // webView; in that case nothing loads here and onResume takes over later.
        if (isVisibleToUser && getView() != null) {
            //enable js
            webView.getSettings().setJavaScriptEnabled(true);
            loadWebView();
            loadFiveAd();
        } else {
            //disable js
            if (webView != null) {
                webView.getSettings().setJavaScriptEnabled(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mSwipeRefreshHelper.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visible tab handles the notification extra and the ad; loadWebView below runs
        // on every resume but applies the same visibility and view test itself.
        if (getUserVisibleHint() && getView() != null) {
            authen.equals(Distance.getAuthTokenLogin(getActivity()));
            Bundle bundle = getActivity().getIntent().getExtras();
            if (bundle != null) {
                // A launch intent carrying a push notification id is reported to Repro as an
                // opened notification.
                if (bundle.containsKey("repro-notification-id")) {
                    Repro.trackNotificationOpened(bundle.getString("repro-notification-id"));
                    // Removing the id from the intent keeps the same notification from being
                    // tracked again on a later resume.
                    getActivity().getIntent().removeExtra("repro-notification-id");
                }
            }
            loadFiveAd();
        }
        loadWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (webView != null) {
                // Loading about:blank replaces the current page before loading is stopped, so
                // nothing of the old page stays loaded as the fragment goes away.
                webView.loadUrl("about:blank");
                webView.stopLoading();
            }
        } catch (Exception e) {
            // Errors are only logged, so the rest of the teardown still completes.
            YgoLog.e(TAG, "Error while destroying web view...", e);
        }

        try {
            System.gc();
        } catch (Exception e) {

        }
    }

    /**
     * Applies the settings and installs the WebChromeClient and WebViewClient; it needs webView
     * from onCreateView and an attached activity, which is why onActivityCreated calls it.
     */
    public void configWebView() {
        WebSettings webSetting = webView.getSettings();
        // Enable responsive layout
        webSetting.setLoadWithOverviewMode(true);
        // Zoom Control on web
        webSetting.setBuiltInZoomControls(false);
        // Enable zooming in web view
        webSetting.setSupportZoom(true);

        webSetting.setUseWideViewPort(true);
        // Enable java script in web view
        webSetting.setJavaScriptEnabled(true);
        // Appends a marker to the default user agent, so the default string becomes the same
        // string followed by " GN_APP"; calling this method twice would append the marker twice.
        webSetting.setUserAgentString(webView.getSettings().getUserAgentString()
                + " GN_APP");
        YgoLog.e("CanNC",
                "OpenCard user agent: "
                        + webView.getSettings().getUserAgentString());
        // Enable Web Storage HTML 5
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // To set HTML 5 Database local path of Web Application
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            String databasePath = getActivity().getApplicationContext()
                    .getDir("database", Context.MODE_PRIVATE).getPath();
            webSetting.setDatabasePath(databasePath);
        }

        myChromeClient = new MyChromeClient();
        webView.setWebChromeClient(myChromeClient);
        webView.setWebViewClient(new WebViewClient() {
            // Holds the cookie read for the last loaded resource; onPageFinished writes it back
            // only when that resource was the finished page itself.
            String loginCookie = "";
            String loginCookieUrl = "";

            // Runs for every resource, so the cookie and URL held are those of the most recent
            // one; e.g. page A followed by image B leaves B stored, and finishing A then writes
            // nothing back.
            @Override
            public void onLoadResource(WebView view, String url) {
                loginCookie = CookieManager.getInstance().getCookie(url);
                loginCookieUrl = url;
                YgoLog.d(TAG, "onLoadResource: " + url);
            }

            // Writes the saved cookie back, stops the refresh indicator, hides the progress
            // overlay and marks the page finished, which changes how shouldOverrideUrlLoading and
            // loadWebView behave.
            public void onPageFinished(WebView webView, String url) {
                if (loginCookie != null && url.equals(loginCookieUrl)) {
                    CookieManager.getInstance().setCookie(url, loginCookie);
                }
                mSwipeRefreshHelper.onPause();
                isFinishPage = true;
                YgoLog.e(TAG, "Web view load url finished: " + url);
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isFinishPage = false;
                YgoLog.e(TAG, "Web view load url started : " + url);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            // Before the page finishes, URLs go to the default handling and load in place. After
            // it finishes, a link opens in a Chrome Custom Tab when Utils reports support, or else
            // in GolfBrowserAct with the URL under URL_KEY; true is returned either way so the
            // WebView does not load it, even when the fragment is detached and nothing opens.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                YgoLog.e(TAG, "shouldOverrideUrlLoading Web view url: " + url);
                if (isFinishPage) {
                    if (isAdded()) {
                        if (Utils.isChromeCustomTabsSupported(context)) {
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                            customTabsIntent.launchUrl((GolfTop) context, Uri.parse(url));
                        } else {
                            Intent intent = new Intent(context, GolfBrowserAct.class);
                            intent.putExtra(URL_KEY, url);
                            context.startActivity(intent);
                        }
                    }
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(webview, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // For a failing URL that contains auth_token, an empty document is written into
                // the view through JavaScript before the default handling runs.
                if (failingUrl.contains("auth_token")) {
                    view.loadUrl("javascript:document.open();document.close();");
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            }
        });
    }

    /**
     * Removes every WebView cookie. From API 22 (LOLLIPOP_MR1) it calls removeAllCookies with no
     * callback and then flush; older devices wrap removeAllCookie and removeSessionCookie in a
     * CookieSyncManager start, stop and sync.
     */
    public void clearCookies(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            YgoLog.d(TAG, "Using clearCookies code for API >=" + String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            YgoLog.d(TAG, "Using clearCookies code for API <" + String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    @Override
    public void onClick(View v) {
        // Back and forward move through WebView history and then refresh the button states. Close,
        // when the launching intent's URL_KEY extra equals Constant.URL_SPECIAL_PAGE_WEB_VIEW_3,
        // first leaves fullscreen video if its container exists, else steps back in history, and
        // finishes the activity only when no history is left; for any other URL it finishes the
        // activity at once.
        switch (v.getId()) {
            case R.id.bot_back:
                if (webView.canGoBack())
                    webView.goBack();
                setEnableButtons();
                break;
            case R.id.bot_forward:
                if (webView.canGoForward())
                    webView.goForward();
                setEnableButtons();
                break;
            case R.id.bot_reload:
                webView.reload();
                break;
            case R.id.bot_close:
                if (!getActivity().getIntent().getStringExtra(URL_KEY).isEmpty()
                        && getActivity().getIntent().getStringExtra(URL_KEY).equals(Constant.URL_SPECIAL_PAGE_WEB_VIEW_3)) {
                    if (mCustomViewContainer != null) {
                        myChromeClient.onHideCustomView();
                    } else {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            getActivity().finish();
                        }
                    }
                } else {
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Left focus from the web view and the reload button goes to back if history allows it, else
     * to forward, else stays on reload; e.g. canGoBack false and canGoForward true sends it to
     * bot_forward.
     */
    private void setEnableButtons() {
        final boolean goForward = webView.canGoForward();
        mForward.setEnabled(goForward);
        mForward.setFocusable(goForward);
        final boolean goBack = webView.canGoBack();
        mBack.setEnabled(goBack);
        mBack.setFocusable(goBack);
        if (goBack) {
            viewMain.findViewById(R.id.webview_web).setNextFocusLeftId(R.id.bot_back);
            viewMain.findViewById(R.id.bot_reload).setNextFocusLeftId(R.id.bot_back);
        } else if (goForward) {
            viewMain.findViewById(R.id.webview_web).setNextFocusLeftId(R.id.bot_forward);
            viewMain.findViewById(R.id.bot_reload).setNextFocusLeftId(R.id.bot_forward);
        } else {
            viewMain.findViewById(R.id.webview_web).setNextFocusLeftId(R.id.bot_reload);
            viewMain.findViewById(R.id.bot_reload).setNextFocusLeftId(R.id.bot_reload);
        }
    }

    /**
     * Loads the campaign URL only for the visible tab with a view and no finished page, starting
     * from an empty history and cache and with no cookies.
     */
    private void loadWebView() {
        if (getUserVisibleHint() && getView() != null && !isFinishPage) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.clearHistory();
            webView.clearCache(true);
            clearCookies(context);
            webView.loadUrl(Constant.URL_CAMPAIN_FRAGMENT);
        }
    }

    /**
     * Reloads whatever page is showing, not necessarily the campaign URL, and requests the ad
     * again.
     */
    @Override
    public void onStartRefresh() {
        super.onStartRefresh();
        webView.reload();
        loadFiveAd();
    }

    /**
     * Web Chrome Client
     */
    private class MyChromeClient extends WebChromeClient {

        /**
         * -1 is MATCH_PARENT for both width and height, so the fullscreen container and the video
         * fill the window.
         */
        FrameLayout.LayoutParams layoutParameters = new FrameLayout.LayoutParams(-1, -1);

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while a custom view is already up is declined by telling its
            // callback the view is hidden.
            if (mCustomView != null) {
                YgoLog.e("CanNC", "onShowCustomView: custom view is not null");
                callback.onCustomViewHidden();
                return;
            } else {
                YgoLog.e("CanNC", "onShowCustomView: execute show");
            }

            // The normal web content is hidden and the video view is wrapped in a black full-size
            // container; a non-null mCustomViewContainer is what the close path in onClick uses to
            // detect fullscreen.
            mContentView = viewMain.findViewById(R.id.webViewRoot);
            mContentView.setVisibility(View.GONE);
            mCustomViewContainer = new FrameLayout(context);
            mCustomViewContainer.setLayoutParams(layoutParameters);
            mCustomViewContainer.setBackgroundResource(android.R.color.black);
            view.setLayoutParams(layoutParameters);
            mCustomViewContainer.addView(view);
            mCustomView = view;
            mCustomViewCallback = callback;
            mCustomViewContainer.setVisibility(View.VISIBLE);
            // The container is laid over the activity window; onHideCustomView removes it again.
            ((ViewGroup) getActivity().getWindow().getDecorView()).addView(mCustomViewContainer);
        }

        @Override
        public void onHideCustomView() {
            if (mCustomView == null) {
                YgoLog.e("CanNC", "onHideCustomView: custom view is null");
                return;
            } else {
                YgoLog.e("CanNC", "onHideCustomView: execute hide");
            }
            // Undoes onShowCustomView in reverse: detach the video, remove the container from the
            // window, notify the WebView through the saved callback, then show the web content
            // again.
            mCustomView.setVisibility(View.GONE);
            mCustomViewContainer.removeView(mCustomView);
            mCustomView = null;
            mCustomViewContainer.setVisibility(View.GONE);
            ((ViewGroup) getActivity().getWindow().getDecorView()).removeView(mCustomViewContainer);
            mCustomViewCallback.onCustomViewHidden();
            mCustomViewContainer = null;
            mContentView.setVisibility(View.VISIBLE);

        }

    }

    private void loadFiveAd() {
        // Each call builds a new LoadFive for the campaign slot, so becoming visible, resuming and
        // refreshing each request an ad again.
        mFiveAdsView.setVisibility(View.VISIBLE);
        LoadFive loadFive = new LoadFive(context, getActivity(), Constant.CAMPAIGN_FIVE_SLOT_ID);
        loadFive.initFiveAds(mFiveAdsView);
    }
}

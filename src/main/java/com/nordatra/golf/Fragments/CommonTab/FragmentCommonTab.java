/*
 * Shows one fixed web page in a WebView tab, with a footer of back, forward, reload and close
 * buttons, a progress bar, a banner ad and fullscreen support for web video. Loading depends on
 * visibility: setUserVisibleHint and onResume load the root URL whenever no page has finished
 * loading. The visible-hint path also clears history, cache and cookies first. The WebViewClient
 * sets isFinishPage on page start and finish, and the touch listener sets isTapWebview. Together
 * these two flags decide whether a navigation stays in this WebView or is passed to WebUtils for a
 * new web view. MyChromeClient hides the content and adds a black fullscreen container while a
 * custom view is shown.
 */
package com.nordatra.golf.Fragments.CommonTab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nordatra.BaseConfig.BaseFragment;
import com.nordatra.golf.Constant;
import com.nordatra.golf.DFPAds.AdUtils;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.exceptions.MemoryExcetion;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.WebConfig;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.web.WebUtils;

import java.util.Arrays;

public class FragmentCommonTab extends BaseFragment implements View.OnClickListener {
    public static final String URL_KEY = "browser_url";
    public final String TAG = getClass().getSimpleName();

    protected Context mContext;
    protected String nameTitle;
    protected String token;
    private int tabIndex;

    private WebView webView;
    private View viewMain;
    View foot, backButton, forwardButton, reloadButton, closeButton;
    ProgressBar progressBar;
    CustomDFPView mPublisherAdView;
    int dfpViewStatus;
    private MyChromeClient myChromeClient;
    private FrameLayout mCustomViewContainer;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private RelativeLayout mContentView;
    private View mCustomView;
    View view;
    String rootURL = Constant.COMMON_TAB_WEB_URL;
    boolean isFinishPage = false;
    private WebConfig webConfig;
    boolean urlFirstLoad;

    private WebUtils webUtils;
    private boolean isTapWebview = false;

    public static FragmentCommonTab newInstance() {
        FragmentCommonTab f = new FragmentCommonTab();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // COMMON_TAB must be in TAB_INDEX; otherwise indexOf returns -1 and the get on the next
        // line throws.
        tabIndex = Constant.TAB_INDEX.indexOf(Constant.COMMON_TAB);
        nameTitle = Arrays.asList(getResources().getStringArray(R.array.tab_array)).get(tabIndex);
        // mContext is already set here because onAttach runs before onCreate.
        webUtils = new WebUtils(mContext);
        webConfig = new WebConfig();
        this.service = GolfApplication.getService();
        token = Distance.getAuthTokenLogin(mContext);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        YgoLog.d(TAG, "onAttach");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        YgoLog.e(TAG, "isVisibleToUser: " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null until onCreateView has run, and webView is only assigned there, so
        // this check also guards webView. JavaScript is on only while the tab is visible.
        if (isVisibleToUser && getView() != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            // A tab that becomes visible with no finished page starts over: it clears history,
            // cache and cookies, then loads the root URL.
            if (!isFinishPage) {
                loadURlIntoWebView();
            }
        } else {
            if (webView != null) {
                webView.getSettings().setJavaScriptEnabled(false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        urlFirstLoad = true;
        viewMain = inflater.inflate(R.layout.fragment_common_tab, container, false);
        backButton = findView(R.id.bot_back);
        forwardButton = findView(R.id.bot_forward);
        reloadButton = findView(R.id.bot_reload);
        closeButton = findView(R.id.bot_close);
        foot = findView(R.id.foot);
        progressBar = findView(R.id.progress);

        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        reloadButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // loadAdViews and the findView calls both search viewMain, so they must come after the
        // inflate above.
        loadAdViews();

        webView = findView(R.id.common_tab_webview);
        configWebView(webView);
        return viewMain;
    }

    private void loadAdViews() {
        // On Jcom devices the ad area is hidden and mPublisherAdView stays null, which onPause,
        // onResume and onDestroy check before using it.
        if (Distance.isJcomDevice()) {
            findView(R.id.adView).setVisibility(View.GONE);
            return;
        }
        FrameLayout adViews = findView(R.id.common_tab_ads_view);
        mPublisherAdView = new CustomDFPView(mContext);
        mPublisherAdView.setAdsInfo(getResources().getString(R.string.dfp_gnp_top_comweb1_1), AdUtils.getAdSize(mContext));
        mPublisherAdView.loadViewAds();
        adViews.addView(mPublisherAdView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bot_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                // Button states are refreshed from canGoBack and canGoForward right after the
                // navigation call.
                enableButton();
                break;
            case R.id.bot_forward:
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                enableButton();
                break;
            case R.id.bot_reload:
                webView.reload();
                break;
            case R.id.bot_close:
                // Close hides the footer and returns the view to the root URL without clearing
                // history or cookies.
                foot.setVisibility(View.GONE);
                webView.loadUrl(rootURL);
                urlFirstLoad = true;
                break;
        }
    }

    void enableButton() {
        boolean enableBack = webView.canGoBack();
        backButton.setEnabled(enableBack);
        backButton.setFocusable(enableBack);
        boolean enableForward = webView.canGoForward();
        forwardButton.setEnabled(enableForward);
        forwardButton.setFocusable(enableForward);
    }

    @SuppressWarnings("unchecked")
    <T extends View> T findView(int id) {
        return (T) viewMain.findViewById(id);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs configWebView a second time on the same WebView, replacing both clients and
        // the touch listener. Each call appends " GN_APP" to the current user agent, so the agent
        // ends up with it twice.
        configWebView(webView);
    }


    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public void configWebView(WebView mWebView) {
        final WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);

        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(true);

        // API 19 and above render the WebView on a hardware layer; older versions use a software
        // layer.
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // This plain client is replaced by MyChromeClient a few lines below.
        mWebView.setWebChromeClient(new WebChromeClient());
        settings.setUserAgentString(mWebView.getSettings().getUserAgentString() + " GN_APP");
        YgoLog.e("CanNC", "OpenCard user agent: " + mWebView.getSettings().getUserAgentString());
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        // Below API 19 the WebView database is pointed at the app's private "database" directory.
        if (Build.VERSION.SDK_INT < 19) {
            final String path = getActivity().getApplicationContext()
                    .getDir("database", Context.MODE_PRIVATE).getPath();
            settings.setDatabasePath(path);
        }
        myChromeClient = new MyChromeClient();
        mWebView.setWebChromeClient(myChromeClient);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                YgoLog.d(TAG, "onLoadResource: " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                isFinishPage = true;
                YgoLog.e(TAG, "Web view load url finished: " + url);
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isFinishPage = false;
                YgoLog.e(TAG, "Web view load url started : " + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                YgoLog.e(TAG, "Web view url: errrrrrr " + errorCode + "--"
                        + description);
                // When the failing URL carries auth_token, the page is replaced by an empty
                // document.
                if (failingUrl.contains("auth_token")) {
                    view.loadUrl("javascript:document.open();document.close();");
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            // The empty body never calls proceed or cancel on the handler, so an HTTP auth request
            // gets no answer.
            @Override
            public void onReceivedHttpAuthRequest(WebView view,
                                                  HttpAuthHandler handler, String host, String realm) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                YgoLog.e(TAG, "Web view url: " + url);

                // Navigations while a page is still loading, or before the user has touched the
                // view since the last loadWebView, keep the default and load in this WebView, as
                // happens with redirects during the first load. After a finished page has been
                // touched, the URL goes to WebUtils and true stops this WebView from loading it.
                // Only loadWebView resets isTapWebview, so after one touch every later link on a
                // finished page opens outside this view.
                if (!isFinishPage || !isTapWebview) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // isAdded stops the fragment from using its context after it has been detached.
                if (isAdded()) {
                    webUtils.openNewWebView(url);
                }
                return true;
            }
        });

        mWebView.setScrollContainer(false);
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isTapWebview = true;
                // Stops the parent from taking the gesture; returning false still lets the WebView
                // handle the touch.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

    }

    @SuppressWarnings("deprecation")
    public void clearCookies(Context context) {
        // API 22 and above clear cookies asynchronously with no callback and then flush them to
        // storage; older versions use the CookieSyncManager sequence.
        if (Build.VERSION.SDK_INT >= 22) {
            YgoLog.d(TAG, "Using clearCookies code for API >=" + Build.VERSION_CODES.LOLLIPOP_MR1);
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            YgoLog.d(TAG, "Using clearCookies code for API <" + Build.VERSION_CODES.LOLLIPOP_MR1);
            final CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    private class MyChromeClient extends WebChromeClient {
        /**
         * One MATCH_PARENT params object is shared by the fullscreen container and the video view
         * placed in it.
         */
        FrameLayout.LayoutParams layoutParameters = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        @Override
        public void onProgressChanged(WebView view, int progress) {
            {
                if (!isAdded()) {
                    return;
                }
                // Progress reaches 100 when loading ends; then both the bar and its parent are
                // hidden, and any lower value shows both again.
                if (progress >= 100) {
                    progressBar.setVisibility(View.GONE);
                    ((View) progressBar.getParent()).setVisibility(View.GONE);
                } else {
                    ((View) progressBar.getParent()).setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // A second show request while a custom view is active is refused by reporting it
            // hidden at once.
            if (mCustomView != null) {
                YgoLog.e("CanNC", "onShowCustomView: custom view is not null");
                callback.onCustomViewHidden();
                return;
            }
            YgoLog.e("CanNC", "onShowCustomView: execute show");
            mContentView = viewMain.findViewById(R.id.webViewRoot);
            mContentView.setVisibility(View.GONE);
            mCustomViewContainer = new FrameLayout(mContext);
            mCustomViewContainer.setLayoutParams(layoutParameters);
            mCustomViewContainer.setBackgroundResource(android.R.color.black);
            view.setLayoutParams(layoutParameters);
            mCustomViewContainer.addView(view);
            mCustomView = view;
            mCustomViewCallback = callback;
            mCustomViewContainer.setVisibility(View.VISIBLE);

            // The fullscreen container is laid over the whole activity content. onHideCustomView
            // removes it and shows mContentView again.
            ((ViewGroup) getActivity().findViewById(android.R.id.content)).addView(mCustomViewContainer);
        }

        @Override
        public void onHideCustomView() {
            if (mCustomView == null) {
                YgoLog.e("CanNC", "onHideCustomView: custom view is null");
                return;
            }
            YgoLog.e("CanNC", "onHideCustomView: execute hide");
            mCustomView.setVisibility(View.GONE);
            mCustomViewContainer.removeView(mCustomView);
            mCustomView = null;
            mCustomViewContainer.setVisibility(View.GONE);
            // This tells the WebView that fullscreen has ended, before the container is taken off
            // the activity content.
            mCustomViewCallback.onCustomViewHidden();
            ((ViewGroup) mCustomViewContainer.getParent()).removeView(mCustomViewContainer);
            mCustomViewContainer = null;
            // Shows again the content that onShowCustomView hid.
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPublisherAdView != null)
            mPublisherAdView.pause();
        webConfig.onPauseWebView(webView);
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
        // A tab that is not visible neither loads, nor resumes the WebView, nor resumes the ad
        // here.
        if (!getUserVisibleHint()) {
            return;
        }
        if (!isFinishPage) {
            loadWebView();
        }
        // The WebView is resumed only when WebConfig reports it as loaded.
        if (webConfig != null && webConfig.getIsLoaded()) {
            webConfig.onResumeWebView(webView);
        }
        if (mPublisherAdView != null)
            mPublisherAdView.resume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        YgoLog.d(TAG, "onDetach");
    }

    @Override
    public void onDestroy() {
        YgoLog.d(TAG, "onDestroy");
        if (mPublisherAdView != null)
            mPublisherAdView.destroy();
        // The WebView is handed to WebConfig for teardown before the view tree's drawables are
        // unbound.
        webConfig.onDestroyWebView(webView);
        MemoryExcetion.unbindDrawables(viewMain);

        System.gc();
        super.onDestroy();
    }

    @Override
    public void onStartRefresh() {
        super.onStartRefresh();
        // Offline, the WebView is made invisible but keeps its layout space; online it is shown
        // again.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            Utils.ToastNoNetwork(mContext);
            webView.setVisibility(View.INVISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
        }
    }

    protected void loadURlIntoWebView() {
        // Clearing cache with true also removes disk files, so together with the cookie clear the
        // root page loads with no stored state.
        webView.clearHistory();
        webView.clearCache(true);
        clearCookies(mContext);
        loadWebView();
    }

    private void loadWebView() {
        // Resetting the tap flag lets the new page and its redirects load in place until the user
        // touches the view again.
        isTapWebview = false;
        webView.loadUrl(rootURL);
    }
}

/*
 * Shows a web page inside a tab fragment and loads it when the tab becomes visible. For a
 * signed-in, non-guest user with stored TV tab settings, it asks the service for a one-time login
 * URL and loads that. Guests, users without stored settings and failed requests get the stored TV
 * web URL directly. Every full load first clears history, cache and cookies, and onResume reloads
 * whenever the saved auth token has changed since the last load. Once a page has finished, tapped
 * links are passed to WebUtils, and fullscreen video from the page temporarily replaces the
 * activity's whole layout.
 */
package com.nordatra.golf.Fragments.TVWebTab;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.exceptions.MemoryExcetion;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.pref.AppTopPreference;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.WebConfig;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.WebUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentTVWebsite extends BaseFragment {
    public final String TAG = getClass().getSimpleName();
    /**
     * Last URL loaded directly from getRedirectUrl; it stays empty when no TV tab settings are
     * stored.
     */
    String rootURL = "";
    ProgressBar progressBar;
    /**
     * onPageStarted sets this false and onPageFinished sets it true. It decides whether navigation
     * stays in this WebView and whether becoming visible triggers another load.
     */
    boolean isFinishPage = false;
    protected Context mContext;
    /**
     * Auth token captured in onCreate and replaced on each reload. onResume compares it with the
     * current stored token to notice a login change.
     */
    protected String token;
    protected String nameTitle;
    private WebView webView;
    private WebUtils webUtils;
    private WebConfig webConfig;
    /**
     * The fields from here through mActivityContentView carry the fullscreen state from
     * onShowCustomView to onHideCustomView.
     */
    private FrameLayout mCustomViewContainer;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private View mCustomView;
    private RelativeLayout mContentView;
    private View mActivityContentView;
    private int tabIndex;
    private View viewMain;
    private MyChromeClient myChromeClient;
    public static final String URL_KEY = "browser_url";

    public static FragmentTVWebsite newInstance() {
        FragmentTVWebsite fg = new FragmentTVWebsite();
        return fg;
    }

    /**
     * Receives the answer to getOnetimeLoginTVUrl, which loadTVWebView sends.
     */
    ServiceListener<ResponseBody> OneLoginListener = new ServiceListener<ResponseBody>() {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(ResponseBody result) {
            // If reading or parsing the body fails, this stays empty, and the empty string is
            // still passed to loadUrl.
            String urlLogin = "";
            try {
                // The body must be a JSON object with an "onetime_login_url" string.
                JSONObject json = new JSONObject(result.string().toString());
                urlLogin = json.getString("onetime_login_url");
            } catch (JSONException e) {
                YgoLog.d(TAG, e.toString());
            } catch (IOException e) {
                YgoLog.d(TAG, e.toString());
            }

            webView.loadUrl(urlLogin);
            YgoLog.e("#20870 ", "REMOTE_URL " + urlLogin);
        }

        @Override
        public void onError(Constant.ErrorServer error) {
            YgoLog.d(TAG, "error");
            rootURL = getRedirectUrl();
            webView.loadUrl(rootURL);
            if (error == Constant.ErrorServer.ERROR_E0105) {
                GolfTop.myDialog.showMessageDialogToken();
            } else if (error == Constant.ErrorServer.ERROR_CONNECT) {
                Utils.ToastNoNetwork(mContext);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is already set because onAttach runs before onCreate.
        webUtils = new WebUtils(mContext);
        webConfig = new WebConfig();
        service = GolfApplication.getService();
        token = Distance.getAuthTokenLogin(mContext);
        progressBar = new ProgressBar(getActivity());
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mContext = activity;
        YgoLog.d(TAG, "onAttach");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        YgoLog.e(TAG, "isVisibleToUser: " + String.valueOf(isVisibleToUser));
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            if (isFinishPage == false) loadURlIntoWebView();
        } else if (webView != null) webView.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewMain = inflater.inflate(R.layout.fragment_tv_website, container, false);
        webView = (WebView) viewMain.findViewById(R.id.webview);
        return viewMain;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // JavaScript is enabled while configuring and then disabled, because the tab may not be
        // visible yet. setUserVisibleHint turns it back on.
        configWebView();

        webView.getSettings().setJavaScriptEnabled(false);
    }

    public void configWebView() {
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(false);
        settings.setJavaScriptEnabled(true);

        // Appends a suffix to the platform's default user agent, so every request from this
        // WebView carries it.
        settings.setUserAgentString(webView.getSettings().getUserAgentString() + " GN_APP");
        YgoLog.e("CanNC", "OpenCard user agent: " + webView.getSettings().getUserAgentString());

        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // Below API 19, WebSQL databases need an explicit path, here the app's private "database"
        // directory.
        if (Build.VERSION.SDK_INT < 19)
            settings.setDatabasePath(getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());

        myChromeClient = new MyChromeClient();
        webView.setWebChromeClient(myChromeClient);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpAuthRequest(WebView view,
                                                  HttpAuthHandler handler, String host, String realm) {
            }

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
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isFinishPage = false;
                YgoLog.e(TAG, "Web view load url started : " + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // For a failed URL containing "auth_token", the displayed document is replaced by
                // an empty one before the default error handling runs.
                if (failingUrl.contains("auth_token")) {
                    view.loadUrl("javascript:document.open();document.close();");
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                YgoLog.e(TAG, "Web view url: " + url);
                if (isFinishPage == true) {
                    if (isAdded()) {
                        webUtils.openNewWebView(url);
                    }

                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return true;
            }
        });

        webView.setScrollContainer(false);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops ancestor views from intercepting this gesture so the page receives
                // scrolls. Returning false lets the WebView handle the event itself.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    @SuppressWarnings("deprecation")
    public void clearCookies(Context context) {
        // API 22 and above remove cookies and flush them to storage. Older versions need
        // CookieSyncManager to sync so the removal is persisted.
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
    public void onPause() {
        super.onPause();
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
        // A hidden tab does no work on resume; it is handled when setUserVisibleHint makes it
        // visible.
        if (!getUserVisibleHint())
            return;
        if (webConfig != null && webConfig.getIsLoaded()) {
            webConfig.onResumeWebView(webView);
        }
        String newToken = Distance.getAuthTokenLogin(mContext);
        // A changed login blanks the page, marks it unloaded and stores the new token before a
        // full reload, so the next comparison uses the new value.
        if (!token.equals(newToken)) {
            webView.loadUrl("about:blank");
            webConfig.setIsLoaded(false);
            token = newToken;
            loadURlIntoWebView();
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
        // The WebView is torn down through webConfig before drawables are unbound and
        // super.onDestroy runs.
        webConfig.onDestroyWebView(webView);
        MemoryExcetion.unbindDrawables(viewMain);
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onStartRefresh() {
        super.onStartRefresh();
        // check connect internet
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            Utils.ToastNoNetwork(mContext);
            webView.setVisibility(View.INVISIBLE);
            return;
        } else webView.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing history, the disk cache (true) and all cookies before loading stops an earlier
     * session's pages or login cookies from carrying over into the new load.
     */
    protected void loadURlIntoWebView() {
        webView.clearHistory();
        webView.clearCache(true);
        clearCookies(mContext);
        loadTVWebView();

    }

    /**
     * With the stored auth token (empty if none is saved), the service is asked for the one-time
     * URL and the result arrives asynchronously in OneLoginListener. Otherwise the stored URL
     * loads directly.
     */
    private void loadTVWebView() {
        YgoLog.d(TAG, "isGuest " + GuestUser.isUserGuest(mContext));
        AppTopPreference appTopPreference = AppTopPreference.load(getActivity());
        if (GuestUser.isUserGuest(mContext) == false && appTopPreference != null && appTopPreference.getTvWebTabProperty() != null) {
            String authToken = PreferenceManager.getDefaultSharedPreferences(mContext).getString(mContext.getResources().
                    getString(R.string.yourgolf_account_auth_token_key), "");
            YgoLog.e(TAG, "Get authToken: " + (authToken.isEmpty() ? "empty" : "present"));
            service.getOnetimeLoginTVUrl(mContext, authToken, appTopPreference.getTvWebTabProperty().tvWebUrl, OneLoginListener);
        } else {
            rootURL = getRedirectUrl();
            webView.loadUrl(rootURL);
        }
    }

    public String getRedirectUrl() {
        // Returns tvWebUrl from the saved preference, or an empty string when the preference or
        // its TV tab property is absent.
        AppTopPreference appTopPreference = AppTopPreference.load(getActivity());
        if (appTopPreference != null && appTopPreference.getTvWebTabProperty() != null) {
            YgoLog.d(TAG, appTopPreference.getTvWebTabProperty().tvWebUrl);
            return appTopPreference.getTvWebTabProperty().tvWebUrl;
        }
        return "";
    }

    /**
     * Drives the progress bar and swaps the activity layout for the page's fullscreen view.
     */
    private class MyChromeClient extends WebChromeClient {
        FrameLayout.LayoutParams layoutParameters = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Progress runs from 0 to 100, so the bar hides only when loading completes.
            if (progress >= 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                YgoLog.e("CanNC", "onShowCustomView: custom view is not null");
                callback.onCustomViewHidden();
                return;
            }
            YgoLog.e("CanNC", "onShowCustomView: execute show");

            // The fragment's web root is hidden, and the page's view is wrapped in a black,
            // full-size container.
            mContentView = (RelativeLayout)viewMain.findViewById(R.id.webViewRoot);

            mContentView.setVisibility(View.GONE);
            mCustomViewContainer = new FrameLayout(mContext);
            mCustomViewContainer.setLayoutParams(layoutParameters);
            mCustomViewContainer.setBackgroundResource(android.R.color.black);
            view.setLayoutParams(layoutParameters);
            mCustomViewContainer.addView(view);
            mCustomView = view;
            mCustomViewCallback = callback;
            mCustomViewContainer.setVisibility(View.VISIBLE);

            // Saves the activity's current root layout so onHideCustomView can restore it.
            // setContentView then replaces the whole layout with the container.
            mActivityContentView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
            getActivity().setContentView(mCustomViewContainer);
        }

        @Override
        public void onHideCustomView() {
            // A hide without a prior show is ignored.
            if (mCustomView == null) {
                YgoLog.e("CanNC", "onHideCustomView: custom view is null");
                return;
            }
            YgoLog.e("CanNC", "onHideCustomView: execute hide");

            // The view is detached and mCustomView cleared before the callback runs, so a new show
            // request is accepted again afterwards.
            mCustomView.setVisibility(View.GONE);
            mCustomViewContainer.removeView(mCustomView);
            mCustomView = null;
            mCustomViewContainer.setVisibility(View.GONE);
            mCustomViewCallback.onCustomViewHidden();
            mCustomViewContainer = null;

            mContentView.setVisibility(View.VISIBLE);
            // The layout the activity had before the custom view was shown becomes its content again.
            getActivity().setContentView(mActivityContentView);
        }
    }
}

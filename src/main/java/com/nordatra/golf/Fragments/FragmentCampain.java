/*
 * Shows a campaign web page and an ad slot in a fragment, and loads the page only while the
 * fragment is visible to the user. The visibility hint and onResume call loadWebView, which clears
 * history, cache and cookies and then loads the fixed campaign URL, but does nothing once
 * isFinishPage is set by the WebViewClient. After a page has finished, any further navigation
 * inside the WebView opens in a Chrome Custom Tab or in GolfBrowserAct instead. MyChromeClient
 * swaps the page for a fullscreen container when web content asks for a custom view, sharing
 * mCustomView, mCustomViewContainer and mContentView with onClick.
 */
package com.nordatra.golf.Fragments;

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
	private MyChromeClient myChromeClient;
	private View mCustomView;
	private RelativeLayout mContentView;
	private FrameLayout mCustomViewContainer;
	private WebChromeClient.CustomViewCallback mCustomViewCallback;

	public static final String URL_KEY = "browser_url";
	private LinearLayout mForward;
	private LinearLayout mBack;
	private static final String TAG = "FragmentCampain";

	private View viewMain;
	private WebView webView;
	FrameLayout mProgressBar;
	private boolean mIsShowCouponList = false;
	private Context context;
	/**
	 * Login token read in onCreate; onResume reads the current token again to compare it with this
	 * one.
	 */
	private String authen = "";
	FrameLayout mFiveAdsView;
	/**
	 * Set true by onPageFinished and false by onPageStarted; while true, loadWebView does nothing
	 * and shouldOverrideUrlLoading sends links out of the WebView.
	 */
	boolean isFinishPage = false;

	public static FragmentCampain newInstance(){
		Bundle args = new Bundle();
		FragmentCampain fragment = new FragmentCampain();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		authen = Distance.getAuthTokenLogin(getActivity());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		viewMain = inflater.inflate(R.layout.fragment_campain, container, false);
        this.webView = (WebView) viewMain.findViewById(R.id.description_web);
        mProgressBar = (FrameLayout) viewMain.findViewById(R.id.progress);
		mFiveAdsView = (FrameLayout)viewMain.findViewById(R.id.ad_container_campaign);

		initSwipeRefreshLayout(viewMain, R.id.pullToRefresh_campaign);

        return viewMain;
	}

    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		configWebView();
        // configWebView turns JavaScript on, and it is switched off here right away;
        // setUserVisibleHint and loadWebView turn it back on only when the fragment is shown.
        webView.getSettings().setJavaScriptEnabled(false);
	}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // getView() is null before onCreateView, so a hint delivered that early loads nothing
        // here; onResume repeats the same check and load for that case.
        if (isVisibleToUser && getView() != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            loadWebView();
                loadFiveAd();
        }
        else {
            // webView is still null if the hint changes before onCreateView has run, hence this
            // check.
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
        // Only the visible, created fragment reports the notification and loads an ad; loadWebView
        // below applies the same visibility check on its own.
        if (getUserVisibleHint() && getView() != null) {
			String current = Distance.getAuthTokenLogin(getActivity());
			if (!authen.equals(current)){

			}
			Bundle bundle;
			bundle = getActivity().getIntent().getExtras();
			if (bundle != null) {
				// The notification open is reported to Repro, and then its id is removed from the intent.
				if (bundle.containsKey("repro-notification-id")) {
					Repro.trackNotificationOpened(bundle.getString("repro-notification-id"));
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
                // The campaign page is replaced with an empty one before loading is stopped, so
                // nothing from it stays shown in the WebView.
                webView.loadUrl("about:blank");
                webView.stopLoading();
            }
        } catch (Exception e) {
            YgoLog.e(TAG, "Error while destroying web view...", e);
        }
        try {
            System.gc();
        } catch (Exception e) {
        }
    }

    public void configWebView() {
    	WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);

        // The GN_APP marker is appended to the WebView's default agent, so every request from this
        // view carries it.
        webSettings.setUserAgentString(webView.getSettings().getUserAgentString() + " GN_APP");
        YgoLog.e("CanNC", "OpenCard user agent: " + webView.getSettings().getUserAgentString());

        // database
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true); // enable local storage
        
        // Below API 19 the WebView needs an explicit database path; a private app directory named
        // database is used.
        if (Build.VERSION.SDK_INT < 19) {
        	String databasePath = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        	webSettings.setDatabasePath(databasePath);
		}
        
        myChromeClient = new MyChromeClient();
    	webView.setWebChromeClient(myChromeClient);

    	webView.setWebViewClient(new WebViewClient(){
    		// Cookie string and URL of the last resource reported by onLoadResource, kept per
    		// client instance and read in onPageFinished.
    		String loginCookie = "";
    		String loginCookieUrl = "";

			@Override
			public void onLoadResource(WebView view, String url) {
				// This keeps the cookie string of the most recently loaded resource.
				// onPageFinished writes it back only when that resource was the finished URL.
				loginCookie = CookieManager.getInstance().getCookie(url);
				loginCookieUrl = url;
				YgoLog.d(TAG, "onLoadResource: " +  url);
			}

			@Override
    		public void onPageFinished(WebView webView, String url) {
				// Example: if the last resource loaded was the finished page URL itself, its
				// cookies are written back for that URL; if a later image or script loaded after
				// it, the URLs differ and nothing is written. getCookie returns null when no
				// cookie exists, which the null check covers.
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
    		
    		@Override
            public void onReceivedHttpAuthRequest(WebView view,
            		HttpAuthHandler handler, final String host, String realm) {
    			if (mIsShowCouponList) {
    				handler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD");
    			}
            }


			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// For a failing URL that contains auth_token, the document is opened and closed
				// empty through JavaScript before the default error handling runs.
				if (failingUrl.contains("auth_token")){
					view.loadUrl("javascript:document.open();document.close();");
				}
				super.onReceivedError(view, errorCode, description, failingUrl);
			}


			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				YgoLog.e(TAG, "shouldOverrideUrlLoading Web view url: " + url);
				// Before the first page finishes, redirects stay inside the WebView; after that
				// every link opens outside and returning true cancels the in-view load. isAdded()
				// skips the launch when the fragment is detached, and the Custom Tab path requires
				// the host activity to be GolfTop, or the cast throws ClassCastException.
				if (isFinishPage){
					if (isAdded()) {
						if (Utils.isChromeCustomTabsSupported(context)) {
							CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
							customTabsIntent.launchUrl((GolfTop)context, Uri.parse(url));
						} else {
							Intent intent = new Intent(context, GolfBrowserAct.class);
							intent.putExtra(URL_KEY, url);
							context.startActivity(intent);
						}
					}
					return true;
				}
				else {
					return super.shouldOverrideUrlLoading(view, url);
				}

			}
    	});
    }

    public void clearCookies(Context context)
    {
        // API 22 and later clear cookies with removeAllCookies and persist the change with flush;
        // older versions need CookieSyncManager started, persistent and session cookies removed,
        // then sync to push the change.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            YgoLog.d(TAG, "Using clearCookies code for API >=" + String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
            android.webkit.CookieManager.getInstance().removeAllCookies(null);
            android.webkit.CookieManager.getInstance().flush();
        } else {
            YgoLog.d(TAG, "Using clearCookies code for API <" + String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
            CookieSyncManager cookieSyncMngr=CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager=CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bot_forward:
				if (webView.canGoForward()) {
					webView.goForward();
				}
				setEnableButtons();
				break;
			case R.id.bot_reload:
				webView.reload();
				break;
			case R.id.bot_back:
				if (webView.canGoBack()) {
					webView.goBack();
				}
				setEnableButtons();
				break;
			case R.id.bot_close:
				// getStringExtra returns null when the extra is absent, so this check needs the
				// intent to carry URL_KEY. For the special page, close first leaves fullscreen,
				// then steps back in history, and finishes the activity only when neither applies.
				if (!getActivity().getIntent().getStringExtra(URL_KEY).isEmpty()
						&& getActivity().getIntent().getStringExtra(URL_KEY).equals(Constant.URL_SPECIAL_PAGE_WEB_VIEW_3)) {
					if (mCustomViewContainer != null) {
						myChromeClient.onHideCustomView();
					} else if (webView.canGoBack()) {
						webView.goBack();
					} else {
						getActivity().finish();
					}
				} else
					getActivity().finish();
				break;

			default:
				break;
		}
	}
	
	/**
	 * Handles fullscreen custom views requested by the page: the page content is hidden and the
	 * supplied view is placed in a black, full-size container over the activity's content.
	 */
	private class MyChromeClient extends WebChromeClient {
		FrameLayout.LayoutParams layoutParameters = new FrameLayout.LayoutParams(
	            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			// if a view already exists then immediately terminate the new one
	        if (mCustomView != null) {
				YgoLog.e("CanNC", "onShowCustomView: custom view is not null");
	            callback.onCustomViewHidden();
	            return;
	        }
			YgoLog.e("CanNC", "onShowCustomView: execute show");
	        mContentView = (RelativeLayout) viewMain.findViewById(R.id.webViewRoot);
	        mContentView.setVisibility(View.GONE);
	        mCustomViewContainer = new FrameLayout(context);
	        mCustomViewContainer.setLayoutParams(layoutParameters);
	        mCustomViewContainer.setBackgroundResource(android.R.color.black);
	        view.setLayoutParams(layoutParameters);
	        mCustomViewContainer.addView(view);
	        mCustomView = view;
	        mCustomViewCallback = callback;
	        mCustomViewContainer.setVisibility(View.VISIBLE);
	        // The fullscreen container is laid over the activity's whole content. onHideCustomView
	        // removes it again.
	        ((ViewGroup) getActivity().findViewById(android.R.id.content)).addView(mCustomViewContainer);
		}
		@Override
		public void onHideCustomView() {
			// Order matters: the callback hears the view is hidden before the container is
			// detached, and mCustomViewContainer is reset to null so onClick no longer treats
			// fullscreen as active.
			if (mCustomView == null) {
				YgoLog.e("CanNC", "onHideCustomView: custom view is null");
	            return;
	        } else {
				YgoLog.e("CanNC", "onHideCustomView: execute hide");
	        	mCustomView.setVisibility(View.GONE);
				mCustomViewContainer.removeView(mCustomView);
				mCustomView = null;
				mCustomViewContainer.setVisibility(View.GONE);
				mCustomViewCallback.onCustomViewHidden();
				((ViewGroup) mCustomViewContainer.getParent()).removeView(mCustomViewContainer);
				mCustomViewContainer = null;
				mContentView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onProgressChanged(WebView view, int progress) {
		}
	}

	/**
	 * Enables each arrow button from the WebView's history and routes left focus to the nearest
	 * usable control: back if possible, else forward, else reload.
	 */
	private void setEnableButtons() {
		boolean hasNext;
		hasNext = webView.canGoForward();
		mForward.setEnabled(hasNext);
		mForward.setFocusable(hasNext);
		hasNext = webView.canGoBack();
		mBack.setEnabled(hasNext);
		mBack.setFocusable(hasNext);
		if (hasNext) {
			viewMain.findViewById(R.id.webview_web).setNextFocusLeftId(R.id.bot_back);
			viewMain.findViewById(R.id.bot_reload).setNextFocusLeftId(R.id.bot_back);
		}
		else {
			hasNext = webView.canGoForward();
			if (hasNext) {
				viewMain.findViewById(R.id.webview_web).setNextFocusLeftId(R.id.bot_forward);
				viewMain.findViewById(R.id.bot_reload).setNextFocusLeftId(R.id.bot_forward);
			}
			else {
				viewMain.findViewById(R.id.webview_web).setNextFocusLeftId(R.id.bot_reload);
				viewMain.findViewById(R.id.bot_reload).setNextFocusLeftId(R.id.bot_reload);
			}
		}
	}

	private void loadWebView() {
		// Runs only for the visible, created fragment whose page has not finished yet; each run
		// starts clean by dropping history, the cache including disk files, and all cookies before
		// loading the campaign URL.
		if (getUserVisibleHint() && getView() != null && !isFinishPage) {
			webView.getSettings().setJavaScriptEnabled(true);
			webView.clearHistory();
			webView.clearCache(true);
			clearCookies(context);
			webView.loadUrl(Constant.URL_CAMPAIN_FRAGMENT);
		}

	}

	@Override
	public void onStartRefresh() {
		super.onStartRefresh();
		// Pull-to-refresh reloads the current page rather than the campaign URL, and requests a
		// new ad.
		webView.reload();
		loadFiveAd();
	}

	private void loadFiveAd() {
		// Each call builds a new LoadFive for the campaign slot and fills mFiveAdsView, so
		// becoming visible, resuming and refreshing each request an ad again.
		mFiveAdsView.setVisibility(View.VISIBLE);
		LoadFive mLoadFiveAds = new LoadFive(context, getActivity(), Constant.CAMPAIGN_FIVE_SLOT_ID);
		mLoadFiveAds.initFiveAds(mFiveAdsView);
	}
}

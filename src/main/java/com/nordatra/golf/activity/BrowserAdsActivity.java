/*
 * Shows the url extra in a WebView with a footer of back, forward, reload and close buttons; their
 * enabled state and left-focus chain follow the page history. Links on the TV domain go to
 * GolfSUVTActivity instead of loading here. MyChromeClient drives the progress bar and swaps the
 * whole content view for a full-screen custom view and back. onBackPressed leaves that custom view
 * first. Every exit passes through finish, which reopens GolfTop unless the intent says it came
 * from settings.
 */
package com.nordatra.golf.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.utils.YgoLog;

public class BrowserAdsActivity extends GolfActivity implements View.OnClickListener {

	public static final String BUNDLE_FROM_SETTING = "BUNDLE_FROM_SETTING";

	private String TAG = "BrowserAdsActivity";
	private WebView mWebView;
	private LinearLayout mBack;
	private LinearLayout mForward;
	private MyChromeClient mWebChromeClient = null;
	private ProgressBar mProgressBar;
	private View mCustomView;
	private WebChromeClient.CustomViewCallback mCustomViewCallback;
	private RelativeLayout mContentView;
	private FrameLayout mCustomViewContainer;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.browser_topscreen);
		// The launch extras are required here; the url they carry decides whether a page loads or
		// the activity finishes.
		Bundle bundle = getIntent().getExtras();
		bundle.getBoolean("start_from_push", false);
		mWebView = (WebView) findViewById(R.id.webview);
		mProgressBar = (ProgressBar) findViewById(R.id.progress);

		initialFooter();
		configWebView();
		String url = bundle.getString("url");
		YgoLog.i(TAG, "onResume url:" + url);
		// A null or empty url closes the screen right away.
		if (url != null && !url.equals(""))
			mWebView.loadUrl(url);
		else
			finish();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
	}

	private void initialFooter() {

		mBack = (LinearLayout) findViewById(R.id.bot_back);
		mBack.setOnClickListener(this);
		// Back and forward start disabled and unfocusable; setEnableButtons turns them on after
		// each page finishes.
		mBack.setEnabled(false);
		mBack.setFocusable(false);

		mForward = (LinearLayout) findViewById(R.id.bot_forward);
		mForward.setOnClickListener(this);
		mForward.setEnabled(false);
		mForward.setFocusable(false);

		View mReload = findViewById(R.id.bot_reload);
		mReload.setOnClickListener(this);
		// Pressing left on reload stays on reload until a history button becomes available.
		mReload.setNextFocusLeftId(R.id.bot_reload);

		findViewById(R.id.bot_close).setOnClickListener(this);

		View webview = findViewById(R.id.webview);
		webview.setNextFocusLeftId(R.id.bot_reload);
		// set focus on webview
		webview.requestFocus();

	}

	private void configWebView() {
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setDomStorageEnabled(true);
		// The explicit database path is set only below API 19.
		if (Build.VERSION.SDK_INT < 19) {
			webSettings.setDatabasePath(this.getApplicationContext()
					.getDir("database", Context.MODE_PRIVATE).getPath());
		}
		mWebChromeClient = new MyChromeClient();
		mWebView.setWebChromeClient(mWebChromeClient);

		mWebView.setWebViewClient(new WebViewClient() {
			// The last cookie seen for the main page URL, together with that URL.
			String loginCookie = "";
			String loginCookieUrl = null;

			@Override
			public void onLoadResource(WebView wv, String url) {
				CookieManager cookieManager = CookieManager.getInstance();
				String cookie = cookieManager.getCookie(url);
				// Only a resource whose URL equals the WebView's current URL updates the saved
				// cookie, so subresource loads do not overwrite it.
				if (cookie != null && url != null && url.equals(wv.getUrl())) {
					loginCookie = cookie;
					loginCookieUrl = url;
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {

				String CookieValue = loginCookie;
				CookieManager cookieManager = CookieManager.getInstance();
				// Writes the saved cookie back only when the finished URL matches the one it was
				// captured from.
				if (url != null && url.equals(loginCookieUrl)) {
					cookieManager.setCookie(url, CookieValue);
				}

				setEnableButtons();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {

				super.onPageStarted(view, url, favicon);

			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				YgoLog.e(TAG, "Web view url: " + url);
				// Example: a link containing URL_TV_DOMAIN has that part replaced by
				// URL_TV_DOMAIN_APP and opens in GolfSUVTActivity. Returning true keeps the
				// WebView from loading the link itself.
				if (url.contains(Constant.URL_TV_DOMAIN)
						|| url.contains(Constant.URL_TV_DOMAIN_APP)) {
					moveTVScreen(url);
					return true;
				}
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onReceivedHttpAuthRequest(WebView view,
					HttpAuthHandler handler, String host, String realm) {

			}

		});

	}

	private void setEnableButtons() {

		boolean canForward = mWebView.canGoForward();
		mForward.setEnabled(canForward);
		mForward.setFocusable(canForward);
		// update focus for setNextFocusLeftId

		boolean canBack = mWebView.canGoBack();

		mBack.setEnabled(canBack);
		mBack.setFocusable(canBack);
		// Left focus from the web view and from reload points to back if back is possible,
		// otherwise to forward, otherwise to reload itself, so focus never lands on a disabled
		// button.
		if (canBack) {
			findViewById(R.id.webview).setNextFocusLeftId(R.id.bot_back);
			findViewById(R.id.bot_reload).setNextFocusLeftId(R.id.bot_back);
		} else {
			if (canForward) {
				findViewById(R.id.webview).setNextFocusLeftId(R.id.bot_forward);
				findViewById(R.id.bot_reload).setNextFocusLeftId(
						R.id.bot_forward);
			} else {
				findViewById(R.id.webview).setNextFocusLeftId(R.id.bot_reload);
				findViewById(R.id.bot_reload)
						.setNextFocusLeftId(R.id.bot_reload);
			}
		}

	}

	private void moveTVScreen(String url) {
		Intent i = new Intent(this, GolfSUVTActivity.class);
		url = url.replace(Constant.URL_TV_DOMAIN, Constant.URL_TV_DOMAIN_APP);
		i.putExtra("URL_TV_DOMAIN_INTENT", url);
		startActivity(i);
	}

	@Override
	public void onBackPressed() {
		// Back first closes a full-screen custom view, then steps back through web history, and
		// only then leaves the screen.
		if (mCustomViewContainer != null) {
			mWebChromeClient.onHideCustomView();
		} else if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else
			finish();
	}

	@Override
	public void finish() {
		// Needs the launch extras. Unless BUNDLE_FROM_SETTING is true, GolfTop is brought forward
		// with CLEAR_TOP and SINGLE_TOP, which removes the activities above an existing instance.
		Bundle bundle = getIntent().getExtras();
		boolean comeFromSetting = bundle.getBoolean(BUNDLE_FROM_SETTING, false);
		if (!comeFromSetting) {
			Intent startmainIntent = new Intent(this, GolfTop.class);
			startmainIntent
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(startmainIntent);
		}
		super.finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			mWebView.onPause();
		} catch (Exception e) {
			YgoLog.e(TAG, "Error while destroying web view...", e);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			mWebView.onResume();
		} catch (Exception e) {
			YgoLog.e(TAG, "Error while resuming web view...", e);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Switches to a blank page and stops loading; any failure here is only logged.
			mWebView.loadUrl("about:blank");
			mWebView.stopLoading();
		} catch (Exception e) {
			YgoLog.e(TAG, "Error while destroying web view...", e);
		}
		try {
			System.gc();
		} catch (Exception e) {

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bot_back:
			if (mWebView.canGoBack())
				mWebView.goBack();
			// The buttons are refreshed right away, not only when the page finishes.
			setEnableButtons();
			break;

		case R.id.bot_close:
			finish();
			break;

		case R.id.bot_forward:
			if (mWebView.canGoForward())
				mWebView.goForward();
			setEnableButtons();
			break;

		case R.id.bot_reload:
			mWebView.reload();
			break;
		}
	}

	private class MyChromeClient extends WebChromeClient {

		/**
		 * Shared by the container and the custom view so that both fill the screen.
		 */
		FrameLayout.LayoutParams layoutParameters = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		@Override
		public void onProgressChanged(WebView view, int progress) {
			// The bar is hidden at 100 percent and shown for any lower value.
			if(progress >= 100) {
				mProgressBar.setVisibility(View.GONE);
			} else {
				mProgressBar.setVisibility(View.VISIBLE);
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
			// Hides the normal layout and installs a black full-screen container holding the view
			// supplied by the WebView as the whole content view; the callback is kept for
			// onHideCustomView.
			mContentView = (RelativeLayout) findViewById(R.id.webViewRoot);
			mContentView.setVisibility(View.GONE);
			mCustomViewContainer = new FrameLayout(BrowserAdsActivity.this);
			mCustomViewContainer.setLayoutParams(layoutParameters);
			mCustomViewContainer
					.setBackgroundResource(android.R.color.black);
			view.setLayoutParams(layoutParameters);
			mCustomViewContainer.addView(view);
			mCustomView = view;
			mCustomViewCallback = callback;
			mCustomViewContainer.setVisibility(View.VISIBLE);
			setContentView(mCustomViewContainer);
		}

		@Override
		public void onHideCustomView() {
			// Does nothing when no custom view is showing, so repeated hide calls have no effect.
			if (mCustomView == null) {
				YgoLog.e("CanNC", "onHideCustomView: custom view is null");
				return;
			}
			YgoLog.e("CanNC", "onHideCustomView: execute hide");

			mCustomView.setVisibility(View.GONE);
			mCustomViewContainer.removeView(mCustomView);
			mCustomView = null;
			mCustomViewContainer.setVisibility(View.GONE);
			// Reverses onShowCustomView: it detaches the view, notifies the WebView through the
			// saved callback, and restores the original layout. Clearing mCustomViewContainer
			// sends onBackPressed back to history navigation.
			mCustomViewCallback.onCustomViewHidden();
			mCustomViewContainer = null;
			mContentView.setVisibility(View.VISIBLE);
			setContentView(mContentView);
		}
	}

}

/*
 * Shows a fixed web page in a WebView, with a footer for back, forward, reload and close, plus a
 * button that sends signed-in users to an account lookup. Guests get a sign-in dialog instead. For
 * signed-in users, the account response decides between a browser page, for member status above 0,
 * and a purchase screen. The back and forward buttons follow the WebView history through
 * setEnableButtons, which runs after every finished page load and after each footer navigation.
 * Network calls run in a MultiTaskExecutor on the thread pool, behind a progress dialog that
 * cannot be cancelled.
 */
package com.nordatra.golf.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.task.MultiTaskExecutor;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.TrackingEvent;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;
import com.nordatra.golf.web.YourGolfAccountManagementAPI;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;

public class SpecialPageActivity extends GolfActivity implements View.OnClickListener {

	private WebView webview;
	private ProgressBar progressBar;
	private String TAG = "Special_page";
	private TextView tv_1, tv_2;
	private LinearLayout btn_open;
	private MyChromeClient mWebChromeClient = null;
	private LinearLayout mBack;
	private LinearLayout mForward;
	private ContextUtil mContextUtil;
	private TrackingEvent trackingEvent;
	private int REQUEST_SIGN_IN = 1004;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_special_page);
		mContextUtil = new ContextUtil(this.getApplicationContext());
		trackingEvent = TrackingEvent.getInstance(this);

		// init starts the page load before initialFooter sets mBack and mForward. This works
		// because onPageFinished, which calls setEnableButtons, is delivered on the main thread
		// only after onCreate has returned.
		init();
		initialFooter();
		trackingEvent.trackSpecialPage();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the WebView's history and state in the bundle.
		if(webview != null) webview.saveState(outState);
	}

	private void init(){
		tv_1 = (TextView)findViewById(R.id.tv_special_page_1);
		tv_2 = (TextView)findViewById(R.id.tv_special_page_2);
		btn_open = (LinearLayout) findViewById(R.id.btn_special_page);
		webview = (WebView) findViewById(R.id.webView_special_page);
		progressBar = (ProgressBar) findViewById(R.id.progress_special_page);

		configWeb();
		webview.loadUrl(Constant.URL_SPECIAL_PAGE_WEB_VIEW);
		btn_open.setOnClickListener(this);
	}

	private void initialFooter() {
		View viewBottomLine = findViewById(R.id.line_gray_footer);
		viewBottomLine.setVisibility(View.INVISIBLE);

		mBack = (LinearLayout)findViewById(R.id.bot_back);
		mBack.setOnClickListener(this);
		// Back and forward start disabled and unfocusable because the history is still empty;
		// setEnableButtons turns them on later.
		mBack.setEnabled(false);
		mBack.setFocusable(false);

		mForward = (LinearLayout)findViewById(R.id.bot_forward);
		mForward.setOnClickListener(this);
		mForward.setEnabled(false);
		mForward.setFocusable(false);

		View mReload = findViewById(R.id.bot_reload);
		mReload.setOnClickListener(this);
		// With both history buttons disabled, moving left from reload stays on reload;
		// setEnableButtons changes this target as history builds up.
		mReload.setNextFocusLeftId(R.id.bot_reload);

		findViewById(R.id.bot_close).setOnClickListener(this);

		View webViewHome = findViewById(R.id.webView_special_page);
		webViewHome.setNextFocusLeftId(R.id.bot_reload);

		webViewHome.requestFocus();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_special_page:
				trackingEvent.trackSpecialPageButton();
				// Guests are not sent to the account call; the dialog's sign-in action opens the
				// login screen and finishes this activity.
				if(GuestUser.isUserGuest(this)){
					new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
						@Override
						public void signInRequest() {
							Intent createNewIntentStartLoginScreen = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(SpecialPageActivity.this);
							SpecialPageActivity.this.startActivity(createNewIntentStartLoginScreen);
							SpecialPageActivity.this.finish();
						}
					}).show();
				}else{
					HttpTask webUserTask = getWebUserTask();
					callWebAPI(webUserTask, true);
				}
				break;
			case R.id.bot_back:
				if (webview.canGoBack()) {
					webview.goBack();
				}
				// Called right after goBack or goForward, and again from onPageFinished once the
				// new page has loaded.
				setEnableButtons();
				break;
			case R.id.bot_forward:
				if (webview.canGoForward()) {
					webview.goForward();
				}
				setEnableButtons();
				break;
			case R.id.bot_reload:
				webview.reload();
				break;
			case R.id.bot_close:
				onBackPressed();
				break;
		}
	}

	private void configWeb(){		
		WebSettings setting = webview.getSettings();
		setting.setBuiltInZoomControls(true);
		setting.setUseWideViewPort(true);
		setting.setJavaScriptEnabled(true);
		// Appends a marker to the WebView's default user agent, so every request from this page
		// carries it.
		webview.getSettings().setUserAgentString(webview.getSettings().getUserAgentString() + " GN_APP");
		YgoLog.e("JonPQ", "OpenCard user agent: " + webview.getSettings().getUserAgentString());
		setting.setDatabaseEnabled(true);
		setting.setDomStorageEnabled(true);
		mWebChromeClient = new MyChromeClient();
		webview.setWebChromeClient(mWebChromeClient);
		webview.setWebViewClient(new WebViewClient(){
			// This holds the cookie string read for the page URL itself, together with that URL.
			// onPageFinished writes it back under that URL only.
			String loginCookie = "";
			String loginCookieUrl = null;
			// Called for every resource, but the cookie is captured only when the resource URL
			// equals the page's current URL.
			public void onLoadResource(WebView view, String url) {
				String cookie = CookieManager.getInstance().getCookie(url);
				if (cookie != null && url != null && url.equals(view.getUrl())) {
					loginCookie = cookie;
					loginCookieUrl = url;
				}
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				// The captured cookie string is written back only when the finished URL is the one
				// it was read from.
				if (url != null && url.equals(loginCookieUrl)) {
					CookieManager.getInstance().setCookie(url, loginCookie);
				}
				setEnableButtons();
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// For failing URLs that carry an auth_token parameter, the displayed document is
				// replaced with an empty one before default error handling runs.
				if(failingUrl.contains("auth_token")){
					view.loadUrl("javascript:document.open();document.close();");
				}
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		});
	}

	private class MyChromeClient extends WebChromeClient {
		FrameLayout.LayoutParams layoutParameters = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		public void onProgressChanged(WebView view, int progress) {
			// Progress runs from 0 to 100; the bar hides only once loading reports complete.
			if (progress >= 100) {
				progressBar.setVisibility(View.GONE);
			} else {
				progressBar.setVisibility(View.VISIBLE);
			}
		}
	}

	/* Handle for pressed default back button on phone */
	@Override
	public void onBackPressed() {
		// When this activity is the root of its task, closing it opens GolfTop with CLEAR_TOP
		// instead of leaving an empty task.
		if (isTaskRoot()) {
			Intent intent = new Intent(this, GolfTop.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}else {
			super.onBackPressed();
		}
	}

	private HttpTask getWebUserTask() {
		SharedPreferences sharedPreferences = 
			PreferenceManager.getDefaultSharedPreferences(this);
		// Falls back to an empty token when none is stored, and the request is still built and
		// sent.
		String authToken = sharedPreferences.getString(
			getString(R.string.yourgolf_account_auth_token_key),
			""
		);
		
		// Builds URL_GOLFDB + /v1/accounts/me.json with auth_token and app query parameters, both
		// encoded by appendQueryParameter; for version name 1.2 the app value is android1.2.
		String url = Uri.parse(
			Constant.URL_GOLFDB+
			"/v1/accounts/me.json"
		).buildUpon()
		.appendQueryParameter("auth_token", authToken)
		.appendQueryParameter(
				"app", 
				"androidVERSION_NAME"
					.replace("VERSION_NAME", GolfApplication.getVersionName())
		).toString();
		HttpTask task = new HttpTaskProducer(
			url
		).produceTaskForGet();
		final YourGolfAccountManagementAPI api 
			= new YourGolfAccountManagementAPI(this);
		task.setOnSucessListener(new HttpTask.OnSucessListener() {
			@Override
			public void onSuccess(HttpResponse httpResponse) {
				try {
					// The response is parsed before member status is read. Any exception from
					// parsing or navigation is logged and sent to Crashlytics, and no screen
					// opens.
					api.getResponseNewGetAPI(httpResponse);
					Intent intent;
					if (Distance.getMemberStatus(SpecialPageActivity.this) > 0) {
						trackingEvent.trackSpecialPageUserCharge();
						intent = new Intent(SpecialPageActivity.this, GolfBrowserAct.class);
						intent.putExtra("browser_url", Constant.URL_SPECIAL_PAGE_WEB_VIEW_3);
					} else {
						intent = new Intent(SpecialPageActivity.this, PurchaseItemDetail.class);
						intent.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn999");
					}
					intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
					SpecialPageActivity.this.startActivity(intent);
				} catch (Exception e) {
					YgoLog.e("LeoMR", "parse error on YourGolfAccountManagementAPI", e);
					FirebaseCrashlytics.getInstance().recordException(e);
				}
			}
		});
		task.setOnErrorListener(new HttpTask.OnErrorListener() {
			@Override
			public void onError(final Constant.ErrorServer error) {
				// The error callback is posted to the main thread so that handleErrorStatus can
				// work with the UI.
				SpecialPageActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mContextUtil.handleErrorStatus(error);
					}
				});					
			}
		});
		return task;
	}

	/**
	 * Wraps a single task in a list so both calls share one execution path.
	 */
	private void callWebAPI(Task task, boolean isShowProgress) {
		List<Task> tasks = new ArrayList<Task>();
		tasks.add(task);
		callWebAPI(tasks, isShowProgress);
	}
	
	private ProgressDialog createProgressDialog() {
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(true);
		// The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.setMessage(getString(R.string.msg_now_loading));
		return progressDialog;
	}

	private void callWebAPI(List<Task> tasks, final boolean isShowProgress) {
		// Without a network connection, only a message is shown and no task runs.
		if (isNetworkAvailable()) {
			final ProgressDialog dialog = createProgressDialog();
			final int size = tasks.size();
			MultiTaskExecutor task =
			new MultiTaskExecutor(tasks, size) {
				@Override
				protected void onPreExecute() {
					if (isShowProgress) {
						dialog.show();
					}
				}

				@Override
				protected void onPostExecute(Void result) {
					// Dismissed even when isShowProgress was false and the dialog was never shown.
					dialog.dismiss();
				}
			};
			// Running on the thread pool keeps these requests from queuing behind other AsyncTasks
			// on the default serial executor.
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			notifyMessage(R.string.network_erro_or_not_connet);		
		}
	}

	/**
	 * Besides enabling buttons, this sets where focus moves left from the WebView and from reload:
	 * to back if history allows, else to forward, else to reload itself.
	 */
	private void setEnableButtons() {
		//Enable forward button.
		boolean canGoForward = webview.canGoForward();
		mForward.setEnabled(canGoForward);
		mForward.setFocusable(canGoForward);
		//Enable back button.
		boolean canGoBack = webview.canGoBack();
		mBack.setEnabled(canGoBack);
		mBack.setFocusable(canGoBack);
		if(canGoBack) {
			findViewById(R.id.webView_special_page).setNextFocusLeftId(R.id.bot_back);
			findViewById(R.id.bot_reload).setNextFocusLeftId(R.id.bot_back);
		}
		else if(canGoForward) {
			findViewById(R.id.webView_special_page).setNextFocusLeftId(R.id.bot_forward);
			findViewById(R.id.bot_reload).setNextFocusLeftId(R.id.bot_forward);
		}
		else{
			findViewById(R.id.webView_special_page).setNextFocusLeftId(R.id.bot_reload);
			findViewById(R.id.bot_reload).setNextFocusLeftId(R.id.bot_reload);
		}
	}
}

/*
 * Shows the TV subscription purchase screen: a web page with plan details above a monthly and a
 * yearly card, each with a purchase and a restore button. On creation a background task asks the
 * server whether the account may buy the plan and which plan it already holds, and only when that
 * task finishes is Google Play Billing set up. Billing setup then queries subscription history and
 * SKU details through OnMyGoogleBillingListener, which stores the purchases and SKU details and
 * switches the cards between buyable and purchased states. A purchase or restore sends the
 * purchase signature and JSON to the server through SaveBillingTask, whose success starts the
 * license check again. The purchase buttons start disabled and are enabled once the license result
 * or the purchase history is known.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.billing.v4.GoogleBillingUtil;
import com.nordatra.golf.billing.v4.OnGoogleBillingListener;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.GetTVUserLicenseAPI;
import com.nordatra.golf.web.SaveBillingAPI;
import com.nordatra.golf.web.YourGolfAccountManagementAPI;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.repro.android.Repro;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PurchaseItemTVDetail extends GolfActivity implements View.OnClickListener{
	private WebView mWebView;
	private WebViewClient webViewClient;
	private ProgressBar mProgressBar;
	private static final String TAG = PurchaseItemTVDetail.class.getSimpleName();
	public static final String KEY_BILLING_ITEM = "KEY_BILLING_ITEM";
	/**
	 * Request code that onActivityResult only logs; purchase results reach this screen through
	 * OnMyGoogleBillingListener.
	 */
	private static final int RC_REQUEST = 12;
	/**
	 * Filled from the purchase history or a finished purchase; the restore buttons resend these to
	 * the server and do nothing while the matching one is null.
	 */
	private Purchase mPurchaseInfoMonth = null;
	private Purchase mPurchaseInfoYear = null;
	private GoogleBillingUtil mGoogleBillingUtil;
	private String errorMessage;
	private SkuDetails mSkuDetailYear;
	private SkuDetails mSkuDetailMonth;
	private ImageView mRestoreButtonMonth;
	private ImageView mRestoreButtonYear;
	private Button mRestoreButtonAll;
	private ImageView ivPurchaseMonth;
	private ImageView ivPurchaseYear;
	private TextView mTvContentMonth;
	private TextView mTvContentYear;
	private RelativeLayout rlPurchaseMonth;
	private RelativeLayout rlPurchaseYear;
	public enum USERTYPE{N_A, FREE, SCORECARD, TVMONTHLY, TVYEARLY};
	/**
	 * Parsed by checkPurchaseStatus on the license task's background thread, then read on the UI
	 * thread by that task's onPostExecute and by checkDoubleBilling.
	 */
	public USERTYPE mUserType;
	/**
	 * Set from the license result; it is only read for logging when SKU details arrive.
	 */
	private boolean mIsFreeMember = false;
	private Constant.ErrorServer mErrorServer;
	/**
	 * Starts as the intent extra and is overwritten by each purchase tap; it is passed to the
	 * license API, picks the slot a finished purchase goes into, and picks which restore button is
	 * re-enabled after a failed save.
	 */
	private String mBillingItem;

	public static final int REQUEST_PURCHASE_TO_SIGN_UP = 200;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase_tv_detail);

		final Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Without extras this stays null until a purchase button is tapped, so the first
			// license request is sent with a null item.
			mBillingItem = extras.getString(KEY_BILLING_ITEM);
		}

		setupWebView();
		mTvContentMonth = (TextView) findViewById(R.id.tv_content);
		mTvContentYear = (TextView) findViewById(R.id.tv_content_year);
		// Content labels stay hidden until a purchased or error state shows them.
		mTvContentMonth.setVisibility(View.GONE);
		mTvContentYear.setVisibility(View.GONE);
		mRestoreButtonMonth = (ImageView) findViewById(R.id.restore);
		mRestoreButtonYear = (ImageView) findViewById(R.id.restore_year);
		mRestoreButtonMonth.setOnClickListener(this);
		mRestoreButtonYear.setOnClickListener(this);
		mRestoreButtonAll = (Button) findViewById(R.id.restore_all);
		mRestoreButtonAll.setVisibility(View.GONE);

		ivPurchaseMonth = (ImageView) findViewById(R.id.purchase_month_btn);
		// Disabled until the license task or purchase history enables it; the license task enables
		// it and builds the billing helper in the same UI-thread call, so no tap can reach
		// buySubscription before the helper exists.
		ivPurchaseMonth.setEnabled(false);
		ivPurchaseMonth.setFocusable(false);
		ivPurchaseMonth.setOnClickListener(this);

		ivPurchaseYear = (ImageView) findViewById(R.id.purchase_year_btn);
		ivPurchaseYear.setEnabled(false);
		ivPurchaseYear.setFocusable(false);
		ivPurchaseYear.setOnClickListener(this);

		Distance.SetHeader(this, true, false, getString(R.string.purchase_item_2_title));

		// Must run after the views above are looked up, because it resizes those fields and
		// anchors the purchase buttons to the restore buttons' ids.
		setUpPurchaseView();

		mWebView.loadUrl(Constant.URL_PURCHASE_TV_ALL_DETAIL);
		// Passes the same client object that setupWebView installed, so setupWebView has to run
		// first.
		Repro.startWebViewTracking(mWebView, webViewClient);

		Repro.track("Display_TVPurchase_Screen");

		// Check the TV license (monthly or yearly), then set up billing
		new GetTVUserLicenseTask(this).execute();
		findViewById(R.id.btMenu).setOnClickListener(this);

		// A guest is sent to the login screen; onActivityResult closes this screen on any result
		// from it.
		if (GuestUser.isUserGuest(this)) {
			Intent intent = new Intent(this, GolfLoginAct.class);
			startActivityForResult(intent, REQUEST_PURCHASE_TO_SIGN_UP);
		}
	}

	private void setUpPurchaseView(){
		rlPurchaseMonth = findViewById(R.id.rl_purchase_monthly);
		rlPurchaseYear = findViewById(R.id.rl_purchase_yearly);

		// Each size below scales the full screen size by a fixed ratio, multiplying before
		// dividing in integers; on a 1080x1920 screen a card becomes 1080*561/1125 = 538 by
		// 1920*441/2000 = 423 pixels, a restore button 492 by 115, a purchase button 492 by 174
		// and the restore-all bar full width by 120.
		int width = Resources.getSystem().getDisplayMetrics().widthPixels;
		int height = Resources.getSystem().getDisplayMetrics().heightPixels;

		// set size rlPurchase
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width * 561 / 1125, height * 441 / 2000);
		// Both cards share one LayoutParams object, and so do the two restore buttons below.
		rlPurchaseMonth.setLayoutParams(layoutParams);
		rlPurchaseYear.setLayoutParams(layoutParams);


		// Set size restore button
		RelativeLayout.LayoutParams layoutParamsButton = new RelativeLayout.LayoutParams(width * 513 / 1125, height * 120 / 2000);
		layoutParamsButton.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParamsButton.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParamsButton.setMargins(0,0,0,5);
		mRestoreButtonMonth.setLayoutParams(layoutParamsButton);
		mRestoreButtonYear.setLayoutParams(layoutParamsButton);

		RelativeLayout.LayoutParams layoutParamsRestoreAll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height * 125 / 2000);
		layoutParamsRestoreAll.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mRestoreButtonAll.setLayoutParams(layoutParamsRestoreAll);

		// Set size button purchase
		RelativeLayout.LayoutParams layoutParamsPurchase = new RelativeLayout.LayoutParams(width * 513/1125, height * 182 / 2000);
		// Each purchase button gets its own params because it is anchored above the restore button
		// of its own card.
		layoutParamsPurchase.addRule(RelativeLayout.ABOVE, mRestoreButtonMonth.getId());
		layoutParamsPurchase.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParamsPurchase.setMargins(0,0,0,8);
		RelativeLayout.LayoutParams layoutParamsPurchaseYear = new RelativeLayout.LayoutParams(width * 513/1125, height * 182 / 2000);
		layoutParamsPurchaseYear.addRule(RelativeLayout.ABOVE, mRestoreButtonYear.getId());
		layoutParamsPurchaseYear.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParamsPurchaseYear.setMargins(0,0,0,8);

		ivPurchaseMonth.setLayoutParams(layoutParamsPurchase);
		ivPurchaseYear.setLayoutParams(layoutParamsPurchaseYear);
	}

	private void setupIabHelper() {
		// Static settings are applied before the shared instance is built: debug off, null for the
		// first SKU list and the two TV subscription SKUs for the second, and automatic
		// acknowledgement. This runs at the end of each license task that does not return early,
		// including the one started after a successful save.
		GoogleBillingUtil.isDebug(false);
		GoogleBillingUtil.setSkus(null, new String[]{"com.gnp.production.purchase.gn999", "com.gnp.production.purchase.gn005"});
		GoogleBillingUtil.setIsAutoAcknowledgePurchase(true);

		mGoogleBillingUtil = GoogleBillingUtil.getInstance()
				.addOnGoogleBillingListener(this, new OnMyGoogleBillingListener())
				.build(this);
	}

	private void setupWebView() {
		mProgressBar = (ProgressBar) findViewById(R.id.progress);
		mWebView = (WebView) findViewById(R.id.webview);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
				// Progress runs from 0 to 100; the bar hides at 100 and shows for any lower value,
				// so it comes back on each new page load.
				if (progress >= 100) {
					PurchaseItemTVDetail.this.mProgressBar.setVisibility(View.GONE);
				} else {
					PurchaseItemTVDetail.this.mProgressBar.setVisibility(View.VISIBLE);
				}
			}
		});
		webViewClient = new mWebViewClient();
		mWebView.setWebViewClient(webViewClient);
	}

	/**
	 * Shows a non-cancelable dialog closed only by OK, skipped while the activity is finishing;
	 * any exception from building or showing it is swallowed, so a late billing failure cannot
	 * crash the screen.
	 */
	private void alertMessage(String title, String message) {
		try {
			if (!isFinishing()) {
				(new AlertDialog.Builder(PurchaseItemTVDetail.this))
						.setCancelable(false).setTitle(title).setMessage(message)
						.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).show();
			}
		} catch (Exception ignore) {
		}
	}

	private class mWebViewClient extends WebViewClient {
		String loginCookie = "";
		/**
		 * Starts null, so onPageFinished writes nothing until onLoadResource has seen a resource
		 * whose URL equals the page URL.
		 */
		String loginCookieUrl = null;

		@Override
		public void onLoadResource(WebView view, String url) {
			// Keeps the cookie of the page URL itself and writes it back onto that URL when the
			// page finishes.
			String cookie = CookieManager.getInstance().getCookie(url);
			if (cookie != null && url != null && url.equals(view.getUrl())) {
				loginCookie = cookie;
				loginCookieUrl = url;
			}
		}

		public void onPageFinished(android.webkit.WebView view, String url) {
			if (url != null && url.equals(loginCookieUrl)) {
				CookieManager.getInstance().setCookie(url, loginCookie);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The helper is built only after the license task finishes, hence the null guard before
		// removing this activity's listener; the connection is ended in every case.
		if (mGoogleBillingUtil != null) mGoogleBillingUtil.onDestroy(this);
		GoogleBillingUtil.endConnection();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == RC_REQUEST) {
			YgoLog.d(TAG, "onActivityResult handled by IABUtil.");
		} else if (requestCode == REQUEST_PURCHASE_TO_SIGN_UP) {
			// Any result from the login screen, success included, closes this screen.
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btMenu: onBackPressed(); break;
			case R.id.purchase_month_btn:
				// Disabled at once so repeated taps cannot start a second flow; onFail or the
				// warning dialog's dismissal turns it back on.
				ivPurchaseMonth.setEnabled(false);
				ivPurchaseMonth.setFocusable(false);
				Repro.track("Tap_TVPurchase_TV");
				// Stored before checkDoubleBilling, which reads it together with mUserType; e.g. a
				// SCORECARD account tapping monthly gets the warning dialog instead of the
				// purchase flow.
				mBillingItem = "com.gnp.production.purchase.gn999";
				if (!checkDoubleBilling()) {
					buySubscription(mSkuDetailMonth);
				}
				else {
					showWarningDialog(mSkuDetailMonth);
				}
				break;
			case R.id.purchase_year_btn:
				ivPurchaseYear.setEnabled(false);
				ivPurchaseYear.setFocusable(false);
				Repro.track("Tap_TVPurchase_Annual");
				// For the yearly SKU both SCORECARD and TVMONTHLY accounts get the warning dialog
				// first.
				mBillingItem = "com.gnp.production.purchase.gn005";
				if (!checkDoubleBilling()) {
					buySubscription(mSkuDetailYear);
				}
				else {
					showWarningDialog(mSkuDetailYear);
				}
				break;
			case R.id.restore:
				if (mPurchaseInfoMonth != null) {
					mRestoreButtonMonth.setEnabled(false);
					mRestoreButtonMonth.setFocusable(false);
					Repro.track("Tap_TVPurchase_Restore_M");
					ivPurchaseMonth.setEnabled(false);
					ivPurchaseMonth.setFocusable(false);
					// Sent with isRestore true, so a failed save shows the restore error text
					// instead of the server's reply.
					new SaveBillingTask(PurchaseItemTVDetail.this, mPurchaseInfoMonth.getSignature(), mPurchaseInfoMonth.getOriginalJson(), true).execute();
				}
				break;
			case R.id.restore_year:
				if (mPurchaseInfoYear != null) {
					mRestoreButtonMonth.setEnabled(false);
					mRestoreButtonMonth.setFocusable(false);
					Repro.track("Tap_TVPurchase_Restore_A");
					ivPurchaseYear.setEnabled(false);
					ivPurchaseYear.setFocusable(false);
					new SaveBillingTask(PurchaseItemTVDetail.this, mPurchaseInfoYear.getSignature(), mPurchaseInfoYear.getOriginalJson(), true).execute();
				}
				break;
		}
	}

	public class OnMyGoogleBillingListener extends OnGoogleBillingListener {

		@Override
		public void onSetupSuccess(boolean isSetupSuccess) {
			super.onSetupSuccess(isSetupSuccess);

			// After a failed connection nothing is queried, and the buttons keep the state the
			// license task left.
			if (!isSetupSuccess) {
				YgoLog.e(TAG, "Setup Finish - " + isSetupSuccess);
				return;
			}

			YgoLog.i(TAG, "Setup successful. Querying inventory.");
			// The history result arrives in onQueryHistory below.
			mGoogleBillingUtil.queryPurchaseHistoryAsyncSubs(PurchaseItemTVDetail.this);
		}

		@Override
		public void onQuerySuccess(String queryType, List<SkuDetails> querySkuDetails, boolean isSetupSuccess) {
			super.onQuerySuccess(queryType, querySkuDetails, isSetupSuccess);
			YgoLog.d(TAG, "Query inventory finished.");

			if (!isSetupSuccess) return;
			YgoLog.d(TAG, "Query inventory was successful.");
			if(!mIsFreeMember){
				YgoLog.e(TAG, "user still is a charge member on api");

			}
			for(SkuDetails skuDetails : querySkuDetails){
				YgoLog.e(skuDetails.getSku() + "---" + skuDetails.getDescription() + "---" + skuDetails.getPrice());
				if(skuDetails.getSku().equalsIgnoreCase("com.gnp.production.purchase.gn005")){
					YgoLog.d(TAG, "---skuDetails.getSku()");
					mSkuDetailYear = skuDetails;
				}
				else if(skuDetails.getSku().equalsIgnoreCase("com.gnp.production.purchase.gn999")){
					YgoLog.d(TAG, "---skuDetails.getSku()");
					mSkuDetailMonth = skuDetails;
				}
			}
		}

		@Override
		public boolean onRecheck(String querySkuType, Purchase queryPurchase, boolean isSetupSuccess) {
			YgoLog.e(TAG, "onRecheck" + querySkuType +":"+ queryPurchase.getSkus().toString() +"--"+ GoogleBillingUtil.getPurchaseState(queryPurchase.getPurchaseState()));
			return true;
		}

		@Override
		public boolean onPurchaseSuccess(final Purchase purchaseInfo, boolean isSetupSuccess) {
			// Only the PURCHASED state is acted on; any other state is ignored and the purchase
			// buttons stay disabled.
			if (purchaseInfo.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
				YgoLog.e(TAG, "onPurchaseSuccess");

				// Moved to the UI thread because it changes views and starts an AsyncTask.
				PurchaseItemTVDetail.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// mBillingItem, set by the tap that began the flow, decides whether the
						// purchase fills the monthly or the yearly slot; the save below runs in
						// either case as a new purchase, with isRestore false.
						if (mBillingItem.equals("com.gnp.production.purchase.gn999")) {
							mPurchaseInfoMonth = purchaseInfo;
							Repro.track("TVPurchase");
							YgoLog.d("PURCHASE", "TV");
							setUpViewForPurchaseMonth();

						} else if (mBillingItem.equals("com.gnp.production.purchase.gn005")) {
							mPurchaseInfoYear = purchaseInfo;
							Repro.track("AnnualPurchase");
							YgoLog.d("PURCHASE", "TV ANNUAL");
							setUpViewForPurchaseYear();

						}
						new SaveBillingTask(
								PurchaseItemTVDetail.this,
								purchaseInfo.getSignature(),
								purchaseInfo.getOriginalJson(),
								false)
								.execute();
					}
				});

			}
			return true;
		}

		@Override
		public void onConsumeSuccess(String purchaseToken, boolean isSetupSuccess) {
			YgoLog.e(TAG, "onConsumeSuccess:" + purchaseToken);
		}

		@Override
		public void onAcknowledgePurchaseSuccess(boolean isSetupSuccess) {
			YgoLog.e(TAG, "onAcknowledgePurchaseSuccess");
		}

		@Override
		public void onFail(final GoogleBillingUtil.GoogleBillingListenerTag googleBillingListenerTag, final int responseCode, boolean isSetupSuccess) {
			YgoLog.e(TAG, "onFail:tag=" + googleBillingListenerTag.name() + ",responseCode=" + responseCode);

			PurchaseItemTVDetail.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A user cancel re-enables purchasing quietly; OK and ITEM_ALREADY_OWNED
					// change nothing; any other code re-enables the buttons and shows the generic
					// billing error.
					switch (responseCode) {
						case BillingClient.BillingResponseCode.USER_CANCELED:
							ivPurchaseMonth.setEnabled(true);
							ivPurchaseMonth.setFocusable(true);
							ivPurchaseYear.setEnabled(true);
							break;
						case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
						case BillingClient.BillingResponseCode.OK:
							break;
						default:
							ivPurchaseMonth.setEnabled(true);
							ivPurchaseMonth.setFocusable(true);
							ivPurchaseYear.setEnabled(true);
							alertMessage("", getString(R.string.purchase_with_google_error_message));
							break;
					}
				}
			});
		}

		@Override
		public void onError(final GoogleBillingUtil.GoogleBillingListenerTag googleBillingListenerTag, boolean isSetupSuccess) {
			YgoLog.e(TAG, "onError:tag= " + googleBillingListenerTag.name());
		}

		@Override
		public void onQueryHistory(final List<Purchase> querySkuType, boolean isSetupSuccess) {
			super.onQueryHistory(querySkuType, isSetupSuccess);
			if (!isSetupSuccess) {
				return;
			}

			YgoLog.e(TAG, "onQueryHistory: " + querySkuType.size());
			PurchaseItemTVDetail.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A purchase holding the yearly SKU sets the yearly view and skips the monthly
					// check through continue; one holding the monthly SKU sets the monthly view.
					// Each call redraws both cards, so the last matching purchase in the list
					// decides the layout, e.g. yearly then monthly ends in the monthly view.
					if (querySkuType != null && !querySkuType.isEmpty()) {
						for (Purchase info : querySkuType) {
							YgoLog.e(TAG, info.getSkus().toString());
							if (info.getSkus().contains("com.gnp.production.purchase.gn005")) {
								mPurchaseInfoYear = info;
								YgoLog.d(TAG, "User had bought item tv annual");
								setUpViewForPurchaseYear();
								mRestoreButtonMonth.setEnabled(false);
								mRestoreButtonAll.setVisibility(View.GONE);
								mRestoreButtonYear.setEnabled(true);
								continue;
							}
							if (info.getSkus().contains("com.gnp.production.purchase.gn999")) {
								YgoLog.d(TAG, "User had bought item tv");
								mPurchaseInfoMonth = info;
								setUpViewForPurchaseMonth();
								mRestoreButtonMonth.setEnabled(true);

							}
						}

					} else {
						// No history: both plans are offered and both restore buttons are
						// disabled.
						YgoLog.d(TAG, "User don't had bought item tv");
						mTvContentMonth.setVisibility(View.GONE);
						mTvContentYear.setVisibility(View.GONE);
						ivPurchaseYear.setEnabled(true);
						ivPurchaseYear.setFocusable(true);
						ivPurchaseMonth.setEnabled(true);
						ivPurchaseMonth.setFocusable(true);
						mRestoreButtonAll.setVisibility(View.GONE);
						mRestoreButtonMonth.setEnabled(false);
						mRestoreButtonYear.setEnabled(false);
					}
				}
			});
		}
	}


	/**
	 * Async task for save billing to get access TV
	 */
	private class SaveBillingTask extends AsyncTask<Integer, Integer, String> {

		private Context context;
		private String purchaseData;
		private String dataSignature;

		private SaveBillingAPI api;
		private ProgressDialog dialog;

		private boolean isRestore;
		/**
		 * Created in onPreExecute, which AsyncTask runs on the UI thread before doInBackground, so
		 * it is set when the parameters are built.
		 */
		private ContextUtil contextUtil;

		public SaveBillingTask(Context context, String dataSignature, String purchaseData, boolean isRestore) {
			this.context = context;
			this.dataSignature = dataSignature;
			this.purchaseData = purchaseData;
			this.isRestore = isRestore;
			api = new SaveBillingAPI(context);
		}

		@Override
		protected String doInBackground(Integer... arg0) {
			try {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("auth_token", contextUtil.getAuthToken());
				params.put("data_signature", dataSignature);
				params.put("purchase_data", purchaseData);

				// Save billing to server ygo
				return api.saveBilling(params);

			} catch (Exception e) {
				// The exception is recorded and null is returned; that value matters only in the
				// last branch of onPostExecute, where it counts as an empty reply.
				FirebaseCrashlytics.getInstance().recordException(e);
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			contextUtil = new ContextUtil(context);
			dialog = new ProgressDialog(context);
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
			dialog.setMessage(context.getString(R.string.msg_now_loading));
			dialog.show();
		}

		@Override
		protected void onPostExecute(String result) {
			dialog.dismiss();
			// Branches on the error code the API recorded, not on the returned string.
			Constant.ErrorServer mESCoreTagApi = api.getmResult();
			if (mESCoreTagApi == Constant.ErrorServer.NONE) {
				// On success the monthly restore button is hidden; a screen opened with
				// KEY_FROM_SCORE_AGENCY returns RESULT_OK and finishes, and a new license task is
				// started in both cases to refresh the cards.
				mRestoreButtonMonth.setVisibility(View.GONE);
				Toast.makeText(getApplicationContext(), getString(R.string.msg_restore_success), Toast.LENGTH_LONG).show();
				if (getIntent().getBooleanExtra("KEY_FROM_SCORE_AGENCY", false)) {
					setResult(RESULT_OK);
					finish();
				}

				new GetTVUserLicenseTask(context).execute();
			} else if (mESCoreTagApi == Constant.ErrorServer.ERROR_E0105) {
				Toast.makeText(getApplicationContext(), getString(R.string.yourgolf_account_update_e0105), Toast.LENGTH_LONG).show();
			} else if (mESCoreTagApi == Constant.ErrorServer.ERROR_E0163) {
				Toast.makeText(getApplicationContext(), getString(R.string.error_purchase_plan_tv_charge_member), Toast.LENGTH_LONG).show();
			} else if (mESCoreTagApi == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT || mESCoreTagApi == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT ||
					mESCoreTagApi == Constant.ErrorServer.ERROR_GENERAL) {
				// On a timeout or general error the restore button for the SKU in mBillingItem is
				// shown and enabled so the purchase can be resent; for the yearly SKU the monthly
				// restore stays visible but disabled.
				if (mBillingItem != null) {
					if (mBillingItem.equals("com.gnp.production.purchase.gn999")) {
						mRestoreButtonMonth.setEnabled(true);
						mRestoreButtonMonth.setFocusable(true);
						mRestoreButtonMonth.setVisibility(View.VISIBLE);
					} else if (mBillingItem.equals("com.gnp.production.purchase.gn005")) {
						mRestoreButtonYear.setEnabled(true);
						mRestoreButtonYear.setFocusable(true);
						mRestoreButtonYear.setVisibility(View.VISIBLE);
						mRestoreButtonMonth.setEnabled(false);
						mRestoreButtonMonth.setFocusable(false);
						mRestoreButtonMonth.setVisibility(View.VISIBLE);
						mRestoreButtonAll.setVisibility(View.GONE);
					}
				}
				Toast.makeText(getApplicationContext(), getString(R.string.network_erro_or_not_connet), Toast.LENGTH_LONG).show();
			} else {
				// A non-empty reply is shown as is after a new purchase, while a restore always
				// shows the generic restore error.
				if (!TextUtils.isEmpty(result)) {
					if (mBillingItem != null) {
						if (mBillingItem.equals("com.gnp.production.purchase.gn999")) {
							mRestoreButtonMonth.setEnabled(true);
							mRestoreButtonMonth.setFocusable(true);
							mRestoreButtonMonth.setVisibility(View.VISIBLE);
						} else if (mBillingItem.equals("com.gnp.production.purchase.gn005")) {
							mRestoreButtonYear.setEnabled(true);
							mRestoreButtonYear.setFocusable(true);
							mRestoreButtonYear.setVisibility(View.VISIBLE);
							mRestoreButtonMonth.setEnabled(false);
							mRestoreButtonMonth.setFocusable(false);
							mRestoreButtonMonth.setVisibility(View.VISIBLE);
							mRestoreButtonAll.setVisibility(View.GONE);
						}
					}
					if (isRestore) {
						Toast.makeText(getApplicationContext(), getString(R.string.msg_restore_error), Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
					}
				} else {
					if (mBillingItem != null) {
						if (mBillingItem.equals("com.gnp.production.purchase.gn999")) {
							mRestoreButtonMonth.setEnabled(true);
							mRestoreButtonMonth.setFocusable(true);
							mRestoreButtonMonth.setVisibility(View.VISIBLE);
						} else if (mBillingItem.equals("com.gnp.production.purchase.gn005")) {
							mRestoreButtonYear.setEnabled(true);
							mRestoreButtonYear.setFocusable(true);
							mRestoreButtonYear.setVisibility(View.VISIBLE);
							mRestoreButtonMonth.setEnabled(false);
							mRestoreButtonMonth.setFocusable(false);
							mRestoreButtonMonth.setVisibility(View.VISIBLE);
							mRestoreButtonAll.setVisibility(View.GONE);
						}
					}
					if (isRestore) {
						Toast.makeText(getApplicationContext(), getString(R.string.msg_restore_error), Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(getApplicationContext(), getString(R.string.network_erro_or_not_connet), Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}

	private void setUpViewForPurchaseYear(){
		// Yearly marks both cards as purchased and blocks both purchase buttons, showing both
		// restore buttons and the restore-all button.
		mTvContentMonth.setVisibility(View.VISIBLE);
		mTvContentMonth.setBackgroundResource(R.drawable.tv_purchased_monthly);
		mTvContentYear.setVisibility(View.VISIBLE);
		mTvContentYear.setBackgroundResource(R.drawable.tv_purchased_yearly);

		ivPurchaseYear.setEnabled(false);
		ivPurchaseYear.setFocusable(false);
		mRestoreButtonYear.setVisibility(View.VISIBLE);

		ivPurchaseMonth.setEnabled(false);
		ivPurchaseMonth.setFocusable(false);
		mRestoreButtonMonth.setVisibility(View.VISIBLE);
		mRestoreButtonAll.setVisibility(View.VISIBLE);
	}

	private void setUpViewForPurchaseMonth(){
		// Monthly marks only the monthly card; the yearly button stays enabled but not focusable,
		// and both restore buttons are disabled until the history query enables the matching one.
		mTvContentMonth.setVisibility(View.VISIBLE);
		mTvContentMonth.setBackgroundResource(R.drawable.tv_purchased_monthly);

		ivPurchaseMonth.setEnabled(false);
		ivPurchaseMonth.setFocusable(false);
		ivPurchaseYear.setEnabled(true);
		ivPurchaseYear.setFocusable(false);
		mTvContentYear.setVisibility(View.GONE);


		mRestoreButtonMonth.setVisibility(View.VISIBLE);
		mRestoreButtonMonth.setEnabled(false);
		mRestoreButtonYear.setEnabled(false);
		mRestoreButtonAll.setVisibility(View.GONE);
	}

	private class GetTVUserLicenseTask extends AsyncTask<Void, Void, Boolean>{

		private Context mContext;
		private ProgressDialog mProgressDialog;
		GetTVUserLicenseAPI api;

		public GetTVUserLicenseTask(Context context) {
			mContext = context;
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			String authToken;
			// Both server calls run here off the UI thread: the purchase availability check and
			// the plan lookup in checkPurchaseStatus, which also fills mUserType. The stored auth
			// token, with an empty default, is trimmed before use.
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
			authToken = prefs.getString(mContext.getString(R.string.yourgolf_account_auth_token_key), "");
			api = new GetTVUserLicenseAPI();

			boolean isFreeMember = api.isAvailableToPurchaseTV(authToken.trim(), mBillingItem);
			mUserType = checkPurchaseStatus();
			return isFreeMember;
		}

		@Override
		protected void onPreExecute() {

			mProgressDialog = new ProgressDialog(mContext);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setCancelable(false);
			mProgressDialog.setMessage(getString(R.string.msg_now_loading));
			mProgressDialog.show();
		}

		@Override
		protected void onPostExecute(Boolean result) {

			try {
				if (mProgressDialog.isShowing()) mProgressDialog.dismiss();
			} catch (Exception ignore) {}

			// true means the server allows buying; the account still counts as non-free when it
			// already holds TVMONTHLY or TVYEARLY, and those plans get the purchased layout.
			// checkPurchaseStatus falls back to N_A, which takes the not-purchased branch.
			if (result != null && result) {
				mIsFreeMember = true;
				if (mUserType != null) {
					if (mUserType == USERTYPE.TVMONTHLY) {
						setUpViewForPurchaseMonth();
						mIsFreeMember = false;
					} else if (mUserType == USERTYPE.TVYEARLY){
						setUpViewForPurchaseYear();
						mIsFreeMember = false;
					} else {
						YgoLog.d(TAG, "User don't had bought item tv from api");
						mTvContentMonth.setVisibility(View.GONE);
						ivPurchaseMonth.setEnabled(true);
						ivPurchaseMonth.setFocusable(true);
						mRestoreButtonMonth.setEnabled(false);

						mTvContentYear.setVisibility(View.GONE);
						ivPurchaseYear.setEnabled(true);
						mRestoreButtonYear.setEnabled(false);
						mRestoreButtonAll.setVisibility(View.GONE);
					}
				}
			} else {
				mErrorServer = api.getmResult();
				mIsFreeMember = false;
				// No error code at all means the request failed, so the screen closes before
				// billing is ever set up.
				if (mErrorServer == null) {
					notifyMessage(R.string.network_erro_or_not_connet);
					finish();
					return;
				}
				// E0163 only stores its message and falls through to the plan layout below.
				if (mErrorServer.equals(Constant.ErrorServer.ERROR_E0163)) {
					errorMessage = getString(R.string.error_purchase_plan_tv_charge_member);
				} else if (mErrorServer.equals(Constant.ErrorServer.ERROR_E0164) || mErrorServer.equals(Constant.ErrorServer.ERROR_E0165)) {
					// E0164 or E0165 writes the matching error text on both cards, blocks
					// purchasing and returns before setupIabHelper, so billing is never connected
					// for this account.
					errorMessage = getString(R.string.error_purchase_plan_tv_out_of_jp);
					mTvContentMonth.setVisibility(View.VISIBLE);
					mTvContentMonth.setText(errorMessage);
					mTvContentMonth.setBackgroundResource(R.drawable.img_purchased);

					mTvContentYear.setVisibility(View.VISIBLE);
					mTvContentYear.setText(errorMessage);
					mTvContentYear.setBackgroundResource(R.drawable.img_purchased);

					ivPurchaseYear.setEnabled(false);
					ivPurchaseYear.setFocusable(false);
					mRestoreButtonYear.setVisibility(View.VISIBLE);

					ivPurchaseMonth.setEnabled(false);
					ivPurchaseMonth.setFocusable(false);
					mRestoreButtonMonth.setVisibility(View.VISIBLE);
					return;
				}
				if (mUserType != null) {
					if (mUserType == USERTYPE.TVMONTHLY) {
						setUpViewForPurchaseMonth();
					} else if (mUserType == USERTYPE.TVYEARLY){
						setUpViewForPurchaseYear();
					} else {
						YgoLog.d(TAG, "User don't had bought item tv from api");
						mTvContentMonth.setVisibility(View.GONE);
						mTvContentYear.setVisibility(View.GONE);
						ivPurchaseYear.setEnabled(true);
						mRestoreButtonAll.setVisibility(View.GONE);
						ivPurchaseMonth.setEnabled(true);
						ivPurchaseMonth.setFocusable(true);
						mRestoreButtonMonth.setEnabled(false);
						mRestoreButtonYear.setEnabled(false);
					}
				}
			}

			YgoLog.d("TayPVS", "TayPVS - GetTVUserLicenseTask - ");
			// Called last so billing starts only after mUserType and the button states are
			// settled.
			setupIabHelper();
		}
	}

	private USERTYPE checkPurchaseStatus() {
		// Makes a blocking request, and is called only from the license task's background thread.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PurchaseItemTVDetail.this);
		final String authToken = prefs.getString(getString(R.string.yourgolf_account_auth_token_key), "");
		final Uri.Builder uriBuilder = Uri.parse(Constant.URL_GOLFDB + "/v1/accounts/me.json").buildUpon()
				.appendQueryParameter("auth_token", authToken)
				.appendQueryParameter("app", "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));

		YourGolfAccountManagementAPI api = new YourGolfAccountManagementAPI(PurchaseItemTVDetail.this);
		// The flag is set only for the span of this request and reset right after it.
		Constant.isScoreCard = true;
		String result = api.sendRequestGetMethod(uriBuilder.toString(), 6);
		YgoLog.e(TAG, "put auth_token exception: " + result);
		Constant.isScoreCard = false;
		// The codes are checked in this order, so a reply naming both GN005 and GN003 yields
		// TVYEARLY, and a reply with none of the four gives N_A.
		if (result.contains("GN005")) return USERTYPE.TVYEARLY;
		else if (result.contains("GN003")) return USERTYPE.TVMONTHLY;
		else if (result.contains("GN002")) return USERTYPE.SCORECARD;
		else if (result.contains("PS001")) return USERTYPE.FREE;
		else return USERTYPE.N_A;
	}

	/**
	 * Check if a user who has TV Scorecard plan try to purchase TV Plan,
	 * or a TV monthly member try to purchase the yearly plan.
	 * return true in those cases
	 * else return false
	 */
	private boolean checkDoubleBilling() {
		// Comparisons ignore case; onClick stores mBillingItem just before calling this, so it is
		// set here.
		if (mBillingItem.equalsIgnoreCase("com.gnp.production.purchase.gn999")) {
			if (mUserType == USERTYPE.SCORECARD) {
				return true;
			}
		} else if (mBillingItem.equalsIgnoreCase("com.gnp.production.purchase.gn005")) {
			if (mUserType == USERTYPE.SCORECARD || mUserType == USERTYPE.TVMONTHLY) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Show a dialog that user can pay money although user have valid payment plan.
	 */
	private void showWarningDialog(final SkuDetails skuDetails) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.warning_double_billing_dialog_title));
		// OK goes on to the purchase flow; the dialog is cancelable, so back or an outside tap
		// simply dismisses it.
		builder.setMessage(getString(R.string.warning_double_billing_dialog_message))
				.setCancelable(true)
				.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						buySubscription(skuDetails);
					}
				});
		AlertDialog dialog = builder.create();
		// Runs on every dismissal, after OK as well, and re-enables only the monthly purchase
		// button.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				ivPurchaseMonth.setEnabled(true);
				ivPurchaseMonth.setFocusable(true);
			}
		});
		dialog.show();
		// The message and title are restyled after show(), since the dialog's views are created
		// then; the title is found by the platform's alertTitle id and may be absent, hence its
		// null check. The size comes from 5.5sp converted with the display metrics.
		TextView textView = (TextView) dialog.findViewById(android.R.id.message);
		TextView textTitle = ((TextView) dialog.findViewById(getResources()
				.getIdentifier("alertTitle", "id", "android")));
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5.5f, getResources().getDisplayMetrics());
		textView.setTextSize(textSize);
		if (textTitle != null) {
			textTitle.setTextSize(textSize);
		}
	}

	private void buySubscription(SkuDetails skuDetails){
		final ContextUtil contextUtil = new ContextUtil(PurchaseItemTVDetail.this);
		final JSONObject profile = new JSONObject();
		try {
			profile.put("auth_token", contextUtil.getAuthToken());
		} catch (Exception e) {
			YgoLog.e(TAG, "put auth_token exception", e);
		}
		// Needs mGoogleBillingUtil built and skuDetails non-null; the outcome arrives through
		// onPurchaseSuccess or onFail.
		mGoogleBillingUtil.purchaseSubs(this, skuDetails.getSku());
	}
}

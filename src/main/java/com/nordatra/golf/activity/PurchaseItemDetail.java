/*
 * onCreate reads the item, disables the buy button and hides the restore button, then either sends
 * a guest to login or configures the billing util. Setup success starts a purchase history query.
 * Arriving sku details enable buy, and an owned PURCHASED purchase reveals restore. Both buy and
 * restore end in SaveBillingTask, whose server result alone decides between closing with RESULT_OK
 * and re-enabling restore with an error toast. Billing callbacks with isSelf false are ignored,
 * and every view change they make is posted with runOnUiThread.
 */
package com.nordatra.golf.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.R;
import com.nordatra.golf.billing.v4.GoogleBillingUtil;
import com.nordatra.golf.billing.v4.OnGoogleBillingListener;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.SaveBillingAPI;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.List;

/**
 * The plan screen for one billing item (KEY_BILLING_ITEM, the score plan for most callers): the buy
 * button starts the store's flow once the item's details arrived; a bought or owned purchase is
 * sent to the server (SaveBillingAPI), which alone records the plan. On a saved purchase the screen
 * returns RESULT_OK and closes. Without a billing connection the buy button stays disabled.
 */
public class PurchaseItemDetail extends GolfActivity implements View.OnClickListener {
	private static final String TAG = PurchaseItemDetail.class.getSimpleName();
	/**
	 * Intent extra that names the billing item; without it onCreate falls back to the fixed item
	 * below.
	 */
	public static final String KEY_BILLING_ITEM = "KEY_BILLING_ITEM";
	/**
	 * Request code of the guest login, matched in onActivityResult.
	 */
	public static final int REQUEST_PURCHASE_TO_SIGN_UP = 200;

	/**
	 * Null for guests, because onCreate returns before setupIabHelper; onClick and onDestroy check
	 * it.
	 */
	private GoogleBillingUtil mGoogleBillingUtil;
	private String mBillingItem;
	/**
	 * Set when the store's details for the item arrive; buy stays disabled until then.
	 */
	private SkuDetails mSkuDetails;
	/**
	 * The owned PURCHASED purchase of the item found in history; the restore button sends it.
	 */
	private Purchase mOwnedPurchase;
	private View mPurchaseButton;
	private Button mRestoreButton;
	private ProgressBar mProgressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase_detail);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			mBillingItem = extras.getString(KEY_BILLING_ITEM);
		}
		// Also covers extras that are present but lack the key.
		if (mBillingItem == null) {
			mBillingItem = "com.gnp.production.purchase.gn002";
		}

		Distance.SetHeader(this, true, false, getString(R.string.purchase_menu_screen_title));
		findViewById(R.id.btMenu).setOnClickListener(this);

		mProgressBar = (ProgressBar) findViewById(R.id.progress);
		mProgressBar.setVisibility(View.GONE);
		mPurchaseButton = findViewById(R.id.purchase);
		// Enabled only after onQuerySuccess finds the item's details.
		mPurchaseButton.setEnabled(false);
		mPurchaseButton.setOnClickListener(this);
		mRestoreButton = (Button) findViewById(R.id.restore);
		// Shown only when history holds an owned purchase of the item.
		mRestoreButton.setVisibility(View.GONE);
		mRestoreButton.setOnClickListener(this);

		if (GuestUser.isUserGuest(this)) {
			// A guest signs in first; the screen closes whatever the login returns.
			startActivityForResult(new Intent(this, GolfLoginAct.class), REQUEST_PURCHASE_TO_SIGN_UP);
			return;
		}
		// Reached only by signed-in users, so billing is never set up for guests.
		setupIabHelper();
	}

	private void setupIabHelper() {
		// The static settings are applied before getInstance().build; setSkus registers only this
		// item, in its second array.
		GoogleBillingUtil.isDebug(false);
		GoogleBillingUtil.setSkus(null, new String[]{mBillingItem});
		GoogleBillingUtil.setIsAutoAcknowledgePurchase(true);
		// The listener is registered with this activity; onDestroy hands the same activity back to
		// the util.
		mGoogleBillingUtil = GoogleBillingUtil.getInstance()
				.addOnGoogleBillingListener(this, new OnMyGoogleBillingListener())
				.build(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btMenu) {
			onBackPressed();
		} else if (id == R.id.purchase) {
			// Ignored until details have arrived and billing is set up; the button is disabled at
			// once so a second tap cannot start another flow.
			if (mSkuDetails != null && mGoogleBillingUtil != null) {
				mPurchaseButton.setEnabled(false);
				// Bought as a subscription, using the sku from the store details.
				mGoogleBillingUtil.purchaseSubs(this, mSkuDetails.getSku());
			}
		} else if (id == R.id.restore) {
			if (mOwnedPurchase != null) {
				// SaveBillingTask re-enables it only on failure; on success the screen closes.
				mRestoreButton.setEnabled(false);
				new SaveBillingTask(this, mOwnedPurchase.getSignature(), mOwnedPurchase.getOriginalJson()).execute();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any login result closes the screen; a guest who signs in reaches billing only by opening
		// it again.
		if (requestCode == REQUEST_PURCHASE_TO_SIGN_UP) {
			finish();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		// The util is null for guests; endConnection is static and runs for them too.
		if (mGoogleBillingUtil != null) mGoogleBillingUtil.onDestroy(this);
		GoogleBillingUtil.endConnection();
		super.onDestroy();
	}

	public class OnMyGoogleBillingListener extends OnGoogleBillingListener {
		@Override
		public void onSetupSuccess(boolean isSelf) {
			// Only this screen's own setup starts the history query.
			if (isSelf) mGoogleBillingUtil.queryPurchaseHistoryAsyncSubs(PurchaseItemDetail.this);
		}

		@Override
		public void onQuerySuccess(String skuType, List<SkuDetails> list, boolean isSelf) {
			if (!isSelf) return;
			for (SkuDetails skuDetails : list) {
				// The sku is matched without regard to case; if several match, the last one wins.
				if (skuDetails.getSku().equalsIgnoreCase(mBillingItem)) {
					mSkuDetails = skuDetails;
					// the plan the store offers, with its price, above the buy button
					runOnUiThread(() -> {
						((TextView) findViewById(R.id.text_purchase)).setText(skuDetails.getTitle() + " " + skuDetails.getPrice());
						mPurchaseButton.setEnabled(true);
					});
				}
			}
		}

		@Override
		public void onQueryHistory(List<Purchase> purchases, boolean isSelf) {
			if (!isSelf) return;
			// An owned purchase of this item may not have reached the server: offer to send it.
			for (Purchase purchase : purchases) {
				// Only state PURCHASED counts; other states of the item are skipped.
				if (purchase.getSkus().contains(mBillingItem)
						&& purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
					// A later match replaces an earlier one.
					mOwnedPurchase = purchase;
					runOnUiThread(() -> mRestoreButton.setVisibility(View.VISIBLE));
				}
			}
		}

		@Override
		public boolean onRecheck(String skuType, Purchase purchase, boolean isSelf) {
			// Returns true for every sku type and purchase without looking at them.
			return true;
		}

		@Override
		public boolean onPurchaseSuccess(final Purchase purchase, boolean isSelf) {
			// Only PURCHASED purchases are sent to the server; any other state just returns true.
			if (isSelf && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
				// AsyncTask must be created and executed on the UI thread, so the task is started
				// through runOnUiThread.
				runOnUiThread(() -> new SaveBillingTask(PurchaseItemDetail.this,
						purchase.getSignature(), purchase.getOriginalJson()).execute());
			}
			return true;
		}

		@Override
		public void onFail(GoogleBillingUtil.GoogleBillingListenerTag tag, final int responseCode, boolean isSelf) {
			YgoLog.e(TAG, "onFail:tag=" + tag.name() + ",responseCode=" + responseCode);
			// Only failures of this screen's purchase flow change the UI; other tags are only
			// logged.
			if (!isSelf || tag != GoogleBillingUtil.GoogleBillingListenerTag.PURCHASE) return;
			runOnUiThread(() -> {
				// The buy button comes back whenever details are known, so the user can try again.
				mPurchaseButton.setEnabled(mSkuDetails != null);
				// USER_CANCELED, OK and ITEM_ALREADY_OWNED show no toast; any other code, a
				// service error for example, shows the general purchase error.
				if (responseCode != BillingClient.BillingResponseCode.USER_CANCELED
						&& responseCode != BillingClient.BillingResponseCode.OK
						&& responseCode != BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
					Toast.makeText(PurchaseItemDetail.this, getString(R.string.purchase_with_google_error_message),
							Toast.LENGTH_SHORT).show();
				}
			});
		}

		@Override
		public void onError(GoogleBillingUtil.GoogleBillingListenerTag tag, boolean isSelf) {
			// Errors are only logged; the buttons keep their state.
			YgoLog.e(TAG, "onError:tag= " + tag.name());
		}
	}

	/** Sends a purchase to the server, which records the plan. */
	private class SaveBillingTask extends AsyncTask<Integer, Integer, String> {
		private final Context context;
		private final String dataSignature;
		private final String purchaseData;
		private final SaveBillingAPI api;
		/**
		 * Created in onPreExecute, before doInBackground reads the auth token from it.
		 */
		private ContextUtil contextUtil;
		/**
		 * Created in onPreExecute on the UI thread and dismissed in onPostExecute.
		 */
		private ProgressDialog dialog;

		SaveBillingTask(Context context, String dataSignature, String purchaseData) {
			this.context = context;
			this.dataSignature = dataSignature;
			this.purchaseData = purchaseData;
			// The API object is kept so that onPostExecute can read its result after the request.
			api = new SaveBillingAPI(context);
		}

		@Override
		protected void onPreExecute() {
			contextUtil = new ContextUtil(context);
			dialog = new ProgressDialog(context);
			dialog.setIndeterminate(true);
			// Not cancelable, so the user waits for the server's answer before using the screen
			// again.
			dialog.setCancelable(false);
			dialog.setMessage(context.getString(R.string.msg_now_loading));
			dialog.show();
		}

		@Override
		protected String doInBackground(Integer... arg0) {
			try {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put(SaveBillingAPI.KEY_AUTH_TOKEN, contextUtil.getAuthToken());
				params.put(SaveBillingAPI.KEY_DATA_SIGNATURE, dataSignature);
				params.put(SaveBillingAPI.KEY_PURCHASE_DATA, purchaseData);
				// The returned string does not decide the outcome; onPostExecute reads
				// api.getmResult() instead.
				return api.saveBilling(params);
			} catch (Exception e) {
				// Any exception is reported to Crashlytics and null is returned; the outcome still
				// comes from api.getmResult().
				FirebaseCrashlytics.getInstance().recordException(e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			dialog.dismiss();
			Constant.ErrorServer error = api.getmResult();
			// Only ErrorServer.NONE counts as saved; every other value is a failure.
			if (error == Constant.ErrorServer.NONE) {
				Toast.makeText(getApplicationContext(), getString(R.string.msg_restore_success), Toast.LENGTH_LONG).show();
				// RESULT_OK tells the caller the plan was saved before the screen closes.
				setResult(RESULT_OK);
				finish();
			} else {
				// Restore is enabled for another try; it is shown again only if an owned purchase
				// is known, so after a failed buy without one it stays hidden.
				mRestoreButton.setEnabled(true);
				if (mOwnedPurchase != null) mRestoreButton.setVisibility(View.VISIBLE);
				Toast.makeText(getApplicationContext(), getString(R.string.purchase_with_google_error_message), Toast.LENGTH_LONG).show();
			}
		}
	}
}

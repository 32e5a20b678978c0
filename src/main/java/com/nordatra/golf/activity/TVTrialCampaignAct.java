/*
 * Lets a signed-in user enter a campaign code and register it with the server; if the expiry date
 * passed in the intent is still in the future, it shows that date instead of the entry form.
 * Guests are sent to the sign-in screen, and the activity finishes before any view setup. initView
 * runs from onCreate and again from onNewIntent, and it reads the expiry and an optional prefilled
 * code from the extras. The submit button and the keyboard's Enter or Done both go through
 * callRegisterCampaignCode. That starts RegisterCampaignCodeTask, whose onPostExecute turns the
 * returned server error into an alert.
 */
package com.nordatra.golf.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.web.RegisterTvTrialCampaignCodeAPI;

import io.repro.android.Repro;

import java.util.Calendar;
import java.util.Date;

public class TVTrialCampaignAct extends GolfActivity implements View.OnClickListener {

	/**
	 * Intent extra keys: PARAM_CAMPAIGN_CODE prefills the code field, and PARAM_TV_EXPIRE_AT
	 * carries the trial expiry string that DateUtil parses.
	 */
	public static final String PARAM_CAMPAIGN_CODE = "PARAM_CAMPAIGN_CODE";
	public static final String PARAM_TV_EXPIRE_AT = "PARAM_TV_EXPIRE_AT";
	private static final int REQUEST_SIGN_IN = 1007;
	private static final int REQUEST_CODE_PURCHASE = 1;
    private static final int REQUEST_CODE_AGENCY = 2;

	private EditText edtCampaignCode;
	private Button btnSubmit;
	/**
	 * Expiry string from the intent. It is only overwritten when the extra is present, so an
	 * onNewIntent without that key keeps the earlier value. While it stays empty, initView shows
	 * the entry form.
	 */
	private String mTvTrialexpiredAt = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tv_trial_campaign);

		// A guest gets the sign-in screen and this activity finishes, so none of the views below
		// are looked up or wired.
		if (GuestUser.isUserGuest(this)) {
			Intent intent = DialogCustomRequestSignIn.createNewIntentStartLoginScreenWithScheme(this);
			startActivity(intent);
			finish();
		} else {

			initHeader();
			btnSubmit = (Button) findViewById(R.id.btnSubmit);
			// Submit starts disabled; the TextWatcher added in initView enables it only while the
			// field holds at least one character.
			btnSubmit.setEnabled(false);
			btnSubmit.setOnClickListener(this);
			edtCampaignCode = (EditText) findViewById(R.id.edtCampaignCode);
			ImageView i = (ImageView) findViewById(R.id.iv_load_default_image);
			i.setImageResource(R.drawable.tv_free_trial);
			Intent intent = getIntent();
			initView(intent);
		}
	}

	private void initView(Intent intent){
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			if (bundle.containsKey(PARAM_TV_EXPIRE_AT)) {
                mTvTrialexpiredAt = bundle.getString(PARAM_TV_EXPIRE_AT);
			}
		}
        // The parse runs even for an empty string, but its result is only consulted when the
        // string is non-empty, because isEmpty short-circuits the condition.
        Date expiredAt = DateUtil.pareStringToDate(mTvTrialexpiredAt);
		// The entry form is shown when there is no expiry or the expiry has already passed. For
		// example, an expiry of yesterday shows the form, while an expiry of tomorrow takes the
		// else branch and shows the valid-until text.
		if (TextUtils.isEmpty(mTvTrialexpiredAt) || DateUtil.getCurrentDate().after(expiredAt)) {
            Repro.track("Display_TV_Trial");
			edtCampaignCode.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (s.length() > 0) {
						btnSubmit.setEnabled(true);
					} else {
						btnSubmit.setEnabled(false);
					}

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			edtCampaignCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {

				@Override
				public boolean onEditorAction(TextView v, int actionId,
						KeyEvent event) {
					// Accepts either a hardware Enter key or the IME Done action. Empty text
					// returns false, so the default editor handling still runs.
					if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
						String campCode = edtCampaignCode.getText().toString();
						if (!TextUtils.isEmpty(campCode)) {
							callRegisterCampaignCode(campCode);
							return true;
						}
					}
					return false;
				}
			});

			// Prefilling happens after the TextWatcher is attached, so setText fires onTextChanged
			// and the submit button becomes enabled for the supplied code.
			Bundle bundle1 = intent.getExtras();
			if (bundle1 != null) {
				if (bundle1.containsKey(PARAM_CAMPAIGN_CODE)) {
					String campCode = bundle1.getString(PARAM_CAMPAIGN_CODE);
					if (!TextUtils.isEmpty(campCode)) {
						edtCampaignCode.setText(campCode);
					}
				}
			}
		}else{
			// The trial is still valid: remove the link views, hide the code field, submit and
			// both purchase buttons, and show the expiry formatted with the pattern from
			// resources.
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.link);
			rl.removeAllViews();
			TextView txt = (TextView) findViewById(R.id.txt_explain1_campaignEnter);
			txt.setGravity(Gravity.LEFT);
			edtCampaignCode.setVisibility(View.GONE);
			btnSubmit.setVisibility(View.GONE);
			Date expiredDate = DateUtil.pareStringToDate(mTvTrialexpiredAt);
			Calendar cal = Calendar.getInstance();
			cal.setTime(expiredDate);
			String date = DateUtil.parseDateToStringWithFormat(expiredDate, getString(R.string.tv_trial_campaign_formatdate_text));
			txt.setText(getString(R.string.txt_expalain1_tv_trial_campaign_valid_text, date));

			Button btnPurchase = (Button)findViewById(R.id.btnYearPurchase);
			btnPurchase.setVisibility(View.GONE);

			btnPurchase = (Button)findViewById(R.id.btnPurchase);
			btnPurchase.setVisibility(View.GONE);
		}

		/* init call backs */
		Button buttonPurchase = (Button)findViewById(R.id.btnPurchase);
		buttonPurchase.setOnClickListener(this);
		buttonPurchase = (Button)findViewById(R.id.btnYearPurchase);
		buttonPurchase.setOnClickListener(this);
	}

	/**
	 * Reapplies initView with the new intent, so a relaunch carrying a different code or expiry
	 * updates the screen without recreating the activity.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		initView(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Returns 0 for empty input; otherwise returns DateUtil.calDifference between now and the
	 * expiry parsed from mTvTrialexpiredAt, narrowed to int.
	 */
	private int checkTvCampaignExpire(String tvTrialExpiredAt){
		if (TextUtils.isEmpty(tvTrialExpiredAt)) {
			return 0;
		}

		int result = 0;
		Date expiredAt = DateUtil.pareStringToDate(mTvTrialexpiredAt);
		long diffDays = DateUtil.calDifference(DateUtil.getCurrentDate(), expiredAt);
		result = (int)diffDays;
		return result;
	}

	private void initHeader() {
		Distance.SetHeader(TVTrialCampaignAct.this, true, false, getString(R.string.campaign_code_enter_title_text));
		Button btnMenu = (Button) findViewById(R.id.btMenu);
		btnMenu.setOnClickListener(this);
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edtCampaignCode.getWindowToken(), 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btMenu:
			onBackPressed();
			break;
		// No emptiness check is needed here because the TextWatcher keeps this button disabled
		// while the field is empty.
		case R.id.btnSubmit:
			callRegisterCampaignCode(edtCampaignCode.getText().toString());
			break;
		// Both purchase buttons open PurchaseItemDetail with their own billing item key under the
		// same request code. onActivityResult only defers to the superclass.
		case R.id.btnPurchase: {
			if (isNetworkAvailable()) {
				Intent intent = new Intent(TVTrialCampaignAct.this, PurchaseItemDetail.class);
				intent.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn999");
                startActivityForResult(intent, REQUEST_CODE_PURCHASE);
            } else {
                notifyMessage(R.string.network_erro_or_not_connet);
            }

			break;
		}
		case R.id.btnYearPurchase: {
			if (isNetworkAvailable()) {
				Intent intent = new Intent(TVTrialCampaignAct.this, PurchaseItemDetail.class);
				intent.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn005");
				startActivityForResult(intent, REQUEST_CODE_PURCHASE);
			} else {
				notifyMessage(R.string.network_erro_or_not_connet);
			}

			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Hides the keyboard before the connectivity check, so it closes even when the offline message
	 * is shown. A new task is built on each call because an AsyncTask instance can execute only
	 * once.
	 */
	private void callRegisterCampaignCode(String campaignCode) {
		hideKeyboard();
		if (this.isNetworkAvailable()) {
			new RegisterCampaignCodeTask().execute(campaignCode);
		} else {
			notifyMessage(R.string.network_erro_or_not_connet);
		}
	}

	protected class RegisterCampaignCodeTask extends AsyncTask<String, Object, Constant.ErrorServer> {
		/**
		 * The dialog is created when the task is constructed, so each task owns its own progress
		 * dialog.
		 */
		private ProgressDialog mProgressDialog = new ProgressDialog(TVTrialCampaignAct.this);

		public RegisterCampaignCodeTask() {
		}

		@Override
		protected Constant.ErrorServer doInBackground(String... params) {
			String campaignCode = params[0];
			String authToken = Distance.getAuthTokenLogin(TVTrialCampaignAct.this);
			RegisterTvTrialCampaignCodeAPI api = new RegisterTvTrialCampaignCodeAPI();
            return api.registerCampaignCode(authToken, campaignCode);
		}

		protected void onPreExecute() {
			// A non-cancelable, indeterminate dialog blocks input until onPostExecute dismisses
			// it.
			if (!mProgressDialog.isShowing()) {
				mProgressDialog.setIndeterminate(true);
				mProgressDialog.setCancelable(false);
				mProgressDialog.setMessage(getString(R.string.msg_now_loading));
				mProgressDialog.show();
			}
			super.onPreExecute();
		}

		protected void onPostExecute(Constant.ErrorServer errorServer) {
			if (mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
			// NONE counts as success and is tracked with Repro. Each listed error code shows its
			// own message, and any other value falls through to the no-network toast.
			if (errorServer == Constant.ErrorServer.NONE) {
                Repro.track("TV_Trial_Campaign_Regist");
				AlertMessage(0, getString(R.string.mssg_register_campaign_code_success));
			} else if (errorServer == Constant.ErrorServer.ERROR_E0105) {
				AlertMessage(0, getString(R.string.yourgolf_account_update_e0105));
			} else if (errorServer == Constant.ErrorServer.ERROR_E0173) {
                AlertMessage(0, getString(R.string.mssg_error_e0173));
            } else if (errorServer == Constant.ErrorServer.ERROR_E0174) {
                AlertMessage(0, getString(R.string.mssg_error_e0174));
			} else if (errorServer == Constant.ErrorServer.ERROR_E0001) {
				AlertMessage(0, TVTrialCampaignAct.this.getResources().getString(R.string.error_e0001));
			} else if (errorServer == Constant.ErrorServer.ERROR_E0163) {
				AlertMessage(0, TVTrialCampaignAct.this.getResources().getString(R.string.mssg_error_e0163));
			} else if (errorServer == Constant.ErrorServer.ERROR_E0164) {
				AlertMessage(0, TVTrialCampaignAct.this.getResources().getString(R.string.mssg_error_e0164));
			} else{
				Utils.ToastNoNetwork(TVTrialCampaignAct.this);
			}
			super.onPostExecute(errorServer);
		}
	}

	/**
	 * Fetches the campaign expiry string with the login token. Only an empty result produces
	 * feedback (the no-network toast), and a non-empty result is not stored anywhere.
	 */
	protected class CheckExpiredCampaignDateTask extends AsyncTask<String, Object, String> {
		private ProgressDialog mProgressDialog = new ProgressDialog(TVTrialCampaignAct.this);

		public CheckExpiredCampaignDateTask() {
		}

		@Override
		protected String doInBackground(String... params) {
			String authToken = Distance.getAuthTokenLogin(TVTrialCampaignAct.this);
			RegisterTvTrialCampaignCodeAPI api = new RegisterTvTrialCampaignCodeAPI();
			return api.getExpiredCampaignDate(authToken);
		}

		protected void onPreExecute() {
			if (!mProgressDialog.isShowing()) {
				mProgressDialog.setIndeterminate(true);
				mProgressDialog.setCancelable(false);
				mProgressDialog.setMessage(getString(R.string.msg_now_loading));
				mProgressDialog.show();
			}
			super.onPreExecute();
		}

		protected void onPostExecute(String result) {
			if (mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}

			if (TextUtils.isEmpty(result)) {
				Utils.ToastNoNetwork(TVTrialCampaignAct.this);
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Shows a non-cancelable alert whose single OK button dismisses it; the which argument does
	 * not affect the dialog.
	 */
	private void AlertMessage(final int which, String msg) {
		new AlertDialog.Builder(this)
		.setMessage(msg)
		.setCancelable(false)
		.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
			dialog.dismiss();
			}
		}).show();
	}

	/**
	 * Reuses this activity's own intent, extras included, retargeted to GolfScoreRequestAct under
	 * REQUEST_CODE_AGENCY.
	 */
	private void startActivityGolfScoreRequestAct() {
		Intent intent = getIntent();
		intent.setClass(this, GolfScoreRequestAct.class);
		startActivityForResult(intent, REQUEST_CODE_AGENCY);
	}
}

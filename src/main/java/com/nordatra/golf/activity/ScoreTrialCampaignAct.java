/*
 * Lets a signed-in user redeem a score trial campaign code, or shows until when an already running
 * trial is valid. Guests are sent to the sign-in screen and the activity finishes before any view
 * is wired. initView reads the expiry and an optional prefilled code from the intent extras. It
 * either enables code entry, where a text watcher gates the submit button and the keyboard's
 * done/enter key also submits, or hides entry and shows the formatted expiry date. Both submit
 * paths go through callRegisterCampaignCode, which runs RegisterCampaignCodeTask to call the API
 * off the main thread and map its result to an alert.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.RegisterScoreTrialCampaignCodeAPI;

import io.repro.android.Repro;

import java.util.Calendar;
import java.util.Date;

public class ScoreTrialCampaignAct extends GolfActivity implements View.OnClickListener {
	/**
	 * Intent extra holding the trial expiry as a date string that DateUtil parses; when absent or
	 * empty, code entry is offered.
	 */
	public static final String PARAM_SCORE_EXPIRE_AT = "PARAM_SCORE_EXPIRE_AT";
	/**
	 * Intent extra with a campaign code to prefill into the entry field.
	 */
	public static final String PARAM_CAMPAIGN_CODE = "PARAM_CAMPAIGN_CODE";
	private EditText edtCampaignCode;
	private static final int REQUEST_SIGN_IN = 1006;
	private static final int REQUEST_CODE_AGENCY = 2;
	private static final int REQUEST_CODE_PURCHASE = 1;
	private Button btnSubmit;
	/**
	 * Empty means no trial is known; initView replaces it only when the extras carry
	 * PARAM_SCORE_EXPIRE_AT.
	 */
	private String mScoreTrialexpiredAt = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_trial_campaign);

		// Guest check comes first. On this path the views and fields below are never set up, so
		// nothing else in the activity may run before finish.
		if (GuestUser.isUserGuest(this)) {
			Intent newIntent = DialogCustomRequestSignIn.createNewIntentStartLoginScreenWithScheme(this);
			startActivity(newIntent);
			finish();
		} else {
			initHeader();
			btnSubmit = (Button) findViewById(R.id.btnSubmit);
			// Starts disabled; the text watcher added in initView enables it once the field holds
			// at least one character.
			btnSubmit.setEnabled(false);

			btnSubmit.setOnClickListener(this);
			edtCampaignCode = (EditText) findViewById(R.id.edtCampaignCode);

			ImageView imvContent = (ImageView) findViewById(R.id.iv_load_default_image);
			imvContent.setImageResource(R.drawable.score_free_trial);
			// initView needs edtCampaignCode and btnSubmit already looked up, so it must stay
			// after them.
			initView(getIntent());
		}
	}

	private void initView(Intent pIntent) {
		Bundle bundle = pIntent.getExtras();
		// If the key is missing, the previous value is kept, which matters when onNewIntent calls
		// initView again.
		if (bundle != null && bundle.containsKey(PARAM_SCORE_EXPIRE_AT)) {
			mScoreTrialexpiredAt = bundle.getString(PARAM_SCORE_EXPIRE_AT);
		}

		RelativeLayout rlBtnPurchase = (RelativeLayout) findViewById(R.id.btnPurchase);

		// Parsed result is only used when the string is non-empty, because the isEmpty check below
		// short-circuits first.
		Date mScoreExpireTime = DateUtil.pareStringToDate(mScoreTrialexpiredAt);
		// No trial running yet (or it has expired): let the user enter a campaign code
		if (TextUtils.isEmpty(mScoreTrialexpiredAt) || DateUtil.getCurrentDate().after(mScoreExpireTime)) {
			Repro.track("Display_Score500_Trial");
			edtCampaignCode.addTextChangedListener(new TextWatcher() {
				@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (s.length() > 0) {
						btnSubmit.setEnabled(true);
					} else {
						btnSubmit.setEnabled(false);
					}
				}

				@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

				@Override public void afterTextChanged(Editable s) { }
			});

			edtCampaignCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId,
						KeyEvent event) {
					// IME actions may pass a null event, so both the enter key and IME_ACTION_DONE
					// are accepted. Returning false for an empty code leaves the editor's default
					// handling in place.
					if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
							|| (actionId == EditorInfo.IME_ACTION_DONE)) {
						String code = edtCampaignCode.getText().toString();
						if (!TextUtils.isEmpty(code)) {
							callRegisterCampaignCode(code);
							return true;
						}
					}
					return false;
				}
			});

			// The watcher is registered before this setText, so a prefilled code also enables the
			// submit button.
			if (bundle != null && bundle.containsKey(PARAM_CAMPAIGN_CODE)) {
				String campaignCode = bundle.getString(PARAM_CAMPAIGN_CODE);
				if (!TextUtils.isEmpty(campaignCode)) {
					edtCampaignCode.setText(campaignCode);
				}
			}
		}else{
			((RelativeLayout) findViewById(R.id.link)).removeAllViews();

			TextView txtExplain = (TextView) findViewById(R.id.txt_explain1_campaignEnter);
			txtExplain.setGravity(Gravity.LEFT);

			edtCampaignCode.setVisibility(View.GONE);
			btnSubmit.setVisibility(View.GONE);
			rlBtnPurchase.setVisibility(View.GONE);

			// Same expiry string parsed again for formatting; reaching this branch means it is
			// non-empty and not in the past.
			Date _date = DateUtil.pareStringToDate(mScoreTrialexpiredAt);
			Calendar cal = Calendar.getInstance();
			cal.setTime(_date);
			// Display pattern comes from a string resource, so the shown date format follows the
			// app's localisation.
			String dateString = DateUtil.parseDateToStringWithFormat(_date, getString(R.string.tv_trial_campaign_formatdate_text));
			YgoLog.i("DevUser", dateString);

			txtExplain.setText(getString(R.string.txt_expalain1_tv_trial_campaign_valid_text, dateString));
		}
		// Purchase listener is set on both branches, even though the else branch hides the button.
		rlBtnPurchase.setOnClickListener(this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Re-reads the new intent's extras so a fresh expiry or campaign code updates the screen
		// without recreating it.
		initView(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Returns 0 for an empty argument; otherwise the int-cast DateUtil.calDifference from now to
	 * the expiry parsed from mScoreTrialexpiredAt.
	 */
	private int checkScoreCampaignExpire(String expire) {
		if (TextUtils.isEmpty(expire)) return 0;
		Date mScoreExpireTime = DateUtil.pareStringToDate(mScoreTrialexpiredAt);
		int dateRemaining = (int) DateUtil.calDifference(DateUtil.getCurrentDate(), mScoreExpireTime);
		return dateRemaining;
	}

	private void initHeader() {
		Distance.SetHeader(this, true, false, getString(R.string.campaign_code_enter_title_text));
		Button btnBack = (Button) findViewById(R.id.btMenu);
		btnBack.setOnClickListener(this);
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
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
		case R.id.btnPurchase:
			// Network is checked before opening the purchase detail screen, which receives the
			// billing item id under KEY_BILLING_ITEM.
			if (isNetworkAvailable()) {
				Intent intent = new Intent(this, PurchaseItemDetail.class);
				intent.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn002");
				startActivityForResult(intent, REQUEST_CODE_PURCHASE);
			} else {
				notifyMessage(R.string.network_erro_or_not_connet);
			}
			break;
		case R.id.btnSubmit:
			// No empty check is needed here, since the button is only enabled while the field has
			// text.
			callRegisterCampaignCode(edtCampaignCode.getText().toString());
			break;
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void callRegisterCampaignCode(String pCampaignCode){
		// Keyboard is hidden before the network check, so it is dismissed even when only the
		// offline message appears.
		hideKeyboard();
		if (isNetworkAvailable()) {
			new RegisterCampaignCodeTask().execute(pCampaignCode);
		} else {
			notifyMessage(R.string.network_erro_or_not_connet);
		}
	}

	/**
	 * Non-cancelable dialog whose single OK button just dismisses it.
	 */
	private void AlertMessage(final int _whichDialog, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ScoreTrialCampaignAct.this);
		builder.setMessage(msg).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	/**
	 * Registers the code with the server on a background thread and reports the outcome on the UI
	 * thread.
	 */
	protected class RegisterCampaignCodeTask extends AsyncTask<String, Object, Constant.ErrorServer> {
		private ProgressDialog mProgressDialog;

		/**
		 * params[0] is the code passed by callRegisterCampaignCode; the auth token is read fresh
		 * for each call.
		 */
		@Override protected Constant.ErrorServer doInBackground(String... params) {
			String campaignCode = params[0];
			String authToken = Distance.getAuthTokenLogin(ScoreTrialCampaignAct.this);
			RegisterScoreTrialCampaignCodeAPI registerCampaignCodeAPI = new RegisterScoreTrialCampaignCodeAPI();
			return registerCampaignCodeAPI.registerCampaignCode(authToken, campaignCode);
		}

		@Override protected void onPreExecute() {
			mProgressDialog = new ProgressDialog(ScoreTrialCampaignAct.this);
			// The dialog was just created, so this check always passes here.
			if (!mProgressDialog.isShowing()) {
				mProgressDialog.setIndeterminate(true);
				mProgressDialog.setCancelable(false);
				mProgressDialog.setMessage(getString(R.string.msg_now_loading));
				mProgressDialog.show();
			}
			super.onPreExecute();
		}

		@Override protected void onPostExecute(Constant.ErrorServer result) {
			// stop dialog
			if (mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
			// check ERROR
			if (result == Constant.ErrorServer.NONE) {
				// An analytics event is recorded only on successful registration.
				Repro.track("Score500_Trial_Campaign_Regist");
				AlertMessage(0, getString(R.string.mssg_register_campaign_code_success));
			} else if (result == Constant.ErrorServer.ERROR_E0105) {
				AlertMessage(0, getString(R.string.yourgolf_account_update_e0105));
			} else if (result == Constant.ErrorServer.ERROR_E0173) {
				AlertMessage(0, getString(R.string.mssg_error_e0173));
			} else if (result == Constant.ErrorServer.ERROR_E0174) {
				AlertMessage(0, getString(R.string.mssg_error_e0174));
			} else if (result == Constant.ErrorServer.ERROR_E0001) {
				AlertMessage(0, getResources().getString(R.string.error_e0001));
			} else if (result == Constant.ErrorServer.ERROR_E0163) {
				AlertMessage(0, getResources().getString(R.string.mssg_error_e0163));
			} else if (result == Constant.ErrorServer.ERROR_E0164) {
				AlertMessage(0, getResources().getString(R.string.mssg_error_e0164));
			} else {
				// Every result not matched above, including null, falls through to the no-network
				// toast.
				Utils.ToastNoNetwork(ScoreTrialCampaignAct.this);
			}
			super.onPostExecute(result);
		}
	}
}

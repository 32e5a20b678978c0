/*
 * Lets a signed-in user register a campaign code, either typed in when the screen is opened from
 * settings or sent as a fixed trial code otherwise, and moves the user on to purchase or
 * score-request screens. The KEY_FROM_SETTING extra, read once into isFromSetting in onCreate,
 * decides which controls are shown and how submit and success behave. Every submit goes through
 * callRegisterCampaignCode, which hides the keyboard, checks the network and runs
 * RegisterCampaignCodeTask. That task calls the registration API off the main thread and turns the
 * ErrorServer result into a dialog, a toast or navigation. Child screens are started for a result,
 * and onActivityResult chains a purchase into a score request and passes a successful score
 * request back to this screen's caller.
 */
package com.nordatra.golf.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.view.ResizableImageView;
import com.nordatra.golf.web.RegisterCampaignCodeAPI;

import io.repro.android.Repro;

public class CampaignCodeEnterAct extends GolfActivity implements OnClickListener {
	/**
	 * These request codes let onActivityResult tell the purchase screen's result apart from the
	 * score request screen's result.
	 */
	private static final int REQUEST_CODE_PURCHASE = 0x01;
	private static final int REQUEST_CODE_AGENCY = 0x02;

	private static final int REQUEST_SIGN_IN = 1005;

	// Inits View.
	private Button btnSubmit;
	private EditText edtCampaignCode;
	/**
	 * Holds the KEY_FROM_SETTING extra: true selects the typed-code mode, false the fixed trial
	 * mode.
	 */
	private boolean isFromSetting;

	/**
	 * Holds 0 when the default image view can be cast to ImageView, and 1 when that cast throws
	 * and ResizableImageView is used instead.
	 */
	private int typeLayout = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_campaign_code_enter);

		// Guests cannot register a code, so they are sent to the sign-in screen and this activity
		// finishes before any view is wired.
		if(GuestUser.isUserGuest(this)){
			startActivity(DialogCustomRequestSignIn.createNewIntentStartLoginScreenWithScheme(this));
			finish();
		} else {
			initHeader();

			// Inits btnSubmit.
			btnSubmit = (Button) findViewById(R.id.btnSubmit);
			// Submit starts disabled. Each mode below decides when it becomes usable: settings
			// mode enables it while text is typed, an unused trial enables it at once, and a used
			// trial hides it.
			btnSubmit.setEnabled(false);
			btnSubmit.setOnClickListener(this);

			// An absent key reads as false, which means trial mode.
			isFromSetting = getIntent().getExtras().getBoolean("KEY_FROM_SETTING", false);

			// Inits edtCampaignCode.
			edtCampaignCode = (EditText) findViewById(R.id.edtCampaignCode);

			// Inits the default background image.
			if (!isFromSetting) {
				// The cast check only picks which view type is used to set the trial background,
				// and both branches set the same drawable.
				try {
					// checks whether the view can be used as a plain ImageView
					ImageView iv = (ImageView) findViewById(R.id.iv_load_default_image);
					typeLayout = 0;
				} catch (Exception e) {
					typeLayout = 1;
				}
				switch (typeLayout) {
					case 0:
						ImageView ivDefault1;
						ivDefault1 = (ImageView) findViewById(R.id.iv_load_default_image);
						ivDefault1.setImageResource(R.drawable.iv_bg_campaign_trial);
						break;
					case 1:
						ResizableImageView ivDefault2;
						ivDefault2 = (ResizableImageView) findViewById(R.id.iv_load_default_image);
						ivDefault2.setImageResource(R.drawable.iv_bg_campaign_trial);
						break;
					default:
						break;
				}
			}
			if (isFromSetting) {
				// Inits btnSubmit event Listener.
				edtCampaignCode.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
											  int before, int count)
							{
							// Submit stays enabled only while the field holds at least one
							// character, so the button can never send an empty code.
							if (s.length() > 0) {
								btnSubmit.setEnabled(true);
							} else {
								btnSubmit.setEnabled(false);
							}
						}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
												  int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					}
				});

				edtCampaignCode.setOnEditorActionListener(new OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
												  KeyEvent event) {
						// Either the hardware Enter key or the keyboard's Done action submits.
						// Returning true consumes the event only when a non-empty code was sent;
						// otherwise the default editor handling runs.
						if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
							String code = edtCampaignCode.getText().toString();
							if (!TextUtils.isEmpty(code)) {
								callRegisterCampaignCode(code);
								return true;
							}
						}
						return false;
					}
				});
			}

			// Inits Button "Purchase".
			Button btnPurchase = (Button) findViewById(R.id.btnPurchase);
			btnPurchase.setOnClickListener(this);

			if (!isFromSetting) {
				RelativeLayout linkLayout = (RelativeLayout) findViewById(R.id.link);
				// Trial mode clears the link area and hides the code field, because the code it
				// sends is fixed rather than typed.
				linkLayout.removeAllViews();

				TextView txtExplanation1 = (TextView) findViewById(R.id.txt_explain1_campaignEnter);
				txtExplanation1.setGravity(Gravity.LEFT);
				edtCampaignCode.setVisibility(View.GONE);

				// A true campaign_use_experience extra leaves only the purchase button. Otherwise
				// only the trial submit button is offered, and a red note is added to the cleared
				// link area.
				if (isCheckCampaignUserExperience()) {
					btnSubmit.setVisibility(View.GONE);

					txtExplanation1.setText(getResources().getString(R.string.txt_expalain1_campaign_enter_experience_true));
					btnPurchase.setText(getResources().getString(R.string.campaign_code_enter_button_purchase_text_use_experience_true));
					btnPurchase.setGravity(Gravity.CENTER);

					// repro : init data "Used Trial"
					Repro.track("Display_Used_Trial");

				} else {
					btnSubmit.setEnabled(true);
					btnSubmit.setText(getResources().getString(R.string.button_submit_campaign_enter_experience));
					btnPurchase.setVisibility(View.GONE);

					txtExplanation1.setText(getResources().getString(R.string.txt_expalain1_campaign_enter_experience));

					TextView txtExplanation2 = new TextView(this);
					txtExplanation2.setText(getResources().getString(R.string.txt_expalain2_campaign_enter_experience));
					txtExplanation2.setTextColor(Color.RED);
					txtExplanation2.setTextSize(14);
					txtExplanation2.setGravity(Gravity.CENTER);
					linkLayout.addView(txtExplanation2);
					linkLayout.setGravity(Gravity.CENTER);

					// repro : init data "Free Trial"
					Repro.track("Display_Free_Trial");
				}
			}
		}
	}

	private boolean isCheckCampaignUserExperience() {
		// An absent extra reads as false, which leads to the trial-offer layout.
		return getIntent().getBooleanExtra("campaign_use_experience", false);
	}

	private void initHeader() {
		Distance.SetHeader(this, true, false, getString(R.string.campaign_code_enter_title_text));

		findViewById(R.id.btMenu).setOnClickListener(this);
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// This uses the code field's window token, so it relies on edtCampaignCode, which onCreate
		// binds in both modes.
		imm.hideSoftInputFromWindow(edtCampaignCode.getWindowToken(), 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A successful purchase in trial mode goes on to the score request screen. A successful
		// score request closes this screen with RESULT_OK, so the caller learns that the whole
		// flow succeeded.
		switch (requestCode) {
			case REQUEST_CODE_PURCHASE:
				if (resultCode == Activity.RESULT_OK) {
					if (!getIntent().getExtras().getBoolean("KEY_FROM_SETTING",
							false)){
						Intent intent = getIntent();
						// This retargets the same intent object, so the score request screen
						// receives every extra this screen was given.
						intent.setClass(this, GolfScoreRequestAct.class);
						startActivityForResult(intent, REQUEST_CODE_AGENCY);
					}
				}
				break;
			case REQUEST_CODE_AGENCY:
				if (resultCode == Activity.RESULT_OK) {
					setResult(Activity.RESULT_OK);
					finish();
				}
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnSubmit:
				if (isFromSetting) {
					String code = edtCampaignCode.getText().toString();
					// Settings mode sends the typed text, and the button is enabled only while
					// that text is non-empty.
					callRegisterCampaignCode(code);
				} else {
					// repro : button free trial
					Repro.track("Tap_Free Trial");

					// Trial mode always registers this fixed code and ignores the hidden input
					// field.
					String code = "00000000";
					callRegisterCampaignCode(code);
				}
				break;

			case R.id.btnPurchase:
				if (isNetworkAvailable()) {
					Intent intent = new Intent(this,
							PurchaseItemDetail.class);
					// A fixed billing item id tells the purchase screen what to sell. In trial
					// mode the screen also gets KEY_FROM_SCORE_AGENCY set to true.
					intent.putExtra(
							"KEY_BILLING_ITEM",
							"com.gnp.production.purchase.gn002");
					if (!isFromSetting){
						intent.putExtra(
								"KEY_FROM_SCORE_AGENCY",
								true);
					}
					startActivityForResult(intent, REQUEST_CODE_PURCHASE);
				} else {
					notifyMessage(R.string.network_erro_or_not_connet);
				}
				break;

			case R.id.btMenu:
				onBackPressed();
			default:
				break;
		}
	}

	private void callRegisterCampaignCode(String code) {
		hideKeyboard();

		// When offline, only a message is shown: no task starts and no progress dialog appears.
		if (isNetworkAvailable()) {
			RegisterCampaignCodeTask task = new RegisterCampaignCodeTask();
			task.execute(code);
		} else {
			notifyMessage(R.string.network_erro_or_not_connet);
		}
	}

	/**
	 * With whichDialog 1 the score request screen opens after OK; any other value only closes the
	 * dialog. Because the dialog cannot be cancelled, the user must press OK.
	 */
	private void AlertMessage(final int whichDialog, String msg) {
		new AlertDialog.Builder(this)
				.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton(getString(R.string.ok),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
								if (whichDialog == 1) {
									Intent intent = getIntent();
									intent.setClass(CampaignCodeEnterAct.this,
											GolfScoreRequestAct.class);
									startActivityForResult(intent,
											REQUEST_CODE_AGENCY);
								}
							}
						}).show();
	}

	/**
	 * Runs one registration call. onPreExecute shows a blocking progress dialog, doInBackground
	 * sends the login token and code, and onPostExecute closes the dialog and reports the outcome.
	 * A new instance is made for each submit, since an AsyncTask can run only once.
	 */
	protected class RegisterCampaignCodeTask extends
			AsyncTask<String, Object, ErrorServer> {
		/**
		 * The dialog is built when the task is constructed, which happens on the main thread
		 * inside callRegisterCampaignCode.
		 */
		private ProgressDialog mProgressDialog = new ProgressDialog(CampaignCodeEnterAct.this);

		public RegisterCampaignCodeTask() {
		}

		@Override
		protected ErrorServer doInBackground(String... params) {
			String code = params[0];
			String token = Distance.getAuthTokenLogin(CampaignCodeEnterAct.this);

			RegisterCampaignCodeAPI registerCampaignCode = new RegisterCampaignCodeAPI();
			return registerCampaignCode.registerCampaignCode(token, code);
		}

		@Override
		protected void onPreExecute() {
			if (!mProgressDialog.isShowing()) {
				mProgressDialog.setIndeterminate(true);
				mProgressDialog.setCancelable(false);
				mProgressDialog
						.setMessage(getString(R.string.msg_now_loading));
				mProgressDialog.show();
			}

			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(ErrorServer result) {
			if (mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}

			// isFromSetting came from the same KEY_FROM_SETTING extra. So success in settings mode
			// tracks the event and shows a confirmation with no follow-up, while success in trial
			// mode goes straight to the score request screen.
			if (result == ErrorServer.NONE) {

				if (getIntent()
						.getExtras()
						.getBoolean("KEY_FROM_SETTING",
								false)) {
					if (!isFromSetting)
						startActivityGolfScoreRequestAct();
					else {
						// repro : init data "Trial Campain Regist"
						Repro.track("Agency_Trial_Campaign_Regist");
						AlertMessage(0, getString(R.string.mssg_register_campaign_code_success));
					}
				} else {
					if (!isFromSetting)
						startActivityGolfScoreRequestAct();
					else {
						// repro : init data "Trial Campain Regist"
						Repro.track("Agency_Trial_Campaign_Regist");
						AlertMessage(1,
								getString(R.string.mssg_register_campaign_code_success));
					}
				}
			} else if (result == ErrorServer.ERROR_E0105) {
				// Each known server error gets its own message, and any other ErrorServer value
				// falls through to the no-network toast.
				AlertMessage(0, getString(R.string.yourgolf_account_update_e0105));
			} else if (result == ErrorServer.ERROR_E0173) {
				AlertMessage(0, getString(R.string.mssg_error_e0173));
			} else if (result == ErrorServer.ERROR_E0174){
				AlertMessage(0, getString(R.string.mssg_error_e0174));
			}
			else if(result == ErrorServer.ERROR_E0001) {
				AlertMessage(0, getResources().getString(R.string.error_e0001));
			}
			else {
				Utils.ToastNoNetwork(CampaignCodeEnterAct.this);
			}

			super.onPostExecute(result);
		}
	}

	private void startActivityGolfScoreRequestAct() {
		// This forwards this screen's own intent, so its extras reach the score request screen,
		// and that screen's result returns through REQUEST_CODE_AGENCY.
		Intent intent = getIntent();
		intent.setClass(CampaignCodeEnterAct.this,
				GolfScoreRequestAct.class);
		startActivityForResult(intent, REQUEST_CODE_AGENCY);
	}
}

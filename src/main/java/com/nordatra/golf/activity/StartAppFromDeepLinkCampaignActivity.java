/*
 * Handles campaign deep links by first deciding on the account state. Guest users, and users
 * without a login after a guest token is fetched, are sent to sign in. Logged-in users run
 * GetProfileTask, which loads the TV and score trial expiry dates and the account profile. Only
 * when the profile response is empty and the build is not Puma does checkRequest parse the intent
 * URI into RequestData. That data then either routes to a campaign screen through
 * processNextScreen or registers the code through RegisterCodeTask, whose result reaches the user
 * as a GolfTop extra or an alert. A local "START_FROM_DEEP_LINK" broadcast closes the activity at
 * any point while it is registered.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.object.ObScore500;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.RegisterScoreTrialCampaignCodeAPI;
import com.nordatra.golf.web.RegisterTvTrialCampaignCodeAPI;
import com.nordatra.golf.web.YourGolfAccountManagementAPI;

import io.repro.android.Repro;

import java.util.List;

public class StartAppFromDeepLinkCampaignActivity extends GolfActivity {
	String TAG = StartAppFromDeepLinkCampaignActivity.class.getName();
	/**
	 * Extra key under which startActivityGoflTop passes its message to GolfTop.
	 */
	public static String MESSAGE_ERROR = "MESSAGE_ERROR";
	private final int REQUEST_SIGN_IN = 1009;
	private ProgressBar prg_loading;
	private RequestData mRequestData;
	/**
	 * Both expiry strings are written on the GetProfileTask worker thread and read by
	 * processNextScreen after onPostExecute; they stay empty until then.
	 */
	private String mTvTrialexpiredAt = "";
	private String mScoreTrialexpiredAt = "";
	/**
	 * Set by checkRequest: true for a path with one segment, false for two or more, which sends
	 * the code to registration instead.
	 */
	private boolean mIsMoveToNextScreen = true;
	/**
	 * Token captured at onCreate and reused for the drill expiry request after a successful
	 * registration.
	 */
	String authenticate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Paired with the unregister in onStop; a broadcast on this action hides the progress bar
		// and finishes the activity.
		LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("START_FROM_DEEP_LINK"));
		Constant.isHideViewFragmentDrill = false;
		setContentView(R.layout.activity_check_campaign);
		prg_loading = (ProgressBar) findViewById(R.id.prg_loading);
		authenticate = Distance.getAuthTokenLogin(this);
		//check user guest
		if (GuestUser.isUserGuest(this)) {
			// A guest user is prompted to sign in without any network call.
			startRequestSignIn();
		} else {
			if (Distance.checkLoginYourgolfAccount(this)) {
				// Runs on the thread pool executor, so it does not queue behind other AsyncTasks
				// on the default serial executor.
				new GetProfileTask(this, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
			} else { //check user not login
				// Neither a guest nor logged in: a guest token is obtained first, then the sign-in
				// prompt follows.
				guestUserToken();
			}
		}
	}

	private void guestUserToken() {
		GuestUser.getUserToken(this, service, new GuestUser.ListenerGuestUser() {
			@Override
			public void onPreGuestUser() {
			}

			@Override
			public void onSuccessGuestUser() {
				YgoLog.d(TAG, "start Golf Top success");
				startRequestSignIn();
			}

			@Override
			public void onErrorGuestUser(Constant.ErrorServer errorServer) {
				YgoLog.d(TAG, "start Golf Top error");
				// On failure, GolfTop is opened with CLEAR_TOP only when no other activity is in
				// the history, so the user is not left without a screen; this activity finishes
				// either way.
				if (ActivityHistoryManager.isEmptyActivityHistory()) {
					Intent intent = new Intent(StartAppFromDeepLinkCampaignActivity.this, GolfTop.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
				finish();
			}
		});
	}

	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			prg_loading.setVisibility(View.INVISIBLE);
			finish();
		}
	};

	@Override
	protected void onStop() {
		// After onStop this receiver no longer gets the close broadcast.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
		super.onStop();
	}

	private void startRequestSignIn() {
		prg_loading.setVisibility(View.INVISIBLE);
		// As task root with nothing beneath it, the activity hands off to the login-top screen and
		// finishes. Otherwise it shows a dialog over the existing stack and finishes only after
		// the user taps sign in.
		if (isTaskRoot()) {
			startActivity(DialogCustomRequestSignIn.createNewIntentStartLoginTop(this));
			finish();
		} else {
			DialogCustomRequestSignIn dialog = new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
				@Override
				public void signInRequest() {
					Intent intent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(StartAppFromDeepLinkCampaignActivity.this);
					startActivity(intent);
					finish();
				}
			});
			dialog.showDialog();
		}
	}

	/**
	 * Fills mRequestData from the intent URI. For example, a path "/ABC" gives code "ABC" and
	 * moves straight to the next screen, while "/x/ABC" takes the second segment "ABC" and
	 * registers it. An empty segment list matches no branch, so the code stays "" and
	 * mIsMoveToNextScreen keeps its previous value. A host matching neither campaign resource
	 * leaves mRequest as NONE.
	 */
	private void checkRequest() {
		String scheme;
		Uri uri;
		String scheme_host;
		uri = getIntent().getData();
		mRequestData = new RequestData();
		//check request.
		if (null != uri) {
			scheme = uri.getScheme();
			scheme_host = uri.getHost();
			// Only URIs whose scheme equals the app_host resource, ignoring case, are parsed;
			// others leave the defaults from the RequestData constructor.
			if (scheme.equalsIgnoreCase(getString(R.string.app_host))) {
				List<String> paths = uri.getPathSegments();
				if (paths == null) {
					mIsMoveToNextScreen = true;
					mRequestData.mCampaignCode = "";
				} else if (paths.size() == 1) {
					mRequestData.mCampaignCode = paths.get(0);
					mIsMoveToNextScreen = true;
				} else if (paths.size() > 1) {
					mRequestData.mCampaignCode = paths.get(1);
					mIsMoveToNextScreen = false;
				}

				if (scheme_host.equalsIgnoreCase(getString(R.string.tv_campaign_shceme)))
					mRequestData.mRequest = REQUEST_TYPE.REGISTER_TV_CAMPAIGN;
				else if (scheme_host.equalsIgnoreCase(getString(R.string.score500_campaign_shceme)))
					mRequestData.mRequest = REQUEST_TYPE.REGISTER_SCORE_CAMPAIGN;
			}
		}
	}

	/**
	 * Loads both trial expiry dates, then requests the account profile, all on one worker thread;
	 * onPostExecute decides whether the deep link is handled at all.
	 */
	private class GetProfileTask extends AsyncTask<Void, Void, String> {
		private Context mContext;

		public GetProfileTask(Context ctx, boolean toProfile) {
			super();
			mContext = ctx;
		}

		@Override
		protected String doInBackground(Void... params) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
			// The token is reread from default preferences here, not taken from the activity's
			// authenticate field.
			String authenticate = prefs.getString(
					mContext.getString(R.string.yourgolf_account_auth_token_key), "");
			RegisterTvTrialCampaignCodeAPI tvAPI = new RegisterTvTrialCampaignCodeAPI();
			mTvTrialexpiredAt = tvAPI.getExpiredCampaignDate(authenticate);
			RegisterScoreTrialCampaignCodeAPI scoreAPI = new RegisterScoreTrialCampaignCodeAPI();
			mScoreTrialexpiredAt = scoreAPI.getExpiredCampaignDate(authenticate);
			Uri.Builder builder = Uri.parse(Constant.URL_GOLFDB
					+ "/v1/accounts/me.json").buildUpon()
					.appendQueryParameter("auth_token", authenticate)
					.appendQueryParameter("app", "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));
			YourGolfAccountManagementAPI api = new YourGolfAccountManagementAPI(StartAppFromDeepLinkCampaignActivity.this);
			return api.sendRequestGetMethod(builder.toString(), 6);
		}

		@Override
		protected void onPreExecute() {
			prg_loading.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(String result) {
			boolean isPuma = GolfApplication.isPuma();
			// A non-empty profile response or a Puma build ends the activity without handling the
			// campaign; only an empty response goes on.
			if ((!TextUtils.isEmpty(result) || isPuma)) {
				finish();
			} else {
				// checkRequest must run first, because both mIsMoveToNextScreen and mRequestData
				// are set by it.
				checkRequest();
				if (mIsMoveToNextScreen) {
					processNextScreen();
				} else {
					RegisterCodeTask task = new RegisterCodeTask();
					task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
				}
			}
		}
	}

	/**
	 * Registers the parsed campaign code off the main thread and maps the server result to a
	 * message shown through startActivityGoflTop.
	 */
	private class RegisterCodeTask extends AsyncTask<Void, Void, Constant.ErrorServer> {
		@Override
		protected Constant.ErrorServer doInBackground(Void... params) {
			return registCode();
		}

		@Override
		protected void onPostExecute(Constant.ErrorServer result) {
			prg_loading.setVisibility(View.INVISIBLE);
			if (result == ErrorServer.NONE) {
				String mssg;
				// For the drill trial code, an extra request stores the drill expiry in
				// "trial_drill_sharereferences" under "Last-Modified". The success message is
				// shown without waiting for that callback.
				if (mRequestData.mCampaignCode.equals(Constant.DRILL_TRIAL_CODE_IN_SCHEME)) {
					Repro.track("Practice_Drill_Cam_Reg");
					service.requestScore500ExpireInDrill(StartAppFromDeepLinkCampaignActivity.this, authenticate, new ServiceListener<ObScore500>() {
						@Override
						public void onPreExecute() {

						}

						@Override
						public void onPostExecute(ObScore500 obScore500) {
							YgoLog.d("SCORE date", obScore500.getExpire_at());
							SharedPreferences prefsTeacherCode = StartAppFromDeepLinkCampaignActivity.this.getSharedPreferences
									("trial_drill_sharereferences", MODE_PRIVATE);
							SharedPreferences.Editor editor = prefsTeacherCode.edit();
							editor.putString("Last-Modified", obScore500.getExpire_at());
							editor.commit();
						}

						@Override
						public void onError(ErrorServer errorServer) {

						}
					});
				} else if (mRequestData.mRequest == REQUEST_TYPE.REGISTER_TV_CAMPAIGN) {
					Repro.track("TV_Trial_Campaign_Regist");
				} else {
					Repro.track("Score500_Trial_Campaign_Regist");
				}

				mssg = getString(R.string.mssg_register_campaign_code_success);
				startActivityGoflTop(mssg);
			} else if (result == ErrorServer.ERROR_E0105) {
				startActivityGoflTop(getString(R.string.yourgolf_account_update_e0105));
			} else if (result == ErrorServer.ERROR_E0173) {
				startActivityGoflTop(getString(R.string.mssg_error_e0173));
			} else if (result == ErrorServer.ERROR_E0174) {
				startActivityGoflTop(getString(R.string.mssg_error_e0174));
			} else if (result == ErrorServer.ERROR_E0001) {
				startActivityGoflTop(getResources().getString(R.string.error_e0001));
			} else if (result == ErrorServer.ERROR_E0163) {
				startActivityGoflTop(getResources().getString(R.string.mssg_error_e0163));
			} else if (result == ErrorServer.ERROR_E0164) {
				startActivityGoflTop(getResources().getString(R.string.mssg_error_e0164));
			} else {
				startActivityGoflTop(getString(R.string.network_erro_or_not_connet));
			}

			super.onPostExecute(result);
		}
	}

	/**
	 * As task root, opens GolfTop with the message as an extra and finishes. Otherwise it shows
	 * the message in an alert over the current stack, and the alert finishes the activity.
	 */
	private void startActivityGoflTop(String message) {
		if (isTaskRoot()) {
			Intent intent = new Intent(StartAppFromDeepLinkCampaignActivity.this, GolfTop.class);
			intent.putExtra(MESSAGE_ERROR, message);
			startActivity(intent);
			finish();
		} else {
			AlertMessage(0, message);
		}
	}

	/**
	 * A null mRequestData counts as success. Any request type other than TV, including NONE, goes
	 * to the score campaign API.
	 */
	private Constant.ErrorServer registCode() {
		if (mRequestData == null) {
			return ErrorServer.NONE;
		} else {
			if (mRequestData.mRequest == REQUEST_TYPE.REGISTER_TV_CAMPAIGN) {
				RegisterTvTrialCampaignCodeAPI api = new RegisterTvTrialCampaignCodeAPI();
				return api.registerCampaignCode(Distance.getAuthTokenLogin(this), mRequestData.mCampaignCode);
			} else {
				RegisterScoreTrialCampaignCodeAPI api = new RegisterScoreTrialCampaignCodeAPI();
				return api.registerCampaignCode(Distance.getAuthTokenLogin(this), mRequestData.mCampaignCode);
			}
		}
	}

	private void processNextScreen() {
		// Membership status is derived from the two expiry strings loaded by GetProfileTask.
		Distance.MEMBER_STATUS status = Distance.getMemberType(this, mScoreTrialexpiredAt, mTvTrialexpiredAt);
		if (mRequestData.mRequest == REQUEST_TYPE.REGISTER_TV_CAMPAIGN) {
			// TV monthly or annual members go to GolfTop. Everyone else sees the TV trial screen
			// with the expiry and, if present, the campaign code.
			if (status == Distance.MEMBER_STATUS.TV_MONTHLY || status == Distance.MEMBER_STATUS.TV_ANNUAL) {
				Intent intent = new Intent(this, GolfTop.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, TVTrialCampaignAct.class);
				intent.putExtra("PARAM_TV_EXPIRE_AT", mTvTrialexpiredAt);
				if (!TextUtils.isEmpty(mRequestData.mCampaignCode)) {
					intent.putExtra("PARAM_CAMPAIGN_CODE", mRequestData.mCampaignCode);
				}
				startActivity(intent);
			}
		} else if (mRequestData.mRequest == REQUEST_TYPE.REGISTER_SCORE_CAMPAIGN) {
			// Free, score-campaign and score-plus-TV-campaign members see the score trial screen.
			// Every other status goes to GolfTop.
			if (status == Distance.MEMBER_STATUS.SCORE_AND_TV_CAMPAIGN || status == Distance.MEMBER_STATUS.FREE
					|| status == Distance.MEMBER_STATUS.SCORE_CAMPAIGN) {
				Intent intent = new Intent(this, ScoreTrialCampaignAct.class);
				intent.putExtra("PARAM_SCORE_EXPIRE_AT", mScoreTrialexpiredAt);
				if (!TextUtils.isEmpty(mRequestData.mCampaignCode)) {
					intent.putExtra("PARAM_CAMPAIGN_CODE", mRequestData.mCampaignCode);
				}
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, GolfTop.class);
				startActivity(intent);
			}
		}
		// Runs for every request type; with NONE no screen is started and the activity simply
		// closes.
		finish();
	}

	private void AlertMessage(final int which_dialog, String mssg) {
		// The dialog is not cancelable, so the OK button is the normal way to dismiss it, and
		// doing so finishes the activity.
		AlertDialog.Builder aldGolf = new AlertDialog.Builder(this)
				.setMessage(mssg)
				.setCancelable(false)
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface arg0) {
						finish();
					}
				})
				.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int arg1) {
						dialog.dismiss();
						finish();
					}
				});
		aldGolf.show();
	}

	private enum REQUEST_TYPE {
		NONE,
		REGISTER_TV_CAMPAIGN,
		REGISTER_SCORE_CAMPAIGN,
	}

	/**
	 * A new instance has no request type and an empty code until checkRequest fills it.
	 */
	private class RequestData {
		public REQUEST_TYPE mRequest;
		public String mCampaignCode;

		public RequestData() {
			mRequest = REQUEST_TYPE.NONE;
			mCampaignCode = "";
		}
	}
}

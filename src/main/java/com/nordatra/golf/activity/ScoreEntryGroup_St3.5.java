package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.club_set.ClubSetUtil;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.activity.score_input.ScoreInputAct;
import com.nordatra.golf.activity.score_input.viewmodel.InputScoreViewModel;
import com.nordatra.golf.billing.PurchaseNaviUtils;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.db.entity.AugmentedSkuDetails;
import com.nordatra.golf.domain.CheckNaviPurchaseResponse;
import com.nordatra.golf.domain.ClubConverter;
import com.nordatra.golf.domain.ClubInfo;
import com.nordatra.golf.domain.PurchaseNaviHistoryResponse;
import com.nordatra.golf.domain.PurchaseNaviInfo;
import com.nordatra.golf.domain.PurchaseNaviResponse;
import com.nordatra.golf.domain.RoundClubSetInfo;
import com.nordatra.golf.httpclient.BasePurchaseNaviRequest;
import com.nordatra.golf.httpclient.PurchaseRequest;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.PurchaseInfoChecker;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.utils.lifecycle.SingleEvent;
import com.nordatra.golf.view.InputScoreTabView;
import com.nordatra.golf.view.KeypadView;
import com.nordatra.golf.view.ViewPagerEx;
import com.google.gson.Gson;
import io.repro.android.Repro;
import java.util.ArrayList;
import java.util.List;

import jp.co.valnolix.dgolf.billing.viewmodel.BillingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ScoreEntryGroup_St3 extends GolfActivity implements View.OnClickListener, KeypadView.KeypadListener {
	private static final String TAG = ScoreEntryGroup_St3.class.getSimpleName() + "-golf";
	private long mHoleId;
	private GolfDatabase mDb;
	/**
	 * Current player tab, 1-based; tagPlayerOld stays -1 until a previous tab exists.
	 */
	private int tagPlayer = 1;
	private int tagPlayerOld = -1;

	// check select score
	private boolean flagCheckGPS = true;

	public String roundServerId = "";
	String mClubId;

	private enum SAVE_TYPE {
		NEXT_HOLE,
		CLOSE_SCREEN,
		OPEN_SCORE_CARD,
		OPEN_NAVI
	}
	
	private ViewPagerEx viewPager;
	private InputScoreViewModel inputScoreViewModel;
	private BillingViewModel billingViewModel;
	private AugmentedSkuDetails itemSkuDetail;
	InputScoreTabView ist;

	private ProgressDialog mpPrDialog;

	private void backPage() {
		Intent intent = new Intent(this, ScoreInputAct.class);
		// The caller receives the current hole id and a false SingleFlg with RESULT_OK.
		intent.putExtra("playing_hole_id", mHoleId);
		intent.putExtra("SingleFlg", false);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back press is handled in priority order: an open point panel, then an interruption on
		// the current tab, then the goal picker or the tab's own back handling, and only then a
		// save that closes the screen.
		if (findViewById(R.id.rel_game_point_new).getVisibility() == View.VISIBLE) {
			updateTotalScore();
			hidePointDialog(true);
		} else if (views.get(tagPlayer - 1).getIntrup()) {
			showinteruption();
		}  else if (!GolfApplication.isPuma()) {
			if(findViewById(R.id.edit_goal_layout).getVisibility() == View.VISIBLE) {
				hideGolaPiker();
			}else {
				// tagPlayer is 1-based, so it is checked against 1..views.size() before being used
				// as an index.
				if (views != null && tagPlayer > 0 && tagPlayer <= views.size() && views.get(tagPlayer - 1).willExecuteBackPress()) {
					views.get(tagPlayer - 1).executeBackPress();
				}else {
					new CallHoleEditTask(this, SAVE_TYPE.CLOSE_SCREEN).execute();			
				}
			}
		}else {
			new CallHoleEditTask(this, SAVE_TYPE.CLOSE_SCREEN).execute();
		}
	}

	@Override
	protected void onDestroy() {
		YgoLog.i(TAG, "onDestroy");
		// Tabs are destroyed and the progress dialog is dismissed before super.onDestroy, so no
		// dialog outlives the window.
		CleanUpUtil.cleanupView(findViewById(R.id.score_entry_group_st3));
		if (views != null && views.size() > 0) {
			for(InputScoreTabView scoreTab : views)
				scoreTab.destroy();
		}
		if (mpPrDialog != null && mpPrDialog.isShowing()) {
			mpPrDialog.dismiss();
		}

		super.onDestroy();
		System.gc();
	}

	/**
	 * Counts the detail rows whose club converts to "pt". On an exception the count reached so far
	 * is returned.
	 */
	private int getPuttCount(long scoreId) {
		int puttCount = 0;
		ScoreDetailCursor sdCursor = mDb.getScoreDetailsByScoreId(scoreId);
		ClubConverter clubConverter = new ClubConverter(ScoreEntryGroup_St3.this);
		try {
			for (int i = 0; i < sdCursor.getCount(); i++) {
				sdCursor.moveToPosition(i);

				if (clubConverter.getValue(sdCursor.getClub()).equals("pt")) {
					puttCount++;
				}
			}
			sdCursor.close();
			return puttCount;
		} catch (Exception e) {
			e.printStackTrace();
			return puttCount;
		}
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// GPS Found score
		View gpsFoundView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_group_entry_note, null);
		// gone checkbox
		LinearLayout layout = (LinearLayout) gpsFoundView.findViewById(R.id.group_checkbox);
		layout.setVisibility(View.GONE);
		TextView txtContent = (TextView) gpsFoundView.findViewById(R.id.mssg_confirmation_has_gps_data);
		txtContent.setText(R.string.mssg_confirmation_has_gps_data);
		// Only dialog id 1 is built here; any other id goes to the superclass, though the view
		// above is inflated either way.
		switch (id) {
		case 1:
			return new AlertDialog.Builder(this)
					.setIcon(R.drawable.alert_dialog_icon)
					.setTitle(R.string.confirmation)
					.setView(gpsFoundView)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							flagCheckGPS = false;
							showingDialog = false;
							// Confirming copies the current tab's selection into the per-player
							// arrays, and flagCheckGPS is cleared so the GPS confirmation is not
							// raised again.
							scoreList[tagPlayer - 1] = views.get(tagPlayer - 1).selectedScore;
							puttList[tagPlayer - 1] = views.get(tagPlayer - 1).putt;
							puttDisabledList[tagPlayer - 1] = views.get(tagPlayer - 1).isPuttDisabled();
						}
					})
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							// When the dialog came from switching tabs, cancelling pages back to
							// the previous player; isBackDialog marks that page change as
							// dialog-driven. With no earlier tab, cancelling closes the screen.
							if (tagPlayerOld != -1 && tagPlayer != tagPlayerOld) {
								showingDialog = false;
								isBackDialog = true;
								viewPager.setCurrentItem(tagPlayerOld - 1, true);
							} else {
								finish();
							}
						}
					}).setOnCancelListener(new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							// The back key follows the same rule as the Cancel button.
							if (tagPlayerOld != -1 && tagPlayer != tagPlayerOld) {
								showingDialog = false;
								isBackDialog = true;
								viewPager.setCurrentItem(tagPlayerOld - 1, true);
							} else {
								finish();
							}

						}
					}).create();
		}
		return super.onCreateDialog(id);
	}

	/**
	 * Set image avatar for user
	 */
	private void setAvatar(int idLayoutAvatar, PlayerCursor pc) {
		AvatarImageLayout avatarLayout = (AvatarImageLayout)findViewById(idLayoutAvatar);
		ProfileUtils.displayAvatar(avatarLayout, pc.getAvatar(), pc.getNickName(), pc.getLastName(), pc.getFirstName(), pc.getName(),pc.getGender(),pc.getOwnerFlg()==1);
	}

	private ArrayList<InputScoreTabView> views;
	/**
	 * One slot per player for up to four players, indexed by tagPlayer - 1; -1 means no score or
	 * putt has been taken yet.
	 */
	private int[] scoreList = new int[]{-1,-1,-1,-1};
	private int[] puttList = new int[]{-1,-1,-1,-1};
	private boolean [] puttDisabledList = new boolean []{false,false,false,false};
	private boolean isBackDialog = false;
	private boolean showingDialog = false;

	protected RoundClubSetInfo roundClubSet;


	private void loadClubSetData() {
		// Without a server round id no request is made. Every path ends with loadClubsList and
		// then ProcessResumeTask, so resume always runs after the club set is chosen.
		if (roundServerId == null || roundServerId.isEmpty()) {
			roundClubSet = ClubSetUtil.getLastSavedClubSet(roundServerId);
			loadClubsList(ist);
			new ProcessResumeTask(this, true).execute();
		} else {
			ClubSetUtil.loadRoundClubSetData(this, service, roundServerId, new ServiceListener<RoundClubSetInfo>() {
				@Override
				public void onPreExecute() {
					showLoading(R.string.loading);
				}

				@Override
				public void onPostExecute(RoundClubSetInfo roundClubSet) {
					hideLoading();
					if (roundClubSet == null) {
						YgoLog.e("getRoundClubSetLog", "onPostExecute null");
						ScoreEntryGroup_St3.this.roundClubSet = ClubSetUtil.getLastSavedClubSet(roundServerId);
					} else {
						YgoLog.e("getRoundClubSetLog", "onPostExecute");
						ScoreEntryGroup_St3.this.roundClubSet = roundClubSet;
						GolfApplication.setLastSavedClubSet(roundClubSet);
					}
					loadClubsList(ist);
					new ProcessResumeTask(ScoreEntryGroup_St3.this, true).execute();
				}

				@Override
				public void onError(Constant.ErrorServer e) {
					YgoLog.e("getRoundClubSetLog", "onError " + e);
					hideLoading();

					// Show alert fail
					if (e != Constant.ErrorServer.EMPTY) {
						GolfApplication.setLastSavedClubSet(ClubSetUtil.getDefaultClubSet(ScoreEntryGroup_St3.this));
						showAlertDialog(getApplicationContext().getString(R.string.err_get_clubset));
					}

					roundClubSet = ClubSetUtil.getLastSavedClubSet(roundServerId);
					loadClubsList(ist);
					new ProcessResumeTask(ScoreEntryGroup_St3.this, true).execute();
				}
			});
		}
	}

	/**************************************************************************************
	 *
	 * ClubsList: リスト生成
	 *
	 **************************************************************************************/
	public void loadClubsList(InputScoreTabView scoreTab) {
		// Does nothing until a club set is loaded. loadClubSetData calls it again once one is
		// available.
		if (roundClubSet == null) return;
		List<ClubInfo> clubs = roundClubSet.getAllClub();
		if (clubs != null && scoreTab != null) {
			scoreTab.setClubList(clubs);
		}
	}

	private void initInputScoreViewModel() {
		inputScoreViewModel = ViewModelProviders.of(this).get(InputScoreViewModel.class);
		inputScoreViewModel.getListener().observe(this, new Observer<SingleEvent<Integer>>() {
			@Override
			public void onChanged(SingleEvent<Integer> integerSingleEvent) {
				// Guests are sent to sign-in first, and the event is not triggered for them.
				if (GuestUser.isUserGuest(ScoreEntryGroup_St3.this)) {
					showDialogRequestSignIn();
					return;
				}

				if (integerSingleEvent == null) {
					return;
				}
				integerSingleEvent.trigger(new Function1<SingleEvent<? extends Integer>, Unit>() {
					@Override
					public Unit invoke(SingleEvent<? extends Integer> singleEvent) {
						// Event 0 starts a purchase and event 4 opens navi. Event 4 uses the
						// cached purchase info when present and calls the API only when none is
						// cached.
						if (singleEvent.getData().intValue() == 0) {
							purchase();
						} else if (singleEvent.getData().intValue() == 4) {
							YgoLog.d("[Navi]", "Check purchase");
							PurchaseNaviInfo purchaseNaviInfo = inputScoreViewModel.getPurchaseInfo();
							if (purchaseNaviInfo == null) {
								YgoLog.d("[Navi]", "Check purchase api call");
								checkPurchaseStatus(mClubId);
							} else if (purchaseNaviInfo.getPurchased() && !purchaseNaviInfo.getExpired()) {
								YgoLog.d("[Navi]", "Purchase checked: OK");
								startNaviFeature();
							} else {
								YgoLog.d("[Navi]", "Not purchase");
								showPurchaseDialog();
							}
						} else if (singleEvent.getData().intValue() == 101) {
							YgoLog.d("[Navi]", "Anim started");
						}else if (singleEvent.getData().intValue() == 5) {
							YgoLog.d("[Navi]", "Legal started");
							Intent intent = new Intent(ScoreEntryGroup_St3.this, GolfBrowserAct.class);
							intent.putExtra("browser_url", "https://www.scorecard.example/legal.html");
							startActivityForResult(intent, 1300);
						}
						return null;
					}
				});
			}
		});
	}

	private void purchase() {
		// Before the trial is used, the user confirms and gets the trial. After that, purchases
		// always take the paid path.
		if (!Distance.isHasTrialNavi()) {
			new AlertDialog.Builder(ScoreEntryGroup_St3.this)
					.setMessage(R.string.subscribe_navi_msg_purchase_map_trial_title_message)
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							processPurchase(true);
						}
					})
					.create()
					.show();
		} else {
			processPurchase(false);
		}
	}

	private void processPurchase(final boolean flatTrial) {
		if (flatTrial) {
			BasePurchaseNaviRequest request = BasePurchaseNaviRequest.Companion.newInstanceTrial(mClubId);
			PurchaseNaviUtils
					.Companion.get(ScoreEntryGroup_St3.this, service)
					.setOnPreExcuse(new Function0<Unit>() {
						@Override
						public Unit invoke() {
							showLoading(R.string.loading);
							return null;
						}
					})
					.setOnPostExecute(new Function1<PurchaseNaviResponse, Unit>() {
						@Override
						public Unit invoke(PurchaseNaviResponse purchaseNaviResponse) {
							// The trial is marked as used before the status check, so later
							// purchases go to billing.
							Distance.setAlreadyTrial();
							// true unless the request is a PurchaseRequest.
							boolean isTrial = !(request instanceof PurchaseRequest);
							checkPurchaseStatusAfterPurchased(mClubId, isTrial);
							hideLoading();
							return null;
						}
					})
					.setOnError(new Function1<String, Unit>() {
						@Override
						public Unit invoke(String s) {
							new AlertDialog.Builder(ScoreEntryGroup_St3.this)
									.setMessage(R.string.navi_purchase_fail)
									.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {

										}
									})
									.create()
									.show();
							hideLoading();
							return null;
						}
					})
					.processPurchaseTrial(request);
		} else {
			// The paid path needs loaded SKU details for the amount and currency. Without them it
			// only logs.
			if (itemSkuDetail == null) {
				YgoLog.e(TAG, "Error - Failed to load item sku");
				return;
			}
			PurchaseRequest request = PurchaseRequest.Companion.newInstancePurchase(
					mClubId,
					itemSkuDetail.getAmount(),
					itemSkuDetail.getPriceCurrencyCode()
			);
			billingViewModel.makePurchase(this, itemSkuDetail, request);
			YgoLog.d(TAG, "Purchase item= " + new Gson().toJson(itemSkuDetail));
		}

	}

	private void checkPurchaseStatusAfterPurchased(String mClubId, boolean flagTrial) {
		// isJustPurchase makes the status check show a completion dialog instead of starting navi.
		checkPurchaseStatus(mClubId, new PurchaseInfoChecker(true, flagTrial), false);
	}

	private void checkPurchaseStatus(String mClubId) {
		checkPurchaseStatus(mClubId, new PurchaseInfoChecker(), false);
	}

	/**
	 * backgroundCheck only refreshes the cached purchase info. It never starts navi or shows the
	 * purchase dialog.
	 */
	private void checkPurchaseStatus(String mClubId, PurchaseInfoChecker purchaseInfoChecker, boolean backgroundCheck) {
		// CheckPurchase only
		if (mClubId == null) return;
		PurchaseNaviUtils.Companion.get(ScoreEntryGroup_St3.this, service)
				.setOnPreExcuse(new Function0<Unit>() {
					@Override
					public Unit invoke() {
						showLoading(R.string.loading);
						return null;
					}
				})
				.setOnPostExecute(new Function1<PurchaseNaviResponse, Unit>() {
					@Override
					public Unit invoke(PurchaseNaviResponse purchaseNaviResponse) {
						if (purchaseNaviResponse == null) return null;
						// The response is cast to the type returned by a status check, which is
						// the request made at the end of this chain.
						CheckNaviPurchaseResponse checkNaviPurchaseResponse = (CheckNaviPurchaseResponse) purchaseNaviResponse;
						// Caching the result lets the next navi event skip the API call.
						inputScoreViewModel.setPurchaseInfo(new PurchaseNaviInfo(checkNaviPurchaseResponse));
						if (checkNaviPurchaseResponse.getPurchased()) {
							if (purchaseInfoChecker.isJustPurchase()) {
								String clubName = mDb.getClubByExtId(ScoreEntryGroup_St3.this.mClubId).getClubName();
								Repro.track("Purchase_AppStore_Success");
								service.getPurchaseNaviHistory(ScoreEntryGroup_St3.this, 1, 1, new ServiceListener<PurchaseNaviHistoryResponse>() {
									@Override
									public void onPreExecute() {

									}

									@Override
									public void onPostExecute(PurchaseNaviHistoryResponse purchaseNaviHistoryResponse) {
										// A null purchase count is recorded as 0.
										Repro.setIntUserProfile("Map_Purchase_Count", purchaseNaviHistoryResponse.getPurchaseCount() == null ? 0 : purchaseNaviHistoryResponse.getPurchaseCount());
									}

									@Override
									public void onError(Constant.ErrorServer errorServer) {
										YgoLog.e(errorServer.toString());
									}
								});
								String message = getString(R.string.subscribe_navi_purchase_completed);
								String popupMsg = getString(R.string.subscribe_navi_first_free_message, clubName, DateUtil.parsePurchaseNaviExpireDate(checkNaviPurchaseResponse.getEndDate()));
								// A trial replaces only the title; the message keeps the same club
								// name and expiry format.
								if (purchaseInfoChecker.isTrial()) {
									message = getString(R.string.subscribe_navi_first_free);
									popupMsg = getString(R.string.subscribe_navi_first_free_message, clubName, DateUtil.parsePurchaseNaviExpireDate(checkNaviPurchaseResponse.getEndDate()));
								}
								new AlertDialog.Builder(ScoreEntryGroup_St3.this)
										.setTitle(message)
										.setMessage(popupMsg)
										.setCancelable(false)
										.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												// Only paid purchases are tracked, and only when the
												// user confirms the dialog.
												if (!purchaseInfoChecker.isTrial())
													Repro.track("NaviPurchase");
												dialog.dismiss();
											}
										})
										.create()
										.show();
							} else {
								if (!backgroundCheck) {
									// Already purchased: start navi
									startNaviFeature();
								}
							}
						} else {
							if (!backgroundCheck) {
								//Show dialog to navigation to purchase navi
								showPurchaseDialog();
							}
						}
						hideLoading();
						return null;
					}
				})
				.setOnError(new Function1<String, Unit>() {
					@Override
					public Unit invoke(String s) {
						Toast.makeText(ScoreEntryGroup_St3.this, s, Toast.LENGTH_LONG).show();
						hideLoading();
						return null;
					}
				})
				.checkPurchaseStatus(mClubId);
	}
}

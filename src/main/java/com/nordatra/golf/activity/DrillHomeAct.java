/*
 * Builds the drill home screen from several independent service requests: the drill groups, and,
 * unless the activity was opened with the deep-link extra, the TV viewing history and the
 * recommendations. Each request shows a loading view in its own section, then fills that section's
 * RecyclerView through an adapter or shows a message in place of the list. The login token kept in
 * authenticate is checked again on each resume and after a successful sign-in, and a changed token
 * reloads every section. getUserType runs on each resume and sets isFreeUser, which decides
 * whether tapping a recommendation asks for sign-in or purchase, or starts playback. While
 * playback is being prepared, inProgress swallows all touches and back presses.
 */
package com.nordatra.golf.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.adapter.AdapterDrillDetail;
import com.nordatra.golf.adapter.AdapterDrillGroup;
import com.nordatra.golf.adapter.AdapterDrillHistory;
import com.nordatra.golf.adapter.AdapterDrillRecommend;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.exceptions.MemoryExcetion;
import com.nordatra.golf.listener.OnItemClick;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.object.ObDrillDisplay;
import com.nordatra.golf.object.ObDrillHistory;
import com.nordatra.golf.object.ObDrillRecommend;
import com.nordatra.golf.object.ObDrillTVRecommendCorrespond;
import com.nordatra.golf.object.ObItemDrillCommand;
import com.nordatra.golf.ulizaplayerWrapper.PlayWrapUlizaplayer;
import com.nordatra.golf.utils.ConvertUtils;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Listens for clicks on the header buttons, the history "view more" row and the error view's
 * button, and receives group-detail taps as the AdapterDrillDetail callback.
 */
public class DrillHomeAct extends GolfActivity implements View.OnClickListener, AdapterDrillDetail.OnclickDrillGroupDetail {
    private final String TAG = getClass().getSimpleName();

    ViewGroup lnLoading;

    private Activity context;

    AdapterDrillGroup adapterDrillGroup;

    private RecyclerView rcGroupDrill;
    private RecyclerView rcDrillHistory;
    private RecyclerView rcDrillRecommand;

    private LinearLayout lnHistoryGroup;

    private ViewGroup lnLoadingGroupDrill;
    private ViewGroup lnLoadingHistory;
    private ViewGroup lnLoadingRecommand;

    View viewLoadingError;

    private boolean isFirstLoadDrillGroup = false;
    /**
     * Set to true in the player wrapper's onPreExecute and back to false in its onPostExecute or
     * onError; while true, dispatchTouchEvent and onBackPressed do nothing.
     */
    private boolean inProgress = false;

    /**
     * Snapshot of the stored login token; onResume compares it with the current stored token to
     * detect a login change made on another screen.
     */
    private String authenticate;

    /**
     * Set by checkDataIntent; when true, loadData hides the history and recommendation sections
     * and skips their requests.
     */
    private boolean isStartFromOutSide = false;

    private LinearLayout lnDrillTvHistoryContent, lnDdrillTvRecommendContent;

    /**
     * Stays false until getUserType's response arrives, so a recommendation tapped before then
     * takes the playback path.
     */
    private boolean isFreeUser = false;

    /**
     * Request code for the login screen; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    private int REQUEST_SIGN_IN = 1002;

    private NestedScrollView nestedScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drill_home);
        context = this;
        // Read before the first loadData so that the onResume that follows onCreate finds the same
        // token and does not load everything a second time.
        authenticate = Distance.getAuthTokenLogin(this);
        isFirstLoadDrillGroup = true;
        init();
        // Check network available or not
        if (!isNetworkAvailable()) {
            Utils.ToastNoNetwork(context);
            return;
        }

        // Must run before loadData, which reads isStartFromOutSide to decide which sections to
        // request.
        checkDataIntent(getIntent());

        loadData();

        checkReproTrialCampain();
    }

    /**
     * Reads the stored "Last-Modified" text from private preferences; an empty value means nothing
     * is pending. When the text parses with the pattern below and DateUtil.minusSmallerDate(now,
     * d) returns true, the Repro end event is tracked and the value is cleared. After that the
     * check does nothing until a new value is stored. If parsing gives null, nothing happens.
     */
    private void checkReproTrialCampain() {
        SharedPreferences sf = getSharedPreferences("trial_drill_sharereferences", MODE_PRIVATE);
        String lastModified = sf.getString("Last-Modified", "");
        if (!lastModified.equals("")) {
            // The trailing Z in the pattern expects a numeric zone offset such as +0900 after the
            // seconds.
            Date d = DateUtil.pareStringToDateFormat(lastModified, "yyyy-MM-dd'T'HH:mm:ssZ");
            if (d != null) {
                boolean b = DateUtil.minusSmallerDate(Calendar.getInstance().getTime(), d);
                if (b) {
                    YgoLog.d(TAG, "send campain end");
                    Repro.track("Practice_Drill_Cam_End");
                    // commit writes the cleared value synchronously before the method returns.
                    sf.edit().putString("Last-Modified", "").commit();
                }
                YgoLog.d(TAG, "" + b + " - date : " + d.toString() + " - today: " + Calendar.getInstance().getTime());
            }
        }
    }

    /**
     * Only whether the extra's key is present matters; its value is never read.
     */
    private void checkDataIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("START_FROM_DEEP_LINK_PARAM")) {
            isStartFromOutSide = true;
        } else {
            isStartFromOutSide = false;
        }
    }

    // don't let user touch while a request is in progress
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true consumes the event, so no child view receives touches while playback is
        // being prepared.
        if (inProgress)
            return true;
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A different token means the user signed in or out elsewhere, so all sections are
        // requested again with the new token.
        if (!authenticate.equals(Distance.getAuthTokenLogin(this))) {
            authenticate = Distance.getAuthTokenLogin(this);
            loadData();
        }
        getUserType();
    }

    @Override
    protected void onDestroy() {
        // The three lists are released before super.onDestroy, while their views still exist.
        MemoryExcetion.unbindDrawables(rcGroupDrill);
        MemoryExcetion.unbindDrawables(rcDrillHistory);
        MemoryExcetion.unbindDrawables(rcDrillRecommand);
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while playback is being prepared, matching the touch block in
        // dispatchTouchEvent.
        if (inProgress)
            return;
        // When this activity is the only one in its task, GolfTop is started first so that
        // pressing back leads to the top screen rather than out of the app.
        if (isTaskRoot()) {
            startActivity(new Intent(this, GolfTop.class));
        }
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClickDetailGroup(ObDrillDisplay.ObDrillDetail mObDrillDetail) {
        // The detail screen receives the drill's program code under the "DRILL_ID_PROGRAME_CODE"
        // extra.
        Intent intent = new Intent(context, DrillDetailAct.class);

        intent.putExtra("DRILL_ID_PROGRAME_CODE", mObDrillDetail.getProgram_code());
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btMenu:
                onBackPressed();
                break;
            case R.id.ln_drill_header_search: {
                // If the history manager reports an open DrillSearchAct, that instance is shut
                // down before a new one starts.
                if (ActivityHistoryManager.checkActivityExist(DrillSearchAct.class)) {
                    ActivityHistoryManager.shutdownFromActivityHistory(DrillSearchAct.class);
                }
                Intent intentSearch = new Intent(this, DrillSearchAct.class);
                intentSearch.putExtra(getString(R.string.para_drill_search_call_from_search_button), true);
                startActivity(intentSearch);
            }
            break;
            case R.id.ln_drill_header_free_button: {
                // Guests get a sign-in dialog; its login screen returns through onActivityResult
                // with REQUEST_SIGN_IN. Signed-in users go straight to the purchase detail screen.
                if (GuestUser.isUserGuest(this)) {
                    new DialogCustomRequestSignIn(DrillHomeAct.this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
                        @Override
                        public void signInRequest() {
                            Intent mIntent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(DrillHomeAct.this);
                            startActivityForResult(mIntent, REQUEST_SIGN_IN);
                        }
                    }).show();
                } else {
                    Intent intent = new Intent(this, PurchaseItemDetail.class);
                    intent.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn002");
                    startActivity(intent);
                }
            }
            break;
            case R.id.ln_home_drill_view_more:
                // The tracked event name is "Tap_" followed by the localized history title string.
                Repro.track("Tap_" + getString(R.string.title_drill_view_history));
                startActivity(new Intent(this, DrillListAct.class));
                break;
            default:
                break;
        }
    }

    /**
     * Configures the shared header: it hides the edit button and the free button, and wires the
     * menu, free and search buttons to onClick.
     */
    private void headerSetting() {
        findViewById(R.id.top_edit).setVisibility(View.GONE);
        TextView header_title = (TextView) findViewById(R.id.top_title);
        header_title.setText(R.string.title_drill_home);
        findViewById(R.id.btMenu).setOnClickListener(this);
        findViewById(R.id.rl_drill_header).setVisibility(View.VISIBLE);
        findViewById(R.id.ln_drill_header_free_button).setVisibility(View.GONE);
        findViewById(R.id.ln_drill_header_free_button).setOnClickListener(this);
        findViewById(R.id.ln_drill_header_search).setOnClickListener(this);
        // Being focusable in touch mode lets the header take focus; onClickAgain then turns that
        // focus gain into a click.
        findViewById(R.id.rl_drill_header).setFocusableInTouchMode(true);
        onClickAgain(findViewById(R.id.rl_drill_header));
    }

    private void showLoadingRequest() {
        // The overlay is shown at half opacity, so the screen stays visible under it while touches
        // are blocked.
        lnLoading.setVisibility(View.VISIBLE);
        lnLoading.setAlpha(Float.parseFloat("0.5"));
    }

    private void hideLoadingRequest() {
        // Hides the overlay and sets the main container (lnLoadingGroup) back to full opacity.
        lnLoading.setVisibility(View.GONE);
        lnLoadingGroup.setAlpha(Float.parseFloat("1"));
    }

    ViewGroup lnLoadingGroup;
    ViewGroup viewAllChildDefault;

    /**
     * Must run before any loading or request helper, because those dereference the views found
     * here. headerSetting runs first so that the header listeners are in place.
     */
    private void init() {
        headerSetting();

        rcGroupDrill = (RecyclerView) findViewById(R.id.rc_drill_display_group);
        rcGroupDrill.setLayoutManager(new LinearLayoutManager(this));

        rcDrillHistory = (RecyclerView) findViewById(R.id.rc_drill_history);
        // History is a horizontal strip; the group and recommendation lists scroll vertically.
        rcDrillHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        rcDrillRecommand = (RecyclerView) findViewById(R.id.rc_drill_recommand);
        rcDrillRecommand.setLayoutManager(new LinearLayoutManager(this));

        lnLoadingHistory = (ViewGroup) findViewById(R.id.ln_view_item_history);

        lnLoadingRecommand = (ViewGroup) findViewById(R.id.ln_view_item_recommand);

        lnLoadingGroup = (ViewGroup) findViewById(R.id.lnMainDrillHome);

        lnLoadingGroupDrill = (ViewGroup) findViewById(R.id.ln_drill_list_group);

        viewAllChildDefault = (ViewGroup) lnLoadingGroup.getChildAt(0);

        // The view is inflated with no parent, so its MATCH_PARENT layout params are set
        // explicitly. Its button is wired to this activity's onClick.
        viewLoadingError = LayoutInflater.from(this).inflate(R.layout.layout_loading_error, null);
        viewLoadingError.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewLoadingError.findViewById(R.id.btn_loading_error).setOnClickListener(this);

        lnHistoryGroup = (LinearLayout) findViewById(R.id.ln_home_drill_view_more);
        lnHistoryGroup.setOnClickListener(this);
        onClickAgain(lnHistoryGroup);
        // The recommendation loading container also uses this onClick, which has no case for its
        // id and so falls to default.
        lnLoadingRecommand.setOnClickListener(this);

        lnLoading = (ViewGroup) findViewById(R.id.loading_request_drill_detail);

        lnDrillTvHistoryContent = (LinearLayout) findViewById(R.id.ln_drill_tv_history);
        lnDdrillTvRecommendContent = (LinearLayout) findViewById(R.id.ln_drill_tv_recommand);

        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        // With FOCUS_BEFORE_DESCENDANTS the scroll view takes focus before its children, so a
        // child gaining focus does not scroll the page on its own.
        nestedScrollView.setFocusableInTouchMode(true);
        nestedScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
    }

    /**
     * Starts each section's request independently; the responses can arrive in any order and each
     * callback touches only its own section.
     */
    private void loadData() {
        // get list num drill of category
        getDrillGroup(true);

        if (!isStartFromOutSide) {
            YgoLog.i("TesterA", "Start DrillHomeAct Normal");
            lnDrillTvHistoryContent.setVisibility(View.VISIBLE);
            lnDdrillTvRecommendContent.setVisibility(View.VISIBLE);
            getDrillTVViewingHistory(true);
            getDrillRecommend(true);
        } else {
            YgoLog.i("TesterA", "Start DrillHomeAct From OutSide");
            lnDrillTvHistoryContent.setVisibility(View.GONE);
            lnDdrillTvRecommendContent.setVisibility(View.GONE);
        }
    }

    /**
     * The group request passes -1 as its first argument. A response with null drills or a group
     * count of zero leaves the section in its loading state. An error hides the section.
     */
    private void getDrillGroup(final boolean isLoading) {
        service.requestDrillGroup(-1, context, new ServiceListener<ObDrillDisplay>() {
            @Override
            public void onPreExecute() {
                showLoadingView(context, isLoading, lnLoadingGroupDrill, false);
            }

            @Override
            public void onPostExecute(final ObDrillDisplay mobDrillDisplay) {
                if (mobDrillDisplay.getDrills() != null && mobDrillDisplay.getDrillGroupCount() > 0) {
                    updateViewDrillCategory(mobDrillDisplay);
                }
            }

            @Override
            public void onError(Constant.ErrorServer err) {
                updateViewDrillCategory(null);
                lnLoadingGroupDrill.setVisibility(View.GONE);
            }

        });
    }

    /**
     * A null display (the error path) skips building the adapter, but hideLoadingView still runs
     * for the section.
     */
    private void updateViewDrillCategory(ObDrillDisplay obDrillDisplay) {
        if (obDrillDisplay != null) {
            adapterDrillGroup = new AdapterDrillGroup(context, obDrillDisplay, service, new OnItemClick() {
                @Override
                public void onAdapterItemClick(Object object) {
                    ObDrillDisplay.ObDrillGroup mObDrillGroup = (ObDrillDisplay.ObDrillGroup) object;

                    Repro.track("Tap_" + mObDrillGroup.getTitle());

                    Intent intent = new Intent(context, DrillSearchListAct.class);
                    //VIEW DETAIL OF DRILL GROUP
                    intent.putExtra("DRILL_ID_PROGRAME_CODE", mObDrillGroup.getId());
                    intent.putExtra("PARA_ID_CATEGORY_CODE", mObDrillGroup.getTitle());
                    context.startActivity(intent);
                }
            }, this);
            rcGroupDrill.setAdapter(adapterDrillGroup);
            // Nested scrolling is disabled so the list scrolls with the outer NestedScrollView
            // instead of on its own.
            rcGroupDrill.setNestedScrollingEnabled(false);
            rcGroupDrill.setHasFixedSize(false);
            lnLoadingGroupDrill.setVisibility(View.VISIBLE);
        }
        hideLoadingView(lnLoadingGroupDrill, rcGroupDrill);
    }

    private void getDrillTVViewingHistory(final boolean isLoading) {
        // The string arguments are passed to the service as given.
        service.requestDrillTVViewingHistory(context, authenticate, "10", new ServiceListener<ObDrillHistory>() {
            @Override
            public void onPreExecute() {
                // A 200dp minimum height is reserved while loading. Success resets it to 0; the
                // error and empty paths keep it.
                lnLoadingHistory.setMinimumHeight(ConvertUtils.convertDpToPx(context, 200));
                showLoadingView(context, isLoading, lnLoadingHistory, false);
            }

            @Override
            public void onPostExecute(ObDrillHistory mObDrillHistory) {
                // A null or empty list shows the "no items" message instead of an adapter.
                if (mObDrillHistory.getList() != null && mObDrillHistory.getList().size() > 0) {
                    rcDrillHistory.setAdapter(new AdapterDrillHistory(context, mObDrillHistory.getList()));
                    rcDrillHistory.setNestedScrollingEnabled(false);
                    rcDrillHistory.setHasFixedSize(false);
                    hideLoadingView(lnLoadingHistory, rcDrillHistory);
                    lnLoadingHistory.setMinimumHeight(0);
                } else {
                    showErrorViewLoading(lnLoadingHistory, getString(R.string.tv_no_have_item));
                }
            }

            @Override
            public void onError(Constant.ErrorServer err) {
                showErrorViewLoading(lnLoadingHistory, getString(R.string.tv_drill_loading_error));
            }
        });
    }

    private void getUserType() {
        // The version string is "android" followed by the version name; for example, version name
        // 3.1.0 gives "android3.1.0".
        String appVersion = "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName());
        service.requestTypeUser(context, appVersion, authenticate, new ServiceListener<User>() {

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(User mUser) {
                ArrayList<String> mArrPurchaseStatus = mUser.getPurchaseStatus();
                // A null or empty purchase-status list marks the user as free. Both branches hide
                // the header free button.
                if (mArrPurchaseStatus == null || mArrPurchaseStatus.size() == 0) {

                    isFreeUser = true;

                    findViewById(R.id.ln_drill_header_free_button).setVisibility(View.GONE);

                } else {
                    isFreeUser = false;
                    findViewById(R.id.ln_drill_header_free_button).setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Constant.ErrorServer err) {
            }

        });
    }

    /**
     * Follows the same load, fill or message pattern as the history section, using the
     * recommendation views.
     */
    private void getDrillRecommend(final boolean isLoading) {
        service.requestDrillRecommend(context, "apdr111", "VGC22", authenticate, "20", new ServiceListener<ObDrillRecommend>() {
            @Override
            public void onPreExecute() {
                lnLoadingRecommand.setMinimumHeight(ConvertUtils.convertDpToPx(context, 200));
                showLoadingView(context, isLoading, lnLoadingRecommand, false);
            }

            @Override
            public void onPostExecute(final ObDrillRecommend mObDrillRecommend) {
                if (mObDrillRecommend.getList() != null && mObDrillRecommend.getList().size() > 0) {
                    rcDrillRecommand.setAdapter(new AdapterDrillRecommend(context, mObDrillRecommend.getList(), new OnItemClick() {
                        @Override
                        public void onAdapterItemClick(Object object) {

                            // Free users are sent to sign-in if they are guests, or to the
                            // purchase screen otherwise. Other users trigger the tracking event,
                            // the correspond request and playback.
                            if (isFreeUser) {
                                if (GuestUser.isUserGuest(DrillHomeAct.this)) {
                                    new DialogCustomRequestSignIn(DrillHomeAct.this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
                                        @Override
                                        public void signInRequest() {
                                            Intent mIntent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(DrillHomeAct.this);
                                            startActivityForResult(mIntent, REQUEST_SIGN_IN);
                                        }
                                    }).show();
                                } else {
                                    Intent intent = new Intent(DrillHomeAct.this, PurchaseItemDetail.class);
                                    intent.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn002");
                                    startActivity(intent);
                                }
                            } else {
                                Repro.track("Play_Practice_Drill");
                                final ObItemDrillCommand item = (ObItemDrillCommand) object;

                                //send user correspond recommend
                                service.requestDrillTVRecommendCorrespond(context, Constant.API_KEY_MOVIE, item.getSpec_id(), item.getCref(), item.getProgram_code(), authenticate, new ServiceListener<ObDrillTVRecommendCorrespond>() {
                                    @Override
                                    public void onError(Constant.ErrorServer err) {
                                    }

                                    @Override
                                    public void onPostExecute(ObDrillTVRecommendCorrespond obj) {
                                    }

                                    @Override
                                    public void onPreExecute() {
                                    }
                                });

                                // go to ulizaplayer
                                PlayWrapUlizaplayer.playWrapperUlizaplayer(context, item.getProgram_code(), authenticate, new ServiceListener() {

                                    @Override
                                    public void onPreExecute() {
                                        inProgress = true;
                                        showLoadingRequest();
                                    }

                                    @Override
                                    public void onPostExecute(Object obj) {
                                        inProgress = false;
                                        hideLoadingRequest();
                                    }

                                    @Override
                                    public void onError(Constant.ErrorServer err) {
                                        inProgress = false;
                                        hideLoadingRequest();
                                    }

                                });
                            }
                        }
                    }));
                    rcDrillRecommand.setNestedScrollingEnabled(false);
                    rcDrillRecommand.setHasFixedSize(false);

                    hideLoadingView(lnLoadingRecommand, rcDrillRecommand);
                    lnLoadingRecommand.setMinimumHeight(0);
                } else {
                    showErrorViewLoading(lnLoadingRecommand, getString(R.string.tv_no_have_item));
                }
            }

            @Override
            public void onError(Constant.ErrorServer err) {
                showErrorViewLoading(lnLoadingRecommand, getString(R.string.tv_drill_loading_error));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * When a view that is focusable in touch mode is tapped, the first tap gives it focus instead
     * of clicking it. This listener performs the click whenever focus is gained, so the first tap
     * still acts.
     */
    public static void onClickAgain(final View view) {
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                if (b) {
                    v.performClick();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The token is read again and the user type and all sections are refreshed. Because
        // authenticate already holds the new token, the onResume that follows does not load a
        // second time and only calls getUserType again.
        if (requestCode == REQUEST_SIGN_IN && resultCode == RESULT_OK) {
            authenticate = Distance.getAuthTokenLogin(this);
            getUserType();
            loadData();
        }
    }
}

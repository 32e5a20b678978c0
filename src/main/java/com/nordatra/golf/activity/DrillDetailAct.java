/*
 * Shows one practice drill: its program text, the program group card, an embedded video web view,
 * three rating buttons, a personal memo and two recommendation lists. The drill code comes from
 * the launching intent, or from a deep-link extra, which also hides the recommendations. Control
 * starts in getUserType, whose success calls LoadData to fire the content and rating requests,
 * then sets free or paid layout from the purchase list and fetches the memo. Rating and memo
 * writes raise a blocking overlay through showLoadingRequest and set inProgress, which makes
 * dispatchTouchEvent and onBackPressed ignore input until hideLoadingRequest runs. The video web
 * view is shared through WebviewSingleton, and an orientation listener hands it to a landscape
 * screen whose result reattaches it here.
 */
package com.nordatra.golf.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.adapter.AdapterDrillDetailRecommend;
import com.nordatra.golf.adapter.AdapterDrillDetailRecommendWithImage;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.listener.OnItemClick;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.object.CircleTransform;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.object.ObDrillEvaluation;
import com.nordatra.golf.object.ObDrillRecommend;
import com.nordatra.golf.object.ObDrillTVProgram;
import com.nordatra.golf.object.ObDrillTVProgramGroup;
import com.nordatra.golf.object.ObDrillTVRecommendCorrespond;
import com.nordatra.golf.object.ObItemDrillCommand;
import com.nordatra.golf.object.ObItemTVProgram;
import com.nordatra.golf.object.ObItemTVProgramGroup;
import com.nordatra.golf.object.WebviewSingleton;
import com.nordatra.golf.utils.ConvertUtils;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.WebConfig;
import com.nordatra.golf.utils.YgoLog;
import com.squareup.picasso.Picasso;

import io.repro.android.Repro;

import java.util.ArrayList;

/**
 * Also listens for the memo field's focus changes, because losing focus is what saves the memo.
 */
public class DrillDetailAct extends GolfActivity implements
        View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Container the shared video web view is re-added to by addWebviewVideo after it returns from
     * the landscape screen.
     */
    private RelativeLayout wvParent;
    private WebView webview;
    private ImageView imgThumbail2;
    /**
     * The group text views are filled from the group response; tvContents doubles as the purchase
     * link for free users.
     */
    private TextView tvSearchTag, tvProgramName, tvContents, tvHeaderGroup, tvCastGroup, tvStaffGroup, tvContentGroup, tvCastStaff;

    private ImageView imgAvatar;
    private Button btnCount1, btnCount2, btnCount3, btnCountText1, btnCountText2, btnCountText3;
    private Button btnEvaluationLeft, btnEvaluationCenter, btnEvaluationRight;
    private EditText edtMemo;
    private ViewGroup lnDrillDetailAccount, lnRecommendLoading1, lnRecommendLoading2, lnDrillDetailChildView1, lnDrillDetailView1, lnDrillDetailMain;
    private ViewGroup lnDrillCrashStaff, lnDrillScore, lnDrillEditText, lnDrillMainChild;
    private LinearLayout lnDrillDetailRecommendContent;
    private WebConfig webConfig;
    private RecyclerView rcListRecommend1, rcListRecommend2;
    Toast toast;
    /**
     * programCode is the drill whose data, ratings, memo and video are requested; a first-list
     * recommendation tap replaces it and reloads the page.
     */
    private String programCode, authenticate, programCodeGroup;

    /**
     * Half-transparent overlay shown while a rating or memo write is running.
     */
    private View loadingRequest;

    public final String TAG = this.getClass().getSimpleName();

    /**
     * Starts true and is recomputed on every user-type response; click handlers read it at click
     * time.
     */
    private boolean isFreeUser = true;
    /**
     * Touch-down position used by dispatchTouchEvent to tell a tap from a drag.
     */
    private float startX;

    String fomatDate = "yy-MM-dd HH:mm:ss";
    private Activity activity;

    /**
     * True between showLoadingRequest and hideLoadingRequest; while set, all touches are swallowed
     * and back is ignored.
     */
    private boolean inProgress = false;
    private float startY = 0;

    /**
     * Last memo text known to be on the server; a save is skipped when the field still equals it,
     * and failed calls put it back in the field.
     */
    private String firstTextMemo = "";
    /**
     * Null when the device cannot report orientation, which also makes onReloadWebview and
     * openFullscreenWebView return at once.
     */
    private OrientationEventListener orientationEventListener;
    /**
     * Link taken from the group's staff field and opened in a browser when the staff text is
     * tapped.
     */
    private String url = "";

    /**
     * Set when the screen was opened through the deep-link extra; it suppresses the recommendation
     * requests and section.
     */
    private boolean isStartFromOutSide = false;
    /**
     * Marks that the purchase screen was opened, so the next onResume reloads the user type to
     * pick up a new purchase.
     */
    private boolean isClickPurchase = false;
    /**
     * Request code for the login screen; kept apart from 0, which onActivityResult treats as the
     * landscape video screen.
     */
    private int REQUEST_SIGN_IN = 1001;
    /**
     * Set in onResume and cleared in onPause so orientation changes only trigger fullscreen while
     * this screen is showing.
     */
    private boolean isVisibleToUser = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drill_detail);

        activity = this;

        // Token is read before any request, since every service call below sends it.
        authenticate = Distance.getAuthTokenLogin(this);
        programCode = getIntent().getStringExtra("DRILL_ID_PROGRAME_CODE");

        // init must run before the network check because it binds the views and builds the web
        // view and orientation listener that onDestroy later releases.
        headerSetting();

        init();

        // Without a network the main content is removed and no request is made, so the screen
        // stays empty until reopened.
        if (!isNetworkAvailable()) {
            LinearLayout llDrillMain = findViewById(R.id.ln_drill_detail_main_view);
            llDrillMain.removeAllViews();

            Utils.ToastNoNetwork(activity);
            return;
        }

        // Both onCreate and onNewIntent go through initView, so a reused instance reloads for the
        // new drill code.
        initView(getIntent());

        Repro.track("Display_Practice_Drill_Detail");
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The new intent is read directly here, so the reload does not depend on getIntent being
        // updated first.
        initView(intent);
        super.onNewIntent(intent);
    }

    private void initView(Intent intent) {
        // Read the drill code first, because getUserType's success path uses programCode for all
        // requests.
        checkDataIntent(intent);

        getUserType(true);

    }

    private void checkDataIntent(Intent intent) {
        // A deep-link extra wins over the normal code extra; with no extras the previous code and
        // flag are kept.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("START_FROM_DEEP_LINK_PARAM")) {
                programCode = bundle.getString("START_FROM_DEEP_LINK_PARAM");
                isStartFromOutSide = true;
            } else {
                programCode = bundle.getString("DRILL_ID_PROGRAME_CODE");
                isStartFromOutSide = false;
            }
        }
    }

    /**
     * Called from both outcomes of the user-type request, so a deep-linked screen hides
     * recommendations even when loading fails.
     */
    private void hideRecommendContentIfNeed() {
        if(isStartFromOutSide) {
            lnDrillDetailRecommendContent.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true consumes the event without dispatching it, which blocks every view while
        // a write is in progress.
        if (inProgress) {
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only an up at exactly the down position counts as a tap; any movement, as in a
            // scroll, skips the focus handling.
            if (startX == event.getX() && startY == event.getY()) {
                YgoLog.d("SCROLL", "UP");

                View view = this.getCurrentFocus();
                if (view instanceof EditText) {
                    Rect outR = new Rect();
                    view.getGlobalVisibleRect(outR);
                    // A tap outside the focused field's on-screen rectangle clears its focus,
                    // which fires onFocusChange and saves the memo.
                    if (!outR.contains((int) event.getRawX(), (int) event.getRawY())) {
                        view.clearFocus();
                        InputMethodManager imm = (InputMethodManager)
                                this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        // Focus is moved to the root layout so the text field does not immediately
                        // take it back.
                        activity.findViewById(R.id.mainLayout).requestFocus();
                    }
                }
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag stops the orientation listener from opening fullscreen while another
        // screen is in front.
        isVisibleToUser = false;

        onPauseWebview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        YgoLog.d("Drill Detail","onResume");

        isVisibleToUser = true;
        // The token is re-read because login or purchase on another screen may have changed it.
        authenticate = Distance.getAuthTokenLogin(this);

        // Only a return from the purchase screen reloads the user type; other resumes keep the
        // loaded state.
        if(isClickPurchase) {
            getUserType(true);
            isClickPurchase = false;
        }
    }

    @Override
    public void onBackPressed() {
        if (inProgress) {
            return;
        }

        // When this screen is the only one in the task, as after a deep link, the top screen is
        // started first so back does not leave the app.
        if (((GolfActivity) this).isTaskRoot()) {
            Intent intent = new Intent(this, GolfTop.class);
            startActivity(intent);
        }

        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btMenu:
                onBackPressed();
                break;
            case R.id.tv_drill_detail_staff:
                // Open url
                if(url != null && !url.equals("") && !url.equals("null")){
                    try {
                        Intent  showCreateOne = new Intent(Intent.ACTION_VIEW);
                        showCreateOne.setData(Uri.parse(url));
                        startActivity(showCreateOne);
                    } catch (Exception e) {
                        // no action
                    }
                }
                break;
            case R.id.tv_drill_detail_contents: // open purchase item screen
                // Paid users tapping the contents text do nothing; free users go to the purchase
                // screen for the fixed billing item.
                if (isFreeUser) {
                    isClickPurchase = true;
                    Intent intent = new Intent(this, PurchaseItemDetail.class);
                    intent.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn002");
                    startActivity(intent);
                }
                break;
            case R.id.btn_drill_detail_count_1:
                // Guests cannot rate; they get a sign-in dialog whose login result returns through
                // onActivityResult with REQUEST_SIGN_IN.
                if(GuestUser.isUserGuest(DrillDetailAct.this)) {
                    DialogCustomRequestSignIn requestSignIn = new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
                        @Override
                        public void signInRequest() {
                            Intent intent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(DrillDetailAct.this);
                            startActivityForResult(intent, REQUEST_SIGN_IN);
                        }
                    });
                    requestSignIn.show();
                    return;
                }
                // Toggles this rating on the server, then re-reads its count and state.
                requestDrillEvaluationLeftPut(programCode);

                break;
            case R.id.btn_drill_detail_count_2:
                if(GuestUser.isUserGuest(DrillDetailAct.this)) {
                    DialogCustomRequestSignIn requestSignIn = new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
                        @Override
                        public void signInRequest() {
                            Intent intent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(DrillDetailAct.this);
                            startActivityForResult(intent, REQUEST_SIGN_IN);
                        }
                    });
                    requestSignIn.show();
                    return;
                }
                requestDrillEvaluationCenterPut(programCode);

                break;
            case R.id.btn_drill_detail_count_3:
                if(GuestUser.isUserGuest(DrillDetailAct.this)) {
                    DialogCustomRequestSignIn requestSignIn = new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
                        @Override
                        public void signInRequest() {
                            Intent intent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(DrillDetailAct.this);
                            startActivityForResult(intent, REQUEST_SIGN_IN);
                        }
                    });
                    requestSignIn.show();
                    return;
                }
                requestDrillEvaluationRightPut(programCode);

                break;
            case R.id.edt_drill_detail_memo:
                edtMemo.requestFocus();
                break;
            case R.id.ln_drill_header_search:
                // Any DrillSearchAct already in the history is shut down so the search opens as a
                // fresh instance.
                if (ActivityHistoryManager.checkActivityExist(DrillSearchAct.class)) {
                    ActivityHistoryManager.shutdownFromActivityHistory(DrillSearchAct.class);
                }

                Intent intent2 = new Intent(this, DrillSearchAct.class);
                intent2.putExtra(getString(R.string.para_drill_search_call_from_search_button), true);
                intent2.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                startActivity(intent2);
                break;
            case R.id.ln_drill_header_share:
                shareHtml();
                break;
        }

    }

    private void shareHtml() {
        // Shares a plain-text link made of the share base URL followed by the current drill code.
        String url = Constant.URL_DRILL_SHARE + programCode;
        Intent viewIntent = new Intent(Intent.ACTION_SEND);
        viewIntent.setType("text/plain");

        viewIntent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(viewIntent, "Share"));
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            YgoLog.d("Focus", "Focus- ");
        } else {
            YgoLog.d("Focus", "NOt Focus");

            // Only loss of focus saves; requestSendDataDrillMemo then skips the call when the
            // trimmed text equals the stored baseline.
            requestSendDataDrillMemo(programCode, edtMemo.getText().toString().trim());
        }
    }

    private void headerSetting() {
        // Replaces the standard top bar's edit action with the drill header's search and share
        // buttons.
        findViewById(R.id.top_edit).setVisibility(View.GONE);

        ((TextView) findViewById(R.id.top_title)).setText(R.string.title_drill_detail);
        findViewById(R.id.btMenu).setOnClickListener(this);

        // drill header setting
        findViewById(R.id.rl_drill_header).setVisibility(View.VISIBLE);
        findViewById(R.id.ln_drill_header_free_button).setVisibility(View.GONE);
        findViewById(R.id.ln_drill_header_search).setOnClickListener(this);
        findViewById(R.id.ln_drill_header_share).setVisibility(View.VISIBLE);
        findViewById(R.id.ln_drill_header_share).setOnClickListener(this);
    }

    private void init() {
        loadingRequest = findViewById(R.id.loading_request_drill_detail);

        lnDrillCrashStaff = findViewById(R.id.ln_drill_detail_crash_staff);
        lnDrillScore = findViewById(R.id.ln_drill_detail_score_button);
        lnDrillEditText = findViewById(R.id.ln_drill_detail_edit_text);

        imgThumbail2 = findViewById(R.id.img_drill_detail_thumbail2);
        lnDrillDetailView1 = findViewById(R.id.ln_drill_detail_view_1);
        // The first child of each loading container is kept so hideLoadingView can restore it
        // after the loading view is shown there.
        lnDrillDetailChildView1 = (ViewGroup) lnDrillDetailView1.getChildAt(0);

        lnDrillDetailAccount = findViewById(R.id.ln_drill_detail_account);

        lnDrillDetailMain = findViewById(R.id.ln_drill_detail_main_view);
        lnDrillMainChild = (ViewGroup) lnDrillDetailMain.getChildAt(0);

        lnDrillDetailRecommendContent = findViewById(R.id.ln_drill_detail_recommend_content);
        tvProgramName = findViewById(R.id.tv_drill_detail_program_name);
        tvContents = findViewById(R.id.tv_drill_detail_contents);
        tvContents.setOnClickListener(this);
        imgAvatar = findViewById(R.id.img_drill_detail_avatar);
        tvHeaderGroup = findViewById(R.id.tv_drill_detail_header);
        tvCastGroup = findViewById(R.id.tv_drill_detail_cast);
        tvStaffGroup = findViewById(R.id.tv_drill_detail_staff);
        tvStaffGroup.setOnClickListener(this);
        tvContentGroup = findViewById(R.id.tv_drill_detail_contents_group);
        tvSearchTag = findViewById(R.id.tv_drill_detail_search_tag);
        tvCastStaff = findViewById(R.id.tv_drill_detail_cast_staff);

        lnRecommendLoading1 = findViewById(R.id.ln_drill_detail_history);
        lnRecommendLoading2 = findViewById(R.id.ln_drill_detail_recommend);

        rcListRecommend1 = findViewById(R.id.rc_drill_detail_recommend);
        rcListRecommend2 = findViewById(R.id.rc_drill_detail_recommend_second);

        // Both recommendation lists use vertical linear layouts.
        rcListRecommend1.setLayoutManager(new LinearLayoutManager(activity));
        rcListRecommend2.setLayoutManager(new LinearLayoutManager(activity));

        btnCount1 = findViewById(R.id.btn_drill_detail_count_1);
        btnCount2 = findViewById(R.id.btn_drill_detail_count_2);
        btnCount3 = findViewById(R.id.btn_drill_detail_count_3);
        btnCountText1 = findViewById(R.id.btn_drill_detail_count_text_1);
        btnCountText2 = findViewById(R.id.btn_drill_detail_count_text_2);
        btnCountText3 = findViewById(R.id.btn_drill_detail_count_text_3);
        btnCount1.setOnClickListener(this);
        btnCount2.setOnClickListener(this);
        btnCount3.setOnClickListener(this);
        btnEvaluationLeft = findViewById(R.id.btn_drill_detail_evaluation_left);
        btnEvaluationCenter = findViewById(R.id.btn_drill_detail_evaluation_center);
        btnEvaluationRight = findViewById(R.id.btn_drill_detail_evaluation_right);

        edtMemo = findViewById(R.id.edt_drill_detail_memo);
        // The activity is the focus listener, which ties memo saving to focus changes.
        edtMemo.setOnFocusChangeListener(this);

        wvParent = findViewById(R.id.webview_parent);
        initWebview();
    }

    /**
     * Free accounts see the same sections as paid ones, except that guests do not get the memo
     * editor.
     */
    private void settingScreenForUserFree() {
        lnDrillCrashStaff.setVisibility(View.VISIBLE);
        lnDrillScore.setVisibility(View.VISIBLE);
        imgThumbail2.setVisibility(View.VISIBLE);

        if(GuestUser.isUserGuest(DrillDetailAct.this)) {
            lnDrillEditText.setVisibility(View.GONE);
        } else {
            lnDrillEditText.setVisibility(View.VISIBLE);
        }
    }

    private void setttingScreenForUserPaid() {
        lnDrillCrashStaff.setVisibility(View.VISIBLE);
        lnDrillScore.setVisibility(View.VISIBLE);
        lnDrillEditText.setVisibility(View.VISIBLE);

        imgThumbail2.setVisibility(View.VISIBLE);
    }

    /**
     * All requests start together; their responses fill independent parts of the screen in
     * whatever order they arrive.
     */
    private void LoadData() {
        getTVProgram(true);

        // Deep-linked screens skip both recommendation lists; hideRecommendContentIfNeed hides
        // their section.
        if(!isStartFromOutSide) {
            YgoLog.i("DevDrill","Start DrillDetailAct Normal");
            getTVRecommendList15(true);
            getTVRecommendList16(true);
        } else {
            YgoLog.i("DevDrill","Start DrillDetailAct OutSide");
        }


        // false marks a first load: a failure shows a count of 0 instead of closing an overlay.
        requestDrillEvaluationLeft(programCode, false);
        requestDrillEvaluationCenter(programCode, false);
        requestDrillEvaluationRight(programCode, false);
    }

    private void successDataAP2(ArrayList<ObItemTVProgram> list) {
        // Only the first program in the list is shown; getTVProgram has already checked that the
        // list is not empty.
        ObItemTVProgram item = list.get(0);

        tvProgramName.setText(item.getProgram_name());

        checkNull(item.getSearch_meta_tag(), tvSearchTag);

        // The cast and staff line is hidden when both fields are null, or both turn into the text
        // "null"; otherwise they are joined with no separator.
        if ((item.getCast() == null && item.getStaff() == null)
        || (String.valueOf(item.getStaff()).equals("null") && String.valueOf(item.getCast()).equals("null"))) {
            lnDrillCrashStaff.setVisibility(View.GONE);
            tvCastStaff.setText("");
            tvCastStaff.setVisibility(View.INVISIBLE);
        } else {
            tvCastStaff.setText(item.getCast() + item.getStaff());
        }

        if (isFreeUser) {
            checkNull(item.getContents(), tvContents);
        } else {
            checkNull(item.getContents(), tvContents);
        }

        // hide the thumbnail when the API returns its placeholder image
        if (item.getThumbnail2().equalsIgnoreCase("/imagecache/LGblBagcBwN7pmb1ZmbvY3ImpP9go3IhqP9coJSaMF90nUIgLz5unJjiL2SwnTHiGx9WGHSUEF9ipzqsp2y6MF5dpTpvB2x6ZGgmBwV5BvVinJ1uM2IwLJAbMF85BGxiZP8jYmNiZP8jYmRiZPV7sD==")) {
            imgThumbail2.setVisibility(View.GONE);
        } else {
            Picasso.with(activity)
                    .load(Constant.URL_PREFIX_IMAGE_DRILL + item.getThumbnail2())
                    .into(imgThumbail2);
        }

        // The program's group code drives a second request for the group card with avatar, header,
        // cast, staff link and contents.
        programCodeGroup = item.getProgram_group_code();

        service.requestDrillTVProgramGroup(this, Constant.API_KEY_MOVIE, programCodeGroup, new ServiceListener<ObDrillTVProgramGroup>() {
            // Captured once, when the listener is built, so the group card can be put back after
            // its loading view.
            private ViewGroup viewChild = (ViewGroup) lnDrillDetailAccount.getChildAt(0);

            @Override
            public void onPreExecute() {
                showLoadingView(activity, true, lnDrillDetailAccount, false);
            }

            @Override
            public void onPostExecute(ObDrillTVProgramGroup obDrillTVProgramGroup) {
                // An empty or missing group list shows the no-items message instead of the card.
                if (obDrillTVProgramGroup.getList() != null && obDrillTVProgramGroup.getList().size() > 0) {
                    successLoadDataAPI1(obDrillTVProgramGroup.getList());
                    hideLoadingView(lnDrillDetailAccount, viewChild);
                } else {
                    showErrorViewLoading(lnDrillDetailAccount, getString(R.string.tv_no_have_item));
                }
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                showErrorViewLoading(lnDrillDetailAccount, getString(R.string.tv_drill_loading_error));
            }
        });
    }

    /**
     * Uses the first group entry; the avatar is cut to a circle by CircleTransform.
     */
    private void successLoadDataAPI1(ArrayList<ObItemTVProgramGroup> list) {
        ObItemTVProgramGroup item = list.get(0);
        Picasso.with(activity)
                .load(Constant.URL_PREFIX_IMAGE_DRILL + item.getThumbnail())
                .transform(new CircleTransform())
                .into(imgAvatar);

        // The staff field is kept as the link opened by tapping the staff text.
        url = item.getStaff();
        checkNull(item.getHeader(), tvHeaderGroup);
        checkNull(item.getCast(), tvCastGroup);
        checkNull(item.getStaff(), tvStaffGroup);
        checkNull(item.getContents(), tvContentGroup);
    }

    /**
     * Treats both null and the literal text "null" as missing and hides the view; this method
     * never sets a view back to visible.
     */
    private void checkNull(String item, TextView view) {
        if (item == null || item.toString().equals("null")) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(item.toString());
        }
    }

    private void showLoadingRequest() {
        // Setting inProgress here is what makes touches and back ignored until hideLoadingRequest.
        inProgress = true;
        loadingRequest.setVisibility(View.VISIBLE);
        loadingRequest.setAlpha(Float.parseFloat("0.5"));
    }

    private void hideLoadingRequest() {
        inProgress = false;
        loadingRequest.setVisibility(View.GONE);
        // Alpha is reset on the main view, not on the overlay, which is hidden instead.
        lnDrillDetailMain.setAlpha(Float.parseFloat("1.0"));
    }

    private void showToastError(Constant.ErrorServer error) {
        // A new toast is made only when none exists or the last one's window is no longer visible,
        // so repeated errors do not stack.
        if (toast == null || toast.getView().getWindowVisibility() != View.VISIBLE) {
            switch (error) {
                case ERROR_CONNECT:
                    toast = Toast.makeText(activity, getString(R.string.no_internet_connectivity_msg), Toast.LENGTH_SHORT);
                    break;
                case ERROR_E0105:
                    toast = Toast.makeText(activity, getString(R.string.error_e0105), Toast.LENGTH_LONG);
                    break;
                case ERROR_CONNECT_TIMEOUT:
                    toast = Toast.makeText(activity, getString(R.string.error_connect_timeout), Toast.LENGTH_LONG);
                    break;
                case ERROR_SOCKET_TIMEOUT:
                    toast = Toast.makeText(activity, getString(R.string.error_socket_timeout), Toast.LENGTH_LONG);
                    break;
                case ERROR_GENERAL:
                    toast = Toast.makeText(activity, getString(R.string.error_general), Toast.LENGTH_LONG);
                    break;
                // Any error kind not listed above shows the internal-server message.
                default:
                    toast = Toast.makeText(activity, getString(R.string.error_internal_server), Toast.LENGTH_LONG);
                    break;
            }

            toast.show();
        }
    }

    private void getUserType(final boolean isShowLoading) {
        String versionName = GolfApplication.getVersionName();
        // Builds the version field by replacing the placeholder, so version name 3.2.1 gives
        // "android3.2.1".
        String field = "androidVERSION_NAME".replace("VERSION_NAME", versionName);

        service.requestTypeUser(this, field, authenticate, new ServiceListener<User>() {

            @Override
            public void onPreExecute() {
                showLoadingView(activity, isShowLoading, lnDrillDetailMain, true);
            }

            @Override
            public void onPostExecute(User obDrillTVUserType) {
                // LoadData is issued before isFreeUser is updated below; the click handlers that
                // need the flag read it later, when tapped.
                LoadData();
                hideLoadingView(lnDrillDetailMain, lnDrillMainChild);
                ArrayList<String> listCodePurchase = obDrillTVUserType
                        .getPurchaseStatus();
                // A missing or empty purchase list means a free account; any entry counts as paid.
                if (listCodePurchase == null || listCodePurchase.size() == 0) {
                    isFreeUser = true;
                    settingScreenForUserFree();
                } else {
                    isFreeUser = false;
                    setttingScreenForUserPaid();
                }
                // false means the memo load will not close the overlay, because none was opened
                // for it.
                requestGetDrillMemo(programCode, false);

                hideRecommendContentIfNeed();
            }


            @Override
            public void onError(Constant.ErrorServer error) {
                // A failed user-type request shows the error in the whole main area, and none of
                // the content requests start.
                showErrorViewLoading(lnDrillDetailMain, getString(R.string.tv_drill_loading_error));

                hideRecommendContentIfNeed();
            }
        });
    }

    private void getTVRecommendList15(final boolean isShowLoading) {
        // First list: fixed API and category codes with a count of 20; its adapter shows items
        // without images.
        service.requestDrillRecommend(this, "apdr311", "PRC01", authenticate, "20", new ServiceListener<ObDrillRecommend>() {
            @Override
            public void onPreExecute() {
                // A 200 dp minimum height keeps room for the loading view; it is set back to 0
                // once the list is shown.
                lnRecommendLoading1.setMinimumHeight(ConvertUtils.convertDpToPx(activity, 200));
                showLoadingView(activity, isShowLoading, lnRecommendLoading1, false);
            }

            @Override
            public void onPostExecute(final ObDrillRecommend obDrillTVRecommend) {
                if (obDrillTVRecommend.getList() != null && obDrillTVRecommend.getList().size() > 0) {
                    AdapterDrillDetailRecommend adapterDrillDetailRecommend = new AdapterDrillDetailRecommend(activity, obDrillTVRecommend.getList(), new OnItemClick() {
                        @Override
                        public void onAdapterItemClick(Object item) {
                            final ObItemDrillCommand command = (ObItemDrillCommand) item;
                            // Sends the correspondence request for the tapped item; its callbacks
                            // are empty, so its response does not change the screen.
                            service.requestDrillTVRecommendCorrespond(DrillDetailAct.this, Constant.API_KEY_MOVIE, command.getSpec_id(),
                                    command.getCref(), command.getProgram_code(), authenticate,
                                    new ServiceListener<ObDrillTVRecommendCorrespond>() {
                                        @Override
                                        public void onPreExecute() {

                                        }

                                        @Override
                                        public void onPostExecute(ObDrillTVRecommendCorrespond obDrillTVRecommendCorrespond) {

                                        }

                                        @Override
                                        public void onError(Constant.ErrorServer error) {

                                        }
                                    });

                            // Switching programCode before getUserType makes the reload fetch
                            // data, ratings and memo for the tapped drill.
                            programCode = command.getProgram_code();
                            loadURlIntoWebView(command.getProgram_code());

                            getUserType(true);
                        }
                    });
                    rcListRecommend1.setAdapter(adapterDrillDetailRecommend);

                    hideLoadingView(lnRecommendLoading1, rcListRecommend1);
                    lnRecommendLoading1.setMinimumHeight(0);
                } else {
                    showErrorViewLoading(lnRecommendLoading1, getString(R.string.tv_no_have_item));
                }
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                showErrorViewLoading(lnRecommendLoading1, getString(R.string.tv_drill_loading_error));
            }
        });
    }

    private void getTVRecommendList16(final boolean isShowLoading) {
        // Second list: different API and category codes, also 20 items, shown by the adapter with
        // images.
        service.requestDrillRecommend(this, "apdr312", "VGC22", authenticate, "20", new ServiceListener<ObDrillRecommend>() {
            @Override
            public void onPreExecute() {
                lnRecommendLoading2.setMinimumHeight(ConvertUtils.convertDpToPx(activity, 200));
                showLoadingView(activity, isShowLoading, lnRecommendLoading2, false);
            }

            @Override
            public void onPostExecute(final ObDrillRecommend obDrillTVRecommend) {
                if (obDrillTVRecommend.getList() != null && obDrillTVRecommend.getList().size() > 0) {
                    AdapterDrillDetailRecommendWithImage adapterDrillDetailRecommendWithImage = new AdapterDrillDetailRecommendWithImage(DrillDetailAct.this, obDrillTVRecommend.getList(), new OnItemClick() {
                        @Override
                        public void onAdapterItemClick(Object item) {
                            // Free accounts cannot play from this list: guests are asked to sign
                            // in, others are sent to purchase.
                            if(isFreeUser) {
                                // check account if free
                                if(GuestUser.isUserGuest(DrillDetailAct.this)) {
                                    DialogCustomRequestSignIn requestSignIn = new DialogCustomRequestSignIn(DrillDetailAct.this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
                                        @Override
                                        public void signInRequest() {
                                            Intent intent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(DrillDetailAct.this);
                                            startActivityForResult(intent, REQUEST_SIGN_IN);
                                        }
                                    });
                                    requestSignIn.show();
                                    return;
                                }

                                // open purchase item screen
                                isClickPurchase = true;
                                Intent intent = new Intent(DrillDetailAct.this, PurchaseItemDetail.class);
                                intent.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn002");
                                startActivity(intent);
                            } else {
                                // Case paided
                                final ObItemDrillCommand command = (ObItemDrillCommand) item;
                                service.requestDrillTVRecommendCorrespond(DrillDetailAct.this, Constant.API_KEY_MOVIE, command.getSpec_id(),
                                        command.getCref(), command.getProgram_code(), authenticate,
                                        new ServiceListener<ObDrillTVRecommendCorrespond>() {
                                            @Override
                                            public void onPreExecute() {

                                            }

                                            @Override
                                            public void onPostExecute(ObDrillTVRecommendCorrespond obDrillTVRecommendCorrespond) {

                                            }

                                            @Override
                                            public void onError(Constant.ErrorServer error) {

                                            }
                                        });

                                // Paid taps only change the video; programCode and the rest of the
                                // page stay on the current drill.
                                loadURlIntoWebView(command.getProgram_code());
                            }
                        }

                    });

                    rcListRecommend2.setAdapter(adapterDrillDetailRecommendWithImage);

                    hideLoadingView(lnRecommendLoading2, rcListRecommend2);
                    lnRecommendLoading2.setMinimumHeight(0);
                } else {
                    showErrorViewLoading(lnRecommendLoading2, getString(R.string.tv_no_have_item));
                }
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                showErrorViewLoading(lnRecommendLoading2, getString(R.string.tv_drill_loading_error));
            }
        });

    }

    private void getTVProgram(final boolean isShowLoading) {
        service.requestDrillTVProgram(this, Constant.API_KEY_MOVIE, programCode, new ServiceListener<ObDrillTVProgram>() {
            @Override
            public void onPreExecute() {
                showLoadingView(activity, isShowLoading, lnDrillDetailView1, false);
            }

            @Override
            public void onPostExecute(ObDrillTVProgram obDrillTVProgram) {
                // The web view is attached and loaded only after the program data arrives; with no
                // data it is paused instead.
                if (obDrillTVProgram.getList() != null && obDrillTVProgram.getList().size() > 0) {
                    successDataAP2(obDrillTVProgram.getList());
                    hideLoadingView(lnDrillDetailView1, lnDrillDetailChildView1);
                    // add webview when loaded content
                    onReloadWebview();
                    onResumeWebview();
                } else {
                    showErrorViewLoading(lnDrillDetailView1, getString(R.string.tv_no_have_item));
                    onPauseWebview();
                }
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                showErrorViewLoading(lnDrillDetailView1, getString(R.string.tv_drill_loading_error));
            }
        });
    }

    /**
     * isRequestSecondTime is true only when called after a rating write; it then closes the
     * overlay that the write opened.
     */
    private void requestDrillEvaluationLeft(String programCode, final boolean isRequestSecondTime) {
        service.requestDrillEvaluationLeft(this, programCode, authenticate, new ServiceListener<ObDrillEvaluation>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(ObDrillEvaluation obDrillEvaluation) {
                if (obDrillEvaluation != null) {
                    btnEvaluationLeft.setText(obDrillEvaluation.getTotal_evluations());
                    btnCountText1.setText(obDrillEvaluation.getTotal_evluations());

                    // "off" means the user has not chosen this rating: normal style and tag false;
                    // any other value gives selected style and tag true.
                    if (obDrillEvaluation.getUser_evaluation().equals("off")) {
                        btnCount1.setBackgroundResource(R.drawable.action_button_normal);
                        btnCount1.setTextColor(getResources().getColor(R.color.round_detail_text_color_1));
                        btnCount1.setTag(false);
                    } else {
                        btnCount1.setBackgroundResource(R.drawable.action_button_select);
                        btnCount1.setTextColor(getResources().getColor(R.color.white));
                        btnCount1.setTag(true);
                    }
                }

                if (isRequestSecondTime) {
                    hideLoadingRequest();
                }
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                // A refresh after a write only closes the overlay and keeps the old count; a first
                // load shows 0.
                if (isRequestSecondTime) {
                    hideLoadingRequest();
                } else {
                    btnEvaluationLeft.setText("0");
                    btnCountText1.setText("0");
                }

                showToastError(error);
            }
        });
    }

    /**
     * Same flow as the left rating, for the center button and its count views.
     */
    private void requestDrillEvaluationCenter(String programCode, final boolean isRequestSecondTime) {
        service.requestDrillEvaluationCenter(this, programCode, authenticate, new ServiceListener<ObDrillEvaluation>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(ObDrillEvaluation obDrillEvaluation) {
                if (obDrillEvaluation != null) {
                    btnEvaluationCenter.setText(obDrillEvaluation.getTotal_evluations());
                    btnCountText2.setText(obDrillEvaluation.getTotal_evluations());
                    if (obDrillEvaluation.getUser_evaluation().equals("off")) {
                        btnCount2.setBackgroundResource(R.drawable.action_button_normal);
                        btnCount2.setTextColor(getResources().getColor(R.color.round_detail_text_color_1));
                        btnCount2.setTag(false);
                    } else {
                        btnCount2.setBackgroundResource(R.drawable.action_button_select);
                        btnCount2.setTextColor(getResources().getColor(R.color.white));
                        btnCount2.setTag(true);
                    }
                }

                if (isRequestSecondTime) {
                    hideLoadingRequest();
                }
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                if (isRequestSecondTime) {
                    hideLoadingRequest();
                } else {
                    btnEvaluationCenter.setText("0");
                    btnCountText2.setText("0");
                }

                showToastError(error);
            }
        });
    }

    /**
     * Same flow as the left rating, for the right button and its count views.
     */
    private void requestDrillEvaluationRight(String programCode, final boolean isRequestSecondTime) {
        service.requestDrillEvaluationRight(this, programCode, authenticate, new ServiceListener<ObDrillEvaluation>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(ObDrillEvaluation obDrillEvaluation) {
                if (obDrillEvaluation != null) {
                    btnEvaluationRight.setText(obDrillEvaluation.getTotal_evluations());
                    btnCountText3.setText(obDrillEvaluation.getTotal_evluations());
                    if (obDrillEvaluation.getUser_evaluation().equals("off")) {
                        btnCount3.setBackgroundResource(R.drawable.action_button_normal);
                        btnCount3.setTextColor(getResources().getColor(R.color.round_detail_text_color_1));
                        btnCount3.setTag(false);
                    } else {
                        btnCount3.setBackgroundResource(R.drawable.action_button_select);
                        btnCount3.setTextColor(getResources().getColor(R.color.white));
                        btnCount3.setTag(true);
                    }
                }

                if (isRequestSecondTime) {
                    hideLoadingRequest();
                }
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                if (isRequestSecondTime) {
                    hideLoadingRequest();
                } else {
                    btnEvaluationRight.setText("0");
                    btnCountText3.setText("0");
                }

                showToastError(error);
            }
        });
    }

    /**
     * Opens the overlay, sends the write, then re-reads the left rating with true so that read
     * closes the overlay; a failed write closes it at once.
     */
    private void requestDrillEvaluationLeftPut(final String programCode) {
        service.requestDrillEvaluationLeftPut(this, programCode, authenticate, new ServiceListener<ObDrillEvaluation>() {
            @Override
            public void onPreExecute() {
                showLoadingRequest();
            }

            @Override
            public void onPostExecute(ObDrillEvaluation obDrillEvaluation) {
                requestDrillEvaluationLeft(programCode, true);
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                hideLoadingRequest();
                showToastError(error);
            }
        });
    }

    /**
     * Same write-then-refresh order as the left rating, for the center rating.
     */
    private void requestDrillEvaluationCenterPut(final String programCode) {
        service.requestDrillEvaluationCenterPut(this, programCode, authenticate, new ServiceListener<ObDrillEvaluation>() {
            @Override
            public void onPreExecute() {
                showLoadingRequest();
            }

            @Override
            public void onPostExecute(ObDrillEvaluation obDrillEvaluation) {
                requestDrillEvaluationCenter(programCode, true);
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                hideLoadingRequest();
                showToastError(error);
            }
        });
    }

    /**
     * Same write-then-refresh order as the left rating, for the right rating.
     */
    private void requestDrillEvaluationRightPut(final String programCode) {
        service.requestDrillEvaluationRightPut(this, programCode, authenticate, new ServiceListener<ObDrillEvaluation>() {
            @Override
            public void onPreExecute() {
                showLoadingRequest();
            }

            @Override
            public void onPostExecute(ObDrillEvaluation obDrillEvaluation) {
                requestDrillEvaluationRight(programCode, true);
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                hideLoadingRequest();
                showToastError(error);
            }
        });
    }

    /**
     * Loads the saved memo into the field and makes it the new baseline; after a save,
     * isSecondTimeCall closes the overlay.
     */
    private void requestGetDrillMemo(String programCode, final boolean isSecondTimeCall) {
        service.requestDrillMemo(this, programCode, authenticate, new ServiceListener<String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(String s) {
                YgoLog.d("MEMO", "MEMO: " + s);
                // An empty memo resets the baseline and clears the field.
                if (s.equals("")) {
                    edtMemo.setText("");
                    firstTextMemo = "";
                } else {
                    edtMemo.setText(s);
                    firstTextMemo = s;
                }

                if (isSecondTimeCall) {
                    hideLoadingRequest();
                }
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                showToastError(error);
                if (isSecondTimeCall) {
                    hideLoadingRequest();
                }
                // On failure the field goes back to the last known server text, dropping unsaved
                // edits.
                edtMemo.setText(firstTextMemo);
            }
        });
    }

    private void requestSendDataDrillMemo(final String programCode, String text) {
        // Example: baseline "practice" and field "practice  " trim to equal values, so no request
        // is sent and no overlay appears.
        if (firstTextMemo.equals(edtMemo.getText().toString().trim())) {
            return;
        }

        service.requestDrillMemoPut(this, programCode, authenticate, text, new ServiceListener<String>() {
            @Override
            public void onPreExecute() {
                showLoadingRequest();
            }

            @Override
            public void onPostExecute(String s) {
                YgoLog.d("MEMO PUT", "MEMO PUT: " + s);
                // The memo is read back after the write so the field and baseline show what the
                // server stored.
                requestGetDrillMemo(programCode, true);
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                showToastError(error);
                hideLoadingRequest();
                edtMemo.setText(firstTextMemo);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login, the new token is read and the page is reloaded for that
        // account.
        if(requestCode == REQUEST_SIGN_IN && resultCode == Activity.RESULT_OK) {
            authenticate = Distance.getAuthTokenLogin(this);
            getUserType(true);
        }

        // Request code 0 is the landscape video screen; coming back reattaches and resumes the
        // shared web view here.
        if (requestCode == 0) {
            onReloadWebview();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is disabled and dropped so sensor callbacks stop after the screen is
        // destroyed.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
            orientationEventListener = null;
        }
        YgoLog.d(TAG, "onDestroy");
        webConfig.onDestroyWebView(webview);
    }

    // re-attach the video webview to its parent
    private void addWebviewVideo() {
        if (wvParent == null || webview == null) {
            return;
        }
        YgoLog.e("DevVideo", "add landscape wv");
        // A view can have only one parent, so it is removed from the one it has before being added
        // to wvParent.
        if (((ViewGroup) webview.getParent()) != null) {
            ((ViewGroup) webview.getParent()).removeView(webview);
        }
        wvParent.addView(webview);
    }

    private void onReloadWebview() {
        // On devices with no orientation listener this returns before reattaching or resuming the
        // web view.
        if (orientationEventListener == null) {
            return;
        }
        // Check device supported Accelerometer senssor or not
        if (orientationEventListener.canDetectOrientation()) {
            YgoLog.e(TAG, "Can DetectOrientation");
            orientationEventListener.enable();
        }
        // reload webview
        webview = WebviewSingleton.getInstance().getWebView(this);
        addWebviewVideo();
        webConfig.configTVWebForPlayVideo(this, webview);
        // The config's resume runs only when a video was already loaded; the web view itself is
        // always resumed.
        if (webConfig != null && webConfig.getIsLoaded()) {
            webConfig.onResumeWebView(webview);
        }
        webview.onResume();
    }

    private void initWebview() {
        webConfig = new WebConfig();
        // The layout's web view is placed in the singleton so the landscape screen can use the
        // same instance.
        WebviewSingleton.getInstance().setWebview((WebView) findViewById(R.id.webview_movies));
        webview = WebviewSingleton.getInstance().getWebView(this);
        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        webConfig.setIsLoaded(false);
        webConfig.configTVWebForPlayVideo(this, webview);
        //disable javascript
        webview.getSettings().setJavaScriptEnabled(false);
        setOrientation();
    }

    private void setOrientation() {
        orientationEventListener = new OrientationEventListener(this,
                SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                if(!isVisibleToUser) {
                    return;
                }
                // Angles are in degrees from the sensor: 45–134 and 225–314 are the sideways
                // ranges that open fullscreen; 315–44 and 135–224 do nothing.
                if (orientation >= 315 || orientation < 45) {
                } else if (orientation >= 45 && orientation < 135) {
                    // Fullscreen opens only when the system auto-rotate setting is 1, so a user
                    // with rotation locked stays on this screen.
                    if (Settings.System.getInt(getContentResolver(), "accelerometer_rotation", 0) == 1) {
                        openFullscreenWebView();
                    }
                } else if (orientation >= 135 && orientation < 225) {
                } else if (orientation >= 225 && orientation < 315) {
                    if (Settings.System.getInt(getContentResolver(), "accelerometer_rotation", 0) == 1) {
                        openFullscreenWebView();
                    }
                }
            }
        };
        // Check device supported Accelerometer senssor or not
        if (orientationEventListener.canDetectOrientation()) {
            YgoLog.e(TAG, "Can DetectOrientation");
            orientationEventListener.enable();
        } else {
            orientationEventListener = null;
            YgoLog.e(TAG, "Can't DetectOrientation");

        }
    }


    /**
     * openFullscreenWebView: open video fullscreen
     */
    public void openFullscreenWebView() {
        if (orientationEventListener == null) {
            return;
        }
        // The listener is disabled at once so further angle readings in the delay do not schedule
        // the same switch again.
        orientationEventListener.disable();
        // After 300 ms the web view is paused with JavaScript off, and the landscape screen starts
        // with request code 0, whose result calls onReloadWebview.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    webConfig.onPauseWebView(webview);
                    webview.onPause();
                    webview.getSettings().setJavaScriptEnabled(false);
                    Intent intent = new Intent(
                            DrillDetailAct.this,
                            LandscapeBrowserAct.class);
                    startActivityForResult(intent, 0);
                } catch (Exception e) {
                    YgoLog.e(TAG, "Exception when load web view...", e);
                }
            }
        }, 300);
        orientationEventListener.disable();
    }

    private void onResumeWebview() {
        // The layout's web view is registered again, since the singleton may still hold the one
        // used in landscape.
        WebviewSingleton.getInstance().setWebview((WebView) findViewById(R.id.webview_movies));
        // The first call loads the video for programCode; later calls resume the loaded page
        // instead of reloading it.
        if (!webConfig.getIsLoaded()) {
            webview.getSettings().setJavaScriptEnabled(true);
            webview.onResume();
            loadURlIntoWebView(programCode);
        } else {
            webview.getSettings().setJavaScriptEnabled(true);
            webview.onResume();
            webConfig.onResumeWebView(webview);
        }
    }

    private void onPauseWebview() {
        // The config's pause runs only for a loaded page; the web view is paused with JavaScript
        // off whenever it exists.
        if (webConfig != null && webConfig.getIsLoaded()) {
            webConfig.onPauseWebView(webview);
        }
        if (webview != null) {
            YgoLog.e("", getClass().getSimpleName() +
                    " not visible,disable webview");
            webview.getSettings().setJavaScriptEnabled(false);
            webview.onPause();
        }
    }

    private void loadURlIntoWebView(String programCode) {
        Repro.track("Play_Practice_Drill");

        webview.getSettings().setJavaScriptEnabled(true);
        // The play URL is built from the drill code, the purchase status from getPurchaseStatus
        // and a freshly read token.
        webview.loadUrl(GolfTop.objPlayVideo.getStringPlayVideo(programCode, getPurchaseStatus(this), Distance.getAuthTokenLogin(this)));
        YgoLog.e(TAG, "url: program " + programCode);
        YgoLog.d(TAG, "header user: " + webview.getSettings().getUserAgentString());
    }

    /**
     * Returns the access level as text: guests always get "1"; members with code GN005 or GN003
     * get "3", GN002 gets "2", and any other code gets "1".
     */
    public String getPurchaseStatus(Context context) {
        String status = "";
        int type = 1;
        if (!GuestUser.isUserGuest(this)) {
            if (Distance.getMemberType(context).equals("GN005") || Distance.getMemberType(context).equals("GN003")) type = 3;
            else if (Distance.getMemberType(context).equals("GN002")) type = 2;
        }

        status = type + "";
        return status;
    }
}

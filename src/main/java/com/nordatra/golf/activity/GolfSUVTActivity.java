/*
 * Hosts a web video section inside a WebView, framed by a native header and footer whose highlight
 * follows whichever page the WebView starts loading. onCreate wires the buttons and configures the
 * WebView with JavaScript, a tagged user agent and a progress bridge. checkDataUri then picks the
 * first page from the launching intent's extras. Every page chosen that way goes through loadPage,
 * which appends the stored auth token and xvieToken as query parameters. The inner WebViewClient
 * sends non-web schemes, the failure URL, the Xvie auth URL and purchase URLs to native screens or
 * other apps, and a token returned through onActivityResult is kept for every later loadPage call.
 */
package com.nordatra.golf.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.utils.YgoLog;

import io.repro.android.Repro;

import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Implements View.OnClickListener so that one onClick switch handles every header and footer
 * button registered in initialHeader and initialFooter.
 */
public class GolfSUVTActivity extends GolfActivity implements View.OnClickListener {
    private final static String TAG = "GolfSUVTActivity";

    private WebView mWebView;
    /**
     * Kept in a field because onClick passes this same client instance to
     * Repro.startWebViewTracking before loading the buy page.
     */
    private WebViewClient mWebviewWebViewClient;

    /**
     * Boolean extra set to true on the intent that startXvieApp sends.
     */
    private static final String REQUEST_TOKEN_MODE = "RequestTokenMode";
    private static final String XVIE_CLASSNAME = "jp.co.jcom.JcomApp.ui.SplashActivity_";
    private static final String XVIE_PACKAGENAME = "jp.co.jcom.JcomApp";
    /**
     * Request code that startXvieApp uses and that onActivityResult matches; results with any
     * other code are ignored.
     */
    private static final int REQUEST_TOKEN_ACTIVITY = 813;
    private static final int REQUEST_SIGN_IN = 814;
    /**
     * Query parameter name that loadPage adds; onReceivedError also looks for it to recognise URLs
     * that loadPage built.
     */
    private static final String PARAM_AUTHENTICATE = "authentication_token";
    private static final String XVIE_PARAM = "jcom_token";

    /**
     * Until onActivityResult stores a token, loadPage still appends XVIE_PARAM, just without a
     * value.
     */
    private String xvieToken = "";

    /**
     * Set by loadPage and cleared when progress reaches 100; while it is true, the section buttons
     * in onClick do nothing, while back and home still work.
     */
    private boolean isFirstLoading = false;
    /**
     * Set when the intent carried URL_TV_DOMAIN_INTENT; onBackPressed then falls back to the
     * default back behaviour once the WebView has no history.
     */
    private boolean isOpenFromTvDomain = false;
    /**
     * Read from the TOP_ACTIVITY_INTENT extra; when true, home only finishes this screen instead
     * of starting GolfTop, and back uses the default behaviour.
     */
    private boolean isFromTop = false;
    /**
     * True only after a fresh creation, so checkDataUri loads an initial page once and never
     * overwrites history restored from saved state.
     */
    private boolean isCreated = false;
    /**
     * Raised in onCreate and consumed by selectedVodItem, which moves focus at most once, and only
     * on small devices.
     */
    private boolean focusFlagForMVNO = false;
    private View mProgressBar;

    private View ibSearch;
    private View ibBuy;
    private View ibLive;
    private View ibVod;
    private View ibRecommend;
    private View ibGear;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the WebView's back/forward history into the same bundle that onCreate hands to
        // restoreState.
        super.onSaveInstanceState(outState);
        if (mWebView != null)
            mWebView.saveState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_suvt_layout);

        focusFlagForMVNO = true;

        initialHeader();
        initialFooter();

        checkFromTop();

        mWebView = (WebView) findViewById(R.id.webview);
        // The static debugging setter only exists from KitKat on, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
        mProgressBar = findViewById(R.id.progress);

        configWebView();

        // A restored WebView already has its pages, so isCreated stays false and checkDataUri
        // loads nothing over them.
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
            isCreated = false;
        } else {
            isCreated = true;
        }

        // Runs after configWebView so that the first load already goes through the custom clients
        // and the JavaScript bridge.
        checkDataUri();
    }

    private void initialHeader() {
        findViewById(R.id.top_back).setOnClickListener(this);
        ibSearch = findViewById(R.id.top_refresh);
        ibSearch.setOnClickListener(this);
        ibBuy = findViewById(R.id.top_charge);
        ibBuy.setOnClickListener(this);
    }

    private void initialFooter() {
        findViewById(R.id.item_home).setOnClickListener(this);
        ibLive = findViewById(R.id.item_live);
        ibLive.setOnClickListener(this);
        ibVod = findViewById(R.id.item_vod);
        // VOD is highlighted before any page starts, matching the default deep-link page.
        ibVod.setSelected(true);
        ibVod.setOnClickListener(this);
        ibRecommend = findViewById(R.id.item_recommend);
        ibRecommend.setOnClickListener(this);
        ibGear = findViewById(R.id.item_gofl_gear);
        ibGear.setOnClickListener(this);
    }

    private void selectedVodItem() {
        ibLive.setSelected(false);
        ibVod.setSelected(true);
        ibRecommend.setSelected(false);
        ibSearch.setSelected(false);
        ibBuy.setSelected(false);
        ibGear.setSelected(false);

        // On the first VOD highlight on a small device, focus still sitting on the back button
        // moves to the VOD item; the flag is cleared only on that path, so larger devices keep it
        // raised with no effect.
        if (focusFlagForMVNO) {
            if (Distance.isSmallDevice(this)) {
                focusFlagForMVNO = false;

                View curView = getCurrentFocus();

                if (curView != null && curView.getId() == R.id.top_back) {
                    ibVod.requestFocus();
                }
            }
        }
    }

    private void selectedRecommendItem() {
        ibLive.setSelected(false);
        ibVod.setSelected(false);
        ibRecommend.setSelected(true);
        ibSearch.setSelected(false);
        ibBuy.setSelected(false);
        ibGear.setSelected(false);
    }

    /**
     * Clears every highlight for pages that match none of the section URLs checked in
     * onPageStarted.
     */
    private void selectedDetailPage() {
        ibLive.setSelected(false);
        ibVod.setSelected(false);
        ibRecommend.setSelected(false);
        ibSearch.setSelected(false);
        ibBuy.setSelected(false);
        ibGear.setSelected(false);
    }

    private void selectedBuyItem() {
        ibLive.setSelected(false);
        ibVod.setSelected(false);
        ibRecommend.setSelected(false);
        ibSearch.setSelected(false);
        ibBuy.setSelected(true);
        ibGear.setSelected(false);
    }

    private void selectedSearchItem() {
        ibLive.setSelected(false);
        ibVod.setSelected(false);
        ibRecommend.setSelected(false);
        ibSearch.setSelected(true);
        ibBuy.setSelected(false);
        ibGear.setSelected(false);
    }

    private void selectedLiveItem() {
        ibLive.setSelected(true);
        ibVod.setSelected(false);
        ibRecommend.setSelected(false);
        ibSearch.setSelected(false);
        ibBuy.setSelected(false);
        ibGear.setSelected(false);
    }

    private void selectedGearItem() {
        ibGear.setSelected(true);
        ibLive.setSelected(false);
        ibVod.setSelected(false);
        ibRecommend.setSelected(false);
        ibSearch.setSelected(false);
        ibBuy.setSelected(false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configWebView() {
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setJavaScriptEnabled(true);

        // Tags the default user agent with GN_APP, and adds a second token when
        // Distance.isJcomDevice returns true, so served pages can tell they run inside the app.
        String newUA = mWebView.getSettings().getUserAgentString() + " GN_APP";
        if (Distance.isJcomDevice()) {
            newUA += " GN_APP_JCOM";
        }
        mWebView.getSettings().setUserAgentString(newUA);

        YgoLog.e("AlphaDev", "TV user agent: " + mWebView.getSettings().getUserAgentString());
        // Exposes WebViewJavaScriptInterface to page scripts as the global object app, so pages
        // can call app.showProgressBar() and app.hideProgressBar().
        mWebView.addJavascriptInterface(new WebViewJavaScriptInterface(), "app");

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any progress below 100 shows the spinner again, so every new load, including
                // ones started by the page itself, shows it until that load completes.
                if (newProgress >= 100) {
                    isFirstLoading = false;
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        mWebviewWebViewClient = new mWebViewClientClass();
        mWebView.setWebViewClient(mWebviewWebViewClient);
    }

    /**
     * Routes purchase URLs to native screens. Returns true when a screen was started and the URL
     * must not load. Returns false either when nothing matched or when a guest was sent to
     * sign-in, in which case this activity has also finished. With bCreateActivity true, the
     * intent data is cleared first so the deep link is not acted on again.
     */
    private boolean checkUrlPurchase(String url, boolean bCreateActivity) {
        Intent intent;

        if(bCreateActivity) getIntent().setData(null);

        if (url.contains("/tv_charge")) {

            if(GuestUser.isUserGuest(this)) {
                startActivity(DialogCustomRequestSignIn.createNewIntentStartLoginScreenWithScheme(this));
                finish();
                return false;
            }

            intent = new Intent(this, PurchaseItemTVDetail.class);
            intent.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn999");
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            startActivity(intent);

            return true;

        } else if (url.contains("/score_charge")) {

            if(GuestUser.isUserGuest(this)) {
                startActivity(DialogCustomRequestSignIn.createNewIntentStartLoginScreenWithScheme(this));
                finish();
                return false;
            }

            intent = new Intent(this, PurchaseItemDetail.class);
            intent.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn002");
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            startActivity(intent);

            return true;
        } else if(url.contains("/tv_annual_charge")) {
            if(GuestUser.isUserGuest(this)) {
                startActivity(DialogCustomRequestSignIn.createNewIntentStartLoginScreenWithScheme(this));
                finish();
                return false;
            }

            intent = new Intent(this, PurchaseItemTVDetail.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            intent.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn005");
            startActivity(intent);

            return true;
        } else if (url.contains("/charge")) {
            // Any other URL containing /charge reopens GolfTop, without the guest check the other
            // branches make.
            intent = new Intent(this, GolfTop.class);
            startActivity(intent);

            return true;
        }

        return false;
    }

    private void loadPage(String url) {

        String auth_token = PreferenceManager.getDefaultSharedPreferences(this).getString(getString(R.string.yourgolf_account_auth_token_key), "");
        Uri uri = Uri.parse(url).buildUpon()
                .appendQueryParameter(PARAM_AUTHENTICATE, auth_token.trim())
                .appendQueryParameter(XVIE_PARAM, xvieToken)
                .build();
        String urlLoad = uri.toString();
        isFirstLoading = true;
        mWebView.loadUrl(urlLoad);
    }

    /**
     * An empty START_FROM_DEEP_LINK_PARAM loads the default VOD page. Otherwise the decoded link
     * is loaded, or handled as a purchase, only if its host is on one of the three listed domains;
     * any other host finishes the activity without loading anything.
     */
    private void checkDataUriScheme(Bundle extra) {
        String deepLinkParam = extra.getString("START_FROM_DEEP_LINK_PARAM");

        YgoLog.d(TAG, "open from scheme");
        Constant.isHideViewFragmentDrill = false;

        if (!TextUtils.isEmpty(deepLinkParam)) {

            // The one-argument URLDecoder.decode turns percent escapes and plus signs back into
            // characters using the platform default charset.
            deepLinkParam = URLDecoder.decode(deepLinkParam);
            if (isUrlOnDomain(deepLinkParam, Constant.GNTV_DOMAIN) ||
                    isUrlOnDomain(deepLinkParam, "stg-connect.example") ||
                    isUrlOnDomain(deepLinkParam, "connect.skyperfectv.co.jp")) {

                if (!checkUrlPurchase(deepLinkParam, true)) {
                    loadPage(deepLinkParam);
                }
            } else {
                finish();
            }
        } else {
            loadPage(Constant.URL_SUVT_VOD);
        }
    }

    private static boolean isUrlOnDomain(String url, String domain) {
        if (url == null || TextUtils.isEmpty(domain)) return false;
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) return false;
        scheme = scheme.toLowerCase(Locale.US);
        if (!scheme.equals("http") && !scheme.equals("https")) return false;
        host = host.toLowerCase(Locale.US);
        String d = domain.toLowerCase(Locale.US);
        return host.equals(d) || host.endsWith("." + d);
    }

    /**
     * With extras, checkDataUriScheme always loads a page first; a URL_TV_DOMAIN_INTENT value then
     * triggers a second loadPage that replaces it. Without extras, the live page is loaded.
     */
    private void checkDataUri() {
        YgoLog.d(TAG, "checkDataUri: " + isCreated);
        if (isCreated) {
            isCreated = false;

            Intent intent = getIntent();

            Bundle data = intent.getExtras();
            if (data != null) {
                checkDataUriScheme(intent.getExtras());

                String urlLoad = data.getString("URL_TV_DOMAIN_INTENT");

                // An empty value skips decoding but is still non-null, so it still reaches
                // loadPage below.
                if(!TextUtils.isEmpty(urlLoad))urlLoad = URLDecoder.decode(urlLoad);

                if(urlLoad != null) {
                    isOpenFromTvDomain = true;
                    // Removing the extra keeps a later read of the same intent from loading this
                    // URL again.
                    intent.removeExtra("URL_TV_DOMAIN_INTENT");
                    loadPage(urlLoad);
                }

            } else {
                loadPage(Constant.URL_SUVT_LIVE);
            }
        }
    }

    private Dialog createExpiredSessionDialog() {
        // Hides the spinner first so it does not stay visible behind the non-cancelable dialog,
        // whose only button finishes the activity.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        return new AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(R.string.msg_suvt_failure)
                .setCancelable(false)
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                finish();
                            }
                        }).create();
    }

    @Override
    public void onClick(View v) {
        // Section buttons call mWebView.loadUrl directly instead of loadPage, so those loads carry
        // no token parameters and do not set isFirstLoading; highlights change later in
        // onPageStarted, not here.
        switch (v.getId()) {
            case R.id.top_back:
                onBackPressed();

                break;

            case R.id.top_refresh:
                if (isFirstLoading) return;
                mWebView.loadUrl(Constant.URL_SUVT_SEARCH);
                break;

            case R.id.item_gofl_gear:
                if (isFirstLoading) return;
                mWebView.loadUrl(Constant.URL_SUVT_GEAR);
                break;

            case R.id.item_home:
                // When opened from the top screen, finishing is enough to return there; otherwise
                // GolfTop is started first.
                if (!isFromTop) {
                    Intent intent = new Intent(this, GolfTop.class);
                    startActivity(intent);
                }
                finish();
                break;

            case R.id.item_live:
                if (isFirstLoading) return;
                mWebView.loadUrl(Constant.URL_SUVT_LIVE);
                break;

            case R.id.item_recommend:
                if (isFirstLoading) return;
                mWebView.loadUrl(Constant.URL_SUVT_RECOMMEND);
                break;

            case R.id.item_vod:
                if (isFirstLoading) return;
                mWebView.loadUrl(Constant.URL_SUVT_VOD);
                break;

            case R.id.top_charge:
                if (isFirstLoading) return;
                Repro.startWebViewTracking(mWebView, mWebviewWebViewClient);
                mWebView.loadUrl(Constant.URL_SUVT_BUY);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // WebView history takes priority. After that, the default back applies if this screen was
        // opened from the top screen or from a TV-domain URL. Otherwise, a task root starts
        // GolfTop with CLEAR_TOP so that backing out does not close the app's task.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (isFromTop || isOpenFromTvDomain) {
            super.onBackPressed();
        } else {
            if (isTaskRoot()) {
                Intent intent = new Intent(this, GolfTop.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WebView lifecycle failures are logged and swallowed so that they never interrupt the
        // activity's own resume or pause.
        try {
            mWebView.onResume();
        } catch (Exception ex) {
            YgoLog.e(TAG, "Error while resuming web view...", ex);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            mWebView.onPause();
        } catch (Exception ex) {
            YgoLog.e(TAG, "Error while destroying web view...", ex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Loading a blank page and then stopping halts the current page's scripts and media
            // before the activity goes away.
            mWebView.loadUrl("about:blank");
            mWebView.stopLoading();
        } catch (Exception ex) {
            YgoLog.e(TAG, "Error while destroying web view...", ex);
        }

        try {
            System.gc();
        } catch (Exception ex) {
        }
    }

    /**
     * Keeps the header and footer highlight in sync with navigation and decides which URLs leave
     * the WebView. The cookie fields persist across loads: onLoadResource records the cookie of
     * the main page URL, and onPageFinished writes it back for that same URL.
     */
    private class mWebViewClientClass extends WebViewClient {

        String loginCookie = "";
        String loginCookieUrl = null;

        @Override
        public void onLoadResource(WebView wv, String url) {
            String cookie = CookieManager.getInstance().getCookie(url);
            // Only a resource whose URL equals the WebView's current page is recorded, so cookies
            // of sub-resources never replace the page's cookie.
            if (cookie != null && url != null && url.equals(wv.getUrl())) {
                loginCookie = cookie;
                loginCookieUrl = url;
            }
        }

        @Override
        public void onPageFinished(WebView wv, String url) {
            // Query is left out of the log because it may carry the authentication token
            YgoLog.e(TAG, "onPageFinish " + Uri.parse(url).buildUpon().clearQuery().build());
            // Re-stores the cookie captured in onLoadResource, but only if this finished page is
            // the URL it was captured for.
            if (url != null && url.equals(loginCookieUrl)) {
                CookieManager.getInstance().setCookie(url, loginCookie);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            YgoLog.e(TAG, "onPageStarted " + Uri.parse(url).buildUpon().clearQuery().build());

            if (url.contains(Constant.URL_SUVT_VOD.substring(Constant.URL_SUVT_VOD.indexOf("//")))) {
                selectedVodItem();
            } else if (url.contains(Constant.URL_SUVT_RECOMMEND.substring(Constant.URL_SUVT_RECOMMEND.indexOf("//")))) {
                selectedRecommendItem();
            } else if (url.contains(Constant.URL_SUVT_SEARCH.substring(Constant.URL_SUVT_SEARCH.indexOf("//")))) {
                selectedSearchItem();
            } else if (url.contains(Constant.URL_SUVT_BUY.substring(Constant.URL_SUVT_BUY.indexOf("//")))) {
                selectedBuyItem();
            } else if (url.contains(Constant.URL_SUVT_LIVE.substring(Constant.URL_SUVT_LIVE.indexOf("//")))) {
                selectedLiveItem();
            } else if (url.contains(Constant.URL_SUVT_GEAR.substring(Constant.URL_SUVT_GEAR.indexOf("//")))) {
                selectedGearItem();
            } else {
                selectedDetailPage();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            YgoLog.i(TAG, "shouldOverrideUrlLoading  loadPage: " + Uri.parse(url).buildUpon().clearQuery().build());
            String urlLower = url.toLowerCase(Locale.getDefault());

            // Non-web schemes go to whatever app handles them. If no handler starts, false lets
            // the WebView try the URL itself.
            if (!urlLower.startsWith("http:") && !urlLower.startsWith("https:")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            // Checks run in a fixed order: failure page, then Xvie auth, then purchase URLs.
            // Returning true stops the WebView from loading, and false lets it load the URL
            // normally.
            if (url.contains(Constant.URL_SUVT_FAILURE)) {
                createExpiredSessionDialog().show();
                return true;
            }


            //Check app xvie with signature
            if (url.contains(Constant.URL_SUVT_XVIE_AUTH)) {
                // The other app is started only if its signing-certificate hash matches
                // Constant.XVIE_APP_SIGNATURE; otherwise the user is offered to install it.
                if (checkXvieHasInstalled()) {
                    startXvieApp();
                } else {
                    showDialogNotInstallXvie();
                }
                return true;
            }

            if (checkUrlPurchase(url, false)) {
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only URLs that carry the auth parameter, which loadPage adds, get their document
            // replaced with an empty one before the default error handling runs.
            if (failingUrl.contains(PARAM_AUTHENTICATE)) {
                view.loadUrl("javascript:document.open();document.close();");
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    //================================XVIE TOKEN================================
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked; any non-empty token replaces xvieToken and reloads the
        // VOD page with it, while an empty or missing token keeps the previous one. The log
        // records only whether a token arrived, not its value.
        if (requestCode == REQUEST_TOKEN_ACTIVITY) {
            if (data != null) {
                Bundle mBundle = data.getExtras();
                if (mBundle != null) {
                    String xvie_token = mBundle.getString("token");
                    YgoLog.i("BetaDev", "Xvie token received: " + !TextUtils.isEmpty(xvie_token));
                    if (!TextUtils.isEmpty(xvie_token)) {
                        xvieToken = xvie_token;

                        loadPage(Constant.URL_SUVT_VOD);
                    }
                }
            }
        }
    }

    /**
     * Hashes the first signing certificate of the package with the JDK's SHA alias (SHA-1) and
     * compares the uppercase hex, two digits per byte (0x0a becomes 0A), with
     * Constant.XVIE_APP_SIGNATURE. A missing package or algorithm leaves currentSignatures null,
     * so the result is false.
     */
    private boolean checkXvieHasInstalled() {

        PackageManager pm = this.getPackageManager();
        String currentSignatures = null;
        try {
            PackageInfo pkinfo = pm.getPackageInfo(XVIE_PACKAGENAME, PackageManager.GET_SIGNATURES);
            byte[] cert = pkinfo.signatures[0].toByteArray();

            MessageDigest md;

            md = MessageDigest.getInstance("SHA");
            byte[] publicKey = md.digest(cert);
            StringBuilder hexString = new StringBuilder();

            for (byte n : publicKey) {
                hexString.append(String.format("%02X", n));
            }

            currentSignatures = hexString.toString();

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        if (currentSignatures != null && currentSignatures.equals(Constant.XVIE_APP_SIGNATURE)) {
            return true;
        }
        return false;
    }

    /**
     * Targets an explicit activity class in the other package and waits for a result on
     * REQUEST_TOKEN_ACTIVITY. If starting fails, the error is only logged and no dialog is shown.
     */
    private void startXvieApp() {
        Intent in = new Intent();
        in.setClassName(XVIE_PACKAGENAME, XVIE_CLASSNAME);
        in.putExtra(REQUEST_TOKEN_MODE, true);
        try {
            startActivityForResult(in, REQUEST_TOKEN_ACTIVITY);
        } catch (Exception e) {
            YgoLog.e( TAG, "start XvieApp error ", e);
        }
    }

    /**
     * If the package named by jcom_app_id has a launcher entry, that app is opened; otherwise the
     * store link from gntv_linkmarket_xvieapp is viewed.
     */
    private void downloadXvieApp() {
        String currentPackage = getString(R.string.jcom_app_id);
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(currentPackage);
        if (launchIntent != null) {
            startActivity(launchIntent);//null pointer check in case package name was not found
        } else {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            viewIntent.setData(Uri.parse(getString(R.string.gntv_linkmarket_xvieapp)));
            startActivity(viewIntent);
        }
    }

    /**
     * Shown when the signature check fails; the install button goes through downloadXvieApp, and
     * cancel only dismisses.
     */
    public void showDialogNotInstallXvie() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //Set info for the dialog
        builder.setMessage(getString(R.string.dialog_jcom_open_content));
        builder.setTitle(getString(R.string.dialog_jcom_open_title));

        //Set button install for the dialog
        builder.setPositiveButton(getString(R.string.dialog_jcom_open_install), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                downloadXvieApp();
            }
        });

        //Set button cancel for the dialog
        builder.setNegativeButton(getString(R.string.dialog_jcom_open_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    //=============Check Top============
    private void checkFromTop() {
        // Missing extras leave isFromTop false, so home starts GolfTop and back follows the
        // non-top rules.
        Bundle bdTop = getIntent().getExtras();
        if (bdTop != null) {
            isFromTop = bdTop.getBoolean("TOP_ACTIVITY_INTENT", false);
        }
    }

    /**
     * Bridge methods are invoked on a WebView background thread, not the UI thread, so each one
     * posts its view change through runOnUiThread.
     */
    private class WebViewJavaScriptInterface {

        public WebViewJavaScriptInterface() {
        }

        @JavascriptInterface
        public void showProgressBar() {
            GolfSUVTActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setVisibility(View.VISIBLE);
                    YgoLog.d(TAG, "WebViewJavaScriptInterface:showProgressBar");
                }
            });
        }

        @JavascriptInterface
        public void hideProgressBar() {
            GolfSUVTActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setVisibility(View.GONE);
                    YgoLog.d(TAG, "WebViewJavaScriptInterface:hideProgressBar");
                }
            });
        }
    }
}

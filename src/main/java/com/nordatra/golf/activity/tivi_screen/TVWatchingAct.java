/*
 * Shows a web TV page in a WebView and sends the stored auth token, a token from the external Xvie
 * app and the app version as query parameters. The WebView client decides what happens when a link
 * is tapped. A failure URL shows a dialog that closes the screen. The Xvie auth URL launches that
 * app for a token, but only if its signing digest matches, and otherwise offers to install it.
 * Charge URLs open purchase screens, and non-http schemes go to external apps. The token comes
 * back through onActivityResult into xvieToken, and the VOD page is then reloaded with it. The
 * watch button asks the service for a one-time login URL and opens it outside the app.
 */
package com.nordatra.golf.activity.tivi_screen;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfActivity;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.PurchaseItemDetail;
import com.nordatra.golf.activity.PurchaseItemTVDetail;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TVWatchingAct extends BaseActivity implements View.OnClickListener{

    /**
     * Query parameter names that loadPage appends. XVIE_PARAM carries xvieToken.
     */
    private static final String PARAM_AUTHENTICATE = "authentication_token";
    private static final String PARA_VERSION_NAME = "score_app_ver";
    private static final String XVIE_PARAM = "jcom_token";

    /**
     * startXvieApp launches this package and activity explicitly. REQUEST_TOKEN_MODE goes as a
     * true boolean extra, and REQUEST_TOKEN_ACTIVITY is the request code that onActivityResult
     * matches.
     */
    private static final String XVIE_PACKAGENAME = "jp.co.jcom.JcomApp";
    private static final String XVIE_CLASSNAME = "jp.co.jcom.JcomApp.ui.SplashActivity_";
    private static final String REQUEST_TOKEN_MODE = "RequestTokenMode";
	private static final int REQUEST_TOKEN_ACTIVITY = 813;

    WebView mWebView;
    LinearLayout btnWatching;
    RelativeLayout progressBar;

    private MyChromeClient mWebChromeClient = null;
    String TAG = TVWatchingAct.class.getName();

    /**
     * Stays empty until onActivityResult receives a non-empty token, so the first loadPage sends
     * the Xvie parameter with an empty value.
     */
    String xvieToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tv_watching);
        // Must follow setContentView because it looks up header views in that layout and registers
        // this activity as the back button's listener.
        setUpHeader();


        btnWatching = (LinearLayout) findViewById(R.id.btn_watching);
        btnWatching.setOnClickListener(this);
        progressBar = (RelativeLayout) findViewById(R.id.loading_watching_tv);
        mWebView = (WebView) findViewById(R.id.webView_tv_watching);
        // Runs before loadPage so the chrome client, the user agent and URL interception already
        // apply to the first load.
        configWeb();
        String url = Constant.URL_SUVT_VOD +"?"+PARA_VERSION_NAME+"="+ getAppVersionName(this);
        YgoLog.d(TAG, "url : " + url);
        // The first load goes to the live page. The VOD page is loaded only after a token arrives
        // from the Xvie app.
        loadPage(Constant.URL_SUVT_LIVE);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    public void onBackPressed(){
        // Steps back through WebView history first, and closes the screen only when no history is
        // left.
        if (mWebView.canGoBack()){
            mWebView.goBack();
        }
        else{
            finish();
            super.onBackPressed();}
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btMenu:
                // The header button behaves like the hardware back key, so it also walks web
                // history before closing.
                onBackPressed();
                break;

            case R.id.btn_watching:
                // Uses the login token from Distance, not the preference token that loadPage
                // sends.
                String newTokenLogin = Distance.getAuthTokenLogin(this);
                YgoLog.e(TAG, "Get new Token");
                service.getOnetimeLoginUrl(GolfActivity.context, newTokenLogin, Constant.URL_LIVE_TAB_WEB, OneLoginListener);
                break;
        }
    }

    /**
     * Callback for the one-time login request. Every path shows or dismisses the inherited
     * progressDialog, so the spinner is cleared on both success and error.
     */
    ServiceListener<ResponseBody> OneLoginListener = new ServiceListener<ResponseBody>() {
        @Override
        public void onPreExecute() {
            if (!progressDialog.isShowing() ){
                progressDialog.show();
            }
        }

        @Override
        public void onPostExecute(ResponseBody res) {
            try {
                // Expects a JSON object with an onetime_login_url string. If reading or parsing
                // fails, nothing is opened, but the dismiss below still runs.
                JSONObject json = new JSONObject(res.string().toString());
                YgoLog.d(TAG, "onetime_login_url received");

                // ACTION_VIEW hands the one-time URL to whichever app handles it instead of
                // loading it in mWebView.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(json.getString("onetime_login_url")));
                startActivity(intent);
            } catch (JSONException e) {
            } catch (IOException e) {
            }
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }

        @Override
        public void onError(Constant.ErrorServer error) {
            YgoLog.d(TAG,"error");
            // E0105 shows the token message dialog through GolfTop.myDialog, and a connection
            // error shows the no-network toast. Any other error is only logged.
            if(error == Constant.ErrorServer.ERROR_E0105) {
                GolfTop.myDialog.showMessageDialogToken();
            } else if(error == Constant.ErrorServer.ERROR_CONNECT) {
                Utils.ToastNoNetwork(GolfActivity.context);
            }
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
    };

    //config web
    private void configWeb() {
        mWebView.getSettings().setBuiltInZoomControls(true);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);

        // Adds a GN_APP suffix to the WebView's default agent string, so every request from this
        // page carries it.
        String agent = mWebView.getSettings().getUserAgentString() + " GN_APP";
        webSettings.setUserAgentString(agent);

        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebChromeClient = new MyChromeClient();
        mWebView.setWebChromeClient(mWebChromeClient);

        mWebView.setWebViewClient(new WebViewClient()
        {
            // Shared by onLoadResource and onPageFinished. loginCookieUrl starts null, so
            // onPageFinished writes nothing until a cookie has been captured for the current page
            // URL.
            String loginCookie = "";
            String loginCookieUrl = null;

            @Override
            public void onLoadResource(WebView view, String url) {
                // Keeps the cookie string of the page URL itself, and that URL. getCookie gives
                // null when none is stored; null is not kept.
                String cookie = CookieManager.getInstance().getCookie(url);
                if (cookie != null && url != null && url.equals(view.getUrl())) {
                    loginCookie = cookie;
                    loginCookieUrl = url;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Writes the saved cookie string back onto the page URL it was read for.
                if (url != null && url.equals(loginCookieUrl)) {
                    CookieManager.getInstance().setCookie(url, loginCookie);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // When a failed URL contains auth_token, the document is replaced with an empty
                // one through JavaScript, so the error content is not left on screen.
                if (failingUrl.contains("auth_token")){
                    view.loadUrl("javascript:document.open();document.close();");
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }


            // Returning true stops the WebView from loading the URL, and false lets it load
            // normally. Only the scheme test uses the lowercased copy; the Constant checks match
            // against the original url.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String lowurl = url.toLowerCase(Locale.getDefault());

                //Check for http and https
                if (lowurl.startsWith("http:") || lowurl.startsWith("https:")){
                    // The branches are tested in order, so a URL matching the failure pattern is
                    // never checked for the Xvie or purchase patterns.
                    if (url.contains(Constant.URL_SUVT_FAILURE)) {
                        createExpiredSessionDialog().show();
                        return true;
                    }
                    else if (url.contains(Constant.URL_SUVT_XVIE_AUTH)) {
                        // The app is launched only when its signing digest matches. A missing
                        // package or a different signature leads to the install dialog instead.
                        if (checkXvieHasInstalled()) {
                            startXvieApp();
                        } else {
                            showDialogNotInstallXvie();
                        }
                        return true;
                    }else if (checkUrlPurchase(url,false)){
                        return  true;
                    }
                    else {
                        return false;
                    }
                }
                else{
                    try{	//Other schemes (e.g. mailto:) are handed to an external app
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity( intent );
                        return true;
                    } catch (Exception e) {
                        // If no app can handle the scheme, the exception is caught and the WebView
                        // is left to load the URL itself.
                        return false;
                    }
                }
            }
        });
    }

    //layout for TOP bar
    private void setUpHeader() {

    	View topMenu = findViewById(R.id.top_menu_layout_watching);
    	// The header gets a white background, the edit button and title are hidden, and the menu
    	// button is restyled as a back button with right-aligned, vertically centred text.
    	topMenu.setBackgroundColor(getResources().getColor(R.color.white));
    	
    	Button btMenu = (Button)findViewById(R.id.btMenu);
        Button btEdit = (Button)findViewById(R.id.top_edit);

        btEdit.setVisibility(View.GONE);
        btMenu.setVisibility(View.VISIBLE);

        btMenu.setBackground(getResources().getDrawable(R.drawable.bg_back));
        btMenu.setTextColor(getResources().getColor(R.color.menu_golf_top));
        btMenu.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        btMenu.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);


        TextView title = (TextView) findViewById(R.id.top_title);
        title.setVisibility(View.GONE);

        btMenu.setOnClickListener(TVWatchingAct.this);
    }

    private void loadPage(String rawUrl){
        // The token is read under a string-resource key with an empty default and then trimmed.
        // With nothing stored, the parameter is still appended with an empty value. For example, a
        // stored " abc " and no Xvie token give authentication_token=abc, an empty Xvie parameter
        // and score_app_ver, each encoded by Uri.Builder.
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
        String token = preference.getString(getString(R.string.yourgolf_account_auth_token_key), "");
        String urlParam = Uri.parse(rawUrl).buildUpon()
                .appendQueryParameter(PARAM_AUTHENTICATE, token.trim())
                .appendQueryParameter(XVIE_PARAM, xvieToken)
                .appendQueryParameter(PARA_VERSION_NAME, getAppVersionName(this))
                .toString();
        mWebView.loadUrl(urlParam);

    }

    private class MyChromeClient extends WebChromeClient {
		FrameLayout.LayoutParams layoutParameters = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		@Override
		public void onProgressChanged(WebView view, int progress) {
			// Progress reaches 100 on completion or failure, so the overlay hides either way and
			// shows again as soon as a new load reports progress.
			if (progress >= 100) { // Done (or error)
				progressBar.setVisibility(View.GONE);
			} else { // Still loading
				progressBar.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 *  Create dialog dialog expired session
	 */
	private Dialog createExpiredSessionDialog() {
		// Hides the loading overlay before the dialog. Because the dialog is not cancelable, OK is
		// the only way out, and it finishes the activity.
		if (progressBar!= null){
			progressBar.setVisibility(View.GONE);
		}

		return new AlertDialog.Builder(this)
		.setTitle(R.string.error)
		.setMessage(R.string.msg_suvt_failure)
		.setCancelable(false)
		.setPositiveButton(R.string.ok,
				//Ok button click, close this screen
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						finish();
					}
				}).create();
	}

	 /**
    * Check apk xvie is installed with the expected signature
    */
   private boolean checkXvieHasInstalled() {
       String str = null;
       boolean flag = true;
       PackageManager packageManager = getPackageManager();
       try {
           // Only the first signature is hashed. "SHA" is the standard Java name for SHA-1, and
           // each byte is formatted as two uppercase hex digits, so bytes 0x0A and 0xFF give
           // "0AFF".
           PackageInfo packageInfo = packageManager.getPackageInfo("jp.co.jcom.JcomApp", PackageManager.GET_SIGNATURES);
           byte signatureBytes[] = packageInfo.signatures[0].toByteArray();
           byte digestBytes[] = MessageDigest.getInstance("SHA").digest(signatureBytes);
           StringBuilder stringBuilder = new StringBuilder();
           for (int i = 0; i < digestBytes.length; i++) {
        	   stringBuilder.append(String.format("%02X", new Object[]{Byte.valueOf(digestBytes[i])}));
           }
           str = stringBuilder.toString();
       } catch (PackageManager.NameNotFoundException e) {
           e.printStackTrace();
       } catch (NoSuchAlgorithmException e) {
           e.printStackTrace();
       }
       // If the package is not installed or the algorithm is unavailable, str stays null and the
       // result is false. Otherwise the comparison is an exact, case-sensitive string match.
       if (str == null || !str.equals(Constant.XVIE_APP_SIGNATURE))
           flag = false;
       return flag;
   }

   /**
    * Request Xvie get token
    */
	private void startXvieApp() {
		Intent intent = new Intent();
		// If the activity cannot be started, the exception is only logged and no token will
		// arrive.
		intent.setClassName(XVIE_PACKAGENAME, XVIE_CLASSNAME);
		intent.putExtra(REQUEST_TOKEN_MODE, true);
		try {
			startActivityForResult(intent, REQUEST_TOKEN_ACTIVITY);
		} catch (Exception e) {
			YgoLog.e(TAG, "start XvieApp error ", e);
		}
	}

	/**
	 *  Start install xvie app
	 */
	private void downloadXvieApp() {
		String packageName = getString(R.string.jcom_app_id);
		// Opens the app if the package named by the string resource has a launch intent. Otherwise
		// it opens the market link resource with ACTION_VIEW.
		Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			startActivity(intent);
		} else {
			Intent in = new Intent(Intent.ACTION_VIEW);
			in.setData(Uri.parse(getString(R.string.gntv_linkmarket_xvieapp)));
			startActivity(in);
		}
	}


    /**
     *  ----------------------------------  Show Dialog Not Install jcom App  ---------------------------------------------
     */

    public void showDialogNotInstallXvie() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.dialog_jcom_open_content));
        builder.setTitle(getString(R.string.dialog_jcom_open_title));

        // Add the buttons
        builder.setPositiveButton(getString(R.string.dialog_jcom_open_install), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // User clicked install button
                dialog.dismiss();
                downloadXvieApp();
            }
        });
        builder.setNegativeButton(getString(R.string.dialog_jcom_open_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                dialog.dismiss();
            }
        });

        // Create the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    //---------------------------------- End Show Dialog Not Install apk ---------------------------------------------

    /**
	 * check url contains value Purchase in url redirect
	 * @param url : url_redirect
	 * @param isOnResume : true to reset the intent data first
	 * @return : true if url_redirect was handled as a purchase or charge url
	 */
	private boolean checkUrlPurchase(String url, boolean isOnResume) {
	    // reset Uri Data
		if (isOnResume){
            // The intent data is cleared only when isOnResume is true. The WebView path always
            // passes false.
            getIntent().setData(null);
        }
		// None of "/tv_charge", "/score_charge" or "/tv_annual_charge" contains "/charge", because
		// each has an underscore before "charge". The last branch therefore only catches a literal
		// "/charge" segment, and it opens GolfTop without a guest check.
		if (url.contains("/tv_charge")) {
		    // A guest user is sent to sign-in and this screen closes. The method then returns
		    // false, so shouldOverrideUrlLoading lets the WebView load the URL.
		    if (GuestUser.isUserGuest(this)) {
		        startActivity(DialogCustomRequestSignIn.createNewIntentStartLoginScreenWithScheme(TVWatchingAct.this));
                TVWatchingAct.this.finish();
                return false ;
            };
            Intent intent_tv_charge = new Intent(TVWatchingAct.this, PurchaseItemTVDetail.class);
			// The purchase screen gets its billing item id through KEY_BILLING_ITEM.
			// REORDER_TO_FRONT brings an existing instance of that screen forward instead of
			// stacking a new one.
			intent_tv_charge.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn999");
			intent_tv_charge.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent_tv_charge);
			return true  ;
		}
		else if  (url.contains("/score_charge")){
            if (GuestUser.isUserGuest(this)) {
                startActivity(DialogCustomRequestSignIn.createNewIntentStartLoginScreenWithScheme(TVWatchingAct.this));
                TVWatchingAct.this.finish();
                return false ;
            };
			Intent intent_tv_score = new Intent(TVWatchingAct.this, PurchaseItemDetail.class);
			intent_tv_score.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn002");
			intent_tv_score.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent_tv_score);
			return true;
		}
		else if (url.contains("/tv_annual_charge")) {
            if (GuestUser.isUserGuest(this)) {
                startActivity(DialogCustomRequestSignIn.createNewIntentStartLoginScreenWithScheme(TVWatchingAct.this));
                TVWatchingAct.this.finish();
                return false ;
            };
			Intent intent_tv_annual_charge = new Intent(TVWatchingAct.this, PurchaseItemTVDetail.class);
			intent_tv_annual_charge.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent_tv_annual_charge.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn005");
			startActivity(intent_tv_annual_charge);
			return true;
		} else if (url.contains("/charge")) {
			startActivity(new Intent(TVWatchingAct.this, GolfTop.class));
			return true;
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the token request with returned data is handled. resultCode is not checked, so any
		// returned bundle that holds a token is used.
		if ((requestCode == REQUEST_TOKEN_ACTIVITY) && data != null) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				String token = bundle.getString("token");
				YgoLog.i("XvieAuth", "Xvie token received = " + !TextUtils.isEmpty(token));
				if (!TextUtils.isEmpty(token)) {
					// Stores the token and reloads the VOD page, so loadPage sends it together
					// with the auth token and version. An empty or missing token leaves the
					// current page as it is.
					xvieToken = token;
					loadPage(Constant.URL_SUVT_VOD);
				}
			}
		}
	}
}

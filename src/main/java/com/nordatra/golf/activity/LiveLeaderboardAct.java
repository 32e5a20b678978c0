package com.nordatra.golf.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.YgoLog;

/**
 * LiveLeaderboard screen
 */
public class LiveLeaderboardAct extends GolfActivity implements View.OnClickListener{

    /**
     * Back and refresh buttons
     */
    private Button btnBack, btnRefresh;

    /**
     * The wvLeaderboard
     */
    private WebView wvLeaderboard;

    /**
     * The mProgressBar
     */
    private ProgressBar mProgressBar;

    /**
     * onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_leaderboard);
        initControls();

        // A missing extra becomes "", so the URL gets an empty id segment instead of "null".
        String liveId = getIntent().getStringExtra("score_input_live_id");
        if(liveId == null) liveId = "";
        YgoLog.i("LiveLeaderboardAct", "++++++++ Current live id is " + liveId + "+++++++++++++");
        wvLeaderboard.loadUrl(Constant.URL_LIVE_LEADERBOARD.replace(":live_id",liveId));
    }

    /**
     * Initialize controls
     */
    @SuppressWarnings("deprecation")
    private void initControls(){
        /**
         * Find views
         */
        btnBack = (Button) findViewById(R.id.btMenu);
        btnRefresh = (Button) findViewById(R.id.top_refresh);
        wvLeaderboard = (WebView) findViewById(R.id.webview);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);

        /**
         * Set OnClickEvent
         */
        btnBack.setOnClickListener(this);
        btnRefresh.setOnClickListener(this);

        /**
         * Setting up webview
         */
        wvLeaderboard.getSettings().setJavaScriptEnabled(true);
        // The page can use its own viewport width and be pinch-zoomed.
        wvLeaderboard.getSettings().setBuiltInZoomControls(true);
        wvLeaderboard.getSettings().setUseWideViewPort(true);

        wvLeaderboard.setWebChromeClient(new WebChromeClient() {

            /**
             * Set webview progress
             */
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar stays visible until the page reports 100 percent.
                if (progress >= 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        wvLeaderboard.setWebViewClient(new WebViewClient() {
            // Holds the cookies of the most recently loaded resource URL, which may differ from
            // the page URL. When a page finishes, those cookies are set on the page URL if that
            // resource is on the page's host. The value lives as long as this client instance.
            String loginCookie = "";
            String cookieUrl = "";

            @Override
            public void onLoadResource(WebView view, String url) {
                loginCookie = CookieManager.getInstance().getCookie(url);
                cookieUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                String cookieHost = cookieUrl == null ? null : Uri.parse(cookieUrl).getHost();
                if (loginCookie != null && cookieHost != null && url != null
                        && cookieHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    CookieManager.getInstance().setCookie(url, loginCookie);
                }
            }
        });


    }

    /**
     * Handle on destroy event
     */
    @Override
    protected void onDestroy() {
        View v = findViewById(R.id.live_leaderboard_layout);
        CleanUpUtil.cleanupView(v);
        super.onDestroy();
    }

    /**
     * Handle on click event
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.btMenu://Back to course
                onBackPressed();
                break;
            case R.id.top_refresh: //Refresh data
                // reload() reuses the current URL, including the live id set in onCreate.
                wvLeaderboard.reload();
                break;

            default:
                break;
        }

    }
}

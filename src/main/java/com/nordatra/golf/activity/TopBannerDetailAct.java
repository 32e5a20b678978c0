/*
 * Loads the URL from the "top_image_url" extra into a WebView that has JavaScript, zoom controls
 * and a wide viewport enabled. A progress bar stays visible until loading reaches 100 percent, and
 * the header offers back and reload buttons. A custom WebViewClient remembers the cookie seen for
 * the top-level page URL while resources load, then writes it back to CookieManager when that same
 * URL finishes. On destroy the layout root is passed to CleanUpUtil before the superclass runs.
 */
package com.nordatra.golf.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.nordatra.golf.R;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.YgoLog;

public class TopBannerDetailAct extends GolfActivity implements View.OnClickListener {

    private Button btnBack, btnRefresh;
    private WebView wvLeaderboard;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.top_banner_detail);

        initControls();
        String imgUrl = getIntent().getStringExtra("top_image_url");
        // A missing extra becomes an empty string, so loadUrl and the log line never receive null.
        if(imgUrl == null) imgUrl ="";
        YgoLog.i("TopBannerDetailAct", "++++++++ Image url is " + imgUrl + "+++++++++++++");
        wvLeaderboard.loadUrl(imgUrl);
    }

    private void initControls() {
        btnBack = (Button) findViewById(R.id.btMenu);
        btnRefresh = (Button) findViewById(R.id.top_refresh);
        wvLeaderboard = (WebView) findViewById(R.id.webview);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);

        btnBack.setOnClickListener(this);
        btnRefresh.setOnClickListener(this);

        wvLeaderboard.getSettings().setJavaScriptEnabled(true);
        wvLeaderboard.getSettings().setBuiltInZoomControls(true);
        wvLeaderboard.getSettings().setUseWideViewPort(true);
        wvLeaderboard.setWebChromeClient(new WebChromeClient(){
            public void onProgressChanged(WebView view, int progress)
            {
                // WebChromeClient reports progress from 0 to 100, so the bar hides only once the
                // page reports full completion.
                if (progress >= 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        wvLeaderboard.setWebViewClient(new WebViewClient(){
            // Holds the cookie read for the page URL itself, together with that URL.
            String loginCookie = "";
            String loginCookieUrl = null;
            // run to cache cookie
            @Override
            public void onLoadResource(WebView view, String url) {
                CookieManager mCookieManager = CookieManager.getInstance();
                String cookie = mCookieManager.getCookie(url);
                // Only the request for the page's own URL is recorded, so cookies from images or
                // scripts on other URLs never overwrite the page cookie.
                if (cookie != null && url != null && url.equals(view.getUrl())) {
                    loginCookie = cookie;
                    loginCookieUrl = url;
                }

            }
            // restore the cached cookie once the page has finished loading
            @Override
            public void onPageFinished(WebView view, String url) {
                CookieManager mCookieManager = CookieManager.getInstance();
                // Restores the cookie only when the finished URL matches the one recorded. If a
                // redirect finishes on a different URL, nothing is written.
                if (url != null && url.equals(loginCookieUrl)) {
                    mCookieManager.setCookie(url, loginCookie);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy, while findViewById can still reach the layout root.
        CleanUpUtil.cleanupView(findViewById(R.id.top_banner_detail));
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btMenu:
                onBackPressed();
                break;
            case R.id.top_refresh:
                wvLeaderboard.reload();
                break;
            default:
                break;
        }
    }
}

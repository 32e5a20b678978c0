/*
 * Reads url and transition from the intent, closes at once when url is empty, and otherwise
 * configures the web view and loads the list. shouldOverrideUrlLoading splits link taps: addresses
 * under the opened url or under Constant.URL_NEWS load in place, and anything else goes to
 * openNewWebView. Back walks the page history before finishing. finish itself may start GolfTop
 * first, so leaving by back or by any other finish call follows the same rule.
 */
package com.nordatra.golf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordatra.golf.Constant;
import com.nordatra.golf.databinding.BrowserAdsBinding;
import com.nordatra.golf.utils.YgoLog;

/**
 * The notice list (Constant.URL_NEWS), opened from GolfTop's bell and the settings' news row with
 * the extras "url" and "transition" (the caller: "GolfTop" or "GolfSetting"). The list page stays
 * here; a notice it links to opens in the in-app browser. Back leaves the screen to its caller.
 */
public class BrowserAdsActivity2 extends GolfActivity {
    private static final String TAG = "BrowserAdsActivity2";

    private BrowserAdsBinding binding;
    private String mUrl;
    private String mTransition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BrowserAdsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mUrl = getIntent().getStringExtra("url");
        mTransition = getIntent().getStringExtra("transition");
        YgoLog.d(TAG, "notice url: " + mUrl + " from " + mTransition);
        if (TextUtils.isEmpty(mUrl)) {
            finish();
            // Returning skips configWebView and loadUrl, since finish only schedules the close.
            return;
        }
        configWebView();
        binding.webview.loadUrl(mUrl);
    }

    private void configWebView() {
        WebSettings settings = binding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress runs from 0 to 100; for example, 40 shows the bar and 100 hides it.
                binding.progress.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The list itself (and its pages) stay here; any other link is a notice.
                if (url.startsWith(mUrl) || url.startsWith(Constant.URL_NEWS)) {
                    // false lets the web view load the address itself; for example, a page whose
                    // URL begins with mUrl stays in this view.
                    return false;
                }
                openNewWebView(url);
                // true tells the web view the tap is handled, so it does not also load the address
                // here.
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            finish();
        }
    }

    /** Opened from elsewhere than GolfTop or the settings (nothing under it): back goes to GolfTop. */
    @Override
    public void finish() {
        // A null transition, as when the extra is absent, also counts as elsewhere. For example,
        // with "GolfTop" nothing extra happens, while with null on a task-root screen GolfTop
        // starts before this one closes.
        if (!"GolfTop".equals(mTransition) && !"GolfSetting".equals(mTransition) && isTaskRoot()) {
            Intent top = new Intent(this, GolfTop.class);
            // With CLEAR_TOP and SINGLE_TOP, a GolfTop already in the task is reused and anything
            // above it is removed, instead of a new one being stacked.
            top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(top);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Checked so that teardown does not fail if the binding was never set.
        if (binding != null) {
            binding.webview.stopLoading();
            binding.webview.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Builds the screen from the view binding, sets up the WebView, then loads the one URL passed in.
 * From then on, WebView callbacks drive the progress bar and the header title. The close button,
 * back at the start of history and a missing URL all end in finish, so every exit sets the same
 * result. The WebView is paused, resumed and destroyed together with the activity.
 */
package com.nordatra.golf.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordatra.golf.databinding.BrowserBinding;
import com.nordatra.golf.utils.YgoLog;

/**
 * The in-app browser: shows the page of the "browser_url" extra (coupons from pushes, privacy and
 * legal pages, links from web tabs and deep links). The header shows the page title and has close
 * and reload buttons; back goes back in the page history first. Callers that start it for a
 * result (legal pages) get RESULT_OK when it closes.
 */
public class GolfBrowserAct extends GolfActivity implements View.OnClickListener {
    /**
     * Extra read in onCreate; a caller that leaves it out or passes an empty string gets a screen
     * that closes at once.
     */
    public static final String URL_KEY = "browser_url";
    private static final String TAG = "GolfBrowserAct";

    private BrowserBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.header.topClose.setOnClickListener(this);
        binding.header.topRefresh.setOnClickListener(this);
        // The WebView is configured before loadUrl, so the first page already runs with the
        // settings and clients below.
        configWebView();

        String url = getIntent().getStringExtra(URL_KEY);
        YgoLog.d(TAG, "browser url: " + url);
        // Null and empty both count as missing; finish sets RESULT_OK here too.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        binding.webview.loadUrl(url);
    }

    private void configWebView() {
        WebSettings settings = binding.webview.getSettings();
        // A wide viewport plus built-in zoom lets pages laid out wider than the screen be
        // pinch-zoomed.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar shows below 100 and hides at 100 (40 shows it, 100 hides it); the page
                // callbacks below set it too, so the last callback to fire wins.
                binding.progress.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title can arrive before the page finishes; onPageFinished may set it again
                // from view.getTitle().
                binding.header.topTitle.setText(title);
            }
        });
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progress.setVisibility(View.GONE);
                // An empty title keeps the one already shown instead of blanking the header.
                if (!TextUtils.isEmpty(view.getTitle())) {
                    binding.header.topTitle.setText(view.getTitle());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The buttons are told apart by id, so the two header views need distinct ids.
        if (v.getId() == binding.header.topClose.getId()) {
            finish();
        } else if (v.getId() == binding.header.topRefresh.getId()) {
            binding.webview.reload();
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the screen only at its start.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        // Every exit goes through here, so the result is RESULT_OK whether the user closed, backed
        // out or the URL was missing.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the page's extra processing, such as JavaScript, while the screen is hidden;
        // onResume reverses it.
        binding.webview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webview.onResume();
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and the WebView destroyed before super.onDestroy; the view must not
        // be used after destroy.
        binding.webview.stopLoading();
        binding.webview.destroy();
        super.onDestroy();
    }
}

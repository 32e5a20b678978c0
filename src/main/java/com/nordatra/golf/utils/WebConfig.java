/*
 * Sets up a WebView as an embedded video player, either 16:9 under the screen width or as a turned
 * landscape box, and drives the player through JavaScript calls into the loaded page. Both
 * configure methods apply the same settings and install the same WebViewClient, which routes every
 * clicked link out of the WebView. They then inject scripts that resize page elements to half the
 * view's size and call onResumeWebView to start playback. The client sets the shared isLoaded flag
 * once page content first becomes visible.
 */
package com.nordatra.golf.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfSUVTActivity;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.GuestUser;

public class WebConfig {
    private String TAG = WebConfig.class
            .getName();
    public WebConfig() {
    }

    /**
     * Set to true by either page client in onPageCommitVisible; in this class only setIsLoaded can
     * set it back to false.
     */
    private boolean isLoaded = false;


    public boolean getIsLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    // Player at full screen width with a 16:9 height
    @SuppressLint("SetJavaScriptEnabled")
    public  void configTVWebForPlayVideo(final Context context, WebView webView) {
        // GolfTop.widthOfScreen must already hold the screen width, or the view is sized 0 by 0.
        // With a width of 1080, 1080 * 9 / 16 = 9720 / 16 gives 607 after integer division drops
        // the .5.
        int width = GolfTop.widthOfScreen;
        int height = (width * 9 / 16);
        int ptSetOnWebView = ConvertUtils.convertDpToPx(context, 50);

        // New params replace any the view had, so rules such as alignments set in the layout file
        // are dropped.
        RelativeLayout.LayoutParams params_webView=new RelativeLayout.LayoutParams(width,height);
        webView.setLayoutParams(params_webView);
        webView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray8));
        // An initial scale of 1 percent together with the wide viewport lets the WebView zoom out
        // to its minimum, so a page wider than the view is fitted to the view's width.
        webView.setInitialScale(1);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        int currentAPIVersion = Build.VERSION.SDK_INT;
        // setMediaPlaybackRequiresUserGesture exists from API 17, the first level above
        // JELLY_BEAN. Turning it off lets the page's play_player() call start media without a tap.
        if(currentAPIVersion > Build.VERSION_CODES.JELLY_BEAN){
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url,
                                      Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                YgoLog.e(TAG, "finish start page: url " + url +"");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                YgoLog.e(TAG, "open shouldOverrideUrlLoading " + url);

                if (url.startsWith("gntv://")) {
                    // Guests do not reach the video. They get a sign-in dialog whose button starts
                    // the login screen from the intent that DialogCustomRequestSignIn builds.
                    boolean isGuest = GuestUser.isUserGuest(context);
                    if (isGuest) {
                        //request sign in
                        new DialogCustomRequestSignIn(context, new DialogCustomRequestSignIn.ListenerRequestDialog() {

                            @Override
                            public void signInRequest() {
                                Intent intent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(context);
                                context.startActivity(intent);
                            }
                        }).showDialog();
                    } else {
                        // open the video activity with the url from the scheme
                        Uri uriBefor = Uri.parse(url);
                        String retVal = uriBefor.getQueryParameter("url");
                        if(retVal != null && !retVal.equals("")) {
                            YgoLog.e("FragmentGolfMovie", "start scheme: " + retVal);
                            Intent intent = new Intent(context, GolfSUVTActivity.class);
                            intent.putExtra("START_FROM_DEEP_LINK_PARAM", retVal);
                            context.startActivity(intent);
                        }
                    }
                } else if (url != null && !url.equals("") && !url.equals("null")) {
                    try {
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                    } catch (Exception ignored) {

                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                YgoLog.e(TAG, "onPageFinished " + url);
            }

            @Override
            public void onLoadResource(WebView webView, String url) {
                super.onLoadResource(webView, url);
                YgoLog.e(TAG, "onLoadResource " + url);
            }

            @Override
            public void onPageCommitVisible(WebView webView, String url) {
                super.onPageCommitVisible(webView, url);
                // The first visible paint of a new page is the point this class treats as loaded.
                setIsLoaded(true);
                YgoLog.e(TAG, "onPageCommitVisible " + url);
            }
        });

        // The injected scripts size page elements to half the view. With a 1080 by 607 view, they
        // get a width of 540px and a height of 303px.
        int widthView = width/2;
        int heightView = height/2;
        // The script runs in whatever page the WebView holds right now. If no element has the id
        // player_area_1, the lookup gives null, the script throws inside the page and nothing is
        // resized.
        String javascript = "javascript:(function() { var element = document.getElementById('player_area_1'); element.style.cssText = \"width: \"+"+ (widthView)+" +\"px; height: \"+"+(heightView)+"+\"px;\";})()";
        YgoLog.e("javascript", javascript);

        webView.loadUrl(javascript );


        String javascript2 = "javascript:(function() { var element = document.getElementById('area_ng'); element.style.cssText = \"width: \"+"+ (widthView)+" +\"px; height: \"+"+(heightView)+"+\"px;\";})()";
        YgoLog.e("javascript", javascript2);

        webView.loadUrl(javascript2);

        // Only guide elements whose inline display style is not none are resized. The check reads
        // element.style, so an element hidden by a stylesheet rule rather than by inline style is
        // resized anyway.
        String javascript3 = "javascript:(function() { const collection = document.getElementsByClassName(\"guide\");\n" +
                "for (let i = 0; i < collection.length; i++) {\n" +
                "if(collection[i].style.display != 'none'){  collection[i].style.cssText = \"width: \"+"+ (widthView)+" +\"px; height: \"+"+(heightView)+"+\"px;\"; }}})()";
        YgoLog.e("javascript", javascript3);
        webView.loadUrl(javascript3);

        // Runs after the resize scripts, so the player starts in its resized containers.
        onResumeWebView(webView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public  void configTVWebForPlayVideoLand(final Context context, WebView webView) {
        int widthTemp = GolfTop.widthOfScreen;
        int heightTemp = GolfTop.heightOfScreen;
        int heightRemove = ConvertUtils.convertDpToPx(context, 50);
        heightTemp = heightTemp - heightRemove;
        YgoLog.e(TAG, "onPageFinished " + heightTemp + "--h= "+widthTemp );
        final int width =widthTemp;
        // The landscape box turns the 16:9 shape on its side. The screen width becomes the box's
        // short side and width * 16 / 9 its long side, so a width of 1080 gives 1920.
        final int height =  width * 16 / 9;

        // The arguments are (width, height), so passing height first makes the view 1920 wide and
        // 1080 tall in that example.
        RelativeLayout.LayoutParams params_webView=new RelativeLayout.LayoutParams(height,width);
        webView.setLayoutParams(params_webView);
        webView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray8));
        webView.setInitialScale(1);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        int currentAPIVersion = Build.VERSION.SDK_INT;
        if(currentAPIVersion > Build.VERSION_CODES.JELLY_BEAN){

            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        webView.setWebChromeClient(new WebChromeClient());
        // Same link routing and load-state handling as the portrait client above.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url,
                                      Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                YgoLog.e(TAG, "finish start page: url " + url +"");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                YgoLog.e(TAG, "open shouldOverrideUrlLoading " + url);

                if (url.startsWith("gntv://")) {
                    boolean isGuest = GuestUser.isUserGuest(context);
                    if (isGuest) {
                        //request sign in
                        new DialogCustomRequestSignIn(context, new DialogCustomRequestSignIn.ListenerRequestDialog() {

                            @Override
                            public void signInRequest() {
                                Intent intent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(context);
                                context.startActivity(intent);
                            }
                        }).showDialog();
                    } else {
                        // open the video activity with the url from the scheme
                        Uri uriBefor = Uri.parse(url);
                        String retVal = uriBefor.getQueryParameter("url");
                        if(retVal != null && !retVal.equals("")) {
                            YgoLog.e("FragmentGolfMovie", "start scheme: " + retVal);
                            Intent intent = new Intent(context, GolfSUVTActivity.class);
                            intent.putExtra("START_FROM_DEEP_LINK_PARAM", retVal);
                            context.startActivity(intent);
                        }
                    }
                } else if (url != null && !url.equals("") && !url.equals("null")) {
                    try {
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                    } catch (Exception ignored) {

                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                YgoLog.e(TAG, "onPageFinished " + url);
            }

            @Override
            public void onLoadResource(WebView webView, String url) {
                super.onLoadResource(webView, url);
                YgoLog.e(TAG, "onLoadResource " + url);
            }

            @Override
            public void onPageCommitVisible(WebView webView, String url) {
                super.onPageCommitVisible(webView, url);
                setIsLoaded(true);
                YgoLog.e(TAG, "onPageCommitVisible " + url);
            }
        });


        // The halves swap to match. A 1920 by 1080 view gives page elements 960px by 540px.
        int widthView = height/2;
        int heightView = width/2;
        String javascript = "javascript:(function() { var element = document.getElementById('player_area_1'); element.style.cssText = \"width: \"+"+ (widthView)+" +\"px; height: \"+"+(heightView)+"+\"px;\";})()";
        YgoLog.e("javascript", javascript);

        webView.loadUrl(javascript );


        String javascript2 = "javascript:(function() { var element = document.getElementById('area_ng'); element.style.cssText = \"width: \"+"+ (widthView)+" +\"px; height: \"+"+(heightView)+"+\"px;\";})()";
        YgoLog.e("javascript", javascript2);

        webView.loadUrl(javascript2);

        String javascript3 = "javascript:(function() { const collection = document.getElementsByClassName(\"guide\");\n" +
                "for (let i = 0; i < collection.length; i++) {\n" +
                "if(collection[i].style.display != 'none'){  collection[i].style.cssText = \"width: \"+"+ (widthView)+" +\"px; height: \"+"+(heightView)+"+\"px;\"; }}})()";
        YgoLog.e("javascript", javascript3);
        webView.loadUrl(javascript3);

        onResumeWebView(webView);
    }


    /**
     * Places the given view directly under the portrait player, using a top margin of the player's
     * height plus 1 dp. With a width of 1080 that is 607 px plus 1 dp. A null view is skipped, and
     * any exception here is dropped.
     */
    public  void configViewDisplayNextWebView(Context context, View oldLayoutNext) {
        try {
            if (oldLayoutNext != null) {
                RelativeLayout.LayoutParams layoutNext = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutNext.setMargins(0,
                        (((GolfTop.widthOfScreen * 9 / 16) + ConvertUtils.convertDpToPx(context, 1))), 0, 0);
                oldLayoutNext.setLayoutParams(layoutNext);
            }
        }catch (Exception ignored){}
    }


     /**
      * Calls the page's own pause_player() function. If the page defines none, the call fails
      * inside the page, and a Java-side exception is only logged.
      */
     public  void onPauseWebView(WebView webView) {
         try {
             YgoLog.e(TAG, "onPause webview");
             webView.loadUrl("javascript:pause_player()");
         }catch (Exception e){
             YgoLog.e(TAG, "onPause webview error: " + e.getMessage());
         }
     }
    /**
     * Calls play_player() in the page. Both configure methods also call it after resizing.
     */
    public  void onResumeWebView(final WebView webView) {
        try{
            YgoLog.e(TAG, "onResume webview");
            webView.loadUrl("javascript:play_player()");
        }catch (Exception e){
            YgoLog.e(TAG, "onResume webview error: " + e.getMessage());
        }
    }
    /**
     * Loading about:blank replaces the player page so its media and scripts are unloaded, and
     * stopLoading then halts any load still under way. The WebView itself is not destroyed and can
     * be loaded again.
     */
    public  void onDestroyWebView(WebView webView) {
        try {
            webView.loadUrl("about:blank");
            webView.stopLoading();
        } catch (Exception e) {
            YgoLog.e(TAG, "Error while destroying web view...", e);

        }
    }
}

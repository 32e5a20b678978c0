/*
 * Plays an HLS stream into the SurfaceView inside a caller-supplied FrameLayout through an
 * ExoWrappPlayer built by HlsRendererBuilder. playView tears down any earlier session, installs a
 * shared cookie manager, registers for audio-capability changes and prepares the player, and the
 * surface callbacks then attach or detach the drawing surface. Player state drives the progress
 * bar. Errors go to onErrorRetry, which rebuilds the player once and on a later failure gives up
 * with a toast. Tapping the surface, or pressing Back while it is enlarged, toggles between the
 * saved geometry and the full display size.
 */
package com.nordatra.golf.ulizaplayerWrapper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nordatra.golf.R;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer.audio.AudioTrack;
import com.google.android.exoplayer.text.Cue;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;
import java.util.Map;

/**
 * UlizaplayerのPlayView管理
 */
public class PlayView implements
        SurfaceHolder.Callback,
        AudioCapabilitiesReceiver.Listener ,
        ExoWrappPlayer.Listener,
        ExoWrappPlayer.CaptionListener,
        ExoWrappPlayer.Id3MetadataListener,
        ExoWrappPlayer.InternalErrorListener,
        View.OnKeyListener {

    /**
     * Null after releasePlayer, and during a retry until the posted rebuild runs, so callbacks
     * that touch it check for null first.
     */
    private ExoWrappPlayer player;

    private AudioCapabilitiesReceiver audioCapabilitiesReceiver;

    private Context context;
    private SurfaceView surfaceView;
    private FrameLayout frameLayout;
    private ProgressBar progressBar;
    private String url;
    private Handler handler;

    /**
     * Set by the first error and cleared when playback reaches STATE_READY, so each start that
     * succeeds earns one more rebuild attempt.
     */
    public boolean retryFlag = false;
    /**
     * True while the surface is enlarged to the display size; FullscreenListener flips it after
     * each resize.
     */
    public boolean fullFlag = false;

    /**
     * Surface position saved by normal() just before it moves the surface to 0,0, and put back by
     * full().
     */
    public Float x1;
    public Float y1;
    /**
     * Layout width and height saved by normal() before enlarging, and restored by full().
     */
    public int x2 = 0;
    public int y2 = 0;

    private String userAgentString;

    /**
     * One static manager is shared by every PlayView and accepts cookies only from the server that
     * set them. It is installed as the process-wide default CookieHandler, so java.net HTTP
     * connections use it.
     */
    private static final CookieManager defaultCookieManager = new CookieManager();
    static {
        defaultCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * ULIZAplayerの再生をはじめる
     * @param con
     * @param frameLayout
     * @param url
     */
    public void playView(Context con, FrameLayout frameLayout, String url) {
        // Releasing first stops any earlier player and unregisters the old receiver, so a second
        // playView call does not leave two sessions running.
        releasePlayer();

        WebView webView = new WebView(con);
        userAgentString = webView.getSettings().getUserAgentString();

        fullFlag = false;

        this.context = con;
        this.frameLayout = frameLayout;
        surfaceView = (SurfaceView) frameLayout.findViewById(R.id.player_surface);
        progressBar = (ProgressBar)frameLayout.findViewById(R.id.player_progress);
        this.url = url;

        retryFlag = false;

        CookieHandler currentHandler = CookieHandler.getDefault();
        if (currentHandler != defaultCookieManager) {
            CookieHandler.setDefault(defaultCookieManager);
        }

        // The Handler binds to the looper of the calling thread, so playView must run on a thread
        // with a Looper, normally the main thread, and all later UI work is posted through it.
        handler = new Handler();

        surfaceView.getHolder().addCallback(this);
        surfaceView.setOnClickListener(new FullscreenListener());
        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(con, this);
        audioCapabilitiesReceiver.register();
        preparePlayer();
    }


    // SurfaceHolder.Callback

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Do nothing.
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setSurface(holder.getSurface());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.blockingClearSurface();
        }
    }

    /**
     * Reuses an existing player or builds one, and registers this object for every listener type.
     * It then prepares the player, attaches the current surface and sets play-when-ready, so
     * playback starts once data is buffered. If the surface is not valid yet, surfaceCreated
     * attaches it later.
     */
    private void preparePlayer() {
        if (player == null) {
            player = new ExoWrappPlayer(getRendererBuilder());
        }
        player.addListener(this);
        player.setCaptionListener(this);
        player.setMetadataListener(this);
        player.setInternalErrorListener(this);

        surfaceView.setVisibility(View.VISIBLE);
        surfaceView.setOnKeyListener(this);

        player.prepare();
        player.setSurface(surfaceView.getHolder().getSurface());
        player.setPlayWhenReady(true);
    }

    /**
     * Detaches the view listeners, stops and releases the player, then unregisters the audio
     * receiver; each part is null-checked, so a second call does nothing. Because surfaceView
     * becomes null, playView must run again before any playback or resizing.
     */
    public void releasePlayer() {
        if (surfaceView != null) {
            surfaceView.getHolder().removeCallback(this);
            surfaceView.setOnClickListener(null);
            surfaceView.setOnKeyListener(null);
            surfaceView = null;
        }
        if (player != null) {
            player.setPlayWhenReady(false);
            player.release();
            player = null;
        }
        if (audioCapabilitiesReceiver != null) {
            audioCapabilitiesReceiver.unregister();
            audioCapabilitiesReceiver = null;
        }
    }

    private ExoWrappPlayer.RendererBuilder getRendererBuilder() {
        return new HlsRendererBuilder(context, userAgentString, url);
    }

    // AudioCapabilitiesReceiver.Listener

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // Rebuilds the player from scratch when audio output capabilities change, keeping its
        // backgrounded state; nothing happens if there is no player.
        if (player == null) {
            return;
        }
        // Read before the player is released and nulled.
        boolean backgrounded = player.getBackgrounded();
        player.setPlayWhenReady(false);
        player.release();
        player = null;
        preparePlayer();
        player.setBackgrounded(backgrounded);
    }


    // Player.Listener
    @Override
    public void onRendererInitializationError(Exception e) {
        // Every error callback below logs and hands off to onErrorRetry, so all error kinds share
        // one retry budget.
        Log.e("onRendererI", e.toString());
        onErrorRetry();
    }

    @Override
    public void onAudioTrackInitializationError(AudioTrack.InitializationException e) {
        Log.e("onAudioTrackI", e.toString());
        onErrorRetry();
    }

    @Override
    public void onAudioTrackWriteError(AudioTrack.WriteException e) {
        Log.e("onAudioTrackW", e.toString());
        onErrorRetry();
    }

    @Override
    public void onDecoderInitializationError(MediaCodecTrackRenderer.DecoderInitializationException e) {
        Log.e("onDecoderI", e.toString());
        onErrorRetry();
    }

    @Override
    public void onCryptoError(MediaCodec.CryptoException e) {
        Log.e("onCryptoError", e.toString());
        onErrorRetry();
    }

    @Override
    public void onLoadError(int sourceId, IOException e) {
        Log.e("onLoadError", e.toString());
        onErrorRetry();
    }

    @Override
    public void onDrmSessionManagerError(Exception e) {
        Log.e("onDrmSession", e.toString());
        onErrorRetry();
    }
    // プレイヤーでのエラーを監視

    /**
     * 1回目のエラーではプレイヤーを作り直して再生し直す
     * 再試行後のエラーでは再生を止めてエラー表示する
     */
    private void onErrorRetry() {
        // On the first failure, the listeners and the surface are removed before release so the
        // old instance cannot call back into this view. player is set to null so that
        // preparePlayer builds a new one.
        if(!retryFlag) {
            retryFlag = true;
            Log.d("retry", "play");
            player.setPlayWhenReady(false);
            player.removeListener(this);
            player.setCaptionListener(null);
            player.setMetadataListener(null);
            player.setInternalErrorListener(null);
            player.setSurface(null);
            player.release();
            player = null;

            // The rebuild is posted rather than run inline, so it happens after the current
            // callback returns. Cookies are cleared first so the retry starts with an empty cookie
            // store.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    defaultCookieManager.getCookieStore().removeAll();
                    CookieHandler currentHandler = CookieHandler.getDefault();
                    if (currentHandler != defaultCookieManager) {
                        CookieHandler.setDefault(defaultCookieManager);
                    }
                    preparePlayer();
                }
            });
        } else {
            Log.d("retry", "stop");
            // Goes back to the saved geometry before teardown. full() posts its resize ahead of
            // the release task below, so that resize still runs while surfaceView is set.
            if(fullFlag) {
                full();
                fullFlag = false;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    releasePlayer();
                    // Create toast
                    Toast myToast = new Toast( context );
                    // The inflater below requires context to be an Activity, because of the cast.
                    myToast.setDuration(Toast.LENGTH_LONG);

                    //set up a new layout
                    LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                    View tabLayout = inflater.inflate(R.layout.toast_error_view, null);
                    TextView text = (TextView) tabLayout.findViewById(R.id.message);
                    text.setText("再生に失敗しました。");
                    text.setTypeface(Typeface.createFromAsset(context.getAssets(),context.getString(R.string.pre_play_title_format))); // Set font

                    myToast.setGravity(Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL, 0, 0);
                    myToast.setView(tabLayout);
                    myToast.show();

                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    // プレイヤーの画面を通常とフルスクリーンに切り替え

    /**
     * 画面を通常表示に戻す
     */
    public void full() {
        // Position is restored at once and size on the next looper pass; the posted task checks
        // surfaceView because releasePlayer may null it in between. Example: after normal() saved
        // a 640x360 view at (40,100), this puts back 640x360 at (40,100).
        surfaceView.setX(x1);
        surfaceView.setY(y1);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(surfaceView !=null) {
                    ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
                    if (params != null) {
                        params.height = y2;
                        params.width = x2;
                        surfaceView.setLayoutParams(params);
                        surfaceView.getHolder().setFixedSize(params.width, params.height);

                        frameLayout.setX(x1);
                        frameLayout.setY(y1);
                    }
                }
            }
        });
    }

    /**
     * 画面をフルスクリーン表示に切替
     */
    public void normal() {
        // Saves the layout size in x2/y2 and sets the layout and surface buffer to the display
        // size. On the next looper pass it saves the position in x1/y1 and moves the surface and
        // its parent to the origin. Example: a 640x360 view on a 1920x1080 display gives x2=640,
        // y2=360 and a 1920x1080 layout.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE )).getDefaultDisplay();
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();

        Point size = new Point();
        display.getSize(size);
        y2 = params.height;
        x2 = params.width;

        // フルスクリーンに
        params.height = size.y;
        params.width = size.x;
        surfaceView.setLayoutParams(params);
        surfaceView.getHolder().setFixedSize(size.x, size.y);

        handler.post(new Runnable() {
            @Override
            public void run() {
                x1 = surfaceView.getX();
                y1 = surfaceView.getY();

                surfaceView.setX(0);
                surfaceView.setY(0);

                FrameLayout parent = (FrameLayout) surfaceView.getParent();
                parent.setX(0);
                parent.setY(0);
            }
        });
    }

    /**
     * フルスクリーン有効時のバックキー制御
     * @param v
     * @param keyCode
     * @param event
     *@return 戻り値が true の場合バックキーイベント消費
     */
    public boolean onKey(View v, int keyCode, KeyEvent event){
        // Back is consumed only on key-down while enlarged, and callOnClick routes it through
        // FullscreenListener so that the resize and the fullFlag update stay in one place. Other
        // keys, and Back when not enlarged, return false and are passed on.
        if(fullFlag && event.getAction() == event.ACTION_DOWN){
            switch(event.getKeyCode()){
                case KeyEvent.KEYCODE_BACK:
                    surfaceView.callOnClick();
                    return true;
            }
        }
        return false;
    }

    /**
     * 画面の大きさをフルスクリーンと通常で切り替える
     */
    public class FullscreenListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            if(fullFlag) full(); // 通常表示に
            else normal(); // フルスクリーン表示に

            fullFlag = !fullFlag;
        }
    }



    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthAspectRatio) {

    }

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        Log.d("onStateChanged", "playWhenReady:"+ playWhenReady + ":playbackState:" + playbackState);
        // READY hides the spinner and re-arms the single retry, BUFFERING shows the spinner, and
        // every other state hides it.
        if (playbackState == ExoPlayer.STATE_READY) {
            progressBar.setVisibility(View.GONE);
            retryFlag = false;
        }else if (playbackState == ExoPlayer.STATE_ENDED) {
            player.seekTo(0);
            progressBar.setVisibility(View.GONE);
        }else if (playbackState == ExoPlayer.STATE_BUFFERING) {
            progressBar.setVisibility(View.VISIBLE);
        }else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCues(List<Cue> cues) {

    }

    @Override
    public void onId3Metadata(Map<String, Object> metadata) {

    }

    @Override
    public void onError(Exception e) {

    }
}

/*
 * Hosts video playback for a start request given as the intent's data URI, which is parsed into an
 * AppStartParam. Startup is a fixed chain: onCreate or onNewIntent, then the advertising-info
 * loader (only when RemoteEnv allows the advertising ID), then startUpdateRemoteEnv, the
 * remote-env loader, postProcessUpdateRemoteEnv, and finally initializeFragments, which builds the
 * player, ad client and companion-ad controller fragments. Attached fragments are tracked through
 * weak references so they can be removed when a new intent arrives and told about back presses.
 * finish() is routed through a weak-reference Handler, and isFinishing() reports true while that
 * message is pending. The activity also serves as the ad controller manager, click-through handler
 * and private-intent launcher for its fragments.
 */
package jp.co.welnono.ulizaplayer;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import jp.co.welnono.ulizaplayer.ads.AdClientFragment;
import jp.co.welnono.ulizaplayer.ads.AdClientInterface;
import jp.co.welnono.ulizaplayer.ads.AdControllerManagerInterface;
import jp.co.welnono.ulizaplayer.ads.ClickThroughHandler;
import jp.co.welnono.ulizaplayer.ads.GoogleServiceAdvertisingInfo;
import jp.co.welnono.ulizaplayer.ads.companion.CompanionAdSlotInterface;
import jp.co.welnono.ulizaplayer.ads.companion.CompanionAdsControllerFragment;
import jp.co.welnono.ulizaplayer.ads.companion.CompanionAdsControllerInterface;
import jp.co.welnono.ulizaplayer.ads.loader.AdvertisingInfoLoader;
import jp.co.welnono.ulizaplayer.cast.CastManagerWrapper;
import jp.co.welnono.ulizaplayer.loader.RemoteEnvLoader;
import jp.co.welnono.ulizaplayer.media.MoviePlayerAccessorInterface;
import jp.co.welnono.ulizaplayer.media.MoviePlayerExternalViewFragment;
import jp.co.welnono.ulizaplayer.media.MoviePlayerFragment;
import jp.co.welnono.ulizaplayer.media.MoviePlayerParam;
import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.net.WebApiHelper;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.ResourceUtils;
import jp.co.welnono.ulizaplayer.utility.WeakReferenceHandler;
import jp.co.welnono.videoads.IAdvertisingInfo;

/**
 * Acts as the host interface for the player and ad fragments; most of what they ask for stays null
 * until initializeFragments has run.
 */
public class MovieActivity extends AppCompatActivity
                    implements AdControllerManagerInterface, MoviePlayerFragment.PlayerFragmentControlInterface,
                    ClickThroughHandler, PrivateIntentHandleContext {
    protected final static String TAG = "MovieActivity";
    /**
     * Result codes handed to setResult; within this class only ACTIVITY_RESULT_GENERAL_ERROR and
     * ACTIVITY_RESULT_UNAUTHORIZED_ERROR are actually set.
     */
    public final static int ACTIVITY_RESULT_UNKNOWN = 0;
    public final static int ACTIVITY_RESULT_PLAYBACK_COMPLETED = 1;
    public final static int ACTIVITY_RESULT_STOP_BY_USER = 2;
    public final static int ACTIVITY_RESULT_START_CAST = 3;
    public final static int ACTIVITY_RESULT_GENERAL_ERROR = -1;
    public final static int ACTIVITY_RESULT_UNAUTHORIZED_ERROR = -2;
    /**
     * Request code used by openClickThrough and matched again in onActivityResult.
     */
    public final static int CODE_OPEN_CLICK_THROUGH_URL = 1000;
    /**
     * The two loader ids differ so both loaders can live in the same LoaderManager without one
     * replacing the other.
     */
    private final static int LOADER_ID_REMOTE_ENV_LOADER = 1;
    private final static int LOADER_ID_ADVERTISING_INFO_LOADER = 500;
    private final static String TAG_FRAGMENT_VIDEO_PLAYER = "tag_video_player";
    private final static String TAG_FRAGMENT_EXTERNAL_VIEW = "tag_external_view";
    private final static String TAG_FRAGMENT_ADS_CLIENT = "tag_ads_clicent";
    private final static String TAG_FRAGMENT_COMPANION_ADS_CONTROLLER = "tag_companion_ads_controller";
    /**
     * SharedPreferences key under which the locally generated UUID persists across launches.
     */
    private final static String LOCAL_GENERATED_ADVERTISING_ID = "local_generated_advertising_id";

    private ProgressBar mActivityProgressBar;
    /**
     * Set only when a click-through activity returns result code 0; it is logged and cleared in
     * onResume and also cleared in onStop.
     */
    private boolean mIsRestarting = false;
    private AppStartParam mAppStartParam;
    /**
     * All finish and back-button work is serialized through this handler on the main thread;
     * MyHandler keeps only a weak reference to the activity.
     */
    private Handler mHandler = new MyHandler(this);
    private Context mContext;
    private static final int WHAT_FINISH_ACTIVITY = 1;
    private static final int WHAT_NOTIFY_BACK_BUTTON_CLICKED = 2;
    /**
     * Holds a weak reference to every fragment that attaches, in attach order; it is emptied only
     * by recycleFragments, and collected entries are skipped rather than removed.
     */
    private List<WeakReference<Fragment>> mAttachedFragment = new ArrayList<WeakReference<Fragment>>();
    /**
     * The next fields are assigned only in initializeFragments, so until the startup chain
     * completes they are null and the getters return null.
     */
    private MoviePlayerFragment mMoviePlayerFragment = null;
    /**
     * Filled by the advertising-info loader; it is cleared on a new intent and in onDestroy so
     * stale lookup data is never reused.
     */
    private GoogleServiceAdvertisingInfo mGoogleServiceAdvertisingInfo = null;

    private AdClientInterface mAdClient;
    private CompanionAdsControllerInterface mCompanionAdsController;
    private MoviePlayerAccessorInterface mMoviePlayerAccessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.enter(TAG, "onCreate", "");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);
        // Applies the orientation-dependent fullscreen flag before any content is shown.
        configureSystemBar(getResources().getConfiguration());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mActivityProgressBar = (ProgressBar) findViewById(R.id.activity_movie_progressbar);
        // The spinner stays visible through both loader steps and is hidden only in
        // initializeFragments.
        mActivityProgressBar.setVisibility(View.VISIBLE);
        mContext = this;
        // Creates the cookie manager instance before loadAppStartParamFromIntent may write the
        // session id into a cookie.
        CookieSyncManager.createInstance(this).sync();

        // On any invalid intent the helper has already set ACTIVITY_RESULT_GENERAL_ERROR and
        // queued finish, so this method only needs to stop here.
        loadAppStartParamFromIntent(getIntent());
        if (mAppStartParam == null) {
            Log.e(TAG, "Could not obtain start param from intent");
            finish();
            return;
        }
        // When the advertising ID is not allowed, the Play services lookup is skipped;
        // mGoogleServiceAdvertisingInfo then stays null and getAdvertisingId falls back to the
        // local UUID.
        if (! RemoteEnv.isAllowAdvertisingId()) {
            startUpdateRemoteEnv();
            return;
        }
        // restartLoader forces a fresh lookup on every start; the chain continues in
        // mAdvertisingInfoLoaderCb.onLoadFinished.
        getSupportLoaderManager().restartLoader(LOADER_ID_ADVERTISING_INFO_LOADER,
                null,
                mAdvertisingInfoLoaderCb);
    }

    /**
     * Removes every tracked fragment that is still alive in one transaction and clears the list.
     * Fragments added afterwards are tracked again by onAttachFragment when they attach.
     */
    protected void recycleFragments() {
        Log.enter(TAG, "recycleFragments", "");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (WeakReference<Fragment> wrapper : mAttachedFragment) {
            Fragment attachedFragment = wrapper.get();
            if (attachedFragment == null) {
                continue;
            }
            ft.remove(attachedFragment);
        }
        mAttachedFragment.clear();
        ft.commit();
    }

    /**
     * Last step of the startup chain; by this point the advertising info and remote env have been
     * handled.
     */
    private void initializeFragments() {
        Log.enter(TAG, "initializeFragments", "");
        if (mAppStartParam == null) {
            finish();
            return;
        }
        // Uses the overridden isFinishing, so a finish that is queued but not yet run also
        // prevents building fragments for an activity about to close.
        if (isFinishing()) {
            return;
        }
        MoviePlayerParam player = MoviePlayerParam.Builder.buildFromAppStartParam(mAppStartParam);

        // Removes the previous player and ad fragments so that a second pass, such as after
        // onNewIntent, does not stack duplicates.
        recycleFragments();

        if (mActivityProgressBar != null) {
            mActivityProgressBar.setVisibility(View.GONE);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundleForPlayer = new Bundle();
        bundleForPlayer.putParcelable("_param", player);
        MoviePlayerFragment fragment = new MoviePlayerFragment();
        mMoviePlayerFragment = fragment;
        // The accessor is captured before the transaction commits; dispatchKeyEvent and
        // mAdvertisingInfo read it from now on.
        mMoviePlayerAccessor = mMoviePlayerFragment.getVideoAccessor();
        mMoviePlayerFragment.setArguments(bundleForPlayer);
        transaction.replace(R.id.frame_movie_player_fragment, fragment, TAG_FRAGMENT_VIDEO_PLAYER);

        Bundle adsClientBundle = new Bundle();
        adsClientBundle.putParcelable("_param", mAppStartParam.getAdParams());
        AdClientFragment adsClientFragment = new AdClientFragment();
        adsClientFragment.setArguments(adsClientBundle);
        // Added without a container, so the ad client fragment has no place in the layout.
        transaction.add(adsClientFragment, TAG_FRAGMENT_ADS_CLIENT);
        mAdClient = adsClientFragment;

        CompanionAdsControllerFragment companionAdsControllerFragment = new CompanionAdsControllerFragment();
        transaction.add(companionAdsControllerFragment, TAG_FRAGMENT_COMPANION_ADS_CONTROLLER);
        // Assigned before commit, so when the transaction runs and fragments attach,
        // onAttachFragment already sees a non-null controller and can register companion ad slots.
        mCompanionAdsController = companionAdsControllerFragment;

        transaction.commit();
    }

    /**
     * Accepts only a non-null data URI that AppStartParam.fromUri parses into a playback-mode
     * param. Each rejection sets ACTIVITY_RESULT_GENERAL_ERROR and queues finish; for a null
     * intent or URI mAppStartParam is left unchanged rather than cleared.
     */
    private void loadAppStartParamFromIntent(Intent intent) {
        if (intent == null || intent.getData() == null) {
            setResult(ACTIVITY_RESULT_GENERAL_ERROR);
            finish();
            return;
        }
        final Uri filtedUrl = intent.getData();
        AppStartParam param = AppStartParam.fromUri(filtedUrl);
        if (param == null) {
            mAppStartParam = null;
            setResult(ACTIVITY_RESULT_GENERAL_ERROR);
            finish();
            return;
        }
        // A parsed param that is not in playback mode is rejected the same way as an unparsable
        // one.
        if (! param.isPlaybackMode()) {
            mAppStartParam = null;
            setResult(ACTIVITY_RESULT_GENERAL_ERROR);
            finish();
            return;
        }
        mAppStartParam = param;

        // セッションCookieをセットする
        if (! TextUtils.isEmpty(param.getSid())) {
            // Stores the session id as a cookie before the loaders run, and only when the param
            // carries one.
            WebApiHelper.restoreSessionIdInCookie(this, mAppStartParam.getSid());
        }
    }

    /**
     * Reuses this instance for a new start URI by restarting the whole chain from the
     * advertising-info step.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Log.enter(TAG, "onNewIntent", "");
        // Cleared first so a lookup from the previous start can never feed getAdvertisingId for
        // the new one.
        mGoogleServiceAdvertisingInfo = null;
        super.onNewIntent(intent);
        // An empty intent leaves the current playback untouched instead of finishing.
        if (intent == null || intent.getData() == null) { // Intentが空なのは想定外
            Log.d(TAG, "Intent is empty");
            return;
        }
        // setIntent makes getIntent return the new intent, which the loader below then reads.
        setIntent(intent);
        loadAppStartParamFromIntent(getIntent());
        if (mAppStartParam == null) {
            finish();
            return;
        }
        // Removes the old fragments now, so nothing from the previous start stays on screen while
        // the loaders run; initializeFragments clears the list again later.
        recycleFragments();

        if (mActivityProgressBar != null) {
            mActivityProgressBar.setVisibility(View.VISIBLE);
        }

        // 再びプレイヤーの設定を行う
        if (! RemoteEnv.isAllowAdvertisingId()) {
            startUpdateRemoteEnv();
            return;
        }
        getSupportLoaderManager().restartLoader(LOADER_ID_ADVERTISING_INFO_LOADER, null, mAdvertisingInfoLoaderCb);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        Log.enter(TAG, "onAttachFragment", "fragment="+fragment);
        mAttachedFragment.add(new WeakReference<Fragment>(fragment));
        // 広告フレームが接続されたことを監視する
        if (mCompanionAdsController != null && fragment instanceof CompanionAdSlotInterface) {
            mCompanionAdsController.addCompanionAdSlot((CompanionAdSlotInterface)fragment);
        }
    }

    @Override
    protected void onRestart() {
        Log.enter(TAG, "onRestart", "");
        super.onRestart();
    }

    @Override
    protected void onStart() {
        Log.enter(TAG, "onStart", "");
        super.onStart();
    }

    @Override
    protected void onResume() {
        Log.enter(TAG, "onResume", "isRestarting=" + mIsRestarting);
        super.onResume();
        mIsRestarting = false;
    }

    @Override
    protected void onPause() {
        Log.enter(TAG, "onPause", "");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Log.enter(TAG, "onStop", "");
        super.onStop();
        mIsRestarting = false;
        // 念のためHandlerから未処理のメッセージを削除しておく.
        // Handlerがアクティビティにリークするのを防ぐ
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        Log.enter(TAG, "onDestroy", "");
        mGoogleServiceAdvertisingInfo = null;
        Log.enableFileOut(false);
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Log.enter(TAG, "onWindowFocusChanged", "hasFocus=" + hasFocus);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.enter(TAG, "onKeyDown", "keycode=" + keyCode);
        // Only the first BACK event is consumed and forwarded to the fragments through the
        // handler, so the default back handling does not finish the activity; auto-repeat events
        // go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Log.d(TAG, "WHAT_NOTIFY_BACK_BUTTON_CLICKED");
            // 親クラスの挙動を実行しない
            mHandler.sendEmptyMessage(WHAT_NOTIFY_BACK_BUTTON_CLICKED);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The player gets the first chance at every key event, media keys included; before
        // fragments exist the accessor is null and events pass straight to super.
        if (mMoviePlayerAccessor != null && mMoviePlayerAccessor.dispatchMediaKeys(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.enter(TAG, "onActivityResult", "requestCode=" + requestCode + ", resultCode=" + resultCode + ", Intent=" + data);
        // Result code 0 equals Activity.RESULT_CANCELED; any other request or result code is
        // ignored.
        if (requestCode == CODE_OPEN_CLICK_THROUGH_URL && resultCode == 0) {
            mIsRestarting = true;
        }
    }

    @Override
    public void openClickThrough(String url) {
        Log.enter(TAG, "openClickThrough", "");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // From API 21 the click-through target is started in a new task.
        if (Build.VERSION.SDK_INT >= 21) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivityForResult(intent, CODE_OPEN_CLICK_THROUGH_URL);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.enter(TAG, "onConfigurationChanged", "");
        super.onConfigurationChanged(newConfig);
        configureSystemBar(newConfig);
    }

    private void configureSystemBar(Configuration configuration) {
        // 縦方向の場合は全画面化を解除する
        if (Build.VERSION.SDK_INT < 16) {
            switch (configuration.orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    break;
            }
        }// OSバージョンが16以上になると、システムUIの制御に変わっている
        // デフォルトの状態で問題ないのでここでは特に何もしない
    }

    /**
     * Runs on the main thread, called through MyHandler.
     */
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_NOTIFY_BACK_BUTTON_CLICKED:
                Log.enter(TAG, "handleMessage", "WHAT_NOTIFY_BACK_BUTTON_CLICKED");
                notifyBackButtonClicked();
                break;
            case WHAT_FINISH_ACTIVITY:
                Log.enter(TAG, "handleMessage", "WHAT_FINISH_ACTIVITY");
                // Calls super.finish because this class's own finish only posts
                // WHAT_FINISH_ACTIVITY, so calling it here would keep posting the message forever.
                super.finish();
                break;
        }
    }

    /**
     * Defers the real finish until the current callback has returned. Every finish call in this
     * class and from its fragments goes through here, and each call queues one more message.
     */
    @Override
    public void finish() {
        Log.enter(TAG, "finish", "");
        Log.d(TAG, "WHAT_FINISH_ACTIVITY");
        mHandler.sendEmptyMessage(WHAT_FINISH_ACTIVITY);
    }

    @Override
    public boolean isFinishing() {
        Log.enter(TAG, "isFinishing", "");
        if (super.isFinishing()) {
            return true;
        }

        if (mHandler.hasMessages(WHAT_FINISH_ACTIVITY)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPlayerFullscreenMode() {
        Log.enter(TAG, "isPlayerFullscreenMode", "");
        // Fullscreen here means only that no external-view fragment is present; the player's
        // layout params are not consulted.
        return getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_EXTERNAL_VIEW) == null;
    }

    @Override
    public void togglePlayerFullscreen(boolean newIsFullscreenMode) {
        Log.enter(TAG, "togglePlayerFullscreen", "");
        if (newIsFullscreenMode) {
            makePlayerFullscreen();
        } else {
            makePlayerCollapse();
        }
    }

    @Override
    public void showExternalView(String url) {
        Log.enter(TAG, "showExternalView", "");
        final FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG_FRAGMENT_EXTERNAL_VIEW);
        if (fragment != null && fragment.getArguments() != null && fragment.getArguments().getString("_url").equals(url)) {
            // 新しいViewは同じURLのViewなので改めて開く必要はない
            Log.d(TAG, "Argument to launch external view is same with old argument");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("_url", url);
        FragmentTransaction ft = fm.beginTransaction();
        MoviePlayerExternalViewFragment externalViewFragment = new MoviePlayerExternalViewFragment();
        externalViewFragment.setArguments(bundle);
        ft.replace(R.id.frame_external_view_fragment, externalViewFragment, TAG_FRAGMENT_EXTERNAL_VIEW);
        // Resizes the player container to 16:9 by display width so the external-view frame gets
        // the rest of the screen.
        calculateFragmentSizeFromDisplay();
        ft.commit();
    }

    /**
     * The player container is set to MATCH_PARENT in both directions; the fragment in the
     * external-view frame is hidden with INVISIBLE, so it is kept rather than removed.
     */
    private void makePlayerFullscreen() {
        final View playerView = findViewById(R.id.frame_movie_player_fragment);
        final ViewGroup.LayoutParams adFragmentLayoutParam = playerView.getLayoutParams();
        adFragmentLayoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        adFragmentLayoutParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
        playerView.setLayoutParams(adFragmentLayoutParam);
        Fragment adsFragment = getSupportFragmentManager().findFragmentById(R.id.frame_external_view_fragment);
        if (adsFragment != null) {
            adsFragment.getView().setVisibility(View.INVISIBLE);
        }
    }

/**
 * Undoes makePlayerFullscreen: the player goes back to its 16:9 height and the external-view
 * fragment is shown again.
 */
private void makePlayerCollapse() {
        calculateFragmentSizeFromDisplay();
        Fragment adsFragment = getSupportFragmentManager().findFragmentById(R.id.frame_external_view_fragment);
        if (adsFragment != null) {
            adsFragment.getView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * The height is derived from the display width, not the container width, and the
     * multiplication happens before integer division; for example 1080 px wide gives 1080*9/16 =
     * 607 and 720 px gives 405.
     */
    private void calculateFragmentSizeFromDisplay() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        final View playerView = findViewById(R.id.frame_movie_player_fragment);
        final ViewGroup.LayoutParams playerFragmentLayoutParam = playerView.getLayoutParams();
        playerFragmentLayoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        playerFragmentLayoutParam.height = metrics.widthPixels * 9 / 16;
        playerView.setLayoutParams(playerFragmentLayoutParam);
    }

    /**
     * Notifies every live, attached and not-removing BackButtonListener in attach order; none of
     * them can stop the others from being called, and the activity itself takes no back action
     * here, so the listeners decide what happens.
     */
    private void notifyBackButtonClicked() {
        if (mAttachedFragment.isEmpty()) {
            return;
        }
        for (WeakReference<Fragment> ref : mAttachedFragment) {
            Fragment target = ref.get();
            if (target == null) {
                continue;
            }
            if (target.isDetached() || target.isRemoving()) {
                continue;
            }
            if (target instanceof BackButtonListener) {
                BackButtonListener listener = (BackButtonListener)target;
                listener.onBackButtonClicked();
            }
        }
    }

    /**
     * Null until initializeFragments has run.
     */
    @Override
    public AdClientInterface getAdClient() {
        Log.enter(TAG, "getAdClient", "");
        return mAdClient;
    }

    @Override
    public CompanionAdsControllerInterface getCompanionAdsController() {
        Log.enter(TAG, "getCompanionAdsController", "");
        return mCompanionAdsController;
    }

    /**
     * Answers ad SDK queries from live state: the player accessor for ad playback details and the
     * start param, RemoteEnv and the loader result for the ID.
     */
    final private IAdvertisingInfo mAdvertisingInfo = new IAdvertisingInfo() {
        // Filled lazily from preferences on the first request in local-ID mode, then reused for
        // the life of this activity.
        String mLocalGeneratedId;

        @Override
        public String getAdvertiseAssetUrl() {
            Log.enter(TAG, "getAdvertiseAssetUrl", "");
            // An asset URL is returned only while an advertisement is playing; otherwise, or
            // before the player exists, the result is null.
            if (mMoviePlayerAccessor == null) {
                return null;
            }
            if (! mMoviePlayerAccessor.isPlayingAdvertise()) {
                return null;
            }
            return mMoviePlayerAccessor.getAssetUrl();
        }

        @Override
        public int getAdvertiseVideoPosition() {
            // Mirrors getAdvertiseAssetUrl: the position is 0 unless an advertisement is playing.
            if (mMoviePlayerAccessor == null) {
                return 0;
            }
            if (! mMoviePlayerAccessor.isPlayingAdvertise()) {
                return 0;
            }
            return mMoviePlayerAccessor.getCurrentPosition();
        }

        @Override
        public int getLastError() {
            Log.enter(TAG, "getLastError", "");
            // Always reports 0; no error is ever tracked.
            return 0;
        }

        // Order of precedence: a non-empty device id from the start param, then the Play services
        // ID when RemoteEnv allows it, and otherwise a persisted local UUID. This assumes
        // mAppStartParam is set.
        @Override
        public String getAdvertisingId() {
            Log.enter(TAG, "getAdvertisingId", "");
            if (! TextUtils.isEmpty(mAppStartParam.getDeviceId())) {
                // デバイスIDを上書きできる仕組み
                return mAppStartParam.getDeviceId();
            }
            // RemoteEnv.isAllowAdvertisingId is read again here, so if it becomes true after
            // onCreate skipped the loader, mGoogleServiceAdvertisingInfo is still null and null is
            // returned.
            if (RemoteEnv.isAllowAdvertisingId()) {
                if (mGoogleServiceAdvertisingInfo == null) {
                    return null;
                }
                // When limit-ad-tracking is on, no ID is returned at all rather than the local
                // UUID.
                if (mGoogleServiceAdvertisingInfo.isLimitAdTrackingEnabled()) {
                    return null;
                }
                return mGoogleServiceAdvertisingInfo.getAdvertisingId();
            } else {
                if (TextUtils.isEmpty(mLocalGeneratedId)) {
                    mLocalGeneratedId = syncLocalGeneratedId();
                }
                return mLocalGeneratedId;
            }
        }
    };

    @Override
    public IAdvertisingInfo getAdvertisingInfo() {
        Log.enter(TAG, "getAdvertisingInfo", "");
        return mAdvertisingInfo;
    }

    /**
     * Synchronized on the activity so that two concurrent first calls cannot create two different
     * UUIDs. A stored empty string counts as missing; commit writes synchronously, so the new ID
     * is saved before it is returned.
     */
    private synchronized String syncLocalGeneratedId() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        String localGeneratedId = pref.getString(LOCAL_GENERATED_ADVERTISING_ID, "");
        if (TextUtils.isEmpty(localGeneratedId)) {
            localGeneratedId = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(LOCAL_GENERATED_ADVERTISING_ID, localGeneratedId);
            editor.commit();
        }
        return localGeneratedId;
    }

    @Override
    public boolean startActivityWithPrivateAction(String intent) {
        Log.enter(TAG, "startActivityWithPrivateAction", "");
        return startActivityWithPrivateAction(intent, null);
    }

    @Override
    public boolean startActivityWithPrivateAction(String action, Bundle bundle) {
        Log.enter(TAG, "startActivityWithPrivateAction", "action=" + action);
        if (TextUtils.isEmpty(action)) {
            return false;
        }
        Intent intent = new Intent(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // パーミッションチェック
        PackageManager pm = getPackageManager();
        ComponentName component = intent.resolveActivity(pm);
        if (component == null) {
            return false;
        }
        // サービスやサードパーティーなどに勝手にプライベートインテントが利用されないようにパーミッションのチェックを行う.
        boolean checkPerm = true;
        final String perm = ResourceUtils.getString(mContext, "perm_name_receive_intent");
        // When the permission resource is empty, the permission check is skipped and the intent is
        // started for any resolved activity.
        if (! TextUtils.isEmpty(perm)) {
            int r = pm.checkPermission(perm, component.getPackageName());
            if (r == PackageManager.PERMISSION_DENIED) {
                checkPerm = false;
                Log.w(TAG, "Not granted receiving intent: intent=" + intent + ", component=" + component);
            }
        }
        if (checkPerm) {
            try {
                startActivity(intent);
                return true;
            } catch (ActivityNotFoundException ex) {
                Log.w(TAG, "Could not start activity: " + intent);
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean startServiceWithPrivateIntent(String action) {
        Log.enter(TAG, "startServiceWithPrivateIntent", "");
        return false;
    }

    @Override
    public boolean startServiceWithPrivateIntent(String action, Bundle extras) {
        Log.enter(TAG, "startServiceWithPrivateIntent", "");
        return false;
    }

    /**
     * With needSessionRenew false this does nothing. With true it tries to launch the
     * renew-session action named by a resource, and an empty name means no launch.
     */
    private void handleAuthFailed(boolean needSessionRenew) {
        if (needSessionRenew) {
            String action = null;
            if (this instanceof PrivateIntentHandleContext) {
                action = ResourceUtils.getString(mContext, "ulizaplayer.intent.ACTION_ATTEMPT_RENEW_SESSION");
                if (! TextUtils.isEmpty(action)) {
                    startActivityWithPrivateAction(action);
                }
            }
            // Whether or not a renewal started, the player is not built, so the caller gets the result.
            setResult(ACTIVITY_RESULT_UNAUTHORIZED_ERROR);
            finish();
        }
    }

    /**
     * Passes each message to the activity held by WeakReferenceHandler, so pending messages do not
     * keep the activity itself reachable.
     */
    private static class MyHandler extends WeakReferenceHandler<MovieActivity> {
        public MyHandler(MovieActivity outer) {
            super(outer);
        }
        @Override
        protected void handleMessage(Message msg, MovieActivity outer) {
            outer.handleMessage(msg);
        }
    }

    //*** start ***//
    // リモート設定読み込み処理
    private final LoaderManager.LoaderCallbacks<RemoteEnvLoader.Result> mRemoteEnvLoaderCb = new LoaderManager.LoaderCallbacks<RemoteEnvLoader.Result>() {
        @Override
        public Loader<RemoteEnvLoader.Result> onCreateLoader(int id, Bundle args) {
            Log.enter(TAG, "onCreateLoader", "Loader<RemoteEnvLoader.Result>");
            // A non-empty jpath in the start param overrides the default environment API path.
            final String jpath = (mAppStartParam != null
                    && ! TextUtils.isEmpty(mAppStartParam.getJpath()))
                    ? mAppStartParam.getJpath()
                    : RemoteEnv.getEnvironmentApi();
            return new RemoteEnvLoader(mContext, jpath);
        }
        @Override
        public void onLoadFinished(Loader<RemoteEnvLoader.Result> loader, RemoteEnvLoader.Result result) {
            Log.enter(TAG, "onLoadFinished", "Loader<RemoteEnvLoader.Result>");
            // 認証エラー
            if (result.status == 1002) {
                handleAuthFailed(true);
                return;
            }
            // Once the result has been used, the loader is destroyed before the next step starts.
            getSupportLoaderManager().destroyLoader(LOADER_ID_REMOTE_ENV_LOADER);
            postProcessUpdateRemoteEnv();
        }

        @Override
        public void onLoaderReset(Loader<RemoteEnvLoader.Result> loader) {
            Log.enter(TAG, "onLoaderReset", "Loader<RemoteEnvLoader.Result>");
        }
    };

    /**
     * The restart is posted so that it runs after the current callback has returned, for example
     * after the advertising loader's onLoadFinished has destroyed its own loader.
     */
    protected void startUpdateRemoteEnv() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getSupportLoaderManager().restartLoader(LOADER_ID_REMOTE_ENV_LOADER, null, mRemoteEnvLoaderCb);
            }
        });
    }

    /**
     * Skips everything if a finish is already pending; otherwise reconnects any available Cast
     * session and then builds the fragments on a later turn of the main loop.
     */
    protected void postProcessUpdateRemoteEnv() {
        Log.enter(TAG, "postProcessUpdateRemoteEnv", "");
        if (isFinishing()) {
            return; // 既に処理する必要なし
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Castセッションの準備ができたなら即再開する
                final VideoCastManager castManager = CastManagerWrapper.getCastManager(getApplicationContext());
                if (castManager != null) {
                    castManager.reconnectSessionIfPossible();
                }
                initializeFragments();
            }
        });
    }
    //***  end  ***//

    //*** start ***//
    // Google PlayServiceによる広告ID取得用。非同期で取得しておいて、必要なときに利用する
    private LoaderManager.LoaderCallbacks<GoogleServiceAdvertisingInfo> mAdvertisingInfoLoaderCb
            = new LoaderManager.LoaderCallbacks<GoogleServiceAdvertisingInfo>() {
        @Override
        public Loader<GoogleServiceAdvertisingInfo> onCreateLoader(int id, Bundle args) {
            Log.enter(TAG, "onCreateLoader", "Loader<GoogleServiceAdvertisingInfo>");
            return new AdvertisingInfoLoader(mContext);
        }

        // The advertising loader is destroyed, its result (which may be null) is stored for
        // getAdvertisingId, and the chain moves on to the remote-env step.
        @Override
        public void onLoadFinished(Loader<GoogleServiceAdvertisingInfo> loader, GoogleServiceAdvertisingInfo info) {
            Log.enter(TAG, "onLoadFinished", "Loader<GoogleServiceAdvertisingInfo>");
            getSupportLoaderManager().destroyLoader(LOADER_ID_ADVERTISING_INFO_LOADER);
            mGoogleServiceAdvertisingInfo = info;
            startUpdateRemoteEnv();
        }

        @Override
        public void onLoaderReset(Loader<GoogleServiceAdvertisingInfo> loader) {
            Log.enter(TAG, "onLoaderReset", "Loader<GoogleServiceAdvertisingInfo>");
            // 何もしない
        }
    };
    //***  end  ***//
}

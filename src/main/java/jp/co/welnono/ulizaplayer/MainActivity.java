/*
 * Hosts the app's navigation drawer and a single content frame that shows a browser, movie-list or
 * settings fragment. Startup posts a handler message that runs the remote-environment loader
 * behind a progress dialog. When that load finishes, the activity sets up casting, then opens
 * either the login page or the home page, unless an intent has already put a browser page in
 * place. Drawer clicks, new intents and loader results all go through the shared Handler, so
 * fragment switches run on the next turn of the main loop. Each time a cast device is selected,
 * the cast receiver config is downloaded again and sent once the cast application connects.
 */
package jp.co.welnono.ulizaplayer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastDevice;
import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumerImpl;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.welnono.ulizaplayer.cast.CastManagerWrapper;
import jp.co.welnono.ulizaplayer.drm.widevine.WidevineApplication;
import jp.co.welnono.ulizaplayer.drm.widevine.WidevineController;
import jp.co.welnono.ulizaplayer.drm.widevine.WidevineSettings;
import jp.co.welnono.ulizaplayer.loader.JsonLoader;
import jp.co.welnono.ulizaplayer.loader.RemoteEnvLoader;
import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.sidemenu.SidemenuArrayAdapter;
import jp.co.welnono.ulizaplayer.sidemenu.SidemenuItem;
import jp.co.welnono.ulizaplayer.sidemenu.SidemenuItemInterface;
import jp.co.welnono.ulizaplayer.sidemenu.SidemenuLoader;
import jp.co.welnono.ulizaplayer.utility.AlertDialogFragment;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.ResourceUtils;
import jp.co.welnono.ulizaplayer.utility.UiManagerHelper;
import jp.co.welnono.ulizaplayer.utility.WeakReferenceHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity
                          implements AlertDialogFragment.Listener,
                                     AlertDialogControlInterface {
    private static final String TAG = MainActivity.class.getSimpleName();

    private ListView mSidemenuList;
    private SidemenuArrayAdapter mSidemenuArrayAdapter;
    private ActionBarDrawerToggle mSidemenuToggle;
    private DrawerLayout mDrawerLayout;
    /**
     * Action bar title taken from the last checked drawer item; it keeps its old value when that
     * item has an empty title.
     */
    protected String mTitle;

    private static final String FRAGMENT_TAG_ALERT_DIALOG = "AlertDialog";
    public static final String FRAGMENT_TAG_BROWSER = "home";
    public static final String FRAGMENT_TAG_MOVIE_LIST = "movielist";
    public static final String FRAGMENT_TAG_SETTINGS = "setting";
    /**
     * Every deferred action goes through this handler, including fragment switches, loader starts
     * and dialog dismissal; it is created in onCreate before any message is sent.
     */
    private Handler mHandler;
    protected static final String KEY_CASTRECEIVERCONFIG_URL = "cast_receiver_config_url";
    public static final String KEY_FRAGMENT_TAG = "show_fragment";
    private Context mContext;
    /**
     * Stays null until the environment load finishes and setupCastManagerIfPossible runs; the
     * lifecycle methods check it before touching the UI counter.
     */
    private VideoCastManager mCastManager;
    /**
     * A new receiver is created and registered in every onStart and unregistered in onStop, so the
     * calls always come in matched pairs.
     */
    private BroadcastReceiver mDlContentRemoveNotificationReceiver;

    /**
     * Loader IDs must differ because both loaders share this activity's LoaderManager, and each is
     * destroyed by its own ID when it finishes.
     */
    private static final int LOADER_ID_ACQUIRE_REMOTE_ENV = 0x0000000A;
    private static final int LOADER_ID_CAST_RECEIVER_CONFIG_LOADER = 0x00000064;

    /**
     * Drawer URL that selectSidemenuItem takes apart: "show_fragment:movielist" starts with
     * KEY_FRAGMENT_TAG, and the text after the colon is the fragment tag.
     */
    private static final String URL_MOVIE_LIST = String.format("%s:%s",
                                            KEY_FRAGMENT_TAG, FRAGMENT_TAG_MOVIE_LIST);
    private static final String URL_SETTINGS = String.format("%s:%s",
                                                KEY_FRAGMENT_TAG, FRAGMENT_TAG_SETTINGS);

    private static final String KEY_WEBVIEW_TAG = "webview";
    /**
     * Pseudo URLs in the form "webview:homepage" and "webview:login"; openPageWithWebviewTag
     * resolves them to the real addresses held in RemoteEnv.
     */
    private static final String WEBVIEW_URL_HOMEPAGE
        = String.format("%s:%s", KEY_WEBVIEW_TAG, "homepage");
    private static final String WEBVIEW_URL_LOGINPAGE
        = String.format("%s:%s", KEY_WEBVIEW_TAG, "login");

    // Current selected menu index of the sidebar
    private int mLastSelectedMenu;

    // Handler message codes
    private static final int ACTION_START_FRAGMENT = 1;
    private static final int ACTION_SELECT_SIDEMENU = 2;
    private static final int ACTION_SHOW_CONTENT = 1000;
    private static final int ACTION_OPEN_LOGIN_PAGE = 2000;
    /**
     * These codes are mixed decimal and hex values, and handleMessage tells them apart only by
     * value, so any new code must not repeat one of them.
     */
    private static final int ACTION_START_ENV_LOADER = 0x00000010;
    private static final int ACTION_SHOW_ALERT_DIALOG = 0x00000008;

    /**
     * Passes each message to the activity's own handleMessage, so all dispatch logic stays in one
     * switch.
     */
    private static class MyHandler extends WeakReferenceHandler<MainActivity> {
        public MyHandler(MainActivity uiThread) {
            super(uiThread);
        }
        @Override
        protected void handleMessage(Message msg, MainActivity uiThread) {
            uiThread.handleMessage(msg);
        }
    }

    /**
     * Every browser page opens in a new BrowserFragment that gets the URL under the key "_url". It
     * uses the FRAGMENT_TAG_BROWSER tag, which the environment loader checks to see whether a page
     * is already showing.
     */
    protected void openPage(String url) {
        // need to pass argument to fragment
        Bundle arg = new Bundle();
        arg.putString("_url", url);
        BrowserFragment fragment = new BrowserFragment();
        fragment.setArguments(arg);

        // This is a replace without addToBackStack, so moving between pages adds no entry for
        // onBackPressed to pop.
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.content_frame, fragment, FRAGMENT_TAG_BROWSER)
            .commit();
    }

    private void openPageWithWebviewTag(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Any other "webview:" value is only logged, and the content frame stays as it is.
        if (WEBVIEW_URL_HOMEPAGE.equals(url)) {
            openHomePage();
        }
        else if (WEBVIEW_URL_LOGINPAGE.equals(url)) {
            openLoginPage();
        }
        else {
            Log.w(TAG, "Unknown webview url: " + url);
        }
    }

    private void openLoginPage() {
        Log.enter(TAG, "openLoginPage", "");
        // With no login URL configured, nothing happens: no toast appears and no page opens.
        if (!TextUtils.isEmpty(RemoteEnv.getLoginPageUrl())) {
            Toast.makeText(mContext, R.string.msg_please_login_first, Toast.LENGTH_LONG).show();
            openPage(RemoteEnv.getLoginPageUrl());
        }
    }

    private void openHomePage() {
        if (!TextUtils.isEmpty(RemoteEnv.getHomePageUrl())) {
            openPage(RemoteEnv.getHomePageUrl());
        }
    }

    private AdapterView.OnItemClickListener mDrawerClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Log.enter(TAG, "onItemClick", "position=" + position);
            selectSidemenuItem(position);
        }
    };

    /**
     * A known tag always gets a new fragment instance that replaces whatever fills content_frame.
     * An unknown tag returns before a transaction starts, so the current screen stays. Called from
     * handleMessage, where msg.getData() gives a Bundle even when none was set.
     */
    protected void startFragment(String tag, Bundle argument) {
        Log.enter(TAG, "startFragment", "");
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (FRAGMENT_TAG_BROWSER.equals(tag)) {
            fragment = new BrowserFragment();
        }
        else if (FRAGMENT_TAG_MOVIE_LIST.equals(tag)) {
            fragment = new MovieListFragment();
        }
        else if (FRAGMENT_TAG_SETTINGS.equals(tag)) {
            fragment = new SettingsFragment();
        }
        else {
            Log.d(TAG, "Specified unknown tag=" + tag);
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Arguments are attached before commit so the new fragment can read them when it is
        // created.
        if (argument != null) {
            fragment.setArguments(argument);
        }
        transaction.replace(R.id.content_frame, fragment, tag).commit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.enter(TAG, "onCreate", "");
        super.onCreate(savedInstanceState);

        // portrait only unless running on a television
        if (UiManagerHelper.getUiMode(this) != UiManagerHelper.UiMode.TELEVISION) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_main);

        // The Play Services check depends only on the RemoteEnv flag; this runs before the
        // environment loader has started.
        if (RemoteEnv.isAllowGoogleCast()) {
            // ensure that the current device has the proper version of
            // google play services
            VideoCastManager.checkGooglePlayServices(this);
        }

        mContext = this;
        mHandler = new MyHandler(this);
        // The adapter starts empty and must exist before addDefaultMenuItem fills it below.
        mSidemenuArrayAdapter =
                new SidemenuArrayAdapter(this, new ArrayList<SidemenuItemInterface>());

        mDrawerLayout = (DrawerLayout) findViewById(R.id.container);
        mSidemenuList = (ListView) findViewById(R.id.left_drawer);

        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        // set a custom shadow that overlays the main content when the drawer
        // opens

        // set up the drawer's list view with items and click listener
        mSidemenuList.setAdapter(mSidemenuArrayAdapter);
        mSidemenuList.setOnItemClickListener(mDrawerClickListener);

        // enable ActionBar app icon to behave as action to toggle nav drawer
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // ActionBarDrawerToggle ties together the the proper interactions
        // between the sliding drawer and the action bar app icon
        mSidemenuToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View view) {
                updateTitleWithSelectedMenuItem();
            }
            @Override
            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }
        };
        mDrawerLayout.setDrawerListener(mSidemenuToggle);

        // The first drawer item, the home page, is treated as the selection before the user picks
        // anything.
        mLastSelectedMenu = 0;
        addDefaultMenuItem();

        Log.d(TAG, "ACTION_START_ENV_LOADER");
        // The loader start is queued rather than called directly, so openPageOnBrowserWithIntent
        // below runs first. If it opens a browser page, the loader's onLoadFinished finds that
        // fragment and skips the default content.
        mHandler.sendEmptyMessage(ACTION_START_ENV_LOADER);

        // Handling intent when activity is first created
        if (getIntent() != null) {
            openPageOnBrowserWithIntent(getIntent());
        }
    }

    /**
     * getCheckedItemPosition returns -1 when nothing is checked, so the bounds test skips the
     * title update. The options menu is still invalidated in every case.
     */
    private void updateTitleWithSelectedMenuItem() {
        int selectedItemPosition = mSidemenuList.getCheckedItemPosition();
        if (mSidemenuArrayAdapter.getCount() > selectedItemPosition && selectedItemPosition >= 0) {
            SidemenuItemInterface itemObj = mSidemenuArrayAdapter.getItem(selectedItemPosition);
            if (!TextUtils.isEmpty(itemObj.getTitle())) {
                mTitle = itemObj.getTitle();
            }
            setTitle(mTitle);
        }
        invalidateOptionsMenu(); //trigger drop-down menu initialization
    }

    @Override
    public void onBackPressed() {
        Log.enter(TAG, "onBackPressed", "");
        // Back presses go through four steps in order: close an open drawer, let the current
        // fragment handle back itself, pop the fragment back stack, and finally finish the
        // activity.
        if (mDrawerLayout != null && mSidemenuList != null &&
                mDrawerLayout.isDrawerOpen(mSidemenuList)) {
            mDrawerLayout.closeDrawer(mSidemenuList);
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.content_frame);
        // Only fragments that implement BackActionInterface are asked. When canBack is true,
        // doBack is called and the press is used up.
        if (fragment instanceof BackActionInterface) {
            boolean canGoBack = ((BackActionInterface) fragment).canBack();
            if (fragment != null && canGoBack) {
                Log.d(TAG, "Fragment(" + fragment.getTag() + ") can go back");
                ((BackActionInterface) fragment).doBack();
                return;
            }
        }

        if (fragmentManager.getBackStackEntryCount() > 0) {
            Log.d(TAG, "Pop the previous fragment");
            fragmentManager.popBackStack();
            return;
        }

        Log.d(TAG, "No stacked fragment was found, Activity will be finished");
        finish();
    }

    @Override
    protected void onResume() {
        Log.enter(TAG, "onResume", "");
        super.onResume();
        // Matches decrementUiCounter in onPause. If the manager is set up later in
        // setupCastManagerIfPossible, that code does its own first increment.
        if (mCastManager != null) {
            mCastManager.reconnectSessionIfPossible();
            mCastManager.incrementUiCounter();
        }
    }

    @Override
    protected void onPause() {
        Log.enter(TAG, "onPause", "");
        if (mCastManager != null) {
            mCastManager.decrementUiCounter();
        }
        super.onPause();
    }

    /**
     * A pending renew-session intent wins over everything else. Otherwise the home page opens only
     * when the content frame is still empty, so a page opened earlier is not replaced.
     */
    private void showContent() {
        Log.enter(TAG, "showContent", "");
        if (showContentWithIntent()) {
            return;
        }

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            openHomePage();
        }
    }

    private boolean showContentWithIntent() {
        // The action is compared with a string resource looked up by name through ResourceUtils. A
        // mismatch or a missing action gives false and nothing happens.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getAction())
                    && getIntent().getAction().equals(ResourceUtils.getString(mContext, "ulizaplayer.intent.ACTION_ATTEMPT_RENEW_SESSION"))) {
            // Clear the intent so that the login page is opened only once
            setIntent(null);
            openLoginPage();
            return true;
        }
        return false;
    }

    @Override
    protected void onStart() {
        Log.enter(TAG, "onStart", "");
        super.onStart();
        // Remove the Widevine rights when a downloaded content is removed
        mDlContentRemoveNotificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.enter(TAG, "onReceive", "");
                // The broadcast carries the removed file's path in "_file_path"; a missing or
                // empty path is ignored.
                String extraPath = intent.getStringExtra("_file_path");
                if (TextUtils.isEmpty(extraPath)) {
                    return;
                }

                Log.d(TAG, "Notified removing download content: " + extraPath);
                // Only files ending in .wvm, in any letter case, have Widevine rights removed.
                // Before removal, the AppSettings save-path prefix in the path is swapped for the
                // corrected save path.
                if (extraPath.toLowerCase().endsWith(".wvm")) {
                    WidevineController controller = getWidevineController();
                    if (controller != null) {
                        controller.removeRights(extraPath.replace(AppSettings.getSavePath(),
                                                                  AppSettings.getCorrectSavePath()));
                        // A new controller is set up for each removal and released right after, so
                        // none is held between broadcasts.
                        controller.release();
                    }
                }
            }
        };
        registerReceiver(mDlContentRemoveNotificationReceiver,
                         new IntentFilter("jp.co.welnono.ulizaplayer.action.DOWNLOAD_CONTENT_REMOVED"));
    }

    /**
     * Returns null, after logging an error, when the application object is not a
     * WidevineApplication, and callers must check for that. Otherwise it reinitializes the
     * controller and sets the DRM server URL and portal key currently held in RemoteEnv.
     */
    private WidevineController getWidevineController() {
        WidevineController controller = null;
        if (mContext.getApplicationContext() instanceof WidevineApplication) {
            controller =
                ((WidevineApplication) mContext.getApplicationContext()).initialize();
            controller.setWidevineSettings(new WidevineSettings.Builder(mContext)
                    .setMimeType("video/wvm")
                    .setDrmServerUri(RemoteEnv.getWvDrmServerUrl())
                    .setPortal(RemoteEnv.getWvPortalKey())
                    .build());
        }
        else {
            Log.e(TAG, "Unexpected application context");
        }
        return controller;
    }

    @Override
    protected void onStop() {
        Log.enter(TAG, "onStop", "");
        // The dismissal is posted to the handler, so it runs after any pending work; unregistering
        // here pairs with the registration in onStart.
        hideProgressDialog();
        unregisterReceiver(mDlContentRemoveNotificationReceiver);
        super.onStop();
    }

    @Override
    public void onPositiveClick(String tag) {
        Log.enter(TAG, "onPositiveClick", null);
    }

    @Override
    public void onNegativeClick(String tag) {
        Log.enter(TAG, "onNegativeClick", "tag=" + tag);
        // A negative answer is treated as a failed connection: the progress dialog is dismissed
        // and a network error toast is shown.
        hideProgressDialog();
        Toast.makeText(this, getString(R.string.msg_network_connection_error), Toast.LENGTH_LONG)
             .show();
    }

    @Override
    public void onCancel(String tag) {
        Log.enter(TAG, "onCancel", null);
    }

    /**
     * Runs on the handler after the environment load finishes. The manager is stored and then
     * given the UI counter increment and the consumer that reacts to device selection and
     * connection.
     */
    private void setupCastManagerIfPossible() {
        Log.enter(TAG, "setupCastManagerIfPossible", "");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCastManager = CastManagerWrapper.getCastManager(getApplicationContext());
                if (mCastManager != null) {
                    Log.d(TAG, "initialized Cast Manager");
                    mCastManager.reconnectSessionIfPossible();
                    mCastManager.incrementUiCounter();
                    mCastManager.addVideoCastConsumer(mCastConsumer);
                }
            }
        });
    }

    private final VideoCastConsumerImpl mCastConsumer
        = new VideoCastConsumerImpl() {

            @Override
            public void onDeviceSelected(CastDevice device) {
                Log.enter(TAG, "onDeviceSelected", "device=" + device);
                if (device == null) {
                    return;
                }
                mCastReceiverConfig = null;
                // startDownload to obtain latest config from the server
                startDownloadReceiverConfig();
            }

            @Override
            public void onApplicationConnected(ApplicationMetadata appMetadata, String sessionId,
                    boolean wasLaunched) {
                Log.enter(TAG, "onApplicationConnected", "wasLaunched=" + wasLaunched);
                sendCastReceiverConfig();
            }
        };

    /**
     * restartLoader, rather than initLoader, makes each device selection fetch again even if an
     * earlier loader with this ID finished.
     */
    private void startDownloadReceiverConfig() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getSupportLoaderManager()
                    .restartLoader(LOADER_ID_CAST_RECEIVER_CONFIG_LOADER, null,
                                   mCastReceiverConfigLoader);
            }
        });
    }

    /**
     * The JSON text sent to the cast receiver. It is null after a device is selected until the
     * download or the local fallback fills it.
     */
    private String mCastReceiverConfig;
    private final LoaderManager.LoaderCallbacks<JsonLoader.Result> mCastReceiverConfigLoader
        = new LoaderManager.LoaderCallbacks<JsonLoader.Result>() {
            @Override
            public Loader<JsonLoader.Result> onCreateLoader(int arg0, Bundle arg1) {
                Log.enter(TAG, "onCreateLoader", "");
                // The loader fetches the config from the address that
                // RemoteEnv.getCastReceiverConfig returns.
                return new JsonLoader(MainActivity.this, RemoteEnv.getCastReceiverConfig());
            }
            @Override
            public void onLoadFinished(Loader<JsonLoader.Result> loader,
                    JsonLoader.Result result) {
                Log.enter(TAG, "onLoadFinished", "jsonString=" + result.jsonString);
                // The loader is destroyed at once, so a later restartLoader always creates a fresh
                // JsonLoader.
                getSupportLoaderManager().destroyLoader(LOADER_ID_CAST_RECEIVER_CONFIG_LOADER);
                // A download is used only if it gave text and loaderError is 0. On failure, a
                // config that is still empty falls back to the bundled "cast_receiver_config"
                // JSON, while a value that is already set is kept.
                if (!TextUtils.isEmpty(result.jsonString)
                        && result.loaderError == 0) {
                    mCastReceiverConfig = result.jsonString;
                }
                else if (TextUtils.isEmpty(mCastReceiverConfig)) {
                    JSONObject config =
                            ResourceUtils.loadJsonObjFromLocal(MainActivity.this, "cast_receiver_config");
                    if (config != null) {
                        mCastReceiverConfig = config.toString();
                    }
                }
                sendCastReceiverConfig();
            }
            @Override
            public void onLoaderReset(Loader<JsonLoader.Result> loader) {
                Log.enter(TAG, "onLoaderReset", "");
            }
    };

    /**
     * Clears the adapter first so repeated calls never duplicate entries. The resulting order is
     * Home, then the items from the local "sidemenu" resource, then Download (left out when
     * streaming-only), then Settings.
     */
    private void addDefaultMenuItem() {
        Log.enter(TAG, "addDefaultMenuItem", "");
        mSidemenuArrayAdapter.clear();

        // Add "Home Page" Menu Item
        mSidemenuArrayAdapter.add(new SidemenuItem.Builder()
                .setThumbnailAlias(getString(R.string.sidemenu_thumbnail_home))
                .setDisplayName(getString(R.string.sidemenu_homepage_display_name))
                .setTitle(getString(R.string.sidemenu_homepage_title_actionbar))
                .setUrl(WEBVIEW_URL_HOMEPAGE)
                .create());
        loadMenuItemFromLocal();

        if (!RemoteEnv.isStreamingOnly()) {
            mSidemenuArrayAdapter.add(new SidemenuItem.Builder()
                    .setThumbnailAlias(getString(R.string.sidemenu_thumbnail_download))
                    .setDisplayName(getString(R.string.sidemenu_download_display_name))
                    .setTitle(getString(R.string.sidemenu_download_title_actionbar))
                    .setUrl(URL_MOVIE_LIST)
                    .create());
        }

        mSidemenuArrayAdapter.add(new SidemenuItem.Builder()
                .setThumbnailAlias(getString(R.string.sidemenu_thumbnail_settings))
                .setDisplayName(getString(R.string.sidemenu_settings_display_name))
                .setTitle(getString(R.string.sidemenu_settings_title_actionbar))
                .setUrl(URL_SETTINGS)
                .create());

        mSidemenuArrayAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the raw "sidemenu" resource into a growing buffer, then parses it as JSON into drawer
     * items. Read errors, empty data and parse errors are logged and add nothing.
     */
    private void loadMenuItemFromLocal() {
        ByteBuffer buffer = ByteBuffer.allocate(1024 * 10);
        byte[] readData = new byte[1024];
        InputStream is = null;
        try {
            is = ResourceUtils.openInputStreamFromRawResource(mContext, "sidemenu");
            if (is != null) {
                int read;
                while ((read = is.read(readData)) != -1) {
                    // The buffer grows to twice its capacity plus the chunk size. For example,
                    // with a capacity of 10240, 500 bytes free and a 1024-byte read, the new
                    // buffer holds 21504 bytes and the old contents are copied into it after flip.
                    if (buffer.remaining() < read) {
                        ByteBuffer larger = ByteBuffer.allocate(buffer.capacity() * 2 + read);
                        buffer.flip();
                        larger.put(buffer);
                        buffer = larger;
                    }
                    buffer.put(readData, 0, read);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "Could not read file", e);
            return;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // Do nothing
                }
            }
        }

        if (buffer.position() == 0) {
            Log.e(TAG, "No data was obtained from file");
            return;
        }

        try {
            List<SidemenuItemInterface> items
                = new ArrayList<SidemenuItemInterface>();
            // The byte array is cut to position() so the parser never sees the unused zero bytes
            // at the end of the buffer.
            SidemenuLoader.parseSidemenuItem(this, items,
                    Arrays.copyOf(buffer.array(), buffer.position()));
            // Items are added only after parsing completes, so a JSONException partway through
            // adds none of them.
            if (items.size() > 0) {
                mSidemenuArrayAdapter.addAll(items);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Failed to parse JSON Data", e);
        }
    }

    protected void showProgressDialog() {
        new ProgressDialogFragment().show(getSupportFragmentManager(),
                ProgressDialogFragment.TAG);
    }

    /**
     * Dismissal is posted to the handler and uses dismissAllowingStateLoss, so it can also run
     * when state has already been saved, as it can be when called from onStop.
     */
    protected void hideProgressDialog() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.enter(TAG, "run", "");
                ProgressDialogFragment fragment = (ProgressDialogFragment)
                        getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.TAG);
                if (fragment != null) {
                    fragment.dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Must stay a public static class so the fragment manager can recreate it after a
     * configuration change.
     */
    public static class ProgressDialogFragment extends DialogFragment {
        public static final String TAG = ProgressDialogFragment.class.getSimpleName();
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Log.enter(TAG, "onCreateDialog", "");
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage(getString(R.string.progress_message));
            // Touching outside does not close the dialog; it goes away only when
            // hideProgressDialog finds it by TAG.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        Log.enter(TAG, "onPostCreate", "");
        super.onPostCreate(savedInstanceState);
        mSidemenuToggle.syncState(); // Sync the toggle state after onRestoreInstanceState has occurred
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.enter(TAG, "onConfigurationChanged", "");
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        mSidemenuToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.enter(TAG, "onOptionsItemSelected", "");
        // Handle action bar (if present)
        if (mSidemenuToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Positions outside the adapter are ignored. A valid item is routed by the prefix of its URL:
     * "show_fragment:" starts a fragment by its tag, "webview:" resolves a pseudo page, http and
     * https open directly, and anything else is logged. The item is then checked, the drawer
     * closed and the progress dialog dismissed.
     */
    private void selectSidemenuItem(int position) {
        Log.enter(TAG, "selectSidemenuItem", "position=" + position);
        if (mSidemenuList.getCount() > position && position >= 0) {
            // Selected item
            SidemenuItemInterface selectedItem = mSidemenuArrayAdapter.getItem(position);
            String url = selectedItem.getUrl();
            if (url != null && !TextUtils.isEmpty(url)) {
                if (url.startsWith(KEY_FRAGMENT_TAG)) {
                    // For "show_fragment:setting", the prefix "show_fragment:" is 14 characters
                    // long, so the tag becomes "setting", which startFragment maps to
                    // SettingsFragment.
                    String fragmentTag = url.substring((KEY_FRAGMENT_TAG + ":").length());
                    Log.d(TAG, "ACTION_START_FRAGMENT");
                    // The fragment switch is posted rather than run directly, so it happens after
                    // the drawer has started closing.
                    mHandler.obtainMessage(ACTION_START_FRAGMENT, fragmentTag).sendToTarget();
                }
                else if (url.startsWith(KEY_WEBVIEW_TAG)) {
                    openPageWithWebviewTag(url);
                }
                else if (url.startsWith("http://") || url.startsWith("https://")) {
                    openPage(url);
                }
                else {
                    Log.w(TAG, "URL has Unknown Scheme: " + url);
                }
            }
            else {
                Log.e(TAG, "selected item position=" + position + ", but url is empty");
            }

            // Setting this position as checked
            mSidemenuList.setItemChecked(position, true);
            mDrawerLayout.closeDrawer(mSidemenuList);
            mSidemenuArrayAdapter.notifyDataSetChanged();
            mLastSelectedMenu = position;
            hideProgressDialog();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.enter(TAG, "onNewIntent", "intent=" + intent);
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }

        // A matching extended-scheme URI has already opened its page inside this call. Otherwise
        // the intent becomes the activity's current intent, so showContentWithIntent can read its
        // action, and is then passed to startTaskByIntent.
        if (openPageOnBrowserWithIntent(intent)) {
            return;
        }

        setIntent(intent);
        startTaskByIntent(AppStartParam.fromUri(intent.getData()));
    }

    private boolean openPageOnBrowserWithIntent(Intent intent) {
        Log.enter(TAG, "openPageOnBrowserWithIntent", "intent=" + intent);
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            if (TextUtils.isEmpty(uri.getScheme())) {
                return false;
            }

            String launchUriScheme = RemoteEnv.getLaunchUriScheme();
            if (TextUtils.isEmpty(launchUriScheme)) {
                return false;
            }
            String launchUriSchemeWithPlus = launchUriScheme + "+";

            if (!uri.getScheme().startsWith(launchUriSchemeWithPlus)) {
                Log.d(TAG, "Scheme is not extended: scheme=" + uri.getScheme());
                return false;
            }

            String extendScheme = uri.getScheme().substring((launchUriSchemeWithPlus).length());
            if ("http".equals(extendScheme) || "https".equals(extendScheme)) {
                // The title is cleared because the opened page does not match any drawer item.
                setTitle("");
                String url = uri.toString().substring(launchUriSchemeWithPlus.length());
                Log.d(TAG, "Open page with intent: URL=" + url);
                openPage(url);
            }
        }
        return false;
    }

    /**
     * The renew-session action is checked first and ends the method. Without a parameter, or in
     * playback mode, nothing is done here. In download mode the download service starts and the
     * movie list is shown.
     */
    private void startTaskByIntent(AppStartParam param) {
        Log.enter(TAG, "startTaskByIntent", "");
        if (showContentWithIntent()) {
            return;
        }

        if (param == null || param.isPlaybackMode()) {
            return;
        }

        if (param.getMode() == AppStartParam.Mode.DOWNLOAD) {
            DownloadService.startDownload(mContext, param.getWvstreamid(),
                                          param.getAssetPath());
            Log.d(TAG, "ACTION_START_FRAGMENT");
            // The movie list switch is queued on the handler and the download title is set at
            // once, before the new fragment is attached.
            mHandler.obtainMessage(ACTION_START_FRAGMENT, FRAGMENT_TAG_MOVIE_LIST).sendToTarget();
            setTitle(getString(R.string.sidemenu_download_title_actionbar));
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        Log.enter(TAG, "setTitle", "");
        getSupportActionBar().setTitle(title);
    }

    public CharSequence getTitleOnActionBar() {
        return getSupportActionBar().getTitle();
    }

    /**
     * Runs on the thread that owns mHandler. msg.obj must be a String tag for
     * ACTION_START_FRAGMENT, and arg1 is the drawer position for ACTION_SELECT_SIDEMENU.
     */
    protected void handleMessage(Message msg) {
        switch (msg.what) {
        case ACTION_START_FRAGMENT:
            Log.enter(TAG, "handleMessage", "ACTION_START_FRAGMENT");
            if (msg.obj != null && msg.obj instanceof String) {
                startFragment((String) msg.obj, msg.getData());
            }
            else {
                Log.d(TAG, "obj is unknown type");
            }
            break;
        case ACTION_SELECT_SIDEMENU:
            Log.enter(TAG, "handleMessage", "ACTION_SELECT_SIDEMENU");
            selectSidemenuItem(msg.arg1);
            break;
        case ACTION_SHOW_CONTENT:
            Log.enter(TAG, "handleMessage", "ACTION_SHOW_CONTENT");
            showContent();
            break;
        case ACTION_OPEN_LOGIN_PAGE:
            Log.enter(TAG, "handleMessage", "ACTION_OPEN_LOGIN_PAGE");
            openLoginPage();
            break;
        case ACTION_START_ENV_LOADER:
            Log.enter(TAG, "handleMessage", "ACTION_START_ENV_LOADER");
            restartEnvLoader();
            break;
        case ACTION_SHOW_ALERT_DIALOG:
            Log.enter(TAG, "handleMessage", "ACTION_SHOW_ALERT_DIALOG");
            // The dialog's content comes from the message's data bundle, under the tag
            // FRAGMENT_TAG_ALERT_DIALOG.
            AlertDialogFragment.show(getSupportFragmentManager(), FRAGMENT_TAG_ALERT_DIALOG,
                    msg.getData());
            break;
        default:
            break;
        }
    }

    /**
     * The progress dialog is shown before the load and dismissed in onLoadFinished. restartLoader
     * makes each request fetch the environment again.
     */
    private void restartEnvLoader() {
        Log.enter(TAG, "restartEnvLoader", "");
        showProgressDialog();
        getSupportLoaderManager().restartLoader(
                LOADER_ID_ACQUIRE_REMOTE_ENV, null, mRemoteEnvLoaderCb);
    }

    private LoaderManager.LoaderCallbacks<RemoteEnvLoader.Result> mRemoteEnvLoaderCb
        = new LoaderManager.LoaderCallbacks<RemoteEnvLoader.Result>() {

        @Override
        public Loader<RemoteEnvLoader.Result> onCreateLoader(int arg0, Bundle arg1) {
            Log.enter(TAG, "onCreateLoader", "");
            // The environment API address comes from RemoteEnv when the loader is created.
            return new RemoteEnvLoader(mContext, RemoteEnv.getEnvironmentApi());
        }

        @Override
        public void onLoadFinished(Loader<RemoteEnvLoader.Result> arg0,
                RemoteEnvLoader.Result ret) {
            Log.enter(TAG, "onLoadFinished", "");
            // The loader is destroyed at once so a later restartLoader starts a fresh load instead
            // of returning this result again.
            getSupportLoaderManager().destroyLoader(LOADER_ID_ACQUIRE_REMOTE_ENV);
            hideProgressDialog();
            // Cast setup waits for this point, after the environment load has finished.
            setupCastManagerIfPossible();

            Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_BROWSER);
            if (fragment != null) {
                // Already another page was requested
                Log.d(TAG, "Already another page has been loaded");
                return;
            }

            // A status of 1002 sends the user to the login page; any other status, failures
            // included, goes to the normal content path in showContent.
            if (ret.status == 1002) {
                Log.d(TAG, "ACTION_OPEN_LOGIN_PAGE");
                mHandler.sendEmptyMessage(ACTION_OPEN_LOGIN_PAGE);
            }
            else {
                Log.d(TAG, "ACTION_SHOW_CONTENT");
                mHandler.sendEmptyMessage(ACTION_SHOW_CONTENT);
            }
        }

        @Override
        public void onLoaderReset(Loader<RemoteEnvLoader.Result> arg0) {
            Log.enter(TAG, "onLoaderReset", "");
        }
    };

    @Override
    public void showAlertDialog(String title, String message, String labelPositive,
            String labelNegative) {
        Log.enter(TAG, "showAlertDialog", "");
    }

    @Override
    public boolean isShowingAlertDialog() {
        Log.enter(TAG, "isShowingAlertDialog", "");
        return false;
    }

    @Override
    public void dismissAlertDialogFragment() {
        Log.enter(TAG, "dismissAlertDialogFragment", "");
    }

    @Override
    protected void onDestroy() {
        Log.enter(TAG, "onDestroy", "");
        super.onDestroy();
        // The consumer is removed before the reference is cleared, so the cast manager does not
        // keep calling into a destroyed activity.
        if (mCastManager != null) {
            mCastManager.removeVideoCastConsumer(mCastConsumer);
            mCastManager = null;
        }
    }

    /**
     * Posted to the handler and sent only when a manager exists, it is connected, and a config is
     * present. Errors from sendDataMessage are caught and logged so that a failed send does not
     * crash the activity.
     */
    private void sendCastReceiverConfig() {
        Log.enter(TAG, "sendCastReceiverConfig", "");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCastManager != null && mCastManager.isConnected()) {
                    if (!TextUtils.isEmpty(mCastReceiverConfig)) {
                        try {
                            mCastManager.sendDataMessage(mCastReceiverConfig);
                        } catch (Exception e) {
                            Log.d(TAG, "Unable to send cast receiver config", e);
                        }
                    }
                    else {
                        Log.d(TAG, "Skip to send config since the config is empty");
                    }
                }
                else {
                    Log.d(TAG, "CastManager is not set or has not connected to cast device yet");
                }
            }
        });
    }

}

/*
 * Sets up the app process once per launch and then serves as a static hub for shared state and
 * helpers used across screens. onCreate runs the setup in a fixed order: crash reporting, a
 * one-time default owner record, the API service and preference stores, Repro with its push token,
 * fetching the tab settings, and ads. Its static fields (the instance, preferences, API service,
 * context and image cache) are only filled by onCreate, so the static getters rely on it having
 * run. The tracking methods add page and event strings to a locked queue, and several
 * lifecycle-named methods flush that queue to Repro.
 */
package com.nordatra.golf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.nordatra.golf.Fragments.CommonTab.CommonTabTitleGetter;
import com.nordatra.golf.Fragments.TVWebTab.TVWebTabTitleGetter;
import com.nordatra.golf.activity.club_set.ClubSetUtil;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.domain.GolfDayCourse;
import com.nordatra.golf.domain.UserClubSetInfo;
import com.nordatra.golf.downloader.ImageCache;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.pref.AppTopPreference;
import com.nordatra.golf.utils.EncryptUtil;
import com.nordatra.golf.utils.YgoLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.deploygate.sdk.DeployGate;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import io.repro.android.Repro;

import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import jp.co.welnono.ulizaplayer.drm.widevine.WidevineApplication;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONObject;

public class GolfApplication extends WidevineApplication {

    public static boolean letClub = true;
    private static final String TAG = "GolfApplication";

    private static final String DEFAULT_OWNER_NAME = "Me";
    public static final int REQUEST_CODE_OVERLAY = 123;

    public static Trace mInputScoreTrace;

    @Override
    public void onCreate() {
        super.onCreate();
        YgoString.init(GolfApplication.this);
        context = GolfApplication.this;
        FirebaseApp.initializeApp(getApplicationContext());

        DeployGate.install(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The guard makes the first-launch owner setup in initSettings run only once per process,
        // even if onCreate were entered again.
        if (mInstance == null) {
            mInstance = this;
            initSettings();
        }

        mInstance.getApplicationContext();

        imageCache = new ImageCache();

        //Crashlytcs
        FirebaseCrashlytics.getInstance().setCustomKey("Environment", Constant.CRASHLYTICS_ENIRONMENT);

        setupThirdPartyFrameworks();

        // This is written as true on every launch, not only the first one, so any screen that
        // clears it sees it set again after the next process start.
        prefs.edit().putBoolean(Constant.DISPLAY_SUBMENU_FIRST_TIME, true).commit();

        // An empty builder switches off all VM-level StrictMode checks and replaces any policy
        // that was set earlier.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        //Repro
        setupRepro(this);

        getWebViewSetting();
        YgoLog.e("GOLF_APPICATION_LOG", "ON CREATE");
        // The static context is reassigned here from the application object to its base context,
        // and Glide and the avatar update use this value.
        context = getBaseContext();

        //Ads initialize
        MobileAds.initialize(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        YgoLog.e( "Memory onLow");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        YgoLog.e( "Memory onTrim");

    }

    /**
     * Each call drops the reference to any earlier trace and creates and starts a fresh one under
     * the same name, so only the latest trace can be stopped by stopInputTrace.
     */
    public static void startInputTrace() {
        if (mInputScoreTrace != null)
            mInputScoreTrace = null;

        if (mInputScoreTrace == null){
            mInputScoreTrace = FirebasePerformance.getInstance().newTrace("Input_score_to_upload");
            mInputScoreTrace.start();
        }
    }

    /**
     * Does nothing when no trace was ever started; calling it twice on the same trace calls stop
     * twice on that trace.
     */
    public static void stopInputTrace() {
        if (mInputScoreTrace != null)
            mInputScoreTrace.stop();
    }

    /**
     * Fetches the common tab and TV web tab settings in two independent asynchronous requests and
     * saves each one as it arrives. A failure is ignored, so whatever AppTopPreference already
     * holds stays in use.
     */
    private void getWebViewSetting(){
        AppTopPreference appTopPreference = AppTopPreference.load(this);
        CommonTabTitleGetter commonTabTitleGetter = new CommonTabTitleGetter(new CommonTabTitleGetter.CommonListener() {
            @Override
            public void onSuccess(CommonTabTitleGetter.CommonTabProperty commonTabProperty) {
                appTopPreference.saveCommonSetting(commonTabProperty);
            }

            @Override
            public void onFailed() {

            }
        });
        commonTabTitleGetter.execute();
        TVWebTabTitleGetter tvWebTabTitleGetter = new TVWebTabTitleGetter(new TVWebTabTitleGetter.TiviWebTabListener() {
            @Override
            public void onSuccess(TVWebTabTitleGetter.TvWebTabProperty tvWebTabProperty) {
                appTopPreference.saveTiviSetting(tvWebTabProperty);
            }

            @Override
            public void onFailed() {

            }
        });
        tvWebTabTitleGetter.execute();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex has to be installed right after the base context is attached, before any class
        // from a secondary dex file is loaded.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Like the other static getters, this dereferences mInstance, so it can only be called after
     * onCreate has set it.
     */
    public static boolean isDebug() {
        return (mInstance.getResources().getBoolean(R.bool.is_debug));
    }

    public static String getYgoPackageName() {
        return mInstance.getPackageName();
    }

    /**
     * Both flavour checks compare the running package name against a fixed string, so exactly one
     * of them, or neither, is true for a given build.
     */
    public static boolean isPuma() {
        return mInstance.getPackageName().equals("com.nordatra.pumagolf");
    }

    public static boolean isPremium() {
        return mInstance.getPackageName().equals("com.nordatra.golf_charged");
    }

    /**
     * Maps the stored theme index to a colour: 0 pink, 1 orange, 2 green, 3 emerald, 4 blue, 5
     * purple, 6 gray. For example, a stored 4 returns puma_blue. A missing value defaults to 2
     * (green), and an index outside 0..6, a non-Puma build, or any exception all leave the
     * starting green.
     */
    public static int getPumaThemeColor(Context context){
        int pumaColor = context.getResources().getColor(R.color.puma_green);
        try{
            if (isPuma()){
                int currentTheme = context.getApplicationContext().getSharedPreferences("puma_skin_theme_sharereferences",Context.MODE_PRIVATE)
                        .getInt("puma_ygo_theme_index", 2);

                YgoLog.e(TAG, "current theme: "+currentTheme);

                if (currentTheme == 0) {
                    pumaColor = context.getResources().getColor(R.color.puma_pink);
                }else if (currentTheme == 1) {
                    pumaColor = context.getResources().getColor(R.color.puma_orange);
                }else if (currentTheme == 2) {
                    pumaColor = context.getResources().getColor(R.color.puma_green);
                }else if (currentTheme == 3) {
                    pumaColor = context.getResources().getColor(R.color.puma_emerald);
                }else if (currentTheme == 4) {
                    pumaColor = context.getResources().getColor(R.color.puma_blue);
                }else if (currentTheme == 5) {
                    pumaColor = context.getResources().getColor(R.color.puma_purple);
                }else if (currentTheme == 6) {
                    pumaColor = context.getResources().getColor(R.color.puma_gray);
                }
            }
        }catch (Exception e){
            YgoLog.e(TAG,"class name: "+context.getClass().getSimpleName()+"\n"+e.getMessage());
        }
        return pumaColor;
    }

    public static void setPumaTheme(Context activity) {

    }

    public static String getVersionName() {

        PackageInfo pInfo = null;
        try {

            pInfo = getInstance()
                    .getPackageManager()
                    .getPackageInfo(
                            getInstance().getPackageName(),
                            16384);
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }

        return pInfo.versionName;
    }

    /**
     * Returns an empty string when no user name has been stored.
     */
    public static String getOobUserName() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mInstance);
        return sharedPreferences.getString(
                mInstance.getString(R.string.key_oob_username), "");
    }

    /**
     * The stored password is decrypted only when the encrypted flag is set; otherwise it is
     * returned as stored. If decryption throws, the error is logged and an empty string is
     * returned, so callers cannot tell a failed decrypt from a missing password.
     */
    public static String getOobPassword() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mInstance);
        Boolean encrypted = sharedPreferences.getBoolean(
                mInstance.getString(R.string.key_oob_encrypted), false);

        String encryptedPassword = sharedPreferences.getString(
                mInstance.getString(R.string.key_oob_password), "");

        String decryptedPassword = "";
        if (encrypted) {
            try {
                decryptedPassword = EncryptUtil.decrypt(encryptedPassword);
            } catch (Exception e) {
                YgoLog.e(TAG, e.getMessage());
            }
        } else {
            decryptedPassword = encryptedPassword;
        }

        return decryptedPassword;
    }

    /**
     * The first entry of gender_entryvalues counts as male, and an unset value also counts as
     * male. For example, with entries {"m","f"}, a stored "" or "m" gives true and "f" gives
     * false.
     */
    public static boolean isOwnerMale() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mInstance);
        Resources resources = mInstance.getResources();

        String genderValue = sharedPreferences.getString(
                mInstance.getString(R.string.key_owner_gender), "");

        String maleGender = resources.getStringArray(R.array.gender_entryvalues)[0];

        // If current selected gender is empty string,
        // it means default male is selected
        return ("".equals(genderValue) || genderValue.equals(maleGender));
    }

    /**
     * In-app messages on foreground transition are disabled before Repro.setup is called. The push
     * token arrives asynchronously after setup returns; if the lookup fails it is logged and Repro
     * gets no registration ID for this launch.
     */
    public void setupRepro(Context context) {
        Repro.disableInAppMessagesOnForegroundTransition();
        Repro.setup(this, Constant.REPRO_APP_TOKEN);
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            YgoLog.e(TAG, "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        Repro.setPushRegistrationID(token);
                        YgoLog.d(TAG, "FirebaseInstanceId getToken ok");
                    }
                });
    }

    public static GolfApplication getCurrentApplication() {
        return mInstance;
    }

    /**
     * On first launch (owner name empty) this writes the default owner name to preferences and
     * inserts the owner into the database. commit writes synchronously on the main thread before
     * the rest of onCreate continues.
     */
    private void initSettings() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();

        // Set owner name
        String ownerName = prefs.getString(getString(R.string.key_owner_name), "");
        if ("".equals(ownerName)) {
            editor.putString(getString(R.string.key_owner_name), DEFAULT_OWNER_NAME);
            GolfDatabase db = GolfDatabase.getInstance(this);
            db.insertOrUpdateOwner(DEFAULT_OWNER_NAME);
        }

        editor.commit();
        isAlreadyReproSetup = false;
    }

    private static ImageCache imageCache;
    public static HashMap<String, GolfDayCourse> mGolfDayCourseHashMap;
    public static HashMap<String, GolfDayCourse> mGolfDayCourseHashMapExtra9;
    public static JSONObject mNaviMapObject;
    public static JSONObject mNaviMapExtra9Object;
    public static JSONObject mNaviMapLayoutObject;
    public static JSONObject mNaviMapLayoutExtra9Object;
    private static boolean isAlreadyReproSetup;

    private static GolfApplication mInstance;

    public static Context getContext() {
        return mInstance.getApplicationContext();
    }

    /**
     * Recreates the cache if it is null, so callers never get null, but a recreated cache starts
     * empty.
     */
    public static ImageCache getImageCache() {
        if (imageCache == null) {
            YgoLog.e("CanNC", "image cache is null");
            imageCache = new ImageCache();
        }
        return imageCache;
    }

    /**
     * Uses the server profile id when it is set and not blank, and otherwise falls back to the
     * owner row's server id. The result can still be null or blank when neither source has a
     * value.
     */
    public static String getUserIdRepro(Context context){
        GolfDatabase dbHelper = GolfDatabase.getInstance(context);
        String user_id = Distance.GetProfileItem(context, context.getResources().getString(R.string.pref_profile_id_server));
        if (user_id == null || user_id.trim().equals("")) {
            PlayerCursor player = dbHelper.getOwner();
            if (player != null && player.getCount() > 0) {
                user_id = player.getServerId();
            }
        }
        YgoLog.d("TRACK", "ID SERVER: " + user_id);

        return user_id;
    }

    /**
     * Flattens the object stored under key into multipart string parts in UTF-8, one per property,
     * with numbers and booleans turned into text by getString. For example, {"user":{"id":5}} with
     * key "user" adds the part id="5". Missing keys or bad JSON are logged and stop the loop, and
     * the entity is returned with whatever parts were added before the error.
     */
    public static MultipartEntity parseJson(MultipartEntity entity, String json, String key){
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.getJSONObject(key);
            Iterator<String> iter = data.keys();
            while (iter.hasNext()) {
                String key2 = iter.next();
                String value = data.getString(key2);
                entity.addPart(key2,
                        new StringBody(value, Charset.forName("UTF-8")));

                YgoLog.d("TEST_KEY", key2 + "==" + value);
            }
        }
        catch (Exception e) {
            YgoLog.d("TEST_KEY", "ERROR "+ e.getMessage());
        }
        return entity;
    }

    /**
     * A separate preference file from the default preferences held in prefs; it is only created in
     * setupThirdPartyFrameworks.
     */
    private SharedPreferences appPreferences;
    private static APIInterfaceImpl service;
    private static SharedPreferences prefs;
    private static Context context;
    private static Repro repro;

    /**
     * Held only in memory, so it is lost when the process dies and getLastSavedClubSet falls back
     * to the default set.
     */
    private static UserClubSetInfo mLastSavedClubSet;

    /**
     * Setup all third party frameworks
     */
    private void setupThirdPartyFrameworks() {
        this.appPreferences = getSharedPreferences("ygo-https.xml", MODE_PRIVATE);
        service = new APIInterfaceImpl(this);
    }

    public SharedPreferences getAppPreferences() {
        return appPreferences;
    }

    public static APIInterfaceImpl getService() {
        return service;
    }

    public static SharedPreferences getPreferences() {
        return prefs;
    }

    /**
     * The same resource is used as placeholder and error image, so the default icon shows while
     * the image loads and stays if the load fails.
     */
    public static void loadAvatarGlide(String path, int defaultIconResource, ImageView imgAvatar) {
        RequestOptions opsions = new RequestOptions()
                .placeholder(defaultIconResource)
                .error(defaultIconResource);
        Glide.with(context)
                .load(path)
                .apply(opsions)
                .into(imgAvatar);
    }

    /**
     * Glide clears its memory cache on the calling thread but requires the disk cache to be
     * cleared off the main thread, which is why that step runs on a new thread.
     */
    public static void clearCacheGlide() {
        Glide.get(context).clearMemory();

        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    /**
     * Appends the current time in milliseconds as a time query parameter, giving a different URL
     * on each call, so a cached copy of the same resource is not reused.
     */
    public static String customURl(String url) {
        String timeStamp = String.valueOf(Calendar.getInstance().getTimeInMillis());
        return url+"?time="+timeStamp;
    }

    /**
     * Sends the login auth token and colour name as profile fields. Success is only logged; an
     * error shows the enum name of the server error as a toast on the static context.
     */
    public static void updateUserAvatarColor(final String colorName) {
        final String authToken = Distance.getAuthTokenLogin(context);
        HashMap<String, String> map = new HashMap<>();
        map.put("auth_token", authToken);
        map.put("avatar_default_image_name", colorName);
        service.updateUserProfile(context, map, new ServiceListener<String>() {
            @Override
            public void onPostExecute(String string) {
                YgoLog.d("updateUserAvatarColor", string);
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                Toast.makeText(context, error.name(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPreExecute() {

            }
        });
    }

    public static GolfApplication getInstance() {
        return mInstance;
    }

    /**
     * Returns the in-memory club set if one was saved this session, otherwise a default built by
     * ClubSetUtil on each call.
     */
    public static UserClubSetInfo getLastSavedClubSet() {
        return mLastSavedClubSet == null ? ClubSetUtil.getDefaultClubSet(getContext()) : mLastSavedClubSet;
    }

    public static void setLastSavedClubSet(UserClubSetInfo clubSet) {
        mLastSavedClubSet = clubSet;
    }

    /** The oobgolf login id (the stored oobgolf user name). */
    public static String getOobId() {
        return getOobUserName();
    }

    // Page views and events of the older screens. They are queued and sent to Repro when the
    // screen dispatches, pauses or stops its tracking.
    private final java.util.List<String> pendingHits = new java.util.ArrayList<>();

    /**
     * startTracking, trackPage and trackPageEvent all feed trackPageView, so every hit lands in
     * the same queue and is sent only when the queue is flushed.
     */
    public void startTracking(String page) {
        trackPageView(page);
    }

    /**
     * Additions lock the list so hits queued from other threads do not interleave with a flush in
     * dispatchTracking.
     */
    public void trackPageView(String page) {
        synchronized (pendingHits) {
            pendingHits.add(page);
        }
    }

    public void trackPage(String page) {
        trackPageView(page);
    }

    public void trackPageEvent(String page) {
        trackPageView("event:" + page);
    }

    /**
     * Joins the four parts with slashes; for example, ("round","save","hole",3) queues
     * "round/save/hole/3".
     */
    public void trackEvent(String category, String action, String label, int value) {
        trackPageView(category + "/" + action + "/" + label + "/" + value);
    }

    /**
     * Only writes to the log; the page is not queued and never reaches Repro.
     */
    public void logPageView(String page) {
        YgoLog.i(TAG, "page view: " + page);
    }

    /**
     * Sends each queued hit to Repro in insertion order and then empties the queue while still
     * holding the lock, so a hit added during the flush waits for the next flush.
     */
    public void dispatchTracking() {
        synchronized (pendingHits) {
            for (String hit : pendingHits) {
                Repro.track(hit);
            }
            pendingHits.clear();
        }
    }

    /**
     * The pause, stop, release and activity-lifecycle methods all flush the queue the same way;
     * none of them stops later hits from being queued.
     */
    public void pauseTracking() {
        dispatchTracking();
    }

    public void stopTracking() {
        dispatchTracking();
    }

    public void releaseTracking() {
        dispatchTracking();
    }

    public void onActivityPaused() {
        dispatchTracking();
    }

    public void onActivityDestroyed() {
        dispatchTracking();
    }

    /** A screen holding images went away: the cached bitmaps are let go. */
    public void afterActivityDestroyed() {
        releaseResources();
    }

    /**
     * Calls evictAll on the shared image cache, creating the cache first if it is absent.
     */
    public void releaseResources() {
        getImageCache().evictAll();
    }

    public void release() {
        releaseResources();
    }
}

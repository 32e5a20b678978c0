/*
 * Process-wide singleton front end for the reward SDK. It holds state the app sets and other code
 * reads: status, listeners, user, analytics and opt-out flags, and a custom user agent. Actions
 * are delegated to internal helpers. Most action methods first test k.a(): when it is false they
 * delegate and return true, and when it is true they only log and return false. logAction,
 * openPortal and openSignin also refuse while status is APPCODEINVALID. openAdPortal needs an
 * Activity and a stored app code, and starts the ad portal activity for a result.
 */
package jp.co.valvilio.reward.rewardsdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Date;

import jp.co.valvilio.reward.rewardsdk.a.a;
import jp.co.valvilio.reward.rewardsdk.api.activity.RakutenRewardAdPortalActivity;
import jp.co.valvilio.reward.rewardsdk.api.config.RewardConfiguration;
import jp.co.valvilio.reward.rewardsdk.api.data.RakutenRewardUser;
import jp.co.valvilio.reward.rewardsdk.api.listener.RakutenRewardListener;
import jp.co.valvilio.reward.rewardsdk.api.listener.RakutenRewardMissionDataListener;
import jp.co.valvilio.reward.rewardsdk.api.listener.RakutenRewardSigninListener;
import jp.co.valvilio.reward.rewardsdk.api.listener.RakutenRewardSignoutListener;
import jp.co.valvilio.reward.rewardsdk.api.listener.RakutenRewardWebErrorListener;
import jp.co.valvilio.reward.rewardsdk.api.status.Status;
import jp.co.valvilio.reward.rewardsdk.b.b;
import jp.co.valvilio.reward.rewardsdk.b.c;
import jp.co.valvilio.reward.rewardsdk.b.d;
import jp.co.valvilio.reward.rewardsdk.f.k;

public class RakutenReward {
    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static RakutenReward instance;

    private boolean analytics = false;
    /**
     * Stays OFFLINE until setStatus changes it; the APPCODEINVALID checks below read this field.
     */
    private Status status = Status.OFFLINE;

    private RakutenRewardListener listener;
    private RakutenRewardWebErrorListener webErrorListener;
    private RakutenRewardUser user = new RakutenRewardUser();
    private String customUserAgent;

    private boolean optedOut;
    /**
     * Request code used by the one-argument openAdPortal. A caller's onActivityResult must compare
     * against this value to recognise the portal's result.
     */
    public final static int ADPORTALCALLBACK = 9999;

    private RakutenReward() {
    }

    /**
     * Synchronized so that two threads calling this for the first time cannot each create an
     * instance.
     */
    public static synchronized RakutenReward getInstance() {
        if (instance == null) {
            instance = new RakutenReward();
        }

        return instance;
    }

    /**
     * No context is passed to c.a here, only a cancel request. Returns true only when the request
     * was delegated.
     */
    public boolean cancelSignin(){
        if(!k.a()){
            c.a((Context) null).a();
            return true;
        } else {
            Log.d("RakutenReward", "Android 4 does not support cancelSignin");
        }
        return false;
    }

    public boolean cancelSignout(){
        if(!k.a()){
            d.c().a();
            return true;
        } else {
            Log.d("RakutenReward", "Android 4 does not support cancelSignout");
        }
        return false;
    }

    public boolean doSignin(Context context, String username, String password, RakutenRewardSigninListener rakutenRewardSigninListener){
        if(!k.a()){
            // The listener is registered before the sign-in request so its callbacks reach it. A
            // null listener leaves any earlier registration in place rather than clearing it.
            if(rakutenRewardSigninListener != null) {
                c.a(context).a(rakutenRewardSigninListener);
            }
            c.a(context).a(username, password);
            return true;
        } else {
            Log.d("RakutenReward", "Android 4 does not support doSignin");
        }
        return false;
    }

    public boolean doSignout(Context context, RakutenRewardSignoutListener rakutenRewardSignoutListener){
        if(!k.a()){
            // Same ordering as doSignin: register first, then sign out. A null listener keeps the
            // earlier one.
            if(rakutenRewardSignoutListener != null) {
                d.c().a(rakutenRewardSignoutListener);
            }
            d.c().a(context);
            return true;
        } else {
            Log.d("RakutenReward", "Android 4 does not support doSignout");
        }
        return false;
    }



    public String getCustomUserAgent() {
        return customUserAgent;
    }

    public RakutenRewardListener getListener() {
        return listener;
    }

    public Status getStatus() {
        return status;
    }

    public RakutenRewardUser getUser() {
        return user;
    }

    public String getVersion() {
        return "5.5.0";
    }

    public RakutenRewardWebErrorListener getWebErrorListener() {
        return webErrorListener;
    }

    public boolean isAnalytics() {
        return analytics;
    }

    public boolean isNotificationPresented(){
        return a.k().l();
    }

    public boolean isOptedOut() {
        return optedOut;
    }

    @Deprecated
    public boolean isUiEnabled(){
        return RewardConfiguration.getInstance().isUiEnabled();
    }

    /**
     * Returns false without recording the action when k.a() is true or the status is
     * APPCODEINVALID. Otherwise the action is passed on with 0 as its second argument.
     */
    public boolean logAction(String action) {
        if(!k.a()){
            if(status == Status.APPCODEINVALID){
                Log.d("RakutenReward", "Invalid AppCode Please check");
                return false;
            }
            jp.co.valvilio.reward.rewardsdk.b.a.a().a(action, 0);
            return true;
        } else {
            Log.d("RakutenReward", "Android 4 does not support logAction");
        }
        return false;
    }

    public boolean openAdPortal(Context context){
        String error = "Context should be activity";
        // A null or non-Activity context returns false, because startActivityForResult is only
        // available on an Activity.
        if (context == null || !(context instanceof Activity)){
            Log.w("RakutenReward", error);
            return false;
        }
        // The stored app code is looked up through the application context; without one, no portal
        // is opened.
        if (b.b(context.getApplicationContext()).a() == null){
            Log.w("RakutenReward", "AppCode is null");
            return false;
        }
        Activity parentActivity = (Activity)context;
        Intent intent = new Intent(context, RakutenRewardAdPortalActivity.class);
        parentActivity.startActivityForResult(intent, ADPORTALCALLBACK);
        return true;
    }

    /**
     * Same checks as the one-argument form, but the caller picks the request code that
     * onActivityResult will receive.
     */
    public boolean openAdPortal(Context context, int requestCode) {
        String error = "Context should be activity";
        if (context == null || !(context instanceof Activity)){
            Log.w("RakutenReward", error);
            return false;
        }
        if (b.b(context.getApplicationContext()).a() == null){
            Log.w("RakutenReward", "AppCode is null");
            return false;
        }
        Activity parentActivity = (Activity)context;
        Intent intent = new Intent(context, RakutenRewardAdPortalActivity.class);
        parentActivity.startActivityForResult(intent, requestCode);
        return true;
    }

    public boolean openPortal() {
        if(!k.a()){
            if(status == Status.APPCODEINVALID){
                Log.d("RakutenReward", "Invalid AppCode Please check");
                return false;
            }
            jp.co.valvilio.reward.rewardsdk.b.a.a().b();
            return true;
        } else {
            // Unlike the other methods, this branch also calls a.k().t() before returning false.
            Log.d("RakutenReward", "Android 4 does not support openPortal");
            a.k().t();
        }
        return false;
    }

    public boolean openSignin() {
        if(!k.a()){
            if(status == Status.APPCODEINVALID){
                Log.d("RakutenReward", "Invalid AppCode Please check");
                return false;
            }
            jp.co.valvilio.reward.rewardsdk.b.a.a().c();
            return true;
        } else {
            Log.d("RakutenReward", "Android 4 does not support openSignin");
            // As in openPortal, a.k().t() runs here even though the method reports false.
            a.k().t();
        }
        return false;
    }

    public void removeSigninListener(){
        // Removal works by registering null as the listener, which replaces whatever was set
        // before.
        c.a((Context) null).a((RakutenRewardSigninListener) null);
    }

    public void removeSignoutListener(){
        d.c().a((RakutenRewardSignoutListener) null);
    }

    public void setAnalytics(boolean analytics) {
        this.analytics = analytics;
    }

    public void setListener(RakutenRewardListener listener) {
        this.listener = listener;
    }

    public void setOptedOut(boolean optedOut) {
        this.optedOut = optedOut;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Deprecated
    public void setUiEnabled(Context context, boolean enabled){
        RewardConfiguration.getInstance().setUiEnabled(context, enabled);
    }

    public void setUser(RakutenRewardUser user) {
        this.user = user;
    }

    public void setUserAgent(String userAgent) {
        this.customUserAgent = userAgent;
    }

    public void setWebErrorListener(RakutenRewardWebErrorListener webListener){
        this.webErrorListener = webListener;
    }

    @Deprecated
    public void syncAppCode(Activity activity){
        // Nothing happens when activity is null. The app code is handled through the application
        // context, while the two a.k() calls receive the activity itself, in that order.
        if(!k.a()){
            if(activity != null){
                Context context = activity.getApplicationContext();
                b.b(context).c(context);
                a.k().a(activity);
                a.k().d(activity);
            }
        } else {
            Log.d("RakutenReward", "Android 4 does not support syncAppCode");
        }
    }

    @Deprecated
    public void syncAppData(Context context){
        if(!k.a()){
            // The app code read here is checked by b.b before any request is made.
            String appCode = b.b(context).a();
            // A failed check records APPCODEINVALID. The requests below are still made unless
            // there is no appCode at all.
            if(!b.b(appCode)){
                a.k().a(Status.APPCODEINVALID);
                if(appCode == null){
                    return;
                }
            }
            // When the app code differs from the value h.a.a returns for this context, an extra
            // request to the "rewardhost" address is made first.
            String versionCode = jp.co.valvilio.reward.rewardsdk.h.a.a(context);
            if(!appCode.equals(versionCode)){
                jp.co.valvilio.reward.rewardsdk.g.b.a.a(jp.co.valvilio.reward.rewardsdk.c.a.b.c().a("rewardhost"),
                        jp.co.valvilio.reward.rewardsdk.g.b.a.a());
            }
            // The current date is formatted by f.c.e and sent with the app code. An
            // UnsupportedEncodingException is logged and swallowed, so the caller gets no error.
            try {
                jp.co.valvilio.reward.rewardsdk.g.b.a.b(jp.co.valvilio.reward.rewardsdk.c.a.b.c().a("rewardhost"), appCode,
                        jp.co.valvilio.reward.rewardsdk.f.c.e(new Date()), jp.co.valvilio.reward.rewardsdk.g.b.a.a());
            } catch (UnsupportedEncodingException e) {
                Log.w("RakutenReward", "Appcode style is wrong");
            }
        } else {
            Log.d("RakutenReward", "Android 4 does not support syncAppData");
        }
    }

    @Deprecated
    public void syncMissionData(final RakutenRewardMissionDataListener listener){
        // Runs without the k.a() check the other sync methods use. The callback invokes
        // updateMissionData on the listener captured here.
        jp.co.valvilio.reward.rewardsdk.b.a.a().a(new jp.co.valvilio.reward.rewardsdk.g.e.b(){
            @Override
            public void rpgclientcallback() {
                listener.updateMissionData();
            }
        });
    }

    /**
     * Unlike setUiEnabled, this needs no Context and is not deprecated.
     */
    public void syncUiEnabled(boolean enabled){
        RewardConfiguration.getInstance().syncUiEnabled(enabled);
    }

    @Deprecated
    public void syncUserData() {
        if(!k.a()){
            // Passes false and two nulls. Only the k.a() check guards this call.
            jp.co.valvilio.reward.rewardsdk.b.a.a().a(false, null, null);
        } else {
            Log.d("RakutenReward", "Android 4 does not support syncUserData");
        }
    }

}

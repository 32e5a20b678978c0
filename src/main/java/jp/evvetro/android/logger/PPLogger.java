/*
 * A process-wide singleton that wraps PPLoggerCfgManager behind one static lock. getLogger creates
 * the instance on the first call, which runs a manifest check and calls d.b(context) if
 * "logger_enable" is already set. Later calls only swap in the new context. Every getter and
 * setter locks syncObj and delegates to PPLoggerCfgManager.getManager(this.context), and interval
 * keys get an "_interval" suffix. start either turns the logger on or opens an opt-in screen. stop
 * cancels the alarm broadcast and clears "logger_enable".
 */
package jp.evvetro.android.logger;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import jp.evvetro.android.obfuscated.q.h;
import jp.evvetro.android.obfuscated.w.f;

public final class PPLogger {
    /**
     * Created once by getLogger and never reset by this class.
     */
    private static PPLogger logger;
    /**
     * This lock is shared by getLogger and every instance method, so configuration reads and
     * writes from different threads run one at a time.
     */
    private static final Object syncObj = new Object();
    /**
     * Replaced on each later getLogger call, so all methods use the context passed most recently,
     * which may be an Activity.
     */
    private Context context;

    private PPLogger(Context context) {
        this.context = context;
        try {
            // Every IllegalStateException from the check is swallowed, so a misdeclared receiver
            // does not stop the logger from being created.
            checkManifest(context);
        } catch (Exception e) {
        }
    }

    // Verifies that PPLoggerReceiver and its broadcast actions are declared in the manifest.
    private static void checkManifest(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            // Without GET_RECEIVERS, packageInfo.receivers is null.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_RECEIVERS);
            ActivityInfo[] receivers = packageInfo.receivers;
            // A package that declares no receivers at all fails before any name lookup.
            if (receivers == null || receivers.length == 0) {
                throw new IllegalStateException("No receiver for package " + packageName);
            }
            // Receiver class names go into a set so the required class can be found with a single
            // contains check.
            HashSet<String> receiverNames = new HashSet<>();
            for (ActivityInfo info : receivers) {
                receiverNames.add(info.name);
            }
            if (receiverNames.contains("jp.evvetro.android.logger.PPLoggerReceiver")) {
                Intent intent = new Intent("android.intent.action.PACKAGE_REPLACED");
                intent.setPackage(packageName);
                // The data Uri has the package scheme, so a PACKAGE_REPLACED filter that declares
                // a package data scheme can match this intent.
                intent.setData(Uri.parse("package://test/" + packageName));
                List<ResolveInfo> replacedReceivers = packageManager.queryBroadcastReceivers(intent, PackageManager.GET_INTENT_FILTERS);
                // An empty result and a result without PPLoggerReceiver both throw the same
                // message. Another receiver handling the action does not count.
                if (replacedReceivers.isEmpty()) {
                    throw new IllegalStateException(" Action android.intent.action.PACKAGE_REPLACED defined in jp.evvetro.android.logger.PPLoggerReceiver of Manifest is not correct.");
                }
                Iterator<ResolveInfo> it = replacedReceivers.iterator();
                boolean receiverFound = false;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if ("jp.evvetro.android.logger.PPLoggerReceiver".equals(it.next().activityInfo.name)) {
                        receiverFound = true;
                        break;
                    }
                }
                if (!receiverFound) {
                    throw new IllegalStateException(" Action android.intent.action.PACKAGE_REPLACED defined in jp.evvetro.android.logger.PPLoggerReceiver of Manifest is not correct.");
                }
                // The four remaining actions are resolved without data. Each must be handled by
                // PPLoggerReceiver itself, and the first one missing stops the check.
                for (String action : new String[]{"android.intent.action.BOOT_COMPLETED", "jp.evvetro.android.logger.action.PP_LOGGER_ACTION", "android.intent.action.TIME_SET", "android.intent.action.TIMEZONE_CHANGED"}) {
                    Intent actionIntent = new Intent(action);
                    actionIntent.setPackage(packageName);
                    List<ResolveInfo> actionReceivers = packageManager.queryBroadcastReceivers(actionIntent, PackageManager.GET_INTENT_FILTERS);
                    if (actionReceivers.isEmpty()) {
                        throw new IllegalStateException(" Action " + action + " in jp.evvetro.android.logger.PPLoggerReceiver of Manifest is not correct.");
                    }
                    Iterator<ResolveInfo> actionIt = actionReceivers.iterator();
                    boolean actionReceiverFound = false;
                    while (true) {
                        if (!actionIt.hasNext()) {
                            break;
                        } else if ("jp.evvetro.android.logger.PPLoggerReceiver".equals(actionIt.next().activityInfo.name)) {
                            actionReceiverFound = true;
                            break;
                        }
                    }
                    if (!actionReceiverFound) {
                        throw new IllegalStateException(" Action " + action + " in jp.evvetro.android.logger.PPLoggerReceiver of Manifest is not correct.");
                    }
                }
            } else {
                throw new IllegalStateException("Receiver jp.evvetro.android.logger.PPLoggerReceiver is not defined in manifest ");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is reported as an IllegalStateException, the same type the
            // constructor swallows.
            throw new IllegalStateException("Could not get receivers for package " + packageName);
        }
    }

    /**
     * A null context always throws IllegalArgumentException, even when the instance already
     * exists. d.b runs only when the instance is first created, never on later calls.
     */
    public static PPLogger getLogger(Context context) {
        if (context != null) {
            synchronized (syncObj) {
                if (logger == null) {
                    logger = new PPLogger(context);
                    if (PPLoggerCfgManager.getManager(context).getSysValue("logger_enable")) {
                        d.b(context);
                    }
                } else {
                    logger.context = context;
                }
                return logger;
            }
        }
        throw new IllegalArgumentException("context is null.");
    }

    public final String getAppAuthKey() {
        String appAuthKey;
        synchronized (syncObj) {
            appAuthKey = PPLoggerCfgManager.getManager(this.context).getAppAuthKey();
        }
        return appAuthKey;
    }

    /**
     * A null key returns 0 without touching the store. Example: "upload" becomes
     * "upload_interval", while "upload_interval" is used as is.
     */
    public final int getCfgInterval(String key) {
        if (key == null) {
            return 0;
        }
        synchronized (syncObj) {
            if (!key.endsWith("_interval")) {
                key += "_interval";
            }
            return PPLoggerCfgManager.getManager(this.context).getCfgInterval(key);
        }
    }

    /**
     * z.a.a decides with rule A.c whether the key is readable. When it rejects the key, false is
     * returned whatever value is stored.
     */
    public final boolean getDataSource(String key) {
        synchronized (syncObj) {
            jp.evvetro.android.obfuscated.A.c rule = new jp.evvetro.android.obfuscated.A.c();
            new jp.evvetro.android.obfuscated.z.a();
            if (jp.evvetro.android.obfuscated.z.a.a(this.context, rule, key)) {
                return PPLoggerCfgManager.getManager(this.context).getSysValue(key);
            }
            return false;
        }
    }

    public final boolean getStartFlag() {
        boolean sysValue;
        synchronized (syncObj) {
            sysValue = PPLoggerCfgManager.getManager(this.context).getSysValue("logger_enable");
        }
        return sysValue;
    }

    public final String getUserData(String key) {
        String userData;
        synchronized (syncObj) {
            userData = PPLoggerCfgManager.getManager(this.context).getUserData(key);
        }
        return userData;
    }

    public final HashMap<String, String> getUserDataHash() {
        HashMap<String, String> userDataHash;
        synchronized (syncObj) {
            userDataHash = PPLoggerCfgManager.getManager(this.context).getUserDataHash();
        }
        return userDataHash;
    }

    @Deprecated
    public final void setAppAuthKey(String appAuthKey) {
        synchronized (syncObj) {
            PPLoggerCfgManager.getManager(this.context).setAppAuthKey(appAuthKey);
        }
    }

    public final void setAreaUpdate(boolean areaUpdate) {
        synchronized (syncObj) {
            PPLoggerCfgManager.getManager(this.context).setCfgAreaUpdate(areaUpdate);
        }
    }

    public final void setCfgInterval(String key, long interval) {
        // A null key is ignored. Otherwise the suffixed interval is stored and d.b is called on
        // every successful store.
        if (key != null) {
            synchronized (syncObj) {
                if (!key.endsWith("_interval")) {
                    key = key + "_interval";
                }
                PPLoggerCfgManager.getManager(this.context).setCfgInterval(key, interval);
                d.b(this.context);
            }
        }
    }

    /**
     * The write check uses rule A.b, unlike the getter's A.c. A failing store write is swallowed,
     * but d.b still runs whenever the check passes.
     */
    public final void setDataSource(String key, boolean enabled) throws IllegalStateException {
        synchronized (syncObj) {
            jp.evvetro.android.obfuscated.A.b rule = new jp.evvetro.android.obfuscated.A.b();
            new jp.evvetro.android.obfuscated.z.a();
            if (jp.evvetro.android.obfuscated.z.a.a(this.context, rule, key)) {
                try {
                    PPLoggerCfgManager.getManager(this.context).setSysValue(key, enabled);
                } catch (Exception e) {
                }
                d.b(this.context);
            }
        }
    }

    public final void setFlagForAddDetailLocParamToAreaLog(boolean pointMode) {
        synchronized (syncObj) {
            PPLoggerCfgManager.getManager(this.context).setCfgPointMode(pointMode);
        }
    }

    public final void setOptin(boolean optin) {
        // Stored as the string "true" or "false" under user data key "optin", which start reads
        // back.
        setUserData("optin", String.valueOf(optin));
    }

    public final void setStopFlagOfErrorLog(boolean stopFlag) {
        synchronized (syncObj) {
            try {
                new jp.evvetro.android.obfuscated.y.c(this.context).a(stopFlag);
            } catch (Exception e) {
            }
        }
    }

    public final void setUserData(String key, String value) {
        synchronized (syncObj) {
            PPLoggerCfgManager.getManager(this.context).setUserData(key, value);
        }
    }

    public final void showSetting() {
        synchronized (syncObj) {
            Class cls = null;
            try {
                // The settings screen is looked up by name through the context's class loader.
                // Lookup failures are passed to h.a.
                cls = this.context.getClassLoader().loadClass("jp.evvetro.android.activity.logger.PPLoggerSettingActivity");
            } catch (ClassNotFoundException e) {
                h.a(this.context, jp.evvetro.android.obfuscated.o.b.a(e));
            } catch (Exception e) {
                h.a(this.context, jp.evvetro.android.obfuscated.o.b.a(e));
            }
            Intent intent = new Intent(this.context, cls);
            // Required when this.context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
        }
    }

    public final void start() throws IllegalStateException {
        synchronized (syncObj) {
            String userData = getUserData("optin");
            // The logger is enabled at once unless optin is exactly "true" and
            // getOptinDisplayFlag("optin_flag") is false. Example: after setOptin(false), start
            // enables it. After setOptin(true) with the flag false, it opens PPLoggerOptinActivity
            // instead.
            if (userData == null || !"true".equals(userData) || PPLoggerCfgManager.getManager(this.context).getOptinDisplayFlag("optin_flag")) {
                try {
                    PPLoggerCfgManager.getManager(this.context).setSysValue("logger_enable", true);
                } catch (Exception e) {
                }
                // This runs even when setSysValue throws, because that exception is swallowed just
                // above.
                d.b(this.context);
            } else {
                Class cls = null;
                try {
                    cls = this.context.getClassLoader().loadClass("jp.evvetro.android.logger.activity.PPLoggerOptinActivity");
                } catch (ClassNotFoundException e) {
                    h.a(this.context, jp.evvetro.android.obfuscated.o.b.a(e));
                } catch (Exception e) {
                    h.a(this.context, jp.evvetro.android.obfuscated.o.b.a(e));
                }
                Intent intent = new Intent(this.context, cls);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
            }
        }
    }

    public final void stop() throws IllegalStateException {
        synchronized (syncObj) {
            Intent intent = new Intent("jp.evvetro.android.logger.action.PP_LOGGER_ACTION");
            intent.setPackage(this.context.getPackageName());
            // cancel removes only an alarm whose PendingIntent matches this action, package and
            // request code -3250. Extras are not compared.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, -3250, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            ((AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
            try {
                PPLoggerCfgManager.getManager(this.context).setSysValue("logger_enable", false);
                // f.c runs only on API 23 and above. "logger_enable" is cleared first, so it is
                // false even if a later step throws.
                if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
                    f.c(this.context);
                }
                // If f.c throws, this call is skipped, because one catch covers all three steps.
                jp.evvetro.android.obfuscated.s.c.a(this.context).b();
            } catch (Exception e) {
            }
        }
    }
}

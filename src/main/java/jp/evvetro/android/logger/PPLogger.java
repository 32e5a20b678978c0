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

/**
 * Process-wide singleton. Every config read and write is serialized on syncObj, which is the same
 * lock getLogger uses.
 */
public final class PPLogger {
    private static PPLogger logger;
    private static final Object syncObj = new Object();
    private Context context;

    /**
     * Any manifest problem found by checkManifest is swallowed here, so getLogger still returns an
     * instance.
     */
    private PPLogger(Context context2) {
        this.context = context2;
        try {
            checkManifest(context2);
        } catch (Exception e) {
        }
    }

    // Verifies that PPLoggerReceiver and its broadcast actions are declared in the manifest.
    private static void checkManifest(Context context2) {
        // Throws IllegalStateException on the first problem found. The order is: receiver
        // declared, then PACKAGE_REPLACED, then the four other actions.
        PackageManager packageManager = context2.getPackageManager();
        String packageName = context2.getPackageName();
        try {
            // Flag 2 is PackageManager.GET_RECEIVERS. Without it, packageInfo.receivers is null.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 2);
            ActivityInfo[] receivers = packageInfo.receivers;
            if (receivers == null || receivers.length == 0) {
                throw new IllegalStateException("No receiver for package " + packageName);
            }
            HashSet hashSet = new HashSet();
            for (ActivityInfo info : receivers) {
                hashSet.add(info.name);
            }
            if (hashSet.contains("jp.evvetro.android.logger.PPLoggerReceiver")) {
                Intent intent = new Intent("android.intent.action.PACKAGE_REPLACED");
                intent.setPackage(packageName);
                // The intent carries a data URI. A PACKAGE_REPLACED filter normally declares a
                // "package" scheme, and an intent without data would not match it.
                intent.setData(Uri.parse("package://test/" + packageName));
                // Flag 32 is PackageManager.GET_RESOLVED_FILTER.
                List<ResolveInfo> queryBroadcastReceivers = packageManager.queryBroadcastReceivers(intent, 32);
                // Two cases throw: nothing resolves, or some other receiver resolves but
                // PPLoggerReceiver does not.
                if (queryBroadcastReceivers.isEmpty()) {
                    throw new IllegalStateException(" Action android.intent.action.PACKAGE_REPLACED defined in jp.evvetro.android.logger.PPLoggerReceiver of Manifest is not correct.");
                }
                Iterator<ResolveInfo> it = queryBroadcastReceivers.iterator();
                boolean z = false;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if ("jp.evvetro.android.logger.PPLoggerReceiver".equals(it.next().activityInfo.name)) {
                        z = true;
                        break;
                    }
                }
                if (!z) {
                    throw new IllegalStateException(" Action android.intent.action.PACKAGE_REPLACED defined in jp.evvetro.android.logger.PPLoggerReceiver of Manifest is not correct.");
                }
                // Each of these actions must also resolve to PPLoggerReceiver within this package.
                // They are checked without data.
                for (String next : new String[]{"android.intent.action.BOOT_COMPLETED", "jp.evvetro.android.logger.action.PP_LOGGER_ACTION", "android.intent.action.TIME_SET", "android.intent.action.TIMEZONE_CHANGED"}) {
                    Intent intent2 = new Intent(next);
                    intent2.setPackage(packageName);
                    List<ResolveInfo> queryBroadcastReceivers2 = packageManager.queryBroadcastReceivers(intent2, 32);
                    if (queryBroadcastReceivers2.isEmpty()) {
                        throw new IllegalStateException(" Action " + next + " in jp.evvetro.android.logger.PPLoggerReceiver of Manifest is not correct.");
                    }
                    Iterator<ResolveInfo> it2 = queryBroadcastReceivers2.iterator();
                    boolean z2 = false;
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        } else if ("jp.evvetro.android.logger.PPLoggerReceiver".equals(it2.next().activityInfo.name)) {
                            z2 = true;
                            break;
                        }
                    }
                    if (!z2) {
                        throw new IllegalStateException(" Action " + next + " in jp.evvetro.android.logger.PPLoggerReceiver of Manifest is not correct.");
                    }
                }
            } else {
                throw new IllegalStateException("Receiver jp.evvetro.android.logger.PPLoggerReceiver is not defined in manifest ");
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Could not get receivers for package " + packageName);
        }
    }

    /**
     * A null context throws IllegalArgumentException. The first call creates the instance, and d.b
     * runs only then, when "logger_enable" is set. Later calls replace the stored context with the
     * one passed.
     */
    public static PPLogger getLogger(Context context2) {
        if (context2 != null) {
            synchronized (syncObj) {
                if (logger == null) {
                    logger = new PPLogger(context2);
                    if (PPLoggerCfgManager.getManager(context2).getSysValue("logger_enable")) {
                        d.b(context2);
                    }
                } else {
                    logger.context = context2;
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
     * A null key returns 0. The suffix is added once, so "area" and "area_interval" both read
     * "area_interval".
     */
    public final int getCfgInterval(String str) {
        if (str == null) {
            return 0;
        }
        synchronized (syncObj) {
            if (!str.endsWith("_interval")) {
                str += "_interval";
            }
            return PPLoggerCfgManager.getManager(this.context).getCfgInterval(str);
        }
    }

    /**
     * If the z.a.a check with rule A.c fails, this returns false without reading the stored value.
     */
    public final boolean getDataSource(String str) {
        synchronized (syncObj) {
            jp.evvetro.android.obfuscated.A.c rule = new jp.evvetro.android.obfuscated.A.c();
            new jp.evvetro.android.obfuscated.z.a();
            if (jp.evvetro.android.obfuscated.z.a.a(this.context, rule, str)) {
                return PPLoggerCfgManager.getManager(this.context).getSysValue(str);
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

    public final String getUserData(String str) {
        String userData;
        synchronized (syncObj) {
            userData = PPLoggerCfgManager.getManager(this.context).getUserData(str);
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
    public final void setAppAuthKey(String str) {
        synchronized (syncObj) {
            PPLoggerCfgManager.getManager(this.context).setAppAuthKey(str);
        }
    }

    public final void setAreaUpdate(boolean z) {
        synchronized (syncObj) {
            PPLoggerCfgManager.getManager(this.context).setCfgAreaUpdate(z);
        }
    }

    /**
     * A null key is ignored. d.b runs after every stored interval.
     */
    public final void setCfgInterval(String str, long j) {
        if (str != null) {
            synchronized (syncObj) {
                if (!str.endsWith("_interval")) {
                    str = str + "_interval";
                }
                PPLoggerCfgManager.getManager(this.context).setCfgInterval(str, j);
                d.b(this.context);
            }
        }
    }

    /**
     * Names rejected by the z.a.a check with rule A.b change nothing. A failed write is swallowed,
     * but d.b still runs.
     */
    public final void setDataSource(String str, boolean z) throws IllegalStateException {
        synchronized (syncObj) {
            jp.evvetro.android.obfuscated.A.b rule = new jp.evvetro.android.obfuscated.A.b();
            new jp.evvetro.android.obfuscated.z.a();
            if (jp.evvetro.android.obfuscated.z.a.a(this.context, rule, str)) {
                try {
                    PPLoggerCfgManager.getManager(this.context).setSysValue(str, z);
                } catch (Exception e) {
                }
                d.b(this.context);
            }
        }
    }

    public final void setFlagForAddDetailLocParamToAreaLog(boolean z) {
        synchronized (syncObj) {
            PPLoggerCfgManager.getManager(this.context).setCfgPointMode(z);
        }
    }

    /**
     * Stored as user data "optin", with the value "true" or "false".
     */
    public final void setOptin(boolean z) {
        setUserData("optin", String.valueOf(z));
    }

    public final void setStopFlagOfErrorLog(boolean z) {
        synchronized (syncObj) {
            try {
                new jp.evvetro.android.obfuscated.y.c(this.context).a(z);
            } catch (Exception e) {
            }
        }
    }

    public final void setUserData(String str, String str2) {
        synchronized (syncObj) {
            PPLoggerCfgManager.getManager(this.context).setUserData(str, str2);
        }
    }

    public final void showSetting() {
        synchronized (syncObj) {
            Class cls = null;
            try {
                cls = this.context.getClassLoader().loadClass("jp.evvetro.android.activity.logger.PPLoggerSettingActivity");
            } catch (ClassNotFoundException e) {
                h.a(this.context, jp.evvetro.android.obfuscated.o.b.a(e));
            } catch (Exception e2) {
                h.a(this.context, jp.evvetro.android.obfuscated.o.b.a(e2));
            }
            Intent intent = new Intent(this.context, cls);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. It is required when this.context is not
            // an Activity.
            intent.setFlags(268435456);
            this.context.startActivity(intent);
        }
    }

    /**
     * Enables logging at once unless "optin" is "true" and the "optin_flag" display flag is false.
     * In that case only the opt-in activity is launched.
     */
    public final void start() throws IllegalStateException {
        synchronized (syncObj) {
            String userData = getUserData("optin");
            if (userData == null || !"true".equals(userData) || PPLoggerCfgManager.getManager(this.context).getOptinDisplayFlag("optin_flag")) {
                try {
                    PPLoggerCfgManager.getManager(this.context).setSysValue("logger_enable", true);
                } catch (Exception e) {
                }
                d.b(this.context);
            } else {
                Class cls = null;
                try {
                    cls = this.context.getClassLoader().loadClass("jp.evvetro.android.logger.activity.PPLoggerOptinActivity");
                } catch (ClassNotFoundException e2) {
                    h.a(this.context, jp.evvetro.android.obfuscated.o.b.a(e2));
                } catch (Exception e3) {
                    h.a(this.context, jp.evvetro.android.obfuscated.o.b.a(e3));
                }
                Intent intent = new Intent(this.context, cls);
                intent.setFlags(268435456);
                this.context.startActivity(intent);
            }
        }
    }

    public final void stop() throws IllegalStateException {
        synchronized (syncObj) {
            Context context2 = this.context;
            // cancel removes only an alarm whose PendingIntent matches this one. That means
            // request code -3250 and an Intent equal by action, package and data. Extras don't
            // count.
            Intent intent = new Intent("jp.evvetro.android.logger.action.PP_LOGGER_ACTION");
            intent.setPackage(context2.getPackageName());
            // 0x8000000 is PendingIntent.FLAG_UPDATE_CURRENT.
            PendingIntent broadcast = PendingIntent.getBroadcast(context2, -3250, intent,  0x8000000);
            ((AlarmManager) context2.getSystemService("alarm")).cancel(broadcast);
            // The alarm is cancelled before this block. Inside it, one exception skips the
            // remaining steps silently, e.g. a failed flag write skips f.c and the s.c cleanup.
            try {
                PPLoggerCfgManager.getManager(this.context).setSysValue("logger_enable", false);
                if (23 <= Build.VERSION.SDK_INT) {
                    f.c(this.context);
                }
                jp.evvetro.android.obfuscated.s.c.a(this.context).b();
            } catch (Exception e) {
            }
        }
    }
}

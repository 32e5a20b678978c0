/*
 * Static helpers built around the default SharedPreferences: the login token and profile fields,
 * purchase codes and member status, the first-launch flag and the club selection. They also cover
 * yard/meter conversion, reading objects from internal files and setting up header views. Every
 * preference access goes through prefs, which also remembers the application context. The
 * navigation-trial methods take no context and rely on that remembered one, so they return false
 * or do nothing until some other method has been called. Writes use commit and block the calling
 * thread until the file is written.
 */
package com.nordatra.golf.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.YgoLog;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Shared helpers: the login and profile values kept in the default preferences, the member
 * status, the club selection, yard/meter conversion, the common screen header.
 */
public class Distance {
    private static final String TAG = "Distance";

    /** Yards per meter. */
    private static final double YARDS_PER_METER = 1 / 0.9144;
    /** A bag holds at most this many clubs. */
    private static final int MAX_CLUBS = 14;
    /** Short names (R.array.club_name_s) of the clubs selected for a new user. */
    private static final Set<String> DEFAULT_CLUBS = new HashSet<>(Arrays.asList(
            "dr", "3w", "5w", "hy", "5i", "6i", "7i", "8i", "9i", "pw", "gw", "sw", "lw", "pt"));

    /**
     * These keys are literal strings while the others come from string resources, so clearUserInfo
     * has to list both kinds.
     */
    private static final String KEY_AVATAR = "profile_avatar";
    private static final String KEY_MEMBER_STATUS = "member_status";
    private static final String KEY_PAYMENT_COUPON_SEGMENT = "payment_coupon_segment";
    private static final String KEY_GO_LOOK_TOKEN = "go_look_token";
    private static final String KEY_NAVI_TRIAL = "navi_trial";
    private static final String KEY_APP_OPENED = "app_opened_before";

    /** The application context, kept from the calls that pass one, for the calls that don't. */
    private static Context sAppContext;

    /** Whether the app had been opened before this run (read once per run). */
    private static Boolean sOpenedBefore;

    /** What the user may watch or use, from purchases and campaign trials. */
    public enum MEMBER_STATUS {
        FREE,
        SCORE_CAMPAIGN,
        SCORE_AND_TV_CAMPAIGN,
        SCORE_MEMBER,
        TV_MONTHLY,
        TV_ANNUAL
    }

    private static SharedPreferences prefs(Context context) {
        // Only a non-null application context replaces the stored one, so an earlier good value is
        // never lost.
        if (context.getApplicationContext() != null) {
            sAppContext = context.getApplicationContext();
        }
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // ---- Login and profile

    /** The token the API calls send: the account's after a login, else the guest token. */
    public static String getAuthTokenLogin(Context context) {
        // Returns "" when no token is saved, and checkLoginYourgolfAccount treats that as logged
        // out.
        return prefs(context).getString(context.getString(R.string.yourgolf_account_auth_token_key), "");
    }

    /**
     * Whether there is a session token, an account's or a guest's (callers that need an account
     * check GuestUser.isUserGuest as well).
     */
    public static boolean checkLoginYourgolfAccount(Context context) {
        return !TextUtils.isEmpty(getAuthTokenLogin(context));
    }

    public static String GetProfileItem(Context context, String key) {
        // Any profile key can be read; a missing key gives "".
        return prefs(context).getString(key, "");
    }

    /** Saves the profile the account API (JSON) returns. */
    public static void setPreferProfile(Context context, String firstName, String lastName, String gender,
                                        String birthday, String country, String prefecture,
                                        String paymentCouponSegment, int memberStatus, String purchaseStatus,
                                        String avatarImagePath, boolean goLookLoggedIn, String goLookToken,
                                        boolean naviTrial) {
        // All fields go in one commit, so readers never see half of an updated profile.
        prefs(context).edit()
                .putString(context.getString(R.string.pref_profile_firstname), firstName)
                .putString(context.getString(R.string.pref_profile_lastname), lastName)
                .putString(context.getString(R.string.pref_profile_gender), gender)
                .putString(context.getString(R.string.pref_profile_birthday), birthday)
                .putString(context.getString(R.string.pref_profile_country), country)
                .putString(context.getString(R.string.pref_profile_prefecture), prefecture)
                .putString(KEY_PAYMENT_COUPON_SEGMENT, paymentCouponSegment)
                .putInt(KEY_MEMBER_STATUS, memberStatus)
                .putString(context.getString(R.string.pref_payment_purchase_status), purchaseStatus)
                .putString(KEY_AVATAR, avatarImagePath)
                .putBoolean(context.getString(R.string.pref_profile_go_look_status), goLookLoggedIn)
                .putString(KEY_GO_LOOK_TOKEN, goLookToken)
                .putBoolean(KEY_NAVI_TRIAL, naviTrial)
                .commit();
    }

    /** Saves the profile the account API (XML) returns. */
    public static void setPreferProfile(Context context, String firstName, String lastName, String gender,
                                        String birthday, String playerId, String avatarImagePath, String userId) {
        // This variant writes fewer fields. Country, prefecture, member status, purchase codes and
        // the navigation trial keep their previous values.
        prefs(context).edit()
                .putString(context.getString(R.string.pref_profile_firstname), firstName)
                .putString(context.getString(R.string.pref_profile_lastname), lastName)
                .putString(context.getString(R.string.pref_profile_gender), gender)
                .putString(context.getString(R.string.pref_profile_birthday), birthday)
                .putString(context.getString(R.string.pref_profile_id_server), playerId)
                .putString(KEY_AVATAR, avatarImagePath)
                .putString(context.getString(R.string.pref_profile_user_id), userId)
                .commit();
    }

    /** Forgets the signed-out user's profile and membership. */
    public static void clearUserInfo(Context context) {
        // Removes the keys written by both setPreferProfile variants. The auth token, the
        // app-opened flag and the club selection are not touched.
        prefs(context).edit()
                .remove(context.getString(R.string.pref_profile_firstname))
                .remove(context.getString(R.string.pref_profile_lastname))
                .remove(context.getString(R.string.pref_profile_gender))
                .remove(context.getString(R.string.pref_profile_birthday))
                .remove(context.getString(R.string.pref_profile_country))
                .remove(context.getString(R.string.pref_profile_prefecture))
                .remove(context.getString(R.string.pref_profile_id_server))
                .remove(context.getString(R.string.pref_profile_user_id))
                .remove(KEY_AVATAR)
                .remove(context.getString(R.string.pref_profile_go_look_status))
                .remove(context.getString(R.string.pref_payment_purchase_status))
                .remove(KEY_PAYMENT_COUPON_SEGMENT)
                .remove(KEY_MEMBER_STATUS)
                .remove(KEY_GO_LOOK_TOKEN)
                .remove(KEY_NAVI_TRIAL)
                .commit();
    }

    // ---- Membership

    public static void savePurchaseStatus(Context context, String purchaseStatus) {
        prefs(context).edit()
                .putString(context.getString(R.string.pref_payment_purchase_status), purchaseStatus)
                .commit();
    }

    /** The member status the server reports; above 0 for a paying member. */
    public static int getMemberStatus(Context context) {
        // Returns 0 when the status was never saved or has been cleared.
        return prefs(context).getInt(KEY_MEMBER_STATUS, 0);
    }

    /** The highest purchase code the user holds (e.g. "GN005" over "GN002"), "" if none. */
    public static String getMemberType(Context context) {
        // The purchase status is a comma-separated list of codes.
        String status = prefs(context).getString(context.getString(R.string.pref_payment_purchase_status), "");
        String best = "";
        int bestLevel = -1;
        for (String code : status.split(",")) {
            code = code.trim();
            // Skips codes shorter than three characters, including the empty pieces that "" or
            // ",," produce.
            if (code.length() < 3) {
                continue;
            }
            int level;
            try {
                // The level is the number after the first two characters, so "GN005" gives 5. A
                // non-numeric tail gives -1.
                level = Integer.parseInt(code.substring(2));
            } catch (NumberFormatException e) {
                level = -1;
            }
            // The best.isEmpty() test keeps the first usable code even when its level is -1.
            // Tracing "GN002,GN005": GN002 is taken at level 2, then GN005 replaces it at level 5.
            // When two codes have the same level, the first one is kept.
            if (level > bestLevel || best.isEmpty()) {
                best = code;
                bestLevel = level;
            }
        }
        return best;
    }

    /** The member status from the purchases held and the score and TV trial expiry dates. */
    public static MEMBER_STATUS getMemberType(Context context, String scoreTrialExpiredAt, String tvTrialExpiredAt) {
        String status = prefs(context).getString(context.getString(R.string.pref_payment_purchase_status), "");
        // Checked by substring, highest tier first, so a status holding both GN003 and GN005 gives
        // TV_ANNUAL. Any purchase code outranks the trials.
        if (status.contains("GN005")) {
            return MEMBER_STATUS.TV_ANNUAL;
        }
        if (status.contains("GN003") || status.contains("GN004")) {
            return MEMBER_STATUS.TV_MONTHLY;
        }
        if (status.contains("GN002")) {
            return MEMBER_STATUS.SCORE_MEMBER;
        }
        boolean scoreTrial = isActive(scoreTrialExpiredAt);
        boolean tvTrial = isActive(tvTrialExpiredAt);
        // A TV trial without a score trial gives FREE. For example, an expired score trial with an
        // active TV trial returns FREE.
        if (scoreTrial && tvTrial) {
            return MEMBER_STATUS.SCORE_AND_TV_CAMPAIGN;
        }
        if (scoreTrial) {
            return MEMBER_STATUS.SCORE_CAMPAIGN;
        }
        return MEMBER_STATUS.FREE;
    }

    private static boolean isActive(String expiredAt) {
        // Returns false for empty input and for a date pareStringToDate cannot read (null).
        // Because after is strict, an expiry exactly equal to now counts as ended.
        if (TextUtils.isEmpty(expiredAt)) {
            return false;
        }
        Date expiry = DateUtil.pareStringToDate(expiredAt);
        return expiry != null && expiry.after(DateUtil.getCurrentDate());
    }

    /** Whether the navigation trial has been used (false before the app gave Distance a context). */
    public static boolean isHasTrialNavi() {
        // Returns false until a method taking a context has stored one.
        return sAppContext != null && prefs(sAppContext).getBoolean(KEY_NAVI_TRIAL, false);
    }

    public static void setAlreadyTrial() {
        // Without a stored context the flag is silently not saved.
        if (sAppContext != null) {
            prefs(sAppContext).edit().putBoolean(KEY_NAVI_TRIAL, true).commit();
        }
    }

    // ---- App state

    /**
     * Whether the app had been opened before this run. The first call of a run reads the answer
     * and records the opening, so every call of the run gives the same answer.
     */
    public static boolean checkFirstOpenApp(Context context) {
        // Tracing a fresh install: the first call reads false, writes true and returns false, and
        // every later call in that run also returns false. The next run reads true.
        if (sOpenedBefore == null) {
            SharedPreferences prefs = prefs(context);
            sOpenedBefore = prefs.getBoolean(KEY_APP_OPENED, false);
            prefs.edit().putBoolean(KEY_APP_OPENED, true).commit();
        }
        return sOpenedBefore;
    }

    /** Whether the score being entered edits a round from the history. */
    public static boolean GetPreferHistory(Context context) {
        // Returns false when the flag was never set.
        return prefs(context).getBoolean(context.getString(R.string.pref_score_detail_history), false);
    }

    public static void SetPreferHistory(Context context, boolean fromHistory) {
        prefs(context).edit().putBoolean(context.getString(R.string.pref_score_detail_history), fromHistory).commit();
    }

    public static boolean isDonNotShowGolfDayMessage(Context context) {
        return prefs(context).getBoolean(context.getString(R.string.user_setting_no_show_golf_day_message), false);
    }

    public static void markDonNotShowGolfDayMessage(Context context) {
        prefs(context).edit().putBoolean(context.getString(R.string.user_setting_no_show_golf_day_message), true).commit();
    }

    // ---- Clubs

    /** Selects the default bag: the clubs of DEFAULT_CLUBS on, the others off. */
    public static void setDefaultClub(Context context) {
        Resources res = context.getResources();
        String[] keys = res.getStringArray(R.array.club_name);
        String[] names = res.getStringArray(R.array.club_name_s);
        SharedPreferences.Editor editor = prefs(context).edit();
        // Stops at the shorter array, so an extra key with no short name is left unchanged.
        for (int i = 0; i < keys.length && i < names.length; i++) {
            editor.putBoolean(keys[i], DEFAULT_CLUBS.contains(names[i]));
        }
        editor.commit();
    }

    /** How many clubs are selected (at most MAX_CLUBS may be). */
    public static int countClubSelected(Context context) {
        SharedPreferences prefs = prefs(context);
        int count = 0;
        for (String key : context.getResources().getStringArray(R.array.club_name)) {
            // A club never saved counts as not selected. This only counts and does not enforce
            // MAX_CLUBS.
            if (prefs.getBoolean(key, false)) {
                count++;
            }
        }
        YgoLog.d(TAG, "clubs selected: " + count + "/" + MAX_CLUBS);
        return count;
    }

    // ---- Units

    public static int convertYardToMeter(int yard) {
        // Dividing by yards per meter is the same as multiplying by 0.9144. For example, 100 yards
        // gives 91.44, which rounds to 91 meters.
        return (int) Math.round(yard / YARDS_PER_METER);
    }

    public static Integer convertMeterToYard(double meter) {
        // For example, 100 meters gives 109.36, which rounds to 109 yards. The result is boxed as
        // an Integer.
        return (int) Math.round(meter * YARDS_PER_METER);
    }

    // ---- Files

    public static void deleteFileFromInternal(Context context, String fileName) {
        context.deleteFile(fileName);
    }

    /** The object serialized in an internal file, or null if there is none. */
    public static Object getObjFromInternalFile(Context context, String fileName) {
        // try-with-resources closes both streams. A missing file raises FileNotFoundException, an
        // IOException, so it also returns null, as does a corrupt stream. Callers cast the result
        // themselves.
        try (FileInputStream in = context.openFileInput(fileName);
             ObjectInputStream objectIn = new ObjectInputStream(in)) {
            return objectIn.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    // ---- Device and screen

    /** Whether the screen is less than 600dp high. */
    public static boolean isSmallDevice(Context activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Pixels divided by density give dp. A 1280-pixel height at density 2.0 is 640dp, which is
        // not small. heightPixels follows the current orientation, so in landscape the shorter
        // side is the one measured.
        return metrics.heightPixels / metrics.density < 600;
    }

    /** Whether the app runs on a J:COM set-top box. */
    public static boolean isJcomDevice() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        // Maker and model are joined and uppercased, so the "JCOM" match ignores case. A null
        // build field is treated as empty.
        return (maker + " " + model).toUpperCase().contains("JCOM");
    }

    /** Sets the common header: the menu/back button, the edit button and the title. */
    public static void SetHeader(Activity activity, boolean showMenu, boolean showEdit, String title) {
        View menu = activity.findViewById(R.id.btMenu);
        if (menu != null) {
            // INVISIBLE rather than GONE keeps the button's space, so the title does not move.
            // Each view is null-checked because not every layout has it.
            menu.setVisibility(showMenu ? View.VISIBLE : View.INVISIBLE);
        }
        View edit = activity.findViewById(R.id.top_edit);
        if (edit != null) {
            edit.setVisibility(showEdit ? View.VISIBLE : View.INVISIBLE);
        }
        SetHeaderTitle(activity, title);
    }

    public static void SetHeaderTitle(Activity activity, String title) {
        TextView titleView = activity.findViewById(R.id.top_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** Frees the bitmap an image view shows. */
    public static void recycleImageView(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        // The drawable is detached before its bitmap is recycled, so the view never draws a
        // recycled bitmap. The bitmap must not be in use by any other view or cache.
        imageView.setImageDrawable(null);
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}

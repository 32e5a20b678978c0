/*
 * Turns the user's profile, settings, scores and device facts into short code values and stores
 * each one through PPSettingsManager.setUserDataWithKey under its own numeric preset key. The
 * public methods group the private setters. setProfileInfo reads profile items through Distance,
 * setCommonInfo uses the package name and default locale, setScore buckets numbers the caller
 * passes in, and the two coupon methods write the push flag. The setters share no state beyond the
 * Context, so they can run in any order. getSegment reads the stored keys back and joins them into
 * one string for checking.
 */
package com.nordatra.golf.ppmanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.utils.YgoLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import jp.evvetro.android.PPSettingsManager;

/**
 * EvveTro SDK User segmentation setting.
 */
public class UserSegment {
    /**
     * Preset keys that name each segment slot. getSegment reads the same keys back, so the write
     * side and the read side stay in step.
     */
    private final String PRESET_KEY_GENDER            = "1001";
    private final String PRESET_KEY_AGE               = "1002";
    private final String PRESET_KEY_AVG_SCORE         = "1003";
    private final String PRESET_KEY_BEST_SCORE        = "1004";
    private final String PRESET_KEY_ROUNDS_LAST_YEAR  = "1005";
    private final String PRESET_KEY_ROUNDS            = "1006";
    private final String PRESET_KEY_LOCATION          = "1007";
    private final String PRESET_KEY_PREFECTURE        = "1008";
    private final String PRESET_KEY_MEMBER_CATEGORY   = "1009";
    private final String PRESET_KEY_DEVICE_LANGUAGE   = "1010";
    private final String PRESET_KEY_APP_ID            = "1011";
    private final String PRESET_KEY_COUPON_FLAG       = "1012";
    private final String PRESET_KEY_PLATFORM          = "1013";
    private final String PRESET_KEY_PURCHASED_STATUS = "1014";


    /**
     * Set once in the constructor and used for preferences, resources, profile reads and every SDK
     * call.
     */
    Context mContext;

    public UserSegment(Context con) {
        mContext = con;
    }

    /**
     * Set Coupon Push notification flag.
     */
    public void setCouponFlag() {
        String value;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The preference defaults to true when it was never saved, so only an explicit false gives
        // T002; a fresh install gets T001.
        if (!sp.getBoolean(mContext.getString(R.string.key_Push_Notification_conf), true)) {
            value = "T002";
        } else {
            value = "T001";
        }
        YgoLog.d("CanNC", "set " + PRESET_KEY_COUPON_FLAG + ":"
                + value);
        PPSettingsManager.setUserDataWithKey(mContext, PRESET_KEY_COUPON_FLAG, value);
    }

    /**
     * Set Coupon Push notification flag from setting page.
     */
    public void setCouponFlagFromSetting(boolean enable) {
        String value;
        // Uses the caller's flag instead of the stored preference but with the same mapping: false
        // gives T002 and true gives T001.
        if (!enable) {
            value = "T002";
        } else {
            value = "T001";
        }
        YgoLog.d("CanNC", "set " + PRESET_KEY_COUPON_FLAG + ":"
                + value);
        PPSettingsManager.setUserDataWithKey(mContext, PRESET_KEY_COUPON_FLAG, value);
    }

    /** Set profile info. */
    public void setProfileInfo() {
        // Runs five profile setters. setGender, setLocation and setPurchasedStatus write nothing
        // when their profile item is missing, while the others always write a value.
        setGender();
        setAge();
        setLocation();
        setMemberStatus();
        setPurchasedStatus();
    }

    /** Set common info. */
    public void setCommonInfo() {
        setAppIdAndPlatform();
        setLanguage();
    }

    /** Set score and round info. */
    public void setScore(int average, int best, int target1, int target2) {
        // Both round counts are plain ints, so the order matters: target1 is bucketed as last-year
        // rounds and target2 as total rounds.
        setAvgScore(average);
        setBestScore(best);
        setLastYearRounds(target1);
        setTotalRounds(target2);
    }

    /** Set gender info. */
    private void setGender() {

        String preGender = Distance.GetProfileItem(this.mContext, 
                this.mContext.getString(R.string.pref_profile_gender)); 
        // Anything other than exactly "male" or "female", null included, leaves gender null, so no
        // gender key is written.
        String gender = null;
        if ("male".equals(preGender)) {
            gender = "S001";
        } else if ("female".equals(preGender)) {
            gender = "S002";
        }
        if (gender != null) {
            YgoLog.d("CanNC", "set " + PRESET_KEY_GENDER + ":" + gender);
            PPSettingsManager.setUserDataWithKey(mContext, PRESET_KEY_GENDER, gender);
        }
    }


    /** Set age info. */
    private void setAge() {
        String prevBirthday = Distance.GetProfileItem(this.mContext, 
                this.mContext.getString(R.string.pref_profile_birthday)); 
        // The birthday must be in yyyy-MM-dd form, for example 1980-05-20.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        int year;

        try {
            // A null or unparseable birthday throws into the catch, which sets year to 0, so the
            // user falls into A001, the youngest bucket.
            calendar.setTime(sdf.parse(prevBirthday));
            // The year difference is reduced by one if this year's birthday hasn't come yet. For
            // example, a birth year 40 years back with a birth month later than the current month
            // gives 39, which is A003.
            year = now.get(Calendar.YEAR) - calendar.get(Calendar.YEAR);
            // One year less while this year's birthday is still ahead
            if (now.get(Calendar.MONTH) < calendar.get(Calendar.MONTH)) {
                year--;
            } else if (now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                if (now.get(Calendar.DATE) < calendar.get(Calendar.DATE)) {
                    year--;
                }
            }
        } catch (Exception e) {
            YgoLog.e("CanNC", "getAge error: " + e.getMessage());
            e.printStackTrace();
            year = 0;
        }

        String age;
        // Ten-year buckets: under 20 gives A001, 20 to 29 gives A002, and so on up to 90 to 99 for
        // A009. 100 or more gives A010, and 43 lands in A005.
        if (year < 20) {
            age = "A001";
        } else if (year < 30) {
            age = "A002";
        } else if (year < 40) {
            age = "A003";
        } else if (year < 50) {
            age = "A004";
        } else if (year < 60) {
            age = "A005";
        } else if (year < 70) {
            age = "A006";
        } else if (year < 80) {
            age = "A007";
        } else if (year < 90) {
            age = "A008";
        } else if (year < 100) {
            age = "A009";
        } else {
            age = "A010";
        }

        YgoLog.d("CanNC", "set " + PRESET_KEY_AGE + ":" + age);
        PPSettingsManager.setUserDataWithKey(mContext, PRESET_KEY_AGE, age);
    }

    /** Set average score. */
    private void setAvgScore(int avgScore) {
        String value;
        // Buckets go up in steps of ten: under 80 gives AVG1, 80 to 89 AVG2, 90 to 99 AVG3, 100 to
        // 109 AVG4 and 110 or more AVG5. For example, 95 gives AVG3, and zero or a negative value
        // also gives AVG1.
        if (avgScore < 80) {
            value = "AVG1";
        } else if (avgScore < 90) {
            value = "AVG2";
        } else if (avgScore < 100) {
            value = "AVG3";
        } else if (avgScore < 110) {
            value = "AVG4";
        } else {
            value = "AVG5";
        }
        YgoLog.d("CanNC", "set " + PRESET_KEY_AVG_SCORE + ":" + value);
        PPSettingsManager.setUserDataWithKey(mContext, PRESET_KEY_AVG_SCORE, value);
    }

    /** Set best score */
    private void setBestScore(int bestScore) {
        String value;
        // Uses the same thresholds as the average score with the BST prefix; 79 gives BST1 and 80
        // gives BST2.
        if (bestScore < 80) {
            value = "BST1";
        } else if (bestScore < 90) {
            value = "BST2";
        } else if (bestScore < 100) {
            value = "BST3";
        } else if (bestScore < 110) {
            value = "BST4";
        } else {
            value = "BST5";
        }
        YgoLog.d("CanNC", "set " + PRESET_KEY_BEST_SCORE + ":" + value);
        PPSettingsManager.setUserDataWithKey(mContext, PRESET_KEY_BEST_SCORE, value);
    }

    /** Set number of round last year. */
    private void setLastYearRounds(int lastRoundNum) {
        String value;
        // Three buckets: under 10, 10 to 29, and 30 or more. For example, 12 rounds gives RDY2.
        if (lastRoundNum < 10) {
            value = "RDY1";
        } else if (lastRoundNum < 30) {
            value = "RDY2";
        } else {
            value = "RDY3";
        }
        YgoLog.d("CanNC", "set " + PRESET_KEY_ROUNDS_LAST_YEAR + ":"
                + value);
        PPSettingsManager.setUserDataWithKey(mContext, PRESET_KEY_ROUNDS_LAST_YEAR, value);
    }

    /** Set number of round. */
    private void setTotalRounds(int totalRoundNum) {
        String value;
        // Five buckets: under 10, 10 to 29, 30 to 99, 100 to 199, and 200 or more. For example,
        // 150 rounds gives RDT4.
        if (totalRoundNum < 10) {
            value = "RDT1";
        } else if (totalRoundNum < 30) {
            value = "RDT2";
        } else if (totalRoundNum < 100) {
            value = "RDT3";
        } else if (totalRoundNum < 200) {
            value = "RDT4";
        } else {
            value = "RDT5";
        }
        YgoLog.d("CanNC", "set " + PRESET_KEY_ROUNDS + ":" + value);
        PPSettingsManager.setUserDataWithKey(mContext, PRESET_KEY_ROUNDS, value);
    }

    /** Set location name info. */
    private void setLocation() {
        Resources res = this.mContext.getResources(); 

        String country = Distance.GetProfileItem(this.mContext, 
                res.getString(R.string.pref_profile_country)); 
        // Only a three-character country value is accepted. Anything else returns before this call
        // writes either the location key or the prefecture key.
        if (country == null || country.length() != 3) {
            return;
        }

        PPSettingsManager.setUserDataWithKey(mContext, PRESET_KEY_LOCATION, country);
        YgoLog.d("CanNC", "set " + PRESET_KEY_LOCATION + ":" + country);

        // A prefecture is sent only when the country equals the country_japan_value resource, and
        // a null prefecture in that case writes nothing.
        if (res.getString(R.string.country_japan_value).equals(country)) {
 
            String perfecture = Distance.GetProfileItem(this.mContext, 
                    res.getString(R.string.pref_profile_prefecture)); 
            if (perfecture != null) {
                YgoLog.d("CanNC", "set " + PRESET_KEY_PREFECTURE
                        + ":" + perfecture);
                PPSettingsManager.setUserDataWithKey(mContext,
                        PRESET_KEY_PREFECTURE, perfecture);
            }
        } else {
            // This is the only place in this class that passes null as a value; for every other
            // country it is written to the prefecture key.
            PPSettingsManager.setUserDataWithKey(mContext,
                    PRESET_KEY_PREFECTURE, null);
        }
    }

    /** Set member status. */
    private void setMemberStatus() {
        String value;
        // Any positive member status counts as M002, and zero or a negative status gives M001.
        if (Distance.getMemberStatus(mContext) > 0) {
            value = "M002";
        } else {
            value = "M001";
        }
        YgoLog.d("CanNC", "set "
                + PRESET_KEY_MEMBER_CATEGORY + ":" + value);
        PPSettingsManager.setUserDataWithKey(mContext,
                PRESET_KEY_MEMBER_CATEGORY, value);
    }

    private void setPurchasedStatus(){
        Resources res = mContext.getResources();
        String purchase_status = Distance.GetProfileItem(this.mContext,
                res.getString(R.string.pref_payment_purchase_status));
        YgoLog.d("TAG_PURCHASE_STATUS","purchase status url : " + purchase_status );
        // A null or empty stored status writes nothing. Otherwise a comma-separated list is
        // reduced to one entry by getBiggest before it is stored.
        if(!(TextUtils.isEmpty(purchase_status))){
            String value = getBiggest(purchase_status);
            PPSettingsManager.setUserDataWithKey(mContext, PRESET_KEY_PURCHASED_STATUS, value);
            YgoLog.d("TAG_PURCHASE_STATUS", "set " + PRESET_KEY_PURCHASED_STATUS + ":" + value);
        }
    }

    /**
     * Returns the comma-separated entry whose text after its first two characters parses as the
     * largest int. Without a comma the input comes back unchanged and is not parsed.
     */
    public String getBiggest(String url){
        if(url.contains(",")){
            String []temp = url.split(",");
            int length = temp.length;
            int biggest = -1;
            int index = 0;
            // Trace for "xx1,xx3,xx2": the levels are 1, 3 and 2, so index ends at 1 and "xx3" is
            // returned. The comparison is strict, so on a tie the first entry wins. Entries that
            // fail to parse score -1, never beat the starting value, and leave index at 0.
            for(int i=0;i<length;i++){
                int lv = parseIntNumber(temp[i].substring(2));
                if(biggest < lv){
                    index = i;
                    biggest = lv;
                }
            }
            return temp[index];
        }else{
            return url;
        }
    }

    /**
     * Returns -1 on any parse failure, which getBiggest ranks below every valid non-negative
     * level.
     */
    private int parseIntNumber(String digit){
        try{
            int lv = Integer.parseInt(digit);
            return lv;
        }catch (Exception e){
            return -1;
        }
    }

    /** Set language */
    private void setLanguage() {
        String value;
        // Only a default locale language of "ja", in any case, gives L001; every other language
        // gives L002.
        String language = Locale.getDefault().getLanguage();
        if (language.equalsIgnoreCase("ja")) {
            value = "L001";
        } else {
            value = "L002";
        }
        YgoLog.d("CanNC", "set " + PRESET_KEY_DEVICE_LANGUAGE + ":" + value);
        PPSettingsManager.setUserDataWithKey(mContext, PRESET_KEY_DEVICE_LANGUAGE, value);
    }

    /** Set app id and platform */
    private void setAppIdAndPlatform() {
        String packageName = GolfApplication.getYgoPackageName();
        String value;
        // The package name is compared case-insensitively against three known names, and any other
        // package gets I002.
        if (packageName.equalsIgnoreCase("com.yourgolf-online.yourgolf")) {
            value = "I001";
        } else if (packageName.equalsIgnoreCase("jp.selvitia.golfnavi.charged")) {
            value = "I003";
        } else if (packageName.equalsIgnoreCase("com.nordatra.golf_navi")) {
            value = "I004";
        } else {
            value = "I002";
        }
        YgoLog.d("CanNC", "set " + PRESET_KEY_APP_ID + ":" + value);
        PPSettingsManager.setUserDataWithKey(mContext, PRESET_KEY_APP_ID, value);

        // The platform value is fixed and written every time the app id is set.
        PPSettingsManager.setUserDataWithKey(mContext, PRESET_KEY_PLATFORM, "P001");
    }

    /**
     * To confirm the settings.
     *
     * @return Represent as a character string of current settings.
     * "1001:S001_1002:A004_1003:AVG3_1004:BST3"
     */
    private String getSegment() {
        // Adds "key:value_" for each key whose stored value is non-empty, in a fixed key order.
        // Missing keys are skipped without leaving gaps.
        String segment = "";
        String value;

        value = PPSettingsManager.getUserDataWithKey(mContext, PRESET_KEY_GENDER);
        if (!TextUtils.isEmpty(value)) {
            segment += PRESET_KEY_GENDER + ":" + value + "_";
        }

        value = PPSettingsManager.getUserDataWithKey(mContext, PRESET_KEY_AGE);
        if (!TextUtils.isEmpty(value)) {
            segment += PRESET_KEY_AGE + ":" + value + "_";
        }
        value = PPSettingsManager.getUserDataWithKey(mContext, PRESET_KEY_AVG_SCORE);
        if (!TextUtils.isEmpty(value)) {
            segment += PRESET_KEY_AVG_SCORE + ":" + value + "_";
        }
        value = PPSettingsManager.getUserDataWithKey(mContext, PRESET_KEY_BEST_SCORE);
        if (!TextUtils.isEmpty(value)) {
            segment += PRESET_KEY_BEST_SCORE + ":" + value + "_";
        }
        value = PPSettingsManager.getUserDataWithKey(mContext, PRESET_KEY_ROUNDS_LAST_YEAR);
        if (!TextUtils.isEmpty(value)) {
            segment += PRESET_KEY_ROUNDS_LAST_YEAR + ":" + value + "_";
        }
        value = PPSettingsManager.getUserDataWithKey(mContext, PRESET_KEY_ROUNDS);
        if (!TextUtils.isEmpty(value)) {
            segment += PRESET_KEY_ROUNDS + ":" + value + "_";
        }

        value = PPSettingsManager.getUserDataWithKey(mContext, PRESET_KEY_LOCATION);
        if (!TextUtils.isEmpty(value)) {
            segment += PRESET_KEY_LOCATION + ":" + value + "_";
        }

        value = PPSettingsManager.getUserDataWithKey(mContext, PRESET_KEY_PREFECTURE);
        if (!TextUtils.isEmpty(value)) {
            segment += PRESET_KEY_PREFECTURE + ":" + value + "_";
        }
        value = PPSettingsManager.getUserDataWithKey(mContext, PRESET_KEY_MEMBER_CATEGORY);
        if (!TextUtils.isEmpty(value)) {
            segment += PRESET_KEY_MEMBER_CATEGORY + ":" + value + "_";
        }
        value = PPSettingsManager.getUserDataWithKey(mContext, PRESET_KEY_DEVICE_LANGUAGE);
        if (!TextUtils.isEmpty(value)) {
            segment += PRESET_KEY_DEVICE_LANGUAGE + ":" + value + "_";
        }
        value = PPSettingsManager.getUserDataWithKey(mContext, PRESET_KEY_APP_ID);
        if (!TextUtils.isEmpty(value)) {
            segment += PRESET_KEY_APP_ID + ":" + value + "_";
        }
        value = PPSettingsManager.getUserDataWithKey(mContext, PRESET_KEY_COUPON_FLAG);
        if (!TextUtils.isEmpty(value)) {
            segment += PRESET_KEY_COUPON_FLAG + ":" + value + "_";
        }
        value = PPSettingsManager.getUserDataWithKey(mContext, PRESET_KEY_PLATFORM);
        if (!TextUtils.isEmpty(value)) {
            segment += PRESET_KEY_PLATFORM + ":" + value + "_";
        }
        value = PPSettingsManager.getUserDataWithKey(mContext, PRESET_KEY_PURCHASED_STATUS);
        if (!TextUtils.isEmpty(value)) {
            // The last key is added without a trailing underscore, so the result has no underscore
            // at the end when this value is present.
            segment += PRESET_KEY_PURCHASED_STATUS + ":" + value;
        }

        // Removes the underscore left by the last value added when the purchase status was empty,
        // so the string never ends in "_".
        if (segment.endsWith("_")) {
            segment = segment.substring(0, segment.length() - 1);
        }

        return segment;
    }
}

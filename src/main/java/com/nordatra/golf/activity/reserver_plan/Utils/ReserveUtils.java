/*
 * Static helpers for the reservation screens that share no state, each taking the Context or data
 * it needs as an argument. They join selected search values into one comma-separated string, look
 * up array resources by name, shrink part of a title, format a date with a Japanese weekday, and
 * pass web links to an outside browser.
 */
package com.nordatra.golf.activity.reserver_plan.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.reserver_plan.Object.ItemSearchEasyOb;
import com.nordatra.golf.utils.YgoLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ReserveUtils {
    public static String getStringSend(ArrayList<ItemSearchEasyOb> lst) {
        String strRequest = "";
        for (ItemSearchEasyOb item : lst) {
            if(item.hasChild())
                continue;

            // Items with children are skipped; each other value gets a trailing comma unless
            // indexOf puts it at the last list position, so values a, b, c give "a,b,c".
            if(lst.indexOf(item) == lst.size() -1){
                strRequest += item.getValue();
            }else{
                strRequest += item.getValue() + ",";
            }
        }
        return strRequest;
    }

    public static int getResourceArrayId(String name, Context context) {
        // getIdentifier yields 0 when the app package has no array resource with this name, so a
        // result of 0 means not found.
        int resId = context.getResources().getIdentifier(name, "array", context.getPackageName());
        if (resId != 0) {
            return resId;
        }
        return 0;
    }

    public static SpannableStringBuilder handleTitlePrefecture(Context mContext) {
        String strTitle = mContext.getString(R.string.reserve_search_easy_prefecture_title);
        String strSubTitle = mContext.getString(R.string.change_size_reserve_title_prefecture);
        SpannableStringBuilder larger1 = new SpannableStringBuilder(strTitle);
        // The subtitle must occur inside the title; its first occurrence is drawn at 0.7 times
        // normal size and the rest keeps its size.
        larger1.setSpan(new RelativeSizeSpan(0.7f), strTitle.indexOf(strSubTitle), strTitle.indexOf(strSubTitle) + String.valueOf(strSubTitle).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return larger1;
    }

    public static String setTimePlan(Calendar Cal, Context context) {
        Cal.set(Calendar.MONTH, Cal.get(Calendar.MONTH));
        // Calendar.MONTH counts from zero, so March reads 2 and is shown as 3.
        int month = Cal.get(Calendar.MONTH) + 1;

        String day = new SimpleDateFormat("EEE", Locale.JAPANESE).format(Cal.getTime());
        String strYear = String.valueOf(Cal.get(Calendar.YEAR));
        String strMonth = String.valueOf(month);
        String strDay = String.valueOf(Cal.get(Calendar.DAY_OF_MONTH));
        // The resource string receives year, month, day and the short Japanese weekday name, in
        // that order.
        String mDateCurrent = String.format(context.getString(R.string.text_time_plan_screen),strYear,
                strMonth,strDay,day);

        return mDateCurrent;
    }

    public static void openStandardBrowser(String url, Context mContext) {
        YgoLog.e("openStandardBrowser url= ", url);
        // Only strings containing an http or https scheme are opened; an exception while starting
        // the view activity is logged and not rethrown.
        if(url.contains("http://")||url.contains("https://")) {
            try {
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW", Uri.parse(url));
                mContext.startActivity(viewIntent);
            } catch (Exception e) {
                YgoLog.e("openStandardBrowser", "Exception when open browser...", e);
            }
        }
    }
}

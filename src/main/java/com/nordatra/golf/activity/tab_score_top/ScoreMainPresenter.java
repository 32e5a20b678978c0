/*
 * Keeps the context, API service and view callback for the score tab. At construction it fixes
 * playDate to the day fourteen days ahead, formatted as a yyyy-MM-dd string.
 */
package com.nordatra.golf.activity.tab_score_top;

import android.content.Context;

import com.nordatra.golf.httpclient.APIInterfaceImpl;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ScoreMainPresenter {

    private Context context;
    private String TAG = ScoreMainPresenter.class.getName();
    private String playDate = "";
    private APIInterfaceImpl service;
    private ScoreMainInterface scoreMainInterface;


    public ScoreMainPresenter(Context context, APIInterfaceImpl service, ScoreMainInterface scoreMainInterface) {
        this.context = context;
        this.service = service;

        // Calendar.add rolls across month and year ends, so the result is always a real calendar
        // day; formatting then drops the time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 14);

        playDate = formatDate(calendar.getTime());

        this.scoreMainInterface = scoreMainInterface;
    }

    /**
     * Formats the date as yyyy-MM-dd.
     *
     * @param date
     * @return
     */
    private String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // getTime passes milliseconds as a long, which DateFormat's format(Object) accepts as a
        // Number; the default locale and time zone apply.
        return format.format(date.getTime());
    }

}

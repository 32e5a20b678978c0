/*
 * News article entry that extends ObjNews with title, link, media, thumbnail and source fields. It
 * turns its update_at timestamp into display text and decides whether to show a "new" icon.
 */
package com.nordatra.golf.object;

import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.YgoLog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ObjItemNews extends ObjNews {

    private String title;

    private String link;
    /**
     * Stored in seconds: both date methods multiply it by 1000 before building a Date.
     */
    private long update_at;
    private String media_name;

    private String thumb_url;

    private String source_api;

    public long getUpdate_at() {
        return update_at;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMedia_name() {
        return media_name;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public String getSource_api() {
        return source_api;
    }

    /**
     * Formats in the device's default time zone; for example 1,700,000,000 becomes
     * 1,700,000,000,000 ms and then a yyyy/MM/dd string. An exception returns the empty string.
     */
    public String convertDate(long updateAt)
    {
        String date = "" ;
        try {
            Date netDate = (new Date(updateAt*1000));
            date = new SimpleDateFormat("yyyy/MM/dd").format(netDate);
        } catch (Exception e) {
            return date;
        }

        return date;
    }

    /**
     * Formats update_at as local yyyy-MM-dd HH:mm:ss text and parses it back through DateUtil, so
     * both conversions use the same non-UTC format.
     */
    public boolean isShowNewIcon(){
        try {
            Date netDate = (new Date(update_at*1000));
            String textNetDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(netDate);
            // The icon is shown when DateUtil.minusHours, comparing the article time with now,
            // returns a value below 24.
            long minutes = DateUtil.minusHours( DateUtil.pareStringToDateFormatNotUTC(textNetDate,"yyyy-MM-dd HH:mm:ss") , DateUtil.getCurrentDate() );
            YgoLog.d("DATE_NEWS",String.valueOf(minutes));
            if(minutes < 24){
                return true;
            }
        } catch (Exception e) {
            YgoLog.e("DATE_NEWS","Parse date error");
        }
        return false;
    }
}

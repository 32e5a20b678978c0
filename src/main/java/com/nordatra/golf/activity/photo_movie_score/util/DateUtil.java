/*
 * Converts between millisecond timestamps and date strings for the photo and movie score screens.
 * Display and year strings use the device's default zone and locale. The "yyyy-MM-dd'T'HH:mm:ss"
 * pattern is written or read in UTC or in the default zone, depending on the method, and the parse
 * methods return 0 instead of throwing.
 */
package com.nordatra.golf.activity.photo_movie_score.util;

import android.content.Context;

import com.nordatra.golf.R;
import com.nordatra.golf.utils.YgoLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    /**
     * The pattern comes from a string resource, so the shown format follows the app's localized
     * resources.
     */
    public static String getDateToDisplay(Context context, long date) {
        String formatDate = context.getString(R.string.date_format_photo_score_album);
        SimpleDateFormat sdf1 = new SimpleDateFormat(formatDate);
        String playdate = sdf1.format(date);

        return playdate;
    }

    public static String getDateToSendReserve(Context context, long date) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String s = sdf1.format(new Date(date));
        return s;
    }

    public static String getYearFromDate(Context context, long date) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
        return sdf1.format(new Date(date));
    }

    /**
     * Renders the instant as UTC wall time; for example, 09:00 in a UTC+9 device zone becomes
     * "...T00:00:00".
     */
    public static String parseDateLocalTimeToUTC(long dateLocal) {

        SimpleDateFormat formatterDateUTC = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        formatterDateUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
        String playdateUTC = formatterDateUTC.format(new Date(dateLocal));

        return playdateUTC;
    }

    /**
     * Parses the text as default-zone time; a null or malformed string is caught, logged and
     * yields 0.
     */
    public static long getTimeStamp(String dateString) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        Date date = new Date();
        long timestamp;
        try {
            date = formatter.parse(dateString);
            timestamp = date.getTime();
        } catch (Exception ex) {
            YgoLog.d("Error", ex.getMessage());
            timestamp = 0;
        }
        return timestamp;
    }

    public static long getTimeStampUTC(String dateStringUTC) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date();
        long timestamp;
        try {
            date = formatter.parse(dateStringUTC);
            timestamp = date.getTime();
        } catch (Exception ex) {
            YgoLog.d("Error", ex.getMessage());
            timestamp = 0;
        }
        return timestamp;
    }

    /**
     * Formats the instant as UTC text, then parses that text as default-zone time, so the result
     * shifts by the zone offset: in UTC+9, 09:00 local comes back nine hours earlier.
     */
    public static long saveDateUTCTimeToLocalDatabase(long localTimeZone) {
        String dateString = parseDateLocalTimeToUTC(localTimeZone);
        return getTimeStamp(dateString);
    }

    /**
     * Formats in the device's default zone, whatever the parameter name says.
     */
    public static String sendDateServer(long TimeUTC) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date resultdate = new Date(TimeUTC);
        String s = sdf1.format(resultdate);
        return s;
    }
}

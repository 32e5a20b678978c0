/*
 * Parses and formats dates with SimpleDateFormat, in the US locale for server text and the default
 * locale for display. Each call builds a new formatter, so no non-thread-safe instance is shared.
 * Server text goes through pareStringToDate, which tries SERVER_FORMATS in order and strictly. The
 * pattern-based parsers share one helper that differs only in time zone. Differences work on epoch
 * milliseconds and truncate toward zero, except calDifference, which rounds a started day up.
 * Unreadable text gives null or 0 and a debug log, never a parse exception.
 */
package com.nordatra.golf.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date parsing, formatting and differences.
 *
 * Server times are UTC: "pareStringTo..." methods read a string as UTC unless their name says
 * otherwise (NotUTC: the device's zone; JP: Japan time). Formatting for display uses the device's
 * zone, except parseDateToStringWithFormatAndTimeZone, which writes UTC for pareStringToDateFormat
 * to read back.
 */
public class DateUtil {
    private static final String TAG = "DateUtil";
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    private static final TimeZone JAPAN = TimeZone.getTimeZone("Asia/Tokyo");

    /** The ISO forms the server sends: with an offset ("+00:00" or "Z"), without one (UTC), a day. */
    private static final String[] SERVER_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    public static Date getCurrentDate() {
        return Calendar.getInstance().getTime();
    }

    public static String getCurrentYearFormated() {
        // Locale.US keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat("yyyy", Locale.US).format(getCurrentDate());
    }

    public static String getCurrentMonthFormated() {
        return new SimpleDateFormat("MM", Locale.US).format(getCurrentDate());
    }

    /** The device's time zone id, e.g. "Asia/Tokyo". */
    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /** A formatter of pattern that reads and writes UTC. */
    public static DateFormat getISODateFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // The UTC zone applies both to text without an offset when parsing and to all formatting.
        format.setTimeZone(UTC);
        return format;
    }

    // ---- Parsing

    /** A server date (ISO 8601, UTC unless it carries an offset), or null if it isn't one. */
    public static Date pareStringToDate(String text) {
        if (text == null) {
            return null;
        }
        String value = text.trim();
        // parse(String) need not use the whole text, so a shorter form can match just the start of
        // a longer text. The forms therefore go from longest to shortest. Text with milliseconds
        // but no offset fails the first two forms and is read by the third, losing its
        // milliseconds.
        for (String pattern : SERVER_FORMATS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setTimeZone(UTC);
                // Strict mode rejects out-of-range fields such as month 13 instead of rolling them
                // over.
                format.setLenient(false);
                // XXX reads "Z" as well as "+09:00", and an offset that is read overrides the UTC
                // default.
                return format.parse(value);
            } catch (ParseException | IllegalArgumentException e) {
                // next pattern
            }
        }
        YgoLog.d(TAG, "not a date: " + text);
        return null;
    }

    public static Date parseStringToDate(String text) {
        return pareStringToDate(text);
    }

    public static Date pareStringToDateAnalysis(String text) {
        return pareStringToDate(text);
    }

    /** A server date as epoch milliseconds, 0 if it isn't one. */
    public static long pareStringToLog(String text) {
        Date date = pareStringToDate(text);
        // 0 stands both for unreadable text and for the epoch itself.
        return date == null ? 0 : date.getTime();
    }

    /** A period ("yyyy-MM-dd" or "yyyy-MM", device zone) as epoch milliseconds, 0 if none. */
    public static long pareStringToLog2(String text) {
        // The day form is tried first because "yyyy-MM" would also match the start of a full day
        // text and drop the day.
        Date date = parse(text, "yyyy-MM-dd", TimeZone.getDefault());
        if (date == null) {
            date = parse(text, "yyyy-MM", TimeZone.getDefault());
        }
        return date == null ? 0 : date.getTime();
    }

    /** The start of the year a "yyyy..." text names (device zone), 0 if none. */
    public static long pareStringToYear(String text) {
        if (text == null || text.length() < 4) {
            return 0;
        }
        // Only the first four characters are read, so any text starting with a year gives midnight
        // of that year's first day in the device zone.
        Date date = parse(text.substring(0, 4), "yyyy", TimeZone.getDefault());
        return date == null ? 0 : date.getTime();
    }

    public static Date pareStringToDateFormat(String text, String pattern) {
        return parse(text, pattern, UTC);
    }

    public static Date pareStringToDateFormatNotUTC(String text, String pattern) {
        return parse(text, pattern, TimeZone.getDefault());
    }

    public static Date pareStringToJPDateFormat(String text, String pattern) {
        return parse(text, pattern, JAPAN);
    }

    /**
     * Unlike pareStringToDate this formatter stays lenient, so out-of-range fields roll over. An
     * invalid pattern throws IllegalArgumentException, which is not caught here.
     */
    private static Date parse(String text, String pattern, TimeZone zone) {
        if (text == null) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(zone);
            return format.parse(text.trim());
        } catch (ParseException e) {
            YgoLog.d(TAG, "not a date: " + text + " (" + pattern + ")");
            return null;
        }
    }

    // ---- Formatting

    public static String pareDateToString(Date date, String pattern) {
        // Month and weekday names follow the device locale, so the output differs between device
        // languages.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String parseDateToStringWithFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String parseDateToStringWithFormatAndTimeZone(Date date, String pattern) {
        // Writes UTC, so pareStringToDateFormat with the same pattern reads the text back to the
        // same instant.
        return getISODateFormat(pattern).format(date);
    }

    /** A server-style UTC text of date, which parseStringToDate reads back. */
    public static String parseDateToString(Date date) {
        // In UTC, XXX writes "Z", which the second server form reads back.
        return getISODateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(date);
    }

    /** Play date of a score card (epoch milliseconds) as shown on the card. */
    public static String changeFormatDateScoreCard(long time) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date(time));
    }

    /** Last day of a navigation subscription as shown to the user. */
    public static String parsePurchaseNaviExpireDate(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date);
    }

    // ---- Differences

    /** Whole days from start to end. */
    public static long minusDate(Date start, Date end) {
        // Truncates toward zero, so 47 hours give 1 and -47 hours give -1; around a
        // daylight-saving change a calendar day can last 23 or 25 hours.
        return TimeUnit.MILLISECONDS.toDays(end.getTime() - start.getTime());
    }

    /** Whole hours from start to end. */
    public static long minusHours(Date start, Date end) {
        return TimeUnit.MILLISECONDS.toHours(end.getTime() - start.getTime());
    }

    /** Whole minutes from start to end. */
    public static long minusMinutes(Date start, Date end) {
        return TimeUnit.MILLISECONDS.toMinutes(end.getTime() - start.getTime());
    }

    /** Days left from now until end, counting a started day as a whole one; 0 once end is past. */
    public static long calDifference(Date now, Date end) {
        if (now == null || end == null || !end.after(now)) {
            return 0;
        }
        long millis = end.getTime() - now.getTime();
        long day = TimeUnit.DAYS.toMillis(1);
        // Ceiling division: 25 hours left gives (25h + 24h - 1 ms) / 24h = 2 days, and exactly 24
        // hours gives 1.
        return (millis + day - 1) / day;
    }

    /** Whether other lies before now. */
    public static boolean minusSmallerDate(Date now, Date other) {
        // Neither argument may be null.
        return other.getTime() < now.getTime();
    }

    /** Whether at least a day has passed from saved to now. */
    public static boolean printDifference(Date saved, Date now) {
        if (saved == null || now == null) {
            // A missing date counts as a day passed, so whatever depends on it runs.
            return true;
        }
        long elapsed = now.getTime() - saved.getTime();
        YgoLog.d(TAG, "elapsed days: " + TimeUnit.MILLISECONDS.toDays(elapsed));
        // Exactly 24 hours counts as a day; a saved time in the future gives a negative elapsed
        // time and false.
        return elapsed >= TimeUnit.DAYS.toMillis(1);
    }

    /** Whether now lies between start and end. */
    public static boolean isBetweenDates(Date start, Date end) {
        if (start == null || end == null) {
            return false;
        }
        Date now = getCurrentDate();
        // Both ends are inclusive.
        return !now.before(start) && !now.after(end);
    }

    /** The wall-clock time of time (epoch ms in zone from) shifted into zone to. */
    public static long convertTime(long time, TimeZone from, TimeZone to) {
        // time holds a wall-clock reading of zone from stored as if it were UTC, and the result
        // holds the same moment's reading in zone to. A reading of 12:00 with from at +9 h and to
        // at UTC gives 03:00. Both offsets are looked up at time itself.
        return time - from.getOffset(time) + to.getOffset(time);
    }
}

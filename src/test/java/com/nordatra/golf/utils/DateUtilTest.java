/*
 * Pins DateUtil's parsing, formatting and date arithmetic to one fixed instant, NOON_UTC. Because
 * every expected value is that epoch, the results cannot drift with the machine's time zone. Only
 * the last test reads the clock.
 */
package com.nordatra.golf.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {
    /** 2020-05-01 12:00:00 UTC. */
    private static final long NOON_UTC = 1588334400000L;
    /**
     * The same pattern serves the UTC parse, the parse at nine hours ahead and the stored string.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    @Test
    public void serverTimesAreReadAsUtcUnlessTheyCarryAnOffset() {
        assertEquals(NOON_UTC, DateUtil.pareStringToDate("2020-05-01T12:00:00+00:00").getTime());
        assertEquals(NOON_UTC, DateUtil.pareStringToDate("2020-05-01T12:00:00Z").getTime());
        // A string with no offset is taken as UTC, giving the same instant as the forms with Z or
        // +00:00.
        assertEquals(NOON_UTC, DateUtil.pareStringToDate("2020-05-01T12:00:00").getTime());
        // 21:00 at +09:00 is 12:00 in UTC, so this is the same instant.
        assertEquals(NOON_UTC, DateUtil.pareStringToDate("2020-05-01T21:00:00+09:00").getTime());
        assertEquals(NOON_UTC, DateUtil.pareStringToLog("2020-05-01T12:00:00+00:00"));
        assertEquals(NOON_UTC, DateUtil.pareStringToDateFormat("2020-05-01 12:00:00", FORMAT).getTime());
        // pareStringToJPDateFormat reads its input as nine hours ahead of UTC, so 21:00 there is
        // NOON_UTC.
        assertEquals(NOON_UTC, DateUtil.pareStringToJPDateFormat("2020-05-01 21:00:00", FORMAT).getTime());
        // An unreadable string gives null rather than an exception, and pareStringToLog gives 0
        // for an empty string.
        assertNull(DateUtil.pareStringToDate("not a date"));
        assertEquals(0, DateUtil.pareStringToLog(""));
    }

    @Test
    public void whatIsWrittenForLaterIsReadBackUnchanged() {
        Date noon = new Date(NOON_UTC);
        // Dates are written in UTC with a Z suffix, which parseStringToDate reads back to the same
        // instant.
        assertEquals("2020-05-01T12:00:00Z", DateUtil.parseDateToString(noon));
        assertEquals(noon, DateUtil.parseStringToDate(DateUtil.parseDateToString(noon)));
        // The formatted string carries no zone. pareStringToDateFormat reads it as UTC, so the
        // round trip keeps the instant.
        String stored = DateUtil.parseDateToStringWithFormatAndTimeZone(noon, FORMAT);
        assertEquals("2020-05-01 12:00:00", stored);
        assertEquals(noon, DateUtil.pareStringToDateFormat(stored, FORMAT));
    }

    @Test
    public void differencesCountWholeUnitsAndDaysLeftRoundUp() {
        Date start = new Date(NOON_UTC);
        // minusDate counts whole days and drops the rest: one millisecond short of 7 days gives 6,
        // and exactly 7 days gives 7.
        assertEquals(6, DateUtil.minusDate(start, new Date(NOON_UTC + TimeUnit.DAYS.toMillis(7) - 1)));
        assertEquals(7, DateUtil.minusDate(start, new Date(NOON_UTC + TimeUnit.DAYS.toMillis(7))));
        // minusHours also truncates: 23 hours 59 minutes gives 23.
        assertEquals(23, DateUtil.minusHours(start, new Date(NOON_UTC + TimeUnit.MINUTES.toMillis(23 * 60 + 59))));
        assertEquals(60, DateUtil.minusMinutes(start, new Date(NOON_UTC + TimeUnit.MINUTES.toMillis(60))));
        // calDifference rounds up: 36 hours is 1.5 days and counts as 2. An end before the start
        // gives 0, not a negative number.
        assertEquals(2, DateUtil.calDifference(start, new Date(NOON_UTC + TimeUnit.HOURS.toMillis(36))));
        assertEquals(0, DateUtil.calDifference(start, new Date(NOON_UTC - 1)));
        // printDifference is true once a full day has passed; 23 hours gives false.
        assertTrue(DateUtil.printDifference(start, new Date(NOON_UTC + TimeUnit.DAYS.toMillis(1))));
        assertFalse(DateUtil.printDifference(start, new Date(NOON_UTC + TimeUnit.HOURS.toMillis(23))));
    }

    @Test
    public void nowIsBetweenAWindowAroundIt() {
        // Windows of a minute on each side of the real clock keep the checks independent of how
        // long the test takes.
        long now = System.currentTimeMillis();
        assertTrue(DateUtil.isBetweenDates(new Date(now - 60000), new Date(now + 60000)));
        assertFalse(DateUtil.isBetweenDates(new Date(now + 60000), new Date(now + 120000)));
        // A null start gives false rather than throwing.
        assertFalse(DateUtil.isBetweenDates(null, new Date(now)));
    }
}

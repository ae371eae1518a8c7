/*
 * Plain JUnit tests of DateHelper, with the JVM default zone pinned to GMT+01:00 for each test and
 * restored afterwards. They cover converting server times from GMT+08:00 into the device zone,
 * parse failures, date comparison, month bounds, weekday lookup, day differences and countdown
 * text.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Server times in GMT+08:00 shown in the device's zone, and the sign-in calendar's dates. */
public class DateHelperTest {

    private TimeZone saved;

    @Before
    public void deviceInParis() {
        saved = TimeZone.getDefault();
        // Each test sees a fixed device zone, and restore puts the saved zone back so other tests
        // in the same JVM are unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+01:00"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void serverTimeIsShownInTheDeviceZone() {
        assertEquals("GMT+01:00", DateHelper.getDeviceTimeZoneId());
        long server = DateHelper.parseDate("2024-03-10 12:00:00", "yyyy-MM-dd HH:mm:ss");
        long local = DateHelper.convertTimeZone(server, "GMT+08:00", DateHelper.getDeviceTimeZoneId());
        // 12:00 at GMT+08:00 is 04:00 UTC, which is 05:00 at GMT+01:00, seven hours earlier.
        assertEquals("2024-03-10 05:00:00", DateHelper.formatDate(local, "yyyy-MM-dd HH:mm:ss"));
        assertNull(DateHelper.parse("yesterday"));
        // An unparseable date gives null from parse and 0 from parseDate.
        assertEquals(0, DateHelper.parseDate("yesterday", "yyyy-MM-dd"));
    }

    @Test
    public void calendarDatesCompareAndBound() {
        assertEquals(-1, DateHelper.compareDates("2024-02-28", "2024-03-01", "yyyy-MM-dd"));
        assertEquals(0, DateHelper.compareDates("2024-03-01", "2024-03-01", "yyyy-MM-dd"));
        assertEquals(1, DateHelper.compareDates("2024-03-02", "2024-03-01", "yyyy-MM-dd"));
        // Months count from 1, so 2 is February; 2024 is a leap year, so February ends on the 29th
        // at 23:59:59.
        assertEquals("2024-02-29 23:59:59", DateHelper.formatDate(DateHelper.getMonthEnd(2024, 2), "yyyy-MM-dd HH:mm:ss"));
        // The month before January falls in the previous year.
        assertEquals("2023-12-01", DateHelper.formatDate(DateHelper.getPreviousMonthFirstDay(2024, 1), "yyyy-MM-dd"));
        assertEquals(Calendar.FRIDAY, DateHelper.getDayOfWeek("2024-03-01"));
    }

    @Test
    public void dayDifferenceAndCountdown() {
        long now = DateHelper.parseDate("2024-03-10 00:30:00", "yyyy-MM-dd HH:mm:ss");
        assertEquals(0, DateHelper.getDayDiff(now, now - 20 * 60 * 1000));
        // Days are counted by calendar date: 20 minutes before 00:30 is still the same day, while
        // 60 minutes before is 23:30 on the day before.
        assertEquals(1, DateHelper.getDayDiff(now, now - 60 * 60 * 1000));
        assertEquals(7, DateHelper.diffSeconds(now + 7000, now));
        assertEquals("15:00", DateHelper.formatCountdown(900));
        // Seconds become zero-padded minutes and seconds, so 900 gives 15:00.
        assertEquals("00:59", DateHelper.formatCountdown(59));
    }
}

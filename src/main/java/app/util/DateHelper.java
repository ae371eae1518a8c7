package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time helpers. Server times are "yyyy-MM-dd HH:mm:ss" strings in GMT+08:00; they are
 * parsed in the device's zone and moved to another zone with convertTimeZone.
 */
public class DateHelper {

    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE = "yyyy-MM-dd";

    /** The device's current offset as a zone id, e.g. "GMT+08:00" or "GMT-05:30". */
    public static String getDeviceTimeZoneId() {
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        offsetMinutes = Math.abs(offsetMinutes);
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    public static String formatNow(String pattern) {
        return formatDate(System.currentTimeMillis(), pattern);
    }

    /** Today as "yyyy-MM-dd" in the given zone. */
    public static String getDateString(String timeZoneId) {
        SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return format.format(new Date());
    }

    /** The time in milliseconds, or 0 when the text does not match the pattern. */
    public static long parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A "yyyy-MM-dd HH:mm:ss" text as a Date, or null when it does not match. */
    public static Date parse(String text) {
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** -1, 0 or 1 as the first date is before, the same as or after the second. */
    public static int compareDates(String first, String second, String pattern) {
        return Long.signum(parseDate(first, pattern) - parseDate(second, pattern));
    }

    /** Moves a clock time from one zone to another: 12:00 in GMT+08:00 is 05:00 in GMT+01:00. */
    public static long convertTimeZone(long millis, String fromZoneId, String toZoneId) {
        return millis - TimeZone.getTimeZone(fromZoneId).getOffset(millis) + TimeZone.getTimeZone(toZoneId).getOffset(millis);
    }

    /** The last second (23:59:59) of the month; month runs from 1 to 12. */
    public static long getMonthEnd(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.SECOND, -1);
        return calendar.getTimeInMillis();
    }

    /** Midnight of the first day of the month before the given one; month runs from 1 to 12. */
    public static long getPreviousMonthFirstDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.MONTH, -1);
        return calendar.getTimeInMillis();
    }

    /** Calendar.DAY_OF_WEEK of a "yyyy-MM-dd" date: 1 for Sunday to 7 for Saturday. */
    public static int getDayOfWeek(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(parseDate(date, DATE));
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /** Calendar days from time to now: 0 the same day, 1 the day before. */
    public static int getDayDiff(long now, long time) {
        return (int) Math.round((startOfDay(now) - startOfDay(time)) / 86400000.0);
    }

    public static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static boolean isCurrentYear(long time) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR) == year;
    }

    /** Whole seconds from the second time to the first. */
    public static long diffSeconds(long first, long second) {
        return (first - second) / 1000;
    }

    /** Seconds left as "mm:ss", e.g. 900 gives "15:00". */
    public static String formatCountdown(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}

// Stand-in for the joybar CalendarView library, modified fork (not served): only the members this app calls.
package com.joybar.librarycalendar.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date-time strings to epoch milliseconds (local time). The default pattern is
 * "yyyy-MM-dd HH:mm:ss"; text that does not parse gives 0.
 */
public class DateUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Parses date with pattern (null: the default pattern). With "yyyy-MM-dd" a date-time string
     * gives the start of its day, the key ScheduleCache uses.
     */
    public static long stringToTimestamp(String date, String pattern) {
        if (date == null) {
            return 0;
        }
        try {
            Date parsed = new SimpleDateFormat(pattern == null ? DEFAULT_PATTERN : pattern, Locale.CHINA).parse(date);
            return parsed == null ? 0 : parsed.getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static long stringToMillis(String date, String pattern) {
        return stringToTimestamp(date, pattern);
    }

    /**
     * Today at 00:00 local time, in ms.
     */
    public static long getTodayMillis() {
        Calendar calendar = Calendar.getInstance();
        return getDayMillis(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 00:00 local time of the day (month 1-12), in ms.
     */
    public static long getDayMillis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    /**
     * The date part ("yyyy-MM-dd") of a "yyyy-MM-dd HH:mm:ss" string, for display; text that is
     * not a date-time comes back unchanged.
     */
    public static String getDatePart(String dateTime) {
        long millis = DateUtils.stringToMillis(dateTime, null);
        if (millis == 0) {
            return dateTime;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}

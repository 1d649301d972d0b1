// Stand-in for the joybar CalendarView library, modified fork (not served): only the members this app calls.
package com.joybar.librarycalendar.d;

import com.joybar.librarycalendar.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Obfuscated alias of utils.DateUtils: a(String, String) = stringToMillis; a(String) gives the
 * date part ("yyyy-MM-dd") of a "yyyy-MM-dd HH:mm:ss" string for display.
 */
public class b {

    public static long a(String date, String pattern) {
        return DateUtils.stringToMillis(date, pattern);
    }

    /**
     * The date part of a date-time string; text that is not a date-time comes back unchanged.
     */
    public static String a(String dateTime) {
        long millis = DateUtils.stringToMillis(dateTime, null);
        if (millis == 0) {
            return dateTime;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}

// Stand-in for the joybar CalendarView library, modified fork (not served): only the members this app calls.
package com.joybar.librarycalendar.util;

/**
 * parse(date, pattern): as utils.DateUtils.stringToMillis (null pattern: "yyyy-MM-dd HH:mm:ss").
 */
public class DateUtils {

    public static long parse(String date, String pattern) {
        return com.joybar.librarycalendar.utils.DateUtils.stringToMillis(date, pattern);
    }
}

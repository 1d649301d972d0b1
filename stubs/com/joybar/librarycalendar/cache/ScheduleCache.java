// Stand-in for the joybar CalendarView library, modified fork (not served): only the members this app calls.
package com.joybar.librarycalendar.cache;

import com.joybar.librarycalendar.model.Schedule2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Schedules shared between the host and the calendar views, keyed by the day's 00:00 ms. The
 * month grid marks the days that scheduleListMap holds and lists a day's schedules from it.
 */
public class ScheduleCache {
    public static Map<Long, Schedule2> scheduleMap = new HashMap<>();
    public static Map<Long, List<Schedule2>> scheduleListMap = new HashMap<>();
}

/*
 * Flags a day cell as weekend, and as the current day when it matches a stored today. Today is a
 * static snapshot that init refreshes.
 */
package com.sellalin.consult.view.monthview;

import android.content.Context;

/**
 * 日历每一天的样式标记：周末，以及今天。
 * 应用没有农历、节气和节日数据，这些文字保持为空。
 */
public class CalendarStyler {
    /**
     * Shared by every apply call, and fixed at class-load time until init runs.
     */
    private static java.util.Calendar today = java.util.Calendar.getInstance();

    /**
     * 打开日历界面时调用，以当前日期作为"今天"。
     */
    public static void init(Context context) {
        today = java.util.Calendar.getInstance();
    }

    /**
     * 按年月日标记是否周末；与今天同一天的标记为今天。
     */
    public static void apply(Calendar calendar) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        // The month minus one is needed because java.util.Calendar months start at 0. The
        // qualified name keeps it apart from the package's own Calendar.
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        int dayOfWeek = c.get(java.util.Calendar.DAY_OF_WEEK);
        calendar.setWeekend(dayOfWeek == java.util.Calendar.SATURDAY || dayOfWeek == java.util.Calendar.SUNDAY);
        // This only sets the flag to true and never clears it, so a flag the caller set earlier
        // survives.
        if (calendar.getYear() == today.get(java.util.Calendar.YEAR)
                && calendar.getMonth() == today.get(java.util.Calendar.MONTH) + 1
                && calendar.getDay() == today.get(java.util.Calendar.DATE)) {
            calendar.setCurrentDay(true);
        }
    }
}

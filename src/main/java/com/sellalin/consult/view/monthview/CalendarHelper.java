/*
 * Computes the cells of a month grid. buildMonthDays starts a java.util.Calendar at the grid's
 * first cell, which getMonthStartOffset places before the 1st. It turns each of 42 days into the
 * package's Calendar item and flags current month and current day. CalendarStyler then adds the
 * weekend and today flags. getDateValue and getDaysInMonth stand alone.
 */
package com.sellalin.consult.view.monthview;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 月视图的日期计算。月份从1开始，firstDayOfWeek 为 java.util.Calendar.SUNDAY 或 MONDAY。
 */
public class CalendarHelper {

    /**
     * 按格式取日期中的数值，例如 "yyyy" 得到年份。格式化结果为空（空格式）时返回0。
     */
    public static int getDateValue(String fmt, Date date) {
        // A format whose output has non-digits makes parseInt throw NumberFormatException; "MM"
        // for March gives "03", which parses to 3.
        String text = new SimpleDateFormat(fmt, Locale.CHINA).format(date);
        if (text.isEmpty()) {
            return 0;
        }
        return Integer.parseInt(text);
    }

    /**
     * 构建6行7列共42天的数据：上月末尾几天、当月全部日期、下月开头几天。
     * 与 current 同一天的标记为今天。
     */
    public static List<Calendar> buildMonthDays(int year, int month, Calendar current, int firstDayOfWeek) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear() drops the time of day that getInstance() filled in, so set() lands on midnight
        // of the 1st.
        c.clear();
        c.set(year, month - 1, 1);
        // add() rolls across months and years, so a January grid can start in the previous
        // December.
        c.add(java.util.Calendar.DATE, -getMonthStartOffset(year, month, firstDayOfWeek));
        List<Calendar> dates = new ArrayList<>();
        // There are always 42 cells. At most 6 leading cells plus 31 days is 37, so every grid
        // ends with at least 5 days of the next month.
        for (int i = 0; i < 6 * 7; i++) {
            Calendar item = new Calendar();
            item.setYear(c.get(java.util.Calendar.YEAR));
            item.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            item.setDay(c.get(java.util.Calendar.DATE));
            item.setCurrentMonth(item.getYear() == year && item.getMonth() == month);
            item.setCurrentDay(item.getYear() == current.getYear()
                    && item.getMonth() == current.getMonth()
                    && item.getDay() == current.getDay());
            // apply only ever sets currentDay to true. A cell matching the styler's today is
            // therefore flagged even when it differs from current.
            CalendarStyler.apply(item);
            dates.add(item);
            c.add(java.util.Calendar.DATE, 1);
        }
        return dates;
    }

    /**
     * 当月1号之前需要空出的格数。
     */
    public static int getMonthStartOffset(int year, int month, int firstDayOfWeek) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // Example with MONDAY (2) first and the 1st on a Sunday (1): (1 - 2 + 7) % 7 = 6 blank
        // cells. The +7 keeps the sum non-negative before the modulo.
        return (c.get(java.util.Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
    }

    /**
     * 当月天数。
     */
    public static int getDaysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // getActualMaximum follows leap years, so February gives 29 or 28.
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }
}

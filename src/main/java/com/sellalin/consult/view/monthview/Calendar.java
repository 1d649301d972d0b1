/*
 * Mutable holder for one day cell of a month view, with a getter and setter each for year, month,
 * day and three flags. The numbers default to 0 and the flags to false until set. The four text
 * fields have getters only, so nothing outside the class can change them.
 */
package com.sellalin.consult.view.monthview;

/**
 * 日历中的一天：年、月（从1开始）、日，以及是否本月、是否今天、是否周末。
 * 节气、节日和农历文字没有数据来源，保持空字符串。
 */
public class Calendar {
    private int year;
    /**
     * Stored as given; setMonth does no range check, so callers must pass 1 to 12 as the class
     * comment expects.
     */
    private int month;
    private int day;
    private boolean currentMonth;
    private boolean currentDay;
    private boolean weekend;
    private String solarTerm = "";
    private String gregorianFestival = "";
    private String traditionFestival = "";
    private String lunar = "";

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public boolean isWeekend() {
        return weekend;
    }

    public void setWeekend(boolean weekend) {
        this.weekend = weekend;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public String getGregorianFestival() {
        return gregorianFestival;
    }

    public String getTraditionFestival() {
        return traditionFestival;
    }

    public String getLunar() {
        return lunar;
    }
}

// Stand-in for the joybar CalendarView library, modified fork (not served): only the members this app calls.
package com.joybar.librarycalendar.model;

/**
 * One schedule: its reservation, its day (00:00 ms), its text and its start and end (ms).
 */
public class Schedule2 {
    private long reservationId;
    private long date;
    private String schedule;
    private long startTimeStamp;
    private long endTimeStamp;

    public Schedule2(long reservationId, long date, String schedule, long startTimeStamp, long endTimeStamp) {
        this.reservationId = reservationId;
        this.date = date;
        this.schedule = schedule;
        this.startTimeStamp = startTimeStamp;
        this.endTimeStamp = endTimeStamp;
    }

    public long getReservationId() {
        return reservationId;
    }

    public long getDate() {
        return date;
    }

    public String getSchedule() {
        return schedule;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }
}

/*
 * Holds one reservation as public id and string fields, and turns it into a Schedule entity for
 * local storage through convert, which parses the begin and end time strings into
 * millisecond-style timestamps.
 */
package com.sellalin.consult.data.model;

import com.joybar.librarycalendar.utils.DateUtils;

public class Reservation {

    public long id;
    public String reservation_name;
    public String customer_id;
    public String reservation_content;
    public String reservation_begin_time;
    public String reservation_end_time;
    public String customer_name;
    public String customer_real_name;
    public String customer_pic;
    public String evaluator_id;
    public String evaluator_name;
    public String evaluator_real_name;
    public String evaluator_pic;
    public String creater_time;
    public String creater_id;
    public String creater_name;
    public String editor_id;
    public String editor_name;
    public String remark;

    /**
     * The date field parses the begin time with a day-only pattern and so acts as a per-day key.
     * Because date becomes the Schedule's id, reservations that start on the same day map to the
     * same stored id.
     */
    public Schedule convert() {
        Schedule schedule = new Schedule();
        schedule.date = DateUtils.stringToTimestamp(this.reservation_begin_time, "yyyy-MM-dd");
        schedule.startTimeStamp = DateUtils.stringToTimestamp(this.reservation_begin_time, null);
        schedule.endTimeStamp = DateUtils.stringToTimestamp(this.reservation_end_time, null);
        schedule.schedule = this.reservation_content;
        schedule.reservationId = this.id;

        return schedule;
    }
}

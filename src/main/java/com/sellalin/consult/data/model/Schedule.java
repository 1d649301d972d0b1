/*
 * Local ObjectBox entity for one calendar entry, keyed by the day timestamp in date instead of a
 * store-assigned id.
 */
package com.sellalin.consult.data.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class Schedule {

    @Id(assignable = true)
    public long date;
    public String schedule;
    public long startTimeStamp;
    public long endTimeStamp;
    public long reservationId;
}

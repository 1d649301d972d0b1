/*
 * Holds success and message strings with a list of Reservation items in rows.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.Reservation;

import java.util.List;

// 预约
public class ReservationListRsp {
    public String success;
    public String message;
    public List<Reservation> rows;
}

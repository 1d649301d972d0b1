/*
 * Holds success and message strings with a list of Train items in rows.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.Train;

import java.util.List;

// 学习基金申请
public class TrainRsp {
    public String success;
    public String message;
    public List<Train> rows;
}

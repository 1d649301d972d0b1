/*
 * Holds success and message strings with a list of Report items in rows.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.Report;

import java.util.List;

// 获取测评列表
public class ReportListRep {
    public String success;
    public String message;
    public List<Report> rows;
}

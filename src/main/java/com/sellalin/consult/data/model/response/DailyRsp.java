/*
 * Holds a success flag and a message, both as strings, plus a list of Daily items in rows.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.Daily;

import java.util.List;

// 获取日报列表
public class DailyRsp {
    public String success; // 是否成功操作
    public String message; // 操作信息提示
    public List<Daily> rows; // 日报集合
}

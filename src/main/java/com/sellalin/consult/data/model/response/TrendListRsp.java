/*
 * Holds success and message strings with a list of Trend items in rows.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.Trend;

import java.util.List;

// 获取动态列表
public class TrendListRsp {
    public String success; // 是否成功操作
    public String message; // 操作信息提示
    public List<Trend> rows; // 动态集合
}

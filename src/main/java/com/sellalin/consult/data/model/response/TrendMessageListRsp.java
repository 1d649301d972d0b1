/*
 * Holds success and message strings with a list of TrendMessage items in rows.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.TrendMessage;

import java.util.List;

// 获取动态消息列表
public class TrendMessageListRsp {
    public String success; // 是否成功操作
    public String message; // 操作信息提示
    public List<TrendMessage> rows; // 动态消息集合
}

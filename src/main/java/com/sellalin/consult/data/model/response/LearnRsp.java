/*
 * Holds success and message strings with a list of Learn items in rows, without extending BaseRsp.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.Learn;

import java.util.List;

// 获取学习列表
public class LearnRsp {
    public String success; // 是否成功操作
    public String message; // 操作信息提示
    public List<Learn> rows; // 学习集合
}
